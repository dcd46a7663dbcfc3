/*
 * Lists ModelLx entries, each row showing its LXMC, LDBM and LDXLH values, and hands the tapped
 * entry to a ConstructLxListener.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.model.ModelLx;
import onemap.peldavio.com.gjonemap.callback4.ConstructLxListener;

public class ConstructMainLdAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    private ConstructLxListener listener;

    public ConstructMainLdAdapter(List<ModelLx> data,  ConstructLxListener listener) {
        super(R.layout.adapter_construct_main_ld, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelLx item) {
        TextView tv_name = holder.getView(R.id.tv_ld_name);
        TextView tv_id = holder.getView(R.id.tv_ld_id);
        TextView tv_pile = holder.getView(R.id.tv_pile);
        tv_name.setText(item.getLXMC());
        tv_id.setText(item.getLDBM());
        tv_pile.setText(item.getLDXLH());
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        // The click listener is set again on every bind, so a recycled row always reports the item
        // it now shows rather than an earlier one. The listener is called without a null check.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLxChanged(item);
            }
        });
    }
}
