/*
 * Gson model of a user notification; NotificationDetailActivity rebuilds it from JSON, shows its
 * title, date and content, and sends its id to mark it read.
 */
package com.pelnevo.zulu.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the user. Status 1 means read.
 */
public class Notification {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("publish_datetime")
    private String publishDatetime;
    /**
     * Stays 0 when the JSON has no status key.
     */
    @SerializedName("status")
    private int status;

    public int getId() {  return id; }

    public String getTitle() {  return title; }

    public String getContent() {  return content; }

    public String getPublishDatetime() {  return publishDatetime; }

    public int getStatus() {  return status; }
}
