/*
 * Binds collection records to rows showing time, title, lxbm code and image count, plus a check
 * box and a forward button whose taps go to the RecordActionListener. The check box shows isCheck,
 * but a tap only reports the position and the toggled value, so the listener must update the
 * record and refresh the row for the box to change. viewMode decides which controls show, and
 * setSelectMode redraws every row.
 */
package onemap.peldavio.com.gjonemap.extra_collection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.extra_collection.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;

public class ExtraCollectionRecordAdapter extends BaseQuickAdapter<ModelExtraCollectionQlRecord, BaseViewHolder>
{
    private RecordActionListener listener;
    private boolean selectMode;
    /**
     * This is fixed at construction; values other than 1 and 2 leave both controls' visibility as
     * the recycled row last had it.
     */
    private int viewMode;

    public ExtraCollectionRecordAdapter(List<ModelExtraCollectionQlRecord> list, int viewMode, RecordActionListener recordListener)
    {
        super(R.layout.item_zh_free_collection_list, list);
        this.viewMode= viewMode;
        this.listener = recordListener;
    }

    /**
     * Only mode 1 rows react to this flag; notifyDataSetChanged rebinds every row so the check
     * boxes appear or hide at once.
     */
    public void setSelectMode(boolean selectMode)
    {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelExtraCollectionQlRecord item)
    {
        ImageView imageView= (ImageView) helper.getView(R.id.z_check);
        // The state is set on every bind because row views are recycled and may carry another
        // record's state.
        if (item.isCheck())
        {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener is called without a null check, so it must be non-null whenever
                // rows can be tapped; the value sent is the negation of the current check state,
                // for example false when the item is checked.
                ExtraCollectionRecordAdapter.this.listener.onCheckChanged(helper.getLayoutPosition(), Boolean.valueOf(!item.isCheck()));
            }
        });
        TextView textView= (TextView) helper.getView(R.id.z_forward_btn);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The record object itself is passed, not its position.
                ExtraCollectionRecordAdapter.this.listener.onItemClick(item);
            }
        });
        helper.setText(R.id.z_time, item.getCjsj());
        helper.setText(R.id.z_title, item.getQlmc());
        helper.setText(R.id.z_qlid, item.getLxbm());
        // imgs holds a JSON array of string maps, and only its size is shown. Null JSON parses to
        // null and shows a count of 0, while malformed JSON throws here.
        List<Map<String, String>> list = new Gson().fromJson(item.getImgs(), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        if (list != null) {
            helper.setText(R.id.z_imgcount, "" + list.size());
        } else {
            helper.setText(R.id.z_imgcount, "0");
        }
        // Mode 1 hides the forward button and shows check boxes only in select mode; mode 2 shows the forward button
        int i = this.viewMode;
        if (1 == i) {
            textView.setVisibility(View.GONE);
            if (this.selectMode) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else if (2 == i) {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
