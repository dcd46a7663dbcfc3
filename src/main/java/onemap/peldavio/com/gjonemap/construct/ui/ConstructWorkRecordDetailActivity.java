/*
 * Shows one work record fetched from the server by the id in the launching Intent, and offers
 * actions on it according to the record's status and the user's stored area level. onCreate sets
 * the layout before ButterKnife binds the view fields. onResume calls loadRecord, which parses the
 * response into a ModelConstructRecord and passes it to fillRecord. fillRecord writes the text
 * fields, toggles the optional sections and chooses which action buttons appear. Clicks go through
 * onViewClicked to request methods that call RxHttpTool with the same recordId; the two
 * status-changing requests reload the record afterward, while the report request ends in a dialog
 * that closes the screen.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 工作日志 详情
 */
public class ConstructWorkRecordDetailActivity extends ActivityBase implements PositionListener {

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;

    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    /**
     * Container rows that fillRecord shows or hides as a whole; the plain text fields above are
     * instead only written when their data is present.
     */
    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;
    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    /**
     * Action buttons whose visibility fillRecord resets and recomputes on every load; all except
     * the already-reported label are click targets handled in onViewClicked.
     */
    @BindView(R.id.tv_work_record_detaiil_back)
    TextView tv_work_record_detaiil_back;
    @BindView(R.id.tv_work_record_detaiil_report)
    TextView tv_work_record_detaiil_report;
    @BindView(R.id.tv_work_record_detaiil_already_report)
    TextView tv_work_record_detaiil_already_report;
    @BindView(R.id.tv_work_record_detaiil_assigned)
    TextView tv_work_record_detaiil_assigned;
    @BindView(R.id.tv_work_record_detaiil_dazx)
    TextView tv_work_record_detaiil_dazx;
    @BindView(R.id.tv_work_record_detaiil_dazx_cancel)
    TextView tv_work_record_detaiil_dazx_cancel;

    /**
     * Taken from the Intent extras under "id" and used for the detail request and every action
     * request, so it must be set before onResume runs loadRecord.
     */
    private String recordId;
    /**
     * Read from SpUtils under "area_level" and compared only with "3" and "4" when choosing action
     * buttons; any other value, or none, hides the level-dependent buttons.
     */
    private String  areaLevel;// 区域级别

    /**
     * Null until the first successful load; click handlers that read it check for null first.
     */
    private ModelConstructRecord record;
    private ConstructImgAdapter imageAdapter;
    /**
     * Parsed from the record's imgs JSON in fillRecord and shared with the adapter built there, so
     * it stays null until a record with images has been shown.
     */
    private List<Map<String, String>> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means the screen also refreshes after returning from the
        // assign screen; on first launch this is where the record is first fetched.
        super.onResume();
        loadRecord();
    }

    private void initData() {
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance,"area_level");
        // Requires the launching Intent to carry an extras Bundle with key "id".
        recordId = getIntent().getExtras().getString("id");
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.bottom_blue);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_construct_work_record_detail);
        setTitleText("详细信息");
    }

    @OnClick({R.id.nav_back,R.id.voice_play,R.id.tv_work_record_detaiil_back,R.id.tv_work_record_detaiil_report,R.id.tv_work_record_detaiil_assigned,R.id.tv_work_record_detaiil_dazx, R.id.tv_work_record_detaiil_dazx_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_work_record_detaiil_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.voice_play:
                // Only plays when a record has loaded and has a voice path; otherwise the tap does
                // nothing.
                if (record !=null && !StringUtils.isEmpty(record.getVoice_path()))
                    RxDialogTool.showVoicePlayDialog(instance,record.getVoice_path());
                break;
            case R.id.tv_work_record_detaiil_report:
                requestReport();
                break;
            case R.id.tv_work_record_detaiil_assigned:
                // Returns early while no record is loaded; the assign screen receives the loaded
                // record's own id rather than recordId.
                if (record == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("id",String.valueOf(record.getId()));
                ActivityUtils.startActivity(instance, ConstructWorkRecordAssignedActivity.class,bundle);
                break;
            case R.id.tv_work_record_detaiil_dazx:
                requestDazx();
                break;
            case R.id.tv_work_record_detaiil_dazx_cancel:
                requestDazxCancel();
                break;
            default: break;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // Collects the "img_path" value of each image map in order, so the tapped position lines
        // up with the same index in the pager.
        ArrayList<String> listData=new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            listData.add(imageList.get(i).get("img_path"));
        }
        PictureConfig build = new PictureConfig.Builder()
                .setListData(listData)//图片数据List<String> list
                .setPosition(position)//图片下标（从第position张图片开始浏览）
                .setDownloadPath(FileConstants.DOWNLOAD_DIR)//图片下载地址
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否支持图片下载
                .setPlacrHolder(R.mipmap.icon_image)//占位图
                .build();
        ImagePagerActivity.startActivity(this, build);
    }

    @Override
    public void onPositionRemoved(int position) {

    }

    private void loadRecord() {
        RxHttpTool.getRecordDetail(instance, recordId, new TextListener() {
            @Override
            public void onTextSubmitted(String msg) {
                // The response's "data" member is read as a string and deserialized by Gson into
                // the record; getString throws if "data" is missing, which lands in the catch.
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelConstructRecord>() {}.getType();
                    record = gson.fromJson(data,type);
                    fillRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestReport() {
        RxHttpTool.recordReport(instance, recordId, new TextListener() {
            @Override
            public void onTextSubmitted(String msg) {
                // The response text is ignored; reaching this callback is enough to show the
                // success dialog.
                showReportDialog();
            }
        });
    }

    private void requestDazx() {
        RxHttpTool.recordDazx(instance, recordId, new TextListener() {
            @Override
            public void onTextSubmitted(String msg) {
                // After the status change the record is fetched again, so fillRecord recomputes
                // the buttons for the new status.
                ToastUtils.show("操作成功");
                loadRecord();
            }
        });
    }

    private void requestDazxCancel() {
        RxHttpTool.recordDazxCancel(instance, recordId, new TextListener() {
            @Override
            public void onTextSubmitted(String msg) {
                // Same reload as in requestDazx, so the cancel button is replaced according to the
                // refreshed status.
                ToastUtils.show("操作成功");
                loadRecord();
            }
        });
    }

    private void fillRecord() {
        // Text fields are only overwritten when the new value is non-empty, so on a reload an
        // emptied field keeps its previous text.
        if (record == null) return;
        if (!StringUtils.isEmpty(record.getCollection_time())){
            String time = DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(time);
        }
        if (record.getXz() != null) tv_xz_name.setText(record.getXz().getArea_name());
        if (!StringUtils.isEmpty(record.getLxbm())) tv_lxbm.setText(record.getLxbm());
        if (!StringUtils.isEmpty(record.getLdbm())) tv_ldbm.setText(record.getLdbm());
        if (!StringUtils.isEmpty(record.getZh_wz())) tv_zhwz.setText(record.getZh_wz());
        if (record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())) tv_bhtype.setText(record.getBhlx().getName());
        if (record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())) tv_bhname.setText(record.getBhmc().getName());

        // 1 路基路面  2 桥梁  3 隧道  4 渡口  5 日常养护  6 安防设施
        if ("1".equals(record.getType())) tv_wt_type.setText("路基路面");
        else if ("2".equals(record.getType())) tv_wt_type.setText("桥梁");
        else if ("3".equals(record.getType())) tv_wt_type.setText("隧道");
        else if ("4".equals(record.getType())) tv_wt_type.setText("渡口");
        else if ("5".equals(record.getType())) tv_wt_type.setText("日常养护");
        else if ("6".equals(record.getType())) tv_wt_type.setText("安防设施");

        // A type value outside "1" to "6" leaves the type text unchanged.
        if (record.getJiebandw() != null) tv_jbdw_name.setText(record.getJiebandw().getName());

        if (!StringUtils.isEmpty(record.getDone_time())){// 完工时间
            String done_time = DateUtils.formatDate(record.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(done_time);
            z_done_time.setVisibility(View.VISIBLE);
        }else {
            z_done_time.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(record.getContent()))// 内容
            tv_content.setText(record.getContent());

        if (!StringUtils.isEmpty(record.getVoice_path())){// 语音
            z_voice_all.setVisibility(View.VISIBLE);
            // The voice length is formatted by DateUtils.formatDuration for display.
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        }else{
            z_voice_all.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(record.getImgs())){// 图片
            z_img_all.setVisibility(View.VISIBLE);
            // imgs holds a JSON array of string maps, e.g. [{"img_path":"a.jpg"}] yields one map
            // whose "img_path" onPositionSelected reads later.
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {}.getType();
            imageList = gson.fromJson(record.getImgs(), type);
            // A new three-column grid and a new adapter are built on each fill, replacing whatever
            // the previous load showed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);

            // The activity is passed as the adapter's PositionListener, which is how image taps
            // reach onPositionSelected.
            imageAdapter = new ConstructImgAdapter(imageList,false,this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        }else{
            z_img_all.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getRemark())){
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(record.getRemark());
        }else{
            z_remark.setVisibility(View.GONE);
        }

        // Every action button is hidden first, so only the branches below decide what shows; the
        // back button is never made visible again here.
        tv_work_record_detaiil_back.setVisibility(View.GONE);
        tv_work_record_detaiil_report.setVisibility(View.GONE);
        tv_work_record_detaiil_already_report.setVisibility(View.GONE);
        tv_work_record_detaiil_assigned.setVisibility(View.GONE);
        tv_work_record_detaiil_dazx.setVisibility(View.GONE);
        tv_work_record_detaiil_dazx_cancel.setVisibility(View.GONE);

        // 按记录状态和区域级别显示操作按钮
        if ("1".equals(record.getStatus())){
            if ("3".equals(areaLevel))
                tv_work_record_detaiil_dazx.setVisibility(View.VISIBLE);
            else if("4".equals(areaLevel)){
                tv_work_record_detaiil_report.setVisibility(View.VISIBLE);
                tv_work_record_detaiil_assigned.setText("任务接办");
            }
            tv_work_record_detaiil_assigned.setVisibility(View.VISIBLE);
        }else if ("2".equals(record.getStatus())){
            // Status "2" with level "3" shows the dazx and assign buttons, and with level "4" only
            // the already-reported label.
            if ("3".equals(areaLevel)){
                tv_work_record_detaiil_dazx.setVisibility(View.VISIBLE);
                tv_work_record_detaiil_assigned.setVisibility(View.VISIBLE);
            }else if("4".equals(areaLevel))
                tv_work_record_detaiil_already_report.setVisibility(View.VISIBLE);
        }else if ("3".equals(record.getStatus())){
            // These branches for statuses "3" to "8" repeat the reset above, so all six buttons
            // stay hidden for them.
            tv_work_record_detaiil_report.setVisibility(View.GONE);
            tv_work_record_detaiil_already_report.setVisibility(View.GONE);
            tv_work_record_detaiil_assigned.setVisibility(View.GONE);
        }else if ("4".equals(record.getStatus())){
            tv_work_record_detaiil_report.setVisibility(View.GONE);
            tv_work_record_detaiil_already_report.setVisibility(View.GONE);
            tv_work_record_detaiil_assigned.setVisibility(View.GONE);
        }else if ("5".equals(record.getStatus())){
            tv_work_record_detaiil_report.setVisibility(View.GONE);
            tv_work_record_detaiil_already_report.setVisibility(View.GONE);
            tv_work_record_detaiil_assigned.setVisibility(View.GONE);
        }else if ("6".equals(record.getStatus())){
            tv_work_record_detaiil_report.setVisibility(View.GONE);
            tv_work_record_detaiil_already_report.setVisibility(View.GONE);
            tv_work_record_detaiil_assigned.setVisibility(View.GONE);
        }else if ("7".equals(record.getStatus())){
            tv_work_record_detaiil_back.setVisibility(View.GONE);
            tv_work_record_detaiil_report.setVisibility(View.GONE);
            tv_work_record_detaiil_already_report.setVisibility(View.GONE);
            tv_work_record_detaiil_assigned.setVisibility(View.GONE);
        }else if ("8".equals(record.getStatus())){
            tv_work_record_detaiil_back.setVisibility(View.GONE);
            tv_work_record_detaiil_report.setVisibility(View.GONE);
            tv_work_record_detaiil_already_report.setVisibility(View.GONE);
            tv_work_record_detaiil_assigned.setVisibility(View.GONE);
        }else if ("9".equals(record.getStatus())){
            // Status "9" shows only the dazx-cancel button, and only for level "3"; any status not
            // listed keeps every button hidden.
            if ("3".equals(areaLevel))  tv_work_record_detaiil_dazx_cancel.setVisibility(View.VISIBLE);
        }
    }

    private void showReportDialog() {
        final CustomDialog dialog = new CustomDialog(instance);
        View viewDialog = LayoutInflater.from(instance).inflate(R.layout.layout_dialog_construct_report_success, null);
        TextView tv_back = (TextView) viewDialog.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityUtils.finishActivity(instance);
            }
        });
        // Touching outside cannot dismiss the dialog, so its back button is the way out, and that
        // button also finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(viewDialog);
        dialog.show();
    }
}
