// Stand-in for Google Mobile Ads' interstitial. Ads are not rebuilt here: with no ad server an
// ad never loads, so isLoaded() is always false and showing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final String adUnitId;

    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
