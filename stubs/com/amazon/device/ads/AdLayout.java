package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Amazon Mobile Ads SDK's ad view, which is not served here: an empty View that a
 * layout can hold and that remembers whether it was asked to load. No network, no ads.
 */
public class AdLayout extends View {
    private boolean loadRequested;

    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        loadRequested = true;
    }

    public void destroy() {
        loadRequested = false;
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }
}
