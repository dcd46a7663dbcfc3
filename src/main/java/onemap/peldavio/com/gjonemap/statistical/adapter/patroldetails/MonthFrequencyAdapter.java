/*
 * Lists each area's monthly patrol frequency: a 1-based rank, the area name, the frequency score,
 * patrols done and patrols required, plus a fixed view label. Tapping a row passes its position to
 * the PositionCallback given at construction, after a fast-click check through ClickUtils.
 * setPatrolDetails replaces the backing list and rebinds all rows, but only when the new list is
 * non-empty.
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
import app.common.tools.ClickUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

/**
 * 月巡查频率列表
 */
public class MonthFrequencyAdapter extends RecyclerView.Adapter<MonthFrequencyAdapter.MonthFrequencyViewHolder> {

    private final LayoutInflater inflater;

    private List<PatrolDetails> patrolDetails;

    /**
     * May be null; in that case a tap is ignored once it has passed the fast-click check.
     */
    private final PositionCallback clickListener;

    public MonthFrequencyAdapter(Context context, List<PatrolDetails> patrolDetails, PositionCallback clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.patrolDetails = patrolDetails;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MonthFrequencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_month_frequency_item, parent, false);
        return new MonthFrequencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthFrequencyViewHolder holder, int position) {
        // Rank, area and the three numeric fields all come from the same entry at this position.
        PatrolDetails detail = patrolDetails.get(position);

        holder.indexText.setText(String.valueOf(position + 1));

        holder.areaText.setText(StringUtils.formatName(detail.getAreaName()));

        holder.frequencyScoreText.setText(StringUtils.formatValue(detail.getMonthFrequencyScore()));

        holder.hasPatrolTimesText.setText(StringUtils.formatValue(detail.getHasPatrolTimes()));

        holder.patrolTimesText.setText(StringUtils.formatValue(detail.getPatrolTimes()));

        // The label is set in code rather than taken from the data, so every row shows the same
        // text.
        holder.viewButton.setText("查看");

        // The listener sits on the whole row view, not only on the label, so a tap anywhere in the
        // row counts. Each bind of a recycled holder replaces the old listener with one that
        // captures the position of that bind.
        holder.itemView.setOnClickListener(view -> {
            // Returns early when ClickUtils judges the tap too close to an earlier one on this
            // view, so rapid repeated taps do not each fire the callback.
            if (ClickUtils.isFastClick(view)) {
                return;
            }

            if (clickListener != null) {
                clickListener.onPositionSelected(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return patrolDetails.size();
    }

    public void setPatrolDetails(List<PatrolDetails> patrolDetails) {
        // A null or empty list is ignored and the current rows stay, so fresh data must come as a
        // non-empty list.
        if (patrolDetails == null || patrolDetails.size() == 0) {
            return;
        }
        this.patrolDetails = patrolDetails;
        this.notifyDataSetChanged();
    }

    static class MonthFrequencyViewHolder extends RecyclerView.ViewHolder {

        //序号
        private final TextView indexText;

        //区域
        private final TextView areaText;

        //本月应巡频率分数
        private final TextView frequencyScoreText;

        //本月已巡次数
        private final TextView hasPatrolTimesText;

        //本月应巡次数
        private final TextView patrolTimesText;

        //查看
        private final TextView viewButton;

        /**
         * Looks up the six text views once, when the row is inflated.
         */
        public MonthFrequencyViewHolder(View itemView) {
            super(itemView);

            indexText = itemView.findViewById(R.id.item_rv_frequency_index);

            areaText = itemView.findViewById(R.id.item_rv_frequency_area);

            frequencyScoreText = itemView.findViewById(R.id.item_rv_frequency_frequency_score);

            hasPatrolTimesText = itemView.findViewById(R.id.item_rv_frequency_has_patrol_times);

            patrolTimesText = itemView.findViewById(R.id.item_rv_frequency_patrol_times);

            viewButton = itemView.findViewById(R.id.item_rv_frequency_view);
        }
    }


}
