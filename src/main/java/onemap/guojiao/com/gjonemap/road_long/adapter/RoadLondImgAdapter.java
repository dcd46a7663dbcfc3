/*
 * Shows a grid of images, each row backed by a map read through the keys "img_name" and
 * "img_path". In edit mode an entry whose img_name is "add" shows a fixed image with no close
 * button, while every other entry loads img_path through Glide and shows a close button. Outside
 * edit mode every entry loads img_path with a placeholder and error image, and close stays hidden.
 * Taps on the image and on close report the row's position to an IntCallback, if one was given.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;

public class RoadLondImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * Fixed at construction; it decides both what each row shows and whether close can be tapped
     * at all.
     */
    private boolean editable = false;
    /**
     * May be null, in which case the click handlers do nothing.
     */
    private IntCallback listener = null;

    public RoadLondImgAdapter(List<Map<String, String>> data, boolean editable, IntCallback listener) {
        super(2131427924, data);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        // 获取图片控件
        ImageView image = helper.getView(R.id.id_iv);
        ImageView close = helper.getView(R.id.id_close);
        // "add".equals is used so that a map without an img_name key gives false instead of
        // throwing.
        if (editable) { // 如果可编辑
            // The add tile gets a fixed image and no close button, so it can be tapped but never
            // deleted through this adapter.
            if ("add".equals(item.get("img_name"))) {
                close.setVisibility(View.GONE);
                image.setImageResource(2131558514);
            } else {
                close.setVisibility(View.VISIBLE);
                Glide.with(this.mContext).load(item.get("img_path")).into(image);
            }
        } else {
            // With close GONE it takes no touches, so onItemDelete can only come from edit-mode
            // rows that are not the add tile. In this mode img_name is not checked, so an "add"
            // entry would also be loaded from img_path.
            close.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().placeholder(2131558461).error(2131558461);
            Glide.with(this.mContext).load(item.get("img_path")).apply(options).into(image);
        }
        // The position is read when the tap happens rather than when the row is bound, so it stays
        // correct after rows above are inserted or removed.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(helper.getLayoutPosition());
            }
        });

        // The click handler is set on every bind, even when close is hidden, so a recycled row
        // that becomes visible again already has one.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemDelete(helper.getLayoutPosition());
            }
        });
    }
}
