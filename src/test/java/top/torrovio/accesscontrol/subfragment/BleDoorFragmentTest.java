/*
 * Checks the Bluetooth door screen that AccessControlMainActivity opens by name, using the
 * AppTestCase helpers. Each test queues a server reply with respond before the step that triggers
 * the request, then waits for a toast or a condition while the main looper runs. The unlock starts
 * on open when the adapter is on, or after a STATE_ON broadcast when it is off. A failed request,
 * or a lock that reports failure, leaves the retry view visible. Without an adapter, the screen
 * shows a dialog whose button finishes the activity.
 */
package top.torrovio.accesscontrol.subfragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovio.smartaccesscontrol.AjbControl;
import com.torrovio.smartaccesscontrol.AnjiaControl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.AccessControlMainActivity;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.utils.LiYunDoor;

public class BleDoorFragmentTest extends AppTestCase {

    /**
     * Toast text the screen shows after a lock reports opened.
     */
    private static final String OPENED = "开门成功";
    /**
     * An ajb reply with two doors and a tip; the lock opens the first door it is given, so this
     * reply should end in the OPENED toast.
     */
    private static final String AJB = "{\"type\":\"ajb\",\"doorList\":[\"A1\",\"A2\"],\"msg\":\"Hold the phone to the reader\"}";
    private AccessControlMainActivity activity;
    /**
     * The view under the accesscontrol_exit id, which these tests use as the retry button.
     */
    private View retry;

    @Before
    public void grantBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // Runs AsyncTask work inline on the calling thread, so background steps finish without a
        // separate executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private BleDoorFragment open(boolean enabled) {
        // Set before the activity starts so the fragment sees this adapter state on its first
        // check.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
        activity = openAccessControl("BleDoorFragment", null);
        retry = activity.findViewById(R.id.accesscontrol_exit);
        return fragment();
    }

    private BleDoorFragment fragment() {
        return (BleDoorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void failedRequestOffersRetryThatUnlocksTheFirstDoor() throws Exception {
        respond(500, "no key", "null");
        open(true);
        // The server's message is shown as a toast, and the retry view appears.
        awaitToast("no key");
        assertEquals(View.VISIBLE, retry.getVisibility());
        respond(200, "ok", AJB);
        retry.performClick();
        awaitToast(OPENED);
        // Discards the failed first request so the next take is the one made by retry.
        takeRequest();
        assertEquals("/api/access/bluetooth/7", takeRequest().getPath());
        assertTrue(fragment().mUnlockDoor instanceof AjbControl);
        assertEquals(View.GONE, retry.getVisibility());
        // The tip text is the second child of the retry view's parent.
        TextView tips = (TextView) ((ViewGroup) retry.getParent()).getChildAt(1);
        // The tip is set after the reply is handled on the main looper, so this polls for it.
        idleUntil(() -> "Hold the phone to the reader".contentEquals(tips.getText()));
    }

    @Test
    public void vendorFollowsTheType() {
        respond(200, "ok", "{\"type\":\"leelen\",\"phoneNo\":\"13800000000\",\"doorList\":[\"L1\"]}");
        BleDoorFragment leelen = open(true);
        awaitToast(OPENED);
        assertTrue(leelen.mUnlockDoor instanceof LiYunDoor);
        // An empty anjiaData map gives the lock no door, so it reports openFail and the failure
        // toast and retry view follow.
        respond(200, "ok", "{\"type\":\"anjia\",\"anjiaData\":{}}");
        // Opening again builds a new activity, and retry now points into it.
        BleDoorFragment anjia = open(true);
        awaitToast("开门失败,点击重试");
        assertTrue(anjia.mUnlockDoor instanceof AnjiaControl);
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void adapterOffIsEnabledAndUnlockWaitsForStateOn() {
        open(false);
        // The fragment turned the adapter on.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        idleFor(300);
        // No request within 300 ms: the unlock waits for the adapter to report STATE_ON.
        assertEquals(0, server.getRequestCount());
        respond(200, "ok", AJB);
        Intent on = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        activity.sendBroadcast(on);
        awaitToast(OPENED);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment()).commitNow();
        // Removing the fragment unregisters its receiver for the state broadcast.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(on));
    }

    @Test
    public void noAdapterDialogFinishesTheActivity() {
        // With Bluetooth unsupported, the default adapter is null, which leads to the dialog path.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        AccessControlMainActivity activity = openAccessControl("BleDoorFragment", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.accesscontrol_no_ble), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(activity::isFinishing);
        // The screen never reaches the unlock request.
        assertEquals(0, server.getRequestCount());
    }
}
