package com.pelnevo.zulu.model.user.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A contact kept by user/contact: type 1 is a SIM order, type 2 a merchant registration.
 */
public class UserContact {

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("address")
    private String address;

    public int getId() {  return id; }

    public int getType() {  return type; }

    public String getFullname() {  return fullname; }

    public String getMobile() {  return mobile; }

    public String getAddress() {  return address; }
}
