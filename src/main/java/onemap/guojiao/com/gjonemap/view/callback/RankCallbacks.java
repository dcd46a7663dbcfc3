package onemap.guojiao.com.gjonemap.view.callback;

import java.util.List;

import onemap.guojiao.com.gjonemap.statistical.entity.DailyRank;

/** Answer of the older statistics layer's county ranking requests. */
public class RankCallbacks {
    public interface RankListCallback {
        void onSuccess(List<DailyRank> list);

        void onError(String message);
    }
}
