/*
 * Shows the detail of one notice whose id arrives in the launching Intent. onCreate sets the
 * layout and binds the views, then requests the notice from the server, parses the JSON "data"
 * member into a ModelNotice and fills the screen from it. The parsed notice and its image list are
 * kept in fields so the click handlers and the image-select callback can reuse them after loading.
 * Rendering shows or hides the voice, image, attachment and unread sections by which values are
 * present, and an unconfirmed notice triggers a confirm request. Tapping the attachment downloads
 * it and hands it to a PDF viewer chosen by the user.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkNoticeUnreadAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelNotice;
import onemap.peldavio.com.gjonemap.maintain.model.ModelNoticeUnread;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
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
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Implements IntSelectionListener so the image adapter can report taps (onSelect) and deletions
 * (onDelete) back to this screen; showNotice passes this activity to the adapter.
 */
public class MaintainWorkNoticeDetailActivity extends ActivityBase implements IntSelectionListener {

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_souce)
    TextView tv_souce;
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.z_annex_all)
    LinearLayout z_annex_all;
    @BindView(R.id.tv_annex_name)
    TextView tv_annex_name;
    @BindView(R.id.z_unread)
    LinearLayout z_unread;
    @BindView(R.id.z_unread_user)
    RelativeLayout z_unread_user;
    @BindView(R.id.tv_unread_num)
    TextView tv_unread_num;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Read from the Intent extra "id" in initData; an empty value means no request is made and the
     * screen keeps its layout defaults.
     */
    private String noticeId;
    /**
     * Null until loadNoticeDetail succeeds; the click handlers check it so taps before loading do
     * nothing.
     */
    private ModelNotice notice;
    private List<ModelNoticeUnread> unreadUsers;
    private MaintainMainWorkNoticeUnreadAdapter unreadAdapter;
    private MaintainImgAdapter imgAdapter;
    /**
     * Parsed from the notice's imgs JSON as a list of string maps; onSelect reads each map's
     * "img_path" entry to build the viewer list.
     */
    private List<Map<String, String>> imgList;
    /**
     * Stored setting "area_level"; only the value "3" shows the unread section before the notice
     * loads.
     */
    private String areaLevel;

    /**
     * Fetches the notice by noticeId and keeps only the "data" member of the response, which Gson
     * turns into a ModelNotice before showNotice renders it. A response that is not JSON or lacks
     * "data" throws JSONException, which is printed, leaving notice unchanged and the screen
     * unfilled.
     */
    private void loadNoticeDetail() {
        RxHttpTool.getNoticeDetail(instance, noticeId, new StringResultListener() {
            @Override
            public void onLoaded(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String json = jo.getString("data");
                    Gson gson = new Gson();
                    // The TypeToken passes the target type to Gson; for a plain class this gives
                    // the same result as ModelNotice.class.
                    Type type = new TypeToken<ModelNotice>() {
                    }.getType();
                    notice = gson.fromJson(json, type);
                    showNotice();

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
     * Runs after initView because ButterKnife.bind looks up the views in the layout that initView
     * installed.
     */
    private void initData() {
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance, "area_level");
        // This visibility holds only until showNotice runs, which sets z_unread again by comparing
        // the stored user id with the notice's user_id.
        if("3".equals(areaLevel)){
            z_unread.setVisibility(View.VISIBLE);
        }else{
            z_unread.setVisibility(View.GONE);
        }
        // getExtras() is used directly, so the launching Intent must carry extras.
        noticeId = getIntent().getExtras().getString("id");
        if (!StringUtils.isEmpty(noticeId)) {//通知id不为空
            loadNoticeDetail();
        }
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.colorPrimary);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_work_notice_detail);
        setTitleText("通知详情");
    }

    /**
     * Tells the server the current user has seen noticeId; both callbacks are empty, so the
     * outcome changes nothing on screen.
     */
    private void confirmNotice() {
        RxHttpTool.setNoticeConfirm(instance, noticeId, new StringSuccessListener() {
            @Override
            public void onError(String result) {

            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }

    /**
     * Fills every section from notice. Each text is set only when its source value is non-empty,
     * so a missing value leaves the layout's default text, while the voice, image and attachment
     * blocks are hidden when their path or JSON is empty.
     */
    private void showNotice() {
        if (notice == null)
            return;
        if (!StringUtils.isEmpty(notice.getNotice_time())) {
            //对时间进行截取
            String beginTime = DateUtils.formatDate(notice.getNotice_time(), "yyyy-MM-dd HH:mm");
            tv_create_time.setText(beginTime);
        }
        if (!StringUtils.isEmpty(notice.getContent())) {
            tv_content.setText(notice.getContent());
        }
        if (notice.getYhjbdw() != null && !StringUtils.isEmpty(notice.getYhjbdw().getName())) {
            tv_souce.setText(notice.getYhjbdw().getName());
        }
        if (!StringUtils.isEmpty(notice.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            // Only the formatted length is shown here; playback starts on tap in onViewClicked.
            tv_voice_length.setText(DateUtils.formatDuration(notice.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        //加载图片
        if (!StringUtils.isEmpty(notice.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // imgs holds a JSON array of string-keyed objects, one per image, each expected to
            // have the "img_path" key that onSelect reads; the grid shows three per row.
            imgList = gson.fromJson(notice.getImgs(), type);
            GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            imgAdapter = new MaintainImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(notice.getFile_path())) {
            z_annex_all.setVisibility(View.VISIBLE);
            tv_annex_name.setText(notice.getFile_name());
        } else {
            z_annex_all.setVisibility(View.GONE);
        }
        // Shown only when the stored "user_id" equals the notice's user_id, overriding the
        // area-level choice made in initData.
        if (SpUtils.getString(instance, "user_id").equals(notice.getUser_id())) {
            z_unread.setVisibility(View.VISIBLE);
        } else {
            z_unread.setVisibility(View.GONE);
        }
        //加载阅读
        if ("0".equals(notice.getUnread_num())) {
            tv_unread_num.setText("全部已读");
            tv_unread_num.setTextColor(instance.getResources().getColor(R.color.colorGray4));
        } else {
            tv_unread_num.setText((notice.getUnread_user() != null ? notice.getUnread_user().size() : notice.getUnread_num()) + "人未读");
            tv_unread_num.setTextColor(instance.getResources().getColor(R.color.colorRed));
        }
        unreadUsers = notice.getUnread_user();
        // The list is bound only when it has entries; an empty or null list hides the user block
        // even if the count above is non-zero.
        if (unreadUsers != null && unreadUsers.size() > 0) {
            RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
            recyclerview.setLayoutManager(layoutManager);
            unreadAdapter = new MaintainMainWorkNoticeUnreadAdapter(unreadUsers);
            unreadAdapter.bindToRecyclerView(recyclerview);
            z_unread_user.setVisibility(View.VISIBLE);
        } else {
            z_unread_user.setVisibility(View.GONE);
        }
        //确认通知
        if (!StringUtils.isEmpty(notice.getIs_confirm()) && "0".equals(notice.getIs_confirm())) {
            confirmNotice();
        }


    }

    @Override
    protected void onCreate(Bundle originBundle) {
        // initView must come before initData, because binding and the first request need the
        // inflated layout.
        super.onCreate(originBundle);
        initView();
        initData();
    }

    /**
     * Handles the three click targets wired by the view binding; the voice and attachment actions
     * need notice to be loaded, otherwise the tap is ignored.
     */
    @OnClick({R.id.z_back, R.id.z_voice_play, R.id.tv_annex_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back://返回
                ActivityUtils.finishActivity(this);
                break;
            case R.id.z_voice_play://语音播放
                if (notice != null && !StringUtils.isEmpty(notice.getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, notice.getVoice_path());
                }
                break;
            case R.id.tv_annex_view://材料文件查看
                if (notice == null)
                    return;
                // file_path is passed unchanged; downloadFile shows a loading dialog and opens the
                // result as a PDF.
                downloadFile(notice.getFile_path());
                break;
        }
    }

    /**
     * Called by the image adapter with the tapped index. It rebuilds the full path list in imgList
     * order so position points at the same image in the pager; for example, tapping the second of
     * three thumbnails opens the pager at index 1 with all three paths, downloadable to
     * FileConstants.DOWNLOAD_DIR.
     */
    @Override
    public void onSelect(int position) {//查看图片
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            list.add(imgList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData(list).
                setPosition(position).setDownloadPath(FileConstants.DOWNLOAD_DIR)
                .setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.ic_image_loading).build());
    }

    /**
     * Deletion callbacks are ignored on this screen.
     */
    @Override
    public void onDelete(int position) {

    }

    /**
     * 下载文件
     */
    private void downloadFile(String path) {
        // The loading dialog stays up until a transfer callback dismisses it in onStart, onFinish
        // or onError.
        RxDialogTool.loading(instance, "文件下载中，请稍后...");
        RxHttpTool.getFile(path, new TransferListener() {
            @Override
            public void onStart(File file) {
                RxDialogTool.loadingCancel();
                if (file != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
                        //对目标应用临时授权该Uri所代表的文件
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        //设置intent的data和Type属性。
                        intent.setDataAndType(FileProvider.getUriForFile(instance, "onemap.peldavio.com.gjonemap.fileprovider", file), "application/pdf");
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    }
                    startActivity(Intent.createChooser(intent, "打开PDF文件"));
                }
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFinish(File file) {
                ToastUtils.showToast("文件下载失败，请稍后尝试");
                RxDialogTool.loadingCancel();
            }

            @Override
            public void onError(File file) {
                ToastUtils.showToast("文件下载失败，请稍后尝试");
                RxDialogTool.loadingCancel();
            }
        });
    }
}
