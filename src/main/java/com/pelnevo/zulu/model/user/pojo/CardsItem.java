/*
 * A Realm-stored, Gson-mapped entry that CardCalculate keeps in its cards list. Each field is a
 * plain value read and set through accessors, with nothing checked or derived, and toString prints
 * all six fields.
 */
package com.pelnevo.zulu.model.user.pojo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CardsItem extends RealmObject {

    /**
     * This is the primary key, and since it has no SerializedName, Gson reads it from the JSON key
     * "id". A JSON object without that key leaves id at 0, so several such items would share one
     * key.
     */
    @PrimaryKey
    private int id;

    /**
     * Gson maps this field from the JSON key "stt" because it carries no SerializedName.
     */
    private int stt;

    @SerializedName("number")
    private float number;

    @SerializedName("total")
    private int total;

    @SerializedName("short_info")
    private String shortInfo;

    @SerializedName("name")
    private String name;

    public int getStt() {
        return stt;
    }

    public void setStt(int stt) {
        this.stt = stt;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getShortInfo() {
        return shortInfo;
    }

    public void setShortInfo(String shortInfo) {
        this.shortInfo = shortInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CardsItem{" +
                "id=" + id +
                ", stt=" + stt +
                ", number=" + number +
                ", total=" + total +
                ", shortInfo='" + shortInfo + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
