/*
 * Wraps one byte array and offers encodings, copies, case mapping, range comparison and zero-copy
 * appending to a Buffer. Methods that change bytes build a new array, and several return this when
 * nothing would change.
 */
package bytes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An immutable sequence of bytes.
 */
public class ByteString {
    /**
     * The constructor keeps the array as given without copying, so callers must not change it
     * afterwards.
     */
    final byte[] data;
    /**
     * Cached hash code; 0 until computed.
     */
    transient int hash;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public String hex() {
        StringBuilder result = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The & 0xff mask stops negative bytes from sign-extending. For example, byte -1
            // prints as ff.
            result.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return result.toString();
    }

    /**
     * HMAC-SHA256 of these bytes under the empty key (a key of zeros, as HMAC pads it).
     */
    public ByteString hmac() {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(new byte[64], "HmacSHA256"));
            return new ByteString(mac.doFinal(data));
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    public ByteString reverse() {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return new ByteString(result);
    }

    public ByteString toAsciiLowercase() {
        return mapAscii('A', 'Z', 'a' - 'A');
    }

    public ByteString toAsciiUppercase() {
        return mapAscii('a', 'z', 'A' - 'a');
    }

    private ByteString mapAscii(char from, char to, int shift) {
        byte[] result = data.clone();
        for (int i = 0; i < result.length; i++) {
            // Bytes above 127 are negative as Java bytes and never fall within the range, so
            // non-ASCII bytes pass through unchanged. For example, Ab1 lowercases to ab1.
            if (result[i] >= from && result[i] <= to) result[i] += shift;
        }
        // Returns the same instance when no byte changed.
        return Arrays.equals(result, data) ? this : new ByteString(result);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte[] toByteArrayCopy() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public ByteString substring(int beginIndex, int endIndex) {
        // An endIndex below beginIndex gives a negative count and throws. For example, on hello,
        // substring(1, 3) gives el.
        Util.checkOffsetAndCount(data.length, beginIndex, endIndex - beginIndex);
        if (beginIndex == 0 && endIndex == data.length) return this;
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    /**
     * Appends these bytes to buffer as one shared segment, without copying them.
     */
    public void writeTo(Buffer buffer) {
        // Marked shared and not owner, so the buffer must not write into this string's array.
        BufferSegment segment = new BufferSegment(data, 0, data.length, true, false);
        if (buffer.head == null) {
            // For an empty buffer, the one segment becomes head and its own prev and next.
            buffer.head = segment.prev = segment.next = segment;
        } else {
            // head.prev is the last segment, so pushing after it appends at the end.
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Swaps the arguments so that other's bytes are compared against this array.
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // An out-of-range offset returns false rather than throwing.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        return o instanceof ByteString
                && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override public int hashCode() {
        int result = hash;
        // A zero hash is read as not yet computed, so an array that hashes to 0 is rehashed on
        // every call.
        return result != 0 ? result : (hash = Arrays.hashCode(data));
    }

    @Override public String toString() {
        return "[size=" + data.length + " hex=" + hex() + "]";
    }
}
