/*
 * List adapter for ModelLx rows: each row shows the item's LXMC, LDBM and LDXLH values in the
 * name, number and level views. Tapping the row's layout hands that ModelLx to LxSelectListener.
 */
package onemap.guojiao.com.gjonemap.assess.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.assess.model.ModelLx;
import onemap.peldavio.com.gjonemap.callback2.LxSelectListener;

public class AssessMainLdAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {

    private LxSelectListener listener;

    public AssessMainLdAdapter(List<ModelLx> datas, LxSelectListener listener) {
        super(R.layout.item_assess_simple, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModelLx item) {
        TextView ldName = helper.getView(R.id.assess_simple_item_ldname);
        TextView lxNum = helper.getView(R.id.assess_simple_item_ldnum);
        TextView ldLevel = helper.getView(R.id.assess_simple_item_ldlevel);
        ldName.setText(item.getLXMC());
        lxNum.setText(item.getLDBM());
        ldLevel.setText(item.getLDXLH());
        LinearLayout layout = helper.getView(R.id.item_ld_layout);
        // The item is captured as final, so each row's tap delivers its own ModelLx even after the
        // holder is reused.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a non-null listener; with no check here, a tap with a null listener
                // throws NullPointerException.
                listener.onLxSelected(item);
            }
        });

    }
}
