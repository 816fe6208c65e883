package click.minivideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Utility.Glob;
import Utility.Utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/**
 * The creations list (ImageVideoFolder) and the player (Calender_VideoViewActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreationsTest.ScanningMediaScanner.class)
public class CreationsTest {

    /** Plays the system media scanner's part: every file scanned is handed back with its Uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        /**
         * Calls the listener synchronously for each path with Uri.fromFile, so work that waits on
         * a scan finishes within the same call. The mime types are ignored.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    File folder;

    @Before
    public void emptyTheCreationsFolder() {
        TestSupport.useOwnStorage();
        folder = new File(Utils.VideoFolder);
        folder.mkdirs();
        // Removes files left by earlier tests, so counts and names start from zero.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    File video(String name) throws Exception {
        File file = new File(folder, name);
        // An empty file is enough, since the list only shows names ending in .mp4.
        file.createNewFile();
        return file;
    }

    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        return send;
    }

    @Test
    public void theListShowsEachVideoOrSaysThereIsNone() throws Exception {
        ImageVideoFolder empty = Robolectric.buildActivity(ImageVideoFolder.class).setup().get();
        // With no videos, the "no video" text shows and the grid is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoVideo).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.gridView1).getVisibility());

        video("Photo_Video 1.mp4");
        // A non-.mp4 file is present to show that it is left out, so the count stays 1.
        video("notes.txt");
        ImageVideoFolder list = Robolectric.buildActivity(ImageVideoFolder.class).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.gridView1);
        assertEquals(View.GONE, list.findViewById(R.id.txtNoVideo).getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Photo_Video 1.mp4", ((TextView) cell.findViewById(R.id.textslide)).getText().toString());
    }

    @Test
    public void tappingACellOpensThePlayerAndItsShareButtonShares() throws Exception {
        File file = video("Photo_Video 1.mp4");
        ImageVideoFolder list = Robolectric.buildActivity(ImageVideoFolder.class).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.gridView1);
        View cell = grid.getAdapter().getView(0, null, grid);
        // Set to 0 first, so the assertion that it is 1 proves the tap set it.
        Glob.back_Click = 0;

        cell.performClick();
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(Calender_VideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), player.getStringExtra("videourl"));
        assertEquals(1, Glob.back_Click);

        // The ripple takes a real touch and runs its click once the ripple is drawn.
        TestSupport.idle();
        // Uses the laid-out child after idling, not the detached view from getView, because only
        // an attached view runs the ripple.
        View share = grid.getChildAt(0).findViewById(R.id.rplShare);
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at (5, 5), inside the button, form a tap.
        share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        share.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Two seconds of idle lets the ripple finish and fire its click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent send = chosen(shadowOf(list).getNextStartedActivity());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksFirstAndKeepsListAndDiskInStep() throws Exception {
        File first = video("Photo_Video 1.mp4");
        File second = video("Photo_Video 2.mp4");
        ImageVideoFolder list = Robolectric.buildActivity(ImageVideoFolder.class).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.gridView1);
        // The listing order is not assumed, so the test reads which file is shown first and
        // derives the other from it.
        String firstShown = ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.textslide)).getText().toString();
        File shownFile = new File(folder, firstShown);
        File otherFile = shownFile.equals(first) ? second : first;

        // The listener is called directly for position 0, which opens the confirm dialog.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.deleted), shadowOf(ask).getMessage().toString());
        // Cancelling must leave both the file and both cells in place.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(shownFile.exists());
        assertEquals(2, grid.getAdapter().getCount());

        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        // Confirming removes the file and its cell, leaving the other file as the only cell.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(shownFile.exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(otherFile.getName(),
                ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.textslide)).getText().toString());

        // A file already gone: "not exist", and the cell goes too.
        otherFile.delete();
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Deleting a file that is already gone shows "not exist" and still removes the cell,
        // keeping the list in step with the disk.
        assertEquals("not exist", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid.getAdapter().getCount());
    }

    static Calender_VideoViewActivity play(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Calender_VideoViewActivity.class);
        intent.putExtra("videourl", path);
        // setup() runs create, start and resume, so the views are ready for clicks.
        return Robolectric.buildActivity(Calender_VideoViewActivity.class, intent).setup().get();
    }

    @Test
    public void thePlayerShowsLengthPlaysPausesSeeksAndGoesBack() throws Exception {
        String path = video("Photo_Video 1.mp4").getAbsolutePath();
        Calender_VideoViewActivity player = play(path);
        assertEquals("Path : " + path, ((TextView) player.findViewById(R.id.txtPath)).getText().toString());

        VideoView videoView = (VideoView) player.findViewById(R.id.vvScreen);
        ShadowVideoView shadowVideo = shadowOf(videoView);
        // Registers a 65000 ms length with no preparation delay for this path, so the prepared
        // player reports that duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(path);
        mp.prepare();
        // The test fires the prepared listener itself with its own prepared MediaPlayer.
        shadowVideo.getOnPreparedListener().onPrepared(mp);
        SeekBar seekBar = (SeekBar) player.findViewById(R.id.seekVideo);
        // 65000 ms is 65 seconds, which is 1 minute 5 seconds, hence "01:05". The seek bar's
        // maximum is in milliseconds.
        assertEquals("01:05", ((TextView) player.findViewById(R.id.tvSeekRight)).getText().toString());
        assertEquals(65000, seekBar.getMax());
        assertFalse(videoView.isPlaying());

        View playButton = player.findViewById(R.id.ivBtnPreview);
        // Starting playback hides the preview button; tapping the screen area then pauses.
        playButton.performClick();
        assertTrue(videoView.isPlaying());
        assertEquals(View.GONE, playButton.getVisibility());
        player.findViewById(R.id.rlScreenView).performClick();
        assertFalse(videoView.isPlaying());

        // A user change of the seek bar seeks the video. 30000 ms is shown as "00:30".
        player.onProgressChanged(seekBar, 30000, true);
        assertEquals(30000, videoView.getCurrentPosition());
        TextView left = (TextView) player.findViewById(R.id.tvSeekLeft);
        assertEquals("00:30", left.getText().toString());

        // On completion the position label and the seek bar go back to zero.
        shadowVideo.getOnCompletionListener().onCompletion(mp);
        assertEquals("00:00", left.getText().toString());
        assertEquals(0, seekBar.getProgress());

        // Opened from the list (1), back just finishes. After a new video (0), back opens
        // VideoPlay_Activity with CLEAR_TOP.
        Glob.back_Click = 1;
        player.onBackPressed();
        assertTrue(player.isFinishing());
        Glob.back_Click = 0;
        Calender_VideoViewActivity afterNewVideo = play(path);
        afterNewVideo.onBackPressed();
        Intent back = shadowOf(afterNewVideo).getNextStartedActivity();
        assertEquals(VideoPlay_Activity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void thePlayerSharesToAnInstalledAppOrSaysItIsMissing() throws Exception {
        String path = video("Photo_Video 1.mp4").getAbsolutePath();
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        ComponentName share = new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(share, filter);
        Calender_VideoViewActivity player = play(path);

        player.findViewById(R.id.imgFB).performClick();
        Intent send = chosen(shadowOf(player).getNextStartedActivity());
        // The inner SEND is addressed to the resolved activity, carrying the file's Uri as its
        // stream.
        assertEquals(share, send.getComponent());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        player.findViewById(R.id.imgTW).performClick();
        // With no matching package installed, a toast with this exact text is shown and no chooser
        // opens.
        assertEquals("twitter is not installed...", ShadowToast.getTextOfLatestToast());

        player.findViewById(R.id.imgMR).performClick();
        Intent more = chosen(shadowOf(player).getNextStartedActivity());
        // The general share has no component, so the chooser offers every app that accepts it.
        assertEquals(null, more.getComponent());
    }
}
