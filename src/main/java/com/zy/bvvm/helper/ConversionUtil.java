package com.zy.bvvm.helper;

/**
 * Hex / binary conversions for the chip text records.
 */
public final class ConversionUtil {
    private ConversionUtil() {
    }

    /**
     * Each pair of hex digits becomes one byte; returns the bytes as text.
     */
    public static String hexStr2Str(String hex) {
        // An odd-length input drops its last digit. A pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    /**
     * Each hex digit becomes 4 binary characters ("A5" -> "10100101").
     */
    public static String hexToBins(String hex) {
        StringBuilder sb = new StringBuilder(hex.length() * 4);
        for (int i = 0; i < hex.length(); i++) {
            String bin = Integer.toBinaryString(Character.digit(hex.charAt(i), 16));
            // Left-pads to 4 characters: digit 5 gives "101", so one "0" is added first, giving
            // "0101".
            sb.append("0000", bin.length(), 4).append(bin);
        }
        return sb.toString();
    }

    public static int binToDec(String bin) {
        return Integer.parseInt(bin, 2);
    }

    public static int hexToDec(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
