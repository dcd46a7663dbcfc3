/*
 * Edits one inspection problem record that lives inside a local database row, whose question field
 * holds a JSON list of records, with the position extra picking the entry to edit. onCreate
 * inflates the layout, binds the views, and reads the logged-in user, the extras and the row. The
 * first onResume that finds the entry fills the form and wires the voice, photo and deadline
 * controls. After that, click handlers and server lookups for handling units and their members
 * change currentRecord only in memory. The update button writes the whole list back to the row,
 * and the delete dialog removes the entry from the list and saves it.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordXcDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * The image adapter and PhotoTool report back through onItemClick, onItemDelete and
 * onPhotoCallBack, which all read and change the shared imageItems list.
 */
public class RoadLongMeMapDetailEditActivity extends ActivityBase implements IntCallback, PhotoTool.PhotoCallBack
{

    @BindView(R.id.tv_xz_name) public TextView tv_xz_name;
    @BindView(R.id.et_stake_num) public EditText et_stake_num;
    @BindView(R.id.et_stake_num_small) public EditText et_stake_num_small;
    @BindView(R.id.et_content) public EditText et_content;
    @BindView(R.id.tv_level_type) public TextView tv_level_type;
    @BindView(R.id.et_remark) public EditText et_remark;
    @BindView(R.id.rl_jbdw_member) public RelativeLayout rl_jbdw_member;
    @BindView(R.id.iv_voice_play) public ImageView iv_voice_play;

    // 接办单位选项
    private List<BaseModel> jbdwOptions;
    // 接办单位人员选项
    private List<BaseModel> memberOptions;

    @BindView(R.id.tv_lxbm)
    public TextView tv_lxbm;
    @BindView(R.id.tv_collect_time)
    public TextView tv_collect_time;
    @BindView(R.id.tv_jbdw_name)
    public TextView tv_jbdw_name;
    @BindView(R.id.tv_jbdw_name_desc)
    public TextView tv_jbdw_name_desc;
    @BindView(R.id.tv_jbdw_member)
    public TextView tv_jbdw_member;
    @BindView(R.id.tv_done_time)
    public TextView tv_done_time;

    @BindView(R.id.tv_record_report_type)
    public TextView tv_record_report_type;
    @BindView(R.id.tv_label_record_report_type)
    public TextView tv_label_record_report_type;
    @BindView(R.id.ll_record_report_type)
    public LinearLayout ll_record_report_type;
    @BindView(R.id.ll_record_voice)
    public LinearLayout ll_record_voice;
    @BindView(R.id.ll_record_voice_start)
    public LinearLayout ll_record_voice_start;
    @BindView(R.id.ll_record_voice_finish)
    public LinearLayout ll_record_voice_finish;
    @BindView(R.id.tv_record_ldbm)
    public TextView tv_record_ldbm;
    @BindView(R.id.z_done_time)
    public LinearLayout z_done_time;

    // 单个日常巡查记录
    private ModelRoadLongRecord currentRecord;
    // 所有巡查列表
    private List<ModelRoadLongRecord> records;

    /**
     * Database row loaded in initData by xcjlId. Its question JSON is parsed into records, and
     * update and delete serialize records back into it.
     */
    private ModelRoadLongRecordXc recordXc;

    /**
     * position is a decimal string compared with String.valueOf(i), so it selects records by list
     * index. voicePath and voiceName hold the last finished recording.
     */
    private String xcjlId, position, voicePath,voiceName;

    // 当前登录用户
    private ModelUser currentUser;

    private PhotoTool photoTool;
    @BindView(R.id.recyclerview_img)
    public RecyclerView recyclerview_img;
    private RoadLondImgAdapter imgAdapter;
    /**
     * Photo entries as maps with img_name and img_path keys. The last element is always the "add"
     * placeholder tile, which every path that changes the list keeps in place.
     */
    private List<Map<String, String>> imageItems;
    /**
     * Recording duration from the recorder callback. It is stored on the record as its
     * String.valueOf text.
     */
    private double voiceLength;

    // 路段详情
    private ModelLx ldDetail;

    private VoiceRecorderViewNew voiceRecorder;
    private VoicePlayerViewNew voicePlayer;
    /**
     * Mirrors whether the player is running, so the play button knows whether to pause or play.
     * Every stop path resets it to false together with the icon.
     */
    boolean playing = false;

    /**
     * The voice views are looked up again on each resume. loadRecord runs again only while no
     * record has loaded, so an early return in it is retried on the next resume.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        voiceRecorder = (VoiceRecorderViewNew) findViewById(R.id.voice_record);
        voicePlayer = (VoicePlayerViewNew) findViewById(R.id.voice_play);
        if (currentRecord == null) loadRecord();
    }

    @Override
    protected void onPause()
    {
        // The record button is shown again and recording is stopped with false, as with cancel.
        // The player stops and the play icon goes back to its idle image, so the UI and playing
        // agree after returning.
        super.onPause();
        playing = false;
        voiceRecorder.stopRecording(false);
        voicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_dislike));
    }

    @Override
    protected void onDestroy()
    {
        // Releases the player so its resources go away with the activity. voiceRecorder and
        // voicePlayer were set in onResume, which always runs before destruction.
        super.onDestroy();
        voiceRecorder.stopRecording(false);
        voicePlayer.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initView must run before initData because the binding in initData looks up views in the
        // layout that initView sets.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData()
    {
        // Fills the @BindView fields from the decor view and wires onViewClicked. This needs the
        // content view set by initView.
        new onemap.peldavio.com.gjonemap.road_long.ui.RoadLongMeMapDetailEditActivity_ViewBinding(this, getWindow().getDecorView()); // its binding is in the other half
        // The activity is passed both as the context and as the PhotoCallBack that receives
        // captured files.
        photoTool = new PhotoTool(activity, this);
        // 当前用户
        String userJson = SpUtils.getString(activity, "user");
        // When no "user" string is stored, currentUser stays null.
        if (!StringUtils.isEmpty(userJson))
        {
            currentUser = new Gson().fromJson(userJson, new TypeToken<ModelUser>()
            {
            }.getType());
        }
        // Both extras are read as strings. position is only compared with list indices as text,
        // never parsed.
        xcjlId = getIntent().getExtras().getString("xcjl_id");
        position = getIntent().getExtras().getString("position");
        // unique() returns null when no row has this id. loadRecord then returns at once and the
        // form stays blank.
        recordXc = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder()
                .where(ModelRoadLongRecordXcDao.Properties.Id.eq(xcjlId))
                .unique();
    }

    private void initView()
    {
        // The status bar is styled before setContentView. The title is set after it, because the
        // title view comes from the inflated layout.
        StatusBarTool.setColor(this, R.color.actionbar_road_long);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.view_road_long_map_livenew_detail_record_edit);
        setTitleText("问题编辑");
    }

    @OnClick({
            R.id.bt_back,
            R.id.ll_label_xz_name,
            R.id.ll_label_jbdw_name,
            R.id.rl_jbdw_member,
            R.id.ll_label_tv_level_type,
            R.id.iv_record_voice,
            R.id.iv_record_voice_finish,
            R.id.iv_record_voice_cancel,
            R.id.iv_voice_play,
            R.id.iv_record_voice_delete,
            R.id.tv_delete,
            R.id.tv_update
    })
    public void onViewClicked(View view)
    {
        // Each case changes currentRecord or the view state only in memory. Nothing reaches the
        // database except the tv_update and tv_delete paths.
        switch (view.getId())
        {
            case R.id.bt_back:
                ActivityUtils.hideSoftInput(activity);
                ActivityUtils.finishActivity(activity);
                break;
            case R.id.iv_record_voice: // 开始录音
            {
                // If the permission check fails, the layouts are left as they are and recording
                // never starts.
                if (!onemap.peldavio.com.gjonemap.view.VoiceRecorderView.checkPermissions(this)) return;
                ll_record_voice.setVisibility(View.GONE);
                ll_record_voice_start.setVisibility(View.VISIBLE);
                voiceRecorder.startRecording();
                break;
            }
            case R.id.iv_record_voice_cancel: // 取消录音
            {
                // Passing false stops without keeping the take. Finish passes true, and the
                // recorder callback set in loadRecord then stores the file.
                voiceRecorder.stopRecording(false);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.iv_record_voice_delete: // 删除录音
            {
                // The record's voice fields are set to empty strings, not null. loadRecord's
                // isEmpty check on voice_path then shows the record button after a save and
                // reload.
                voiceName = null;
                voiceLength = 0.0;
                voicePath = null;
                currentRecord.setVoice_name("");
                currentRecord.setVoice_length("");
                currentRecord.setVoice_path("");
                if (voicePlayer != null) voicePlayer.release();
                playing = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_dislike));
                ll_record_voice_finish.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.iv_record_voice_finish: // 完成录音
            {
                // The finish layout is shown here and again in the recorder callback. The callback
                // is also where the player receives the new path.
                voiceRecorder.stopRecording(true);
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice_finish.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.iv_voice_play: // 播放录音
            {
                // The icon shows the opposite state. icon_audio_player appears while playing and
                // icon_dislike while paused or stopped, and playing is flipped only after the
                // call.
                if (playing)
                {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_dislike));
                    voicePlayer.pause();
                } else
                {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_player));
                    voicePlayer.play();
                }
                playing = !playing;
                break;
            }
            case R.id.ll_label_jbdw_name: // 接办单位
            {
                this.loadJbdwList(false);
                break;
            }
            case R.id.rl_jbdw_member: // 接办人员
            {
                // Members are fetched per unit, so a unit id is required first. Report type "1"
                // gets a different prompt, and "2" and every other type share the same text.
                if (StringUtils.isEmpty(currentRecord.getJbdw_id()))
                {
                    if ("1".equals(currentRecord.getReport_type())) ToastUtils.show("请选择上报单位");
                    else if ("2".equals(currentRecord.getReport_type())) ToastUtils.show("请选择接办单位");
                    else ToastUtils.show("请选择接办单位");
                } else
                {
                    this.loadMembers(false);
                }
                break;
            }

            case R.id.ll_label_xz_name: // 处理类型
            {
                // Choosing a report type stores the option id, not its name, because loadRecord
                // and other checks compare report_type with "1" and "2".
                List<BaseModel> options = RoadLongOptions.getReportTypes();
                BaseSelectDialog dialog = new BaseSelectDialog();
                dialog.setSelectCallback(new SingleSelectListener()
                {
                    @Override
                    public void onAdapterBound(AdapterBaseSelect baseSelect) {
                        dialog.setItems(options);
                        dialog.setTitle("处理类型");
                    }

                    @Override
                    public void onIndexSelected(int position)
                    {
                        tv_record_report_type.setText(options.get(position).getName());
                        currentRecord.setReport_type(options.get(position).getId());

                        String reportTypeId = options.get(position).getId();

                        // Type "1" hides the deadline row, relabels the unit, and calls
                        // loadJbdwList(true), which fills the unit silently only when the server
                        // returns a single unit.
                        if ("1".equals(reportTypeId))
                        {
                            z_done_time.setVisibility(View.GONE);
                            tv_jbdw_name_desc.setText("上报单位");
                            loadJbdwList(true);
                        }
                        else if ("2".equals(reportTypeId))
                        {
                            z_done_time.setVisibility(View.VISIBLE);
                            tv_jbdw_name_desc.setText("接办单位");
                        }

                        // Units and members are listed per report type, so any change clears both
                        // the unit and the member. An id other than "1" or "2" keeps the old label
                        // and visibility but still clears them.
                        tv_jbdw_name.setText("");
                        tv_jbdw_member.setText("");

                        currentRecord.setJbdw_id("");
                        currentRecord.setJbdw_name("");
                        currentRecord.setJbdw_user_id("");
                        currentRecord.setJbdw_user_name("");
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

                break;
            }

            case R.id.ll_label_tv_level_type:
            {
                // Task level options come from RoadLongOptions. Unlike report type, the name is
                // stored, and loadRecord shows level_type directly as text.
                List<BaseModel> options = RoadLongOptions.getLevelTypes();
                BaseSelectDialog dialog = new BaseSelectDialog();
                dialog.setSelectCallback(new SingleSelectListener()
                {
                    @Override
                    public void onAdapterBound(AdapterBaseSelect baseSelect) {
                        dialog.setItems(options);
                        dialog.setTitle("任务级别");
                    }

                    @Override
                    public void onIndexSelected(int position)
                    {
                        tv_level_type.setText(options.get(position).getName());
                        // The display name is saved as level_type, so the label and the stored
                        // value are the same string.
                        currentRecord.setLevel_type(options.get(position).getName());
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

                break;
            }

            case R.id.tv_delete: // 删除
            {
                showDeleteDialog();
                break;
            }

            case R.id.tv_update: // 更新
            {
                // Content, remark and stake position are written to currentRecord before
                // validation runs. A failed check returns but leaves these edits in memory, and
                // they are saved on the next successful update.
                String content = et_content.getText().toString(); 	// 情况描述
                currentRecord.setContent(content);

                String remark = et_remark.getText().toString(); 	// 现场备注
                currentRecord.setRemark(remark);

                // The fraction is left-padded to three digits. Stake "12" with fraction "5" takes
                // "000".substring(1) = "00", giving "K12.005". "45" gives "K12.045", "123" gives
                // "K12.123", and an empty fraction gives "K12.".
                String zh_wz = "K" + et_stake_num.getText().toString() + "." + (et_stake_num_small.length() == 0 ? "" : "000".substring(Math.min(3, et_stake_num_small.length()))) + et_stake_num_small.getText().toString();	// 桩号位置
                currentRecord.setZh_wz(zh_wz);

                // Unit and member are checked in this order, so only the first missing one is
                // reported.
                if (StringUtils.isEmpty(currentRecord.getJbdw_id()))
                {
                    ToastUtils.show("请选择接办单位");
                    return;
                }
                if (StringUtils.isEmpty(currentRecord.getJbdw_user_id()))
                {
                    ToastUtils.show("请选择接办人员");
                    return;
                }

                // A size over 1 means at least one real photo besides the add tile. The add tile
                // alone reaches the else branch, which asks for a photo and saves nothing.
                if (imageItems != null && imageItems.size() > 1)
                {
                    // Copying all but the last element removes the add tile before serializing.
                    // imageItems itself keeps the tile for the grid.
                    List<Map<String, String>> imgItems = new ArrayList<>();
                    // 去掉最后一项
                    for (int i = 0; i < imageItems.size() - 1; i++)
                    {
                        imgItems.add(imageItems.get(i));
                    }
                    // 设置当前记录的图片
                    Gson gson = new Gson();
                    currentRecord.setImgs(gson.toJson(imgItems));

                    // 替换xcjl相应的position位置的巡查item
                    for (int i = 0; i < records.size(); i++)
                    {
                        // The entry at the index that equals position is replaced. If no index
                        // matches, the list stays as loaded but is still written.
                        if (position.equals(String.valueOf(i)))
                        {
                            records.set(i, currentRecord);
                            break;
                        }
                    }

                    // 更新至数据库
                    recordXc.setQuestion(gson.toJson(records));
                    // The whole list is reserialized into the row, so edits to this record and the
                    // other records are saved together.
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().update(recordXc);

                    ToastUtils.showSuccess("保存成功");
                } else
                {
                    ToastUtils.show("请拍摄照片");
                    return;
                }

                break;
            }
        }
    }

    /**
     * clickable true means no dialog opens: the single unit is filled in when exactly one comes
     * back. false opens a selection dialog. Both lists depend on currentRecord's report type.
     */
    private void loadJbdwList(final boolean clickable)
    {
        // The request is keyed by currentRecord's report type, so this call needs a loaded record.
        // A type change clears the unit before any new list is fetched.
        RxHttpTool.getReportJbdwList(activity, this.currentRecord.getReport_type(), "1", 1, 9999, new StringSuccessListener()
        {
            @Override
            public void onSuccess(String data)
            {
                try
                {
                    JSONObject json = new JSONObject(data);
                    // The response's "data" member is a JSON string that Gson parses as a list. A
                    // missing member throws JSONException, which is only logged.
                    String obj = json.getString("data");

                    List<ModelJbdw> jbdws = new Gson().fromJson(obj, new TypeToken
                            <List<ModelJbdw>>()
                    {
                    }.getType());
                    // A null or empty list shows the no-data toast and leaves jbdwOptions as it
                    // was.
                    if (jbdws != null && jbdws.size() > 0)
                    {
                        // 转换为选项
                        jbdwOptions = new ArrayList<>();
                        for (int i = 0; i < jbdws.size(); i++)
                        {
                            // Null elements are skipped, so jbdwOptions can be shorter than jbdws
                            // and even empty. Ids are stored as text through String.valueOf.
                            if (jbdws.get(i) != null)
                                jbdwOptions.add(new BaseModel(String.valueOf(jbdws.get(i).getId()), jbdws.get(i).getJbdw_name()));
                        }

                        // 自动选择：只有一个单位时直接选中
                        if (clickable)
                        {
                            // With zero or two or more units, auto mode changes nothing and the
                            // user must pick from the unit row.
                            if (1 == jbdwOptions.size())
                            {
                                tv_jbdw_name.setText(jbdwOptions.get(0).getName());
                                currentRecord.setJbdw_id(jbdwOptions.get(0).getId());
                                currentRecord.setJbdw_name(jbdwOptions.get(0).getName());
                            }
                        } else
                        {
                            // 弹出选择
                            BaseSelectDialog dialog = new BaseSelectDialog();
                            // The items and title are set in onAdapterBound, after the dialog's
                            // adapter exists, rather than before show().
                            dialog.setSelectCallback(new SingleSelectListener()
                            {
                                @Override
                                public void onAdapterBound(AdapterBaseSelect baseSelect) {
                                    dialog.setItems(jbdwOptions);
                                    if ("1".equals(currentRecord.getReport_type())) dialog.setTitle("上报单位");
                                    else if ("2".equals(currentRecord.getReport_type()))
                                        dialog.setTitle("接办单位");
                                    else
                                        dialog.setTitle("接办单位");
                                }

                                @Override
                                public void onIndexSelected(int position)
                                {
                                    // A new unit invalidates the old member, so the member is
                                    // cleared and loadMembers(true) tries to fill it again.
                                    String id = jbdwOptions.get(position).getId();
                                    tv_jbdw_name.setText(jbdwOptions.get(position).getName());
                                    currentRecord.setJbdw_id(id);
                                    currentRecord.setJbdw_name(jbdwOptions.get(position).getName());

                                    tv_jbdw_member.setText("");
                                    currentRecord.setJbdw_user_id("");
                                    currentRecord.setJbdw_user_name("");

                                    // 自动加载人员
                                    loadMembers(true);
                                }
                            });
                            dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                        }
                    } else
                    {
                        ToastUtils.show("暂无数据");
                    }
                } catch (JSONException e)
                {
                    // A malformed response is only logged. No toast appears and the current
                    // selection stays.
                    e.printStackTrace();
                }
            }

            // Request failures are not shown, and the form stays as it was.
            @Override
            public void onError(String error) {}
        });

    }


    /**
     * This runs on onResume until a record has loaded, then not again. It parses recordXc's
     * question JSON and builds currentRecord, imageItems, the adapter and the listeners, so later
     * unsaved changes are kept in memory across resumes.
     */
    private void loadRecord()
    {
        // Each early return leaves currentRecord null, so onResume calls this again on the next
        // resume.
        if (recordXc == null) return;

        // 得到当前巡查记录
        if (StringUtils.isEmpty(recordXc.getQuestion())) return;

        Gson gson = new Gson();
        // Gson returns null for a JSON null literal, which the following check stops on.
        records = gson.fromJson(recordXc.getQuestion(), new TypeToken
                <List<ModelRoadLongRecord>>()
        {
        }.getType());

        if (records == null) return;

        // 获得当前position的巡查item数据
        for (int i = 0; i < records.size(); i++)
        {
            // Picks the entry whose index, as text, equals position. A position outside the list
            // leaves currentRecord null.
            if (position.equals(String.valueOf(i)))
            {
                currentRecord = records.get(i);
                break;
            }
        }

        if (currentRecord == null) return;

        // Only report type "1" hides the deadline row. Any other value, including null, shows it.
        if ("1".equals(currentRecord.getReport_type())) z_done_time.setVisibility(View.GONE);
        else z_done_time.setVisibility(View.VISIBLE);

        // 区域级别为2或3时隐藏处理类型
        if ("2".equals(currentUser.getArea_level())) ll_record_report_type.setVisibility(View.GONE);

        // This reads currentUser without a null check, so a stored "user" string is required by
        // this point.
        if ("3".equals(currentUser.getArea_level())) ll_record_report_type.setVisibility(View.GONE);

        // 上报类型
        String tvType = currentRecord.getReport_type();
        // "1" shows the first label, and every other non-null type shows the second. A null type
        // leaves the layout's default text.
        if (!StringUtils.isNull(tvType)) tv_record_report_type.setText(tvType.equals("1") ? "上报" : "自行处理");

        // 巡查时间
        if (!StringUtils.isEmpty(currentRecord.getCollection_time()))
        {
            // Collection and deadline times are reformatted to minute precision for display only.
            // The stored strings are not changed.
            String time = DateUtils.formatTimeString(currentRecord.getCollection_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(time);
        }

        // 行政区县
        if (!StringUtils.isEmpty(currentRecord.getXz_name())) tv_xz_name.setText(currentRecord.getXz_name());

        // 路线编码
        if (!StringUtils.isEmpty(currentRecord.getLxbm())) tv_lxbm.setText(currentRecord.getLxbm());

        // 桩号位置
        if (!StringUtils.isEmpty(currentRecord.getZh_wz()))
        {
            String zh_wz = currentRecord.getZh_wz();
            // Splits the stored "K12.005" into "K12" and "005". "K12." yields one part because
            // String.split drops trailing empty strings, so both stake fields stay blank.
            String[] s_zh_wz = zh_wz.split("\\.");
            if (s_zh_wz.length == 2)
            {
                // substring(1) drops the leading "K" that tv_update adds. The three-digit fraction
                // reloads as typed, so a second save gives the same string.
                et_stake_num.setText(s_zh_wz[0].substring(1, s_zh_wz[0].length()));
                et_stake_num_small.setText(s_zh_wz[1]);
            }
        }

        // 接办单位
        if (!StringUtils.isEmpty(currentRecord.getJbdw_name()))
        {
            tv_jbdw_name.setText(currentRecord.getJbdw_name());
        }

        // 接办人员
        if ("0".equals(currentRecord.getJbdw_id())) rl_jbdw_member.setVisibility(View.GONE);
        else rl_jbdw_member.setVisibility(View.VISIBLE);
        // A unit id of exactly "0" hides the member row above. The member name is still filled in
        // when present.
        if (!StringUtils.isEmpty(currentRecord.getJbdw_user_name()))
        {
            tv_jbdw_member.setText(currentRecord.getJbdw_user_name());
        }

        // 任务级别
        if (!StringUtils.isEmpty(currentRecord.getLevel_type())) tv_level_type.setText(currentRecord.getLevel_type());

        // 完成期限
        if (!StringUtils.isEmpty(currentRecord.getDone_time()))
        {
            String time = DateUtils.formatTimeString(currentRecord.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(time);
        }

        // 问题描述
        if (!StringUtils.isEmpty(currentRecord.getContent())) et_content.setText(currentRecord.getContent());

        // 备注
        if (!StringUtils.isEmpty(currentRecord.getRemark())) et_remark.setText(currentRecord.getRemark());

        // Runs when a take is finished. It copies the file data into the fields and the record,
        // points the player at the new path, and switches to the finish layout.
        voiceRecorder.setVoiceRecorderCallback((voiceName, voiceUrl, voiceDuration) ->
        {
            RoadLongMeMapDetailEditActivity.this.voiceName = voiceName;
            RoadLongMeMapDetailEditActivity.this.voicePath = voiceUrl;
            RoadLongMeMapDetailEditActivity.this.voiceLength = voiceDuration;

            currentRecord.setVoice_name(RoadLongMeMapDetailEditActivity.this.voiceName);
            currentRecord.setVoice_path(RoadLongMeMapDetailEditActivity.this.voicePath);
            currentRecord.setVoice_length(String.valueOf(RoadLongMeMapDetailEditActivity.this.voiceLength));
            voicePlayer.setVoicePath(activity, RoadLongMeMapDetailEditActivity.this.voicePath);

            ll_record_voice_start.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
        });
        // When playback ends, the icon and playing flag reset so the next tap starts playing again
        // instead of pausing.
        voicePlayer.setMusicPlayerComplete(() ->
        {
            playing = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.icon_dislike));
            voicePlayer.stop();
        });

        // 语音
        if (!StringUtils.isEmpty(currentRecord.getVoice_path()))
        {
            // A stored voice path shows the finish layout and loads the player, so the saved
            // recording can be played without recording again.
            ll_record_voice.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
            voicePlayer.setVoicePath(activity, currentRecord.getVoice_path());
        } else
        {
            ll_record_voice.setVisibility(View.VISIBLE);
            ll_record_voice_finish.setVisibility(View.GONE);
        }

        // 图片集合， 并增加最后一项加号
        if (!StringUtils.isEmpty(currentRecord.getImgs()))
        {
            // A null from Gson, for example a JSON null literal, is replaced with an empty list so
            // the add tile can still be appended.
            List<Map<String, String>> pics;
            pics = gson.fromJson(currentRecord.getImgs(), new TypeToken
                    <List<Map<String, String>>>()
            {
            }.getType());
            if (pics != null)
                imageItems = pics;
            else
                imageItems = new ArrayList<>();
            // Appending the add tile here sets up the rule that the last item is always the tile.
            // onPhotoCallBack and the tv_update save depend on it.
            Map<String, String> addItem = new HashMap<>();
            addItem.put("img_name", "add");
            addItem.put("img_path", "");
            imageItems.add(addItem);
        } else
        {
            imageItems = new ArrayList<>();
            Map<String, String> addItem = new HashMap<>();
            addItem.put("img_name", "add");
            addItem.put("img_path", "");
            imageItems.add(addItem);
        }
        // Three photos per row. The adapter is given this activity, so it calls back into
        // onItemClick and onItemDelete.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        recyclerview_img.setLayoutManager(layoutManager);
        imgAdapter = new RoadLondImgAdapter(imageItems, true, RoadLongMeMapDetailEditActivity
                .this);
        imgAdapter.bindToRecyclerView(recyclerview_img);

        // 查看路段详情
        TextView tx_editRlxx = (TextView) findViewById(R.id.tx_editRlxx);
        // The detail request uses ldDetail's LDBM, which is seeded just below from the record.
        tx_editRlxx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fetchLdDetail();
            }
        });

        // Seeds ldDetail with the record's route and section codes so fetchLdDetail has an LDBM to
        // send. A successful fetch replaces this object with the server's data.
        ldDetail = new ModelLx();
        ldDetail.setLXBM(currentRecord.getLxbm());
        ldDetail.setLDBM(currentRecord.getLdbm());
        ldDetail.setLXMC(currentRecord.getLxmc());

        tv_record_ldbm.setText(ldDetail.getLDBM());

        // The deadline is chosen with DatePickerDialog2. The dialog's buttons decide whether the
        // record changes.
        tv_done_time.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // 选择日期
                int sYear = DateUtils.getCurrentYear();
                // Years from the current one through five years ahead are offered.
                int eYear = DateUtils.getCurrentYear() + 5;
                final DatePickerDialog2 dialog = new DatePickerDialog2(activity, sYear, eYear);

                dialog.getSureButton().setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // The picker values are concatenated as returned, so this string may lack
                        // zero padding. It is both parsed with the "yyyy-MM-dd HH:mm" pattern and
                        // shown as is, while the stored value goes through DateUtils.dateToString.
                        String selectDated = dialog.getYear() + "-" + dialog.getMonth() + "-" + dialog.getDay() + " "
                                + dialog.getHour() + ":" + dialog.getMinute();
                        // The picked date and the current time are both parsed with the same
                        // minute-level pattern, so they compare at equal precision.
                        Date selectDate = DateUtils.parseDate("yyyy-MM-dd HH:mm", selectDated);

                        String today = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                        // The current time has its seconds removed through formatting. Picking the
                        // current minute passes, and any earlier minute is rejected.
                        Date day1 = DateUtils.parseDate("yyyy-MM-dd HH:mm", today);

                        // 日期比较
                        if (selectDate.getTime() < day1.getTime())
                        {
                            ToastUtils.show("完成期限不能小于当前时间");
                            return;
                        }

                        // 设置
                        currentRecord.setDone_time(DateUtils.dateToString(selectDate));
                        // The unformatted picker text is shown, while the stored done_time uses
                        // DateUtils.dateToString, so the two can look different.
                        tv_done_time.setText(selectDated);
                        dialog.dismiss();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
                // Non-cyclic wheels stop at their ends. With setCancelable(false), only the two
                // buttons close the dialog.
                dialog.setCyclic(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    private void fetchLdDetail()
    {
        // Fetches full section data by LDBM. On success the result replaces ldDetail and the
        // dialog shows it.
        RxHttpTool.getLdDetail(this.activity, ldDetail.getLDBM(), new StringSuccessListener()
        {
            @Override
            public void onSuccess(String data)
            {
                try
                {
                    JSONObject json = new JSONObject(data);
                    String obj = json.getString("data");

                    GsonBuilder builder = new GsonBuilder();
                    // Date fields arrive as numbers and are read as epoch milliseconds. A
                    // non-numeric Date value would fail in getAsLong.
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>()
                    {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
                        {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();

                    ldDetail = gson.fromJson(obj, new TypeToken
                            <ModelLx>()
                    {
                    }.getType());

                    // Null here means the "data" member parsed to nothing. The toast replaces the
                    // dialog.
                    if (ldDetail == null)
                    {
                        ToastUtils.show("暂无数据");
                        return;
                    }

                    // 弹出
                    showDetailDialog();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {}
        });
    }

    /**
     * Builds a three-tab detail popup from ldDetail. It opens on the information tab, and each tab
     * shows its own underline and body while hiding the other two.
     */
    private void showDetailDialog()
    {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.view_maplive_reach_detail, null);

        // 1) 获取tab按钮
        LinearLayout tab_info = (LinearLayout) view.findViewById(R.id.tab_information);
        LinearLayout tab_equipment = (LinearLayout) view.findViewById(R.id.tab_equipment);
        LinearLayout tab_people = (LinearLayout) view.findViewById(R.id.tab_people);

        // 2) 获取下划线
        final View tv_indicator_info = view.findViewById(R.id.tv_indicator_information);
        final View tv_indicator_equip = view.findViewById(R.id.tv_indicator_equipment);
        final View tv_indicator_people = view.findViewById(R.id.tv_indicator_people);

        // 3) 内容
        final LinearLayout body_info = (LinearLayout) view.findViewById(R.id.body_information);
        final LinearLayout body_equip = (LinearLayout) view.findViewById(R.id.body_equipment);
        final LinearLayout body_people = (LinearLayout) view.findViewById(R.id.body_people);

        // 默认状态
        tv_indicator_info.setVisibility(View.VISIBLE);
        // Only the indicators are set here. The bodies keep the visibility set in the layout until
        // a tab is tapped.
        tv_indicator_equip.setVisibility(View.INVISIBLE);
        tv_indicator_people.setVisibility(View.INVISIBLE);

        tab_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The views are passed with the information tab first, because switchTabs always
                // shows its first title and panel.
                switchTabs(tv_indicator_info
                        , tv_indicator_equip
                        , tv_indicator_people
                        , body_info
                        , body_equip
                        , body_people, v);
            }
        });

        // 4) Tabs切换
        tab_equipment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Equipment tab: its indicator goes VISIBLE and the others INVISIBLE, so they keep
                // their space, while the bodies use GONE so only one panel takes up room.
                tv_indicator_info.setVisibility(View.INVISIBLE);
                tv_indicator_equip.setVisibility(View.VISIBLE);
                tv_indicator_people.setVisibility(View.INVISIBLE);

                body_info.setVisibility(View.GONE);
                body_equip.setVisibility(View.VISIBLE);
                body_people.setVisibility(View.GONE);
            }
        });

        tab_people.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tv_indicator_info.setVisibility(View.INVISIBLE);
                tv_indicator_equip.setVisibility(View.INVISIBLE);
                tv_indicator_people.setVisibility(View.VISIBLE);

                body_info.setVisibility(View.GONE);
                body_equip.setVisibility(View.GONE);
                body_people.setVisibility(View.VISIBLE);
            }
        });

        //------------------------------设置路段属性-----------------------------------------

        TextView tv_lxmc = (TextView) view.findViewById(R.id.tv_lxmc);
        TextView tv_lxbm = (TextView) view.findViewById(R.id.tv_reach_lxbm);
        TextView tv_ldbm = (TextView) view.findViewById(R.id.tv_ldbm);
        TextView tv_ldxlh = (TextView) view.findViewById(R.id.tv_ldxlh);
        TextView tv_qdzh = (TextView) view.findViewById(R.id.tv_qdzh);
        TextView tv_zdzh = (TextView) view.findViewById(R.id.tv_zdzh);
        TextView tv_ljkd = (TextView) view.findViewById(R.id.tv_ljkd);
        TextView tv_lmkd = (TextView) view.findViewById(R.id.tv_lmkd);
        TextView tv_ldlc = (TextView) view.findViewById(R.id.tv_ldlc);
        TextView tv_ldlmlx = (TextView) view.findViewById(R.id.tv_ldlmlx);

        // Text fields are copied directly. The numeric and coded fields below are converted first.
        tv_lxmc.setText(ldDetail.getLXMC());
        tv_lxbm.setText(ldDetail.getLXBM());
        tv_ldbm.setText(ldDetail.getLDBM());
        tv_ldxlh.setText(ldDetail.getLDXLH());

        // Stakes get three decimals, and widths and length get two. QDZH "12.5" shows as "12.500",
        // and LJKD "7" shows as "7.00". Empty values keep the layout's text.
        if (!StringUtils.isEmpty(ldDetail.getQDZH())) tv_qdzh.setText(String.format("%.3f", Double.parseDouble(ldDetail.getQDZH())));
        if (!StringUtils.isEmpty(ldDetail.getZDZH())) tv_zdzh.setText(String.format("%.3f", Double.parseDouble(ldDetail.getZDZH())));
        if (!StringUtils.isEmpty(ldDetail.getLJKD()))
            tv_ljkd.setText(String.format("%.2f", Double.parseDouble(ldDetail.getLJKD())));
        if (!StringUtils.isEmpty(ldDetail.getLMKD()))
            tv_lmkd.setText(String.format("%.2f", Double.parseDouble(ldDetail.getLMKD())));
        if (!StringUtils.isEmpty(ldDetail.getLDLC()))
            tv_ldlc.setText(String.format("%.2f", Double.parseDouble(ldDetail.getLDLC())));

        // Surface type codes map to fixed labels. Any code not listed leaves the view with its
        // layout default.
        if ("1".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("铺装路面");
        else if ("11".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("沥青混凝土");
        else if ("12".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("水泥混凝土");
        else if ("2".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("简易铺装路面");
        else if ("21".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("沥青贯入式");
        else if ("22".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("沥青碎石");
        else if ("23".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("沥青表面处治");
        else if ("3".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("未铺装路面");
        else if ("31".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("砂石路面");
        else if ("32".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("石质路面");
        else if ("33".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("渣石路面");
        else if ("34".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("砖铺路面");
        else if ("35".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("砼预制块");
        else if ("36".equals(ldDetail.getLDLMLX())) tv_ldlmlx.setText("无路面");

        TextView tv_sfdtl = (TextView) view.findViewById(R.id.tv_sfdtl);
        TextView tv_dllx = (TextView) view.findViewById(R.id.tv_dllx);
        TextView tv_dm = (TextView) view.findViewById(R.id.tv_dm);
        TextView tv_cdsl = (TextView) view.findViewById(R.id.tv_cdsl);

        TextView tv_hdsl = (TextView) view.findViewById(R.id.tv_hdsl);
        TextView tv_tzsj = (TextView) view.findViewById(R.id.tv_tzsj);
        TextView tv_jcsj = (TextView) view.findViewById(R.id.tv_jcsj);
        TextView tv_zjgjsj = (TextView) view.findViewById(R.id.tv_zjgjsj);

        // The same pattern applies to the other coded fields: unknown codes set nothing.
        if ("1".equals(ldDetail.getSFDTL())) tv_sfdtl.setText("是");
        else if ("2".equals(ldDetail.getSFDTL())) tv_sfdtl.setText("否");
        if ("0".equals(ldDetail.getDLLX())) tv_dllx.setText("正常路段");
        else if ("2".equals(ldDetail.getDLLX())) tv_dllx.setText("路线中的长链");
        else if ("4".equals(ldDetail.getDLLX())) tv_dllx.setText("路线中的短链");
        else if ("5".equals(ldDetail.getDLLX())) tv_dllx.setText("路段与前一路段不相连");
        else if ("6".equals(ldDetail.getDLLX())) tv_dllx.setText("断头路段");
        if ("1".equals(ldDetail.getDM())) tv_dm.setText("山岭");
        else if ("2".equals(ldDetail.getDM())) tv_dm.setText("重丘");
        else if ("3".equals(ldDetail.getDM())) tv_dm.setText("微丘");
        else if ("4".equals(ldDetail.getDM())) tv_dm.setText("平原");
        // These counts and years are shown as the server sends them, with no formatting.
        tv_cdsl.setText(ldDetail.getCDSL());
        tv_hdsl.setText(ldDetail.getHDSL());
        tv_tzsj.setText(ldDetail.getTZSJ());
        tv_jcsj.setText(ldDetail.getJCSJ());
        tv_zjgjsj.setText(ldDetail.getZJGJSJ());

        TextView tv_tbdwdm = (TextView) view.findViewById(R.id.tv_tbdwdm);
        TextView tv_tbdw = (TextView) view.findViewById(R.id.tv_tbdw);
        TextView tv_gydwdm = (TextView) view.findViewById(R.id.tv_gydwdm);
        TextView tv_gydwmc = (TextView) view.findViewById(R.id.tv_gydwmc);


        tv_tbdwdm.setText(ldDetail.getTBDWDM());
        tv_tbdw.setText(ldDetail.getTBDW());
        tv_gydwdm.setText(ldDetail.getGYDWDM());
        tv_gydwmc.setText(ldDetail.getGYDWMC());

        // 关闭
        TextView dss_close = (TextView) view.findViewById(R.id.dss_close);
        // The dialog is not cancelled by an outside touch, so this button is the only way the user
        // can close it.
        dss_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to PhotoTool, which was created in initData with this
        // activity as its PhotoCallBack.
        if (photoTool != null) photoTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemDelete(int position)
    {
        // Removes the item at the index the adapter reports and redraws the grid. The add tile
        // stays last as long as only photo indices are passed here.
        imageItems.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as loadJbdwList, for the members of the chosen unit. clickable true fills in a
     * member without a dialog, and false opens a picker.
     */
    private void loadMembers(final boolean clickable)
    {
        // Both the report type and the unit id come from currentRecord, so a unit must be set
        // before calling.
        RxHttpTool.getReportJbdwMemberList(activity, currentRecord.getReport_type(), currentRecord.getJbdw_id(), new StringSuccessListener()
        {
            @Override
            public void onSuccess(String data)
            {
                try
                {
                    JSONObject json = new JSONObject(data);
                    String obj = json.getString("data");

                    List<onemap.guojiao.com.gjonemap.road_long.model.ModelUser> members = new Gson().fromJson(obj, new TypeToken
                            <List<onemap.guojiao.com.gjonemap.road_long.model.ModelUser>>()
                    {
                    }.getType());
                    if (members != null && members.size() > 0)
                    {
                        memberOptions = new ArrayList<>();
                        for (int i = 0; i < members.size(); i++)
                        {
                            // Null members are skipped. User ids are stored as text so they can be
                            // compared with currentUser's id string.
                            if (members.get(i) != null)
                                memberOptions.add(new BaseModel(String.valueOf(members.get(i).getUser_id()), members.get(i).getUser_name()));
                        }

                        // In auto mode a single member is filled in. Otherwise the logged-in user
                        // is chosen if listed, and if not, nothing is selected.
                        if (clickable)
                        {
                            // 只有一个人员则直接选中
                            if (1 == memberOptions.size())
                            {
                                tv_jbdw_member.setText(memberOptions.get(0).getName());
                                currentRecord.setJbdw_user_id(memberOptions.get(0).getId());
                                currentRecord.setJbdw_user_name(memberOptions.get(0).getName());
                            } else
                            {
                                // 如果当前用户在列表中，则选择自己
                                for (int i = 0; i < memberOptions.size(); i++)
                                {
                                    // Matches by string equality of ids. If several entries share
                                    // the id, only the first is taken.
                                    if (currentUser.getUser_id().equals(memberOptions.get(i).getId()))
                                    {
                                        tv_jbdw_member.setText(memberOptions.get(i).getName());
                                        currentRecord.setJbdw_user_id(memberOptions.get(i).getId());
                                        currentRecord.setJbdw_user_name(memberOptions
                                                .get(i)
                                                .getName());
                                        break;
                                    }
                                }
                            }
                        } else
                        {
                            // The dialog title depends on the report type at bind time: "1" gets
                            // one title, and "2" and all other types share the other.
                            BaseSelectDialog dialog = new BaseSelectDialog();
                            dialog.setSelectCallback(new SingleSelectListener()
                            {

                                @Override
                                public void onAdapterBound(AdapterBaseSelect baseSelect) {
                                    dialog.setItems(memberOptions);
                                    if ("1".equals(currentRecord.getReport_type()))
                                        dialog.setTitle("上报人员");
                                    else if ("2".equals(currentRecord.getReport_type()))
                                        dialog.setTitle("接办人员");
                                    else
                                        dialog.setTitle("接办人员");
                                }

                                @Override
                                public void onIndexSelected(int position)
                                {
                                    // Only the member changes. The unit chosen earlier stays.
                                    tv_jbdw_member.setText(memberOptions.get(position).getName());
                                    currentRecord.setJbdw_user_id(memberOptions.get(position).getId());
                                    currentRecord.setJbdw_user_name(memberOptions.get(position).getName());
                                }
                            });
                            dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                        }
                    } else
                    {
                        ToastUtils.show("暂无数据");
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {}
        });
    }

    /**
     * Confirming removes the entry from records and saves at once, with no separate update step.
     * The activity then closes.
     */
    private void showDeleteDialog()
    {
        ConfirmDialog dialog = new ConfirmDialog(activity);

        dialog.setTitle("温馨提示");
        dialog.setMessage("确定删除该条数据吗？");
        dialog.setCancelListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            { // 关闭
                dialog.dismiss();
            }
        });
        dialog.setSureListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 关闭
                dialog.dismiss();

                // 删除position对应的巡查记录
                for (int i = 0; i < records.size(); i++)
                {
                    // Removes the first index whose text equals position. If none matches, the
                    // list is rewritten unchanged.
                    if (position.equals(String.valueOf(i)))
                    {
                        records.remove(i);
                        break;
                    }
                }
                Gson gson = new Gson();
                // Only the remaining list is serialized. The edits in currentRecord are dropped
                // together with the removed entry.
                recordXc.setQuestion(gson.toJson(records));

                // 删除后保存
                RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().update(recordXc);

                // 返回上一页
                ActivityUtils.finishActivity(activity);
            }
        });
        // Not cancelable, so back and outside touches are ignored and one of the two buttons must
        // be used.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onItemClick(int position)
    {
        // The add tile starts a capture. Any other item opens the pager viewer at the same index,
        // which works because the add tile is last and photo indices match.
        if ("add".equals(imageItems.get(position).get("img_name")))
        {
            // The size includes the add tile. Eight photos plus the tile make 9, so a ninth photo
            // is allowed, while nine photos plus the tile make 10 and are refused.
            if (imageItems.size() > 9)
            {
                ToastUtils.show("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else
        {
            // The add tile is left out so the viewer gets only real photo paths.
            List<Map<String, String>> imgItems = new ArrayList<>();
            // 去掉最后一项
            for (int i = 0; i < imageItems.size() - 1; i++)
            {
                imgItems.add(imageItems.get(i));
            }

            ArrayList<String> imgItems1 = new ArrayList<>();
            for (int i = 0; i < imgItems.size(); i++)
            {
                imgItems1.add(imgItems.get(i).get("img_path"));
            }

            // position indexes both imageItems and imgItems1, since only the trailing add tile was
            // left out.
            ImagePagerActivity.startActivity(RoadLongMeMapDetailEditActivity.this, new PictureConfig.Builder()
                    .setListData(imgItems1)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.drawable.loading)
                    .build());
        }
    }

    @Override
    public void onPhotoCallBack(File file)
    {
        // A null file leaves the list unchanged. Otherwise the tile is removed, the photo
        // appended, and a new tile added, so the tile stays last.
        if (file != null)
        {
            // 移除最后一项+号
            imageItems.remove(imageItems.size() - 1);

            Map<String, String> picItem = new HashMap<>();
            picItem.put("img_name", file.getName());
            picItem.put("img_path", file.getAbsolutePath());
            imageItems.add(picItem);

            // 加号项
            Map<String, String> addItem = new HashMap<>();
            addItem.put("img_name", "add");
            addItem.put("img_path", "");
            imageItems.add(addItem);

            imgAdapter.notifyDataSetChanged();
        }
    }

    // 切换到第一个标签页
    static void switchTabs(View title1, View title2, View title3, LinearLayout p1, LinearLayout p2, LinearLayout p3, View v)
    {
        // The three arguments of each kind are in first, second, third order. The first indicator
        // and panel are shown, and the others become INVISIBLE and GONE.
        title1.setVisibility(View.VISIBLE);
        title2.setVisibility(View.INVISIBLE);
        title3.setVisibility(View.INVISIBLE);

        p1.setVisibility(View.VISIBLE);
        p2.setVisibility(View.GONE);
        p3.setVisibility(View.GONE);
    }
}
