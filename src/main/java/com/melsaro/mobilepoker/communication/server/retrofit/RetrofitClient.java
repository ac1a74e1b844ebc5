/*
 * Builds one shared Retrofit instance on first use, with a Jackson converter using the app's
 * shared object mapper and an OkHttp client whose connect, read, write and whole-call timeouts are
 * all 20 seconds.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

import com.melsaro.mobilepoker.util.JsonObjectMapper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;

    public static Retrofit getInstance(String baseUrl) {
        // Only the first call's baseUrl takes effect; later calls return the cached instance
        // whatever URL they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create(JsonObjectMapper.getInstance()))
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .callTimeout(20, TimeUnit.SECONDS)
                            .build()
                    )
                    .build();
        }

        return retrofit;
    }
}
