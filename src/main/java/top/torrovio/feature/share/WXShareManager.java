package top.torrovio.feature.share;

public class WXShareManager {

    /**
     * The WeChat app id, set at start from the build config.
     */
    public static String APP_ID;
}
