/*
 * Base for one outgoing Retrofit request: it pairs the service interface class with a request-type
 * tag, and each subclass turns its stored data into a Call in makeCall, given a service instance
 * by the caller.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

import retrofit2.Call;

public abstract class RetrofitMessageRequest<ServiceType, ResponseData> {

    private final Class<ServiceType> serviceClass;
    private final RetrofitRequestType retrofitMessageType;

    public RetrofitMessageRequest(Class<ServiceType> serviceClass, RetrofitRequestType retrofitMessageType) {
        this.serviceClass = serviceClass;
        this.retrofitMessageType = retrofitMessageType;
    }

    public abstract Call<ResponseData> makeCall(ServiceType service);

    public final RetrofitRequestType getRetrofitMessageType() {
        return retrofitMessageType;
    }

    public Class<ServiceType> getServiceClass() {
        return serviceClass;
    }
}
