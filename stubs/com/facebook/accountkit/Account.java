// Stand-in for Account Kit's Account: the id and phone number of the signed-in user.
package com.facebook.accountkit;

public class Account {
    private final String id;
    private final String phoneNumber;

    public Account(String id, String phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    public String getId() { return id; }

    public String getPhoneNumber() { return phoneNumber; }
}
