package com.evmenia.stallion.legend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class Misc extends Activity implements View.OnClickListener
{
	//declaring variable for Buttons
	private Button  images, videos, tweets, fb, bCeleb;
	
	// Setting variables for starting youtube app
	private String URI = "http://youtu.be/BsNIGA8IHc8";
	/**
	 * Checked once in onCreate. Installing or removing the YouTube app takes effect only when the
	 * activity is created again.
	 */
	private boolean isYoutubeAppInstalled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.misc);
		
		//Finding views by ID and assigning to buttons
		images = (Button) findViewById(R.id.mImages);
		videos = (Button) findViewById(R.id.mVideos);
		tweets = (Button) findViewById(R.id.mTweets);
		fb     = (Button) findViewById(R.id.fbImages);
		bCeleb = (Button) findViewById(R.id.bCelebsay);

		isYoutubeAppInstalled = hasYoutubeApp();

		//setting up click listeners
		images.setOnClickListener(this);
		videos.setOnClickListener(this);
		tweets.setOnClickListener(this);
		bCeleb.setOnClickListener(this);
		fb.setOnClickListener(this);
	}

	/**
	 * Reports whether the YouTube app is present. getLaunchIntentForPackage returns null when the
	 * package is missing or has no launcher activity, so either case counts as not installed.
	 */
	protected boolean hasYoutubeApp() 
	{
		//checking for Youtube App Installed.
		Intent mIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
		return mIntent != null; //if true -> youtube installed but false, youtube not installed.
	}

	@Override
	public void onClick(View v) 
	{
		// A new checker is created on each click, so connectivity is read at the moment the user
		// taps.
		CheckWeb check = new CheckWeb(this);//checks network connectivity

		switch (v.getId()) 
		{
		case R.id.mVideos: if(check != null){
			if (check.isNetConnect()) {
				//Youtube Installed -> Lauch Youtube App by Intent
				if (isYoutubeAppInstalled) 
				{
					// The video id in this app URI and the one in URI name the same video, so a
					// change to one needs the other. startActivity throws
					// ActivityNotFoundException if nothing handles the intent.
					startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse("vnd.youtube://BsNIGA8IHc8")));
				} 
				else//no youtube installed lauch youtube website using browser
				{
					// Falls back to the web link so that a browser opens it.
					startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse(URI)));
				}
			} else {
				// When there is no connection, nothing is launched and only the toast is shown.
				Toast.makeText(Misc.this, 
						"No Internet Connection", 
						Toast.LENGTH_SHORT).show();
			}}
		break;
			case R.id.fbImages:
				if (check != null) 
				{
					if (check.isNetConnect()) 
					{
						//launching albums Activity
						startActivity(new Intent(Misc.this, 
								SachinAlbums.class));
					} 
					else 
						//user may be not network connected
					{
						Toast.makeText(Misc.this, 
								"No Internet Connection", 
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.mImages: if(check != null){
				if (check.isNetConnect()) 
				{
					//Launch RareImages			
					startActivity(new Intent(Misc.this, 
							RareImages.class));
				} 
				else 
				{
					Toast.makeText(Misc.this, 
							"No Internet Connection",
							Toast.LENGTH_SHORT).show();
				}}
			break;

			case R.id.mTweets:if(check != null){
				if (check.isNetConnect()) 
				{
					//Launch SachinTweets Activity			
					startActivity(new Intent(Misc.this, 
							SachinTweets.class));
				} 
				else 
				{
					Toast.makeText(Misc.this, 
							"No Internet Connection",
							Toast.LENGTH_SHORT).show();
				}}
			break;

			// The only entry that launches without a connectivity check.
			case R.id.bCelebsay://Celebrity say on sachin
				startActivity(new Intent(Misc.this,
						CelebSaying.class));
				break;

			default:
				break;
			}//end of switch

	}//end of onClick()

}//end of Misc class
