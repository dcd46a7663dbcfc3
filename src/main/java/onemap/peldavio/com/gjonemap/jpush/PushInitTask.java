/*
 * Initializes the JPush SDK and registers this user's alias. The background step is empty, so the
 * work runs in onPostExecute on the main thread, where the alias is built from two stored
 * preferences and sent through PushManager.
 */
package onemap.peldavio.com.gjonemap.jpush;

import android.content.Context;
import android.os.AsyncTask;

import cn.jpush.android.api.JPushInterface;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * Description:极光推送异步初始化
 */
public class PushInitTask extends AsyncTask<Void, Void, Void> {

    private Context context;

    public PushInitTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        initPushService();
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private void initPushService() {
        String areaId = SpUtils.getString(context, "area_id");
        // The alias is the first two characters of area_id, an underscore, then user_id: area_id
        // "370102" with user_id "88" gives "37_88", and an empty area_id gives "_88".
        String alias = (StringUtils.isEmpty(areaId) ? "" : areaId.substring(0, 2)) + "_" + SpUtils.getString(context, "user_id");
        JPushInterface.setDebugMode(false);
        // 初始化极光推送
        JPushInterface.init(context.getApplicationContext());
        JPushInterface.resumePush(context.getApplicationContext());

        //设置别名
        PushManager.PushRequest pushRequest = new PushManager.PushRequest();
        pushRequest.action = PushManager.ACTION_SET;
        // The shared static counter is bumped before use, so this request gets a new sequence
        // number that is passed to sendRequest with it.
        PushManager.sequence++;
        pushRequest.alias = alias;
        pushRequest.enabled = true;
        PushManager.getInstance().sendRequest(context.getApplicationContext(), PushManager.sequence, pushRequest);

    }


    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
