/*
 * Stores a telco list, a list of longs and an app configuration as Gson JSON strings in the
 * private "data" SharedPreferences file, and reads them back. Each save serialises the whole value
 * and overwrites its fixed key. Each get deserialises that key. When nothing is stored or the JSON
 * fails to parse, a get returns an empty list, or null for the configuration. getInstance builds a
 * fresh helper with its own Gson on every call, so instances share nothing beyond the preferences
 * file itself.
 */
package com.pelnevo.zulu.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelnevo.zulu.base.MainApplication;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.appConfig.pojo.Telco;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SharedPreferencesHelper {
    private Gson gson;
    private SharedPreferences preferences;

    /**
     * Fixed preference keys; changing one orphans any data already stored under the old value.
     */
    private final String KEY_TELCOS = "9444172393512132";
    private final String KEY_DATA_KIND = "023873647131822";
    private final String KEY_APP_CONFIG = "439781893922222";

    public static SharedPreferencesHelper getInstance() {
        SharedPreferencesHelper instance = new SharedPreferencesHelper();
        instance.preferences = MainApplication.get().getSharedPreferences("data", Context.MODE_PRIVATE);
        instance.gson = new Gson();
        return instance;
    }

    public void saveTelcoList(List<Telco> data) {
        String json = gson.toJson(data);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get in the same process sees the new value.
        preferences.edit().putString(KEY_TELCOS, json).apply();
    }

    public List<Telco> getTelcoList() {
        try {
            // A key that was never saved returns the default, so the method returns a new empty
            // list without calling Gson.
            String json = preferences.getString(KEY_TELCOS, "");
            if (json.isEmpty()) {
                return new ArrayList<>();
            }

            Type listType = new TypeToken<Collection<Telco>>() {}.getType();
            List<Telco> data = gson.fromJson(json, listType);
            return data;
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
    }

    public void saveDataKindList(List<Long> data) {
        String json = gson.toJson(data);
        preferences.edit().putString(KEY_DATA_KIND, json).apply();
    }

    public List<Long> getDataKindList() {
        try {
            String json = preferences.getString(KEY_DATA_KIND, "");
            if (json.isEmpty()) {
                return new ArrayList<>();
            }

            Type listType = new TypeToken<Collection<Long>>() {}.getType();
            List<Long> data = gson.fromJson(json, listType);
            return data;
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
    }

    public void saveAppConfig(AppConfiguration data) {
        String json = gson.toJson(data);
        preferences.edit().putString(KEY_APP_CONFIG, json).apply();
    }

    public AppConfiguration getAppconfig() {
        try {
            String json = preferences.getString(KEY_APP_CONFIG, "");
            if (json.isEmpty()) {
                return null;
            }

            AppConfiguration data = gson.fromJson(json, AppConfiguration.class);
            return data;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

}
