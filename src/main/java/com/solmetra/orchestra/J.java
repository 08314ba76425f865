/*
 * Null-tolerant readers for org.json. Each takes a possibly null JSONObject or JSONArray and
 * returns a default instead of throwing: "" for strings, false, 0 or the given default, null
 * objects, or an empty array.
 */
package com.solmetra.orchestra;

import org.json.JSONArray;
import org.json.JSONObject;

public class J {

    public static JSONObject objFromArr(int i, JSONArray array) {
        return array != null ? array.optJSONObject(i) : null;
    }

    public static String strFromObj(String key, JSONObject object) {
        return object != null ? object.optString(key) : "";
    }

    public static boolean boolFromObj(String key, JSONObject object) {
        return object != null && object.optBoolean(key);
    }

    public static int intFromObj(String key, JSONObject object) {
        return object != null ? object.optInt(key) : 0;
    }

    public static int intFromObj(String key, JSONObject object, int defaultValue) {
        return object != null ? object.optInt(key, defaultValue) : defaultValue;
    }

    public static JSONArray arrFromObj(String key, JSONObject object) {
        // A missing key or JSON null yields a new empty array; optJSONArray still returns null
        // when the value is not an array.
        return object != null && !object.isNull(key) ? object.optJSONArray(key) : new JSONArray();
    }

    public static JSONObject objFromObj(String key, JSONObject object) {
        return object != null && !object.isNull(key) ? object.optJSONObject(key) : null;
    }

    /**
     * Picks a uniformly random index in [0, length); length 3 gives 0, 1 or 2. The array must be
     * non-null. An empty array gives index 0, which optInt maps to 0.
     */
    public static int intFromArr(JSONArray array) {
        return array.optInt((int) Math.floor(Math.random() * (array.length())));
    }

    public static boolean exist(String key, JSONObject object) {
        return object != null && !object.isNull(key);
    }
}
