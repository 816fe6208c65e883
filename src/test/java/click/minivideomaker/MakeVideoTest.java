/*
 * Drives the path from picked images to a finished video one screen at a time under Robolectric
 * with native graphics. The screens hand data on through static fields such as
 * Utils.Select_Image_Uri, Utils.THEMEPOSITION, Glob.total_time, VideoPlay_Activity.musicPath and
 * VideoRecordActivity.outputFile, so each test seeds those fields directly instead of running the
 * earlier screens. reset() runs MainApplication.reset() and repoints storage before every test.
 * field() reaches the private views and handlers of VideoRecordActivity by reflection. The crop
 * test runs the machine's ffmpeg and ffprobe, which must be on the PATH.
 */
package click.minivideomaker;

import static click.minivideomaker.TestSupport.idle;
import static click.minivideomaker.TestSupport.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Utility.Glob;
import Utility.Utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageItem;
import unnamed.ImagePicker;
import unnamed.ImagePickerActivity;
import unnamed.ScreenRecorder;

/**
 * The path from picked images to a finished video: pick, arrange, choose, record, crop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeVideoTest {
    /**
     * The application's files directory, where tests write their images and recordings. It is set
     * again before each test.
     */
    File dir;

    /**
     * useOwnStorage recomputes Utils.VideoFolder under this test's external storage; the crop test
     * later checks the output's parent against that folder.
     */
    @Before
    public void reset() {
        MainApplication.reset();
        TestSupport.useOwnStorage();
        dir = RuntimeEnvironment.getApplication().getFilesDir();
    }

    /** Records what the picker hands back. */
    static class Picked implements ImagePicker.Callback {
        /**
         * Stays null unless onImagesPicked is called, which the empty-answer case asserts.
         */
        ArrayList<ImageItem> images;
        /**
         * Set only by onCancel. A cancelled pick and an OK answer that carries nothing both end
         * here.
         */
        boolean cancelled;

        public void onImagesPicked(ArrayList<ImageItem> imageItems) {
            images = imageItems;
        }

        public void onCancel() {
            cancelled = true;
        }
    }

    /** Starts a pick with the given limit and answers it with resultCode and data. */
    static Picked pick(int limit, int resultCode, Intent data) {
        // The builder needs a live host activity. It only starts ImagePickerActivity, so the test
        // builds the picker itself from the intent the host recorded.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Picked picked = new Picked();
        new ImagePicker.Builder(host, picked, R.style.AppTheme2).setMode(ImagePicker.Mode.MULTIPLE_IMAGES)
                .setLimit(limit).showCamera().start();
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The picker at once asks for a result through a request whose EXTRA_INTENT is a
        // multi-select GET_CONTENT for images and whose first initial intent is the camera. The
        // assertions below pin that shape.
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent get = request.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        assertTrue(get.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent camera = (Intent) request.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Feeds the given answer back as if the chooser had returned it. The picker must finish
        // itself whatever the answer is.
        shadowOf(picker).receiveResult(request, resultCode, data);
        assertTrue(picker.isFinishing());
        return picked;
    }

    @Test
    public void pickerGivesReadablePathsUpToTheLimitOrCancels() throws Exception {
        File file = image(dir, "one.png", 8);
        // A content URI has no file path, so the resolver is primed with fixed bytes for the
        // picker to copy.
        Uri content = Uri.parse("content://media/external/images/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(content, new ByteArrayInputStream("picture".getBytes("UTF-8")));
        Intent data = new Intent();
        // Three items against a limit of 2, so the third, three.png, must be dropped.
        data.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        data.getClipData().addItem(new ClipData.Item(content));
        data.getClipData().addItem(new ClipData.Item(Uri.fromFile(image(dir, "three.png", 8))));

        Picked picked = pick(2, Activity.RESULT_OK, data);
        assertEquals(2, picked.images.size());
        assertEquals(file.getAbsolutePath(), picked.images.get(0).path);
        // The content item is copied into the cache directory, and the copy must hold exactly the
        // bytes the resolver served.
        File copy = new File(picked.images.get(1).path);
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), copy.getParentFile());
        assertEquals("picture", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));

        // A camera answer carries the photo as a Bitmap under the "data" extra with no URI, so the
        // picker has to write it to a non-empty file.
        Intent photo = new Intent();
        photo.putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Picked taken = pick(50, Activity.RESULT_OK, photo);
        assertEquals(1, taken.images.size());
        assertTrue(new File(taken.images.get(0).path).length() > 0);

        // A cancelled result must reach onCancel, and so must an OK result with neither clip data
        // nor a photo; onImagesPicked is never called for either.
        assertTrue(pick(50, Activity.RESULT_CANCELED, null).cancelled);
        Picked empty = pick(50, Activity.RESULT_OK, new Intent());
        assertTrue(empty.cancelled);
        assertNull(empty.images);
    }

    @Test
    public void arrangeSwapsTwoTappedImagesAndNextOpensTheSettings() throws Exception {
        // Arrange_Activity reads the picked paths from this static list, so seeding it takes the
        // place of a pick.
        Utils.Select_Image_Uri.addAll(Arrays.asList("/a.png", "/b.png", "/c.png"));
        Arrange_Activity arrange = Robolectric.buildActivity(Arrange_Activity.class).setup().get();
        GridView grid = (GridView) arrange.findViewById(R.id.arrangeGrid);
        assertEquals(3, grid.getAdapter().getCount());
        // Cells are numbered from 1, so position 2 shows "3".
        View third = grid.getAdapter().getView(2, null, grid);
        assertEquals("3", ((TextView) third.findViewById(R.id.arrangeNumber)).getText().toString());

        // Tapping position 0 and then position 2 swaps those entries in the shared list itself, so
        // a, b, c becomes c, b, a.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("/c.png", "/b.png", "/a.png"), Utils.Select_Image_Uri);

        arrange.findViewById(R.id.btnNext).performClick();
        assertEquals(VideoPlay_Activity.class.getName(),
                shadowOf(arrange).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createStoresTheChoicesAndStartsTheRecording() throws Exception {
        // The spinner ends with 2 entries. Position 0 means no music (musicPath null, as the end
        // of the test checks) and position 1 is song.mp3; notes.txt is left out.
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        File song = new File(music, "song.mp3");
        song.createNewFile();
        new File(music, "notes.txt").createNewFile();
        Utils.Select_Image_Uri.addAll(Arrays.asList("/a.png", "/b.png", "/c.png", "/d.png"));
        // Set to 1 so the test can see Create put it back to 0.
        Glob.back_Click = 1;

        VideoPlay_Activity play = Robolectric.buildActivity(VideoPlay_Activity.class).setup().get();
        Spinner musicSpinner = (Spinner) play.findViewById(R.id.spinnerMusic);
        assertEquals(2, musicSpinner.getCount());
        // Before any choice is made, the duration spinner shows "3".
        assertEquals("3", ((Spinner) play.findViewById(R.id.spinnerDuration)).getSelectedItem());
        ((Spinner) play.findViewById(R.id.spinnerFrame)).setSelection(1);
        ((Spinner) play.findViewById(R.id.spinnerGif)).setSelection(2);
        ((Spinner) play.findViewById(R.id.spinnerTransition)).setSelection(14);
        ((Spinner) play.findViewById(R.id.spinnerDuration)).setSelection(3);
        musicSpinner.setSelection(1);
        // Create copies every spinner choice into static fields and then starts
        // VideoRecordActivity.
        play.findViewById(R.id.btnCreate).performClick();

        assertEquals(1, Utils.THEMEPOSITION);
        assertEquals(2, Utils.GIFPOSITION);
        assertEquals(14, VideoPlay_Activity.transitionIndex);
        // Duration position 3 is stored as the string "5".
        assertEquals("5", VideoPlay_Activity.slideDurationSeconds);
        assertEquals(song.getAbsolutePath(), VideoPlay_Activity.musicPath);
        // Total time is the image count times the slide length: 4 images x 5 s = 20.
        assertEquals(20, Glob.total_time);
        assertEquals(0, Glob.back_Click);
        assertEquals(VideoRecordActivity.class.getName(),
                shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        // Choosing position 0 and creating again must clear the earlier music path.
        musicSpinner.setSelection(0);
        play.findViewById(R.id.btnCreate).performClick();
        assertNull(VideoPlay_Activity.musicPath);
    }

    /**
     * getDeclaredField does not search superclasses, so the name must be declared on the object's
     * own class.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Gives the pixel width of the bitmap behind a BitmapDrawable, subclasses included, or -1 for
     * any other drawable or none. The slideshow test uses it to tell its 10, 20 and 30 px slides
     * apart.
     */
    static int shownWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    @Test
    public void recordingShowsTheOverlayAndTheSlideshowRunsToTheEnd() throws Exception {
        // Slides are 10, 20 and 30 px square, so each can be recognised by its width.
        for (int i = 1; i <= 3; i++) {
            Utils.Select_Image_Uri.add(image(dir, "slide" + i + ".png", 10 * i).getAbsolutePath());
        }
        // These choices are normally made by VideoPlay_Activity's Create button.
        Utils.THEMEPOSITION = 2;
        Utils.GIFPOSITION = 1;
        VideoPlay_Activity.transitionIndex = 1;
        VideoPlay_Activity.slideDurationSeconds = "5";

        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        // onCreate asks for a result, the capture consent, with request code 1.
        assertEquals(1, shadowOf(record).getNextStartedActivityForResult().requestCode);
        ImageView slide = (ImageView) field(record, "slideImage");
        ImageView frame = (ImageView) field(record, "frameImage");
        ImageView gif = (ImageView) field(record, "gifImage");
        View overlay = (View) field(record, "rootLayout");
        assertNotNull(slide.getDrawable());
        // Theme position 2 puts R.drawable.frame2 in the frame view.
        assertEquals(R.drawable.frame2, shadowOf(frame.getDrawable()).getCreatedFromResId());
        // The GIF overlay loads asynchronously, so the test waits up to 100 passes for it.
        for (int i = 0; i < 100 && gif.getDrawable() == null; i++) {
            idle();
        }
        assertNotNull(gif.getDrawable());
        // The overlay is attached to the window as soon as the activity starts.
        assertTrue(overlay.isAttachedToWindow());

        // Screen capture needs the consent screen's MediaProjection; a recorder that is not
        // started stands in for the one onActivityResult makes.
        Field recorder = VideoRecordActivity.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        recorder.set(record, new ScreenRecorder(360, 640, 6000000, 1, null, new File(dir, "r.mp4").getPath()));
        // Cleared so that the next started activity checked at the end is the one launched when
        // the slideshow ends.
        shadowOf(record).clearNextStartedActivities();

        record.startSlideshow();
        // The zoom of transition 1 starts at once, from 0.45 of the size.
        assertEquals(0.45f, slide.getScaleX(), 0.01f);
        // Holds each slide width in the order it appeared, with repeats collapsed.
        ArrayList<Integer> shown = new ArrayList<Integer>();
        // Steps the main looper 100 ms at a time, up to 300 steps (30 s). The loop ends early once
        // the overlay is detached, which marks the end of the show; 3 slides at 5 s need about 15
        // s.
        for (int step = 0; step < 300 && overlay.isAttachedToWindow(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time for background image decoding to finish between looper steps.
            Thread.sleep(10);
            int width = shownWidth(slide);
            // Picasso's drawables only: the first slide was shown by onCreate too.
            if (slide.getDrawable() != null && slide.getDrawable().getClass() != BitmapDrawable.class
                    && (shown.isEmpty() || shown.get(shown.size() - 1) != width)) {
                shown.add(width);
            }
        }
        // Each slide appeared exactly once, in the order picked.
        assertEquals(Arrays.asList(10, 20, 30), shown);
        // The zoom ends at full size.
        assertEquals(1f, slide.getScaleX(), 0.01f);
        assertFalse(overlay.isAttachedToWindow());
        assertEquals(VideoCropActivity.class.getName(),
                shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentAnswersAndLeavingNeverStrandTheOverlay() throws Exception {
        Utils.Select_Image_Uri.add(image(dir, "slide.png", 10).getAbsolutePath());
        // The controller is kept so that destroy() can be driven later.
        ActivityController<VideoRecordActivity> declined = Robolectric.buildActivity(VideoRecordActivity.class).setup();
        View overlay = (View) field(declined.get(), "rootLayout");
        // Answers the consent request with a refusal, which must finish the activity.
        shadowOf(declined.get()).receiveResult(shadowOf(declined.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(declined.get().isFinishing());
        // After destroy, the overlay must have been removed from the window.
        declined.destroy();
        idle();
        assertFalse(overlay.isAttachedToWindow());

        // Consent given, but storage where no folder can be made: a plain file stands in its place.
        File storage = Environment.getExternalStorageDirectory();
        // Replaces the storage directory with a plain file, so no folder can be created under it.
        storage.delete();
        assertTrue(storage.createNewFile());
        // Cleared so the assertion below sees only the value set by this consent.
        VideoRecordActivity.outputFile = null;
        ActivityController<VideoRecordActivity> left = Robolectric.buildActivity(VideoRecordActivity.class).setup();
        overlay = (View) field(left.get(), "rootLayout");
        Intent consent = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(left.get()).receiveResult(shadowOf(left.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, consent);
        idle();
        // With external storage unusable, the recording file falls back into the files directory.
        assertEquals(dir, VideoRecordActivity.outputFile.getParentFile());

        // Left while the slideshow runs: the overlay goes, and no slide tick or re-layout follows.
        left.destroy();
        idle();
        assertFalse(overlay.isAttachedToWindow());
        // No message with what 0 may stay queued on the activity's slideHandler.
        assertFalse(((Handler) field(left.get(), "slideHandler")).hasMessages(0));
        // Runs 30 s of looper time, so any callback still posted against the destroyed activity
        // would run now and fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    @Test
    public void everyTransitionRunsAndEndsWithTheSlideInPlace() throws Exception {
        Utils.Select_Image_Uri.add(image(dir, "slide.png", 10).getAbsolutePath());
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        ImageView slide = (ImageView) field(record, "slideImage");
        // Effects 0 through 13 each get 2.1 s of looper time to finish.
        for (int effect = 0; effect <= 13; effect++) {
            record.playTransition(effect);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            // Every effect must end fully opaque with no horizontal offset.
            assertEquals("effect " + effect, 1f, slide.getAlpha(), 0.01f);
            assertEquals("effect " + effect, 0f, slide.getTranslationX(), 0.01f);
            // Effect 8 ends after one full turn (rotation 360), and effect 9 ends mirrored with
            // scaleX at -1.
            if (effect == 8) {
                // One turn, from res/anim/rotation.xml.
                assertEquals(360f, slide.getRotation(), 0.01f);
            } else if (effect == 9) {
                assertEquals(-1f, slide.getScaleX(), 0.01f);
            }
        }
    }

    /** Runs a command of the machine's and gives what it printed. */
    static String run(String... command) throws Exception {
        // Stderr is merged into stdout so that one reader drains everything. Reading to the end
        // before waitFor keeps the child from blocking on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder out = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line).append('\n');
        }
        // A non-zero exit fails the test, with the command's output as the message.
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString();
    }

    /** Starts VideoCropActivity and waits for FFmpeg's handler to finish it. */
    static VideoCropActivity crop() throws Exception {
        // Polls up to 1500 passes, which is 75 s of looper time plus about 30 s of sleeps, for the
        // activity to finish itself once FFmpeg reports back.
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class).setup().get();
        for (int i = 0; i < 1500 && !crop.isFinishing(); i++) {
            idle();
        }
        assertTrue(crop.isFinishing());
        return crop;
    }

    @Test
    public void cropCutsTheRecordingToTheChosenLengthWithOrWithoutMusic() throws Exception {
        File recording = new File(dir, "recording.mp4");
        File tone = new File(dir, "tone.m4a");
        // A 4 s, 360x640, 30 fps test pattern from lavfi plays the recording.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=360x640:rate=30:duration=4",
                "-pix_fmt", "yuv420p", recording.getPath());
        // A 5 s 440 Hz tone serves as the music.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", tone.getPath());
        VideoRecordActivity.outputFile = recording;
        // A target length of 2 s, shorter than the 4 s recording, so the crop has to cut.
        Glob.total_time = 2;

        // Runs once without music and once with the tone.
        for (String musicPath : new String[]{null, tone.getPath()}) {
            VideoPlay_Activity.musicPath = musicPath;
            // Set to 1 so the test can see the crop put it back to 0.
            Glob.back_Click = 1;
            VideoCropActivity crop = crop();
            Intent player = shadowOf(crop).getNextStartedActivity();
            assertEquals(Calender_VideoViewActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(0, Glob.back_Click);
            File video = new File(player.getStringExtra("videourl"));
            // The finished video goes into the creations folder set up by useOwnStorage.
            assertEquals(new File(Utils.VideoFolder), video.getParentFile());
            assertTrue(video.getName().startsWith("Photo_Video "));
            String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
                    "-of", "default=noprint_wrappers=1", video.getPath());
            // The output must be 360 wide and 480 high, cropped from the 640-high recording.
            assertTrue(probe, probe.contains("width=360\nheight=480"));
            // Pulls the format duration out of ffprobe's output. The 0.5 s tolerance allows for
            // frame and packet boundaries.
            double seconds = Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
            assertEquals(2.0, seconds, 0.5);
            // An audio stream is present exactly when music was chosen.
            assertEquals(probe, musicPath != null, probe.contains("codec_type=audio"));
            video.delete();
        }

        // A recording path with no file behind it must end in the failure toast.
        VideoRecordActivity.outputFile = new File(dir, "missing.mp4");
        crop();
        assertEquals("The video could not be made", ShadowToast.getTextOfLatestToast());

        // Another command still running: the crop is reported as failed, not left waiting.
        final boolean[] otherDone = {false};
        // Starts a 3 s command paced in real time by -re, so it is still running when the crop
        // begins.
        FFmpeg.getInstance(RuntimeEnvironment.getApplication()).execute(new String[]{"-v", "error", "-re", "-f", "lavfi",
                "-i", "anullsrc", "-t", "3", "-f", "null", "-"}, new ExecuteBinaryResponseHandler() {
            public void onFinish() {
                otherDone[0] = true;
            }
        });
        // Reset so the toast below can only come from this second failed crop.
        ShadowToast.reset();
        crop();
        assertEquals("The video could not be made", ShadowToast.getTextOfLatestToast());
        // Waits for the other command to end, so it does not carry into later tests.
        while (!otherDone[0]) {
            idle();
        }
    }
}
