package com.cloud.common;

import android.util.Log;

/**
 * Writes the SDK's debug lines to Android's log: the parts of one call make one line.
 */
public class LogUtil {

    public static void initLog() {
        debug("LogUtil", "initLog");
    }

    public static void debug(String tag, Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            if (line.length() > 0) line.append(' ');
            line.append(part);
        }
        Log.d(tag, line.toString());
    }
}
