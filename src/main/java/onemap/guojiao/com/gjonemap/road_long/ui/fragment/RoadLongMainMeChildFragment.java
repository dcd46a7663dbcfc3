/*
 * Lists a user's road records in two tabs, one for Xc records and one for plain records, either
 * from the local greenDAO database (listType 1) or from paged server calls (listType 2), and lets
 * the user preview, edit, delete or upload each row. reloadList is the hub: onResume,
 * pull-to-refresh, tab clicks and resetAndReload all set pageNumber to 1 and call it, and it fills
 * xcRecords or records before rebuilding the matching adapter. Row taps arrive through the two
 * listener interfaces and store the row in selectedRecord or selectedXcRecord plus
 * selectedPosition. The delete dialogs and the upload success callbacks later read those fields to
 * update the database and drop that row. An upload always opens the progress dialog first, because
 * the progress callbacks write into the views that dialog binds.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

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
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.guojiao.com.gjonemap.roadlongcallback.listener.RoadLongRecordListener;
import onemap.guojiao.com.gjonemap.roadlongcallback.listener.RoadLongRecordXcListener;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainMeChildAdapter;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainMeChildXcAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMeDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMeDetailEditActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMeMapDetailActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Serves as the refresh listener of its SwipeRefreshLayout and as the row listener of both
 * adapters, so every row action lands on this one object and shares its selection fields.
 */
public class RoadLongMainMeChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RoadLongRecordListener, RoadLongRecordXcListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Underline indicators for the two tabs; onViewClicked makes one visible and hides the other.
     */
    @BindView(R.id.v_me_tab_1)
    View v_me_tab_1;
    @BindView(R.id.v_me_tab_2)
    View v_me_tab_2;

    /**
     * Replaced by a new instance on every setupRecordAdapter call, so a reference kept from before
     * a reload no longer drives the list on screen.
     */
    private RoadLongMainMeChildAdapter adapter;
    private RoadLongMainMeChildXcAdapter xcAdapter;
    private int listType; // 1 本地未上传，2 服务端已上传
    /**
     * Set to 1 in loadData, so the Xc tab is shown first.
     */
    private int selectedTab; // 当前tab
    /**
     * Page of server results; the load-more listener increments it before requesting, and the
     * error callbacks decrement it so the same page is requested again next time.
     */
    private int pageNumber = 1; // 当前页码值
    /**
     * Read from the server's pages field; the load-more listeners stop once pageNumber goes past
     * it.
     */
    private int totalPages = 1; // 总页数
    private int pageSize = 10; // 一页数量

    private ModelRoadLongRecord selectedRecord;
    private ModelRoadLongRecordXc selectedXcRecord;
    /**
     * Adapter position of the row last tapped for delete or upload; the delete and upload-success
     * handlers remove the list element at this index, so it has to still match that row when they
     * run.
     */
    private int selectedPosition;
    /**
     * Both lists are handed to the adapters, and reloads replace these references outright instead
     * of clearing them.
     */
    private List<ModelRoadLongRecordXc> xcRecords = new ArrayList<>();
    private List<ModelRoadLongRecord> records = new ArrayList<>();

    /**
     * Stays null when no "user" JSON is stored. onStatusClick dereferences it without a check.
     */
    private ModelUser currentUser;

    /**
     * Recreated on each progress-dialog show; the retry dialogs' cancel action dismisses whichever
     * instance is current.
     */
    private CustomDialog uploadDialog;
    /**
     * These views belong to the current progress dialog and are rebound on each show; they stay
     * null until a progress dialog has been shown once.
     */
    private ImageView progressImage;
    private RoundCornerImageView progressBar;
    private TextView percentText;
    private TextView cancelButton;
    private TextView statusText;

    /**
     * Builds a new adapter and layout manager for the plain-record list on every call. It returns
     * early before ButterKnife has bound the views in createContentView.
     */
    private void setupRecordAdapter() {
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        // A new layout manager and adapter are installed on each call, so the list starts again
        // from its top after every reload.
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        // Local lists (type 1) get no load-more listener because the database query returns every
        // matching row at once; only server lists (type 2) page.
        if (1 == listType) {
            adapter = new RoadLongMainMeChildAdapter(records, listType, this);
            adapter.bindToRecyclerView(recyclerview);
            // The empty view is attached only when the list is empty at the moment the adapter is
            // built.
            if (records == null || records.size() == 0) {
                adapter.setEmptyView(R.layout.empty_recyclerview_v4);
            }
        } else if (2 == listType) {
            adapter = new RoadLongMainMeChildAdapter(records, listType, this);
            adapter.bindToRecyclerView(recyclerview);
            if (records == null || records.size() == 0) {
                adapter.setEmptyView(R.layout.empty_recyclerview_v4);
            }
            // 上拉加载下一页
            adapter.setOnLoadMoreListener(() -> {
                // Example with totalPages 3: once page 3 is shown, the next scroll raises
                // pageNumber to 4, which is greater than 3, so loading ends and no request is
                // sent.
                pageNumber++;
                if (pageNumber > totalPages) {
                    adapter.loadMoreEnd();
                    return;
                }
                loadNextRecordPage();
            }, recyclerview);
        }
    }

    /**
     * Same steps as setupRecordAdapter, but over xcRecords and xcAdapter, with its server
     * load-more calling loadNextRecordXcPage.
     */
    private void setupXcAdapter() {
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        if (1 == listType) {
            xcAdapter = new RoadLongMainMeChildXcAdapter(xcRecords, listType, this);
            xcAdapter.bindToRecyclerView(recyclerview);
            if (xcRecords == null || xcRecords.size() == 0) {
                xcAdapter.setEmptyView(R.layout.empty_recyclerview_v4);
            }
        } else if (2 == listType) {
            xcAdapter = new RoadLongMainMeChildXcAdapter(xcRecords, listType, this);
            xcAdapter.bindToRecyclerView(recyclerview);
            if (xcRecords == null || xcRecords.size() == 0) {
                xcAdapter.setEmptyView(R.layout.empty_recyclerview_v4);
            }
            // 上拉加载下一页
            xcAdapter.setOnLoadMoreListener(() -> {
                // pageNumber is shared with the plain-record tab; tab switches reset it to 1
                // before reloading, so the two tabs never page from each other's count.
                pageNumber++;
                if (pageNumber > totalPages) {
                    xcAdapter.loadMoreEnd();
                    return;
                }
                loadNextRecordXcPage();
            }, recyclerview);
        }
    }

    /**
     * Sends selectedRecord with progress reporting. The callbacks read selectedRecord and
     * selectedPosition when they fire, not when this method is called.
     */
    private void uploadRecord() {
        RxHttpTool.sendRecord(activity, selectedRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long currentBytes) {
                super.onUIProgressStart(currentBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + currentBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                // percent arrives as a fraction: 0.456 gives progress 45 after truncation, and
                // with a 400 px track image the bar becomes 400 * 45 / 100 = 180 px wide.
                int progress = (int) ((percent * 100));
                percentText.setText(progress + "%");
                // The full track image sets the scale; its width reads 0 until the dialog has been
                // laid out, and in that case the bar is sized to 0.
                int progressImageWidth = progressImage.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                params.width = progressImageWidth * progress / 100;
                progressBar.setLayoutParams(params);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Switched to the UI thread because the block touches dialog views and the
                // adapter.
                activity.runOnUiThread(() -> {
                    // Hiding the status text and showing the cancel button leaves that button as
                    // the way to close the dialog after a successful send.
                    statusText.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    // Status "1" is stored through the DAO, and the local query selects only
                    // status "0", so the record stays out of the local list on later reloads;
                    // removing it at selectedPosition updates the screen without a reload.
                    selectedRecord.setStatus("1"); // 上传成功
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(selectedRecord);
                    records.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(() -> {
                    // The tag tells the retry dialog which send method to run again for the same
                    // selectedRecord.
                    showUploadRetryDialog(activity, "sendRecord");
                });
            }
        });
    }

    /**
     * Same flow as uploadRecord, but through sendRecordAccept; its failure tag routes a retry back
     * to this method.
     */
    private void uploadRecordAccept() {
        RxHttpTool.sendRecordAccept(activity, selectedRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long currentBytes) {
                super.onUIProgressStart(currentBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + currentBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                int progress = (int) ((percent * 100));
                percentText.setText(progress + "%");
                int progressImageWidth = progressImage.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                params.width = progressImageWidth * progress / 100;
                progressBar.setLayoutParams(params);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                activity.runOnUiThread(() -> {
                    statusText.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    selectedRecord.setStatus("1"); // 上传成功
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(selectedRecord);
                    records.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(() -> {
                    showUploadRetryDialog(activity, "sendRecordAccept");
                });
            }
        });
    }

    /**
     * Same flow as uploadRecord, but through sendRecordDispatch; onStatusClick picks it for area
     * level "2" users with is_third "0" and for report_type "2" records.
     */
    private void uploadRecordDispatch() {
        RxHttpTool.sendRecordDispatch(activity, selectedRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long currentBytes) {
                super.onUIProgressStart(currentBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + currentBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                int progress = (int) ((percent * 100));
                percentText.setText(progress + "%");
                int progressImageWidth = progressImage.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                params.width = progressImageWidth * progress / 100;
                progressBar.setLayoutParams(params);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                activity.runOnUiThread(() -> {
                    statusText.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    selectedRecord.setStatus("1"); // 上传成功
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(selectedRecord);
                    records.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(() -> {
                    showUploadRetryDialog(activity, "sendRecordDispatch");
                });
            }
        });
    }

    /**
     * Uploads selectedXcRecord and, on success, updates it through the Xc DAO and removes it from
     * xcRecords; a failure opens the Xc retry dialog, which needs no tag because only one Xc send
     * call exists.
     */
    private void uploadRecordXc() {
        RxHttpTool.sendRecordXc(activity, selectedXcRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long currentBytes) {
                super.onUIProgressStart(currentBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + currentBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                int progress = (int) ((percent * 100));
                percentText.setText(progress + "%");
                int progressImageWidth = progressImage.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                params.width = progressImageWidth * progress / 100;
                progressBar.setLayoutParams(params);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                activity.runOnUiThread(() -> {
                    statusText.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    selectedXcRecord.setStatus("1"); // 上传成功
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().update(selectedXcRecord);
                    xcRecords.remove(selectedPosition);
                    xcAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(() -> {
                    showXcUploadRetryDialog(activity);
                });
            }
        });
    }

    /**
     * Deletes selectedRecord from the database only after the user confirms, then removes the row
     * at selectedPosition. setCancelable(false) means the back key cannot close the dialog, so one
     * of its two buttons has to be pressed.
     */
    private void confirmDeleteRecord() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("温馨提示");
        dialog.setContentText("确定删除该条数据吗？");
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.setSureListener(v -> {
            RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().delete(selectedRecord); // 删除某条数据
            records.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Xc counterpart of confirmDeleteRecord, working on selectedXcRecord, xcRecords and xcAdapter.
     */
    private void confirmDeleteRecordXc() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("温馨提示");
        dialog.setContentText("确定删除该条数据吗？");
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.setSureListener(v -> {
            RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().delete(selectedXcRecord); // 删除某条数据
            xcRecords.remove(selectedPosition);
            xcAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Has to run before an upload starts, since the progress and result callbacks write into the
     * views bound here. Its cancel button only closes this dialog.
     */
    private void showUploadProgressDialog() {
        uploadDialog = new CustomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        progressImage = contentView.findViewById(R.id.progress_image_view);
        progressBar = contentView.findViewById(R.id.progress_bar);
        percentText = contentView.findViewById(R.id.tv_percent);
        cancelButton = contentView.findViewById(R.id.btn_cancel_upload);
        statusText = contentView.findViewById(R.id.tv_status);
        cancelButton.setOnClickListener(v -> {
            uploadDialog.dismiss();
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(contentView);
        uploadDialog.show();
    }

    /**
     * Same as showUploadProgressDialog; used on the Xc upload path, and it rebinds the same shared
     * view fields.
     */
    private void showUploadProgressDialogXc() {
        uploadDialog = new CustomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        progressImage = contentView.findViewById(R.id.progress_image_view);
        progressBar = contentView.findViewById(R.id.progress_bar);
        percentText = contentView.findViewById(R.id.tv_percent);
        cancelButton = contentView.findViewById(R.id.btn_cancel_upload);
        statusText = contentView.findViewById(R.id.tv_status);
        cancelButton.setOnClickListener(v -> {
            uploadDialog.dismiss();
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(contentView);
        uploadDialog.show();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts again from page 1. For local lists reloadList stops the
        // spinner right away; for server lists the load callbacks stop it.
        swipeLayout.setRefreshing(true);
        pageNumber = 1;
        reloadList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so records edited or uploaded in the detail screens show their
        // current state. pageNumber is reset so the reload starts from the first page.
        pageNumber = 1;
        reloadList();
    }

    @OnClick({R.id.ll_me_tab_1, R.id.ll_me_tab_2})
    public void onViewClicked(View view) {
        // Tab 1 is the Xc list and tab 2 the plain-record list. Each click switches the indicator,
        // resets paging and reloads, even when that tab was already selected.
        switch (view.getId()) {
            case R.id.ll_me_tab_1:
                selectedTab = 1;
                v_me_tab_1.setVisibility(View.VISIBLE);
                v_me_tab_2.setVisibility(View.GONE);
                pageNumber = 1;
                reloadList();
                break;
            case R.id.ll_me_tab_2:
                selectedTab = 2;
                v_me_tab_1.setVisibility(View.GONE);
                v_me_tab_2.setVisibility(View.VISIBLE);
                pageNumber = 1;
                reloadList();
                break;
        }
    }

    /**
     * pageType becomes listType; reloadList loads nothing for a value other than 1 or 2.
     */
    public static RoadLongMainMeChildFragment newInstance(int pageType) {
        RoadLongMainMeChildFragment fragment = new RoadLongMainMeChildFragment();
        fragment.setListType(pageType);
        return fragment;
    }

    private void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Server tab 2, page pageNumber. The parsed list replaces records, or an empty list when none
     * is parsed, and totalPages is updated from "pages". A JSONException skips the adapter rebuild, but the
     * refresh spinner is still stopped afterwards.
     */
    private void loadFirstRecordPage() {
        if (activity == null) {
            return;
        }
        RxHttpTool.getUploadRecordList(activity, pageNumber, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data0 = jsonObject.getJSONObject("data");
                    totalPages = data0.getInt("pages");
                    String data = data0.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType();
                    List<ModelRoadLongRecord> models = gson.fromJson(data, type);
                    records = models != null ? models : new ArrayList<>();

                    setupRecordAdapter();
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

    /**
     * Appends the page at pageNumber to the current adapter. totalPages is not read here, so the
     * bound set by the first-page load still applies.
     */
    private void loadNextRecordPage() {
        if (activity == null) {
            return;
        }
        RxHttpTool.getUploadRecordList(activity, pageNumber, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data0 = jsonObject.getJSONObject("data");
                    String data = data0.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType();
                    List<ModelRoadLongRecord> models = gson.fromJson(data, type);
                    // An empty or null page adds nothing, but loadMoreComplete still runs so the
                    // trigger is ready for the next scroll.
                    if (models != null && models.size() > 0) {
                        adapter.addData(models);
                    }
                    adapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Undoes the increment made by the load-more listener, so the next attempt asks
                // for the same page again.
                pageNumber--;
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * Server Xc tab: replaces xcRecords with the parsed list, refreshes totalPages from pages, and
     * rebuilds xcAdapter. The spinner is stopped both on success and after a caught JSONException.
     */
    private void loadFirstRecordXcPage() {
        RxHttpTool.getUploadRecordXcList(activity, pageNumber, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data0 = jsonObject.getJSONObject("data");
                    totalPages = data0.getInt("pages");
                    String data = data0.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongRecordXc>>() {
                    }.getType();
                    xcRecords = gson.fromJson(data, type);

                    setupXcAdapter();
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

    /**
     * Adds the next Xc page to xcRecords, refreshes totalPages, and hands the whole list back to
     * the adapter through setNewData instead of appending through the adapter.
     */
    private void loadNextRecordXcPage() {
        RxHttpTool.getUploadRecordXcList(activity, pageNumber, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data0 = jsonObject.getJSONObject("data");
                    totalPages = data0.getInt("pages");
                    String data = data0.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongRecordXc>>() {
                    }.getType();
                    List<ModelRoadLongRecordXc> models = gson.fromJson(data, type);
                    if (models != null && models.size() > 0) {
                        xcRecords.addAll(models);
                    }
                    xcAdapter.setNewData(xcRecords);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Undoes the load-more increment so the same Xc page is requested on the next
                // attempt.
                pageNumber--;
                xcAdapter.loadMoreFail();
            }
        });
    }

    public void reloadList() {
        // The user_id stored in shared preferences limits the local queries to records saved for
        // this user.
        String userId = SpUtils.getString(activity, "user_id");

        // Local lists are read synchronously, so the spinner is stopped right after the query;
        // server lists stop it inside their load callbacks.
        if (1 == listType) {
            if (1 == selectedTab) {
                // Newest first by Collection_time, and only status "0" rows, so records marked "1"
                // after an upload no longer appear here.
                xcRecords = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder()
                        .where(ModelRoadLongRecordXcDao.Properties.User_id.eq(userId))
                        .where(ModelRoadLongRecordXcDao.Properties.Status.eq("0")) // 未上传
                        .orderDesc(ModelRoadLongRecordXcDao.Properties.Collection_time).list();
                setupXcAdapter();
            } else if (2 == selectedTab) {
                records = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder()
                        .where(ModelRoadLongRecordDao.Properties.User_id.eq(userId))
                        .where(ModelRoadLongRecordDao.Properties.Status.eq("0")) // 未上传
                        .orderDesc(ModelRoadLongRecordDao.Properties.Collection_time).list();
                setupRecordAdapter();
            }
            swipeLayout.setRefreshing(false);

        } else if (2 == listType) {
            if (1 == selectedTab) {
                loadFirstRecordXcPage();
            } else if (2 == selectedTab) {
                loadFirstRecordPage();
            }
        }
    }

    /**
     * Lets other screens restart the list from page 1; it runs the same steps as onRefresh but
     * does not switch the spinner on first.
     */
    public void resetAndReload() {
        pageNumber = 1;
        reloadList();
    }

    @Override
    public void onPreviewClick(int position, ModelRoadLongRecord record) { // 跳转详情
        // Stores the record and opens the read-only detail screen, passing its id as a string
        // extra.
        selectedRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, RoadLongMeDetailActivity.class, bundle);
    }

    @Override
    public void onStatusClick(int position, ModelRoadLongRecord record) { // 上传
        // The tap is ignored when ClickUtils.isFastClick(100) is true.
        if (ClickUtils.isFastClick(100)) {
            return;
        }
        // The selection is stored before the dialog and upload start, because the upload callbacks
        // read these fields.
        selectedPosition = position;
        selectedRecord = record;
        showUploadProgressDialog();
        // Routing: area level "2" with is_third "0" always dispatches. Otherwise report_type "1"
        // uploads as a record, "2" dispatches, and any other value starts no upload.
        if ("2".equals(currentUser.getArea_level())) {
            if ("0".equals(currentUser.getYhjbdw().getIs_third())) {
                uploadRecordDispatch();
            } else {
                if ("1".equals(selectedRecord.getReport_type())) { // 上报记录
                    uploadRecord();
                } else if ("2".equals(selectedRecord.getReport_type())) { // 转派
                    uploadRecordDispatch();
                }
            }
        } else {
            if ("1".equals(selectedRecord.getReport_type())) { // 上报记录
                uploadRecord();
            } else if ("2".equals(selectedRecord.getReport_type())) { // 转派
                uploadRecordDispatch();
            }
        }
    }

    @Override
    public void onPositionClick(int position, ModelRoadLongRecord record) {
        // Handles the row's delete action: the record and its position are stored, then
        // confirmDeleteRecord asks before anything is removed.
        selectedRecord = record;
        selectedPosition = position;
        confirmDeleteRecord();
    }

    @Override
    public void onFixClick(int position, ModelRoadLongRecord record) {
        // Opens the edit screen for this record by id; onResume reloads the list when the user
        // comes back, so edits show up.
        selectedRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, RoadLongMeDetailEditActivity.class, bundle);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_long_main_children, container, false);
        // Binding has to happen before any reload, since both setup methods return early while
        // swipeLayout is still null.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        SpUtils.getString(activity, "area_level");
        // The stored user JSON is parsed into currentUser; when the stored string is empty,
        // currentUser keeps its earlier value.
        String currentUserStr = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(currentUserStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            currentUser = gson.fromJson(currentUserStr, type);
        }
        selectedTab = 1;
    }

    @Override
    public void onPreviewClick(int position, ModelRoadLongRecordXc xcRecord) { // 跳转详情
        selectedXcRecord = xcRecord;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(xcRecord.getId()));
        bundle.putBoolean("isEdit", false);
        ActivityUtils.startActivity(activity, RoadLongMeMapDetailActivity.class, bundle);
    }

    @Override
    public void onFixClick(int position, ModelRoadLongRecordXc xcRecord) { // 编辑
        selectedXcRecord = xcRecord;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(xcRecord.getId()));
        bundle.putBoolean("isEdit", true);
        ActivityUtils.startActivity(activity, RoadLongMeMapDetailActivity.class, bundle);
    }

    @Override
    public void onPositionClick(int position, ModelRoadLongRecordXc xcRecord) { // 删除
        selectedXcRecord = xcRecord;
        selectedPosition = position;
        confirmDeleteRecordXc();
    }

    @Override
    public void onStatusClick(int position, ModelRoadLongRecordXc xcRecord) { // 上传
        selectedXcRecord = xcRecord;
        selectedPosition = position;
        showUploadProgressDialogXc();
        uploadRecordXc();
    }

    /**
     * Runs again the send method named by tag, for the same selectedRecord and the same open
     * progress dialog; an unknown tag only closes this dialog.
     */
    public void showUploadRetryDialog(Context context, String tag) {
        DisplayUtils.dp2px(context, 150);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setContentText("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");
        dialog.setSureListener(v -> {
            if ("sendRecord".equals(tag)) {
                uploadRecord();
            } else if ("sendRecordDispatch".equals(tag)) {
                uploadRecordDispatch();
            } else if ("sendRecordAccept".equals(tag)){
                uploadRecordAccept();
            }
            dialog.dismiss();
        });
        dialog.setCancelText("取消");
        // Cancelling also closes the progress dialog, so the user leaves the failed upload with no
        // dialog left on screen.
        dialog.setCancelListener(v -> {
            dialog.dismiss();
            uploadDialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Xc counterpart of showUploadRetryDialog, with uploadRecordXc as its only retry target.
     */
    public void showXcUploadRetryDialog(Context context) {
        DisplayUtils.dp2px(context, 150);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setContentText("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");
        dialog.setSureListener(v -> {
            uploadRecordXc();
            dialog.dismiss();
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(v -> {
            dialog.dismiss();
            uploadDialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
