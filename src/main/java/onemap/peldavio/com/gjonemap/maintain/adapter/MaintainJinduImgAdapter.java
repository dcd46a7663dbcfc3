/*
 * Shows a read-only row of images from path or URL strings, loading each with Glide using a
 * loading drawable as both placeholder and error image. The delete icon in the layout is always
 * hidden. A tap on an image reports the row's layout position to IntSelectionListener.onSelect.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;

public class MaintainJinduImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private IntSelectionListener listener;

    public MaintainJinduImgAdapter(List<String> data, IntSelectionListener listener) {
        super(R.layout.recview_item_maintain_addimg, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        ImageView ivDelete = baseViewHolder.getView(R.id.iv_delete);

        // The layout is shared with the editable image adapters, so the delete icon must be hidden
        // on every bind.
        ivDelete.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_img_loading)
                .error(R.drawable.ic_default_img_loading);
        Glide.with(mContext).load(item).apply(options).into(ivImg);

        // Only onSelect is ever called here, since the delete icon is never visible and has no
        // click handler.
        ivImg.setOnClickListener(view -> listener.onSelect(baseViewHolder.getLayoutPosition()));
    }
}
