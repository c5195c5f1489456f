/*
 * Decodes byte arrays that carry an eight-key XOR and a two-byte check into strings. decode
 * fetches the keys as a comma-separated string from SecurityNative.localKey and parseKeys turns
 * them into ints. xorDecode then reverses the XOR and verifies the check bytes, and decodeToString
 * builds a string in the given charset.
 */
package app.util;

import com.galreria.security.SecurityNative;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class XorCodec {

    public static String decode(byte[] data) {
        return decodeToString(data, localKeys(), StandardCharsets.UTF_8, 0);
    }

    /**
     * Returns null whenever xorDecode rejects the input or the keys.
     */
    public static String decodeToString(byte[] data, int[] keys, Charset charset, int offset) {
        byte[] decoded = xorDecode(data, offset, keys);
        if (decoded != null) {
            return new String(decoded, charset);
        }
        return null;
    }

    /**
     * Returns null if the native key string is null.
     */
    public static int[] localKeys() {
        return parseKeys(SecurityNative.localKey());
    }

    /**
     * From offset on, the array holds the content bytes and then two check bytes; a 10-byte array
     * at offset 0 has 8 content bytes and its checks at indices 8 and 9. Content byte i is XORed
     * with keys[i % 8], and the decoded bytes are XORed together into hash. Only the low byte is
     * compared: the check bytes must equal hash XOR keys[0] and hash XOR keys[1]. Bad arguments, a
     * key count other than 8, a check mismatch or an exception all give null.
     */
    public static byte[] xorDecode(byte[] data, int offset, int[] keys) {
        byte[] ret;
        if (offset < 0 || data == null || data.length - offset < 2
                || keys == null || keys.length != 8) {
            return null;
        }
        try {
            int contentLen = data.length - offset - 2;
            ret = new byte[contentLen];
            int hash = 0;
            int keyLen = keys.length;
            for (int i = 0; i < contentLen; i++) {
                int realKey = keys[i % keyLen];
                byte b = data[offset + i];
                hash ^=
                        ret[i] = (byte) (b ^ realKey);
            }

            // The two trailing bytes are a checksum of the decoded content
            byte real0 = (byte) ((hash ^ keys[0]) & 0xFF);
            byte real1 = (byte) ((hash ^ keys[1]) & 0xFF);
            if (data[contentLen + offset] != real0 || data[contentLen + 1 + offset] != real1) {
                ret = null;
            }
        } catch (Exception ignored) {
            ret = null;
        }
        return ret;
    }

    /**
     * Splits on commas and parses each piece, so a non-numeric piece becomes 0. There is one key
     * per piece, and xorDecode rejects any count other than 8, so "1,2,3" ends in null.
     */
    public static int[] parseKeys(String keyString) {
        if (keyString == null) {
            return null;
        }
        String[] keyStrings = keyString.split(",");
        int[] ret = new int[keyStrings.length];
        for (int i = 0; i < keyStrings.length; i++) {
            ret[i] = StringUtils.parseIntOrZero(keyStrings[i]);
        }
        return ret;
    }
}
