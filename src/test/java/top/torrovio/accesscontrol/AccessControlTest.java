/*
 * Drives AccessControlMainActivity end to end against the mock server. It checks which root
 * fragment the extras and the router select, the door list with its status layouts, and the
 * remote, QR and visitor door actions. Each test queues replies first, then triggers the UI, then
 * checks what the app requested and showed. Queued replies are consumed by requests in order, and
 * the fail-fast dispatcher answers an unqueued request with a failure instead of waiting.
 */
package top.torrovio.accesscontrol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.QrDoorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorFragment;

public class AccessControlTest extends AppTestCase {

    /**
     * Two doors in list order: East gate (id 3, type 1) at position 0 and West gate (id 4, type 2)
     * at position 1. The remote and QR paths end in the tapped door's doorId and doorType.
     */
    private static final String DOORS = "[{\"doorId\":3,\"doorType\":1,\"name\":\"East gate\"},{\"doorId\":4,\"doorType\":2,\"name\":\"West gate\"}]";

    private static Fragment root(AccessControlMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static CharSequence title(AccessControlMainActivity activity) {
        // Assumes the root fragment's view has its Toolbar as the first child.
        return ((Toolbar) ((ViewGroup) root(activity).getView()).getChildAt(0)).getTitle();
    }

    private static RecyclerView doors(AccessControlMainActivity activity) {
        return activity.findViewById(R.id.accesscontrol_door_recycler_view);
    }

    /** Waits for the status text that StatusLayoutManager puts after the door list, then taps it. */
    private static void awaitStatusAndTap(AccessControlMainActivity activity, int text) {
        // Assumes the door list is child 0 of its parent, which makes the inserted status view
        // child 1.
        TextView status = (TextView) ((ViewGroup) doors(activity).getParent()).getChildAt(1);
        // contentEquals compares characters whatever CharSequence type getText returns.
        idleUntil(() -> activity.getString(text).contentEquals(status.getText()));
        status.performClick();
    }

    private AccessControlMainActivity openDoors(String doorKey) throws Exception {
        // Queued before opening, because the activity requests the door list while it starts.
        respond(200, "ok", DOORS);
        AccessControlMainActivity activity = openAccessControl(null, doorKey);
        idleUntil(() -> doors(activity).getChildCount() == 2);
        // Consumes the list request, so the next takeRequest returns the request the test itself
        // triggers.
        takeRequest();
        return activity;
    }

    @Test
    public void rootFragmentFollowsExtrasAndRoute() {
        // Each pair is a fragment extra and the root fragment expected. null and
        // RemoteDoorFragment both lead to HomeFragment, and an unknown name leaves the container
        // empty.
        Object[][] cases = {{null, HomeFragment.class}, {"RemoteDoorFragment", HomeFragment.class}, {"QrDoorFragment", QrDoorFragment.class},
                {"BleDoorFragment", BleDoorFragment.class}, {"VisitorFragment", VisitorFragment.class}, {"Other", null}};
        for (Object[] c : cases) {
            Fragment fragment = root(openAccessControl((String) c[0], "qrCode"));
            assertEquals(c[1], fragment == null ? null : fragment.getClass());
        }
        Application app = RuntimeEnvironment.getApplication();
        // Navigating by route with only a doorKey must start the activity; the started intent is
        // then built into a real activity to check its key and title.
        ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity").withString("doorKey", "remoteDoor").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AccessControlMainActivity activity = Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup().get();
        assertEquals("remoteDoor", activity.doorKey);
        assertEquals(app.getString(R.string.accesscontrol_remote), title(activity));
    }

    @Test
    public void doorListShowsDoorsAndStatusLayouts() throws Exception {
        respond(200, "none", "[]");
        AccessControlMainActivity activity = openAccessControl(null, "other");
        assertEquals(activity.getString(R.string.accesscontrol_app_name), title(activity));
        // Queued for the retry the empty-state tap sends; its body code 400 leads to the error
        // layout awaited further on.
        respond(400, "bad", "null");
        awaitStatusAndTap(activity, R.string.foundation_empty);
        // At this point the latest toast is still the first reply's msg, none.
        assertEquals("none", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The list path ends in the community id 7 stored by AppTestCase.
        assertEquals("/api/access/house/list/7", takeRequest().getPath());
        // Consumed by the error-state tap; the empty layout awaited next is what an HTTP 500 with
        // no body produces.
        server.enqueue(new MockResponse().setResponseCode(500));
        awaitStatusAndTap(activity, R.string.foundation_error);
        // Consumed by the next tap; an HTTP 400 leads to the error layout awaited after it.
        server.enqueue(new MockResponse().setResponseCode(400));
        awaitStatusAndTap(activity, R.string.foundation_empty);
        // The last retry receives the two doors, which brings the list back and hides the status
        // view.
        respond(200, "ok", DOORS);
        awaitStatusAndTap(activity, R.string.foundation_error);
        RecyclerView doors = doors(activity);
        idleUntil(() -> doors.getChildCount() == 2);
        // The door grid lays doors out in three columns.
        assertEquals(3, ((GridLayoutManager) doors.getLayoutManager()).getSpanCount());
        assertEquals("West gate", ((TextView) doors.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, ((ViewGroup) doors.getParent()).getChildAt(1).getVisibility());
    }

    @Test
    public void remoteDoorTapOpensThatDoor() throws Exception {
        RecyclerView doors = doors(openDoors("remoteDoor"));
        // The open request's msg becomes the toast whether the body code is 200 or 500.
        respond(200, "opened", "null");
        doors.getChildAt(1).performClick();
        awaitToast("opened");
        // The path is community, doorId and doorType of the tapped door, West gate here.
        assertEquals("/api/access/remote/7/4/2", takeRequest().getPath());
        respond(500, "offline", "null");
        doors.getChildAt(0).performClick();
        awaitToast("offline");
        assertEquals("/api/access/remote/7/3/1", takeRequest().getPath());

        // With doorKey other, a tap sends nothing. The count stays at 4: two list requests and two
        // open requests.
        doors(openDoors("other")).getChildAt(0).performClick();
        idleFor(300);
        assertEquals(4, server.getRequestCount());
    }

    /** Taps a door of the list for doorKey and checks the QR image shows qrText. */
    private AccessControlMainActivity tapForQr(String doorKey, int position, String qrText) throws Exception {
        AccessControlMainActivity activity = openDoors(doorKey);
        // The QR endpoint's data is a JSON string, which the fragment draws as the QR image.
        respond(200, "ok", "\"" + qrText + "\"");
        doors(activity).getChildAt(position).performClick();
        // Waits until the QR image view exists and has a drawable, since the view may appear only
        // after the tap and the reply arrives later.
        idleUntil(() -> activity.findViewById(R.id.accesscontrol_qr_image) != null
                && ((ImageView) activity.findViewById(R.id.accesscontrol_qr_image)).getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.accesscontrol_qr_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Decoding the displayed bitmap with ZXing checks that the image encodes exactly qrText.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(qrText, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        return activity;
    }

    @Test
    public void qrDoorShowsTheReturnedTextAsQrCode() throws Exception {
        tapForQr("qrCode", 1, "door-4-key");
        // Position 1 is West gate, so the QR path ends in 4/2.
        assertEquals("/api/access/qrcode/7/4/2", takeRequest().getPath());
        respond(500, "expired", "null");
        // Opened straight at QrDoorFragment with no door chosen, the request uses 0 for doorId and
        // doorType, and the failure leaves the image without a drawable.
        AccessControlMainActivity failed = openAccessControl("QrDoorFragment", null);
        awaitToast("expired");
        assertEquals("/api/access/qrcode/7/0/0", takeRequest().getPath());
        assertNull(((ImageView) failed.findViewById(R.id.accesscontrol_qr_image)).getDrawable());
    }

    @Test
    public void visitorPassShowsDoorNameAndGuestQrCode() throws Exception {
        AccessControlMainActivity activity = tapForQr("visitors", 0, "guest-3");
        RecordedRequest request = takeRequest();
        assertEquals("/api/access/qrcode/visitor", request.getPath());
        // The visitor request carries community 7 and East gate's id and type in its JSON body
        // rather than in the path.
        assertEquals("{\"communityId\":7,\"doorId\":3,\"type\":1}", request.getBody().readUtf8());
        assertEquals("East gate", ((TextView) activity.findViewById(R.id.accesscontrol_door_name)).getText().toString());
        respond(500, "no pass", "null");
        // Opened straight at VisitorFragment without a door, the failure's msg is shown as a
        // toast.
        openAccessControl("VisitorFragment", null);
        awaitToast("no pass");
    }
}
