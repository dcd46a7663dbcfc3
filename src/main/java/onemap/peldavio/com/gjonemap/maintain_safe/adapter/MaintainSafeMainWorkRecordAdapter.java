/*
 * Binds one safety record per row: collection date, area name, route and section codes, stake
 * position, defect type, a category label and the content text. The category is derived from the
 * type string. A tap on the row container is passed to the listener with the current layout
 * position and the record.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeRecordClickListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainWorkRecordAdapter extends BaseQuickAdapter<ModelMaintainSafeRecord, BaseViewHolder> {

    private SafeRecordClickListener listener;

    public MaintainSafeMainWorkRecordAdapter(List<ModelMaintainSafeRecord> list, SafeRecordClickListener listener) {
        super(R.layout.gj_maintain_safe_main_work_record_item, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainSafeRecord record) {
        // 时间
        if (!StringUtils.isEmpty(record.getCollection_time())) {
            // Dates are reduced to the day with the pattern yyyy-MM-dd; an empty time writes
            // nothing.
            holder.setText(R.id.gj_maintain_safe_work_record_item_time, DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd"));
        }
        // 区域
        if (record.getXz() != null) {
            if (!StringUtils.isEmpty(record.getXz().getArea_name())) {
                holder.setText(R.id.gj_maintain_safe_work_record_item_xz, record.getXz().getArea_name());
            }
        }
        // 路线编号
        if (!StringUtils.isEmpty(record.getLxbm())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_lxbm, record.getLxbm());
        }
        // 路段编号
        if (!StringUtils.isEmpty(record.getLdbm())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_ldbm, record.getLdbm());
        }
        // 桩号位置
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_zhwz, record.getZh_wz());
        }
        // 病害类型
        if (record.getBhlx() != null) {
            // Unlike the other fields, the defect-type name is written whenever the type object
            // exists, with no emptiness check on the name itself.
            holder.setText(R.id.gj_maintain_safe_work_record_item_bhlx, record.getBhlx().getName());
        }
        // 类别
        if ("1".equals(record.getType())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_type, "路基路面");
        } else if ("2".equals(record.getType())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_type, "桥梁");
        } else if ("3".equals(record.getType())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_type, "隧道");
        } else if ("4".equals(record.getType())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_type, "渡口");
        } else if ("5".equals(record.getType())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_type, "日常养护");
        } else if ("6".equals(record.getType())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_type, "安防设施");
        } else if ("7".equals(record.getType())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_type, "绿化");
        }
        // 内容
        if (!StringUtils.isEmpty(record.getContent())) {
            holder.setText(R.id.gj_maintain_safe_work_notice_item_content, record.getContent());
        }
        // 每一项点击事件
        LinearLayout item = holder.getView(R.id.gj_maintain_safe_item_container);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time so it stays correct after the list
                // changes.
                listener.onRecordClick(holder.getLayoutPosition(), record);
            }
        });
    }
}
