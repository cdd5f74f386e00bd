/*
 * A Realm-stored, Gson-mapped record keyed by telco. It holds a list of CardsItem entries plus a
 * numeric and a text value read from the "data" and "dataText" JSON keys, so a Realm holds at most
 * one such row per telco value.
 */
package com.pelnevo.zulu.model.user.pojo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CardCalculate extends RealmObject {
    @SerializedName("cards")
    private RealmList<CardsItem> cards;

    @SerializedName("data")
    private int data;

    /**
     * This is the primary key, so writing a second CardCalculate with the same telco through an
     * insert-or-update call replaces the stored row.
     */
    @PrimaryKey
    @SerializedName("telco")
    private int telco;

    @SerializedName("dataText")
    private String dataText;

    public RealmList<CardsItem> getCards() {
        return cards;
    }

    public void setCards(RealmList<CardsItem> cards) {
        this.cards = cards;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getTelco() {
        return telco;
    }

    public void setTelco(int telco) {
        this.telco = telco;
    }

    public String getDataText() {
        return dataText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }
}
