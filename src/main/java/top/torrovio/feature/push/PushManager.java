package top.torrovio.feature.push;

import cn.jpush.android.api.JPushInterface;

import top.torrovio.foundation.utils.AppUtil;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final int ALIAS_SEQUENCE = 1;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Drops this device's alias, so pushes for the account no longer reach it.
     */
    public void logout() {
        JPushInterface.deleteAlias(AppUtil.getApplication(), ALIAS_SEQUENCE);
    }
}
