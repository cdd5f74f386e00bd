// Stand-in for Account Kit's AccountKitLoginResult: what the AccountKitActivity stand-in hands back.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable {
    public static final String RESULT_KEY = "account_kit_log_in_result";
    private final String accountId;
    private final String authorizationCode;
    private final String error;
    private final boolean cancelled;

    public AccountKitLoginResult(String accountId, String authorizationCode, String error, boolean cancelled) {
        this.accountId = accountId;
        this.authorizationCode = authorizationCode;
        this.error = error;
        this.cancelled = cancelled;
    }

    public AccessToken getAccessToken() { return accountId == null ? null : new AccessToken(accountId); }

    public String getAuthorizationCode() { return authorizationCode; }

    /**
     * Any stored error comes back typed INITIALIZATION_ERROR, with its text as the user message,
     * unlike Account Kit, which reports the error's real type.
     */
    public AccountKitError getError() {
        return error == null ? null : new AccountKitError(AccountKitError.Type.INITIALIZATION_ERROR, error);
    }

    public boolean wasCancelled() { return cancelled; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accountId);
        out.writeString(authorizationCode);
        out.writeString(error);
        out.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        public AccountKitLoginResult createFromParcel(Parcel in) {
            return new AccountKitLoginResult(in.readString(), in.readString(), in.readString(), in.readInt() == 1);
        }

        public AccountKitLoginResult[] newArray(int size) { return new AccountKitLoginResult[size]; }
    };
}
