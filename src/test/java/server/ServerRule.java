package server;

import android.os.Looper;

import app.network.NetworkClient;
import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.networklib.NativeLib;
import com.bumptech.glide.c_2;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.util.HashMap;
import java.util.Map;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the loopback cloud server around each test, and waits for replies on the main looper. */
public final class ServerRule extends ExternalResource {
    public CloudServer server;

    @Override
    protected void before() throws Throwable {
        server = CloudServer.start();
    }

    @Override
    protected void after() {
        // replies still running would reach the next test's looper: let them end while the server is up
        long end = System.currentTimeMillis() + 5000;
        while ((NetworkClient.executor.getActiveCount() > 0 || !NetworkClient.executor.getQueue().isEmpty())
                && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        server.stop();
    }

    /** Logs the user in on the server and saves the session as a login would. */
    public void signIn(String userLogin) {
        Map<String, String> params = new HashMap<>();
        params.put("username", userLogin);
        params.put("password", server.user(userLogin).get("userPwd").getAsString());
        String reply = NativeLib.obtain("").fetch("https://server.example", "URL_CC_LOGIN", params, new HashMap<>());
        JsonObject active = NativeLib.gson.fromJson(reply, JsonObject.class).getAsJsonObject("data").getAsJsonObject("activeUser");
        BaseBO session = c_2.y();
        session.token = active.get("token").getAsString();
        session.userId = active.get("userId").getAsString();
        session.account = userLogin;
        session.isLogin = "1";
        c_2.e0(session);
    }

    /** Runs the main looper until the condition holds (replies come from worker threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
