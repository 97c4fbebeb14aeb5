/*
 * Static logging wrappers that forward to InstrumentInjector only when the call's priority is at
 * or above one shared threshold.
 */
package app.util;

import android.util.Log;

import com.fullstory.instrumentation.InstrumentInjector;

public class Logger2 {
    /**
     * Shared mutable threshold. With the default WARN, only warn and error calls pass; setting it
     * to Log.VERBOSE lets every method through.
     */
    public static int level = Log.WARN;

    public static void debug(String tag, String str) {
        if (isLoggable(Log.DEBUG))
            InstrumentInjector.log_d(tag, str);
    }

    public static void error(String tag, String str) {
        if (isLoggable(Log.ERROR))
            InstrumentInjector.log_e(tag, str);
    }

    public static void errorWithThrowable(String tag, String str, Throwable tr) {
        if (isLoggable(Log.ERROR))
            InstrumentInjector.log_e(tag, str, tr);
    }

    public static void info(String tag, String str) {
        if (isLoggable(Log.INFO))
            InstrumentInjector.log_i(tag, str);
    }

    public static boolean isLoggable(int level) {
        // Android priorities rise from VERBOSE 2 to ERROR 6, so a call passes when its priority is
        // not below the threshold. For example, DEBUG 3 against WARN 5 is dropped.
        return Logger2.level <= level;
    }

    public static void verbose(String tag, String str) {
        if (isLoggable(Log.VERBOSE))
            InstrumentInjector.log_v(tag, str);
    }

    public static void verboseWithThrowable(String tag, String str, Throwable tr) {
        if (isLoggable(Log.VERBOSE))
            InstrumentInjector.log_v(tag, str, tr);
    }

    public static void warn(String tag, String str) {
        if (isLoggable(Log.WARN))
            InstrumentInjector.log_w(tag, str);
    }

}
