/*
 * Shows one row per ModelSomeOneAfData in the shared item_adapter_project_report layout, setting
 * only the getLxbm code as text. Edit and delete are registered as child click targets, so the
 * host screen gets them through the base adapter's child-click callback and tells them apart by
 * view id.
 */
package onemap.guojiao.com.gjonemap.plan_report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneAfData;

public class AdapterProjectAf extends BaseQuickAdapter<ModelSomeOneAfData, BaseViewHolder> {
    public AdapterProjectAf() {
        super(R.layout.item_adapter_project_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelSomeOneAfData item) {
        helper.setText(R.id.item_adapter_project_report_number, item.getLxbm())
                .addOnClickListener(R.id.item_adapter_project_report_edit)
                .addOnClickListener(R.id.item_adapter_project_report_delete)
        ;
    }
}
