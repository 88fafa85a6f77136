/*
 * Looks up a string resource through AppUtil's Application, so AppUtil.init must run first.
 */
package top.torrovio.foundation.utils;

public class ResourceUtil {

    public static String getString(int resId) {
        return AppUtil.getApplication().getString(resId);
    }
}
