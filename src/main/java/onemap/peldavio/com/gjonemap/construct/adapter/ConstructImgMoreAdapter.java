/*
 * Shows the same add/remove image cells as the single-list image adapter, but for one of several
 * image lists. The position given at construction names which outer list this adapter serves. Taps
 * report that outer position together with the tapped row to a PairListener, so one listener can
 * handle every list.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.PairListener;

public class ConstructImgMoreAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private boolean editable;
    private PairListener listener;
    /**
     * Index of the outer list. It is passed unchanged as the first argument of every callback.
     */
    private int position;

    public ConstructImgMoreAdapter(List<Map<String, String>> list, boolean editable, int position, PairListener listener) {
        super(R.layout.adapter_image, list);
        this.editable = editable;
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {
        ImageView imageView = holder.getView(R.id.im_insert);
        ImageView img_remove = holder.getView(R.id.img_remove);
        if (editable) {
            //可编辑
            if ("add".equals(item.get("img_name"))) {
                img_remove.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.ic_add_photo);
            } else {
                img_remove.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(imageView);
            }
        } else {
            //不可编辑
            img_remove.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.holder_square)
                    .error(R.mipmap.holder_square);
            Glide.with(mContext).load(item.get("img_path")).apply(options).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an adapter built with position 2 whose third cell is tapped calls
                // onRangeChanged(2, 2). The row index is read when clicked, so it follows
                // insertions and removals.
                listener.onRangeChanged(position, holder.getLayoutPosition());
            }
        });
        //删除按钮点击事件
        img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remove button is visible only on non-"add" rows in edit mode, so in practice
                // this fires only for real images there.
                listener.onRangeCleared(position, holder.getLayoutPosition());
            }
        });
    }
}
