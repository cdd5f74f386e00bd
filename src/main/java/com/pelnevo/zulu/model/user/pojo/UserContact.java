package com.pelnevo.zulu.model.user.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A contact kept by user/contact (type 1 is a SIM order, type 2 a merchant registration), with its
 * new id.
 */
public class UserContact {

    @SerializedName("id")
    private int id;

    public int getId() {  return id; }
}
