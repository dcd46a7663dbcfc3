/*
 * Fills the rows of a coverage list in which each entry shows a one-based index, a name, a rate
 * string, a progress bar and a distance in km. displayMode chooses which pair of rate and sum
 * fields of CoverageDetail is shown, and changing it redraws every row. setDetails swaps in new
 * data only when the new list is non-empty.
 */
package onemap.guojiao.com.gjonemap.statistical.adapter;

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
import onemap.guojiao.com.gjonemap.statistical.entity.CoverageDetail;
import onemap.guojiao.com.gjonemap.tools.StringUtils;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;

public class CoverageDetailAdapter extends RecyclerView.Adapter<CoverageDetailAdapter.CoverageDetailHolder> {

    /**
     * Mode 2 selects the X fields, 3 the Y fields and 4 the C fields; 1 and any other value fall
     * back to the Z fields.
     */
    private int displayMode = 1;
    /**
     * The constructor does not check this list, and getItemCount calls size() on it, so it must be
     * non-null.
     */
    private List<CoverageDetail> details;
    private final LayoutInflater inflater;

    public CoverageDetailAdapter(Context context, List<CoverageDetail> details) {
        inflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public void onBindViewHolder(CoverageDetailHolder holder, final int position) {
        CoverageDetail coverageDetail = details.get(position);
        // Example: the entry at position 0 is shown with the index "1".
        holder.indexView.setText(String.valueOf(position + 1));
        holder.nameView.setText(StringUtils.isEmpty(coverageDetail.getName()) ? "" : coverageDetail.getName());
        String rate = coverageDetail.getZFgl();
        double progress = coverageDetail.getZSum();
        if (displayMode == 2) {
            rate = coverageDetail.getXFgl();
            progress = coverageDetail.getXSum();
        } else if (displayMode == 3) {
            rate = coverageDetail.getYFgl();
            progress = coverageDetail.getYSum();
        } else if (displayMode == 4) {
            rate = coverageDetail.getCFgl();
            progress = coverageDetail.getCSum();
        }
        holder.valueView.setText(StringUtils.isEmpty(rate) ? "" : rate);
        // The bar is filled from the same rate string that is shown as text, parsed by
        // parsePercentToLong and narrowed to an int.
        holder.progressBar.setProgress((int) StatisticalUtils.parsePercentToLong(rate));
        // The sum for the chosen mode is formatted and shown with the suffix "Km".
        holder.unitView.setText(StringUtils.formatDouble(progress) + "Km");
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @NonNull
    @Override
    public CoverageDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_list_coverage_detail, parent, false);
        return new CoverageDetailHolder(view);
    }

    /**
     * A null or empty list is ignored, so the rows already on screen stay instead of being
     * cleared.
     */
    public void setDetails(List<CoverageDetail> details) {
        if (details == null || details.size() == 0) {
            return;
        }
        this.details = details;
        this.notifyDataSetChanged();
    }

    public void setDisplayMode(int mode) {
        // Every row is redrawn because each visible row has to switch to the fields of the new
        // mode.
        this.displayMode = mode;
        this.notifyDataSetChanged();
    }

    static class CoverageDetailHolder extends RecyclerView.ViewHolder {
        private final TextView indexView;
        private final TextView nameView;
        private final TextView valueView;
        private final TextView unitView;
        private final ProgressBar progressBar;

        public CoverageDetailHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.item_coverage_detail_index);
            nameView = itemView.findViewById(R.id.item_coverage_detail_name);
            valueView = itemView.findViewById(R.id.item_coverage_detail_value);
            unitView = itemView.findViewById(R.id.item_coverage_detail_unit);
            progressBar = itemView.findViewById(R.id.item_coverage_detail_pb);
        }
    }
}
