// Stand-in for the JMessage IM client (not served): see README "Stand-ins".
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

/** The IM service's report that this user's login state changed, and why. */
public class LoginStateChangeEvent {
    public enum Reason {
        user_logout
    }

    private final Reason reason;
    private final UserInfo myInfo;

    public LoginStateChangeEvent(Reason reason, UserInfo myInfo) {
        this.reason = reason;
        this.myInfo = myInfo;
    }

    public Reason getReason() {
        return reason;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }
}
