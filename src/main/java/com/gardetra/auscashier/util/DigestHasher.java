/*
 * Hashes text with a caller-chosen MessageDigest algorithm after appending an optional salt,
 * returning lowercase hex, or null on any failure.
 */
package com.gardetra.auscashier.util;

import java.security.MessageDigest;

public class DigestHasher {
    private final static String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
    
    private String algorithm;
    private Object salt;

    /**
     * Leaves algorithm null, so getInstance throws and digest returns null unless the other
     * constructor is used.
     */
    public DigestHasher() {}

    public DigestHasher(Object salt, String algorithm) {
        this.salt = salt;
        this.algorithm = algorithm;
    }

    private static String byteToHex(byte b) {
        int n = b;
        // Maps a signed byte to 0..255, so -1 becomes 255 and renders as "ff".
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }

    private String appendSalt(String encPassword) {
        if (encPassword == null) {
            encPassword = "";
        }

        // The salt is appended in braces only when it is non-null and not equal to the empty
        // string, so "abc" with salt 42 becomes "abc{42}". A null text is hashed as the empty
        // string plus the salt.
        if (salt != null && !"".equals(salt)) {
            encPassword = encPassword + "{" + salt.toString() + "}";
        }

        return encPassword;
    }
    
    /**
     * Hashes the salted text with the configured algorithm and returns lowercase hex.
     */
    public String digest(String originPassword) {
        String resultString = null;
        try {
            originPassword = appendSalt(originPassword);
            MessageDigest md = MessageDigest.getInstance(algorithm);
            resultString = bytesToHex(md.digest(originPassword.getBytes("utf-8")));
        } catch (Exception exception) {
        }
        return resultString;
    }
}
