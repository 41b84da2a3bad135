package com.pelteria.app.huge80sclock.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the app's own API, one base path per service. The host is a placeholder
 * (the real one is not in the sources); ServerHost replaces it when its setting is given.
 */
public class ApiService {

    private static final String API_HOST = "https://app-api.placeholder.example";

    private final Retrofit retrofit;

    private ApiService(String path) {
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.url(API_HOST + path))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static ApiService getClient() {
        return new ApiService("/api/");
    }

    public static ApiService getIpAPIClient() {
        return new ApiService("/ip/");
    }

    public static ApiService getTimerClient() {
        return new ApiService("/timer/");
    }

    public static ApiService getMoreAppsClient() {
        return new ApiService("/more-apps/");
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
