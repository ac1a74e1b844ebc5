/*
 * Sends a request described by a RetrofitMessageRequest: a service interface is created from the
 * client for the base URL, the request builds its Call on that service, and the call is enqueued
 * asynchronously with the ResponseAdapter as its callback.
 */
package com.melsaro.mobilepoker.ui.service.retrofit;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitClient;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;

import retrofit2.Call;

public class RetrofitMessageHandler {

    private <T> T createService(String baseUrl, Class<T> tClass) {
        return RetrofitClient.getInstance(baseUrl).create(tClass);
    }

    public final <T, R> void sendMessage(String baseUrl, RetrofitMessageRequest<T, R> message, ResponseAdapter<R> response) {
        Call<R> call = message.makeCall(createService(baseUrl, message.getServiceClass()));
        call.enqueue(response);
    }

}
