/*
 * Keeps one class-wide list of strings, which each constructor call sets.
 */
package com.evmenia.stallion.legend;

import java.util.ArrayList;

public class RareImageUrls {
	
	public static ArrayList<String> urls;
	
	public RareImageUrls(ArrayList<String> urls) {
		// The field is static, so constructing an instance replaces the list for all readers.
		this.urls=urls;
	}

}
