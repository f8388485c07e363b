package com.zy.bvvm.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a telephone number for the server: AES/ECB/PKCS5Padding with the key "bvvmPhoneKey2019",
 * Base64 without line wraps.
 */
public final class Encrypt {
    private static final byte[] KEY = "bvvmPhoneKey2019".getBytes(StandardCharsets.UTF_8);

    private Encrypt() {
    }

    /**
     * @return the cipher text, or null on failure (e.g. a null input)
     */
    public static String encrypt(String s) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // The 16-character key gives a 16-byte AES-128 key. Padding fills whole 16-byte
            // blocks, so an 11-digit number becomes 16 bytes, which is 24 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
