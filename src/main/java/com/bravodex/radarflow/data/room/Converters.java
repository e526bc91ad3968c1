/*
 * Turns a map of strings into JSON text and back through GsonUtils. The two methods are inverses
 * for string-only maps.
 */
package com.bravodex.radarflow.data.room;

import com.blankj.utilcode.util.GsonUtils;

import java.util.Map;

public class Converters {
    public String fromExtrasJson(Map<String, String> map) {
        return GsonUtils.toJson(map);
    }

    public Map<String, String> toExtrasJsonMap(String str) {
        return GsonUtils.fromJson(str, GsonUtils.getMapType(String.class, String.class));
    }
}
