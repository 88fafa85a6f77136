/*
 * Stores the Application passed to init in a private static field.
 */
package top.torrovio.weblib;

import android.app.Application;

public class WebApp {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
