/*
 * Shows a full-screen page with no title bar whose only content is the early string resource,
 * parsed as HTML into a TextView in white 18.5 sp text. If the layout lacks the tContent view, the
 * screen still opens without that text.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

public class EarlyYears extends Activity
{
	private TextView tContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.earlyyears);
		tContent = (TextView) findViewById(R.id.tContent);

		if(tContent != null)
		{
			tContent.setTextColor(Color.WHITE);
			tContent.setTextSize(18.5f);
			tContent.setText(Html.fromHtml(getString(R.string.early)));
		}
	}
}
