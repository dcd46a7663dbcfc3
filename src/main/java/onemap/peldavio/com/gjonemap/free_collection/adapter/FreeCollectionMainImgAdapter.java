/*
 * Binds a list of image entries, each a map of strings, into the image row of the free-collection
 * screen. An entry whose img_name is "add" shows a camera placeholder with no delete button. Any
 * other entry loads its img_path with Glide and shows the delete button. Taps are passed to
 * FreeCollectionIntListener by position, and the listener makes any change to the list.
 */
package onemap.peldavio.com.gjonemap.free_collection.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.free_collection.listener.FreeCollectionIntListener;

/**
 * 图片列表适配器
 */
public class FreeCollectionMainImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Receives both image and delete taps; it is called without a null check, so a null listener
     * fails on the first tap.
     */
    private FreeCollectionIntListener listener;

    public FreeCollectionMainImgAdapter(List<Map<String, String>> imgs, FreeCollectionIntListener listener) {
        super(R.layout.item_free_collection_image, imgs);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {

        ImageView imageView = holder.getView(R.id.iv_item_picture);
        ImageView delView = holder.getView(R.id.iv_cancel);

        // The "add" entry is matched by name only; any map without img_name, or with another
        // value, takes the Glide branch.
        if ("add".equals(item.get("img_name"))) {
            delView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_picture_camera_round);
        } else {
            delView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.get("img_path"))
                    .into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after rows above are inserted or removed.
                listener.onCollect(holder.getLayoutPosition());
            }
        });

        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(holder.getLayoutPosition());
            }
        });
    }

}
