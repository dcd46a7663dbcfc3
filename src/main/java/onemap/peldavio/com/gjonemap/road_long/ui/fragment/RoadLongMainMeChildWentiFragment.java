/*
 * Shows one user's road records as a list: with listType 1 they come from the local greenDAO store
 * (status "0" only), with listType 2 they are fetched page by page from the server. Row taps come
 * back through the adapter's listener methods, which store the chosen record and index in shared
 * fields before opening a detail screen, a delete confirmation or an upload. An upload opens a
 * progress dialog and sends one of three requests, picked by the stored area level. Success marks
 * the record "1", saves it and drops it from the pending list; failure offers a retry that
 * re-sends the same request by name. Pull-to-refresh and onResume both reset to page 1 and rebuild
 * the list and adapter.
 */
package onemap.peldavio.com.gjonemap.road_long.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainMeChildAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMeDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMeDetailEditActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.guojiao.com.gjonemap.roadlongcallback.listener.RoadLongRecordListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * The adapter calls the four click methods on this fragment. The swipe layout calls onRefresh.
 */
public class RoadLongMainMeChildWentiFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RoadLongRecordListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The record from the last click. Upload, delete and retry all act on this field, so a newer
     * click changes what they target.
     */
    private ModelRoadLongRecord selectedRecord;
    /**
     * All six upload-dialog fields are set again each time showUploadDialog runs; the progress and
     * result callbacks write into whichever dialog was built last.
     */
    private CustomDialog uploadDialog;
    private ImageView progressBackground;
    private RoundCornerImageView progressFill;
    private TextView percentText;
    private TextView doneText;
    private TextView uploadingText;

    /**
     * 1-based page of the server list; only listType 2 uses pageNum, totalPages and pageSize.
     */
    private int pageNum = 1;
    /**
     * Taken from the "pages" value of the last server response; it bounds load-more.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Replaced by a fresh query result in reloadRecords. Upload success and delete remove entries
     * from it by selectedPosition.
     */
    private List<ModelRoadLongRecord> pendingRecords = new ArrayList<>();
    private List<ModelRoadLongRecord> uploadedRecords = new ArrayList<>();
    private RoadLongMainMeChildAdapter pendingAdapter;
    private RoadLongMainMeChildAdapter uploadedAdapter;
    /**
     * Read from the arguments; only 1 and 2 load anything, and a missing argument leaves it at 0.
     */
    private int listType;
    private String areaLevel;
    /**
     * Index into pendingRecords of the clicked row. It is used after an asynchronous upload
     * finishes.
     */
    private int selectedPosition;


    @Override
    protected void loadData() {
        // The stored area level decides which upload request onStatusClick sends.
        areaLevel = SpUtils.getString(activity, "area_level");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, listType stays 0 and neither reloadRecords nor setupRecyclerView
        // fills the list.
        if (getArguments() != null) listType = getArguments().getInt("listType", listType);
        View view = inflater.inflate(R.layout.fragment_record_wenti, container, false);
        ButterKnife.bind(this, view);
        // Reading the area level here means it is set before any row can be clicked.
        loadData();
        return view;
    }

    /**
     * listType 1 lists the records kept on the phone, 2 those on the server. It is kept in the
     * arguments, so a recreated instance gets it back.
     */
    public static RoadLongMainMeChildWentiFragment newInstance(int listType) {
        RoadLongMainMeChildWentiFragment fragment = new RoadLongMainMeChildWentiFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPreviewClick(int positon, ModelRoadLongRecord record) {
        selectedRecord = record;
        Bundle bundle = new Bundle();
        // The detail screen receives the local id as a string under "id".
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, RoadLongMeDetailActivity.class, bundle);
    }

    @Override
    public void onStatusClick(int positon, ModelRoadLongRecord record) {
        // A click that isFastClick(100) flags is dropped before any dialog or request is started.
        if (ClickUtils.isFastClick(100)) {
            return;
        }

        selectedPosition = positon;
        selectedRecord = record;
        // The dialog is built before the request starts, so the progress views exist when the
        // first callback arrives.
        showUploadDialog();
        // Level "3" dispatches. Level "4" accepts when the record's jbdw_id equals the stored
        // yh_jbdw_id and sends otherwise. Level "5" sends. Any other level, null included, opens
        // the dialog but sends nothing.
        if ("3".equals(areaLevel)) {
            sendDispatch();
        } else if ("4".equals(areaLevel)) {

            String jbdwId = SpUtils.getString(activity, "yh_jbdw_id");
            if (record.getJbdw_id().equals(jbdwId)) {
                sendAccept();
            } else {
                sendRecord();
            }

        } else if ("5".equals(areaLevel)) {
            sendRecord();
        }
    }

    /**
     * Sends an accept request for selectedRecord. The progress listener sizes the bar in the
     * dialog, and the result callback finishes the record or offers a retry.
     */
    private void sendAccept() {

        RxHttpTool.sendRecordAccept(activity, selectedRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long hasWriteByteSize) {
                super.onUIProgressStart(hasWriteByteSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + hasWriteByteSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {

                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                // The fraction is scaled to a whole percent. For example, percent 0.456 gives p =
                // 45, and with a 300 px background the fill is 45 * 300 / 100 = 135 px.
                int p = (int) (percent * 100);
                percentText.setText(p + "%");
                int background_width = progressBackground.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                // Multiplying before dividing keeps integer precision; p * width / 100 never
                // exceeds the background width while p is at most 100.
                params.width = (p * background_width) / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String respose) {
                // The result is moved to the UI thread because it changes views, the list and the
                // adapter.
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    doneText.setVisibility(View.VISIBLE);
                    // Status "1" keeps the record out of the next reloadRecords query, which
                    // selects only status "0".
                    selectedRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(selectedRecord);
                    // Removal uses the stored index, not the record, so the list must still be in
                    // the order it had when the row was clicked.
                    pendingRecords.remove(selectedPosition);
                    pendingAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // The name passed here tells showRetryDialog which request to send again.
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecordAccept"));
            }
        });
    }

    /**
     * Does the same as sendAccept but sends a dispatch request; success and failure are handled
     * the same way.
     */
    private void sendDispatch() {
        RxHttpTool.sendRecordDispatch(activity, selectedRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long hasWriteByteSize) {
                super.onUIProgressStart(hasWriteByteSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + hasWriteByteSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {

                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                int p = (int) (percent * 100);
                percentText.setText(p + "%");
                int background_width = progressBackground.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                params.width = (p * background_width) / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String respose) {
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    doneText.setVisibility(View.VISIBLE);
                    selectedRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(selectedRecord);
                    pendingRecords.remove(selectedPosition);
                    pendingAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // The retry name must match the string compared in showRetryDialog, or the retry
                // button sends nothing.
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecordDispatch"));
            }
        });
    }

    /**
     * A position click asks to delete the local record.
     */
    @Override
    public void onPositionClick(int position, ModelRoadLongRecord record) {
        selectedRecord = record;
        selectedPosition = position;
        showDeleteDialog();
    }

    @Override
    public void onFixClick(int position, ModelRoadLongRecord record) {
        selectedRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, RoadLongMeDetailEditActivity.class, bundle);
    }

    private void showDeleteDialog() {

        // Confirming deletes the row from the database first, then removes it from the shown list
        // by index.
        ConfirmDialog mDialog = new ConfirmDialog(activity);
        mDialog.setTitle("温馨提示");
        mDialog.setMessage("确定删除该条数据吗？");
        mDialog.setCancelListener(view -> mDialog.dismiss());
        mDialog.setSureListener(view -> {
            RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().delete(selectedRecord);
            pendingRecords.remove(selectedPosition);
            pendingAdapter.notifyDataSetChanged();
            mDialog.dismiss();
        });
        // The dialog cannot be dismissed with the back key; only its two buttons close it.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        // A refresh always starts again from the first page, so the server list is rebuilt instead
        // of extended.
        pageNum = 1;
        reloadRecords();
    }

    /**
     * Rebuilds the shown list for the current listType. onRefresh, onResume and outside callers
     * use it.
     */
    public void reloadRecords() {

        if (1 == listType) {

            String userId = SpUtils.getString(activity, "user_id");

            // Takes the current user's records with status "0", newest collection time first. The
            // result is a new list, so the old adapter's list is dropped.
            pendingRecords = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder()
                    .where(ModelRoadLongRecordDao.Properties.User_id.eq(userId))
                    .where(ModelRoadLongRecordDao.Properties.Status.eq("0"))
                    .orderDesc(ModelRoadLongRecordDao.Properties.Collection_time).list();
            setupRecyclerView();
            // Only the local branch clears the spinner here; the server branch clears it in its
            // response callbacks.
            swipeLayout.setRefreshing(false);
        } else if (2 == listType) {
            loadUploadedRecords();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume shows edits and deletions made in the detail or edit screens, from the
        // first page.
        pageNum = 1;
        reloadRecords();
    }

    private void loadUploadedRecords() {

        // Without an activity, no request is sent and the spinner is left as it is.
        if (null == activity) {
            return;
        }

        RxHttpTool.getUploadRecordList(activity, pageNum, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    // The response must hold a "data" object with "pages" and "list"; if either is
                    // missing, JSONException skips the update.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");

                    // The page count is stored before the list, so load-more compares against the
                    // newest value.
                    totalPages = jsonObject.getInt("pages");
                    String list = jsonObject.getString("list");
                    List<ModelRoadLongRecord> dataFromJson = new Gson().fromJson(list, new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType());
                    // A null page shows as an empty list.
                    uploadedRecords = null != dataFromJson ? dataFromJson : new ArrayList<>();

                    // A fresh adapter is bound to the new list, which also resets load-more state.
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The spinner is cleared whether or not parsing succeeded.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String e) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Like loadUploadedRecords, but appends the page to uploadedRecords. A failed request steps the
     * page back and ends this load; it does not touch the spinner.
     */
    private void loadMoreRecords() {

        if (null == activity) {
            return;
        }

        RxHttpTool.getUploadRecordList(activity, pageNum, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");

                    totalPages = jsonObject.getInt("pages");
                    String list = jsonObject.getString("list");
                    List<ModelRoadLongRecord> dataFromJson = new Gson().fromJson(list, new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType());
                    // An empty or null page adds nothing, but the adapter is still refreshed
                    // below.
                    if (null != dataFromJson && dataFromJson.size() > 0) {
                        uploadedRecords.addAll(dataFromJson);
                    }

                    // The adapter gets the same list object again, now with the new page appended.
                    uploadedAdapter.setNewData(uploadedRecords);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                // This undoes the increment in the load-more listener, so the next attempt asks
                // for the same page.
                pageNum--;
                uploadedAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Each call builds a new layout manager and a new adapter for the current list; this is how
     * every reload refreshes the view.
     */
    private void setupRecyclerView() {
        // Returns while the views are unbound, that is before createContentView or after unbind
        // clears them, so no view is touched.
        if (null == swipeLayout) {
            return;
        }

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(linearLayoutManager);

        if (1 == listType) {
            // The adapter holds the pendingRecords list itself, so removing an entry and calling
            // notifyDataSetChanged updates the rows.
            pendingAdapter = new RoadLongMainMeChildAdapter(pendingRecords, listType, this);
            pendingAdapter.bindToRecyclerView(recyclerview);
            // An empty result shows the empty-record layout instead of a blank list.
            if (null == pendingRecords || pendingRecords.size() == 0) {
                pendingAdapter.setEmptyView(R.layout.empty_recordview);
            }
        } else if (2 == listType) {
            uploadedAdapter = new RoadLongMainMeChildAdapter(uploadedRecords, listType, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if (null == uploadedRecords || uploadedRecords.size() == 0) {
                uploadedAdapter.setEmptyView(R.layout.empty_recordview);
            }

            // load the next page until the last one has been reached
            uploadedAdapter.setOnLoadMoreListener(() -> {
                // The page number is raised before the check. With totalPages 3, the listener
                // after page 3 sets pageNum to 4, which is over the limit, so loading ends.
                pageNum++;
                if (pageNum > totalPages) {
                    uploadedAdapter.loadMoreEnd();
                } else {
                    loadMoreRecords();
                }

            }, recyclerview);
        }
    }

    /**
     * A new dialog and views are made for each upload; the fields point at this one from now on.
     */
    private void showUploadDialog() {

        uploadDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_record, null);
        progressBackground = view.findViewById(R.id.iv_progress_background);
        progressFill = view.findViewById(R.id.cir_progress_over);
        percentText = view.findViewById(R.id.tv_percent);
        doneText = view.findViewById(R.id.tv_uploaded);
        uploadingText = view.findViewById(R.id.tv_uploading);
        // doneText becomes visible only after a successful upload; tapping it closes the progress
        // dialog.
        doneText.setOnClickListener(v -> {
            uploadDialog.dismiss();
        });

        // Touching outside does not close the dialog while the upload runs.
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(view);
        uploadDialog.show();
    }

    /**
     * Sends the record itself; used at levels "5" and "4" when the record belongs to another
     * jbdw_id. Success and failure are handled as in sendAccept.
     */
    private void sendRecord() {

        RxHttpTool.sendRecord(activity, selectedRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long hasWriteByteSize) {
                super.onUIProgressStart(hasWriteByteSize);

                LoggerUtils.logE("TAG", "onUIProgressStart:" + hasWriteByteSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {

                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                int p = (int) (percent * 100);
                percentText.setText(p + "%");
                int background_width = progressBackground.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                params.width = (p * background_width) / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();

                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String respose) {
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    doneText.setVisibility(View.VISIBLE);
                    selectedRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(selectedRecord);
                    pendingRecords.remove(selectedPosition);
                    pendingAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecord"));
            }
        });
    }

    //网络失败之后出现的提示框
    public void showRetryDialog(Context context, final String  method) {

        // The retry dialog reuses the progress dialog that is still open, so a new attempt writes
        // into the same bar.
        DisplayUtils.alert(context, 150);
        ConfirmDialog mDialog = new ConfirmDialog(context);
        mDialog.setTitle("温馨提示");
        mDialog.setMessage("数据上传失败，是否重新上传？");
        mDialog.setSureText("重新上传");
        mDialog.setSureListener(view -> {

            // The name picks the request to send again; an unknown name sends nothing, and the
            // dialog still closes.
            if ("sendRecord".equals(method)) {
                sendRecord();
            } else if ("sendRecordDispatch".equals(method)) {
                sendDispatch();
            } else if ("sendRecordAccept".equals(method)) {
                sendAccept();
            }

            mDialog.dismiss();
        });
        mDialog.setCancelText("取消");
        // Cancel closes both the retry dialog and the progress dialog, leaving the record pending.
        mDialog.setCancelListener(view -> {
            mDialog.dismiss();
            uploadDialog.dismiss();
        });
        mDialog.setCanceledOnTouchOutside(false);
        // The back key cannot dismiss the retry dialog, so the user must choose to retry or
        // cancel.
        mDialog.setCancelable(false);
        mDialog.show();
    }
}
