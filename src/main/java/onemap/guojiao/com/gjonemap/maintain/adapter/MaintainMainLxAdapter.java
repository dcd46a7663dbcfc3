/*
 * Binds one row per ModelLx item, showing its LXMC and LXBM values. A tap on the content layout
 * goes to LxClickListener.onLxClick with that model.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.guojiao.com.gjonemap.listener.adapter.LxClickListener;

public class MaintainMainLxAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    private LxClickListener listener;

    public MaintainMainLxAdapter(List<ModelLx> data, LxClickListener listener) {
        super(R.layout.layout_adapter_maintain_main_lx, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelLx lxorjxdw) {
        TextView nameTv = helper.getView(R.id.lxmc_tv);
        TextView bmTv = helper.getView(R.id.bm_tv);

        nameTv.setText(lxorjxdw.getLXMC());
        bmTv.setText(lxorjxdw.getLXBM());

        LinearLayout contentLayout = helper.getView(R.id.content_layout);
        // The callback receives the whole model rather than a position, so it does not depend on
        // the row's current index.
        contentLayout.setOnClickListener(view -> listener.onLxClick(lxorjxdw));
    }
}
