// Stand-in for Google Mobile Ads' interstitial. Ads are not rebuilt here: with no ad server an
// ad never loads, so isLoaded() is always false and showing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import unnamed.ro;

public class InterstitialAd {
    private final String adUnitId;

    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void a(ro request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad. */
    public void a() {
    }
}
