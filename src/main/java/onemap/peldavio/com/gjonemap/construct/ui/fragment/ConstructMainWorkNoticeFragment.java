/*
 * Drives the work notice screen: a paged notice list in every case, plus, for users whose stored
 * area level is "3", a tab bar and a form for composing and sending a notice. The field tabType
 * picks which list loader, load-more loader, adapter and detail screen apply ("2" for the receive
 * list, anything else for the notice list), and pageNo and pages are shared by all four loaders.
 * First-page responses replace noticeList and rebuild the adapter in setupList, while load-more
 * responses append to that same list. The form state lives in one ModelNotice, filled in by click
 * handlers, the photo and recorder callbacks and the file picker result, then checked and posted
 * on submit and replaced by a fresh one after a successful send.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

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
import onemap.peldavio.com.gjonemap.callback4.NoticeListener;
import onemap.peldavio.com.gjonemap.callback4.PositionListener;
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgAdapter;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkNoticeAdapter;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkNoticeLzAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.construct.model.ModelNotice;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkNoticeDetailActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkNoticeLzDetailActivity;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseMultipleSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseMultipleModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseMultipleSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.MultiSelectListener;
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
 * 工作通知
 */

public class ConstructMainWorkNoticeFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, PositionListener, PhotoTool.PhotoCallBack, NoticeListener {

    /**
     * 列表Swipe
     */
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Underline indicators for the three tabs; the click handler makes exactly one of these v_
     * views visible to mark the active tab, while the z_ views are the clickable tab areas.
     */
    @BindView(R.id.v_work_notice_tab_1)
    View v_work_notice_tab_1;
    @BindView(R.id.v_work_notice_tab_2)
    View v_work_notice_tab_2;
    @BindView(R.id.z_work_notice_tab_3)
    View z_work_notice_tab_3;

    @BindView(R.id.v_work_notice_tab_3)
    View v_work_notice_tab_3;

    /**
     * 通知列表
     */
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    /**
     * Whole tab bar, shown only for area level "3".
     */
    @BindView(R.id.z_work_notice_tab)
    LinearLayout z_work_notice_tab;

    /**
     * Container of the compose form; it and swipeLayout are toggled so that only one of them is
     * visible at a time.
     */
    @BindView(R.id.z_work_notice_add)
    LinearLayout z_work_notice_add;

    /**
     * Two mutually exclusive choices for the receiver type: type_1 sends to every unit
     * (rec_user_ids "-1"), type_2 reveals the unit picker.
     */
    @BindView(R.id.z_jbdw_type_1)
    LinearLayout z_jbdw_type_1;

    @BindView(R.id.z_jbdw_type_2)
    LinearLayout z_jbdw_type_2;

    /**
     * 选择接收单位
     */
    @BindView(R.id.z_work_notice_add_company)
    LinearLayout z_work_notice_add_company;
    /**
     * 选择单位是否包含村
     */
    @BindView(R.id.z_jbdw_cun_type_1)
    LinearLayout z_jbdw_cun_type_1;
    /**
     * Second "includes villages" choice; with cun_type_1 it forms a pair where exactly one is
     * selected.
     */
    @BindView(R.id.z_jbdw_cun_type_2)
    LinearLayout z_jbdw_cun_type_2;

    @BindView(R.id.et_work_notice_add_content)
    EditText et_work_notice_add_content;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;

    /**
     * The record row and the play/re-record row swap visibility: record is shown until a recording
     * finishes, then play is shown.
     */
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;

    /**
     * 通知时间
     */
    @BindView(R.id.tv_work_notice_add_time)
    TextView tv_work_notice_add_time;
    /**
     * 接收单位
     */
    @BindView(R.id.tv_work_notice_add_company)
    TextView tv_work_notice_add_company;

    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;

    // 附件
    @BindView(R.id.z_annex)
    RelativeLayout z_annex;
    @BindView(R.id.tv_annex_name)
    TextView tv_annex_name;

    /**
     * 当前标签
     */
    private String tabType = "1";

    /**
     * Read from SpUtils in loadData and passed to both list adapters.
     */
    private String areaLevel;
    /**
     * 1-based page cursor, reset to 1 before every first-page load and incremented by the
     * load-more listener.
     */
    private int pageNo = 1;
    /**
     * Total page count taken from the last first-page response; load-more responses never update
     * it.
     */
    private int pages = 1;
    /**
     * Page size sent with every list request.
     */
    private int pageSize = 10;

    /**
     * Cached receiving units for the picker; stays null until a fetch returns at least one unit,
     * so a failed or empty fetch is retried on the next tap.
     */
    private List<BaseMultipleModel> jbdwList;
    /**
     * The adapters are built on this exact list instance, so load-more must append to it, while
     * first-page loads swap in a new list and therefore need setupList to build a new adapter.
     */
    private List<ModelNotice> noticeList = new ArrayList<>();

    private ConstructMainWorkNoticeAdapter noticeAdapter;
    private ConstructMainWorkNoticeLzAdapter noticeLzAdapter;

    /**
     * 照片选择器
     */
    private PhotoTool photoTool;
    private ConstructImgAdapter imgAdapter;
    /**
     * Photo entries with keys img_name and img_path; the last entry is always an "add"
     * placeholder, so real photos are every entry but the last.
     */
    private List<Map<String, String>> imgList;

    private String jbdwType;
    private String cunType;
    private ModelNotice notice;
    /**
     * Comma-joined ids of the picked units, mirrored into notice.rec_user_ids.
     */
    private String recUserIds;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_construct_main_work_notice, container, false);
        ButterKnife.bind(this, view);

        loadData();

        return view;
    }

    @Override
    protected void loadData() {

        // Only "3" unlocks the tab bar and compose form; any other value, including a missing one,
        // shows just the list.
        areaLevel = SpUtils.getString(activity, "area_level");
        if ("3".equals(areaLevel)) {
            z_work_notice_tab.setVisibility(View.VISIBLE);
            v_work_notice_tab_1.setVisibility(View.VISIBLE);
            v_work_notice_tab_2.setVisibility(View.GONE);
            v_work_notice_tab_3.setVisibility(View.GONE);
            z_work_notice_add.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);

            // When the stored yh_jbdw_lz flag is "1", the receive tab is hidden, leaving only the
            // form and notice-list tabs.
            if ("1".equals(SpUtils.getString(activity, "yh_jbdw_lz"))) {
                z_work_notice_tab_3.setVisibility(View.GONE);
            } else {
                z_work_notice_tab_3.setVisibility(View.VISIBLE);
            }

            // Must run after ButterKnife.bind, because it writes to the bound form views and
            // creates the notice object that the click handlers use.
            initAddForm();

        } else {
            z_work_notice_tab.setVisibility(View.GONE);
            z_work_notice_add.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        pageNo = 1;
        if ("2".equals(tabType)) {
            loadYhzxReceive();
        } else {
            loadNoticeList();
        }
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        pageNo = 1;
        if ("2".equals(tabType)) {
            loadYhzxReceive();
        } else {
            loadNoticeList();
        }
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.z_work_notice_tab_3, R.id.z_work_notice_tab_2, R.id.z_work_notice_tab_1,
            R.id.z_jbdw_type_1, R.id.z_jbdw_type_2, R.id.z_jbdw_cun_type_1, R.id.z_jbdw_cun_type_2,
            R.id.tv_work_notice_add_company, R.id.z_voice_record, R.id.z_voice_play
    ,R.id.tv_annex_add, R.id.tv_work_notice_submit, R.id.iv_annex_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab 2 is the plain notice list and sets tabType to "1"; the tab ids and tabType
            // values do not match one to one.
            case R.id.z_work_notice_tab_2: {
                tabType = "1";

                v_work_notice_tab_1.setVisibility(View.GONE);
                v_work_notice_tab_2.setVisibility(View.VISIBLE);
                v_work_notice_tab_3.setVisibility(View.GONE);

                z_work_notice_add.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);

                pageNo = 1;
                loadNoticeList();
                break;
            }
            // Tab 3 is the receive list; tabType "2" also switches setupList to the Lz adapter and
            // onNoticeClicked to the Lz detail screen.
            case R.id.z_work_notice_tab_3: {
                tabType = "2";

                v_work_notice_tab_1.setVisibility(View.GONE);
                v_work_notice_tab_2.setVisibility(View.GONE);
                v_work_notice_tab_3.setVisibility(View.VISIBLE);

                z_work_notice_add.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);

                pageNo = 1;
                loadYhzxReceive();
                break;
            }
            // The form tab only swaps visibility and keeps the existing form contents; it neither
            // resets the form nor reloads anything.
            case R.id.z_work_notice_tab_1: {
                v_work_notice_tab_1.setVisibility(View.VISIBLE);
                v_work_notice_tab_2.setVisibility(View.GONE);
                v_work_notice_tab_3.setVisibility(View.GONE);

                z_work_notice_add.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.z_jbdw_type_1: {
                // Choosing "all units" stores "-1" as the receiver ids and hides the picker, so
                // the submit check for a picked unit is skipped.
                jbdwType = "1";
                notice.setJbdw_type(jbdwType);
                //点击所有时，设置选择的单位为-1
                notice.setRec_user_ids("-1");

                z_jbdw_type_1.setSelected(true);
                z_jbdw_type_2.setSelected(false);

                z_work_notice_add_company.setVisibility(View.GONE);
                break;
            }
            case R.id.z_jbdw_type_2: {
                // Switching to "chosen units" clears any previous selection in both the field and
                // the label, so submit requires a fresh pick.
                jbdwType = "2";

                notice.setJbdw_type(jbdwType);
                z_jbdw_type_1.setSelected(false);
                z_jbdw_type_2.setSelected(true);

                z_work_notice_add_company.setVisibility(View.VISIBLE);

                recUserIds = "";
                tv_work_notice_add_company.setText("");
                notice.setRec_user_ids(recUserIds);
                break;
            }
            case R.id.z_jbdw_cun_type_1: {
                cunType = "1";
                notice.setJbdw_cun_type(cunType);

                z_jbdw_cun_type_1.setSelected(true);
                z_jbdw_cun_type_2.setSelected(false);
                break;
            }
            case R.id.z_jbdw_cun_type_2: {
                cunType = "2";
                notice.setJbdw_cun_type(cunType);

                z_jbdw_cun_type_1.setSelected(false);
                z_jbdw_cun_type_2.setSelected(true);
                break;
            }
            case R.id.tv_work_notice_add_company: {
                // Uses the cached unit list when present; otherwise loadNextJbdwList fetches it
                // and opens the same dialog once the data arrives.
                if (jbdwList != null && jbdwList.size() > 0) {
                    final BaseMultipleSelectDialog dialog = new BaseMultipleSelectDialog();
                    dialog.setSelectCallback(new MultiSelectListener() {
                        @Override
                        public void onSelectionChanged(List<BaseMultipleModel> selectedList) {
                            // Joins the picked ids and names with commas, for example ids "5" and
                            // "8" named A and B give "5,8" and "A,B"; an empty selection yields ""
                            // for both, which submit rejects under type "2".
                            String company = "";
                            boolean isExecute = true;
                            recUserIds = "";
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (isExecute) {
                                    recUserIds = selectedList.get(i).getId();
                                    company = selectedList.get(i).getName();
                                    isExecute = false;
                                } else {
                                    recUserIds += "," + selectedList.get(i).getId();
                                    company += "," + selectedList.get(i).getName();
                                }
                            }
                            tv_work_notice_add_company.setText(company);
                            notice.setRec_user_ids(recUserIds);
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseMultipleSelect adapter) {
                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseMultipleSelectDialog.class.getSimpleName());
                } else {
                    // 加载接办单位数据
                    loadNextJbdwList();
                }
                break;
            }
            case R.id.z_voice_record: {
                // 录音
                boolean hasPermissions = VoiceRecorderView.checkPermissions(activity);
                if (!hasPermissions) {
                    return;
                }
                showRecordDialog();
                break;
            }
            case R.id.z_voice_play: {
                // 重录
                boolean hasPermissions = VoiceRecorderView.checkPermissions(activity);
                if (!hasPermissions) {
                    return;
                }
                // An existing recording path means a recording would be replaced, so the user is
                // asked first.
                if (!StringUtils.isEmpty(notice.getVoice_path())) {
                    showOverwriteConfirm();
                } else {
                    showRecordDialog();
                }
                break;
            }
            case R.id.tv_work_notice_submit: {
                // 提交通知

                notice.setNotice_time(String.valueOf(DateUtils.getCurrentTimeMillis() / 1000L));
                // Validation order matters for the message shown: receiver type, then picked units
                // when the type is "2", then the village flag, then non-empty content; the first
                // failure shows a toast and stops.
                if (StringUtils.isEmpty(notice.getJbdw_type())) {
                    ToastUtils.showInfo("请选择接收单位类型");
                    return;
                } else {
                    if ("2".equals(notice.getJbdw_type())
                            && StringUtils.isEmpty(notice.getRec_user_ids())) {
                        ToastUtils.showInfo("请选择接收单位");
                        return;
                    }
                }
                if (StringUtils.isEmpty(notice.getJbdw_cun_type())) {
                    ToastUtils.showInfo("请选择接收单位是否包含村");
                    return;
                }
                String content = et_work_notice_add_content.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showInfo("请输入通知内容");
                    return;
                } else {
                    notice.setContent(content);
                }
                // 处理图片
                if (imgList != null && imgList.size() > 1) {
                    List<Map<String, String>> imgs = new ArrayList<>();
                    for (int i = 0; i < imgList.size() - 1; i++) {
                        imgs.add(imgList.get(i));
                    }
                    Gson gson = new Gson();
                    notice.setImgs(gson.toJson(imgs));
                }

                sendNotice();
                break;
            }
            case R.id.tv_annex_add: {
                // Request code 300 is what onActivityResult uses to tell the attachment result
                // apart from the photo results.
                LFilePicker filePicker = new LFilePicker();
                filePicker.withSupportFragment(this);
                filePicker.withRequestCode(300);
                filePicker.withTitle("文件选择");
                filePicker.withMutilyMode(false);
                // Single-file mode limited to pdf and pptx files with a 512000-byte size setting;
                // the first returned path is the one kept.
                filePicker.withMaxNum(1);
                filePicker.withStartPath("/storage/emulated/0/tencent/MicroMsg/Download");
                filePicker.withNotFoundBooks("至少选择一个文件");
                filePicker.withIsGreater(false);
                filePicker.withFileSize(512000L);
                filePicker.withChooseMode(true);
                filePicker.withFileFilter(new String[]{"pdf", "pptx"});
                filePicker.start();
                break;
            }
            case R.id.iv_annex_delete: {
                // Removing the attachment clears both name and path so the notice is sent without
                // a file.
                notice.setFile_name("");
                notice.setFile_path("");
                z_annex.setVisibility(View.GONE);
            }

        }

    }

    private void loadNextJbdwList() {
        // Fetches the units one level down and opens the picker with them; the picker callbacks
        // are the same as in the cached branch of the click handler.
        RxHttpTool.getNextJbdwList(activity, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    String dataStr = new JSONObject(text).getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    // Ids are turned into strings for BaseMultipleModel and every unit starts
                    // unselected.
                    final List<ModelJbdw> data = gson.fromJson(dataStr, type);

                    // 如果有值，那么就赋值
                    if (data == null || data.size() <= 0) {
                        ToastUtils.showInfo("未获取到数据");
                        return;
                    }
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        jbdwList.add(new BaseMultipleModel(String.valueOf(data.get(i).getId()), data.get(i).getName(), false));
                    }
                    final BaseMultipleSelectDialog dialog = new BaseMultipleSelectDialog();
                    dialog.setSelectCallback(new MultiSelectListener() {
                        @Override
                        public void onSelectionChanged(List<BaseMultipleModel> selectedList) {
                            String company = "";
                            boolean isExecute = true;
                            recUserIds = "";
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (isExecute) {
                                    recUserIds = selectedList.get(i).getId();
                                    company = selectedList.get(i).getName();
                                    isExecute = false;
                                } else {
                                    recUserIds += "," + selectedList.get(i).getId();
                                    company += "," + selectedList.get(i).getName();
                                }
                            }
                            tv_work_notice_add_company.setText(company);
                            notice.setRec_user_ids(recUserIds);
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseMultipleSelect adapter) {
                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), BaseMultipleSelectDialog.class.getSimpleName());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadNoticeList() {
        // Sends tabType with the page request, so the server side decides which notices the "1"
        // list contains.
        RxHttpTool.getNoticeList(activity, tabType, pageNo, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject object = new JSONObject(text);
                    JSONObject data = object.getJSONObject("data");
                    // Reads data.pages and data.list; pages bounds the load-more listener built in
                    // setupList.
                    pages = data.getInt("pages");
                    String dataStr = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    // Replaces the list object, so the old adapter no longer shows it; setupList
                    // builds a new adapter on this instance.
                    noticeList = gson.fromJson(dataStr, type);

                    setupList();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads a following page. It appends to noticeList and leaves pages as it was. An empty or
     * null page adds nothing, but the adapter is still refreshed.
     */
    private void loadMoreNoticeList() {
        RxHttpTool.getNoticeList(activity, tabType, pageNo, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject object = new JSONObject(text);
                    JSONObject data = object.getJSONObject("data");
                    String dataStr = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    List<ModelNotice> dataList = gson.fromJson(dataStr, type);
                    if (dataList != null && dataList.size() > 0) {
                        noticeList.addAll(dataList);
                    }
                    noticeAdapter.notifyDataSetChanged();
                    noticeAdapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the increment made by the load-more listener so the same page is
                    // asked for again on retry.
                    pageNo--;
                    noticeAdapter.loadMoreFail();
                }
            }
        });
    }

    private void loadYhzxReceive() {
        // Receive-list counterpart of loadNoticeList, with no tabType argument; it also resets
        // pages and replaces noticeList.
        RxHttpTool.getYhzxReceive(activity, pageNo, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject object = new JSONObject(text);
                    JSONObject data = object.getJSONObject("data");
                    pages = data.getInt("pages");
                    String dataStr = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    noticeList = gson.fromJson(dataStr, type);

                    setupList();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadMoreYhzxReceive() {
        // Receive-list counterpart of loadMoreNoticeList, driving noticeLzAdapter instead of
        // noticeAdapter.
        RxHttpTool.getYhzxReceive(activity, pageNo, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject object = new JSONObject(text);
                    JSONObject data = object.getJSONObject("data");
                    String dataStr = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    List<ModelNotice> dataList = gson.fromJson(dataStr, type);
                    if (dataList != null && dataList.size() > 0) {
                        noticeList.addAll(dataList);
                    }
                    noticeLzAdapter.notifyDataSetChanged();
                    noticeLzAdapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolls pageNo back after a parse failure so a retry requests the same page.
                    pageNo--;
                    noticeLzAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Rebuilds the layout manager and adapter from the whole noticeList on every first-page
     * response; pages appended by load-more appear through the existing adapter. Returns early
     * when swipeLayout is null, which happens if a response arrives while no view is bound.
     */
    private void setupList() {

        if (swipeLayout == null) {
            return;
        }

        // The refresh listener is attached here, so pull-to-refresh only works once a first page
        // has been processed.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.primary));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview_list.setLayoutManager(layoutManager);

        if ("2".equals(tabType)) {

            noticeLzAdapter = new ConstructMainWorkNoticeLzAdapter(noticeList, areaLevel, tabType, this);
            noticeLzAdapter.bindToRecyclerView(recyclerview_list);

            // A null list gets the empty view too.
            if (noticeList == null || noticeList.size() == 0) {
                noticeLzAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view);
            }

            noticeLzAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Example with pages = 3: after page 3 the next request makes pageNo 4, which
                    // exceeds pages, so loading ends without a request; pageNo is left at 4 until
                    // the next first-page load resets it.
                    pageNo++;
                    if (pageNo > pages) {
                        noticeLzAdapter.loadMoreEnd();
                    } else {
                        loadMoreYhzxReceive();
                    }
                }
            }, recyclerview_list);

        } else {
            noticeAdapter = new ConstructMainWorkNoticeAdapter(noticeList, areaLevel, tabType, this);
            noticeAdapter.bindToRecyclerView(recyclerview_list);

            if (noticeList == null || noticeList.size() == 0) {
                noticeAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view);
            }

            noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Same end-of-data rule as the receive list: pageNo is incremented first and
                    // only a value not above pages triggers a request.
                    pageNo++;
                    if (pageNo > pages) {
                        noticeAdapter.loadMoreEnd();
                    } else {
                        loadMoreNoticeList();
                    }
                }
            }, recyclerview_list);
        }
    }

    private void initAddForm() {
        // A new notice object is made each time, so nothing from a previous send carries over; the
        // user id comes from SpUtils.
        notice = new ModelNotice();
        notice.setUser_id(SpUtils.getString(activity, "user_id"));
        tv_work_notice_add_time.setText(DateUtils.getCurrentDate("yyyy-MM-dd"));
        tv_work_notice_add_company.setText("");
        et_work_notice_add_content.setText("");

        // Defaults are "all units" and village flag "1", set both on the views and on the notice
        // so submit's type checks pass without a tap; rec_user_ids is not set here.
        jbdwType = "1";
        z_jbdw_type_1.setSelected(true);
        z_jbdw_type_2.setSelected(false);
        z_work_notice_add_company.setVisibility(View.GONE);

        cunType = "1";
        z_jbdw_cun_type_1.setSelected(true);
        z_jbdw_cun_type_2.setSelected(false);

        recUserIds = "";

        notice.setJbdw_type(jbdwType);
        notice.setJbdw_cun_type(cunType);

        // 拍照回调
        photoTool = new PhotoTool(activity, this);

        // Three-column photo grid seeded with only the "add" placeholder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerview_img.setLayoutManager(gridLayoutManager);
        imgList = new ArrayList<>();
        Map<String, String> item = new HashMap<>();
        item.put("img_name", "add");
        item.put("img_path", "");
        imgList.add(item);

        z_voice_play.setVisibility(View.GONE);
        z_voice_record.setVisibility(View.VISIBLE);

        // The fragment is passed as the position listener, so taps and removals come back to
        // onPositionSelected and onPositionRemoved.
        imgAdapter = new ConstructImgAdapter(imgList, true, this);
        imgAdapter.bindToRecyclerView(recyclerview_img);

        z_annex.setVisibility(View.GONE);
    }

    private void sendNotice() {
        // Posts the whole notice object built by the form.
        RxHttpTool.sendNotice(activity, notice, new StringCallback() {
            @Override
            public void onSuccess(String data) {
                // The result is moved to the UI thread before the toast and before initAddForm
                // touches the views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSuccess("已成功下发通知");
                        // Resets every form field and the image grid after a successful send.
                        initAddForm();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void onPositionSelected(int position) {
        String imgName = imgList.get(position).get("img_name");
        if ("add".equals(imgName)) {
            // 添加图片
            if (imgList.size() > 9) {
                ToastUtils.showInfo("照片不能超过9张");
            } else {
                photoTool.takePhoto(this);
            }
        } else {
            // 查看大图
            // 去掉最后一个add
            List<Map<String, String>> realList = new ArrayList<>();
            for (int i = 0; i < imgList.size() - 1; i++) {
                realList.add(imgList.get(i));
            }

            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < realList.size(); i++) {
                list.add(realList.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(list)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.drawable.icon_default_img_60)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    @Override
    public void onPositionRemoved(int position) {
        // Removal relies on the adapter never offering the placeholder for deletion, since the
        // trailing placeholder must stay.
        imgList.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file, such as from a cancelled capture, changes nothing.
        if (file != null) {
            // 添加照片
            imgList.remove(imgList.size() - 1);

            Map<String, String> item = new HashMap<>();
            item.put("img_name", file.getName());
            item.put("img_path", file.getAbsolutePath());
            imgList.add(item);

            Map<String, String> item1 = new HashMap<>();
            item1.put("img_name", "add");
            item1.put("img_path", "");
            imgList.add(item1);

            imgAdapter.notifyDataSetChanged();
        }
    }

    private void showRecordDialog() {
        // Recording starts as soon as the dialog is built; complete stops with true, while cancel,
        // back and dismiss stop with false.
        final CustomDialog dialog = new CustomDialog(activity);
        View view = View.inflate(activity, R.layout.dialog_app_voice_recorder, null);
        final VoiceRecorderView vrv_record_view = (VoiceRecorderView) view.findViewById(R.id.z_voice_recorder_view);
        vrv_record_view.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String fileName, String filePath, double recordTime) {
                notice.setVoice_name(fileName);
                notice.setVoice_path(filePath);
                notice.setVoice_length(String.valueOf(recordTime));

                tv_voice_length.setText(DateUtils.formatDuration(notice.getVoice_length()));

                // Swapping to the play row lets the next tap on it go through the overwrite
                // confirmation.
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);

            }
        });
        vrv_record_view.startRecording();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vrv_record_view.stopRecording(false);
                dialog.dismiss();
            }
        });
        TextView tv_complete = (TextView) view.findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vrv_record_view.stopRecording(true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Back-button cancellation also stops recording with false.
        dialog.setOnCancelListener(d -> vrv_record_view.stopRecording(false));
        // Touching outside cannot close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showOverwriteConfirm() {
        DisplayUtils.dp2px(activity, 150);
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens a fresh recorder; the existing voice fields stay until a new
                // recording finishes and overwrites them.
                showRecordDialog();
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
        // Neither back nor an outside touch closes the dialog, so the user must pick one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is the attachment picker's request code; every other request code goes to photoTool.
        if (requestCode == 300) {
            if (data == null) {
                return;
            }
            // The picker returns paths under the "paths" extra; only the first entry is kept.
            List<String> list = data.getStringArrayListExtra("paths");
            if (list == null || list.size() <= 0) {
                ToastUtils.showInfo("请重新选择附件");
                return;
            }
            File file = new File(list.get(0));

            notice.setFile_name(file.getName());
            notice.setFile_path(file.getAbsolutePath());

            tv_annex_name.setText(file.getName());
            z_annex.setVisibility(View.VISIBLE);

        } else {
            if (photoTool != null) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onNoticeClicked(ModelNotice modelNotice) {
        if ("2".equals(tabType)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", modelNotice.getId());
            ActivityUtils.startActivity(activity, ConstructWorkNoticeLzDetailActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", modelNotice.getId());
            ActivityUtils.startActivity(activity, ConstructWorkNoticeDetailActivity.class, bundle);
        }
    }
}
