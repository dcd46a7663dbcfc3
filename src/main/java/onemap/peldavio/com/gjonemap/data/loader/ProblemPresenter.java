/*
 * Front for ProblemViewModel. The presenter's Problem methods map onto the model's Question
 * methods: requestProblemNumberData calls requestQuestionNumberData, and requestProblemListData
 * calls requestQuestionListData. Number results arrive as totals plus a percentage string. List
 * results arrive as ProblemNumber entries, or an error.
 */
package onemap.peldavio.com.gjonemap.data.loader;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.statistical.entity.daily.ProblemNumber;
import onemap.peldavio.com.gjonemap.statistical.model.daily.ProblemViewModel;

public class ProblemPresenter {
    private final ProblemViewModel model = new ProblemViewModel();

    public void requestProblemNumberData(Context context, ProblemNumberCallback callback) {
        model.requestQuestionNumberData(context, callback);
    }

    /**
     * Month, week, start and end are handed to the model unchanged and in the same order. Any
     * check on their ranges or formats happens in the model, not here.
     */
    public void requestProblemListData(Context context,
                                       int month,
                                       int week,
                                       String start,
                                       String end,
                                       ProblemListCallback callback) {
        model.requestQuestionListData(context, month, week, start, end, callback);
    }

    public interface ProblemNumberCallback {
        /**
         * The percentage comes as a String beside the two int counts, not computed from total and
         * resolved in this presenter.
         */
        void onProblemNumberLoaded(int total, int resolved, String percentage);
    }

    public interface ProblemListCallback {
        void onProblemsLoaded(List<ProblemNumber> problems);

        void onError(String msg);
    }
}
