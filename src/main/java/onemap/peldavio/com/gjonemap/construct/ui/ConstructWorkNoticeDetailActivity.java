package onemap.peldavio.com.gjonemap.construct.ui;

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
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkNoticeUnreadAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelNotice;
import onemap.peldavio.com.gjonemap.construct.model.ModelNoticeUnread;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.download.TransferListener;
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
 * 通知详情
 */

public class ConstructWorkNoticeDetailActivity extends ActivityBase implements PositionListener {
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

    private ModelNotice notice;
    private String areaLevel;
    private String noticeId;

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, 2131099765);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_construct_work_notice_detail);
        setTitleText("\u901a\u77e5\u8be6\u60c5");

    }

    private void initData() {
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance, "area_level");
        if ("3".equals(areaLevel)) {
            z_unread.setVisibility(View.VISIBLE);
        } else {
            z_unread.setVisibility(View.GONE);
        }
        noticeId = getIntent().getExtras().getString("id");
        if (!StringUtils.isEmpty(noticeId)) {
            loadNoticeDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 获取通知详情
     */
    private void loadNoticeDetail() {
        RxHttpTool.getNoticeDetail(instance, noticeId, new TextListener() {
            @Override
            public void onTextSubmitted(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String str = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelNotice>() {
                    }.getType();
                    notice = gson.fromJson(str, type);
                    showNotice();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void confirmNotice() {
        RxHttpTool.setNoticeConfirm(instance, noticeId, new StringCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    private List<ModelNoticeUnread> unreadUsers;
    private ConstructMainWorkNoticeUnreadAdapter unreadAdapter;
    private List<Map<String, String>> imgList;
    private ConstructImgAdapter imgAdapter;

    /**
     * 展示通知信息
     */
    private void showNotice() {
        if (notice == null) {
            return;
        }
        if (!StringUtils.isEmpty(notice.getNotice_time())) {
            String dateText = DateUtils.formatDate(notice.getNotice_time(), "yyyy-MM-dd");
            tv_create_time.setText(dateText);
        }
        if (!StringUtils.isEmpty(notice.getContent())) {
            tv_content.setText(notice.getContent());
        }
        if (notice.getYhjbdw() != null && !StringUtils.isEmpty(notice.getYhjbdw().getName())) {
            tv_souce.setText(notice.getYhjbdw().getName());
        }
        if (!StringUtils.isEmpty(notice.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(notice.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(notice.getImgs())) {
            z_img_all.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgList = gson.fromJson(notice.getImgs(), type);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(gridLayoutManager);
            imgAdapter = new ConstructImgAdapter(imgList, false, this);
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

        if (SpUtils.getString(instance, "user_id").equals(notice.getUser_id())) {
            z_unread.setVisibility(View.VISIBLE);
        } else {
            z_unread.setVisibility(View.GONE);
        }
        if ("0".equals(notice.getUnread_num())) {
            tv_unread_num.setText("\u5168\u90e8\u5df2\u8bfb");
            tv_unread_num.setTextColor(instance.getResources().getColor(2131099746));
        } else {
            tv_unread_num.setText(notice.getUnread_user().size() + "\u4eba\u672a\u8bfb");
            tv_unread_num.setTextColor(instance.getResources().getColor(2131099757));
        }
        unreadUsers = notice.getUnread_user();
        if (unreadUsers != null && unreadUsers.size() > 0) {
            RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(instance);
            recyclerview.setLayoutManager(linearLayoutManager);
            unreadAdapter = new ConstructMainWorkNoticeUnreadAdapter(unreadUsers);
            unreadAdapter.bindToRecyclerView(recyclerview);
            z_unread_user.setVisibility(View.VISIBLE);
        } else {
            z_unread_user.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(notice.getIs_confirm()) && "0".equals(notice.getIs_confirm())) {
            confirmNotice();
        }
    }


    @OnClick({R.id.rx_back, R.id.voice_play, R.id.z_annex_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rx_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.voice_play:
                if (notice != null && !StringUtils.isEmpty(notice.getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, notice.getVoice_path());
                }
                break;
            case R.id.z_annex_open:
                //附件的打开
                if (notice == null) {
                    return;
                }
                openFile(notice.getFile_path());
                break;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        //图片的浏览器
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            data.add(imgList.get(i).get("img_path"));
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(data)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(2131558461)
                .build()
        );
    }

    @Override
    public void onPositionRemoved(int position) {

    }

    /**
     * PDF附件打开
     */
    private void openFile(String pdfUrl) {
        RxDialogTool.loading(instance, "\u6587\u4ef6\u4e0b\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
        RxHttpTool.getFile(pdfUrl, new TransferListener() {
                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onStart(File file) {
                        RxDialogTool.loadingCancel();
                        if (file != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 临时授权
                                Uri uri = FileProvider.getUriForFile(instance, "onemap.peldavio.com.gjonemap.fileprovider", file);
                                intent.setDataAndType(uri, "application/pdf");
                            } else {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setDataAndType(Uri.fromFile(file), "application/pdf");

                            }
                            startActivity(Intent.createChooser(intent, "\u6253\u5f00PDF\u6587\u4ef6"));
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                        ToastUtils.show("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5");
                        RxDialogTool.loadingCancel();
                    }

                    @Override
                    public void onError(File file) {
                        ToastUtils.show("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5");
                        RxDialogTool.loadingCancel();
                    }
                });
    }
}
