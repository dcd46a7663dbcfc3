/*
 * Lists stored CjXmjd progress records with status "1" or "2", newest cjsj first, so they can be
 * checked, uploaded or edited. Checked records become the pendingUploads queue and are sent one at
 * a time through RxHttpTool.uploadGl. Each success sets status "2", saves the record and sends the
 * next; a failure offers to retry the same one. Tapping a record fetches the plan projects for its
 * town and village, then the plan units, and only then opens the edit dialog. That dialog
 * validates mileages and widths and writes them back with the record's CjJdpz rows, and status "2"
 * makes it read-only. items and adapter are rebuilt together on each reload.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.CjJdpzDao;
import onemap.peldavio.com.gjonemap.dao.CjXmjdDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.guojiao.com.gjonemap.plan_project.adapter.AdapterPlanImg;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseListAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.PlanProjectRecordGlAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmjd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;
import onemap.peldavio.com.gjonemap.plan_project.model.PlxmjdRoad;
import onemap.peldavio.com.gjonemap.plan_project.tools.DecimalFilterUtils;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanUnitAutoComplete;
import onemap.peldavio.com.gjonemap.plan_project.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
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

public class PlanProjectRecordGlFragment extends PlanProjectRecordChildFragment implements SwipeRefreshLayout.OnRefreshListener, RecordActionListener {
    /**
     * CjJdpz photo rows whose parentId is the crowid of the record open in the edit dialog;
     * queried again each time the dialog opens and written back in one transaction on save.
     */
    List<CjJdpz> pathRecords = new ArrayList<>();
    /**
     * Records shown in the list; loadItems swaps in a new list object, so the adapter built on the
     * old one must be recreated by setupList.
     */
    private List<CjXmjd> items = new ArrayList<>();
    /**
     * Latest value passed to setSelectMode, reapplied to each new adapter in setupList.
     */
    private boolean selectMode;
    /**
     * Mirrors the selected state of z_checkall; reset on each reload and recomputed by
     * setItemChecked.
     */
    private boolean allChecked;
    /**
     * Record last tapped; the nested network callbacks read this field when their responses
     * arrive, not at tap time.
     */
    private CjXmjd selectedItem;
    /**
     * Upload queue: the head is the record in flight and is removed only after its upload
     * succeeds, so a retry resends it; set to null once emptied.
     */
    private List<CjXmjd>pendingUploads;

    /**
     * Progress dialog and its views, created anew by showProgressDialog and written by the upload
     * callbacks, so that method must run before startUpload.
     */
    private CustomDialog progressDialog;
    private ImageView progressBackground;
    private RoundCornerImageView progressFill;
    private TextView progressText;
    private TextView cancelText;
    private TextView uploadHint;
    @BindView(R.id.list)
    public RecyclerView recyclerview;
    private PlanProjectRecordGlAdapter adapter;

    public static PlanProjectRecordGlFragment newInstance() {
        return new PlanProjectRecordGlFragment();
    }

    @Override
    public void onRefresh() {
        // The reload runs synchronously, so the indicator is cleared again within this call;
        // check-all is reset because the rebuilt list replaces the one it described.
        mSwipeLayout.setRefreshing(true);
        allChecked = false;
        z_checkall.setSelected(false);
        loadItems();
        setupList();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_record_list, container, false);
        new onemap.peldavio.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordGlFragment_ViewBinding(this, root);
        loadData();
        return root;
    }

    @Override
    protected void loadData() {
        // Unlike onRefresh and loadData6, this clears only the flag and leaves z_checkall's
        // selected state as it is.
        allChecked = false;
        loadItems();
        setupList();
    }

    @Override
    public void loadData6() {
        // Same reload as onRefresh, also clearing z_checkall's selected state.
        allChecked = false;
        z_checkall.setSelected(false);
        loadItems();
        setupList();
    }

    public void loadItems() {
        // Replaces items with a fresh list of status "1" or "2" records, newest cjsj first;
        // callers must then call setupList so the adapter uses the new list.
        items = new ArrayList<>();
        List<CjXmjd> lists = RxGreenDaoHelper.getDaoSession(activity).getCjXmjdDao()
                .queryBuilder()
                .whereOr(CjXmjdDao.Properties.Status.eq("1"), CjXmjdDao.Properties.Status.eq("2"))
                .orderDesc(CjXmjdDao.Properties.Cjsj)
                .build().list();
        items.addAll(lists);
    }

    @OnClick({R.id.z_checkall, R.id.z_dismiss, R.id.z_upload})
    public void onViewClicked(View view) {
        // z_checkall sets every record to the new allChecked value; z_upload gathers checked
        // records in list order and starts the queue; z_dismiss only warns when nothing is
        // checked.
        switch (view.getId()) {
            case R.id.z_checkall:
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setCheck(allChecked);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.z_dismiss:
                List<CjXmjd> checkeds = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck())
                        checkeds.add(items.get(i));
                }
                if (checkeds.size() <= 0) {
                    ToastUtils.showWarning("\u8bf7\u9009\u62e9\u5220\u9664\u7684\u6570\u636e");
                    return;
                }
                break;
            case R.id.z_upload:
                List<CjXmjd> uploads = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck())
                        uploads.add(items.get(i));
                }
                // An empty selection stops here with a warning toast, before any progress dialog
                // is opened.
                if (uploads.size() <= 0) {
                    ToastUtils.showWarning("\u8bf7\u9009\u62e9\u4e0a\u4f20\u7684\u6570\u636e");
                    return;
                }
                // The progress dialog must exist before startUpload, since the upload callbacks
                // write to its views.
                showProgressDialog();
                startUpload(uploads);
                break;
            default:
                break;
        }

    }

    @BindView(R.id.z_checkall)
    public LinearLayout z_checkall;

    @BindView(R.id.z_bottom_action)
    public RelativeLayout z_bottom_action;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout mSwipeLayout;

    private void setupList() {

        // Builds a new adapter on the current items list each time, so this must follow every
        // loadItems; the empty view is set only when the list has no records.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new PlanProjectRecordGlAdapter(items, this);
        adapter.bindToRecyclerView(recyclerview);
        if (items.size() == 0)
            adapter.setEmptyView(R.layout.empty_record);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItem = items.get(position);
            }
        });

        adapter.setEditable(selectMode);
        // This listener replaces the one set above; tapping a record requests the plan projects
        // for its townCode and villageCode, sending the stored token as a parameter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItem = items.get(position);
                GetRequest request = OkGo.<String>get(ApiUrls.PLAN_PROJECT_LIST + "?townCode=" + selectedItem.getTownCode() + "&villageCode=" + selectedItem.getVillageCode())
                        .params("token", SpUtils.getString(activity, "token"));
                request.headers("Accept", "application/json");
                request.headers("Content-Type", "application/json");
                request.execute(new StringCallback(){

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showError("\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
                        RxDialogTool.loadingHttpCancel();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the body as a JSON array of PlXmjd; an empty list ends the flow
                        // with an error toast, otherwise the plan unit list is requested next.
                        if (response.isSuccessful()) {
                            String json = response.body();
                            LoggerUtils.json(json);
                            Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                            List<PlXmjd> plprojectsList = gson.fromJson(json, new TypeToken<List<PlXmjd>>() {
                            }.getType());
                            if (plprojectsList.isEmpty()) {
                                RxDialogTool.loadingHttpCancel();
                                ToastUtils.showError("\u8be5\u5efa\u5236\u6751\u8ba1\u5212\u9879\u76ee\u5217\u8868\u4e3a\u7a7a");
                            } else {
                                // Second request, made only after a non-empty project list; each
                                // exit path of both callbacks cancels the loading indicator.
                                GetRequest unitRequest = OkGo.<String>get(ApiUrls.PLAN_UNIT_LIST)
                                        .params("token", SpUtils.getString(activity, "token"))
                                        .headers("Accept", "application/json")
                                        .headers("Content-Type", "application/json");
                                unitRequest.execute(new StringCallback() {
                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtils.showError("\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
                                        RxDialogTool.loadingHttpCancel();
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response.isSuccessful()) {
                                            String json = response.body();
                                            RxDialogTool.loadingHttpCancel();
                                            Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                                            List<PlanUnit> planUnits = gson.fromJson(json, new TypeToken<List<PlanUnit>>() {
                                            }.getType());
                                            // A record with status "2" opens read-only, for
                                            // example one just uploaded, which uploadNext sets to
                                            // "2".
                                            boolean yxzt = selectedItem.getStatus().equals("2");
                                            showDownloadDialog(selectedItem, plprojectsList, planUnits, yxzt);
                                        } else {
                                            RxDialogTool.loadingHttpCancel();
                                            ToastUtils.showError("\u83b7\u53d6\u5355\u4f4d\u5217\u8868\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                                        }
                                    }
                                });
                            }
                        } else {
                            RxDialogTool.loadingHttpCancel();
                            ToastUtils.showError("\u83b7\u53d6\u8ba1\u5212\u9879\u76ee\u5217\u8868\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                    }
                });
            }
        });

    }

    // Progress dialog during upload
    private void showProgressDialog() {
        // Builds a fresh progress dialog that a touch outside does not close, keeping its views
        // for the progress and success callbacks; the cancel text only dismisses the dialog.
        progressDialog = new CustomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
        progressBackground = contentView.findViewById(R.id.progress_background);
        progressFill = contentView.findViewById(R.id.progress_fill);
        progressText = contentView.findViewById(R.id.text);
        cancelText = contentView.findViewById(R.id.cancel);
        uploadHint = contentView.findViewById(R.id.upload_hint);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(contentView);
        progressDialog.show();
    }

    private void startUpload(List<CjXmjd> uploads){
        // uploads must be non-empty, because uploadNext reads index 0 at once; onViewClicked
        // checks this before calling.
        pendingUploads = uploads;
        uploadNext();
    }

    private void uploadNext(){
        // Sends the queue head; it stays in pendingUploads until success, so showRetryDialog's
        // retry resends the same record.
        CjXmjd uploadItem = pendingUploads.get(0);
        RxHttpTool.uploadGl(activity, uploadItem, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long currentSize, long totalSize, float progress, float networkSpeed) {
                // The percent is truncated, not rounded: progress 0.456 shows "45%".
                progressText.setText((int)(progress*100)+"%");
                int width = progressBackground.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                // The fill width scales the background width by the truncated percent in integer
                // arithmetic: width 300 and progress 0.456 give 300*45/100 = 135 pixels.
                layoutParams.width = width*(int)(progress*100)/100;
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();
            }
        }, new ResultListener() {
            @Override
            public void onSuccess(String result) {
                // The queue, database and view changes are posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pendingUploads.remove(0);
                        // Status "2" marks the record as uploaded; loadItems still lists status
                        // "2", so it stays visible, but its edit dialog then opens read-only.
                        uploadItem.setStatus("2");
                        RxGreenDaoHelper.getDaoSession().getCjXmjdDao().update(uploadItem);

                        // When the queue empties, the dialog closes and the list reloads to show
                        // the new statuses; otherwise the next record is sent.
                        if (pendingUploads.isEmpty()) {
                            pendingUploads = null;
                            progressDialog.dismiss();
                            uploadHint.setVisibility(View.GONE);
                            cancelText.setVisibility(View.VISIBLE);

                            loadItems();
                            setupList();

                        }else
                            uploadNext();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure leaves the record at the queue head and asks whether to retry.
                        showRetryDialog(activity);
                    }
                });
            }
        });

    }

    @Override
    public void setSelectMode(boolean selectMode) {
        // Shows the bottom action bar only in select mode; the null checks let this run before the
        // views are bound or the adapter is built.
        this.selectMode = selectMode;
        if (selectMode) {
            if (z_bottom_action != null) z_bottom_action.setVisibility(View.VISIBLE);
        } else {
            if (z_bottom_action != null) z_bottom_action.setVisibility(View.GONE);
        }
        if (adapter != null)
            adapter.setEditable(selectMode);
    }

    /**
     * Modal retry prompt: retry calls uploadNext for the same queue head; cancel closes both this
     * prompt and the progress dialog and leaves pendingUploads as it is.
     */
    public void showRetryDialog(Context context){
        DisplayUtils.dpToPx(context, 150);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("\u6e29\u99a8\u63d0\u793a");
        confirmDialog.setMessageText("\u6570\u636e\u4e0a\u4f20\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u4e0a\u4f20\uff1f");
        confirmDialog.setSureText("\u91cd\u65b0\u4e0a\u4f20");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNext();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("\u53d6\u6d88");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                progressDialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
    @Override
    public void setItemChecked(int position, Boolean isChecked) {
        // Updates the record, then recomputes allChecked: a check sets it only if every record is
        // now checked, while an uncheck clears it at once. With 3 records, checking the third
        // while the other two are checked selects z_checkall.
        items.get(position).setCheck(isChecked);
        adapter.notifyDataSetChanged();

        if (isChecked) {
            // Check if all items have been checked
            allChecked = true;
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isCheck()) {
                    allChecked = false;
                    break;
                }
            }
            z_checkall.setSelected(allChecked);

        } else {
            allChecked = false;
            z_checkall.setSelected(false);

        }
    }

    // 弹出编辑框
    private void showDownloadDialog(CjXmjd cjXmjd,List<PlXmjd> plprojectsList,List<PlanUnit> planUnits,boolean yxzt) {
        // Flattens every PlXmjd's xdList into one road list, copying the parent's xmmc and xmbm
        // onto each road so the spinner can show the project name; two projects with 2 and 1 roads
        // give 3 entries.
        List<PlxmjdRoad> roads = new ArrayList<>();
        for (PlXmjd summaryInfo : plprojectsList) {
            for (PlxmjdRoad entranceInfo : summaryInfo.getXdList()) {
                entranceInfo.setXmmc(summaryInfo.getXmmc());
                entranceInfo.setXmbm(summaryInfo.getXmbm());
                roads.add(entranceInfo);
            }
        }
        RxDialogTool.loadingCancel();
        // No roads leaves nothing to edit, so an error toast is shown and no dialog opens.
        if(roads.isEmpty()) {
            ToastUtils.showError("\u4e0b\u8fbe\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
        }else {
            CommonDialog dialog = new CommonDialog();
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_outside_road_record, null, false);
            // Option lists for the three stage spinners; on save, each spinner's selected position
            // is mapped back through the same list to the id that is stored.
            List<BaseModel> codes = PlanOptionLists.createOptionsCodes0to2();
            List<BaseModel> inspectCodes = PlanOptionLists.createOptionsCodes0to2Inspect();
            List<BaseModel> checkedCodes = PlanOptionLists.createOptionsCodes0to2Checked();

            // Pavement type choices; save rejects position 0 when the pavement is complete, so a
            // stored lmlx is 1, 2 or 3.
            List<String> mocDatas = new ArrayList<>();
            mocDatas.add("\u8bf7\u9009\u62e9");
            mocDatas.add("\u6ca5\u9752");
            mocDatas.add("\u6c34\u6ce5");
            mocDatas.add("\u7802\u77f3");
            Spinner homeSpinner = contentView.findViewById(R.id.d10a);
            Spinner sjdwjd = contentView.findViewById(R.id.d1a);
            EditText ljwclc = contentView.findViewById(R.id.d2);
            TextView tvljwclc = contentView.findViewById(R.id.d2show);
            Spinner lujijichubu = contentView.findViewById(R.id.d2a);
            EditText lmwclc = contentView.findViewById(R.id.d3);
            TextView bhl4 = contentView.findViewById(R.id.d7);
            Spinner wangongyanshoubu = contentView.findViewById(R.id.d6);
            ImageView cameraFace1 = contentView.findViewById(R.id.id_iv_face1);
            ImageView cameraFace2 = contentView.findViewById(R.id.id_iv_face2);
            ImageView cameraFace3 = contentView.findViewById(R.id.id_iv_face3);
            ImageView cameraFace4 = contentView.findViewById(R.id.id_iv_face4);
            ImageView cameraFace5 = contentView.findViewById(R.id.id_iv_face5);
            AutoCompleteTextView sjdw = contentView.findViewById(R.id.d1c);
            AutoCompleteTextView jcdw = contentView.findViewById(R.id.d1d);
            AutoCompleteTextView sgdw = contentView.findViewById(R.id.d1e);
            AutoCompleteTextView jldw = contentView.findViewById(R.id.d1f);
            AutoCompleteTextView gldw = contentView.findViewById(R.id.d1g);
            EditText bz = contentView.findViewById(R.id.d1b);
            Button btnSave = contentView.findViewById(R.id.btnSave);
            TextView bhl3 = contentView.findViewById(R.id.d4);
            TextView bhl = contentView.findViewById(R.id.d2bhl);
            TextView tv_jhllc = contentView.findViewById(R.id.d10);
            TextView tv_big = contentView.findViewById(R.id.d9show);
            TextView bhl2 = contentView.findViewById(R.id.d3bhl);
            LinearLayout tvljk_id = contentView.findViewById(R.id.d8id);
            EditText lluanmian = contentView.findViewById(R.id.d1);
            EditText ljk = contentView.findViewById(R.id.d8);
            Spinner lukuandu = contentView.findViewById(R.id.d5);
            CommonDialog finalDialog = dialog;
            Button btncancel = contentView.findViewById(R.id.photo);
            Button takePhotoBtn= contentView.findViewById(R.id.takePhotoBtn);
            // The four numeric mileage and width inputs share the same decimal filter settings.
            DecimalFilterUtils.applyDecimalFilter(2,5,ljwclc);
            DecimalFilterUtils.applyDecimalFilter(2,5,lmwclc);
            DecimalFilterUtils.applyDecimalFilter(2,5,lluanmian);
            DecimalFilterUtils.applyDecimalFilter(2,5,ljk);

            lukuandu.setAdapter(new BaseListAdapter<String>(this.activity,mocDatas) {
                @Override
                    protected void bindItemView(View itemView, int position) {
                        TextView textView = (TextView) itemView;
                    textView.setText(mocDatas.get(position));
                    }
            });
            List<PlanUnit> projectPersonnels = new ArrayList<>();
            List<PlanUnit> supervisionPersonnels = new ArrayList<>();
            List<PlanUnit> officialPersonnels = new ArrayList<>();
            List<PlanUnit> companies = new ArrayList<>();
            List<PlanUnit> bases = new ArrayList<>();

//        预加载数据
            for (int i = 0; i < planUnits.size(); i++) {
                // Splits units by type: "2" goes to sjdw, "1" to jcdw, "3" to sgdw, "4" to jldw
                // and "5" to gldw, and any other type is dropped; suggestions are bound only when
                // the record is editable.
                switch (planUnits.get(i).getType()) {
                    case "2":
                        projectPersonnels.add(planUnits.get(i));
                        break;
                    case "3":
                        supervisionPersonnels.add(planUnits.get(i));
                        break;
                    case "1":
                        officialPersonnels.add(planUnits.get(i));
                        break;
                    case "4":
                        companies.add(planUnits.get(i));
                        break;
                    case "5":
                        bases.add(planUnits.get(i));
                        break;
                }
            }
            if (!yxzt) {
                PlanUnitAutoComplete.bindPlanUnits(activity, sjdw, projectPersonnels);
                PlanUnitAutoComplete.bindPlanUnits(activity, jcdw, officialPersonnels);
                PlanUnitAutoComplete.bindPlanUnits(activity, sgdw, supervisionPersonnels);
                PlanUnitAutoComplete.bindPlanUnits(activity, jldw, companies);
                PlanUnitAutoComplete.bindPlanUnits(activity, gldw, bases);
            }

            sjdwjd.setAdapter(new BaseModelSpinnerAdapter(activity,sjdwjd, codes, false));
            lujijichubu.setAdapter(new BaseModelSpinnerAdapter(activity, lujijichubu, inspectCodes, false));
            wangongyanshoubu.setAdapter(new BaseModelSpinnerAdapter(activity, wangongyanshoubu, checkedCodes, false));

            ljwclc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Subgrade ratio, rounded half-up to 4 decimals before scaling: plan 3 with 2
                    // entered gives 0.6667 x 100, shown as "66.67%". At 100 or more, bhl gets the
                    // marker text that save later tests. tv_jhllc must already hold a number,
                    // which onItemSelected sets before it fills this field.
                    if (s.length() > 0) {
                        BigDecimal plan = new BigDecimal(tv_jhllc.getText().toString());
                        BigDecimal leiji = new BigDecimal(s.toString());
                        // A zero plan length leaves the subgrade labels unchanged.
                        if (plan.signum() == 0) {
                            return;
                        }
                        BigDecimal biliNum = leiji.divide(plan, 4, 4).multiply(new BigDecimal(100));
                        double bili = biliNum.doubleValue();
                        bhl.setText(bili >= 100 ? "\u662f" : "\u5426");
                        tvljwclc.setText(bili + "%");
                    }
                }
            });
            lmwclc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same ratio for pavement: plan 2.5 with 2.5 entered gives "100.0%". At 100 or
                    // more, bhl3 gets the marker that makes save require widths and a type, and
                    // the width row and photo button are shown.
                    if (s.length() > 0) {
                        BigDecimal plan = new BigDecimal(tv_jhllc.getText().toString());
                        BigDecimal diamanicheng = new BigDecimal(s.toString());
                        // A zero plan length leaves the pavement labels unchanged.
                        if (plan.signum() == 0) {
                            return;
                        } else {
                            BigDecimal biliNum = diamanicheng.divide(plan, 4, 4).multiply(new BigDecimal(100));
                            double bili = biliNum.doubleValue();
                            bhl3.setText(bili >= 100 ? "\u662f" : "\u5426");
                            tvljk_id.setVisibility(bili >= 100 ? View.VISIBLE : View.GONE);
                            takePhotoBtn.setVisibility(bili >= 100 ? View.VISIBLE : View.GONE);
                            bhl4.setText(bili + "%");
                        }
                    }
                }
            });

            List<PlxmjdRoad> finalRoads = roads;
            homeSpinner.setAdapter(new BaseListAdapter<PlxmjdRoad>(this.activity, finalRoads) {
                @Override
                protected void bindItemView(View itemView, int position) {
                    TextView textView = (TextView) itemView;
                    // Each row shows its road's project name, xmmc.
                    textView.setText(finalRoads.get(position).getXmmc());
                }
            });

            homeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Fills the form for the chosen road: plan length from xdlc, entered mileages
                    // from the record, and the road's previous totals, which default to "0" when
                    // empty so that save's subtraction gets a number.
                    PlxmjdRoad plxmjdRoad = roads.get(position);
                    tv_jhllc.setText(String.valueOf(plxmjdRoad.getXdlc()));
                    ljwclc.setText(cjXmjd.getLjwclc());
                    lmwclc.setText(cjXmjd.getLmwclc());
                    String lmwcdlc = plxmjdRoad.getLmwclc();
                    String ljwcdlc = plxmjdRoad.getLjwclc();
                    lmwcdlc = TextUtils.isEmpty(lmwcdlc) ? "0" : lmwcdlc;
                    ljwcdlc = TextUtils.isEmpty(ljwcdlc) ? "0" : ljwcdlc;
                    tv_big.setText(lmwcdlc);
                    bhl2.setText(ljwcdlc);
                    // For an editable record, a mileage field is locked once the road's previous
                    // total equals its plan length, so xdlc 3.0 with lmwclc "3" locks lmwclc. A
                    // stage spinner is locked when its stored value is 1, and an empty value
                    // selects position 0.
                    if (!yxzt) {
                        if (Double.valueOf(lmwcdlc).doubleValue() == plxmjdRoad.getXdlc()) {
                            lmwclc.setEnabled(false);
                        }
                        if (Double.valueOf(ljwcdlc).doubleValue() == plxmjdRoad.getXdlc()) {
                            ljwclc.setEnabled(false);
                        }
                        if (!TextUtils.isEmpty(cjXmjd.getSjjd())) {
                            int value = Integer.parseInt(cjXmjd.getSjjd());
                            sjdwjd.setSelection(value);
                            sjdwjd.setEnabled(value != 1);
                        } else {
                            sjdwjd.setSelection(0);
                        }
                        if (!TextUtils.isEmpty(cjXmjd.getLjjcjd())) {
                            int value = Integer.parseInt(cjXmjd.getLjjcjd());
                            lujijichubu.setSelection(value);
                            lujijichubu.setEnabled(value != 1);
                        } else {
                            lujijichubu.setSelection(0);
                        }
                        if (!TextUtils.isEmpty(cjXmjd.getYsjd())) {
                            int value = Integer.parseInt(cjXmjd.getYsjd());
                            wangongyanshoubu.setSelection(value);
                            wangongyanshoubu.setEnabled(value != 1);
                        } else {
                            wangongyanshoubu.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The road is fixed by the record: the spinner is disabled and then positioned by
            // matching each road's crowid to the record's xdid; with no match it keeps its current
            // selection.
            homeSpinner.setEnabled(false);
            pathRecords = RxGreenDaoHelper.getDaoSession().getCjJdpzDao().queryBuilder()
                    .where(CjJdpzDao.Properties.ParentId.eq(cjXmjd.getCrowid()))
                    .list();
//        匹配
            for (PlxmjdRoad entranceInfo : finalRoads) {
                if (entranceInfo.getCrowid().equals(cjXmjd.getXdid())) {
                    homeSpinner.setSelection(roads.indexOf(entranceInfo));
                }
            }
            // These three stored codes must hold integer strings here, since this parseInt has no
            // empty check, unlike the one in onItemSelected.
            int position = Integer.parseInt(cjXmjd.getSjjd());
            sjdwjd.setSelection(position);
            position = Integer.parseInt(cjXmjd.getLjjcjd());
            lujijichubu.setSelection(position);
            position = Integer.parseInt(cjXmjd.getYsjd());
            wangongyanshoubu.setSelection(position);
            sjdw.setText(cjXmjd.getSjdw());
            jcdw.setText(cjXmjd.getJcdw());
            sgdw.setText(cjXmjd.getSgdw());
            jldw.setText(cjXmjd.getJldw());
            gldw.setText(cjXmjd.getGldw());
            bz.setText(cjXmjd.getBz());
            lluanmian.setText(cjXmjd.getLmkd());
            ljk.setText(cjXmjd.getLjkd());

            // lmlx is optional; when present, its number is used directly as the lukuandu
            // position.
            if (!TextUtils.isEmpty(cjXmjd.getLmlx())) {
                lukuandu.setSelection(Integer.parseInt(cjXmjd.getLmlx()));
            }
//            判断是否编辑完成状态
            sjdw.setEnabled(!yxzt);
            ljwclc.setEnabled(!yxzt);
            jcdw.setEnabled(!yxzt);
            lmwclc.setEnabled(!yxzt);
            sgdw.setEnabled(!yxzt);
            jldw.setEnabled(!yxzt);
            gldw.setEnabled(!yxzt);
            bz.setEnabled(!yxzt);
            wangongyanshoubu.setEnabled(!yxzt);
            lujijichubu.setEnabled(!yxzt);
            sjdwjd.setEnabled(!yxzt);
            lluanmian.setEnabled(!yxzt);
            ljk.setEnabled(!yxzt);
            lukuandu.setEnabled(!yxzt);


            // Opens the photo list for pathRecords, passing yxzt as the adapter's editable flag.
            btncancel.setOnClickListener(v -> showPhotos(pathRecords, yxzt));
            // The photo button starts hidden and is shown only when the pavement ratio watcher
            // reaches 100 or more.
            takePhotoBtn.setVisibility(View.GONE);
            btnSave.setVisibility(yxzt ? View.GONE : View.VISIBLE); //是否可编辑
            // Checks run in this order: both mileages present; neither below the road's previous
            // total nor above the plan length; pavement not above subgrade. With plan 2.0 and
            // previous subgrade 1.2, entering 1.5 passes and stores a change of "0.3", while 2.1
            // is rejected.
            btnSave.setOnClickListener(v -> {
                String ljwclcStr = ljwclc.getText().toString();
                if (TextUtils.isEmpty(ljwclcStr)) {
                    ToastUtils.showWarning("\u8bf7\u8f93\u5165\u8def\u57fa\u5b8c\u6210\u91cc\u7a0b");
                    return;
                }
                String lmwclcStr = lmwclc.getText().toString();
                if (TextUtils.isEmpty(lmwclcStr)) {
                    ToastUtils.showWarning("\u8bf7\u8f93\u5165\u8def\u9762\u5b8c\u6210\u91cc\u7a0b");
                    return;
                }
                String zlcStr = tv_jhllc.getText().toString();
                BigDecimal totalRoadLength = new BigDecimal(zlcStr);
                String oldLuji = bhl2.getText().toString();
                BigDecimal newLuji = new BigDecimal(ljwclcStr);
                String lujihliucheng;
                // bhl2 holds the previous subgrade total set in onItemSelected; if it is empty,
                // the change is stored as an empty string and the below-previous check is skipped.
                if (!TextUtils.isEmpty(oldLuji)) {
                    oldLuji = bhl2.getText().toString(); //旧路基完成
                    BigDecimal oldLujiBg = new BigDecimal(oldLuji);
                    lujihliucheng = newLuji.subtract(oldLujiBg).toString(); //变化量
                    if (newLuji.subtract(oldLujiBg).doubleValue() < 0) {
                        ToastUtils.showWarning("\u8def\u57fa\u5b8c\u6210\u91cc\u7a0b\u4e0d\u80fd\u5c0f\u4e8e\u8def\u57fa\u5df2\u5b8c\u6210\u91cc\u7a0b");
                        return;
                    }
                } else {
                    lujihliucheng = "";
                }
                if (newLuji.subtract(totalRoadLength).doubleValue() > 0) {
                    ToastUtils.showWarning("\u8def\u57fa\u5b8c\u6210\u91cc\u7a0b\u4e0d\u80fd\u5927\u4e8e\u8ba1\u5212\u91cc\u7a0b");
                    return;
                }
                String oldMianhao = tv_big.getText().toString(); //旧路面完成
                BigDecimal newMianhao = new BigDecimal(lmwclcStr);
                String lmhliucheng;
                // tv_big holds the previous pavement total and works the same way as bhl2 above.
                if (!TextUtils.isEmpty(oldMianhao)) {
                    oldMianhao = tv_big.getText().toString();
                    BigDecimal oldMianhaoBg = new BigDecimal(oldMianhao);


                    lmhliucheng = newMianhao.subtract(oldMianhaoBg).toString();
                    if (newMianhao.subtract(oldMianhaoBg).doubleValue() < 0) {
                        ToastUtils.showWarning("\u8def\u9762\u5b8c\u6210\u91cc\u7a0b\u4e0d\u80fd\u5c0f\u4e8e\u8def\u9762\u5df2\u5b8c\u6210\u91cc\u7a0b");
                        return;
                    }
                } else {
                    lmhliucheng = "";
                }
                if (newMianhao.subtract(totalRoadLength).doubleValue() > 0) {
                    ToastUtils.showWarning("\u8def\u9762\u5b8c\u6210\u91cc\u7a0b\u4e0d\u80fd\u5927\u4e8e\u8ba1\u5212\u91cc\u7a0b");
                    return;
                }
                // compareTo ignores scale, so "1.50" and "1.5" count as equal here.
                if (newMianhao.compareTo(newLuji) > 0) {
                    ToastUtils.showWarning("\u8def\u9762\u5b8c\u6210\u91cc\u7a0b\u4e0d\u80fd\u5927\u4e8e\u8def\u57fa\u5b8c\u6210\u91cc\u7a0b");
                    return;
                }
                String bzStr = bz.getText().toString();
                // Stage ids come from the option lists at each spinner's selected position, not
                // from the position itself.
                int xuanzehua = codes.get(sjdwjd.getSelectedItemPosition()).getId();
                int qingkerenyuan = inspectCodes.get(lujijichubu.getSelectedItemPosition()).getId();
                int yanshoupinggu = checkedCodes.get(wangongyanshoubu.getSelectedItemPosition()).getId();

                String luanmian = "";
                String lukuandus = "";
                String lm1 = "";
                // Widths and pavement type are required only when bhl3 shows the at-or-above-100
                // marker, and are saved as empty strings otherwise; the pavement width must not
                // exceed the subgrade width.
                if (bhl3.getText().toString().equals("\u662f")) {
                    luanmian = lluanmian.getText().toString();
                    lukuandus = ljk.getText().toString();
                    if (TextUtils.isEmpty(luanmian)) {
                        ToastUtils.showWarning("\u8bf7\u8f93\u5165\u8def\u9762\u5bbd\u5ea6");
                        return;
                    }
                    if (TextUtils.isEmpty(lukuandus)) {
                        ToastUtils.showWarning("\u8bf7\u8f93\u5165\u8def\u57fa\u5bbd\u5ea6");
                        return;
                    }
                    if (Double.valueOf(luanmian) > Double.valueOf(lukuandus)) {
                        ToastUtils.showWarning("\u8def\u9762\u5bbd\u5ea6\u4e0d\u80fd\u5927\u4e8e\u8def\u57fa\u5bbd\u5ea6");
                        return;
                    }
                    if (lukuandu.getSelectedItemPosition() == 0) {
                        ToastUtils.showWarning("\u8bf7\u9009\u62e9\u8def\u9762\u7c7b\u578b");
                        return;
                    }
                    lm1 = lukuandu.getSelectedItemPosition() + "";
                }

                String sjdw1 = sjdw.getText().toString();
                String jtdw1 = jcdw.getText().toString();
                String sgdw1 = sgdw.getText().toString();
                String jldw1 = jldw.getText().toString();
                String gldw1 = gldw.getText().toString();
                // A completed pavement also needs recorded points on the record; without them
                // nothing is saved.
                if (bhl3.getText().toString().equals("\u662f") && TextUtils.isEmpty(cjXmjd.getPoints())) {
                    ToastUtils.showError("\u5df2\u5b8c\u5de5\u72b6\u6001\u4e0b \uff0c\u6ca1\u6709\u8def\u7ebf\u8f68\u8ff9 \u65e0\u6cd5\u4fee\u6539\u4fdd\u5b58\u3002\u8bf7\u91cd\u65b0\u91c7\u96c6");
                    return;
                }

                // All checks have passed. The form is copied into the record, with sfwg and ljsfwg
                // set to "1" when bhl3 or bhl shows the marker and "2" otherwise, and the percent
                // texts such as "66.67%" stored as shown.
                cjXmjd.setLjwclc(ljwclcStr);
                cjXmjd.setLmwclc(lmwclcStr);
                cjXmjd.setLjbhl(lujihliucheng);
                cjXmjd.setLmbhl(lmhliucheng);
                cjXmjd.setBz(bzStr);
                cjXmjd.setSjjd(String.valueOf(xuanzehua));
                cjXmjd.setLjjcjd(String.valueOf(qingkerenyuan));
                cjXmjd.setYsjd(String.valueOf(yanshoupinggu));
                cjXmjd.setSjdw(sjdw1);
                cjXmjd.setJcdw(jtdw1);
                cjXmjd.setSgdw(sgdw1);
                cjXmjd.setJldw(jldw1);
                cjXmjd.setGldw(gldw1);
                cjXmjd.setLjwcbl(tvljwclc.getText().toString());
                cjXmjd.setLmwcbl(bhl4.getText().toString());
                cjXmjd.setSfwg(bhl3.getText().toString().equals("\u662f") ? "1" : "2");
                cjXmjd.setLjsfwg(bhl.getText().toString().equals("\u662f") ? "1" : "2");
                cjXmjd.setLmkd(luanmian);
                cjXmjd.setLjkd(lukuandus);
                cjXmjd.setLmlx(lm1);
                RxGreenDaoHelper.getDaoSession().getCjXmjdDao().update(cjXmjd);
                // The photo rows are written together in one transaction, apart from the record
                // update above.
                RxGreenDaoHelper.getDaoSession().getCjJdpzDao().updateInTx(pathRecords);
                ToastUtils.showSuccess("\u4fdd\u5b58\u6210\u529f");
                finalDialog.dismiss();
            });
            // The content view is attached in EditDialogShowListener.onDone, once the CommonDialog
            // reports ready, rather than here.
            dialog.setDoneListener(new EditDialogShowListener(this, dialog, contentView));
            dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
        }
    }


    private void showPhotos(List<CjJdpz> pathRecords, boolean yxzt) {
        // An empty list gives a warning toast and no dialog; otherwise each row's scan_img1 to
        // scan_img5 previews path1 to path5 when that path is non-empty.
        if(pathRecords.isEmpty()) {
            ToastUtils.showWarning("\u7167\u7247\u4e3a\u7a7a");
        }else {
            CommonDialog dialog = new CommonDialog();
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_pathrecord_foto, null, false);
            RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(activity));
            AdapterPlanImg adapterPlanImg = new AdapterPlanImg();
            adapterPlanImg.setEditable(yxzt);
            adapterPlanImg.setNewData(pathRecords);
            recyclerview.setAdapter(adapterPlanImg);
            adapterPlanImg.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.scan_img1:
                        if (!TextUtils.isEmpty(pathRecords.get(position).getPath1())) {
                            new ImagePreviewDialog(activity, pathRecords.get(position).getPath1(), false).show();
                        }
                        break;
                    case R.id.scan_img2:
                        if (!TextUtils.isEmpty(pathRecords.get(position).getPath2())) {
                            new ImagePreviewDialog(activity, pathRecords.get(position).getPath2(), false).show();
                        }
                        break;
                    case R.id.scan_img3:
                        if (!TextUtils.isEmpty(pathRecords.get(position).getPath3())) {
                            new ImagePreviewDialog(activity, pathRecords.get(position).getPath3(), false).show();
                        }
                        break;
                    case R.id.scan_img4:
                        if (!TextUtils.isEmpty(pathRecords.get(position).getPath4())) {
                            new ImagePreviewDialog(activity, pathRecords.get(position).getPath4(), false).show();
                        }
                        break;
                    case R.id.scan_img5:
                        if (!TextUtils.isEmpty(pathRecords.get(position).getPath5())) {
                            new ImagePreviewDialog(activity, pathRecords.get(position).getPath5(), false).show();
                        }
                        break;
                }
            });
            // As with the edit dialog, the content view is installed by
            // ImageDialogShowListener.onDone.
            dialog.setDoneListener(new ImageDialogShowListener(this, dialog, contentView));
            dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
        }
    }

    @Override
    public void onOutsideRoadRecord(ModelOutsideRoadRecordLd item) {

    }
}
