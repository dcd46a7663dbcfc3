/*
 * Handles JPush SDK callbacks. Tag, alias and mobile-number results go to the PushManager
 * singleton, custom messages are parsed and stored through the greenDAO session, and a tapped
 * notification opens a detail screen chosen from its extras. Connection, registration, arrival and
 * dismiss events are only logged. The two parse paths expect different shapes: custom messages are
 * flat JSON, while notification extras hold the payload as JSON text inside a "msg" field.
 */
package onemap.peldavio.com.gjonemap.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkNoticeDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkRecordDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkNoticeDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskDetailActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 极光推送消息接收类
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * Expects extras shaped like {"msg": "<json>"} and maps the inner JSON onto PushMsgBean with
     * Gson. An empty input or a missing or malformed outer object returns the freshly constructed
     * bean instead of throwing.
     */
    private PushMsgBean parseMsgBean(Context context, String nString) {
        PushMsgBean bean = new PushMsgBean();
        if (StringUtils.isEmpty(nString)) return bean;
        try {
            JSONObject json = new JSONObject(nString);
            String msg = json.getString("msg");
            bean = new Gson().fromJson(msg, PushMsgBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Copies only the keys present in the flat custom-message JSON, then sets status "0", the
     * stored user_id and the current time before saving. Invalid JSON is printed and the message
     * is dropped unsaved.
     */
    private void saveMessage(Context context, String message) {
        if (StringUtils.isEmpty(message)) return;
        try {
            PushMsgBean bean = new PushMsgBean();
            JSONObject json = new JSONObject(message);
            if (json.has("module_type")) {
                bean.setModule_type(json.getString("module_type"));
            }
            if (json.has("type")) {
                bean.setType(json.getString("type"));
            }
            if (json.has("rid")) {
                bean.setRid(json.getString("rid"));
            }
            if (json.has("message")) {
                bean.setMessage(json.getString("message"));
            }
            bean.setStatus("0");
            String userId = SpUtils.getString(context, "user_id");
            bean.setUser_id(userId);
            // Stored in seconds, not milliseconds: 12345678 ms becomes "12345".
            bean.setTime(String.valueOf(System.currentTimeMillis() / 1000));
            RxGreenDaoHelper.getDaoSession().getPushMsgBeanDao().save(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes the set-alias request issued in PushInitTask by handing the SDK's result to
     * PushManager before the default handling runs.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LoggerUtils.logE(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LoggerUtils.logE(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LoggerUtils.logE(TAG, "[onMessage] " + customMessage);
        // Only custom messages are persisted; notifications that arrive are just logged in
        // onNotifyMessageArrived.
        saveMessage(context, customMessage.message);

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LoggerUtils.logE(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Identifies which notification button was pressed; a null value ends handling after a
        // debug log.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            LoggerUtils.logD(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //开发者根据不同 Action 携带的 extras 来做不同的事情。
        if (nActionExtra.equals("my_extra1")) {
            // Every listed button, and any unlisted one, only produces a log line; no other action
            // is taken.
            LoggerUtils.logE(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LoggerUtils.logE(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LoggerUtils.logE(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LoggerUtils.logE(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        LoggerUtils.logE(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LoggerUtils.logE(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LoggerUtils.logE(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LoggerUtils.logE(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        try {
            // Routing by module_type and then type: module 1 opens the road-long record (type 1)
            // or task (type 2) detail, module 2 opens the maintain equivalents, and modules 3 and
            // 4 open notice details whatever the type. Each screen receives rid as "id". Example:
            // module_type "2", type "2", rid "15" opens MaintainWorkTaskDetailActivity with id
            // "15". Any other code opens nothing.
            PushMsgBean bean = parseMsgBean(context, notificationMessage.notificationExtras);
            // Putting the constant first lets a null module_type or type simply match nothing
            // instead of throwing.
            if ("1".equals(bean.getModule_type())) {
                if ("1".equals(bean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getRid());
                    ActivityUtils.startActivity(context, RoadLongWorkRecordDetailActivity.class, bundle);
                } else if ("2".equals(bean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getRid());
                    ActivityUtils.startActivity(context, RoadLongWorkTaskDetailActivity.class, bundle);
                }

            } else if ("2".equals(bean.getModule_type())) {
                if ("1".equals(bean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getRid());
                    ActivityUtils.startActivity(context, MaintainWorkRecordDetailActivity.class, bundle);
                } else if ("2".equals(bean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getRid());
                    ActivityUtils.startActivity(context, MaintainWorkTaskDetailActivity.class, bundle);
                }

            } else if ("3".equals(bean.getModule_type())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getRid());
                ActivityUtils.startActivity(context, RoadLongWorkNoticeDetailActivity.class, bundle);

            } else if ("4".equals(bean.getModule_type())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getRid());
                ActivityUtils.startActivity(context, MaintainWorkNoticeDetailActivity.class, bundle);

            }

        } catch (Throwable e) {
            // Catching Throwable logs any parse or launch failure here instead of letting it
            // escape the SDK callback.
            LoggerUtils.logE(TAG, "[onNotifyMessageOpened] failed to open notification: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        LoggerUtils.logE(TAG, "[onRegister] " + s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
