/*
 * Binds ModelLx items into rows showing the item's LXMC, LDBM and LDXLH values. A tap on the row's
 * root layout is reported to a SafeLxListener together with the bound item.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeLxListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

public class MaintainSafeMainLdAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {

    private SafeLxListener listener;
    public MaintainSafeMainLdAdapter(List<ModelLx> data, SafeLxListener listener) {
        super(R.layout.item_maintain_safe_main_ld, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLx item) {
        TextView tv_lxmc = helper.getView(R.id.tv_item_maintain_safe_main_ld_lxmc);
        TextView tv_ldbm = helper.getView(R.id.tv_item_maintain_safe_main_ld_ldbm);
        TextView tv_ldxlh = helper.getView(R.id.tv_item_maintain_safe_main_ld_ldxlh);

        tv_lxmc.setText(item.getLXMC());
        tv_ldbm.setText(item.getLDBM());
        tv_ldxlh.setText(item.getLDXLH());

        LinearLayout linearLayout = helper.getView(R.id.ll_item_maintain_safe_main_root);
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows rather than the one it held before.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLxSelected(item);
            }
        });
    }
}
