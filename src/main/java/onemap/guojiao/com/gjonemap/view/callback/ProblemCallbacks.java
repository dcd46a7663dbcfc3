/*
 * Holds the two callbacks for problem count requests: one receives resolved and unresolved totals
 * with the rate as text, the other a list or an error message.
 */
package onemap.guojiao.com.gjonemap.view.callback;

import java.util.List;

import onemap.guojiao.com.gjonemap.statistical.entity.ProblemNumber;

/** Answers of the older statistics layer's problem count requests. */
public class ProblemCallbacks {
    public interface ProblemNumberCallback {
        void onSuccess(int resolved, int unresolved, String rate);
    }

    public interface ProblemListCallback {
        void onSuccess(List<ProblemNumber> list);

        void onError(String message);
    }
}
