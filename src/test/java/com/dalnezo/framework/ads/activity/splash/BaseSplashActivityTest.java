/*
 * Robolectric tests that start the manifest's launcher activity as the system would and check the
 * splash flow: permission requests, the stubbed splash ad and the hand-off to the next screen.
 * Settings are written into the "setting" preferences file before launch, so SettingSp reads them
 * when the ad is requested. Results are read through the next started intent, the last view in the
 * content frame, and Robolectric's logs and toasts. Ad timing is driven by idling the main looper,
 * which runs the stub's delayed dismissal.
 */
package com.dalnezo.framework.ads.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnezo.start.UnityPlayerActivity;
import com.vivo.mobilead.splash.SplashAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity as the app is started; the README's start. */
    @SuppressWarnings("unchecked")
    private ActivityController<BaseSplashActivity> launch(boolean granted) throws Exception {
        // Granting before launch means the activity finds the permissions already held; otherwise
        // it asks for them.
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The unchecked cast assumes the launcher class is a BaseSplashActivity; setup() then runs
        // it through create, start and resume.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<BaseSplashActivity>) Robolectric.buildActivity(launcher, intent).setup();
    }

    private void setting(String key, String value) {
        // apply() updates the in-memory values at once, so a read later in the same test sees
        // them.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    private String nextScreen(Activity activity) {
        // Robolectric removes the intent from its queue, so a second call gives the next one or
        // null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private TextView adView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends, so the ad's view is last; with no children getChildAt(-1) gives
        // null and so does the helper.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? (TextView) last : null;
    }

    @Test
    public void startOpensSplashAndGoesOnToUnity() throws Exception {
        // With no position id stored, the test expects no ad, a move on to the Unity screen and
        // the splash finishing.
        BaseSplashActivity splash = launch(true).get();
        assertNull(adView(splash));
        String next = nextScreen(splash);
        assertEquals(UnityPlayerActivity.class.getName(), next);
        assertTrue(splash.isFinishing());
        System.out.println("Started " + splash.getClass().getName() + ", opened " + next);
    }

    @Test
    public void missingPermissionsAreRequestedAndAGrantLoadsTheAd() throws Exception {
        setting("sposition", "pos1");
        BaseSplashActivity splash = launch(false).get();
        // Expects request code 1024 and all three permissions in one request.
        assertEquals(1024, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertNull(adView(splash));

        // new int[3] is all zeros, which is PERMISSION_GRANTED for each, so the ad loads; with no
        // title or description stored, its text comes from default values.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[3]);
        assertEquals("游乐园世界\n迷你建造3D游戏", adView(splash).getText().toString());
    }

    @Test
    public void aDenialShowsTheTipAndGoesOnWithoutAd() throws Exception {
        setting("sposition", "pos1");
        BaseSplashActivity splash = launch(false).get();
        // One denial among three is enough to show the tip and skip the ad.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{0, PackageManager.PERMISSION_DENIED, 0});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限！"));
        assertNull(adView(splash));
        assertEquals(UnityPlayerActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void adIsAskedForWithTheSettings() throws Exception {
        setting("sposition", "pos1");
        setting("app_title", "标题");
        setting("app_desc", "描述");
        // Stored with putInt so getInt reads 5; compare the string "5" below.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt("splash_ad_time", 5).apply();
        BaseSplashActivity splash = launch(true).get();
        // builder is reachable from this package, and build() gives the params the ad was asked
        // for with.
        SplashAdParams params = splash.builder.build();
        assertEquals("pos1", params.getPositionId());
        assertEquals(5, params.getFetchTimeout());
        // Expects orientation value 1 to be passed on unchanged.
        assertEquals(1, params.getSplashOrientation());
        assertEquals("标题\n描述", adView(splash).getText().toString());
    }

    @Test
    public void aSettingThatCannotBeReadGoesOnWithoutAd() throws Exception {
        setting("sposition", "pos1");
        // Stored as a string, so reading it as an int throws; the test expects the splash to go on
        // without an ad.
        setting("splash_ad_time", "5");
        BaseSplashActivity splash = launch(true).get();
        assertEquals(UnityPlayerActivity.class.getName(), nextScreen(splash));
        assertNull(adView(splash));
    }

    @Test
    public void shownAdIsClickedAndItsDismissalGoesOn() throws Exception {
        setting("sposition", "pos1");
        BaseSplashActivity splash = launch(true).get();
        // With no splash_ad_time stored, the timeout falls back to 3.
        assertEquals(3, splash.builder.build().getFetchTimeout());
        adView(splash).performClick();
        // A click is only logged under the tag "SplashActivity" and does not leave the splash.
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").stream().anyMatch(l -> l.msg.equals("开屏广告被点击")));
        assertNull(nextScreen(splash));

        // Five seconds reaches the stub's 5000 ms dismissal, which removes the view and reports
        // the dismissal.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(adView(splash));
        assertEquals(UnityPlayerActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void adDismissedWhilePausedGoesOnAtResume() throws Exception {
        setting("sposition", "pos1");
        ActivityController<BaseSplashActivity> controller = launch(true);
        // A dismissal that fires while paused must not start the next screen; the test expects it
        // to start on resume instead.
        controller.pause();
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextScreen(controller.get()));

        controller.resume();
        assertEquals(UnityPlayerActivity.class.getName(), nextScreen(controller.get()));
    }

    @Test
    public void jumpMetaDataNamesTheNextScreen() throws Exception {
        PackageManager pm = app.getPackageManager();
        // Edits the launcher's meta-data in the shadow package manager so that the "jump" entry is
        // read at the next launch; this relies on the entry already having a meta-data bundle.
        ActivityInfo info = pm.getLaunchIntentForPackage(app.getPackageName()).resolveActivityInfo(pm, PackageManager.GET_META_DATA);
        info.metaData.putString("jump", Activity.class.getName());
        shadowOf(pm).addOrUpdateActivity(info);
        assertEquals(Activity.class.getName(), nextScreen(launch(true).get()));

        // A name that does not resolve to a class falls back to the Unity screen.
        info.metaData.putString("jump", "com.dalnezo.start.NoSuchActivity");
        shadowOf(pm).addOrUpdateActivity(info);
        assertEquals(UnityPlayerActivity.class.getName(), nextScreen(launch(true).get()));
    }

    @Test
    public void backAndHomeAreSwallowed() throws Exception {
        // Launching without permissions keeps the splash waiting, so no ad or navigation
        // interferes with the key checks.
        BaseSplashActivity splash = launch(false).get();
        // Back and home are consumed (true), while other keys such as A are passed on (false).
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void onlyTheFirstVisitIsCounted() throws Exception {
        ActivityController<BaseSplashActivity> controller = launch(false);
        // setup() logged the first start and this stop logs its end; the restart and second stop
        // must log nothing, leaving exactly two entries.
        controller.pause().stop().start().resume().pause().stop();
        assertEquals(2, ShadowLog.getLogsForTag("BaseActivity").size());
        assertTrue(ShadowLog.getLogsForTag("BaseActivity").get(1).msg.startsWith("页面结束"));
    }
}
