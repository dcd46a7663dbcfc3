package onemap.guojiao.com.gjonemap.usage.callback;

import com.garbelix.chart.ChartEntity;

import java.util.List;

/** Answers of the older statistics layer's app usage requests. */
public class ResultCallbacks {
    public interface UsageCallback {
        void onResult(String userCount, String totalTime);
    }

    public interface UsageListCallback {
        void onSuccess(List<ChartEntity> list);

        void onFailure(String message);
    }
}
