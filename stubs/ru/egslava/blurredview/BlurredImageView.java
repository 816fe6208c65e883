// Stand-in for the BlurredView library's BlurredImageView (not served by the registries here): an
// ImageView that blurs the image it shows by drawing it from a scaled-down copy.
package ru.egslava.blurredview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BlurredImageView extends ImageView {
    private static final int SIZE = 256;

    public BlurredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blurs the shown image: radius 0 leaves it sharp, radius 1 scales it down by up to 32 times
     * before it is scaled back up to the view.
     */
    public void setRadius(float radius) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : SIZE;
        float factor = 1f + 31f * Math.max(0f, Math.min(1f, radius));
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        Bitmap small = Bitmap.createScaledBitmap(full, Math.max(1, (int) (width / factor)),
                Math.max(1, (int) (height / factor)), true);
        setImageDrawable(new BitmapDrawable(getResources(), small));
    }
}
