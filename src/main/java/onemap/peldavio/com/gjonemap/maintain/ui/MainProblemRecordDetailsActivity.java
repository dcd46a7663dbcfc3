/*
 * Shows the details of one problem record whose id arrives as the "id" intent extra. initView
 * looks up the views, builds a three-column image grid whose adapter starts on listImgs, and
 * creates the presenter. onFirstResume then shows the loading overlay and asks the presenter for
 * the record. Both callback outcomes go into updateUi, which fills the fields on the UI thread or
 * switches to the error panel. updateUi also stores voicePath and replaces listImgs, and onClick
 * and onImageTapped read those later to play the voice clip or open the full-screen image pager.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.common.tools.TimeUtils;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.adapter.GridViewImgAdapter;
import onemap.peldavio.com.gjonemap.common.adapter.ImgListenerHelper;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhName;
import onemap.peldavio.com.gjonemap.maintain.model.ModelBhType;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordOperation;
import onemap.peldavio.com.gjonemap.maintain.model.ModelWtType;
import onemap.guojiao.com.gjonemap.presenter.ProblemRecordPresenter;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import tools.guojiao.com.gjtools.FileConstants;

/**
 * 名称：MainProblemRecordDetailsActivity
 * 描述： 问题记录详情
 */

public class MainProblemRecordDetailsActivity extends BaseActivity implements View.OnClickListener, GridViewImgAdapter.ImgListener{

    /**
     * Loading overlay: onFirstResume shows it before the request and updateUi hides it after
     * either outcome.
     */
    private RelativeLayout rl_load;
    private NestedScrollView scroll_problem_record;
    private TextView tv_cjsj;
    private TextView tv_xz;
    private TextView tv_lxbm;
    private TextView tv_ldbm;
    private TextView tv_zhwz;
    private TextView tv_lx;
    private TextView tv_bhmc;
    private TextView tv_gdlx;
    private TextView tv_wxdw;
    private TextView tv_wclevel;
    private LinearLayout layout_wcsj;
    private TextView tv_wcsj;
    private TextView tv_ywms;
    private LinearLayout layout_yy;
    private TextView tv_voice_time;
    /**
     * Filled by updateUi from the record even when the voice row stays hidden; onClick plays it
     * only when it is non-empty.
     */
    private String voicePath;
    private LinearLayout layout_imgs;
    private GridViewImgAdapter adapter;
    private LinearLayout layout_bzxx;
    private TextView tv_remark;
    private LinearLayout ll_error;
    private TextView tv_error;

    /**
     * Starts as an empty list handed to the adapter. updateUi replaces the reference with the
     * parsed list, and onImageTapped reads it, so it can be null after a failed parse.
     */
    private List<ImgData> listImgs = new ArrayList<>();
    /**
     * Passed unchanged to the presenter; it is null when the starting intent carried no "id"
     * extra.
     */
    private String id;
    private ProblemRecordPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_record_details;
    }

    @Override
    protected void initView() {

        //获取传递值
        id = getIntent().getStringExtra("id");
        LoggerUtils.logD("MainProblemRecordDetailsActivity", "接收传递值 id:"+ id);

        rl_load = findViewById(R.id.rl_load);

        //titleBar
        RelativeLayout rl_left = findViewById(R.id.rl_left);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("问题记录详情");

        rl_left.setOnClickListener(this);

        scroll_problem_record = findViewById(R.id.scroll_problem_record);

        //采集时间
        tv_cjsj = findViewById(R.id.tv_cjsj);

        //行政
        tv_xz = findViewById(R.id.tv_xz);

        //线路编码
        tv_lxbm = findViewById(R.id.tv_lxbm);

        //立柱编码
        tv_ldbm = findViewById(R.id.tv_ldbm);

        //综合位置
        tv_zhwz = findViewById(R.id.tv_zhwz);

        //类型
        tv_lx = findViewById(R.id.tv_lx);

        //部件名称
        tv_bhmc = findViewById(R.id.tv_bhmc);

        //故障类型
        tv_gdlx = findViewById(R.id.tv_gdlx);

        //维修单位
        tv_wxdw = findViewById(R.id.tv_wxdw);

        //完成级别
        tv_wclevel = findViewById(R.id.tv_wclevel);

        //完成时间
        layout_wcsj = findViewById(R.id.layout_wcsj);
        tv_wcsj = findViewById(R.id.tv_wcsj);

        //问题描述
        tv_ywms = findViewById(R.id.tv_ywms);

        //语音
        layout_yy = findViewById(R.id.layout_yy);
        LinearLayout ll_voice = findViewById(R.id.ll_voice);
        tv_voice_time = findViewById(R.id.tv_voice_time);
        ll_voice.setOnClickListener(this);

        //图片
        layout_imgs = findViewById(R.id.layout_imgs);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(MainProblemRecordDetailsActivity.this, 3));
        recyclerView.setHasFixedSize(true);
        // This activity is the ImgListener, so taps on grid cells come back to onImageTapped,
        // onItemTapped and onAddTapped.
        adapter = new GridViewImgAdapter(MainProblemRecordDetailsActivity.this, listImgs, false, this);
        recyclerView.setAdapter(adapter);

        //备注
        layout_bzxx = findViewById(R.id.layout_bzxx);
        tv_remark = findViewById(R.id.tv_remark);

        ll_error = findViewById(R.id.ll_error);
        tv_error = findViewById(R.id.tv_error);

        // Created last; loadProblemRecord does nothing while this is null, so initView must run
        // before the first load.
        presenter = new ProblemRecordPresenter();
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Shown before the request starts; updateUi hides it again whether the load succeeded or
        // failed.
        rl_load.setVisibility(View.VISIBLE);
        loadProblemRecord();
        LoggerUtils.logD("MainProblemRecordDetailsActivity", "onFirstResume...");
    }


    /**
     * 加载问题记录
     */
    private void loadProblemRecord() {

        // Guards against a resume that arrives before initView has created the presenter.
        if (presenter == null) {
            return;
        }

        LoggerUtils.logD("MainProblemRecordDetailsActivity", "接口请求 获取问题记录 id:"+ id);
        // Success passes the record with an empty message and error passes a null record with the
        // message, so updateUi tells the two apart by the null record alone.
        presenter.loadProblemRecordDetails(this, id, new ProblemRecordPresenter.ProblemRecordCallback() {
            @Override
            public void onSuccess(ModelMaintainRecord modelMaintainRecord) {
                updateUi(modelMaintainRecord, "");
            }

            @Override
            public void onError(String message) {
                updateUi(null, message);
            }

            @Override
            public void onStart() {
                //nothing
            }
        });
    }



    /**
     * Fills every detail row from the record, or shows the error panel with message when the
     * record is null. It returns without touching any view, including the loading overlay, once
     * the activity is no longer alive. The view changes are posted through runOnUiThread, so they
     * reach the main thread whichever thread the callback runs on.
     */
    private void updateUi(ModelMaintainRecord modelMaintainRecord, String message) {

        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        LoggerUtils.logD("MainProblemRecordDetailsActivity", "刷新UI modelMaintainRecord:"+ modelMaintainRecord);
        runOnUiThread(() -> {
            if (modelMaintainRecord != null) {

                //更新UI
                scroll_problem_record.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);

                //采集时间
                String collectTime = TimeUtils.formatTime(StringUtils.toLong(modelMaintainRecord.getCollection_time()) * 1000L, 2);
                tv_cjsj.setText(collectTime);

                //行政
                ModelArea modelArea = modelMaintainRecord.getXz();
                // When a nested object is null, the TextView keeps whatever text it already had
                // rather than being cleared.
                if (modelArea != null) {
                    tv_xz.setText(StringUtils.nullToEmpty(modelArea.getArea_name()));
                }

                //线路编码
                tv_lxbm.setText(StringUtils.nullToEmpty(modelMaintainRecord.getLxbm()));

                //立柱编码
                tv_ldbm.setText(StringUtils.nullToEmpty(modelMaintainRecord.getLdbm()));

                //综合位置
                tv_zhwz.setText(StringUtils.nullToEmpty(modelMaintainRecord.getZh_wz()));

                //类型
                ModelBhType bhlx = modelMaintainRecord.getBhlx();
                if (bhlx != null) {
                    tv_lx.setText(StringUtils.nullToEmpty(bhlx.getName()));
                }

                //部件名称
                ModelBhName bhmc = modelMaintainRecord.getBhmc();
                if (bhmc != null) {
                    tv_bhmc.setText(StringUtils.nullToEmpty(bhmc.getName()));
                }

                //故障类型
                ModelWtType wtType = modelMaintainRecord.getWtType();
                if (wtType != null) {
                    tv_gdlx.setText(StringUtils.nullToEmpty(wtType.getFixedSortName()));
                }

                //维修单位
                ModelMaintainRecordOperation operationjl = modelMaintainRecord.getOperationjl();
                // The repair unit sits two levels deep, so both the operation record and its unit
                // must be non-null before the text is set.
                if (operationjl != null) {
                    ModelJbdw jbdw = operationjl.getJiebdw();
                    if (jbdw != null) {
                        tv_wxdw.setText(StringUtils.nullToEmpty(jbdw.getName()));
                    }
                }

                //完成级别
                tv_wclevel.setText(StringUtils.nullToEmpty(modelMaintainRecord.getLevel_type()));

                //完成时间
                String wcsj = TimeUtils.formatTime(StringUtils.toLong(modelMaintainRecord.getDone_time()) * 1000L, 2);
                if (!StringUtils.isEmpty(wcsj)) {
                    layout_wcsj.setVisibility(View.VISIBLE);
                    tv_wcsj.setText(wcsj);
                } else {
                    layout_wcsj.setVisibility(View.GONE);
                }

                //问题描述
                tv_ywms.setText(StringUtils.nullToEmpty(modelMaintainRecord.getContent()));

                //语音
                voicePath = modelMaintainRecord.getVoice_path();
                String voiceTime = modelMaintainRecord.getVoice_length();
                // The voice row appears only when both the path and the length are present. A
                // length string such as "12.5" is parsed to 12.5 before it is formatted as a
                // duration.
                if (StringUtils.isEmpty(voicePath) || StringUtils.isEmpty(voiceTime)) {
                    layout_yy.setVisibility(View.GONE);
                } else {
                    layout_yy.setVisibility(View.VISIBLE);
                    double length = StringUtils.toDouble(voiceTime);
                    tv_voice_time.setText(TimeUtils.formatDuration(length));
                }

                //图片
                String imgsStr = modelMaintainRecord.getImgs();
                if (StringUtils.isEmpty(imgsStr)) {
                    layout_imgs.setVisibility(View.GONE);
                } else {
                    layout_imgs.setVisibility(View.VISIBLE);
                    // Replacing the field keeps onImageTapped on the same list the adapter shows.
                    // If parsing returns null, the adapter keeps its old images while listImgs
                    // becomes null.
                    listImgs = JsonParsingManager.fromJson2List(modelMaintainRecord.getImgs(), ImgData.class);
                    if (listImgs != null) {
                        adapter.updateImages(listImgs);
                    }
                }

                //备注信息
                if (!StringUtils.isEmpty(modelMaintainRecord.getRemark())) {
                    layout_bzxx.setVisibility(View.VISIBLE);
                    tv_remark.setText(modelMaintainRecord.getRemark());
                } else {
                    layout_bzxx.setVisibility(View.GONE);
                }

            } else {
                // Error mode hides the whole detail scroll area and shows the message text
                // instead.
                scroll_problem_record.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                tv_error.setText(message);
            }

        });
        // Runs on the calling thread right after the runnable is posted, not inside it.
        rl_load.setVisibility(View.GONE);
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onClick(View view) {

        // Taps that ClickUtils counts as too fast are dropped, which keeps the voice dialog from
        // opening twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.rl_left) {

            MainProblemRecordDetailsActivity.this.onBackPressed();

        } else if (view.getId() == R.id.ll_voice) {

            //语音路径
            if (StringUtils.isEmpty(voicePath)) {
                return;
            }
            RxDialogTool.showVoicePlayDialog(MainProblemRecordDetailsActivity.this, voicePath);
        }
    }

    /**
     * Builds the list of image paths from listImgs, skipping null entries and entries whose name
     * is "add". The pager then opens at the tapped position.
     */
    @Override
    public void onImageTapped(int position, String imgUrl, int type) {

        if (listImgs != null && listImgs.size() > 0) {

            LoggerUtils.logD("MainProblemRecordDetailsActivity", "查看图片 imgs:"+ listImgs.size());
            ArrayList<String> arrImgs = new ArrayList<>();
            for (ImgData imgData : listImgs) {

                if (imgData == null) {
                    continue;
                }

                // Entries named "add" are placeholders rather than real images, so they are left
                // out of the pager list.
                if ("add".equals(imgData.img_name)) {
                    continue;
                }
                arrImgs.add(imgData.img_path);

                LoggerUtils.logD("MainProblemRecordDetailsActivity", "查看图片 imgs:"+ imgData.img_path);
            }

            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(arrImgs)     //加载的图片数据集
                            .setPosition(position)                   //图片开始加载的位置
                            .setDownloadPath(FileConstants.downloadDir)       //图片保存的路径
                            .setIsShowNumber(true)                   //显示数字指示器
                            .needDownload(false)                      //长按不显示保存按钮
                            .setPlacrHolder(R.drawable.vector_drawable_default_img)
                            .build());
        }
    }

    /**
     * Passes the grid's item tap on unchanged to the shared helper, along with this activity.
     */
    @Override
    public void onItemTapped(int i, String s, int i1) {
        ImgListenerHelper.dispatchItemTapped(this, i, s, i1);
    }

    /**
     * Passes the grid's add tap and column count on unchanged to the shared helper.
     */
    @Override
    public void onAddTapped(String s, int cols) {
        ImgListenerHelper.dispatchAddTapped(this, s, cols);
    }

}
