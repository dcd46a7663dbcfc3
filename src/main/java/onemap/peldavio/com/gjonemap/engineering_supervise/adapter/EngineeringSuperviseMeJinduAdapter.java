/*
 * Binds ModelGcJd progress records to rows showing the title, content text, rate and creation
 * time. The mode given at construction decides the row's controls: mode 1 shows three action
 * buttons and their container, which call onSubmit, onReject and onAccept. Mode 2 hides them and
 * instead makes a tap on the row's second layout call onReturn. Every callback receives the row's
 * layout position, read at click time, together with the bound record.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseGcJdListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class EngineeringSuperviseMeJinduAdapter extends BaseQuickAdapter<ModelGcJd, BaseViewHolder> {

    private int mode;
    private SuperviseGcJdListener listener;

    // mode
    // 我的进度
    // 1 显示操作按钮
    // 2 隐藏操作按钮, 点击整项
    public EngineeringSuperviseMeJinduAdapter(List<ModelGcJd> data, int mode,
                                              SuperviseGcJdListener listener) {
        super(R.layout.adapter_supervise_me_jindu, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelGcJd item) {
        // An empty field clears whatever text a recycled row last held.
        if (!StringUtils.isEmpty(item.getGcmc())) {
            holder.setText(R.id.adapter_supervise_title, item.getGcmc());
        } else {
            holder.setText(R.id.adapter_supervise_title, "");
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.adapter_supervise_text, item.getContent());
        } else {
            holder.setText(R.id.adapter_supervise_text, "");
        }
        // A rate of "45" shows as "45%", while an empty rate shows a bare "0" with no percent
        // sign.
        if (!StringUtils.isEmpty(item.getRate())) {
            holder.setText(R.id.adapter_supervise_jd, item.getRate()+"%");
        } else {
            holder.setText(R.id.adapter_supervise_jd, "0");
        }
        // The stored creation time is reformatted through DateUtils into a year-to-minute pattern.
        if (!StringUtils.isEmpty(item.getCreate_time())) {
            holder.setText(R.id.adapter_supervise_time, DateUtils.format(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.adapter_supervise_time, "");
        }

        final TextView zhankaiTv = holder.getView(R.id.adapter_supervise_zhankai);
        // Button listeners are set on every bind, even in mode 2 where the buttons are hidden, so
        // they always refer to the row's current record.
        zhankaiTv.setOnClickListener(v -> {
            listener.onSubmit(holder.getLayoutPosition(), item);
        });
        final TextView peizhiTv = holder.getView(R.id.adapter_supervise_peizh);
        peizhiTv.setOnClickListener(v -> {
            listener.onReject(holder.getLayoutPosition(), item);
        });
        final TextView jiluTv = holder.getView(R.id.adapter_supervise_jilu);
        jiluTv.setOnClickListener(v -> {
            listener.onAccept(holder.getLayoutPosition(), item);
        });
        final RelativeLayout oneLl = holder.getView(R.id.adapter_supervise_one_ll);

        // Any mode other than 1 or 2 changes no visibility, leaving each view as the layout
        // defines it.
        if (1 == mode) {
            zhankaiTv.setVisibility(View.VISIBLE);
            peizhiTv.setVisibility(View.VISIBLE);
            jiluTv.setVisibility(View.VISIBLE);
            oneLl.setVisibility(View.VISIBLE);
        } else if (2 == mode) {
            zhankaiTv.setVisibility(View.GONE);
            peizhiTv.setVisibility(View.GONE);
            jiluTv.setVisibility(View.GONE);
            oneLl.setVisibility(View.GONE);

            // The whole-row listener is attached only in mode 2; in mode 1 a tap on this layout
            // calls nothing from this adapter.
            LinearLayout twoLl = holder.getView(R.id.adapter_supervise_two_ll);
            twoLl.setOnClickListener(v -> {
                listener.onReturn(holder.getLayoutPosition(), item);
            });
        }
    }
}
