/*
 * Hosts the ODI and test record lists as two tabs of a TabHost, each tab running its own activity.
 * After the tabs are added and after each tab change, setTabColor restyles every tab indicator so
 * the current one stands out.
 */
package com.evmenia.stallion.legend;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

public class RecordsView extends TabActivity implements TabHost.OnTabChangeListener {
	
	private final String TAG = "RecordsView";
	TabHost host;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		host = getTabHost();
		
		 TabHost.TabSpec odi = host.newTabSpec("odi")
									.setContent(new Intent(RecordsView.this, ODIRecordsList.class))
									.setIndicator("ODI", getResources().getDrawable(R.drawable.records_tab_odi_balls));
		
		 TabHost.TabSpec test = host.newTabSpec("test")
				 					.setContent(new Intent(RecordsView.this, TestRecordList.class))
				 					.setIndicator("Test", getResources().getDrawable(R.drawable.records_tab_test_ball));
		 		 		
		 host.addTab(odi);
		 host.addTab(test);
		 // The first added tab is current at this point, so it starts highlighted in the odi
		 // style.
		 setTabColor(host, "odi");
		 host.setOnTabChangedListener(RecordsView.this);
	}
	
	/**
	 * Resets every indicator to the unselected style, then highlights the current tab. The
	 * highlight lands on getCurrentTab, while tabId only picks its colors, so an id other than odi
	 * or test leaves every tab in the unselected style.
	 */
	public static void setTabColor(TabHost tabhost, String tabId){  
	 	for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)  
		{  
			tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#303030")); //unselected
			TextView title = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			title.setTextSize(16.5f);
			title.setTextColor(Color.parseColor("#7C7C7C"));
		}
	 	
		if (tabId.equals("odi")) {
		    tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.parseColor("#065B8D"));
		    TextView select_title = (TextView) tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).findViewById(android.R.id.title);
		    select_title.setTextSize(18f);
		    select_title.setTextColor(Color.WHITE);
		} 
		else if(tabId.equals("test")) {
		    tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.parseColor("#9A9797"));
			TextView select_title = (TextView) tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).findViewById(android.R.id.title);
			select_title.setTextSize(18f);
			select_title.setTextColor(Color.parseColor("#0A0000"));
		}	 	
	}

	@Override
	public void onTabChanged(String tabId) {
		// Runs after the switch, so getCurrentTab already points at tabId's tab.
		setTabColor(host, tabId);
	}

}
