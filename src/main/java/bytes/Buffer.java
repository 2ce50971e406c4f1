/*
 * Holds no logic of its own. ByteString.writeTo links new segments in after head.prev and adds
 * their length to size.
 */
package bytes;

/**
 * Bytes held in a circular list of segments, starting at head; size counts them all.
 */
public final class Buffer {
    public BufferSegment head;
    public long size;
}
