/*
 * Fills one item_adapter_af_data row for each ModelSomeOneAfData in the list given at
 * construction. It writes ten labelled fields from the item's getters, then a dead-end field that
 * is looked up in the options from PlanOptionLists.createOptionsCodes1to2. BaseQuickAdapter calls
 * convert on every bind, and each view is set every time, so a recycled row never keeps text from
 * its previous item.
 */
package onemap.guojiao.com.gjonemap.plan_report.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneAfData;

public class AdapterAfData extends BaseQuickAdapter<ModelSomeOneAfData, BaseViewHolder> {
    public AdapterAfData(List<ModelSomeOneAfData> data) {
        super(R.layout.item_adapter_af_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelSomeOneAfData item) {
        // Each value is joined to its label by string concatenation, so a null getter result shows
        // as the text null. Only the remark is replaced with an empty string when it is null or
        // empty.
        helper.setText(R.id.say_item_regf_txt_f_name, "路线名称：" + item.getLxmc())
                .setText(R.id.say_item_regf_txt_f_number, "路线编码：" + item.getLxbm())
                .setText(R.id.say_item_regf_txt_f_road_duan_num, "路段编码：" + item.getLdbm())
                .setText(R.id.say_item_regf_txt_f_road_duan_order, "路段序列号：" + item.getLdxlh())
                .setText(R.id.say_item_regf_txt_f_qd, "起点名称：" + item.getQdmc())
                .setText(R.id.say_item_regf_txt_f_zd, "终点名称：" + item.getZdmc())
                .setText(R.id.say_item_regf_txt_lujikuandu, "路基宽度：" + item.getLjkd())
                .setText(R.id.say_item_regf_txt_lumiankuandu, "路面宽度：" + item.getLmkd())
                .setText(R.id.say_item_regf_txt_lightdistance, "路段里程：" + item.getLdlc())
                .setText(R.id.say_item_regf_txt_remark, "备注：" + (TextUtils.isEmpty(item.getBz()) ? "" : item.getBz()));
        // The dead-end row is set only when sfdtl equals an option id as a string. If no option
        // matches, this view shows just the label.
        helper.setText(R.id.say_item_regf_txt_iscutroad, "是否断头路：");
        for (BaseModel model : PlanOptionLists.createOptionsCodes1to2()) {
            // Each id goes through String.valueOf before the equals check, so sfdtl must hold
            // exactly that text: id 1 matches "1" but not " 1". The loop has no break, so if a
            // later option had an equal id, its name would overwrite the earlier one.
            if (String.valueOf(model.getId()).equals(item.getSfdtl())) {
                helper.setText(R.id.say_item_regf_txt_iscutroad, "是否断头路：" + model.getName());
            }
        }
    }
}
