/*
 * Binds one inspection record per row and switches between two presentations using the mode field.
 * With mode 1 the route name and the pending-defect count come from flat fields, with the count
 * found by parsing a JSON string. Mode 1 also shows the edit, submit and delete controls and the
 * bottom bar. With mode 2 both values come from nested objects, the controls and the bar are
 * hidden, and tapping the row container opens the record instead. Every click is forwarded to the
 * listener with the row's current layout position and the bound item.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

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
import onemap.guojiao.com.gjonemap.callback7.SafeRecordXcActionListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecordXc;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainMeChildXcAdapter extends BaseQuickAdapter<ModelMaintainSafeRecordXc, BaseViewHolder> {

    /**
     * Selects the row presentation, and only the values 1 and 2 are handled. With any other value
     * only the time and the road-section code are bound, and the three buttons get listeners but
     * no visibility change.
     */
    private int mode;
    /**
     * Receives every click from this adapter and is called without a null check, so it has to be
     * present before any row is tapped.
     */
    private SafeRecordXcActionListener listener;

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainSafeRecordXc item) {
        // 采集时间
        if (!StringUtils.isEmpty(item.getCollection_time())) {
            // Collection time is shown to the second, unlike the date-only lists elsewhere in this
            // package; an empty value writes nothing.
            holder.setText(R.id.gj_maintain_safe_work_record_item_time, DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd HH:mm:ss"));
        }
        // 路线mc
        if (mode == 1) {
            if (!StringUtils.isEmpty(item.getLxmc())) {
                holder.setText(R.id.gj_maintain_safe_child_xz_mc, item.getLxmc());
            }
        } else if (mode == 2) {
            // Mode 2 reads the route name from a nested object that may itself be null, so both
            // the object and its name are checked before writing.
            if (item.getTlLxC() != null && !StringUtils.isEmpty(item.getTlLxC().getLXMC())) {
                holder.setText(R.id.gj_maintain_safe_child_xz_mc, item.getTlLxC().getLXMC());
            }
        }
        // 路段编码
        if (!StringUtils.isEmpty(item.getLdbm())) {
            holder.setText(R.id.gj_maintain_safe_work_record_item_ldbm, item.getLdbm());
        }
        // 待处理病害
        if (mode == 1) {
            if (!StringUtils.isEmpty(item.getQuestion())) {
                // The pending-defect count is the size of the JSON array in the question string,
                // deserialized into record objects; for example an array of three objects shows
                // "3". Malformed JSON makes Gson throw, and a literal null yields a null list,
                // which falls to the "0" branch.
                Gson gson = new Gson();
                Type type = new TypeToken<List<ModelMaintainSafeRecord>>(){}.getType();
                List<ModelMaintainSafeRecord>  result = gson.fromJson(item.getQuestion(), type);

                if (result != null && result.size() > 0) {
                    holder.setText(R.id.gj_maintain_safe_child_dclbh, String.valueOf(result.size()));
                } else {
                    holder.setText(R.id.gj_maintain_safe_child_dclbh, "0");
                }
            } else {
                holder.setText(R.id.gj_maintain_safe_child_dclbh, "0");
            }
        } else if (mode == 2) {
            // Mode 2 already holds the defects as a list, so the count is its size without any
            // parsing; a null or empty list shows "0".
            List<ModelMaintainSafeRecord> list = item.getYhwtjl();
            if (list != null && list.size() > 0) {
                holder.setText(R.id.gj_maintain_safe_child_dclbh, String.valueOf(list.size()));
            } else {
                holder.setText(R.id.gj_maintain_safe_child_dclbh, "0");
            }
        }
        // 编辑按钮
        TextView edit = holder.getView(R.id.gj_maintain_safe_child_edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so it reflects
                // the row's place after any inserts or removals since binding.
                listener.onEditRecordXc(holder.getLayoutPosition(), item);
            }
        });
        // 提交按钮
        TextView submit = holder.getView(R.id.gj_maintain_safe_child_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubmitRecordXc(holder.getLayoutPosition(), item);
            }
        });
        // 删除按钮（图标）
        TextView delete = holder.getView(R.id.gj_maintain_safe_child_icon_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteRecordXc(holder.getLayoutPosition(), item);
            }
        });
        // bottom部分
        RelativeLayout bottom = holder.getView(R.id.gj_maintain_safe_bottom);
        // Visibility is set in both branches so that a recycled row view shows only the controls
        // that belong to the current mode.
        if (mode == 1) {
            edit.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            edit.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);

            // In mode 2 the whole item container becomes the tap target and opens the record
            // through onViewRecordXc in place of the hidden buttons.
            LinearLayout content = holder.getView(R.id.gj_maintain_safe_item_container);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewRecordXc(holder.getLayoutPosition(), item);
                }
            });
        }
    }

    /**
     * Only the row layout is passed; items are supplied later through the base adapter.
     */
    protected MaintainSafeMainMeChildXcAdapter() {
        super(R.layout.item_maintainsafe_main_me_child_xc);
    }
}
