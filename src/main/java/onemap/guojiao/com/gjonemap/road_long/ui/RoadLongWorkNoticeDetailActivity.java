/*
 * Shows one notice, fetched by the id passed in the launching Intent's extras. onCreate sets the
 * layout and then calls initData. initData binds views, shows the unread section only for area
 * level "3", and calls loadNotice when the id is not empty. loadNotice parses the response's
 * "data" string with Gson into notice. showNotice then fills the text, voice, image grid,
 * attachment and unread views, and calls confirmNotice when is_confirm is "0". Image taps come
 * back through IntCallback.onItemClick and open a picture pager. The attachment is downloaded and
 * offered as a PDF through a chooser.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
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

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkNoticeUnreadAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelNotice;
import onemap.peldavio.com.gjonemap.road_long.model.ModelNoticeUnread;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongWorkNoticeDetailActivity extends ActivityBase implements
    IntCallback {

  @BindView(R.id.z_voice_all)
  LinearLayout z_voice_all;
  @BindView(R.id.tv_voice_length)
  TextView tv_voice_length;
  @BindView(R.id.recyclerview_img)
  RecyclerView recyclerview_img;
  @BindView(R.id.z_img_all)
  LinearLayout z_img_all;
  @BindView(R.id.tv_annex_name)
  TextView tv_annex_name;
  @BindView(R.id.z_annex_all)
  LinearLayout z_annex_all;
  @BindView(R.id.tv_content)
  TextView tv_content;
  @BindView(R.id.tv_souce)
  TextView tv_souce;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.tv_unread_num)
  TextView tv_unread_num;
  @BindView(R.id.tv_create_time)
  TextView tv_create_time;
  @BindView(R.id.z_unread)
  LinearLayout z_unread;

  /**
   * notice stays null until a response is parsed, which is why the voice and download clicks check
   * it first.
   */
  private ModelNotice notice;
  private RoadLongMainWorkNoticeUnreadAdapter unreadAdapter;
  private List<ModelNoticeUnread> unreadMembers;

  // 图片布局
  private List<Map<String, String>> imgList;
  private RoadLondImgAdapter imgAdapter;

  /**
   * noticeId is read from the "id" extra and is used both to fetch the notice and to confirm it.
   */
  private String noticeId;

  private String areaLevel;

  // 根据id加载通知
  private void loadNotice() {
    // A failed request shows its message from RxHttpTool and leaves the layout's default content.
    RxHttpTool.getNoticeDetail(RoadLongWorkNoticeDetailActivity.this.instance, noticeId,
        new ErrorCallback() {
          @Override
          public void onMessage(String response) {
            try {
              // The response must be a JSON object whose "data" field holds the notice JSON as a
              // string.
              JSONObject jsonObject = new JSONObject(response);
              // A missing "data" key throws JSONException. It is caught below and a message is
              // shown.
              String data = jsonObject.getString("data");
              // 时间转义
              GsonBuilder builder = new GsonBuilder();
              // Dates arrive as epoch milliseconds, so for example 86400000 becomes a Date one day
              // after the epoch.
              builder.registerTypeAdapter(java.util.Date.class, new JsonDeserializer<Date>() {
                public Date deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) {
                  return new Date(json.getAsJsonPrimitive().getAsLong());
                }
              });
              Gson gson = builder.create();
              // The TypeToken gives Gson the full target type for the parse.
              Type type = new TypeToken<ModelNotice>() {
              }.getType();
              notice = gson.fromJson(data, type);
              // The views are filled only after notice has been assigned.
              showNotice();
            } catch (JSONException e) {
              e.printStackTrace();
              ToastUtils.show("通知加载失败，请稍后尝试");
            }
          }

          @Override
          public void onError(String message) {

          }
        });
  }

  private void initData() {
    ButterKnife.bind(this);

    areaLevel = SpUtils.getString(this.instance, "area_level");
    // Only level "3" sees the unread section, and any other or missing level hides it.
    if ("3".equals(areaLevel)) {
      z_unread.setVisibility(View.VISIBLE);
    } else {
      z_unread.setVisibility(View.GONE);
    }

    // 读取这条信息
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      noticeId = extras.getString("id");
    }

    // No request is made unless an id was passed, so without one the screen keeps its layout
    // defaults.
    if (!StringUtils.isEmpty(noticeId)) {
      loadNotice();
    }
  }

  private void initWindow() {
    StatusBarTool.setStatusBarColor2(this, R.color.colorMain);
    StatusBarTool.applyStatusBarMode(this);
    setContentView(R.layout.a_road_long_work_notice_detail);

    setTitleText("通知详情");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initWindow must run first, because initData binds views from the layout it sets.
    initWindow();
    initData();
  }

  /**
   * The numeric id appears both here and in the switch below, and the two must stay equal for the
   * download click to reach its case.
   */
  @OnClick({R.id.z_back, R.id.z_voice_play, 2131297730})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.z_back:
        ActivityUtils.finishActivity(this);
        break;
      case R.id.z_voice_play: // 播放音频
        // Returning early ignores taps made before the notice has loaded.
        if (notice == null) {
          return;
        }
        if (!StringUtils.isEmpty(notice.getVoice_path())) {
          RxDialogTool.showVoicePlayDialog(RoadLongWorkNoticeDetailActivity.this.instance, notice.getVoice_path());
        }
        break;
      case 2131297730: // 下载文件
        if (notice == null) {
          return;
        }
        // showNotice shows the attachment row only when file_path is not empty.
        downloadFile(notice.getFile_path());
        break;
    }
  }

  // 确认通知
  private void confirmNotice() {
    // The result is not used, and the call is made once per showNotice when is_confirm is "0".
    RxHttpTool.setNoticeConfirm(instance, noticeId, new SuperviseSuccessListener() {
      @Override
      public void onSuccess(String response) {

      }

      @Override
      public void onMessage(String message) {

      }
    });
  }

  private void showNotice() {
    if (notice == null) {
      return;
    }

    // Each field below is applied only when present, so a missing value leaves the layout's
    // default text.
    if (notice.getNotice_time() != null) {
      String time = DateUtils.DATE_FORMAT.format(notice.getNotice_time());
      tv_create_time.setText(time);
    }

    if (!StringUtils.isEmpty(notice.getContent())) {
      tv_content.setText(notice.getContent());
    }

    if (!StringUtils.isEmpty(notice.getFbr_jbdw_name())) {
      tv_souce.setText(notice.getFbr_jbdw_name());
    }

    // 显示音频
    if (!StringUtils.isEmpty(notice.getVoice_path())) {
      z_voice_all.setVisibility(View.VISIBLE);
      // voice_length is turned into display text by DateUtils.formatDuration.
      tv_voice_length.setText(DateUtils.formatDuration(notice.getVoice_length()));
    } else {
      z_voice_all.setVisibility(View.GONE);
    }

    // 显示图片
    if (!StringUtils.isEmpty(notice.getImgs())) {
      z_img_all.setVisibility(View.VISIBLE);
      Gson gson = new Gson();
      Type type = new TypeToken<List<Map<String, String>>>() {
      }.getType();
      // imgs is a JSON array of string maps. onItemClick reads each map's "img_path".
      imgList = gson.fromJson(notice.getImgs(), type);
      // The images are laid out in a grid three columns wide.
      GridLayoutManager manager = new GridLayoutManager(instance, 3);
      recyclerview_img.setLayoutManager(manager);
      // The activity is passed in as the IntCallback, so taps on an image come back to
      // onItemClick.
      imgAdapter = new RoadLondImgAdapter(imgList, false, RoadLongWorkNoticeDetailActivity.this);
      imgAdapter.bindToRecyclerView(recyclerview_img);
    } else {
      z_img_all.setVisibility(View.GONE);
    }

    // 显示文件
    if (!StringUtils.isEmpty(notice.getFile_path())) {
      z_annex_all.setVisibility(View.VISIBLE);
      tv_annex_name.setText(notice.getFile_name());
    } else {
      z_annex_all.setVisibility(View.GONE);
    }

    // 显示未读人数
    if ("0".equals(notice.getUnread_num())) {
      tv_unread_num.setText("全部已读");
      tv_unread_num.setTextColor(RoadLongWorkNoticeDetailActivity.this.instance.getResources().getColor(R.color.color_green));
    } else {
      tv_unread_num.setText(notice.getUnread_num() + "人未读");
      tv_unread_num.setTextColor(RoadLongWorkNoticeDetailActivity.this.instance.getResources().getColor(R.color.color_red_d));
    }

    // 显示未读人员
    unreadMembers = notice.getUnread_member();
    // When the list is null or empty, no adapter is set and the list area stays blank.
    if (unreadMembers != null && unreadMembers.size() > 0) {
      RxLinearLayoutManager manager = new RxLinearLayoutManager(instance);
      recyclerview.setLayoutManager(manager);
      unreadAdapter = new RoadLongMainWorkNoticeUnreadAdapter(unreadMembers);
      unreadAdapter.bindToRecyclerView(recyclerview);
    }

    // 如果通知是未阅读，默认进行确认阅读
    if (!StringUtils.isEmpty(notice.getIs_confirm()) && ("0".equals(notice.getIs_confirm()))) {
      confirmNotice();
    }
  }

  @Override
  public void onItemClick(int position) {
    // The paths are collected in imgList order, so position points to the same image in the pager.
    // imgList is set whenever this adapter exists.
    ArrayList<String> imgArray = new ArrayList<String>();
    for (int i = 0; i < imgList.size(); i++) {
      Map<String, String> map = imgList.get(i);
      imgArray.add(map.get("img_path"));
    }

    com.SuperKotlin.pictureviewer.ImagePagerActivity.startActivity(RoadLongWorkNoticeDetailActivity.this,
        new PictureConfig.Builder().setListData(imgArray) // 数据
            .setPosition(position)   //图片标记位置
            .setDownloadPath(FileConstants.DOWNLOAD_PATH)//图片下载保存地
            .setIsShowNumber(true)//是否样式显示123/9
            .needDownload(true)  // 是否显示下载按钮
            .setPlacrHolder(R.mipmap.place_holder_img)  // 默认图
            .build()
    );
  }

  @Override
  public void onItemDelete(int position) {

  }

  // 文件下载,目前只能是pdf等格式
  private void downloadFile(String filePath) {
    // The loading dialog is closed by each outcome callback below.
    RxDialogTool.loading(RoadLongWorkNoticeDetailActivity.this.instance, "文件下载中，请稍后...");
    RxHttpTool.getFile(filePath, new TransferListener() {
      @Override
      public void onStart(File file) {
        RxDialogTool.loadingCancel();
        // A null file only closes the dialog and opens nothing.
        if (file != null) {
          // Android 7.0及以上需通过FileProvider提供Uri
          Intent intent = new Intent(Intent.ACTION_VIEW);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(RoadLongWorkNoticeDetailActivity.this.instance,
                "onemap.peldavio.com.gjonemap.fileprovider", file);
            intent.setDataAndType(uri, "application/pdf");
          } else {
            // Older versions take a plain file Uri, and FLAG_ACTIVITY_NEW_TASK is set only in this
            // branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
          }
          // The MIME type is fixed to application/pdf whatever the file is, and the chooser lets
          // the user pick a viewer.
          startActivity(Intent.createChooser(intent, "打开PDF文件"));
        }
      }

      @Override
      public void onFinish(File file) {
        ToastUtils.show("文件下载失败，请稍后尝试");
        RxDialogTool.loadingCancel();
      }

      @Override
      public void onError(File file) {
        ToastUtils.show("文件下载失败，请稍后尝试");
        RxDialogTool.loadingCancel();
      }

      @Override
      public void onProgress(float progress) {

      }
    });
  }
}
