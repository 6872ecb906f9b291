/*
 * Close helper that never throws IOException to its caller: a close failure is printed as a stack
 * trace and dropped, while a RuntimeException from close still propagates.
 */
package com.gardetra.auscashier.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

	/**
	 * Closes the stream; a null stream or a failure while closing is ignored.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
