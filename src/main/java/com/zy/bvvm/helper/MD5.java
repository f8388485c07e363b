/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as lower-case hex.
 */
package com.zy.bvvm.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
    private MD5() {
    }

    /**
     * Lower-case 32-character hex MD5 of the UTF-8 bytes.
     */
    public static String GetMD5Code(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask maps a negative byte to 0..255 and %02x pads to two digits, e.g. byte
                // -1 gives ff and 10 gives 0a.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
