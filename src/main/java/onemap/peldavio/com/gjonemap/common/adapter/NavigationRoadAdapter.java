/*
 * Lists roads by their LDBM code and highlights one selected row. A tap on a row reports its
 * position through onPositionSelected, while a tap on the row's inner container reports
 * onPositionDeleted. The selection changes only through selectIndex, which redraws every row.
 */
package onemap.peldavio.com.gjonemap.common.adapter;

import android.app.Activity;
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
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

public class NavigationRoadAdapter extends RecyclerView.Adapter<NavigationRoadAdapter.RoadViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflater;
    private List<ModelLx> roads;
    private final PositionCallback listener;

    /**
     * -1 means no row is highlighted. The value stays as set across updateRoads.
     */
    private int selectedIndex = -1;

    public NavigationRoadAdapter(Activity activity,
                                 List<ModelLx> data,
                                 PositionCallback listener) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.roads = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sub_fragment_road_item, parent, false);
        return new RoadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoadViewHolder holder, int position) {
        ModelLx item = roads.get(position);
        if (item == null) {
            return;
        }

        holder.label.setText(StringUtils.nullToEmpty(item.getLDBM()));
        // Colours are changed only when an activity is present. Without one, the row keeps
        // whatever styling its recycled view had.
        if (activity != null) {
            if (selectedIndex == position) {
                holder.label.setTextColor(activity.getResources().getColor(R.color.title_top_color));
                holder.label.setBackgroundResource(R.drawable.selected_road_item_bg);
            } else {
                holder.label.setTextColor(activity.getResources().getColor(R.color.black_light));
                holder.label.setBackgroundResource(R.drawable.road_item_bg);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositionSelected(position);
            }
        });
        // A tap that lands on the container is consumed by the container's own listener, so it
        // reports a delete rather than a selection.
        holder.container.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onPositionDeleted(position);
        });
    }

    @Override
    public int getItemCount() {
        return roads.size();
    }

    /**
     * A null list is ignored; an empty list clears the rows.
     */
    public void updateRoads(List<ModelLx> data) {
        if (data == null) return;
        roads = data;
        notifyDataSetChanged();
    }

    /**
     * Ignored for an empty list or an index past the end. Negative indexes are accepted, and -1
     * clears the highlight. For example, with 3 roads selectIndex(3) does nothing and
     * selectIndex(1) highlights the second row.
     */
    public void selectIndex(int index) {
        if (roads == null || roads.size() == 0) return;
        if (index >= roads.size()) return;
        selectedIndex = index;
        notifyDataSetChanged();
    }

    static class RoadViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;
        private final RelativeLayout container;

        public RoadViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.road_item_label);
            container = itemView.findViewById(R.id.road_item_container);
        }
    }
}
