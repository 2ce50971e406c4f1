/*
 * A stateless UTF-8 converter: toBytes is reached through INSTANCE, while toText is static. Both
 * replace malformed input instead of throwing.
 */
package app.ui.util;

import java.nio.charset.StandardCharsets;

/**
 * Text to bytes and back, as UTF-8.
 */
public class ByteCodec {
    public static final ByteCodec INSTANCE = new ByteCodec();

    public byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toText(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
