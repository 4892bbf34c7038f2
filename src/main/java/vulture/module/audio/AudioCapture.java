/*
 * Captures mono 16-bit PCM from the microphone and pushes it, in 20 ms frames, to the native data
 * source manager and to an optional listener. setConfig must run first: it builds the AudioRecord,
 * sizes the read buffer and may attach an echo canceler. startCapture then launches one
 * high-priority thread that reads frames until stopCapture clears the shared isRecording flag,
 * joins that thread and releases the recorder. The source id, the keys and the mute flag set
 * through the setters are read on every frame and decide where each frame goes. Failures to start
 * or to read send an app broadcast instead of throwing.
 */
package vulture.module.audio;

import android.content.Context;
import android.content.Intent;
import android.log.L;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.AsyncTask;
import android.os.Process;
import android.os.SystemClock;
import android.utils.BaseUtils;

import com.valvirex.sdk.otf.AudioDataListener;

import java.util.concurrent.atomic.AtomicBoolean;

import vulture.module.call.nativemedia.NativeDataSourceManager;

public class AudioCapture {
    private Context context;
    /**
     * Volatile because setMute and stopCapture write it on the caller's thread while the recording
     * loop reads it for every frame.
     */
    private volatile boolean micMuted = false;
    /**
     * When this is true and the mic is muted, the default key gets the silent buffer instead of
     * the captured one; setConfig sets it whether or not the echo canceler then starts.
     */
    private boolean usingEmbedAec = false;
    /**
     * Set to false after a failed start or a failed read, and to true after any read that returns
     * data.
     */
    private volatile boolean sendEnabled = true;
    private volatile String sourceId;
    /**
     * Bytes read per frame, fixed by createAudioRecord at 20 ms of mono 16-bit audio; also the
     * size of both loop buffers.
     */
    private int bufferSize;
    /**
     * Passed to the listener; the native pushes read the rate back from the recorder instead.
     */
    private int sampleRate;

    /**
     * Turned on by setExtraSourceKey; the loop feeds the extra key only when this is true and the
     * key is not -1.
     */
    private boolean extraSourceEnabled;

    /**
     * -1 means no key, and the loop skips any source whose key is still -1.
     */
    private int defaultSourceKey = -1;
    private int extraSourceKey = -1;

    /**
     * Counts frames pushed while a source id is accepted; it only drives log throttling.
     */
    private int frameCount;

    private Thread recordingThread;
    private AudioRecord recorder;
    /**
     * Atomic so that startCapture can claim the single recording thread with compareAndSet and
     * stopCapture can end its loop.
     */
    private AtomicBoolean isRecording = new AtomicBoolean(false);
    private AcousticEchoCanceler echoCanceler;

    private AudioDataListener dataListener;

    public AudioCapture(Context context) {
        this.context = context;
    }

    /**
     * Needs a recorder from setConfig; without one it sends the broadcast and returns.
     */
    public void startCapture() {
        if (recorder == null) {
            sendAudioBroadcast();
            L.w("AudioCapture", "AudioCapture.startCapture failed: recorder is null");
            return;
        }

        L.i("AudioCapture", "AudioCapture.startCapture: sourceId: " + sourceId
                + ", state: " + recorder.getState()
                + ", sampleRate: " + recorder.getSampleRate()
                + ", audioSource: " + recorder.getAudioSource());

        // A second call while recording fails this exchange, so at most one thread reads the
        // recorder.
        if (!isRecording.compareAndSet(false, true)) {
            L.w("AudioCapture", "AudioCapture.startCapture: isRecording value is not expected");
            return;
        }

        // The thread is stored in the field before start(), so run() can log its id and
        // stopCapture can join it.
        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                L.i("AudioCapture", "AudioCapture.startCapture: Recorder Thread Enter, id: " + recordingThread.getId());
                // Urgent audio priority keeps the blocking reads from falling behind the recorder
                // between frames.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

                try {
                    // If startRecording throws, the thread ends with isRecording still true, so
                    // further startCapture calls are refused until stopCapture resets the flag.
                    recorder.startRecording();
                } catch (Exception e) {
                    L.w("AudioCapture", "AudioCapture.startCapture: startRecording failed, message is " + e.getMessage());
                    setSendEnabled(false);
                    sendAudioBroadcast();
                    return;
                }

                L.i("AudioCapture", "AudioCapture.startCapture: recoder is started");

                // Both buffers are reused on every frame; dataAEC is never written here, so it
                // stays all zeros and serves as the silent frame when the mic is muted with
                // embedded AEC.
                byte[] data = new byte[bufferSize];
                byte[] dataAEC = new byte[bufferSize];
                L.i("AUDIO_SEND", "mSourceId: " + sourceId + " data.length: " + ((micMuted && usingEmbedAec) ? dataAEC.length : data.length) + " sampleRate: " + bufferSize);
                while (isRecording.get()) {
                    // Blocks until up to bufferSize bytes arrive; ret is the byte count or a
                    // negative error code.
                    int ret = recorder.read(data, 0, bufferSize);
                    onReadResult(ret);

                    // These two error codes skip the frame and wait 5 ms, so the loop does not
                    // spin on a failing recorder.
                    if (ret == AudioRecord.ERROR_INVALID_OPERATION || ret == AudioRecord.ERROR_BAD_VALUE) {
                        L.i("AudioCapture", "AudioCapture.startCapture: Recording Thread read data error, ret=" + ret);
                        SystemClock.sleep(5);
                        continue;
                    }

                    // Pushes and frame counting happen only when BaseUtils.isNotEmpty accepts
                    // sourceId.
                    if (BaseUtils.isNotEmpty(sourceId)) {
                        if (defaultSourceKey != -1) {
                            // The timestamp is System.nanoTime() / 100, so it counts 100 ns ticks
                            // of the monotonic clock; for example 5,000,000,000 ns becomes
                            // 50,000,000.
                            NativeDataSourceManager.putAudioData2(sourceId, defaultSourceKey, (micMuted && usingEmbedAec) ? dataAEC : data, bufferSize, recorder.getSampleRate(), System.nanoTime() / 100);
                        }

                        // The extra key gets frames only while unmuted, so muting silences it by
                        // sending nothing at all rather than zeros.
                        if (extraSourceKey != -1 && extraSourceEnabled) {
                            if (!micMuted) {
                                NativeDataSourceManager.putAudioData2(sourceId, extraSourceKey, (micMuted && usingEmbedAec) ? dataAEC : data, bufferSize, recorder.getSampleRate(), System.nanoTime() / 100);
                            }
                        }


                        // A copy is passed because the next read overwrites data while the pool
                        // task may still be running.
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(new SwitchRunnable(0, data.clone()));

                        // Logs every 50th frame for the first 1000 frames and every 200th after
                        // that, about once a second and then once every 4 s at 20 ms per frame;
                        // for example frame 950 logs, 1050 does not, and 1200 does.
                        if (frameCount % 50 == 0 && frameCount < 1000) {
                            L.i("putAudioData, frameCount : " + frameCount + ", frame.length : " + ret
                                    + ", defaultSourceKey : " + defaultSourceKey
                                    + ", extraSourceKey : " + extraSourceKey
                                    +",mMicMuted: " + micMuted);
                        } else if (frameCount % 200 == 0) {
                            L.i("putAudioData, frameCount : " + frameCount + ", frame.length : " + ret
                                    + ", defaultSourceKey : " + defaultSourceKey
                                    + ", extraSourceKey : " + extraSourceKey
                                    +",mMicMuted: " + micMuted);
                        }

                        frameCount++;

                    }
                    // Listener delivery happens for every frame, even without a source id, on a
                    // pool thread that gets its own copy.
                    final byte[] frame = data.clone();
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(()->{
                        dispatchMicData(frame);
                    });
                }

                try {
                    // Stopping runs on this thread after the loop ends; stopCapture waits for it
                    // through join before it releases the recorder.
                    recorder.stop();
                } catch (Exception e) {
                    L.w("AudioCapture", "AudioCapture.startCapture: stop recoder failed");
                }
                L.i("AudioCapture", "AudioCapture.startCapture: Recorder Thread Exit");
            }

            // dataListener is read on the pool thread at delivery time, so setting or clearing it
            // during capture takes effect from the next frame.
            private void dispatchMicData(byte[] frame) {
                if (dataListener != null) {
                    dataListener.onMicDataReady(frame, bufferSize, 0, sampleRate, 1, 16);
                }
            }

            private void dumpMicData(byte[] frame) {
                AudioDumper.getInstance().writeMicChannel(frame);
            }
        }, "Audio Recorder");

        recordingThread.start();
    }

    /**
     * The order matters: the flag is cleared, the thread is joined so its last read and
     * recorder.stop() finish, and only then is the recorder released and set to null. After this,
     * setConfig must run again before the next startCapture.
     */
    public void stopCapture() {
        L.i("AudioCapture", "AudioCapture.stopCapture enter");

        // The mute state is reset even when there is no recorder.
        micMuted = false;

        if (recorder == null) {
            L.w("AudioCapture", "AudioCapture.stopCapture failed: recorder is null");
            return;
        }

        isRecording.set(false);

        if (recordingThread != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                L.w("AudioCapture", "AudioCapture.stopCapture: recordingThread join failed, message is " + e.getMessage());
            } finally {
                recordingThread = null;
            }
        }

        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception e) {
                L.w("AudioCapture", "AudioCapture.startCapture: release recoder failed, message is " + e.getMessage());
            } finally {
                recorder = null;
            }
        }

        try {
            releaseEchoCanceler();
        } catch (Exception e) {
            L.i("AudioCapture", "release AEC fail: " + e.getMessage());
        }

        L.i("AudioCapture", "AudioCapture.stopCapture exit");
    }

    /**
     * Only a positive byte count counts as success; zero or a negative code turns sending off and
     * sends the broadcast on each such read.
     */
    private boolean onReadResult(int ret) {
        boolean readSuccess = ret > 0;
        setSendEnabled(readSuccess);
        if (!readSuccess) {
            sendAudioBroadcast();
        }
        return readSuccess;
    }

    public void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
    }

    private void sendAudioBroadcast() {
        // The intent carries only its action and no extras.
        context.sendBroadcast(new Intent("com.dragoon.android.broadcast.audio"));
    }

    /**
     * Setting a key also enables the extra source; a key of -1 still keeps it off, because the
     * loop checks the key as well.
     */
    public void setExtraSourceKey(int key) {
        L.i("setExtraSourceKey: source key from " + extraSourceKey + " to " + key);
        extraSourceKey = key;
        extraSourceEnabled = true;
    }

    /**
     * True from a successful setConfig until stopCapture.
     */
    public boolean isInitialized() {
        return recorder != null;
    }

    /**
     * 设置麦克风的mute状态

     */
    public void setMute(boolean mute) {
        // Takes effect on the next frame. While muted, the default key gets the zero buffer only
        // if embedded AEC is configured and the captured audio otherwise, and the extra key gets
        // nothing.
        L.i("AudioCapture", "AudioCapture.setMute from " + micMuted + " to " + mute);
        micMuted = mute;
    }

    /**
     * 初始化aec
     */
    private boolean initEchoCanceler(int audioSession) {
        // Returns false for a negative session id, a device without the effect, or a failed
        // create; otherwise it enables the effect and returns the state the effect reports.
        if (audioSession < 0) {
            L.w("AudioCapture", "AudioCapture.initAEC: bad audioSession " + audioSession );
            return false;
        }

        if (!AcousticEchoCanceler.isAvailable()) {
            L.w("AudioCapture", "AudioCapture.initAEC: AcousticEchoCanceler.isAvailable() false" );
            return false;
        }

        try {
            echoCanceler = AcousticEchoCanceler.create(audioSession);
            if (echoCanceler == null) {
                L.w("AudioCapture", "AudioCapture.initAEC: canceler create fail" );
                return false;
            }
        } catch (Exception e) {
            L.w("AudioCapture", "AudioCapture.initAEC: create aec exception, " + e.getMessage() );
            return false;
        }


        echoCanceler.setEnabled(true);
        L.i("AudioCapture", "AudioCapture.initAEC: canceler Enabled = " + echoCanceler.getEnabled());

        return echoCanceler.getEnabled();
    }

    /**
     * 释放aec
     */
    private boolean releaseEchoCanceler() {
        // Returns false when no canceler exists, so a second call does nothing.
        if (echoCanceler == null) {
            return false;
        }

        L.i("AudioCapture", "AudioCapture.releaseAEC");
        echoCanceler.setEnabled(false);
        echoCanceler.release();
        echoCanceler = null;

        return true;
    }

    /**
     * 设置配置信息
     * 创建audiorecord
     */
    public void setConfig(int audioSource, int sampleRate, boolean usingEmbedAEC) {
        // The flags are stored before the recorder is created, so they hold even when creation
        // fails; the result of initEchoCanceler is ignored and capture goes on without it.
        this.usingEmbedAec = usingEmbedAEC;
        this.sampleRate = sampleRate;
        L.i("AudioCapture", "AudioCapture setConfig: audioSource=" + audioSource + ", sampleRate=" + sampleRate + ", usingEmbedAEC=" + usingEmbedAEC);

        // createAudioRecord
        recorder = createAudioRecord(audioSource, sampleRate);
        if (recorder == null) {
            L.i("AudioCapture", "AudioCapture getAudioRecord failed");
            return;
        }

        // AEC is attached only when it was requested, using the new recorder's audio session id.
        if (!this.usingEmbedAec) {
            return;
        }

        // enable AEC
        try {
            initEchoCanceler(recorder.getAudioSessionId());
        } catch (Exception e) {
            L.i("AudioCapture", "init AEC fail: " + e.getMessage());
            return;
        }
    }

    /**
     * 创建audiorecord
     *
     * @param audioSource audiorecord的配置信息
     * @param sampleRate  audiorecord的配置信息
     */
    private AudioRecord createAudioRecord(int audioSource, int sampleRate) {
        try {
            int channelConfig = AudioFormat.CHANNEL_IN_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            // minSize is the smallest buffer the platform accepts for these settings;
            // ERROR_BAD_VALUE means it rejects the rate or the format.
            int minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            if (minSize == AudioRecord.ERROR_BAD_VALUE) {
                L.w("AudioCapture", "AudioRecord.getAudioRecord: getMinBufferSize failed, audioSource=" + audioSource + ", sampleRate = " + sampleRate);
                return null;
            }

            // 20 毫秒单声道 16 位数据的字节数，即每次读取的帧大小
            int sampledBytes = sampleRate * 2 /* 16 bit */ * 20 /* 20 ms */ / 1000;
            // For 16000 Hz this is 16000 * 2 * 20 / 1000 = 640 bytes per read.
            bufferSize = sampledBytes;
            // The recorder's buffer holds one frame plus the minimum, or twice the minimum; with
            // 640-byte frames a minimum of 1280 gives 2560, and a minimum of 320 gives 960.
            int recordBufferSize = (sampledBytes > minSize ? sampledBytes + minSize : 2 * minSize);

            // This writes the recorder field directly as well as returning it; on failure the
            // field is reset to null, so setConfig sees null either way.
            recorder = new AudioRecord(audioSource,
                    sampleRate, channelConfig, audioFormat, recordBufferSize);
            // A rejected source or rate can leave the recorder uninitialized without throwing, so
            // only this state check catches it.
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                L.i("AudioCapture", "AudioCapture.getAudioRecord successful, sampleRate = " + sampleRate + ", audioSource = " + audioSource + ", bufferSize = " + recordBufferSize);
                return recorder;
            } else {
                L.w("AudioCapture", "AudioRecord.getAudioRecord: try audioSource (" + audioSource + "),  sampleRate (" + sampleRate + ") failed. current state: " + recorder.getState());
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {
            L.w("AudioCapture", "AudioCapture.getAudioRecord failed, sampleRate = " + sampleRate + ", audioSource = " + audioSource + ", error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Volatile and read by the recording loop on each frame, so a new id reroutes frames without a
     * restart.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setDefaultSourceKey(int key) {
        L.i("setDefaultSessionId: source key from " + defaultSourceKey + " to " + key);
        // A key of -1 stops the pushes to the default key.
        defaultSourceKey = key;
    }

    public void setDataListener(AudioDataListener listener) {
        // Read on pool threads at each delivery; a null listener turns delivery off.
        this.dataListener = listener;
    }
}
