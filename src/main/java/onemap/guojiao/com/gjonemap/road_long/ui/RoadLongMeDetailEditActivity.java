/*
 * Edits a locally stored road-inspection problem record. initData loads the row named by the
 * intent's "id" extra and copies its fields into a separate working record. onResume then runs
 * fillRecordData, which pushes that working record into the bound views and wires up the voice,
 * photo, level and deadline controls. Clicks change the working record directly, while the unit
 * and member pickers fetch their options through RxHttpTool and may pick one on their own. Save
 * checks the form, rebuilds the stake text and image JSON, and updates the row under the original
 * id; delete removes that row.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongOptions;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * 问题记录编辑
 */

public class RoadLongMeDetailEditActivity extends ActivityBaseLocation implements IntCallback, PhotoTool.PhotoCallBack {


    /**
     * Tracks whether the voice player is playing so the play/pause button knows which way to
     * toggle. onPause, the completion callback and voice deletion all reset it to false.
     */
    boolean isPlaying = false;

    /**
     * Row that holds the report-type picker; initData hides it when the user's area level is "2"
     * or "3".
     */
    @BindView(2131296942)
    LinearLayout ll_record_report_type;

    @BindView(R.id.tv_record_report_type)
    TextView tv_record_report_type;

    /**
     * Deadline row. It is hidden when the report type is "1" and shown otherwise, both in initData
     * and when the type is changed in the picker.
     */
    @BindView(2131298054)
    LinearLayout z_done_time;



    /**
     * One handler for every clickable view bound by ButterKnife; each case below is keyed by a
     * resource id.
     */
    @OnClick({2131298020, 2131297184, 2131297179, 2131297178, 2131296779, 2131296782, 2131296780, 2131296805,
            2131296781, 2131297690, 2131297691})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297690://删除详情
                showDeleteDialog();
                break;

            case 2131297691://保存
                // Text fields are copied into editingRecord before any check, so they are kept on
                // the working record even when validation stops the save.
                String content = et_content.getText().toString();
                editingRecord.setContent(content);
                String remark = et_remark.getText().toString();
                editingRecord.setRemark(remark);
                // Checks run in a fixed order: town, route code, stake, unit, member, description,
                // then photos. Only the first missing item is reported.
                if (StringUtils.isEmpty(editingRecord.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                } else if (StringUtils.isEmpty(editingRecord.getLxbm())) {
                    ToastUtils.show("请选择路线编码");
                    return;
                } else if (StringUtils.isEmpty(et_stake_num.getText().toString())
                        || StringUtils.isEmpty(et_stake_num_small.getText().toString())) {
                    ToastUtils.show("请输入桩号位置");
                    return;
                }

                //桩号位置
                String zh_wz="K" + et_stake_num.getText().toString()
                        + "." + "000".substring(Math.min(3, et_stake_num_small.length())) + et_stake_num_small.getText().toString();
                editingRecord.setZh_wz(zh_wz);



                if (StringUtils.isEmpty(editingRecord.getJbdw_id())) {
                    ToastUtils.show("请选择接办单位");
                    return;
                } else if (StringUtils.isEmpty(editingRecord.getJbdw_user_id())) {
                    ToastUtils.show("请选择接办人员");
                    return;
                }

                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show("请对问题进行文字描述");
                    return;
                }

                // imageList always ends with the "add" placeholder, so a size of 1 or less means
                // no real photo has been taken.
                if (imageList == null || imageList.size() <= 1) {
                    ToastUtils.show("请拍摄照片");
                    return;
                }

                // Copies every entry except the trailing placeholder, so only real photos are
                // serialised into imgs.
                List<Map<String, String>> realImageList = new ArrayList<>();
                for (int i = 0; i < imageList.size() - 1; i++) {
                    realImageList.add(imageList.get(i));
                }
                Gson gson = new Gson();
                String imgs = gson.toJson(realImageList);
                editingRecord.setImgs(imgs);

                //保存更新记录
                editingRecord.setId(originalRecord.getId());
                RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(editingRecord);

                ToastUtils.showSuccess("保存成功");
                break;

            // Leaves without saving. Changes held only in editingRecord are dropped.
            case 2131298020:
                ActivityUtils.hideKeyboard(activity);
                ActivityUtils.finishActivity(activity);
                break;
            // Opens the unit picker. false means the options always appear in a dialog and are not
            // auto-selected.
            case 2131297179:
                loadJbdwList(false);
                break;
            case 2131297178:
                // A member can only be picked once a unit is chosen, because the member request is
                // keyed by jbdw_id. The hint wording follows the report type.
                if (StringUtils.isEmpty(editingRecord.getJbdw_id())) {
                    if ("1".equals(editingRecord.getReport_type())) {
                        ToastUtils.show("请选择上报单位");
                    } else if ("2".equals(editingRecord.getReport_type())) {
                        ToastUtils.show("请选择接办单位");
                    } else {
                        ToastUtils.show("请选择接办单位");
                    }
                } else {
                    loadMemberList(false);
                }
                break;
            case 2131297184:
                // Report-type picker. The chosen id decides whether the deadline row is shown,
                // what the unit label reads and, for type "1", triggers an auto-select of the
                // unit.
                final List<BaseModel> reportList = RoadLongOptions.getReportTypes();
                final BaseSelectDialog dialog = new BaseSelectDialog();
                dialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        tv_record_report_type.setText(reportList.get(position).getName());
                        editingRecord.setReport_type(reportList.get(position).getId());
                        String report_type = reportList.get(position).getId();
                        if ("1".equals(report_type)) {
                            z_done_time.setVisibility(View.GONE);

                            tv_jbdw_name_desc.setText("上报单位");
                            // true means a single returned unit is filled in without a dialog;
                            // with several units nothing is selected.
                            loadJbdwList(true);

                        } else if ("2".equals(report_type)) {
                            z_done_time.setVisibility(View.VISIBLE);

                            tv_jbdw_name_desc.setText("接办单位");
                        }
                        // Any change of report type clears the unit and member, both on screen and
                        // on the record, because those options depend on the report type.
                        tv_jbdw_name.setText("");
                        tv_jbdw_member.setText("");

                        editingRecord.setJbdw_id("");
                        editingRecord.setJbdw_name("");
                        editingRecord.setJbdw_user_id("");
                        editingRecord.setJbdw_user_name("");
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        dialog.setItems(reportList);
                        dialog.setTitle("处理类型");
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case 2131296779://开始录音
                // Stops here when the recorder's permission check fails, leaving the layout
                // unchanged.
                if (!onemap.peldavio.com.gjonemap.view.VoiceRecorderView.checkPermissions(this)) {
                    return;
                }
                //显示
                ll_record_voice.setVisibility(View.GONE);
                ll_record_voice_start.setVisibility(View.VISIBLE);
                voiceRecorder.startRecording();
                break;
            case 2131296780://取消录音
                // false discards the take; the layout goes back to the idle row.
                voiceRecorder.stopRecording(false);
                //显示
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                break;
            case 2131296782://结束录音
                // true keeps the take. The recorder callback set in fillRecordData then stores
                // name, path and length on editingRecord and points the player at the file.
                voiceRecorder.stopRecording(true);
                //显示
                ll_record_voice_start.setVisibility(View.GONE);
                ll_record_voice_finish.setVisibility(View.VISIBLE);
                break;
            case 2131296781://删除录音
                // Clears the voice in both the local fields and editingRecord, so a later save
                // writes empty voice fields.
                voiceName = null;
                voiceLength = 0;
                voicePath = null;
                editingRecord.setVoice_name("");
                editingRecord.setVoice_length("");
                editingRecord.setVoice_path("");
                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                isPlaying = false;
                iv_voice_play.setImageDrawable(getResources().getDrawable(2131558592));
                //显示
                ll_record_voice_finish.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);

                break;
            case 2131296805://播放暂停
                // Toggles between pause and play and swaps the icon; isPlaying is flipped after
                // the branch so it matches the new state.
                if (isPlaying == true) {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(2131558592));
                    voicePlayer.pause();
                    //播放的情况
                } else {
                    iv_voice_play.setImageDrawable(getResources().getDrawable(2131558590));
                    voicePlayer.play();
                }
                isPlaying = !isPlaying;
                break;
        }
    }

    /**
     * Adapter callback for a tap on a grid cell. The "add" placeholder starts the camera; a photo
     * opens the full-screen viewer.
     */
    @Override
    public void onItemClick(int pos) {

        if ("add".equals(imageList.get(pos).get("img_name"))) {
            // The size includes the placeholder, so a size above 9 means nine real photos already
            // exist. With eight photos the size is 9 and a ninth can still be taken.
            if (imageList.size() > 9) {
                ToastUtils.show("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // The placeholder is last, so pos also indexes the viewer list built here without it
            // and can be used as the start position.
            List<Map<String, String>> imgList = new ArrayList<>();
            for (int i = 0; i < imageList.size() - 1; i++) {
                imgList.add(imageList.get(i));
            }
            ArrayList<String> imgUrlList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                imgUrlList.add(imgList.get(i).get(("img_path")));
            }
            ImagePagerActivity.startActivity(RoadLongMeDetailEditActivity.this, new PictureConfig.Builder()
                    .setListData(imgUrlList)//图片数据
                    .setPosition(pos)//图片初始位置
                    .setDownloadPath(FileConstants.PICTURE_DIR)//图片下载地址
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true)//是否支持图片下载
                    .setPlacrHolder(2131558458)//占位图
                    .build());
        }
    }

    /**
     * Location updates from the base class are not used; coordinates come only from the last known
     * fix read in initData.
     */
    @Override
    public void onLocationUpdate(Location location) {

    }


    @Override
    public void onPhotoCallBack(File file) {//拍摄照片回调
        // A null file means no photo was delivered, and the list is left unchanged.
        if (file != null) {
            // Removes the trailing placeholder, appends the new photo, then re-adds the
            // placeholder so it stays the last cell.
            imageList.remove(imageList.size() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            imageList.add(map);

            Map<String, String> map2 = new HashMap<>();
            map2.put("img_name", "add");
            map2.put("img_path", "");
            imageList.add(map2);
            // Writes the photos back to editingRecord because onResume calls fillRecordData, which
            // rebuilds imageList from editingRecord's imgs. Without this, a new photo would be
            // lost on the next resume.
            editingRecord.setImgs(new Gson().toJson(imageList.subList(0, imageList.size() - 1)));
            //刷新列表
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Voice views are looked up in onResume, not bound by ButterKnife. They are set before
     * fillRecordData uses them.
     */
    private VoiceRecorderViewNew voiceRecorder;
    private VoicePlayerViewNew voicePlayer;
    /**
     * Values of the last finished recording, filled by the recorder callback and cleared by the
     * delete-voice case.
     */
    private String voicePath;
    private String voiceName;
    private double voiceLength;


    //列表图片
    private List<Map<String, String>> imageList;
    /**
     * Grid adapter backed by imageList, the same list save and the photo callback edit. Its
     * notifyDataSetChanged must follow each change to that list.
     */
    private RoadLondImgAdapter imageAdapter;

    /**
     * Created in initData. onActivityResult forwards camera results to it, and it reports the file
     * through onPhotoCallBack.
     */
    private PhotoTool photoTool;
    @BindView(2131297665)
    TextView tv_level_type;
    @BindView(R.id.tv_record_ldbm)//路段编码
            TextView tv_record_ldbm;
    @BindView(2131297139)
    RecyclerView recyclerview_img;
    @BindView(2131297452)
    TextView tv_collect_time;//采集时间
    @BindView(2131297931)
    TextView tv_xz_name;//所属乡镇
    @BindView(2131297684)
    TextView tv_lxbm;//路线编码
    @BindView(2131297615)
    TextView tv_jbdw_name;//接办单位
    @BindView(2131297614)
    TextView tv_jbdw_member;//接办人员
    @BindView(2131297515)
    TextView tv_done_time;//完成期限
    @BindView(2131296943)
    LinearLayout ll_record_voice;
    @BindView(2131296945)
    LinearLayout ll_record_voice_start;
    @BindView(2131296944)
    LinearLayout ll_record_voice_finish;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    @BindView(2131296640)
    EditText et_stake_num;
    @BindView(2131296641)
    EditText et_stake_num_small;
    @BindView(2131296574)
    EditText et_content;
    @BindView(2131296635)
    EditText et_remark;

    @BindView(R.id.tv_label_record_report_type)
    TextView tv_label_record_report_type;

    /**
     * Working copy of the stored record. All edits go here, and only save or delete reach the
     * database, using the id of originalRecord.
     */
    ModelRoadLongRecord editingRecord;
    @BindView(2131297616)
    TextView tv_jbdw_name_desc;
    @BindView(2131298171)
    LinearLayout z_remark;

    @SuppressLint("MissingPermission")
    private void loadGpsLocation() {
        Location location = locationManager.getLastKnownLocation
                (android.location.LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Rounds to 8 decimal places through a formatted string, then parses it back to a
            // double.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
        }
    }

    /**
     * Must run before initData, because ButterKnife.bind there needs the content view already set.
     */
    private void initView() {
        StatusBarTool.setColor(this, 2131099765);
        StatusBarTool.setLightMode(this);
        setContentView(2131427461);
        setTopTitle("问题记录编辑");
    }


    /**
     * Runs on every onResume. It refills the views from editingRecord, re-attaches the voice
     * callbacks and rebuilds the photo list, which is why edits must be written into editingRecord
     * before pausing.
     */
    private void fillRecordData() {
        if (editingRecord == null) {
            return;
        }
        if (!StringUtils.isEmpty(editingRecord.getCollection_time())) {
            String collection_time = DateUtils.formatTime(editingRecord.getCollection_time(), "yyyy-MM-dd HH:mm");
            tv_collect_time.setText(collection_time);
        }
        if (!StringUtils.isEmpty(editingRecord.getXz_name())) {
            tv_xz_name.setText(editingRecord.getXz_name());//所属乡镇
        }
        if (!StringUtils.isEmpty(editingRecord.getLxbm())) {
            // roadCode is the route code that loadRoadList sends, so it must be set before that
            // call further down.
            roadCode = editingRecord.getLxbm();
            tv_lxbm.setText(editingRecord.getLxbm());//路线编码
        }

        //桩号
        if (!StringUtils.isEmpty(editingRecord.getZh_wz())) {
            String zh_wz = editingRecord.getZh_wz();
            // Reverses the save format "K<whole>.<fraction>". "K12.005" splits into "K12" and
            // "005", and the leading K is cut off. Text that does not split into exactly two parts
            // leaves both fields untouched.
            String[] split = zh_wz.split("\\.");
            if (split.length == 2) {
                et_stake_num.setText(split[0].substring(1, split[0].length()));
                et_stake_num_small.setText(split[1]);
            }
        }


        if (!StringUtils.isEmpty(editingRecord.getJbdw_name())) {
            tv_jbdw_name.setText(editingRecord.getJbdw_name());//接办单位
        }
        if (!StringUtils.isEmpty(editingRecord.getJbdw_user_name())) {
            tv_jbdw_member.setText(editingRecord.getJbdw_user_name());//接办人员

        }
        if (!StringUtils.isEmpty(editingRecord.getLevel_type())) {
            tv_level_type.setText(editingRecord.getLevel_type());//问题级别
        }
        if (!StringUtils.isEmpty(editingRecord.getDone_time())) {
            String done_time = DateUtils.formatTime(editingRecord.getDone_time(), "yyyy-MM-dd HH:mm");
            tv_done_time.setText(done_time);//完成期限
        }
        if (!StringUtils.isEmpty(editingRecord.getContent())) {
            et_content.setText(editingRecord.getContent());//问题描述
        }

        if (!StringUtils.isEmpty(editingRecord.getRemark())) {
            et_remark.setText(editingRecord.getRemark());//备注
        }
        // Fires when a recording is kept. It copies the result into editingRecord, converts the
        // length to a string, and switches to the finished row.
        voiceRecorder.setVoiceRecorderCallback((name, path, length) -> {
            voiceName = name;
            voicePath = path;
            voiceLength = length;
            editingRecord.setVoice_name(voiceName);
            editingRecord.setVoice_path(voicePath);
            editingRecord.setVoice_length(String.valueOf(voiceLength));
            voicePlayer.setVoicePath(activity, voicePath);

            ll_record_voice_start.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
        });

        // On playback end the player is stopped and the icon and flag reset, so the next tap
        // starts playback again.
        voicePlayer.setMusicPlayerComplete(() -> {
            isPlaying = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(2131558592));
            voicePlayer.stop();
        });

        // A stored voice path means a recording exists; the player is loaded with it and the
        // finished row is shown.
        if (!StringUtils.isEmpty(editingRecord.getVoice_path())) {
            ll_record_voice.setVisibility(View.GONE);
            ll_record_voice_finish.setVisibility(View.VISIBLE);
            voicePlayer.setVoicePath(activity, editingRecord.getVoice_path());
        } else {
            ll_record_voice_finish.setVisibility(View.GONE);
            ll_record_voice.setVisibility(View.VISIBLE);
        }

        // imgs holds a JSON array of maps with "img_name" and "img_path". A null parse result is
        // replaced by an empty list, and the "add" placeholder is always appended last.
        if (!StringUtils.isEmpty(editingRecord.getImgs())) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageList = gson.fromJson(editingRecord.getImgs(), type);
            if (imageList == null) {
                imageList = new ArrayList<>();
            }
            Map<String, String> arg = new HashMap<>();
            arg.put("img_name", "add");
            arg.put("img_path", "");
            imageList.add(arg);
        } else {
            imageList = new ArrayList<>();
            Map<String, String> arg = new HashMap<>();
            arg.put("img_name", "add");
            arg.put("img_path", "");
            imageList.add(arg);
        }

        // Photos are shown in a 3-column grid.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerview_img.setLayoutManager(mGridLayoutManager);
        imageAdapter = new RoadLondImgAdapter(imageList, true, this);
        imageAdapter.bindToRecyclerView(recyclerview_img);

        TextView tv_detail_xq = (TextView) findViewById(2131297443);
        tv_detail_xq.setOnClickListener(view -> {
            loadRoadDetail();//路段详情
        });

        // Starts currentLx with the route and section codes stored on the record, so the section
        // label shows something before loadRoadList replaces it with a server entry.
        currentLx = new ModelLx();
        currentLx.setLXBM(editingRecord.getLxbm());
        currentLx.setLDBM(editingRecord.getLdbm());
        currentLx.setLXMC(editingRecord.getLxmc());
        tv_record_ldbm.setText(currentLx.getLDBM());
        loadRoadList();


        // Level picker. OptionSelectListener receives this activity, the option list and the
        // dialog.
        final List<BaseModel> reportList = RoadLongOptions.getLevelTypes();
        tv_level_type.setOnClickListener(view -> {
            final BaseSelectDialog dialog = new BaseSelectDialog();
            dialog.setSelectCallback(new OptionSelectListener(this, reportList, dialog));
            dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
        });

        tv_done_time.setOnClickListener(view -> {
            // The picker offers years from the current year to five years ahead.
            DatePickerDialog2 dateTimePickerDialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(),
                    DateUtils.getCurrentYear() + 5);

            dateTimePickerDialog.getConfirmView().setOnClickListener(view1 -> {
                String date = dateTimePickerDialog.getYear() + "-" + dateTimePickerDialog.getMonth() + "-"
                        + dateTimePickerDialog.getDay() + " " + dateTimePickerDialog.getHour() + ":"
                        + dateTimePickerDialog.getMinute();
                Date beginTime = DateUtils.parseDate("yyyy-MM-dd HH:mm", date);

                // Both times are parsed with the same minute-level pattern, so a deadline in the
                // current minute passes and one a minute earlier is rejected.
                Date endTime = DateUtils.parseDate("yyyy-MM-dd HH:mm",
                        DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                if (beginTime.getTime() < endTime.getTime()) {
                    ToastUtils.show("完成期限不能小于当前时间");
                    return;
                }
                // The stored deadline goes through DateUtils.formatDate, while the label shows the
                // raw picker string.
                editingRecord.setDone_time(DateUtils.formatDate(beginTime));
                tv_done_time.setText(date);
                dateTimePickerDialog.dismiss();
            });
            dateTimePickerDialog.getCancelView().setOnClickListener(view1 -> {
                dateTimePickerDialog.dismiss();
            });
            dateTimePickerDialog.setCyclic(Boolean.valueOf(false));
            dateTimePickerDialog.setCancelable(false);
            dateTimePickerDialog.show();
        });
    }

    /**
     * Row loaded from greenDAO in initData. Only its id is used after the copy, for update and
     * delete.
     */
    private ModelRoadLongRecord originalRecord;
    /**
     * User parsed from the "user" preference string. It stays null when that string is empty; its
     * area level and user id are read later.
     */
    private ModelUser currentUser;


    /**
     *  确认是否删除记录
     */
    private void showDeleteDialog() {
        // The dialog cannot be dismissed by tapping outside it. Confirming deletes the row under
        // the original id and closes the screen.
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setMessage("确定删除该条数据吗？");
        confirmDialog.setCancelListener(view -> {
            confirmDialog.dismiss();
        });
        confirmDialog.setSureListener(view -> {
            confirmDialog.dismiss();
            //删除记录
            editingRecord.setId(originalRecord.getId());
            RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().delete(editingRecord);
            ActivityUtils.finishActivity(activity);
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }


    /**
     * 路段信息
     */
    private void showRoadDetailDialog() {
        // Builds the section-detail dialog from currentLx, as replaced by loadRoadDetail, with
        // three tabs: basic, surface and inspection.
        final CustomDialog customDialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427698, null);
        LinearLayout tab_jbxx = view.findViewById(2131298158);
        LinearLayout tab_lmxx = view.findViewById(2131298159);
        LinearLayout tab_jcxx = view.findViewById(2131298160);

        final View tv_line_jbxx = view.findViewById(2131297963);
        final View tv_line_lmxx = view.findViewById(2131297964);
        final View tv_line_jcxx = view.findViewById(2131297965);

        final LinearLayout ll_jbxx = view.findViewById(2131298247);
        final LinearLayout ll_lmxx = view.findViewById(2131298248);
        final LinearLayout ll_jcxx = view.findViewById(2131298249);

        // The first tab starts selected. Each tab click passes its own underline and panel first
        // to switchTabVisibility, which shows those and hides the other two.
        tv_line_jbxx.setVisibility(View.VISIBLE);
        tv_line_lmxx.setVisibility(View.INVISIBLE);
        tv_line_jcxx.setVisibility(View.INVISIBLE);

        tab_jbxx.setOnClickListener(view32 -> RoadLongMeDetailEditActivity.switchTabVisibility(
                tv_line_jbxx, tv_line_lmxx, tv_line_jcxx,
                ll_jbxx, ll_lmxx, ll_jcxx, view32));
        tab_lmxx.setOnClickListener(view33 -> {
            RoadLongMeDetailEditActivity.switchTabVisibility(tv_line_lmxx, tv_line_jbxx, tv_line_jcxx,
                    ll_lmxx, ll_jbxx, ll_jcxx, view);
        });
        tab_jcxx.setOnClickListener(view34 -> {
            RoadLongMeDetailEditActivity.switchTabVisibility(tv_line_jcxx, tv_line_jbxx, tv_line_lmxx,
                    ll_jcxx, ll_jbxx, ll_lmxx, view);
        });

        TextView tv_info_lxmc = view.findViewById(2131297923);
        TextView tv_info_lxbm = view.findViewById(2131297922);
        TextView tv_info_ldbm = view.findViewById(2131297916);
        TextView tv_info_ldxlh = view.findViewById(2131297919);
        TextView tv_info_qdzh = view.findViewById(2131297924);
        TextView tv_info_zdzh = view.findViewById(2131297929);
        TextView tv_info_ljkd = view.findViewById(2131297920);
        TextView tv_info_lmkd = view.findViewById(2131297921);
        TextView tv_info_ldlc = view.findViewById(2131297917);
        TextView tv_info_ldlmlx = view.findViewById(2131297918);

        tv_info_lxmc.setText(currentLx.getLXMC());
        tv_info_lxbm.setText(currentLx.getLXBM());
        tv_info_ldbm.setText(currentLx.getLDBM());
        tv_info_ldxlh.setText(currentLx.getLDXLH());
        // Numeric fields come as strings. Stakes are shown with 3 decimals and widths and mileage
        // with 2; empty values leave the view as inflated.
        if (!StringUtils.isEmpty(currentLx.getQDZH())) {
            tv_info_qdzh.setText(String.format("%.3f", Double.parseDouble(currentLx.getQDZH())));//起点桩号
        }
        if (!StringUtils.isEmpty(currentLx.getZDZH())) {
            tv_info_zdzh.setText(String.format("%.3f", Double.parseDouble(currentLx.getZDZH())));//终点桩号
        }
        if (!StringUtils.isEmpty(currentLx.getLJKD())) {
            tv_info_ljkd.setText(String.format("%.2f", Double.parseDouble(currentLx.getLJKD())));
        }
        if (!StringUtils.isEmpty(currentLx.getLMKD())) {
            tv_info_lmkd.setText(String.format("%.2f", Double.parseDouble(currentLx.getLMKD())));
        }
        if (!StringUtils.isEmpty(currentLx.getLDLC())) {
            tv_info_ldlc.setText(String.format("%.2f", Double.parseDouble(currentLx.getLDLC())));
        }
        // Maps surface-type codes to labels. An unmatched code leaves the view as inflated.
        if ("1".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("铺装路面");
        } else if ("11".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("沥青混凝土");
        } else if ("12".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("水泥混凝土");
        } else if ("2".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("简易铺装路面");
        } else if ("21".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("沥青贯入式");
        } else if ("22".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("沥青碎石");
        } else if ("23".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("沥青表面处治");
        } else if ("3".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("未铺装路面");
        } else if ("31".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("砂石路面");
        } else if ("32".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("石质路面");
        } else if ("33".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("渣石路面");
        } else if ("34".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("砖铺路面");
        } else if ("35".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("砼预制块");
        } else if ("36".equals(currentLx.getLDLMLX())) {
            tv_info_ldlmlx.setText("无路面");
        }

        TextView tv_info_sfdtl = view.findViewById(2131297925);
        TextView tv_info_dllx = view.findViewById(2131297910);
        TextView tv_info_dm = view.findViewById(2131297911);
        TextView tv_info_cdsl = view.findViewById(2131297909);
        TextView tv_info_hdsl = view.findViewById(2131297914);
        TextView tv_info_tzsj = view.findViewById(2131297928);
        TextView tv_info_jcsj = view.findViewById(2131297915);
        TextView tv_info_zjgjsj = view.findViewById(2131297930);

        // Only "1" and "2" are mapped; any other value leaves the view as inflated.
        if ("1".equals(currentLx.getSFDTL())) {
            tv_info_sfdtl.setText("是");
        } else if("2".equals(currentLx.getSFDTL())) {
            tv_info_sfdtl.setText("否");
        }
        if ("0".equals(currentLx.getDLLX())) {
            tv_info_dllx.setText("正常路段");
        } else if ("2".equals(currentLx.getDLLX())) {
            tv_info_dllx.setText("路线中的长链");
        } else if ("4".equals(currentLx.getDLLX())) {
            tv_info_dllx.setText("路线中的短链");
        } else if ("5".equals(currentLx.getDLLX())) {
            tv_info_dllx.setText("路段与前一路段不相连");
        } else if ("6".equals(currentLx.getDLLX())) {
            tv_info_dllx.setText("断头路段");
        }
        if ("1".equals(currentLx.getDM())) {
            tv_info_dm.setText("山岭");
        } else if ("2".equals(currentLx.getDM())) {
            tv_info_dm.setText("重丘");
        } else if ("3".equals(currentLx.getDM())) {
            tv_info_dm.setText("微丘");
        } else if ("4".equals(currentLx.getDM())) {
            tv_info_dm.setText("平原");
        }
        // These values are shown as returned by the server, with no formatting.
        tv_info_cdsl.setText(currentLx.getCDSL());
        tv_info_hdsl.setText(currentLx.getHDSL());
        tv_info_tzsj.setText(currentLx.getTZSJ());
        tv_info_jcsj.setText(currentLx.getJCSJ());
        tv_info_zjgjsj.setText(currentLx.getZJGJSJ());

        TextView tv_info_tbdwdm = view.findViewById(2131297927);
        TextView tv_info_tbdw = view.findViewById(2131297926);
        TextView tv_info_gydwdm = view.findViewById(2131297912);
        TextView tv_info_gydwmc = view.findViewById(2131297913);

        tv_info_tbdwdm.setText(currentLx.getTBDWDM());
        tv_info_tbdw.setText(currentLx.getTBDW());
        tv_info_gydwdm.setText(currentLx.getGYDWDM());
        tv_info_gydwmc.setText(currentLx.getGYDWMC());

        TextView tv_yes = view.findViewById(2131297752);
        tv_yes.setOnClickListener(view2 -> {
            customDialog.dismiss();
        });
        customDialog.setContentView(view);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result reaches onPhotoCallBack only through photoTool, so the forward is
        // needed for photos to arrive.
        if (null != photoTool) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first and the data loaded second; the view refill itself happens
        // later, in onResume.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discards any take still being recorded and frees the player when the screen is
        // destroyed.
        voiceRecorder.stopRecording(false);
        voicePlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the typed text into editingRecord, because the fillRecordData call on the next
        // resume overwrites the text fields from it.
        editingRecord.setContent(et_content.getText().toString());
        editingRecord.setRemark(et_remark.getText().toString());
        // Recording is discarded and playback stopped whenever the screen leaves the foreground,
        // and the play icon is reset to match.
        isPlaying = false;
        voiceRecorder.stopRecording(false);
        voicePlayer.stop();
        iv_voice_play.setImageDrawable(getResources().getDrawable(2131558592));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //录音
        voiceRecorder = findViewById(2131298196);
        voicePlayer = findViewById(2131298195);
        fillRecordData();
    }

    /**
     * Unit options from the last successful unit request; the picker dialog reads them by
     * position.
     */
    private List<BaseModel> reportOptions;

    /**
     * Requests units for the current report type, with page 1 and size 9999, then either
     * auto-selects or shows a picker.
     */
    private void loadJbdwList(final boolean isAutoSelect) {

        RxHttpTool.getReportJbdwList(activity,
                editingRecord.getReport_type(), "1", 1, 9999, new StringSuccessListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            // The response is a JSON object whose "data" string holds the list. A
                            // missing key throws JSONException, which is only printed.
                            String dataStr = obj.getString("data");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ModelJbdw>>() {
                            }.getType();
                            List<ModelJbdw> jbdwList = gson.fromJson(dataStr, type);
                            if (jbdwList == null || jbdwList.size() <= 0) {
                                ToastUtils.show("暂无数据");
                                return;
                            }
                            reportOptions = new ArrayList<>();
                            for (int i = 0; i < jbdwList.size(); i++) {
                                // Null entries are skipped, so option positions can differ from
                                // positions in the server list.
                                if (jbdwList.get(i) != null) {
                                    reportOptions.add(new BaseModel(
                                            String.valueOf(jbdwList.get(i).getId()),
                                            jbdwList.get(i).getJbdw_name()));
                                }
                            }
                            // Auto-select fills the unit only when exactly one comes back. In both
                            // cases it returns without a dialog.
                            if (isAutoSelect) {
                                if (1 == reportOptions.size()) {
                                    tv_jbdw_name.setText(reportOptions.get(0).getName());
                                    editingRecord.setJbdw_id(reportOptions.get(0).getId());
                                    editingRecord.setJbdw_name(reportOptions.get(0).getName());
                                }
                                return;
                            }
                            final BaseSelectDialog dialog = new BaseSelectDialog();
                            dialog.setSelectCallback(new SingleSelectListener() {
                                @Override
                                public void onIndexSelected(int position) {
                                    String id = reportOptions.get(position).getId();
                                    tv_jbdw_name.setText(reportOptions.get(position)
                                            .getName());//上报单位
                                    editingRecord.setJbdw_id(id);
                                    editingRecord.setJbdw_name(reportOptions.get(position)
                                            .getName());

                                    // A new unit invalidates the chosen member, so the member is
                                    // cleared and then re-resolved with auto-select.
                                    tv_jbdw_member.setText("");//清空值
                                    editingRecord.setJbdw_user_id("");
                                    editingRecord.setJbdw_user_name("");
                                    loadMemberList(true);
                                }

                                @Override
                                public void onAdapterBound(AdapterBaseSelect adapter) {
                                    dialog.setItems(reportOptions);
                                    if ("1".equals(editingRecord.getReport_type())) {
                                        dialog.setTitle("上报单位");
                                    } else if ("2".equals(editingRecord.getReport_type())) {
                                        dialog.setTitle("接办单位");
                                    } else {
                                        dialog.setTitle("接办单位");
                                    }
                                }
                            });
                            dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * 人员列表
     *
     */
    private List<BaseModel> memberOptions;

    /**
     * Requests members of the chosen unit for the current report type, then either auto-selects or
     * shows a picker.
     */
    private void loadMemberList(final boolean isAutoSelect) {
        RxHttpTool.getReportJbdwMemberList(activity, editingRecord.getReport_type(),
                editingRecord.getJbdw_id(), new StringSuccessListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            String dataStr = obj.getString("data");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<onemap.guojiao.com.gjonemap.road_long.model.ModelUser>>() {
                            }.getType();
                            List<onemap.guojiao.com.gjonemap.road_long.model.ModelUser> dataList =
                                    gson.fromJson(dataStr, type);
                            if (dataList == null || dataList.size() <= 0) {
                                ToastUtils.show("暂无数据");
                                return;
                            }
                            memberOptions = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i) != null) {
                                    memberOptions.add(new BaseModel(String.valueOf(dataList.get(i).getUser_id()),
                                            dataList.get(i).getUser_name()));
                                }
                            }
                            // Auto-select order: a single member is taken; otherwise the member
                            // whose id equals the logged-in user's id; otherwise nothing is set.
                            if (isAutoSelect) {
                                if (1 == memberOptions.size()) {
                                    tv_jbdw_member.setText(memberOptions.get(0).getName());
                                    editingRecord.setJbdw_user_id(memberOptions.get(0).getId());
                                    editingRecord.setJbdw_user_name(memberOptions.get(0).getName());
                                    return;
                                }
                                for (int i = 0; i < memberOptions.size(); i++) {
                                    if (currentUser.getUser_id().equals(memberOptions.get(i).getId())) {
                                        tv_jbdw_member.setText(memberOptions.get(i).getName());
                                        editingRecord.setJbdw_user_id(memberOptions.get(i).getId());
                                        editingRecord.setJbdw_user_name(memberOptions.get(i).getName());
                                        return;
                                    }
                                }
                                return;
                            }
                            final BaseSelectDialog dialog = new BaseSelectDialog();
                            dialog.setSelectCallback(new SingleSelectListener() {
                                @Override
                                public void onIndexSelected(int position) {
                                    tv_jbdw_member.setText(memberOptions.get(position).getName());
                                    editingRecord.setJbdw_user_id(memberOptions.get(position).getId());
                                    editingRecord.setJbdw_user_name(memberOptions.get(position).getName());
                                }

                                @Override
                                public void onAdapterBound(AdapterBaseSelect adapter) {
                                    dialog.setItems(memberOptions);
                                    if ("1".equals(editingRecord.getReport_type())) {
                                        dialog.setTitle("上报人员");
                                    } else if ("2".equals(editingRecord.getReport_type())) {
                                        dialog.setTitle("接办人员");
                                    } else {
                                        dialog.setTitle("接办人员");
                                    }
                                }
                            });
                            dialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }


    /**
     * The "id" extra from the launching intent, used to look up the stored record.
     */
    private String recordId;

    private void initData() {
        ButterKnife.bind(this);
        photoTool = new PhotoTool(activity, this);
        //初始化数据
        String userString = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(userString)) {
            currentUser = new Gson().fromJson(userString, new TypeToken<ModelUser>() {
            }.getType());
        }
        loadGpsLocation();

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with an "id"; the greenDAO query expects exactly one
        // matching row.
        recordId = bundle.getString("id");

        originalRecord = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder().where
                (ModelRoadLongRecordDao.Properties.Id.eq(recordId)).unique();
        //把原记录的数据复制一份
        editingRecord = new ModelRoadLongRecord();
        editingRecord.setXz_id(originalRecord.getXz_id());
        editingRecord.setXz_name(originalRecord.getXz_name());
        editingRecord.setLxbm(originalRecord.getLxbm());
        editingRecord.setLxmc(originalRecord.getLxmc());
        editingRecord.setLdbm(originalRecord.getLdbm());
        editingRecord.setZh_wz(originalRecord.getZh_wz());
        editingRecord.setZh_lon(originalRecord.getZh_lon());
        editingRecord.setZh_lat(originalRecord.getZh_lat());

        editingRecord.setVoice_name(originalRecord.getVoice_name());
        editingRecord.setVoice_path(originalRecord.getVoice_path());
        editingRecord.setVoice_length(originalRecord.getVoice_length());
        editingRecord.setImgs(originalRecord.getImgs());
        editingRecord.setContent(originalRecord.getContent());
        editingRecord.setRemark(originalRecord.getRemark());

        editingRecord.setReport_type(originalRecord.getReport_type());
        editingRecord.setJbdw_id(originalRecord.getJbdw_id());
        editingRecord.setJbdw_name(originalRecord.getJbdw_name());
        editingRecord.setJbdw_user_id(originalRecord.getJbdw_user_id());
        editingRecord.setJbdw_user_name(originalRecord.getJbdw_user_name());
        editingRecord.setLevel_type(originalRecord.getLevel_type());
        editingRecord.setDone_time(originalRecord.getDone_time());
        editingRecord.setUser_id(originalRecord.getUser_id());

        editingRecord.setCollection_time(originalRecord.getCollection_time());
        editingRecord.setStatus(originalRecord.getStatus());

        // Only report type "1" hides the deadline row; any other value, including empty, shows it.
        if ("1".equals(editingRecord.getReport_type())) {
            z_done_time.setVisibility(View.GONE);
        } else {
            z_done_time.setVisibility(View.VISIBLE);
        }

        if ("2".equals(currentUser.getArea_level())) {
            ll_record_report_type.setVisibility(View.GONE);
        }

        if ("3".equals(currentUser.getArea_level())) {
            ll_record_report_type.setVisibility(View.GONE);
        }

        String record_report_type = editingRecord.getReport_type();
        if (!StringUtils.isNullOrEmpty(record_report_type)) {
            // "1" is shown as reporting and any other non-empty value as self-handling.
            tv_record_report_type.setText(record_report_type.equals("1") ? "上报" : "自行处理");
        }
    }

    /**
     * Selects one tab in a three-tab layout: the first underline and panel are shown, the other
     * underlines become INVISIBLE so they keep their space, and the other panels become GONE.
     */
    static void switchTabVisibility(View line1, View line2, View line3,
                                    LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
                                    View alertView) {
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
    }


    /**
     * 路段信息
     */
    private List<ModelLx> ldList;

    private void loadRoadList() {
        // Requests road sections for the route code and the last GPS coordinates, sent as strings.
        RxHttpTool.getLdList(activity, roadCode,
                String.valueOf(latitude), String.valueOf(longitude), new StringSuccessListener() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            String roadDateStr = obj.getString("data");
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            //指定类型的解析器
                            gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                            final Gson gson = gsonBuilder.create();
                            Type type = new TypeToken<List<ModelLx>>() {
                            }.getType();
                            ldList = gson.fromJson(roadDateStr, type);
                            if (ldList != null && ldList.size() > 0) {
                                // Picks the server entry whose LDBM matches the record. With no
                                // match, currentLx stays the stub from fillRecordData, and its
                                // LDBM is written back.
                                for (int i = 0; i < ldList.size(); i++) {
                                    if (editingRecord.getLdbm().equals(ldList.get(i).getLDBM())) {
                                        currentLx = ldList.get(i);
                                        break;
                                    }
                                }
                                tv_record_ldbm.setText(currentLx.getLDBM());//路段编码
                                editingRecord.setLdbm(currentLx.getLDBM());
                            } else {
                                ToastUtils.show("暂无数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Section shown in the label and the detail dialog. It starts as a stub in fillRecordData and
     * is replaced by loadRoadList on a match and by loadRoadDetail.
     */
    private ModelLx currentLx;

    /**
     * 路段详情
     */
    private void loadRoadDetail() {
        // Requests full detail for currentLx's section code and replaces currentLx with the result
        // before showing the dialog. A null result keeps the dialog closed.
        RxHttpTool.getLdDetail(activity, currentLx.getLDBM(), new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    String dataStr = obj.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    //指定类型的解析器
                    gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();
                    Type type = new TypeToken<ModelLx>() {
                    }.getType();
                    currentLx = gson.fromJson(dataStr, type);
                    if (currentLx == null) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    showRoadDetailDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Route code used by loadRoadList, set from the record's lxbm in fillRecordData.
     */
    private String roadCode;


    @Override
    public void onItemDelete(int pos) {
        imageList.remove(pos);
        imageAdapter.notifyDataSetChanged();
    }

}
