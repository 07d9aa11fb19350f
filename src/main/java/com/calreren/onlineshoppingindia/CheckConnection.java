package com.calreren.onlineshoppingindia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckConnection {

	/**
	 * True only when there is an active network and it is connected.
	 */
	public static boolean checkInternetConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// The null test must come first: with no active network, getActiveNetworkInfo returns
		// null.
		return networkInfo != null && networkInfo.isConnected();
	}
}
