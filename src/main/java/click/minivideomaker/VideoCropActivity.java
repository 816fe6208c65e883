/*
 * Records nothing itself: it takes the clip already recorded elsewhere, crops it with FFmpeg and
 * writes a new mp4 under the app's video folder. onCreate loads the FFmpeg binary and starts
 * CropTask. The task's onPreExecute builds the output path and shows a progress dialog, with an ad
 * only when a network is up. Half a second after onPostExecute, the FFmpeg command runs, with the
 * chosen music track as a second input if there is one. The outputPath and processDialog fields
 * carry state from onPreExecute to that command and its FFmpegExecuteHandler.
 */
package click.minivideomaker;

import Utility.Glob;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.Date;

import unnamed.FFmpegExecuteHandler;
import unnamed.OutputPaths;

public class VideoCropActivity extends AppCompatActivity {

    /**
     * Assigned only when the dialog is shown while online, so it can stay null.
     */
    private NativeExpressAdView adView;
    private Dialog processDialog;
    private FFmpeg ffmpeg;
    /**
     * Set in onPreExecute before any command reads it.
     */
    private String outputPath;

    /**
     * Returns false when there is no active network at all, since getActiveNetworkInfo then gives
     * null; a network that is still connecting counts as online.
     */
    public boolean isOnline() {

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ffmpeg = FFmpeg.getInstance(VideoCropActivity.this);
        try {
            // An unsupported device is only logged here, and the command is still attempted later.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler());
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
// Started with no arguments, because doInBackground never reads its parameters.
new CropTask().execute();

    }

    @Override
    protected void onDestroy() {



        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }






    class CropTask extends AsyncTask<String, String, Void> {

        @Override
        protected void onPreExecute() {
            processDialog = new Dialog(VideoCropActivity.this,R.style.AppTheme);
            processDialog.setContentView(R.layout.dialog_process);
            processDialog.setCancelable(false);
            TextView processText=(TextView) processDialog.findViewById(R.id.Process);
            // The name carries the time and then the date to the second, so runs in different
            // seconds get distinct files.
            String currentDateTimeString = DateFormat.format("hh_mm_ss_dd_MM_yyyy",
                    new Date()).toString();

// folder

            File folder = new File(OutputPaths.rootPath + OutputPaths.appFolder + "/"+OutputPaths.videoFolder+"/");


             // Creates any missing parent folders; if the folder already exists, the result is
             // simply false and is ignored.
             folder.mkdirs();
// files

            outputPath= OutputPaths.rootPath + OutputPaths.appFolder + "/"+OutputPaths.videoFolder+"/" + "Photo_Video" + " " + currentDateTimeString + "." + "mp4";
            // Shows where the file will go, the folder and not the full file name.
            processText.setText("" + folder.getAbsolutePath());
            LinearLayout adLayout=(LinearLayout) processDialog.findViewById(R.id.adviewer);
           // The ad row is shown and loaded only when online; otherwise it is removed from the
           // layout so it takes no space.
           if(isOnline()) {
               adLayout.setVisibility(View.VISIBLE);
               adView = (NativeExpressAdView) processDialog.findViewById(R.id.adView1);
               AdRequest adRequest = new AdRequest.Builder()
                       .build();
               adView.loadAd(adRequest);
           }else
           {

               adLayout.setVisibility(View.GONE);

            }
            processDialog.show();


        }


        @Override
        protected Void doInBackground(String... strings) {


            // Returns at once, so onPostExecute follows straight after onPreExecute.
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {


            // Built in onPostExecute on the main thread, so the delayed run also happens on the
            // main thread.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {

                @Override

                public void run() {
                    try {

                        // A null or empty music path picks the video-only command.
                        if (TextUtils.isEmpty(VideoPlay_Activity.musicPath)) {



                            // The crop filter keeps a 360 by 480 area whose top-left corner is at
                            // x 90, y 80, and -t keeps Glob.total_time seconds from the start.
                            ffmpeg.execute(new String[]{"-y", "-ss", "0", "-t", "" + Glob.total_time, "-i", VideoRecordActivity.outputFile.toString(), "-filter:v", "crop=360:480:90:80", "-shortest", "-preset", "ultrafast", "-crf", "18", outputPath},
                                    new FFmpegExecuteHandler(VideoCropActivity.this, processDialog, outputPath));

                        } else {

                            // Music is the second input, and -shortest ends the output when the
                            // shorter input ends.
                            ffmpeg.execute(new String[]{"-y", "-ss", "0", "-t", "" + Glob.total_time, "-i", VideoRecordActivity.outputFile.toString(), "-i", VideoPlay_Activity.musicPath, "-filter:v", "crop=360:480:90:80", "-shortest", "-preset", "ultrafast", "-crf", "18", outputPath},
                                    new FFmpegExecuteHandler(VideoCropActivity.this, processDialog, outputPath));

                        }
                    } catch (FFmpegCommandAlreadyRunningException e) {
                        e.printStackTrace();
                        // Reported like a failed run, so the dialog goes and the activity finishes.
                        FFmpegExecuteHandler failed = new FFmpegExecuteHandler(VideoCropActivity.this, processDialog, outputPath);
                        failed.onFailure(e.getMessage());
                        failed.onFinish();
                    }
                }
            }, 500);
        }
    }

}
