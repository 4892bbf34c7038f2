/*
 * Exercises NetworkClient.requestAsync end to end against the ServerRule server and blocks each
 * call until its callback fills a one-slot reply. It covers a signed-in user lookup, reuse of a
 * stored reply under the isCache header, an expired token that gives 401 and starts LoginActivity,
 * an unreachable server, an empty 200 reply, and the client following a new sign-in.
 */
package app.network;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.android.cloud.basemodel.base.BaseBO;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-slot array lets the anonymous callback write the reply that the test thread reads.
     * Successes are stored with an "ok " prefix and failures as the bare message.
     */
    private final String[] reply = new String[1];

    /**
     * Uses the header map returned by e_2.p() when the caller gives none.
     */
    private void request(String apiName) {
        request(apiName, e_2.p());
    }

    private void request(String apiName, HashMap<String, String> headers) {
        // Clearing the slot first makes the await wait for this request's reply instead of
        // returning at once on the previous one.
        reply[0] = null;
        NetworkClient.getInstance().requestAsync(apiName, new HashMap<>(), headers, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                reply[0] = "ok " + data;
            }

            @Override
            public void onFailure(String errorMsg) {
                reply[0] = errorMsg;
            }
        });
        ServerRule.await(() -> reply[0] != null);
    }

    @Test
    public void tokenedRequestGetsTheSignedInUser() {
        server.signIn("lisi");
        request("URL_getUser");
        assertEquals(true, reply[0].startsWith("ok {") && reply[0].contains("\"userName\":\"李四\""));
        assertEquals(true, reply[0].contains("信息中心"));
    }

    @Test
    public void storedReplyIsReusedOnlyWhenTheRequestAsksForIt() {
        server.signIn("lisi");
        HashMap<String, String> cached = e_2.p();
        // The isCache header set to "1" goes only into the map used by the first two requests.
        cached.put("isCache", "1");
        request("URL_MENU_MY_LIST", cached);
        String first = reply[0];
        // A menu is added to the user's list on the server after the first reply, so any fresh
        // fetch now differs from the stored reply.
        server.server.user("lisi").getAsJsonArray("myMenus").add(2);

        request("URL_MENU_MY_LIST", cached);
        // The second isCache request returns the earlier reply unchanged, while the request
        // without isCache sees the added menu.
        assertEquals(first, reply[0]);
        request("URL_MENU_MY_LIST");
        assertEquals(true, reply[0].contains("视频会议") && !first.contains("视频会议"));
    }

    @Test
    public void expiredTokenReopensLoginAs401() {
        BaseBO session = c_2.y();
        // The request runs after the token is replaced with "expired". The test expects the 401
        // message and a started LoginActivity intent whose type extra is 401.
        session.token = "expired";
        c_2.e0(session);
        request("URL_getUser");

        assertEquals("401::登陆超时，跳转到登陆页面", reply[0]);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.cloud.login.LoginActivity", login.getComponent().getClassName());
        assertEquals(401, login.getIntExtra("type", 0));
    }

    @Test
    public void unreachableServerReportsNoResponse() {
        // Port 1 on the loopback address has no server, so the request fails with the 500
        // no-response message.
        System.setProperty("cloud.server", "http://127.0.0.1:1");
        request("URL_getUser");
        assertEquals("500::服务器无响应，请稍后再试", reply[0]);
    }

    @Test
    public void anEmptyReplyReportsThatTheDataCouldNotBeRead() throws Exception {
        // Port 0 lets the system pick a free port. The handler answers 200 with length -1, meaning
        // no body, and the client reports this as the 500 could-not-read-data message.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            System.setProperty("cloud.server", "http://127.0.0.1:" + empty.getAddress().getPort());
            request("URL_getUser");
            assertEquals("500::网络数据处理失败", reply[0]);
        } finally {
            // Stops the local server even when the assertion fails, so it does not outlive the
            // test.
            empty.stop(0);
        }
    }

    @Test
    public void clientFollowsANewLogin() {
        server.signIn("lisi");
        // The first getInstance call happens under the first sign-in. After a second sign-in, the
        // same call must report the new token.
        NetworkClient.getInstance();
        server.signIn("wangwu");
        assertEquals(c_2.y().token, NetworkClient.getInstance().currentUser.token);
    }
}
