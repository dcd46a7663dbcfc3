/*
 * Binds each audio record to a list row with its time, name and a play/stop button, and drives one
 * MediaPlayer shared by the whole list. playingPosition marks the row that owns the player.
 * Tapping another row's button releases the old player, plays that row's file and redraws the
 * previous row. Tapping the same row's button toggles pause and resume. Each bind picks the button
 * icon by comparing its row with playingPosition, so redraws keep the icons in step, and
 * releasePlayer stops and frees the player for the owner of the list.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RecordingPlayer;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;

public class AdapterAudioList extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    /**
     * Adapter position of the row whose file the player holds; -1 means no row has played yet, so
     * every row binds with the idle icon.
     */
    private int playingPosition = -1;
    Drawable idleDrawable;
    Drawable playingDrawable;
    /**
     * One player for the whole list, replaced each time playback switches to a new row; null until
     * the first play.
     */
    private MediaPlayer mediaPlayer;
    public interface OnAudioItemClickListener {

        void onItemClick(int position);
    }
    private OnAudioItemClickListener itemListener;

    public AdapterAudioList(List<AudioModel> data, OnAudioItemClickListener listener) {
        super(R.layout.list_outside_road_audio_item, data);
        this.itemListener = listener;
    }
    /**
     * Stops and releases the player if one was ever created.
     */
    public void releasePlayer(){
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, AudioModel item) {
        Resources res = mContext.getResources();
        // Both icons are reloaded on every bind and their bounds set to their minimum size; the
        // fields are shared, so completion listeners from earlier rows use the latest copies.
        idleDrawable =  res.getDrawable(R.mipmap.ic_media_play_light);
        playingDrawable =  res.getDrawable(R.mipmap.ic_media_stop_light);

        idleDrawable.setBounds(0, 0, idleDrawable.getMinimumWidth(), idleDrawable.getMinimumHeight());
        playingDrawable.setBounds(0, 0, playingDrawable.getMinimumWidth(), playingDrawable.getMinimumHeight());

       String audioCreateTime = item.getCjsj();
       String audioName = item.getAudioName();


        holder.setImageResource(R.id.text_index,R.color.green);
        if(audioCreateTime!=null)holder.setText(R.id.create_time,audioCreateTime);

        holder.setText(R.id.text_name,audioName);
        final ImageButton playButton = ((ImageButton)holder.getView(R.id.play_button));

        // Tapping the name reports the row's position to the item listener.
        holder.setOnClickListener(R.id.text_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.text_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               itemListener.onItemClick(holder.getPosition());

            }
        });

        holder.setOnClickListener(R.id.play_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//播放与停止播放
                // A tap on a row other than playingPosition switches playback to that row; e.g.
                // with row 1 playing, tapping row 2 stops row 1's player, plays row 2, sets
                // playingPosition to 2 and redraws row 1 with the idle icon.
                if (playingPosition != holder.getAdapterPosition()) {

                    if (mediaPlayer != null) { //当两次的位置不同时，停止播放，释放资源

                        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                        mediaPlayer.release();
                    }

                    // RecordingPlayer.playRecording starts the file and returns the player that
                    // the list keeps from here on.
                    mediaPlayer = RecordingPlayer.playRecording(new File(item.getAudioPath()),mediaPlayer,mContext);//播放并获取播放器
                    // On completion only this row's button goes back to idle; playingPosition
                    // stays, so the next tap on the same row takes the toggle branch and start()
                    // plays the file again.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放完毕后
                        @Override
                        public void onCompletion(MediaPlayer mp) {//恢复播放按键图标
                            playButton.setImageDrawable(idleDrawable);
                        }
                    });
                    playButton.setImageDrawable(playingDrawable);//播放状态按键

                    int previousPosition = playingPosition;//上一次的位置
                    playingPosition = holder.getAdapterPosition();
                    // Redraws the former row, whose bind then finds it no longer matches
                    // playingPosition and shows the idle icon.
                    notifyItemChanged(previousPosition);//更新列表中的位置
                } else {//当两次位置相同时，当前状态为暂停或播放，播放状态为否时，更新按键显示
                    // Same row: pause when playing, otherwise resume, and switch the icon to
                    // match.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playButton.setImageDrawable(idleDrawable);
                        } else {
                            mediaPlayer.start();
                            playButton.setImageDrawable(playingDrawable);
                        }

                    }
                }
            }
        });


        // A recycled view can carry another row's icon, so the icon is set from playingPosition on
        // every bind.
        Drawable drawableResource = (holder.getAdapterPosition() == playingPosition) ? playingDrawable : idleDrawable;
        playButton.setImageDrawable(drawableResource);

    }

}
