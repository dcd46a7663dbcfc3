/*
 * Wraps Android Log and the Logger library's JSON printer behind one DEBUG switch, and with DEBUG
 * false every method returns without output. Each message method swaps a null message for an empty
 * string before logging, and log sends its message through logD under the fixed TAG.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class LoggerUtils {

    /**
     * Every method checks this constant first, so setting it to true turns on all output from this
     * class at once.
     */
    private static final boolean DEBUG = false;
    private static final String TAG = "LoggerUtils";

    public static void json(String jsonsString) {
        if (DEBUG) {
            // Null is replaced with an empty string, so Logger.json always gets a String.
            if (jsonsString == null) {
                jsonsString = "";
            }
            Logger.json(jsonsString);
        }
    }

    /**
     * Uses the class TAG, so callers that pass no tag all share "LoggerUtils" in logcat.
     */
    public static void log(String message) {
        logD(TAG, message);
    }

    public static void logD(String tag, String message) {
        if (DEBUG) {
            if (message == null) {
                message = "";
            }
            Log.d(tag, message);
        }
    }

    public static void logE(String tag, String message) {
        if (DEBUG) {
            if (message == null) {
                message = "";
            }
            Log.e(tag, message);
        }

    }

    public static void logI(String tag, String message) {
        if (DEBUG) {
            if (message == null) {
                message = "";
            }
            Log.i(tag, message);
        }

    }

    public static void logV(String tag, String message) {
        if (DEBUG) {
            if (message == null) {
                message = "";
            }
            Log.v(tag, message);
        }

    }

    public static void logW(String tag, String message) {
        if (DEBUG) {
            if (message == null) {
                message = "";
            }
            Log.w(tag, message);
        }

    }

    public static void printException(Exception e) {
        if (DEBUG) {
            e.printStackTrace();
        }
    }

    public static void printException(Error e) {
        if (DEBUG) {
            e.printStackTrace();
        }
    }

    /**
     * Takes any Throwable; the Exception and Error overloads above do the same for their own
     * types, and Java picks among them by the argument's static type.
     */
    public static void printException(Throwable e) {
        if (DEBUG) {
            e.printStackTrace();
        }
    }

}
