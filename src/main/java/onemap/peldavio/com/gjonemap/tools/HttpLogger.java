/*
 * Gathers OkHttp logging-interceptor lines into one buffer and prints it as a single Logger entry
 * at each end marker, pretty-printing JSON lines as they arrive.
 */
package onemap.peldavio.com.gjonemap.tools;


import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 功能:Http日志输出类
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
        // The buffer is cleared only at a POST start line; lines from other methods keep adding to
        // the earlier text.
        if (message.startsWith("--> POST")) {
            mMessage.setLength(0);
        }
        // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonUtil.decodeUnicode(message);
            message = JsonUtil.formatJson(message);
        }
        mMessage.append(message.concat("\n"));
        // 请求或者响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP") || message.startsWith("--> END")) {
            com.orhanobut.logger.Logger.d((Object) mMessage.toString());
        }
    }


}
