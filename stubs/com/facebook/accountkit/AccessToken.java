// Stand-in for Account Kit's AccessToken: names the signed-in account.
package com.facebook.accountkit;

public class AccessToken {
    private final String accountId;

    public AccessToken(String accountId) { this.accountId = accountId; }

    public String getAccountId() { return accountId; }
}
