/*
 * Drives a map screen for collecting field reports: an AMap MapView shows the user's position, and
 * a start button opens a report dialog that builds one ModelAnytimePhoto. The report dialog chains
 * pickers: a town from the area list, then lines fetched near the current latitude/longitude, then
 * that line's ld records, and the K/meter position is derived from the selected ld's SHAPE
 * polyline. Photos, a voice clip, a problem type, a description and a remark are added. After
 * validation the record is either uploaded through RxHttpTool behind a progress dialog or inserted
 * into the local greenDAO store. Nested dialogs and asynchronous callbacks read and overwrite
 * shared fields (photo, selectedLd, lines, ldList, imageItems), so photo must exist before the
 * report dialog opens.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentBaseLocation;
import onemap.peldavio.com.gjonemap.anytime_photo.adapter.AnytimePhotoImgAdapter;
import onemap.peldavio.com.gjonemap.anytime_photo.adapter.AnytimePhotoMainLdAdapter;
import onemap.peldavio.com.gjonemap.anytime_photo.adapter.AnytimePhotoMainLxAdapter;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;
import onemap.peldavio.com.gjonemap.anytime_photo.tools.FacilityCategories;
import onemap.peldavio.com.gjonemap.anytime_photo.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.callback.ImageActionListener;
import onemap.peldavio.com.gjonemap.callback.UploadCallback;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.AreaListTypeToken;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.LxListTypeToken;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.LxListTypeTokenAlt;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.LxTypeToken;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.LxTypeTokenAlt;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.ProblemTypeSelectListener;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.TabClickListener;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.TownSelectListener;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.TownSelectResetListener;

/**
 * Implements ImageActionListener for clicks and deletes in the photo grid, and
 * PhotoTool.PhotoCallBack to receive files from the camera. latitude, longitude, locationManager,
 * initLocationManager and showAccuracy come from FragmentBaseLocation.
 */
public class AnytimePhotoMainFragment extends FragmentBaseLocation implements ImageActionListener, PhotoTool.PhotoCallBack {

    /**
     * Bound by ButterKnife in onCreateView; these three GPS views are passed to showAccuracy on
     * every location update.
     */
    @BindView(R.id.iv_map_control_gps)
    ImageView iv_map_control_gps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tv_map_control_gps_bg;
    @BindView(R.id.tv_map_control_gps)
    TextView tv_map_control_gps;
    /**
     * Layer toggle button; MapTileUtil.setTile receives it together with aMap and tileOverlay.
     */
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;
    @BindView(R.id.z_map_control)
    LinearLayout z_map_control;
    /**
     * Start button; its click creates a fresh ModelAnytimePhoto and opens the report dialog.
     */
    @BindView(R.id.iv_patrol_start)
    ImageView iv_patrol_start;

    /**
     * Looked up in onCreateView; the lifecycle overrides check it for null before forwarding.
     */
    MapView mapView = null;
    /**
     * Zoom used by the locate button and the initial camera move; the zoom buttons keep it between
     * 3 and 20.
     */
    int zoomLevel = 13;
    /**
     * Obtained lazily from mapView in initMap, so it is null until onCreateView has run.
     */
    AMap aMap;

    TileOverlay tileOverlay;

    private AnytimePhotoImgAdapter imgAdapter;
    private PhotoTool photoTool;
    /**
     * Grid data for the report's photos. Each entry maps img_name and img_path, and
     * onPhotoCallBack keeps the placeholder entry whose img_name is add at the end. Example: after
     * two photos the list is [photo1, photo2, add], size 3.
     */
    private List<Map<String, String>> imageItems;
    /**
     * Report dialog; the upload dialog's confirm button and the local-save path both dismiss it to
     * end a report.
     */
    private CustomDialog mainDialog;

    /**
     * The voice recorder callback swaps these: recordLayout hides, and playLayout shows with the
     * clip duration in voiceLengthText once a clip exists.
     */
    LinearLayout recordLayout;
    LinearLayout playLayout;
    TextView voiceLengthText;

    /**
     * Record under construction. It is replaced on each start click and filled by the pickers, the
     * recorder and the finish button before upload or save.
     */
    public ModelAnytimePhoto photo;

    public TextView areaText;
    /**
     * Town choices as BaseModel(id, name). Only startUpdates assigns this field, so after one
     * successful fetch later clicks reuse the list.
     */
    public List<BaseModel> areas;

    /**
     * Hidden section that requestLocation makes visible once an ld list arrives.
     */
    public LinearLayout infoLayout;

    public TextView lineNameText;
    public TextView ldCodeText;
    public TextView lineCodeText;

    /**
     * Lines parsed by loadLxTownList and shown in the line picker through lineAdapter.
     */
    private List<ModelLx> lines;
    /**
     * Kilometer and meter parts of the position, filled by the mileage calculation or typed by the
     * user; the finish button joins them into zh_wz.
     */
    public EditText kmEdit;
    public EditText meterEdit;

    /**
     * Line picker dialog; loadLxTownList checks whether it is showing to decide between refreshing
     * its adapter and opening a new picker.
     */
    private CustomDialog lineDialog;

    private AnytimePhotoMainLxAdapter lineAdapter;

    /**
     * ld records for lineCode near the current position, from requestLocation; the first one
     * becomes selectedLd.
     */
    private List<ModelLx> ldList;
    public String lineCode;

    /**
     * Current ld record. requestLocation and the ld picker set it, and loadLdDetail and
     * loadLdLength replace it with the parsed detail response.
     */
    public ModelLx selectedLd;


    /**
     * Shown after a record is saved locally instead of uploaded; outside touches are disabled, so
     * only the close text dismisses it.
     */
    private void showHintDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_anytime_photo_offline_tip, null);
        TextView closeText = view.findViewById(R.id.close_text);
        closeText.setOnClickListener(view1 -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Views of the upload progress dialog. showUploadDialog creates them and uploadRecord's
     * callbacks update them, so showUploadDialog must run before uploadRecord.
     */
    private CustomDialog uploadDialog;
    private ImageView progressBg;
    private RoundCornerImageView progressImage;
    private TextView percentText;
    private TextView confirmText;
    private TextView uploadingText;

    /**
     * Built before uploadRecord starts. The success callback makes confirmText visible, and
     * clicking it closes both this dialog and the report dialog.
     */
    private void showUploadDialog() {
        uploadDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_progress, null);
        progressBg = view.findViewById(R.id.progress_bg);
        progressImage = view.findViewById(R.id.progress_image);
        percentText = view.findViewById(R.id.percent_text);
        confirmText = view.findViewById(R.id.confirm_text);
        uploadingText = view.findViewById(R.id.uploading_text);
        confirmText.setOnClickListener(view1 -> {
            if(null != mainDialog){
                mainDialog.dismiss();
            }
            uploadDialog.dismiss();
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(view);
        uploadDialog.show();
    }

    /**
     * Lists ldList. Choosing an entry makes it selectedLd, shows its LXMC and LDBM, and writes the
     * LDBM into photo before closing the picker.
     */
    private void showLdSelectDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_ld_select_list, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        new AnytimePhotoMainLdAdapter(ldList, model -> {
            selectedLd = model;
            lineNameText.setText(selectedLd.getLXMC());
            ldCodeText.setText(selectedLd.getLDBM());
            photo.setLdbm(selectedLd.getLDBM());
            dialog.dismiss();
        }).bindToRecyclerView(recyclerView);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Line picker: each open builds a new dialog and adapter over the current lines, then requests
     * lines within 2000 with flag 0. The checkbox switches between flag 1 with 5000 and flag 0
     * with 2000. Choosing a line stores its LXBM in lineCode and photo, then calls requestLocation
     * to fetch that line's ld records.
     */
    private void showLxSelectDialog() {
        lineDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_anytime_photo_line_select, null);
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.tv_map_control_gps_checkbox);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        lineAdapter = new AnytimePhotoMainLxAdapter(lines, model -> {
            lineCode = model.getLXBM();
            lineCodeText.setText(model.getLXBM());
            photo.setLxbm(model.getLXBM());
            requestLocation();
            lineDialog.dismiss();
        });
        lineAdapter.bindToRecyclerView(recyclerView);

        // Set before the listener is attached, so this initial state triggers no reload; the 2000
        // request below matches the unchecked state.
        checkbox.setChecked(false);
        // The adapter starts on whatever lines holds from an earlier request; this call refreshes
        // it when the response arrives.
        loadLxTownList(photo.getXz_id(), "0", 2000);

        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                loadLxTownList(photo.getXz_id(), "1", 5000);
                ToastUtils.show("当前显示为5公里内的路线");
            } else {
                loadLxTownList(photo.getXz_id(), "0", 2000);
                ToastUtils.show("当前显示为2公里内的路线");
            }
        });

        lineDialog.setContentView(view);
        lineDialog.show();
    }

    /**
     * 显示录音
     */
    private void showVoiceRecordDialog() {
        // Recording starts as soon as the dialog is built, before it is shown. Cancel stops with
        // false and finish stops with true. The callback stores name, path and length in photo and
        // swaps the record view for the play view with the formatted duration.
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_voice_record, null);
        VoiceRecorderView voiceRecorderView = (VoiceRecorderView) view.findViewById(R.id.voice_recorder);

        voiceRecorderView.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {
            photo.setVoice_name(voiceName);
            photo.setVoice_path(voicePath);
            photo.setVoice_length(String.valueOf(voiceLength));
            recordLayout.setVisibility(View.GONE);
            voiceLengthText.setText(DateUtils.formatDuration(photo.getVoice_length()));
            playLayout.setVisibility(View.VISIBLE);
        });

        voiceRecorderView.startRecording();

        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(view1 -> {
            voiceRecorderView.stopRecording(false);
            dialog.dismiss();
        });

        TextView finishText = (TextView) view.findViewById(R.id.tv_finish);
        finishText.setOnClickListener(view12 -> {
            voiceRecorderView.stopRecording(true);
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Asked when a clip already exists; confirming opens a new recording, whose callback
     * overwrites photo's voice fields. Back and outside touches cannot close it, so one of the two
     * buttons must.
     */
    private void showReRecordConfirm() {
        DisplayUtils.dpToPx(activity, 150);
        ConfirmDialog customDialog = new ConfirmDialog(activity);

        customDialog.setTitleText("温馨提示");
        customDialog.setMessage("录音已存在，是否重新录制？");
        customDialog.setSureText("重新录制");
        customDialog.setSureListener(view -> {
            showVoiceRecordDialog();
            customDialog.dismiss();
        });
        customDialog.setCancelText("取消");
        customDialog.setCancelListener(view -> customDialog.dismiss());
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Reads every shown field from selectedLd, and it is called only from loadLdDetail after that
     * field has been replaced with the detail response. Three tabs share one layout: each tab
     * shows its own indicator and content block and hides the other two. Tab 1 is the initial
     * state, and its click goes through TabClickListener.
     */
    private void showLdDetailDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_ld_detail, null);
        //TAB部分
        LinearLayout line1 = (LinearLayout) view.findViewById(R.id.layout_line_1);
        LinearLayout line2 = (LinearLayout) view.findViewById(R.id.layout_line_2);
        LinearLayout line3 = (LinearLayout) view.findViewById(R.id.layout_line_3);

        View line1View = view.findViewById(R.id.first_line);
        View line2View = view.findViewById(R.id.second_line);
        View line3View = view.findViewById(R.id.third_line);

        //布局部分
        LinearLayout html11 = (LinearLayout) view.findViewById(R.id.html_1_1);
        LinearLayout html12 = (LinearLayout) view.findViewById(R.id.html_1_2);
        LinearLayout html13 = (LinearLayout) view.findViewById(R.id.html_1_3);

        // Indicators use INVISIBLE so the tab row keeps its spacing, while content blocks use GONE
        // so the hidden ones take no room.
        line1View.setVisibility(View.VISIBLE);
        line2View.setVisibility(View.INVISIBLE);
        line3View.setVisibility(View.INVISIBLE);

        line1.setOnClickListener(new TabClickListener(line1View, line2View, line3View, html11, html12, html13));
        line2.setOnClickListener(view1 -> {
            line1View.setVisibility(View.INVISIBLE);
            line2View.setVisibility(View.VISIBLE);
            line3View.setVisibility(View.INVISIBLE);
            html11.setVisibility(View.GONE);
            html12.setVisibility(View.VISIBLE);
            html13.setVisibility(View.GONE);
        });
        line3.setOnClickListener(view12 -> {
            line1View.setVisibility(View.INVISIBLE);
            line2View.setVisibility(View.INVISIBLE);
            line3View.setVisibility(View.VISIBLE);
            html11.setVisibility(View.GONE);
            html12.setVisibility(View.GONE);
            html13.setVisibility(View.VISIBLE);
        });

        TextView lxmcText = (TextView) view.findViewById(R.id.tv_lxmc);
        TextView lxbmText = (TextView) view.findViewById(R.id.tv_lxbm);
        TextView ldbmText = (TextView) view.findViewById(R.id.tv_ldbm);
        TextView ldxlhText = (TextView) view.findViewById(R.id.tv_ldxlh);
        TextView qdzhText = (TextView) view.findViewById(R.id.tv_qdzh);
        TextView zdzhText = (TextView) view.findViewById(R.id.tv_zdzh);
        TextView ljkdText = (TextView) view.findViewById(R.id.tv_ljkd);
        TextView lmkdText = (TextView) view.findViewById(R.id.tv_lmkd);
        TextView ldlcText = (TextView) view.findViewById(R.id.tv_ldlc);
        TextView ldlmlxText = (TextView) view.findViewById(R.id.tv_ldlmlx);

        lxmcText.setText(selectedLd.getLXMC());
        lxbmText.setText(selectedLd.getLXBM());
        ldbmText.setText(selectedLd.getLDBM());
        ldxlhText.setText(selectedLd.getLDXLH());

        // Numeric strings are reformatted only when non-empty: a QDZH of 12.5 shows as 12.500 and
        // an LJKD of 7 shows as 7.00. A non-numeric value makes parseDouble throw
        // NumberFormatException.
        if(!StringUtils.isEmpty(selectedLd.getQDZH())){
            qdzhText.setText(String.format("%.3f",Double.parseDouble(selectedLd.getQDZH())));
        }
        if(!StringUtils.isEmpty(selectedLd.getZDZH())){
            zdzhText.setText(String.format("%.3f",Double.parseDouble(selectedLd.getZDZH())));
        }
        if(!StringUtils.isEmpty(selectedLd.getLJKD())){
            ljkdText.setText(String.format("%.2f",Double.parseDouble(selectedLd.getLJKD())));
        }
        if(!StringUtils.isEmpty(selectedLd.getLMKD())){
            lmkdText.setText(String.format("%.2f",Double.parseDouble(selectedLd.getLMKD())));
        }
        if(!StringUtils.isEmpty(selectedLd.getLDLC())){
            ldlcText.setText(String.format("%.2f",Double.parseDouble(selectedLd.getLDLC())));
        }
        // Fixed code-to-label table; a code that is not listed leaves the view's layout text
        // unchanged.
        if ("1".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("铺装路面");
        } else if ("11".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青混凝土");
        } else if ("12".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("水泥混凝土");
        } else if ("2".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("简易铺装路面");
        } else if ("21".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青贯入式");
        } else if ("22".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青碎石");
        } else if ("23".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("沥青表面处治");
        } else if ("3".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("未铺装路面");
        } else if ("31".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("砂石路面");
        } else if ("32".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("石质路面");
        } else if ("33".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("渣石路面");
        } else if ("34".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("砖铺路面");
        } else if ("35".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("砼预制块");
        } else if ("36".equals(selectedLd.getLDLMLX())) {
            ldlmlxText.setText("无路面");
        }

        TextView sfdtlText = (TextView) view.findViewById(R.id.tv_sfdtl);
        TextView dllxText = (TextView) view.findViewById(R.id.tv_dllx);
        TextView dmText = (TextView) view.findViewById(R.id.tv_dm);
        TextView cdslText = (TextView) view.findViewById(R.id.tv_cdsl);
        TextView hdslText = (TextView) view.findViewById(R.id.tv_hdsl);
        TextView tzsjText = (TextView) view.findViewById(R.id.tv_tzsj);
        TextView jcsjText = (TextView) view.findViewById(R.id.tv_jcsj);
        TextView zjgjsjText = (TextView) view.findViewById(R.id.tv_zjgjsj);


        // The SFDTL, DLLX and DM tables below work the same way: unlisted codes set no text.
        if ("1".equals(selectedLd.getSFDTL())) {
            sfdtlText.setText("是");
        } else if ("2".equals(selectedLd.getSFDTL())) {
            sfdtlText.setText("否");
        }

        if ("0".equals(selectedLd.getDLLX())) {
            dllxText.setText("正常路段");
        } else if ("2".equals(selectedLd.getDLLX())) {
            dllxText.setText("路线中的长链");
        } else if ("4".equals(selectedLd.getDLLX())) {
            dllxText.setText("路线中的短链");
        } else if ("5".equals(selectedLd.getDLLX())) {
            dllxText.setText("路段与前一路段不相连");
        } else if ("6".equals(selectedLd.getDLLX())) {
            dllxText.setText("断头路段");
        }

        if ("1".equals(selectedLd.getDM())) {
            dmText.setText("山岭");
        } else if ("2".equals(selectedLd.getDM())) {
            dmText.setText("重丘");
        } else if ("3".equals(selectedLd.getDM())) {
            dmText.setText("微丘");
        } else if ("4".equals(selectedLd.getDM())) {
            dmText.setText("平原");
        }
        cdslText.setText(selectedLd.getCDSL());
        hdslText.setText(selectedLd.getHDSL());
        tzsjText.setText(selectedLd.getTZSJ());
        jcsjText.setText(selectedLd.getJCSJ());
        zjgjsjText.setText(selectedLd.getZJGJSJ());

        TextView tbdwdmText = (TextView) view.findViewById(R.id.tv_tbdwdm);
        TextView tbdwText = (TextView) view.findViewById(R.id.tv_tbdw);
        TextView gydwdmText = (TextView) view.findViewById(R.id.tv_gydwdm);
        TextView gydwmcText = (TextView) view.findViewById(R.id.tv_gydwmc);

        tbdwdmText.setText(selectedLd.getTBDWDM());
        tbdwText.setText(selectedLd.getTBDW());
        gydwdmText.setText(selectedLd.getGYDWDM());
        gydwmcText.setText(selectedLd.getGYDWMC());

        TextView closeText = (TextView) view.findViewById(R.id.tv_close);
        closeText.setOnClickListener(view1 -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Camera results are forwarded to photoTool, which was built with this fragment as its
     * PhotoCallBack, so a taken photo comes back through onPhotoCallBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_anytime_photos, container, false);
        ButterKnife.bind(this, rootView);

        mapView = (MapView) rootView.findViewById(R.id.map_anytime_photos);

        /**
         * 必须要写
         */
        mapView.onCreate(savedInstanceState);

        // Runs after mapView.onCreate, because initMap asks the MapView for its AMap.
        initPhotoAndMap();

        return rootView;
    }

    /**
     * MapView needs each fragment lifecycle call forwarded; the resume, pause, save and destroy
     * overrides pass them through.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the fragment's own teardown.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPhotoCallBack(File photoFile) {
        // A null file leaves the grid unchanged. Otherwise the trailing placeholder is removed,
        // the photo is appended and the placeholder is re-added, so [p1, add] becomes [p1, p2,
        // add].
        if (photoFile != null) {
            /**
             * 删除最后一个图片
             */
            imageItems.remove(imageItems.size() - 1);

            /**
             * 重新添加相片
             */
            Map<String, String> map = new HashMap<String, String>();
            map.put("img_name", photoFile.getName());
            map.put("img_path", photoFile.getAbsolutePath());
            imageItems.add(map);

            /**
             * 添加相机图片
             */
            Map<String, String> photoMap = new HashMap<>();
            photoMap.put("img_name", "add");
            photoMap.put("img_path", "");
            imageItems.add(photoMap);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler for all the map controls; the z_map_control_camera case shares the start-report
     * path with iv_patrol_start.
     */
    @OnClick({R.id.iv_map_control_zoom_in, R.id.iv_map_control_zoom_out,
            R.id.iv_map_control_locate, R.id.iv_map_control_tuceng,
            R.id.iv_map_control_bg, R.id.iv_map_control_navigation,
            R.id.iv_map_control_gps_bg, R.id.iv_map_control_gps,
            R.id.z_map_control_btn, R.id.iv_patrol_start})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_map_control_tuceng:
                MapTileUtil.setTile(activity, aMap, tileOverlay, iv_map_control_tuceng);
                break;
            case R.id.iv_map_control_navigation:
                MapTools.navigation(activity, 0, 0, 0, 0);
                break;
            case R.id.iv_map_control_locate:
                // Either coordinate being exactly 0 counts as no fix, so location setup is retried
                // instead of moving the camera.
                if (latitude == 0 || longitude == 0) {
                    initLocationManager();
                    return;
                }
                // Raw latitude and longitude are converted with MapTools.gpsToGaode before they
                // are placed on the AMap camera.
                LatLng latLng = MapTools.gpsToGaode(latitude, longitude);
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
                aMap.animateCamera(cu);

                break;
            case R.id.iv_map_control_zoom_in:
                // Starts from the map's actual zoom, rounded, so pinch changes are respected.
                // Example: 12.6 rounds to 13 and becomes 14; 20 is not increased, so the ceiling
                // is 20.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel<=19) {
                    zoomLevel = zoomLevel + 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_zoom_out:
                // Floor on the same pattern: 4 drops to 3, and 3 stays 3.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel>3) {
                    zoomLevel = zoomLevel - 1;
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));

                break;
            case R.id.z_map_control_btn:
                ActivityUtils.start(activity);
                break;

            case R.id.iv_patrol_start:
            case R.id.z_map_control_camera:
                // Rejects only when both coordinates are zero or negative. A record needs a
                // position because the finish button copies latitude and longitude into it.
                if (latitude <= 0 && longitude <= 0) {
                    ToastUtils.showWarning("当前GPS信号弱，请到宽阔地带采集");
                    return;
                }
                // A fresh record for each report, so values from an earlier report do not carry
                // over; user_id comes from shared preferences and status starts at 0.
                photo = new ModelAnytimePhoto();
                photo.setUser_id(SpUtils.getString(activity, "user_id"));
                photo.setStatus("0");
                showReportDialog();
                break;
        }
    }

    /**
     * photoTool is created before any camera result can arrive. Location setup runs before
     * initMap, which reads locationManager for the last GPS fix.
     */
    private void initPhotoAndMap() {
        photoTool = new PhotoTool(activity, this);

        initLocationManager();
        initMap();
    }

    /**
     * The MissingPermission suppression covers setMyLocationEnabled and getLastKnownLocation,
     * which need location permission at runtime.
     */
    @SuppressLint("MissingPermission")
    private void initMap() {
        /**
         * 激活地图
         */
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        /**
         * 定位的小图标(可以自定义MyLocationStyle对象成员: 精准度范围颜色、背景颜色、小蓝点图片等
         */
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Both accuracy-circle colors have alpha 0, so only the blue_point icon marks the
        // position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色 --- 透明
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色 --- 透明
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.blue_point)));
        // This type rotates the icon with the device without moving the camera to each new fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);

        //设置定位的默认状态 （这里需要开启权限）
        aMap.setMyLocationEnabled(true);

        aMap.getUiSettings().setCompassEnabled(true);

        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Seeds latitude and longitude from the last GPS fix so the camera and the GPS checks have
        // values before a new update arrives. Values are rounded to 8 decimals through a string,
        // and the CoordTransform result is used only for the camera.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));// 得到经度
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));// 得到纬度
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            LatLng latLng = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
            aMap.animateCamera(cu);
        }

    }

    /**
     * Sends photo with RxHttpTool.sendRecord, passing a progress listener and an UploadCallback.
     * It is called from the submit dialog and again from the failure dialog's retry, each time
     * with the same photo and the views from showUploadDialog.
     */
    private void uploadRecord() {
        RxHttpTool.sendRecord(activity, photo, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // percent is a fraction: 0.42 gives 42, shown as 42%. With a 300-px background the
                // foreground bar becomes 42 * 300 / 100 = 126 px; multiplying before dividing
                // keeps integer precision.
                int progress = (int) (percent * 100);
                percentText.setText(progress + "%");

                int width = progressBg.getWidth();
                RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) progressImage.getLayoutParams();
                ps.width = progress * width / 100;
                progressImage.setLayoutParams(ps);
                progressImage.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new UploadCallback() {
            @Override
            public void onSuccess(String data) {
                // The success and failure handlers switch to the main thread with runOnUiThread
                // before they touch views.
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    confirmText.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onFailure(String msg) {
                activity.runOnUiThread(() -> {
                    showUploadFailDialog(activity);
                });
            }
        });
    }

    /**
     * Final choice after validation. Upload shows the progress dialog and then starts
     * uploadRecord. Save inserts photo through greenDAO, closes the report and this dialog, and
     * shows the offline hint. The close image dismisses only this dialog, so the report stays open
     * for edits.
     */
    private void showSubmitConfirm() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_anytime_photo_save, null);
        TextView uploadView = (TextView) view.findViewById(R.id.upload_view);
        uploadView.setOnClickListener(view1 -> {
            //上传文件
            dialog.dismiss();
            // The progress dialog's views must exist before uploadRecord's callbacks use them, so
            // it is shown first.
            showUploadDialog();
            uploadRecord();

        });
        TextView saveView = (TextView) view.findViewById(R.id.save_view);
        saveView.setOnClickListener(view12 -> {
            RxGreenDaoHelper.getDaoSession(activity).getModelAnytimePhotoDao().insert(photo);
            if (mainDialog != null) {
                mainDialog.dismiss();
            }
            dialog.dismiss();

            showHintDialog();
        });
        ImageView imageView = (ImageView) view.findViewById(R.id.close_image);
        imageView.setOnClickListener(view13 -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the report form and wires every picker to the shared fields. mainDialog is reassigned
     * on each call, and imageItems and imgAdapter are recreated holding only the add placeholder.
     */
    private void showReportDialog() {
        mainDialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_anytime_photo_report, null);
        areaText = (TextView) view.findViewById(R.id.tv_area_text);
        areaText.setOnClickListener(clickView -> {
            // Once areas has been loaded, later clicks reuse it with the reset listener; the first
            // successful fetch opens the picker with TownSelectListener instead.
            if (areas != null && areas.size() > 0) {
                BaseSelectDialog selectDialog = new BaseSelectDialog();
                selectDialog.setSelectCallback(new TownSelectResetListener(this, selectDialog));
                selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } else {
                startUpdates();
            }
        });


        infoLayout = (LinearLayout) view.findViewById(R.id.layout_line);
        lineNameText = (TextView) view.findViewById(R.id.tv_line_lxmc);
        ldCodeText = (TextView) view.findViewById(R.id.tv_line_ldbm);

        lineCodeText = (TextView) view.findViewById(R.id.tv_line_lxbm);
        lineCodeText.setOnClickListener(clickView -> {

            // Lines are looked up by town, so the line picker requires photo's xz_id to be set
            // first.
            if (photo == null || StringUtils.isEmpty(photo.getXz_id())) {
                ToastUtils.show("请选择所属乡镇");
                return;
            }

            showLxSelectDialog();
        });

        LinearLayout layoutLdbm = (LinearLayout) view.findViewById(R.id.layout_ldbm);
        layoutLdbm.setOnClickListener(clickView ->
                showLdSelectDialog()
        );

        ImageView ldbmArrow = (ImageView) view.findViewById(R.id.iv_right_arrow);
        ldbmArrow.setOnClickListener(clickView ->
                showLdSelectDialog()
        );

        TextView ldbmDetail = (TextView) view.findViewById(R.id.tv_user_upgrades);
        // Fetches the full ld record for the selected LDBM; loadLdDetail opens the detail view
        // from the response.
        ldbmDetail.setOnClickListener(clickView ->
                loadLdDetail(selectedLd.getLDBM())
        );


        RelativeLayout ysyt_layout = (RelativeLayout) view.findViewById(R.id.ysyt_layout);
        final TextView problemType = (TextView) view.findViewById(R.id.tv_problem_type);
        // The category list, the problem-type text and ysyt_layout are all handed to
        // ProblemTypeSelectListener, which the finish check relies on for photo's type.
        List problemItems = FacilityCategories.getCategories();
        problemType.setOnClickListener(clickView -> {
            BaseSelectDialog selectDialog = new BaseSelectDialog();
            selectDialog.setSelectCallback(new ProblemTypeSelectListener(this, problemType, problemItems, ysyt_layout, selectDialog));
            selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
        });

        recordLayout = (LinearLayout) view.findViewById(R.id.start_record_layout);
        recordLayout.setVisibility(View.VISIBLE);
        recordLayout.setOnClickListener(clickView ->  {
            // Recording and replay both require checkPermissions to pass; otherwise the click does
            // nothing.
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }
            showVoiceRecordDialog();
        });

        playLayout = (LinearLayout) view.findViewById(R.id.play_layout);
        voiceLengthText = (TextView) view.findViewById(R.id.tv_running_time);
        playLayout.setVisibility(View.GONE);
        // playLayout appears only after a clip has been recorded; a click with an existing
        // voice_path asks before overwriting the clip.
        playLayout.setOnClickListener(clickView -> {
            if (!VoiceRecorderView.checkPermissions(activity)) {
                return;
            }
            if (!StringUtils.isEmpty(photo.getVoice_path())) {
                showReRecordConfirm();
            } else {
                showVoiceRecordDialog();
            }
        });


        kmEdit = (EditText) view.findViewById(R.id.tv_k);
        meterEdit = (EditText) view.findViewById(R.id.tv_km);
        EditText descriptionEdit = (EditText) view.findViewById(R.id.et_user_description);

        TextView getLocationView = (TextView) view.findViewById(R.id.tv_get_location);
        // Derives the kilometer/meter position from the selected ld's start mileage plus the
        // distance along its SHAPE up to the vertex nearest the user. Without SHAPE the detail is
        // fetched first, and loadLdLength runs the same calculation.
        getLocationView.setOnClickListener(clickView -> {
            if (selectedLd == null) {
                ToastUtils.show("请选择路段编码");
                return;
            }

            if (StringUtils.isEmpty(selectedLd.getSHAPE())) {
                loadLdLength(selectedLd.getLDBM());
            } else {
                if (!StringUtils.isEmpty(selectedLd.getSHAPE())) {
                    // SHAPE is a LINESTRING: after the wrapper is stripped, each comma-separated
                    // pair is x then y, so the first number becomes longitude and the second
                    // latitude. Example: LINESTRING (113.10 23.50, 113.20 23.60) gives
                    // LatLng(23.50, 113.10) and LatLng(23.60, 113.20).
                    String shape = selectedLd.getSHAPE().replace("LINESTRING (", "").replace(")", "");
                    String[] shapes = shape.split(",");

                    List<LatLng> latLngs = new ArrayList<>();
                    for (int i = 0; i < shapes.length; i++) {
                        if (!StringUtils.isEmpty(shapes[i].trim().split(" ")[0]) && !StringUtils.isEmpty(shapes[i].trim().split(" ")[1])) {
                            latLngs.add(new LatLng(Double.parseDouble(shapes[i].trim().split(" ")[1]), Double.parseDouble(shapes[i].trim().split(" ")[0])));
                        }
                    }

                    // Straight-line distance from the current raw position to each vertex. minP
                    // ends as the index of the nearest vertex, and the earliest vertex wins ties.
                    LatLng startPoint = new LatLng(latitude, longitude);
                    double[] distances = new double[latLngs.size()];
                    for (int i = 0; i < latLngs.size(); i++) {
                        distances[i] = AMapUtils.calculateLineDistance(startPoint, latLngs.get(i));
                    }

                    int minP = 0;
                    for (int i = 0; i < distances.length; i++) {
                        if (distances[i] < distances[minP]) {
                            minP = i;
                        }
                    }

                    // Sums segment lengths from vertex 0 up to minP, converting each endpoint with
                    // gpsToGaode first; when the nearest vertex is the first one, length stays 0.
                    double length = 0;
                    if (minP > 0) {
                        if (latLngs.size() > 1) {
                            for (int i = 1; i < latLngs.size(); i++) {
                                if (i <= minP) {
                                    LatLng latLng1 = MapTools.gpsToGaode(latLngs.get(i - 1).latitude, latLngs.get(i - 1).longitude);
                                    LatLng latLng2 = MapTools.gpsToGaode(latLngs.get(i).latitude, latLngs.get(i).longitude);
                                    length += AMapUtils.calculateLineDistance(latLng1, latLng2);
                                }
                            }
                        }
                    }

                    // Start mileage in kilometers is forced to three decimals with Locale.US and
                    // split at the point, so the fraction reads as meters: 12.5 becomes 12.500,
                    // giving K 12 and M 500. An empty value, or one containing 0E-8, counts as 0.
                    int qdzhK = 0;
                    int qdzhM = 0;
                    if (!(StringUtils.isEmpty(selectedLd.getQDZH()) || selectedLd.getQDZH().contains("0E-8"))) {
                        String qdzh = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLd.getQDZH()));
                        String[] qdzhs = qdzh.split("\\.");
                        if (qdzhs.length == 2) {
                            qdzhK = Integer.parseInt(qdzhs[0]);
                            qdzhM = Integer.parseInt(qdzhs[1]);
                        } else if (qdzhs.length == 1) {
                            qdzhK = Integer.parseInt(qdzhs[0]);
                        }
                    }

                    // The walked length is split the same way in kilometers: 1750 m gives 1.750,
                    // so K 1 and M 750.
                    int qdzhK2 = 0;
                    int qdzhM2 = 0;
                    if (length / 1000 > 0) {
                        String qdzh2 = String.format(Locale.US, "%.3f", length / 1000);
                        String[] qdzhs2 = qdzh2.split("\\.");
                        if (qdzhs2.length == 2) {
                            qdzhK2 = Integer.parseInt(qdzhs2[0]);
                            qdzhM2 = Integer.parseInt(qdzhs2[1]);
                        } else if (qdzhs2.length == 1) {
                            qdzhK2 = Integer.parseInt(qdzhs2[0]);
                        }
                    }

                    // The meter parts are added and carried: 500 + 750 = 1250, so the kilometer
                    // field becomes 12 + 1 + 1 = 14 and the meter field 250.
                    int m = qdzhM + qdzhM2;
                    if (m >= 1000) {
                        // 米数满千进位到公里
                        kmEdit.setText(String.valueOf(qdzhK + qdzhK2 + m / 1000));
                        meterEdit.setText(String.valueOf(m % 1000));
                    } else {
                        kmEdit.setText(String.valueOf(qdzhK + qdzhK2));
                        meterEdit.setText(String.valueOf(m));
                    }
                }
            }
        });

        EditText remarkEdit = (EditText) view.findViewById(R.id.et_user_remark);
        /** RecyclerView **/
        RecyclerView imgRecyclerView = (RecyclerView) view.findViewById(R.id.picture_recycler_view);
        // Three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        imgRecyclerView.setLayoutManager(gridLayoutManager);
        // A new list for each report, starting with only the add placeholder that opens the
        // camera.
        imageItems = new ArrayList<>();

        /**
         * 添加相机图片
         */
        Map<String, String> photoMap = new HashMap<>();
        photoMap.put("img_name", "add");
        photoMap.put("img_path", "");
        imageItems.add(photoMap);

        // this is passed as the ImageActionListener, so taps and deletes in the grid come back
        // through onImageClick and onImageDelete.
        imgAdapter = new AnytimePhotoImgAdapter(imageItems, true, this);
        imgAdapter.bindToRecyclerView(imgRecyclerView);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(view1 -> {
            mainDialog.dismiss();
        });

        TextView finishTextView = (TextView) view.findViewById(R.id.tv_finish);
        // Position, town, line and problem type are checked before the description and photos.
        // lat, lon, content and remark are written into photo before those checks, so a rejected
        // attempt still leaves them set.
        finishTextView.setOnClickListener(view12 -> {

            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.showWarning("当前GPS信号弱，请到宽阔地带采集");
                return;
            }

            String content = descriptionEdit.getText().toString();
            String remark = remarkEdit.getText().toString();

            photo.setLat(String.valueOf(latitude));
            photo.setLon(String.valueOf(longitude));
            photo.setContent(content);
            photo.setRemark(remark);

            if (StringUtils.isEmpty(photo.getXz_id())) {
                ToastUtils.show("请选择所属乡镇");
                return;
            }

            if (StringUtils.isEmpty(photo.getLxbm())) {
                ToastUtils.show("请选择路线编码");
                return;
            }

            if (StringUtils.isEmpty(photo.getType())) {
                ToastUtils.show("请选择问题类型");
                return;
            }

            // zh_wz is set only when both parts are filled, and meters are left-padded to three
            // digits: km 14 with meter 5 gives K14.005, and meter 250 gives K14.250.
            if (!(StringUtils.isEmpty(kmEdit.getText().toString()) || StringUtils.isEmpty(meterEdit.getText().toString()))) {
                String meter = meterEdit.getText().toString();
                String zh = "K" + kmEdit.getText().toString() + "." + "000".substring(Math.min(3, meter.length())) + meter;
                photo.setZh_wz(zh);
            }

            if (StringUtils.isEmpty(content)) {
                ToastUtils.show("请对问题进行文字描述");
                return;
            }

            // More than one entry means at least one real photo besides the placeholder.
            if (imageItems != null && imageItems.size() > 1) {

                if (imageItems.size() > 1) {
                    // Every entry except the trailing placeholder is serialized to JSON as the
                    // imgs field.
                    List<Map<String, String>> temps = new ArrayList<>();
                    for (int i = 0; i < imageItems.size() - 1; i++) {
                        temps.add(imageItems.get(i));
                    }
                    Gson gson = new Gson();
                    String list = gson.toJson(temps);
                    photo.setImgs(list);
                }
                // Collection time is stored in whole seconds.
                photo.setCollection_time(String.valueOf(DateUtils.currentTimeMillis() / 1000));
                showSubmitConfirm();
            } else {
                ToastUtils.show("请拍摄照片");
            }

        });

        mainDialog.setContentView(view);
        mainDialog.setCanceledOnTouchOutside(false);
        mainDialog.show();
    }

    /**
     * Replaces selectedLd with the detail parsed from the response's data field, using a Date
     * adapter that reads epoch-millisecond numbers. A null result shows a toast instead of the
     * dialog, and JSON errors are only printed.
     */
    private void loadLdDetail(String ldbm) {

        RxHttpTool.getLdDetail(activity, ldbm, s -> {
            try {
                String mes = new JSONObject(s).getString("data");
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();
                Type infoType = new LxTypeToken(this).getType();
                selectedLd = gson.fromJson(mes, infoType);
                if (selectedLd == null) {
                    ToastUtils.show("暂无数据");
                    return;
                }
                showLdDetailDialog();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 根据选择的路线及当前位置请求路段列表
     */
    private void requestLocation() {
        // Requests ld records for lineCode at the current position. On success the first record is
        // selected automatically, its LDBM and LXMC are copied into photo, and the info section is
        // revealed. km and meter are cleared because they belonged to the previous selection. An
        // empty or unparsable response shows a toast and keeps the previous selection.
        RxHttpTool.getLdList(activity, lineCode, String.valueOf(latitude), String.valueOf(longitude), s -> {
            try {
                String mes = new JSONObject(s).getString("data");
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();
                //[] 数组
                Type typeToken = new LxListTypeTokenAlt(this).getType();
                ldList = gson.fromJson(mes, typeToken);

                if (ldList == null || ldList.size() <= 0) {
                    ToastUtils.show("暂无数据");
                    return;
                }
                selectedLd = ldList.get(0);
                infoLayout.setVisibility(View.VISIBLE);
                lineNameText.setText(selectedLd.getLXMC());
                ldCodeText.setText(selectedLd.getLDBM());
                photo.setLdbm(selectedLd.getLDBM());
                photo.setLxmc(selectedLd.getLXMC());
                kmEdit.setText("");
                meterEdit.setText("");
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show("暂无数据");
            }
        });
    }

    /**
     * Runs the same mileage calculation as the get-location click, after fetching the detail for
     * an ld without SHAPE. The fetched record replaces selectedLd, so later clicks compute
     * locally. A detail that still lacks SHAPE leaves the fields untouched.
     */
    private void loadLdLength(String ldbm) {
        RxHttpTool.getLdDetail(activity, ldbm, s -> {
            try {
                String mes = new JSONObject(s).getString("data");
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();
                Type infoType = new LxTypeTokenAlt(this).getType();
                selectedLd = gson.fromJson(mes, infoType);

                if (selectedLd == null || StringUtils.isEmpty(selectedLd.getSHAPE())) {
                    return;
                }

                String shape = selectedLd.getSHAPE().replace("LINESTRING (", "").replace(")", "");
                String[] shapes = shape.split(",");

                List<LatLng> latLngs = new ArrayList();
                if (shapes != null) {
                    for (int i = 0; i < shapes.length; i++) {
                        if (!StringUtils.isEmpty(shapes[i].trim().split(" ")[0]) && !StringUtils.isEmpty(shapes[i].trim().split(" ")[1])) {
                            latLngs.add(new LatLng(Double.parseDouble(shapes[i].trim().split(" ")[1]), Double.parseDouble(shapes[i].trim().split(" ")[0])));
                        }
                    }

                    // Nearest-vertex search, length summation and the K/M carry below follow the
                    // get-location click step for step, so the same worked numbers apply.
                    LatLng startPoint = new LatLng(latitude, longitude);
                    double[] distances = new double[latLngs.size()];
                    for (int i = 0; i < latLngs.size(); i++) {
                        distances[i] = AMapUtils.calculateLineDistance(startPoint, latLngs.get(i));
                    }

                    int minP = 0;
                    for (int i = 0; i < distances.length; i++) {
                        if (distances[i] < distances[minP]) {
                            minP = i;
                        }
                    }

                    double length = 0;
                    if (minP > 0) {
                        if (latLngs.size() > 1) {
                            for (int i = 1; i < latLngs.size(); i++) {
                                if (i <= minP) {
                                    LatLng latLng1 = MapTools.gpsToGaode(latLngs.get(i - 1).latitude, latLngs.get(i - 1).longitude);
                                    LatLng latLng2 = MapTools.gpsToGaode(latLngs.get(i).latitude, latLngs.get(i).longitude);
                                    length += AMapUtils.calculateLineDistance(latLng1, latLng2);
                                }
                            }
                        }
                    }

                    int qdzhK = 0;
                    int qdzhM = 0;
                    if (!(StringUtils.isEmpty(selectedLd.getQDZH()) || selectedLd.getQDZH().contains("0E-8"))) {
                        String qdzh = String.format(Locale.US, "%.3f", Float.parseFloat(selectedLd.getQDZH()));
                        String[] qdzhs = qdzh.split("\\.");
                        if (qdzhs.length == 2) {
                            qdzhK = Integer.parseInt(qdzhs[0]);
                            qdzhM = Integer.parseInt(qdzhs[1]);
                        } else if (qdzhs.length == 1) {
                            qdzhK = Integer.parseInt(qdzhs[0]);
                        }
                    }

                    int qdzhK2 = 0;
                    int qdzhM2 = 0;
                    if (length / 1000 > 0) {
                        String qdzh2 = String.format(Locale.US, "%.3f", length / 1000);
                        String[] qdzhs2 = qdzh2.split("\\.");
                        if (qdzhs2.length == 2) {
                            qdzhK2 = Integer.parseInt(qdzhs2[0]);
                            qdzhM2 = Integer.parseInt(qdzhs2[1]);
                        } else if (qdzhs2.length == 1) {
                            qdzhK2 = Integer.parseInt(qdzhs2[0]);
                        }
                    }

                    int m = qdzhM + qdzhM2;
                    if (m >= 1000) {
                        // 米数满千进位到公里
                        kmEdit.setText(String.valueOf(qdzhK + qdzhK2 + m / 1000));
                        meterEdit.setText(String.valueOf(m % 1000));
                    } else {
                        kmEdit.setText(String.valueOf(qdzhK + qdzhK2));
                        meterEdit.setText(String.valueOf(m));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 照片回调
     *
     * @param position
     */
    @Override
    public void onImageDelete(int position) {
        // Removes the entry at the tapped position and redraws the grid; the placeholder stays
        // last as long as the removed position holds a photo.
        imageItems.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the town list with arguments 0 and 9999 and parses data.list into ModelArea. Each
     * area becomes BaseModel(area_id, area_name) for the picker, which opens with
     * TownSelectListener. An empty result shows a toast and leaves areas unset.
     */
    private void startUpdates() {
        RxHttpTool.getAreaList(activity, 0, 9999, s -> {
            try {
                String mes = new JSONObject(s).getJSONObject("data").getString("list");
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();
                //[] 数组
                Type typeToken = new AreaListTypeToken(this).getType();
                List<ModelArea> tempAreas = gson.fromJson(mes, typeToken);
                if (tempAreas == null || tempAreas.size() <= 0) {
                    ToastUtils.show("暂无数据");
                    return;
                }

                areas = new ArrayList<>();
                for (int i = 0; i < tempAreas.size(); i++) {
                    areas.add(new BaseModel(tempAreas.get(i).getArea_id(), tempAreas.get(i).getArea_name()));
                }
                BaseSelectDialog selectDialog = new BaseSelectDialog();
                selectDialog.setSelectCallback(new TownSelectListener(this, selectDialog));
                selectDialog.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Puts the detail tabs in their first-tab state: the first indicator is visible and the other
     * two invisible, the first content block is visible and the other two gone.
     */
    public static void setStateViews(View instanceView, View s2View, View view1, LinearLayout instanceLayout, LinearLayout s2Layout, LinearLayout s3Layout, View view) {
        instanceView.setVisibility(View.VISIBLE);
        s2View.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        instanceLayout.setVisibility(View.VISIBLE);
        s2Layout.setVisibility(View.GONE);
        s3Layout.setVisibility(View.GONE);
    }

    /**
     * Offered when the upload fails. Retry restarts uploadRecord with the same photo while the
     * progress dialog stays open, and cancel closes both dialogs. Only its buttons can close it.
     */
    private void showUploadFailDialog(Context context) {
        DisplayUtils.dpToPx(context, 150);
        ConfirmDialog customDialog = new ConfirmDialog(context);

        customDialog.setTitleText("温馨提示");
        customDialog.setMessage("数据上传失败，是否重新上传？");
        customDialog.setSureText("重新上传");
        customDialog.setSureListener(view -> {
            uploadRecord();
            customDialog.dismiss();
        });
        customDialog.setCancelText("取消");
        customDialog.setCancelListener(view -> {
            customDialog.dismiss();
            uploadDialog.dismiss();
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Requests lines in townId near the current position with the given flag and distance, then
     * parses data.list. The toast gives the radius in kilometers, so 2000 shows as 2. When lines
     * arrive, a picker that is already showing gets the new data; otherwise a new picker opens.
     */
    private void loadLxTownList(String townId, String param, int maxDistance) {
        RxHttpTool.getLxTownList(activity, townId, String.valueOf(latitude),
                String.valueOf(longitude), param, maxDistance, s -> {
                    try {
                        String mes = new JSONObject(s).getJSONObject("data").getString("list");
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                        Gson gson = gsonBuilder.create();
                        //[] 数组
                        Type lxListType = new LxListTypeToken(this).getType();
                        lines = gson.fromJson(mes, lxListType);

                        if (lines == null || lines.size() <= 0) {
                            ToastUtils.show("当前" + (maxDistance / 1000) + "公里范围内无路线");
                        } else {
                            ToastUtils.show("当前显示为" + (maxDistance / 1000) + "公里内的路线");
                            if (lineDialog != null && lineDialog.isShowing()) {
                                lineAdapter.setNewData(lines);
                            } else {
                                showLxSelectDialog();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Tapping the placeholder takes a photo, subject to the GPS check and a limit. size counts the
     * placeholder, so 8 photos give size 9 and are allowed, while 9 photos give 10 and are
     * refused, capping the grid at 9. Tapping a photo opens the pager over every photo path at the
     * tapped position; the positions line up because the placeholder is last.
     */
    @Override
    public void onImageClick(int position) {
        /**
         * 证明是点击的相机
         */
        if ("add".equals(imageItems.get(position).get("img_name"))) {

            if (latitude <= 0 && longitude <= 0) {
                ToastUtils.showWarning("当前GPS信号弱，请到宽阔地带采集");
                return;
            }

            /**
             * 只能添加9张照片
             */
            if (imageItems.size() > 9) {
                ToastUtils.show("照片不能超过9张");
                return;
            } else {
                photoTool.takePhoto(this);
            }
            return;
        }
        List<Map<String, String>> temps = new ArrayList<>();
        for (int i = 0; i < imageItems.size() - 1; i++) {
            temps.add(imageItems.get(i));
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < temps.size(); i++) {
            paths.add(temps.get(i).get("img_path"));
        }

        PictureConfig config = new PictureConfig.Builder().setListData(paths).setPosition(position).setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true).needDownload(true).setPlacrHolder(R.drawable.icon_stub).build();
        ImagePagerActivity.startActivity(activity, config);
    }

    /**
     * Each location update refreshes the GPS accuracy views.
     */
    @Override
    public void onLocation(Location location) {
        showAccuracy(location, iv_map_control_gps, tv_map_control_gps_bg, tv_map_control_gps);
    }
}
