/*
 * Binds ModelInsideRoadRecordLd items into item_inside_road_record rows for BaseQuickAdapter,
 * drawing a check icon per row. setCheckMode turns that icon on or off for every row at once by
 * rebinding the whole list. A tap on the icon asks checkListener to set the row's new state. The
 * adapter never writes isCheck itself, so the icon changes only after the caller updates the item
 * and the row is bound again.
 */
package onemap.peldavio.com.gjonemap.inside_road.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback5.IntBooleanCallback;
import onemap.peldavio.com.gjonemap.inside_road.model.ModelInsideRoadRecordLd;

public class InsideRoadRecordAdapter extends BaseQuickAdapter<ModelInsideRoadRecordLd, BaseViewHolder> {

    private boolean showCheckbox;
    private IntBooleanCallback checkListener;

    public InsideRoadRecordAdapter(final List<ModelInsideRoadRecordLd> models,
                                   final int type,
                                   final IntBooleanCallback checkListener
    ) {
        super(R.layout.item_inside_road_record, models);
        this.checkListener = checkListener;
    }

    public void setCheckMode(final boolean checkMode) {
        showCheckbox = checkMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ModelInsideRoadRecordLd item) {
        final ImageView imageView = holder.getView(R.id.item_inside_road_floating_icon);
        if (item.isCheck()) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Passes the layout position read at click time, not at bind time, together with
                // the inverse of the item's current flag. For example, tapping an unchecked item
                // reports true.
                checkListener.onResult(holder.getLayoutPosition(), !item.isCheck());
            }
        });
        if (showCheckbox) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
