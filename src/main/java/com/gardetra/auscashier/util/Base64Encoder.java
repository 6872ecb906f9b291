/*
 * Thin wrapper over java.util.Base64's basic encoder; output is padded with '=' to a multiple of
 * four characters, so one byte gives four.
 */
package com.gardetra.auscashier.util;

/**
 * Standard Base64 (no line breaks), the text form of the encrypted wire body.
 */
public class Base64Encoder {

	public String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
