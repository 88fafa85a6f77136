package top.torrovio.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.QrDoorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorFragment;

public class AccessControlTest extends AppTestCase {

    private static final String DOORS = "[{\"doorId\":3,\"doorType\":1,\"name\":\"East gate\"},{\"doorId\":4,\"doorType\":2,\"name\":\"West gate\"}]";

    private AccessControlMainActivity open(String fragment, String doorKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessControlMainActivity.class)
                .putExtra("fragment", fragment).putExtra("doorKey", doorKey);
        return Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup().get();
    }

    private static Fragment root(AccessControlMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView doors(AccessControlMainActivity activity) {
        return activity.findViewById(R.id.accesscontrol_door_recycler_view);
    }

    /** The status text that StatusLayoutManager puts after the door list. */
    private static TextView status(AccessControlMainActivity activity) {
        ViewGroup parent = (ViewGroup) doors(activity).getParent();
        return (TextView) parent.getChildAt(1);
    }

    @Test
    public void rootFragmentFollowsExtrasAndRoute() {
        Object[][] cases = {{null, HomeFragment.class}, {"RemoteDoorFragment", HomeFragment.class}, {"QrDoorFragment", QrDoorFragment.class},
                {"BleDoorFragment", BleDoorFragment.class}, {"VisitorFragment", VisitorFragment.class}, {"Other", null}};
        for (Object[] c : cases) {
            Fragment fragment = root(open((String) c[0], "qrCode"));
            assertEquals(c[1], fragment == null ? null : fragment.getClass());
        }
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity").withString("doorKey", "remoteDoor").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AccessControlMainActivity activity = Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup().get();
        assertEquals("remoteDoor", activity.doorKey);
        assertNull(activity.fragment);
        Toolbar title = (Toolbar) ((ViewGroup) root(activity).getView()).getChildAt(0);
        assertEquals(app.getString(R.string.accesscontrol_remote), title.getTitle());
    }

    @Test
    public void doorListShowsDoorsAndStatusLayouts() throws Exception {
        respond(200, "none", "[]");
        AccessControlMainActivity activity = open(null, "other");
        idleUntil(() -> status(activity).getText().toString().equals(activity.getString(R.string.foundation_empty)));
        assertEquals("/api/access/house/list/7", takeRequest().getPath());
        assertEquals("none", ShadowToast.getTextOfLatestToast());
        Toolbar title = (Toolbar) ((ViewGroup) root(activity).getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.accesscontrol_app_name), title.getTitle());

        respond(400, "bad", "null");
        status(activity).performClick();
        idleUntil(() -> status(activity).getText().toString().equals(activity.getString(R.string.foundation_error)));
        server.enqueue(new MockResponse().setResponseCode(500));
        status(activity).performClick();
        idleUntil(() -> status(activity).getText().toString().equals(activity.getString(R.string.foundation_empty)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        server.enqueue(new MockResponse().setResponseCode(400));
        status(activity).performClick();
        idleUntil(() -> status(activity).getText().toString().equals(activity.getString(R.string.foundation_error)));

        respond(200, "ok", DOORS);
        status(activity).performClick();
        RecyclerView doors = doors(activity);
        idleUntil(() -> doors.getChildCount() == 2);
        assertEquals(View.GONE, status(activity).getVisibility());
        assertEquals(3, ((GridLayoutManager) doors.getLayoutManager()).getSpanCount());
        assertEquals("West gate", ((TextView) doors.getChildAt(1)).getText().toString());
    }

    @Test
    public void remoteDoorTapOpensThatDoor() throws Exception {
        respond(200, "ok", DOORS);
        AccessControlMainActivity activity = open("RemoteDoorFragment", "remoteDoor");
        RecyclerView doors = doors(activity);
        idleUntil(() -> doors.getChildCount() == 2);
        takeRequest();
        respond(200, "opened", "null");
        doors.getChildAt(1).performClick();
        idleUntil(() -> "opened".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/api/access/remote/7/4/2", takeRequest().getPath());
        respond(500, "offline", "null");
        doors.getChildAt(0).performClick();
        idleUntil(() -> "offline".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/api/access/remote/7/3/1", takeRequest().getPath());

        respond(200, "ok", DOORS);
        AccessControlMainActivity other = open(null, "other");
        idleUntil(() -> doors(other).getChildCount() == 2);
        doors(other).getChildAt(0).performClick();
        idleFor(300);
        assertEquals(4, server.getRequestCount());
    }

    private static String shownQrText(AccessControlMainActivity activity) throws Exception {
        ImageView image = activity.findViewById(R.id.accesscontrol_qr_image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Taps a door of the list for doorKey and waits for the QR image made of qrText. */
    private AccessControlMainActivity tapDoor(String doorKey, int position, String qrText) throws Exception {
        respond(200, "ok", DOORS);
        AccessControlMainActivity activity = open(null, doorKey);
        idleUntil(() -> doors(activity).getChildCount() == 2);
        takeRequest();
        respond(200, "ok", "\"" + qrText + "\"");
        doors(activity).getChildAt(position).performClick();
        idleUntil(() -> activity.findViewById(R.id.accesscontrol_qr_image) != null
                && ((ImageView) activity.findViewById(R.id.accesscontrol_qr_image)).getDrawable() != null);
        assertEquals(qrText, shownQrText(activity));
        return activity;
    }

    @Test
    public void qrDoorShowsTheReturnedTextAsQrCode() throws Exception {
        tapDoor("qrCode", 1, "door-4-key");
        assertEquals("/api/access/qrcode/7/4/2", takeRequest().getPath());

        respond(500, "expired", "null");
        AccessControlMainActivity failed = open("QrDoorFragment", null);
        idleUntil(() -> "expired".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/api/access/qrcode/7/0/0", takeRequest().getPath());
        assertNull(((ImageView) failed.findViewById(R.id.accesscontrol_qr_image)).getDrawable());
    }

    @Test
    public void visitorPassShowsDoorNameAndGuestQrCode() throws Exception {
        AccessControlMainActivity activity = tapDoor("visitors", 0, "guest-3");
        RecordedRequest request = takeRequest();
        assertEquals("/api/access/qrcode/visitor", request.getPath());
        assertEquals("{\"communityId\":7,\"doorId\":3,\"type\":1}", request.getBody().readUtf8());
        assertEquals("East gate", ((TextView) activity.findViewById(R.id.accesscontrol_door_name)).getText().toString());

        respond(500, "no pass", "null");
        open("VisitorFragment", null);
        idleUntil(() -> "no pass".equals(ShadowToast.getTextOfLatestToast()));
    }
}
