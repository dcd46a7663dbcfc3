/*
 * Binds a list of string maps to image grid cells. A map whose "img_name" is "add" shows a fixed
 * add icon with its delete button hidden. Any other map loads its "img_path" through Glide. Taps
 * on the image or on the delete button are passed to the ItemCallback with the holder's current
 * layout position.
 */
package onemap.peldavio.com.gjonemap.separate_collection.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.separate_collection.callback.ItemCallback;

public class SeparateCollectionMainImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private ItemCallback listener;

    public SeparateCollectionMainImgAdapter(List<Map<String, String>> data, ItemCallback listener) {
        super(R.layout.item_separate_collection_add_img, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, String> item) {
        ImageView img = holder.getView(R.id.item_photo_iv);
        ImageView delete = holder.getView(R.id.item_delete_img_view);
        if ("add".equals(item.get("img_name"))) {
            delete.setVisibility(View.GONE);
            // Views are recycled, so any Glide load still pending for this ImageView is cancelled
            // first. Otherwise an older photo request could finish later and replace the add icon.
            Glide.with(mContext).clear(img);
            img.setImageResource(R.mipmap.nytb_plan_img_addbt_icon);
        } else {
            delete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.get("img_path")).into(img);
        }

        // The position is read when the click happens, not when the row is bound. After rows are
        // inserted or removed, the index passed on still matches the row's place in the layout.
        img.setOnClickListener(v -> listener.onEdit(holder.getLayoutPosition()));

        delete.setOnClickListener(v -> listener.onDelete(holder.getLayoutPosition()));
    }
}
