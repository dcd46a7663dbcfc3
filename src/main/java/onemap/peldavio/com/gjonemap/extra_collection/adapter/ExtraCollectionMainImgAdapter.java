/*
 * Binds image items, each a string map, to rows of item_zh_free_collection_img. In editable mode
 * an item whose img_name is "add" shows a fixed add placeholder with no delete button, and every
 * other item loads img_path through Glide with a delete button. In read-only mode each item loads
 * with a failure image and no delete button. Image and delete taps go to the ImageActionListener
 * with the row's position.
 */
package onemap.peldavio.com.gjonemap.extra_collection.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ImageActionListener;

public class ExtraCollectionMainImgAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder>
{
    /**
     * This is set only in the constructor, so switching between editable and read-only needs a new
     * adapter.
     */
    private boolean editable;
    private ImageActionListener listener;

    public ExtraCollectionMainImgAdapter(List<Map<String, String>> imgs, boolean editable, ImageActionListener listener)
    {
        super(R.layout.item_zh_free_collection_img, imgs);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Map<String, String> item)
    {
        ImageView imageView= (ImageView) helper.getView(R.id.phone_image);
        ImageView delImg= (ImageView) helper.getView(R.id.delImg);
        if (this.editable)
        {
            // The "add" entry shows the add-image placeholder without a delete button
            if ("add".equals(item.get("img_name")))
            {
                delImg.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.z_ify_img);
            } else {
                delImg.setVisibility(View.VISIBLE);
                // Editable images load with no placeholder or error image, so a failed load leaves
                // the view as it is.
                Glide.with(mContext).load(item.get("img_path")).into(imageView);
            }
        } else {
            delImg.setVisibility(View.GONE);
            // Read-only rows show z_image_load_fail both while loading and when the load fails.
            RequestOptions placeholder = new RequestOptions().placeholder(R.drawable.z_image_load_fail);
            RequestOptions requestOptions = placeholder.error(R.drawable.z_image_load_fail);
            Glide.with(mContext).load(item.get("img_path")).apply(requestOptions).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ExtraCollectionMainImgAdapter.this.listener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // current after rows shift; with a null listener, taps do nothing.
                    ExtraCollectionMainImgAdapter.this.listener.onImageClick(helper.getLayoutPosition());
                }
            }
        });
        delImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ExtraCollectionMainImgAdapter.this.listener != null) {
                    ExtraCollectionMainImgAdapter.this.listener.onImageDelete(helper.getLayoutPosition());
                }
            }
        });
    }
}
