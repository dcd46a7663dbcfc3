/*
 * Renders maintenance records as cards and sends card and button taps to MaintainRecordListener.
 * Each bind fills text fields whose values are present, formats the collection timestamp and shows
 * a status marker when the status is "9". It also chooses between an extend panel and an extend
 * button, and between two card backgrounds, by comparing the record's nested operation record with
 * the user passed at construction. Edit, continue and delete taps hand the bound record back to
 * the listener.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.MaintainRecordListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.model.ModelUser;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainWorkRecordAdapter extends BaseQuickAdapter<ModelMaintainRecord, BaseViewHolder> {

    /**
     * The user is compared by id against each operation record. It must be non-null with a
     * non-null id whenever any record carries an operation record.
     */
    private ModelUser user;
    private MaintainRecordListener listener;

    public MaintainMainWorkRecordAdapter(List<ModelMaintainRecord> data, ModelUser user, MaintainRecordListener listener) {
        super(R.layout.recview_item_maintain_main_work_record, data);
        this.user = user;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ModelMaintainRecord item) {

        // The timestamp is formatted by DateUtils with the pattern "yyyy-MM-dd HH:mm"; an empty
        // value skips setText entirely.
        if (!StringUtils.isEmpty(item.getCollection_time())) {
            baseViewHolder.setText(R.id.tv_collection_time, DateUtils.formatTimestamp(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
        }
        if (!StringUtils.isEmpty(item.getLxbm()))
            baseViewHolder.setText(R.id.tv_lxbm, item.getLxbm());

        if (!StringUtils.isEmpty(item.getLdbm()))
            baseViewHolder.setText(R.id.tv_ldbm, item.getLdbm());

        if (item.getWtType() != null) {
            if (!StringUtils.isEmpty(item.getWtType().getFixedSortName())) {
                baseViewHolder.setText(R.id.tv_wtlb, item.getWtType().getFixedSortName());
            }
        }

        // These two fields are checked only for a null object, not for an empty name.
        if (item.getBhlx() != null)
            baseViewHolder.setText(R.id.tv_bhlx, item.getBhlx().getName());

        if (item.getBhmc() != null)
            baseViewHolder.setText(R.id.tv_bhmc, item.getBhmc().getName());

        if (!StringUtils.isEmpty(item.getContent()))
            baseViewHolder.setText(R.id.tv_content, item.getContent());

        TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
        // Comparing on the literal means a null status simply hides the marker.
        if ("9".equals(item.getStatus())) {
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        LinearLayout llRoot = baseViewHolder.getView(R.id.ll_root);
        // Each lambda captures the record from this bind. Rebinding a recycled holder installs
        // fresh listeners, so taps always refer to the record shown.
        llRoot.setOnClickListener(v -> listener.onRecordEdit(item));

        LinearLayout llBtnRootContinueTask = baseViewHolder.getView(R.id.ll_btn_root_continue_task);
        llBtnRootContinueTask.setOnClickListener(v -> listener.onRecordAdd(item));
        LinearLayout llDelete = baseViewHolder.getView(R.id.ll_btn_root_delete);
        llDelete.setOnClickListener(v -> listener.onRecordDelete(item));

        LinearLayout llextend = baseViewHolder.getView(R.id.ll_extend);
        LinearLayout llBtnExtend = baseViewHolder.getView(R.id.ll_btn_extend);
        // Both extend views open the edit action, so the branches below change only which one is
        // visible, not what a tap does.
        llextend.setOnClickListener(v -> listener.onRecordEdit(item));
        llBtnExtend.setOnClickListener(v -> listener.onRecordEdit(item));
        // Both views are reset to hidden before the branches run, so no visibility carries over
        // from a reused holder.
        llextend.setVisibility(View.GONE);
        llBtnExtend.setVisibility(View.GONE);
        // There are four outcomes. No operation record gives the button with shape_record_bg. The
        // current user's operation record with status "3" or "9" gives the same. The current
        // user's record with any other status gives the panel with shape_record_bg02. Another
        // user's record gives the button with shape_record_bg. For example, a matching user id
        // with status "1" shows the extend panel and the second background.
        if (StringUtils.isNull(item.getOperationjl())) {
            llextend.setVisibility(View.GONE);
            llBtnExtend.setVisibility(View.VISIBLE);
            llRoot.setBackgroundResource(R.drawable.shape_record_bg);
        } else {
            // equals is called on the logged-in user's id, so a null id on the operation record
            // falls into the other-user branch.
            if (user.getUser_id().equals(item.getOperationjl().getUser_id())) {
                if ("3".equals(item.getOperationjl().getStatus()) || "9".equals(item.getOperationjl().getStatus())) {
                    llextend.setVisibility(View.GONE);
                    llBtnExtend.setVisibility(View.VISIBLE);
                    llRoot.setBackgroundResource(R.drawable.shape_record_bg);
                } else {
                    llextend.setVisibility(View.VISIBLE);
                    llBtnExtend.setVisibility(View.GONE);
                    llRoot.setBackgroundResource(R.drawable.shape_record_bg02);
                }
            } else {
                llextend.setVisibility(View.GONE);
                llBtnExtend.setVisibility(View.VISIBLE);
                llRoot.setBackgroundResource(R.drawable.shape_record_bg);
            }
        }
    }
}
