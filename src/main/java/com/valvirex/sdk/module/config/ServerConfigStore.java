/*
 * Flattens a ServerConfig into its own "ServerConfigSp" preferences file, one string per top-level
 * JSON field, and reads a field back by name, with "" if it is absent. The constructor clears the
 * file, so values last only until the next instance is created.
 */
package com.valvirex.sdk.module.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvirex.sdk.module.rest.model.ServerConfig;
import com.valvirex.util.JsonUtil;

import java.util.Iterator;

import org.json.JSONObject;

public class ServerConfigStore {

    private final SharedPreferences prefs;


    public ServerConfigStore(Context context) {
        prefs = context.getSharedPreferences("ServerConfigSp",0);
        clear3();
    }

    public void putString3(String key, String value){
        prefs.edit().putString(key, value).apply();
    }


    public void clear3() {
        prefs.edit().clear().apply();
    }

    public String getString(String key){
        return prefs.getString(key, "");
    }

    public void saveServerConfig(ServerConfig serverConfig) {

        try {
            JSONObject jsonObject = new JSONObject(JsonUtil.toJson(serverConfig));
            Iterator<String>  iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // toString stores a number 5 as "5" and a nested object as its JSON text; keys
                // from earlier saves stay unless overwritten, and an exception leaves the keys
                // written before it.
                String value = jsonObject.get(key).toString();
                putString3(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
