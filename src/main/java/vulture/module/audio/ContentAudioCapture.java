/*
 * Captures audio that other apps play, through a MediaProjection, as 16 kHz mono 16-bit PCM, and
 * pushes each buffer to NativeDataSourceManager under up to two source keys for the current source
 * id. startCapture builds the AudioRecord and starts a worker thread. Through SwitchRunnable task
 * 3 and runRecordingLoop, that thread runs recordLoop until stopCapture clears the running flag
 * and joins it. The atomic flags are shared between the caller's thread and the worker:
 * recordWorking pairs each start with one stop, while captureRunning and audioDataEnabled steer
 * the loop. The loop also samples frames for silence and reports the first change to a
 * StateListener through a Handler.
 */
package vulture.module.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.log.L;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import compat.CompatUtils;
import vulture.module.call.nativemedia.NativeDataSourceManager;

public class ContentAudioCapture {
    private static final String TAG = "ContentAudioCapture";
    private Context context;
    private AudioRecord audioRecord;
    /**
     * Bytes read per loop pass. At 16 kHz mono 16-bit (32000 bytes per second), 1024 bytes is 512
     * samples, about 32 ms. The recorder's own buffer is this times bufferMultiplier, 2048 bytes.
     */
    private int bufferSize = 1024;
    private int bufferMultiplier = 2;
    /**
     * captureRunning keeps the worker loop alive, while recordWorking refuses a second start and a
     * stop without a start.
     */
    private final AtomicBoolean captureRunning = new AtomicBoolean(false);
    private final AtomicBoolean recordWorking = new AtomicBoolean(false);
    private Thread recordingThread;
    private long frameCount = 0;
    /**
     * A value of -1 means no key is set, and the loop skips a key while it is -1.
     */
    private int defaultSourceKey = -1;
    private int extraSourceKey = -1;
    private boolean extraSourceEnabled = true;
    private volatile String sourceId;
    private StateListener stateListener;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object, which must have one; silenceCallback runs on that thread.
     */
    private final Handler handler = new Handler();
    private final AtomicBoolean silent = new AtomicBoolean(false);
    /**
     * Cleared after the first silence change, so later frames are neither checked nor reported
     * until stopCapture sets it again.
     */
    private final AtomicBoolean detectingSilence = new AtomicBoolean(true);
    private final AtomicBoolean audioDataEnabled = new AtomicBoolean(true);
    /**
     * Reports the value of silent at the moment the delayed post runs, not at the moment it was
     * posted.
     */
    private final Runnable silenceCallback = new Runnable() {
        @Override
        public void run() {
            if (stateListener != null) {
                stateListener.onSilenceChanged(silent.get());
            }
        }
    };
    public interface StateListener {
        void onSilenceChanged(boolean silenced);
    }

    public ContentAudioCapture(Context context) {
        this.context = context;
    }

    private void recordLoop() {
        L.i(TAG, "startContentAudioRecord: Recorder Thread Enter, id: " + recordingThread.getId());
        int byteRead = 0;
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        try {
            // If recording cannot start, the thread exits at once while recordWorking stays true;
            // stopCapture still stops and releases the recorder.
            audioRecord.startRecording();
        } catch (Exception e) {
            L.e(TAG, "startContentAudioRecord: startRecording failed, message is " + e.getMessage());
            return;
        }

        L.i(TAG, "startContentAudioRecord: recoder is started");
        byte[] buffer = new byte[bufferSize];
        while (captureRunning.get()) {
            // Blocks until data arrives and returns the byte count, or a negative error code.
            byteRead = audioRecord.read(buffer, 0, bufferSize);
            // Read errors are retried after a 5 ms pause instead of ending the loop.
            if (byteRead < 0) {
                L.i(TAG, "startCapture: Recording Thread read data error, ret=" + byteRead);
                SystemClock.sleep(5);
                continue;
            }
            if (detectingSilence.get()) {
                checkSilence(buffer);
            }
            if (audioDataEnabled.get()) {
                // Frames read before a source id is set are dropped and not counted.
                if (!TextUtils.isEmpty(sourceId)) {
                    if (defaultSourceKey != -1) {
                        // The timestamp is System.nanoTime() divided by 100, so it counts 100 ns
                        // ticks; the same buffer goes to both keys.
                        NativeDataSourceManager.putAudioData2(sourceId, defaultSourceKey, buffer,
                                bufferSize, audioRecord.getSampleRate(), System.nanoTime() / 100);
                    }
                    if (extraSourceKey != -1 && extraSourceEnabled) {
                        NativeDataSourceManager.putAudioData2(sourceId, extraSourceKey, buffer,
                                bufferSize, audioRecord.getSampleRate(), System.nanoTime() / 100);
                    }
                    // Logs frames 0, 50, ..., 950, then every 200th frame from 1000 on.
                    if (frameCount % 50 == 0 && frameCount < 1000) {
                        L.i(TAG, "putAudioData, frameCount : " + frameCount
                                + ", frame.length : " + byteRead
                                + ", defaultSourceKey : " + defaultSourceKey
                                + ", extraSourceKey : " + extraSourceKey);
                    } else if (frameCount % 200 == 0) {
                        L.i(TAG, "putAudioData, frameCount : " + frameCount
                                + ", frame.length : " + byteRead
                                + ", defaultSourceKey : " + defaultSourceKey
                                + ", extraSourceKey : " + extraSourceKey);
                    }
                    frameCount++;
                }
            }
        };
        try {
            // Stops the recorder as soon as the loop ends; stopCapture calls stop again before
            // release.
            audioRecord.stop();
        } catch (Exception e) {
            L.e(TAG, "stopCapture: stop recoder failed");
        }
        L.i(TAG, "stop content Capture: Recorder Thread Exit");
    }

    @TargetApi(Build.VERSION_CODES.Q)
    public void startCapture(MediaProjection projection) {
        // Only one capture may run; a call made while recordWorking is true returns without
        // effect.
        if (!recordWorking.compareAndSet(false, true)) {
            L.e(TAG, "startContentAudioRecord: mRecordWorking value is not expected");
            return;
        }
        // The playback-capture configuration is built from the projection by CompatUtils helpers,
        // after they are initialised.
        CompatUtils.init();
        AudioPlaybackCaptureConfiguration config =
                CompatUtils.addGameUsage(CompatUtils.addUnknownUsage(
                        CompatUtils.addMediaUsage(
                                CompatUtils.createCaptureConfigBuilder(projection)))).build();

        AudioFormat format = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(16000)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                .build();
        try {
            // Build failures are caught, so recordWorking can be reset below and a later start can
            // retry.
            audioRecord = new AudioRecord.Builder()
                    .setAudioFormat(format)
                    .setBufferSizeInBytes(bufferSize * bufferMultiplier)
                    .setAudioPlaybackCaptureConfig(config)
                    .build();
        } catch (Exception e) {
            L.e(TAG, "startContentAudioRecord: build recorder failed, message is " + e.getMessage());
            audioRecord = null;
        }
        if (audioRecord == null) {
            L.i(TAG, "AudioCapture getAudioRecord failed");
            recordWorking.set(false);
            return;
        }
        L.i(TAG, "startContentAudioRecord: sourceId: " + sourceId
                + ", state: " + audioRecord.getState()
                + ", sampleRate: " + audioRecord.getSampleRate()
                + ", audioSource: " + audioRecord.getAudioSource());

        // Reset before the thread starts, so the logging schedule begins again at frame 0.
        frameCount = 0;
        captureRunning.set(true);
        audioDataEnabled.set(true);
        // Task 3 makes SwitchRunnable call runRecordingLoop with this object.
        recordingThread = new Thread(new SwitchRunnable(3, this), "content Audio Recorder");
        recordingThread.start();
    }

    private void checkSilence(byte[] buffer) {
        boolean silenced = isSilentFrame(buffer);
        // Only a change between silent and non-silent frames is acted on; a run of frames of the
        // same kind does nothing.
        if (silent.get() != silenced) {
            silent.set(silenced);
            if (detectingSilence.get()) {
                // report the silence state once, 5 seconds after the first change
                 handler.removeCallbacks(silenceCallback);
                 handler.postDelayed(silenceCallback, 5000);
                 detectingSilence.set(false);
            }
        }
    }

    public void stopCapture() {
        L.i(TAG, "stopContentAudioRecord enter");
        // Returns without effect unless a capture was started.
        if (!recordWorking.compareAndSet(true, false)) {
            L.e(TAG, "stopContentAudioRecord: mRecordWorking value is not expected");
            return;
        }
        frameCount = 0;
        // Clearing the flag lets the loop finish its current read and exit. The join waits for
        // that, so the recorder is not released while the worker still reads from it.
        captureRunning.set(false);
        audioDataEnabled.set(false);
        if (recordingThread != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                L.e(TAG, "stop content Capture: recordingThread join failed, message is " + e.getMessage());
            } finally {
                recordingThread = null;
            }
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
                audioRecord.release();
            } catch (Exception e) {
                L.e(TAG, "stopContentAudioRecord: release recoder failed, message is " + e.getMessage());
            } finally {
                audioRecord = null;
            }
        }
        // Re-arms silence detection for the next capture and drops any report still pending.
        silent.set(false);
        detectingSilence.set(true);
        handler.removeCallbacks(silenceCallback);
        L.i(TAG, "stopCapture exit");
    }

    /**
     * A frame counts as silent when its first 21 bytes, or all of its bytes if it is shorter, are
     * zero. For example, 21 zero bytes followed by noise is silent, while a nonzero byte at index
     * 3 is not. Null or empty data is not silent.
     */
    private boolean isSilentFrame(byte[] data) {
        boolean isSilent = false;
        if (null != data && data.length > 0) {
            for (int i = 0; i < data.length; i++) {
                isSilent = (0 == data[i] ? true : false);
                if (!isSilent) {
                    break;
                }

                // only the first 21 bytes are checked
                if (i >= 20) {
                    break;
                }
            }
        }
        return isSilent;
    }

    public void setExtraSourceKey(int key) {
        L.i(TAG, "setExtraSourceKey: source key from " + extraSourceKey + " to " + key);
        this.extraSourceKey = key;
    }

    public void setSourceId(String id) {
        L.i(TAG, "setSourceId: source id from " + sourceId + " to " + id);
        this.sourceId = id;
    }

    public void setDefaultSourceKey(int key) {
        L.i(TAG, "setDefaultSessionId: source key from " + defaultSourceKey + " to " + key);
        this.defaultSourceKey = key;
    }

    /**
     * Static entry point, so SwitchRunnable can run the private loop.
     */
    public static void runRecordingLoop(ContentAudioCapture capture) {
        capture.recordLoop();
    }
}
