/*
 * Lists disease entries in a RecyclerView, each row showing a colored dot, a name, a percentage
 * and a count. The percentage is replaced by a dash placeholder when the count does not parse to a
 * positive number, so rows with nothing counted show no rate. updateData swaps in a new list and
 * redraws, but it ignores null or empty lists, so the earlier rows stay visible.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.daily;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavio.ui.view.DotView;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.Disease;

/**
 * 功能：病害适配器
 */
public class DiseaseAdapter extends RecyclerView.Adapter<DiseaseAdapter.DiseaseViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Replaced as a whole by updateData and read on every bind and for the item count.
     */
    private List<Disease> diseases;

    public DiseaseAdapter(Context context, List<Disease> diseases) {
        this.inflater = LayoutInflater.from(context);
        this.diseases = diseases;
    }

    @Override
    public void onBindViewHolder(DiseaseViewHolder holder, int position) {
        Disease disease = diseases.get(position);
        //病害名称所对应的颜色值
        holder.dotView.setPaintColor(disease.getColor());
        //病害名称
        holder.nameView.setText(StringUtils.displayText(disease.getName()));
        //病害个数
        String count = disease.getCount();
        String bfb = disease.getBfb();
        // For example, a count of "0" shows -- as the rate while "3" keeps the supplied
        // percentage; the count column shows the count either way.
        if (StringUtils.parseInt(count) <= 0) {
            bfb = "--";
        }
        holder.rateView.setText(bfb);
        holder.countView.setText(StringUtils.displayText(count));
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    @NonNull
    @Override
    public DiseaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_disease, parent, false);
        return new DiseaseViewHolder(view);
    }

    static class DiseaseViewHolder extends RecyclerView.ViewHolder {
        private final DotView dotView;
        private final TextView nameView;
        private final TextView rateView;
        private final TextView countView;

        public DiseaseViewHolder(View itemView) {
            super(itemView);
            dotView = (DotView) itemView.findViewById(R.id.disease_index);
            nameView = (TextView) itemView.findViewById(R.id.disease_name);
            rateView = (TextView) itemView.findViewById(R.id.disease_rate);
            countView = (TextView) itemView.findViewById(R.id.disease_count);
        }
    }

    public void updateData(List<Disease> diseases) {
        // Null or empty input leaves the current list and rows unchanged.
        if (diseases == null || diseases.size() == 0) {
            return;
        }
        this.diseases = diseases;
        notifyDataSetChanged();
    }
}
