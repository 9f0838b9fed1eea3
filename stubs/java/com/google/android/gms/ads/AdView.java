// Stand-in for the ads SDK, which is not served here: a banner that never has an ad, so every load
// ends in "no fill" and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private final AdSlot slot = new AdSlot();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, while the SDK's loadAd throws when no ad size or ad unit id was set.
     */
    public void setAdSize(AdSize adSize) {
    }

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

    public void resume() {
    }
}
