// Stand-in for the maker's lock library (a device, not served): see README "Stand-ins".
package com.torrovio.smartaccesscontrol;

import android.app.Activity;

import com.torrovio.smartaccesscontrol.base.UnlockType;

import java.util.HashMap;

/** Opens the first door of the String[] under "data". */
public class AjbControl extends PlainLock {
    public AjbControl(Activity activity) {
        super(UnlockType.AJB);
    }

    @Override
    String firstDoor(HashMap<String, Object> data) {
        String[] doors = (String[]) data.get("data");
        return doors == null || doors.length == 0 ? null : doors[0];
    }
}
