/*
 * Fills a record card from a ModelMaintainRecord: time, area, codes, location, type, bh type and
 * detail, handling unit and content. Several fields have two sources, a flat string and a nested
 * object. The nested one is applied second, so it wins when both are present. The mode fixed at
 * construction decides which bh sources are read. It also decides whether the detail, edit and
 * delete actions show (mode 1) or the whole content layout becomes clickable (mode 2). Every
 * callback gets the current layout position and the record.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.listener.adapter.MaintainRecordClickListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;

import tools.guojiao.com.gjtools.DateUtils;

import static tools.guojiao.com.gjtools.StringUtils.isEmpty;

public class MaintainMainMeChildAdapter extends BaseQuickAdapter<ModelMaintainRecord, BaseViewHolder> {
    /**
     * Only 1 and 2 are tested. Any other value takes the non-1 bh branch but changes no action
     * visibility and attaches no item click.
     */
    private int mode;
    private MaintainRecordClickListener listener;


    public MaintainMainMeChildAdapter(List<ModelMaintainRecord> data, int mode, MaintainRecordClickListener listener) {
        super(R.layout.layout_adapter_maintain_main_me_child, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelMaintainRecord maintenancerecordBean) {
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView xzTv = helper.getView(R.id.xz_tv);
        TextView lxTv = helper.getView(R.id.bm_tv);
        TextView ldTv = helper.getView(R.id.ld_tv);
        TextView zhwzTv = helper.getView(R.id.zhuhuawzms_tv);
        TextView typeTv = helper.getView(R.id.type_tv);
        TextView bhTypeTv = helper.getView(R.id.bhlx_tv);
        TextView bhTypeDetailTv = helper.getView(R.id.bhlx_tvjx);
        TextView executeNameTv = helper.getView(R.id.jbzr_tv);
        TextView contentTv = helper.getView(R.id.contant_tv);
        if (!isEmpty(maintenancerecordBean.getCollection_time())) {
            // Formats to minute precision. Empty values clear the view.
            String time = DateUtils.format(maintenancerecordBean.getCollection_time(), "yyyy-MM-dd HH:mm");
            timeTv.setText(time);
        } else {
            timeTv.setText("");
        }
        // Apart from the time, these setters have no else branch, so an empty value leaves the
        // TextView's current text in place.
        if (!isEmpty(maintenancerecordBean.getXz_name())) {
            xzTv.setText(maintenancerecordBean.getXz_name());
        }
        // Runs after the xz_name check. With xz_name "A" and area_name "B", the view ends up
        // showing "B".
        if (maintenancerecordBean.getXz() != null && !isEmpty(maintenancerecordBean.getXz().getArea_name())) {
            xzTv.setText(maintenancerecordBean.getXz().getArea_name());
        }
        if (!isEmpty(maintenancerecordBean.getLxbm())) {
            lxTv.setText(maintenancerecordBean.getLxbm());
        }
        if (!isEmpty(maintenancerecordBean.getLdbm())) {
            ldTv.setText(maintenancerecordBean.getLdbm());
        }
        if (!isEmpty(maintenancerecordBean.getZh_wz())) {
            zhwzTv.setText(maintenancerecordBean.getZh_wz());
        }
        if (!isEmpty(maintenancerecordBean.getType_str())) {
            typeTv.setText(maintenancerecordBean.getType_str());
        }
        // Same override order: a non-empty fixed sort name on the nested type replaces type_str.
        if (maintenancerecordBean.getWtType() != null && !isEmpty(maintenancerecordBean.getWtType().getFixedSortName())) {
            typeTv.setText(maintenancerecordBean.getWtType().getFixedSortName());
        }
        if (1 == mode) {
            // Mode 1 reads the flat bh strings. Any other mode reads the names of the nested bhlx
            // and bhmc objects, checking only that the objects are non-null.
            if (!isEmpty(maintenancerecordBean.getBh_type_str())) {
                bhTypeTv.setText(maintenancerecordBean.getBh_type_str());
            }
            if (!isEmpty(maintenancerecordBean.getBh_name_str())) {
                bhTypeDetailTv.setText(maintenancerecordBean.getBh_name_str());
            }
        } else {
            if (maintenancerecordBean.getBhlx() != null) {
                bhTypeTv.setText(maintenancerecordBean.getBhlx().getName());
            }
            if (maintenancerecordBean.getBhmc() != null) {
                bhTypeDetailTv.setText(maintenancerecordBean.getBhmc().getName());
            }
        }
        if (!isEmpty(maintenancerecordBean.getJbdw_name())) {
            executeNameTv.setText(maintenancerecordBean.getJbdw_name());
        }
        // A non-empty nested unit name overrides jbdw_name when both are set.
        if (maintenancerecordBean.getJiebdw() != null && !isEmpty(maintenancerecordBean.getJiebdw().getName())) {
            executeNameTv.setText(maintenancerecordBean.getJiebdw().getName());
        }
        if (!isEmpty(maintenancerecordBean.getContent())) {
            contentTv.setText(maintenancerecordBean.getContent());
        }

        TextView jiludetailTv = helper.getView(R.id.jiludetail_tv);
        // Each handler reads the layout position at tap time and also passes the bound record, so
        // the callback receives both.
        jiludetailTv.setOnClickListener(v -> listener.onUploadClick(helper.getLayoutPosition(), maintenancerecordBean));

        TextView jiluEditTv = helper.getView(R.id.jiluedit_tv);
        jiluEditTv.setOnClickListener(v -> listener.onEditClick(helper.getLayoutPosition(), maintenancerecordBean));

        TextView jiluDeleteTv = helper.getView(R.id.jiludelete_tv);
        jiluDeleteTv.setOnClickListener(v -> listener.onDeleteClick(helper.getLayoutPosition(), maintenancerecordBean));

        RelativeLayout deleteEditlayout = helper.getView(R.id.layout5);
        if (1 == mode) {
            jiludetailTv.setVisibility(View.VISIBLE);
            jiluEditTv.setVisibility(View.VISIBLE);
            jiluDeleteTv.setVisibility(View.VISIBLE);
            deleteEditlayout.setVisibility(View.VISIBLE);
        } else if (2 == mode) {
            jiludetailTv.setVisibility(View.GONE);
            jiluEditTv.setVisibility(View.GONE);
            jiluDeleteTv.setVisibility(View.GONE);
            deleteEditlayout.setVisibility(View.GONE);

            // Only mode 2 attaches a content-layout click; mode 1 rows rely on the three action
            // texts instead.
            LinearLayout contentLayout = helper.getView(R.id.content_layout);
            contentLayout.setOnClickListener(view -> listener.onItemClick(helper.getLayoutPosition(), maintenancerecordBean));
        }
    }
}
