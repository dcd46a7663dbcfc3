/*
 * Lets a user compose and send a work notice, and browse a paged list of sent notices, in two
 * panes inside one fragment. A ModelNotice held in the notice field is the shared form state.
 * Click handlers, the recording dialog, the file-picker result and the photo callback write into
 * it. The submit branch validates it before RxHttpTool.sendNotice, and on success initAddForm
 * replaces it with a fresh one. Photos live in imageList, which is kept with an "add" placeholder
 * as its last entry that is stripped before upload or preview. The list pane fetches a first page
 * through loadNotices, which rebuilds the adapter, and later pages through loadMoreNotices, which
 * appends; loadData picks the visible panes from the stored area level.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.dealwith;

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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.leon.lfilepickerlibrary.LFilePicker;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.callback8.NoticeCallback;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseMultipleSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseMultipleModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseMultipleSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.MultiSelectListener;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkNoticeAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.road_long.model.ModelNotice;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkNoticeDetailActivity;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 工作通知
 */
public class RoadLongMainWorkNoticeFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, IntCallback, PhotoTool.PhotoCallBack, NoticeCallback {

    /**
     * Bound views are filled by ButterKnife.bind in createContentView, so they are null until that
     * call runs.
     */
    @BindView(R.id.eidt_work_notice_add_content)
    EditText et_work_notice_add_content;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.tv_work_notice_add_company)
    TextView tv_work_notice_add_company;
    @BindView(R.id.tv_work_notice_add_time)
    TextView tv_work_notice_add_time;
    /**
     * Underline markers for the two tabs; the tab click handlers show one and hide the other
     * together with the matching pane.
     */
    @BindView(R.id.v_work_notice_tab_1)
    View v_work_notice_tab_1;
    @BindView(R.id.v_work_notice_tab_2)
    View v_work_notice_tab_2;
    /**
     * Tab bar for switching between composing and viewing; loadData shows it only when the area
     * level is "3".
     */
    @BindView(R.id.z_work_notice_tab)
    LinearLayout z_work_notice_tab;
    @BindView(R.id.z_work_notice_add)
    LinearLayout z_work_notice_add;
    @BindView(R.id.z_jbdw_type_1)
    LinearLayout z_jbdw_type_1;
    @BindView(R.id.z_jbdw_type_2)
    LinearLayout z_jbdw_type_2;
    @BindView(R.id.z_jbdw_cun_type_1)
    LinearLayout z_jbdw_cun_type_1;
    @BindView(R.id.z_jbdw_cun_type_2)
    LinearLayout z_jbdw_cun_type_2;
    /**
     * Row for picking specific receiving units; it is shown only while the jbdw type is "2".
     */
    @BindView(R.id.z_work_notice_add_company)
    LinearLayout z_work_notice_add_company;
    /**
     * The playback row and the record row are toggled opposite each other: the record row shows
     * until a recording finishes, then the playback row takes its place until initAddForm resets
     * the form.
     */
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.tv_annex_name)
    TextView tv_annex_name;
    /**
     * Attachment row, visible only while the notice carries a picked file.
     */
    @BindView(R.id.z_annex)
    RelativeLayout z_annex;

    //分页
    private int pageIndex = 1;
    /**
     * Total page count from the last response's data.pages. onLoadMoreRequested compares the
     * incremented pageIndex against it: with 3 pages it loads pages 2 and 3, then calls
     * loadMoreEnd when pageIndex reaches 4.
     */
    private int pageCount = 1;
    /**
     * Sent with every list request, so load-more pages use the same size as the first page.
     */
    private int pageSize = 10;

    /**
     * Recreated on each first-page load by setupNoticeList, so load-more callbacks act on
     * whichever adapter is current.
     */
    private RoadLongMainWorkNoticeAdapter noticeAdapter;
    /**
     * Replaced wholesale by loadNotices and appended to by loadMoreNotices; setupNoticeList
     * tolerates it being null or empty.
     */
    private List<ModelNotice> noticeList = new ArrayList<>();
    /**
     * Form state for the notice being composed. It is created by initAddForm, which loadData only
     * calls for area level "3", so the handlers that write to it rely on the compose pane having
     * been set up.
     */
    private ModelNotice notice;

    /**
     * Comma-joined ids of the units picked in the multi-select dialog; picks with ids 4 and 7 give
     * "4,7". Each selection change copies it into the notice.
     */
    private String recUserIds;
    /**
     * Receiving-unit type: "1" sends to all units with recipient ids "-1", "2" sends to a picked
     * subset.
     */
    private String jbdwType;
    /**
     * Village flag: "1" for yes, "2" for no; initAddForm defaults it to "1".
     */
    private String cunType;

    /**
     * Grid adapter over imageList that receives this fragment as its callback, which routes taps
     * to onItemClick and onItemDelete.
     */
    private RoadLondImgAdapter imageAdapter;
    /**
     * Takes photos and reports them to onPhotoCallBack; onActivityResult forwards every result
     * other than the attachment picker to it.
     */
    private PhotoTool photoTool;
    /**
     * Maps with keys img_name and img_path. The last map is the placeholder named "add" that the
     * grid shows as the add button, so n photos means a size of n + 1.
     */
    private List<Map<String, String>> imageList;

    /**
     * Read from preferences in loadData and passed to the notice list adapter.
     */
    private String areaLevel;//区域等级

    /**
     * Single click dispatcher for both panes. Each pair of toggle rows is kept mutually exclusive,
     * and the chosen value is copied into notice at the same moment so that submit sees it.
     */
    @OnClick({R.id.z_work_notice_tab_1, R.id.z_work_notice_tab_2, R.id.z_jbdw_type_1, R.id.z_jbdw_type_2, R.id.z_jbdw_cun_type_1,
            R.id.z_jbdw_cun_type_2, R.id.tv_work_notice_add_company, R.id.z_voice_record, R.id.z_voice_play, R.id.tv_work_notice_submit,
            R.id.tv_annex, R.id.iv_annex_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_work_notice_tab_1://发起通知
                KeyboardUtils.hideSoftInput(activity);
                v_work_notice_tab_1.setVisibility(View.VISIBLE);
                v_work_notice_tab_2.setVisibility(View.GONE);
                z_work_notice_add.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
                break;
            case R.id.z_work_notice_tab_2://通知查看
                KeyboardUtils.hideSoftInput(activity);
                v_work_notice_tab_1.setVisibility(View.GONE);
                v_work_notice_tab_2.setVisibility(View.VISIBLE);
                z_work_notice_add.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                // Opening the list tab restarts paging at page 1 and refetches, which also
                // rebuilds the adapter.
                pageIndex = 1;
                loadNotices();
                break;
            case R.id.z_jbdw_type_1:// 全部
                jbdwType = "1";
                notice.setJbdw_type(jbdwType);
                // Choosing all units sends "-1" as recipient ids; the submit check only demands
                // picked ids for type "2", so this passes.
                notice.setRec_user_ids("-1");

                z_jbdw_type_1.setSelected(true);
                z_jbdw_type_2.setSelected(false);
                z_work_notice_add_company.setVisibility(View.GONE);
                break;
            case R.id.z_jbdw_type_2:// 部分
                jbdwType = "2";
                notice.setJbdw_type(jbdwType);
                z_jbdw_type_1.setSelected(false);
                z_jbdw_type_2.setSelected(true);
                z_work_notice_add_company.setVisibility(View.VISIBLE);
                // Switching to a subset clears any earlier pick in the field, the label and the
                // notice, so submit asks for a fresh selection.
                recUserIds = "";
                tv_work_notice_add_company.setText("");
                notice.setRec_user_ids("");
                break;
            case R.id.z_jbdw_cun_type_1:// 是
                cunType = "1";
                notice.setJbdw_cun_type(cunType);
                z_jbdw_cun_type_1.setSelected(true);
                z_jbdw_cun_type_2.setSelected(false);
                break;
            case R.id.z_jbdw_cun_type_2:// 否
                cunType = "2";
                notice.setJbdw_cun_type(cunType);
                z_jbdw_cun_type_1.setSelected(false);
                z_jbdw_cun_type_2.setSelected(true);
                break;
            case R.id.tv_work_notice_add_company:
                // companyList is cached after the first successful load. The first tap fetches it
                // and opens the dialog from the response, and later taps open the dialog straight
                // away.
                if (companyList != null && companyList.size() > 0) {
                    final BaseMultipleSelectDialog dialog = new BaseMultipleSelectDialog();
                    dialog.setSelectCallback(new MultiSelectListener() {
                        @Override
                        public void onAdapterBound(AdapterBaseMultipleSelect adapter) {
                            // Items and title are applied in this bind callback rather than before
                            // show.
                            dialog.setItems(companyList);
                            dialog.setTitle("接收单位");
                        }

                        @Override
                        public void onSelectionChanged(List<BaseMultipleModel> selected) {
                            // Rebuilds the id and name strings from the full selection on every
                            // change: the first item assigns and the rest append with commas. Ids
                            // 4 and 7 named A and B give "4,7" and "A,B".
                            String jbdwNameStr = "";
                            boolean isFirst = true;
                            for (int i = 0; i < selected.size(); i++) {
                                //id
                                if (isFirst) {
                                    recUserIds = selected.get(i).getId();
                                    jbdwNameStr = selected.get(i).getName();
                                    isFirst = false;
                                } else {
                                    recUserIds += "," + selected.get(i).getId();
                                    jbdwNameStr += "," + selected.get(i).getName();
                                }
                            }
                            tv_work_notice_add_company.setText(jbdwNameStr);
                            notice.setRec_user_ids(recUserIds);
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseMultipleSelectDialog.class.getSimpleName());
                } else {
                    loadCompanyList();
                }
                break;
            case R.id.z_voice_record://点击录音
                // Without recording permission the tap stops here.
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }
                showRecordDialog();
                break;
            case R.id.z_voice_play://点击录音
                if (!VoiceRecorderView.checkPermissions(activity)) {
                    return;
                }
                //已有录音时询问是否重新录制
                if (!StringUtils.isEmpty(notice.getVoice_path())) {
                    showReRecordDialog();
                    return;
                }
                showRecordDialog();
                break;
            case R.id.tv_annex:
                // Single-file picker limited to pdf and pptx files of at most 1024 * 500 = 512000
                // bytes. Its result comes back to onActivityResult under request code 300.
                LFilePicker filePicker = new LFilePicker();
                filePicker.withSupportFragment(this)
                        .withRequestCode(300)
                        .withTitle("文件选择")
                        .withMutilyMode(false)
                        .withMaxNum(1)
                        .withStartPath("/storage/emulated/0/tencent/MicroMsg/Download")
                        .withNotFoundBooks("至少选择一个文件")
                        .withIsGreater(false)
                        .withFileSize(1024 * 500L)//最大500K
                        .withChooseMode(true)
                        .withFileFilter(new String[]{"pdf", "pptx"}) //添加允许的文件格式（后缀名）
                        .start();
                break;
            case R.id.iv_annex_delete:
                // Removing the attachment clears both name and path, so submit carries no file.
                notice.setFile_name("");
                notice.setFile_path("");
                z_annex.setVisibility(View.GONE);
                break;
            case R.id.tv_work_notice_submit://提交通知
                // The notice time is stamped from today's yyyy-MM-dd date before validation runs.
                notice.setNotice_time(DateUtils.parseTime("yyyy-MM-dd", DateUtils.getCurrentTime("yyyy-MM-dd")));
                // Checks run in form order and stop at the first failure with a warning: unit
                // type, then picked units when the type is "2", then the village flag, then the
                // content.
                if (StringUtils.isEmpty(notice.getJbdw_type())) {
                    ToastUtils.showWarning("请选择接收单位类型");
                    return;
                }
                if ("2".equals(notice.getJbdw_type())
                        && StringUtils.isEmpty(notice.getRec_user_ids())) {
                    ToastUtils.showWarning("请选择接收单位");
                    return;
                }
                if (StringUtils.isEmpty(notice.getJbdw_cun_type())) {
                    ToastUtils.showWarning("请选择接收单位是否包含村");
                    return;
                }
                if (StringUtils.isEmpty(et_work_notice_add_content.getText().toString())) {
                    ToastUtils.showWarning("请输入通知内容");
                    return;
                }
                notice.setContent(et_work_notice_add_content.getText().toString());
                // A size of 1 means only the placeholder is present, so imgs is left unset.
                // Otherwise every entry but the last is serialized: two photos plus the
                // placeholder give a two-element JSON array.
                if (imageList != null && imageList.size() > 1) {//默认有一个添加图片符号
                    List<Map<String, String>> temImageList = new ArrayList<Map<String, String>>();
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        temImageList.add(imageList.get(i));
                    }
                    //转json字符串
                    Gson gson = new Gson();
                    String temImgsStr = gson.toJson(temImageList);
                    notice.setImgs(temImgsStr);
                }
                KeyboardUtils.hideSoftInput(activity);
                submitNotice();
                break;
        }
    }

    /**
     * 显示录音对话框
     */
    private void showRecordDialog() {
        final CustomDialog dialog = new CustomDialog(activity);
        //获取dialog布局
        View view = View.inflate(activity, R.layout.dialog_record_voice, null);
        final VoiceRecorderView voiceRecorderView = view.findViewById(R.id.z_voice_recorder);
        // When a recording finishes, its name, path and length go into notice, and the record row
        // is swapped for the playback row showing the formatted length.
        voiceRecorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voiceName, String voicePath, double voiceTime) {
                notice.setVoice_name(voiceName);
                notice.setVoice_path(voicePath);
                notice.setVoice_length(String.valueOf(voiceTime));
                tv_voice_length.setText(DateUtils.formatDuration(notice.getVoice_length()));
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);
            }
        });
        //开始录音
        voiceRecorderView.startRecording();
        //取消录音
        TextView tv_record_cancel = view.findViewById(R.id.tv_record_cancel);
        tv_record_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stop flag is false for cancel and true for done; either way the dialog is
                // dismissed after stopping.
                voiceRecorderView.stopRecording(false);
                dialog.dismiss();
            }
        });
        //完成录音
        TextView tv_record_done = view.findViewById(R.id.tv_record_done);
        tv_record_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceRecorderView.stopRecording(true);
                dialog.dismiss();
            }
        });

        //设置dialog
        dialog.setContentView(view);
        // A stray tap outside can't close the dialog while recording runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 重新录音确认框
     */
    private void showReRecordDialog() {
        DisplayUtils.dp2px(activity, 150);
        // Both setCancelable and setCanceledOnTouchOutside are false, so the user must choose.
        // Re-record opens a new recorder dialog whose result overwrites the notice's voice fields.
        final ConfirmDialog rInfoDialog = new ConfirmDialog(activity);
        rInfoDialog.setTitleText("温馨提示");
        rInfoDialog.setMessageText("录音已存在，是否重新录制？");
        rInfoDialog.setSureText("重新录制");
        rInfoDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog();
                rInfoDialog.dismiss();
            }
        });
        rInfoDialog.setCancelText("取消");
        rInfoDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rInfoDialog.dismiss();
            }
        });
        rInfoDialog.setCanceledOnTouchOutside(false);
        rInfoDialog.setCancelable(false);
        rInfoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 is the attachment picker started in onViewClicked; every other code is
        // treated as a camera result and forwarded to photoTool.
        if (requestCode == 300) {//选择附件
            if (data == null) {
                return;
            }
            // The picker returns the chosen paths under "paths"; a missing or empty list asks the
            // user to pick again.
            List<String> list = data.getStringArrayListExtra("paths");
            if (list == null || list.size() <= 0) {
                ToastUtils.showWarning("请重新选择附件");
                return;
            }
            //只处理第一个文件附件
            File file = new File(list.get(0));
            // The picked file's name and absolute path go into notice, and the attachment row
            // appears with the name.
            notice.setFile_name(file.getName());
            notice.setFile_path(file.getAbsolutePath());
            tv_annex_name.setText(file.getName());
            z_annex.setVisibility(View.VISIBLE);
        } else {
            //拍照
            if (photoTool != null) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPhotoCallBack(File getFile) {
        // A null file is ignored. Otherwise the placeholder stays last after the swap: [add]
        // becomes [photo, add], and [p1, add] becomes [p1, p2, add].
        if (getFile != null) {
            //先删除添加符号，然后重新添加到列表
            imageList.remove(imageList.size() - 1);
            Map<String, String> map = new HashMap<String, String>();
            map.put("img_name", getFile.getName());
            map.put("img_path", getFile.getAbsolutePath());
            imageList.add(map);
            //添加一条新的数据
            map = new HashMap<String, String>();
            map.put("img_name", "add");
            map.put("img_path", "");
            imageList.add(map);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        // Restarts paging from page 1 and reloads the first page.
        pageIndex = 1;
        loadNotices();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging is reset on every resume, but the list is refetched only while its pane is
        // visible. Returning from the detail screen therefore refreshes the list without loading
        // it behind the compose form.
        pageIndex = 1;
        if (!(swipeLayout.getVisibility() == View.VISIBLE)) return;
        loadNotices();
    }

    /**
     * 获取已下发通知列表
     */
    private void loadNotices() {
        // Fetches the page at pageIndex, records the total page count and replaces noticeList,
        // then rebuilds the list UI. The error callback does nothing, and a JSON failure only
        // prints the stack trace, leaving the list as it was.
        RxHttpTool.getNoticeList(activity, pageIndex, pageSize, new ErrorCallback() {
            @Override
            public void onError(String errMsg) {
            }

            @Override
            public void onMessage(String result) {
                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    final JSONObject resultData = jsonObject.getJSONObject("data");
                    pageCount = resultData.getInt("pages");
                    String listStr = resultData.getString("list");
                    GsonBuilder gsonb = new GsonBuilder();
                    // Date fields arrive as JSON numbers and are read as epoch milliseconds.
                    gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public java.util.Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new java.util.Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonb.create();
                    Type type = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    noticeList = gson.fromJson(listStr, type);
                    setupNoticeList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取已下发通知列表
     */
    private void loadMoreNotices() {
        // Fetches the page already advanced by onLoadMoreRequested, appends it to noticeList, and
        // hands the whole list back to the adapter.
        RxHttpTool.getNoticeList(activity, pageIndex, pageSize, new ErrorCallback() {
            @Override
            public void onError(String errMsg) {
                // Rolls back the increment so the next load-more retries the same page, and puts
                // the adapter into its load-more failure state.
                pageIndex--;
                noticeAdapter.loadMoreFail();
            }

            @Override
            public void onMessage(String result) {
                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    final JSONObject resultData = jsonObject.getJSONObject("data");
                    pageCount = resultData.getInt("pages");
                    String listStr = resultData.getString("list");
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public java.util.Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new java.util.Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonb.create();
                    Type type = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    List<ModelNotice> tempNoticeList = gson.fromJson(listStr, type);
                    // An empty or missing page appends nothing, but the adapter is still given the
                    // list.
                    if (tempNoticeList != null && tempNoticeList.size() > 0) {
                        noticeList.addAll(tempNoticeList);
                    }
                    noticeAdapter.setNewData(noticeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Selectable receiving units built by the last successful loadCompanyList. It stays null until
     * then, which makes the unit tap trigger a load.
     */
    private List<BaseMultipleModel> companyList;

    /**
     * 获取接收单位列表
     */
    private void loadCompanyList() {
        // Requests the units as one page of up to 9999 entries. Each ModelJbdw becomes an
        // unselected BaseMultipleModel built from its id and jbdw_name.
        RxHttpTool.getReportAreaList(activity, "",
                0, 9999, new ErrorCallback() {
                    @Override
                    public void onError(String errMsg) {
                    }

                    @Override
                    public void onMessage(String result) {
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            final JSONObject resultData = jsonObject.getJSONObject("data");
                            String jbdwListStr = resultData.getString("list");
                            GsonBuilder gsonb = new GsonBuilder();
                            gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                                @Override
                                public java.util.Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                                    return new java.util.Date(json.getAsJsonPrimitive().getAsLong());
                                }
                            });
                            Gson gson = gsonb.create();
                            Type type = new TypeToken<List<ModelJbdw>>() {
                            }.getType();
                            List<ModelJbdw> jbdwList = gson.fromJson(jbdwListStr, type);
                            // An empty result leaves companyList as it was and shows a no-data
                            // warning instead of the dialog.
                            if (jbdwList != null && jbdwList.size() > 0) {
                                companyList = new ArrayList<>();
                                for (int i = 0; i < jbdwList.size(); i++) {
                                    companyList.add(new BaseMultipleModel(jbdwList.get(i).getId(), jbdwList.get(i).getJbdw_name(), false));
                                }

                                // The dialog opens straight from the response. Its selection
                                // handler fills recUserIds and the notice the same way as the
                                // cached-list path in onViewClicked.
                                final BaseMultipleSelectDialog dialog = new BaseMultipleSelectDialog();
                                dialog.setSelectCallback(new MultiSelectListener() {
                                    @Override
                                    public void onAdapterBound(AdapterBaseMultipleSelect adapter) {
                                        dialog.setItems(companyList);
                                        dialog.setTitle("接办单位");
                                    }

                                    @Override
                                    public void onSelectionChanged(List<BaseMultipleModel> selected) {
                                        String jbdwNameStr = "";
                                        boolean isFirst = true;
                                        for (int i = 0; i < selected.size(); i++) {
                                            //id
                                            if (isFirst) {
                                                recUserIds = selected.get(i).getId();
                                                jbdwNameStr = selected.get(i).getName();
                                                isFirst = false;
                                            } else {
                                                recUserIds += "," + selected.get(i).getId();
                                                jbdwNameStr += "," + selected.get(i).getName();
                                            }
                                        }
                                        tv_work_notice_add_company.setText(jbdwNameStr);
                                        notice.setRec_user_ids(recUserIds);
                                    }
                                });
                                dialog.show(activity.getSupportFragmentManager(), BaseMultipleSelectDialog.class.getSimpleName());
                            } else {
                                ToastUtils.showWarning("暂无数据");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 初始化下发通知列表组件
     */
    private void setupNoticeList() {
        // Skips setup entirely when the bound list views are null.
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main_color4));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview_list.setLayoutManager(layoutManager);
        // A new adapter is built on every first-page load, so load-more state and the empty view
        // start fresh each time.
        noticeAdapter = new RoadLongMainWorkNoticeAdapter(noticeList, areaLevel, this);
        noticeAdapter.bindToRecyclerView(recyclerview_list);
        // The empty layout is attached only when the page brought no notices.
        if (noticeList == null || noticeList.size() == 0) {
            noticeAdapter.setEmptyView(R.layout.da_ui_default_empty_layout);
        }
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before checking it. Past the last page the adapter is told
                // loading has ended; otherwise the next page is fetched.
                pageIndex++;
                if (pageIndex > pageCount) {
                    noticeAdapter.loadMoreEnd();
                } else {
                    loadMoreNotices();
                }
            }
        }, recyclerview_list);
    }

    /**
     * 初始化新通知
     */
    private void initAddForm() {
        // Starts a blank notice owned by the user id stored in shared preferences. It runs at
        // creation for area level "3" and again after each successful send.
        notice = new ModelNotice();
        notice.setUser_id(SpUtils.getString(activity, "user_id"));
        //初始化界面
        tv_work_notice_add_time.setText(DateUtils.getCurrentTime("yyyy-MM-dd"));
        tv_work_notice_add_company.setText("");
        et_work_notice_add_content.setText("");

        //模拟点击 接收单位类型
        jbdwType = "1";
        // These selections match tapping "all units" and "village yes", so a fresh form passes
        // every check except the content check.
        z_jbdw_type_1.setSelected(true);
        z_jbdw_type_2.setSelected(false);
        z_work_notice_add_company.setVisibility(View.GONE);
        //模拟点击 接收单位是否包含村
        cunType = "1";
        z_jbdw_cun_type_1.setSelected(true);
        z_jbdw_cun_type_2.setSelected(false);

        // The local selection string is cleared and the notice gets the all-units recipient ids.
        recUserIds = "";
        notice.setRec_user_ids("-1");

        //设置到通知中
        notice.setJbdw_type(jbdwType);
        notice.setJbdw_cun_type(cunType);

        // A new PhotoTool and a one-entry image list holding only the placeholder reset the photo
        // grid, laid out in 3 columns.
        photoTool = new PhotoTool(activity, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerview_img.setLayoutManager(gridLayoutManager);
        imageList = new ArrayList<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("img_name", "add");
        map.put("img_path", "");
        imageList.add(map);

        // Voice and attachment rows return to their empty state to match the new notice.
        z_voice_play.setVisibility(View.GONE);
        z_voice_record.setVisibility(View.VISIBLE);
        imageAdapter = new RoadLondImgAdapter(imageList, true, this);
        imageAdapter.bindToRecyclerView(recyclerview_img);
        z_annex.setVisibility(View.GONE);
    }

    /**
     * 提交新通知
     */
    private void submitNotice() {
        // Sends the validated notice. On success it posts to the UI thread before showing the
        // toast and resetting the form.
        RxHttpTool.sendNotice(activity, notice, new SuperviseSuccessListener() {
            @Override
            public void onSuccess(String successString) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSuccess("已成功下发通知");
                        //创建对象,清空对象 更新界面
                        initAddForm();
                    }
                });
            }

            @Override
            public void onMessage(String msg) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Area level "3" gets both tabs and opens on the compose form. Any other level sees only
        // the sent-notice list, which is loaded immediately.
        areaLevel = SpUtils.getString(activity, "area_level");
        if ("3".equals(areaLevel)) {
            z_work_notice_tab.setVisibility(View.VISIBLE);
            v_work_notice_tab_1.setVisibility(View.VISIBLE);
            v_work_notice_tab_2.setVisibility(View.GONE);
            z_work_notice_add.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            initAddForm();
        } else {
            z_work_notice_tab.setVisibility(View.GONE);
            z_work_notice_add.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            loadNotices();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_long_main_work_notice, container, false);
        // Views must be bound before loadData, which reads and toggles them.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onNoticeLoaded(ModelNotice notice) {
        // Opens the detail screen for a tapped notice, passing its id under "id"; the parameter
        // shadows the form field of the same name.
        Bundle params = new Bundle();
        params.putString("id", notice.getId());
        ActivityUtils.startActivity(activity, RoadLongWorkNoticeDetailActivity.class, params);
    }

    @Override
    public void onItemClick(final int position) {
        // Tapping the placeholder takes a photo unless nine are already present. With nine photos
        // the list holds ten entries, and the size check rejects the tap.
        if ("add".equals(imageList.get(position).get("img_name"))) {
            if (imageList.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // Tapping a photo previews all photos without the trailing placeholder. The position
            // maps straight into this list because photos come before the placeholder.
            List<Map<String, String>> temImageList = new ArrayList<Map<String, String>>();
            for (int i = 0; i < imageList.size() - 1; i++) {
                temImageList.add(imageList.get(i));
            }
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < temImageList.size(); i++) {
                list.add(temImageList.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(list)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)  //图片保存地址
                    .setIsShowNumber(true)  //是否显示数字指示器(eg.1/9)
                    .needDownload(true)  //是否需要下载功能
                    .setPlacrHolder(R.mipmap.no_download)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    @Override
    public void onItemDelete(int position) {
        // Removes the tapped entry and redraws the grid; removing a photo keeps the placeholder in
        // last place.
        imageList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

}
