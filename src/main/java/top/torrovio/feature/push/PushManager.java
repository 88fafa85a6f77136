/*
 * One shared instance wrapping JPush; logout deletes the device's alias and tags the request with
 * sequence 1 so its result can be matched.
 */
package top.torrovio.feature.push;

import cn.jpush.android.api.JPushInterface;

import top.torrovio.foundation.utils.AppUtil;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final int ALIAS_SEQUENCE = 1;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
        JPushInterface.deleteAlias(AppUtil.getApplication(), ALIAS_SEQUENCE);
    }
}
