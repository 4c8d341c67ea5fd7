package com.dalnezo.framework.ads.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.gamesdk.common.utils.DebugUtil;
import com.dalnezo.common.utils.SettingSp;

public abstract class BaseActivity extends Activity {

    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // doInit reads the settings, so the store gets its Context first.
        SettingSp.init(this);
        doInit();
    }

    protected abstract void doInit();

    @Override
    protected void onStart() {
        super.onStart();
        if (needStatistics(true)) {
            DebugUtil.e(TAG, "页面开始：" + getClass().getSimpleName());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needStatistics(false)) {
            DebugUtil.e(TAG, "页面结束：" + getClass().getSimpleName());
        }
    }

    /**
     * Whether the page's start (onStartCall true) or end is recorded.
     */
    public boolean needStatistics(boolean onStartCall) {
        return true;
    }

    public void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
    }

    /**
     * This activity's string meta-data from the manifest, or null where there is none.
     */
    public String getActivityMetaData(String name) {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            DebugUtil.e(TAG, e.getMessage());
            return null;
        }
    }
}
