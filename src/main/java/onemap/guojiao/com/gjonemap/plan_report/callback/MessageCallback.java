package onemap.guojiao.com.gjonemap.plan_report.callback;

/**
 * Hands back one text, for example the keyword chosen in the search dialog.
 */
public interface MessageCallback {
    void onMessage(String message);
}
