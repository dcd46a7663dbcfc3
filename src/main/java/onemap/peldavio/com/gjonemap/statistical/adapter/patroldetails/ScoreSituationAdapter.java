/*
 * Renders a table of patrol scores per area. Each row shows a 1-based rank, the area name, the
 * month's overall patrol score and its three part scores for frequency, mileage coverage and
 * weekly situation. Each row reads its PatrolDetails entry by position and formats every value
 * through StringUtils. setPatrolDetails replaces the list and refreshes all rows, but only when
 * the new list holds at least one entry.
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
 * 巡查得分
 */
public class ScoreSituationAdapter extends RecyclerView.Adapter<ScoreSituationAdapter.ScoreSituationViewHolder> {

    private final LayoutInflater inflater;

    /**
     * Replaced by setPatrolDetails; getItemCount reads its size directly, so it must not be null.
     */
    private List<PatrolDetails> patrolDetails;

    public ScoreSituationAdapter(Context context, List<PatrolDetails> patrolDetails) {
        this.inflater = LayoutInflater.from(context);
        this.patrolDetails = patrolDetails;
    }

    @NonNull
    @Override
    public ScoreSituationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_patrol_score_item, parent, false);
        return new ScoreSituationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoreSituationViewHolder holder, int position) {

        // One entry per row; all five columns come from this object, and formatValue handles each
        // raw value.
        PatrolDetails detail = patrolDetails.get(position);

        // The rank is derived from the position, not from the data, so it follows list order: the
        // third entry shows "3".
        holder.indexText.setText(String.valueOf(position + 1));

        holder.areaText.setText(StringUtils.formatName(detail.getAreaName()));

        // The overall score is shown as reported; the adapter does not compute it from the three
        // part scores below.
        holder.patrolScoreText.setText(StringUtils.formatValue(detail.getPatrolScore()));

        holder.monthFrequencyScoreText.setText(StringUtils.formatValue(detail.getMonthFrequencyScore()));

        holder.monthCoverageScoreText.setText(StringUtils.formatValue(detail.getMonthCoverageScore()));

        holder.weekSituationScoreText.setText(StringUtils.formatValue(detail.getWeekSituationScore()));
    }

    @Override
    public int getItemCount() {
        return patrolDetails.size();
    }

    public void setPatrolDetails(List<PatrolDetails> patrolDetails) {
        // A null or empty input leaves the old rows in place and skips the refresh.
        if (patrolDetails == null || patrolDetails.size() == 0) {
            return;
        }
        this.patrolDetails = patrolDetails;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the six text views of one row, looked up once by their ids when the row is inflated.
     */
    static class ScoreSituationViewHolder extends RecyclerView.ViewHolder {

        //序号
        private final TextView indexText;

        //区域
        private final TextView areaText;

        //本月巡查得分
        private final TextView patrolScoreText;

        //本月应巡频率分数
        private final TextView monthFrequencyScoreText;

        //本月应巡里程覆盖分数
        private final TextView monthCoverageScoreText;

        //本周巡查情况分数
        private final TextView weekSituationScoreText;

        public ScoreSituationViewHolder(View itemView) {
            super(itemView);

            indexText = itemView.findViewById(R.id.item_rv_patrol_score_index);
            areaText = itemView.findViewById(R.id.item_rv_patrol_score_area);
            patrolScoreText = itemView.findViewById(R.id.item_rv_patrol_score_score);
            monthFrequencyScoreText = itemView.findViewById(R.id.item_rv_patrol_score_month_frequency_score);
            monthCoverageScoreText = itemView.findViewById(R.id.item_rv_patrol_score_month_coverage_score);
            weekSituationScoreText = itemView.findViewById(R.id.item_rv_patrol_score_week_situation_score);
        }
    }

}
