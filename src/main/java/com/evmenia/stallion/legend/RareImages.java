/*
 * Shows a grid of images whose addresses come from a server. onCreate sets up the shared
 * ImageLoader and, if CheckWeb reports a connection, starts the ImageUrls task. That task posts a
 * form request off the main thread, turns the JSON array reply into full image URLs in rareUrls
 * and hands them to RareImageUrls. When the task ends, the grid gets an ImageAdapter over
 * rareUrls, and tapping a cell opens RarePagerView at that index. The lifecycle methods re-check
 * connectivity into isConnect, which the tap handler reads before opening the pager.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class RareImages extends Activity {
	
	private final String TAG = "RareImages";
	private GridView gridView;
	/**
	 * Filled by the background task and read by ImageAdapter; the adapter is only attached in
	 * onPostExecute, after the filling has finished.
	 */
	private ArrayList<String> rareUrls;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private ProgressDialog progressDialog;
	private ImageUrls task;
	private ResponseHandler<String> res;
	private ArrayList<NameValuePair> address;
	private CheckWeb checkWeb;
	/**
	 * Last result of CheckWeb.isNetConnect, refreshed in onCreate, onPause, onRestart and
	 * onResume; the grid's tap handler reads it.
	 */
	private boolean isConnect;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.i(TAG, "Oncreate Start");
		
		setContentView(R.layout.rare_images);
				
		rareUrls = new ArrayList<String>();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		// Grid cells show no_image while loading and no_urls for an empty address; RGB_565 uses
		// two bytes per pixel instead of four, halving bitmap memory.
		imageOptions = new DisplayImageOptions.Builder()	
		  											  .showStubImage(R.drawable.no_image)
		  											  .showImageForEmptyUri(R.drawable.no_urls)
		  											  .cacheInMemory()
		  											  .cacheOnDisc()
		  											  .bitmapConfig(Bitmap.Config.RGB_565)
		  											  .build();
		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();
		
		// Without a connection no task runs and the grid stays empty until onRestart starts one.
		if (isConnect) {
			task = new ImageUrls();
			task.execute();
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();
		if (!isConnect) {
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i(TAG, "onRestart");
		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();
		if (!isConnect) {
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
		// Starts the fetch only if none was ever created, such as when onCreate found no
		// connection; a task that already ran is not repeated, so rareUrls is not filled twice.
		if (isConnect && task == null) {
			task = new ImageUrls();
			task.execute();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();
		if (!isConnect) {
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Backing out while the dialog is still up cancels the fetch so its results are not
		// delivered.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				task.cancel(true);
				progressDialog.dismiss();
				finish();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the fetch and its dialog, so they do not outlive the activity.
		if (task != null) {
			task.cancel(true);
			progressDialog.dismiss();
		}
	}
	
	class ImageUrls extends AsyncTask<Void, Void, Void>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is indeterminate and cancelable; cancelling it cancels the task and
			// closes the activity.
			progressDialog = ProgressDialog.show(RareImages.this, "", "Retrieving Images. Please wait...", true, true, 
													new DialogInterface.OnCancelListener() {
														@Override
														public void onCancel(DialogInterface dialog) {
															task.cancel(true);
															RareImages.this.finish();
															progressDialog.dismiss();
														}
													});
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost("http://images.example/imagetest.php");
			address = new ArrayList<NameValuePair>();
			address.add(new BasicNameValuePair("root", "sachin/"));
			res = new BasicResponseHandler();
			try {
				post.setEntity(new UrlEncodedFormEntity(address));
					try {
						String response = client.execute(post, res);
						JSONArray jsonArray = new JSONArray(response);
						for (int i = 0; i < jsonArray.length(); i++) {
							rareUrls.add("http://images.example/"+jsonArray.getString(i));
						}	
						// keeps the urls for RarePagerView
						new RareImageUrls(rareUrls);
					} catch (Exception e) {
					}
			} catch (Exception e) {
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			gridView = (GridView) findViewById(R.id.rare_gridview);
			gridView.setCacheColorHint(Color.TRANSPARENT);
			populateListView();
			gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long rowid) {
					if (isConnect) {
						Intent intent = new Intent(RareImages.this, RarePagerView.class);
						// The index points into rareUrls, which RarePagerView reads through
						// RareImageUrls, so the pager opens on the tapped image.
						intent.putExtra("position", position);
						startActivity(intent);
					} else {
						Toast.makeText(RareImages.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
					}
					
				}
			});
			// Replaces the listener set above, so loading now pauses during both scrolling and
			// flinging.
			gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
		}
		
		private void populateListView() {
			ImageAdapter adapter = new ImageAdapter();
			gridView.setAdapter(adapter);
		}
	}
	
	class ImageAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return rareUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return rareUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
	        ImageView imageview;
	        if(convertView == null) {
	        	vi = getLayoutInflater().inflate(R.layout.grid_imageview, parent, false);
	        	imageview = (ImageView)vi.findViewById(R.id.image);
	        } else {
	        	imageview = (ImageView)convertView;
	        }
	        imageLoader.displayImage(rareUrls.get(position), imageview, imageOptions);
			return vi;
		}
		
	}
	
}
