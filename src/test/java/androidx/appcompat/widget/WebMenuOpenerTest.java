package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebMenuOpenerTest {

    @Test
    public void menuOpensWebPageWithNameAndUrl() {
        Application app = RuntimeEnvironment.getApplication();
        new z_2(app, "通知公告", "https://portal.example/notice").a();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.cloud.webviewkt.WebView", started.getComponent().getClassName());
        JsonObject page = JsonParser.parseString(started.getStringExtra("data")).getAsJsonObject();
        assertEquals("通知公告", page.get("text").getAsString());
        assertEquals("https://portal.example/notice", page.get("url").getAsString());
    }
}
