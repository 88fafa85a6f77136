package top.torrovio.accesscontrol.subfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.torrovio.smartaccesscontrol.AjbControl;
import com.torrovio.smartaccesscontrol.AnjiaControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.AccessControlMainActivity;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.utils.LiYunDoor;

public class BleDoorFragmentTest extends AppTestCase {

    private AccessControlMainActivity activity;

    @Before
    public void grantBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void resetAdapter() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
    }

    private BleDoorFragment open(boolean enabled) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessControlMainActivity.class).putExtra("fragment", "BleDoorFragment");
        activity = Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup().get();
        return (BleDoorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unlocksTheFirstDoorAndShowsTheTips() throws Exception {
        respond(200, "ok", "{\"type\":\"ajb\",\"doorList\":[\"A1\",\"A2\"],\"msg\":\"Hold the phone to the reader\"}");
        BleDoorFragment fragment = open(true);
        awaitToast("开门成功");
        assertEquals("/api/access/bluetooth/7", takeRequest().getPath());
        assertTrue(fragment.mUnlockDoor instanceof AjbControl);
        View exit = activity.findViewById(R.id.accesscontrol_exit);
        assertEquals(View.GONE, exit.getVisibility());
        LottieAnimationView animation = activity.findViewById(R.id.accesscontrol_lottieanimationview);
        assertFalse(animation.isAnimating());
        TextView tips = (TextView) ((ViewGroup) exit.getParent()).getChildAt(1);
        idleUntil(() -> "Hold the phone to the reader".contentEquals(tips.getText()));
    }

    @Test
    public void vendorFollowsTheType() {
        respond(200, "ok", "{\"type\":\"leelen\",\"phoneNo\":\"13800000000\",\"doorList\":[\"L1\"]}");
        BleDoorFragment leelen = open(true);
        awaitToast("开门成功");
        assertTrue(leelen.mUnlockDoor instanceof LiYunDoor);

        respond(200, "ok", "{\"type\":\"anjia\",\"anjiaData\":{}}");
        BleDoorFragment anjia = open(true);
        awaitToast("开门失败,点击重试");
        assertTrue(anjia.mUnlockDoor instanceof AnjiaControl);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.accesscontrol_exit).getVisibility());
    }

    @Test
    public void failedRequestOffersRetry() {
        respond(500, "no key", "null");
        open(true);
        awaitToast("no key");
        View retry = activity.findViewById(R.id.accesscontrol_exit);
        assertEquals(View.VISIBLE, retry.getVisibility());
        respond(200, "ok", "{\"type\":\"ajb\",\"doorList\":[\"A1\"]}");
        retry.performClick();
        awaitToast("开门成功");
    }

    @Test
    public void adapterOffIsEnabledAndUnlockWaitsForStateOn() {
        open(false);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        idleFor(300);
        assertEquals(0, server.getRequestCount());
        respond(200, "ok", "{\"type\":\"ajb\",\"doorList\":[\"A1\"]}");
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        awaitToast("开门成功");
    }

    @Test
    public void noAdapterDialogFinishesTheActivity() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessControlMainActivity.class).putExtra("fragment", "BleDoorFragment");
        activity = Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.accesscontrol_no_ble), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(activity::isFinishing);
        assertEquals(0, server.getRequestCount());
    }
}
