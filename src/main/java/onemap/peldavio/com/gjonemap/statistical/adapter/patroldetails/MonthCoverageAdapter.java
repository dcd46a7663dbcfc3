/*
 * Shows one row per area for monthly mileage coverage: a 1-based rank, the area name, the coverage
 * score and the coverage figure. Each row is read straight from the PatrolDetails list by its
 * position, and each value is formatted through the shared StringUtils helpers. setPatrolDetails
 * swaps in a new list and asks the RecyclerView to rebind every row.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails;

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
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

/**
 * 每月覆盖分析列表
 */
public class MonthCoverageAdapter extends RecyclerView.Adapter<MonthCoverageAdapter.MonthCoverageViewHolder> {

    private final LayoutInflater inflater;

    /**
     * Not final because setPatrolDetails replaces it; the constructor stores the list as given, so
     * it must be non-null before getItemCount is called.
     */
    private List<PatrolDetails> patrolDetails;

    public MonthCoverageAdapter(Context context, List<PatrolDetails> patrolDetails) {
        this.inflater = LayoutInflater.from(context);
        this.patrolDetails = patrolDetails;
    }

    @NonNull
    @Override
    public MonthCoverageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_month_coverage_item, parent, false);
        return new MonthCoverageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthCoverageViewHolder holder, int position) {
        PatrolDetails detail = this.patrolDetails.get(position);

        // Row numbers start at 1, so position 0 shows "1".
        holder.indexText.setText(String.valueOf(position + 1));

        holder.areaText.setText(StringUtils.formatName(detail.getAreaName()));

        String score = detail.getMonthCoverageScore();

        holder.scoreText.setText(StringUtils.formatValue(score));

        String coverage = detail.getMonthCoverage();

        // A score of zero or below hides the coverage figure. For example, a score of "0" turns
        // the coverage into "--" before formatting, while "2.5" keeps the reported coverage.
        if (StringUtils.toDouble(score) <= 0) {
            coverage = "--";
        }

        holder.coverageText.setText(StringUtils.formatCoverage(coverage));
    }


    @Override
    public int getItemCount() {
        return this.patrolDetails.size();
    }

    public void setPatrolDetails(List<PatrolDetails> patrolDetails) {
        // A null or empty list is ignored and the rows on screen stay as they were, so this method
        // cannot clear the list.
        if (patrolDetails == null || patrolDetails.size() == 0) {
            return;
        }
        this.patrolDetails = patrolDetails;
        this.notifyDataSetChanged();
    }

    /**
     * Caches the four text views of one row so binding does not look them up again.
     */
    static class MonthCoverageViewHolder extends RecyclerView.ViewHolder {

        //序号
        private final TextView indexText;

        //区域
        private final TextView areaText;

        //本月应巡里程覆盖分数
        private final TextView scoreText;

        //本月里程覆盖情况
        private final TextView coverageText;

        public MonthCoverageViewHolder(View itemView) {
            super(itemView);

            indexText = itemView.findViewById(R.id.item_rv_month_coverage_index);
            areaText = itemView.findViewById(R.id.item_rv_month_coverage_area);
            scoreText = itemView.findViewById(R.id.item_rv_month_coverage_score);
            coverageText = itemView.findViewById(R.id.item_rv_month_coverage_coverage);
        }

    }

}
