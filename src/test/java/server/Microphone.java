package server;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The device's microphone under Robolectric, set up before each test: a read returns once its
 * frame's time has passed (16-bit mono at the recorder's rate), as a microphone delivers audio in
 * real time, with silence; a test may set its own source.
 */
public final class Microphone implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / (2L * record.getSampleRate()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }
}
