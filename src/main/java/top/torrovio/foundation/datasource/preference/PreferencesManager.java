/*
 * Every call opens the file through the application kept by AppUtil, so that must be set first.
 * Writes use apply, so they land in memory at once and on disk later. Reads fall back to an empty
 * string or 0 when a key is absent.
 */
package top.torrovio.foundation.datasource.preference;

import android.content.Context;
import android.content.SharedPreferences;

import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.ObjectUtils;

/** The app's one preferences file. Integers are kept as ints, anything else as its string. */
public class PreferencesManager {

    private static SharedPreferences preferences() {
        return AppUtil.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static void putObject(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // Only Integer is stored as an int; any other type, a Long included, goes through
        // ObjectUtils.getString and must be read back with getString.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, ObjectUtils.getString(value));
        }
        editor.apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
