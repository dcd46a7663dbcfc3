/*
 * Binds image items, each a map read through its "img_name" and "img_path" keys, and reports taps
 * to an IntActionListener by row position. In editable mode, an item whose img_name is "add" shows
 * the add icon with the delete badge hidden. Other items load their path with Glide and show the
 * badge. In read-only mode every item loads with a placeholder and error image and no badge.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;

public class MaintainSafeImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private boolean tag;// 是否可编辑
    private IntActionListener listener;

    public MaintainSafeImgAdapter(List<Map<String, String>> data, boolean tag, IntActionListener listener) {
        super(R.layout.item_maintain_safe_img, data);
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView imageView = helper.getView(R.id.iv_item_maintain_safe_img);
        ImageView delImageView = helper.getView(R.id.iv_item_maintain_safe_img_del);
        if (tag) {// 可编辑
            if ("add".equals(item.get("img_name"))) {// 加号
                delImageView.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.maintain_safe_img_add_url);
            } else {// 图片
                delImageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(imageView);
            }
        } else {// 不可编辑
            delImageView.setVisibility(View.GONE);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.wdt)
                    .error(R.mipmap.wdt);
            Glide.with(mContext).load(item.get("img_path")).apply(requestOptions).into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time rather than at bind time, so the index
                // follows rows added or removed since binding.
                listener.onSelect(helper.getLayoutPosition());
            }
        });

        // This listener is attached even while the icon is GONE, where it cannot be tapped.
        delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(helper.getLayoutPosition());
            }
        });
    }
}
