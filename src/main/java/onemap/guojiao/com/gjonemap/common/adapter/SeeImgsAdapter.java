/*
 * Shows image entries in the item_see_imgs row layout. Each entry is a string map read by its
 * "img_name" and "img_path" keys. convert picks one of two displays by addMode, then sends a tap
 * on the image to the click listener as the row's adapter position.
 */
package onemap.guojiao.com.gjonemap.common.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import com.peldavio.ui.popupwindow.type.TypePopupWindowAdapter;

public class SeeImgsAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private boolean addMode;
    private TypePopupWindowAdapter.OnItemClickListener clickListener;

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        ImageView delete_btn = (ImageView) holder.getView(R.id.delete_btn);
        // In add mode, an entry whose "img_name" is exactly "add" becomes the fixed add-photo tile
        // with no delete button. Every other entry shows its delete button and loads "img_path"
        // through Glide.
        if (addMode) {
            if ("add".equals(item.get("img_name"))) {
                delete_btn.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.btn_add_new_checkpoint_photo);
            } else {
                delete_btn.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(imageView);
            }
        } else {
            // Outside add mode the delete button is hidden for every row, and the same default
            // image covers both loading and a failed load.
            delete_btn.setVisibility(View.GONE);
            RequestOptions options=new RequestOptions().placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img);
            Glide.with(mContext).load(item.get("img_path")).apply(options).into(imageView);
        }

        // The position is read when the tap happens, not when the row is bound. With a null
        // listener a tap does nothing.
        imageView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    protected SeeImgsAdapter() {
        super(R.layout.item_see_imgs);
    }
}
