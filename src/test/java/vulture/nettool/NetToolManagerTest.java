/*
 * Starts network diagnoses through NNTJni.invokeSdk and checks that they reach the listener set on
 * NetToolManager's listener, using the order of events recorded. An open local port gives start,
 * result and complete; a closed one gives start, exception and complete.
 */
package vulture.nettool;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetToolManagerTest {
    private final List<String> events = new ArrayList<>();
    private DiagnoseResult result;
    private DiagnoseException error;

    private final NNTJniListener.OnNetworkDiagnoseListener listener = new NNTJniListener.OnNetworkDiagnoseListener() {
        public void onStart() { events.add("start"); }
        public void onResult(DiagnoseResult r) { events.add("result"); result = r; }
        public void onException(DiagnoseException e) { events.add("exception"); error = e; }
        public void onComplete() { events.add("complete"); }
        public void onError() { events.add("error"); }
    };

    @Test
    public void diagnosisEventsReachTheListenerTheManagerRegistered() throws Exception {
        NetToolManager manager = NetToolManager.getInstance();
        manager.listener.setListener(listener);
        // Port 0 lets the system pick a free port, and the socket stays open for the whole
        // diagnosis so the host can be reached.
        try (ServerSocket server = new ServerSocket(0)) {
            assertEquals("0", NNTJni.invokeSdk("startDiagnose",
                    "{\"host\":\"127.0.0.1\",\"port\":" + server.getLocalPort() + ",\"count\":2}"));
        }
        // All the events are present once invokeSdk returns, so the diagnosis finishes inside that
        // call.
        assertEquals(List.of("start", "result", "complete"), events);
        // A count of 2 gives two packets sent, none lost.
        assertEquals(2, result.content.sendResult.get(0).pktNum);
        assertEquals(0, result.content.sendResult.get(0).lostRate);
    }

    @Test
    public void anUnreachableHostIsReportedAsAnException() throws Exception {
        NetToolManager.getInstance().listener.setListener(listener);
        int port;
        // Closing the socket right away leaves a port with no listener, for the unreachable case.
        try (ServerSocket server = new ServerSocket(0)) {
            port = server.getLocalPort();
        }
        NNTJni.invokeSdk("startDiagnose", "{\"host\":\"127.0.0.1\",\"port\":" + port + ",\"count\":1}");
        assertEquals(List.of("start", "exception", "complete"), events);
        assertEquals("UNREACHABLE", error.content.errCode);
    }
}
