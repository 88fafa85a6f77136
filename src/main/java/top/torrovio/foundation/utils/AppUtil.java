/*
 * Keeps the Application given to init in a static field for code with no Context; getApplication
 * returns null until init has run.
 */
package top.torrovio.foundation.utils;

import android.app.Application;
import android.content.Context;

public class AppUtil {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /** Needs Android 9 (P) or later. */
    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }
}
