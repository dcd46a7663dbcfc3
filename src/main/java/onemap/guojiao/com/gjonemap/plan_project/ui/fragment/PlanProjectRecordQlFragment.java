/*
 * Lists locally stored bridge records with status "1" or "2", newest collection time first, and
 * lets the user multi-select them, upload them or open one. Tapping a record fetches the plan
 * projects for its town and village, then the unit list, and opens a form dialog built from both.
 * Records with status "2" open read-only, and saving writes the form back through the greenDAO
 * session. Upload sends the selected records one at a time through RxHttpTool, marks each with
 * status "2" on success, and reloads the list after the last one. The records list, the adapter
 * and the select-all flag are shared state: every reload replaces records, so initList must follow
 * loadRecords to rebuild the adapter over the new list.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.CjJdpzDao;
import onemap.peldavio.com.gjonemap.dao.CjQljdDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.guojiao.com.gjonemap.plan_project.adapter.AdapterPlanImg;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseListAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.PlanProjectRecordQlAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.CjQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlQljdBridge;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;
import onemap.peldavio.com.gjonemap.plan_project.tools.DecimalFilterUtils;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanUnitAutoComplete;
import onemap.peldavio.com.gjonemap.plan_project.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;
import onemap.peldavio.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordChildFragment;

/**
 * Receives swipe-to-refresh callbacks and is handed to the list adapter as its listener, so row
 * check changes come back through setItemChecked.
 */
public class PlanProjectRecordQlFragment extends PlanProjectRecordChildFragment implements SwipeRefreshLayout.OnRefreshListener, RecordActionListener {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * Backing list for the adapter. loadRecords swaps in a new list rather than clearing this one,
     * so an adapter built before a reload keeps pointing at the old list.
     */
    private List<CjQljd> records = new ArrayList<>();
    private PlanProjectRecordQlAdapter adapter;
    @BindView(R.id.z_bottom_action)
    public RelativeLayout z_bottom_action;
    @BindView(R.id.z_checkall)
    public LinearLayout z_checkall;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mSwipeLayout;

    /**
     * Mirrors the select-all control. It is kept in step by onViewClicked and setItemChecked, and
     * every reload path resets it to false.
     */
    private boolean allChecked = false;
    // 编辑（多选）状态
    private boolean selectMode;

    public static PlanProjectRecordQlFragment newInstance() {
        return new PlanProjectRecordQlFragment();
    }

    @Override
    public void onRefresh() {
        // Reloads from the database and rebuilds the adapter in the same call, so the spinner
        // turned on here is turned off again before the method returns.
        mSwipeLayout.setRefreshing(true);
        allChecked = false;
        z_checkall.setSelected(allChecked);
        loadRecords();
        initList();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                // Flips select-all, copies the new state onto every row, then redraws all rows.
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setCheck(allChecked);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.z_delete:
                // Gathers the checked rows; with none checked, only a warning is shown.
                List<CjQljd> delDatas = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        delDatas.add(records.get(i));
                    }
                }
                if (delDatas.size() <= 0) {
                    ToastUtils.showWarning("请选择删除的数据");
                    return;
                }
                break;
            case R.id.z_upload:
                // Only checked rows are uploaded, in list order (newest first). An empty selection
                // stops before the progress dialog is built, and uploadPending reads the head of
                // this list, so it must not be empty.
                List<CjQljd> uploadData = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        uploadData.add(records.get(i));
                    }
                }
                if (uploadData.size() <= 0) {
                    ToastUtils.showWarning("请选择上传的数据");
                    return;
                }
                // The progress dialog must exist before startUpload runs, because the progress and
                // success callbacks write into its views and dismiss it.
                showUploadingDialog();
                startUpload(uploadData);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a fresh adapter over the current records list and binds it to the RecyclerView. It is
     * called after every loadRecords so the adapter sees the replaced list, and it re-registers
     * the refresh listener and colour each time.
     */
    private void initList() {

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.mainColor));

        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new PlanProjectRecordQlAdapter(records, this);
        adapter.bindToRecyclerView(recyclerview);

        // The empty view is attached only when the list is empty at the moment the adapter is
        // built.
        if (records.size() == 0) {
            adapter.setEmptyView(R.layout.emptyview);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedRecord = records.get(position);
            }
        });

        // Carries the current edit mode into the new adapter, since setSelectMode only reaches the
        // adapter that existed when it was called.
        adapter.setEditable(selectMode);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Opening a record takes two chained GETs: first the plan projects for the
                // record's town and village, then the unit list. The form opens only when both
                // succeed, and each failure path cancels RxDialogTool's HTTP loading indicator and
                // shows a toast.
                selectedRecord = records.get(position);
                // 展示详情
                String url = ApiUrls.PLAN_QL_LIST + "?townCode=" + selectedRecord.getTownCode() + "&villageCode=" + selectedRecord.getVillageCode();
                OkGo.<String>get(url)
                        .params("token", SpUtils.getString(activity, "token"))
                        .headers("Accept", "application/json")
                        .headers("Content-Type", "application/json")
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.showError("连接服务器异常");
                                RxDialogTool.loadingHttpCancel();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.isSuccessful()) {
                                    String resp = response.body();
                                    LoggerUtils.json(resp);
                                    // Parses the body as a JSON array of PlQljd. An empty array
                                    // ends the flow with a toast, so showRecordForm never receives
                                    // an empty project list.
                                    List<PlQljd> data = new GsonBuilder()
                                            .setPrettyPrinting()
                                            .serializeNulls()
                                            .create()
                                            .fromJson(resp, new TypeToken<List<PlQljd>>() {
                                            }.getType());
                                    if (data.isEmpty()) {
                                        RxDialogTool.loadingHttpCancel();
                                        ToastUtils.showError("该建制村计划项目列表为空");
                                        return;
                                    }

                                    OkGo.<String>get(ApiUrls.PLAN_UNIT_LIST)
                                            .params("token", SpUtils.getString(activity, "token"))
                                            .headers("Accept", "application/json")
                                            .headers("Content-Type", "application/json")
                                            .execute(new StringCallback() {

                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    ToastUtils.showError("连接服务器异常");
                                                    RxDialogTool.loadingHttpCancel();
                                                }

                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if (response.isSuccessful()) {
                                                        String responseUnits = response.body();
                                                        // The HTTP loading indicator is cancelled before
                                                        // parsing, so it is gone whether or not the form
                                                        // ends up opening.
                                                        RxDialogTool.loadingHttpCancel();
                                                        List<PlanUnit> units = new GsonBuilder()
                                                                .setPrettyPrinting()
                                                                .serializeNulls()
                                                                .create()
                                                                .fromJson(responseUnits, new TypeToken<List<PlanUnit>>() {
                                                                }.getType());

                                                        // Status "2" is the value a successful upload sets,
                                                        // so records that have been uploaded open read-only.
                                                        showRecordForm(selectedRecord, data, units, selectedRecord.getStatus().equals("2"));

                                                    } else {
                                                        RxDialogTool.loadingHttpCancel();
                                                        ToastUtils.showError("获取单位列表失败，请重试");
                                                    }
                                                }
                                            });
                                } else {
                                    RxDialogTool.loadingHttpCancel();
                                    ToastUtils.showError("获取计划项目列表失败，请重试");
                                }
                            }
                        });
            }
        });
    }

    /**
     * Set on each row tap and read later inside the network callbacks to choose which record the
     * form opens for.
     */
    private CjQljd selectedRecord;

    /**
     * Views of the upload progress dialog. showUploadingDialog assigns them and the upload
     * callbacks write to them; they stay null until the first upload starts.
     */
    private ImageView progressBackground;
    private RoundCornerImageView progressFill;
    private TextView progressText, closeText, uploadingTip;

    private CustomDialog loadingDialog;

    /**
     * Builds and shows a new progress dialog that ignores outside touches, replacing the view
     * fields above. Its close text dismisses it.
     */
    private void showUploadingDialog() {

        loadingDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload, null);
        progressBackground = (ImageView) view.findViewById(R.id.progressBackground);
        progressFill = (RoundCornerImageView) view.findViewById(R.id.progressFill);
        progressText = (TextView) view.findViewById(R.id.progressText);
        closeText = (TextView) view.findViewById(R.id.closeText);
        uploadingTip = (TextView) view.findViewById(R.id.uploadingTip);

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        loadingDialog.show();
    }

    /**
     * Queue of records still to upload, with index 0 being the one in flight. startUpload sets it,
     * each success shrinks it, and it is set to null after the last upload.
     */
    private List<CjQljd> pendingUploads;

    private void startUpload(List<CjQljd> listUpload) {
        this.pendingUploads = listUpload;
        uploadPending();
    }

    // 逐条上传，成功后继续上传下一条
    private void uploadPending() {
        // Only the head of the queue is sent. It is removed only after success, so a retry from
        // the failure dialog resends the same record.
        CjQljd qljd = pendingUploads.get(0);
        RxHttpTool.uploadQl(activity, qljd, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long rawProgress, long totalSize, float currentProgress, float currentSize) {
                // The bar width is the whole percent times the background width over 100. For
                // example, currentProgress 0.456 gives 45, and with a 300 px background 45 * 300 /
                // 100 = 135 px.
                progressText.setText(((int) (currentProgress * 100)) + "%");
                int width = progressBackground.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                layoutParams.width = ((int) (currentProgress * 100)) * width / 100;
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();
            }
        }, new ResultListener() {
            @Override
            public void onFailure(String msg) {
                // Result callbacks switch to the UI thread because they touch views and the queue.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailDialog(activity);
                    }
                });
            }

            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dequeues the record, marks it status "2" so reloads show it as uploaded
                        // and the form opens it read-only, and persists that through greenDAO
                        // before moving on.
                        pendingUploads.remove(0);
                        qljd.setStatus("2");
                        RxGreenDaoHelper.getDaoSession().getCjQljdDao().update(qljd);
                        // Recurses until the queue is empty. On the last success the progress
                        // dialog is dismissed and the list is rebuilt from the database.
                        if (!pendingUploads.isEmpty()) {
                            uploadPending();
                        } else {
                            pendingUploads = null;
                            loadingDialog.dismiss();
                            uploadingTip.setVisibility(View.GONE);
                            closeText.setVisibility(View.VISIBLE);

                            // 刷新当前列表
                            loadRecords();
                            initList();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // Initial load, called from createContentView: resets select-all, reads records, then
        // builds the adapter.
        allChecked = false;
        loadRecords();
        initList();
    }

    @Override
    public void loadData6() {
        allChecked = false;
        // Does the same reload as loadData but also clears the select-all control. z_checkall is
        // null-checked so the call works before the view is bound.
        if (z_checkall != null) {
            z_checkall.setSelected(allChecked);
        }
        loadRecords();
        initList();
    }

    public void loadRecords() {
        // Replaces records with a new list of status "1" or "2" records, newest Cjsj first. It
        // leaves the adapter alone, so callers follow it with initList.
        records = new ArrayList<>();
        List<CjQljd> qljds = RxGreenDaoHelper.getDaoSession(activity).getCjQljdDao().queryBuilder()
                .whereOr(CjQljdDao.Properties.Status.eq("1"), CjQljdDao.Properties.Status.eq("2"))
                .orderDesc(CjQljdDao.Properties.Cjsj)
                .build().list();
        records.addAll(qljds);
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        // The mode is stored so initList applies it to adapters built later. The null checks let
        // this run before the view or the adapter exists.
        this.selectMode = selectMode;

        if (selectMode) {
            if (z_bottom_action != null)
                z_bottom_action.setVisibility(View.VISIBLE);
        } else {
            if (z_bottom_action != null)
                z_bottom_action.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.setEditable(selectMode);
        }

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_project_record_child, container, false);
        // Binds the @BindView fields and the @OnClick handler to this layout. This must run before
        // loadData, whose initList uses recyclerview, mSwipeLayout and z_checkall.
        new onemap.peldavio.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordQlFragment_ViewBinding(this, view);

        loadData();

        return view;
    }

    /**
     * Shows a retry prompt that cannot be cancelled by touch or back. Retry resends the head of
     * the pending queue; cancel closes both this prompt and the progress dialog and leaves the
     * unsent records' stored status unchanged.
     */
    public void showUploadFailDialog(Context context) {
        DisplayUtils.dp2px(context, 150);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPending();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                loadingDialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void onRoadRecordLoaded(ModelOutsideRoadRecordLd road) {

    }

    @Override
    public void setItemChecked(int position, Boolean checked) {
        records.get(position).setCheck(checked);

        adapter.notifyDataSetChanged();

        if (checked) {
            allChecked = true;
            for (int i = 0; i < records.size(); i++) {
                if (!records.get(i).isCheck()) {
                    allChecked = false;
                    break;
                }
            }
            z_checkall.setSelected(allChecked);
        } else {
            allChecked = false;
            z_checkall.setSelected(allChecked);
        }
    }

    /**
     * Builds and shows the form dialog for one record. The project list is flattened into bridge
     * entries, and the fields are filled from the matching bridge and the record. Save validates
     * the completed length, copies the fields into the record, and writes the record and its photo
     * rows back.
     */
    private void showRecordForm(CjQljd record, List<PlQljd> data, List<PlanUnit> units, final boolean readOnly) {
        List<PlQljdBridge> bridges = new ArrayList<>();
        // Each project's xdList entries get the project's name, code, town and village copied onto
        // them, so one flat list drives the bridge spinner. For example, two projects with two
        // entries each give four bridges.
        for (PlQljd vp : data) {
            for (PlQljdBridge bridge : vp.getXdList()) {
                bridge.setXmmc(vp.getXmmc());
                bridge.setXmbm(vp.getXmbm());
                bridge.setTownCode(vp.getTownCode());
                bridge.setTownName(vp.getTownName());
                bridge.setVillageCode(vp.getVillageCode());
                bridge.setVillageName(vp.getVillageName());
                bridges.add(bridge);
            }
        }
        // Cancels the plain loading indicator before either outcome below.
        RxDialogTool.loadingCancel();
        // With no bridge entries there is nothing to select, so the form is not shown.
        if (bridges.isEmpty()) {
            ToastUtils.showError("下达信息不能为空");
            return;
        }

        CommonDialog dialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ql, null, false);

        final List<BaseModel> sjjdOptions = PlanOptionLists.createOptionsCodes0to2();
        final List<BaseModel> ysjdOptions = PlanOptionLists.createOptionsCodes0to2Checked();
        Spinner s_bridge = (Spinner) view.findViewById(R.id.s_bridge);
        Spinner s_sjjd = (Spinner) view.findViewById(R.id.s_sjjd);
        EditText e_wccd = (EditText) view.findViewById(R.id.e_wccd);
        TextView p_wcbl = (TextView) view.findViewById(R.id.p_wcbl);
        Spinner s_ysjd = (Spinner) view.findViewById(R.id.s_ysjd);
        AutoCompleteTextView b_sjdw = (AutoCompleteTextView) view.findViewById(R.id.b_sjdw);
        AutoCompleteTextView b_sgdw = (AutoCompleteTextView) view.findViewById(R.id.b_sgdw);
        AutoCompleteTextView b_jldw = (AutoCompleteTextView) view.findViewById(R.id.b_jldw);
        AutoCompleteTextView b_gldw = (AutoCompleteTextView) view.findViewById(R.id.b_gldw);
        AutoCompleteTextView b_zjzxdw = (AutoCompleteTextView) view.findViewById(R.id.b_zjzxdw);
        AutoCompleteTextView b_zbdldw = (AutoCompleteTextView) view.findViewById(R.id.b_zbdldw);
        EditText e_bz = (EditText) view.findViewById(R.id.e_bz);
        Button btnSave = (Button) view.findViewById(R.id.btnSave);
        TextView th_sfwg = (TextView) view.findViewById(R.id.th_sfwg);

        // 计划长度
        TextView td_jhljl = (TextView) view.findViewById(R.id.td_jhljl);
        TextView td_yljl = (TextView) view.findViewById(R.id.td_yljl);


        s_sjjd.setAdapter(new BaseModelSpinnerAdapter(activity, s_sjjd, sjjdOptions, false));
        s_ysjd.setAdapter(new BaseModelSpinnerAdapter(activity, s_ysjd, ysjdOptions, false));
        DecimalFilterUtils.applyDecimalFilter(2, 5, e_wccd);

        List<PlanUnit> sjdws = new ArrayList<>();
        List<PlanUnit> sgdws = new ArrayList<>();
        List<PlanUnit> jldws = new ArrayList<>();
        List<PlanUnit> gldws = new ArrayList<>();
        List<PlanUnit> zjzxdws = new ArrayList<>();
        List<PlanUnit> zbdldws = new ArrayList<>();
        // Splits the units by type code into six lists, one per unit field. Codes "2" through "7"
        // map, in field order, from b_sjdw to b_zbdldw; any other type is dropped.
        for (PlanUnit unit : units) {
            switch (unit.getType()) {
                case "2":
                    sjdws.add(unit);
                    break;
                case "3":
                    sgdws.add(unit);
                    break;
                case "4":
                    jldws.add(unit);
                    break;
                case "5":
                    gldws.add(unit);
                    break;
                case "6":
                    zjzxdws.add(unit);
                    break;
                case "7":
                    zbdldws.add(unit);
                    break;
                default:
                    break;
            }
        }

        // Autocomplete suggestions are attached only in editable mode; read-only fields just show
        // the stored text.
        if (!readOnly) {
            PlanUnitAutoComplete.bindPlanUnits(activity, b_sjdw, sjdws);
            PlanUnitAutoComplete.bindPlanUnits(activity, b_sgdw, sgdws);
            PlanUnitAutoComplete.bindPlanUnits(activity, b_jldw, jldws);
            PlanUnitAutoComplete.bindPlanUnits(activity, b_gldw, gldws);
            PlanUnitAutoComplete.bindPlanUnits(activity, b_zjzxdw, zjzxdws);
            PlanUnitAutoComplete.bindPlanUnits(activity, b_zbdldw, zbdldws);
        }

        e_wccd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the completion percentage on each non-empty edit: it divides to four
                // decimals with rounding mode 4 (ROUND_HALF_UP), then scales by 100. With a
                // planned length of 12.5 and input 5, 5 / 12.5 = 0.4000, so p_wcbl shows 40.0% and
                // th_sfwg shows 否; input 12.5 gives 100.0 and 是. Clearing the field keeps the
                // previous values.
                if (s.length() > 0) {
                    BigDecimal total = new BigDecimal(td_jhljl.getText().toString());
                    BigDecimal value = new BigDecimal(s.toString());
                    // Returns without updating when the planned length's integer part is 0, which
                    // covers zero and also values below 1 such as 0.5.
                    if (total.intValue() == 0) {
                        return;
                    }
                    double percent = value.divide(total, 4, 4).multiply(new BigDecimal(100)).doubleValue();

                    th_sfwg.setText(percent >= 100. ? "是" : "否");

                    p_wcbl.setText(percent + "%");
                }
            }
        });

        // Bridge spinner rows show only the project name copied onto each bridge.
        BaseListAdapter<PlQljdBridge> adapter = new BaseListAdapter<PlQljdBridge>(activity, bridges) {
            @Override
            protected void bindItemView(View view, int position) {
                TextView tv = (TextView) view;
                tv.setText(bridges.get(position).getXmmc());
            }
        };
        s_bridge.setAdapter(adapter);
        s_bridge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PlQljdBridge bridge = bridges.get(position);

                // Puts the bridge's planned length into td_jhljl and the record's stored completed
                // length into e_wccd. Setting e_wccd fires the watcher above, so the percentage is
                // recomputed against the new planned length.
                td_jhljl.setText(String.valueOf(bridge.getXdcd()));
                e_wccd.setText(record.getWccd());

                // The bridge's stored ratio may carry a % sign; an empty ratio counts as 0.
                String wcbl = bridge.getWcbl();

                if(TextUtils.isEmpty(wcbl)) {
                    wcbl = "0";
                } else{
                    wcbl = wcbl.replace("%","");
                }

                // The already-finished length is the planned length times the ratio over 100,
                // rounded half-up to two places. For example, a planned length of 12.5 with ratio
                // "40%" gives 12.5 × 0.4 = 5.000, shown as 5.00.
                String yljl = new BigDecimal(bridge.getXdcd()).multiply(new BigDecimal(wcbl).divide(BigDecimal.valueOf(100))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

                td_yljl.setText(yljl);

                // A bridge already at 100% locks the completed-length field.
                if (Double.valueOf(wcbl) == 100) {
                    e_wccd.setEnabled(false);
                }

                if (bridge.getSjjd() != null) {
                    // s_sjjd and s_ysjd are locked when the form is read-only or when the bridge's
                    // stored code is 1. A null code leaves their enabled state as it is.
                    s_sjjd.setEnabled(readOnly ? false : Integer.parseInt(bridge.getSjjd()) == 1 ? false : true);
                }
                if (bridge.getYsjd() != null) {
                    s_ysjd.setEnabled(readOnly ? false : Integer.parseInt(bridge.getYsjd()) == 1 ? false : true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The bridge is fixed by the record, so the spinner is disabled and its selection is set
        // in code below.
        s_bridge.setEnabled(false);

        // Photo rows whose ParentId equals the record's crowid. The same list feeds the photo
        // dialog and is written back by updateInTx on save.
        List<CjJdpz> jdpzsData = RxGreenDaoHelper.getDaoSession().getCjJdpzDao().queryBuilder()
                .where(CjJdpzDao.Properties.ParentId.eq(record.getCrowid()))
                .list();
        // Selects the bridge whose crowid equals the record's xdid. The loop does not stop at a
        // match, so if several match, the last one wins.
        for (PlQljdBridge bridge : bridges) {
            if (bridge.getCrowid().equals(record.getXdid())) {
                s_bridge.setSelection(bridges.indexOf(bridge));
            }
        }

        // The stored codes are used directly as spinner positions, and on save the option id at
        // the chosen position is stored back. A value therefore round-trips only when position i
        // in the option list has id i.
        s_sjjd.setSelection(Integer.parseInt(record.getSjjd()));
        s_ysjd.setSelection(Integer.parseInt(record.getYsjd()));
        b_sjdw.setText(record.getSjdw());
        b_sgdw.setText(record.getSgdw());
        b_jldw.setText(record.getJldw());
        b_gldw.setText(record.getGldw());
        b_zjzxdw.setText(record.getZjzxdw());
        b_zbdldw.setText(record.getZbdldw());
        e_bz.setText(record.getBz());

        // Every free-text and unit field follows readOnly.
        e_wccd.setEnabled(!readOnly);
        b_sjdw.setEnabled(!readOnly);
        b_sgdw.setEnabled(!readOnly);
        b_jldw.setEnabled(!readOnly);
        b_gldw.setEnabled(!readOnly);
        b_zjzxdw.setEnabled(!readOnly);
        b_zbdldw.setEnabled(!readOnly);
        e_bz.setEnabled(!readOnly);

        Button btnPhotos = (Button) view.findViewById(R.id.btnPhotos);
        // The photo button opens the photo dialog with this record's photo rows and the same
        // readOnly flag.
        btnPhotos.setOnClickListener(view1 -> showPhotoDialog(jdpzsData, readOnly));
        Button btnGps = (Button) view.findViewById(R.id.btnGps);
        btnGps.setVisibility(View.GONE);
        // Save is hidden in read-only mode, so the handler below only runs for editable records.
        btnSave.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        btnSave.setOnClickListener(view1 -> {
            // Checks run in this order: a completed length is required, it may not be below the
            // already-finished length in td_yljl, and it may not exceed the planned length in
            // td_jhljl. Each failure shows a warning and keeps the dialog open.
            String wccd = e_wccd.getText().toString();
            if (android.text.TextUtils.isEmpty(wccd)) {
                ToastUtils.showWarning("请输入完成长度");
                return;
            }
            String ylcd = td_yljl.getText().toString();
            BigDecimal finished = new BigDecimal(wccd);
            BigDecimal alreadyFinished = new BigDecimal(ylcd);

            if (!TextUtils.isEmpty(ylcd) && finished.subtract(alreadyFinished).doubleValue() < 0.0) {
                ToastUtils.showWarning("完成长度不能小于已完成长度");
                return;
            }

            if (finished.subtract(new BigDecimal(td_jhljl.getText().toString())).doubleValue() > 0.0) {
                ToastUtils.showWarning("完成长度不能大于计划长度");
                return;
            }

            String bz = e_bz.getText().toString();
            // The stored values are the option ids at the selected positions, not the positions
            // themselves.
            int sjjd = sjjdOptions.get(s_sjjd.getSelectedItemPosition()).getId();
            int ysjd = ysjdOptions.get(s_ysjd.getSelectedItemPosition()).getId();
            String sjdw = b_sjdw.getText().toString();
            String sgdw = b_sgdw.getText().toString();
            String jldw = b_jldw.getText().toString();
            String gldw = b_gldw.getText().toString();
            String zjzxdw = b_zjzxdw.getText().toString();
            String zbdldw = b_zbdldw.getText().toString();

            record.setWccd(wccd);
            record.setBz(bz);
            record.setSjjd(String.valueOf(sjjd));
            record.setYsjd(String.valueOf(ysjd));
            record.setSjdw(sjdw);
            record.setSgdw(sgdw);
            record.setJldw(jldw);
            record.setGldw(gldw);
            record.setZbdldw(zbdldw);
            record.setZjzxdw(zjzxdw);
            // The ratio and completion flag are read from the text the watcher last displayed. 是
            // is stored as "1" and anything else as "2".
            record.setWcbl(p_wcbl.getText().toString());
            record.setSfwg(th_sfwg.getText().toString().equals("是") ? "1" : "2");

            // insertOrReplace writes the record by its key, and the photo rows are then updated in
            // one transaction before the dialog closes.
            RxGreenDaoHelper.getDaoSession().getCjQljdDao().insertOrReplace(record);
            RxGreenDaoHelper.getDaoSession().getCjJdpzDao().updateInTx(jdpzsData);

            ToastUtils.showSuccess("保存成功");
            dialog.dismiss();
        });
        // The dialog's content is installed only once it reports done, through DialogShowCallback,
        // which also wires the close control.
        dialog.setDoneListener(new DialogShowCallback(this, dialog, view));

        // Shown through the activity's FragmentManager, tagged with the CommonDialog class name.
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Shows the record's photo rows in a list dialog, or only a warning when there are none.
     * Tapping one of a row's five preview icons opens that row's matching image path in
     * ImagePreviewDialog; an empty path does nothing.
     */
    private void showPhotoDialog(List<CjJdpz> photos, final boolean readOnly) {
        if (photos.isEmpty()) {
            ToastUtils.showWarning("照片为空");
            return;
        }
        CommonDialog dialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo, null, false);

        RecyclerView photoList = (RecyclerView) view.findViewById(R.id.photoList);
        photoList.setLayoutManager(new LinearLayoutManager(activity));
        AdapterPlanImg adapter = new AdapterPlanImg();
        adapter.setEditable(readOnly);
        adapter.setNewData(photos);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            switch (view1.getId()) {
                case R.id.scan_img1:
                    if (!TextUtils.isEmpty(photos.get(position).getPath1()))
                        new ImagePreviewDialog(activity, photos.get(position).getPath1(), false).show();
                    break;
                case R.id.scan_img2:
                    if (!TextUtils.isEmpty(photos.get(position).getPath2()))
                        new ImagePreviewDialog(activity, photos.get(position).getPath2(), false).show();
                    break;
                case R.id.scan_img3:
                    if (!TextUtils.isEmpty(photos.get(position).getPath3()))
                        new ImagePreviewDialog(activity, photos.get(position).getPath3(), false).show();
                    break;
                case R.id.scan_img4:
                    if (!TextUtils.isEmpty(photos.get(position).getPath4()))
                        new ImagePreviewDialog(activity, photos.get(position).getPath4(), false).show();
                    break;
                case R.id.scan_img5:
                    if (!TextUtils.isEmpty(photos.get(position).getPath5()))
                        new ImagePreviewDialog(activity, photos.get(position).getPath5(), false).show();
                    break;
            }
        });
        photoList.setAdapter(adapter);

        // As with the form, the content and close handling are installed by
        // PhotoDialogShowCallback once the dialog reports done.
        dialog.setDoneListener(new PhotoDialogShowCallback(this, dialog, view));
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }
}
