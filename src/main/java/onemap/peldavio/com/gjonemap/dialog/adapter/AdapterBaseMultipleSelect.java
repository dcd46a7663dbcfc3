/*
 * Renders each BaseMultipleModel as a row of item_base_multiple, showing its name and showing the
 * check image only while isCheck() is true. The row reflects the flag at bind time, so a toggled
 * item must be rebound before the change appears.
 */
package onemap.peldavio.com.gjonemap.dialog.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.model.BaseMultipleModel;

public class AdapterBaseMultipleSelect extends BaseQuickAdapter<BaseMultipleModel, BaseViewHolder> {

    public AdapterBaseMultipleSelect(List<BaseMultipleModel> data) {
        super(R.layout.item_base_multiple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMultipleModel item) {
        helper.setText(R.id.item_tv_multiple,item.getName());
        ImageView check=helper.getView(R.id.item_img_check);
        // Both branches set visibility because rows are recycled, and a view left visible by an
        // earlier checked item would otherwise stay visible.
        if(item.isCheck()){
            check.setVisibility(View.VISIBLE);
        }else{
            check.setVisibility(View.GONE);
        }
    }
}
