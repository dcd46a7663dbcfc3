/*
 * Fills a record card from ModelMaintainRecordXc with a time, a name, a section code and a count
 * of attached ModelMaintainRecord entries. The constructor's mode decides where the name and count
 * come from: mode 1 uses flat fields and a JSON string, mode 2 uses nested lists. Mode 1 shows
 * report, edit and delete actions. Mode 2 hides them and makes the content layout clickable. Every
 * callback gets the current layout position and the item.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.listener.adapter.MaintainRecordXcClickListener;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;

import tools.guojiao.com.gjtools.DateUtils;

import static tools.guojiao.com.gjtools.StringUtils.isEmpty;

public class MaintainMainMeChildXcAdapter extends BaseQuickAdapter<ModelMaintainRecordXc, BaseViewHolder> {
    private int mode;
    private MaintainRecordXcClickListener listener;


    public MaintainMainMeChildXcAdapter(List<ModelMaintainRecordXc> data, int mode, MaintainRecordXcClickListener listener) {
        super(R.layout.layout_adapter_maintain_main_me_child_xc, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelMaintainRecordXc mailin) {
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView lxsTv = helper.getView(R.id.lxmc_tv);
        TextView ldTv = helper.getView(R.id.ld_tv);
        TextView countTv = helper.getView(R.id.count_tv);

        // No else branch here, so an empty time leaves the view's existing text.
        if (!isEmpty(mailin.getCollection_time())) {
            String tiem = DateUtils.format(mailin.getCollection_time(), "yyyy-MM-dd HH:mm");
            timeTv.setText(tiem);
        }

        if (1 == mode) {
            if (!isEmpty(mailin.getLxmc())) {
                lxsTv.setText(mailin.getLxmc());
            }
        } else if (2 == mode) {
            // Mode 2 takes the LXMC of the first tlLxCs entry, and only when the list is non-null
            // and non-empty and that name is non-empty. Later entries are ignored.
            if (mailin.getTlLxCs() != null && mailin.getTlLxCs().size() > 0 && !isEmpty(mailin.getTlLxCs().get(0).getLXMC())) {
                lxsTv.setText(mailin.getTlLxCs().get(0).getLXMC());
            }
        }

        if (!isEmpty(mailin.getLdbm())) {
            ldTv.setText(mailin.getLdbm());
        }

        if (1 == mode) {
            // The question field holds a JSON array that Gson parses into ModelMaintainRecord
            // objects only to count them; "[{},{}]" yields 2. Malformed JSON makes fromJson throw
            // JsonSyntaxException, and nothing here catches it.
            if (!isEmpty(mailin.getQuestion())) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ModelMaintainRecord>>() {
                }.getType();
                List<ModelMaintainRecord> jiluList = gson.fromJson(mailin.getQuestion(), type);
                // fromJson may return null, so a null result and an empty list both show 0.
                if (jiluList != null && jiluList.size() > 0) {
                    countTv.setText(String.valueOf(jiluList.size()));
                } else {
                    countTv.setText("0");
                }
            } else {
                countTv.setText("0");
            }
        } else if (2 == mode) {
            // Mode 2 counts the already-built yhwtjl list instead; null or empty shows 0.
            List<ModelMaintainRecord> jiloAllList = mailin.getYhwtjl();
            if (jiloAllList != null && jiloAllList.size() > 0) {
                countTv.setText(String.valueOf(jiloAllList.size()));
            } else {
                countTv.setText("0");
            }
        }


        TextView reportTv = helper.getView(R.id.jiludetail_tv);
        // The position is read at tap time, so it reflects inserts or removals made since binding.
        reportTv.setOnClickListener(v -> listener.onReportClick(helper.getLayoutPosition(), mailin));

        TextView editTv = helper.getView(R.id.jiluedit_tv);
        editTv.setOnClickListener(v -> listener.onEditClick(helper.getLayoutPosition(), mailin));

        TextView deleteTv = helper.getView(R.id.jiludelete_tv);
        deleteTv.setOnClickListener(v -> listener.onDeleteClick(helper.getLayoutPosition(), mailin));

        RelativeLayout deleteEditlayout = helper.getView(R.id.layout5);
        // For a mode other than 1 or 2, none of the name, count or visibility branches run.
        if (1 == mode) {
            reportTv.setVisibility(View.VISIBLE);
            editTv.setVisibility(View.VISIBLE);
            deleteTv.setVisibility(View.VISIBLE);
            deleteEditlayout.setVisibility(View.VISIBLE);
        } else if (2 == mode) {
            reportTv.setVisibility(View.GONE);
            editTv.setVisibility(View.GONE);
            deleteTv.setVisibility(View.GONE);
            deleteEditlayout.setVisibility(View.GONE);

            LinearLayout contentLayout = helper.getView(R.id.content_layout);
            contentLayout.setOnClickListener(view -> listener.onItemClick(helper.getLayoutPosition(), mailin));
        }
    }
}
