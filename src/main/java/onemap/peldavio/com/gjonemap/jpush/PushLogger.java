/*
 * Static wrappers that pass each push tag and message unchanged to the matching LoggerUtils level,
 * giving push code one entry point for error, debug, info and warning output.
 */
package onemap.peldavio.com.gjonemap.jpush;

import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 推送日志工具类
 */
public class PushLogger {

    public static void logError(String t, String s) {
        LoggerUtils.logE(t, s);
    }

    public static void logDebug(String t, String s) {
        LoggerUtils.logD(t, s);
    }

    public static void logInfo(String t, String s) {
        LoggerUtils.logI(t, s);
    }

    public static void logWarn(String t, String s) {
        LoggerUtils.logW(t, s);
    }
}
