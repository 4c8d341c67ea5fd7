/*
 * Reads the splash ad position id from the settings store, or a default when none is stored;
 * SettingSp.init must have run first.
 */
package com.dalnezo.common.utils;

import android.content.Context;

import com.dalnezo.framework.ads.conf.Constants.ConfigureKey;
import com.dalnezo.framework.ads.conf.Constants.DefaultConfigValue;

public class ConfUtil {

    public static String getSplashPositionId(Context context) {
        return SettingSp.getInstance().getStringValue(ConfigureKey.SPLASH_POSITION_ID, DefaultConfigValue.SPLASH_POSITION_ID);
    }
}
