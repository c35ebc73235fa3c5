/*
 * A closeable supplier of bytes that reads them into a Buffer.
 */
package io.buffer;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer buffer, long byteCount) throws IOException;
}
