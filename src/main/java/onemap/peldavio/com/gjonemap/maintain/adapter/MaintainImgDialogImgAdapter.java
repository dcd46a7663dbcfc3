/*
 * Renders map-based image entries with Glide for use inside a dialog, using the
 * recview_item_maintain_image row and the ic_add_img02 icon. In edit mode, an entry whose img_name
 * is "add" becomes the add button with no delete icon, and other entries load their img_path and
 * show a delete icon. Read-only mode hides the delete icon and adds a loading placeholder and
 * error image. Every tap reports a pair to IntPairListener: the outer index fixed at construction,
 * then the row's layout position.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.IntPairListener;

public class MaintainImgDialogImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private boolean mEditting; // 是否可编辑
    private IntPairListener listener;
    /**
     * Index of the enclosing item that owns this list. It is passed unchanged as the first
     * argument of every callback, so one listener can tell several such adapters apart.
     */
    private int position;

    public MaintainImgDialogImgAdapter(List<Map<String, String>> data, boolean editable, int layoutPosition, IntPairListener listener) {
        super(R.layout.recview_item_maintain_image, data);
        this.mEditting = editable;
        this.position = layoutPosition;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Map<String, String> item) {

        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        ImageView ivDelete = (ImageView) baseViewHolder.getView(R.id.iv_delete);
        if (mEditting) {
            if ("add".equals(item.get("img_name"))) {
                ivDelete.setVisibility(View.GONE);
                // Clearing the Glide request stops an earlier load on a recycled view from
                // overwriting the add icon.
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageResource(R.drawable.ic_add_img02);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(ivImg);
            }
        } else {
            ivDelete.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_img_loading)
                    .error(R.drawable.ic_default_img_loading);
            Glide.with(mContext).load(item.get("img_path")).apply(options).into(ivImg);
        }

        // The inner index is taken from getLayoutPosition at click time, not at bind time.
        ivImg.setOnClickListener(view -> listener.onItemClick(position, baseViewHolder.getLayoutPosition()));
        // The delete icon reports the same pair through onItemDelete.
        ivDelete.setOnClickListener(view -> listener.onItemDelete(position, baseViewHolder.getLayoutPosition()));

    }
}
