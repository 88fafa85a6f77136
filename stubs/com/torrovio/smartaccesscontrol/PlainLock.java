// Stand-in for the maker's lock library (a device, not served): see README "Stand-ins".
package com.torrovio.smartaccesscontrol;

import android.os.Handler;
import android.os.Looper;

import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;

import java.util.HashMap;

/** A plain lock: reports opening, then opened for the first door it is given, or openFail for none. */
abstract class PlainLock implements UnlockDoor {
    private final UnlockType type;
    private DoorStatus doorStatus;

    PlainLock(UnlockType type) {
        this.type = type;
    }

    abstract String firstDoor(HashMap<String, Object> data);

    @Override
    public void setDoorStatus(DoorStatus doorStatus) {
        this.doorStatus = doorStatus;
    }

    /** Reports on the main thread after bleUnLock returns, as the device would. */
    @Override
    public void bleUnLock(HashMap<String, Object> data) {
        String door = firstDoor(data);
        new Handler(Looper.getMainLooper()).post(() -> {
            doorStatus.opening(type, "");
            if (door != null) {
                doorStatus.opened(type, door);
            } else {
                doorStatus.openFail(type, "no door");
            }
        });
    }

    @Override
    public void onDestroy() {
        doorStatus = null;
    }
}
