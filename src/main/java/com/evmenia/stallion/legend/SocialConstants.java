/*
 * Holds two package-wide static collections, which stay null until assigned.
 */
package com.evmenia.stallion.legend;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialConstants {
	
	static HashMap<String,String> hashMap;
	static ArrayList<String> arrayList;
}
