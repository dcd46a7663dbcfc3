/*
 * Binds a list of ImgData to image cells, loads each picture with Glide, and reports taps to an
 * ImgListener. In editable mode an entry whose img_name is "add" becomes an add button. Other
 * entries get a delete button and, for network images with an id, a name label. Read-only mode
 * shows only the picture. The type and position given at construction are passed back with every
 * callback, so a parent can tell which grid raised it.
 */
package onemap.peldavio.com.gjonemap.common.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class GridViewImgAdapter extends RecyclerView.Adapter<GridViewImgAdapter.ImgViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflater;
    private final boolean editable;

    private List<ImgData> images;
    private final ImgListener listener;
    private final String type;
    /**
     * This is the index of the grid within its parent list, not of any image. It is -1 when either
     * shorter constructor is used.
     */
    private final int position;

    public GridViewImgAdapter(Activity activity,
                              List<ImgData> images,
                              boolean editable,
                              ImgListener listener) {
        // Delegates with an empty type and position -1, so callbacks carry those values.
        this(activity, images, editable, listener, "", -1);
    }

    public GridViewImgAdapter(Activity activity,
                              List<ImgData> images,
                              boolean editable,
                              ImgListener listener,
                              String type) {
        this(activity, images, editable, listener, type, -1);
    }

    public GridViewImgAdapter(Activity activity,
                              List<ImgData> images,
                              boolean editable,
                              ImgListener listener,
                              String type,
                              int position) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.images = images;
        this.editable = editable;
        this.listener = listener;
        this.type = type;
        this.position = position;
    }

    @NonNull
    @Override
    public ImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sub_image_item, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgViewHolder holder, int position) {
        // A null entry returns early, which leaves the recycled cell's old views and click
        // listeners in place.
        ImgData item = images.get(position);
        if (item == null) {
            return;
        }

        LoggerUtils.logD("GridViewImgAdapter", "item:" + item);

        if (editable) {
            // 名称为add时显示为添加按钮，隐藏删除按钮和名称
            if ("add".equals(item.img_name)) {
                holder.deleteButton.setVisibility(View.GONE);
                holder.thumbnail.setImageResource(R.mipmap.ic_bill_board_add);
                holder.nameText.setVisibility(View.GONE);
            } else { // 普通图片
                loadImage(item.img_path, holder.thumbnail);

                // 没有id或path，或path不是网络图片时，隐藏名称
                String id = item.id;
                String path = item.img_path;
                // For example, a path of /sdcard/a.jpg hides the name even when an id is set. An
                // http or https URL together with an id shows it.
                if (StringUtils.isEmpty(id) || StringUtils.isEmpty(path) || !path.startsWith("http")) {
                    holder.nameText.setVisibility(View.GONE);
                } else {
                    holder.nameText.setVisibility(View.VISIBLE);
                }
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            // 非编辑模式只显示图片
            holder.deleteButton.setVisibility(View.GONE);
            loadImage(item.img_path, holder.thumbnail);
            holder.nameText.setVisibility(View.GONE);
        }

        // Inside these lambdas, position is the image index from onBindViewHolder and
        // this.position is the grid's parent index.
        holder.thumbnail.setOnClickListener(v -> {
            if (listener == null) return;
            // img_name is checked again at tap time, so an "add" entry triggers onAddTapped even
            // in read-only mode, where it is drawn as a plain image.
            if ("add".equals(item.img_name)) {
                listener.onAddTapped(type, this.position);
            } else {
                listener.onImageTapped(position, type, this.position);
            }
        });
        // 删除按钮
        holder.deleteButton.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onItemTapped(position, type, this.position);
        });

        // 数量不超过3个时，隐藏查看更多
        if (images.size() <= 3) {
            holder.moreView.setVisibility(View.GONE);
        } else {
            holder.moreView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Null and empty lists are ignored, so this cannot clear the grid. Otherwise the list is
     * replaced by reference and every cell redraws.
     */
    public void updateImages(List<ImgData> data) {
        if (data == null || data.size() == 0) return;
        images = data;
        notifyDataSetChanged();
    }

    private void loadImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The same default image is shown while loading and when a load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);

        // Glide refuses a destroyed activity, so the load is skipped once the activity is no
        // longer alive.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    /**
     * onAddTapped gets the grid's type and parent index. The other two callbacks also get the
     * image index first.
     */
    public interface ImgListener {
        void onAddTapped(String type, int position);

        void onImageTapped(int position, String type, int parent);

        void onItemTapped(int position, String type, int parent);
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final ImageView deleteButton;
        private final TextView nameText;
        private final View moreView;

        public ImgViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sub_image_iv);
            deleteButton = itemView.findViewById(R.id.sub_image_delete_btn);
            nameText = itemView.findViewById(R.id.sub_image_tv);
            moreView = itemView.findViewById(R.id.sub_add_bill_board_more);
        }
    }
}
