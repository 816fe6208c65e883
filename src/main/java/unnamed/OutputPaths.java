package unnamed;

import android.content.res.Resources;
import android.os.Environment;

/**
 * Where finished videos go: rootPath + appFolder + "/" + videoFolder + "/" is
 * "<external storage>/Video Maker/", the folder the creations list shows and deletes from.
 */
public class OutputPaths {
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
    public static String appFolder = "";
    public static String videoFolder = "Video Maker";

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
