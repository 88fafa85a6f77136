// Stand-in for the maker's lock library (a device, not served): see README "Stand-ins".
package com.torrovio.smartaccesscontrol;

import android.app.Activity;

import com.torrovio.smartaccesscontrol.base.UnlockType;

import java.util.HashMap;

/** Each entry of the anjia map is a door; opens the first one. */
public class AnjiaControl extends PlainLock {
    public AnjiaControl(Activity activity) {
        super(UnlockType.ANJIA);
    }

    @Override
    String firstDoor(HashMap<String, Object> data) {
        return data.isEmpty() ? null : data.keySet().iterator().next();
    }
}
