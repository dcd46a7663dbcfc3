package onemap.peldavio.com.gjonemap.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Description:极光推送服务类
 */
public class PushService extends JCommonService {
}
