/*
 * Binds each stored push message to a notice row: the title comes from module_type and type, the
 * content and time come from the message itself, and a tap on the row hands the message back to
 * the PushMsgListener given at construction. NoticeActivity builds this adapter over its queried
 * list and passes itself as that listener.
 */
package onemap.guojiao.com.gjonemap.notice.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.jpush.PushMsgBean;
import onemap.peldavio.com.gjonemap.jpush.callback.PushMsgListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 通知的适配器
 */
public class NoticeAdapter extends BaseQuickAdapter<PushMsgBean, BaseViewHolder> {
    /**
     * Receives row taps; NoticeActivity uses it to open the matching detail screen.
     */
    private PushMsgListener listener;

    public NoticeAdapter(List<PushMsgBean> data, PushMsgListener listener) {
        super(R.layout.item_notice, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PushMsgBean bean) {
        // Title is chosen by module_type, then by type. Comparing from the literal means a null
        // code matches nothing and leaves tv_title blank.
        holder.setText(R.id.tv_title, "");
        // Modules "3" and "4" ignore type. Under "1" or "2", a type other than "1" or "2" keeps
        // the title blank from the reset above, which also clears text left from a recycled row.
        if ("1".equals(bean.getModule_type())) {
            if ("1".equals(bean.getType())) {
                holder.setText(R.id.tv_title, "路长制问题");
            } else if ("2".equals(bean.getType())) {
                holder.setText(R.id.tv_title, "路长制任务");
            }
        } else if ("2".equals(bean.getModule_type())) {
            if ("1".equals(bean.getType())) {
                holder.setText(R.id.tv_title, "养护问题");
            } else if ("2".equals(bean.getType())) {
                holder.setText(R.id.tv_title, "养护任务");
            }
        } else if ("3".equals(bean.getModule_type())) {
            holder.setText(R.id.tv_title, "路长通知");
        } else if ("4".equals(bean.getModule_type())) {
            holder.setText(R.id.tv_title, "养护通知");
        }

        // An empty message or time leaves that view blank.
        if (!StringUtils.isEmpty(bean.getMessage())) {
            holder.setText(R.id.tv_content, bean.getMessage());
        } else {
            holder.setText(R.id.tv_content, "");
        }
        if (!StringUtils.isEmpty(bean.getTime())) {
            // DateUtils.formatDate renders the stored time with the minute-precision pattern
            // shown.
            holder.setText(R.id.tv_time, DateUtils.formatDate(bean.getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.tv_time, "");
        }
        LinearLayout ll_notice = holder.getView(R.id.ll_notice);
        // A fresh listener is attached on every bind, so the click always captures this row's bean
        // rather than one from a recycled view.
        ll_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPushMessage(bean);
            }
        });
    }
}
