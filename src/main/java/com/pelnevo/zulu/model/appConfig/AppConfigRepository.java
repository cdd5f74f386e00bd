/*
 * Fetches telco, policy, configuration and card-value data from the API and hands each response to
 * GsonHelper with the target type to decode. Every method calls listener.onStart synchronously and
 * then enqueues the request. The outcome arrives later on the main thread: either through
 * GsonHelper, or as onFail with -100 when the call itself fails.
 */
package com.pelnevo.zulu.model.appConfig;

import com.google.gson.reflect.TypeToken;
import com.pelnevo.zulu.helper.DeviceUtil;
import com.pelnevo.zulu.helper.GsonHelper;
import com.pelnevo.zulu.model.api.APIEndpoint;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.api.APIService;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;
import com.pelnevo.zulu.model.base.APIResponse;

import java.lang.reflect.Type;
import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppConfigRepository implements AppConfigDataSource {

    private APIEndpoint apiEndpoint;

    /**
     * Each repository builds its own endpoint, which also replaces the OkHttp client held by the
     * shared APIService.
     */
    public AppConfigRepository() {
        apiEndpoint = APIService.getInstance().build();
    }

    @Override
    public void getTelcoList(APIResponseListener listener) {
        listener.onStart();
        apiEndpoint.getTelcoList().enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // A TypeToken keeps the generic type Collection<Telco>, which a plain Class cannot
                // carry after erasure.
                Type type = new TypeToken<Collection<Telco>>() {}.getType();
                GsonHelper.executeResponse(response, type, listener);
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                // This class uses -100 whenever Retrofit reports onFailure, meaning no usable
                // response was obtained; the message is the throwable's localized text.
                listener.onFail(-100, t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getPolicy(int policyType, APIResponseListener listener) {
        listener.onStart();
        apiEndpoint.getPolicyArticle(policyType).enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // The policy article payload is decoded as a single String.
                GsonHelper.executeResponse(response, String.class, listener);
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                listener.onFail(-100, t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getAppConfiguration(int uid, APIResponseListener listener) {
        listener.onStart();
        // The device ID from DeviceUtil is sent alongside uid as the device_id query parameter.
        String deviceID = DeviceUtil.getAndroidID();
        apiEndpoint.getConfiguration(deviceID, uid).enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                GsonHelper.executeResponse(response, AppConfiguration.class, listener);
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                listener.onFail(-100, t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getDataKind(APIResponseListener listener) {
        listener.onStart();
        apiEndpoint.getListOfCardValue().enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // Card values are decoded as a collection of strings, using the same TypeToken
                // approach as the telco list.
                GsonHelper.executeResponse(response, new TypeToken<Collection<String>>() {}.getType(), listener);
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                listener.onFail(-100, t.getLocalizedMessage());
            }
        });
    }
}
