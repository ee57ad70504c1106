/*
 * Unit tests for HexUtils and IoUtils. HexUtils must write bytes as lowercase hex and read either
 * case back to the same bytes, and it must reject input of odd length. IoUtils.copy must return
 * the byte count, copy every byte, and close both streams only when its flag is true.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UtilsTest {

    @Test
    public void hexRoundTripsAndReadsEitherCase() {
        // The trailing zero byte checks that each byte gets two digits, so the result is "1fa000"
        // and not a shorter string; 0xA0 needs a cast because it is above byte's range.
        byte[] data = {0x1F, (byte) 0xA0, 0};
        assertEquals("1fa000", HexUtils.toHex(data));
        assertArrayEquals(data, HexUtils.fromHex("1fa000"));
        assertArrayEquals(data, HexUtils.fromHex("1FA000"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void hexOfOddLengthThrows() {
        HexUtils.fromHex("1fa");
    }

    @Test
    public void copyCountsAndCopiesEveryByteAndClosesBothStreamsWhenAsked() throws IOException {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            // (byte) i wraps after 127, so the 3000 bytes cycle through every byte value, negative
            // ones included.
            data[i] = (byte) i;
        }
        // The overridden close methods set these flags, because the byte-array streams report no
        // closed state of their own.
        boolean[] closed = new boolean[2];
        ByteArrayInputStream in = new ByteArrayInputStream(data) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[1] = true;
            }
        };
        assertEquals(3000, IoUtils.copy(in, out, true));
        assertArrayEquals(data, out.toByteArray());
        assertTrue(closed[0] && closed[1]);

        closed[0] = closed[1] = false;
        // The same output is reused with the flag false, and only its close is checked.
        IoUtils.copy(new ByteArrayInputStream(data), out, false);
        assertFalse(closed[1]);
        // The test fails if closeQuietly throws on null.
        IoUtils.closeQuietly(null);
    }
}
