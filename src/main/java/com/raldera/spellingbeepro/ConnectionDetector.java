/*
 * Answers whether the device has a connected network by asking the system connectivity service for
 * its active NetworkInfo. It keeps only the Context it was given and reads the network state again
 * on every call.
 */
package com.raldera.spellingbeepro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the system's ConnectivityManager whether a network is connected.
 */
public class ConnectionDetector {

	private final Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// When there is no active network the info is null, and that counts as offline.
		return info != null && info.isConnected();
	}
}
