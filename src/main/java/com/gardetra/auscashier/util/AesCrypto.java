/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carrying the ciphertext as
 * Base64 text. encrypt and decrypt use the class's static key, and the WithKey variants take a
 * caller key. All four share the one static IV, so text round-trips only when the same key is
 * given both ways.
 */
package com.gardetra.auscashier.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
	private static String key = "YOUR_AES_KEY_16B";

	private static String iv = "YOUR_AES_IV__16B";

	public static String encrypt(String message) { // must use the same key to
													// encrypt and decrypt
		return encryptWithKey(message, key);
	}

	public static String encryptWithKey(String message, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] raw = key.getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

			IvParameterSpec spec = new IvParameterSpec(iv.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, spec);
			byte[] crypt = cipher.doFinal(message.getBytes("utf-8"));
			return new Base64Encoder().encode(crypt);
		} catch (Exception e) {
			// Every exception ends here as a null return, such as a key length AES does not accept
			// or a null message, so callers must check for null.
			return null;
		}
	}

	public static String decrypt(String message) {
		return decryptWithKey(message, key);
	}

	public static String decryptWithKey(String message, String key) {
		try {
			byte[] raw = key.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec,
					new IvParameterSpec(iv.getBytes()));
			// The Base64 text is decoded before decryption, and a wrong key or damaged text makes
			// doFinal throw, which yields null.
			byte[] base64 = new Base64Decoder().decode(message);
			byte[] decrypted = cipher.doFinal(base64);
			return new String(decrypted, "utf-8");
		} catch (Exception e) {
			return null;
		}

	}
}
