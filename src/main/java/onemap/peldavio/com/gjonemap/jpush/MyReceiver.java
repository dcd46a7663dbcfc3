/*
 * Handles JPush broadcasts by logging every intent and acting on two of them. For a custom message
 * it parses the JSON extra into a PushMsgBean and stores it in the local greenDAO database with
 * status "0", the stored user id and a seconds timestamp. For an opened notification it parses the
 * extra in the same way and opens a detail screen chosen by module_type and type, passing the
 * record id as "id". Registration, notification-received and connection intents are only logged.
 * Any exception inside onReceive is caught and logged, so a bad broadcast does not escape the
 * receiver.
 */
package onemap.peldavio.com.gjonemap.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkNoticeDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkRecordDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkNoticeDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // bundleToString walks bundle.keySet(), so null extras throw here; the catch below
            // logs it and nothing else runs for that intent.
            PushLogger.logDebug("MyReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged; it is not stored here.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                PushLogger.logDebug("MyReceiver", "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                PushLogger.logDebug("MyReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                // Only the JSON extra is persisted; the message body logged above is not passed to
                // saveMessage.
                saveMessage(context, bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                PushLogger.logDebug("MyReceiver", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                PushLogger.logDebug("MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                PushLogger.logDebug("MyReceiver", "[MyReceiver] 用户点击打开了通知");

                // parsePushMsg never returns null, so an empty or malformed extra yields a bean
                // with null fields that matches no branch below, and no screen opens.
                PushMsgBean pushMsgBean = parsePushMsg(context, bundle.getString("cn.jpush.android.EXTRA"));

                // Module "1" and module "2" both branch on type, with "1" opening a record detail
                // and "2" a task detail, and any other type doing nothing; for example module_type
                // "2" with type "2" opens the maintain task detail with the rid as "id".
                if ("1".equals(pushMsgBean.getModule_type())) {
                    if ("1".equals(pushMsgBean.getType())) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", pushMsgBean.getRid());
                        ActivityUtils.startActivity(context, RoadLongWorkRecordDetailActivity.class, bundle1);
                    } else if ("2".equals(pushMsgBean.getType())) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", pushMsgBean.getRid());
                        ActivityUtils.startActivity(context, RoadLongWorkTaskDetailActivity.class, bundle1);
                    }
                } else if ("2".equals(pushMsgBean.getModule_type())) {
                    if ("1".equals(pushMsgBean.getType())) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", pushMsgBean.getRid());
                        ActivityUtils.startActivity(context, MaintainWorkRecordDetailActivity.class, bundle1);
                    } else if ("2".equals(pushMsgBean.getType())) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", pushMsgBean.getRid());
                        ActivityUtils.startActivity(context, MaintainWorkTaskDetailActivity.class, bundle1);
                    }
                } else if ("3".equals(pushMsgBean.getModule_type())) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", pushMsgBean.getRid());
                    ActivityUtils.startActivity(context, RoadLongWorkNoticeDetailActivity.class, bundle1);
                } else if ("4".equals(pushMsgBean.getModule_type())) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", pushMsgBean.getRid());
                    ActivityUtils.startActivity(context, MaintainWorkNoticeDetailActivity.class, bundle1);
                }
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // false is used when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                PushLogger.logWarn("MyReceiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                PushLogger.logDebug("MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            PushLogger.logError("MyReceiver", "[MyReceiver] onReceive failed - " + intent.getAction() + ": " + e);
            e.printStackTrace();
        }
    }

    /**
     * Stores a received custom message as an unread row for the current user; an empty extra or
     * JSON that fails to parse leaves the database unchanged.
     */
    private void saveMessage(Context context, String extras) {

        if (StringUtils.isEmpty(extras)) {
            return;
        }

        try {
            PushMsgBean pushMsgBean = new PushMsgBean();

            // Each field is copied only when its key is present, so absent keys leave the bean
            // field unset instead of throwing.
            JSONObject extrasJson = new JSONObject(extras);
            if (extrasJson.has("module_type")) {
                pushMsgBean.setModule_type(extrasJson.getString("module_type"));
            }
            if (extrasJson.has("type")) {
                pushMsgBean.setType(extrasJson.getString("type"));
            }
            if (extrasJson.has("id")) {
                // The record id is read from the "id" key here, while parsePushMsg reads "rid".
                pushMsgBean.setRid(extrasJson.getString("id"));
            }
            if (extrasJson.has("message")) {
                pushMsgBean.setMessage(extrasJson.getString("message"));
            }

            pushMsgBean.setStatus("0");
            pushMsgBean.setUser_id(SpUtils.getString(context, "user_id"));
            // Milliseconds are cut down to whole seconds, for example 1234567 ms becomes "1234".
            pushMsgBean.setTime(String.valueOf(System.currentTimeMillis() / 1000));
            // greenDAO's save inserts or updates depending on the entity key; the JSON id above
            // goes into rid, not into that key.
            RxGreenDaoHelper.getDaoSession().getPushMsgBeanDao().save(pushMsgBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Builds one line per key, reading the notification id as an int and the connection flag
        // as a boolean so their real values appear.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped, so it adds no line to the result.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    PushLogger.logInfo("MyReceiver", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // The JSON extra is expanded into one line per JSON key, for example an extra
                    // of {"type":"1"} adds "key:cn.jpush.android.EXTRA, value: [type - 1]".
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and the loop goes on with the remaining keys.
                    PushLogger.logError("MyReceiver", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Parses the notification extra with the same keys as saveMessage except that the record id
     * comes from "rid"; it never returns null and sets no status, user or time.
     */
    private PushMsgBean parsePushMsg(Context context, String extras) {
        PushMsgBean pushMsgBean = new PushMsgBean();

        if (StringUtils.isEmpty(extras)) {
            return pushMsgBean;
        }

        try {

            JSONObject extrasJson = new JSONObject(extras);

            if (extrasJson.has("module_type")) {
                pushMsgBean.setModule_type(extrasJson.getString("module_type"));
            }
            if (extrasJson.has("type")) {
                pushMsgBean.setType(extrasJson.getString("type"));
            }
            if (extrasJson.has("rid")) {
                pushMsgBean.setRid(extrasJson.getString("rid"));
            }
            if (extrasJson.has("message")) {
                pushMsgBean.setMessage(extrasJson.getString("message"));
            }
        } catch (JSONException e) {
            // If parsing fails, any fields set before the failing step are kept, and the partly
            // filled bean is still returned.
            e.printStackTrace();
        }

        return pushMsgBean;
    }
}
