/*
 * Jackson mapper configured once for the app and shared as a lazily created singleton.
 */
package com.melsaro.mobilepoker.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

public class JsonObjectMapper extends ObjectMapper {

    /**
     * The holder class is only initialized on the first getInstance call, and JVM class
     * initialization rules make INSTANCE get created once, even across threads.
     */
    public static class JsonObjectMapperHolder {
        private final static JsonObjectMapper INSTANCE = new JsonObjectMapper();
    }

    /**
     * Unknown JSON fields are ignored, beans without properties serialize as "{}", and null fields
     * are left out of the output.
     */
    public JsonObjectMapper() {
        this.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        this.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        this.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    public static JsonObjectMapper getInstance() {
        return JsonObjectMapperHolder.INSTANCE;
    }
}
