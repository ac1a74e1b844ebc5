/*
 * Converts between JSON and objects through the shared JsonObjectMapper, with one throwing and two
 * non-throwing methods.
 */
package com.melsaro.mobilepoker.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class JsonUtil {

    /**
     * Any failure returns null and records an IllegalStateException with the raw JSON text as its
     * message.
     */
    public static <T> T fromJson(final String json, final Class<T> clazz) {
        try {
            return JsonObjectMapper.getInstance().readValue(json, clazz);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(json));
            return null;
        }
    }

    public static String toJson(final Object object) throws JsonProcessingException {
        return JsonObjectMapper.getInstance().writeValueAsString(object);
    }

    /**
     * Same as toJson, but a serialization error is printed and "" returned, so callers must treat
     * an empty string as failure.
     */
    public static String toJsonSafe(final Object object) {
        try {
            return JsonObjectMapper.getInstance().writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
