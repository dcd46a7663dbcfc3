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
import onemap.guojiao.com.gjonemap.statistical.entity.Disease;
import onemap.guojiao.com.gjonemap.tools.StringUtils;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.guojiao.com.gjonemap.view.DotView;

/**
 * Fills the rows of a disease breakdown list; each row shows a coloured dot, a name, a percentage
 * and a count taken from one Disease entry. setDiseases swaps in new data and redraws only when
 * the new list is non-empty.
 */
public class DiseaseAdapter extends RecyclerView.Adapter<DiseaseAdapter.DiseaseHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it without a check.
     */
    private List<Disease> diseases;
    private final LayoutInflater inflater;

    public DiseaseAdapter(Context context, List<Disease> diseases) {
        inflater = LayoutInflater.from(context);
        this.diseases = diseases;
    }

    @Override
    public void onBindViewHolder(DiseaseHolder holder, final int position) {
        Disease disease = diseases.get(position);
        // Each row's dot takes its colour from the entry itself, so the colours follow the data
        // and not the row position.
        holder.colorDot.setPaintColor(disease.getColor());
        holder.nameView.setText(StringUtils.isEmpty(disease.getName()) ? "" : disease.getName());
        // The percentage text comes from bfb through StatisticalUtils.formatPercent.
        holder.percentView.setText(StatisticalUtils.formatPercent(disease.getBfb()));
        // An empty count is shown as blank text.
        holder.countView.setText(StringUtils.isEmpty(disease.getCount()) ? "" : disease.getCount());
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    @NonNull
    @Override
    public DiseaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_list_disease_detail, parent, false);
        return new DiseaseHolder(view);
    }

    /**
     * A null or empty list is ignored, so the rows already on screen stay.
     */
    public void setDiseases(List<Disease> diseases) {
        if (diseases == null || diseases.size() == 0) {
            return;
        }
        this.diseases = diseases;
        this.notifyDataSetChanged();
    }

    static class DiseaseHolder extends RecyclerView.ViewHolder {
        private final DotView colorDot;
        private final TextView nameView;
        private final TextView percentView;
        private final TextView countView;

        public DiseaseHolder(View itemView) {
            super(itemView);
            colorDot = itemView.findViewById(R.id.item_disease_detail_dot);
            nameView = itemView.findViewById(R.id.item_disease_detail_name);
            percentView = itemView.findViewById(R.id.item_disease_detail_percent);
            countView = itemView.findViewById(R.id.item_disease_detail_count);
        }
    }
}
