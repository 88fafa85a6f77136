/*
 * setDoorStatus must be called before bleUnLock, because every SDK callback reports to that
 * listener: start as opening, success as opened with the device, and failure as openFail. The
 * Activity passed to the constructor is not kept.
 */
package top.torrovio.accesscontrol.utils;

import android.app.Activity;

import com.leelen.access.LeelenBle;
import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;

import java.util.HashMap;
import java.util.List;

/**
 * Unlocks Leelen doors: hands phoneNo and deviceNames to the Leelen SDK and reports its result
 * as a DoorStatus.
 */
public class LiYunDoor implements UnlockDoor {

    /**
     * One SDK object per instance, reused across unlock calls.
     */
    private final LeelenBle leelenBle = new LeelenBle();
    private DoorStatus doorStatus;

    public LiYunDoor(Activity activity) {
    }

    @Override
    public void setDoorStatus(DoorStatus doorStatus) {
        this.doorStatus = doorStatus;
    }

    @Override
    public void bleUnLock(HashMap<String, Object> data) {
        // data must hold phoneNo as a String and deviceNames as a List; values of other types fail
        // the casts with ClassCastException.
        leelenBle.open((String) data.get("phoneNo"), (List<?>) data.get("deviceNames"), new LeelenBle.Callback() {
            @Override
            public void onStart() {
                // Empty because no device is known yet at start.
                doorStatus.opening(UnlockType.LEELEN, "");
            }

            @Override
            public void onResult(boolean success, String device) {
                if (success) {
                    // The device string is passed on from the SDK unchanged.
                    doorStatus.opened(UnlockType.LEELEN, device);
                } else {
                    doorStatus.openFail(UnlockType.LEELEN, "");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        doorStatus = null;
    }
}
