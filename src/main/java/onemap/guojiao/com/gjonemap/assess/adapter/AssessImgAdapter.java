/*
 * RecyclerView adapter for evidence photos stored as maps keyed by "img_name" and "img_path". In
 * edit mode, an entry named "add" is drawn as the add button without a delete icon, and other
 * entries load their path through Glide with the delete icon shown. Read-only mode hides the
 * delete icon and shows a placeholder while loading or on error. Taps on the image or the delete
 * icon report the row position to ImageActionListener.
 */
package onemap.guojiao.com.gjonemap.assess.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback2.ImageActionListener;

/***
 * 取证图片
 */
public class AssessImgAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Set only at construction, so switching between edit and read-only needs a new adapter.
     */
    private boolean editable;
    private ImageActionListener listener;

    public AssessImgAdapter(List<Map<String, String>> datas, boolean editable, ImageActionListener listener) {
        super(R.layout.img_add_item, datas);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        ImageView imgView = helper.getView(R.id.img_main);
        ImageView delImg = helper.getView(R.id.img_del);
        if (editable) {
            if ("add".equals(item.get("img_name"))) {
                delImg.setVisibility(View.GONE);
                imgView.setImageResource(R.drawable.img_add);
            } else {
                delImg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.get("img_path")).into(imgView);
            }
        } else {
            delImg.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.empty_photo).error(R.drawable.empty_photo);
            Glide.with(mContext).load(item.get("img_path")).apply(options).into(imgView);
        }
        // Listeners are reset on every bind because holders are recycled; getLayoutPosition is
        // read at tap time, so it reflects the row's current place.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(helper.getLayoutPosition());
                }
            }
        });
        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageDelete(helper.getLayoutPosition());
                }
            }
        });

    }
}
