/*
 * Drives the whiteboard module against a local websocket server and checks both what the bus hears
 * and what the server receives: share starts open the board, relayed text comes back as a 15001
 * post, a refused start posts 15003 without connecting, pings keep a live link up and a dropped
 * link is reopened. The module's timers follow the shadow clock, so waitFor advances it in steps
 * while real sleeps give the socket threads time to work.
 */
package com.valvirex.sdk.module.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.valvirex.sdk.event.EventBus;
import com.valvirex.sdk.event.EventObserver;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import server.WhiteboardServer;

@RunWith(RobolectricTestRunner.class)
public class WhiteBoardModuleTest {
    private static final String STATUS = "{\"type\":6}\n";
    /**
     * Written from the bus's delivery thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<Message> events = new CopyOnWriteArrayList<>();
    private final EventObserver observer = new EventObserver() {
        // Message.obtain(msg) copies the message because the looper recycles the original after
        // dispatch, which would clear what and obj before the test reads them.
        public void handleMsg(Message msg) { events.add(Message.obtain(msg)); }
        public Integer[] getInterest() { return new Integer[]{15001, 15002, 15003}; }
    };
    private WhiteboardServer server;
    private final WhiteBoardModule module = new WhiteBoardModule();

    @Before
    public void start() throws Exception {
        server = new WhiteboardServer(0);
        EventBus.getInstance().register(observer);
    }

    @After
    public void stop() throws Exception {
        module.disconnectAnnotationWs();
        server.close();
    }

    /** Waits up to 5 s, letting the main looper run and the clock move by the given step. */
    private static void waitFor(long clockStepMs, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowSystemClock.advanceBy(Duration.ofMillis(clockStepMs));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean posted(int what, String text) {
        for (Message m : events) {
            // A null text matches any message with that code; otherwise the string form of obj
            // must begin with the text.
            if (m.what == what && (text == null || String.valueOf(m.obj).startsWith(text))) return true;
        }
        return false;
    }

    @Test
    public void sharedBoardConnectsRelaysDrawingKeepsAliveAndDisconnects() throws Exception {
        // The board URL points at the server's ephemeral port; this JSON is then quoted as a
        // string inside the start payload, so it arrives double-encoded.
        String data = "{\"action\":\"start\",\"url\":\"ws://127.0.0.1:" + server.port() + "/sharing/wb?k=1\"}";
        String start = "{\"callIndex\":\"1\",\"whiteboardReason\":\"STATE:200\","
                + "\"whiteboardData\":" + org.json.JSONObject.quote(data) + "}";
        module.subscribeShareStart("1001", start, "");
        // Both the 15002 post and an active link are required before the test looks at what the
        // server received.
        waitFor(0, () -> posted(15002, null) && module.isAnnotationWsActive());
        waitFor(0, () -> !server.received().isEmpty());
        // each share start opens the board, also one on the link that is already live
        String open = "{\"type\":0,\"url\":\"wb\\/0\",\"media\":1,\"prop\":\"1280x720\"}\n";
        assertEquals(open, server.received().get(0));
        module.subscribeShareStart("1001", start, "");
        waitFor(0, () -> Collections.frequency(server.received(), open) == 2);

        module.postText("{\"type\":2,\"id\":\"line1\"}");
        waitFor(0, () -> posted(15001, "{\"type\":2,\"id\":\"line1\"}"));

        // the first ping goes out 10 s after the open; its pong keeps the link past the 25 s check
        waitFor(1000, () -> server.received().contains("ping"));
        // The real sleeps let the ping, pong and check run on their threads while the clock jumps
        // past the 25 s mark; a single connection at the end means no reconnect happened.
        Thread.sleep(1000);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(26));
        Thread.sleep(300);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        Thread.sleep(1000);
        assertEquals(1, server.connections());

        module.disconnectAnnotationWs();
        assertFalse(module.isAnnotationWsActive());
    }

    @Test
    public void aRefusedShareStartPosts15003AndConnectsNothing() throws Exception {
        module.subscribeShareStart("1001", "{\"whiteboardReason\":\"STATE:403\",\"whiteboardData\":\"{}\"}", "");
        waitFor(0, () -> posted(15003, null));
        assertEquals(0, server.connections());
    }

    @Test
    public void aDroppedSocketReconnectsAfterTwoSeconds() throws Exception {
        module.connectAnnotationWs("ws://127.0.0.1:" + server.port() + "/annotation");
        waitFor(0, () -> server.received().contains(STATUS));
        server.dropAll();
        Thread.sleep(300);
        // 1.9 s of clock is not enough: the connection count stays at one until the two-second
        // delay has passed, after which 100 ms steps let the reconnect through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1900));
        Thread.sleep(300);
        assertEquals(1, server.connections());
        waitFor(100, () -> server.connections() == 2 && server.received().size() == 2);
        // The reopened link sends the same status line the first one did, and nothing else reaches
        // the server.
        assertEquals(List.of(STATUS, STATUS), server.received());
    }
}
