/*
 * Binds photo tiles from string maps, reading the keys "img_name" and "img_path". In editable mode
 * an entry named "add" shows a fixed image with no delete button, and other entries load their
 * path through Glide with the delete button visible. In read-only mode every entry loads with a
 * placeholder and error image and the delete button hidden. Taps go to an ImageActionListener.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback.ImageActionListener;

public class AnytimePhotoImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private ImageActionListener listener;
    private boolean editable;

    public AnytimePhotoImgAdapter(List<Map<String, String>> data, boolean editable, ImageActionListener listener) {
        super(R.layout.item_anytime_photo_img, data);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView img = helper.getView(R.id.item_anytime_img);
        ImageView close = helper.getView(R.id.item_anytime_close);
        // The visibility of close is set in every branch, so a recycled row never keeps the
        // previous item's state.
        if (editable) {
            if ("add".equals(item.get("img_name"))){
                close.setVisibility(View.GONE);
                img.setImageResource(2131558514);
            }else {
                close.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(img);
            }
        }else {
            close.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .placeholder(2131558461)
                    .error(2131558461);
            Glide.with(mContext).load(item.get("img_path")).apply(options).into(img);
        }
        // getLayoutPosition is read at tap time, so the index stays correct after rows are added
        // or removed; listener is not null-checked and must be supplied.
        img.setOnClickListener(v -> listener.onImageClick(helper.getLayoutPosition()));
        close.setOnClickListener(v -> listener.onImageDelete(helper.getLayoutPosition()));
    }
}
