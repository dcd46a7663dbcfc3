/*
 * Runs the middle part of a problem-record form. It finds its views in the host Activity and loads
 * chained pick lists through SelectRequest: problem type, then a bridge/tunnel/ferry list, then
 * disease type, then disease name. It also records and plays one voice clip and collects up to six
 * photos through CameraHelper. onCreate must run first, because it creates the views, request
 * object, picker, adapter and camera helper that the other methods null-check. Each list is
 * fetched on the first tap, kept in a field and shown through OptionPicker, whose onSelect
 * callback stores the chosen name, looks up its id and clears the choices that depend on it.
 * collectFormData turns the state into a map, and populate restores it from one.
 */
package onemap.peldavio.com.gjonemap.problemrecord;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import base.framework.utils.media.camera.CameraCallbacks;
import base.framework.utils.media.camera.CameraHelper;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.dialog.loading.LoadingController;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.adapter.GridViewImgAdapter;
import onemap.peldavio.com.gjonemap.common.entity.BaseEntity;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.maintain.model.ModelQlSdDk;
import onemap.peldavio.com.gjonemap.request.select.SelectBaseHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;
import onemap.peldavio.com.gjonemap.view.picker.OptionPicker;
import onemap.peldavio.com.gjonemap.view.picker.PickerUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 问题填写中间布局
 */
public class ProblemRecordMidController implements View.OnClickListener, GridViewImgAdapter.ImgListener,
        CameraHelper.CameraCallback, OptionPicker.SelectListener{
    /** 所在 Activity */
    private final Activity activity;
    /**
     * Supplies the route code through getRouteCode for the bridge/tunnel/ferry request. It stays
     * null with the one-argument constructor, and then taps on the bridge container do nothing.
     */
    private ProblemRecordTopController listener;

    /**
     * 是否显示问题类型、病害类型、病害名称
     */
    private boolean showProblemType = false;

    /**
     * Set only in onCreate. collectFormData refuses to submit only when both latitude and
     * longitude are zero or below.
     */
    private double longitude = 0;
    private double latitude = 0;

    /** 问题类型 */
    private boolean getingProblemType = false;
    private TextView problemTypeView;
    /**
     * A null list means it has not been fetched yet, while an empty list means it was fetched with
     * no rows. onClick relies on this difference to choose between starting a request and showing
     * the "no data" toast.
     */
    private List<BaseEntity> problemTypeList;
    /**
     * Display names handed to OptionPicker. The picker returns one of these names, which onSelect
     * maps back to an id by name lookup in problemTypeList.
     */
    private ArrayList<String> problemTypeOptions;
    private String problemTypeId;//问题类型id
    private String problemTypeName;//问题类型名称

    /** 桥梁&隧道&渡口 */
    private boolean getingBridge = false;
    /**
     * Set by updateBridgeVisibility. While true, collectFormData requires bridgeCode and adds the
     * typeId and typeName keys.
     */
    private boolean isShowBridgeView = false;
    private LinearLayout bridgeContainer;
    private TextView problemTypeBridge;
    private TextView bridgeTypeView;
    /**
     * Reset to null by clearBridgeTypeSelection each time a matching problem type is chosen, so
     * the next tap fetches the list again for the new type.
     */
    private List<ModelQlSdDk> bridgeList;
    private ArrayList<String> bridgeOptions;
    /**
     * Found by name in bridgeList through CommonUtils.findCrowidByName, keyed on the current
     * problemTypeName.
     */
    private String bridgeCode;
    private String bridgeName;//桥梁&隧道&渡口名称
    private View containerLine;

    /** 病害类型 */
    private boolean getingDiseaseType = false;
    private TextView diseaseTypeView;
    private List<BaseEntity> diseaseTypeList;
    private ArrayList<String> diseaseTypeOptions;
    /**
     * Needed before disease names can be loaded. It is set to "" whenever the problem type
     * changes.
     */
    private String diseaseTypeId;
    private String diseaseTypeName;
    /** 病害名称 */
    private boolean getingDiseaseName = false;
    private TextView diseaseNameView;
    private List<BaseEntity> diseaseNameList;
    private ArrayList<String> diseaseNameOptions;
    private String diseaseNameId;
    private String diseaseNameName;

    /** 问题描述 */
    private EditText problemEdit;
    /**
     * Copied from problemEdit only in collectFormData and hasUserInput, so between those calls it
     * may not match what the field currently shows.
     */
    private String problemText;

    /** 录音相关 */
    private LinearLayout recordIdleLayout;
    private LinearLayout recordingLayout;
    private VoiceRecorderViewNew voiceRecorder;
    private LinearLayout playbackLayout;
    private ImageView playButton;
    private VoicePlayerViewNew voicePlayer;
    /**
     * Matches the play button icon: true shows the stop icon. It flips on each play tap and is
     * reset by the completion callback, by deleting playback and by resetVoicePlayer.
     */
    private boolean isPlaying = false;
    /**
     * voiceName, voicePath and voiceLength are filled by the recorder callback, cleared by
     * deleting playback and restored by populate.
     */
    private String voiceName;
    private String voicePath;
    private double voiceLength;
    /** 图片相关 */
    private GridViewImgAdapter imageAdapter;
    /**
     * Holds the photos plus one add tile made by CommonUtils.createAddImg. The tile is added
     * first, and new photos are inserted at index 0, so the tile stays last. The same list object
     * is given to the adapter, so every change is followed by updateImages.
     */
    private List<ImgData> imageList = new ArrayList<>();
    private CameraHelper cameraHelper;
    /**
     * Set in onCameraStart and cleared in onCameraSuccess; while set, openCamera refuses to start
     * another capture.
     */
    private boolean isCameraProcessing = false; // 相册处理（防超6张照片）
    /**
     * Created with this controller as its SelectListener. The type string passed to show comes
     * back as the id argument of onSelect(value, id).
     */
    private OptionPicker optionSelector;
    /** 数据 */
    private SelectRequest requestUtils;
    private LoadingController loadingDialog;
    /**
     * Leaves listener null, which turns off the bridge/tunnel/ferry selector.
     */
    public ProblemRecordMidController(Activity activity) {
        this.activity = activity;
    }
    public ProblemRecordMidController(Activity activity, ProblemRecordTopController listener) {
        this.activity = activity;
        this.listener = listener;
    }
    /**
     * 映射父布局id
     */
    public void onCreate(String route, double latitude, double longitude) {
        // Every view is looked up by id in the Activity, so the Activity's layout must already
        // contain these ids. A null activity returns before any setup, and the later methods then
        // mostly stop at their own null checks.
        if (activity == null) return;
        this.latitude = latitude;
        this.longitude = longitude;
        // 桥梁&隧道&渡口相关
        requestUtils=new SelectRequest();
        bridgeContainer = (LinearLayout) activity.findViewById(R.id.ll_road_bridge_container);
        problemTypeBridge = (TextView) activity.findViewById(R.id.tv_road_problem_type_bridge);
        bridgeTypeView = (TextView) activity.findViewById(R.id.et_road_bridge_type);
        containerLine = activity.findViewById(R.id.inc_bridge_line);
        // The container's visibility is not set here. updateBridgeVisibility decides it once a
        // problem type is known.
        bridgeContainer.setOnClickListener(this);

        // 问题类型相关
        LinearLayout problemTypeLayout = (LinearLayout) activity.findViewById(R.id.ll_road_problem_type_container);
        problemTypeView = (TextView)  activity.findViewById(R.id.tv_road_problem_type);
        View typeTopLine = activity.findViewById(R.id.inc_type_top_line);
        problemTypeLayout.setOnClickListener(this);

        // 病害类型相关
        LinearLayout diseaseTypeContainer = (LinearLayout) activity.findViewById(R.id.ll_road_disease_type_container);
        diseaseTypeView = (TextView)  activity.findViewById(R.id.tv_road_disease_type);
        View topLine = activity.findViewById(R.id.inc_disease_type_line);
        diseaseTypeContainer.setOnClickListener(this);

        // 病害名称相关
        LinearLayout diseaseNameContainer = (LinearLayout) activity.findViewById(R.id.ll_road_disease_name_container);
        diseaseNameView = (TextView)  activity.findViewById(R.id.tv_road_disease_name);
        View bottomLine = activity.findViewById(R.id.inc_disease_name_line);
        diseaseNameContainer.setOnClickListener(this);

        loadingDialog = new LoadingController(activity);
        // 选择器
        RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.rl_root);
        // The picker is given the root RelativeLayout and reports each choice back through
        // onSelect.
        optionSelector = new OptionPicker(activity,this,root);

        // 问题描述相关
        problemEdit = (EditText)  activity.findViewById(R.id.et_road_problem);

        // 语音相关
        recordIdleLayout = (LinearLayout) activity.findViewById(R.id.ll_road_voice_idle_container);
        ImageView recordImage = (ImageView) activity.findViewById(R.id.iv_road_voice);
        recordingLayout = (LinearLayout) activity.findViewById(R.id.ll_road_voice_recording_container);
        voiceRecorder = (VoiceRecorderViewNew)  activity.findViewById(R.id.vr_road_voice_sound);
        ImageView finishRecordImage = (ImageView) activity.findViewById(R.id.iv_road_voice_finish);
        ImageView deleteRecordImage = (ImageView) activity.findViewById(R.id.iv_road_voice_delete);
        playbackLayout = (LinearLayout) activity.findViewById(R.id.ll_road_voice_playback_container);
        playButton = (ImageView) activity.findViewById(R.id.iv_road_voice_play);
        voicePlayer = (VoicePlayerViewNew) activity.findViewById(R.id.vp_road_voice_sound);
        ImageView deletePlayImage = (ImageView) activity.findViewById(R.id.iv_road_voice_play_delete);

        recordImage.setOnClickListener(this);
        finishRecordImage.setOnClickListener(this);
        deleteRecordImage.setOnClickListener(this);
        playButton.setOnClickListener(this);
        deletePlayImage.setOnClickListener(this);
        // Runs when the recorder delivers a finished clip. It stores the id, path and the third
        // value as the clip length, loads the path into the player and swaps the recording panel
        // for the playback panel.
        voiceRecorder.setVoiceRecorderCallback((recordId, recordPath, recordState) -> {
            voiceName = recordId;
            voicePath = recordPath;
            voiceLength = recordState;
            voicePlayer.load(activity,voicePath);
            recordingLayout.setVisibility(View.GONE);
            playbackLayout.setVisibility(View.VISIBLE);
        });
        // When playback ends, isPlaying and the icon are reset and the player is reset, so the
        // next tap takes the resume branch in onClick again.
        voicePlayer.setMusicPlayerComplete(() -> {
            isPlaying = false;
            playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play));
            voicePlayer.reset();
        });

        // 图片相关
        RecyclerView imageRecyclerView = (RecyclerView) activity.findViewById(R.id.rv_road_img);
        // The add tile goes in before the adapter is built, so the grid starts with a single tile.
        // With three columns, six photos fill two rows.
        imageList.add(CommonUtils.createAddImg());
        final GridLayoutManager manager = new GridLayoutManager(activity,3);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.setHasFixedSize(true);// 保持固定大小
        imageAdapter = new GridViewImgAdapter(activity,imageList,true,this);
        imageRecyclerView.setAdapter(imageAdapter);
        cameraHelper = new CameraHelper(activity,this);
        // The route "road" hides the problem type, disease type and disease name rows and sets
        // showProblemType to false, so collectFormData neither checks nor sends those fields. Any
        // other route, including null, shows them.
        if ("road".equals(route)) {
            // 隐藏问题类型
            problemTypeLayout.setVisibility(View.GONE);
            typeTopLine.setVisibility(View.GONE);
            // 隐藏病害类型
            diseaseTypeContainer.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);
            // 隐藏病害名称
            diseaseNameContainer.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            showProblemType = false;
        }else {
            // 显示问题类型
            problemTypeLayout.setVisibility(View.VISIBLE);
            typeTopLine.setVisibility(View.VISIBLE);
            // 显示病害类型
            diseaseTypeContainer.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
            // 显示病害名称
            diseaseNameContainer.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            showProblemType = true;
        }
    }

    /** 获取问题类型数据 */
    private void loadProblemTypes() {
        // onStart sets the in-flight flag and shows the loading dialog. onSuccess and onFailure
        // clear the flag and hide the dialog, so a failed request allows a retry on the next tap.
        // The other callback is handed to SelectBaseHelper.handleList.
        if (requestUtils==null||activity==null) return;
        requestUtils.fetchProblemTypes(activity, new SelectRequest.SelectCallback(){
            @Override
            public void onQlSdDkSuccess(List<ModelQlSdDk>  data) {
                SelectBaseHelper.handleList(this,data);
            }

            @Override
            public void onSuccess(List<BaseEntity> data) {
                getingProblemType = false;
                showLoading(false, "");
                setProblemTypeData(data);
            }
            @Override
            public void onStart() {
                getingProblemType = true;
                showLoading(true,"数据加载中...");
            }
            @Override
            public void onFailure(String msg) {
                getingProblemType = false;
                showLoading(false, "");
                ToastUtils.showToast(msg);
            }
        });
    }
    /**
     * The list is stored even when empty, so later taps show a toast instead of fetching again,
     * while a null result stays null and the next tap fetches again. The picker is opened through
     * runOnUiThread only while the Activity is alive.
     */
    private void setProblemTypeData(List<BaseEntity> data) {
        problemTypeList = data;
        if (problemTypeList != null && problemTypeList.size() > 0) {
            problemTypeOptions = CommonUtils.getNamesByField(data,"0");
            if (!ActivityUtils.isAlive(activity)) return;
            activity.runOnUiThread(() -> _showSelector("00"));
        }else {
            ToastUtils.showToast("问题类型暂无数据");
        }
    }
    /** 获取桥梁&隧道&渡口数据 */
    private void loadBridgeTypes(String code) {
        // The request and the option filter both use problemTypeName, so nothing is fetched before
        // a problem type is chosen. The code argument is the listener's route code.
        if (StringUtils.isEmpty(problemTypeName)) return;
        if (requestUtils==null||activity==null) return;
        LoggerUtils.logD("ProblemRecordMidController", "获取桥梁&隧道&渡口 lxbm："
                + code);
        LoggerUtils.logD("ProblemRecordMidController", "获取桥梁&隧道&渡口 mProblemName："
                + problemTypeName);
        requestUtils.fetchBridgeTunnelFerry(activity, code, problemTypeName, new SelectRequest.SelectCallback(){

            @Override
            public void onQlSdDkSuccess(List<ModelQlSdDk>  data) {
                getingBridge = false;
                showLoading(false, "");
                setBridgeTypeData(data);
            }

            @Override
            public void onSuccess(List<BaseEntity>  data) {
                // The list-typed result is handed to SelectBaseHelper.handleTypeList. This request
                // delivers its data through onQlSdDkSuccess.
                SelectBaseHelper.handleTypeList(this,data);
            }
            @Override
            public void onStart() {
                getingBridge = true;
                showLoading(true,"数据加载中...");
            }
            @Override
            public void onFailure(String msg) {
                getingBridge = false;
                showLoading(false, "");
                ToastUtils.showToast(msg);
            }
        });
    }
    /**
     * The options are taken with CommonUtils.getNamesByType using the current problemTypeName, and
     * onSelect looks up the code with the same key.
     */
    private void setBridgeTypeData(List<ModelQlSdDk>  data) {
        bridgeList = data;
        if (bridgeList != null && bridgeList.size() > 0) {
            bridgeOptions = CommonUtils.getNamesByType(data,problemTypeName);
            if (!ActivityUtils.isAlive(activity)) return;
            activity.runOnUiThread(() -> _showSelector("0"));
        }else {
            ToastUtils.showToast(problemTypeName + "暂无数据");
        }
    }
    /** 获取病害类型数据 */
    private void loadDiseaseTypes() {
        // Disease types depend on the chosen problem type id. A blank id makes this method do
        // nothing.
        if (StringUtils.isEmpty(problemTypeId)) return;
        if (requestUtils==null||activity==null) return;
        LoggerUtils.logD("ProblemRecordMidController", "获取病害类型 mProblemType："
                + problemTypeId);
        requestUtils.fetchDiseaseTypes(activity, problemTypeId, new SelectRequest.SelectCallback(){

            @Override
            public void onQlSdDkSuccess(List<ModelQlSdDk>  data) {
                SelectBaseHelper.handleList(this,data);
            }

            @Override
            public void onSuccess(List<BaseEntity> data) {
                getingDiseaseType = false;
                showLoading(false, "");
                setDiseaseTypeData(data);
            }
            @Override
            public void onStart() {
                getingDiseaseType = true;
                showLoading(true,"数据加载中...");
            }
            @Override
            public void onFailure(String msg) {
                getingDiseaseType = false;
                showLoading(false, "");
                ToastUtils.showToast(msg);
            }
        });
    }
    private void setDiseaseTypeData(List<BaseEntity> data) {
        diseaseTypeList = data;
        if (diseaseTypeList != null && diseaseTypeList.size() > 0) {
            // Uses the same field argument "3" that onSelect later passes to findCodeByName for
            // this list.
            diseaseTypeOptions = CommonUtils.getNamesByField(data,"3");
            if (!ActivityUtils.isAlive(activity)) return;
            activity.runOnUiThread(() -> _showSelector("1"));
        }else {
            ToastUtils.showToast("病害类型暂无数据");
        }
    }
    /** 获取病害名称数据 */
    private void loadDiseaseNames() {
        // Disease names depend on the chosen disease type id, which is cleared whenever the
        // problem type changes.
        if (StringUtils.isEmpty(diseaseTypeId)) return;
        if (requestUtils==null||activity==null) return;
        LoggerUtils.logD("ProblemRecordMidController", "获取病害名称 mDiseaseTypeId："
                + diseaseTypeId);
        requestUtils.fetchDiseaseNames(activity, diseaseTypeId, new SelectRequest.SelectCallback(){

            @Override
            public void onQlSdDkSuccess(List<ModelQlSdDk>  data) {
                SelectBaseHelper.handleList(this,data);
            }

            @Override
            public void onSuccess(List<BaseEntity>  data) {
                getingDiseaseName = false;
                showLoading(false, "");
                setDiseaseNameData(data);
            }

            @Override
            public void onStart() {
                getingDiseaseName = true;
                showLoading(true,"数据加载中...");
            }
            @Override
            public void onFailure(String msg) {
                getingDiseaseName = false;
                showLoading(false, "");
                ToastUtils.showToast(msg);
            }
        });

    }
    private void setDiseaseNameData(List<BaseEntity> data) {
        diseaseNameList = data;
        if (diseaseNameList != null && diseaseNameList.size() > 0) {
            diseaseNameOptions = CommonUtils.getNamesByField(data,"3");
            if (!ActivityUtils.isAlive(activity)) return;
            activity.runOnUiThread(() -> _showSelector("2"));
        }else {
            ToastUtils.showToast("病害名称暂无数据");
        }
    }

    /**
     * The key picks the option list, the current name and the title, and the same key is passed to
     * show so onSelect can tell the lists apart: "00" problem type, "0" bridge/tunnel/ferry, "1"
     * disease type, "2" disease name. A null option list, for example right after a clear helper
     * ran, makes the call do nothing.
     */
    private void _showSelector(String type) {
        if (optionSelector == null) return;
        if("0".equals(type)){
            if (bridgeOptions == null) return;
            optionSelector.show(bridgeOptions,bridgeName,"0","选择"+problemTypeName);
        }else if("00".equals(type)){
            if (problemTypeOptions == null) return;
            optionSelector.show(problemTypeOptions,problemTypeName,"00","选择问题类型");
        }else if("1".equals(type)){
            if (diseaseTypeOptions == null) return;
            optionSelector.show(diseaseTypeOptions,diseaseTypeName,"1","选择病害类型");
        }else if("2".equals(type)){
            if (diseaseNameOptions == null) return;
            optionSelector.show(diseaseNameOptions,diseaseNameName,"2","选择病害名称");
        }
    }
    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped by ClickUtils.isFastClick before any branch runs.
        if(ClickUtils.isFastClick(v)||activity==null)return;
        // 问题类型
        if (v.getId()==R.id.ll_road_problem_type_container) {
            // Each selector branch follows the same order: a request in flight shows a toast, a
            // null cache starts a fetch, an empty cache shows the "no data" toast, and otherwise
            // the cached options are shown.
            if (getingProblemType) {
                ToastUtils.showToast("问题类型数据请求中");
                return;
            }
            if (problemTypeList == null) {
                loadProblemTypes();
            }else {
                if (problemTypeList.size() <= 0) {
                    ToastUtils.showToast("问题类型暂无数据");
                }else{
                    _showSelector("00");
                }
            }
        }

        // 桥梁&隧道&渡口
        else if (v.getId()==R.id.ll_road_bridge_container) {
            // Without a listener or a route code from it, the tap is ignored with no message.
            if (listener == null) return;
            String lxbm = listener.getRouteCode();
            if (StringUtils.isEmpty(lxbm)) return;
            if (getingBridge) {
                ToastUtils.showToast(problemTypeName + "数据请求中");
                return;
            }
            if (bridgeList == null) {
                loadBridgeTypes(lxbm);
            }else {
                if (bridgeList.size() <= 0) {
                    ToastUtils.showToast(problemTypeName + "暂无数据");
                }else{
                    _showSelector("0");
                }
            }
            // 病害类型
        } else if (v.getId()==R.id.ll_road_disease_type_container) {
            // Both the problem type id and name must be set. The name is checked too because
            // populate can restore them separately.
            if (StringUtils.isEmpty(problemTypeId) || StringUtils.isEmpty(problemTypeName)) {
                ToastUtils.showToast("请选择问题类型");
                return;
            }
            if (getingDiseaseType) {
                ToastUtils.showToast("病害类型数据请求中");
                return;
            }
            if (diseaseTypeList == null) {
                loadDiseaseTypes();
            }else {
                if (diseaseTypeList.size() <= 0) {
                    ToastUtils.showToast("病害类型暂无数据");
                }else{
                    _showSelector("1");
                }
            }
            // 病害名称
        } else if (v.getId()==R.id.ll_road_disease_name_container) {
            // Disease names need a chosen disease type, matching the guard inside
            // loadDiseaseNames.
            if (StringUtils.isEmpty(diseaseTypeName) || StringUtils.isEmpty(diseaseTypeId)) {
                ToastUtils.showToast("请选择病害类型");
                return;
            }
            if (getingDiseaseName) {
                ToastUtils.showToast("病害名称数据请求中");
                return;
            }
            if (diseaseNameList == null) {
                loadDiseaseNames();
            }else {
                if (diseaseNameList.size() <= 0) {
                    ToastUtils.showToast("病害名称暂无数据");
                }else{
                    _showSelector("2");
                }
            }
            // 新增录音
        } else if (v.getId()==R.id.iv_road_voice) {
            if (voiceRecorder == null || recordIdleLayout == null || recordingLayout == null) return;
            // The panels switch and recording starts only inside the permission callback. The
            // grant result reaches the recorder through onRequestPermissionsResult with request
            // code 1002.
            voiceRecorder.checkPermissions(activity,() -> {
                recordIdleLayout.setVisibility(View.GONE);
                recordingLayout.setVisibility(View.VISIBLE);
                voiceRecorder.startRecording();
            });
            // 完成录音
        } else if (v.getId()==R.id.iv_road_voice_finish) {
            if (voiceRecorder == null || recordingLayout == null || playbackLayout == null) return;
            // The playback panel is shown at once, but the path, name and length are stored, and
            // the player loaded, only by the recorder callback set in onCreate.
            voiceRecorder.stopRecording(true);
            recordingLayout.setVisibility(View.GONE);
            playbackLayout.setVisibility(View.VISIBLE);
            // 删除录音
        } else if (v.getId()==R.id.iv_road_voice_delete) {
            if (voiceRecorder == null || recordingLayout == null || recordIdleLayout == null) return;
            // Stops with false and returns to the idle panel. The voice fields are left as they
            // were.
            voiceRecorder.stopRecording(false);
            recordingLayout.setVisibility(View.GONE);
            recordIdleLayout.setVisibility(View.VISIBLE);

            // 播放录音
        } else if (v.getId()==R.id.iv_road_voice_play) {
            if (playButton == null || voicePlayer == null) return;
            // The icon is set before the player call and isPlaying flips afterwards, so the icon
            // always shows the opposite action of the current state.
            if (isPlaying) {
                playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play));
                voicePlayer.pausePlayback();
            }else{
                playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_stop));
                voicePlayer.resumePlayback();
            }
            isPlaying = !isPlaying;
            // 删除播放语音
        } else if (v.getId()==R.id.iv_road_voice_play_delete) {
            // Clearing the fields makes collectFormData send null name and path with length "0.0",
            // and hasUserInput stops counting the voice clip.
            voiceName = null;
            voiceLength = 0;
            voicePath = null;
            isPlaying = false;
            if (playButton != null) playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play));
            if (voicePlayer != null) voicePlayer.pause();
            playbackLayout.setVisibility(View.GONE);
            recordIdleLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取提交数据
     * @return 当前布局数据
     */
    public HashMap<String, String> getSubmitData() {
        // Returns null after showing a toast when any check fails, so callers must test for null
        // before submitting.
        return collectFormData(false);     // false = 需要验证（提交时）
    }
    /** 收集表单数据，isSave 为 true 时不做验证
     *
     * @return 表单数据
     */
    public HashMap<String, String> collectFormData(boolean isSave) {
        // With isSave true every check is skipped and whatever is present is returned. In that
        // case values may be null or "".
        HashMap<String, String> data = new HashMap<>();

        // 图片集合
        List<ImgData> images = CommonUtils.removeAddAndUploadedImgs(imageList);

        // 问题描述
        if (problemEdit != null) problemText = problemEdit.getText().toString();

        // 验证数据（如果非保存草稿操作）
        if (!isSave) {
            // The checks run in a fixed order, and the first failure shows its toast and returns
            // null: problem type, bridge, disease type, disease name, description, location, an
            // active recording, then photos. The type checks apply only when showProblemType is
            // true.
            if (showProblemType && StringUtils.isEmpty(problemTypeId)) {
                ToastUtils.showToast("请选择问题类型");
                return null;
            }
            if (isShowBridgeView && StringUtils.isEmpty(bridgeCode)) {
                ToastUtils.showToast("请选择"+problemTypeName);
                return null;
            }
            if (showProblemType && StringUtils.isEmpty(diseaseTypeName)) {
                ToastUtils.showToast("请选择病害类型");
                return null;
            }
            if (showProblemType && StringUtils.isEmpty(diseaseNameName)) {
                ToastUtils.showToast("请选择病害名称");
                return null;
            }
            if (StringUtils.isEmpty(problemText)) {
                ToastUtils.showToast("请输入问题描述");
                return null;
            }
            // Rejects only when both coordinates are zero or below. For example (0, 0) is
            // rejected, but (0, 116.3) passes.
            if (latitude <=0 && longitude <=0) {
                ToastUtils.showToast("当前GPS信号弱，请到宽阔地带采集");
                return null;
            }
            if (voiceRecorder != null && voiceRecorder.isRecording()) {       // 语音录制过程中不保存
                ToastUtils.showToast("正在录音中，请保存录音后操作");
                return null;
            }
            // The list that counts is the one returned by CommonUtils.removeAddAndUploadedImgs
            // from imageList, and it must not be empty.
            if (images.size() <= 0) {
                ToastUtils.showToast("请拍照片");
                return null;
            }
        }

        // 图片集合
        String imgs = JsonParsingManager.fromObject2Json(images);
        // The same photo list that passed validation is serialised to JSON under the "photo" key.
        // populate parses that key back into ImgData objects.
        LoggerUtils.logD("ProblemRecordMidController","图片集合imgs："+imgs);
        // 传值
        if (isShowBridgeView) {
            data.put("typeId", bridgeCode);        // 桥梁/隧道/渡口 ID
            data.put("typeName", bridgeName);      // 桥梁/隧道/渡口名称
        }
        if (showProblemType) {
            data.put("problemTypeId", problemTypeId);       // 问题类型ID
            data.put("problemTypeName", problemTypeName); // 问题类型名称
            data.put("diseaseTypeId", diseaseTypeId);    // 病害类型ID
            data.put("diseaseTypeName", diseaseTypeName);// 病害类型名称
            data.put("diseaseNameId", diseaseNameId);    // 病害名称ID
            data.put("diseaseNameName", diseaseNameName);// 病害名称
        }
        data.put("problem", problemText);           // 问题描述
        data.put("voiceName", voiceName);              // 录音名称
        data.put("voicePath", voicePath);              // 录音路径
        data.put("voiceLength", String.valueOf(voiceLength));   // 录音长度
        data.put("photo", imgs);                       // 图片集合

        LoggerUtils.logD("ProblemRecordMidController","提交 Json:" + JsonParsingManager.fromObject2Json(data));
        return data;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only CameraHelper.CAMERA_REQUEST and 1001 go to the camera helper. Every request code is
        // logged.
        if (requestCode == CameraHelper.CAMERA_REQUEST || requestCode == 1001) {
            if (cameraHelper!=null){
                cameraHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
        LoggerUtils.logD("ProblemRecordMidController","onActivityResult方法&相册回调 requestCode:" + requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1002 goes to the recorder. The camera helper gets nothing from here.
        if (1002 == requestCode) {
            if (voiceRecorder != null) {
                voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /** 暂停（语音） */
    public void pauseVoice() {
        // Stops any recording with false and pauses the player. Unlike resetVoicePlayer, it leaves
        // isPlaying and the button icon unchanged.
        if (voiceRecorder == null || voicePlayer == null) return;
        voiceRecorder.stopRecording(false);
        // 播放停止
        voicePlayer.pause();
    }

    @Override
    public void onSelect(String str) {
        // The single-argument select callback is passed straight to PickerUtils.show.
        PickerUtils.show(this, str);
    }

    @Override
    public void onSelect(String value, String id) {
        LoggerUtils.logD("ProblemRecordMidController", "选择回调 value:" + value);
        LoggerUtils.logD("ProblemRecordMidController", "选择回调 type:" + id);
        // Either value blank ends the call, so an empty choice never clears an earlier one.
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(id)) return;
        // 问题类型
        if ("00".equals(id)) {
            // Picking the same problem type again returns here, so the disease choices and the
            // bridge choice are kept.
            if (value.equals(problemTypeName)) return;
            problemTypeName = value;
            problemTypeView.setText(problemTypeName);
            // The id is found by name in the cached list with the same field argument, "0", that
            // built the options.
            problemTypeId = CommonUtils.findCodeByName(problemTypeName,problemTypeList,"0");
            // 判断展示桥梁视图
            updateBridgeVisibility();
            // 问题类型数据发生改变时，重置相关数据 diseaseType, diseaseName
            clearDiseaseTypeSelection();
            // A new problem type clears both disease choices and their cached lists, so the next
            // taps fetch them again with the new problemTypeId.
            clearDiseaseNameSelection();
            LoggerUtils.logD("ProblemRecordMidController", "问题类型 mProblemType :"
                    + problemTypeId);
            LoggerUtils.logD("ProblemRecordMidController", "问题类型 mProblemName :"
                    + problemTypeName);
            // 桥梁&隧道&渡口
        }else if ("0".equals(id)) {
            if (value.equals(bridgeName)) return;
            bridgeName = value;
            bridgeTypeView.setText(bridgeName);
            // The code is found by name in bridgeList, keyed on problemTypeName.
            bridgeCode = CommonUtils.findCrowidByName(bridgeName,bridgeList,problemTypeName);
            LoggerUtils.logD("ProblemRecordMidController", "桥梁/隧道/渡口 mType:"
                    + bridgeName);
            LoggerUtils.logD("ProblemRecordMidController", "桥梁/隧道/渡口 mTypeId:"
                    + bridgeCode);
            // 病害类型
        }else if ("1".equals(id)) {
            if (value.equals(diseaseTypeName)) return;
            diseaseTypeName = value;
            diseaseTypeView.setText(diseaseTypeName);
            // A new disease type clears only the disease name. The problem type and bridge choice
            // stay.
            diseaseTypeId = CommonUtils.findCodeByName(diseaseTypeName,diseaseTypeList,"3");
            LoggerUtils.logD("ProblemRecordMidController", "病害类型 id:"
                    + diseaseTypeId);
            LoggerUtils.logD("ProblemRecordMidController", "病害类型 name:"
                    + diseaseTypeName);
            // 病害类型数据发生改变时，重置病害名称
            clearDiseaseNameSelection();
            // 病害名称
        }else if ("2".equals(id)) {
            if (value.equals(diseaseNameName)) return;
            diseaseNameName = value;
            diseaseNameView.setText(diseaseNameName);
            diseaseNameId = CommonUtils.findCodeByName(diseaseNameName,diseaseNameList,"3");
            LoggerUtils.logD("ProblemRecordMidController", "病害名称 id:"
                    + diseaseNameId);
            LoggerUtils.logD("ProblemRecordMidController", "病害名称 name:"
                    + diseaseNameName);
        }
    }

    @Override
    public void onAddTapped(String type, int position) {
        // The type and position of the tapped add tile are not used. Every add tap goes to
        // openCamera with the whole list.
        openCamera(imageList);
    }

    /** 删除图片 */
    @Override
    public void onItemTapped(int position, String type, int status) {
        // len is the size before removal. If no add tile is left after removing, one is inserted
        // at len - 1, which is the end. For example, with six photos and no tile, tapping index 2
        // leaves five entries, and the tile goes in at index 5.
        if (imageAdapter != null && imageList.size() > 0 && position >= 0 && position < imageList.size()) {
            int len = imageList.size();
            LoggerUtils.logD("ProblemRecordMidController","图片删除 size:" + len);
            imageList.remove(position);      // 删除后重新排列
            if (!CommonUtils.containsAddButton(imageList)){
                imageList.add(len-1,CommonUtils.createAddImg());
            }
            if (!ActivityUtils.isAlive(activity))return;
            activity.runOnUiThread(() ->  imageAdapter.updateImages(imageList));
        }
    }

    @Override
    public void onImageTapped(int position, String path, int status) {
        // 查看大图
        if (imageList.size() <= 0) return;
        if (position >= 0 && position < imageList.size()) {
            ArrayList<String> paths = new ArrayList<>();
            for (ImgData imgData : imageList) {
                if (imgData == null) continue;
                if (!"add".equals(imgData.img_name))
                    paths.add(imgData.img_path);
            }
            if(!ActivityUtils.isAlive(activity))return;
            // Starts the pager at the tapped position with downloads turned off. bg_empty_image is
            // used as the placeholder.
            PictureConfig config=new PictureConfig.Builder().
                    setListData(paths).
                    setPosition(position).
                    setDownloadPath(FileConstants.downloadDir).
                    setIsShowNumber(true).
                    needDownload(false).
                    setPlacrHolder(R.drawable.bg_empty_image).build();
            ImagePagerActivity.startActivity(activity,config);
        }
    }

    /** 打开相机 */
    private void openCamera(List<ImgData> list) {
        // A capture is refused while an earlier result is still being processed. The count check
        // uses the full list, tile included, so five photos plus the tile (len 6) still pass.
        if (list == null || cameraHelper == null || activity == null)
            return;
        // 图片处理中（防超六张）
        if (isCameraProcessing) {
            ToastUtils.showToast("图片处理中 请稍后操作");
            return;
        }
        // 判断是否有照片
        int len = list.size();
        if (len > 6) {
            ToastUtils.showToast("照片不能超过6张");
            return;
        }
        String provider = "onemap.peldavio.com.gjonemap";
        cameraHelper.startCamera(activity,provider);
        LoggerUtils.logD("ProblemRecordMidController","相机跳转 provider:" + provider);
    }

    @Override
    public void onCameraStart() {
        // Sets the flag checked by openCamera. Only onCameraSuccess clears it.
        isCameraProcessing = true;
        ToastUtils.showToast("图片处理中");
        LoggerUtils.logD("ProblemRecordMidController","相机开始回调");
    }

    @Override
    public void onCameraResult(String img, String provider) {
        // The raw result is handed to CameraCallbacks.dispatchCameraResult with this controller as
        // its target.
        CameraCallbacks.dispatchCameraResult(this,img,provider);
    }

    @Override
    public void onCameraSuccess(String imgName, String imgPath, String extra) {
        // The flag is cleared even when the path is empty. The new photo goes in at index 0, and
        // if the list then exceeds six entries the last one is removed. With five photos plus the
        // tile, that removed entry is the tile.
        isCameraProcessing = false;
        ToastUtils.showSuccess("图片处理中成功");
        if (!StringUtils.isEmpty(imgPath) && imageAdapter != null) {
            ImgData imgData = new ImgData();
            imgData.img_path = imgPath;
            imgData.img_name = imgName;
            imageList.add(0,imgData);
            int len = imageList.size();
            if (len > 6) imageList.remove(len - 1);       // 照片限制在6张
            imageAdapter.updateImages(imageList);
        }
    }

    /** 更新整个模块数据
     *
     * @param info 模块数据
     */
    public void populate(HashMap<String, String> info) {
        // Needs every view created by onCreate. If any is missing, or info is null, it returns
        // without changing anything.
        if (activity == null || info == null || problemTypeView == null || diseaseTypeView == null
                || diseaseNameView == null || problemEdit == null || recordingLayout == null
                || playbackLayout == null || recordIdleLayout == null || imageAdapter == null) return;
        // 问题类型
        if (showProblemType) {
            problemTypeId = info.get("problemTypeId");
            problemTypeName = info.get("problemTypeName");
            // Must run before typeId and typeName are read, because it clears the bridge choice
            // when the type matches. Swapping the order would wipe the restored bridge values.
            updateBridgeVisibility();
            bridgeCode = info.get("typeId");
            bridgeName = info.get("typeName");
            if (bridgeTypeView != null) bridgeTypeView.setText(bridgeName);
            diseaseTypeId = info.get("diseaseTypeId");
            diseaseTypeName = info.get("diseaseTypeName");
            diseaseNameId = info.get("diseaseNameId");
            diseaseNameName = info.get("diseaseNameName");
            problemTypeView.setText(problemTypeName);
            diseaseTypeView.setText(diseaseTypeName);
            diseaseNameView.setText(diseaseNameName);
        }
        // 问题描述
        problemText = info.get("problem");
        // 录音
        voiceName = info.get("voiceName");
        voicePath = info.get("voicePath");
        String voiceL = info.get("voiceLength");
        // Reads back the text written by collectFormData, for example "12.5" as 12.5.
        voiceLength = StringUtils.toDouble(voiceL);
        // The playback panel and the player load happen only when both path and name are present.
        // Otherwise the panels stay as they are.
        if (!StringUtils.isEmpty(voicePath) && !StringUtils.isEmpty(voiceName)) {
            playbackLayout.setVisibility(View.VISIBLE);
            recordingLayout.setVisibility(View.GONE);
            recordIdleLayout.setVisibility(View.GONE);
            voicePlayer.load(activity,voicePath);
        }
        // 图片
        String imgs = info.get("photo");
        List<ImgData> datas = JsonParsingManager.fromJson2List(imgs,ImgData.class);
        // A null or empty photo list leaves the current imageList and its add tile untouched. The
        // add tile is appended only below 6 photos, matching the cap in onCameraSuccess.
        if (datas != null && datas.size() > 0) {      // 添加加号
            if(datas.size()<6){
                datas.add(datas.size(), CommonUtils.createAddImg());
            }
            imageAdapter.updateImages(datas);
            // imageList is replaced by the parsed list after the adapter receives it. Later
            // deletes and captures change this new list and pass it to updateImages.
            imageList = datas;
        }
        // 赋值
        problemEdit.setText(problemText);
        LoggerUtils.logD("ProblemRecordMidController", "更新整个模块数据 Json:" + JsonParsingManager.fromObject2Json(info));

    }

    /** 判断是否输入了数据 */
    public boolean hasUserInput() {
        // Only disease choices, description, voice name and photos count as input. A chosen
        // problem type or bridge/tunnel/ferry alone returns false. The description is read fresh
        // from problemEdit.
        if (!StringUtils.isEmpty(diseaseTypeName)) return true;
        if (!StringUtils.isEmpty(diseaseNameName)) return true;
        if (problemEdit != null) {
            problemText = problemEdit.getText().toString();
            if (!StringUtils.isEmpty(problemText)) return true;
        }
        if (!StringUtils.isEmpty(voiceName)) return true;
        List<ImgData> images = CommonUtils.removeAddAndUploadedImgs(imageList);
        if (images.size() > 0) return true;
        return false;
    }

    private void updateBridgeVisibility() {
        if (bridgeContainer == null || containerLine == null || problemTypeBridge == null || bridgeTypeView == null) return;
        // The bridge row shows only when problemTypeName contains 桥梁, 隧道 or 渡口. Each time it
        // matches, the bridge choice and its cached list are cleared, even if the type was already
        // showing.
        if(!StringUtils.isEmpty(problemTypeName)){
            if(problemTypeName.contains("桥梁")||problemTypeName.contains("隧道")||problemTypeName.contains("渡口")){
                bridgeContainer.setVisibility(View.VISIBLE);
                containerLine.setVisibility(View.VISIBLE);
                problemTypeBridge.setText(problemTypeName);
                bridgeTypeView.setHint(StringUtils.joinWith("请选择",problemTypeName));
                isShowBridgeView = true;
                // 桥梁&隧道&渡口数据发生改变时，重置数据 bridgeType
                clearBridgeTypeSelection();
            }else {
                bridgeContainer.setVisibility(View.GONE);
                containerLine.setVisibility(View.GONE);
                isShowBridgeView = false;
            }
        }else {
            bridgeContainer.setVisibility(View.GONE);
            containerLine.setVisibility(View.GONE);
            isShowBridgeView = false;
        }
        LoggerUtils.logD("ProblemRecordMidController", "桥梁&隧道&渡口是否显示 根据问题名称 mProblemName :"
                + problemTypeName);
    }

    /**
     * The clear helpers set the ids and names to "" and the caches to null. "" fails the
     * StringUtils.isEmpty checks, and null caches make the next tap fetch again.
     */
    private void clearBridgeTypeSelection() {
        bridgeCode = "";
        bridgeName = "";
        bridgeTypeView.setText("");
        bridgeList = null;
        bridgeOptions = null;
    }

    private void clearDiseaseNameSelection() {
        diseaseNameId = "";
        diseaseNameName = "";
        diseaseNameView.setText("");
        diseaseNameList = null;
        diseaseNameOptions = null;
    }

    private void clearDiseaseTypeSelection() {
        diseaseTypeId = "";
        diseaseTypeName = "";
        diseaseTypeView.setText("");
        diseaseTypeList = null;
        diseaseTypeOptions = null;
    }

    /**
     * Shows or hides the shared loading dialog for all four fetches. It does nothing before
     * onCreate has created the dialog.
     */
    private void showLoading(boolean visiable, String msg) {
        if (loadingDialog == null) return;
        loadingDialog.setLoadingState(visiable, msg);
    }

    /**
     * Dismisses the loading dialog directly and leaves the in-flight flags unchanged.
     */
    public void hideLoading() {
        if (loadingDialog == null) return;
        loadingDialog.dismissLoading();
    }

    /** 重置关联组件 "语音播放器" */
    public void resetVoicePlayer() {
        // Stops any recording, resets the player, sets the icon back to play and sets isPlaying to
        // false, so the next play tap takes the resume branch. The recorded clip fields are kept.
        if (activity == null) return;
        if (voiceRecorder == null || voicePlayer == null) return;
        if (playButton == null) return;
        isPlaying = false;
        voiceRecorder.stopRecording(false);
        // 播放停止
        voicePlayer.reset();
        playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play));
    }
}
