/*
 * Shows a list of photo albums fetched from one fixed Graph path, with each row showing the album
 * name and a rounded cover image. onCreate checks connectivity and, if online, starts
 * CoverPicIdToUrl. That task first fills the parallel album lists from the albums request, then
 * resolves each cover id to an image URL with one blocking request per album. onPostExecute stores
 * those URLs in coverPicUrls, builds AlbumListAdapter over the shared lists, and makes row clicks
 * open AlbumGridView with the album id and photo count. The lifecycle callbacks refresh isConnect,
 * which gates those clicks.
 */
package com.evmenia.stallion.legend;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookActivity;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.android.FacebookError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SachinAlbums extends FacebookActivity {

	private final String TAG = "SachinAlbums";
	private ListView albumList;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	private ArrayList<String> albumNameList;
	private ArrayList<String> albumIdList;
	/**
	 * Starts empty rather than null, so the cover loop in doInBackground runs zero times if the
	 * albums callback never replaces it, as on a Graph error.
	 */
	private ArrayList<String> albumCoverIdList = new ArrayList<String>();
	/**
	 * Set only in onPostExecute and read by getView, which is why the adapter is attached only
	 * after this list exists.
	 */
	private ArrayList<String> coverPicUrls;
	/**
	 * Photo count per album, kept as the returned string and passed unchanged to AlbumGridView.
	 */
	private ArrayList<String> picCountList;
	private CheckWeb checkWeb;
	/**
	 * Refreshed in onCreate, onPause, onRestart and onResume, and read by the row click listener.
	 */
	private boolean isConnect = false;
	private ProgressDialog progressDialog;
	/**
	 * Stays null when onCreate found no connection, which onDestroy checks before cancelling.
	 */
	private CoverPicIdToUrl task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "Oncreate start");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.album_list);

		// One set of options is shared by every row: facebook_icon while loading, no_urls for an
		// empty URL, cached in memory and on disc, with corners rounded by 10.
		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.facebook_icon)
		.showImageForEmptyUri(R.drawable.no_urls)
		.cacheInMemory()
		.cacheOnDisc()
		.displayer(new RoundedBitmapDisplayer(10))
		.build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		checkWeb = new CheckWeb(this);
		// Decides whether anything is fetched at all; when offline, the list never gets an adapter
		// and only the toast appears.
		isConnect = checkWeb.isNetConnect();

		Log.i(TAG, "Oncreate End");
		albumList = (ListView) findViewById(android.R.id.list);

		if (isConnect) {
			task = new CoverPicIdToUrl();
			task.execute();
		} else {
			Toast.makeText(SachinAlbums.this, "No Internet Connection",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Also passes the result to the active Session so it can complete anything it launched
		// with this request code.
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	/**
	 * Called from onPostExecute once coverPicUrls is set; the adapter reads the activity's lists
	 * directly, so nothing is copied.
	 */
	protected void populateListView() {
		AlbumListAdapter adapter = new AlbumListAdapter();
		albumList.setAdapter(adapter);

	}

	/**
	 * Keeps a row's two views in the row's tag, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		public TextView TalbumName;
		public ImageView IalbmImage;
	}

	class AlbumListAdapter extends BaseAdapter {

		public AlbumListAdapter() {

		}

		@Override
		public int getCount() {
			// One position indexes albumCoverIdList, albumNameList, albumIdList, picCountList and
			// coverPicUrls together. Keep them the same length and order.
			return albumCoverIdList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the cover id, not the name or the URL.
			return albumCoverIdList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when the list hands one back, and inflates album_list_item only
			// for new rows.
			View v = convertView;
			ViewHolder holder;
			if (v == null) {
				v = getLayoutInflater().inflate(R.layout.album_list_item, null);

				holder = new ViewHolder();
				holder.TalbumName = (TextView) v.findViewById(R.id.album_name);
				holder.IalbmImage = (ImageView) v.findViewById(R.id.cover_image);

				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			holder.TalbumName.setText(albumNameList.get(position));
			holder.TalbumName.setTextColor(Color.WHITE);
			// An empty string from the cover loop makes the loader show no_urls.
			imageLoader.displayImage(coverPicUrls.get(position),
					holder.IalbmImage, imageOptions);
			return v;

		}

	}

	/**
	 * Runs the two-stage fetch off the UI thread and returns the cover URLs in album order.
	 */
	class CoverPicIdToUrl extends AsyncTask<Void, Void, ArrayList<String>> {

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			// executeBatchAndWait blocks this background thread until the callback has run. That
			// is why the lists are filled before the cover loop below reads albumCoverIdList.
			Request request = Request.newGraphPathRequest(getSession(),
					"344128252278047/albums",
					new Request.Callback() {

				@Override
				public void onCompleted(Response response) {

					try {
						if (response != null) {
							FacebookRequestError fberr = response.getError();
							if (fberr == null) {
								// Fresh lists replace any earlier ones, so a repeated run does not
								// append to old data.
								albumNameList = new ArrayList<String>();
								albumCoverIdList = new ArrayList<String>();
								albumIdList = new ArrayList<String>();
								picCountList = new ArrayList<String>();
								JSONArray data = response
										.getGraphObject()
										.getInnerJSONObject()
										.getJSONArray("data");
								for (int i = 0; i < data.length(); i++) {
									JSONObject albums_det = data
											.getJSONObject(i);
									// An album is kept only if it has name, cover_photo and count;
									// id is read without a has check, so a missing id throws and
									// the catch below skips that album.
									boolean isName = false, isPhoto = false, isPhtCount = false;
									String albmName = null;
									String coverPic = null;
									String albmId = null;
									String count = null;
									try {
										isName = albums_det.has("name");
										isPhoto = albums_det
												.has("cover_photo");
										isPhtCount = albums_det.has("count");
										if (isName && isPhoto
												&& isPhtCount) {
											albmName = albums_det
													.getString("name");
											coverPic = albums_det
													.getString("cover_photo");
											albmId = albums_det
													.getString("id");
											count = albums_det
													.getString("count");

											if ((albmName != null)
													&& (coverPic != null)
													&& (albmId != null)) {
												// Albums are deduplicated by name, so a later album
												// with an already seen name is dropped and the first
												// one wins; all four lists are appended together so
												// their indices stay aligned.
												if (!albumNameList
														.contains(albmName)) {
													albumNameList
													.add(albmName);
													albumCoverIdList
													.add(coverPic);
													albumIdList
													.add(albmId);
													picCountList
													.add(count);
												}
											}
										}
									} catch (Exception e) {
										// A bad entry is logged and skipped, and the loop goes on
										// with the next album.
										e.printStackTrace();
									}

								}

							} else {
								// On a Graph error the lists are not rebuilt; on a first run
								// albumCoverIdList stays empty, so urls is empty and the adapter
								// shows zero rows.
								Log.e(TAG, fberr.getErrorMessage());
							}
						}
					} catch (FacebookError e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			});
			Request.executeBatchAndWait(request);

			// Get the Cover picture URLs:

			final ArrayList<String> urls = new ArrayList<String>();
			// Requests run one at a time and in album order, so urls follows the order of
			// albumCoverIdList. A cover whose URL can't be had gets an empty one, which shows no_urls.
			for (String coverId : albumCoverIdList) {
				// Records the size before this request, so the check after it can tell whether the
				// callback added a URL.
				int found = urls.size();
				Request coverpicurls = Request.newGraphPathRequest(
						getSession(), coverId, new Request.Callback() {

						@Override
						public void onCompleted(Response response) {
							if (response != null) {
								try {
									FacebookRequestError fberr = response
											.getError();
									if (fberr == null) {

										// An empty or unreadable images array adds nothing here,
										// and so becomes the empty URL after the request.
										JSONArray arrayUrls = response
												.getGraphObject()
												.getInnerJSONObject()
												.getJSONArray("images");

										if (arrayUrls.length() != 0) {

											// Takes the second-to-last entry of images, or the
											// only one. With 4 entries that is index 2.
											JSONObject source = arrayUrls
													.getJSONObject(Math.max(arrayUrls
															.length() - 2, 0));
											urls.add(source.getString("source"));

										}
									} else {
										Log.e(TAG, fberr.getErrorMessage());
									}
								} catch (FacebookError e1) {
									e1.printStackTrace();

								} catch (JSONException e1) {
									e1.printStackTrace();
								}
							}

						}

					});

				Request.executeBatchAndWait(coverpicurls);
				if (urls.size() == found) {
					urls.add("");
				}
			}
			return urls;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is cancelable, and cancelling it stops the task and closes the activity.
			progressDialog = ProgressDialog.show(SachinAlbums.this, "",
					"Retrieving Images. Please wait...", true, true,
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface pd) {
							// task is assigned before execute in onCreate, so it is set whenever
							// this dialog exists.
							task.cancel(true);
							finish();
						}
					});
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// Copies the result into the field that getView reads.
			coverPicUrls = new ArrayList<String>(result);
			albumList.setCacheColorHint(Color.TRANSPARENT);
			populateListView();
			// Pauses image loading during a fling but not during an ordinary touch scroll.
			albumList.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
			albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long rowid) {
					// Uses the latest isConnect from the lifecycle checks, not only the value from
					// onCreate.
					if (isConnect) {
						Intent next = new Intent(SachinAlbums.this,
								AlbumGridView.class);
						// The row position indexes albumIdList and picCountList, which are kept
						// aligned with the rows.
						next.putExtra("albumid", albumIdList.get(position));
						next.putExtra("count", picCountList.get(position));
						startActivity(next);
					} else {
						Toast.makeText(SachinAlbums.this,
								"No Internet Connection", Toast.LENGTH_SHORT)
								.show();
					}
				}

			});

		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Each of onPause, onRestart and onResume checks connectivity again and shows a toast when
		// offline.
		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();

		if (!isConnect) {
			Toast.makeText(SachinAlbums.this, "No Internet Connection",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();

		if (!isConnect) {
			Toast.makeText(SachinAlbums.this, "No Internet Connection",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		checkWeb = new CheckWeb(this);
		isConnect = checkWeb.isNetConnect();

		if (!isConnect) {
			Toast.makeText(SachinAlbums.this, "No Internet Connection",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * To handle for currently running asyncTask on backpressed
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Acts only while the fetch dialog is still showing, and so stops a fetch that has not
		// finished.
		if (progressDialog != null && progressDialog.isShowing()) {
			task.cancel(true);
			progressDialog.dismiss();
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the fetch, its dialog and pending image loads, so they do not outlive the activity.
		if (task != null) {
			task.cancel(true);
			// progressDialog is set in onPreExecute, which execute runs at once on this thread, so
			// it exists whenever task does.
			progressDialog.dismiss();
		}
		// Stops pending image loads of the shared ImageLoader.
		imageLoader.stop();		
	}
}
