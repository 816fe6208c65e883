package unnamed;

import Utility.Glob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import click.minivideomaker.Calender_VideoViewActivity;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

/**
 * Reports one FFmpeg run of VideoCropActivity: the player opens on the new video, or a toast says
 * it could not be made. Either way the progress dialog goes and the activity finishes.
 */
public class FFmpegExecuteHandler extends ExecuteBinaryResponseHandler {
    private Activity activity;
    private Dialog dialog;
    private String outputPath;

    public FFmpegExecuteHandler(Activity activity, Dialog dialog, String outputPath) {
        this.activity = activity;
        this.dialog = dialog;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess(String output) {
        Glob.back_Click = 0;
        Intent intent = new Intent(activity, Calender_VideoViewActivity.class);
        intent.putExtra("videourl", outputPath);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(String output) {
        Toast.makeText(activity, "The video could not be made", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        activity.finish();
    }
}
