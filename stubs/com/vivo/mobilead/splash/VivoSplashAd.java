// Stand-in for the vivo ads SDK's splash ad (an ad service, not rebuilt): no network; it shows
// a plain placeholder with the app's title and description over the activity for a few seconds.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {

    private static final long SHOW_MILLIS = 5000;

    private final Activity mActivity;
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            close();
            mListener.onADDismissed();
        }
    };
    private TextView mAdView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(mParams.getPositionId())) {
            mListener.onNoAD(new AdError("position id is empty"));
            return;
        }
        mAdView = new TextView(mActivity);
        mAdView.setText(mParams.getAppTitle() + "\n" + mParams.getAppDesc());
        mAdView.setGravity(Gravity.CENTER);
        mAdView.setTextColor(Color.WHITE);
        mAdView.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa8));
        mAdView.setOnClickListener(v -> mListener.onADClicked());
        mActivity.addContentView(mAdView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onADPresent();
        mHandler.postDelayed(mDismiss, SHOW_MILLIS);
    }

    public void close() {
        mHandler.removeCallbacks(mDismiss);
        if (mAdView != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
            mAdView = null;
        }
    }
}
