package onemap.guojiao.com.gjonemap.common.callback;

import java.util.List;

import onemap.guojiao.com.gjonemap.statistical.entity.CoverageDetail;

/** Answers of the older statistics layer's patrol coverage requests: the rate, and the detail list. */
public class CoverageCallbacks {
    public interface RateCallback {
        void onSuccess(String rate);
    }

    public interface DetailCallback {
        void onSuccess(List<CoverageDetail> list);

        void onFail(String message);
    }
}
