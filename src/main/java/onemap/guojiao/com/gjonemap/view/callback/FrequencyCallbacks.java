/*
 * Holds the two callbacks for patrol frequency requests: one delivers a single count or a month
 * and week count pair, the other two parallel lists or an error message.
 */
package onemap.guojiao.com.gjonemap.view.callback;

import java.util.List;

import onemap.guojiao.com.gjonemap.statistical.entity.Frequency;

/** Answers of the older statistics layer's patrol frequency requests. */
public class FrequencyCallbacks {
    public interface FrequencyCountCallback {
        void onCount(int count);

        void onMonthWeek(int monthCount, int weekCount);
    }

    public interface FrequencyListCallback {
        void onSuccess(List<Frequency> maintenance, List<Frequency> inspection);

        void onError(String message);
    }
}
