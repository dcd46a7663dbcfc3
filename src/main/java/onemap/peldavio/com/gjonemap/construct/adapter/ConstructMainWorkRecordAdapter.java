/*
 * Binds construct records into item_construct_record rows. Each row shows a formatted collection
 * date, the xz area name, lxbm, ldbm and zh_wz, the bhlx name, a category label chosen from the
 * type code, and the content. Tapping a row sends its current position and record to the
 * ConstructRecordActionListener passed to the constructor.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.ConstructRecordActionListener;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 记录列表适配器
 */
public class ConstructMainWorkRecordAdapter extends BaseQuickAdapter<ModelConstructRecord, BaseViewHolder> {

    private ConstructRecordActionListener listener;

    public ConstructMainWorkRecordAdapter(List<ModelConstructRecord> data, ConstructRecordActionListener l) {
        super(R.layout.item_construct_record, data);
        listener = l;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelConstructRecord record) {

        // Unlike the notice list, collection_time is handed to DateUtils.formatDate as it arrives,
        // with no division by 1000.
        if (!StringUtils.isEmpty(record.getCollection_time())) {
            helper.setText(R.id.tv_record_time, DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd"));
        }

        // xz is checked for null before getArea_name is called, so a record without xz leaves the
        // area text untouched.
        if (record.getXz() != null && !StringUtils.isEmpty(record.getXz().getArea_name())) {
            helper.setText(R.id.tv_superior_name, record.getXz().getArea_name());
        }

        if (!StringUtils.isEmpty(record.getLxbm())) {
            helper.setText(R.id.tv_superior_mianji, record.getLxbm());
        }

        if (!StringUtils.isEmpty(record.getLdbm())) {
            helper.setText(R.id.tv_superior_line, record.getLdbm());
        }

        if (!StringUtils.isEmpty(record.getZh_wz())) {
            helper.setText(R.id.tv_superior_location, record.getZh_wz());
        }

        // Here and below, the else branch resets the text to an empty string, so a recycled row
        // does not show values bound for an earlier record.
        if (record.getBhlx() != null) {
            helper.setText(R.id.tv_dybt_superior_leixing, record.getBhlx().getName());
        } else {
            helper.setText(R.id.tv_dybt_superior_leixing, "");
        }

        // Type codes "1" to "6" map to fixed category labels. Any other value, including null,
        // clears the label.
        if ("1".equals(record.getType())) {
            helper.setText(R.id.tv_dybt_superior_neirong, "路基路面");
        } else if ("2".equals(record.getType())) {
            helper.setText(R.id.tv_dybt_superior_neirong, "桥梁");
        } else if ("3".equals(record.getType())) {
            helper.setText(R.id.tv_dybt_superior_neirong, "隧道");
        } else if ("4".equals(record.getType())) {
            helper.setText(R.id.tv_dybt_superior_neirong, "渡口");
        } else if ("5".equals(record.getType())) {
            helper.setText(R.id.tv_dybt_superior_neirong, "日常养护");
        } else if ("6".equals(record.getType())) {
            helper.setText(R.id.tv_dybt_superior_neirong, "安防设施");
        } else {
            helper.setText(R.id.tv_dybt_superior_neirong, "");
        }

        if (!StringUtils.isEmpty(record.getContent())) {
            helper.setText(R.id.tv_dybt_superior_result, record.getContent());
        } else {
            helper.setText(R.id.tv_dybt_superior_result, "");
        }

        // A new listener is attached on every bind, replacing the one left by the record this row
        // showed before.
        LinearLayout llResult = (LinearLayout) helper.getView(R.id.ll_item_notice);
        llResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the row is tapped, not when it is bound. The
                // reported index therefore follows the row's current place even after items have
                // shifted.
                listener.onRecordAction(helper.getLayoutPosition(), record);
            }
        });
    }
}
