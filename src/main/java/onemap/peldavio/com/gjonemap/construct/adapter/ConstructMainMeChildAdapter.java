/*
 * Binds ModelConstructRecord items to cards showing collection date, area, lxbm, ldbm, location,
 * category, bhlx, jbdw and content. The type given at construction picks the mode for every card.
 * Actions go to one ConstructRecordListener, each call carrying the row position read at tap time
 * and the bound record.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.callback4.ConstructRecordListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class ConstructMainMeChildAdapter extends BaseQuickAdapter<ModelConstructRecord, BaseViewHolder> {
    private int type; //1: 显示操作按钮；2: 隐藏操作按钮，点击条目选择
    private ConstructRecordListener listener;

    public ConstructMainMeChildAdapter(List<ModelConstructRecord> data, int type, ConstructRecordListener listener) {
        super(R.layout.adapter_construct_main_me_child, data);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ModelConstructRecord item) {
        // A recycled row keeps the texts of its last record, so each is cleared before it is set.
        holder.setText(R.id.tv_time, "");
        holder.setText(R.id.tv_xz, "");
        holder.setText(R.id.tv_lxbm, "");
        holder.setText(R.id.tv_id, "");
        holder.setText(R.id.tv_address, "");
        holder.setText(R.id.tv_bhlx, "");
        holder.setText(R.id.tv_type, "");
        holder.setText(R.id.tv_jbdw, "");
        holder.setText(R.id.tv_content, "");
        if (!StringUtils.isEmpty(item.getCollection_time())) {
            // collection_time is passed to DateUtils.format with a date-only pattern, so only the
            // day is shown.
            holder.setText(R.id.tv_time, DateUtils.format(item.getCollection_time(), "yyyy-MM-dd"));
        }
        if (!StringUtils.isEmpty(item.getXz_name())) {
            holder.setText(R.id.tv_xz, item.getXz_name());
        }
        // The area name from the nested xz object, when present and non-empty, replaces the
        // xz_name set above.
        if (item.getXz() != null) {
            if (!StringUtils.isEmpty(item.getXz().getArea_name())) {
                holder.setText(R.id.tv_xz, item.getXz().getArea_name());
            }
        }
        // lxbm, ldbm and zh_wz are shown as given, each only when non-empty; otherwise the cleared
        // "" stays.
        if (!StringUtils.isEmpty(item.getLxbm())) {
            holder.setText(R.id.tv_lxbm, item.getLxbm());
        }
        if (!StringUtils.isEmpty(item.getLdbm())) {
            holder.setText(R.id.tv_id, item.getLdbm());
        }
        if (!StringUtils.isEmpty(item.getZh_wz())) {
            holder.setText(R.id.tv_address, item.getZh_wz());
        }
        // Type 1 shows the flat bh_type_str, and other types use the nested bhlx name.
        if (1 == type) {
            if (!StringUtils.isEmpty(item.getBh_type_str())) {
                holder.setText(R.id.tv_bhlx, item.getBh_type_str());
            }
        } else {
            if (item.getBhlx() != null) {
                holder.setText(R.id.tv_bhlx, item.getBhlx().getName());
            }
        }
        // Type codes "1" to "6" map to fixed labels. Any other value leaves tv_type empty.
        if ("1".equals(item.getType())) {
            holder.setText(R.id.tv_type, "路基路面");
        } else if ("2".equals(item.getType())) {
            holder.setText(R.id.tv_type, "桥梁");
        } else if ("3".equals(item.getType())) {
            holder.setText(R.id.tv_type, "隧道");
        } else if ("4".equals(item.getType())) {
            holder.setText(R.id.tv_type, "渡口");
        } else if ("5".equals(item.getType())) {
            holder.setText(R.id.tv_type, "日常养护");
        } else if ("6".equals(item.getType())) {
            holder.setText(R.id.tv_type, "安防设施");
        }
        // This runs for every type, so whenever bhlx is non-null its name replaces the type-1
        // string set above.
        if (item.getBhlx() != null) {
            holder.setText(R.id.tv_bhlx, item.getBhlx().getName());
        }
        if (!StringUtils.isEmpty(item.getJbdw_name())) {
            holder.setText(R.id.tv_jbdw, item.getJbdw_name());
        }
        // As with the area, the nested jiebandw name replaces jbdw_name when both are filled.
        if (item.getJiebandw() != null) {
            if (!StringUtils.isEmpty(item.getJiebandw().getName())) {
                holder.setText(R.id.tv_jbdw, item.getJiebandw().getName());
            }
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.tv_content, item.getContent());
        }
        // The three buttons are wired on every bind, even in type 2 where they are hidden.
        final TextView tv_submit = holder.getView(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be passed in.
                ConstructMainMeChildAdapter.this.listener.onRecordSubmitted(holder.getLayoutPosition(), item);
            }
        });
        final TextView tv_update = holder.getView(R.id.tv_update);
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstructMainMeChildAdapter.this.listener.onRecordUpdated(holder.getLayoutPosition(), item);
            }
        });
        final TextView tv_remove = holder.getView(R.id.tv_remove);
        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_remove clicks are reported through onRecordAdded, with the row position and
                // record.
                ConstructMainMeChildAdapter.this.listener.onRecordAdded(holder.getLayoutPosition(), item);
            }
        });
        final  RelativeLayout rl_bottom = holder.getView(R.id.rl_bottom);
        // A type other than 1 or 2 leaves the buttons and bottom bar as the layout defines them,
        // and sets no row click.
        if (1 == type) {
            tv_submit.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.VISIBLE);
            tv_remove.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
        } else if (2 == type) {
            tv_submit.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);
            tv_remove.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            // Only type 2 sets a row click, and it reports onRecordDeleted, which opens the detail.
            final LinearLayout ll_root= holder.getView(R.id.ll_root);
            ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConstructMainMeChildAdapter.this.listener.onRecordDeleted(holder.getLayoutPosition(), item);
                }
            });
        }
    }
}
