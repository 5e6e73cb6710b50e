/*
 * Shows the fetched images full-screen, one per page, starting at the image the user tapped.
 * onCreate copies the URL list from RareImageUrls, reads the position extra and gives the
 * ViewPager an ImagesPager adapter. Each page is inflated on demand, and the loader fills it while
 * a progress bar stays visible until the load succeeds or fails.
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

public class RarePagerView extends Activity {

	private final String TAG = "PagerView";
	private ArrayList<String> urls;
	private DisplayImageOptions imageOptions;
	private int position;
	private ImageLoader imageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pager_view);		
		
		urls = new ArrayList<String>(RareImageUrls.urls);
		// getExtras must be non-null; this holds when the activity is launched from the grid,
		// which always puts the position extra.
		position = getIntent().getExtras().getInt("position");
		Log.i(TAG, "size : " + urls.size());
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// Clears each view before loading, decodes with power-of-two subsampling to limit memory,
		// and fades the bitmap in over 300 ms.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.no_image).resetViewBeforeLoading().cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		Log.i(TAG, "Pager " + pager);
		pager.setBackgroundColor(android.graphics.Color.BLACK);
		pager.setAdapter(new ImagesPager());
		// Must follow setAdapter, because the page count comes from the adapter.
		pager.setCurrentItem(position);

	}

	class ImagesPager extends PagerAdapter {
		private LayoutInflater inflater;
		
		public ImagesPager() {
			inflater = getLayoutInflater();
		}
		
		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			final View imageview = inflater.inflate(
					R.layout.pager_image_view, null);

			final ImageView image = (ImageView) imageview
					.findViewById(R.id.image_pager);
			final ProgressBar bar = (ProgressBar) imageview
					.findViewById(R.id.loading);

			imageLoader.displayImage(urls.get(position), image,
					imageOptions, new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							super.onLoadingStarted(imageUri, view);
							bar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);
							String msg = null;
							switch (failReason.getType()) {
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
							Toast.makeText(RarePagerView.this, msg,
									Toast.LENGTH_LONG).show();
							bar.setVisibility(View.GONE);
							image.setImageResource(android.R.drawable.ic_delete);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							bar.setVisibility(View.GONE);
						}
					});

			((ViewPager) container).addView(imageview, 0);
			return imageview;

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
	}
}
