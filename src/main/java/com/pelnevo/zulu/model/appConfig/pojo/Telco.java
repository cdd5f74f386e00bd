/*
 * Gson model of one telco entry with its USSD and SMS codes; SplashActivity saves a list of these
 * through SharedPreferencesHelper.
 */
package com.pelnevo.zulu.model.appConfig.pojo;

import com.google.gson.annotations.SerializedName;

public class Telco {

    /**
     * Gson fills each field from the JSON key named in its SerializedName, and a missing key
     * leaves 0 or null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("telco")
    private String telco;
    @SerializedName("ussd_code")
    private String ussdCode;
    @SerializedName("sms_code")
    private String smsCode;
    @SerializedName("sms_service")
    private String smsService;

    public int getId() {  return id; }

    public String getTelco() {  return telco; }

    public String getUssdCode() {  return ussdCode; }

    public String getSmsCode() {  return smsCode; }

    public String getSmsService() {  return smsService; }

    @Override
    public String toString() {
        // Lists every field for logging and quotes the strings, so a null string shows as 'null'.
        return "Telco{" +
                "id=" + id +
                ", telco='" + telco + '\'' +
                ", ussdCode='" + ussdCode + '\'' +
                ", smsCode='" + smsCode + '\'' +
                ", smsService='" + smsService + '\'' +
                '}';
    }
}
