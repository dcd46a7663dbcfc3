/*
 * Binds a list of string maps to image tiles with a delete badge, taking each image from the
 * "img_path" key. In editable mode an entry whose "img_name" is "add" becomes an add tile with no
 * badge, and every other entry shows its loaded image with the badge. In read-only mode the badge
 * is hidden and every entry loads with a no_show placeholder and error image. Taps on the image
 * and on the badge go to the listener's onSelect and onDelete with the row's position.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseItemListener;

public class EngineeringSuperviseImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private boolean editable;
    private SuperviseItemListener listener;

    public EngineeringSuperviseImgAdapter(List<Map<String, String>> data, boolean editable, SuperviseItemListener listener) {
        super(R.layout.adapter_img_del, data);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {
        ImageView imgShow = (ImageView) holder.getView(R.id.item_img);
        ImageView delImg = (ImageView) holder.getView(R.id.del_img);
        // The editable flag is set only in the constructor, so switching modes means building a
        // new adapter.
        if (editable){
            if ("add".equals(item.get("img_name"))) {
                delImg.setVisibility(View.GONE);
                imgShow.setImageResource(R.drawable.add_img);
            } else {
                delImg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(imgShow);
            }
        } else {
            delImg.setVisibility(View.GONE);
            RequestOptions options=new RequestOptions().placeholder(R.drawable.no_show).error(R.drawable.no_show);
            Glide.with(mContext).load(item.get("img_path")).apply(options).into(imgShow);
        }
        // Listeners are set again on every bind so a recycled view drops those of its earlier row;
        // getLayoutPosition is read at click time, giving the row's current place in the list.
        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(holder.getLayoutPosition());
            }
        });
        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(holder.getLayoutPosition());
            }
        });
    }
}
