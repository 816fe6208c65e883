package click.minivideomaker;

import static org.robolectric.Shadows.shadowOf;

import Utility.Utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.OutputPaths;

/**
 * Helpers shared by the tests: time on the main looper, and small image files.
 */
public class TestSupport {

    /** Lets 50 ms pass on the main looper and gives background threads a moment. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /** Points the creations folder into this test's own storage; the app computes it once. */
    public static void useOwnStorage() {
        OutputPaths.rootPath = Environment.getExternalStorageDirectory().getPath();
        Utils.VideoFolder = OutputPaths.rootPath + OutputPaths.appFolder + "/" + OutputPaths.videoFolder + "/";
    }

    /** A PNG of size x size pixels. */
    public static File image(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
