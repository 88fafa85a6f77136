package top.torrovio.smarthomeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import cn.jpush.im.android.api.JMessageClient;
import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.AccessControlMainActivity;
import top.torrovio.feature.share.WXShareManager;

public class AppStartTest extends AppTestCase {

    @Test
    public void appStartsAndLaunchersShowTheirFirstScreen() throws Exception {
        SmartHomeApplication app = (SmartHomeApplication) RuntimeEnvironment.getApplication();
        assertEquals(BuildConfig.RELEASE_HTTP_BASE, startBaseUrl);
        assertEquals(BuildConfig.WX_APPID, WXShareManager.APP_ID);
        Field receivers = JMessageClient.class.getDeclaredField("receivers");
        receivers.setAccessible(true);
        assertTrue(((Set<?>) receivers.get(null)).contains(app));
        Postcard postcard = ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity");
        LogisticsCenter.completion(postcard);
        assertEquals(AccessControlMainActivity.class, postcard.getDestination());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            respond(200, "ok", "[]");
            Class<? extends FragmentActivity> cls = Class.forName(entry.activityInfo.name).asSubclass(FragmentActivity.class);
            FragmentActivity activity = Robolectric.buildActivity(cls).setup().get();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container).isVisible());
        }
    }
}
