/*
 * Serves as the home menu: six image buttons share this activity as their click listener, and
 * onClick maps the clicked view's id to one target activity. For each recognised button a short
 * sound plays on a new PlayClick thread while the target screen starts at once, so navigation does
 * not wait for the sound.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;

public class MainActivity extends Activity implements OnClickListener
{
	private ImageButton bRecords, bImages, bCenturies, bEarlyYears, bQuickRef, bAwards;
	private MediaPlayer mp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, since window features cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// These lookups only work after setContentView; before it, findViewById returns null and
		// the setOnClickListener calls below would throw.
		bRecords = (ImageButton) findViewById(R.id.records);
		bImages = (ImageButton) findViewById(R.id.images);
		bCenturies = (ImageButton) findViewById(R.id.centuries);
		bEarlyYears = (ImageButton) findViewById(R.id.early_years);
		bQuickRef = (ImageButton) findViewById(R.id.quick);
		bAwards=(ImageButton) findViewById(R.id.bawards);

		bRecords.setOnClickListener(this);
		bImages.setOnClickListener(this);
		bCenturies.setOnClickListener(this);
		bEarlyYears.setOnClickListener(this);
		bQuickRef.setOnClickListener(this);
		bAwards.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) 
	{

		// Ids with no case below fall to the default branch and do nothing, so a new button needs
		// both a listener in onCreate and a case here.
		int id = v.getId();
		switch (id) 
		{
		case R.id.images:
			// Calling start rather than run puts the player setup on a new thread, and the intent
			// is fired right after without waiting for it.
			new PlayClick().start();
			startActivity(new Intent(MainActivity.this,
					Misc.class));
			break;

		case R.id.centuries:
			new PlayClick().start();
			startActivity(new Intent(MainActivity.this,
					CenturiesListView.class));
			break;
			
		case R.id.early_years:	
			new PlayClick().start();
			startActivity(new Intent(MainActivity.this, 
					EarlyYears.class));
			break;

		case R.id.quick:
			new PlayClick().start();
			startActivity(new Intent(MainActivity.this, 
					QuickReference.class));
			break;

		case R.id.bawards://sachin awards
			new PlayClick().start();
			startActivity(new Intent(MainActivity.this, 
					Awards.class));
			break;
			
		case R.id.records:
			new PlayClick().start();
			startActivity(new Intent(MainActivity.this,
					RecordsView.class));
			break;

		default:
			break;
		}

	}
	
	//plays the bat hit sound on a click
		public class PlayClick extends Thread 
		{
			@Override
			public void run() 
			{
				super.run();
				// Each click's thread keeps its own player, so overlapping clicks don't overwrite it.
				MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.bat_hit);
				mp.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Releases the player passed to the callback, so a player that finishes after a
						// newer click is still freed.
						mp.release();
					}
				});
				mp.start();
			}
		}
}
