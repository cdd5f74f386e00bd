/*
 * Contract for the signed-in user's account: signing in, loading, updating and reading the stored
 * profile, and signing out. It also covers registering SIM and merchant contacts, activating
 * codes, performing bonuses, sending, cancelling and activating gifts, paged history, and
 * passwords. Profile and sign-in calls report through LoadUserListener, the contact forms through
 * ContactRegisterListener, and the remaining calls through APIResponseListener.
 */
package com.pelnevo.zulu.model.user;

import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.pojo.DataItem;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.model.user.pojo.UserAccountLog;
import com.pelnevo.zulu.model.user.pojo.UserContact;

import java.util.List;

public interface UserDataSource {

    /**
     * Has a single callback with no error path; the repository passes null here whenever
     * registration did not produce a contact.
     */
    interface ContactRegisterListener {
        void onRegistered(UserContact contact);
    }

    /**
     * onUserLoaded also receives null after sign-out, so a null user there means no stored user
     * rather than an error.
     */
    interface LoadUserListener {
        void onUserLoaded(User user);
        void onError(String message);
    }

    void updateUserProfile(String fullname, String avatarUrl, String email, String address, String phone, LoadUserListener listener);
    void loginUsingOpenId(int openType, String openId, String email, String avatarUrl, String fullname, LoadUserListener listener);
    void loginUsingPhoneNumber(String phone, String password, LoadUserListener listener);
    void getUserDetail(int id, LoadUserListener listener);
    void getUserFromDevice(LoadUserListener listener);
    /**
     * Synchronous variant that returns the stored user directly, or null, with no listener
     * involved.
     */
    User getUserFromDevice();
    void signOut(LoadUserListener listener);

    void fillSimDataForm(String phone, String name, String serial, ContactRegisterListener listener);
    void fillMerchantForm(String phone, String name, String address, ContactRegisterListener listener);
    void activeCode(int codeId, final String serial, APIResponseListener<APIResponse> listener);
    void performBonus(APIResponseListener<APIResponse> listener);

    void sendGift(int dataPackageId, String receiverPhone, APIResponseListener<APIResponse> listener);
    void cancelGift(int giftId, APIResponseListener<APIResponse> listener);
    void activeGift(String giftCode, APIResponseListener<APIResponse> listener);

    void getAccountLogs(int page, APIResponseListener<List<UserAccountLog>> listener);
    void getUsedCode(int page, APIResponseListener<List<DataItem>> listener);

    void setUserPassword(final String password, final String passwordConfirm, final APIResponseListener<APIResponse> listener);
    void changeUserLoginPassword(final String oldPassword, final String newPassword, final String newPasswordConfirm, final APIResponseListener<APIResponse> listener);
    void destroy();
}
