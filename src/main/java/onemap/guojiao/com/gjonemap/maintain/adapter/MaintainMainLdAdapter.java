/*
 * Binds one row per ModelLx item, filling three text views from its LXMC, LDBM and LDXLH getters.
 * A tap on the row's content layout goes to LdClickListener.onLdClick with the bound model.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.guojiao.com.gjonemap.listener.adapter.LdClickListener;

public class MaintainMainLdAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder>{
    private LdClickListener listener;

    public MaintainMainLdAdapter(List<ModelLx> data, LdClickListener listener) {
        super(R.layout.layout_adapter_maintain_main_ld, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelLx lxdwLxxxBean) {
        TextView ldmcTv = helper.getView(R.id.ldmc_tv);
        TextView ldbmTv = helper.getView(R.id.ldbm_tv);
        TextView ldxlhTv = helper.getView(R.id.ldxlh_tv);

        ldmcTv.setText(lxdwLxxxBean.getLXMC());
        ldbmTv.setText(lxdwLxxxBean.getLDBM());
        ldxlhTv.setText(lxdwLxxxBean.getLDXLH());

        LinearLayout contentLayout = helper.getView(R.id.content_layout);
        // The lambda captures the model bound in this call, so each rebind of a recycled holder
        // swaps in a listener for the new item.
        contentLayout.setOnClickListener(view -> listener.onLdClick(lxdwLxxxBean));
    }
}
