/*
 * A destination for bytes taken from a Buffer that can also be flushed and closed.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    void write(Buffer buffer, long byteCount) throws IOException;
}
