/*
 * Shows recent tweets from one fixed account timeline, with each row showing the tweet text
 * rendered from HTML and the account's profile picture. onCreate starts GetTweets, which downloads
 * the timeline JSON with a plain HTTP GET and reads the profile image URL from the first entry. It
 * then appends every entry that is not a reply to tweetsList. onPostExecute builds MyAdapter over
 * that list. The progress dialog and the task are shared fields, and onBackPressed and onDestroy
 * use them to stop the fetch.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SachinTweets extends Activity {

	private final String TAG = "SachinTweets";
	/**
	 * Asks for up to 150 entries including retweets; replies are filtered out later, so fewer rows
	 * may show.
	 */
	private final String sTweetUrl = "https://api.twitter.com/1/statuses/user_timeline.json?"
			+ "include_entities=true&include_rts=true&screen_name=sachin_rt&count=150";
	private ArrayList<Spanned> tweetsList;
	private ListView listView;
	/**
	 * Starts empty and is set once in doInBackground; every row uses this one URL, and an empty
	 * one shows no_urls.
	 */
	private String profilePicUrl = "";
	private ProgressDialog dialog;
	private Dialog chooseUrl;
	private Dialog webDialog;
	private GetTweets task;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tweets);

		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.facebook_icon)
		.showImageForEmptyUri(R.drawable.no_urls)
		.cacheInMemory()
		.cacheOnDisc()
		.displayer(new RoundedBitmapDisplayer(5))
		.build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		tweetsList = new ArrayList<Spanned>();
		listView = (ListView) findViewById(android.R.id.list);
		listView.setCacheColorHint(Color.TRANSPARENT);
		// onPreExecute runs right away during execute and sets dialog, which onBackPressed and
		// onDestroy rely on.
		task = new GetTweets();
		task.execute();

		chooseUrl = new Dialog(SachinTweets.this);
		webDialog = new Dialog(this);
		webDialog.setCancelable(true);
		webDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();

			}
		});

		chooseUrl.setTitle("Choose Url");

	}

	/**
	 * To handle for currently running asyncTask on backpressed
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// dialog exists here because onPreExecute already ran from onCreate.
		if (dialog.isShowing()) {
			task.cancel(true);
			dialog.dismiss();
			finish();
		}
		if (webDialog.isShowing()) {
			webDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the fetch and its dialog, so they do not outlive the activity.
		task.cancel(true);
		dialog.dismiss();
	}

	/**
	 * Reads the whole stream line by line, adds a newline after each line, and closes the stream
	 * in finally; on a read error it returns what was read so far.
	 */
	private static String convertStreamToString(InputStream is) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	class GetTweets extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(sTweetUrl);

			try {
				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream inputStream = null;
				String res = null;

				// A response without an entity leaves tweetsList empty and profilePicUrl unset.
				if (httpEntity != null) {
					inputStream = httpEntity.getContent();
					res = convertStreamToString(inputStream);
					JSONArray array = new JSONArray(res);
					// The picture comes only from the first entry; an empty array throws
					// JSONException here, which is logged and leaves no rows.
					JSONObject user = array.getJSONObject(0).getJSONObject(
							"user");
					profilePicUrl = user.getString("profile_image_url");

					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = array.getJSONObject(i);

						// Android's getString gives the text null for a JSON null, so this keeps
						// only entries that are not replies.
						if (jsonObject.getString("in_reply_to_status_id")
								.equals("null")) {
							String sText = jsonObject.getString("text");
							// Html.fromHtml turns entities in the text, such as &amp;, into plain
							// characters.
							tweetsList.add(Html.fromHtml(sText));

						}
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Results are passed through tweetsList and profilePicUrl, not through the return
			// value.
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = ProgressDialog.show(SachinTweets.this, "",
					"Retrieving Tweets. Please wait...", true, true,
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface pd) {
							task.cancel(true);
							finish();
						}
					});
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			Log.i(TAG, "Set Adapter");
			// The adapter keeps the same list object rather than a copy.
			MyAdapter myAdapter = new MyAdapter(tweetsList);
			listView.setAdapter(myAdapter);
		}

	}

	class MyAdapter extends BaseAdapter {
		private ArrayList<Spanned> mTweets;

		public MyAdapter(ArrayList<Spanned> tweetList) {
			mTweets = tweetList;

		}

		class ViewHolder {
			TextView tweetText;
			ImageView profilePic;
		}

		@Override
		public int getCount() {
			return mTweets.size();
		}

		@Override
		public Object getItem(int position) {
			// tweetsList is the same list object as mTweets here.
			return tweetsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = convertView;
			ViewHolder holder;
			if (v == null) {
				v = getLayoutInflater().inflate(R.layout.tweet_items, null);

				holder = new ViewHolder();
				holder.tweetText = (TextView) v.findViewById(R.id.tweet_text);
				holder.profilePic = (ImageView) v
						.findViewById(R.id.twit_profile_image);

				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			holder.tweetText.setTextColor(Color.WHITE);
			holder.tweetText.setText(mTweets.get(position));
			// Every row shows the same profile picture.
			imageLoader.displayImage(profilePicUrl, holder.profilePic, imageOptions);

			return v;

		}

	}

}
