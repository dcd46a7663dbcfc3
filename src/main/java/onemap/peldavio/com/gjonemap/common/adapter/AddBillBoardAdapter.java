/*
 * Shows a list of sections, each with a title and a nested three-column image grid, where billData
 * maps each adapter position to that section's images. For every bound row a new
 * GridViewImgAdapter is built with this adapter as its ImgListener and the row position as its
 * parent index. Taps inside a grid therefore come back here and are passed to the
 * BillBoardListener with that section position attached.
 */
package onemap.peldavio.com.gjonemap.common.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;

public class AddBillBoardAdapter extends RecyclerView.Adapter<AddBillBoardAdapter.BillBoardViewHolder>
    implements GridViewImgAdapter.ImgListener {
    private final Activity activity;
    private final LayoutInflater inflater;
    private final BillBoardListener listener;

    /**
     * Keyed by adapter position, and getItemCount uses its size, so keys are expected to run from
     * 0 to size-1. A missing key binds nothing and leaves the recycled row showing whatever it
     * held before.
     */
    private HashMap<Integer,List<ImgData>> billData;

    public AddBillBoardAdapter(Activity activity,
                               HashMap<Integer,List<ImgData>> billData,
                               BillBoardListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.billData = billData;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BillBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sub_add_bill_board_item, parent, false);
        return new BillBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillBoardViewHolder holder, int position) {
        List<ImgData> item = billData.get(position);
        if (item == null) {
            return;
        }
        // Each section list must hold at least one entry, since get(0) on an empty list throws.
        // The title comes from that first entry.
        ImgData sample = item.get(0);
        if (sample == null) {
            return;
        }
        // 设置条目标题
        holder.title.setText(StringUtils.nullToEmpty(sample.title));

        // 设置条目图片
        if (ActivityUtils.isAlive(activity)) {
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            holder.imageList.setLayoutManager(layoutManager);
            holder.imageList.setHasFixedSize(true);

            // 构建一个单独的Adapter
            GridViewImgAdapter adapter = new GridViewImgAdapter(activity, item, true, this, "custom", position);

            // 设置adapter
            holder.imageList.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return billData.size();
    }

    /**
     * A null map is ignored. Otherwise the new map replaces the old one by reference and the whole
     * list redraws.
     */
    public void updateData(HashMap<Integer, List<ImgData>> data) {
        if (data == null) return;
        billData = data;
        notifyDataSetChanged();
    }

    /**
     * The grid callbacks are relayed unchanged, and their parent value is the section position
     * passed to GridViewImgAdapter.
     */
    @Override
    public void onAddTapped(String tag, int position) {
        if (listener != null) {
            listener.onAddTapped(tag, position);
        }
    }

    @Override
    public void onImageTapped(int position, String tag, int parent) {
        if (listener != null) {
            listener.onImageTapped(position, tag, parent);
        }
    }

    @Override
    public void onItemTapped(int position, String tag, int parent) {
        if (listener != null) {
            listener.onItemTapped(position, tag, parent);
        }
    }

    /**
     * sectionPosition is the billData key of the section whose grid raised the event.
     */
    public interface BillBoardListener {
        void onAddTapped(String tag, int sectionPosition);
        void onImageTapped(int position, String tag, int sectionPosition);
        void onItemTapped(int position, String tag, int sectionPosition);
    }

    static class BillBoardViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RecyclerView imageList;

        public BillBoardViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bill_subtitle);
            imageList = itemView.findViewById(R.id.bill_image_list);
        }
    }
}
