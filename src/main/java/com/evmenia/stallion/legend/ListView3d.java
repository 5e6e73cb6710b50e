package com.evmenia.stallion.legend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The century list of layout list3d, inflated from the layout.
 */
public class ListView3d extends ListView {

	public ListView3d(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
