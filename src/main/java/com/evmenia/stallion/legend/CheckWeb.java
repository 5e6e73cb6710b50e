package com.evmenia.stallion.legend;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the network screens whether the device has a connected active network.
 */
public class CheckWeb {

	private Context context;

	public CheckWeb(Context context) {
		this.context = context;
	}

	public boolean isNetConnect() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
