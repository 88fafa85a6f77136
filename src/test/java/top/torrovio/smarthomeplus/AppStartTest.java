/*
 * Checks application start and the app's reaction to an IM logout event. The first test verifies
 * values set at start, the app's registration as an IM event receiver, one router path, and that
 * each launcher activity shows a visible fragment in its container. The second feeds the app two
 * user_logout events: with a resumed activity it saves the IM user name, stops push, logs the
 * account out and shows a relogin dialog; after the activity pauses, a second event logs out again
 * but shows no new dialog. Terminating the app removes it from the receivers.
 */
package top.torrovio.smarthomeplus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.AccessControlMainActivity;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.ServiceFactory.AccountService;
import top.torrovio.setting.SettingMainActivity;

public class AppStartTest extends AppTestCase {

    @Test
    public void appStartsAndLaunchersShowTheirFirstScreen() throws Exception {
        SmartHomeApplication app = (SmartHomeApplication) RuntimeEnvironment.getApplication();
        // The base URL recorded at startup is the release one.
        assertEquals(BuildConfig.RELEASE_HTTP_BASE, startBaseUrl);
        assertEquals(BuildConfig.WX_APPID, WXShareManager.APP_ID);
        // The app registered itself as an IM event receiver at start.
        assertTrue(receivers().contains(app));
        Postcard postcard = ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity");
        // completion fills the postcard's destination from the route table.
        LogisticsCenter.completion(postcard);
        assertEquals(AccessControlMainActivity.class, postcard.getDestination());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly two activities in the package answer the launcher intent.
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            // Each launcher gets an empty-list reply queued in case its first screen makes a
            // request.
            respond(200, "ok", "[]");
            Class<? extends FragmentActivity> cls = Class.forName(entry.activityInfo.name).asSubclass(FragmentActivity.class);
            FragmentActivity activity = Robolectric.buildActivity(cls).setup().get();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container).isVisible());
        }
    }

    @Test
    public void kickedOutOfImLogsOutAndOffersRelogin() throws Exception {
        SmartHomeApplication app = (SmartHomeApplication) RuntimeEnvironment.getApplication();
        AccountService account = ServiceFactory.getInstance().getAccountService();
        PreferencesManager.putObject("token", "t");
        // A resumed settings activity, with a token saved, gives the event a logged-in user and a
        // screen for the dialog.
        ActivityController<SettingMainActivity> top = Robolectric.buildActivity(SettingMainActivity.class).setup();
        app.onEventMainThread(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, new UserInfo("im-9", 9)));
        assertEquals("im-9", PreferencesManager.getString("jmessage_name"));
        // The push client's own preferences record that push was stopped.
        assertTrue(app.getSharedPreferences("jpush", 0).getBoolean("stopped", false));
        assertFalse(account.isLogin());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.foundation_jpush_logout), shadowOf(dialog).getMessage().toString());
        assertEquals(app.getString(R.string.foundation_relogin), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The relogin button dismisses the dialog.
        idleUntil(() -> !dialog.isShowing());

        PreferencesManager.putObject("token", "t");
        PreferencesManager.remove("jmessage_name");
        top.pause();
        // With the activity paused and no user info, the event still logs out but stores no name.
        app.onEventMainThread(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, null));
        assertFalse(account.isLogin());
        assertEquals("", PreferencesManager.getString("jmessage_name"));
        // No new dialog was shown: the latest one is still the first.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        app.onTerminate();
        // onTerminate unregisters the app from the IM client.
        assertFalse(receivers().contains(app));
    }

    private static Set<?> receivers() throws ReflectiveOperationException {
        // Reads the private static set of receivers by reflection, so the tests can check
        // membership.
        Field receivers = JMessageClient.class.getDeclaredField("receivers");
        receivers.setAccessible(true);
        return (Set<?>) receivers.get(null);
    }
}
