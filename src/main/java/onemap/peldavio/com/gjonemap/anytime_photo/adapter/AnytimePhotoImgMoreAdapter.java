/*
 * Binds the same photo-tile rows as AnytimePhotoImgAdapter, with the same "add" and "img_path"
 * handling. Taps are reported to an IntPairListener as two indexes: the position field first, then
 * the tapped row's layout position.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.IntPairListener;

public class AnytimePhotoImgMoreAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private IntPairListener listener;
    private boolean editable;
    /**
     * Sent as the first index of both callbacks, next to the row's own layout position.
     */
    private int position;

    /**
     * Protected, so only subclasses or same-package code can create it. Its rows are the photo
     * tiles of AnytimePhotoImgAdapter; it starts with no data.
     */
    protected AnytimePhotoImgMoreAdapter() {
        super(R.layout.item_anytime_photo_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView img = helper.getView(R.id.item_anytime_img);
        ImageView close = helper.getView(R.id.item_anytime_close);
        // In the editable branch, a map whose img_name is "add" hides the delete button and shows
        // the fixed image, and any other name loads img_path.
        if (editable) {
            if ("add".equals(item.get("img_name"))){
                close.setVisibility(View.GONE);
                img.setImageResource(2131558514);
            }else {
                close.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(img);
            }
        }else {
            // Read-only rows use one resource as both placeholder and error image, so an empty or
            // failed path still shows a tile.
            close.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .placeholder(2131558461)
                    .error(2131558461);
            Glide.with(mContext).load(item.get("img_path")).apply(options).into(img);
        }
        img.setOnClickListener(v -> {
            // listener may be null, and taps are then ignored instead of throwing.
            if (listener != null) {
                listener.onItemClick(position,helper.getLayoutPosition());
            }
        });
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemDelete(position,helper.getLayoutPosition());
            }
        });
    }
}
