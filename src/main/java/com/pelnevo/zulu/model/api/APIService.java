/*
 * Builds the Retrofit client for the backend API. Each build() call makes a new OkHttp client with
 * a logging interceptor, a Gson converter for the given date pattern and a main-thread callback
 * executor, then returns an APIEndpoint proxy. The single shared instance keeps only the OkHttp
 * client from the latest build.
 */
package com.pelnevo.zulu.model.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIService {

    private static APIService instance;
    private OkHttpClient okHttpClient;

    public static APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * Null until build() has run; afterwards it is the client made by the most recent build.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public APIEndpoint build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new LoggingInterceptor.Builder().loggable(false)
                .setLevel(Level.HEADERS)
                .setLevel(Level.BODY)
                .log(Log.INFO)
                .request("ZULU-REQUEST")
                .response("ZULU-RESPONSE")
                .loggable(false)
                .addHeader("android-version-code", "12")
                .addHeader("android-version-name", "1.12")
                .build());
        okHttpClient = builder.build();

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        // The base URL comes from the zulu.api system property when it is set, and callbacks are
        // posted to the main looper so enqueue callbacks run on the main thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("zulu.api", "http://backend.example/"))
                .client(okHttpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(APIEndpoint.class);
    }
}
