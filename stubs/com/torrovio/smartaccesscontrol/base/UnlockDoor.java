// Stand-in for the maker's lock library (a device, not served): see README "Stand-ins".
package com.torrovio.smartaccesscontrol.base;

import java.util.HashMap;

public interface UnlockDoor {
    void setDoorStatus(DoorStatus doorStatus);

    void bleUnLock(HashMap<String, Object> data);

    void onDestroy();
}
