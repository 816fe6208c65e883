/*
 * Starts a pick of images and delivers the result through a callback. The Builder collects the
 * options and start() puts them into an Intent for ImagePickerActivity. The callback cannot travel
 * in an Intent, so start() stores it in the static pendingCallback, which the activity takes and
 * clears when the result arrives. Only one pick can be pending at a time: a second start() before
 * the first finishes replaces the first callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Lets the user pick images through the system's own picker (and, if asked, the camera) and hands
 * them back as readable file paths.
 */
public class ImagePicker {

    public enum Mode {
        MULTIPLE_IMAGES
    }

    public interface Callback {
        void onImagesPicked(ArrayList<ImageItem> imageItems);

        void onCancel();
    }

    /**
     * The callback of the pick in progress; ImagePickerActivity reports to it.
     */
    static Callback pendingCallback;

    public static class Builder {
        private Activity activity;
        private Callback callback;
        private int theme;
        private Mode mode = Mode.MULTIPLE_IMAGES;
        /**
         * The default of Integer.MAX_VALUE means no practical cap on how many images come back.
         */
        private int limit = Integer.MAX_VALUE;
        private boolean camera = false;

        public Builder(Activity activity, Callback callback, int theme) {
            this.activity = activity;
            this.callback = callback;
            this.theme = theme;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder showCamera() {
            this.camera = true;
            return this;
        }

        public void start() {
            // Set before the activity starts, so the callback is already in place when the result
            // comes back.
            pendingCallback = callback;
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(ImagePickerActivity.EXTRA_THEME, theme);
            // Sent as a boolean. With the only mode there is, this is always true.
            intent.putExtra(ImagePickerActivity.EXTRA_MULTIPLE, mode == Mode.MULTIPLE_IMAGES);
            intent.putExtra(ImagePickerActivity.EXTRA_LIMIT, limit);
            intent.putExtra(ImagePickerActivity.EXTRA_CAMERA, camera);
            activity.startActivity(intent);
        }
    }
}
