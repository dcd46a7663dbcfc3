/*
 * Image grid for one group of a grouped list. It reads each map's "img_name" and "img_path", and
 * in edit mode shows an "add" tile with no close button, while other entries load through Glide
 * with close visible. Outside edit mode images load with a placeholder and error image, and close
 * is hidden. Every tap reports the group index fixed at construction together with the row's
 * current position to an IntPairCallback. This lets a single callback serve several adapters, one
 * per group.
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
import onemap.guojiao.com.gjonemap.callback8.IntPairCallback;

public class RoadLondImgMoreAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private boolean editable = false;
    /**
     * Group index reported as the first argument of every callback. It is set once, so if the
     * group's index changes, the adapter must be rebuilt.
     */
    private int position;
    private IntPairCallback listener = null;

    public RoadLondImgMoreAdapter(List<Map<String, String>> data, boolean editable, int position,
                                  IntPairCallback listener) {
        super(2131427924, data);
        this.editable = editable;
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        // 获取图片控件
        ImageView image = helper.getView(R.id.id_iv);
        ImageView close = helper.getView(R.id.id_close);
        // "add".equals stays false when img_name is absent, so entries without that key are
        // treated as ordinary images.
        if (editable) { // 如果可编辑
            if ("add".equals(item.get("img_name"))) {
                close.setVisibility(View.GONE);
                image.setImageResource(2131558514);
            } else {
                close.setVisibility(View.VISIBLE);
                Glide.with(this.mContext).load(item.get("img_path")).into(image);
            }
        } else {
            // With close GONE, no delete can come from this adapter while it is not editable.
            close.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().placeholder(2131558461).error(2131558461);
            Glide.with(this.mContext).load(item.get("img_path")).apply(options).into(image);
        }
        // Example: in the adapter built with position 2, tapping the third image calls
        // onItemClick(2, 2), because getLayoutPosition is read at tap time and counts from zero.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, helper.getLayoutPosition());
            }
        });

        // Reports the same group and row pair as a click, so the callback can tell the two apart
        // only by which method is called.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemDelete(position, helper.getLayoutPosition());
            }
        });
    }
}
