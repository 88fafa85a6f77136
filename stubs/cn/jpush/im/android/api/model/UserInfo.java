// Stand-in for the JMessage IM client (not served): see README "Stand-ins".
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;
    private final long userID;

    public UserInfo(String userName, long userID) {
        this.userName = userName;
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserID() {
        return userID;
    }
}
