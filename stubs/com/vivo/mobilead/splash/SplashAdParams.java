// Stand-in for the vivo ads SDK (an ad service, not rebuilt): what a splash ad is asked for with.
package com.vivo.mobilead.splash;

public class SplashAdParams {

    private final String mPositionId;
    private final int mFetchTimeout;
    private final String mAppTitle;
    private final String mAppDesc;
    private final int mSplashOrientation;

    private SplashAdParams(Builder builder) {
        mPositionId = builder.mPositionId;
        mFetchTimeout = builder.mFetchTimeout;
        mAppTitle = builder.mAppTitle;
        mAppDesc = builder.mAppDesc;
        mSplashOrientation = builder.mSplashOrientation;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public int getFetchTimeout() {
        return mFetchTimeout;
    }

    public String getAppTitle() {
        return mAppTitle;
    }

    public String getAppDesc() {
        return mAppDesc;
    }

    public int getSplashOrientation() {
        return mSplashOrientation;
    }

    public static class Builder {
        private final String mPositionId;
        private int mFetchTimeout;
        private String mAppTitle;
        private String mAppDesc;
        private int mSplashOrientation;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public void setFetchTimeout(int fetchTimeout) {
            mFetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
            mAppTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            mAppDesc = appDesc;
        }

        public void setSplashOrientation(int splashOrientation) {
            mSplashOrientation = splashOrientation;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
