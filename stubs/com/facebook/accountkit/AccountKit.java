// Stand-in for Facebook Account Kit: remembers the phone account signed in through the AccountKitActivity stand-in.
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {
    private static Account current;

    public static void setCurrentAccount(Account account) {
        current = account;
    }

    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        final Account account = current;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account != null) callback.onSuccess(account);
            else callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED, "Not logged in"));
        });
    }

    public static void logOut() {
        current = null;
    }
}
