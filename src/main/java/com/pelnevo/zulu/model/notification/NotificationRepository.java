/*
 * Fetches the signed-in user's notifications page by page and marks them as read, using the id of
 * the user that a UserRepository reads from the device. Each call reads that user synchronously
 * first. If none is stored, the call stops with onFail(-1, "null user!"); otherwise it enqueues
 * one Retrofit request on the endpoint built when the repository is created. HTTP responses go
 * through GsonHelper.executeResponse, decoded either as a Notification collection or as a plain
 * APIResponse, and transport failures become onFail with -1.
 */
package com.pelnevo.zulu.model.notification;

import com.google.gson.reflect.TypeToken;
import com.pelnevo.zulu.helper.GsonHelper;
import com.pelnevo.zulu.model.api.APIEndpoint;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.api.APIService;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRepository implements NotificationDataSource {
    /**
     * Built once per repository and reused by every request method below.
     */
    private APIEndpoint apiEndpoint = APIService.getInstance().build();
    /**
     * Source of the signed-in user; its getUserFromDevice() returns null when no user is stored,
     * and that null drives the early returns.
     */
    private UserDataSource mUser = new UserRepository();

    @Override
    public void getNotificationList(int page, final APIResponseListener<List<Notification>> listener) {
        listener.onStart();
        // Without a user stored on the device the listener gets -1 with "null user!" and no
        // request is sent.
        User user = mUser.getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .getUserMessages(user.getId(), page)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // The anonymous TypeToken keeps the generic Collection<Notification> type
                        // available at runtime as the decode target.
                        GsonHelper.executeResponse(response, new TypeToken<Collection<Notification>>() {}.getType(), listener);
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void setNotificationAsRead(int notificationId, final APIResponseListener<APIResponse> listener) {
        User user = mUser.getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .markMessageAsRead(user.getId(), notificationId)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // The reply is decoded as a single APIResponse rather than a list.
                        GsonHelper.executeResponse(response, APIResponse.class, listener);
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void setAllNotificationAsRead(final APIResponseListener<APIResponse> listener) {
        User user = mUser.getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .markAllMessageAsRead(user.getId())
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        GsonHelper.executeResponse(response, APIResponse.class, listener);
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {}
}
