/*
 * Binds string maps to image tiles that are always editable: an entry whose "img_name" is "add"
 * shows the add drawable with no delete badge, and any other entry loads "img_path" and shows the
 * badge. Image and badge taps go to onSelect and onDelete with the row's layout position.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseItemListener;

public class EngineeringSuperviseMainImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private SuperviseItemListener listener;

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {
        ImageView imgShow = (ImageView) holder.getView(R.id.item_img);
        ImageView delImg = (ImageView) holder.getView(R.id.del_img);
        if ("add".equals(item.get("img_name"))) {
            delImg.setVisibility(View.GONE);
            imgShow.setImageResource(R.drawable.add_img);
        } else {
            delImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.get("img_path")).into(imgShow);
        }

        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set, instead of throwing.
                if (listener != null) {
                    listener.onSelect(holder.getLayoutPosition());
                }
            }
        });
        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Passes no data list, so the adapter shows nothing until rows are given to it through the
     * base adapter.
     */
    protected EngineeringSuperviseMainImgAdapter() {
        super(R.layout.adapter_img_del);
    }
}
