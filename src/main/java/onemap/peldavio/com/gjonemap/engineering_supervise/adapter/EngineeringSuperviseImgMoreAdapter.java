/*
 * Binds a list of string maps to image tiles, tagging every click with a fixed position given at
 * construction. In editable mode an entry whose "img_name" is "add" shows the add drawable with
 * its delete badge hidden, and other entries load "img_path" and show the badge. Read-only mode
 * hides the badge and loads every entry with a no_show placeholder and error image. An image tap
 * calls onRangeStart and a badge tap calls onRangeEnd, each with that fixed position first and the
 * row's layout position second.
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
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseRangeListener;

public class EngineeringSuperviseImgMoreAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private boolean editable;
    private SuperviseRangeListener listener;
    /**
     * Stays constant for the adapter's life, so one listener shared by several adapters built with
     * different values can tell their clicks apart.
     */
    private int position;

    public EngineeringSuperviseImgMoreAdapter(List<Map<String, String>> data, boolean editable, int position, SuperviseRangeListener listener) {
        super(R.layout.adapter_img_del, data);
        this.editable = editable;
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {
        ImageView imgShow = (ImageView) holder.getView(R.id.item_img);
        ImageView delImg = (ImageView) holder.getView(R.id.del_img);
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
        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRangeStart(position, holder.getLayoutPosition());
            }
        });
        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRangeEnd(position, holder.getLayoutPosition());
            }
        });
    }
}
