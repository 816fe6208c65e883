/*
 * Collects the options for the next video and, on Create, stores them in static fields of Utils,
 * Glob and this class, then starts VideoRecordActivity. The fields keep their values after this
 * screen closes; MainApplication.reset puts them back to their defaults. On open, the duration
 * spinner is preset from the current slideDurationSeconds. The music spinner lists the audio files
 * found directly in the public Music folder, after a first "no music" row. The frame, GIF and
 * transition choices are stored as spinner positions, which index frameResIds, gifResIds and the
 * transition numbering.
 */
package click.minivideomaker;

import Utility.Glob;
import Utility.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Choices for the next video: frame, GIF, transition, seconds per slide and music. Create starts
 * the recording in VideoRecordActivity.
 */
public class VideoPlay_Activity extends Activity {
    /**
     * Kept as text because the duration spinner is matched against the strings of
     * R.array.slide_seconds.
     */
    static final String DEFAULT_SLIDE_SECONDS = "3";
    /**
     * Compared with the lower-cased file name, so "SONG.MP3" matches too. No ending is a suffix of
     * another, so each file matches at most once.
     */
    static final String[] AUDIO_ENDINGS = {".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac"};

    /**
     * Drawables by position; position 0 stands for none.
     */
    public static ArrayList<Integer> frameResIds = new ArrayList<Integer>(Arrays.asList(R.drawable.trans, R.drawable.frame1, R.drawable.frame2));
    public static ArrayList<Integer> gifResIds = new ArrayList<Integer>(Arrays.asList(R.drawable.trans, R.drawable.gif1, R.drawable.gif2));
    /**
     * 0 to 13 pick one of VideoRecordActivity's effects, 14 a random one for each slide.
     */
    public static int transitionIndex = 0;
    /**
     * Whole seconds as text.
     */
    public static String slideDurationSeconds = DEFAULT_SLIDE_SECONDS;
    /**
     * File path of the music, or null for none.
     */
    public static String musicPath = null;

    Spinner frameSpinner, gifSpinner, transitionSpinner, durationSpinner, musicSpinner;
    ArrayList<String> musicFiles = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);

        frameSpinner = (Spinner) findViewById(R.id.spinnerFrame);
        gifSpinner = (Spinner) findViewById(R.id.spinnerGif);
        transitionSpinner = (Spinner) findViewById(R.id.spinnerTransition);
        durationSpinner = (Spinner) findViewById(R.id.spinnerDuration);
        musicSpinner = (Spinner) findViewById(R.id.spinnerMusic);

        String[] durations = getResources().getStringArray(R.array.slide_seconds);
        // Preselects the earlier choice by matching its text against the array entries.
        durationSpinner.setSelection(Arrays.asList(durations).indexOf(slideDurationSeconds));

        ArrayList<String> musicNames = new ArrayList<String>();
        // Row 0 is the "no music" entry, so the spinner position of a file is its index in
        // musicFiles plus one. Both lists are appended together to keep that offset.
        musicNames.add(getString(R.string.no_music));
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        if (files != null) {
            for (File file : files) {
                for (String ending : AUDIO_ENDINGS) {
                    // Only plain files directly in the folder are listed; subfolders are not
                    // searched.
                    if (file.isFile() && file.getName().toLowerCase().endsWith(ending)) {
                        musicFiles.add(file.getAbsolutePath());
                        musicNames.add(file.getName());
                    }
                }
            }
        }
        musicSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, musicNames));

        findViewById(R.id.btnCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.THEMEPOSITION = frameSpinner.getSelectedItemPosition();
                Utils.GIFPOSITION = gifSpinner.getSelectedItemPosition();
                transitionIndex = transitionSpinner.getSelectedItemPosition();
                slideDurationSeconds = durationSpinner.getSelectedItem().toString();
                int music = musicSpinner.getSelectedItemPosition();
                // Undoes the offset of the "no music" row. Position 0 gives null; position 2 gives
                // musicFiles.get(1), the second file found.
                musicPath = music == 0 ? null : musicFiles.get(music - 1);

                // Recording length is images times seconds per slide. For example, 5 images at "3"
                // give 15. The spinner text is parsed, so its entries must be whole numbers.
                Glob.total_time = Utils.Select_Image_Uri.size() * Integer.parseInt(slideDurationSeconds);
                // Marks that the player will open after a new video, not from the creations list.
                Glob.back_Click = 0;
                startActivity(new Intent(VideoPlay_Activity.this, VideoRecordActivity.class));
            }
        });
    }
}
