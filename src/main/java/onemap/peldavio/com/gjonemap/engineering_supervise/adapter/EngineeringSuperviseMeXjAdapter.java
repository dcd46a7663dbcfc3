/*
 * Binds ModelGcXjwt inspection records to rows showing the title, problem text, a problem or
 * no-problem label and the collection time. The mode given at construction picks the controls:
 * mode 1 shows three buttons and their container, wired to onReject, onSubmit and onReturn in that
 * order. Mode 2 hides them and makes a tap on the row's second layout call onAccept. Each callback
 * gets the row's layout position, read at click time, and the bound record. Empty text fields are
 * written as blank so a recycled row keeps nothing from its earlier record.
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
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseGcXjwtListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class EngineeringSuperviseMeXjAdapter extends BaseQuickAdapter<ModelGcXjwt, BaseViewHolder> {

    private int mode;
    private SuperviseGcXjwtListener listener;

    // mode
    // 我的巡检
    // 1 显示操作按钮
    // 2 隐藏操作按钮, 点击整项
    public EngineeringSuperviseMeXjAdapter(List<ModelGcXjwt> data, int mode,
                                           SuperviseGcXjwtListener listener) {
        super(R.layout.adapter_supervise_me_xj, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ModelGcXjwt item) {
        if (!StringUtils.isEmpty(item.getGcmc())) {
            holder.setText(R.id.adapter_supervise_title, item.getGcmc());
        } else {
            holder.setText(R.id.adapter_supervise_title, "");
        }
        if (!StringUtils.isEmpty(item.getWenti())) {
            holder.setText(R.id.adapter_supervise_wenti, item.getWenti());
        } else {
            holder.setText(R.id.adapter_supervise_wenti, "");
        }
        // "0" shows no problem and "1" shows a problem; any other value shows no text.
        if ("0".equals(item.getIs_yesno())) {
            holder.setText(R.id.adapter_supervise_have, "无问题");
        } else if ("1".equals(item.getIs_yesno())) {
            holder.setText(R.id.adapter_supervise_have, "有问题");
        } else {
            holder.setText(R.id.adapter_supervise_have, "");
        }
        // The collection time, not a creation time, is reformatted through DateUtils into a
        // year-to-minute pattern; an empty value blanks the field.
        if (!StringUtils.isEmpty(item.getCollection_time())) {
            holder.setText(R.id.adapter_supervise_time, DateUtils.format(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.adapter_supervise_time, "");
        }

        // Button mapping differs from the progress adapter: here the first button rejects, the
        // second submits and the third returns, so keep the listener methods matched to these view
        // ids when changing the layout.
        final TextView zhankaiTv = holder.getView(R.id.adapter_supervise_zhankai);
        zhankaiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReject(holder.getLayoutPosition(), item);
            }
        });
        final TextView peizhiTv = holder.getView(R.id.adapter_supervise_peizh);
        peizhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubmit(holder.getLayoutPosition(), item);
            }
        });
        final TextView jiluTv = holder.getView(R.id.adapter_supervise_jilu);
        jiluTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReturn(holder.getLayoutPosition(), item);
            }
        });
        final RelativeLayout oneLl = holder.getView(R.id.adapter_supervise_one_ll);

        // Only modes 1 and 2 change visibility; any other value leaves the buttons and container
        // as the layout defines them.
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

            // Attached only in mode 2, so in mode 1 this layout has no tap handler from this
            // adapter and only the buttons act.
            LinearLayout twoLl = holder.getView(R.id.adapter_supervise_two_ll);
            twoLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAccept(holder.getLayoutPosition(), item);
                }
            });
        }
    }
}
