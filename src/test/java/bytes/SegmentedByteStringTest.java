/*
 * Builds a Buffer whose 15 bytes are spread over three segments, each narrowed past padding bytes,
 * and checks that a SegmentedByteString over it reads, copies, compares and hashes like a flat
 * ByteString of the same text. It also covers taking a prefix, asking for too many bytes, and
 * range comparisons that cross segment ends or overrun either side.
 */
package bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SegmentedByteStringTest {
    private static final ByteString FLAT = new ByteString("hello, motorway".getBytes(StandardCharsets.UTF_8));

    /** "hello, motorway" over segments "hel" | "lo, mo" | "torway", each with bytes around it. */
    private static Buffer threeSegments() {
        Buffer buffer = new Buffer();
        for (String part : new String[] {"hel", "lo, mo", "torway"}) {
            byte[] data = ("##" + part + "#").getBytes(StandardCharsets.UTF_8);
            new ByteString(data).writeTo(buffer);
            // Each part is written as "##part#", and then its segment is narrowed to the part
            // alone. For "hel" that is 6 bytes with pos 2 and limit 5.
            buffer.head.prev.pos = 2;
            buffer.head.prev.limit = 2 + part.length();
            // The buffer's size has to drop by the three padding bytes so that it matches the
            // segments, leaving 15 after all three parts.
            buffer.size -= 3;
        }
        return buffer;
    }

    @Test
    public void snapshotReadsAcrossSegments() {
        Buffer buffer = threeSegments();
        SegmentedByteString snapshot = new SegmentedByteString(buffer, (int) buffer.size);

        assertEquals(15, snapshot.size());
        // Taking the snapshot marks the buffer's segments as shared.
        assertTrue(buffer.head.shared && buffer.head.next.shared);
        // Indexes 2 and 3 lie on either side of the first segment boundary, since "hel" holds 0 to
        // 2. Indexes 8 and 9 sit on either side of the second boundary, since "lo, mo" holds 3 to
        // 8.
        assertEquals('l', snapshot.getByte(2));
        assertEquals('l', snapshot.getByte(3));
        assertEquals('o', snapshot.getByte(8));
        assertEquals('t', snapshot.getByte(9));
        assertArrayEquals(FLAT.toByteArray(), snapshot.toByteArray());
        assertEquals("hello, motorway", snapshot.utf8());
        // The range 3 to 10 spans the second segment and the start of the third.
        assertEquals(new ByteString("lo, mot".getBytes(StandardCharsets.UTF_8)), snapshot.substring(3, 10));
        assertEquals(FLAT, snapshot);
        assertEquals(snapshot, FLAT);
        assertEquals(FLAT.hashCode(), snapshot.hashCode());
        assertEquals("HELLO, MOTORWAY", snapshot.toAsciiUppercase().utf8());
    }

    @Test
    public void snapshotOfAPrefixStopsAtByteCount() {
        SegmentedByteString snapshot = new SegmentedByteString(threeSegments(), 5);
        assertEquals("hello", snapshot.utf8());
        assertFalse(snapshot.equals(FLAT));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void byteCountPastTheBufferIsRejected() {
        // 16 is one byte past the buffer's 15.
        new SegmentedByteString(threeSegments(), 16);
    }

    @Test
    public void writesBackAndComparesRanges() {
        SegmentedByteString snapshot = new SegmentedByteString(threeSegments(), 15);
        Buffer copy = new Buffer();
        snapshot.writeTo(copy);
        assertEquals(15, copy.size);
        assertEquals(FLAT, new SegmentedByteString(copy, 15));

        byte[] other = "xx, motorway!".getBytes(StandardCharsets.UTF_8);
        // Snapshot bytes 5 to 14 and other's bytes 2 to 11 are both ", motorway". Starting at 4
        // shifts the snapshot side by one, so that case fails.
        assertTrue(snapshot.rangeEquals(5, other, 2, 10));
        assertFalse(snapshot.rangeEquals(4, other, 2, 10));
        assertTrue(snapshot.rangeEquals(1, new ByteString("ello, m".getBytes(StandardCharsets.UTF_8)), 0, 7));
        // Offset 10 plus 6 bytes would need snapshot index 15, which is past the end, and a
        // negative offset is rejected too.
        assertFalse(snapshot.rangeEquals(10, other, 0, 6));
        assertFalse(snapshot.rangeEquals(-1, FLAT, 0, 2));
        // Other has 13 bytes, so 4 bytes from 10 overrun it.
        assertFalse(snapshot.rangeEquals(0, other, 10, 4));
    }
}
