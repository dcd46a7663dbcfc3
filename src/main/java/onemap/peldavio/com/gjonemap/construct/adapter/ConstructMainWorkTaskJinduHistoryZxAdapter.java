/*
 * Binds each progress-history entry of a task to a list row: the creation date, the rate with a
 * percent sign, the text, an optional voice clip and an optional grid of images. Taps are not
 * handled here but forwarded to the TaskProgressListener given at construction. A tap on the audio
 * block goes to onProgressLoaded, and a tap on an image goes to onProgressChanged with that
 * image's position. The image list arrives as a JSON string and is parsed again on every bind.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTaskJindu;
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.TaskProgressListener;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class ConstructMainWorkTaskJinduHistoryZxAdapter extends BaseQuickAdapter<ModelConstructTaskJindu, BaseViewHolder> {
    /**
     * Receives every tap from every row and is called without a null check, so it must be non-null
     * before any row can be tapped.
     */
    private TaskProgressListener listener;

    public ConstructMainWorkTaskJinduHistoryZxAdapter(List<ModelConstructTaskJindu> data, TaskProgressListener listener) {
        super(R.layout.item_construct_main_work_task_jindu_history_zx, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ModelConstructTaskJindu item) {
        // Each field has an else branch that writes an empty string because rows are recycled;
        // without it a row would keep the previous entry's text.
        if (!StringUtils.isEmpty(item.getCreate_time())) {
            viewHolder.setText(R.id.desc_date, DateUtils.formatDate(item.getCreate_time(), "yyyy-MM-dd"));
        } else {
            viewHolder.setText(R.id.desc_date, "");
        }
        if (!StringUtils.isEmpty(item.getRate())) {
            // The rate is shown as stored with a percent sign appended, so a rate of "40" shows as
            // 40%.
            viewHolder.setText(R.id.desc_rate, item.getRate() + "%");
        } else {
            viewHolder.setText(R.id.desc_rate, "");
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            viewHolder.setText(R.id.desc_text, item.getContent());
        } else {
            viewHolder.setText(R.id.desc_text, "");
        }

        final LinearLayout lin_audio = viewHolder.getView(R.id.lin_audio);
        TextView desc_audio_size = viewHolder.getView(R.id.desc_audio_size);
        if (!StringUtils.isEmpty(item.getVoice_path())) {
            lin_audio.setVisibility(View.VISIBLE);
            // The voice length is shown only when a voice path exists, but the click listener
            // below is attached even when the block is hidden.
            desc_audio_size.setText(DateUtils.formatDuration(item.getVoice_length()));
        } else {
            lin_audio.setVisibility(View.GONE);
        }
        lin_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProgressLoaded(item);
            }
        });

        RecyclerView recyclerViewImgs = viewHolder.getView(R.id.recycler);
        if (!StringUtils.isEmpty(item.getImgs())) {
            recyclerViewImgs.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // Gson parses imgs as a JSON array of objects whose values are all strings. A fresh
            // Gson, layout manager and image adapter are created on each bind.
            List<Map<String, String>> sswzsks = gson.fromJson(item.getImgs(), type);
            // The grid shows three images per row.
            recyclerViewImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            ConstructImgAdapter adapter = new ConstructImgAdapter(sswzsks, false, new PositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    // The captured item is passed along with the image index, so the listener
                    // knows which entry the tapped image belongs to; removals from the image
                    // adapter are not forwarded.
                    listener.onProgressChanged(item, position);
                }

                @Override
                public void onPositionRemoved(int position) {
                }
            });
            adapter.bindToRecyclerView(recyclerViewImgs);
        }else {
            recyclerViewImgs.setVisibility(View.GONE);
        }
    }
}
