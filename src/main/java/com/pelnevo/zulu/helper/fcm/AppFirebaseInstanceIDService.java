/*
 * Handles a refreshed Firebase registration token. It logs the token, stores it on the application
 * object, then posts it with the device's Android ID to the backend through an asynchronous
 * Retrofit call. Success and failure are only logged, so a failed upload is not retried here.
 */
package com.pelnevo.zulu.helper.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pelnevo.zulu.base.MainApplication;
import com.pelnevo.zulu.helper.DeviceUtil;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.model.api.APIService;
import com.pelnevo.zulu.model.base.APIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        LogUtil.d("REGID REFRESHED: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        // The token is cached locally before the network call, so it is kept even when the upload
        // fails.
        MainApplication.get().setDeviceRegId(token);

        APIService.getInstance().build().registerDeviceToken(DeviceUtil.getAndroidID(), token).enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                LogUtil.d("sendRegistrationToServer success: " + String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                LogUtil.d("sendRegistrationToServer fail: " + t.getLocalizedMessage());
            }
        });
    }
}
