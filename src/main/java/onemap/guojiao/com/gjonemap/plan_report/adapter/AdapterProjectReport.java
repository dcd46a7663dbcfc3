/*
 * Shows one row per ModelFindLD in the item_adapter_project_report layout shared with the af and
 * bridge project adapters, setting only the getLxbm code. Edit and delete are registered as child
 * clicks, so the host tells them apart by view id and uses the row position to find the item.
 */
package onemap.guojiao.com.gjonemap.plan_report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;

public class AdapterProjectReport extends BaseQuickAdapter<ModelFindLD, BaseViewHolder> {
    public AdapterProjectReport() {
        super(R.layout.item_adapter_project_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelFindLD item) {

        helper.setText(R.id.item_adapter_project_report_number, item.getLxbm())
                .addOnClickListener(R.id.item_adapter_project_report_edit)
                .addOnClickListener(R.id.item_adapter_project_report_delete);
    }
}
