/*
 * Plain mutable statics with no defaults; each is null until the Application assigns it. Classes
 * that copy these values at load time, such as Constants and AppConstants, must load after that
 * assignment.
 */
package motorway.humsafar.app.core.util;

/**
 * The native part's settings, copied here by the Application at start.
 */
public class AppConfig {
    public static String crypto1;
    public static String crypto2;
    public static String baseUrl;
    public static String apiUrl;
    public static String apiKey;
    public static String humsafar;
    public static String streamLink;
    public static String appSignature;
}
