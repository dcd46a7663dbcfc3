/*
 * Shows one inspection record read-only. onCreate sets the layout first and then binds the views
 * and reads the "id" extra. When that extra is present, loadDetail fetches the record through
 * RxHttpTool, parses its "data" member into a ModelGcXjwt, and hands it to showDetail. showDetail
 * fills in each text view, shows or hides the problem, voice and photo sections, and parses the
 * photo list into a three-column grid. Tapping a photo calls onSelect with its index, which opens
 * a pager over all photo paths; clicks on the back view and the play view go to onViewClicked.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.engineering_supervise.adapter.EngineeringSuperviseImgAdapter;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseItemListener;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseTextListener;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;

//工程巡检-我的巡检详情

public class EngineeringSuperviseMeXjDetailActivity extends ActivityBase implements SuperviseItemListener {
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;//采集时间
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;//行政区域
    @BindView(R.id.tv_gclx)
    TextView tv_gclx;//工程类型
    @BindView(R.id.tv_gcmc)
    TextView tv_gcmc;//工程名称
    @BindView(R.id.tv_level)
    TextView tv_level;//是否有问题
    @BindView(R.id.z_is_yes)
    LinearLayout z_is_yes;
    @BindView(R.id.tv_wenti)
    TextView tv_wenti;//问题描述
    @BindView(R.id.tv_fangan)
    TextView tv_fangan;//整改措施
    @BindView(R.id.tv_qixian)
    TextView tv_qixian;//整改期限
    @BindView(R.id.tv_remark)
    TextView tv_remark;//备注
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;//录音时长
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;//照片

    /**
     * Stays null until the loadDetail callback sets it; showDetail does nothing while it is null.
     */
    private ModelGcXjwt xjDetail;
    private String xjId;
    /**
     * Set only in showDetail when the record has photos; onSelect reads paths from it by index.
     */
    private List<Map<String, String>> imgList;
    private EngineeringSuperviseImgAdapter imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView calls setContentView, so the views exist before initData
        // binds them with ButterKnife.
        initView();
        initData();
    }

    //加载详情
    private void loadDetail() {
        RxHttpTool.getXjDetail(instance, xjId, new SuperviseTextListener() {
            @Override
            public void onText(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // If the response has no "data" member, getString throws a JSONException; the
                    // catch below then prints it and nothing is shown.
                    String datas = jsonObject.getString("data");

                    GsonBuilder gsonb = new GsonBuilder();
                    // Reads date fields as epoch milliseconds, so a JSON value of 1500000000000
                    // becomes the Date for that instant.
                    gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });

                    Gson gson = gsonb.create();
                    Type type = new TypeToken<ModelGcXjwt>() {
                    }.getType();
                    xjDetail = gson.fromJson(datas, type);

                    //显示详细信息
                    showDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initView() {
        StatusBarTool.setStatusBarColor2(this, 2131099765);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_engineering_supervise_me_xj_detail);
        setTitleText("详细信息");
    }

    private void initData() {
        ButterKnife.bind(this);
        // With no extras, xjId stays null, nothing is requested, and the views keep their layout
        // contents.
        if (getIntent().getExtras() != null) {
            xjId = getIntent().getExtras().getString("id");
            loadDetail();
        }
    }

    //显示详细信息
    private void showDetail() {
        if (xjDetail == null) {
            return;
        }

        //采集时间
        if (!StringUtils.isEmpty(xjDetail.getCollection_time())) {
            String tiem = DateUtils.formatDate(xjDetail.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(tiem);
        }

        //行政区域
        if (xjDetail.getXz() != null) {
            if (!StringUtils.isEmpty(xjDetail.getXz().getArea_name())) {
                tv_xz_name.setText(xjDetail.getXz().getArea_name());
            }
        }

        //工程类型
        if (xjDetail.getGclxEntity() != null) {
            if (!StringUtils.isEmpty(xjDetail.getGclxEntity().getName())) {
                tv_gclx.setText(xjDetail.getGclxEntity().getName());
            }
        }

        //工程名称
        if (!StringUtils.isEmpty(xjDetail.getGcmc())) {
            tv_gcmc.setText(xjDetail.getGcmc());
        }

        //是否有问题
        if ("0".equals(xjDetail.getIs_yesno())) {
            tv_level.setText("无问题");
            z_is_yes.setVisibility(View.GONE);
        } else if ("1".equals(xjDetail.getIs_yesno())) {
            tv_level.setText("有问题");
            z_is_yes.setVisibility(View.VISIBLE);
        }

        //问题描述
        if (!StringUtils.isEmpty(xjDetail.getWenti())) {
            tv_wenti.setText(xjDetail.getWenti());
        }

        //整改措施
        if (!StringUtils.isEmpty(xjDetail.getFangan())) {
            tv_fangan.setText(xjDetail.getFangan());
        }

        //整改期限
        if (!StringUtils.isEmpty(xjDetail.getQixian())) {
            // Formats the deadline as year, month and day with Chinese unit characters, unlike the
            // plain dashed pattern used for the collection time.
            String tiem = DateUtils.formatDate(xjDetail.getQixian(), "yyyy年MM月dd日");
            tv_qixian.setText(tiem);
        }

        //备注
        if (!StringUtils.isEmpty(xjDetail.getRemark())) {
            tv_remark.setText(xjDetail.getRemark());
        }

        //录音
        if (!StringUtils.isEmpty(xjDetail.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            String voicelength = DateUtils.formatDuration(xjDetail.getVoice_length());
            tv_voice_length.setText(voicelength);
        } else {
            z_voice_all.setVisibility(View.GONE);
        }

        //照片
        if (!StringUtils.isEmpty(xjDetail.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs holds a JSON array of objects with string values, for example
            // [{"img_path":"a.jpg"}], which becomes one map; onSelect later reads the "img_path"
            // key.
            imgList = gson.fromJson(xjDetail.getImgs(), type);

            //显示照片
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            // The activity itself is passed as the item listener, so taps come back through
            // onSelect and onDelete.
            imgAdapter = new EngineeringSuperviseImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
    }

    /**
     * One id is a number literal, and it must match the case label below and the id used in the
     * view binding.
     */
    @OnClick({2131298298, R.id.z_voice_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298298:
                ActivityUtils.closeActivity(this);
                break;
            case R.id.z_voice_play:
                //播放录音
                RxDialogTool.showVoicePlayDialog(instance, xjDetail.getVoice_path());
                break;
        }
    }

    @Override
    public void onSelect(int i) {
        //查看照片
        ArrayList<String> photoList = new ArrayList<>();
        for (int index = 0; index < imgList.size(); index++) {
            photoList.add(imgList.get(index).get("img_path"));
        }

        ImagePagerActivity.startActivity(EngineeringSuperviseMeXjDetailActivity.this, new PictureConfig.Builder()
                .setListData(photoList)//图片数据List<String> list
                .setPosition(i)//图片下标（从第position张图片开始浏览）
                .setDownloadPath(FileConstants.DOWNLOAD_PATH)//图片下载保存路径
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否显示下载按钮
                .setPlacrHolder(2131558461)
                .build());
    }

    @Override
    public void onDelete(int i) {

    }
}
