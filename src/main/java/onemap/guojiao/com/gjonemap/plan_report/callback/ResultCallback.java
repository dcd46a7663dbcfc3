package onemap.guojiao.com.gjonemap.plan_report.callback;

/**
 * Outcome of a dialog: handleResult with the result when it completes, handleMessage with a text
 * otherwise (an empty text when it was cancelled).
 */
public interface ResultCallback<T> {
    void handleMessage(String message);

    void handleResult(T result);
}
