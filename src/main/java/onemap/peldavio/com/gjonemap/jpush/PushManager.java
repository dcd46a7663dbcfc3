package onemap.peldavio.com.gjonemap.jpush;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送别名管理: sends alias requests to JPush under a sequence number and matches the
 * asynchronous results, which come back through PushMessageReceiver, to their request.
 */
public class PushManager {

    /** 设置别名 */
    public static final int ACTION_SET = 2;

    /**
     * Callers increment it before each request, so every request has its own number.
     */
    public static int sequence = 1;

    private final SparseArray<PushRequest> requests = new SparseArray<>();

    private static class InstanceHolder {
        private static final PushManager INSTANCE = new PushManager();
    }

    public static PushManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * One alias request: what to do (ACTION_SET) with which alias; a request that
     * is not enabled is not sent.
     */
    public static class PushRequest {
        public int action;
        public String alias;
        public boolean enabled;

        @Override
        public String toString() {
            return "PushRequest{action=" + action + ", alias='" + alias + "', enabled=" + enabled + "}";
        }
    }

    public void sendRequest(Context context, int sequence, PushRequest request) {
        if (request == null || !request.enabled) {
            return;
        }
        requests.put(sequence, request);
        switch (request.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, request.alias);
                break;
            default:
                requests.remove(sequence);
                PushLogger.logError("PushManager", "unsupported action " + request.action);
                break;
        }
    }

    public void onAliasResult(Context context, JPushMessage message) {
        PushRequest request = requests.get(message.getSequence());
        requests.remove(message.getSequence());
        if (message.getErrorCode() == 0) {
            PushLogger.logInfo("PushManager", "alias ok: " + message.getAlias() + " " + request);
        } else {
            PushLogger.logError("PushManager", "alias failed, errorCode " + message.getErrorCode() + " " + request);
        }
    }

    public void onTagResult(Context context, JPushMessage message) {
        PushLogger.logInfo("PushManager", "tag result " + message.getSequence() + ", errorCode " + message.getErrorCode());
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        PushLogger.logInfo("PushManager", "check tag result " + message.getSequence() + ", errorCode " + message.getErrorCode());
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        PushLogger.logInfo("PushManager", "mobile number result " + message.getSequence() + ", errorCode " + message.getErrorCode());
    }
}
