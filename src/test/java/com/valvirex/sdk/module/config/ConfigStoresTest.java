/*
 * Checks the two preference-backed stores: the server config store writes each field as text under
 * its own key, while the SDK config falls back to defaults, gives no server config for unparsable
 * stored JSON and persists what is set.
 */
package com.valvirex.sdk.module.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.valvirex.sdk.module.rest.model.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void serverConfigStoreKeepsEachFieldAsTextAndForgetsThemOnANewStart() {
        ServerConfig config = new ServerConfig();
        config.feedbackUrl = "/api/feedback";
        new ServerConfigStore(context).saveServerConfig(config);
        assertEquals("/api/feedback", context.getSharedPreferences("ServerConfigSp", 0).getString("feedbackUrl", null));

        // A second store on the same context returns an empty string for the key the first one
        // saved.
        assertEquals("", new ServerConfigStore(context).getString("feedbackUrl"));
    }

    @Test
    public void prefsConfigGivesDefaultsAndNoServerConfigForUnreadableText() {
        SdkConfig config = new SdkConfig(context, "u");
        assertEquals("1280_720", config.getTxResolution());

        // The text is written straight into the "_config" file that SdkConfig reads, under its
        // ServerConfig key.
        context.getSharedPreferences("_config", 0).edit().putString("ServerConfig", "{not json").commit();
        assertNull(config.getServerConfig());
        config.setTxResolution("640_360");
        // A new instance reads the value back, so the setter writes through to preferences rather
        // than only to memory.
        assertEquals("640_360", new SdkConfig(context, "u").getTxResolution());
    }
}
