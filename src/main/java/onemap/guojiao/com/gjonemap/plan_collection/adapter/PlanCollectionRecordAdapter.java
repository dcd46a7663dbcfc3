/*
 * Binds each ModelPlanCollectionRecordLd to a row with a check image and an edit button. Taps on
 * either one are passed to a RecordLdCallback; the adapter never changes an item's check flag
 * itself. setCheckMode sets whether the check images appear and then redraws every row.
 */
package onemap.guojiao.com.gjonemap.plan_collection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_collection.callback.RecordLdCallback;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelPlanCollectionRecordLd;

public class PlanCollectionRecordAdapter extends BaseQuickAdapter<ModelPlanCollectionRecordLd, BaseViewHolder> {

    private boolean checkMode;
    private RecordLdCallback checkListener;

    public PlanCollectionRecordAdapter(List<ModelPlanCollectionRecordLd> data, int collectMode,
                                       RecordLdCallback checkListener) {
        super(R.layout.item_plan_collection_record, data);
        this.checkListener = checkListener;
    }

    /**
     * notifyDataSetChanged rebinds all rows so that convert applies the new visibility to each
     * one.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelPlanCollectionRecordLd item) {
        ImageView checked = (ImageView) helper.getView(R.id.cb_check);
        // The selected state is set from isCheck on every bind, because recycled rows would
        // otherwise keep an earlier item's state.
        if (item.isCheck()) {
            checked.setSelected(true);
        } else {
            checked.setSelected(false);
        }
        checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row position and the opposite of the current flag, so a checked item
                // sends false; the image only changes after the item's flag is updated and the row
                // is rebound.
                checkListener.onRecordFlagged(helper.getLayoutPosition(), !item.isCheck());
            }
        });

        TextView btnMode = (TextView) helper.getView(R.id.btn_edit);
        btnMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onRecordLoaded(item);
            }
        });

        // GONE rather than INVISIBLE means the check image takes no space outside check mode.
        if (checkMode) {
            checked.setVisibility(View.VISIBLE);
        } else {
            checked.setVisibility(View.GONE);
        }
    }
}
