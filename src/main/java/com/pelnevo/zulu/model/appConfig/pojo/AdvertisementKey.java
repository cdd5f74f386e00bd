/*
 * Holds the advertising and Firebase identifiers that Gson fills from the advertisement_key object
 * of the configuration response, exposed through plain getters and setters.
 */
package com.pelnevo.zulu.model.appConfig.pojo;

import com.google.gson.annotations.SerializedName;

public class AdvertisementKey {

    /**
     * Each SerializedName maps a snake_case JSON key to its field; a key absent from the JSON
     * leaves its field null.
     */
    @SerializedName("key_admob")
    private String keyAdmob;
    @SerializedName("key_audience_network")
    private String keyAudienceNetwork;
    @SerializedName("firebase_app_id")
    private String firebaseAppId;
    @SerializedName("key_unity_game_id")
    private String keyUnityGameId;

    public String getKeyUnityGameId() {
        return keyUnityGameId;
    }

    public void setKeyUnityGameId(String keyUnityGameId) {
        this.keyUnityGameId = keyUnityGameId;
    }

    /**
     * Gson uses this no-argument constructor when it creates the object during decoding.
     */
    public AdvertisementKey() { }

    public void setKeyAdmob(String key_admob) {  this.keyAdmob = key_admob; }
    public String getKeyAdmob() {  return keyAdmob; }

    public void setKeyAudienceNetwork(String keyAudienceNetwork) {  this.keyAudienceNetwork = keyAudienceNetwork; }
    public String getKeyAudienceNetwork() {  return keyAudienceNetwork; }

    public void setFirebaseAppId(String firebase_app_id) {  this.firebaseAppId = firebase_app_id; }
    public String getFirebaseAppId() {  return firebaseAppId; }


    /**
     * A missing key shows as 'null' in quotes, which looks the same as the literal string null.
     */
    @Override
    public String toString() {
        return "AdvertisementKey{" +
                "keyAdmob='" + keyAdmob + '\'' +
                ", keyAudienceNetwork='" + keyAudienceNetwork + '\'' +
                ", firebaseAppId='" + firebaseAppId + '\'' +
                ", keyUnityGameId='" + keyUnityGameId + '\'' +
                '}';
    }
}
