/*
 * Shows one row per ModelSomeOneQlData in the same item_adapter_project_report layout as the other
 * project adapters, with only the getQlbm code as text. Edit and delete are registered as child
 * clicks, so the host receives the view id and the row position to pick the item and the action.
 */
package onemap.guojiao.com.gjonemap.plan_report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneQlData;

public class AdapterProjectBridge extends BaseQuickAdapter<ModelSomeOneQlData, BaseViewHolder> {
    public AdapterProjectBridge() {
        super(R.layout.item_adapter_project_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelSomeOneQlData item) {
        helper.setText(R.id.item_adapter_project_report_number,item.getQlbm())
                .addOnClickListener(R.id.item_adapter_project_report_edit)
                .addOnClickListener(R.id.item_adapter_project_report_delete);
    }
}
