/*
 * Shows a swipeable, full-screen sequence of remote images, opening at the index passed in the
 * launching intent's "position" extra. onCreate copies the shared address list and link map from
 * SocialConstants, sets up the Universal Image Loader singleton and its display options, then
 * attaches an ImagesPager adapter. The adapter inflates one page per index and asks the loader to
 * fetch urls.get(index) into it. The loader's callbacks show and hide a progress spinner and raise
 * a toast on failure.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

public class PagerView extends Activity
{
	private final String TAG = "PagerView";
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private HashMap<String, String> linkName;
	private ArrayList<String> urls, names;
	private int position;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.pager_view);
	
		// Both are copied into new collections, so later changes to the SocialConstants
		// collections do not affect pages built here.
		linkName = new HashMap<String, String>(SocialConstants.hashMap);
		urls	 = new ArrayList<String>(SocialConstants.arrayList);
		// The launching intent must carry extras, because getExtras() returns null otherwise and
		// this line would throw; with extras but no "position" key, getInt returns 0 and the first
		// page opens.
		position = getIntent().getExtras().getInt("position");
		Log.i(TAG, "size : "+ urls.size());
		// HashMap.values() has no defined order, so this list need not line up with urls by index.
		names	 = new ArrayList<String>(linkName.values());
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		// Each page's view is reset before loading, and images are cached on disc, subsampled by
		// an integer factor, decoded as RGB_565 and faded in over 300 ms. An empty address shows
		// the facebook_icon drawable.
		imageOptions = new DisplayImageOptions.Builder()
										      .showImageForEmptyUri(R.drawable.facebook_icon)
										      .resetViewBeforeLoading()
										      .cacheOnDisc()
										      .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
										      .bitmapConfig(Bitmap.Config.RGB_565)
										      .displayer(new FadeInBitmapDisplayer(300))
										      .build();	
		
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		Log.i(TAG, "Pager "		+ pager);
		pager.setAdapter(new ImagesPager());
		// Comes after setAdapter because the pager has no pages to move to until an adapter is
		// attached.
		pager.setCurrentItem(position);
		
	}
	
	class ImagesPager extends PagerAdapter
	{
		private LayoutInflater inflater;
		public ImagesPager()
		{
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public int getCount()
		{
			// Pages are counted from linkName while instantiateItem reads urls, so urls needs at
			// least linkName.size() entries for every index to load.
			return linkName.size();
		}

		@Override
		public Object instantiateItem(View container, int position)
		{
			View imageview = inflater.inflate(R.layout.pager_image_view , null);
			final ImageView image = (ImageView) imageview.findViewById(R.id.image_pager);
			final ProgressBar bar = (ProgressBar) imageview.findViewById(R.id.loading);
			
			imageLoader.displayImage(urls.get(position), image, imageOptions, new SimpleImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
					super.onLoadingStarted(imageUri, view);
					bar.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason)
				{
					super.onLoadingFailed(imageUri, view, failReason);
					String msg = null;
					switch (failReason.getType()) 
					{
					case IO_ERROR:
						msg = "Input/Output Error";
							break;
						case OUT_OF_MEMORY:
						msg = "Out of memory";
							break;
						case UNKNOWN:
						msg = "Unknown Error";
						break;
					}
					Toast.makeText(PagerView.this,msg, Toast.LENGTH_LONG).show();
					// Hides the spinner and puts a stock delete icon in place of the picture, so a
					// failed page is marked rather than left blank.
					bar.setVisibility(View.GONE);
					image.setImageResource(android.R.drawable.ic_delete);
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{
					super.onLoadingComplete(imageUri, view, loadedImage);
					bar.setVisibility(View.GONE);
				}
			});
			((ViewPager) container).addView(imageview, 0);
			
			return imageview;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// The page view itself is the key object returned by instantiateItem, so matching a
			// view to its key is an equality check.
			return view.equals(object);
		}
		
	}

}
