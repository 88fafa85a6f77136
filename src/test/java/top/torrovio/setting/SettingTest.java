/*
 * Drives the settings screen in its logged-out and logged-in states by tapping rows and reading
 * back the fragment in the container. A logged-out user stays on the home page without requests,
 * can clear the cache after confirming a dialog, and can open the about page. A logged-in user
 * opens the person info and account pages, both filled from the my/center reply, then logs out; a
 * failed logout keeps the session. The login state comes from a token saved before the activity is
 * built.
 */
package top.torrovio.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allen.library.SuperTextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import cn.jpush.android.api.JPushInterface;
import top.torrovio.AppTestCase;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.setting.subfragment.AccountFragment;
import top.torrovio.setting.subfragment.HomeFragment;
import top.torrovio.setting.subfragment.PersonInfoFragment;

public class SettingTest extends AppTestCase {

    private SettingMainActivity activity;

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The text of a row: 0 left, 1 center, 2 right. */
    private String row(int id, int index) {
        // Relies on SuperTextView holding its three TextViews as its only children, added in the
        // order left, center, right.
        return ((TextView) ((SuperTextView) shown().getView().findViewById(id)).getChildAt(index)).getText().toString();
    }

    private void tap(int id) {
        // Moves the system clock two seconds forward before each click, so taps made one after
        // another are never closer than that in clock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shown().getView().findViewById(id).performClick();
    }

    private String info(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutRowsCacheAndAbout() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        // 2048 bytes in the cache dir should read as 2.00KB (2048 / 1024).
        Files.write(cached.toPath(), new byte[2048]);
        activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        idleUntil(() -> row(R.id.setting_person_cache, 2).equals("2.00KB"));
        // While logged out, these three taps leave the home page in place and send no request.
        tap(R.id.setting_person_info);
        tap(R.id.setting_account);
        tap(R.id.setting_logout);
        idleFor(300);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(0, server.getRequestCount());
        assertEquals(View.GONE, shown().getView().findViewById(R.id.change_server).getVisibility());
        // The logout row's center text offers login when no one is logged in.
        assertEquals(activity.getString(R.string.foundation_login), row(R.id.setting_logout, 1));

        tap(R.id.setting_person_cache);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.setting_cache), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog clears the cache, and the row switches to its cleared text.
        idleUntil(() -> row(R.id.setting_person_cache, 2).equals(activity.getString(R.string.setting_cache_clear)));
        assertFalse(cached.exists());

        tap(R.id.setting_about);
        idleUntil(() -> !(shown() instanceof HomeFragment));
        assertEquals(activity.getString(R.string.app_name), info(R.id.setting_info_name));
        // The about page shows the app name and the version.
        assertEquals("1.0.0", info(R.id.setting_info_value));
    }

    @Test
    public void loggedInPagesAndLogout() throws Exception {
        // A saved token before the activity starts puts the screen in the logged-in state.
        PreferencesManager.putObject("token", "t");
        activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.foundation_logout), row(R.id.setting_logout, 1));
        String center = "{\"nickName\":\"Lin\",\"phone\":\"13800000000\"}";
        // The person info page fetches my/center and shows the nickname and phone.
        respond(200, "ok", center);
        tap(R.id.setting_person_info);
        idleUntil(() -> shown() instanceof PersonInfoFragment && info(R.id.setting_info_name).equals("Lin"));
        assertEquals("13800000000", info(R.id.setting_info_value));
        activity.onBackPressed();
        // The account page fetches my/center again and shows the phone as its name line.
        respond(200, "ok", center);
        tap(R.id.setting_account);
        idleUntil(() -> shown() instanceof AccountFragment && info(R.id.setting_info_name).equals("13800000000"));
        activity.onBackPressed();
        idleUntil(() -> shown() instanceof HomeFragment);
        assertEquals("/api/community/my/center", takeRequest().getPath());
        // Both pages hit the same path; the second request is just taken off the queue.
        takeRequest();

        // Saved so the test can see logout reset it.
        PreferencesManager.putObject("community_id", 7);
        respond(500, "busy", "null");
        tap(R.id.setting_logout);
        // A 500 logout shows the server message and leaves the user logged in.
        awaitToast("busy");
        assertTrue(ServiceFactory.getInstance().getAccountService().isLogin());
        respond(200, "bye", "null");
        tap(R.id.setting_logout);
        idleUntil(() -> row(R.id.setting_logout, 1).equals(activity.getString(R.string.foundation_login)));
        // Discards the failed logout request, so the next take is the successful one.
        takeRequest();
        RecordedRequest logout = takeRequest();
        // getRegistrationID keeps its id in the jpush preferences, so this call returns the same
        // id the logout body carried.
        assertEquals("{\"registrationId\":\"" + JPushInterface.getRegistrationID(activity) + "\"}", logout.getBody().readUtf8());
        assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
        assertEquals(0, PreferencesManager.getInt("community_id"));
    }
}
