package top.torrovio.smarthomeplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.antai.propertyhx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huaxin";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  public static final String DEBUG_HTTP_BASE = "https://app-api.estate.example/api/";
  public static final String RELEASE_HTTP_BASE = "https://app-api.estate.example/api/";
  public static final String DEBUG_MINE_VOTE = "http://203.0.113.10:8055/vote";
  public static final String RELEASE_MINE_VOTE = "https://h5.estate.example/vote";
  public static final String WX_APPID = "YOUR_WX_APP_ID";
  public static final String DEBUG_HTTP_VERIFY = "http://203.0.113.10:8055/sliding.html";
  public static final String RELEASE_HTTP_VERIFY = "https://h5.estate.example/sliding-prod.html";
}
