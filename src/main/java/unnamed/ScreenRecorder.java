/*
 * Runs on its own thread. run() sets up the encoder, the muxer and a virtual display that draws
 * into the encoder's input surface, then loops moving encoded frames into the file until
 * stopRecording sets quit. It releases everything in finally, whether it stopped normally or
 * failed. A caller starts the thread with start() and ends it with stopRecording(). As a Thread,
 * an instance can be started only once, and the projection is stopped at the end.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Records the screen into an H.264 MP4 file: a virtual display of the projection draws into the
 * input surface of a MediaCodec encoder, and a MediaMuxer writes the encoded frames.
 */
public class ScreenRecorder extends Thread {
    private static final String MIME_TYPE = "video/avc";
    private static final int FRAME_RATE = 30;
    private static final int IFRAME_INTERVAL = 1;
    /**
     * In microseconds, so each dequeue waits at most 10 ms. The loop therefore checks quit at
     * least that often even when no frames arrive.
     */
    private static final int TIMEOUT_US = 10000;

    private int width;
    private int height;
    private int bitrate;
    private int dpi;
    private MediaProjection projection;
    private String path;

    private MediaCodec encoder;
    private Surface surface;
    private MediaMuxer muxer;
    private VirtualDisplay virtualDisplay;
    private boolean muxerStarted = false;
    private int videoTrackIndex = -1;
    /**
     * Volatile so that a write from the caller's thread is seen by the recording loop.
     */
    private volatile boolean quit = false;
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public ScreenRecorder(int width, int height, int bitrate, int dpi, MediaProjection projection, String path) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.dpi = dpi;
        this.projection = projection;
        this.path = path;
    }

    /**
     * Ends the recording loop; the thread then releases everything it holds.
     */
    public final void stopRecording() {
        quit = true;
    }

    @Override
    public void run() {
        try {
            prepareEncoder();
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Android 14 captures only for a projection that has a callback.
            projection.registerCallback(new MediaProjection.Callback() {}, new Handler(Looper.getMainLooper()));
            // The display renders straight into the encoder's input surface, so prepareEncoder
            // must run first to create that surface.
            virtualDisplay = projection.createVirtualDisplay("ScreenRecorder-display", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);
            recordVirtualDisplay();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release();
        }
    }

    private void prepareEncoder() throws Exception {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        // Tells the encoder its input comes from a Surface, not from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // Requests a key frame every 1 second of video.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        MediaCodec codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        surface = codec.createInputSurface();
        codec.start();
        // Kept only once started, so release never stops an encoder that did not start.
        encoder = codec;
    }

    private void recordVirtualDisplay() {
        while (!quit) {
            int index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            // The muxer can only be started once the track is added with the encoder's real output
            // format, which this event carries. Other negative codes, such as a timeout with no
            // output, are ignored.
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                videoTrackIndex = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                // Buffers that arrive before the muxer has started are dropped, not written.
                if (muxerStarted) {
                    encodeToVideoTrack(index);
                }
                // Every dequeued buffer is handed back, written or not; otherwise the encoder
                // would run out of output buffers.
                encoder.releaseOutputBuffer(index, false);
            }
        }
    }

    private void encodeToVideoTrack(int index) {
        ByteBuffer encodedData = encoder.getOutputBuffer(index);
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // The codec config went into the track's format when the muxer was started.
            bufferInfo.size = 0;
        }
        if (bufferInfo.size > 0 && encodedData != null) {
            // Restricts the buffer to the valid encoded bytes before writing.
            encodedData.position(bufferInfo.offset);
            encodedData.limit(bufferInfo.offset + bufferInfo.size);
            muxer.writeSampleData(videoTrackIndex, encodedData, bufferInfo);
        }
    }

    /**
     * Each part is released only if it was created, so a failure partway through setup still
     * cleans up what exists.
     */
    private void release() {
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        if (projection != null) {
            projection.stop();
        }
        if (muxer != null) {
            // stop is called only on a started muxer; a muxer that never got a track is only
            // released.
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
        }
    }
}
