/*
 * Binds ModelLx rows into three text fields showing LXMC, LDBM and LDXLH, and passes the whole
 * item to LxCallback when the row layout is tapped.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;
import onemap.peldavio.com.gjonemap.callback.LxCallback;

public class AnytimePhotoMainLdAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    private LxCallback callback;

    public AnytimePhotoMainLdAdapter(List<ModelLx> data, LxCallback callback) {
        super(R.layout.item_anytime_photo_main_ld, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLx item) {
        TextView ld = (TextView) helper.getView(R.id.item_anytime_ld);
        TextView xlh = (TextView) helper.getView(R.id.item_anytime_ld_code);
        TextView xlbh = (TextView) helper.getView(R.id.item_anytime_ld_code2);
        ld.setText(item.getLXMC());
        xlh.setText(item.getLDBM());
        xlbh.setText(item.getLDXLH());
        LinearLayout content = (LinearLayout) helper.getView(R.id.item_anytime_layout);
        // The lambda captures the item bound here, so a recycled row reports the item it was last
        // bound to; callback is not null-checked.
        content.setOnClickListener(v -> callback.onItemClick(item));
    }
}
