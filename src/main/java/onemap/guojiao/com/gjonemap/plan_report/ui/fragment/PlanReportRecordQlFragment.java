/*
 * Lists the locally stored PjQl records whose status is "1" or "2", newest Cjsj first, in a
 * swipe-to-refresh RecyclerView, and lets the user check rows and upload them one at a time.
 * loadData8 swaps dataList for a fresh query result, and every caller in this class follows it
 * with setupRecyclerView, which builds a new adapter over that list. Row selection is stored on
 * each PjQl and summarised by checkAll and the selected state of z_checkall. An upload batch lives
 * in pendingList: startUpload sets it, uploadPending sends its head, and each success pops the
 * head and calls uploadPending again until the list is empty, while a failure opens a retry dialog
 * that re-sends the same head.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.PjQlDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.guojiao.com.gjonemap.plan_report.adapter.PlanReportRecordQlAdapter;
import onemap.peldavio.com.gjonemap.plan_report.model.PjQl;
import onemap.peldavio.com.gjonemap.plan_report.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.plan_report.tools.ReportDialogs;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * The adapter reports row checks back through RecordActionListener.setItemChecked, and the swipe
 * layout calls onRefresh.
 */
public class PlanReportRecordQlFragment extends PlanReportRecordChildFragment implements SwipeRefreshLayout.OnRefreshListener, RecordActionListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;
    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;


    private PlanReportRecordQlAdapter adapter;

    /**
     * loadData8 replaces this reference rather than clearing it, so an adapter built earlier keeps
     * the old list until setupRecyclerView builds a new adapter.
     */
    private List<PjQl> dataList = new ArrayList<>();
    /**
     * True only while every row in dataList is checked; it drives the selected state of
     * z_checkall.
     */
    private boolean checkAll;
    /**
     * Kept in a field so that each adapter created by setupRecyclerView starts in the current edit
     * mode.
     */
    private boolean editMode = false;

    /**
     * Built by showUploadDialog; the view fields below belong to its content and stay null until
     * that method has run.
     */
    private CustomDialog loadingDialog;

    private RoundCornerImageView progressBar;
    private TextView statusText;
    private TextView progressText;
    private ImageView uploadIcon;
    private TextView cancelButton;

    /**
     * Records still to upload in the current batch, with the one in flight at index 0; set to null
     * once the batch completes.
     */
    private List<PjQl> pendingList;


    private ArrayList<String> deleteList = new ArrayList<>();

    /**
     * Builds the progress dialog from dialog_loading and keeps its child views in fields so the
     * upload callbacks can update them, which is why it runs before startUpload.
     */
    private void showUploadDialog() {
        loadingDialog = new CustomDialog(activity);

        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);

        uploadIcon = v.findViewById(R.id.uploadIcon);
        progressBar = v.findViewById(R.id.progress_bar);
        progressText = v.findViewById(R.id.progressText);
        statusText = v.findViewById(R.id.statusText);
        cancelButton = v.findViewById(R.id.cancelButton);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v);
        loadingDialog.show();
    }

    // Uploads the first pending item and continues with the rest on success
    private void uploadPending() {
        // Needs a non-null, non-empty pendingList. z_uploadall returns early on an empty
        // selection, success recurses only while items remain, and a failure leaves the list
        // untouched, so every path here has a head to send.
        PjQl model = pendingList.get(0);
        RxHttpTool.uploadQl(activity, model, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long bytesRead, long contentLength, float progress, float speed) {
                // progress is a fraction between 0 and 1: for example, 0.375 becomes 37 and shows
                // "37%".
                int prog = (int) (progress * 100);
                progressText.setText(prog + "%");

                // The bar is sized relative to the icon width. With a 300 px icon at 37%, the
                // width is 300 * 37 / 100 = 111 px; multiplying before dividing keeps the integer
                // result from collapsing to 0.
                int deviceWidth = uploadIcon.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                params.width = deviceWidth * prog / 100;
                progressBar.setLayoutParams(params);
                progressBar.postInvalidate();


            }
        }, new ResultListener() {
            @Override
            public void onFailure(String message) {
                // UI changes from the result callbacks are posted to the main thread with
                // runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // pendingList is not changed here, so choosing retry in the dialog sends
                        // the same record again.
                        showRetryDialog(activity);
                    }
                });
            }

            @Override
            public void onSuccess(String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The head is removed before the recursive call so the next uploadPending
                        // sends the following record. The captured model is then marked status 2
                        // and saved, so the reload still lists it, because the query matches
                        // status 2.
                        pendingList.remove(0);
                        model.setStatus(2);
                        RxGreenDaoHelper.getDaoSession().getPjQlDao().update(model);
                        if (!pendingList.isEmpty()) {
                            uploadPending();
                        } else {
                            // The batch is done: clear the queue, close the dialog, and reload and
                            // rebuild the list so the new statuses appear.
                            pendingList = null;
                            loadingDialog.dismiss();
                            statusText.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.VISIBLE);
                            loadData8();
                            setupRecyclerView();
                        }
                    }
                });
            }
        });

    }

    public static PlanReportRecordQlFragment newInstance() {
        return new PlanReportRecordQlFragment();
    }


    @Override
    public void onRefresh() {
        // The reload and adapter rebuild run synchronously, so the refresh spinner is switched off
        // at the end of this same call.
        mSwipeLayout.setRefreshing(true);
        checkAll = false;

        z_checkall.setSelected(checkAll);

        loadData8();

        setupRecyclerView();

        mSwipeLayout.setRefreshing(false);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @OnClick({R.id.z_checkall, R.id.z_record_delete, R.id.z_uploadall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                // Sets every row to the same checked state, whatever its status, and then redraws
                // all rows.
                checkAll = !checkAll;
                z_checkall.setSelected(checkAll);
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setCheck(checkAll);
                }
                adapter.notifyDataSetChanged();

                break;
            case R.id.z_record_delete:
                // Gathers the checked rows; if there are none, a hint toast is shown and the
                // method returns.
                List<PjQl> deleteList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {

                    if (dataList.get(i).isCheck()) {
                        deleteList.add(dataList.get(i));
                    }
                }
                if (deleteList.size() <= 0) {
                    ToastUtils.showHint("请选择删除的数据");
                    return;
                }
                break;
            case R.id.z_uploadall:
                List<PjQl> itemList = new ArrayList<>();
                // Only rows that are both checked and in status 1 are queued. If three checked
                // rows have statuses 1, 2 and 1, two uploads are queued.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getStatus() == 1) {
                        if (dataList.get(i).isCheck()) {

                            itemList.add(dataList.get(i));
                        }
                    }
                }
                if (itemList.size() <= 0) {
                    ToastUtils.showHint("请选择上传的数据");
                    return;
                }
                // The dialog must exist first because the progress callback writes to its views.
                showUploadDialog();
                startUpload(itemList);


                break;
        }
    }


    /**
     * Each call creates a new layout manager and a new adapter over the current dataList. The
     * empty view is attached only when the list is empty at that moment, and the adapter receives
     * the stored editMode.
     */
    private void setupRecyclerView() {


        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.color_4a90e2));


        RxLinearLayoutManager layoutManager =
                new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new PlanReportRecordQlAdapter(dataList, this);
        adapter.bindToRecyclerView(recyclerview);

        if(dataList.size()==0){
            adapter.setEmptyView(R.layout.empty_normal);
        }


        adapter.setEditMode(editMode);


        adapter.setOnItemClickListener((adapter, view, position) -> {
            PjQl pjQl = (PjQl) adapter.getItem(position);
            if (pjQl != null) {
                // Opens the edit dialog for the tapped record; the last argument is true only when
                // its status is 2.
                ReportDialogs.showBridgeEditDialog(activity, null, pjQl, pjQl.getStatus() == 2 ? true : false);
            }
        });


    }

    @Override
    protected void loadData() {
        // Initial load, run from createContentView after the views have been bound.
        checkAll = false;

        loadData8();

        setupRecyclerView();

    }

    @Override
    public void resetState() {
        checkAll = false;
        // The null check lets this run when z_checkall is not bound; the reload and rebuild that
        // follow still need the bound list views.
        if (z_checkall != null)
            z_checkall.setSelected(checkAll);

        loadData8();

        setupRecyclerView();
    }

    /**
     * Builds a new list from a query for Status "1" OR "2", ordered by Cjsj descending. Because
     * the adapter still holds the old list, callers must call setupRecyclerView afterwards.
     */
    public void loadData8() {
        dataList = new ArrayList<>();
        List<PjQl> mTest_datas = RxGreenDaoHelper.getDaoSession(activity).getPjQlDao().queryBuilder().whereOr(PjQlDao.Properties.Status.eq("1"), PjQlDao.Properties.Status.eq("2")).orderDesc(PjQlDao.Properties.Cjsj).build().list();
        dataList.addAll(mTest_datas);
    }


    @Override
    public void setEditMode(boolean isEditMode) {
        // The mode is stored so adapters created later pick it up. The bottom action bar and the
        // current adapter are updated only if they already exist, so this can be called before the
        // view or the adapter is set up.
        editMode = isEditMode;
        if (isEditMode) {
            if (z_bottom_action != null)
                z_bottom_action.setVisibility(View.VISIBLE);
        } else {
            if (z_bottom_action != null)
                z_bottom_action.setVisibility(View.GONE);
        }

        if (adapter != null)
            adapter.setEditMode(isEditMode);
    }

    private void startUpload(List<PjQl> list) {
        // Takes ownership of the list built in onViewClicked without copying it; uploadPending
        // consumes it from the front.
        pendingList = list;
        uploadPending();
    }


    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_record_child_pj, container, false);
        // Views must be bound before loadData, because setupRecyclerView uses recyclerview and
        // mSwipeLayout.
        ButterKnife.bind(this, view);

        loadData();

        return view;
    }


    public void showRetryDialog(Context context) {
        DisplayUtils.dp2px(context, 150);

        // The dialog cannot be cancelled by touching outside or pressing back, so one of its two
        // buttons must be used. Choosing retry re-sends the current head; choosing cancel closes
        // both dialogs and leaves pendingList as it is.
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("数据上传失败，是否重新上传？");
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
                loadingDialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void onRecordLoaded(ModelOutsideRoadRecordLd recordLd) {

    }

    @Override
    public void setItemChecked(int position, Boolean checked) {

        // position indexes dataList directly, so it must match the adapter's current list.
        dataList.get(position).setCheck(checked);

        adapter.notifyDataSetChanged();
        if (checked) {
            // Checking a row scans every row to decide checkAll. For example, with three rows and
            // two already checked, checking the third sets checkAll to true. Unchecking any row
            // clears checkAll without a scan.
            checkAll = true;
            for (int i = 0; i < dataList.size(); i++) {
                if (!dataList.get(i).isCheck()) {
                    checkAll = false;
                    break;
                }
            }

            z_checkall.setSelected(checkAll);

        } else {
            checkAll = false;
            z_checkall.setSelected(checkAll);
        }
    }


}
