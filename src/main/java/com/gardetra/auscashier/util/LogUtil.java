/*
 * Level-named entry points that pass a level number (1 info, 3 warn, 4 error) to a single private
 * sink.
 */
package com.gardetra.auscashier.util;

public class LogUtil {

    // Logging is disabled; messages are discarded.
    private static void log(int type, String msg) {
    }

    public static void info(String msg) {
        log(1, msg);
    }

    public static void warn(String msg) {
        log(3, msg);
    }

    public static void error(String msg) {
        log(4, msg);
    }
}
