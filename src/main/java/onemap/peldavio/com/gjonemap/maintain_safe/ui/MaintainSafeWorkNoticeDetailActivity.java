package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainWorkNoticeUnreadAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelNotice;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelNoticeUnread;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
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
 * 公告详情
 */

public class MaintainSafeWorkNoticeDetailActivity extends ActivityBase implements IntActionListener {
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;//公告时间
    @BindView(R.id.tv_content)
    TextView tv_content;//公告内容
    @BindView(R.id.tv_souce)
    TextView tv_souce;//发布来源
    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;//是否有语音
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;//语音时长
    @BindView(R.id.z_img_all)
    LinearLayout z_img_all;//是否有图片
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.z_annex_all)
    LinearLayout z_annex_all;//附件文件
    @BindView(R.id.tv_annex_name)
    TextView tv_annex_name;//附件名称
    @BindView(R.id.z_unread)
    LinearLayout z_unread;//未读人数
    @BindView(R.id.z_unread_user)
    RelativeLayout z_unread_user;//未读人
    @BindView(R.id.tv_unread_num)
    TextView tv_unread_num;//未读人数
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//未读人

    private ModelNotice notice;
    private String areaLevel;

    private String noticeId;
    private List<Map<String, String>> imgList;
    private MaintainSafeImgAdapter imgAdapter;
    private MaintainSafeMainWorkNoticeUnreadAdapter unreadAdapter;//未读人列表
    private List<ModelNoticeUnread> unreadUsers;//未读人列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // 设置状态栏颜色
        StatusBarTool.setStatusBarColor2(this, R.color.maintain_safe_color);
        // 改变状态栏字体颜色
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_safe_work_notice_detail);
        setTitleText("通知详情");
    }

    private void initData() {
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance, "area_level");
        if("3".equals(areaLevel)){
            z_unread.setVisibility(View.VISIBLE);
        }else {
            z_unread.setVisibility(View.GONE);
        }
        Bundle bundle = getIntent().getExtras();
        noticeId = bundle.getString("id");
        //查询公告信息
        if (!StringUtils.isEmpty(noticeId))
            loadNoticeDetail();
    }

    /**
     * 查询公告信息
     */
    private void loadNoticeDetail() {
        RxHttpTool.getNoticeDetail(instance, noticeId, new StringListener() {
            @Override
            public void onKeywordChanged(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data2 = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ModelNotice>() {
                    }.getType();
                    notice = gson.fromJson(data2, listType);
                    showNotice();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 公告已读
     */
    private void confirmNotice() {
        RxHttpTool.setNoticeConfirm(instance, noticeId, new StringSuccessListener() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(String s) {

            }
        });
    }

    private void showNotice() {
        if (notice == null) return;
        //公告时间
        if (!StringUtils.isEmpty(notice.getNotice_time())) {
            String createTime = DateUtils.formatDate(notice.getNotice_time(), "yyyy-MM-dd");
            tv_create_time.setText(createTime);
        }
        //公告内容
        if (!StringUtils.isEmpty(notice.getContent())) {
            tv_content.setText(notice.getContent());
        }
        //发布来源
        if (notice.getYhjbdw() != null && !StringUtils.isEmpty(notice.getYhjbdw().getName())) {
            tv_souce.setText(notice.getYhjbdw().getName());
        }
        //  是否有语音
        if (!StringUtils.isEmpty(notice.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(notice.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        //照片
        if (!StringUtils.isEmpty(notice.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgList = gson.fromJson(notice.getImgs(), listType);
            GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            imgAdapter = new MaintainSafeImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            z_img_all.setVisibility(View.GONE);
        }
        //附件
        if (!StringUtils.isEmpty(notice.getFile_path())) {
            z_annex_all.setVisibility(View.VISIBLE);
            tv_annex_name.setText(notice.getFile_name());
        } else {
            z_annex_all.setVisibility(View.GONE);
        }
        //未读人
        String creatorId = SpUtils.getString(instance, "user_id");
        if (creatorId.equals(notice.getUser_id())) {
            z_unread.setVisibility(View.VISIBLE);
        } else {
            z_unread.setVisibility(View.GONE);
        }
        if ("0".equals(notice.getUnread_num())) {
            tv_unread_num.setText("全部已读");
            tv_unread_num.setTextColor(instance.getResources().getColor(R.color.color_999999));
        } else {
            tv_unread_num.setText(notice.getUnread_user().size() + "人未读");
            tv_unread_num.setTextColor(instance.getResources().getColor(R.color.color_ff5555));
        }

        unreadUsers = notice.getUnread_user();
        if (unreadUsers != null && unreadUsers.size() > 0) {
            RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
            recyclerview.setLayoutManager(layoutManager);
            unreadAdapter = new MaintainSafeMainWorkNoticeUnreadAdapter(unreadUsers);
            unreadAdapter.bindToRecyclerView(recyclerview);
            z_unread_user.setVisibility(View.VISIBLE);

        } else {
            z_unread_user.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(notice.getIs_confirm())) {
            if ("0".equals(notice.getIs_confirm())) {
                confirmNotice();
            }
        }

    }

    @OnClick({2131298298, 2131298467, 2131297730})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298467:
                if (notice == null || StringUtils.isEmpty(notice.getVoice_path())) return;
                RxDialogTool.showVoicePlayDialog(instance, notice.getVoice_path());
                break;
            case 2131297730:
                if (notice == null) return;
                downloadFile(notice.getFile_path());
                break;
        }
    }

    /**
     * 选中照片查看
     */
    @Override
    public void onSelect(int i) {
        ArrayList<String> imgUrlList = new ArrayList<>();
        for (int j = 0; j < imgList.size(); j++) {
            imgUrlList.add(imgList.get(j).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(imgUrlList)
                .setPosition(i)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(2131558461)
                .build());
    }

    @Override
    public void onDelete(int i) {
    }

    /**
     * 下载并查看文件
     */
    private void downloadFile(String url) {
        RxDialogTool.loading(instance, "文件下载中，请稍后...");
        RxHttpTool.getFile(url, new TransferListener() {
            @Override
            public void onProgress(float value) {

            }

            @Override
            public void onFinish(File saveFile) {
                ToastUtils.showToast("文件下载失败，请稍后尝试");
                RxDialogTool.loadingCancel();
            }

            @Override
            public void onStart(File saveFile) {
                RxDialogTool.loadingCancel();
                if (saveFile != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(instance, "onemap.peldavio.com.gjonemap.fileprovider", saveFile);
                        intent.setDataAndType(uri, "application/pdf");
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromFile(saveFile);
                        intent.setDataAndType(uri, "application/pdf");
                    }
                    startActivity(Intent.createChooser(intent, "打开PDF文件"));
                }
            }

            @Override
            public void onError(File saveFile) {
                ToastUtils.showToast("文件下载失败，请稍后尝试");
                RxDialogTool.loadingCancel();
            }
        });
    }

}
