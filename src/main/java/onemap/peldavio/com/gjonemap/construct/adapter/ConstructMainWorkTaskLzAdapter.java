/*
 * Binds construction tasks to list rows showing the handling org, handling date, optional done
 * date and description. Three tap targets are wired to a ConstructTaskActionListener: edit, remove
 * and open. Taps carry the task object itself back to the listener. The mode string given at
 * construction, together with each task's status code, decides whether the edit and remove labels
 * are shown.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.peldavio.com.gjonemap.callback4.ConstructTaskActionListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class ConstructMainWorkTaskLzAdapter extends BaseQuickAdapter<ModelConstructTask, BaseViewHolder> {
    /**
     * Compared with "3" on every bind; any other value, including null, keeps the edit and remove
     * labels hidden on all rows.
     */
    private String mode;
    private ConstructTaskActionListener actionListener;

    public ConstructMainWorkTaskLzAdapter(List<ModelConstructTask> data, String mode, ConstructTaskActionListener actionListener) {
        super(R.layout.item_construct_main_work_task_lz, data);
        this.mode = mode;
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ModelConstructTask item) {
        // jbdw is checked for null before its name is read, so a task without that object gets
        // an empty org text.
        if (item.getJbdw() != null && !StringUtils.isEmpty(item.getJbdw().getName())) {
            viewHolder.setText(R.id.place_org, item.getJbdw().getName());
        } else {
            viewHolder.setText(R.id.place_org, "");
        }
        if (!StringUtils.isEmpty(item.getJb_time())) {
            viewHolder.setText(R.id.place_date, DateUtils.formatDate(item.getJb_time(), "yyyy-MM-dd"));
        } else {
            viewHolder.setText(R.id.place_date, "");
        }
        LinearLayout lin_time = viewHolder.getView(R.id.lin_time);
        // When there is no done time, the whole done-date block is hidden instead of being filled
        // with an empty string.
        if (!StringUtils.isEmpty(item.getDone_time())) {
            viewHolder.setText(R.id.place_dead_date, DateUtils.formatDate(item.getDone_time(), "yyyy-MM-dd"));
            lin_time.setVisibility(View.VISIBLE);
        } else {
            lin_time.setVisibility(View.GONE);
        }
        // The description comes from the nested lzwtjl object, not from the task itself; a missing
        // object clears the text.
        if (item.getLzwtjl() != null && !StringUtils.isEmpty(item.getLzwtjl().getContent())) {
            viewHolder.setText(R.id.desc_text, item.getLzwtjl().getContent());
        } else {
            viewHolder.setText(R.id.desc_text, "");
        }
        final TextView lbl_edit = viewHolder.getView(R.id.lbl_edit);
        // Listeners are set again on each bind so that a recycled row reports the task it now
        // shows, not the one it showed before.
        lbl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onTaskEdited(item);
            }
        });
        final TextView lbl_lz = viewHolder.getView(R.id.lbl_remove);
        lbl_lz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onTaskRemoved(item);
            }
        });
        LinearLayout lin_info = viewHolder.getView(R.id.lin_info);
        lin_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onTaskOpened(item);
            }
        });
        // Both labels are reset to hidden first because rows are recycled and the checks below
        // only ever turn them on. Without this reset a row could keep the labels of an earlier
        // task.
        lbl_edit.setVisibility(View.GONE);
        lbl_lz.setVisibility(View.GONE);
        // Only mode "3" with status "1" or "7" shows both labels. For example, mode "3" with
        // status "4" matches a branch that changes nothing, so the labels stay hidden.
        if ("3".equals(mode)) {
            if ("1".equals(item.getStatus())) {
                lbl_edit.setVisibility(View.VISIBLE);
                lbl_lz.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getStatus())) {

            } else if ("3".equals(item.getStatus())) {

            } else if ("4".equals(item.getStatus())) {

            } else if ("5".equals(item.getStatus())) {

            } else if ("6".equals(item.getStatus())) {

            } else if ("7".equals(item.getStatus())) {
                lbl_edit.setVisibility(View.VISIBLE);
                lbl_lz.setVisibility(View.VISIBLE);
            }
        }
    }
}
