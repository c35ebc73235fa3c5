/*
 * Presents the first byteCount bytes of a Buffer as a ByteString without copying them. It keeps
 * each segment's data array plus a directory of segment ends and start positions. Byte reads and
 * range comparisons find the segment holding a position by binary search over the cumulative ends.
 * size, toByteArray, hashCode and write walk the segments in order. substring, toString and the
 * lettered methods first flatten into a plain ByteString through toByteString.
 */
package io.buffer;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {

    // Cumulative end offset of each segment, followed by the start position of each segment in its data array.
    public final transient int[] directory;
    /**
     * Data arrays of the covered segments, in string order, parallel to the directory halves.
     */
    public final transient byte[][] segments;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        // There is no flat backing array; every read goes through the overridden methods.
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);
        Segment segment = buffer.head;
        int segmentsCount = 0;
        int offset = 0;
        // The first pass counts the segments needed to cover byteCount so both arrays are sized
        // exactly; an empty segment aborts with an AssertionError.
        while (offset < byteCount) {
            int limit = segment.limit;
            int pos = segment.pos;
            if (limit != pos) {
                offset += limit - pos;
                segmentsCount++;
                segment = segment.next;
            } else {
                throw new AssertionError("s.limit == s.pos");
            }
        }
        this.segments = new byte[segmentsCount][];
        this.directory = new int[segmentsCount * 2];
        int position = 0;
        segment = buffer.head;
        int segmentIndex = 0;
        while (position < byteCount) {
            byte[][] segmentsArray = this.segments;
            segmentsArray[segmentIndex] = segment.data;
            position += segment.limit - segment.pos;
            // The last segment may hold more bytes than needed, so its end is clamped. Example:
            // segments of 5 and 8 bytes starting at pos 0 and 3, with byteCount 10, give directory
            // [5, 10, 0, 3].
            if (position > byteCount) {
                position = byteCount;
            }
            int[] directoryArray = this.directory;
            directoryArray[segmentIndex] = position;
            directoryArray[segmentsArray.length + segmentIndex] = segment.pos;
            // Marks the segment shared since this string now refers to its data array.
            segment.shared = true;
            segmentIndex++;
            segment = segment.next;
        }
    }

    @Override
    public String d() {
        return toByteString().d();
    }

    @Override
    public String e() {
        return toByteString().e();
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount((long) this.directory[this.segments.length - 1], (long) pos, 1L);
        int segmentIndex = segmentIndex(pos);
        int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
        int[] directoryArray = this.directory;
        byte[][] segmentsArray = this.segments;
        // Example with directory [5, 10, 0, 3]: pos 7 lies in segment 1, and 7 - 5 + 3 = 5, so
        // byte 5 of the second array is read.
        return segmentsArray[segmentIndex][(pos - segmentOffset) + directoryArray[segmentsArray.length + segmentIndex]];
    }

    @Override
    public String j() {
        return toByteString().j();
    }

    @Override
    public int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public ByteString h() {
        return toByteString().h();
    }

    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    // Shares the segment data with the buffer instead of copying it.
    @Override
    public void write(Buffer buffer) {
        int length = this.segments.length;
        int segmentIndex = 0;
        int offset = 0;
        while (segmentIndex < length) {
            int[] directoryArray = this.directory;
            int pos = directoryArray[segmentIndex + length];
            int nextOffset = directoryArray[segmentIndex];
            // Each new segment spans pos to pos plus the segment's length, the difference between
            // consecutive cumulative ends.
            Segment segment = new Segment(this.segments[segmentIndex], pos, (pos + nextOffset) - offset, true, false);
            Segment head = buffer.head;
            // An empty buffer gets a one-element circular list; otherwise the segment is pushed
            // after the tail, head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment tail = head.prev;
                tail.push(segment);
            }
            offset = nextOffset;
            segmentIndex++;
        }
        buffer.size += (long) offset;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any ByteString with the same size and bytes is equal, whether segmented or flat.
        if (object instanceof ByteString) {
            ByteString byteString = (ByteString) object;
            if (byteString.size() != size() || !rangeEquals(0, byteString, 0, size())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really is zero is recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        byte[][] segmentsArray = this.segments;
        int length = segmentsArray.length;
        int segmentIndex = 0;
        int offset = 0;
        int hash = 1;
        while (segmentIndex < length) {
            byte[] data = segmentsArray[segmentIndex];
            int[] directoryArray = this.directory;
            int pos = directoryArray[segmentIndex + length];
            int nextOffset = directoryArray[segmentIndex];
            int limit = (pos + nextOffset) - offset;
            for (int index = pos; index < limit; index++) {
                // Bytes {1, 2} give (1 * 31 + 1) * 31 + 2 = 994.
                hash = (hash * 31) + data[index];
            }
            segmentIndex++;
            offset = nextOffset;
        }
        this.hashCode = hash;
        return hash;
    }

    @Override
    public byte[] toByteArray() {
        int[] directoryArray = this.directory;
        byte[][] segmentsArray = this.segments;
        byte[] result = new byte[directoryArray[segmentsArray.length - 1]];
        int length = segmentsArray.length;
        int segmentIndex = 0;
        int offset = 0;
        int resultOffset = 0;
        while (segmentIndex < length) {
            int[] segmentDirectory = this.directory;
            int pos = segmentDirectory[segmentIndex + length];
            int nextOffset = segmentDirectory[segmentIndex];
            System.arraycopy(this.segments[segmentIndex], pos, result, resultOffset, nextOffset - offset);
            resultOffset += nextOffset - offset;
            segmentIndex++;
            offset = nextOffset;
        }
        return result;
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Only this string's bounds are checked; other.rangeEquals handles the other side.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int segmentIndex = segmentIndex(offset);
        int remaining = byteCount;
        while (remaining > 0) {
            int segmentOffset;
            if (segmentIndex == 0) {
                segmentOffset = 0;
            } else {
                int[] segmentDirectory = this.directory;
                segmentOffset = segmentDirectory[segmentIndex - 1];
            }
            // Reduces to the segment's cumulative end minus offset, capped by remaining. Example
            // with [5, 10, 0, 3], offset 3 and byteCount 4: 2 bytes come from segment 0, then 2
            // from segment 1.
            int min = Math.min(remaining, segmentOffset + (this.directory[segmentIndex] - segmentOffset) - offset);
            int[] directoryArray = this.directory;
            byte[][] segmentsArray = this.segments;
            if (!other.rangeEquals(otherOffset, segmentsArray[segmentIndex], (offset - segmentOffset) + directoryArray[segmentsArray.length + segmentIndex], min)) {
                return false;
            }
            offset += min;
            otherOffset += min;
            remaining -= min;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // This overload also checks bounds on other.
        if (offset >= 0 && offset <= size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int segmentIndex = segmentIndex(offset);
            int remaining = byteCount;
            while (remaining > 0) {
                int segmentOffset;
                if (segmentIndex == 0) {
                    segmentOffset = 0;
                } else {
                    int[] segmentDirectory = this.directory;
                    segmentOffset = segmentDirectory[segmentIndex - 1];
                }
                int min = Math.min(remaining, segmentOffset + (this.directory[segmentIndex] - segmentOffset) - offset);
                int[] directoryArray = this.directory;
                byte[][] segmentsArray = this.segments;
                if (!Util.arrayRangeEquals(segmentsArray[segmentIndex], (offset - segmentOffset) + directoryArray[segmentsArray.length + segmentIndex], other, otherOffset, min)) {
                    return false;
                }
                offset += min;
                otherOffset += min;
                remaining -= min;
                segmentIndex++;
            }
            return true;
        }
        return false;
    }

    /**
     * Searches the cumulative ends for pos + 1. An exact hit means pos is that segment's last
     * byte, and a miss returns the insertion point through the complement. Example with ends [5,
     * 10]: pos 4 finds 5 at index 0, while pos 7 misses 8 and lands at 1.
     */
    public final int segmentIndex(int pos) {
        int binarySearch = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return binarySearch >= 0 ? binarySearch : binarySearch ^ -1;
    }
}
