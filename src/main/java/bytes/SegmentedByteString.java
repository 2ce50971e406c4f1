/*
 * Captures the first byteCount bytes of a Buffer without copying them. The constructor walks the
 * buffer's segment list, keeps a reference to each segment's data array, and records in directory
 * each segment's cumulative end offset and where its bytes start in that array. getByte, hashCode
 * and rangeEquals work on the arrays in place, using segmentIndex's binary search over the end
 * offsets to find the segment that holds a position. Conversions such as utf8, hex, reverse and
 * substring first flatten everything into a new contiguous ByteString through asByteString.
 */
package bytes;

import java.util.Arrays;

/**
 * An immutable byte string composed of segments of byte arrays.
 * This class exists to implement efficient snapshots of buffers. It is implemented as
 * parallel arrays: `segments` holds segments and `directory` holds offsets of
 * segments. The i-th segment is `segments[i]`; `directory[i]` is the byte offset where it
 * ends and `directory[segments.length + i]` is where its data starts within that array.
 */
public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;

    /**
     * Entry `i` contains the first byte offset of segment `i + 1`. Entry
     * `segments.length + i` contains the position of segment `i` within its array.
     */
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        // Bounds byteCount by buffer.size first, because both walks below follow next links until
        // byteCount bytes are counted and never test for the end of the list themselves.
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        // Counts segments first so both arrays can be sized exactly. Example: segments of 5 and 4
        // bytes with byteCount 8 give segmentCount 2, since offset is 5 after the first and 9
        // after the second.
        for (BufferSegment head = buffer.head; offset < byteCount; head = head.next) {
            // A zero-length segment would add an end offset equal to the previous one, and
            // segmentIndex's binary search could then land on a segment with no bytes.
            if (head.limit == head.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment.
            }
            offset += head.limit - head.pos;
            segmentCount++;
        }

        // Copy each segment in the buffer into the segments array, along with the offset.
        segments = new byte[segmentCount][];
        directory = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;
        // Fills the table. In the example above, if the first segment's pos is 2 and the second's
        // is 0, directory becomes [5, 8, 2, 0]: end offsets 5 and 8 (9 capped by byteCount), then
        // start positions 2 and 0.
        for (BufferSegment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentCount] = s.data;
            offset += s.limit - s.pos;
            // Despite sharing more bytes, only report having up to byteCount.
            directory[segmentCount] = Math.min(offset, byteCount);
            directory[segmentCount + segments.length] = s.pos;
            // The data array is now referenced by this snapshot as well as by the buffer, so the
            // segment is flagged as shared.
            s.shared = true;
            segmentCount++;
        }
    }

    /**
     * This and the conversions below build a flat copy of all size() bytes on every call and
     * delegate to it.
     */
    @Override public String utf8() {
        return asByteString().utf8();
    }

    @Override public String base64() {
        return asByteString().base64();
    }

    @Override public String hex() {
        return asByteString().hex();
    }

    @Override public ByteString hmac() {
        return asByteString().hmac();
    }

    @Override public ByteString reverse() {
        return asByteString().reverse();
    }

    @Override public ByteString toAsciiLowercase() {
        return asByteString().toAsciiLowercase();
    }

    @Override public ByteString toAsciiUppercase() {
        return asByteString().toAsciiUppercase();
    }

    @Override public byte[] toByteArray() {
        return toByteArrayCopy();
    }

    @Override public int size() {
        return directory[segments.length - 1];
    }

    @Override public byte getByte(int pos) {
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segmentIndex = segmentIndex(pos);
        // Turns the logical position into an index in the segment's array: subtract the bytes of
        // earlier segments, then add the segment's start position. With directory [5, 8, 2, 0],
        // pos 6 is in segment 1, giving 6 - 5 + 0 = 1; pos 4 is in segment 0, giving 4 - 0 + 2 =
        // 6.
        int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
        int[] directory = this.directory;
        byte[][] segments = this.segments;
        return segments[segmentIndex][pos - segmentOffset + directory[segments.length + segmentIndex]];
    }

    /**
     * Returns the index of the chunk that contains the `pos`-th byte.
     */
    public final int segmentIndex(int pos) {
        // Searches only the end offsets for pos + 1, since the byte at pos lies in the first
        // segment whose end is at least pos + 1. An exact hit returns that index; a miss returns a
        // negative value that ~i turns into the insertion point. With ends [5, 8], pos 4 hits
        // index 0, and pos 6 misses with -2, so ~(-2) gives 1.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else
            return o instanceof ByteString
                    && ((ByteString) o).size() == size()
                    && rangeEquals(0, (ByteString) o, 0, size());
    }

    @Override public int hashCode() {
        int result = hash;
        if (result != 0) return result;

        result = 1;
        // Hashes bytes in order as result = 31 * result + byte, starting from 1, reading each
        // segment's slice in place. pos carries the previous segment's end, so each segment's size
        // is the difference of two end offsets.
        for (int s = 0, segmentsLength = segments.length, pos = 0; s < segmentsLength; s++) {
            byte[] segment = segments[s];
            int segmentPos = directory[segmentsLength + s];
            int nextSegmentOffset = directory[s];
            int segmentSize = nextSegmentOffset - pos;

            for (int i = segmentPos, limit = segmentPos + segmentSize; i < limit; i++) {
                result = 31 * result + segment[i];
            }

            pos = nextSegmentOffset;
        }
        return hash = result;
    }

    @Override public byte[] toByteArrayCopy() {
        byte[] result = new byte[directory[segments.length - 1]];
        for (int s = 0, segmentsLength = segments.length, pos = 0; s < segmentsLength; s++) {
            int segmentPos = directory[segmentsLength + s];
            int nextSegmentOffset = directory[s];
            System.arraycopy(segments[s], segmentPos, result, pos, nextSegmentOffset - pos);
            pos = nextSegmentOffset;
        }
        return result;
    }

    @Override public void writeTo(Buffer buffer) {
        int pos = 0;
        for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
            int segmentPos = directory[segmentsLength + s];
            int nextSegmentOffset = directory[s];
            BufferSegment segment = new BufferSegment(
                    segments[s], segmentPos, segmentPos + nextSegmentOffset - pos, true, false);
            // The buffer's segments form a circular list: an empty buffer gets the new segment
            // linked to itself, otherwise it is pushed after head.prev, the current tail. The new
            // segments reference the same arrays, so no bytes are copied.
            if (buffer.head == null) {
                buffer.head = segment.prev = segment.next = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            pos = nextSegmentOffset;
        }
        buffer.size += pos;
    }

    @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount) return false;
        // Each pass compares the part of the range inside segment s, up to byteCount bytes or that
        // segment's end, then moves to the next segment. With directory [5, 8, 2, 0], offset 3 and
        // byteCount 4, it compares 2 bytes from array index 5 of segment 0, then 2 bytes from
        // index 0 of segment 1.
        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = Math.min(byteCount, segmentOffset + (directory[s] - segmentOffset) - offset);
            int[] directory = this.directory;
            byte[][] segments = this.segments;
            int segmentPos = offset - segmentOffset + directory[segments.length + s];
            if (!other.rangeEquals(otherOffset, segments[s], segmentPos, segmentSize)) return false;
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            s++;
        }
        return true;
    }

    @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Unlike the ByteString variant, this one also checks the range against the other array
        // and returns false, rather than throwing, when it falls outside.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int s = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = Math.min(byteCount, segmentOffset + (directory[s] - segmentOffset) - offset);
            int[] directory = this.directory;
            byte[][] segments = this.segments;
            int segmentPos = offset - segmentOffset + directory[segments.length + s];
            if (!Util.arrayRangeEquals(segments[s], segmentPos, other, otherOffset, segmentSize)) {
                return false;
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            s++;
        }
        return true;
    }

    public final ByteString asByteString() {
        return new ByteString(toByteArrayCopy());
    }

    @Override public String toString() {
        return asByteString().toString();
    }

    @Override public ByteString substring(int beginIndex, int endIndex) {
        return asByteString().substring(beginIndex, endIndex);
    }
}
