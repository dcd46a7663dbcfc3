/*
 * Binds each progress-history entry of a maintenance task into a timeline row showing a formatted
 * time, a rate badge, text content, a voice clip player and an images area. The badge colour and
 * connector visibility depend on the entry's place in the list, which comes from indexOf on the
 * list kept by the constructor. Voice playback state lives in three adapter fields shared by every
 * row, so starting one row's clip pauses the row recorded as playing. A tap on the images area
 * hands the bound entry to the MaintainTaskProgressListener.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.MaintainTaskProgressListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskJindu;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainWorkTaskJinduHistoryAdapter extends BaseQuickAdapter<ModelMaintainTaskJindu, BaseViewHolder> {

    /**
     * Receives the bound entry when its images area is tapped.
     */
    private MaintainTaskProgressListener listener;

    public MaintainMainWorkTaskJinduHistoryAdapter(List<ModelMaintainTaskJindu> data,MaintainTaskProgressListener listener) {
        super(R.layout.item_maintain_mainwork_task_jindu_history, data);
        this.listener = listener;
        // Holds the same list object handed to super; convert reads it for each entry's position
        // and for the list size.
        items = data;
    }

    private List<ModelMaintainTaskJindu> items;

    @Override
    protected void convert(BaseViewHolder helper, ModelMaintainTaskJindu item) {
        // When isEmpty holds for the create time, the time view is left as it was, so a recycled
        // row keeps its earlier text.
        if (!StringUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_mainwork_task_jindu_time, DateUtils.format(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
        }

        LinearLayout top_layout = helper.getView(R.id.top_layout);
        TextView bottom_line = helper.getView(R.id.bottom_line);
        if (!StringUtils.isEmpty(item.getRate())) {
            helper.setText(R.id.tv_jindu, item.getRate() + "%");
            // indexOf matches by equals and returns the first match, or -1 if the entry is absent;
            // with -1 and more than one entry, no branch below applies, so both connectors stay
            // visible and the badge style is not set.
            int position = items.indexOf(item);
            // Both connectors start visible and each branch hides only what that place needs,
            // which resets views reused from other positions.
            top_layout.setVisibility(View.VISIBLE);
            bottom_line.setVisibility(View.VISIBLE);
            // A lone entry shows no connectors and sets no badge style, keeping what the layout or
            // a previous binding gave it.
            if (items.size() == 1){
                top_layout.setVisibility(View.INVISIBLE);
                bottom_line.setVisibility(View.INVISIBLE);
            } else if(position == items.size()-1){
                bottom_line.setVisibility(View.INVISIBLE);
                helper.setBackgroundRes(R.id.tv_jindu,R.drawable.bg_maintain_circle_hui);
                helper.setTextColor(R.id.tv_jindu,mContext.getResources().getColor(R.color.filter_button_normal_color));
            } else if(position == 0){
                top_layout.setVisibility(View.INVISIBLE);
                helper.setBackgroundRes(R.id.tv_jindu,R.drawable.bg_maintain_circle_lv);
                helper.setTextColor(R.id.tv_jindu,mContext.getResources().getColor(R.color.green));
            }else if(position > 0){
                helper.setBackgroundRes(R.id.tv_jindu,R.drawable.bg_maintain_circle_hui);
                helper.setTextColor(R.id.tv_jindu,mContext.getResources().getColor(R.color.filter_button_normal_color));
            }
        }

        // Empty content leaves the view's earlier text in place.
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_mainwork_task_jindu_content, item.getContent());
        }

        LinearLayout player_voice_container = helper.getView(R.id.player_voice_container);
        ImageView player_voice_img = helper.getView(R.id.player_voice_img);
        VoicePlayerViewNew vpv = helper.getView(R.id.vpv_voice_show);

        // The voice container is shown only when the entry has a voice path and is hidden
        // otherwise.
        if (!StringUtils.isEmpty(item.getVoice_path())) {
            player_voice_container.setVisibility(View.VISIBLE);
        } else {
            player_voice_container.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(item.getVoice_path())) {
            // setVoice loads this row's clip; on completion the shared playing flag is cleared
            // whichever row playingVpv names, this row's icon goes back to play, and the player is
            // reset.
            vpv.setVoice(mContext, item.getVoice_path());
            vpv.setMusicPlayerComplete(() -> {
                playing = false;
                player_voice_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_maintain_voice_player));
                vpv.reset();
            });
        }

        // Each tap toggles this row's voice, pausing any other row that is playing, and the icon
        // shows stop while playing. playing is one field on the adapter, tied to playingVpv.
        player_voice_container.setOnClickListener(view -> {
            if (playing && playingVpv == vpv) {
                vpv.pause();//暂停
                player_voice_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_maintain_voice_player));
                playing = false;
            } else {
                if (playing && playingVpv != null) {
                    playingVpv.pause();
                    playingImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_maintain_voice_player));
                }
                vpv.play();//播放
                player_voice_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_maintain_voice_stop));
                playing = true;
                playingVpv = vpv;
                playingImg = player_voice_img;
            }
        });

        LinearLayout player_imgs_container = helper.getView(R.id.player_imgs_container);

        if (!StringUtils.isEmpty(item.getImgs())) {
            player_imgs_container.setVisibility(View.VISIBLE);
        } else {
            player_imgs_container.setVisibility(View.GONE);
        }

        // Rebound on each bind, so a tap reports the entry this row now shows.
        player_imgs_container.setOnClickListener(view -> listener.onProgressClick(item));

    }

    /**
     * Shared by all rows: whether a clip is playing, which player holds it, and which icon shows
     * its stop state; the click handler reads these to pause the previous row before starting
     * another.
     */
    private boolean playing = false;

    private VoicePlayerViewNew playingVpv;

    private ImageView playingImg;


}
