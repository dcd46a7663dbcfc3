package onemap.guojiao.com.gjonemap.common.callback;

import com.garbelix.chart.ChartEntity;

import java.util.List;

import onemap.guojiao.com.gjonemap.statistical.entity.Disease;

/** Answer of the older statistics layer's disease share request: the rows and their chart slices. */
public class DiseaseCallbacks {
    public interface DataCallback {
        void onSuccess(List<Disease> list, List<ChartEntity> chart);

        void onFail(String message);
    }
}
