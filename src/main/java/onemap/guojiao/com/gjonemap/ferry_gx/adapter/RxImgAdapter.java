/*
 * Shows DkCjImg photos in one of two modes. The editable mode has an add tile and delete icons;
 * the read-only mode has neither. Taps on an image or on its delete icon go to the IntCallback
 * with the row's position.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;

public class RxImgAdapter extends BaseQuickAdapter<DkCjImg, BaseViewHolder> {

    private IntCallback listener;
    private boolean editable;

    public RxImgAdapter(List<DkCjImg> data, boolean editable, IntCallback listener) {
        super(R.layout.layout_add_photo_item_small, data);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DkCjImg item) {
        ImageView iv = holder.getView(R.id.iv_add_per_pic);
        ImageView iv2 = holder.getView(R.id.item_del);
        // In editable mode an item named exactly "add" is the add tile: it shows the add icon and
        // hides delete. Every other item shows delete and loads its imgPath.
        if (editable) {
            if (item.getImgName().equals("add")) {
                iv2.setVisibility(View.GONE);
                iv.setImageResource(R.mipmap.rx_ic_icon_add);
            } else {
                iv2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImgPath()).into(iv);
            }
        } else {
            iv2.setVisibility(View.GONE);
            // Read-only images show the logo both while loading and when loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.logo_normal).error(R.mipmap.logo_normal);
            Glide.with(mContext).load(item.getImgPath()).apply(options).into(iv);
        }
        // The position is read when the tap happens rather than when the row was bound, so it
        // matches the row's current place.
        iv.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.getLayoutPosition());
        });
        iv2.setOnClickListener(v -> {
            if (listener != null) listener.onItemDelete(holder.getLayoutPosition());
        });
    }

}
