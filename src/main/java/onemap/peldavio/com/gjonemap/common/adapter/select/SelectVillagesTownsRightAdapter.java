/*
 * Lists VillagesTowns.Child entries by area_name and marks the selected one with blue text and a
 * visible indicator. Unlike the left adapter, there is no background change, and selectedPosition
 * starts at -1, so nothing is marked at first. A tap reports the position through the
 * PositionCallback, and the mark moves only through setSelectedPosition, which redraws every row.
 */
package onemap.peldavio.com.gjonemap.common.adapter.select;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.common.entity.VillagesTowns;

public class SelectVillagesTownsRightAdapter extends RecyclerView.Adapter<SelectVillagesTownsRightAdapter.SelectVillagesTownsRightViewHolder> {
    private final LayoutInflater inflater;
    private final PositionCallback listener;
    private List<VillagesTowns.Child> children;
    /**
     * -1 matches no row. setSelectedPosition rejects negatives, so once set, this cannot return to
     * -1.
     */
    private int selectedPosition = -1;

    public SelectVillagesTownsRightAdapter(Context context, List<VillagesTowns.Child> children, PositionCallback listener) {
        this.inflater = LayoutInflater.from(context);
        this.children = children;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectVillagesTownsRightAdapter.SelectVillagesTownsRightViewHolder holder, int position) {
        final VillagesTowns.Child item = children.get(position);
        if (item == null) {
            return;
        }

        holder.nameView.setText(StringUtils.safeText(item.area_name));

        // Both branches set text color and indicator, so reused holders do not keep another row's
        // mark.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(Color.parseColor("#198BFD"));
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(Color.parseColor("#404040"));
            // INVISIBLE keeps the indicator's space so the name does not shift.
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            if (listener == null) {
                return;
            }

            // Reports the position captured at bind time. The mark itself is not changed here.
            listener.onPositionSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @NonNull
    @Override
    public SelectVillagesTownsRightAdapter.SelectVillagesTownsRightViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_select_villages_towns_right, viewGroup, false);
        return new SelectVillagesTownsRightAdapter.SelectVillagesTownsRightViewHolder(view);
    }

    /**
     * A null list is ignored; an empty one empties the list, so a town with no children shows
     * none. selectedPosition is not reset.
     */
    public void setChildren(List<VillagesTowns.Child> children) {
        if (children == null) {
            return;
        }
        this.children = children;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        if (children == null || children.size() == 0) {
            return;
        }

        // For example, with 2 children, 2 and -1 are ignored and 1 is accepted.
        if (selectedPosition < 0 || selectedPosition >= children.size()) {
            return;
        }
        this.selectedPosition = selectedPosition;

        notifyDataSetChanged();
    }

    static class SelectVillagesTownsRightViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView indicatorView;

        public SelectVillagesTownsRightViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_village_name);
            this.indicatorView = view.findViewById(R.id.iv_indicator);
        }
    }
}
