/*
 * Lists routes with name and code for selection and highlights the selected row. A "more" footer
 * is shown inside the last row's own layout, not as a separate item view type. A row tap reports
 * its position to the PositionCallback, and a footer tap calls RefreshCallback.onRefresh. moreText
 * and selectedPosition are shared by all rows. They change only through updateMoreText,
 * updateRoads and setSelectedPosition, and each of these redraws the whole list.
 */
package onemap.peldavio.com.gjonemap.common.adapter.select;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

public class SelectRouteAdapter extends RecyclerView.Adapter<SelectRouteAdapter.SelectRouteViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Footer label. Any non-empty text passed to updateMoreText or updateRoads replaces it.
     */
    private String moreText = "点击查看更多";
    private List<ModelLx> routes;
    private int selectedPosition = -1;

    private final RefreshCallback moreListener;
    private final PositionCallback itemListener;

    public SelectRouteAdapter(Context context, List<ModelLx> routes, RefreshCallback moreListener, PositionCallback itemListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.routes = routes;
        this.moreListener = moreListener;
        this.itemListener = itemListener;
    }


    @Override
    public void onBindViewHolder(@NonNull SelectRouteViewHolder holder, int position) {
        final ModelLx item = routes.get(position);
        if (item == null) {
            return;
        }

        holder.nameView.setText(StringUtils.safeText(item.getLXMC()));
        holder.codeView.setText(StringUtils.safeText(item.getLXBM()));

        // With a null context the background is left as last bound.
        if (context != null) {
            if (selectedPosition == position) {
                holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.item_selected));
            } else {
                holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        // Only the final position shows the footer. For example, with 5 routes only position 4
        // shows it. The other rows hide it explicitly, because their holders may have been the
        // last row before.
        if (position == routes.size() - 1) {
            holder.moreContainer.setVisibility(View.VISIBLE);
            holder.moreView.setText(moreText);
        } else {
            holder.moreContainer.setVisibility(View.GONE);
        }

        // Set on every row's footer, but a tap can only reach the visible one.
        holder.moreContainer.setOnClickListener(view -> {
            if (moreListener == null) {
                return;
            }
            moreListener.onRefresh();
        });

        holder.itemView.setOnClickListener(view -> {
            if (itemListener == null) {
                return;
            }
            itemListener.onPositionSelected(position);
        });


    }

    /**
     * Empty text makes the whole call a no-op, including the selection change. The selection is
     * not range-checked, so -1 clears the highlight.
     */
    public void updateMoreText(String text, int selectedPosition) {
        if (StringUtils.isEmpty(text)) {
            return;
        }

        this.moreText = text;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @NonNull
    @Override
    public SelectRouteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_select_route, viewGroup, false);
        return new SelectRouteViewHolder(view);
    }

    /**
     * A null or empty list is ignored. A selection at or past the new size rejects the whole call.
     * A negative selection is accepted, so -1 clears the highlight. Empty text keeps the old
     * footer label. With 4 routes, a selection of 4 changes nothing, while -1 swaps the list and
     * removes the highlight.
     */
    public void updateRoads(List<ModelLx> routes, String text, int selectedPosition) {
        if (routes == null || routes.size() == 0) {
            return;
        }

        if (selectedPosition >= routes.size()) {
            return;
        }

        if (!StringUtils.isEmpty(text)) {
            this.moreText = text;
        }

        this.routes = routes;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    public void setSelectedPosition(int selectedPosition) {
        if (routes == null || routes.size() == 0) {
            return;
        }

        // Out-of-range values, including -1, are ignored, so this method cannot clear the
        // highlight.
        if (selectedPosition < 0 || selectedPosition >= routes.size()) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    static class SelectRouteViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout containerView;
        private final TextView nameView;
        private final TextView codeView;
        private final RelativeLayout moreContainer;
        private final TextView moreView;

        public SelectRouteViewHolder(View view) {
            super(view);
            this.containerView = view.findViewById(R.id.ll_container);
            this.nameView = view.findViewById(R.id.tv_road_name);
            this.codeView = view.findViewById(R.id.tv_road_code);
            this.moreContainer = view.findViewById(R.id.rl_more);
            this.moreView = view.findViewById(R.id.tv_more);
        }
    }
}
