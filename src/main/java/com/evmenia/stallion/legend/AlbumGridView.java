/*
 * Loads the photos of one album through a Facebook Graph request and shows them as a grid of
 * thumbnails that open the pager on tap. onCreate reads the album id and photo limit from the
 * intent and sets up the shared image loader. Only when a connection check passes does it start
 * AlbumUrls, which shows a cancelable progress dialog and fetches photo URLs and names on a
 * background thread. The task then copies them into urls, map and SocialConstants before binding
 * ImageAdapter. The lifecycle callbacks refresh isConnect, which the grid's click handler reads,
 * and tear down the task, dialog and loader.
 */
package com.evmenia.stallion.legend;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.facebook.FacebookActivity;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumGridView extends FacebookActivity {

	private final String TAG = "AlbumGridView";
	/**
	 * Both come from intent extras as strings; count goes straight into the request's limit
	 * parameter.
	 */
	private String albumId,count;
	private GridView gridView;
	/**
	 * Photo source URLs in the order the API returned them; ImageAdapter sizes and fills the grid
	 * from this list.
	 */
	private ArrayList<String> urls;
	/**
	 * Maps each photo URL to its name, or to an empty string when the photo has none; a repeated
	 * URL keeps the last name seen.
	 */
	private HashMap<String,String> map;
	private ProgressDialog progressDialog;
	/**
	 * Set only when a connection was found in onCreate; onDestroy uses null here to tell that
	 * there is no fetch to stop.
	 */
	private AlbumUrls task;

	private CheckWeb checkWeb;
	/**
	 * Last connection check result, refreshed in onCreate, onPause, onRestart and onResume and
	 * read when a grid item is tapped.
	 */
	private boolean isConnect = false;
	
	// Imageloader
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.i(TAG, "Oncreate Start");
		
		setContentView(R.layout.album_gridview);
		
		Bundle bundle = getIntent().getExtras();
		albumId = bundle.getString("albumid");
		count = bundle.getString("count");
		Log.i(TAG, "Bundle : "+ albumId);
		
		// Imageloader configuration
		imageLoader = ImageLoader.getInstance();
		// Configures the process-wide loader instance with default settings before any image is
		// displayed.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// Shows a placeholder while loading and another drawable for an empty URL, caches in
		// memory and on disk, and decodes as RGB_565, which takes 2 bytes per pixel instead of 4.
		imageOptions = new DisplayImageOptions.Builder()
								.showStubImage(R.drawable.facebook_icon)
								.showImageForEmptyUri(R.drawable.no_urls)
								.cacheInMemory().cacheOnDisc()
								.bitmapConfig(Bitmap.Config.RGB_565)
								.build();
		
		// Checking internet connection
		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();
		
		urls = new ArrayList<String>();
		
		// Without a connection no task runs, so the grid is never looked up or given an adapter.
		if(isConnect){
			
			task = new AlbumUrls();
			task.execute();
		}
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
		// Each of these callbacks re-checks the network and warns with a toast; the stored result
		// decides whether a later tap opens the pager.
		checkWeb = new CheckWeb(this);
    	isConnect = checkWeb.isNetConnect();
    	if(!isConnect){
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onRestart() {
		
		super.onRestart();
		
		checkWeb = new CheckWeb(this);
    	isConnect = checkWeb.isNetConnect();
    	if(!isConnect){
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		checkWeb = new CheckWeb(this);
    	isConnect = checkWeb.isNetConnect();
    	if(!isConnect){
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
    public void onBackPressed() {
    	
    	// super runs first; if the progress dialog is still up, the fetch is also cancelled and
    	// the activity finished explicitly.
    	super.onBackPressed();
    	
    	// Code for Handling Back button while ProgressDialog is Opening
    	if(progressDialog != null && progressDialog.isShowing()){
    		task.cancel(true);
    		progressDialog.dismiss();
    		finish();
    	}
    }
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
		// Stops the fetch and its dialog, so they do not outlive the activity.
		if (task != null) {
			task.cancel(true);
			progressDialog.dismiss();
		}
		// Stops the shared loader's pending image work for this screen.
		imageLoader.stop();
		
	}
	
	// Task to fetch all the Album Urls
	class AlbumUrls extends AsyncTask<Void, Void, ArrayList<String>>{

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			
			// Filled inside the callback; declared final so the anonymous callback can add to it.
			final ArrayList<String> picurls = new ArrayList<String>();
			
			// With albumId "123" and count "25" the path is
			// 123/photos?fields=name,images&limit=25, asking only for each photo's name and image
			// variants.
			Request requestUrls = Request.newGraphPathRequest(getSession(), albumId+"/photos?fields=name,images&limit="+count, new Request.Callback() {
				
				@Override
				public void onCompleted(Response response) {
					try {
						
						// A null response or an API error leaves picurls empty, so the grid gets
						// zero items; a JSON error keeps the URLs added before it.
						if(response !=null){
							
							map = new HashMap<String, String>();
							
							FacebookRequestError fberr = response.getError();
                    	
		                    if(fberr==null){
								JSONObject json = response.getGraphObject().getInnerJSONObject();
								
								JSONArray jsonArrayData = json.getJSONArray("data");
								
								for (int i = 0; i < jsonArrayData.length(); i++) {
									
									JSONObject JSONImages = jsonArrayData.getJSONObject(i);
									// Only the first entry of each photo's images array is used,
									// and its source is the URL shown.
									JSONObject imageObject = JSONImages.getJSONArray("images").getJSONObject(0);
									
									// Photos without a name still get their URL plus an
									// empty-string name, so the list and the map stay in step.
									if(JSONImages.has("name")){
										picurls.add(imageObject.getString("source"));
										map.put(imageObject.getString("source"),JSONImages.getString("name"));
									}
									
									else{
										picurls.add(imageObject.getString("source"));
										map.put(imageObject.getString("source"), "");
									}
								}
		                    	}
		                    else{
		                    	Log.e(TAG, fberr.getErrorMessage());
		                    	}
							}
					} catch (JSONException e) {
						e.printStackTrace();
					}		
				}
			});
			
			// Runs the request synchronously on this background thread, so the callback has filled
			// picurls before it is returned.
			Request.executeAndWait(requestUrls);
				
			return picurls;
		}
		
		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			
			// Indeterminate and cancelable; cancelling the dialog runs the listener, which cancels
			// the task and closes the screen.
			progressDialog = ProgressDialog.show(AlbumGridView.this,"", "Retrieving Album Images. Please wait...", true, true,new DialogInterface.OnCancelListener() {
						
				@Override
				public void onCancel(DialogInterface pd) {
					task.cancel(true);
					finish();
						}
					});
		}
		
		@Override
		protected void onPostExecute(ArrayList<String> result) {
			
			super.onPostExecute(result);
			
			// The ArrayList and HashMap constructors copy, so the grid, SocialConstants and the
			// task result hold separate collections.
			urls = new ArrayList<String>(result);
			
			// The pager is started with only a position, and these static copies keep the URLs and
			// names in the same order the grid shows them.
			SocialConstants.arrayList = new ArrayList<String>(result);
			SocialConstants.hashMap = new HashMap<String, String>(map);
				
			progressDialog.dismiss();
			
			// The grid is looked up and bound only here, after the data has arrived.
			gridView = (GridView)findViewById(R.id.gridview);
			
			gridView.setAdapter(new ImageAdapter());
			
			// on Click of the item on the gridView
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
					
					// Check for Internet connection
					if(isConnect){
						
						Intent intent = new Intent(AlbumGridView.this,PagerView.class);
						intent.putExtra("position", position);
						Log.i(TAG, "Click at + "+position);
						startActivity(intent);
					}
					else{
						Toast.makeText(AlbumGridView.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			// Implementing the PauseOnScrollListener
			gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true,true));
		}
	}
	
	
	// Adapter to bind the Image Urls to gridView
	class ImageAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			
			return urls.size();
		}

		@Override
		public Object getItem(int position) {
			
			return urls.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View view = null;
			ImageView imageView = null;
			
			if(convertView == null){
				
				view = getLayoutInflater().inflate(R.layout.grid_imageview, parent, false);
				imageView = (ImageView)view.findViewById(R.id.image);
			}
			
			else{
				// A recycled view is cast directly to ImageView, which holds only when
				// grid_imageview's root is the R.id.image view found in the other branch.
				view = convertView;
				imageView =  (ImageView)convertView;
			}
			
			// The loader fetches asynchronously, showing the stub image until the picture arrives.
			imageLoader.displayImage(urls.get(position), imageView, imageOptions);
				
				
			return view;
		}
		
	}
}
