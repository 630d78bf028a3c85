/*
 * A cursor over a byte array: reset installs data and a limit and rewinds, and each read advances
 * position by what it consumed. Reads do not check limit, so callers test bytesLeft first; only
 * the array's own bounds stop an overrun.
 */
package unnamed;

import java.nio.charset.Charset;

/** Reads bytes from data between position and limit. */
public final class ByteReader {
    /**
     * Starts empty, so bytesLeft is 0 until reset is called.
     */
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        // Masking turns a byte of -1 into 255.
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] target, int offset, int count) {
        System.arraycopy(data, position, target, offset, count);
        position += count;
    }

    public String readString(int count, Charset charset) {
        String text = new String(data, position, count, charset);
        position += count;
        return text;
    }

    /** One line without its \n, \r\n or \r terminator; null at the limit. */
    public String readLine(Charset charset) {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != '\n' && data[end] != '\r') {
            end++;
        }
        String line = new String(data, position, end - position, charset);
        position = end;
        // Taking \r and then \n consumes \r\n as one terminator: "a\r\nb" gives "a" and leaves
        // position on b.
        if (position < limit && data[position] == '\r') {
            position++;
        }
        if (position < limit && data[position] == '\n') {
            position++;
        }
        return line;
    }
}
