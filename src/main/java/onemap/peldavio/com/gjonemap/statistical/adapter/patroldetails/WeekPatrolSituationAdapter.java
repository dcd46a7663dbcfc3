/*
 * Shows each area's weekly patrol situation: a 1-based rank, the area name, the weekly situation
 * score and patrol counts for weeks one to four. Each row binds from the PatrolDetails list by
 * position and formats each value through StringUtils. setPatrolDetails replaces the list and
 * refreshes all rows when the new list is non-empty.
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
 * 周巡查情况
 */
public class WeekPatrolSituationAdapter extends RecyclerView.Adapter<WeekPatrolSituationAdapter.WeekPatrolSituationViewHolder> {

    /**
     * Replaced by setPatrolDetails; it must be non-null because getItemCount reads its size.
     */
    private List<PatrolDetails> patrolDetails;

    private final LayoutInflater inflater;

    public WeekPatrolSituationAdapter(Context context, List<PatrolDetails> patrolDetails) {
        this.inflater = LayoutInflater.from(context);
        this.patrolDetails = patrolDetails;
    }

    @NonNull
    @Override
    public WeekPatrolSituationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView adds the row view
        // itself.
        View view = this.inflater.inflate(R.layout.rv_week_patrol_week_item, parent, false);
        return new WeekPatrolSituationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeekPatrolSituationViewHolder holder, int position) {
        // The row binds exactly four week columns, each read from its own field of this entry.
        PatrolDetails detail = this.patrolDetails.get(position);

        // The rank follows list order: position 0 shows "1".
        holder.indexText.setText(String.valueOf(position + 1));

        holder.areaText.setText(StringUtils.formatName(detail.getAreaName()));

        holder.weekSituationScoreText.setText(StringUtils.formatValue(detail.getWeekSituationScore()));

        holder.firstWeekText.setText(StringUtils.formatValue(detail.getFirstWeekTimes()));

        holder.secondWeekText.setText(StringUtils.formatValue(detail.getSecondWeekTimes()));

        holder.thirdWeekText.setText(StringUtils.formatValue(detail.getThirdWeekTimes()));

        holder.fourthWeekText.setText(StringUtils.formatValue(detail.getFourthWeekTimes()));
    }

    @Override
    public int getItemCount() {
        return this.patrolDetails.size();
    }

    public void setPatrolDetails(List<PatrolDetails> patrolDetails) {
        // A null or empty list leaves the current rows and skips the refresh, so the table cannot
        // be emptied through this method.
        if (patrolDetails == null || patrolDetails.size() == 0) {
            return;
        }
        this.patrolDetails = patrolDetails;
        this.notifyDataSetChanged();
    }

    static class WeekPatrolSituationViewHolder extends RecyclerView.ViewHolder {

        //序号
        private final TextView indexText;

        //区域
        private final TextView areaText;

        //本周巡查情况分数
        private final TextView weekSituationScoreText;

        //第一周已巡次数
        private final TextView firstWeekText;

        //第二周已巡次数
        private final TextView secondWeekText;

        //第三周已巡次数
        private final TextView thirdWeekText;

        //第四周已巡次数
        private final TextView fourthWeekText;

        /**
         * Finds the seven text views once per inflated row, so binding only has to set text.
         */
        public WeekPatrolSituationViewHolder(View itemView) {
            super(itemView);

            indexText = itemView.findViewById(R.id.item_rv_week_situation_index);
            areaText = itemView.findViewById(R.id.item_rv_week_situation_area);
            weekSituationScoreText = itemView.findViewById(R.id.item_rv_week_situation_score);
            firstWeekText = itemView.findViewById(R.id.item_rv_week_situation_first_week);
            secondWeekText = itemView.findViewById(R.id.item_rv_week_situation_second_week);
            thirdWeekText = itemView.findViewById(R.id.item_rv_week_situation_third_week);
            fourthWeekText = itemView.findViewById(R.id.item_rv_week_situation_fourth_week);
        }
    }

}
