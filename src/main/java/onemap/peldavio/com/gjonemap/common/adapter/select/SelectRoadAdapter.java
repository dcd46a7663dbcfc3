/*
 * Lists road segments (ModelLx) for picking one, with labelled name, serial number and code, and
 * highlights the selected row's background. selectedPosition starts at -1, so no row is
 * highlighted until it is set. Taps do not move the highlight themselves. They only report the
 * adapter position to the PositionCallback. The highlight changes through setSelectedPosition or
 * updateRoads, and each of them redraws every row.
 */
package onemap.peldavio.com.gjonemap.common.adapter.select;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

public class SelectRoadAdapter extends RecyclerView.Adapter<SelectRoadAdapter.SelectRoadViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final PositionCallback listener;
    /**
     * Compared with each row's position at bind time. -1 matches no row.
     */
    private int selectedPosition = -1;
    private List<ModelLx> roads;

    public SelectRoadAdapter(Context context, List<ModelLx> roads, PositionCallback listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.roads = roads;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectRoadViewHolder holder, int position) {
        final ModelLx item = roads.get(position);
        if (item == null) {
            return;
        }

        holder.nameView.setText(StringUtils.concat("路段名称：", item.getLXMC()));
        holder.serialView.setText(StringUtils.concat("路段序列号：", item.getLDXLH()));
        holder.codeView.setText(StringUtils.concat("路段编码：", item.getLDBM()));

        // Colors are read through the context. With a null context the background stays as last
        // set on the recycled holder.
        if (context != null) {
            if (selectedPosition == position) {
                holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.item_selected));
            } else {
                holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        holder.itemView.setOnClickListener(view -> {
            if (listener == null) {
                return;
            }

            // The position is the value captured when this row was bound.
            listener.onPositionSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return roads.size();
    }

    @NonNull
    @Override
    public SelectRoadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_select_road, viewGroup, false);
        return new SelectRoadViewHolder(view);
    }

    /**
     * A null or empty list is ignored and the old rows stay. selectedPosition is stored without a
     * range check, so -1 clears the highlight and any value at or past the list size highlights
     * nothing.
     */
    public void updateRoads(List<ModelLx> roads, int selectedPosition) {
        if (roads == null || roads.size() == 0) {
            return;
        }

        this.roads = roads;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        if (roads == null || roads.size() == 0) {
            return;
        }

        // Out-of-range values, including -1, are ignored, so this method can move the highlight
        // but never clear it. With 3 roads, 3 is ignored and 2 is accepted.
        if (selectedPosition < 0 || selectedPosition >= roads.size()) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    static class SelectRoadViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout containerView;
        private final TextView nameView;
        private final TextView serialView;
        private final TextView codeView;

        public SelectRoadViewHolder(View view) {
            super(view);
            this.containerView = view.findViewById(R.id.ll_container);
            this.nameView = view.findViewById(R.id.tv_road_name);
            this.serialView = view.findViewById(R.id.tv_serial);
            this.codeView = view.findViewById(R.id.tv_road_code);
        }
    }
}
