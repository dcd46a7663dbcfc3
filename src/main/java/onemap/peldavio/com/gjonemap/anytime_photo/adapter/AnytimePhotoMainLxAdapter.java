/*
 * Binds ModelLx rows to a name and an LXBM code, and hands the tapped item to LxCallback through
 * the same row-layout id used by AnytimePhotoMainLdAdapter.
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
import tools.guojiao.com.gjtools.StringUtils;

public class AnytimePhotoMainLxAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    private LxCallback callback;

    public AnytimePhotoMainLxAdapter(List<ModelLx> data, LxCallback callback) {
        super(R.layout.item_anytime_photo_main_lx, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLx item) {
        // A null item returns before any view or listener is set, so the row keeps whatever it
        // showed for its previous item.
        if (item == null) {
            return;
        }
        TextView lx = (TextView) helper.getView(R.id.item_anytime_lx);
        TextView code = (TextView) helper.getView(R.id.item_anytime_lx_code);
        // An empty LXMC clears the name view, while the code text is always overwritten.
        if (!StringUtils.isEmpty(item.getLXMC())) {
            lx.setText(item.getLXMC());
        } else {
            lx.setText("");
        }
        code.setText(item.getLXBM());
        LinearLayout content = (LinearLayout) helper.getView(R.id.item_anytime_layout);
        // callback is not null-checked, so it must be supplied when the adapter is built.
        content.setOnClickListener(v -> callback.onItemClick(item));
    }
}
