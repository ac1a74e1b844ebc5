/*
 * Defines the entry points a controller exposes: server responses keyed either by a ResponseType
 * enum or by an int code with message data, local requests, and Retrofit request results.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.model.BaseObject;

public interface ActionController {
    boolean handleAction(ResponseType messageType, BaseObject baseObject);

    boolean handleAction(int responseType, ServerMessageData data);

    void handleLocalRequest(LocalRequestType localRequestType, BaseObject data);

    void handleRetrofitAction(RetrofitRequestType retrofitRequestType, Object object);
}
