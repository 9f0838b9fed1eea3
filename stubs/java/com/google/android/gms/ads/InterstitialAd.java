// Stand-in for the ads SDK, which is not served here: an interstitial that never has an ad, so
// every load ends in "no fill" and isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final AdSlot slot = new AdSlot();

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here, while the SDK's loadAd throws when no ad unit id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        slot.listener = adListener;
    }

    /** The last request loaded. */
    public AdRequest getAdRequest() {
        return slot.request;
    }

    public void loadAd(AdRequest adRequest) {
        slot.load(adRequest);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Never reached: there is no loaded ad to show. */
    public void show() {
    }
}
