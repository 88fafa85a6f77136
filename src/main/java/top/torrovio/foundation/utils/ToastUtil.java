/*
 * Shows a short toast, using the Application held by AppUtil as its context.
 */
package top.torrovio.foundation.utils;

import android.widget.Toast;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(AppUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
