/*
 * Binds task progress entries into item_construct_task_step_history rows. Each row shows the
 * creation date, a rate with a percent sign, the content, an optional voice clip and an optional
 * grid of images. The images arrive as a JSON string, which convert parses with Gson and hands to
 * a new ConstructImgAdapter inside the row. Taps on the voice block and on an image are forwarded
 * with the progress entry to the TaskProgressListener given to the constructor.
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
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.TaskProgressListener;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTaskJindu;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 任务进度列表适配器
 */
public class ConstructMainWorkTaskJinduHistoryAdapter extends BaseQuickAdapter<ModelConstructTaskJindu, BaseViewHolder> {

    private TaskProgressListener listener;

    public ConstructMainWorkTaskJinduHistoryAdapter(List<ModelConstructTaskJindu> data, TaskProgressListener l) {
        super(R.layout.item_construct_task_step_history, data);
        listener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModelConstructTaskJindu progress) {

        if (!StringUtils.isEmpty(progress.getCreate_time())) {
            helper.setText(R.id.tv_step_history_date, DateUtils.formatDate(progress.getCreate_time(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_step_history_date, "");
        }

        if (!StringUtils.isEmpty(progress.getRate())) {
            // The rate is shown as stored plus "%", so "75" becomes "75%". No number parsing
            // happens, so any text is shown as is.
            helper.setText(R.id.tv_step_history_rate, progress.getRate() + "%");
        } else {
            helper.setText(R.id.tv_step_history_rate, "");
        }

        if (!StringUtils.isEmpty(progress.getContent())) {
            helper.setText(R.id.tv_dybt_superior_result, progress.getContent());
        } else {
            helper.setText(R.id.tv_dybt_superior_result, "");
        }

        LinearLayout llVoice = (LinearLayout) helper.getView(R.id.ll_step_history_voice);
        TextView tvVoice = (TextView) helper.getView(R.id.tv_step_history_voice);

        // The voice block is shown only when voice_path is non-empty, with voice_length formatted
        // as its label. The click handler below is attached either way, but a GONE view receives
        // no taps.
        if (!StringUtils.isEmpty(progress.getVoice_path())) {
            llVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(DateUtils.formatDuration(progress.getVoice_length()));
        } else {
            llVoice.setVisibility(View.GONE);
        }
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProgressLoaded(progress);
            }
        });

        final RecyclerView rvAlbum = (RecyclerView) helper.getView(R.id.rl_album);

        // When imgs is empty, the grid is hidden and no adapter is built.
        if (!StringUtils.isEmpty(progress.getImgs())) {
            rvAlbum.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs must be a JSON array of objects whose values are strings. Gson throws
            // JsonSyntaxException on malformed text.
            List<Map<String, String>> pics = gson.fromJson(progress.getImgs(), listType);

            // A new layout manager and image adapter are created on every bind, so the nested grid
            // always reflects this row's entry, with three images per grid row.
            rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
            ConstructImgAdapter adapter = new ConstructImgAdapter(pics, false, new PositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    // The tapped image's index is reported together with the entry that owns it.
                    // Removal callbacks are ignored, so images cannot be deleted from this list.
                    listener.onProgressChanged(progress, position);
                }

                @Override
                public void onPositionRemoved(int position) {
                }
            });
            // bindToRecyclerView sets this adapter on rvAlbum, replacing any adapter left there by
            // an earlier bind of the row.
            adapter.bindToRecyclerView(rvAlbum);
        } else {
            rvAlbum.setVisibility(View.GONE);
        }
    }
}
