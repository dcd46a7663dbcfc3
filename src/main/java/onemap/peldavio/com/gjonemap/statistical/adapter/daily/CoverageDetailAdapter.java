/*
 * Fills a RecyclerView with coverage rows, each showing a one-based index, a name, a coverage rate
 * as text and as progress, and a total length with a Km suffix. The mode field picks which pair of
 * rate and sum getters feeds each row: 2 uses the X pair, 3 the Y pair, 4 the C pair, and 1 or any
 * other value the Z pair. setMode and updateData both rebind every row.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.daily;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CoverageDetail;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 功能：覆盖详情适配器
 */
public class CoverageDetailAdapter extends RecyclerView.Adapter<CoverageDetailAdapter.CoverageDetailViewHolder> {
    private final LayoutInflater inflater;
    private List<CoverageDetail> details;

    /**
     * Starts at 1, so rows show the Z values until setMode is called.
     */
    private int mode = 1;

    public CoverageDetailAdapter(Context context, List<CoverageDetail> details) {
        this.inflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public void onBindViewHolder(CoverageDetailViewHolder holder, int position) {
        CoverageDetail detail = details.get(position);
        // Rows are numbered from 1 by adapter position, so the numbers follow list order.
        holder.indexView.setText(String.valueOf(position + 1));
        // When StringUtils.isEmpty accepts the name, an empty string is shown instead of it.
        holder.nameView.setText(StringUtils.isEmpty(detail.getName()) ? "" : detail.getName());
        String rate = detail.getZFgl();
        double value = detail.getZSum();
        if (mode == 2) {
            rate = detail.getXFgl();
            value = detail.getXSum();
        } else if (mode == 3) {
            rate = detail.getYFgl();
            value = detail.getYSum();
        } else if (mode == 4) {
            rate = detail.getCFgl();
            value = detail.getCSum();
        }
        //覆盖率
        holder.rateView.setText(StringUtils.isEmpty(rate) ? "" : rate);
        // The bar uses the same rate string as the label: it is parsed as a percent and cast to
        // int for the progress.
        holder.progressBar.setProgress((int) StatisticalUtils.parsePercentToLong(rate));

        // The chosen sum is formatted and given the Km suffix whatever the mode.
        String r = StringUtils.formatDecimal(value) + "Km";
        holder.sumView.setText(r);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @NonNull
    @Override
    public CoverageDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coverage_detail, parent, false);
        return new CoverageDetailViewHolder(view);
    }

    static class CoverageDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView indexView;
        private final TextView nameView;
        private final TextView rateView;
        private final ProgressBar progressBar;
        private final TextView sumView;

        public CoverageDetailViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.coverage_detail_index);
            nameView = (TextView) itemView.findViewById(R.id.coverage_detail_name);
            rateView = (TextView) itemView.findViewById(R.id.coverage_detail_rate);
            sumView = (TextView) itemView.findViewById(R.id.coverage_detail_sum);
            progressBar = (ProgressBar) itemView.findViewById(R.id.coverage_detail_progress_bar);
        }
    }

    public void updateData(List<CoverageDetail> details) {
        // A null or empty list is ignored and the previous rows stay on screen, so this method
        // cannot clear the list.
        if (details == null || details.size() == 0) {
            return;
        }
        this.details = details;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so every visible row switches to the new pair at once.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
