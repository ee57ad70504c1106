/*
 * Stream helpers. closeQuietly closes a stream while ignoring null and IOException, and copy moves
 * every byte from an input stream to an output stream, optionally closing both.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

@Deprecated
public final class IoUtils {

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    @Deprecated
    public static long copy(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0;
        try {
            // Loops until read returns -1, adding each count to the total. For example, 2500 bytes
            // might arrive as 1024, 1024 and 452 and return 2500.
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read != -1) {
                    total += (long) read;
                    outputStream.write(buffer, 0, read);
                } else {
                    return total;
                }
            }
        } finally {
            // Because this runs in finally, closeStreams closes both streams on normal return and
            // on an exception, and any close errors are dropped.
            if (closeStreams) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }
}
