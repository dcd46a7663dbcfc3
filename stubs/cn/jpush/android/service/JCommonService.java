// Stand-in for JPush (cn.jpush.android.service): the service apps subclass to host the push connection; here it hosts nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
