/*
 * Generic single-line list adapter that shows any BaseModel subtype as one item_base_simple row
 * holding only its getName() text, with no selection state or click handling of its own.
 */
package onemap.peldavio.com.gjonemap.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class AdapterBaseSelect <T extends BaseModel> extends BaseQuickAdapter<T, BaseViewHolder> {

    public AdapterBaseSelect(List<T> data) {
        super(R.layout.item_base_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.item_tv_simple,item.getName());
    }
}
