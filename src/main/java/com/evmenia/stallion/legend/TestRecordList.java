/*
 * Shows one screen of text from the testRecords string resource, rendered as HTML in white on the
 * internlist layout.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class TestRecordList extends Activity {

	private TextView tIntern;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internlist);
		tIntern = (TextView) findViewById(R.id.tint);
		tIntern.setTextColor(Color.WHITE);
		// A bare float size is in scaled pixels.
		tIntern.setTextSize(18.5f);
		tIntern.setText(Html.fromHtml(getString(R.string.testRecords)));

	}
}
