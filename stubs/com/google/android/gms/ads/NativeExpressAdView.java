// Stand-in for Google Mobile Ads' native express ad view. Ads are not rebuilt here: the view
// stays empty, and loading a request or destroying it does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad request: there is no ad server, so nothing is shown. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
