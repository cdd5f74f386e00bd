/*
 * Gson model of a data package with its id, telco, content text and display price, read from the
 * JSON keys named in SerializedName; a missing key leaves 0 or null.
 */
package com.pelnevo.zulu.model.dataPackage;

import com.google.gson.annotations.SerializedName;

public class DataPackage {

    @SerializedName("id")
    private int id;
    @SerializedName("telco")
    private String telco;
    @SerializedName("content")
    private String content;
    @SerializedName("price_display")
    private int priceDisplay;

    public int getId() {  return id; }

    public String getTelco() {  return telco; }

    public String getContent() {  return content; }

    public int getPriceDisplay() {  return priceDisplay; }
}
