/*
 * Copies three AppConfig values once, when this class first loads. secKey and appKey both hold
 * apiKey, and later changes to AppConfig are not seen here.
 */
package app.ui.util;

import motorway.humsafar.app.core.util.AppConfig;

/**
 * The request credentials, from the native part's settings (read after the Application set them).
 */
public class Constants {
    public static String credentials = AppConfig.humsafar;
    public static String secKey = AppConfig.apiKey;
    public static String appKey = AppConfig.apiKey;
}
