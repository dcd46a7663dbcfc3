/*
 * Shows collection records as list rows with a check icon, a formatted collect date, a type label
 * and the point code and name. The type label is found by matching separate_type against the
 * natural-village type list. Row actions go to the RecordCallback. The check icon calls setChecked
 * with the negated state, the details text calls onRecordClick, and a tap on the whole row calls
 * onRecordDelete. Check-icon visibility depends on mode together with editMode, and setEditMode
 * rebinds every row so the change shows at once.
 */
package onemap.peldavio.com.gjonemap.separate_collection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.separate_collection.callback.RecordCallback;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;
import onemap.peldavio.com.gjonemap.separate_collection.tools.CollectionTypeLists;

import tools.guojiao.com.gjtools.DateUtils;

public class SeparateCollectionRecordAdapter extends BaseQuickAdapter<ModelSeparateCollectionRecord, BaseViewHolder> {

    /**
     * Loaded once in the constructor and searched on every bind, so type labels come from this
     * snapshot for as long as the adapter lives.
     */
    private final List<BaseModel> typeList;

    private RecordCallback listener;

    /**
     * mode值为 1 时，按编辑状态显示勾选框
     */
    private int mode;

    /**
     * 显示编辑
     */
    private boolean editMode;

    public SeparateCollectionRecordAdapter(List<ModelSeparateCollectionRecord> data, int mode, RecordCallback listener) {
        super(R.layout.item_separate_collection_record, data);
        this.mode = mode;
        this.listener = listener;
        typeList = CollectionTypeLists.getNaturalVillageTypes();
    }

    /**
     * Calling notifyDataSetChanged makes convert run again for each visible row so the check
     * visibility is reapplied. The flag only affects the display when mode is 1.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelSeparateCollectionRecord item) {
        ImageView check = holder.getView(R.id.item_check_img);
        if (item.isCheck()) {
            check.setSelected(true);
        } else {
            check.setSelected(false);
        }
        // The value passed is !isCheck() read from the bound item at click time. This adapter
        // never changes the model itself, so the icon changes only after the callback updates the
        // item and the row is rebound.
        check.setOnClickListener(i -> listener.setChecked(holder.getLayoutPosition(), !item.isCheck()));
        // With a null date the text is not set, so the view keeps whatever text it already held.
        if (item.getCollectDate() != null) {
            holder.setText(R.id.item_record_time, DateUtils.formatDate(item.getCollectDate()));
        }

        // The loop does not break early, so if several ids match, the last one sets the labels. If
        // none match, the three type texts are left as they were. For a matching name N the two
        // captions become "N编号：" and "N名称：".
        for (BaseModel model : typeList) {
            if (model.getId().equals(item.getSeparate_type())) {
                holder.setText(R.id.item_record_type, model.getName())
                        .setText(R.id.item_record_type_num, model.getName() + "编号：")
                        .setText(R.id.item_record_type_name, model.getName() + "名称：");
            }
        }
        holder.setText(R.id.item_record_num, item.getPoint_code());
        holder.setText(R.id.item_record_name, item.getPoint_name());

        TextView seeDetails = holder.getView(R.id.item_record_details);
        seeDetails.setOnClickListener(v -> listener.onRecordClick(item));

        // For any mode other than 1 the check icon's visibility is never touched and stays as the
        // layout defines it.
        if (1 == mode) {
            if (editMode) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.GONE);
            }
        }

        // A tap anywhere on the row passes the whole record, not its position, to onRecordDelete.
        holder.itemView.setOnClickListener(v -> {
            listener.onRecordDelete(item);
        });
    }

}
