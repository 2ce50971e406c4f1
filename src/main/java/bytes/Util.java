/*
 * Package-private checks for the byte string classes.
 */
package bytes;

/**
 * Range checks shared by the byte string classes.
 */
final class Util {
    private Util() {
    }

    /**
     * Throws when offset and count do not lie within an array or buffer of the given size.
     */
    static void checkOffsetAndCount(long size, long offset, long count) {
        // OR-ing offset and count goes negative if either one is negative. Testing size - offset
        // against count avoids overflow. Example: size 5, offset 3, count 3 throws because 2 < 3.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, count));
        }
    }

    static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            // No bounds are checked here; callers must verify both ranges first.
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }
}
