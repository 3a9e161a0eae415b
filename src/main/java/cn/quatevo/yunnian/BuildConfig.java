package cn.quatevo.yunnian;

/**
 * Build constants. The server addresses are settings: each reads a system property and otherwise
 * points at this machine (127.0.0.1), where the backend stand-in (stubs/server) runs.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "cn.quatevo.yunnian";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String WECHAT_PAY_APP_ID = System.getProperty("yunnian.wechat.appid", "wx0000000000000000");
  public static final String API_BASE_URL = System.getProperty("yunnian.api.base", "http://127.0.0.1:8866/");
  public static final String H5_BASE_URL = System.getProperty("yunnian.h5.base", API_BASE_URL + "h5/");
  public static final String IMAGE_BASE_URL = System.getProperty("yunnian.image.base", API_BASE_URL);
  public static final String WEATHER_BASE_URL = System.getProperty("yunnian.weather.base", API_BASE_URL + "weather/");

  private BuildConfig() {}
}
