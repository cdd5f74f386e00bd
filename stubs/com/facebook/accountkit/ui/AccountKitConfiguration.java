// Stand-in for Account Kit's AccountKitConfiguration: the response type asked for (login is by phone only).
package com.facebook.accountkit.ui;

import java.io.Serializable;

public class AccountKitConfiguration implements Serializable {
    private final AccountKitActivity.ResponseType responseType;

    private AccountKitConfiguration(AccountKitActivity.ResponseType responseType) {
        this.responseType = responseType;
    }

    public AccountKitActivity.ResponseType getResponseType() { return responseType; }

    public static class AccountKitConfigurationBuilder {
        private final AccountKitActivity.ResponseType responseType;

        /**
         * loginType is ignored, unlike in Account Kit, where it picks phone or email login.
         */
        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.responseType = responseType;
        }

        public AccountKitConfiguration build() { return new AccountKitConfiguration(responseType); }
    }
}
