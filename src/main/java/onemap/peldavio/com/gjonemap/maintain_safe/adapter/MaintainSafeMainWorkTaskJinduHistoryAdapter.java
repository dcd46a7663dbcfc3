/*
 * Binds one progress entry per row: creation date, percentage, text, an optional voice clip and an
 * optional grid of images. Voice taps go to onProgressClick. A tap on an image in the nested grid
 * goes to onProgressUpdate with the entry and the image index. Each bind builds a new image
 * adapter from the entry's JSON image list.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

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
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.guojiao.com.gjonemap.callback7.SafeProgressListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTaskJindu;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainWorkTaskJinduHistoryAdapter extends BaseQuickAdapter<ModelMaintainTaskJindu, BaseViewHolder> {

    private SafeProgressListener listener;

    public MaintainSafeMainWorkTaskJinduHistoryAdapter(List<ModelMaintainTaskJindu> list, SafeProgressListener listener) {
        super(R.layout.gj_maintain_safe_main_work_task_jindu_history_item, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMaintainTaskJindu progress) {
        // 时间
        if (!StringUtils.isEmpty(progress.getCreate_time())) {
            // Each text field is written in both branches, with an empty string when the value is
            // missing, so a recycled row never keeps the previous entry's text.
            holder.setText(R.id.gj_maintain_safe_task_jd_history_item_time, DateUtils.formatDate(progress.getCreate_time(), "yyyy-MM-dd"));
        } else {
            holder.setText(R.id.gj_maintain_safe_task_jd_history_item_time, "");
        }
        // 进度
        if (!StringUtils.isEmpty(progress.getRate())) {
            // The rate string gets a percent sign appended, e.g. "60" becomes "60%", with no
            // numeric check.
            holder.setText(R.id.gj_maintain_safe_task_jd_history_item_schedule, progress.getRate() + "%");
        } else {
            holder.setText(R.id.gj_maintain_safe_task_jd_history_item_schedule, "");
        }
        // 进度内容
        if (!StringUtils.isEmpty(progress.getContent())) {
            holder.setText(R.id.gj_maintain_safe_work_notice_item_content, progress.getContent());
        } else {
            holder.setText(R.id.gj_maintain_safe_work_notice_item_content, "");
        }
        // 录音点击区域
        LinearLayout audio_container = holder.getView(R.id.gj_maintain_safe_voice_container);
        // 进度语音时长
        TextView voice_length = holder.getView(R.id.gj_maintain_safe_audio_length);
        // The voice area is shown only when a voice path exists, and the clip length is then
        // formatted as a duration by DateUtils.
        if (!StringUtils.isEmpty(progress.getVoice_path())) {
            audio_container.setVisibility(View.VISIBLE);
            voice_length.setText(DateUtils.formatDuration(progress.getVoice_length()));
        } else {
            audio_container.setVisibility(View.GONE);
        }
        // The listener is set in both cases, but a GONE view receives no touches, so clicks arrive
        // only for entries with a voice path.
        audio_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProgressClick(progress);
            }
        });
        // 图片
        RecyclerView rv_pic = holder.getView(R.id.gj_maintain_safe_child_img);
        if (!StringUtils.isEmpty(progress.getImgs())) {
            rv_pic.setVisibility(View.VISIBLE);
            // imgs holds a JSON array of string-to-string maps, and Gson throws on malformed text.
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>(){}.getType();
            List<Map<String, String>> pics = gson.fromJson(progress.getImgs(), type);
            // A fresh three-column grid manager and a fresh image adapter are installed on every
            // bind, replacing whatever the recycled view held.
            rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
            MaintainSafeImgAdapter pic_adapter = new MaintainSafeImgAdapter(pics, false, new IntActionListener() {
                @Override
                public void onSelect(int index) {
                    listener.onProgressUpdate(progress, index);
                }
                @Override
                public void onDelete(int index) {

                }
            });
            // bindToRecyclerView attaches the image adapter to this row's grid.
            pic_adapter.bindToRecyclerView(rv_pic);
        } else {
            rv_pic.setVisibility(View.GONE);
        }
    }
}
