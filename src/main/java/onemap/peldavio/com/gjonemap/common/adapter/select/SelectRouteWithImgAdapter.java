/*
 * Lists routes for selection, and the selected row gets blue code text, a light blue background, a
 * different icon and a visible "go" button. The go button's label depends on whether type is "1".
 * A row tap calls onPositionSelected, a go button tap calls onPositionDeleted with the same
 * position, and a tap on the footer in the last row calls onRefresh. moreText and selectedPosition
 * are shared by all rows and change only through the update methods, each of which redraws the
 * whole list.
 */
package onemap.peldavio.com.gjonemap.common.adapter.select;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

public class SelectRouteWithImgAdapter extends RecyclerView.Adapter<SelectRouteWithImgAdapter.SelectRouteWithImgViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Fixed at construction. It is only compared with "1" to pick the go button label.
     */
    private final String type;
    private String moreText = "点击查看更多";
    private List<ModelLx> routes;
    /**
     * -1 matches no row, so no go button shows until a selection is set.
     */
    private int selectedPosition = -1;

    private final RefreshCallback moreListener;
    private final PositionCallback itemListener;

    public SelectRouteWithImgAdapter(Context context, List<ModelLx> routes, String type, RefreshCallback moreListener, PositionCallback itemListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.routes = routes;
        this.type = type;
        this.moreListener = moreListener;
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectRouteWithImgViewHolder holder, int position) {
        final ModelLx item = routes.get(position);
        if (item == null) {
            return;
        }

        holder.nameView.setText(StringUtils.safeText(item.getLXMC()));
        holder.codeView.setText(StringUtils.concat("路线编码：", item.getLXBM()));

        // All styling, including the go button's visibility, is inside this check. With a null
        // context the go button stays as inflated or as last bound.
        if (context != null) {
            if (selectedPosition == position) {
                holder.codeView.setTextColor(context.getResources().getColor(R.color.blue));
                holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.blue_light));
                holder.iconView.setImageResource(R.drawable.select_go);
                holder.goContainer.setVisibility(View.VISIBLE);
                holder.goView.setText("1".equals(type) ? "去查看" : "去巡查");
                // Clickable is switched together with visibility, so a hidden go button takes no
                // taps.
                holder.goContainer.setClickable(true);
            } else {
                holder.codeView.setTextColor(context.getResources().getColor(R.color.normal));
                holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.white_f6));
                holder.iconView.setImageResource(R.drawable.select_item);
                holder.goContainer.setVisibility(View.GONE);
                holder.goContainer.setClickable(false);
            }
        }

        // Only the last position shows the footer. Other rows hide it because holders are reused.
        if (position == routes.size() - 1) {
            holder.moreContainer.setVisibility(View.VISIBLE);
            holder.moreView.setText(moreText);
        } else {
            holder.moreContainer.setVisibility(View.GONE);
        }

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

        // This uses a different callback method than the row tap, so the caller can tell a go tap
        // from a row tap by which method fires.
        holder.goContainer.setOnClickListener(view -> {
            if (itemListener == null) {
                return;
            }
            itemListener.onPositionDeleted(position);
        });
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @NonNull
    @Override
    public SelectRouteWithImgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_select_route_img, viewGroup, false);
        return new SelectRouteWithImgViewHolder(view);
    }

    /**
     * Empty text makes the call a no-op, including the selection. The selection is stored
     * unchecked, so -1 hides every go button.
     */
    public void updateMoreText(String text, int selectedPosition) {
        if (StringUtils.isEmpty(text)) {
            return;
        }

        this.moreText = text;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored. A selection at or past the new size rejects the whole call.
     * A negative value is accepted and clears the selection. Empty text keeps the old footer
     * label. With 3 routes, a selection of 3 changes nothing, while 2 shows the go button on the
     * last row.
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

        // Out-of-range values, including -1, are ignored, so this can move the selection but not
        // clear it.
        if (selectedPosition < 0 || selectedPosition >= routes.size()) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class SelectRouteWithImgViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout containerView;
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView codeView;
        private final RelativeLayout goContainer;
        private final TextView goView;
        private final RelativeLayout moreContainer;
        private final TextView moreView;

        public SelectRouteWithImgViewHolder(View view) {
            super(view);
            this.containerView = view.findViewById(R.id.cl_container);
            this.iconView = view.findViewById(R.id.iv_type);
            this.nameView = view.findViewById(R.id.tv_route_name);
            this.codeView = view.findViewById(R.id.tv_route_code);
            this.goContainer = view.findViewById(R.id.rl_go);
            this.goView = view.findViewById(R.id.tv_go);
            this.moreContainer = view.findViewById(R.id.rl_more);
            this.moreView = view.findViewById(R.id.tv_more);
        }
    }
}
