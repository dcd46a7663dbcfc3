/*
 * Shows local photo files, each loaded from its path with Glide, and reports taps and long presses
 * on a photo by position. The adapter keeps its own copy of the list, and replaceImages swaps that
 * copy wholesale before a full redraw.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

public class AdapterFindPhotoList extends RecyclerView.Adapter<AdapterFindPhotoList.PhotoViewHolder>
{

    public interface OnPhotoActionListener {
        void onPhotoClick(int position);

        void onPhotoLongClick(int position);
    }

    /**
     * Own list, filled in the constructor and by replaceImages, so later changes to the caller's
     * list do not show until replaceImages is called again.
     */
    private final List<ImgModel> imgList = new ArrayList<>();
    private final Context context;
    private OnPhotoActionListener listener;


    public AdapterFindPhotoList(
            List<ImgModel> list,
            Context c,
            OnPhotoActionListener l) {
        imgList.addAll(list);
        context = c;
        listener = l;
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    /**
     * A null list is ignored and the shown photos stay; any other list, an empty one included,
     * replaces all items and redraws everything.
     */
    public void replaceImages(List<ImgModel> shapes) {
        if(shapes ==null){
            return;
        }
        imgList.clear();
        imgList.addAll(shapes);
        notifyDataSetChanged();
    }
    @Override
    @NonNull
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_single_photo_item, viewGroup, false);

        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, final int position) {

        final ImgModel photo = imgList.get(position);
        // Loads the file at the image path and asks Glide for a half-size thumbnail first.
        Glide.with(context)
                .load(new File(photo.getImgPath()))
                .thumbnail(0.5f)
                .into((ImageView) holder.itemView.findViewById(R.id.picture_photo_attach));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook gets the current layout position, while the listener gets the position
                // captured when the row was bound.
                onItemPositionChanged(holder.getLayoutPosition());
                listener.onPhotoClick(position);
            }

        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemPositionChanged(holder.getLayoutPosition());
                listener.onPhotoLongClick(position);
                // Returning true reports the long click as consumed.
                return true;
            }
        });
    }

    /**
     * Does nothing here; a subclass can override it to react to the touched row before the
     * listener runs.
     */
    public void onItemPositionChanged(int i) {

    }


    /**
     * Holds only the row view; the photo view is looked up again on each bind.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        public PhotoViewHolder(View v) {
            super(v);
        }

    }
}
