/*
 * Plays a slideshow of the chosen images in a full-screen overlay window while the screen is
 * recorded to an MP4 file, then opens VideoCropActivity. onCreate builds the overlay from
 * R.layout.activity_videorecord and fills in the first image, the GIF layer and the frame from
 * static settings in Utils and VideoPlay_Activity. It then asks for screen-capture consent and
 * attaches the overlay through WindowManager; the activity never sets a content view of its own.
 * Once consent arrives, onActivityResult starts ScreenRecorder, runs startSlideshow and sends the
 * task to the back, which leaves the WindowManager overlay on screen. startSlideshow reschedules
 * itself through SlideHandler once per slide duration, and after the last image it posts
 * finishRecording, which stops the recorder and removes the overlay.
 */
package click.minivideomaker;

import Utility.Glob;
import Utility.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Random;

import ru.egslava.blurredview.BlurredImageView;

import unnamed.ScreenRecorder;
import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class VideoRecordActivity extends Activity implements View.OnClickListener {

    /**
     * Root of the overlay window. Every view lookup goes through it because the views live in the
     * overlay, not in the activity window. It is added in onCreate and removed in finishRecording,
     * or in onDestroy if still attached.
     */
    private LinearLayout rootLayout;
    /**
     * Stays null until onActivityResult receives a projection; onDestroy uses it to tell whether a
     * recording still needs stopping.
     */
    private ScreenRecorder recorder;
    private WindowManager windowManager;
    private MediaProjectionManager projectionManager;

    private RelativeLayout imageMainLayout;
    private ImageView slideImage, gifImage, frameImage;
    BlurredImageView blurImage;

    /**
     * Last parameters handed to the overlay. createWindowParams and updateLayoutParams write it,
     * and hideRunnable applies it again later.
     */
    WindowManager.LayoutParams layoutParams;

    /**
     * Static, so the path of the latest recording, "<currentTimeMillis>.mp4" set in
     * onActivityResult, can be read without an instance of this activity.
     */
    public static File outputFile;

    /**
     * Both are derived from the image list at the end of onCreate; for example, 5 images give
     * imageCount 5 and lastIndex 4. startSlideshow reads the list size directly instead.
     */
    int lastIndex;
    private int imageCount;
    private int frameDelaySeconds = 22;
    /**
     * Carries only hideRunnable. It is kept apart from slideHandler so that removing the callbacks
     * of one leaves the other's pending work alone.
     */
    private Handler handler = new Handler();
    /**
     * Index of the image the next tick will show. It rises by one per shown image, and once it
     * equals the list size the following tick ends the show instead.
     */
    private int slideIndex = 0;  // start slide number

    /**
     * Both bounds are inclusive, since nextInt gets max - min + 1: randomInRange(0, 13) calls
     * nextInt(14) and returns 0 to 13. If max is below min the bound is 0 or negative and nextInt
     * throws IllegalArgumentException.
     */
    public static int randomInRange(final int min, final int max) {
        int random = new Random().nextInt((max - min) + 1) + min;

        return random;
    }

    /**
     * Created during construction of the activity on the main thread, so its messages are handled
     * on that thread, where startSlideshow can touch views.
     */
    SlideHandler slideHandler = new SlideHandler();

    // Builds the full-screen overlay parameters for the slideshow window
    @SuppressLint("NewApi")
    private WindowManager.LayoutParams createWindowParams(boolean hasInputFocus) {
        // Starts as a MATCH_PARENT translucent window that shows over the lock screen. The type
        // given here is replaced on the next line, and the steps below add flags by OR-ing into
        // these.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        // The window is added with this TYPE_PHONE type, not the TYPE_SYSTEM_ERROR passed to the
        // constructor.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

        int flags;

        // From KitKat on, the overlay hides the navigation bar in sticky immersive mode and is
        // laid out over the whole display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            layoutParams.systemUiVisibility = flags;
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is the longer side of the real display size, so a 1080 x 1920 screen gets
            // 1920 whether it is held upright or sideways.
            layoutParams.height = point.y > point.x ? point.y : point.x;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        // From Ice Cream Sandwich to Jelly Bean MR2 the status bar is hidden instead; the extra
        // stable and fullscreen layout flags only exist from Jelly Bean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            flags = View.STATUS_BAR_HIDDEN;
            layoutParams.systemUiVisibility = flags;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                layoutParams.systemUiVisibility |= flags;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This else branch runs whenever the range test above fails: below Ice Cream Sandwich
            // from Honeycomb on, and also from KitKat on, where the flag is already set.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }

        // These settings apply on every API level: top-centred gravity, hidden soft keyboard, a
        // screen kept on for the whole recording, fixed orientation and toast-style window
        // animations.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;

        return layoutParams;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides system bars on the activity's own window; the overlay gets its own flags in
        // createWindowParams.
        applyFullscreen();
        
        // Obtained from the application context; the same manager later adds, updates and removes
        // rootLayout.
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);

        // The layout is inflated into a bare LinearLayout instead of passed to setContentView, so
        // that the whole tree can be added to WindowManager as one overlay.
        rootLayout = new LinearLayout(getBaseContext());
        View.inflate(this, R.layout.activity_videorecord, rootLayout);

        imageMainLayout = (RelativeLayout) rootLayout.findViewById(R.id.ImageMain);

        slideImage = (ImageView) rootLayout.findViewById(R.id.slideImage);
        blurImage = (BlurredImageView) rootLayout.findViewById(R.id.blurImage);

        gifImage = (ImageView) rootLayout.findViewById(R.id.imgGIF);
        frameImage = (ImageView) rootLayout.findViewById(R.id.imgFrame);

        // A fixed blurred background drawable sits behind the slides.
        blurImage.setImageResource(R.drawable.blur);
        blurImage.setRadius(0.8f);


        // Shows the first image before recording starts. The image list must not be empty, or
        // get(0) throws. This line parses the entry as a Uri, while startSlideshow loads the same
        // strings as file paths.
        slideImage.setImageURI(Uri.parse(Utils.Select_Image_Uri.get(0)));

        // GIF position 0 loads R.drawable.trans; any other position loads that entry of
        // VideoPlay_Activity.gifResIds through a Glide drawable target, which lets an animated
        // image play.
        if (Utils.GIFPOSITION == 0) {
            GlideDrawableImageViewTarget gifTarget = new GlideDrawableImageViewTarget(gifImage);
            Glide.with(getApplicationContext()).load(R.drawable.trans).into(gifTarget);
        } else {
            GlideDrawableImageViewTarget gifTarget = new GlideDrawableImageViewTarget(gifImage);
            Glide.with(getApplicationContext()).load(VideoPlay_Activity.gifResIds.get(Utils.GIFPOSITION)).into(gifTarget);
        }

        // Same rule for the frame: position 0 uses R.drawable.trans, and any other position picks
        // that entry of VideoPlay_Activity.frameResIds.
        if (Utils.THEMEPOSITION == 0) {
            frameImage.setImageResource(R.drawable.trans);
        } else {
            frameImage.setImageResource(VideoPlay_Activity.frameResIds.get(Utils.THEMEPOSITION));
        }


        // The consent screen is only requested here. Its answer arrives later in onActivityResult,
        // which is where recording and the slideshow actually start.
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startScreenCapture();

        // Attaching the overlay after launching the consent request lets the request go out first,
        // while the slideshow views are already prepared on screen.
        windowManager.addView(rootLayout, createWindowParams(true));

        // Removing before posting keeps at most one pending hideRunnable; it fires 30000 ms later
        // unless finishRecording or onDestroy cancels it first.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 30000);

        // Counted after the overlay is attached, from the same list startSlideshow walks.
        imageCount = Utils.Select_Image_Uri.size();
        lastIndex = imageCount - 1;
    }

    // Re-applies the current layout parameters to the overlay
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (windowManager != null) {
                updateLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Stores the parameters even when the view or manager is missing, so a later call can still
     * apply them; the window is updated only when both are present.
     */
    public void updateLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        if (rootLayout != null && windowManager != null) {
            windowManager.updateViewLayout(rootLayout, this.layoutParams);
        }
    }

    /**
     * Listener that does nothing on any event; the slide transitions attach it without needing
     * callbacks.
     */
    class EmptyAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Drives the slideshow clock: each message with what 0 makes handleMessage call
     * startSlideshow, which schedules the next message.
     */
    class SlideHandler extends Handler {

        /**
         * Clearing earlier messages with what 0 first keeps only one tick pending, so calling this
         * twice does not double the slide rate.
         */
        public void scheduleNext(long milis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), milis);
        }

        @Override
        public void handleMessage(Message msg) {
            startSlideshow();
        }
    }

    /**
     * Called once from onActivityResult and then by each SlideHandler tick. Each call shows the
     * image at slideIndex with a 2000 ms transition, and once every image has been shown it posts
     * finishRecording. With a 3-second duration and 4 images, images 0 to 3 appear at 0, 3, 6 and
     * 9 s.
     */
    public void startSlideshow() {
        // The next tick is scheduled before anything else, even on the final call.
        // slideDurationSeconds must parse as a long, or parseLong throws NumberFormatException and
        // no tick is scheduled.
        slideHandler.scheduleNext(Long.parseLong(VideoPlay_Activity.slideDurationSeconds) * 1000L);

        if (slideIndex < Utils.Select_Image_Uri.size()) {

            // Picasso loads the image into slideImage asynchronously, so the transition below may
            // begin before the new bitmap is drawn.
            Picasso.with(getApplicationContext()).load(new File(Utils.Select_Image_Uri.get(slideIndex))).into(slideImage);

            // Each transitionIndex value 0 to 13 plays one fixed effect, 14 picks one of those at
            // random, and any other value falls through to the bounce zoom in the final else.
            if (VideoPlay_Activity.transitionIndex == 0) {
                AnimatorSet animator = new AnimatorSet();
                // Alpha goes from 1 to 1, so the image simply holds for 2000 ms with no visible
                // effect.
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 1.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 1) {

                AnimatorSet animator = new AnimatorSet();
                // Fades in from alpha 0 while growing from 45% to full size on both axes.
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 2) {

                AnimatorSet animator = new AnimatorSet();
                // Five keyframes spread over 2000 ms blink the image twice, spending 500 ms
                // between each pair of values.
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 0.0f, 1.0f, 0.0f, 1.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 3) {

                AnimatorSet animator = new AnimatorSet();
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 4) {

                AnimatorSet animator = new AnimatorSet();
                // Slides in from the left by a quarter of the view's current width, so a 720 px
                // wide image starts 180 px to the left. Before layout, getWidth is 0 and only the
                // fade remains.
                int width = slideImage.getWidth() / 4;
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{-width, 0.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);
                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 5) {

                AnimatorSet animator = new AnimatorSet();
                // Same as transition 4, but the image enters from the right.
                int width = slideImage.getWidth() / 4;
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{width, 0.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);
                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 6) {

                AnimatorSet animator = new AnimatorSet();
                // Distance from the view's left edge to the parent's right edge; with a parent 720
                // px wide and the image at left 0, the image starts a full 720 px to the left.
                int width = ((ViewGroup) slideImage.getParent()).getWidth() - slideImage.getLeft();

                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{-width, 0.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);
                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 7) {

                AnimatorSet animator = new AnimatorSet();
                // Same distance as transition 6, but the image enters from the right.
                int width = ((ViewGroup) slideImage.getParent()).getWidth() - slideImage.getLeft();

                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{width, 0.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);
                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 8) {
                // The animator comes from R.anim.rotation and is cast to AnimatorSet, so that
                // resource must have a set at its root. The setDuration call below overrides the
                // durations of its children with 2000 ms.
                AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.anim.rotation);

                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                animator.setTarget(slideImage);
                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 9) {

                // Mirrors the image horizontally, with scaleX going from 1 to -1. Each animator
                // gets its own 2000 ms because the set itself has no duration. scaleX stays at -1
                // afterwards, until a later transition that animates scaleX back to 1, such as 1,
                // 10, 12 or the default.
                ObjectAnimator flipAnim = ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{1.0f, -1.0f});
                ObjectAnimator flipBackAnim = ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{1.0f, 1.0f});

                flipAnim.setDuration(2000L);
                flipBackAnim.setDuration(2000L);

                AnimatorSet flipSet = new AnimatorSet();
                flipSet.play(flipAnim).with(flipBackAnim);
                flipSet.start();

            } else if (VideoPlay_Activity.transitionIndex == 10) {

                AnimatorSet animator = new AnimatorSet();
                // Scales the width alone from 45% to full while animating alpha.
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 11) {
                AnimatorSet animator = new AnimatorSet();
                // Vertical counterpart of transition 10: only the height scales up from 45%.
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 12) {
                AnimatorSet animator = new AnimatorSet();
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

                // Same zoom-in as transition 1, but the bounce interpolator makes the end of the
                // growth overshoot and settle in steps.
                animator.setInterpolator(new BounceInterpolator());
                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();
            } else if (VideoPlay_Activity.transitionIndex == 13) {

                AnimatorSet animator = new AnimatorSet();

                // Shakes the image sideways by 25, 15 and then 6 pixels; the ten values give nine
                // equal time slices of the 2000 ms, and the last value returns the image to its
                // place.
                animator.play(ObjectAnimator.ofFloat(slideImage, "translationX",
                        new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}));

                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();

            } else if (VideoPlay_Activity.transitionIndex == 14) {
                // A fresh random choice is made for each slide, so consecutive images can get
                // different effects; 14 itself is never drawn, so there is no recursion.
                int randomIndex = randomInRange(0, 13);
                playTransition(randomIndex);

            } else {

                // Any unlisted index, including a negative one, gets the bounce zoom that
                // transition 12 uses.
                AnimatorSet animator = new AnimatorSet();
                animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{0.45f, 1.0f}))
                        .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));
                animator.setInterpolator(new BounceInterpolator());
                animator.addListener(new EmptyAnimationListener());
                animator.setTarget(slideImage);

                animator.setDuration(2000L);
                animator.start();
            }
            // Advanced only after an image is shown, so the else branch is reached on the tick
            // after the last image.
            slideIndex++;
        } else {
            // Finish runs 1000 ms before the tick already scheduled at the top of this call, and
            // finishRecording clears slideHandler, so that tick never fires. With a 3-second
            // duration and 4 images, this post happens at 12 s and finishRecording runs at 14 s.
            // An exception at any step of finishRecording skips the steps after it and is only
            // printed.
            slideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        finishRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, (Long.parseLong(VideoPlay_Activity.slideDurationSeconds) * 1000L) - 1000L);
        }
    }

    /**
     * Random-transition path of startSlideshow. Numbers 0 to 13 map to the same effects as
     * transitionIndex 0 to 13, and any other value plays nothing.
     */
    public void playTransition(int trpos) {
        if (trpos == 0) {
            AnimatorSet animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 1.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 1) {

            AnimatorSet animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{0.45f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{0.45f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 2) {

            AnimatorSet animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 0.0f, 1.0f, 0.0f, 1.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 3) {

            AnimatorSet animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 4) {

            AnimatorSet animator = new AnimatorSet();
            int width = slideImage.getWidth() / 4;
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{-width, 0.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);
            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 5) {

            AnimatorSet animator = new AnimatorSet();
            int width = slideImage.getWidth() / 4;
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{width, 0.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);
            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 6) {

            AnimatorSet animator = new AnimatorSet();
            int width = ((ViewGroup) slideImage.getParent()).getWidth() - slideImage.getLeft();

            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{-width, 0.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);
            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 7) {

            AnimatorSet animator = new AnimatorSet();
            int width = ((ViewGroup) slideImage.getParent()).getWidth() - slideImage.getLeft();

            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "translationX", new float[]{width, 0.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);
            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 8) {
            AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.anim.rotation);

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animator.setTarget(slideImage);
            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 9) {

            AnimatorSet animator = new AnimatorSet();
            // Unlike transitionIndex 9, this version runs as a single set with an
            // accelerate-decelerate curve, but it leaves scaleX at -1 in the same way.
            animator.play(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{1.0f, -1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{1.0f, 1.0f}));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 10) {

            AnimatorSet animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{0.45f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 11) {
            AnimatorSet animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{0.45f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        } else if (trpos == 12) {
            AnimatorSet animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "scaleY", new float[]{0.45f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "scaleX", new float[]{0.45f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(slideImage, "alpha", new float[]{0.0f, 1.0f}));

            animator.setInterpolator(new BounceInterpolator());
            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();
        } else if (trpos == 13) {

            AnimatorSet animator = new AnimatorSet();

            animator.play(ObjectAnimator.ofFloat(slideImage, "translationX",
                    new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}));

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new EmptyAnimationListener());
            animator.setTarget(slideImage);

            animator.setDuration(2000L);
            animator.start();

        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // resultCode and data come from the screen-capture consent screen. If the user declines,
        // no projection is returned, and the activity finishes, taking the overlay with it, before
        // recording or the slideshow start.
        MediaProjection mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        // Logs under the "@@" tag before finishing.
        if (mediaProjection == null) {
            Log.e("@@", "media projection is null");
            finish();
            return;
        }
        // Recordings go to a folder named Glob.app_name at the root of external storage. mkdirs
        // returns false when the folder already exists, so only exists() shows whether it can be
        // used.
        File sdCard = Environment.getExternalStorageDirectory();
        File videoDir = new File(sdCard, Glob.app_name);
        videoDir.mkdirs();
        // If the directory still does not exist here, the recording goes to the app's own files.
        if (videoDir.exists()) {
            // Naming the file with the current time in milliseconds keeps every recording under a
            // new name.
            outputFile = new File(videoDir, System.currentTimeMillis() + ".mp4");
        } else {
            videoDir.mkdirs();
            outputFile = new File(getFilesDir(), System.currentTimeMillis() + ".mp4");
        }

        // video size
        final int width = 360;
        final int height = 640;
        // The output is fixed at 360 x 640 regardless of the real display size; the other numeric
        // arguments go to ScreenRecorder unchanged.
        recorder = new ScreenRecorder(width, height, 6000000, 1, mediaProjection, outputFile.getAbsolutePath());
        recorder.start();

        // The first slide is shown only after the recorder has been started.
        startSlideshow();

        // Moving the task back hides the activity's own window. The overlay is owned by
        // WindowManager, so it stays on top and is what gets recorded.
        moveTaskToBack(true);
    }

    /**
     * Launches the consent screen with request code 1 when no recorder exists, as in onCreate;
     * when a recorder exists it only drops the reference and asks for nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startScreenCapture() {
        if (recorder != null) {

            recorder = null;

        } else {
            Intent captureIntent = projectionManager.createScreenCaptureIntent();
            startActivityForResult(captureIntent, 0x1);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a recorder that is still running, the pending slide ticks and the overlay if the
        // activity is destroyed before the slideshow finishes.
        handler.removeCallbacks(hideRunnable);
        slideHandler.removeCallbacksAndMessages(null);
        // The overlay may already have been removed by finishRecording, and removing a view that
        // is no longer attached makes removeView throw, hence the check.
        if (rootLayout.isAttachedToWindow()) {
            windowManager.removeView(rootLayout);
        }
        if (recorder != null) {
            recorder.stopRecording();
            recorder = null;
        }
    }

    /**
     * Order matters: the pending re-layout is cancelled and the recording stopped before the
     * overlay leaves the screen, and slide ticks are cleared so that startSlideshow cannot run
     * against a removed view. VideoCropActivity is started while the overlay is still attached.
     */
    void finishRecording() {
        handler.removeCallbacks(hideRunnable);
        recorder.stopRecording();
        slideHandler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, VideoCropActivity.class));
        windowManager.removeView(rootLayout);
    }

    /**
     * Up to and including Honeycomb the activity window is left as it is. Between Honeycomb and
     * KitKat, exclusive, the status bar is hidden; from KitKat on, navigation is hidden and the
     * bars are dimmed.
     */
    public void applyFullscreen() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();

            v.setSystemUiVisibility(View.STATUS_BAR_HIDDEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }
}
