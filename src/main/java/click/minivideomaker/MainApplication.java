package click.minivideomaker;

import Utility.Utils;

import android.app.Application;

/**
 * The app's Application. It holds nothing itself; reset forgets the choices made for the last
 * video before a new one is started.
 */
public class MainApplication extends Application {

    public static void reset() {
        Utils.Select_Image_Uri.clear();
        Utils.GIFPOSITION = 0;
        Utils.THEMEPOSITION = 0;
        VideoPlay_Activity.transitionIndex = 0;
        VideoPlay_Activity.musicPath = null;
        VideoPlay_Activity.slideDurationSeconds = VideoPlay_Activity.DEFAULT_SLIDE_SECONDS;
    }
}
