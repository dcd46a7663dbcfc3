/*
 * Lists roads whose patrol is not finished, showing each road's name and code, with a "more" area
 * under the last row only. Tapping that area calls onRefresh on the RefreshCallback given at
 * construction. setPatrols replaces the list and, optionally, the label, while setMoreText changes
 * only the label. Both setters rebind every row through notifyDataSetChanged.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.UnFinishedPatrol;

/**
 * 未完成巡查
 */
public class UnFinishedPatrolAdapter extends RecyclerView.Adapter<UnFinishedPatrolAdapter.UnFinishedPatrolViewHolder> {

    private final LayoutInflater inflater;

    private List<UnFinishedPatrol> patrols;

    private final RefreshCallback loadMoreListener;

    /**
     * The label under the last row; setters skip empty text, so once set it can only change to
     * another non-empty text.
     */
    private String moreText = "点击查看更多";

    public UnFinishedPatrolAdapter(Context context,
                                   List<UnFinishedPatrol> patrols,
                                   RefreshCallback loadMoreListener) {
        this.inflater = LayoutInflater.from(context);
        this.patrols = patrols;
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @Override
    public UnFinishedPatrolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_patrol_not_finished_item, parent, false);
        return new UnFinishedPatrolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnFinishedPatrolViewHolder holder, int position) {
        UnFinishedPatrol unFinishedPatrol = this.patrols.get(position);

        // A road name that StringUtils treats as empty is shown as an empty string; the road code
        // below follows the same rule.
        holder.roadNameText.setText(
                StringUtils.isEmpty(unFinishedPatrol.getRoadName())
                        ? ""
                        : unFinishedPatrol.getRoadName());

        holder.roadCodeText.setText(
                StringUtils.isEmpty(unFinishedPatrol.getRoadCode())
                        ? ""
                        : unFinishedPatrol.getRoadCode());

        // 仅最后一项显示“查看更多”
        boolean showMore = position == (this.patrols.size() - 1);
        // With 5 entries, only position 4 passes this check; every other row hides the area with
        // GONE, so it takes no space.
        if (showMore) {
            holder.moreContainer.setVisibility(View.VISIBLE);

            // Binding reads the current moreText, so a label change shows only after the rows are
            // rebound.
            holder.loadMoreText.setText(this.moreText);
        } else {
            holder.moreContainer.setVisibility(View.GONE);
        }

        // The listener is attached on every row, but only the last row's area is visible and can
        // be tapped; a null callback makes the tap do nothing.
        holder.moreContainer.setOnClickListener(v -> {
            if (this.loadMoreListener != null) {
                this.loadMoreListener.onRefresh();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.patrols.size();
    }

    public void setPatrols(List<UnFinishedPatrol> patrols,
                           String moreShowText) {
        // A null or empty list is ignored entirely, including the label, so the old rows and text
        // remain.
        if (patrols == null || patrols.size() == 0) {
            return;
        }

        // Keeps the previous label when no text is given; for example, passing "" with a new list
        // updates only the rows.
        if (!StringUtils.isEmpty(moreShowText)) {
            this.moreText = moreShowText;
        }

        this.patrols = patrols;
        this.notifyDataSetChanged();
    }

    public void setMoreText(String moreText){
        // Empty text is ignored and no refresh happens.
        if(StringUtils.isEmpty(moreText)){
            return;
        }

        this.moreText = moreText;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the road views and the "more" views of one row, looked up once at inflation.
     */
    static class UnFinishedPatrolViewHolder extends RecyclerView.ViewHolder {

        //查看更多
        private final RelativeLayout moreContainer;

        private final TextView loadMoreText;

        //道路名称
        private final TextView roadNameText;

        //道路编号
        private final TextView roadCodeText;

        public UnFinishedPatrolViewHolder(View itemView) {
            super(itemView);

            moreContainer = itemView.findViewById(R.id.item_rv_patrol_not_finished_more);

            loadMoreText = itemView.findViewById(R.id.item_rv_patrol_not_finished_load_more_text);

            roadNameText = itemView.findViewById(R.id.item_rv_patrol_not_finished_road_name);

            roadCodeText = itemView.findViewById(R.id.item_rv_patrol_not_finished_road_code);
        }

    }

}
