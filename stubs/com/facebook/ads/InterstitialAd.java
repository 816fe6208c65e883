// Stand-in for Facebook Audience Network's interstitial. Ads are not rebuilt here: no ad ever
// loads, so showing one does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
