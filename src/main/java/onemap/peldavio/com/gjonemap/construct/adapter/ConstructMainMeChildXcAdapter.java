/*
 * Binds ModelConstructRecordXc items to cards showing collection time, lxmc, LDBM and a count of
 * attached records. Type 1 reads flat fields and parses the question JSON string. Type 2 reads the
 * nested TlLxC object and the already parsed yhwtjl list. As in the record adapter, type 1 shows
 * submit, update and remove buttons, while type 2 hides them and makes the card clickable. Every
 * action goes to one ConstructRecordXcListener.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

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
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;

import onemap.peldavio.com.gjonemap.callback4.ConstructRecordXcListener;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class ConstructMainMeChildXcAdapter extends BaseQuickAdapter<ModelConstructRecordXc, BaseViewHolder> {
    private int type; //1: 显示操作按钮；2: 隐藏操作按钮，点击条目选择
    private ConstructRecordXcListener listener;

    public ConstructMainMeChildXcAdapter(List<ModelConstructRecordXc> data, int type, ConstructRecordXcListener listener) {
        super(R.layout.adapter_construct_main_me_xc_child, data);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ModelConstructRecordXc item) {
        // tv_time, tv_lx and tv_id are cleared first so a recycled card does not keep the previous
        // item's values. tv_question is set instead in every type 1 and type 2 branch below.
        holder.setText(R.id.tv_time, "");
        holder.setText(R.id.tv_lx, "");
        holder.setText(R.id.tv_id, "");
        if (!StringUtils.isEmpty(item.getCollection_time())) {
            // Unlike the record adapter, this pattern keeps hours, minutes and seconds.
            holder.setText(R.id.tv_time, DateUtils.format(item.getCollection_time(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (1 == type) {
            if (!StringUtils.isEmpty(item.getLxmc())) {
                holder.setText(R.id.tv_lx, item.getLxmc());
            }
        } else if (2 == type) {
            // In type 2 the name comes from the nested TlLxC, and a null object or empty LXMC
            // leaves tv_lx blank.
            if (item.getTlLxC() != null) {
                if (!StringUtils.isEmpty(item.getTlLxC().getLXMC())) {
                    holder.setText(R.id.tv_lx, item.getTlLxC().getLXMC());
                }
            }
        }
        if (!StringUtils.isEmpty(item.getLdbm())) {
            holder.setText(R.id.tv_id, item.getLdbm());
        }
        if (1 == type) {
            if (!StringUtils.isEmpty(item.getQuestion())) {
                Gson gson = new Gson();
                // A TypeToken is needed because, under erasure, Gson cannot recover
                // List<ModelConstructRecord> from a plain class literal.
                Type itemsTopType = new TypeToken<List<ModelConstructRecord>>() {
                }.getType();
                // Example: a question string holding a JSON array of three objects shows "3",
                // while an empty array or a null result shows "0". Malformed JSON makes fromJson
                // throw JsonSyntaxException.
                List<ModelConstructRecord> itemsTop = gson.fromJson(item.getQuestion(), itemsTopType);
                if (itemsTop != null) {
                    if (itemsTop.size() > 0) {
                        holder.setText(R.id.tv_question, String.valueOf(itemsTop.size()));
                    } else {
                        holder.setText(R.id.tv_question, "0");
                    }
                } else {
                    holder.setText(R.id.tv_question, "0");
                }
            } else {
                holder.setText(R.id.tv_question, "0");
            }
        } else if (2 == type) {
            // Type 2 counts the list already held on the item, with the same "0" fallback for null
            // or empty.
            List<ModelConstructRecord> itemsTop = item.getYhwtjl();
            if (itemsTop != null) {
                if (itemsTop.size() > 0) {
                    holder.setText(R.id.tv_question, String.valueOf(itemsTop.size()));
                } else {
                    holder.setText(R.id.tv_question, "0");
                }
            } else {
                holder.setText(R.id.tv_question, "0");
            }
        }
        final TextView tv_submit = holder.getView(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button callbacks: tv_submit reports onXcAdded, tv_update onXcUpdated and
                // tv_remove onXcDeleted, each with the position read at click time and the bound
                // item.
                ConstructMainMeChildXcAdapter.this.listener.onXcAdded(holder.getLayoutPosition(), item);
            }
        });
        final TextView tv_update = holder.getView(R.id.tv_update);
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstructMainMeChildXcAdapter.this.listener.onXcUpdated(holder.getLayoutPosition(), item);
            }
        });
        final TextView tv_remove = holder.getView(R.id.tv_remove);
        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstructMainMeChildXcAdapter.this.listener.onXcDeleted(holder.getLayoutPosition(), item);
            }
        });
        RelativeLayout rl_bottom = holder.getView(R.id.rl_bottom);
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
            LinearLayout ll_root= holder.getView(R.id.ll_root);
            ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In type 2 the whole card reports onXcSubmitted in place of the hidden
                    // buttons.
                    ConstructMainMeChildXcAdapter.this.listener.onXcSubmitted(holder.getLayoutPosition(), item);
                }
            });
        }
    }
}
