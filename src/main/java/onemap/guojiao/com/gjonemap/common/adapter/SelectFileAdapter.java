/*
 * Shows each File as a row with its name, and reports a tap on the row to the listener given at
 * construction, passing the row's position at tap time.
 */
package onemap.guojiao.com.gjonemap.common.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import com.peldavio.ui.popupwindow.type.TypePopupWindowAdapter;

public class SelectFileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    private TypePopupWindowAdapter.OnItemClickListener listener;

    /**
     * The listener must be non-null, because a row tap calls it without a check; data becomes the
     * adapter's backing list.
     */
    public SelectFileAdapter(List<File> data, TypePopupWindowAdapter.OnItemClickListener listener) {
        super(R.layout.item_select_file, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        holder.setText(R.id.file_name, item.getName());
        RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.getLayoutPosition());
            }
        });
    }
}
