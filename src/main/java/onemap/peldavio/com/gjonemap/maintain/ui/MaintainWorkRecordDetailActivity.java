/*
 * Shows one maintenance record, fetched by the "id" extra, and offers actions on it: return,
 * report, assign, and close with a reason, photos and voice. onResume calls loadRecordDetail,
 * which stores the record and calls showRecordDetail; that method fills the views and decides
 * which action buttons show from the logged-in user and the operation status. The report and
 * assign dialogs keep their task and text views in package-private fields, which the unit and
 * member callbacks write into: dialogType 1 targets report, 2 assign. The close dialog collects
 * photos in photoList, which ends with an "add" placeholder entry.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.guojiao.com.gjonemap.callback6.IntPairListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgDialogImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgMoreAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordOperation;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.BannerGlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.GlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Adapters get this activity as their listener and report image taps and deletes through
 * onItemClick and onItemDelete, using a group/type number. Camera shots arrive through
 * onPhotoCallBack.
 */
public class MaintainWorkRecordDetailActivity extends ActivityBase implements IntPairListener, PhotoTool.PhotoCallBack {

  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.iv_voice_play)
  ImageView iv_voice_play;
  /**
   * Not bound by ButterKnife. onResume looks up this player and overVoicePlayer, so both are null
   * before the first onResume.
   */
  VoicePlayerViewNew recordVoicePlayer;
  @BindView(R.id.iv_jieban_voice_play)
  ImageView iv_jieban_voice_play;
  VoicePlayerViewNew overVoicePlayer;
  /**
   * Lets one button toggle between pause and play. The flag is reset to false when playback
   * completes and in onPause.
   */
  private boolean isRecordVoicePlaying = false;
  private boolean isOverVoicePlaying = false;
  /**
   * Assigned each time the close dialog opens and null until then, which
   * onRequestPermissionsResult checks before forwarding.
   */
  VoiceRecorderViewNew voiceRecorder;

  @BindView(R.id.tv_xz_name)
  TextView tv_xz_name;
  @BindView(R.id.tv_lxbm)
  TextView tv_lxbm;
  @BindView(R.id.tv_ldbm)
  TextView tv_ldbm;
  @BindView(R.id.tv_zhwz)
  TextView tv_zhwz;
  @BindView(R.id.tv_wt_type)
  TextView tv_wt_type;
  @BindView(R.id.tv_bhtype)
  TextView tv_bhtype;
  @BindView(R.id.tv_bhname)
  TextView tv_bhname;
  @BindView(R.id.tv_jbdw_name)
  TextView tv_jbdw_name;
  @BindView(R.id.tv_collect_time)
  TextView tv_collect_time;
  @BindView(R.id.tv_done_time)
  TextView tv_done_time;
  @BindView(R.id.tv_content)
  TextView tv_content;
  @BindView(R.id.tv_position)
  TextView tv_position;
  @BindView(R.id.tv_total)
  TextView tv_total;
  @BindView(R.id.tv_remark)
  TextView tv_remark;
  @BindView(R.id.tv_jieban_content)
  TextView tv_jieban_content;
  @BindView(R.id.ll_work_record_detail)
  LinearLayout ll_work_record_detail;
  @BindView(R.id.z_done_time)
  LinearLayout z_done_time;
  @BindView(R.id.z_voice_play)
  LinearLayout z_voice_play;
  @BindView(R.id.recyclerview_jieban_img)
  RecyclerView recyclerview_jieban_img;
  @BindView(R.id.z_remark)
  LinearLayout z_remark;
  @BindView(R.id.z_jieban_all)
  LinearLayout z_jieban_all;
  @BindView(R.id.z_jieban_content)
  LinearLayout z_jieban_content;
  @BindView(R.id.z_jieban_img)
  LinearLayout z_jieban_img;
  @BindView(R.id.z_jieban_voice)
  LinearLayout z_jieban_voice;
  @BindView(R.id.z_work_record_detail_daiban)
  LinearLayout z_work_record_detail_daiban;
  @BindView(R.id.z_work_record_detail_report)
  LinearLayout z_work_record_detail_report;
  @BindView(R.id.z_work_record_detail_assigned)
  LinearLayout z_work_record_detail_assigned;
  @BindView(R.id.z_work_record_detail_jieban)
  LinearLayout z_work_record_detail_jieban;


  /**
   * Read from the "id" intent extra. Used to fetch the details and for the return action.
   */
  private String recordId;
  private PhotoTool photoTool;
  /**
   * Maps parsed from record.getImgs(), read through their "img_path" key by the banner and by the
   * type-1 branch of onItemClick.
   */
  private List<Map<String, String>> images;
  private List<Map<String, String>> overImages;
  private MaintainImgMoreAdapter overImgAdapter;
  /**
   * Close-dialog photos, each a map with img_name and img_path. Once anything is added, one
   * trailing map with img_name "add" follows them, so code that lists real photos stops at size()
   * - 1.
   */
  private List<Map<String, String>> photoList;
  private MaintainImgDialogImgAdapter photoAdapter;
  private ModelMaintainRecord record;
  private ModelUser user;

  private CustomDialog acceptDialog;
  /**
   * Package-private so the unit and member callbacks can set jbdw_id and jbdw_user_id.
   * showAssignDialog replaces it with a new task each time, which drops earlier choices.
   */
  ModelMaintainTask assignTask;
  TextView assignUnitText;
  TextView assignUserText;
  TextView assignDeadlineText;

  private CustomDialog reportDialog;
  /**
   * Same role as assignTask for the report dialog, with dialogType 1. Replaced each time
   * showReportDialog runs.
   */
  ModelMaintainTask reportTask;
  TextView reportUnitText;
  TextView reportUserText;
  TextView reportDeadlineText;

  private CustomDialog overDialog;

  private AppBarLayout appBar;


  /**
   * Runs after initView, because ButterKnife.bind needs the content view to be set. user stays
   * null when the stored "user" JSON is empty. The launching intent must carry an "id" extra.
   */
  private void initData() {
    ButterKnife.bind(this);
    SpUtils.getString(instance,"area_level");
    String userJson = SpUtils.getJson(instance, "user");
    if (!StringUtils.isEmpty(userJson)) {
      user = new Gson().fromJson(userJson, new TypeToken<ModelUser>() {
      }.getType());
    }
    recordId = getIntent().getExtras().getString("id");
  }

  private void initView() {
    setContentView(R.layout.activity_work_record_detail);
    initToolbar();
    StatusBarTool.setStatusBarColor2(this, R.color.white);
    StatusBarTool.applyStatusBarMode(this);
  }

  /**
   * On KitKat and later the layout draws under the status bar, and the toolbar gets zero padding
   * and a fixed height of 46dp in pixels.
   */
  private void initToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    ImageView img_back = (ImageView) findViewById(R.id.img_back);
    TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
    try {
      appBar = (AppBarLayout) findViewById(R.id.appbar);
      if (toolbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        setStatusBarTransparent();
        toolbar.setPadding(0, 0, 0, 0);
        int toolbarH = 46;
        toolbar.getLayoutParams().height = dp2px(toolbarH);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    int dp = dp2px(150);
    // mutate() gives this toolbar background its own drawable state, so changing its alpha does
    // not change other drawables loaded from the same resource. The background starts fully
    // transparent.
    toolbar.getBackground().mutate().setAlpha(0);
    appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      // Alpha grows with the app bar's collapse over 150dp. At density 2.0, dp is 300, and an
      // offset of -150 gives alpha 150*255/300 = 127 with white icons. From -300 on, the
      // background is opaque and the back icon and title switch to their gray and dark versions.
      if (verticalOffset > -dp) {
        int h = -verticalOffset * 255 / dp;
        toolbar.getBackground().mutate().setAlpha(h);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
        toolbar_title.setTextColor(getResources().getColor(R.color.white));
      } else {
        toolbar.getBackground().mutate().setAlpha(255);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.img_back_gray));
        toolbar_title.setTextColor(getResources().getColor(R.color.black_757575));
      }
    });
  }

  /**
   * Sends assignTask through recordAccept. On success it dismisses acceptDialog, which also holds
   * the assign dialog, and finishes the activity.
   */
  private void acceptRecord() {
    RxHttpTool.recordAccept(instance, assignTask, new StringResultListener() {
      @Override
      public void onLoaded(String result) {
        ToastUtils.showSuccess("操作成功");
        acceptDialog.dismiss();
        ActivityUtils.finishActivity(instance);
      }

      @Override
      public void onError(String msg) {

      }
    });
  }

  /**
   * Same success path as acceptRecord, but through recordAssigned. The submit button of
   * showAssignDialog chooses between the two.
   */
  private void assignRecord() {
    RxHttpTool.recordAssigned(instance,assignTask,new StringResultListener(){

      @Override
      public void onLoaded(String result) {
        ToastUtils.showSuccess("操作成功");
        acceptDialog.dismiss();
        ActivityUtils.finishActivity(instance);
      }

      @Override
      public void onError(String msg) {

      }
    });
  }

  /**
   * Sends recordId through recordDazx. On success it reloads the record so the button rules run
   * again; the reload goes through runOnUiThread because showRecordDetail changes views.
   */
  private void returnRecord() {
    RxHttpTool.recordDazx( instance,recordId,new StringResultListener(){

      @Override
      public void onLoaded(String result) {
        ToastUtils.showSuccess("操作成功");
        runOnUiThread(()->loadRecordDetail());
      }

      @Override
      public void onError(String msg) {

      }
    });
  }

  /**
   * Fills the screen from record. Text fields are set only when the value is non-empty; otherwise
   * the layout's text stays. record.getOperationjl() may be null, and the action section needs
   * user to be non-null.
   */
  private void showRecordDetail() {
    if (record == null) {
      return;
    }
    if (!StringUtils.isEmpty(record.getCollection_time())) {
      // The timestamp is shown to the minute, for example "2020-05-01 09:30".
      String ct = DateUtils.formatTimestamp(record.getCollection_time(), "yyyy-MM-dd HH:mm");
      tv_collect_time.setText(ct);
    }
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
    if (record.getWtType() != null) {
      if (!StringUtils.isEmpty(record.getWtType().getFixedSortName())) {
        tv_wt_type.setText(record.getWtType().getFixedSortName());
      }
    }
    if (record.getBhlx() != null) {
      if (!StringUtils.isEmpty(record.getBhlx().getName())) {
        tv_bhtype.setText(record.getBhlx().getName());
      }
    }
    if (record.getBhmc() != null) {
      if (!StringUtils.isEmpty(record.getBhmc().getName())) {
        tv_bhname.setText(record.getBhmc().getName());
      }
    }
    if (record.getOperationjl() != null) {
      if (record.getOperationjl().getJiebdw() != null) {
        tv_jbdw_name.setText(record.getOperationjl().getJiebdw().getName());
      }
    }
    if (!StringUtils.isEmpty(record.getDone_time())) {
      String time = DateUtils.formatTimestamp(record.getDone_time(), "yyyy-MM-dd HH:mm");
      tv_done_time.setText(time);
      z_done_time.setVisibility(View.VISIBLE);
    } else {
      z_done_time.setVisibility(View.GONE);
    }
    if (!StringUtils.isEmpty(record.getContent())) {
      tv_content.setText(record.getContent());
    }
    // The player is prepared here, so the play button in onViewClicked only toggles. The
    // completion handler returns the flag and icon to idle and resets the player.
    if (!StringUtils.isEmpty(record.getVoice_path())) {
      z_voice_play.setVisibility(View.VISIBLE);
      recordVoicePlayer.prepare(this, record.getVoice_path());
      recordVoicePlayer.setMusicPlayerComplete(() -> {
        isRecordVoicePlaying = false;
        iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
        recordVoicePlayer.reset();
      });
    } else {
      z_voice_play.setVisibility(View.GONE);
    }
    // The JSON array of maps is parsed into images. Only the img_path values feed the banner, in
    // array order.
    if (!StringUtils.isEmpty(record.getImgs())) {
      banner.setVisibility(View.VISIBLE);
      Gson gson = new Gson();
      Type type = new TypeToken<List<Map<String, String>>>() {
      }.getType();
      images = gson.fromJson(record.getImgs(), type);
      banner.setBannerStyle(0);
      banner.setImageLoader(new BannerGlideImageLoader());
      List<String> list = new ArrayList<>();
      for (Map<String, String> image : images) {
        list.add(image.get("img_path"));
      }
      banner.setImages(list);
      banner.isAutoPlay(true);
      banner.setDelayTime(2000);
      banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          // Maps the banner's page position to a 1-based counter. With 3 images, position 0 shows
          // 3, position 4 shows 1, and positions 1 to 3 show as they are.
          if (position == 0) {
            position = images.size();
          }
          if (position > images.size()) {
            position = 1;
          }
          tv_position.setText(String.valueOf(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
      // The viewer gets its own copy of the paths and opens at the tapped position.
      ArrayList<String> paths = new ArrayList<>(list);
      banner.setOnBannerListener(position -> {
        PictureConfig config = new PictureConfig.Builder()
                .setListData(paths)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.img_error)
                .build();
        ImagePagerActivity.startActivity(instance, config);
      });
      tv_total.setText(String.valueOf(images.size()));
      banner.start();
    } else {
      banner.setVisibility(View.GONE);
    }
    if (!StringUtils.isEmpty(record.getRemark())) {
      z_remark.setVisibility(View.VISIBLE);
      tv_remark.setText(record.getRemark());
    } else {
      z_remark.setVisibility(View.GONE);
    }
    // Without an over reason the whole result section is hidden, so its voice and image rows below
    // stay out of sight whatever they are set to.
    if (record.getOperationjl() != null && !StringUtils.isEmpty(record.getOperationjl().getOver_reason())) {
      tv_jieban_content.setText(record.getOperationjl().getOver_reason());
    } else {
      z_jieban_all.setVisibility(View.GONE);
    }
    if (record.getOperationjl() != null && !StringUtils.isEmpty(record.getOperationjl().getOver_voice_path())) {
      z_jieban_voice.setVisibility(View.VISIBLE);
      overVoicePlayer.prepare(this, record.getOperationjl().getOver_voice_path());
      overVoicePlayer.setMusicPlayerComplete(() -> {
        isOverVoicePlaying = false;
        iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
        overVoicePlayer.reset();
      });
    } else {
      z_jieban_voice.setVisibility(View.GONE);
    }
    // over_imgs is parsed the same way. Taps on these thumbnails come back to onItemClick
    // with type 2.
    if (record.getOperationjl() != null && !StringUtils.isEmpty(record.getOperationjl().getOver_imgs())) {
      // Horizontal list. The adapter is created with group 2 and this activity as listener.
      recyclerview_jieban_img.setVisibility(View.VISIBLE);
      Gson gson = new Gson();
      Type type = new TypeToken<List<Map<String, String>>>() {
      }.getType();
      overImages = gson.fromJson(record.getOperationjl().getOver_imgs(), type);
      RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(instance, LinearLayoutManager.HORIZONTAL, false);
      recyclerview_jieban_img.setLayoutManager(linearLayoutManager);
      overImgAdapter = new MaintainImgMoreAdapter(overImages, false, 2, this);
      overImgAdapter.bindToRecyclerView(recyclerview_jieban_img);
    } else {
      recyclerview_jieban_img.setVisibility(View.GONE);
      z_jieban_img.setVisibility(View.GONE);
    }
    // All action buttons and their container start hidden, and the branches below turn some back
    // on.
    ll_work_record_detail.setVisibility(View.GONE);
    z_work_record_detail_daiban.setVisibility(View.GONE);
    z_work_record_detail_report.setVisibility(View.GONE);
    z_work_record_detail_assigned.setVisibility(View.GONE);
    z_work_record_detail_jieban.setVisibility(View.GONE);
    // When the operation's user is the current user, only status "9" shows the container with
    // assign and close; any other status leaves every action hidden.
    if (!StringUtils.isNull(record.getOperationjl())
            && user.getUser_id().equals(record.getOperationjl().getUser_id())) {
      ll_work_record_detail.setVisibility(View.GONE);
      z_work_record_detail_daiban.setVisibility(View.GONE);
      z_work_record_detail_report.setVisibility(View.GONE);
      z_work_record_detail_assigned.setVisibility(View.GONE);
      z_work_record_detail_jieban.setVisibility(View.GONE);
      if ("9".equals(record.getOperationjl().getStatus())) {
        ll_work_record_detail.setVisibility(View.VISIBLE);
        z_work_record_detail_assigned.setVisibility(View.VISIBLE);
        z_work_record_detail_jieban.setVisibility(View.VISIBLE);
      }
    } else {
      // authority
      if (!"1".equals(user.getYhjbdw().getIs_third())) {
        // Return shows only for users at area level "2" or "3" whose unit's is_third is not "1",
        // and only while there is no operation or its status is not "9".
        if ("2".equals(user.getArea_level()) || "3".equals(user.getArea_level())) {
          if (record.getOperationjl() == null || !"9".equals(record.getOperationjl().getStatus())){
            z_work_record_detail_daiban.setVisibility(View.VISIBLE);
          }
        }
      }
      // Report, assign and close start visible. Report is then hidden again for level "2" or "3"
      // users whose unit is not third-party: for example, level "3" with is_third "0" loses
      // report, while is_third "1" keeps it.
      z_work_record_detail_report.setVisibility(View.VISIBLE);
      z_work_record_detail_assigned.setVisibility(View.VISIBLE);
      z_work_record_detail_jieban.setVisibility(View.VISIBLE);
      if ("2".equals(user.getArea_level())) {
        if (!"1".equals(user.getYhjbdw().getIs_third())) {
          z_work_record_detail_report.setVisibility(View.GONE);
        }
      }
      if ("3".equals(user.getArea_level())) {
        if (!"1".equals(user.getYhjbdw().getIs_third())) {
          z_work_record_detail_report.setVisibility(View.GONE);
        }
      }
      // Status "7" overrides everything above and hides all four actions.
      if (record.getOperationjl() != null && "7".equals(record.getOperationjl().getStatus())) {
        z_work_record_detail_daiban.setVisibility(View.GONE);
        z_work_record_detail_report.setVisibility(View.GONE);
        z_work_record_detail_assigned.setVisibility(View.GONE);
        z_work_record_detail_jieban.setVisibility(View.GONE);
      }
      // The container shows only if at least one action is still visible.
      if (z_work_record_detail_daiban.getVisibility() == View.VISIBLE ||
              z_work_record_detail_report.getVisibility() == View.VISIBLE ||
              z_work_record_detail_assigned.getVisibility() == View.VISIBLE ||
              z_work_record_detail_jieban.getVisibility() == View.VISIBLE) {
        ll_work_record_detail.setVisibility(View.VISIBLE);
      } else {
        ll_work_record_detail.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Builds the assign dialog around a new assignTask. Picking the unit loads the list with type 2,
   * so the pick lands in the assign fields. Picking the person requires a unit first, and submit
   * checks both before choosing the request.
   */
  private void showAssignDialog() {
    acceptDialog = new CustomDialog(instance);
    View accept_dialog = View.inflate(instance, R.layout.dialog_assign, null);
    assignTask = new ModelMaintainTask();
    TextView title = accept_dialog.findViewById(R.id.tv_title);
    LinearLayout z_jbdw = accept_dialog.findViewById(R.id.z_jbdw);
    LinearLayout z_jbdw_user = accept_dialog.findViewById(R.id.z_jbdw_user);
    LinearLayout z_done_time = accept_dialog.findViewById(R.id.z_deadline);
    assignUnitText = accept_dialog.findViewById(R.id.tv_jbdw);
    assignUserText = accept_dialog.findViewById(R.id.tv_jbdw_user);
    assignDeadlineText = accept_dialog.findViewById(R.id.tv_deadline);
    EditText et_remark = accept_dialog.findViewById(R.id.et_bei_zhu);
    TextView tv_submit = accept_dialog.findViewById(R.id.tv_submit);
    ImageView iv_close = accept_dialog.findViewById(R.id.iv_close);
    title.setText("问题交办");
    z_jbdw.setOnClickListener(v -> {
      loadJbdwList(2, "1");
    });
    z_jbdw_user.setOnClickListener(v -> {
      if (StringUtils.isEmpty(assignTask.getJbdw_id())) {
        ToastUtils.showInfo("请选择接办单位");
        return;
      }
      // select is false, so the member picker always opens here, even for a single member.
      loadMemberList(assignTask.getJbdw_id(), false, 2);
    });
    z_done_time.setOnClickListener(v -> {
      // The picker offers years from the current year to five years ahead.
      DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(instance, DateUtils.getCurrentYear(),
              DateUtils.getCurrentYear() + 5);
      datePickerDialog2.getConfirmView().setOnClickListener(v1 -> {
        // The picker parts are joined to text and parsed back. now comes from a string cut to the
        // minute, so the current minute passes and any earlier minute is rejected with a toast,
        // leaving the picker open.
        String time = datePickerDialog2.getYear() + "-" + datePickerDialog2.getMonth()
                + "-" + datePickerDialog2.getDay() + " " + datePickerDialog2.getHour() + ":" + datePickerDialog2.getMinute();
        Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm", time);
        Date now = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
        if (date.getTime() < now.getTime()) {
          ToastUtils.showInfo("完成期限不能小于当前时间");
          return;
        }
        // The task stores DateUtils.formatDate of the parsed date, while the label shows the raw
        // picker text.
        assignTask.setDone_time(DateUtils.formatDate(date));
        assignDeadlineText.setText(time);
        datePickerDialog2.dismiss();
      });
      datePickerDialog2.getCancelView().setOnClickListener(v12 -> datePickerDialog2.dismiss());
      datePickerDialog2.setOption(false);
      datePickerDialog2.setCancelable(false);
      datePickerDialog2.show();
    });
    tv_submit.setOnClickListener(v -> {
      String remark = et_remark.getText().toString();
      if (StringUtils.isEmpty(assignTask.getJbdw_id())) {
        ToastUtils.showInfo("请选择接办单位");
        return;
      }
      if (StringUtils.isEmpty(assignTask.getJbdw_user_id())) {
        ToastUtils.showInfo("请选择接办人员");
        return;
      }
      assignTask.setWt_id(String.valueOf(record.getId()));
      assignTask.setRemark(remark);
      assignTask.setUser_id(SpUtils.getString(instance, "user_id"));
      // Third-party units: users whose role parent_id is "0" assign, and all others accept. Other
      // units: choosing someone else assigns, and choosing oneself accepts.
      if ("1".equals(user.getYhjbdw().getIs_third())) {
        if (user.getYhjbRole() != null && "0".equals(user.getYhjbRole().getParent_id())){
          assignRecord();
        } else {
          acceptRecord();
        }
      } else {
        if (!user.getUser_id().equals(assignTask.getJbdw_user_id())) {
          assignRecord();
        } else {
          acceptRecord();
        }
      }
    });
    iv_close.setOnClickListener(v -> acceptDialog.dismiss());
    acceptDialog.setCanceledOnTouchOutside(false);
    acceptDialog.setOnDismissListener(dialog -> KeyboardUtils.hideKeyboard(instance));
    acceptDialog.setContentView(accept_dialog);
    acceptDialog.show();
  }

  /**
   * Builds the close dialog. operation gets the voice fields from the recorder callback and the
   * reason and images at submit. The flag is a one-element array so the lambdas can change it.
   * photoTool, photoList and photoAdapter are replaced on each opening, which drops photos from an
   * earlier one.
   */
  private void showOverDialog() {
    ModelMaintainRecordOperation operation = new ModelMaintainRecordOperation();
    boolean[] isOverVoiceVoicePlaying = {false};
    overDialog = new CustomDialog(instance);
    View over_dialog = View.inflate(instance, R.layout.dialog_over, null);
    TextView title = over_dialog.findViewById(R.id.tv_title);
    TextView tvOverInputTip = over_dialog.findViewById(R.id.tv_over_input_tip);
    LinearLayout camera = over_dialog.findViewById(R.id.z_camera);
    EditText etOverDesc = over_dialog.findViewById(R.id.et_over_desc);
    RecyclerView recyclerView = over_dialog.findViewById(R.id.recyclerview);
    LinearLayout zVoiceBefore = over_dialog.findViewById(R.id.z_voice_before);
    ImageView ivRecordVoice = over_dialog.findViewById(R.id.iv_record_voice);
    LinearLayout zVoiceOnRecording = over_dialog.findViewById(R.id.z_voice_on_recording);
    voiceRecorder = over_dialog.findViewById(R.id.voice_recorder);
    ImageView ivSubmitVoice = over_dialog.findViewById(R.id.iv_submit_voice);
    ImageView ivCancelVoice = over_dialog.findViewById(R.id.iv_cancel_voice);
    LinearLayout zVoicePlayBack = over_dialog.findViewById(R.id.z_voice_play_back);
    ImageView iv_voice_play_played = over_dialog.findViewById(R.id.iv_voice_play);
    VoicePlayerViewNew voice_played_vpb = over_dialog.findViewById(R.id.voice_played_vpb);
    ImageView iv_delete_voice = over_dialog.findViewById(R.id.iv_delete_voice);
    TextView tv_submit = over_dialog.findViewById(R.id.tv_over_submit);
    ImageView iv_close = over_dialog.findViewById(R.id.iv_over_close);
    title.setText("问题结办");
    tvOverInputTip.setText("结办原因");
    etOverDesc.setHint("请输入结办原因");
    camera.setOnClickListener(v -> {
      etOverDesc.clearFocus();
      // The size includes the "add" entry, so 9 photos plus "add" gives 10 and the chooser is
      // refused.
      if (photoList != null && photoList.size() > 9) {
        ToastUtils.showInfo("照片不能超过9张");
        return;
      }
      showPhotoChooser(true);
    });
    photoTool = new PhotoTool(instance, this);
    photoList = new ArrayList<>();
    // Three-column grid. The adapter's group 3 brings taps to onItemClick type 3 and deletes to
    // onItemDelete group 3.
    recyclerView.setLayoutManager(new GridLayoutManager(instance, 3));
    photoAdapter = new MaintainImgDialogImgAdapter(photoList, true, 3, this);
    photoAdapter.bindToRecyclerView(recyclerView);
    // The recorder reports name, path and length once a recording is kept. The path is then
    // prepared for playback in this dialog.
    voiceRecorder.setVoiceRecorderCallback((voiceName1, voicePath1, voiceLength) -> {
      operation.setOver_voice_name(voiceName1);
      operation.setOver_voice_path(voicePath1);
      operation.setOver_voice_length(String.valueOf(voiceLength));
      voice_played_vpb.prepare(instance, voicePath1);
    });
    voice_played_vpb.setMusicPlayerComplete(() -> {
      isOverVoiceVoicePlaying[0] = false;
      iv_voice_play_played.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
      voice_played_vpb.reset();
    });
    ivRecordVoice.setOnClickListener(v -> {
      // Recording starts only inside the permission callback. The permission result with code 1002
      // is forwarded from onRequestPermissionsResult.
      voiceRecorder.checkPermissions(this, () -> {
        zVoiceBefore.setVisibility(View.GONE);
        zVoiceOnRecording.setVisibility(View.VISIBLE);
        voiceRecorder.startRecording();
        etOverDesc.clearFocus();
      });
    });
    ivSubmitVoice.setOnClickListener(v -> {
      // Passing true keeps the recording and shows the playback row. The cancel button passes
      // false and goes back to the record button.
      voiceRecorder.stopRecording(true);
      zVoiceOnRecording.setVisibility(View.GONE);
      zVoicePlayBack.setVisibility(View.VISIBLE);
    });
    ivCancelVoice.setOnClickListener(v -> {
      voiceRecorder.stopRecording(false);
      zVoiceOnRecording.setVisibility(View.GONE);
      zVoiceBefore.setVisibility(View.VISIBLE);
    });
    iv_voice_play_played.setOnClickListener(v -> {
      if (isOverVoiceVoicePlaying[0]) {
        voice_played_vpb.pause();
        iv_voice_play_played.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
      } else {
        voice_played_vpb.play();
        iv_voice_play_played.setImageDrawable(getResources().getDrawable(R.drawable.img_play_on));
      }
      isOverVoiceVoicePlaying[0] = !isOverVoiceVoicePlaying[0];
    });
    iv_delete_voice.setOnClickListener(v -> {
      // Clearing the path makes the submit check treat the voice as absent.
      operation.setOver_voice_name("");
      operation.setOver_voice_path("");
      operation.setOver_voice_length("");
      voice_played_vpb.stop();
      isOverVoiceVoicePlaying[0] = false;
      iv_voice_play_played.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
      zVoicePlayBack.setVisibility(View.GONE);
      zVoiceBefore.setVisibility(View.VISIBLE);
    });
    tv_submit.setOnClickListener(v -> {
      // The checks run in order: not recording, then a reason text or a voice, then at least one
      // real photo.
      if (voiceRecorder.isRecording()) {
        ToastUtils.showError("正在录音中，请保存录音后操作");
        return;
      }
      String toString = etOverDesc.getText().toString();
      if (StringUtils.isEmpty(toString) && StringUtils.isEmpty(operation.getOver_voice_path())) {
        ToastUtils.showInfo("请输入结办原因");
        return;
      }
      // Fewer than 2 entries means no real photo, because the last entry is the "add" placeholder.
      // One photo gives size 2, which passes, and the loop below copies only index 0.
      if (photoList == null || photoList.size() < 2) {
        ToastUtils.showInfo("请拍摄结办照片");
        return;
      }
      operation.setOver_reason(toString);
      List<Map<String, String>> imagLists = new ArrayList<>();
      for (int i = 0; i < photoList.size() - 1; i++) {
        imagLists.add(photoList.get(i));
      }
      // The photos are sent as a JSON array of maps with img_name and img_path.
      operation.setOver_imgs(new Gson().toJson(imagLists));
      operation.setWt_id(String.valueOf(record.getId()));
      operation.setUser_id(SpUtils.getString(instance, "user_id"));
      submitOver(operation);
    });
    iv_close.setOnClickListener(v -> overDialog.dismiss());
    overDialog.setCanceledOnTouchOutside(false);
    // Dismissing by any route stops playback and calls stopRecording(false), the same call the
    // cancel button uses.
    overDialog.setOnDismissListener(dialog -> {
      KeyboardUtils.hideKeyboard(instance);
      voice_played_vpb.stop();
      voiceRecorder.stopRecording(false);
    });
    overDialog.setContentView(over_dialog);
    overDialog.show();
  }

  /**
   * Works like showAssignDialog, but with reportTask and type 1, and the unit list is requested
   * with "2" instead of "1". The task id is the record id passed through its text, so that text
   * must be an integer.
   */
  private void showReportDialog() {
    reportDialog = new CustomDialog(instance);
    View report_dialog = View.inflate(instance, R.layout.dialog_report, null);
    reportTask = new ModelMaintainTask();
    reportTask.setId(Integer.valueOf(String.valueOf(record.getId())));
    TextView title = report_dialog.findViewById(R.id.tv_title);
    LinearLayout z_jbdw = report_dialog.findViewById(R.id.z_report_jbdw);
    LinearLayout z_jbdw_user = report_dialog.findViewById(R.id.z_report_jbdw_user);
    LinearLayout z_done_time = report_dialog.findViewById(R.id.z_report_deadline);
    reportUnitText = report_dialog.findViewById(R.id.tv_report_jbdw);
    reportUserText = report_dialog.findViewById(R.id.tv_report_jbdw_user);
    reportDeadlineText = report_dialog.findViewById(R.id.tv_report_deadline);
    EditText et_remark = report_dialog.findViewById(R.id.et_bei_zhu);
    TextView tv_submit = report_dialog.findViewById(R.id.tv_submit);
    ImageView iv_close = report_dialog.findViewById(R.id.iv_report_close);
    title.setText("问题上报");
    z_jbdw.setOnClickListener(v -> {
      loadJbdwList(1, "2");
    });

    z_jbdw_user.setOnClickListener(v -> {
      if (StringUtils.isEmpty(reportTask.getJbdw_id())) {
        ToastUtils.showInfo("请选择接办单位");
        return;
      }
      loadMemberList(reportTask.getJbdw_id(), false, 1);
    });
    z_done_time.setOnClickListener(v -> {
      DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(instance, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
      datePickerDialog2.getConfirmView().setOnClickListener(v1 -> {
        String time = datePickerDialog2.getYear() + "-" + datePickerDialog2.getMonth()
                + "-" + datePickerDialog2.getDay() + " " + datePickerDialog2.getHour() + ":" + datePickerDialog2.getMinute();
        Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm", time);
        Date now = DateUtils.parseDate("yyyy-MM-dd HH:mm", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
        if (date.getTime() < now.getTime()) {

          ToastUtils.showInfo("完成期限不能小于当前时间");
          return;
        }
        reportTask.setDone_time(DateUtils.formatDate(date));
        reportDeadlineText.setText(time);
        datePickerDialog2.dismiss();
      });
      datePickerDialog2.getCancelView().setOnClickListener(v12 -> datePickerDialog2.dismiss());
      datePickerDialog2.setOption(false);
      datePickerDialog2.setCancelable(false);
      datePickerDialog2.show();
    });
    // Checks unit and then person, fills remark and user_id, and sends through submitReport.
    tv_submit.setOnClickListener(v -> {
      String remark = et_remark.getText().toString();
      if (StringUtils.isEmpty(reportTask.getJbdw_id())) {
        ToastUtils.showInfo("请选择接办单位");
        return;
      }
      if (StringUtils.isEmpty(reportTask.getJbdw_user_id())) {
        ToastUtils.showInfo("请选择接办人员");
        return;
      }
      reportTask.setRemark(remark);
      reportTask.setUser_id(SpUtils.getString(instance, "user_id"));
      submitReport(reportTask);
    });
    iv_close.setOnClickListener(v -> reportDialog.dismiss());
    reportDialog.setCanceledOnTouchOutside(false);
    reportDialog.setOnDismissListener(dialog -> KeyboardUtils.hideKeyboard(instance));
    reportDialog.setContentView(report_dialog);
    reportDialog.show();
  }

  /**
   * Only the confirm button closes this dialog, and it also finishes the activity.
   */
  private void showReportSuccessDialog() {
    CustomDialog customDialog = new CustomDialog(instance);
    View view = LayoutInflater.from(instance).inflate(R.layout.dialog_report_success, null);
    TextView tvConfirm = view.findViewById(R.id.tv_confirm);
    tvConfirm.setOnClickListener(v -> {
      customDialog.dismiss();
      ActivityUtils.finishActivity(instance);
    });
    customDialog.setCanceledOnTouchOutside(false);
    customDialog.setContentView(view);
    customDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Picker results with request 1000 take the place of the trailing "add" entry: it is removed,
    // each picked image is appended, and a new "add" entry goes last. For example, [a, add] plus
    // two picks becomes [a, p1, p2, add]. Other result codes go to photoTool when one exists.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      // pictures picked in ImageGridActivity
      if (data != null && requestCode == 1000) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images != null && images.size() > 0) {
          if (photoList.size() > 0) {
            photoList.remove(photoList.size() - 1);
          }
          for (int i = 0; i < images.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("img_name", images.get(i).name);
            map.put("img_path", images.get(i).path);
            photoList.add(map);
          }
          Map<String, String> map = new HashMap<>();
          map.put("img_name", "add");
          map.put("img_path", "path");
          photoList.add(map);
          photoAdapter.notifyDataSetChanged();
        }
      }
    } else {
      if (photoTool != null)
        photoTool.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView must come first so the layout exists when initData binds views.
    initView();
    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    recordVoicePlayer.stop();
    overVoicePlayer.stop();
  }

  /**
   * Stops both players and resets their icons and flags, so the screen and the state agree when it
   * returns.
   */
  @Override
  protected void onPause() {
    super.onPause();
    isRecordVoicePlaying = false;
    recordVoicePlayer.stop();
    iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
    isOverVoicePlaying = false;
    overVoicePlayer.stop();
    iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
  }

  @Override
  public void onPhotoCallBack(File photoFile) {
    // One camera file is inserted the same way as picker results: the last entry is removed, the
    // file is added, then a new "add" entry follows.
    if (photoList.size() > 0) {
      photoList.remove(photoList.size() - 1);
    }
    Map<String, String> map = new HashMap<>();
    map.put("img_name", photoFile.getName());
    map.put("img_path", photoFile.getAbsolutePath());
    photoList.add(map);
    Map<String, String> map1 = new HashMap<>();
    map1.put("img_name", "add");
    map1.put("img_path", "path");
    photoList.add(map1);
    photoAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 1001: camera (PhotoTool), 1002: voice recording
    if (PhotoTool.PERMISSION_CODE == requestCode) {
      if (photoTool != null) {
        photoTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    } else if (1002 == requestCode) {
      if (voiceRecorder != null) {
        voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The players are looked up on every resume, and the record reloads each time, for example
    // after returning from the image viewer or the picker.
    recordVoicePlayer = findViewById(R.id.voice_played_vpb);
    overVoicePlayer = findViewById(R.id.vp_jieban);
    loadRecordDetail();
  }

  private void loadRecordDetail() {
    RxHttpTool.getRecordDetail(instance, recordId, new StringResultListener() {
      @Override
      public void onLoaded(String result) {
        try {
          // "data" must hold an object for ModelMaintainRecord. A JSONException leaves record and
          // the screen unchanged.
          JSONObject jsonObject = new JSONObject(result);
          String str = jsonObject.getString("data");
          Gson gson = new Gson();
          Type type = new TypeToken<ModelMaintainRecord>() {
          }.getType();
          record = gson.fromJson(str, type);
          showRecordDetail();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(String msg) {

      }
    });
  }

  @OnClick({R.id.img_back, R.id.iv_voice_play, R.id.iv_jieban_voice_play, R.id.z_work_record_detail_jieban,
          R.id.z_work_record_detail_report, R.id.z_work_record_detail_assigned, R.id.z_work_record_detail_daiban})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        ActivityUtils.finishActivity(this);
        break;
      case R.id.iv_voice_play:
        if (record == null || StringUtils.isEmpty(record.getVoice_path())) {
          return;
        }
        // The flag flips after each tap, so taps alternate between play and pause starting from
        // play.
        if (isRecordVoicePlaying) {
          recordVoicePlayer.pause();
          iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
        } else {
          recordVoicePlayer.play();
          iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play_on));
        }
        isRecordVoicePlaying = !isRecordVoicePlaying;
        break;
      case R.id.iv_jieban_voice_play:
        if (record == null || StringUtils.isEmpty(record.getOperationjl().getOver_voice_path())) {
          return;
        }
        if (isOverVoicePlaying) {
          overVoicePlayer.pause();
          iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play));
        } else {
          overVoicePlayer.play();
          iv_jieban_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.img_play_on));
        }
        isOverVoicePlaying = !isOverVoicePlaying;
        break;
      case R.id.z_work_record_detail_daiban:
        returnRecord();
        break;
      case R.id.z_work_record_detail_jieban:
        // Close and assign need a loaded record, because their dialogs read its id.
        if (record == null) {
          return;
        }
        showOverDialog();
        break;
      case R.id.z_work_record_detail_report:
        showReportDialog();
        break;
      case R.id.z_work_record_detail_assigned:
        if (record == null) {
          return;
        }
        showAssignDialog();
        break;
    }
  }

  private void submitReport(ModelMaintainTask reportTask) {
    // On success the report dialog closes and the success dialog opens; its confirm button
    // finishes the activity.
    RxHttpTool.taskReport(instance,reportTask,new StringResultListener(){

      @Override
      public void onLoaded(String result) {

        ToastUtils.showSuccess("操作成功");
        reportDialog.dismiss();
        showReportSuccessDialog();
      }

      @Override
      public void onError(String msg) {

      }
    });
  }

  /**
   * dp转px
   */
  public static int dp2px(float dp) {
    // Uses the system display density and rounds half up. 150dp at density 2.75 gives 412.5 + 0.5
    // = 413, and at 2.0 gives 300.5, truncated to 300.
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }

  /**
   * The camera option goes through photoTool. The library option opens ImagePicker's grid with
   * request 1000 and a limit based on the current list size.
   */
  private void showPhotoChooser(boolean isMax9Photo) {
    CustomDialog customDialog = new CustomDialog(instance);
    View view = View.inflate(instance, R.layout.dialog_choose_photo, null);
    TextView tvPhoto = view.findViewById(R.id.tv_photo);
    TextView tvLibrary = view.findViewById(R.id.tv_photo_library);
    TextView tvPhotoCancel = view.findViewById(R.id.tv_photo_cancel);
    tvPhoto.setOnClickListener(v -> {
      customDialog.dismiss();
      photoTool.takePhoto(MaintainWorkRecordDetailActivity.this);
    });
    tvLibrary.setOnClickListener(v -> {
      customDialog.dismiss();
      ImagePicker imagePicker = ImagePicker.getInstance();
      imagePicker.setImageLoader(new GlideImageLoader());
      imagePicker.setShowCamera(false);
      imagePicker.setCrop(false);
      // The limit leaves room for the "add" entry. From the camera tile with an empty list, 9 - 0
      // = 9. From the "add" tile with 4 photos plus "add", 10 - 5 = 5.
      int maxSelectCount = isMax9Photo && photoList.isEmpty() ? 9 : 10;
      int allowSelect = maxSelectCount - photoList.size();
      imagePicker.setSelectLimit(allowSelect);
      Intent intent = new Intent(instance, ImageGridActivity.class);
      startActivityForResult(intent, 1000);
    });
    tvPhotoCancel.setOnClickListener(v -> customDialog.dismiss());
    customDialog.setContentView(view);
    customDialog.setCanceledOnTouchOutside(false);
    customDialog.show();
  }

  @Override
  public void onItemDelete(int group, int position) {
    // Only close-dialog photos can be deleted. The position indexes photoList directly.
    if (group == 3) {
      photoList.remove(position);
      photoAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onItemClick(int type, int position) {
    ArrayList<String> imgList = new ArrayList<>();
    if (1 == type) {
      for (int i = 0; i < images.size(); i++) {
        imgList.add(images.get(i).get("img_path"));
      }
    } else if (2 == type) {
      for (int i = 0; i < overImages.size(); i++) {
        imgList.add(overImages.get(i).get("img_path"));
      }
    } else if (3 == type) {
      // The "add" tile opens the chooser unless 9 photos are already there, that is 10 entries.
      if (photoList.get(position).get("img_name").equals("add")) {
        if (photoList.size() > 9) {
          ToastUtils.showInfo("照片不能超过9张");
          return;
        }
        showPhotoChooser(false);
        return;
      }
      // The placeholder is left out, which is the last entry, so positions of real photos keep
      // their index in the viewer.
      for (int i = 0; i < photoList.size() - 1; i++) {
        imgList.add(photoList.get(i).get("img_path"));
      }
    }
    PictureConfig config = new PictureConfig.Builder()
        .setListData(imgList)
        .setPosition(position)
        .setDownloadPath(FileConstants.downloadDir)
        .setIsShowNumber(true)
        .needDownload(true)
        .setPlacrHolder(R.drawable.img_error)
        .build();
    ImagePagerActivity.startActivity(this, config);
  }

  /**
   * Success closes the dialog and finishes the activity; onError shows the failure toast.
   */
  private void submitOver(ModelMaintainRecordOperation operation) {
    // Unlike the other requests, this one shows an error toast on failure and keeps the dialog
    // open.
    RxHttpTool.recordJieban(instance, operation, new StringSuccessListener() {

      @Override
      public void onError(String msg) {
        ToastUtils.showError("操作失败");
      }

      @Override
      public void onSuccess(String result) {
        ToastUtils.showSuccess("操作成功");
        overDialog.dismiss();
        ActivityUtils.finishActivity(instance);
      }
    });
  }



  private void loadJbdwList(int type,String jbdwType) {
    // type is sent to the server as text and also becomes the callback's dialogType, so 1 fills
    // report fields and 2 fills assign fields.
    RxHttpTool.getReportJbdwList(instance,String.valueOf(type),jbdwType,new JbdwListCallback(this,type));
  }
  /**
   * Package-private so JbdwSelectListener can call it after a unit pick with select true. The
   * dialogs' person rows call it with select false.
   */
  void loadMemberList(String jbdwId, boolean select, int type) {
    RxHttpTool.getReportJbdwMemberList(instance,String.valueOf(type),jbdwId,new MemberListCallback(this,select,type));
  }

  public void setStatusBarTransparent() {
    // On Lollipop and later, content is laid out under a white status bar. On KitKat, the
    // translucent status flag is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.WHITE);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

}
