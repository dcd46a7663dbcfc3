/*
 * Binds a grid of image thumbnails stored as string maps, where an entry whose "img_name" is "add"
 * becomes the add-picture tile. Every other entry loads its "img_path" with Glide and shows a
 * delete icon. Taps on either image are reported to the listener by row position.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback2.ImageActionListener;

public class RoadLongMainJiluImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private ImageActionListener clickListener;

    public RoadLongMainJiluImgAdapter(List<Map<String, String>> data, ImageActionListener clickListener) {
        super(R.layout.item_road_long_record_cj_img, data);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView civ = helper.getView(R.id.iv_item_img);
        ImageView civ_delete = helper.getView(R.id.iv_item_img_delete);

        // "add" 项显示添加图片按钮
        if ("add".equals(item.get("img_name"))) {
            civ_delete.setVisibility(View.GONE);
            civ.setImageResource(R.drawable.addpic);
        } else {
            civ_delete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.get("img_path")).into(civ);
        }

        // Reads the position when the tap happens, not at bind time, so the index stays correct
        // after items are added or removed.
        civ.setOnClickListener(v -> clickListener.onImageClick(helper.getLayoutPosition()));
        civ_delete.setOnClickListener(v -> clickListener.onImageDelete(helper.getLayoutPosition()));
    }
}
