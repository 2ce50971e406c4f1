/*
 * A node in a buffer's circular list. The shared and owner flags decide whether its bytes may be
 * written, and push splices it into an existing ring.
 */
package bytes;

/**
 * A slice of a byte array in a buffer's circular, doubly linked list of segments. Readable bytes
 * run from pos to limit. A shared segment's array is also referenced elsewhere, so it must not be
 * written to; the owner may append to it.
 */
public final class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Links segment in right after this one and returns it.
     */
    public BufferSegment push(BufferSegment segment) {
        // this must already be in a ring, where a lone segment links to itself. next is read into
        // segment.next before it is overwritten. Example: a lone A pushing B leaves A and B
        // pointing at each other in both directions.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
