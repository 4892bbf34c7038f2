package libnet_tool;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import vulture.nettool.NNTJni;

/**
 * Stand-in for libnet_tool, the native network diagnosis library that NNTJni loads (not available
 * here). Robolectric, the host the app runs in, instruments vulture.nettool (robolectric.properties),
 * which turns System.loadLibrary into a no-op and sends NNTJni.java2sdk here. "initNNT" answers
 * "0"; "startDiagnose" with {"host", "port", "count"} opens that many TCP connections and reports
 * through NNTJni.sdk2java: "onStart", then "onResult" with the measured round trip and loss (or
 * "onException" when none connects), then "onComplete".
 */
@Implements(NNTJni.class)
public class NetToolLibrary {

    @Implementation
    protected static String java2sdk(String function, String msg) {
        if ("initNNT".equals(function)) {
            return "0";
        }
        if (!"startDiagnose".equals(function)) {
            return "-1";
        }
        try {
            JSONObject request = new JSONObject(msg);
            String host = request.getString("host");
            int port = request.getInt("port");
            int count = request.optInt("count", 3);
            NNTJni.sdk2java("onStart", "");
            long totalRtt = 0;
            int connected = 0;
            for (int i = 0; i < count; i++) {
                long start = System.nanoTime();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), 2000);
                    totalRtt += System.nanoTime() - start;
                    connected++;
                } catch (IOException e) {
                    // a lost probe
                }
            }
            if (connected == 0) {
                NNTJni.sdk2java("onException", new JSONObject().put("type", "exception")
                        .put("content", new JSONObject().put("errCode", "UNREACHABLE")).toString());
            } else {
                int rtt = (int) (totalRtt / connected / 1_000_000);
                int lostRate = (count - connected) * 100 / count;
                int quality = lostRate == 0 ? 5 : lostRate < 50 ? 3 : 1;
                JSONObject detail = new JSONObject().put("rtt", rtt).put("lostRate", lostRate)
                        .put("pktNum", count);
                JSONObject content = new JSONObject().put("sendQuality", quality)
                        .put("recvQuality", quality).put("netId", host + ":" + port)
                        .put("sendResult", new org.json.JSONArray().put(detail))
                        .put("recvResult", new org.json.JSONArray().put(detail));
                NNTJni.sdk2java("onResult", new JSONObject().put("type", "result")
                        .put("content", content).toString());
            }
            NNTJni.sdk2java("onComplete", "");
            return "0";
        } catch (JSONException e) {
            return "-1";
        }
    }
}
