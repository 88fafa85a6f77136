/*
 * Checks the home module's layout binding, its feature list adapter and the request paths of two
 * API interfaces against the mock server. The layout test inflates the binding in two ways and
 * uses reflection to require each public view field. The adapter test draws each row's icon into a
 * bitmap and checks one pixel and whether a badge circle was drawn, before and after the order of
 * the data is reversed. The API test sends each call through one helper that queues a reply,
 * blocks for the parsed data and asserts the path the server received.
 */
package top.torrovio.mainmodule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.mainmodule.adapter.FeatureAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBinding;
import top.torrovio.mainmodule.entity.HomeEntity.ModuleListBean;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

public class HomeModuleTest extends AppTestCase {

    @Test
    public void homeLayoutBindsEveryView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The two creation paths, inflate and bind on an inflated view, must both fill every
        // field.
        MainmoduleFragmentHomeBinding inflated = MainmoduleFragmentHomeBinding.inflate(LayoutInflater.from(context));
        MainmoduleFragmentHomeBinding bound = MainmoduleFragmentHomeBinding.bind(LayoutInflater.from(context).inflate(R.layout.mainmodule_fragment_home, null));
        // Each public field of the binding is checked on both instances, so any view in the layout
        // that binds as null fails with its field name.
        for (Field field : MainmoduleFragmentHomeBinding.class.getFields()) {
            assertNotNull(field.getName(), field.get(inflated));
            assertNotNull(field.getName(), field.get(bound));
        }
        // setVariable returns true only when the binding knows the variable id.
        assertTrue(bound.setVariable(BR.homeViewModule, new HomeViewModel()));
    }

    /** Placeholder base_default_180 for an icon address, mainmodule_home for none. */
    private static final int[] ICONS = {0xFFBDBDBD, 0xFF1E88E5};

    @Test
    public void featureAdapterShowsNameIconAndBadge() {
        // The first module has an icon address and a badge; the second has an empty icon and no
        // badge flag.
        List<ModuleListBean> modules = new Gson().fromJson("[{\"name\":\"Repair\",\"icon\":\"http://127.0.0.1:9/i.png\",\"showBadge\":true},"
                + "{\"name\":\"Bills\",\"icon\":\"\"}]", new TypeToken<List<ModuleListBean>>() { }.getType());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FeatureAdapter adapter = new FeatureAdapter(modules);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Round 0 expects rows 0 and 1 to show modules 0 and 1; after setNewData reverses the
        // list, round 1 expects module = (i + 1) % 2, so rows show 1 then 0.
        for (int round = 0; round < 2; round++) {
            // Lets layout and image loading run before the rows are read.
            idleFor(100);
            for (int i = 0; i < 2; i++) {
                int module = (i + round) % 2;
                assertEquals(modules.get(module).getName(), ((TextView) list.getChildAt(i).findViewById(R.id.feature_text)).getText().toString());
                ImageView icon = list.getChildAt(i).findViewById(R.id.feature_icon);
                // The icon is drawn at its own size, and the sampled pixel is at the bottom-left
                // corner, x 1 and the last row.
                Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(drawn);
                icon.draw(canvas);
                assertEquals(ICONS[module], drawn.getPixel(1, drawn.getHeight() - 1));
                // A circle is drawn only for the row holding module 0, the one with showBadge set.
                assertEquals(module == 0, shadowOf(canvas).hasDrawnCircle());
            }
            adapter.setNewData(Arrays.asList(modules.get(1), modules.get(0)));
        }
    }

    /**
     * The last request the server received, kept so a test can read its body after call returns.
     */
    private RecordedRequest lastRequest;

    /**
     * Queues a 200 reply carrying the given JSON data, takes the first emission of the request,
     * unwraps its data, then checks the recorded path before returning the parsed value.
     */
    private <T> T call(Observable<ResponseBean<T>> request, String data, String path) throws Exception {
        respond(200, "ok", data);
        T result = request.blockingFirst().getData();
        lastRequest = takeRequest();
        assertEquals(path, lastRequest.getPath());
        return result;
    }

    @Test
    public void apiCallsRequestTheirPathsAndParse() throws Exception {
        MainModuleApi api = NetWorkManager.getInstance().create(MainModuleApi.class);
        assertEquals("Repair", call(api.home(7), "{\"moduleList\":[{\"name\":\"Repair\"}]}", "/api/community/7/app/home").getModuleList().get(0).getName());
        assertEquals(2, call(api.fetchBBSList(7), "[{},{}]", "/api/community/7/app/home/bbs").size());
        assertEquals("13800000000", call(api.myCenter(), "{\"phone\":\"13800000000\"}", "/api/community/my/center").getPhone());
        // The manual call's data is a bare JSON string.
        assertEquals("http://manual", call(api.manual(7), "\"http://manual\"", "/api/community/user/user/manual/7"));
        assertEquals(1, call(api.all(7), "[{}]", "/api/community/7/total/module").size());
        assertEquals(9, call(api.getActivityList(ParamsBuilder.builder().put("page", 1).buildBody()), "{\"list\":[{}],\"total\":9}", "/api/activity/page").getTotal());

        // Moves the base URL under /app/v2/; the asserts after it show getDoorType still reaching
        // /api/access/firm/7 while getGuestRecord resolves under the new path.
        NetWorkManager.getInstance().setBaseURL(server.url("/app/v2/").toString());
        AccessControlApi access = NetWorkManager.getInstance().create(AccessControlApi.class);
        assertEquals("leelen", call(access.getDoorType(7), "\"leelen\"", "/api/access/firm/7"));
        assertEquals(2, call(access.getGuestRecord(ParamsBuilder.builder().put("page", 2).buildBody()), "{\"list\":[{},{}],\"total\":2}", "/app/v2/access/record/visitor").getList().size());
        // The body built from ParamsBuilder is sent as the JSON object {"page":2}.
        assertEquals("{\"page\":2}", lastRequest.getBody().readUtf8());
    }
}
