/*
 * Displays the odiRecords string resource, parsed as HTML, in white 18.5 sp text. Unlike the other
 * text screens it does not request FEATURE_NO_TITLE, so its window keeps the title bar.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class ODIRecordsList extends Activity
{
	private TextView tOdiRec;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.odilist);

		tOdiRec = (TextView) findViewById(R.id.todi);
		tOdiRec.setTextColor(Color.WHITE);
		tOdiRec.setTextSize(18.5f);
		tOdiRec.setText(Html.fromHtml(getString(R.string.odiRecords)));
	}
}
