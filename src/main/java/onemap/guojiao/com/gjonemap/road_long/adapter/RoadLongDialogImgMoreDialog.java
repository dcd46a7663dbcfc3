/*
 * Image grid for one group, shaped like RoadLondImgMoreAdapter but built with a different raw
 * layout id and a different fixed image for the add tile. Maps are read through "img_name" and
 * "img_path". In edit mode the "add" entry shows the fixed image with no close button, and other
 * entries load through Glide with close shown. Otherwise every image loads with placeholder and
 * error image, and close is hidden. Clicks and deletes report the group index from construction
 * and the row's current position to an IntPairCallback.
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

public class RoadLongDialogImgMoreDialog extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private boolean editable = false;
    private int position;
    private IntPairCallback listener = null;

    public RoadLongDialogImgMoreDialog(List<Map<String, String>> data, boolean editable, int position,
                                       IntPairCallback listener) {

        // The layout is given as a raw integer, and the image views are looked up by R.id.id_iv
        // and R.id.id_close, so that layout must contain both ids.
        super(2131427880, data);
        this.editable = editable;
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        // 获取图片控件
        ImageView image = helper.getView(R.id.id_iv);
        ImageView close = helper.getView(R.id.id_close);
        if (editable) { // 如果可编辑
            // Only an exact "add" value marks the add tile; a missing key compares as false.
            if ("add".equals(item.get("img_name"))) {
                close.setVisibility(View.GONE);
                image.setImageResource(2131558517);
            } else {
                close.setVisibility(View.VISIBLE);
                Glide.with(this.mContext).load(item.get("img_path")).into(image);
            }
        } else {
            // Placeholder and error share one image, so a failed load looks the same as one still
            // in progress.
            close.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().placeholder(2131558461).error(2131558461);
            Glide.with(this.mContext).load(item.get("img_path")).apply(options).into(image);
        }
        // The tap passes the group index and the row position read at click time, for example (1,
        // 0) for the first image in group 1.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, helper.getLayoutPosition());
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemDelete(position, helper.getLayoutPosition());
            }
        });
    }
}
