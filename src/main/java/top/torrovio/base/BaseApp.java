package top.torrovio.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.util.Arrays;
import java.util.HashSet;

import top.torrovio.foundation.utils.AppUtil;

public abstract class BaseApp extends Application {

    /** The route classes of this build, as the arouter-register plugin would list them. */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$accesscontrol",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        initApp(this);
        initModuleApp(this);
        initModuleData(this);
    }

    /**
     * Keeps the application for the utils and starts ARouter. ARouter reads its route classes
     * from its own cache while the app version is unchanged, so the cache is written first.
     */
    public void initApp(Application application) {
        AppUtil.init(application);
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_CLASSES)))
                .commit();
        ARouter.init(application);
    }

    public abstract void initModuleApp(Application application);

    public abstract void initModuleData(Application application);
}
