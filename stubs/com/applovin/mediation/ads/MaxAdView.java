/*
 * Plain stand-in for the ad SDK's banner view: an ad service is not rebuilt here. It is an empty
 * view that the layout can hold; it fetches and shows no ad.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    private boolean loadRequested;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A real banner starts fetching an ad here; this one only notes that it was asked to. */
    public void loadAd() {
        loadRequested = true;
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }
}
