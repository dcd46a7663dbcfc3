/*
 * Shows problem statistics per region in a RecyclerView. Each row has a one-based index, a region,
 * a problem number, a disposal value, a rate and a time with an h suffix. The rate is replaced by
 * a dash placeholder when the number does not parse to a positive value. updateData replaces the
 * list and rebinds all rows, but keeps the current list for null or empty input.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.daily;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.ProblemNumber;

/**
 * 功能：问题个数详情适配器
 */
public class ProblemNumberAdapter extends RecyclerView.Adapter<ProblemNumberAdapter.ProblemNumberViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Replaced as a whole by updateData; every bind and the item count read from it.
     */
    private List<ProblemNumber> problems;

    public ProblemNumberAdapter(Context context, List<ProblemNumber> problems) {
        this.inflater = LayoutInflater.from(context);
        this.problems = problems;
    }

    @Override
    public void onBindViewHolder(ProblemNumberViewHolder holder, int position) {
        ProblemNumber problem = problems.get(position);
        String number = problem.getNumber();
        holder.indexView.setText(String.valueOf(position + 1));
        holder.regionView.setText(StringUtils.displayText(problem.getRegion()));
        // The number and disposal are shown as given, without the displayText step applied to the
        // region.
        holder.numberView.setText(number);
        holder.disposalView.setText(problem.getDisposal());
        String rate = problem.getRate();
        // For example, a number of "0" shows -- as the rate and "5" shows getRate(); the number
        // column shows the raw string in both cases.
        if (StringUtils.parseInt(number) <= 0) {
            rate = "--";
        }
        holder.rateView.setText(rate);
        // withUnit joins the time value and the h unit into one column text.
        holder.timesView.setText(StringUtils.withUnit(problem.getTimes()
                , "h"));
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @NonNull
    @Override
    public ProblemNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_problem_number
                , parent, false);
        return new ProblemNumberViewHolder(view);
    }

    static class ProblemNumberViewHolder extends RecyclerView.ViewHolder {
        private final TextView indexView;
        private final TextView regionView;
        private final TextView numberView;
        private final TextView disposalView;
        private final TextView rateView;
        private final TextView timesView;

        public ProblemNumberViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.problem_number_index);
            regionView = (TextView) itemView.findViewById(R.id.problem_number_region);
            numberView = (TextView) itemView.findViewById(R.id.problem_number_number);
            disposalView = (TextView) itemView.findViewById(R.id.problem_number_disposal);
            rateView = (TextView) itemView.findViewById(R.id.problem_time_rate);
            timesView = (TextView) itemView.findViewById(R.id.problem_number_times);
        }
    }

    public void updateData(List<ProblemNumber> problems) {
        // Null or empty input keeps the rows already shown.
        if (problems == null || problems.size() == 0) {
            return;
        }
        this.problems = problems;
        notifyDataSetChanged();
    }
}
