/*
 * Holds a mutable app id that stays null until some code assigns it.
 */
package top.torrovio.feature.share;

public class WXShareManager {

    public static String APP_ID;
}
