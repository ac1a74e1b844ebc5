/*
 * Lets any subclass serialize itself to JSON through JsonUtil, in one form that declares
 * JsonProcessingException and one that declares none.
 */
package com.melsaro.mobilepoker.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.util.JsonUtil;

public class BaseObject {
    public String toJson() throws JsonProcessingException {
        return JsonUtil.toJson(this);
    }

    public String toJsonSafe() {
        return JsonUtil.toJsonSafe(this);
    }
}
