/*
 * A Realm-stored, Gson-mapped user profile keyed by id. It nests the user's DataItem list and
 * CardCalculate list, so one JSON user object fills all three classes at once. Fields are public
 * and also exposed through accessors. The string getters for avarta, fullname, address, phone and
 * email turn null into an empty string, while getPsw and getUsername return the stored value as
 * is.
 */
package com.pelnevo.zulu.model.user.pojo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    @SerializedName("avarta")
    public String avarta;

    /**
     * Gson builds the DataItem and CardCalculate objects from the JSON arrays, and storing this
     * User in a Realm stores them as linked objects too.
     */
    @SerializedName("data")
    public RealmList<DataItem> data;

    @SerializedName("card_calculate")
    public RealmList<CardCalculate> cardCalculates;

    @SerializedName("login_type")
    public int loginType;

    @SerializedName("psw")
    public String psw;

    /**
     * This is the primary key, and as an int field it gets 0 when the user JSON has no "id".
     */
    @SerializedName("id")
    @PrimaryKey
    public int id;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("address")
    public String address;

    @SerializedName("phone")
    public String phone;

    @SerializedName("email")
    public String email;

    @SerializedName("account")
    public int account;

    @SerializedName("username")
    public String username;


    public void setAvarta(String avarta) {
        this.avarta = avarta;
    }

    /**
     * Null becomes "" so callers can put the result into text without a null check, though the
     * field itself may still hold null.
     */
    public String getAvarta() {
        return avarta == null ? "" : avarta;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setData(RealmList<DataItem> data) {
        this.data = data;
    }

    /**
     * This may return null when the JSON had no data array, since no default list is set.
     */
    public RealmList<DataItem> getData() {
        return data;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getPsw() {
        return psw;
    }

    /**
     * On a Realm-managed User, this setter and the others must run inside a write transaction.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getAccount() {
        return account;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public RealmList<CardCalculate> getCardCalculates() {
        return cardCalculates;
    }

    public void setCardCalculates(RealmList<CardCalculate> cardCalculates) {
        this.cardCalculates = cardCalculates;
    }

    @Override
    public String toString() {
        return "User{" +
                "avarta='" + avarta + '\'' +
                ", data=" + data +
                ", cardCalculates=" + cardCalculates +
                ", loginType=" + loginType +
                ", psw='" + psw + '\'' +
                ", id=" + id +
                ", fullname='" + fullname + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", account=" + account +
                ", username='" + username + '\'' +
                '}';
    }
}
