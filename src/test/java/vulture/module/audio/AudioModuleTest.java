/*
 * Drives AudioModule through Robolectric's AudioRecord shadow fed by a fake mic, and reads its
 * output in two places. One is the listener set on the module, which fills micFrames; the other is
 * NativeDataSourceManager.audioFrames, keyed "sourceId/sourceKey". The tests cover a stream
 * request across a call's start and end, a call joined through InCall with its on-screen mic
 * level, and shared content audio from a MediaProjection. Capture runs on another thread, so
 * results are awaited or polled with timeouts.
 */
package vulture.module.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.media.audiopolicy.AudioPolicy;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import com.jalrovik.uisdk.XyCallActivity;

import server.InCall;
import server.MeetingServer;
import server.ServerRule;
import vulture.module.call.nativemedia.NativeDataSourceManager;

@RunWith(RobolectricTestRunner.class)
public class AudioModuleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Bounded, so when the test falls behind the listener, offer drops frames instead of blocking
     * the capture thread.
     */
    private final BlockingQueue<int[]> micFrames = new ArrayBlockingQueue<>(1000);

    /** The settings as the SDK's config gives them: source 7 (voice call), 16 kHz, audio dump on. */
    private final AudioSettings settings = new AudioSettings() {
        public String getSourceName() { return null; }
        public int getBufferSize() { return 48000; }
        public int getDefaultSourceKey() { return 7; }
        public int getExtraSourceKey() { return 16000; }
        public boolean isRunning() { return true; }
        public void setMuted(boolean mute) { }
        public boolean isWiredHeadsetOn() { return false; }
        public void setSourceName(String name) { }
    };

    /**
     * An interrupt becomes an AssertionError, so a wait that is cut short fails the test instead
     * of going on.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A mic that hears one value, a 20 ms frame a read. */
    private static ShadowAudioRecord.AudioRecordSource mic(byte value) {
        return new ShadowAudioRecord.AudioRecordSource() {
            // Every read is filled completely with the one value and takes 20 ms, pacing capture
            // like a live mic.
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, value);
                sleep(20);
                return size;
            }
        };
    }

    @After
    public void clear() {
        // The source is static on the shadow, so it is cleared after each test to keep one mic
        // from feeding the next.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void requestedStreamGetsTwentyMillisecondMonoFramesUntilTheCallEnds() throws Exception {
        ShadowAudioRecord.setSource(mic((byte) 5));
        AudioModule module = new AudioModule(context, settings);
        module.setAudioDataListener((data, size, offset, rate, channels, bits) ->
                micFrames.offer(new int[]{size, rate, channels, bits}));
        module.onCallStateChanged("CALL_STATE_CONNECTED");
        module.handleAudioStreamRequested(Map.of("sourceId", "local", "sourceKey", "3"));

        // 640 bytes is 20 ms of 16000 Hz mono 16-bit sound: 16000 × 0.02 × 1 × 2.
        assertArrayEquals(new int[]{640, 16000, 1, 16}, micFrames.poll(5, TimeUnit.SECONDS));
        byte[] sent = NativeDataSourceManager.audioFrames.get("local/3");
        assertEquals(640, sent.length);
        // The frame handed to the engine carries the mic's bytes, so its last byte is the 5 the
        // fake mic hears.
        assertEquals(5, sent[639]);
        AudioManager audio = context.getSystemService(AudioManager.class);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(AudioManager.STREAM_VOICE_CALL, shadowOf(audio).getLastAudioFocusRequest().streamType);

        // each frame is also dumped to the mic file while the dump is on (from the second one)
        File dumps = new File(Environment.getExternalStorageDirectory(), "examplevendor/dump/audio");
        ServerRule.await(() -> {
            File[] files = dumps.listFiles();
            return files.length == 1 && files[0].getName().endsWith("_mic.pcm") && files[0].length() > 0;
        });

        // a wired headset plugged in during the call takes the sound off the speaker
        module.setSpeakerOnMode(true);
        // The sticky headset broadcast takes effect only once the main looper is idled below.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isSpeakerphoneOn());

        module.onCallStateChanged("CALL_STATE_DISCONNECTED");
        // the recording loop has ended: the source gets no more frames
        NativeDataSourceManager.audioFrames.remove("local/3");
        sleep(200);
        assertFalse(NativeDataSourceManager.audioFrames.containsKey("local/3"));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void aJoinedCallsMicGoesToTheEngineAndTheScreensMicLevelUntilTheCallEnds() throws Exception {
        ShadowAudioRecord.setSource(mic((byte) 0x40));
        // Stopped in finally, so a failed assertion does not leave the server running for later
        // tests.
        MeetingServer server = MeetingServer.start();
        try {
            ActivityController<XyCallActivity> call = InCall.join("9010000");
            XyCallActivity screen = call.get();
            // a peak of 0x4040 is 84 dB: level 3000 + 84 * 50
            ServerRule.await(() -> screen.a1.portImage.getDrawable().getLevel() == 7200);
            // The joined call's engine gets the mic under a key starting with local-audio-.
            assertTrue(NativeDataSourceManager.audioFrames.keySet().stream().anyMatch(key -> key.startsWith("local-audio-")));

            // a second meeting number while the call is on: the new engine's mic moves the same screen's level
            call.newIntent(InCall.place("9010001"));
            ShadowAudioRecord.setSource(mic((byte) 0x10));
            // a peak of 0x1010 is 72 dB
            ServerRule.await(() -> screen.a1.portImage.getDrawable().getLevel() == 6600);

            InCall.leave();
            // Same check as the first test: after leaving, nothing is sent again within 200 ms.
            NativeDataSourceManager.audioFrames.clear();
            sleep(200);
            assertTrue(NativeDataSourceManager.audioFrames.isEmpty());
        } finally {
            server.stop();
        }
    }

    /** Registers the capture's audio policy, which the framework's audio service would do. */
    @Implements(AudioManager.class)
    public static class PolicyAudioManager extends ShadowAudioManager {
        @Implementation
        protected static int registerAudioPolicyStatic(AudioPolicy policy) {
            // Setting a registration and returning 0, AudioManager.SUCCESS, lets the capture's
            // policy count as registered.
            policy.setRegistration("capture");
            return 0;
        }
    }

    @Test
    @Config(shadows = PolicyAudioManager.class)
    public void sharedContentAudioGoesToTheRequestedSource() throws Exception {
        ShadowAudioRecord.setSource(mic((byte) 9));
        AudioModule module = new AudioModule(context, settings);
        module.handleAudioStreamRequested(Map.of("sourceId", "content", "sourceKey", "4"));
        // The mic stream is paused and its frames cleared, so any content/4 frame seen later must
        // come from content capture.
        module.pauseCapture();
        NativeDataSourceManager.audioFrames.clear();
        MediaProjection projection = Shadow.newInstanceOf(MediaProjection.class);
        // The projection's binder is a proxy that answers true to boolean calls and null to the
        // rest, so the projection works without a system service.
        ReflectionHelpers.setField(projection, "mImpl", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? Boolean.TRUE : null));
        module.handleContentAudioStart(projection);
        ServerRule.await(() -> NativeDataSourceManager.audioFrames.containsKey("content/4"));
        module.handleContentAudioStop();
        byte[] sent = NativeDataSourceManager.audioFrames.get("content/4");
        // Content frames are 1024 bytes. The shadow feeds the capture the same fake mic source, so
        // they hold 9.
        assertEquals(1024, sent.length);
        assertEquals(9, sent[0]);
    }
}
