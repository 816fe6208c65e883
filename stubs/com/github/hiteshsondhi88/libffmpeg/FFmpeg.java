// Stand-in for the libffmpeg Android library, whose AAR runs an Android-only ffmpeg binary through
// a JNI library that cannot run here. This one runs the machine's own ffmpeg (found on PATH) with
// the same arguments, off the main thread, and reports through the handler on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One shared instance runs one ffmpeg command at a time: execute sets the running flag, and a
 * worker thread gathers the process output line by line, clears the flag and then posts onSuccess
 * for exit code 0, or onFailure when the exit code is non-zero or the process could not start.
 * onFinish is posted after either one.
 */
public class FFmpeg {
    private static FFmpeg instance;

    private String binary;
    private volatile boolean running = false;

    /**
     * The context is ignored in this stub, whereas the library uses it to find and prepare its
     * bundled binary.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** Finds ffmpeg on PATH; throws FFmpegNotSupportedException when there is none to run. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        String path = System.getenv("PATH");
        for (String dir : (path == null ? "" : path).split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.isFile() && file.canExecute()) {
                binary = file.getAbsolutePath();
                handler.onSuccess();
                handler.onFinish();
                return;
            }
        }
        throw new FFmpegNotSupportedException("ffmpeg cannot be run here");
    }

    /** Runs ffmpeg with args; only one command runs at a time. */
    public void execute(final String[] args, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        synchronized (this) {
            if (running) {
                throw new FFmpegCommandAlreadyRunningException("an ffmpeg command is already running");
            }
            running = true;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                int exitCode = -1;
                try {
                    List<String> command = new ArrayList<String>();
                    command.add(binary == null ? "ffmpeg" : binary);
                    command.addAll(Arrays.asList(args));
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        final String progress = line;
                        output.append(line).append('\n');
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(progress);
                            }
                        });
                    }
                    exitCode = process.waitFor();
                } catch (Exception e) {
                    output.append(e).append('\n');
                }
                final boolean success = exitCode == 0;
                running = false;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }
}
