// Stand-in for libffmpeg's handler of loadBinary (see FFmpeg.java): callbacks to override.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onSuccess() {
    }

    public void onFinish() {
    }
}
