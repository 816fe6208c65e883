// Stand-in for the ad helper that sets up a screen's ads. Ads are not rebuilt here, so there is
// nothing to set up.
package unnamed;

import android.app.Activity;

public class AdsHelper {

    public static void initAds(Activity activity) {
    }
}
