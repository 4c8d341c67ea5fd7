/*
 * Holds the app's fixed settings as constants in nested interfaces: vivo union identifiers and the
 * goods for sale, Huawei identifiers, compiled-in ad positions and banner sizes, and two
 * interfaces used together for runtime settings. ConfigureKey names the keys read from SettingSp,
 * and DefaultConfigValue gives the value used when a key has nothing stored. fetchSplashAd uses
 * them this way for the splash timeout, title and description.
 */
package com.dalnezo.framework.ads.conf;

public final class Constants {
    /**
     * Fields declared in an interface are implicitly public, static and final, so these act as
     * plain constants with no instances.
     */
    public interface VivoUnionParam {

        String APP_ID = "YOUR_VIVO_APP_ID";

        String CP_ID = "YOUR_VIVO_CP_ID";

        String APP_KEY = "YOUR_VIVO_APP_KEY";

        String ADS_MEDIA_ID = "YOUR_VIVO_ADS_MEDIA_ID";

        /**
         * GOODS_INFO and GOODS_PRICE are paired by index and must keep the same length.
         */
        String[] GOODS_INFO = {"充值100钻石", "充值500钻石", "充值1000钻石", "充值3000钻石", "充值5000钻石", "充值10000钻石"};
        /**
         * For example, index 3 pairs the fourth goods entry, 3000 diamonds, with the price 30.
         */
        int[] GOODS_PRICE = {1, 5, 10, 30, 50, 100};
    }

    public interface HuaweiUnionParam {


        String APP_ID = "";

        String CP_ID = "";

        String GAME_PRIVATE_KEY = "";

        String GAME_PUBLIC_KEY = "";

    }

    /**
     * These values are compiled into the build, separate from the runtime lookups done through
     * ConfigureKey.
     */
    public interface AdsParam {

        String MEDIA_ID = "";

        String SPLASH_POS_ID = "";
        //banner广告位参数
        String BANNER_POS_ID = "";

        /**
         * Written as 30 * 1000, which is 30000, while the splash timeout default of 3 is passed
         * unscaled to setFetchTimeout, so the two are on different scales.
         */
        int BANNER_CAROUSEL_TIME = 30 * 1000;
        int BANNER_WIDTH = 450;
        int BANNER_HEIGHT = 50;

        String APK_CHANNEL = "cq";

        String INTERSTITIAL_1 = "";
        String INTERSTITIAL_2 = "";


        String FULLSCREEN_VIDEO_1 = "";
        String REWARD_VIDEO_1 = "";

    }

    /**
     * 默认配置信息
     */
    public interface DefaultConfigValue {
        /**
         * Fallbacks used when SettingSp has no value under the matching ConfigureKey.
         */
        String SERVER_URL = "";
        String MEDIA_ID = "";
        int HOT_SPLASH = 1;

        String BANNER_POSITION_ID = "";

        // 默认应用标题和描述
        String APP_TITLE = "游乐园世界";
        String APP_DESC = "迷你建造3D游戏";

        String APK_CHANNEL = "";

        String SPLASH_POSITION_ID = "";
        /**
         * fetchSplashAd uses this as the fetch timeout when nothing is stored under
         * ConfigureKey.SPLASH_AD_TIME.
         */
        int SPLASH_AD_TIME = 3;

        String INTERSTITIAL_POSITION_ID_1 = "";
        String INTERSTITIAL_POSITION_ID_2 = "";

        String VIDEO_POSITION_ID_1 = "";
        String VIDEO_POSITION_ID_2 = "";

        String NATIVE_POSITION_ID = "";

        int BANNER_WIDTH = 266;
        int BANNER_HEIGHT=67;
        int BANNER_CAROUSEL_TIME = 30 * 1000;
        int BANNER_AD_TIME = 15;
    }

    /**
     * 广告配置信息键值
     */
    public interface ConfigureKey {
        //应用标题配置键值
        String APP_TITLE = "app_title";
        //应用描述配置键值
        String APP_DESC = "app_desc";
        //媒体标识符
        String MEDIA_ID = "vivo_media_id";
        //vivo应用标识符
        String APP_ID = "vivo_app_id";
        //开屏键值配置
        String SPLASH_POSITION_ID = "sposition";
        // 服务访问地址配置
        String SERVER_URL = "server_url";
        // 是否显示广告配置键值
        String IS_SHOW_AD = "is_show_ad";
        // 热启动开屏配置键值
        String HOT_SPLASH = "hot_splash";
        // 开屏时间配置键值
        String SPLASH_AD_TIME = "splash_ad_time";
        // 开屏方向配置键值
        String SPLASH_ORIENTATION = "splash_orientation";
        // Banner广告位配置键值
        String BANNER_POSITION_ID = "bposition";
        /**
         * The fallback for this key is DefaultConfigValue.BANNER_AD_TIME, which is 15.
         */
        String BANNER_AD_TIME = "banner_ad_time";
        // 插屏广告位配置键值
        String INTERSTITIAL_POSITION_ID = "ipositions";
        // 视频广告位配置键值
        String VIDEO_POSITION_ID = "vpositions";
        // 原生广告配置键值
        String NATIVE_POSITION_ID = "native_position_id";
    }

}
