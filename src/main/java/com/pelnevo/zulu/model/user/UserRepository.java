/*
 * Keeps the signed-in user in a local Realm database and runs the user-related server calls
 * through a Retrofit endpoint. Sign-in, user-detail and profile-update replies are written into
 * Realm with copyToRealmOrUpdate and then handed to a LoadUserListener, and signOut deletes the
 * stored users. The remaining request methods first read the stored user synchronously through
 * getUserFromDevice() and send its id or phone. When no user is stored, they stop before sending:
 * listener calls get onFail(-1, "null user!"), updateUserProfile gets onError with that text, and
 * the contact forms get a null contact. destroy passes cleanup on to the Realm helper.
 */
package com.pelnevo.zulu.model.user;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.pelnevo.zulu.helper.DeviceUtil;
import com.pelnevo.zulu.helper.GsonHelper;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.RealmUtil;
import com.pelnevo.zulu.helper.StringUtil;
import com.pelnevo.zulu.model.api.APIEndpoint;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.api.APIService;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.pojo.DataItem;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.model.user.pojo.UserAccountLog;
import com.pelnevo.zulu.model.user.pojo.UserContact;

import io.realm.Realm;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository implements UserDataSource {
    /**
     * Built once per repository and shared by every request method.
     */
    private APIEndpoint apiEndpoint = APIService.getInstance().build();
    /**
     * Gives access to the Realm that holds the stored user; every Realm read and write in this
     * class goes through getRealm().
     */
    private RealmUtil realmUtil = new RealmUtil();

    /**
     * Signs in with an external identity. The server's User reply is saved to Realm and then
     * handed to the callback, and any failure reaches onError as a message string only.
     */
    @Override
    public void loginUsingOpenId(int openType, String openId, String email, String avatarUrl, String fullname, final LoadUserListener callback) {
        // The fourth argument is sent as null.
        apiEndpoint.signin(openType, openId, email, null, avatarUrl, fullname)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // The reply is decoded to a User, and executeResponse then calls this
                        // adapter's onSuccessful or onFail, which translate into the
                        // LoadUserListener's two callbacks.
                        GsonHelper.executeResponse(response, User.class, new APIResponseListener<User>() {
                            // Left empty because LoadUserListener has no start callback to forward
                            // to.
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccessful(@NonNull final User data) {
                                try {
                                    // executeTransaction runs synchronously on this thread. If
                                    // anything inside throws, Realm cancels the write and
                                    // rethrows, and the catch below turns that into onError.
                                    realmUtil.getRealm().executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Inserts the user, or updates the stored object with
                                            // the same primary key.
                                            realm.copyToRealmOrUpdate(data);
                                            // The callback runs inside the transaction, before the
                                            // write commits, and receives the detached instance
                                            // decoded from JSON rather than the managed copy.
                                            callback.onUserLoaded(data);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onError(e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onFail(int errCode, String message) {
                                // Server or decoding failures are logged and forwarded by message
                                // alone; errCode is dropped because LoadUserListener carries no
                                // code.
                                LogUtil.e(message);
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        // Transport failures pass getLocalizedMessage(), which can be null for a
                        // throwable without a message.
                        callback.onError(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void loginUsingPhoneNumber(String phone, String password, final LoadUserListener callback) {
        // Sends the fixed value 3, the phone number twice as two separate parameters, and the
        // password. The reply is then handled exactly as in loginUsingOpenId.
        apiEndpoint.signinUsingPhoneNumber(3, phone, phone, password)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        GsonHelper.executeResponse(response, User.class, new APIResponseListener<User>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccessful(@NonNull final User data) {
                                try {
                                    realmUtil.getRealm().executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Same store-then-notify order as the other sign-in
                                            // path, still inside the open transaction.
                                            realm.copyToRealmOrUpdate(data);
                                            callback.onUserLoaded(data);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onError(e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onFail(int errCode, String message) {
                                LogUtil.e(message);
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        callback.onError(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void getUserDetail(final int id, final LoadUserListener callback) {
        // Fetches the user with the given id; on success that user is written to Realm in the same
        // way as the sign-in replies before the callback hears of it.
        apiEndpoint
                .getUserDetail(id)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        GsonHelper.executeResponse(response, User.class, new APIResponseListener<User>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccessful(@NonNull final User data) {
                                try {
                                    realmUtil.getRealm().executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(data);
                                            callback.onUserLoaded(data);
                                        }
                                    });
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onError(e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onFail(int errCode, String message) {
                                LogUtil.e(message);
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        callback.onError(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void getUserFromDevice(final LoadUserListener callback) {
        try {
            // The lookup runs inside executeTransaction, synchronously, so the callback has fired
            // by the time this method returns.
            realmUtil.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // findFirst returns null when no User row exists; a found object is managed
                    // and stays tied to this Realm instance.
                    User u = realm.where(User.class).findFirst();
                    if (u != null) {
                        callback.onUserLoaded(u);
                    } else {
                        // The literal "NULL" is the error message for an empty store.
                        callback.onError("NULL");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.getLocalizedMessage());
        }
    }

    @Override
    public User getUserFromDevice() {
        // Starts as null, so a Realm exception also yields null and callers cannot tell an empty
        // store from a failed read.
        User user = null;
        try {
            // Returns the first stored User as a managed object, or null. Every request method
            // below that needs the user id or phone depends on this read.
            user = realmUtil.getRealm().where(User.class).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }

    @Override
    public void signOut(final LoadUserListener callback) {
        try {
            realmUtil.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Removes every stored User row, not only one.
                    realm.delete(User.class);
                    // Success is reported as onUserLoaded(null), inside the transaction and before
                    // it commits.
                    callback.onUserLoaded(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception cancels the transaction, so the stored users remain in place.
            callback.onError(e.getLocalizedMessage());
        }
    }

    @Override
    public void fillSimDataForm(String phone, String name, String serial, final ContactRegisterListener listener) {
        // Without a stored user the listener gets null and nothing is sent. Null is also the
        // result for server and transport errors, so no error message reaches the caller.
        User user = getUserFromDevice();
        if (user == null) {
            listener.onRegistered(null);
            return;
        }

        // Contact type 1 carries the name, phone and serial (in the address slot). Email and the
        // last field are sent as empty strings.
        apiEndpoint.registerContact(user.getId(), 1, name, phone, "", serial, "")
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        GsonHelper.executeResponse(response, UserContact.class, new APIResponseListener<UserContact>() {
                            // Empty because ContactRegisterListener has no start callback.
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccessful(@NonNull UserContact contact) {
                                // Success delivers the contact returned by the server, decoded as
                                // UserContact.
                                listener.onRegistered(contact);
                            }

                            @Override
                            public void onFail(int errCode, String message) {
                                // The error text is only logged; the caller sees the same null as
                                // for every other failure.
                                LogUtil.e(message);
                                listener.onRegistered(null);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        LogUtil.e(t);
                        // The throwable itself is logged before the null result is delivered.
                        listener.onRegistered(null);
                    }
                });
    }

    @Override
    public void getUsedCode(int page, final APIResponseListener<List<DataItem>> listener) {
        listener.onStart();
        // The id is read synchronously from Realm. Without a stored user the listener gets -1 with
        // "null user!" and no request is sent.
        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        // The page number is passed to the server unchanged, together with the stored user id.
        apiEndpoint
                .getUsedCode(user.getId(), page)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // The TypeToken keeps Collection<DataItem> as the runtime decode target.
                        GsonHelper.executeResponse(response, new TypeToken<Collection<DataItem>>(){}.getType(), listener);
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void fillMerchantForm(String phone, String name, String address, final ContactRegisterListener listener) {
        User user = getUserFromDevice();
        if (user == null) {
            listener.onRegistered(null);
            return;
        }

        // Contact type 2 uses the same call shape as fillSimDataForm, with the address in the slot
        // where the SIM form puts the serial; email and the last field are empty strings.
        apiEndpoint.registerContact(user.getId(), 2, name, phone, "", address, "")
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        GsonHelper.executeResponse(response, UserContact.class, new APIResponseListener<UserContact>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccessful(@NonNull UserContact contact) {
                                listener.onRegistered(contact);
                            }

                            @Override
                            public void onFail(int errCode, String message) {
                                LogUtil.e(message);
                                listener.onRegistered(null);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        LogUtil.e(t);
                        listener.onRegistered(null);
                    }
                });
    }

    @Override
    public void destroy() {
        // Passes cleanup on to the Realm helper's destroyRealm.
        if (realmUtil != null) {
            realmUtil.destroyRealm();
        }
    }

    @Override
    public void activeCode(int codeId, String serial, final APIResponseListener<APIResponse> listener) {
        // onStart fires before the stored user is read, so it is followed by onFail when no user
        // exists.
        listener.onStart();

        // The id is read synchronously from Realm. Without a stored user the listener gets -1 with
        // "null user!" and no request is sent.
        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .activeData(user.getId(), codeId, serial)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // Handled directly instead of through GsonHelper: a 2xx response with a
                        // body succeeds only when its code is 1. For example, code 1 sends the
                        // whole body to onSuccessful; a body code of 0 becomes onFail(0, message);
                        // a 500 status or an empty body becomes onFail(-1, "").
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 1) {
                                listener.onSuccessful(response.body());
                            } else {
                                listener.onFail(response.body().getCode(), response.body().getMessage());
                            }
                        } else {
                            // For a non-2xx status or a missing body the server's message is not
                            // read, so the message is empty.
                            listener.onFail(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        // Transport failures give -1 and the throwable's message, which can be
                        // null.
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void performBonus(final APIResponseListener<APIResponse> listener) {
        listener.onStart();

        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .performBonus(user.getId(), DeviceUtil.getAndroidID())
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // Same code-1 check as activeCode.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 1) {
                                listener.onSuccessful(response.body());
                            } else {
                                listener.onFail(response.body().getCode(), response.body().getMessage());
                            }
                        } else {
                            listener.onFail(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void sendGift(int dataPackageId, String receiverPhone, final APIResponseListener<APIResponse> listener) {
        // onStart fires first, before the stored-user check.
        listener.onStart();

        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .sendGift(user.getId(), DeviceUtil.getAndroidID(), dataPackageId, receiverPhone)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // Same result mapping as activeCode: only a body code of 1 counts as
                        // success.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 1) {
                                listener.onSuccessful(response.body());
                            } else {
                                listener.onFail(response.body().getCode(), response.body().getMessage());
                            }
                        } else {
                            listener.onFail(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void cancelGift(int giftId, final APIResponseListener<APIResponse> listener) {
        listener.onStart();

        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .cancelGift(user.getId(), DeviceUtil.getAndroidID(), giftId)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // Same mapping; a server refusal arrives as onFail with the body's own
                        // code and message.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 1) {
                                listener.onSuccessful(response.body());
                            } else {
                                listener.onFail(response.body().getCode(), response.body().getMessage());
                            }
                        } else {
                            listener.onFail(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void activeGift(String giftCode, final APIResponseListener<APIResponse> listener) {
        listener.onStart();

        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .activeGift(user.getId(), DeviceUtil.getAndroidID(), giftCode)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // Same mapping; the gift code string is sent unchanged.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 1) {
                                listener.onSuccessful(response.body());
                            } else {
                                listener.onFail(response.body().getCode(), response.body().getMessage());
                            }
                        } else {
                            listener.onFail(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void getAccountLogs(int page, final APIResponseListener<List<UserAccountLog>> listener) {
        // Like the other list calls, this fires onStart itself, before the request.
        listener.onStart();

        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        // Each page is requested separately by number for the stored user.
        apiEndpoint
                .getAccountLogs(user.getId(), page)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // The TypeToken keeps Collection<UserAccountLog> as the runtime decode
                        // target.
                        GsonHelper.executeResponse(response, new TypeToken<Collection<UserAccountLog>>(){}.getType(), listener);
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void updateUserProfile(String fullname, String avatarUrl, String email, String address, String phone, final LoadUserListener listener) {
        // No onStart here, since LoadUserListener only has result callbacks.
        User user = getUserFromDevice();
        if (user == null) {
            listener.onError("null user!");
            return;
        }

        // Each field falls back to the stored value when it is null or empty, so only the fields
        // given change and no field can be cleared through this method. For example, fullname ""
        // with email "x" sends the stored full name and "x".
        String nFullName = fullname == null || fullname.isEmpty() ? user.getFullname() : fullname;
        String nAvartarUrl = avatarUrl == null || avatarUrl.isEmpty() ? user.getAvarta() : avatarUrl;
        String nEmail = email == null || email.isEmpty() ? user.getEmail() : email;
        String nAddress = address == null || address.isEmpty() ? user.getAddress() : address;
        String nPhone = phone == null || phone.isEmpty() ? user.getPhone() : phone;

        // All five values are sent on every call, together with the stored user's id.
        apiEndpoint.updateProfile(user.getId(), nFullName, nAvartarUrl, nEmail, nAddress, nPhone)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        // The reply is decoded as a User, like the sign-in replies.
                        GsonHelper.executeResponse(response, User.class, new APIResponseListener<User>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccessful(@NonNull final User data) {
                                try {
                                    realmUtil.getRealm().executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // The returned profile is written over the stored user
                                            // before the listener receives it.
                                            realm.copyToRealmOrUpdate(data);
                                            listener.onUserLoaded(data);
                                        }
                                    });
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onError(e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onFail(int errCode, String message) {
                                LogUtil.e(message);
                                listener.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onError(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void setUserPassword(final String password, final String passwordConfirm, final APIResponseListener<APIResponse> listener) {
        // Unlike the code and gift calls, there is no code check here. An HTTP error or a missing
        // body becomes -1 with an empty message; every other body goes to onSuccessful, so callers
        // must inspect its code. The stored user's phone is sent with the password.
        listener.onStart();
        // The stored user is read here only for its phone.
        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .setUserPassword(user.getPhone(), password)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            listener.onSuccessful(response.body());
                        } else {
                            // In this branch the code is always -1, because no body code is
                            // available.
                            listener.onFail(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void changeUserLoginPassword(final String oldPassword, final String newPassword, final String newPasswordConfirm, final APIResponseListener<APIResponse> listener) {
        // Same handling as setUserPassword. The stored user's phone is sent with the old and new
        // passwords.
        listener.onStart();
        // The stored user is read only for its phone, as in setUserPassword.
        User user = getUserFromDevice();
        if (user == null) {
            listener.onFail(-1, "null user!");
            return;
        }
        apiEndpoint
                .changeUserPassword(user.getPhone(), oldPassword, newPassword)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            listener.onSuccessful(response.body());
                        } else {
                            listener.onFail(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }
}
