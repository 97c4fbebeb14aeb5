/*
 * Builds the standard Base64 alphabet and its reverse lookup table when the class loads.
 */
package app.util;

public class Base64 {
    public static final char[] encodeTable = new char[64];
    static {
        // Indices 0-25 get A-Z, 26-51 get a-z and 52-61 get 0-9, leaving i at 62 for '+' and 63
        // for '/'.
        int later = 'Z', earlier = 'A';
        int i = 0;
        for (int n = earlier; n <= later; ++n, ++i) {
            encodeTable[i] = (char)n;
        }
        int last = 'z', first = 'a';
        for (int n = first; n <= last; ++n, ++i) {
            encodeTable[i] = (char)n;
        }
        int high = '9', low = '0';
        for (int n = low; n <= high; ++n, ++i) {
            encodeTable[i] = (char)n;
        }
        encodeTable[i] = (char)('+');
        encodeTable[i + 1] = (char)('/');
    }
    /**
     * Its static block comes after the alphabet's, so it reads a finished encodeTable. Only ASCII
     * indices exist, 0xFF marks non-alphabet characters, and for example decodeTable['a'] is 26.
     */
    public static final byte[] decodeTable;
    static {
        decodeTable = new byte[128];
        for (int i = 0; i < decodeTable.length; ++i) {
            decodeTable[i] = (byte)(0xFF);
        }
        for (int i = 0; i < 64; ++i) {
            decodeTable[encodeTable[i]]=(byte)i;
        }
    }
}
