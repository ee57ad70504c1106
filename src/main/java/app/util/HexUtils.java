/*
 * Converts between byte arrays and lowercase hexadecimal text. It also serves as is0 and gy1: d
 * casts its argument to p_2.a_2 and calls c, and zza_5 returns -1.
 */
package app.util;

import d2.p_2;

import l3.gy1;
import l3.is0;
import l3.ou0;

public final class HexUtils implements is0, gy1 {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final HexUtils INSTANCE = new HexUtils();
    public static final ou0 SCHEDULER = new ou0(1);
    public static final HexUtils SHARED_INSTANCE = new HexUtils();
    public static final  z0.c_2 REMOVED = new z0.c_2(5, "REMOVED_TASK");
    public static final z0.c_2 CLOSED_EMPTY = new z0.c_2(5, "CLOSED_EMPTY");


    public static String toHex(byte[] data) {
        char[] hex = new char[2 * data.length];
        int index = 0;
        for (int i = 0; i < data.length; ++i) {
            // The mask removes sign extension. Byte -1 becomes 255, whose nibbles 15 and 15 are
            // written as "ff".
            int v = data[i] & 0xFF;
            hex[index++] = HEX_DIGITS[v >>> 4];
            hex[index++] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hex);
    }

    public static byte[] fromHex(String hex) {
        int size = hex.length();
        if (size % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] result = new byte[size / 2];
        // Each pair of characters is parsed in base 16, so "0aff" gives 10, then 255 stored as -1.
        // A pair that is not hex makes parseInt throw NumberFormatException.
        for (int i = 0; i < size; i += 2) {
            result[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return result;
    }

    @Override
    public void d(Object obj){
        ((p_2.a_2) obj).c();
    }
    @Override
    public  Object zza_5() {
        return -1;
    }
}
