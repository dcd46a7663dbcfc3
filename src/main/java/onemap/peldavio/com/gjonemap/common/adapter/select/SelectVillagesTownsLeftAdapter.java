/*
 * Lists VillagesTowns entries by area_name and marks the selected one with a light background,
 * blue text and a visible indicator. The children of these entries are the type that
 * SelectVillagesTownsRightAdapter lists. selectedPosition starts at 0, so the first entry appears
 * selected before anything sets it. A tap only reports the position to the PositionCallback, and
 * the highlight moves through setSelectedPosition, which redraws every row.
 */
package onemap.peldavio.com.gjonemap.common.adapter.select;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.common.entity.VillagesTowns;

public class SelectVillagesTownsLeftAdapter extends RecyclerView.Adapter<SelectVillagesTownsLeftAdapter.SelectVillagesTownsLeftViewHolder> {
    private final LayoutInflater inflater;
    private final PositionCallback listener;
    private List<VillagesTowns> towns;
    /**
     * Starts at 0, not -1, and setSelectedPosition rejects negatives, so some row index is always
     * stored as selected.
     */
    private int selectedPosition = 0;


    public SelectVillagesTownsLeftAdapter(Context context, List<VillagesTowns> towns, PositionCallback listener) {
        this.inflater = LayoutInflater.from(context);
        this.towns = towns;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectVillagesTownsLeftAdapter.SelectVillagesTownsLeftViewHolder holder, int position) {
        final VillagesTowns item = towns.get(position);
        if (item == null) {
            return;
        }

        holder.nameView.setText(StringUtils.safeText(item.area_name));

        // Every branch sets background, text color and indicator, so reused holders never keep
        // another row's styling.
        if (selectedPosition == position) {
            holder.containerView.setBackgroundColor(Color.parseColor("#F9F9F9"));
            holder.nameView.setTextColor(Color.parseColor("#198BFD"));
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.containerView.setBackgroundColor(Color.WHITE);
            holder.nameView.setTextColor(Color.parseColor("#404040"));
            // INVISIBLE rather than GONE keeps the indicator's space, so text does not shift when
            // the selection moves.
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(view -> {
            if (listener == null) {
                return;
            }

            // Reports the position captured at bind time. The highlight is not changed here.
            listener.onPositionSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return towns.size();
    }

    @NonNull
    @Override
    public SelectVillagesTownsLeftAdapter.SelectVillagesTownsLeftViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_select_villages_towns_left, viewGroup, false);
        return new SelectVillagesTownsLeftAdapter.SelectVillagesTownsLeftViewHolder(view);
    }

    /**
     * A null or empty list is ignored. selectedPosition is kept, so if it is past the new size, no
     * row is highlighted.
     */
    public void setTowns(List<VillagesTowns> towns) {
        if (towns == null || towns.size() == 0) {
            return;
        }
        this.towns = towns;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        if (towns == null || towns.size() == 0) {
            return;
        }

        // For example, with 4 towns, 4 and -1 are ignored and 3 is accepted.
        if (selectedPosition < 0 || selectedPosition >= towns.size()) {
            return;
        }
        this.selectedPosition = selectedPosition;

        notifyDataSetChanged();
    }

    static class SelectVillagesTownsLeftViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout containerView;
        private final View indicatorView;
        private final TextView nameView;

        public SelectVillagesTownsLeftViewHolder(View view) {
            super(view);
            this.containerView = view.findViewById(R.id.rl_container);
            this.indicatorView = view.findViewById(R.id.view_indicator);
            this.nameView = view.findViewById(R.id.tv_town_name);
        }
    }
}
