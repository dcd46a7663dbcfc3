/*
 * Binds ModelLx items into rows showing the item's LXBM and LXMC values. A tap on the row's root
 * layout is reported to a SafeLxListener together with that item.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeLxListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainLxAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    private SafeLxListener listener;

    public MaintainSafeMainLxAdapter(List<ModelLx> data, SafeLxListener listener) {
        super(R.layout.item_maintain_safe_main_lx, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLx item) {
        // A null item leaves the row untouched, so it keeps whatever text and click listener it
        // had from an earlier bind.
        if (null == item) {
            return;
        }
        TextView tv_LXBM = helper.getView(R.id.tv_item_maintain_safe_main_lx_lxbm);// 路线编码
        TextView tv_LXMC = helper.getView(R.id.tv_item_maintain_safe_main_lx_lxmc);// 路线名称
        // An empty name clears the text the row already shows, which may belong to an earlier
        // item.
        if (!StringUtils.isEmpty(item.getLXMC())) {
            tv_LXMC.setText(item.getLXMC());
        } else {
            tv_LXMC.setText("");
        }
        tv_LXBM.setText(item.getLXBM());

        LinearLayout linearLayout = helper.getView(R.id.ll_item_maintain_safe_main_root);
        // The lambda captures the item bound here, so each tap reports that row's current item.
        linearLayout.setOnClickListener(v -> listener.onLxSelected(item));
    }

}
