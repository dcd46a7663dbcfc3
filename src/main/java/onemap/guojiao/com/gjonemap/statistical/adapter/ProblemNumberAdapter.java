package onemap.guojiao.com.gjonemap.statistical.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.statistical.entity.ProblemNumber;
import onemap.guojiao.com.gjonemap.tools.StringUtils;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;

/**
 * Fills the rows of a per-region problem list, each showing a one-based index, the region, the
 * problem number, the disposal value, a formatted rate and a time value with the unit "h".
 * setProblems swaps in new data only when the new list is non-empty.
 */
public class ProblemNumberAdapter extends RecyclerView.Adapter<ProblemNumberAdapter.ProblemNumberHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it without a check.
     */
    private List<ProblemNumber> problems;
    private final LayoutInflater inflater;

    public ProblemNumberAdapter(Context context, List<ProblemNumber> problems) {
        inflater = LayoutInflater.from(context);
        this.problems = problems;
    }

    @Override
    public void onBindViewHolder(ProblemNumberHolder holder, final int position) {
        ProblemNumber problem = problems.get(position);
        holder.indexView.setText(String.valueOf(position + 1));
        holder.regionView.setText(StringUtils.isEmpty(problem.getRegion()) ? "" : problem.getRegion());
        // Empty strings are shown as blank text, the same as for the region.
        holder.numberView.setText(StringUtils.isEmpty(problem.getNumber()) ? "" : problem.getNumber());
        holder.disposalView.setText(StringUtils.isEmpty(problem.getDisposal()) ? "" : problem.getDisposal());
        // The rate is formatted by StatisticalUtils.formatPercent, not shown as the raw value.
        holder.rateView.setText(StatisticalUtils.formatPercent(problem.getRate()));
        // The time is first formatted by the gjtools StringUtils.formatNumber and then joined with
        // "h" by this package's StringUtils.formatString; both classes are named StringUtils, so
        // the first one needs its full name.
        holder.timesView.setText(StringUtils.formatString(tools.guojiao.com.gjtools.StringUtils.formatNumber(problem.getTimes()),"h"));
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @NonNull
    @Override
    public ProblemNumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_list_problem_number, parent, false);
        return new ProblemNumberHolder(view);
    }

    /**
     * A null or empty list is ignored, so the rows already on screen stay.
     */
    public void setProblems(List<ProblemNumber> problems) {
        if (problems == null || problems.size() == 0) {
            return;
        }
        this.problems = problems;
        this.notifyDataSetChanged();
    }

    static class ProblemNumberHolder extends RecyclerView.ViewHolder {
        private final TextView indexView;
        private final TextView regionView;
        private final TextView numberView;
        private final TextView disposalView;
        private final TextView rateView;
        private final TextView timesView;

        public ProblemNumberHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.item_problem_number_index);
            regionView = itemView.findViewById(R.id.item_problem_number_region);
            numberView = itemView.findViewById(R.id.item_problem_number_number);
            disposalView = itemView.findViewById(R.id.item_problem_number_disposal);
            rateView = itemView.findViewById(R.id.item_problem_number_rate);
            timesView = itemView.findViewById(R.id.item_problem_number_times);
        }
    }
}
