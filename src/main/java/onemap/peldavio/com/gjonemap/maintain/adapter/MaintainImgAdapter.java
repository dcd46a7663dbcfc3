/*
 * Shows image entries held as maps, reading the "img_name" and "img_path" keys and loading each
 * image with Glide. In edit mode, an entry whose img_name is "add" shows the add-image icon
 * without a delete button, and every other entry shows a delete button. Outside edit mode, each
 * image gets a loading placeholder that also serves as its error image, and the delete button
 * stays hidden. Image and delete taps go to IntSelectionListener as the row's layout position.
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
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;

public class MaintainImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Set at construction and never changed; it selects between editable and read-only rendering.
     */
    private boolean mEditting; // 是否可编辑
    private IntSelectionListener listener;

    public MaintainImgAdapter(List<Map<String, String>> data, boolean editable, IntSelectionListener listener) {
        super(R.layout.recview_item_maintain_addimg, data);
        this.mEditting = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Map<String, String> item) {
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        ImageView ivDelete = (ImageView) baseViewHolder.getView(R.id.iv_delete);
        if (mEditting) {
            if ("add".equals(item.get("img_name"))) {
                ivDelete.setVisibility(View.GONE);
                // The pending Glide request is cleared first so a load started for a recycled row
                // cannot later replace the add icon.
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageResource(R.drawable.ic_add_img);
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
        // The position is read when the tap happens, so it matches the current layout even if rows
        // were inserted or removed after binding.
        ivImg.setOnClickListener(view -> listener.onSelect(baseViewHolder.getLayoutPosition()));
        ivDelete.setOnClickListener(view -> listener.onDelete(baseViewHolder.getLayoutPosition()));
    }
}
