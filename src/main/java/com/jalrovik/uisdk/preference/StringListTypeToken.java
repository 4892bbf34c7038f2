/*
 * Subclasses Gson's TypeToken so that getType returns the full List<String> type for JSON parsing.
 */
package com.jalrovik.uisdk.preference;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {

}
