/*
 * Thin wrapper over java.util.Base64's MIME decoder; the instance holds no state.
 */
package com.gardetra.auscashier.util;

/**
 * Standard Base64; line breaks and other characters outside the alphabet are skipped.
 */
public class Base64Decoder {

	public byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}
}
