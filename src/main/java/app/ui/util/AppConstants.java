/*
 * Two mutable statics. API_KEY copies AppConfig.apiKey once, when this class first loads, and does
 * not follow later changes.
 */
package app.ui.util;

import motorway.humsafar.app.core.util.AppConfig;

public class AppConstants {
    /**
     * The key every request sends as "key".
     */
    public static String API_KEY = AppConfig.apiKey;
    /**
     * The length, spaces removed, of a name that is refused: an empty one.
     */
    public static int INVALID_NAME_LENGTH = 0;
}
