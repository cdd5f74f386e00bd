/*
 * A Gson-mapped entry of a user's account history. It records the owning user row, a log type, the
 * account values before, the change and after, free-text details and a registration time string.
 * Unlike the other classes in this package it does not extend RealmObject, so it lives only in
 * memory and has no primary key. It stores values as received, and nothing here computes
 * accountAfter from accountBefore and accountChange or checks that they agree.
 */
package com.pelnevo.zulu.model.user.pojo;

import com.google.gson.annotations.SerializedName;

public class UserAccountLog {

    /**
     * This is the id of the owning user row, and like the other int fields it stays 0 if the JSON
     * key is missing.
     */
    @SerializedName("user_row_id")
    private int userRowId;

    @SerializedName("log_type")
    private int logType;

    @SerializedName("account_after")
    private int accountAfter;

    @SerializedName("additional_info")
    private String additionalInfo;

    @SerializedName("account_log")
    private String accountLog;

    /**
     * This is a plain field rather than a primary key, so two logs with the same id can exist as
     * separate objects.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("account_change")
    private int accountChange;

    @SerializedName("account_before")
    private int accountBefore;

    /**
     * The timestamp is kept as the raw JSON string, unparsed.
     */
    @SerializedName("register_datetime")
    private String registerDatetime;

    public void setUserRowId(int userRowId) {
        this.userRowId = userRowId;
    }

    public int getUserRowId() {
        return userRowId;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public int getLogType() {
        return logType;
    }

    public void setAccountAfter(int accountAfter) {
        this.accountAfter = accountAfter;
    }

    public int getAccountAfter() {
        return accountAfter;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAccountLog(String accountLog) {
        this.accountLog = accountLog;
    }

    public String getAccountLog() {
        return accountLog;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setAccountChange(int accountChange) {
        this.accountChange = accountChange;
    }

    public int getAccountChange() {
        return accountChange;
    }

    public void setAccountBefore(int accountBefore) {
        this.accountBefore = accountBefore;
    }

    public int getAccountBefore() {
        return accountBefore;
    }

    public void setRegisterDatetime(String registerDatetime) {
        this.registerDatetime = registerDatetime;
    }

    public String getRegisterDatetime() {
        return registerDatetime;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names and every value is quoted, numbers included, matching the
        // format of DataItem's toString.
        return
                "UserAccountLog{" +
                        "user_row_id = '" + userRowId + '\'' +
                        ",log_type = '" + logType + '\'' +
                        ",account_after = '" + accountAfter + '\'' +
                        ",additional_info = '" + additionalInfo + '\'' +
                        ",account_log = '" + accountLog + '\'' +
                        ",id = '" + id + '\'' +
                        ",account_change = '" + accountChange + '\'' +
                        ",account_before = '" + accountBefore + '\'' +
                        ",register_datetime = '" + registerDatetime + '\'' +
                        "}";
    }
}
