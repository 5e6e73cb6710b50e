/*
 * Renders the quickref string resource as HTML in 18.5 sp text of colour #4C0000 on a window with
 * no title bar. If the layout has no quickreff view, it skips the styling and the text.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

public class QuickReference extends Activity
{
	private TextView tQuickRef;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.quickref);	

		tQuickRef = (TextView) findViewById(R.id.quickreff);

		if(tQuickRef != null)
		{
			tQuickRef.setTextColor(Color.parseColor("#4C0000"));
			tQuickRef.setTextSize(18.5f);
			tQuickRef.setText(Html.fromHtml(getString(R.string.quickref)));
		}
	}

}
