// Stand-in for the ads SDK, which is not served here: what a banner and an interstitial share, their
// listener and last request. The stand-in never has an ad, so every load ends in "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdSlot {

    AdListener listener;
    AdRequest request;

    /** Answers the load through the listener held then, later on the main thread, as an ad service would. */
    void load(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
