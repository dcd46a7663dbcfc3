/*
 * Binds maintenance safety records into cards showing date, area, route and section codes,
 * location, category, type label, unit and description, in one of two modes. Mode 1 shows the
 * edit, submit and delete buttons and their operate bar. Mode 2 hides them and makes the whole row
 * report a view tap instead. Every action reaches the SafeRecordActionListener with the row's
 * layout position at tap time and the bound item. Text is written only when its source value is
 * present, so a later non-empty source overwrites an earlier one for the same view.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeRecordActionListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainMeChildAdapter extends BaseQuickAdapter<ModelMaintainSafeRecord, BaseViewHolder> {

    private SafeRecordActionListener listener;
    private int mode;//  1-显示编辑、提交、删除操作 2-仅可点击查看
    public MaintainSafeMainMeChildAdapter(List<ModelMaintainSafeRecord> data, int mode, SafeRecordActionListener listener) {
        super(R.layout.item_maintain_safe_main_me_child, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelMaintainSafeRecord item) {
        if(!StringUtils.isEmpty(item.getCollection_time())) {
            // The collection time is reduced to a date with the pattern yyyy-MM-dd through
            // DateUtils.
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_time, DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd"));
        }
        if (!StringUtils.isEmpty(item.getXz_name())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_xzmc, item.getXz_name());
        }
        // When the nested area object has a name, it overwrites the xz_name set just above, so the
        // nested value wins when both are present.
        if (item.getXz() != null && !StringUtils.isEmpty(item.getXz().getArea_name())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_xzmc, item.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(item.getLxbm())) {
            helper.setText(R.id.tv_item_maintain_safe_main_lx_lxbm, item.getLxbm());
        }
        if (!StringUtils.isEmpty(item.getLdbm())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_ldbm, item.getLdbm());
        }
        if (!StringUtils.isEmpty(item.getZh_wz())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_zhhz, item.getZh_wz());
        }
        // Where the category text comes from depends on mode: mode 1 uses the bh_type_str string,
        // and other modes use the name of the nested bhlx object.
        if (1 == mode) {
            if (!StringUtils.isEmpty(item.getBh_type_str())) {
                helper.setText(R.id.tv_item_maintain_safe_main_me_child_sblb, item.getBh_type_str());
            }
        } else {
            if (item.getBhlx() != null) {
                helper.setText(R.id.tv_item_maintain_safe_main_me_child_sblb, item.getBhlx().getName());
            }
        }
        // Maps the type code to a fixed label. A code outside "1" to "7", or null, fails every
        // equals check and leaves the label view as it was.
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_bhlb, "路基路面");
        } else if ("2".equals(item.getType())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_bhlb, "桥梁");
        } else if ("3".equals(item.getType())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_bhlb, "隧道");
        } else if ("4".equals(item.getType())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_bhlb, "渡口");
        } else if ("5".equals(item.getType())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_bhlb, "日常养护");
        } else if ("6".equals(item.getType())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_bhlb, "安防设施");
        } else if ("7".equals(item.getType())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_bhlb, "绿化");
        }

        // Skipped in mode 1, so mode 1 keeps the bh_type_str set above.
        if (1 != mode && item.getBhlx() != null) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_sblb, item.getBhlx().getName());
        }

        if(!StringUtils.isEmpty(item.getJbdw_name())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_jldw, item.getJbdw_name());
        }
        // As with the area, the nested jiebandw name takes priority over jbdw_name when both are
        // set.
        if (item.getJiebandw() != null && !StringUtils.isEmpty(item.getJiebandw().getName())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_jldw, item.getJiebandw().getName());
        }
        if(!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_item_maintain_safe_main_me_child_sbms, item.getContent());
        }

        // The three button listeners are attached in every mode; in mode 2 the buttons are GONE,
        // so they cannot be tapped there.
        TextView tvEdit = helper.getView(R.id.tv_item_maintain_safe_main_me_child_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditRecord(helper.getLayoutPosition(), item);
            }
        });

        TextView tvSubmit = helper.getView(R.id.tv_item_maintain_safe_main_me_child_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubmitRecord(helper.getLayoutPosition(), item);
            }
        });

        TextView tvDel = helper.getView(R.id.tv_item_maintain_safe_main_me_child_del);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteRecord(helper.getLayoutPosition(), item);
            }
        });

        RelativeLayout relativeLayout = helper.getView(R.id.ll_item_maintain_safe_main_me_child_operate);

        // A mode other than 1 or 2 changes neither the button visibility nor the row click.
        if (1 == mode) {
            tvEdit.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        } else if (2 == mode) {
            tvEdit.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);

            // Only mode 2 sets a row click listener here, and it reports onViewRecord with the
            // same position and item as the buttons.
            LinearLayout linearLayout = helper.getView(R.id.ll_item_maintain_safe_main_root);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewRecord(helper.getLayoutPosition(), item);
                }
            });
        }

    }
}
