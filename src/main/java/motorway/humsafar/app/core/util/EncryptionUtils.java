/*
 * initKeys must run after AppConfig.crypto1 and crypto2 are set, or getBytes on null throws. Until
 * initKeys runs, key and iv are null.
 */
package motorway.humsafar.app.core.util;

import java.nio.charset.StandardCharsets;

/**
 * The key material of the native part's two crypto settings.
 */
public class EncryptionUtils {
    public static byte[] key;
    public static byte[] iv;

    public static void initKeys() {
        key = AppConfig.crypto1.getBytes(StandardCharsets.UTF_8);
        iv = AppConfig.crypto2.getBytes(StandardCharsets.UTF_8);
    }
}
