/*
 * Builds and sends work notices and lists sent and received ones, in one screen whose layout
 * loadData picks from the stored area level. Level "3" gets a tab bar with an add form plus two
 * list tabs; any other level sees only the list. The form gathers every choice into the single
 * ModelNotice in notice (recipient type, village flag, chosen unit ids, a voice clip, photos from
 * imgList and one attachment). Submitting checks that notice, posts it through
 * RxHttpTool.sendNotice, and on success initAddForm rebuilds the form. The lists share pageNum,
 * totalPages, tabType and noticeList: a first-page load replaces noticeList and rebuilds the
 * adapter, and the adapter's load-more callback moves pageNum forward and appends.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.dealwith;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leon.lfilepickerlibrary.LFilePicker;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.guojiao.com.gjonemap.callback6.NoticeListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseMultipleSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseMultipleModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseMultipleSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.MultiSelectListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkNoticeAdapter;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkNoticeLzAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain.model.ModelNotice;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkNoticeDetailActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 工作通知页面
 */
public class MaintainMainWorkNoticeFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, IntSelectionListener,
        PhotoTool.PhotoCallBack, NoticeListener {
    /*Tab1*************************************************************************************************/
    @BindView(R.id.z_work_notice_tab)
    LinearLayout z_work_notice_tab;//Tab的总容器
    /**
     * The v_work_notice_tab_* indicators mark the active tab; each tab click makes one of them
     * visible and hides the other two.
     */
    @BindView(R.id.v_work_notice_tab_1)
    View v_work_notice_tab_1;
    @BindView(R.id.v_work_notice_tab_2)
    View v_work_notice_tab_2;
    /**
     * The whole third tab; loadData hides it when the stored yh_jbdw_lz value is "1".
     */
    @BindView(R.id.z_work_notice_tab_3)
    View z_work_notice_tab_3;
    @BindView(R.id.v_work_notice_tab_3)
    View v_work_notice_tab_3;

    @BindView(R.id.z_work_notice_add_company)
    LinearLayout z_work_notice_add_company;//选择接收单位的整体容器
    @BindView(R.id.z_work_notice_add)
    LinearLayout z_work_notice_add;//添加工作通知的布局
    @BindView(R.id.tv_work_notice_add_company)
    TextView tv_work_notice_add_company;
    @BindView(R.id.tv_work_notice_add_time)
    TextView tv_work_notice_add_time;
    @BindView(R.id.et_work_notice_add_content)
    EditText et_work_notice_add_content;

    /**
     * This pair is toggled with setSelected so only one shows as chosen, and jbdwType mirrors the
     * choice as "1" or "2".
     */
    @BindView(R.id.z_jbdw_type_1)
    LinearLayout z_jbdw_type_1;
    @BindView(R.id.z_jbdw_type_2)
    LinearLayout z_jbdw_type_2;
    /**
     * Same toggle scheme as the type pair, mirrored in cunType.
     */
    @BindView(R.id.z_jbdw_cun_type_1)
    LinearLayout z_jbdw_cun_type_1;
    @BindView(R.id.z_jbdw_cun_type_2)
    LinearLayout z_jbdw_cun_type_2;

    //添加音频的布局
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    /**
     * The play row and the record row take turns: the record row shows until a clip finishes, then
     * the play row shows with the clip length.
     */
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    //添加图片的布局
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    //添加附件的布局
    @BindView(R.id.z_annex)
    RelativeLayout z_annex;
    /**
     * Shows the picked attachment's file name; z_annex is visible only while notice holds an
     * attachment.
     */
    @BindView(R.id.tv_annex_name)
    TextView tv_annex_name;


    /*Tab2*************************************************************************************************/
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    /**
     * Draft notice that every form handler writes into; only initAddForm creates it, and loadData
     * calls initAddForm only for area level "3".
     */
    private ModelNotice notice;
    /**
     * jbdwType and cunType hold "1" or "2" like their toggles, areaLevel is read in loadData and
     * handed to both list adapters, and recUserIds holds the comma-joined ids from the unit
     * dialog.
     */
    private String jbdwType, cunType, areaLevel, recUserIds;
    /**
     * Rebuilt on each initAddForm; onActivityResult forwards every request code other than 300 to
     * it.
     */
    private PhotoTool photoTool;
    private MaintainImgAdapter imgAdapter;
    /**
     * Photos come first and the last entry is always the "add" placeholder with an empty path, so
     * the real photo count is size() - 1.
     */
    private List<Map<String, String>> imgList;

    /**
     * Picks the list: "2" means the received list and its adapter; any other value means
     * getNoticeList, which is also passed this value.
     */
    private String tabType = "1";
    private MaintainMainWorkNoticeAdapter noticeAdapter;
    private MaintainMainWorkNoticeLzAdapter lzAdapter;

    /**
     * Pages start at 1 and every request asks for 10 rows; totalPages is refreshed from the
     * "pages" field of each response.
     */
    private int pageNum = 1;
    private int totalPages = 1;
    /**
     * Shared by both list adapters: first-page loads replace it and load-more responses are
     * appended to it.
     */
    private List<ModelNotice> noticeList = new ArrayList<>();
    /**
     * Filled by loadNextJbdwList on the first tap of the unit field, after which taps reuse it
     * without a request.
     */
    private List<BaseMultipleModel> jbdwModels;

    //Tab1的初始化
    private void initAddForm() {
        // A fresh notice drops the voice, photo and attachment fields of the one just sent.
        notice = new ModelNotice();
        // Sender id comes from SharedPreferences under "user_id".
        notice.setUser_id(SpUtils.getString(activity, "user_id"));
        // Display only; the notice_time actually sent is stamped at submit time.
        tv_work_notice_add_time.setText(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));
        tv_work_notice_add_company.setText("");
        et_work_notice_add_content.setText("");

        // Default type "1" hides the unit picker, since units are only required for type "2".
        jbdwType = "1";
        z_jbdw_type_1.setSelected(true);
        z_jbdw_type_2.setSelected(false);
        z_work_notice_add_company.setVisibility(View.GONE);

        cunType = "1";
        z_jbdw_cun_type_1.setSelected(true);
        z_jbdw_cun_type_2.setSelected(false);

        // Only the field is cleared here; a new ModelNotice carries no rec_user_ids until a type
        // toggle or the dialog sets one.
        recUserIds = "";

        notice.setJbdw_type(jbdwType);
        notice.setJbdw_cun_type(cunType);

        photoTool = new PhotoTool(activity, this);

        //图片列表
        recyclerview_img.setLayoutManager(new GridLayoutManager(activity, 3));
        imgList = new ArrayList<>();
        // The "add" placeholder that onSelect treats as the take-photo button.
        Map<String, String> img = new HashMap<>();
        img.put("img_name", "add");
        img.put("img_path", "");
        imgList.add(img);
        //使录音播放按钮隐藏、录音按钮显示
        z_voice_play.setVisibility(View.GONE);
        z_voice_record.setVisibility(View.VISIBLE);
        // The adapter reports taps and deletes back through onSelect and onDelete on this
        // fragment.
        imgAdapter = new MaintainImgAdapter(imgList, true, this);
        imgAdapter.bindToRecyclerView(recyclerview_img);

        //附件
        z_annex.setVisibility(View.GONE);
    }

    @OnClick({R.id.z_work_notice_tab_1, R.id.z_work_notice_tab_2, R.id.z_work_notice_tab_3,
            R.id.z_jbdw_type_1, R.id.z_jbdw_type_2, R.id.z_jbdw_cun_type_1,
            R.id.z_jbdw_cun_type_2, R.id.tv_work_notice_add_company, R.id.z_voice_record,
            R.id.z_voice_play, 2131298110, R.id.tv_annex,
            R.id.iv_annex_delete})
    public void onViewClicked(View view) {
        // Handles tabs, form toggles, recording, submission and the attachment, all keyed on the
        // clicked view's id.
        switch (view.getId()) {
            //Tab切换
            case R.id.z_work_notice_tab_1:
                // This tab leaves tabType unchanged, so onResume and onRefresh keep reloading
                // whichever list tab was picked last.
                v_work_notice_tab_1.setVisibility(View.VISIBLE);
                v_work_notice_tab_2.setVisibility(View.GONE);
                v_work_notice_tab_3.setVisibility(View.GONE);
                z_work_notice_add.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
                break;
            case R.id.z_work_notice_tab_2:
                // Resetting pageNum before the load makes the first page replace noticeList
                // instead of adding to it.
                tabType = "1";
                v_work_notice_tab_1.setVisibility(View.GONE);
                v_work_notice_tab_2.setVisibility(View.VISIBLE);
                v_work_notice_tab_3.setVisibility(View.GONE);
                z_work_notice_add.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                pageNum = 1;
                loadNoticeList();
                break;
            case R.id.z_work_notice_tab_3:
                // Uses loadReceiveList, which calls a different endpoint and builds the Lz adapter
                // in setupRecyclerView.
                tabType = "2";//接收通知列表
                v_work_notice_tab_1.setVisibility(View.GONE);
                v_work_notice_tab_2.setVisibility(View.GONE);
                v_work_notice_tab_3.setVisibility(View.VISIBLE);
                z_work_notice_add.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                pageNum = 1;
                loadReceiveList();
                break;
            //接办单位类别
            case R.id.z_jbdw_type_2:
                // Switching to type "2" clears any earlier unit choice in the field, the label and
                // the notice, so the user must pick again.
                jbdwType = "2";
                notice.setJbdw_type(jbdwType);

                z_jbdw_type_1.setSelected(false);
                z_jbdw_type_2.setSelected(true);

                z_work_notice_add_company.setVisibility(View.VISIBLE);

                recUserIds = "";
                tv_work_notice_add_company.setText("");
                notice.setRec_user_ids(recUserIds);
                break;
            case R.id.z_jbdw_type_1:
                jbdwType = "1";
                notice.setJbdw_type(jbdwType);

                // Type "1" stores "-1" as the recipient ids; the submit check asks for ids only
                // when the type is "2".
                notice.setRec_user_ids("-1");

                z_jbdw_type_1.setSelected(true);
                z_jbdw_type_2.setSelected(false);

                z_work_notice_add_company.setVisibility(View.GONE);
                break;
            //接收单位是否包含村
            case R.id.z_jbdw_cun_type_1:
                cunType = "1";
                notice.setJbdw_cun_type(cunType);

                z_jbdw_cun_type_1.setSelected(true);
                z_jbdw_cun_type_2.setSelected(false);
                break;
            case R.id.z_jbdw_cun_type_2:
                cunType = "2";
                notice.setJbdw_cun_type(cunType);

                z_jbdw_cun_type_1.setSelected(false);
                z_jbdw_cun_type_2.setSelected(true);
                break;
            //选择下一级接办单位
            case R.id.tv_work_notice_add_company:
                // If no units are cached yet, loadNextJbdwList fetches them and opens the dialog
                // itself; the early return keeps a second dialog from opening here.
                if (null == jbdwModels || jbdwModels.size() <= 0) {
                    loadNextJbdwList();
                    return;
                }
                final BaseMultipleSelectDialog dialog = new BaseMultipleSelectDialog();
                dialog.setSelectCallback(new MultiSelectListener() {
                    @Override
                    public void onSelectionChanged(List<BaseMultipleModel> received) {
                        // Joins the chosen items in order, e.g. ids "5","8" with names "A","B"
                        // give recUserIds "5,8" and the label "A,B".
                        String name = "";
                        boolean isFirst = true;
                        for (int i = 0; i < received.size(); i++) {
                            if (isFirst) {
                                recUserIds = received.get(i).getId();
                                name = received.get(i).getName();
                                isFirst = false;
                            } else {
                                recUserIds = recUserIds + "," + received.get(i).getId();
                                name = name + "," + received.get(i).getName();
                            }
                        }
                        tv_work_notice_add_company.setText(name);
                        notice.setRec_user_ids(recUserIds);
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseMultipleSelect adapter) {
                        // The items and the title are given to the dialog only once its adapter
                        // reports that it is bound.
                        dialog.setItems(jbdwModels);
                        dialog.setTitle("接收单位");
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), BaseMultipleSelectDialog.class.getSimpleName());
                break;
            case R.id.z_voice_record:
                // Recording needs the permissions that VoiceRecorderView checks; without them the
                // tap does nothing.
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }
                showVoiceRecorder();
                break;
            case R.id.z_voice_play:
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }
                // With no clip saved yet the recorder opens at once; otherwise the user is asked
                // before the clip is replaced.
                if (StringUtils.isEmpty(notice.getVoice_path())) {
                    showVoiceRecorder();
                } else {
                    showReRecordConfirm();

                }
                break;

            //提交通知
            case 2131298110:
                // Stamped in whole seconds by integer division, e.g. 12345678 ms gives "12345".
                notice.setNotice_time(String.valueOf(DateUtils.currentTimeMillis() / 1000L));
                if (StringUtils.isEmpty(notice.getJbdw_type())) {
                    ToastUtils.show("请选择接收单位类型");
                    return;
                }
                // Unit ids are required only for type "2"; type "1" passes with "-1" or with
                // nothing set.
                if ("2".equals(notice.getJbdw_type())) {
                    if (StringUtils.isEmpty(notice.getRec_user_ids())) {
                        ToastUtils.show("请选择接收单位");
                        return;
                    }
                }
                if (StringUtils.isEmpty(notice.getJbdw_cun_type())) {
                    ToastUtils.show("请选择接收单位是否包含村");
                    return;
                }
                if (StringUtils.isEmpty(et_work_notice_add_content.getText().toString())) {
                    ToastUtils.show("请输入通知内容");
                    return;
                }
                notice.setContent(et_work_notice_add_content.getText().toString());
                // size() > 1 means at least one real photo; the loop stops before the last index
                // to drop the placeholder, so [p1, p2, add] is sent as the JSON of [p1, p2]. With
                // no photos, imgs stays unset.
                if (null != imgList && imgList.size() > 1) {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < imgList.size() - 1; i++) {
                        list.add(imgList.get(i));
                    }
                    Gson gson = new Gson();
                    String imgs = gson.toJson(list);
                    notice.setImgs(imgs);
                }
                sendNotice();
                break;
            //选择附件
            case R.id.tv_annex:
                // A single-file picker limited to pdf and pptx files; request code 300 must match
                // the check in onActivityResult.
                LFilePicker picker = new LFilePicker();
                picker.withSupportFragment(this);
                picker.withRequestCode(300);
                picker.withTitle("文件选择");
                picker.withMutilyMode(false);
                picker.withMaxNum(1);
                picker.withStartPath("/storage/emulated/0/tencent/MicroMsg/Download");//起始的路径
                picker.withNotFoundBooks("至少选择一个文件");
                picker.withIsGreater(false);
                picker.withFileSize(512000L);
                picker.withChooseMode(true);
                picker.withFileFilter(new String[]{"pdf", "pptx"});
                picker.start();
                break;
            case R.id.iv_annex_delete:
                // Both the name and the path are cleared, so the next submit carries no
                // attachment.
                notice.setFile_name("");
                notice.setFile_path("");
                z_annex.setVisibility(View.GONE);
                break;
        }
    }

    //获取下一级接办单位列表
    private void loadNextJbdwList() {
        // Parses "data" into ModelJbdw rows and turns each into an unselected BaseMultipleModel
        // with its id as a string, then opens the same multi-select dialog as the click handler.
        RxHttpTool.getNextJbdwList(activity, new StringResultListener() {
            @Override
            public void onLoaded(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String data = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> list = gson.fromJson(data, type);
                    // An empty result leaves jbdwModels unset, so the next tap on the field
                    // fetches again.
                    if (null == list || list.size() <= 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    // Caching here lets later taps skip this request and open the dialog directly.
                    jbdwModels = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        jbdwModels.add(new BaseMultipleModel(String.valueOf(list.get(i).getId()),
                                list.get(i).getName(), false));
                    }
                    final BaseMultipleSelectDialog dialog = new BaseMultipleSelectDialog();
                    dialog.setSelectCallback(new MultiSelectListener() {
                        @Override
                        public void onSelectionChanged(List<BaseMultipleModel> received) {
                            String name = "";
                            boolean isFirst = true;
                            for (int i = 0; i < received.size(); i++) {
                                if (isFirst) {
                                    recUserIds = received.get(i).getId();
                                    name = received.get(i).getName();
                                    isFirst = false;
                                } else {
                                    recUserIds = recUserIds + "," + received.get(i).getId();
                                    name = name + "," + received.get(i).getName();
                                }
                            }
                            tv_work_notice_add_company.setText(name);
                            notice.setRec_user_ids(recUserIds);
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseMultipleSelect adapter) {
                            dialog.setItems(jbdwModels);
                            dialog.setTitle("接办单位");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseMultipleSelectDialog.class.getSimpleName());
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("获取接收单位失败");
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Recording starts as soon as the dialog is built; onRecordFinished copies the clip into
     * notice and swaps the record row for the play row.
     */
    private void showVoiceRecorder() {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, 2131427711, null);
        final VoiceRecorderView recorder = view.findViewById(R.id.z_voice_recorder);
        recorder.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voice_name, String voice_path, double voice_length) {
                notice.setVoice_name(voice_name);
                notice.setVoice_path(voice_path);
                notice.setVoice_length(String.valueOf(voice_length));
                // The length is saved as the string form of the recorder's double, and that string
                // is what gets formatted for display.
                tv_voice_length.setText(DateUtils.formatDuration(notice.getVoice_length()));
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);
            }
        });
        recorder.startRecording();
        TextView tv_layout_voice_record_cancel = view.findViewById(R.id.tv_layout_voice_record_cancel);
        tv_layout_voice_record_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false on cancel and true on done are handed to stopRecording; the back-cancel
                // listener below also passes false, so the recorder is stopped on every way out.
                recorder.stopRecording(false);
                dialog.dismiss();
            }
        });
        TextView tv_layout_voice_record_done = view.findViewById(R.id.tv_layout_voice_record_done);
        tv_layout_voice_record_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorder.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnCancelListener(d -> recorder.stopRecording(false));
        // Outside taps are ignored, so the dialog closes only through the two buttons or a back
        // cancel, each of which stops the recorder.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Not cancelable, so the user must choose; re-recording opens a new recorder, whose finished
     * clip overwrites the voice fields in notice.
     */
    private void showReRecordConfirm() {
        DisplayUtils.dp2px(activity, 150);
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceRecorder();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 300 is the attachment picker; every other code belongs to photoTool.
        if (requestCode == 300) {
            if (null == data) {
                return;
            }
            // Only the first returned path is used, matching the single-file picker settings.
            List<String> list = data.getStringArrayListExtra("paths");
            if (null == list || list.size() <= 0) {
                ToastUtils.show("请重新选择附件");
                return;
            }
            File file = new File(list.get(0));
            notice.setFile_name(file.getName());
            notice.setFile_path(file.getAbsolutePath());
            tv_annex_name.setText(file.getName());
            z_annex.setVisibility(View.VISIBLE);
        } else {
            // photoTool exists only after initAddForm, so results are dropped when the form was
            // never set up.
            if (null != photoTool) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPhotoCallBack(File file) {
        if (null == file) {
            return;
        }
        // Removes the placeholder, appends the photo, then adds the placeholder back so it stays
        // last: [add] becomes [photo, add].
        imgList.remove(imgList.size() - 1);
        Map<String, String> item = new HashMap<>();
        item.put("img_name", file.getName());
        item.put("img_path", file.getAbsolutePath());
        imgList.add(item);

        Map<String, String> img = new HashMap<>();
        img.put("img_name", "add");
        img.put("img_path", "");
        imgList.add(img);
        imgAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        // Reloads page 1 of whichever list tabType names.
        swipeLayout.setRefreshing(true);
        pageNum = 1;
        if ("2".equals(tabType)) {
            loadReceiveList();
        } else {
            loadNoticeList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 of the current list, even while the form tab is showing.
        pageNum = 1;
        if ("2".equals(tabType)) {
            loadReceiveList();
        } else {
            loadNoticeList();
        }
        LoggerUtils.logD("WorkNoticeFragment", "onResume...");
    }

    private void loadNoticeList() {
        // Expects data.pages and data.list in the response; the parsed list replaces noticeList
        // and setupRecyclerView builds a new adapter around it.
        RxHttpTool.getNoticeList(activity, tabType, pageNum, 10, new StringResultListener() {
            @Override
            public void onLoaded(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    noticeList = gson.fromJson(list, listType);
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The spinner stops whether parsing worked or not, and onError stops it too.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void loadMoreNotice() {
        // Asks for the page that the load-more listener has already incremented, then appends its
        // rows.
        RxHttpTool.getNoticeList(activity, tabType, pageNum, 10, new StringResultListener() {
            @Override
            public void onLoaded(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    List<ModelNotice> morNoticeList = gson.fromJson(list, listType);
                    if (null != morNoticeList && morNoticeList.size() > 0) {
                        noticeList.addAll(morNoticeList);
                    }
                    // The list is handed back to the adapter even when nothing was appended, so
                    // the adapter refreshes either way.
                    noticeAdapter.setNewData(noticeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolling pageNum back lets the next load-more ask for the same page: 2 goes
                    // to 3, the request fails, it returns to 2, and the next scroll requests 3
                    // again.
                    pageNum--;
                    noticeAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String error) {
                pageNum--;
                noticeAdapter.loadMoreFail();
            }
        });
    }

    private void loadReceiveList() {
        // Same flow as loadNoticeList, but this endpoint takes no tabType argument.
        RxHttpTool.getYhzxReceive(activity, pageNum, 10, new StringResultListener() {
            @Override
            public void onLoaded(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    noticeList = gson.fromJson(list, listType);
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void loadMoreReceive() {
        // Received-list counterpart of loadMoreNotice, with the same rollback of pageNum on
        // failure.
        RxHttpTool.getYhzxReceive(activity, pageNum, 10, new StringResultListener() {
            @Override
            public void onLoaded(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    List<ModelNotice> morReceiveList = gson.fromJson(list, listType);
                    if (null != morReceiveList && morReceiveList.size() > 0) {
                        noticeList.addAll(morReceiveList);
                    }
                    lzAdapter.setNewData(noticeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    pageNum--;
                    lzAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String error) {
                pageNum--;
                lzAdapter.loadMoreFail();
            }
        });
    }

    private void setupRecyclerView() {
        // Returns when views are not bound, since the callback may arrive after they are gone.
        if (null == swipeLayout) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBg));//设置动画颜色
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview_list.setLayoutManager(layoutManager);
        // A new adapter is built on each first-page load, so earlier load-more state does not
        // carry over.
        if ("2".equals(tabType)) {
            lzAdapter = new MaintainMainWorkNoticeLzAdapter(noticeList, areaLevel, tabType, this);
            lzAdapter.bindToRecyclerView(recyclerview_list);
            if (noticeList == null || noticeList.size() == 0) {
                // Shown only when the first page is empty.
                lzAdapter.setEmptyView(2131427997);
            }
            lzAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // pageNum is incremented before the check; with totalPages 3, pages 2 and 3
                    // load and the next request makes pageNum 4, which ends paging. onRefresh or a
                    // tab click sets it back to 1.
                    pageNum++;
                    if (pageNum > totalPages) {
                        lzAdapter.loadMoreEnd();
                    } else {
                        loadMoreReceive();
                    }
                }
            }, recyclerview_list);
        } else {
            noticeAdapter = new MaintainMainWorkNoticeAdapter(noticeList, areaLevel, tabType, this);
            noticeAdapter.bindToRecyclerView(recyclerview_list);
            if (noticeList == null || noticeList.size() == 0) {
                noticeAdapter.setEmptyView(2131427997);
            }
            noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageNum++;
                    if (pageNum > totalPages) {
                        noticeAdapter.loadMoreEnd();
                    } else {
                        loadMoreNotice();
                    }
                }
            }, recyclerview_list);
        }
    }

    //下发通知，成功后重置表单
    private void sendNotice() {
        // initAddForm touches views, so it is posted to the UI thread before the form is reset.
        RxHttpTool.sendNotice(activity, notice, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSuccess("已成功下发通知");
                        initAddForm();
                    }
                });
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    protected void loadData() {
        // Area level "3" gets the tab bar and the add form with the form showing; any other level
        // sees only the list.
        areaLevel = SpUtils.getString(activity, "area_level");
        if ("3".equals(areaLevel)) {
            z_work_notice_tab.setVisibility(View.VISIBLE);
            v_work_notice_tab_1.setVisibility(View.VISIBLE);
            v_work_notice_tab_2.setVisibility(View.GONE);
            v_work_notice_tab_3.setVisibility(View.GONE);
            z_work_notice_add.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            // yh_jbdw_lz "1" hides the received-notice tab.
            String yhJbdwLz = SpUtils.getString(activity, "yh_jbdw_lz");
            if ("1".equals(yhJbdwLz)) {
                z_work_notice_tab_3.setVisibility(View.GONE);
            } else {
                z_work_notice_tab_3.setVisibility(View.VISIBLE);
            }
            initAddForm();
        } else {
            z_work_notice_tab.setVisibility(View.GONE);
            z_work_notice_add.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }

        LoggerUtils.logD("WorkNoticeFragment", "initData...");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_main_work_notice, container, false);
        // Views are bound before loadData because loadData sets their visibility.
        ButterKnife.bind(this, view);
        loadData();
        LoggerUtils.logD("WorkNoticeFragment", "initViews方法执行");
        return view;
    }

    @Override
    public void onNoticeClick(ModelNotice model) {
        Bundle bundle = new Bundle();
        // The detail screen receives only the notice id, under the key "id".
        bundle.putString("id", model.getId());
        ActivityUtils.startActivity(activity, MaintainWorkNoticeDetailActivity.class, bundle);
    }

    @Override
    public void onSelect(int position) {
        // Tapping the placeholder adds a photo; tapping any other cell opens the viewer.
        if ("add".equals(imgList.get(position).get("img_name"))) {
            // Size 10 means 9 photos plus the placeholder, so 9 is the limit.
            if (imgList.size() > 9) {
                ToastUtils.show("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            List<Map<String, String>> list = new ArrayList<>();
            // The placeholder is left out; photos come before it, so the tapped position indexes
            // paths directly.
            for (int i = 0; i < imgList.size() - 1; i++) {
                list.add(imgList.get(i));
            }
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                paths.add(list.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(paths)//图片数据List<String> list
                    .setPosition(position)//图片下标（查看第几张）
                    .setDownloadPath(FileConstants.downloadDir)//图片下载地址
                    .setIsShowNumber(true)//是否显示页码
                    .needDownload(true)//是否显示下载按钮
                    .setPlacrHolder(2131558461)//占位图片
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    @Override
    public void onDelete(int position) {
        // Removes the entry at that position; the placeholder stays last as long as the position
        // belongs to a photo.
        imgList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }
}
