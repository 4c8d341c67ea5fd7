/*
 * Keeps one process-wide wrapper around the preferences: init builds it, getInstance hands it out,
 * and the getters return the stored value or the given default.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file, "setting".
 */
public class SettingSp {

    private static final String FILE_NAME = "setting";

    /**
     * Null until init runs, so getInstance returns null before then; each init replaces it.
     */
    private static SettingSp sInstance;

    private final SharedPreferences mSp;

    private SettingSp(Context context) {
        // The application context keeps the stored instance from holding on to the activity passed
        // to init.
        mSp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new SettingSp(context);
    }

    public static SettingSp getInstance() {
        return sInstance;
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, such
     * as the string "5".
     */
    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return mSp.getString(key, defValue);
    }
}
