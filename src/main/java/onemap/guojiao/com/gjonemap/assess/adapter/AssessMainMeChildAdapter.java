/*
 * Adapter for the user's assessment records. Each row shows a title built from the town name, the
 * Lxbm, Zh_wz and content values, and the collection date as yyyy-MM-dd. The mode decides which
 * marker is visible. Four action views pass the adapter position and the record to
 * AssessRecordListener when one is set.
 */
package onemap.guojiao.com.gjonemap.assess.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.callback2.AssessRecordListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.listener.ClickListener;

/**
 * 评估之我
 */
public class AssessMainMeChildAdapter extends BaseQuickAdapter<ModelAssessRecord, BaseViewHolder> {

    /**
     * 1 shows the finger marker, 2 shows the check marker, and any other value hides both.
     */
    private int mode;
    private AssessRecordListener actionListener;

    public AssessMainMeChildAdapter(List<ModelAssessRecord> datas, int mode, AssessRecordListener actionListener) {
        super(R.layout.item_assess_me, datas);
        this.mode = mode;
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelAssessRecord item) {
        // A null or empty town name leaves only the suffix, so the title reads "存在的问题" rather than
        // "null存在的问题".
        helper.setText(R.id.assess_item_title, String.format("%s存在的问题", TextUtils.isEmpty(item.getXz_name()) ? "" : item.getXz_name()))
                .setText(R.id.assess_item_ldbm, item.getLxbm())
                .setText(R.id.assess_item_lxmc, item.getZh_wz())
                .setText(R.id.assess_item_bz, item.getContent())
                .setText(R.id.assess_item_sbrq, DateUtils.format(item.getCollection_time(),"yyyy-MM-dd"))
                .setVisible(R.id.assess_item_finger, mode == 1)
                .setVisible(R.id.assess_item_check, mode == 2);
        // getAdapterPosition is read at tap time, so it reflects moves since binding and can be
        // NO_POSITION (-1) while the adapter is updating.
        helper.getView(R.id.assess_me_edit_tv).setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != actionListener) {
                    actionListener.onEditClick(helper.getAdapterPosition(), item);
                }
            }
        });
        helper.getView(R.id.assess_me_detail_tv).setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != actionListener) {
                    actionListener.onDetailClick(helper.getAdapterPosition(), item);
                }
            }
        });
        helper.getView(R.id.assess_me_view_tv).setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != actionListener) {
                    actionListener.onViewClick(helper.getAdapterPosition(), item);
                }
            }
        });
        // Delete receives the same position and record as the other actions; removing the row is
        // left to the listener.
        helper.getView(R.id.assess_me_del_tv).setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != actionListener) {
                    actionListener.onDeleteClick(helper.getAdapterPosition(), item);
                }
            }
        });
    }
}
