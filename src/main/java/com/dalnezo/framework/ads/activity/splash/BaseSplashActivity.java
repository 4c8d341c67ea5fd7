/*
 * Shows a vivo splash ad at launch and then moves on to the next screen. doInit reads the splash
 * position ID. On Android M and later it first asks for the phone-state and storage permissions.
 * fetchSplashAd then builds the ad parameters, and loadAd starts the VivoSplashAd with
 * mSplashAdListener. Every way out ends in toNextActivity, which starts the target screen and
 * finishes this one: a failed parameter build, a missing permission, no ad, or a dismissed ad. The
 * canJump flag, shared by the listener and the pause and resume callbacks, holds back the jump
 * while the screen is not in the foreground.
 */
package com.dalnezo.framework.ads.activity.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.dalnezo.common.utils.ConfUtil;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.framework.ads.activity.BaseActivity;
import com.dalnezo.framework.ads.conf.Constants.ConfigureKey;
import com.dalnezo.framework.ads.conf.Constants.DefaultConfigValue;
import com.dalnezo.start.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseSplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Becomes true on each resume or on a dismissal seen while paused, and is cleared on pause, so
     * a dismissal that arrives while paused waits for the next onResume.
     */
    public boolean canJump = false;

    /**
     * Counts onStart calls for needStatistics and is never reset, so it tells a first start apart
     * from a return to the screen.
     */
    private int mStartedCount = 0;

    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;
    private String splashPositionId;

    @Override
    protected void doInit() {
        splashPositionId = ConfUtil.getSplashPositionId(this);
        DebugUtil.e(TAG,"开屏广告位，splashPositionId=" + splashPositionId);

        // Below M the permissions are granted at install time, so the ad loads at once;
        // fetchSplashAd must run first because loadAd builds from the builder it sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, so the dialog asks for nothing already
        // held.
        List<String> lackedPermission = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The request code 1024 must match the check in onRequestPermissionsResult, where any
            // other code is treated like a denial.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry; an empty array holds no denial and so counts as all
     * granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A partial grant, such as phone state allowed but storage denied, skips the ad entirely
        // and goes straight on after the tip.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            showTip("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            toNextActivity();
        }
    }

    protected void fetchSplashAd(Activity activity) {
        // Any exception while building, for example while reading the stored timeout, title or
        // description, sets the builder to null so that loadAd does nothing, then jumps at once.
        try {

            builder = new SplashAdParams.Builder(splashPositionId);
            /**
             * 设置开屏拉取超时时间
             */
            builder.setFetchTimeout(SettingSp.getInstance().getInt(ConfigureKey.SPLASH_AD_TIME, DefaultConfigValue.SPLASH_AD_TIME));

            // 设置应用名称
            builder.setAppTitle(SettingSp.getInstance().getStringValue(ConfigureKey.APP_TITLE, DefaultConfigValue.APP_TITLE));
            // 应用的描述信息
            builder.setAppDesc(SettingSp.getInstance().getStringValue(ConfigureKey.APP_DESC, DefaultConfigValue.APP_DESC));
            // 开屏的方向
            builder.setSplashOrientation(1);
        } catch (Exception e) {
            DebugUtil.e(TAG, e.getMessage());
            builder = null;
            //若出现异常，则直接跳转到下一页面
            toNextActivity();
        }
    }

    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {
        // With no parameters, fetchSplashAd has already gone on to the next screen.
        if (builder == null) {
            return;
        }
        // Kept in a field so that onNoAD can close it.
        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            DebugUtil.e(TAG, "开屏广告消失");
            // Goes through next rather than jumping directly, so a dismissal while paused waits
            // for onResume.
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            DebugUtil.e(TAG, "没有广告：" + adError.getErrorMsg());
            // Unlike a dismissal, a missing ad jumps at once, whatever canJump holds.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            DebugUtil.e(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            DebugUtil.e(TAG, "开屏广告被点击");
        }
    };

    /**
     * In the foreground canJump is already true from onResume, so the jump happens here. After a
     * pause the flag is false and is only raised; the next onResume sees true, calls next again,
     * and jumps.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity(){
        // The target class name comes from the activity meta-data under "jump"; an empty value or
        // a name that cannot be loaded falls back to UnityPlayerActivity.
        final String jump = getActivityMetaData("jump");
        Intent intent = null;
        if (!TextUtils.isEmpty(jump)) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName(jump);
            } catch (ClassNotFoundException e) {
                DebugUtil.e(TAG,e.getMessage());
            }

            if(clazz != null){
                intent = new Intent(this, clazz);
            }else{
                intent = new Intent(this, UnityPlayerActivity.class);
            }
        }else{
            intent = new Intent(this, UnityPlayerActivity.class);
        }
        if(intent != null){
            startActivity(intent);
            // Finishing removes the splash from the back stack, so it cannot be returned to.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面离开前台时暂不跳转
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is false, so nothing happens and the flag is raised; a true
        // value here means the ad was dismissed while paused.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here instead of going to the default handling, so
        // those keys do not leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean onStartCall) {
        // During the first start the count is 0, so an on-start call returns true. After that
        // start it is 1, so only a call with onStartCall false returns true, and from the second
        // start on both cases return false.
        if (onStartCall) {
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }
}
