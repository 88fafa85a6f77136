/*
 * Before each test, a new MockWebServer starts on a free loopback port, the app's base URL is
 * pointed at its /api/ path, and community id 7 is stored in preferences. After each test the
 * server shuts down. Subclasses queue JSON replies with respond, read the requests the app sent
 * with takeRequest, and launch the access control activity with openAccessControl. They wait for
 * results with idleUntil, awaitToast or idleFor, which run the paused main looper in real time
 * while network threads deliver replies.
 */
package top.torrovio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.accesscontrol.AccessControlMainActivity;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;

/** The app started by Robolectric, with a MockWebServer on 127.0.0.1 as its server and community 7 as current. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Recreated for each test, so queued replies and recorded requests never carry over from one
     * test to the next.
     */
    protected MockWebServer server;
    /** The base URL the app set at start, before the server replaced it. */
    protected String startBaseUrl;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        // Port 0 lets the system choose a free port, and server.url then reports the port actually
        // bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        startBaseUrl = NetWorkManager.getInstance().getBaseURL();
        // Must run after start, because url needs the bound port; every request path the tests
        // check therefore begins with /api/.
        NetWorkManager.getInstance().setBaseURL(server.url("/api/").toString());
        // This 7 is the community segment seen in paths such as /api/access/house/list/7.
        PreferencesManager.putObject("community_id", 7);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void respond(int code, String msg, String data) {
        // The body is built by concatenation, with msg placed unescaped inside quotes and data
        // inserted raw, so data must already be JSON. For example, respond(200, "ok", "[]") yields
        // {"code":200,"msg":"ok","data":[]}.
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}"));
    }

    protected RecordedRequest takeRequest() throws InterruptedException {
        // Returns null, rather than failing, if no request arrives within 5 seconds.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    protected static AccessControlMainActivity openAccessControl(String fragment, String doorKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessControlMainActivity.class)
                .putExtra("fragment", fragment).putExtra("doorKey", doorKey);
        // setup drives the activity to the resumed, visible state before it is returned.
        return Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup().get();
    }

    protected static void awaitToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text does not satisfy
        // the wait.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper until the condition holds; fails after 5 seconds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each round, so a condition that is already true
            // returns without idling at all.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(5);
        }
    }

    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while makes even a zero duration run one round.
        do {
            // idle runs every task already queued on the main looper, and the 5 ms park gives
            // network threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        } while (System.currentTimeMillis() < end);
    }
}
