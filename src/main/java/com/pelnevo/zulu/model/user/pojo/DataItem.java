/*
 * A Realm-stored, Gson-mapped record that User keeps in its data list. It carries ids of a user
 * row and a product row, a serial, a telco code, a status and an activation time kept as a raw
 * string. The class only stores and returns values: no field is checked or derived, and toString
 * prints them under their JSON key names.
 */
package com.pelnevo.zulu.model.user.pojo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DataItem extends RealmObject {

    /**
     * Numeric ids such as this one are plain ints, so Gson leaves them at 0 when the JSON omits
     * the key.
     */
    @SerializedName("user_row_id")
    private int userRowId;

    /**
     * The value is kept as the raw JSON string; nothing here parses it into a date type.
     */
    @SerializedName("active_datetime")
    private String activeDatetime;

    @SerializedName("data")
    private int data;

    @SerializedName("serial")
    private String serial;

    @SerializedName("telco")
    private int telco;

    @SerializedName("product_row_id")
    private int productRowId;

    /**
     * This is the primary key, so rows with equal id collide in a Realm and an insert-or-update
     * replaces the stored item.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("status")
    private int status;

    public void setUserRowId(int userRowId) {
        this.userRowId = userRowId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserRowId() {
        return userRowId;
    }

    public void setActiveDatetime(String activeDatetime) {
        this.activeDatetime = activeDatetime;
    }

    public String getActiveDatetime() {
        return activeDatetime;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return serial;
    }

    public void setTelco(int telco) {
        this.telco = telco;
    }

    public int getTelco() {
        return telco;
    }

    public void setProductRowId(int productRowId) {
        this.productRowId = productRowId;
    }

    public int getProductRowId() {
        return productRowId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Labels follow the JSON keys, such as user_row_id and product_row_id, rather than the Java
     * field names, and each value is wrapped in single quotes even when it is numeric.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "user_row_id = '" + userRowId + '\'' +
                        ",active_datetime = '" + activeDatetime + '\'' +
                        ",data = '" + data + '\'' +
                        ",serial = '" + serial + '\'' +
                        ",telco = '" + telco + '\'' +
                        ",product_row_id = '" + productRowId + '\'' +
                        ",id = '" + id + '\'' +
                        ",product_name = '" + productName + '\'' +
                        "}";
    }
}
