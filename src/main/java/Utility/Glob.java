package Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

/**
 * App-wide settings and the two interstitial ads shared by the screens.
 */
public class Glob {
    /**
     * URL of the promoted-app list. By default the stand-in list served on this machine.
     */
    public static String service_link = "http://localhost:8089/apps.json";
    /**
     * Folder under external storage for raw screen recordings.
     */
    public static String app_name = "MiniVideoMaker";
    /**
     * 1 when the player is opened from the creations list, 0 after a new video.
     */
    public static int back_Click = 0;
    /**
     * Seconds of the recording to keep, set when a recording is started.
     */
    public static int total_time = 0;
    public static String fb_Intestitial = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static String Interstitial = "GOOGLE_INTERSTITIAL_AD_UNIT_ID";
    public static com.facebook.ads.InterstitialAd interstitial_fb;
    public static com.google.android.gms.ads.InterstitialAd interstitial_google;

    public static void LoadFBInterstitial(Context context, String id) {
        interstitial_fb = new com.facebook.ads.InterstitialAd(context, id);
    }

    public static void LoadGoogleInterstitial(Context context, String id) {
        interstitial_google = new com.google.android.gms.ads.InterstitialAd(context, id);
        interstitial_google.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Online when there is an active network, even one that is only connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
