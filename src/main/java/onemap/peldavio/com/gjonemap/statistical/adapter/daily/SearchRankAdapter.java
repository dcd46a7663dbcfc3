/*
 * Renders a ranked list of areas, each row with its one-based rank, name, score and a trend arrow,
 * and reports row taps through a position callback. The first three ranks get the highlight color
 * on the index and the rest get the normal color. Areas whose level is 4 or 5 get black name text
 * and all others get blue text, yet every row forwards taps when a callback was supplied.
 * updateData swaps the list only for non-empty input.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.daily;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.DailyRank;

/**
 * 功能：搜索排行适配器
 */
public class SearchRankAdapter extends RecyclerView.Adapter<SearchRankAdapter.SearchRankViewHolder> {
    private final LayoutInflater inflater;
    private List<DailyRank> rankList;
    private final PositionCallback clickListener;
    /**
     * Kept to resolve the rank colors from resources; applyRankColor does nothing while it is
     * null.
     */
    private final Context context;

    public SearchRankAdapter(Context context, List<DailyRank> rankList
            , PositionCallback clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rankList = rankList;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(SearchRankViewHolder holder, int position) {
        DailyRank rank = rankList.get(position);
        holder.indexView.setText(String.valueOf(position + 1));
        //名称
        holder.areaView.setText(StringUtils.displayText(rank.getArea_name()));

        //得分
        String score = rank.getScore();
        holder.scoreView.setText(StringUtils.displayText(score));
        //趋势 上涨 无数据 下跌
        String pre = rank.getPre();
        // The sign of pre picks the arrow: positive shows the rise image, negative the fall image,
        // and zero hides the arrow with INVISIBLE, which keeps its space so the row layout does
        // not shift.
        if (StringUtils.parseDouble(pre) > 0) {
            holder.trendView.setVisibility(View.VISIBLE);
            holder.trendView.setBackgroundResource(R.drawable.rank_trend_rise);
        } else if (StringUtils.parseDouble(pre) < 0) {
            holder.trendView.setVisibility(View.VISIBLE);
            holder.trendView.setBackgroundResource(R.drawable.rank_trend_fall);
        } else {
            holder.trendView.setVisibility(View.INVISIBLE);
        }
        // Positions 0, 1 and 2, shown as ranks 1 to 3, get the highlight color.
        boolean hasColor = position <= 2;
        applyRankColor(holder.indexView, hasColor);

        //改变字体颜色
        String area_level = rankList.get(position).getArea_level();

        // Levels 4 and 5 get black text and other levels blue; the click listener below is
        // attached whatever the level.
        boolean cannotClick = "4".equals(area_level) || "5".equals(area_level);
        if (cannotClick){
            holder.areaView.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.areaView.setTextColor(Color.parseColor("#2583EC"));
        }
        // The lambda captures the position at bind time; each bind installs a fresh listener, so
        // the position stays current as long as rows are rebound after list changes, which
        // updateData does through notifyDataSetChanged.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPositionSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    @NonNull
    @Override
    public SearchRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_rank, parent, false);
        return new SearchRankViewHolder(view);
    }

    private void applyRankColor(TextView indexPrioritizeView, boolean hasColor) {
        // Skips coloring when the view or the context is missing instead of failing.
        if (indexPrioritizeView != null && context != null) {
            if (hasColor) {
                indexPrioritizeView.setTextColor(context.getResources().getColor(R.color.color_rank_prioritize));
            } else {
                indexPrioritizeView.setTextColor(context.getResources().getColor(R.color.color_rank_normal));
            }
        }
    }

    static class SearchRankViewHolder extends RecyclerView.ViewHolder {
        private final TextView indexView;
        private final TextView areaView;
        private final TextView scoreView;
        private final ImageView trendView;

        public SearchRankViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.search_rank_index);
            areaView = (TextView) itemView.findViewById(R.id.search_rank_area_name);
            scoreView = (TextView) itemView.findViewById(R.id.search_rank_score);
            trendView = (ImageView) itemView.findViewById(R.id.search_rank_rise);
        }
    }

    public void updateData(List<DailyRank> rankList) {
        // Null or empty input keeps the current ranking on screen.
        if (rankList == null || rankList.size() == 0) {
            return;
        }
        this.rankList = rankList;
        notifyDataSetChanged();
    }
}
