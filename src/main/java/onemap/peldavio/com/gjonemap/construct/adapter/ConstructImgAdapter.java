/*
 * Binds a list of image maps to photo cells in a grid. In edit mode a row whose img_name is "add"
 * acts as the add-photo tile, and every other row shows its img_path with a remove button. In
 * read-only mode each cell loads img_path with a placeholder and no remove button. Taps on the
 * image or on the remove button go to the PositionListener with the row position.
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
import onemap.peldavio.com.gjonemap.callback4.PositionListener;

public class ConstructImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private boolean editable;
    private PositionListener listener;

    public ConstructImgAdapter(List<Map<String, String>> list, boolean editable, PositionListener listener) {
        super(R.layout.adapter_image, list);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Map<String, String> item) {
        ImageView imageView = holder.getView(R.id.im_insert);
        ImageView img_remove = holder.getView(R.id.img_remove);
        // editable is set only by the constructor, so switching between edit and read-only mode
        // needs a new adapter.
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
                // getLayoutPosition is read at click time, not bind time, so after items are added
                // or removed the listener gets the row's current index. The listener is called
                // without a null check, so one must be passed in.
                listener.onPositionSelected(holder.getLayoutPosition());
            }
        });
        //删除按钮点击事件
        img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPositionRemoved(holder.getLayoutPosition());
            }
        });
    }
}
