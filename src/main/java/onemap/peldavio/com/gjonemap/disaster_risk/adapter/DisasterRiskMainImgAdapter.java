/*
 * Renders a grid of image slots, one per map; each map's "img_name" and "img_path" entries decide
 * what the cell shows. A cell named "add" shows the add-image drawable and hides its delete badge,
 * while every other cell loads its path through Glide and shows the badge. Taps on the image and
 * on the badge go to the PositionCallback as the holder's current layout position, so the owner
 * decides what selecting or removing a slot means.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.callback.PositionCallback;

public class DisasterRiskMainImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * Receives both image taps and delete taps.
     */
    private PositionCallback imageListener;

    public DisasterRiskMainImgAdapter(List<Map<String, String>> list, PositionCallback listener) {
        super(R.layout.item_gv_img, list);
        imageListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> model) {
        ImageView imageView = holder.getView(R.id.item_gv_img);
        ImageView imfCancel = holder.getView(R.id.item_gm_delete);
        // "add".equals is null-safe, so a map without "img_name" takes the image branch and shows
        // its delete badge.
        if ("add".equals(model.get("img_name"))) {
            imfCancel.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.gj_add_img);
        } else {
            imfCancel.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(model.get("img_path")).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so it
                // stays right after items shift.
                imageListener.onItemSelected(holder.getLayoutPosition());
            }
        });
        imfCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageListener.onItemRemoved(holder.getLayoutPosition());
            }
        });
    }

}
