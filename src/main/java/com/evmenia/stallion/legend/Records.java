/*
 * Menu with two buttons, one opening the ODI record list and the other the test record list; the
 * activity itself handles both clicks.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Records extends Activity implements View.OnClickListener {
	
	private Button bOdi, bIntern;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.records);
		
		bOdi = (Button) findViewById(R.id.odi);
		bIntern = (Button) findViewById(R.id.intern);
		
		bOdi.setOnClickListener(this);
		bIntern.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id; any other id does nothing.
		switch (view.getId()) {
			case R.id.odi:
					startActivity(new Intent(Records.this, ODIRecordsList.class));
				break;
			case R.id.intern:
					startActivity(new Intent(Records.this, TestRecordList.class));
				break;
		}
	}
	
}
