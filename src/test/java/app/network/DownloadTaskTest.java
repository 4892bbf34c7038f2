/*
 * Calls NetworkClient's download and body-request methods against the ServerRule server and
 * records each callback as a tagged string. It checks that a download writes the served bytes to
 * the target path, that a missing file fails with 404, and that a body request for
 * URL_CONTACT_INFO fails with the 500 no-response message.
 */
package app.network;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import b2.CallbackBridge;
import server.ServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final List<String> answers = new ArrayList<>();
    /**
     * Each callback appends one entry, "ok " plus the data or "fail " plus the message, so the
     * list keeps the order in which callbacks arrive.
     */
    private final CallbackBridge callback = new CallbackBridge() {
        @Override
        public void onSuccess(String data) {
            answers.add("ok " + data);
        }

        @Override
        public void onFailure(String errorMsg) {
            answers.add("fail " + errorMsg);
        }
    };

    /**
     * Takes the list size first, then waits until an entry past that size exists and returns it.
     * This ties each call to the next callback rather than to an earlier one.
     */
    private String next() {
        int size = answers.size();
        ServerRule.await(() -> answers.size() > size);
        return answers.get(size);
    }

    @Test
    public void downloadsAFileToItsPathAndSendsDataRequestsWithABody() throws Exception {
        server.server.files.put("notice.txt", "通知".getBytes(StandardCharsets.UTF_8));
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.txt");
        // The empty second argument is passed as is, and the cache-file path is the target; on
        // success the callback reports that same path.
        NetworkClient.getInstance().downloadAsync("https://server.example/files/notice.txt", "", target.getPath(), callback);
        assertEquals("ok " + target.getPath(), next());
        assertEquals("通知", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        NetworkClient.getInstance().downloadAsync("https://server.example/files/none.txt", "", target.getPath(), callback);
        assertEquals("fail 404::Not Found", next());

        NetworkClient.getInstance().requestDataBodyAsync("URL_CONTACT_INFO", "{\"id\":\"1\"}", new HashMap<>(), callback);
        assertEquals("fail 500::服务器无响应，请稍后再试", next());
    }
}
