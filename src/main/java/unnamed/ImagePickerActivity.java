/*
 * Runs the system image picker, optionally with the camera offered as well. It turns each returned
 * image into a local file path and reports them to the callback left in
 * ImagePicker.pendingCallback. Content Uris and camera thumbnails are copied into the app's cache
 * folder, while file Uris are used as they are. The flow is onCreate, which launches the picker;
 * then onActivityResult, which reads the result, reports and finishes; with readResult and pathOf
 * doing the conversion.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picker's own screen, with no layout: it asks the system for images, turns each into a file
 * path, reports to ImagePicker's callback and finishes.
 */
public class ImagePickerActivity extends Activity {
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_MULTIPLE = "multiple";
    static final String EXTRA_LIMIT = "limit";
    static final String EXTRA_CAMERA = "camera";
    static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the window is built with it. A
        // missing extra gives 0.
        setTheme(getIntent().getIntExtra(EXTRA_THEME, 0));
        super.onCreate(savedInstanceState);
        // On recreation the picker started by the first instance is still open, and its result
        // still arrives in onActivityResult. Launching it again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection defaults to true when the extra is absent.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, true));
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // The chooser lists the pickers and adds image capture as an extra initial choice.
            Intent chooser = Intent.createChooser(pick, null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            pick = chooser;
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is taken and cleared before anything else, so it is called at most once and
        // no stale callback is left for the next pick.
        ImagePicker.Callback callback = ImagePicker.pendingCallback;
        ImagePicker.pendingCallback = null;
        ArrayList<ImageItem> images = new ArrayList<ImageItem>();
        if (resultCode == RESULT_OK && data != null) {
            images = readResult(data, getIntent().getIntExtra(EXTRA_LIMIT, Integer.MAX_VALUE));
        }
        if (callback != null) {
            // A cancelled pick, a failed read and a result with no usable image are all reported
            // the same way, through onCancel.
            if (images.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onImagesPicked(images);
            }
        }
        finish();
    }

    /**
     * The images of a picker or camera result, at most limit of them.
     */
    ArrayList<ImageItem> readResult(Intent data, int limit) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        // Multiple selection returns ClipData; a single pick returns only getData.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> images = new ArrayList<ImageItem>();
        try {
            // The camera thumbnail is used only when the result carries no Uri.
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The camera hands back a thumbnail, which is saved into the cache folder.
                File file = newCacheFile();
                OutputStream out = new FileOutputStream(file);
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                out.close();
                images.add(imageAt(file.getAbsolutePath()));
            }
            // The limit also counts a thumbnail already added. For example, limit 3 with 5 Uris
            // keeps the first 3.
            for (int i = 0; i < uris.size() && images.size() < limit; i++) {
                images.add(imageAt(pathOf(uris.get(i))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return images;
    }

    /**
     * A file Uri gives its path; anything else is copied into the cache folder.
     */
    String pathOf(Uri uri) throws Exception {
        // A file Uri already names a readable path, so nothing is copied.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile();
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read returns -1 at end of stream.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
        return file.getAbsolutePath();
    }

    File newCacheFile() throws Exception {
        // createTempFile gives each copy a unique name in the cache folder, with a .jpg ending
        // whatever the real format is.
        return File.createTempFile("picked_", ".jpg", getCacheDir());
    }

    static ImageItem imageAt(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }
}
