/*
 * Shows the details of one issue record. onCreate inflates the layout, binds the views and reads
 * the record id from the intent's "id" extra, then requests the record. The response callback
 * parses the JSON "data" field into the record field, and fillRecordViews copies it into the
 * views. fillRecordViews hides the done-time, voice, image and remark sections when their values
 * are empty. Images are decoded into imgList and shown in a three-column grid; tapping one opens a
 * full-screen pager over every image's "img_path". Tapping the voice row plays the record's audio
 * once the record has loaded.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/*
问题记录详情
 */
public class ConstructMeDetailActivity extends ActivityBase implements PositionListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // initView must come before initData, because its setContentView inflates the views that
        // ButterKnife.bind in initData looks up.
        initView();
        initData();
    }

    /**
     * Holds the decoded image entries, and each map's "img_path" value feeds the picture pager. It
     * stays null until a record with images is shown.
     */
    private List<Map<String, String>> imgList;
    private ConstructImgAdapter imgAdapter;
    /**
     * Read from the launching intent's "id" extra and passed unchanged to the detail request.
     */
    private String recordId;
    /**
     * Stays null until a response parses; the voice click handler checks it before use.
     */
    private ModelConstructRecord record;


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
    //完成时间
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    /**
     * This is the row that holds the done time; it is hidden when the record has no done time.
     */
    @BindView(R.id.z_done_time)
    LinearLayout z_done_time;
    //问题描述
    @BindView(R.id.tv_content)
    TextView tv_content;
    //语音
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    //图片
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    //回执内容
    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;


    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.app_theme_1);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.act_problem_me_detail);
        setTitleText("问题记录详情");
    }

    private void initData() {
        ButterKnife.bind(this);

        // Precondition: the launching intent must carry extras with an "id" string, because
        // getExtras() returns null when the intent has none.
        recordId = getIntent().getExtras().getString("id");

        //获取详情数据
        loadRecordDetail();
    }

    //数据获取
    //获取问题记录详情
    private void loadRecordDetail() {
        // The response is expected to be JSON whose "data" field holds the record. If it does not
        // parse as JSON, a toast says so and the views keep their layout defaults.
        RxHttpTool.getRecordDetail(instance, recordId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    // getString returns the nested object's JSON text, and Gson parses that text.
                    // A JSON null "data" becomes the text "null", which Gson turns into a null
                    // record, and fillRecordViews then returns at once. A missing "data" key
                    // throws JSONException and takes the toast path.
                    JSONObject obj = new JSONObject(text);
                    String data = obj.getString("data");
                    Gson gson = new Gson();
                    // Gson maps the "data" fields onto ModelConstructRecord. Fields absent from
                    // the JSON keep their default values, and the checks in fillRecordViews handle
                    // those values.
                    Type type = new TypeToken<ModelConstructRecord>() {
                    }.getType();
                    record = gson.fromJson(data, type);

                    //显示在界面上
                    fillRecordViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("加载问题记录详情失败");
                }
            }
        });
    }


    //显示在界面上
    private void fillRecordViews() {
        // With no record, every view keeps its layout default.
        if (record == null) return;

        // Plain text fields are set only when their value is non-empty, so empty values leave the
        // layout's default text in place.
        if (!StringUtils.isEmpty(record.getCollection_time())) {
            String time = DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(time);
        }
        // Only the containing object is checked here, and its area name is set as it is, empty or
        // not; the same applies to the handling unit below.
        if (record.getXz() != null) {
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(record.getLxbm())) {
            tv_lxbm.setText(record.getLxbm());
        }
        if (!StringUtils.isEmpty(record.getLdbm())) {
            tv_ldbm.setText(record.getLdbm());
        }
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            tv_zhwz.setText(record.getZh_wz());
        }
        if (record.getBhlx() != null && !StringUtils.isEmpty(record.getBhlx().getName())) {
            tv_bhtype.setText(record.getBhlx().getName());
        }
        if (record.getBhmc() != null && !StringUtils.isEmpty(record.getBhmc().getName())) {
            tv_bhname.setText(record.getBhmc().getName());
        }
        // Maps the type code to a label: "1" road base and surface, "2" bridge, "3" tunnel, "4"
        // ferry, "5" routine maintenance, "6" safety facilities. Any other code, or null, leaves
        // the default text.
        if ("1".equals(record.getType())) {
            tv_wt_type.setText("路基路面");
        } else if ("2".equals(record.getType())) {
            tv_wt_type.setText("桥梁");
        } else if ("3".equals(record.getType())) {
            tv_wt_type.setText("隧道");
        } else if ("4".equals(record.getType())) {
            tv_wt_type.setText("渡口");
        } else if ("5".equals(record.getType())) {
            tv_wt_type.setText("日常养护");
        } else if ("6".equals(record.getType())) {
            tv_wt_type.setText("安防设施");
        }
        if (record.getJiebandw() != null) {
            tv_jbdw_name.setText(record.getJiebandw().getName());
        }
        // Unlike the text fields above, the done-time row is hidden entirely when there is no
        // value.
        if (!StringUtils.isEmpty(record.getDone_time())) {
            String time = DateUtils.formatDate(record.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(time);
            z_done_time.setVisibility(View.VISIBLE);
        } else {
            z_done_time.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }

        // The voice row appears whenever a path exists. The length shown comes from the record's
        // voice length value, not from the audio file itself.
        if (!StringUtils.isEmpty(record.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        // The images string holds a JSON array of objects with string values, each expected to
        // carry an "img_path" key, and it is decoded into a list of maps.
        if (!StringUtils.isEmpty(record.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            //把图片显示出来
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgList = gson.fromJson(record.getImgs(), type);
            // Shows the images in a three-column grid. The adapter gets this activity as its
            // PositionListener, so taps on images reach onPositionSelected.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            imgAdapter = new ConstructImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(record.getRemark())) {
            z_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(record.getRemark());
        } else {
            z_remark.setVisibility(View.GONE);
        }

    }



    @OnClick({R.id.backLayout, R.id.z_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.z_voice:
                // Plays only after the record has loaded and has a voice path; before that, the
                // tap does nothing.
                if (record != null && !StringUtils.isEmpty(record.getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, record.getVoice_path());
                }
                break;
        }
    }


    //1、点击跳转图片
    @Override
    public void onPositionSelected(int position) {
        // Collects every image path in list order, so the position from the adapter indexes the
        // same entry in the pager. For example, tapping the second of three images opens the pager
        // at index 1 of the three paths. An entry without "img_path" adds null.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            urls.add(imgList.get(i).get("img_path"));
        }
        // The pager shows image numbering and allows downloads into FileConstants.downloadDir.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(urls)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.construct_loading)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    public void onPositionRemoved(int position) {

    }


}
