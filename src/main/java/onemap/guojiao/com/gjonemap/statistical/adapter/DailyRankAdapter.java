package onemap.guojiao.com.gjonemap.statistical.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.statistical.entity.DailyRank;
import onemap.guojiao.com.gjonemap.tools.StringUtils;

/**
 * Fills the rows of a daily ranking list with a one-based position, the area name, the score and
 * an up or down arrow that follows the sign of the contrast value. The first three positions get a
 * highlight colour on their index and all other positions get grey. setRanks swaps in new data
 * only when the new list is non-empty.
 */
public class DailyRankAdapter extends RecyclerView.Adapter<DailyRankAdapter.DailyRankHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it without a check.
     */
    private List<DailyRank> ranks;
    private final Context context;
    private final LayoutInflater inflater;

    public DailyRankAdapter(Context context, List<DailyRank> ranks) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.ranks = ranks;
    }

    @Override
    public void onBindViewHolder(DailyRankHolder holder, final int position) {
        DailyRank item = ranks.get(position);
        holder.indexView.setText(String.valueOf(position + 1));
        holder.nameView.setText(StringUtils.isEmpty(item.getArea_name()) ? "" : item.getArea_name());
        holder.scoreView.setText(String.valueOf(item.getScore()));
        // A positive contrast shows the up arrow and a negative one shows the down arrow.
        if (item.getContrast() > 0) {
            holder.contrastIcon.setVisibility(View.VISIBLE);
            holder.contrastIcon.setBackgroundResource(R.drawable.go_up);
        } else if (item.getContrast() < 0) {
            holder.contrastIcon.setVisibility(View.VISIBLE);
            holder.contrastIcon.setBackgroundResource(R.drawable.go_down);
        } else {
            // Zero hides the icon but keeps its space, and because holders are reused this also
            // clears an arrow left over from an earlier row.
            holder.contrastIcon.setVisibility(View.INVISIBLE);
        }
        // Positions 0 to 2, that is ranks 1 to 3, are highlighted; for example the row at position
        // 3, shown as rank 4, is grey.
        applyRankColor(holder.indexView, position <= 2);
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    @NonNull
    @Override
    public DailyRankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_list_daily_rank, parent, false);
        return new DailyRankHolder(view);
    }

    /**
     * A null or empty list is ignored, so the ranking already on screen stays.
     */
    public void setRanks(List<DailyRank> ranks) {
        if (ranks == null || ranks.size() == 0) {
            return;
        }
        this.ranks = ranks;
        this.notifyDataSetChanged();
    }

    /**
     * Both branches set a colour because a recycled holder may still carry the colour of the row
     * it showed before.
     */
    private void applyRankColor(TextView textView, boolean isMust) {
        if (textView == null || context == null) {
            return;
        }
        if (isMust){
            textView.setTextColor(context.getResources().getColor(R.color.selectColor2));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.grey));
        }
    }

    static class DailyRankHolder extends RecyclerView.ViewHolder {
        private final TextView indexView;
        private final TextView nameView;
        private final TextView scoreView;
        private final ImageView contrastIcon;

        public DailyRankHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.item_daily_rank_index);
            nameView = itemView.findViewById(R.id.item_daily_rank_name);
            scoreView = itemView.findViewById(R.id.item_daily_rank_score);
            contrastIcon = itemView.findViewById(R.id.item_daily_rank_icon);
        }
    }
}
