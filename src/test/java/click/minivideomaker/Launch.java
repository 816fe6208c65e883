/*
 * Starts Splash as Android would, on a fixed 360x640 dp xhdpi screen, then waits on the main
 * looper until the third service slot has both its name and its icon. It prints the names in all
 * three slots, copies the window's pixels into a bitmap and saves that bitmap as a PNG. Both waits
 * are bounded, so a slow or failed load still ends in a screenshot.
 */
package click.minivideomaker;

import static click.minivideomaker.TestSupport.idle;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import click.minivideomaker.splash.Splash;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric: Splash as Android would start it, with the promoted-app list
 * served on localhost (see README). Prints the three service slots and writes target/splash.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View icon = splash.findViewById(R.id.serivce_3);
        // Each pass advances the main looper 50 ms and sleeps 20 ms of real time, which gives the
        // list fetch time to land. After 200 passes the test goes on with whatever text is shown.
        for (int i = 0; i < 200 && splash.serviceName3.getText().length() == 0; i++) {
            idle();
        }
        // The icon arrives after the name, so it gets its own wait of up to 100 passes. The cast
        // assumes serivce_3 is an ImageView.
        for (int i = 0; i < 100 && ((android.widget.ImageView) icon).getDrawable() == null; i++) {
            idle();
        }
        System.out.println("Service slots: " + splash.serviceName1.getText() + " | "
                + splash.serviceName2.getText() + " | " + splash.serviceName3.getText());

        View root = splash.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view. At xhdpi's 2x density a full-screen
        // decor view is 720 by 1280 pixels.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The result code is ignored. The listener is posted through a main-looper Handler, so the
        // idle() below lets the copy complete before the bitmap is written.
        PixelCopy.request(splash.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
            @Override
            public void onPixelCopyFinished(int result) {
            }
        }, new Handler(Looper.getMainLooper()));
        idle();
        // The path is resolved against the working directory, and FileOutputStream throws if
        // target/ does not exist.
        File png = new File("target/splash.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
