// Stand-in for the Leelen lock SDK (a device, not served): see README "Stand-ins".
package com.leelen.access;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** A plain lock: opens the first of the given devices for a phone number. */
public class LeelenBle {
    public interface Callback {
        void onStart();

        void onResult(boolean success, String device);
    }

    /** Reports on the main thread after open returns, as the device would. */
    public void open(String phoneNo, List<?> deviceNames, Callback callback) {
        boolean success = phoneNo != null && deviceNames != null && !deviceNames.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart();
            callback.onResult(success, success ? String.valueOf(deviceNames.get(0)) : null);
        });
    }
}
