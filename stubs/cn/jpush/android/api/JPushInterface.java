// Stand-in for the JPush Android client (not served): see README "Stand-ins".
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Keeps the push state of this install in its own preferences file "jpush". */
public class JPushInterface {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    /** An id made on the first call and kept for the install. */
    public static String getRegistrationID(Context context) {
        String id = preferences(context).getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences(context).edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void stopPush(Context context) {
        preferences(context).edit().putBoolean("stopped", true).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        preferences(context).edit().remove("alias").apply();
    }
}
