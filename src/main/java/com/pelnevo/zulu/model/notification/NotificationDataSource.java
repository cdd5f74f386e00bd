/*
 * Contract for paged notification loading and for marking one or all notifications as read, with
 * results and errors delivered through APIResponseListener callbacks.
 */
package com.pelnevo.zulu.model.notification;

import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.base.APIResponse;

import java.util.List;

public interface NotificationDataSource {
    void getNotificationList(int page, APIResponseListener<List<Notification>> listener);
    void setNotificationAsRead(int notificationId, APIResponseListener<APIResponse> listener);
    void setAllNotificationAsRead(APIResponseListener<APIResponse> listener);
    void destroy();
}
