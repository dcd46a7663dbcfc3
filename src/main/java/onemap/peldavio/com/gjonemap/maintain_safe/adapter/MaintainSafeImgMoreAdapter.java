/*
 * Binds image items, each a map read through its "img_name" and "img_path" keys, and reports taps
 * to an IntPairActionListener. In editable mode, an "add" item shows the add icon with no delete
 * badge, while other items load their path with Glide and show the badge. In read-only mode every
 * item loads with a placeholder and error image. Every callback carries the fixed constructor
 * position together with the tapped row.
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
import onemap.guojiao.com.gjonemap.callback7.IntPairActionListener;

public class MaintainSafeImgMoreAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private boolean tag;// 是否可编辑
    /**
     * Passed unchanged as the first argument of every callback, so one listener can serve several
     * instances of this adapter and tell them apart.
     */
    private int position;// 用于区分调用者
    private IntPairActionListener listener;

    public MaintainSafeImgMoreAdapter(List<Map<String, String>> data, boolean tag, int position, IntPairActionListener listener) {
        super(R.layout.item_maintain_safe_img, data);
        this.tag = tag;
        this.position = position;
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
            public void onClick(View v) {// 选择图片
                // The second argument is the row's layout position at tap time, while the first is
                // the fixed value given to the constructor.
                listener.onItemClick(position, helper.getLayoutPosition());
            }
        });

        delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 移除图片
                // A tap on the delete icon is reported through onItemDelete with the same
                // pair of arguments.
                listener.onItemDelete(position, helper.getLayoutPosition());
            }
        });
    }
}
