/*
 * Lists the locally stored CjAfjd records whose status is "1" or "2", newest Cjsj first, in a
 * swipe-refresh list. In select mode the user can check them and upload them one at a time with a
 * progress dialog. Tapping a row fetches the plan project list for that row's town and village,
 * then the unit list, and opens an edit dialog that is read-only for records with status "2". The
 * items list feeds the adapter, and pendingList is the upload queue that uploadPending consumes
 * from its head. The progress views that showUploadDialog assigns are read by the upload
 * callbacks, so the dialog must be shown before startUpload.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.CjAfjdDao;
import onemap.peldavio.com.gjonemap.dao.CjJdpzDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.guojiao.com.gjonemap.plan_project.adapter.AdapterPlanImg;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseListAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.PlanProjectRecordAfAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.model.CjAfjd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmAf;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmAfXd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;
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
 * Fragment that reacts to pull-to-refresh and to the record action callbacks setItemChecked,
 * setSelectMode and onRoadRecordLoaded, sharing the items list with its adapter.
 */
public class PlanProjectRecordAfFragment extends PlanProjectRecordChildFragment implements SwipeRefreshLayout.OnRefreshListener, RecordActionListener {

    public static PlanProjectRecordAfFragment newInstance() {
        return new PlanProjectRecordAfFragment();
    }

    /**
     * Handles the three bottom-bar buttons: select-all toggles every item, delete gathers the
     * checked records, and upload queues the checked records in list order.
     */
    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                // Flipping the flag and then copying it to every item keeps allChecked and the
                // items consistent, whatever mix of checks existed before.
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setCheck(allChecked);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.z_delete:
                // Collects the checked records; when none are checked, a warning toast is shown.
                List<CjAfjd> deleteRecords = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        deleteRecords.add(items.get(i));
                    }
                }
                if (deleteRecords.size() <= 0) {
                    ToastUtils.showWarning("请选择删除的数据");
                }
                break;
            case R.id.z_upload:
                // Records are collected in displayed order, which is the order uploadPending sends
                // them, because it always takes index 0.
                List<CjAfjd> records = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        records.add(items.get(i));
                    }
                }
                // The dialog is shown before the upload starts because showUploadDialog assigns
                // the progress views that onUIProgressChanged and onSuccess use.
                if (records.size() > 0) {
                    showUploadDialog();
                    startUpload(records);
                } else {
                    ToastUtils.showWarning("请选择上传的数据");
                }
                break;
        }
    }

    /**
     * Backing list for the adapter. loadItems replaces the reference with a new list, so the
     * adapter must be rebuilt by setupList afterwards to show the reloaded rows.
     */
    private List<CjAfjd> items = new ArrayList<>();
    private PlanProjectRecordAfAdapter adapter;
    /**
     * Mirrors the selected state of z_checkall; setItemChecked sets it true only when every item
     * is checked.
     */
    private boolean allChecked;
    /**
     * Remembered so that setupList can apply the mode to each freshly built adapter.
     */
    private boolean editMode;

    /**
     * Created anew by showUploadDialog for each upload run and dismissed when the queue empties or
     * the user cancels a retry.
     */
    private CustomDialog uploadDialog;
    /**
     * The record of the last tapped row.
     */
    private CjAfjd selectedItem;

    /**
     * Views inside the upload dialog, assigned by showUploadDialog and read by the progress and
     * success callbacks in uploadPending.
     */
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView progressText;
    private TextView closeButton;
    private TextView uploadingLabel;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    /**
     * Upload queue: index 0 is the record in flight. It is set by startUpload and set to null
     * after the last record succeeds.
     */
    private List<CjAfjd> pendingList;
    @BindView(R.id.z_bottom_action)
    public RelativeLayout z_bottom_action;

    @BindView(R.id.z_checkall)
    public LinearLayout z_checkall;

    @BindView(R.id.mSwipeLayout)
    public SwipeRefreshLayout mSwipeLayout;

    /**
     * The reload reads the local database synchronously, so the refresh indicator is switched on
     * and off within this one call.
     */
    @Override
    public void onRefresh() {
        mSwipeLayout.setRefreshing(true);
        // Select-all is cleared because the reloaded item objects replace the ones the flag
        // described.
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

    /**
     * Builds a new layout manager and adapter over the current items list on every call. Because
     * loadItems swaps the list, each reload must be followed by this method.
     */
    private void setupList() {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorAccent));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new PlanProjectRecordAfAdapter(items, this);
        adapter.bindToRecyclerView(recyclerview);
        // The empty view is only set when the list is empty at the moment the adapter is built.
        if (items.size() == 0) {
            adapter.setEmptyView(R.layout.item_list_empty_plan);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItem = items.get(position);
            }
        });
        // Applies the remembered select mode to the new adapter.
        adapter.setEditable(editMode);


        // This listener replaces the one set above. A tap records the row, requests the plan
        // project list, then requests the unit list, and only when both succeed does it open the
        // edit dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItem = items.get(position);
                final CjAfjd clickedItem = selectedItem;

                // Town and village codes go into the query string and the token is sent as a
                // parameter. Every outcome of both requests calls RxDialogTool.loadingHttpCancel.
                OkGo.<String>get(ApiUrls.PLAN_LIST_URL + "?townCode=" + clickedItem.getTownCode() + "&villageCode=" + clickedItem.getVillageCode())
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
                            public void onSuccess(Response<String> re) {
                                if (re.isSuccessful()) {
                                    String body = re.body();
                                    LoggerUtils.json(body);
                                    Gson gson = new GsonBuilder()
                                            .setPrettyPrinting()
                                            .serializeNulls()
                                            .create();
                                    // The body is parsed as a JSON array of PlXmAf.
                                    List<PlXmAf> projectDetails = gson.fromJson(body, new TypeToken<List<PlXmAf>>() {
                                    }.getType());
                                    // An empty project list ends the chain here, so the unit list
                                    // is not requested.
                                    if (projectDetails.isEmpty()) {
                                        RxDialogTool.loadingHttpCancel();
                                        ToastUtils.showError("该建制村计划项目列表为空");
                                        return;
                                    } else {
                                        OkGo.<String>get(ApiUrls.UNIT_LIST_URL)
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
                                                            String body2 = response.body();
                                                            RxDialogTool.loadingHttpCancel();
                                                            Gson gson = new GsonBuilder()
                                                                    .setPrettyPrinting()
                                                                    .serializeNulls()
                                                                    .create();
                                                            List<PlanUnit> unitDetailList = gson.fromJson(body2, new TypeToken<List<PlanUnit>>() {
                                                            }.getType());
                                                            // Status "2" is what uploadPending writes after a
                                                            // successful upload, so uploaded records open in the
                                                            // read-only form.
                                                            showEditDialog(clickedItem, projectDetails, unitDetailList, clickedItem.getStatus().equals("2"));
                                                        } else {
                                                            RxDialogTool.loadingHttpCancel();
                                                            ToastUtils.showError("获取单位列表失败，请重试");
                                                        }
                                                    }
                                                });
                                    }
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
     * Inflates the upload dialog, keeps its progress views in fields for the upload callbacks, and
     * makes the close text dismiss it. Touches outside the dialog do not close it.
     */
    private void showUploadDialog() {
        uploadDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_upload_dialog, null);
        progressTrack = view.findViewById(R.id.progress_track);
        progressFill = view.findViewById(R.id.progress_fill);
        progressText = view.findViewById(R.id.progress_text);
        closeButton = view.findViewById(R.id.upload_close);
        uploadingLabel = view.findViewById(R.id.uploading_label);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDialog.dismiss();
            }
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(view);
        uploadDialog.show();
    }

    /**
     * Uploads the record at the head of pendingList. On success it removes that record, marks it
     * status "2", persists it, and calls itself again until the queue is empty. On failure the
     * head stays in place, so a retry resends the same record.
     */
    private void uploadPending() {
        CjAfjd growPendingRecord = pendingList.get(0);
        RxHttpTool.uploadAf(activity, growPendingRecord, new ProgressUIListener() {

            @Override
            public void onUIProgressChanged(long currentSize, long totalSize, float progress, float networkSpeed) {
                // Example: a progress of 0.456 gives 45, shown as "45%". With a 300px track the
                // fill becomes 300 * 45 / 100 = 135px, because the percent is truncated before the
                // multiply.
                progressText.setText((int) (progress * 100) + "%");
                int trackWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                layoutParams.width = trackWidth * (int) (progress * 100) / 100;
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();
            }
        }, new ResultListener() {
            @Override
            public void onFailure(String msg) {
                // The result callbacks hand their work to the UI thread before touching dialogs or
                // views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailedDialog(activity);
                    }
                });
            }

            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The head is removed before the recursive call so that the next upload
                        // takes the following record.
                        pendingList.remove(0);
                        // Status "2" still matches the loadItems filter, so uploaded records stay
                        // in the list, and a tap on them now opens the read-only dialog.
                        growPendingRecord.setStatus("2");
                        CjAfjdDao dao = RxGreenDaoHelper.getDaoSession().getCjAfjdDao();
                        dao.update(growPendingRecord);
                        if (!pendingList.isEmpty()) {
                            uploadPending();
                        } else {
                            // With the queue drained, the dialog closes and the list is reloaded
                            // and rebuilt so the new statuses show.
                            pendingList = null;
                            uploadDialog.dismiss();
                            uploadingLabel.setVisibility(View.GONE);
                            closeButton.setVisibility(View.VISIBLE);
                            loadItems();
                            setupList();
                        }
                    }
                });
            }
        });
    }

    /**
     * Initial load, called from createContentView once the views are bound.
     */
    @Override
    protected void loadData() {
        allChecked = false;
        loadItems();
        setupList();
    }

    @Override
    public void loadData6() {
        allChecked = false;
        z_checkall.setSelected(allChecked);
        loadItems();
        setupList();
    }

    /**
     * Queries CjAfjd rows with status "1" or "2", ordered by Cjsj descending, into a new list. An
     * empty result leaves items empty, and setupList then shows the empty layout.
     */
    public void loadItems() {
        items = new ArrayList<>();

        List<CjAfjd> cjAfjdList = RxGreenDaoHelper.getDaoSession(activity).getCjAfjdDao().queryBuilder()
                .whereOr(CjAfjdDao.Properties.Status.eq("1"), CjAfjdDao.Properties.Status.eq("2"))
                .orderDesc(CjAfjdDao.Properties.Cjsj)
                .build().list();
        items.addAll(cjAfjdList);

    }

    /**
     * Stores the queue and starts the first upload. The caller must already have shown the upload
     * dialog, because the callbacks use its views.
     */
    private void startUpload(List<CjAfjd> records) {
        this.pendingList = records;
        uploadPending();
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        this.editMode = selectMode;
        if (selectMode) {
            if (z_bottom_action != null) {
                z_bottom_action.setVisibility(View.VISIBLE);
            }
        } else {
            if (z_bottom_action != null) {
                z_bottom_action.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.setEditable(editMode);
        }
    }

    @Override
    public void onRoadRecordLoaded(ModelOutsideRoadRecordLd record) {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_plan, container, false);
        new onemap.peldavio.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordAfFragment_ViewBinding(this, view);
        loadData();
        return view;
    }

    /**
     * Asks whether to retry a failed upload. Retry calls uploadPending again on the same queue
     * head. Cancel closes this dialog and the upload dialog and leaves pendingList as it is. The
     * dialog cannot be dismissed by back press or by an outside touch.
     */
    public void showUploadFailedDialog(Context context) {
        DisplayUtils.dp2px(context, 150);
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setMessage("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPending();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                uploadDialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void setItemChecked(int position, Boolean isChecked) {
        items.get(position).setCheck(isChecked);
        adapter.notifyDataSetChanged();
        if (isChecked) {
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
            z_checkall.setSelected(allChecked);
        }
    }

    /**
     * Flattens every project's XdList into one list and copies the project name and code onto each
     * entry, so the spinner can show the name. An empty result shows an error and opens nothing.
     */
    private void showEditDialog(CjAfjd item, List<PlXmAf> projectDetails, List<PlanUnit> unitDetailList, boolean isShowMenu) {

        List<PlXmAfXd> list;
        list = new ArrayList<>();
        for (PlXmAf projectDetail : projectDetails) {
            List<PlXmAfXd> planList = projectDetail.getXdList();
            for (PlXmAfXd xd : planList) {
                xd.setXmmc(projectDetail.getXmmc());
                xd.setXmbm(projectDetail.getXmbm());
                list.add(xd);
            }
        }

        RxDialogTool.loadingCancel();
        if (list.isEmpty()) {
            ToastUtils.showError("下达信息不能为空");
            return;
        }

        // These option lists fill the spinners and are also used on save to map the selected
        // positions back to option ids.
        List<BaseModel> jdJbLevels = PlanOptionLists.createOptionsCodes0to2();
        PlanOptionLists.createOptionsCodes0to2Inspect();
        List<BaseModel> debugJbLevels = PlanOptionLists.createOptionsCodes0to2Checked();

        List<PlanUnit> sjdw = new ArrayList<>();
        List<PlanUnit> jcdw = new ArrayList<>();
        List<PlanUnit> sgdw = new ArrayList<>();
        List<PlanUnit> jldw = new ArrayList<>();
        List<PlanUnit> gldw = new ArrayList<>();
        // Sorts units into five lists by type code "1" to "5"; units with any other type are left
        // out of every list.
        for (PlanUnit unit : unitDetailList) {
            switch (unit.getType()) {
                case "1":
                    jcdw.add(unit);
                    break;
                case "2":
                    sjdw.add(unit);
                    break;
                case "3":
                    sgdw.add(unit);
                    break;
                case "4":
                    jldw.add(unit);
                    break;
                case "5":
                    gldw.add(unit);
                    break;
            }
        }

        final CommonDialog dialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_plan_af_edit, null, false);
        Spinner xdSpinner = view.findViewById(R.id.xiada);
        Spinner jdSpinner = view.findViewById(R.id.jindu);
        Spinner debugSpinner = view.findViewById(R.id.yanshou);
        AutoCompleteTextView tv_sjdw = view.findViewById(R.id.tv_Sjdw);
        AutoCompleteTextView tv_jcdw = view.findViewById(R.id.tv_Jcdw);
        AutoCompleteTextView tv_sgdw = view.findViewById(R.id.tv_Sgdw);
        AutoCompleteTextView tv_jldw = view.findViewById(R.id.tv_Jldw);
        AutoCompleteTextView tv_gldw = view.findViewById(R.id.tv_Gldw);
        EditText bz = view.findViewById(R.id.bz);
        Button btnSave = view.findViewById(R.id.btnSave);
        // Unit suggestions are only attached when the dialog is editable.
        if (!isShowMenu) {
            PlanUnitAutoComplete.bindPlanUnits(activity, tv_sjdw, sjdw);
            PlanUnitAutoComplete.bindPlanUnits(activity, tv_jcdw, jcdw);
            PlanUnitAutoComplete.bindPlanUnits(activity, tv_sgdw, sgdw);
            PlanUnitAutoComplete.bindPlanUnits(activity, tv_jldw, jldw);
            PlanUnitAutoComplete.bindPlanUnits(activity, tv_gldw, gldw);
        }

        jdSpinner.setAdapter(new BaseModelSpinnerAdapter(activity, jdSpinner, jdJbLevels, false));
        debugSpinner.setAdapter(new BaseModelSpinnerAdapter(activity, debugSpinner, debugJbLevels, false));
        // Each spinner row shows the project name that was copied onto the entry above.
        xdSpinner.setAdapter(new BaseListAdapter<PlXmAfXd>(activity, list) {
            @Override
            protected void bindItemView(View view, int position) {
                TextView tv_item = (TextView) view;
                tv_item.setText(list.get(position).getXmmc());
            }
        });
        // In editable mode, choosing an entry disables the progress spinner when its Sjjd parses
        // to 1, and the acceptance spinner when its Ysjd parses to 1. Empty values leave the
        // spinners as they are.
        xdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isShowMenu) {
                    PlXmAfXd xd = list.get(position);
                    // jdSpinner
                    if (!TextUtils.isEmpty(xd.getSjjd())) {
                        jdSpinner.setEnabled(Integer.parseInt(xd.getSjjd()) != 1);
                    }
                    // debugSpinner
                    if (!TextUtils.isEmpty(xd.getYsjd())) {
                        debugSpinner.setEnabled(Integer.parseInt(xd.getYsjd()) != 1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The user cannot pick another entry. The selection is set from the record's Xdid just
        // below.
        xdSpinner.setEnabled(false);

        // Selects the entry whose Crowid equals the record's Xdid.
        for (PlXmAfXd pl : list) {
            if (pl.getCrowid().equals(item.getXdid())) {
                xdSpinner.setSelection(list.indexOf(pl));
            }
        }

        // Photo records whose ParentId is this record's Crowid. They are queried once, handed to
        // the photo dialog, and written back on save.
        List<CjJdpz> recordList = RxGreenDaoHelper.getDaoSession().getCjJdpzDao().queryBuilder()
                .where(CjJdpzDao.Properties.ParentId.eq(item.getCrowid()))
                .list();

        // Stored codes are used directly as spinner positions, so a Sjjd of "2" selects the third
        // option.
        jdSpinner.setSelection(Integer.parseInt(item.getSjjd()));
        debugSpinner.setSelection(Integer.parseInt(item.getYsjd()));
        tv_sjdw.setText(item.getSjdw());
        tv_jcdw.setText(item.getJcdw());
        tv_sgdw.setText(item.getSgdw());
        tv_jldw.setText(item.getJldw());
        tv_gldw.setText(item.getGldw());
        bz.setText(item.getBz());

        // 设置编辑状态是否可用
        jdSpinner.setEnabled(!isShowMenu);
        debugSpinner.setEnabled(!isShowMenu);
        tv_sjdw.setEnabled(!isShowMenu);
        tv_jcdw.setEnabled(!isShowMenu);
        tv_sgdw.setEnabled(!isShowMenu);
        tv_jldw.setEnabled(!isShowMenu);
        tv_gldw.setEnabled(!isShowMenu);
        bz.setEnabled(!isShowMenu);
        // Opens the photo list for this record's photo entries in the same read-only state as the
        // form.
        view.findViewById(R.id.btnPhoto).setOnClickListener(v -> {
            showPhotoDialog(recordList, isShowMenu);
        });
        // The location button is hidden in this dialog.
        view.findViewById(R.id.btnLocation).setVisibility(View.GONE);

        // Read-only dialogs have no save button, so the listener below can only run for editable
        // records.
        btnSave.setVisibility(isShowMenu ? View.GONE : View.VISIBLE);
        // Maps the selected positions back to option ids, copies all text fields onto the record,
        // and persists the record and its photo records before closing.
        btnSave.setOnClickListener(v -> {
            //更新
            String remark = bz.getText().toString();
            int jd_id = jdJbLevels.get(jdSpinner.getSelectedItemPosition()).getId();
            int debug_id = debugJbLevels.get(debugSpinner.getSelectedItemPosition()).getId();
            String sjdwText = tv_sjdw.getText().toString();
            String jcdwText = tv_jcdw.getText().toString();
            String sgdwText = tv_sgdw.getText().toString();
            String jldwText = tv_jldw.getText().toString();
            String gldwText = tv_gldw.getText().toString();

            item.setBz(remark);
            item.setSjjd(String.valueOf(jd_id));
            item.setYsjd(String.valueOf(debug_id));
            item.setSjdw(sjdwText);
            item.setJcdw(jcdwText);
            item.setSgdw(sgdwText);
            item.setJldw(jldwText);
            item.setGldw(gldwText);
            RxGreenDaoHelper.getDaoSession().getCjAfjdDao().update(item);
            RxGreenDaoHelper.getDaoSession().getCjJdpzDao().updateInTx(recordList);
            ToastUtils.showSuccess("保存成功");
            dialog.dismiss();
        });
        // The content view and close action are applied in the dialog's done callback, not before
        // show.
        dialog.setDoneListener(() -> {
            dialog.setContentView(view);
            dialog.setCloseClick(v -> dialog.dismiss());
        });
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());

    }

    /**
     * Shows one row per photo record. An empty list shows a warning and opens nothing.
     */
    private void showPhotoDialog(List<CjJdpz> recordList, boolean isShowMenu) {
        if (recordList.isEmpty()) {
            ToastUtils.showWarning("照片为空");
            return;
        }
        CommonDialog dialog = new CommonDialog();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_plan_photo2, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AdapterPlanImg adapterPlanImg0 = new AdapterPlanImg();
        adapterPlanImg0.setEditable(isShowMenu);

        adapterPlanImg0.setNewData(recordList);
        // Each of the five image views previews the matching path1 to path5 of the tapped row, and
        // only when that path is not empty.
        adapterPlanImg0.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.scan_img1:
                    if (!TextUtils.isEmpty(recordList.get(position).getPath1())) {
                        new ImagePreviewDialog(activity, recordList.get(position).getPath1(), false).show();
                    }
                    break;
                case R.id.scan_img2:

                    if (!TextUtils.isEmpty(recordList.get(position).getPath2())) {
                        new ImagePreviewDialog(activity, recordList.get(position).getPath2(), false).show();
                    }
                    break;
                case R.id.scan_img3:
                    if (!TextUtils.isEmpty(recordList.get(position).getPath3())) {
                        new ImagePreviewDialog(activity, recordList.get(position).getPath3(), false).show();
                    }
                    break;
                case R.id.scan_img4:
                    if (!TextUtils.isEmpty(recordList.get(position).getPath4())) {
                        new ImagePreviewDialog(activity, recordList.get(position).getPath4(), false).show();
                    }
                    break;
                case R.id.scan_img5:
                    if (!TextUtils.isEmpty(recordList.get(position).getPath5())) {
                        new ImagePreviewDialog(activity, recordList.get(position).getPath5(), false).show();
                    }
                    break;
                default:
                    break;
            }
        });
        recyclerView.setAdapter(adapterPlanImg0);
        dialog.setDoneListener(() -> {
            dialog.setContentView(view);
            dialog.setCloseClick(v -> dialog.dismiss());
        });
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }
}
