/*
 * Shows the awards text from a string resource, rendered as HTML, in white 18.5sp type on a
 * title-less screen.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

public class Awards extends Activity {

	private TextView awards;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.awards);
		
		awards = (TextView)findViewById(R.id.awards);
		
		awards.setTextColor(Color.WHITE);
		awards.setTextSize(18.5f);
		awards.setText(Html.fromHtml(getString(R.string.awards)));
	}
}
