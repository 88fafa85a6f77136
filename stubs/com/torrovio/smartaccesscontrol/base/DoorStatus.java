// Stand-in for the maker's lock library (a device, not served): see README "Stand-ins".
package com.torrovio.smartaccesscontrol.base;

public interface DoorStatus {
    void opened(UnlockType type, String msg);

    void opening(UnlockType type, String msg);

    void openFail(UnlockType type, String msg);
}
