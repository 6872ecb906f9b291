/*
 * Produces MD5 hex strings, in lowercase through the platform MessageDigest or, for md5Default, in
 * uppercase through Md5Digest.
 */
package com.gardetra.auscashier.util;

import java.security.MessageDigest;

public class Md5Util {
    private final static String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String md5Default() {
        Md5Digest md = new Md5Digest();
        // Hashes a fixed literal with Md5Digest, so the result is uppercase hex, unlike md5().
        return md.hash("0123#6789");
    }

    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String md5(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name falls back to the platform default. An unsupported name
            // throws inside the try, which leaves resultString holding the copy of origin, so that
            // text is returned instead of a hash. A null origin yields null.
            if (charsetname == null || "".equals(charsetname))
                resultString = bytesToHex(md.digest(resultString.getBytes()));
            else
                resultString = bytesToHex(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }
}
