/*
 * Carries the app configuration that Gson decodes from the GetConfiguration response: contact
 * details, ad type, bonus, nested advertising keys and startup guideline texts.
 */
package com.pelnevo.zulu.model.appConfig.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lưu lại thông tin cấu hình của APP --> lấy từ API
 */

public class AppConfiguration {


    /**
     * These are the known values of adType; a missing ad_type key leaves adType at 0, which equals
     * ADTYPE_NONE.
     */
    public final static int ADTYPE_NONE = 0;
    public final static int ADTYPE_ADMOB = 10;
    public final static int ADTYPE_UNITY = 12;

    @SerializedName("hotline")
    private String hotline;
    @SerializedName("ad_type")
    private int adType;
    @SerializedName("bonus")
    private int bonus;
    /**
     * The nested advertisement_key object is decoded into an AdvertisementKey, or stays null when
     * the key is absent.
     */
    @SerializedName("advertisement_key")
    private AdvertisementKey advertisementKey;
    /**
     * Decoded from a JSON array of strings; it is null rather than empty when the key is absent.
     */
    @SerializedName("startup_guidelines")
    private List<String> startupGuidelines;
    @SerializedName("email")
    private String email;

    public List<String> getStartupGuidelines() {
        return startupGuidelines;
    }

    public void setStartupGuidelines(List<String> startupGuidelines) {
        this.startupGuidelines = startupGuidelines;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Gson calls this no-argument constructor, so fields absent from the JSON keep their Java
     * defaults of null or 0.
     */
    public AppConfiguration() { }

    public void setHotline(String hotline) {  this.hotline = hotline; }
    public String getHotline() {  return hotline; }

    public void setAdType(int ad_type) {  this.adType = ad_type; }
    public int getAdType() {  return adType; }


    public void setBonus(int bonus) {  this.bonus = bonus; }
    public int getBonus() {  return bonus; }

    public void setAdvertisementKey(AdvertisementKey advertisementKey) {  this.advertisementKey = advertisementKey; }
    public AdvertisementKey getAdvertisementKey() {  return advertisementKey; }

    /**
     * Lists every field except email.
     */
    @Override
    public String toString() {
        return "AppConfiguration{" +
                "hotline='" + hotline + '\'' +
                ", adType=" + adType +
                ", bonus=" + bonus +
                ", advertisementKey=" + advertisementKey +
                ", startupGuidelines=" + startupGuidelines +
                '}';
    }
}
