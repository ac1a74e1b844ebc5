/*
 * Retrofit callback that logs each outcome and passes only successful bodies to the single
 * abstract onResponse(T). For a non-2xx response the error body is read, logged and closed by
 * try-with-resources, and the implementer is never called. Transport failures are only logged, so
 * implementers get no call at all on any error.
 */
package com.melsaro.mobilepoker.ui.service.retrofit;

import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface ResponseAdapter<T> extends Callback<T> {

    default void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            PokerLog.i(TAG, "Got successful retrofit response");
            onResponse(response.body());
        } else {
            try (ResponseBody errorBody = response.errorBody()) {
                // string() consumes the body. A missing error body is logged as a fixed message
                // instead.
                String errorBodyMessage = errorBody != null ? errorBody.string() : "No error body!";
                PokerLog.e(TAG, "There was an error while doing retrofit request. Error: " + errorBodyMessage);
            } catch (IOException e) {
                PokerLog.e(TAG, "Got error while trying to read error body from retrofit response", e);
            }
        }
    }

    default void onFailure(Call<T> call, Throwable throwable) {
        PokerLog.e(TAG, "Got error on retrofit response: ", throwable);
    }

    /**
     * Interface fields are implicitly static and final, so the tag is set once through the private
     * static initTag helper, which requires Java 9 or later.
     */
    String TAG = initTag();

    private static String initTag() {
        return "ResponseAdapter";
    }

    void onResponse(T responseBody);
}
