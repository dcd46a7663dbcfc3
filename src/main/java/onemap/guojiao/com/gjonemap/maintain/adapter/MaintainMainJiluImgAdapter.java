/*
 * Binds a grid of image thumbnails from maps keyed by img_name and img_path. A row whose img_name
 * is "add" works as an add button, with a placeholder picture and no delete icon. Taps on the
 * image or on the delete icon go to ImageClickListener with the row's position.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.listener.adapter.ImageClickListener;

public class MaintainMainJiluImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private ImageClickListener listener;

    public MaintainMainJiluImgAdapter(List<Map<String, String>> data, ImageClickListener listener) {
        super(R.layout.layout_adapter_maintain_main_jilu_img, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Map<String, String> map) {
        ImageView imgView = helper.getView(R.id.imageview);
        ImageView delteIv = helper.getView(R.id.iv);
        if ("add".equals(map.get("img_name"))) {
            delteIv.setVisibility(View.GONE);
            // Cancels any Glide load still aimed at this recycled view, so a late image cannot
            // replace the placeholder set on the next line.
            Glide.with(mContext).clear(imgView);
            imgView.setImageResource(R.mipmap.maintain_jilu_img_1);
        } else {
            delteIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(map.get("img_path")).into(imgView);
        }
        // getLayoutPosition is read when the tap happens, not at bind time, so the index stays
        // correct after rows are inserted or removed.
        imgView.setOnClickListener(v -> listener.onImageClick(helper.getLayoutPosition()));
        delteIv.setOnClickListener(v -> listener.onDeleteClick(helper.getLayoutPosition()));
    }
}
