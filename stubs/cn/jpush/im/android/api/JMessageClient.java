// Stand-in for the JMessage IM client (not served): see README "Stand-ins".
package cn.jpush.im.android.api;

import java.util.HashSet;
import java.util.Set;

/** Keeps the event receivers and whether the IM session is open. */
public class JMessageClient {
    private static final Set<Object> receivers = new HashSet<>();
    private static boolean sessionOpen = true;

    public static void registerEventReceiver(Object receiver) {
        receivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static void logout() {
        sessionOpen = false;
    }
}
