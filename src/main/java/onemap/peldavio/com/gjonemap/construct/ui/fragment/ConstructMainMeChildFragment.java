/*
 * Shows one of two lists of construction records, chosen by mode. Mode 1 lists the logged-in
 * user's local records with status "0" from the greenDAO database, and mode 2 pages through
 * uploaded records fetched over HTTP. Every resume or pull-to-refresh resets to page 1, reloads,
 * and rebuilds the adapter through setupList. Row actions arrive through the
 * ConstructRecordListener callbacks: one uploads the record by a route picked from the stored area
 * level while a progress dialog tracks the bytes sent, one asks before deleting, and two open the
 * detail or edit screen. The upload and delete paths share the position and currentRecord fields,
 * which the later callbacks and dialogs read when they run.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.ConstructRecordListener;
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainMeChildAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructMeDetailActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructMeDetailEditActivity;
import onemap.peldavio.com.gjonemap.dao.ModelConstructRecordDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Acts as its own pull-to-refresh listener and as the row-action listener that is handed to each
 * adapter it builds.
 */
public class ConstructMainMeChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, ConstructRecordListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Built only in mode 1, and the upload-success and delete handlers notify it after changing
     * pendingRecords.
     */
    private ConstructMainMeChildAdapter pendingAdapter;//待上传适配器
    /**
     * Built only in mode 2, and it is the adapter that drives load-more paging.
     */
    private ConstructMainMeChildAdapter uploadedAdapter;//已上传适配器

    /**
     * Replaced with a fresh query result on every mode-1 reload; setupList builds the adapter on
     * whichever list object is current, so removals by position must target this same list.
     */
    private List<ModelConstructRecord> pendingRecords = new ArrayList<>();//待上传的施工记录
    private List<ModelConstructRecord> uploadedRecords = new ArrayList<>();//已上传的施工记录

    /**
     * Read from shared preferences in loadData and matched against "3", "4" and "5" in
     * onRecordAdded to pick the upload route.
     */
    private String areaLevel;

    /**
     * Set through newInstance and restored from the arguments. Values other than 1 or 2 make
     * reloadRecords and setupList do nothing.
     */
    private int mode;
    /**
     * One-based page number sent with the next uploaded-records request; set back to 1 by every
     * refresh.
     */
    private int pageIndex = 1;
    /**
     * Taken from the "pages" value of a first-page response and compared with pageIndex to decide
     * when load-more has reached the end.
     */
    private int totalPages = 1;
    private int pageSize = 10;

    /**
     * Recreated by showProgressDialog for each upload; the progress listeners and success handlers
     * write into these views, so they must exist before a send starts.
     */
    private CustomDialog loadingDialog;
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView percentText;
    private TextView closeText;
    private TextView uploadingText;

    /**
     * Stores mode both in the field and in the arguments bundle, and createContentView later reads
     * it back from the bundle.
     */
    public static ConstructMainMeChildFragment newInstance(int mode) {
        ConstructMainMeChildFragment fragment = new ConstructMainMeChildFragment();
        fragment.setMode(mode);
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Row index and record of the last upload or delete request; the asynchronous success handlers
     * and the dialogs read them when they run, so they act on the most recently chosen row.
     */
    private int position;
    private ModelConstructRecord currentRecord;

    private void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments take precedence over the field because the framework restores arguments,
        // not fields, when it recreates a fragment; the field value is kept only as the default.
        if (getArguments() != null) mode = getArguments().getInt("mode", mode);
        View view = inflater.inflate(R.layout.fragment_construct_main_me_child, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        // Only caches the area level here; the list itself is first filled by onResume through
        // refreshRecords.
        areaLevel = SpUtils.getString(activity, "area_level");
    }

    /*设置列表*/
    private void setupList() {
        // Does nothing while the views are not bound, so a reload or a network reply that arrives
        // before binding builds no adapter.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorRefresh));

        //RecyclerView
        RxLinearLayoutManager mLayoutManager = new RxLinearLayoutManager(activity);//创建一个线性布局管理器
        recyclerview.setLayoutManager(mLayoutManager);
        //设置适配器
        if (1 == mode) {
            pendingAdapter = new ConstructMainMeChildAdapter(pendingRecords, mode, this);
            pendingAdapter.bindToRecyclerView(recyclerview);
            if (pendingRecords == null || pendingRecords.size() == 0) {
                pendingAdapter.setEmptyView(R.layout.layout_empty_view);
            }
        } else if (2 == mode) {
            uploadedAdapter = new ConstructMainMeChildAdapter(uploadedRecords, mode, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if (uploadedRecords == null || uploadedRecords.size() == 0) {
                uploadedAdapter.setEmptyView(R.layout.layout_empty_view);
            }
            //监听加载更多
            uploadedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page number is advanced before the check. For example, with totalPages 3
                    // and pageIndex 3, a scroll to the bottom makes pageIndex 4; since 4 is
                    // greater than 3, loadMoreEnd is called and no request is sent.
                    pageIndex++;
                    if (pageIndex > totalPages) {
                        uploadedAdapter.loadMoreEnd();
                    } else {
                        loadMoreRecords();
                    }
                }
            }, recyclerview);
        }
    }

    /**
     * Mode 1 re-queries the database for the current user's rows with status "0", newest
     * collection_time first. Mode 2 requests the page at the current pageIndex, which is reset
     * by refreshRecords, onRefresh and onResume.
     */
    public void reloadRecords() {
        if (1 == mode) {
            String userId = SpUtils.getString(activity, "user_id");
            pendingRecords = RxGreenDaoHelper.getDaoSession()
                    .getModelConstructRecordDao()
                    .queryBuilder()
                    .where(ModelConstructRecordDao.Properties.User_id.eq(userId))//当前登录用户
                    .where(ModelConstructRecordDao.Properties.Status.eq("0"))//待上传
                    .orderDesc(ModelConstructRecordDao.Properties.Collection_time)
                    .list();
            setupList();
        } else if (2 == mode) {
            loadUploadedRecords();
        }

    }

    private void loadUploadedRecords() {
        // Skips the request when the fragment has no activity, since the HTTP helper and later
        // setupList both need it.
        if (activity == null) return;
        //加载已上传记录
        RxHttpTool.getUploadRecordList(activity, pageIndex, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONObject dataObj = jsonObj.getJSONObject("data");
                    // totalPages is refreshed only on this first-page path; loadMoreRecords keeps
                    // the value read here.
                    totalPages = dataObj.getInt("pages");
                    String listStr = dataObj.getString("list");
                    Gson gson = new Gson();
                    List<ModelConstructRecord> list = gson.fromJson(listStr, new TypeToken<List<ModelConstructRecord>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        uploadedRecords = list;
                    }
                    // Rebuilding the adapter shows only this page; further pages are appended by
                    // loadMoreRecords as the user scrolls.
                    setupList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts over at page 1 before reloading, so mode 2 never keeps a page number left over from
     * load-more.
     */
    public void refreshRecords() {
        pageIndex = 1;
        reloadRecords();
    }

    private void loadMoreRecords() {
        if (activity == null) return;
        //加载已上传记录
        RxHttpTool.getUploadRecordList(activity, pageIndex, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONObject dataObj = jsonObj.getJSONObject("data");
                    String listStr = dataObj.getString("list");
                    Gson gson = new Gson();
                    List<ModelConstructRecord> list = gson.fromJson(listStr, new TypeToken<List<ModelConstructRecord>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        // Appends to the existing adapter instead of rebuilding it, so rows from
                        // earlier pages stay on screen.
                        uploadedAdapter.addData(list);
                    }
                    uploadedAdapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Steps the page number back after a parse failure, so the next load-more
                    // attempt requests the same page again.
                    pageIndex--;
                    uploadedAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The indicator is cleared right after reloadRecords returns; in mode 2 the request is
        // asynchronous, so the spinner does not wait for the reply.
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        reloadRecords();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so edits or uploads made on the
        // detail and edit screens show up on return.
        refreshRecords();
    }

    //上传数据
    @Override
    public void onRecordAdded(int position, ModelConstructRecord record) {
        this.position = position;
        currentRecord = record;
        // The dialog is created before the send starts because the progress listener writes into
        // its views from the first progress event.
        showProgressDialog();

        // Level "3" dispatches. Level "4" accepts when the record's jbdw_id equals the user's
        // stored yh_jbdw_id and does a plain upload otherwise. Level "5" does a plain upload.
        if ("3".equals(areaLevel)) {
            dispatchRecord();
        } else if ("4".equals(areaLevel)) {
            String yh_jbdw_id = SpUtils.getString(activity, "yh_jbdw_id");
            String jbdw_id = record.getJbdw_id();
            if (jbdw_id.equals(yh_jbdw_id)) {
                acceptRecord();
            } else {
                uploadRecord();
            }
        } else if ("5".equals(areaLevel)) {
            uploadRecord();
        }
    }

    //普通上传记录
    private void uploadRecord() {
        RxHttpTool.sendRecord(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long numBytes) {
                super.onUIProgressStart(numBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + numBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                // Progress is cut to a whole percent before scaling. For example, percent 0.456
                // gives 45, and with a 300 px track the fill becomes 45 * 300 / 100 = 135 px.
                percentText.setText((int) (100 * percent) + "%");
                int width = progressTrack.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams(); //取进度条当前的布局参数
                params.width = (int) (100 * percent) * width / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringCallback() {
            @Override
            public void onFailure(String result) {
                // The send callbacks switch to the main thread before touching the dialog, the
                // list or the adapter.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRetryDialog(activity, "sendRecord");
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //修改状态 上传成功
                        uploadingText.setVisibility(View.GONE);
                        // Showing the close text is the only way out on success, since the dialog
                        // ignores touches outside it.
                        closeText.setVisibility(View.VISIBLE);
                        // Persisting status "1" takes the row out of the mode-1 query, which
                        // selects status "0", so it stays gone after the next reload as well as
                        // being removed from the list now.
                        currentRecord.setStatus("1");
                        RxGreenDaoHelper.getDaoSession().getModelConstructRecordDao().update(currentRecord);
                        pendingRecords.remove(position);
                        pendingAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    //受理上传记录
    private void acceptRecord() {
        // Same flow as uploadRecord, but sent through sendRecordAccept. Failure passes
        // "sendRecordAccept" so the retry dialog calls this method again.
        RxHttpTool.sendRecordAccept(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long numBytes) {
                super.onUIProgressStart(numBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + numBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                percentText.setText((int) (100 * percent) + "%");
                int width = progressTrack.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams(); //取进度条当前的布局参数
                params.width = (int) (100 * percent) * width / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringCallback() {
            @Override
            public void onFailure(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The action string tells showRetryDialog which of the three send methods
                        // to run again.
                        showRetryDialog(activity, "sendRecordAccept");
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //修改状态 上传成功
                        uploadingText.setVisibility(View.GONE);
                        closeText.setVisibility(View.VISIBLE);
                        currentRecord.setStatus("1");
                        RxGreenDaoHelper.getDaoSession().getModelConstructRecordDao().update(currentRecord);
                        pendingRecords.remove(position);
                        pendingAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    //派单上传记录
    private void dispatchRecord() {
        // Same flow as uploadRecord, but sent through sendRecordDispatch; it is chosen for area
        // level "3", and retries come back here through "sendRecordDispatch".
        RxHttpTool.sendRecordDispatch(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long numBytes) {
                super.onUIProgressStart(numBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + numBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                percentText.setText((int) (100 * percent) + "%");
                int width = progressTrack.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams(); //取进度条当前的布局参数
                params.width = (int) (100 * percent) * width / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringCallback() {
            @Override
            public void onFailure(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRetryDialog(activity, "sendRecordDispatch");
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //修改状态 上传成功
                        uploadingText.setVisibility(View.GONE);
                        closeText.setVisibility(View.VISIBLE);
                        currentRecord.setStatus("1");
                        RxGreenDaoHelper.getDaoSession().getModelConstructRecordDao().update(currentRecord);
                        pendingRecords.remove(position);
                        pendingAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    //删除数据
    @Override
    public void onRecordSubmitted(int position, ModelConstructRecord record) {
        // Reached through onRecordSubmitted, this only records the row and asks for confirmation;
        // the record is deleted only when the user confirms.
        this.currentRecord = record;
        this.position = position;
        showDeleteConfirm();
    }

    //查看详情
    @Override
    public void onRecordDeleted(int position, ModelConstructRecord record) {
        this.currentRecord = record;
        Bundle data = new Bundle();
        // The detail screen receives the record's database id as a string under "id".
        data.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, ConstructMeDetailActivity.class, data);
    }

    //编辑数据
    @Override
    public void onRecordUpdated(int position, ModelConstructRecord record) {
        this.currentRecord = record;
        Bundle data = new Bundle();
        data.putString("id", String.valueOf(record.getId()));
        // Passes the id the same way as the detail screen; onResume reloads afterwards, so edits
        // show when the user returns.
        ActivityUtils.startActivity(activity, ConstructMeDetailEditActivity.class, data);
    }

    private void showProgressDialog() {
        //显示上传进度
        loadingDialog = new CustomDialog(activity);
        // Fresh views are inflated on each call and assigned to the shared fields, replacing those
        // of any earlier dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_progress_dialog, null);
        progressTrack = (ImageView) view.findViewById(R.id.progress_track);
        progressFill = (RoundCornerImageView) view.findViewById(R.id.progress_fill);
        percentText = (TextView) view.findViewById(R.id.progress);
        closeText = (TextView) view.findViewById(R.id.close);
        uploadingText = (TextView) view.findViewById(R.id.uploading_text);
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing only closes the dialog; the list was already updated by the success
                // handler.
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        loadingDialog.show();
    }

    //删除提示
    private void showDeleteConfirm() {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("确定删除该条数据吗？");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is deleted from the database before it is taken out of the in-memory
                // list at the stored position, so both stay in step.
                RxGreenDaoHelper.getDaoSession().getModelConstructRecordDao().delete(currentRecord);
                pendingRecords.remove(position);
                pendingAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        // The back key and outside touches do not close the dialog, so only the two buttons can
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * action picks which send method runs again on confirm: "sendRecord", "sendRecordDispatch" or
     * "sendRecordAccept". Any other string only dismisses this dialog.
     */
    public void showRetryDialog(Context mContext, final String action) {
        DisplayUtils.dp2px(mContext, 150);
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("sendRecord".equals(action)) {
                    // A retry reuses the open progress dialog and the same currentRecord, so the
                    // progress views keep updating in place.
                    uploadRecord();
                } else if ("sendRecordDispatch".equals(action)) {
                    dispatchRecord();
                } else if ("sendRecordAccept".equals(action)) {
                    acceptRecord();
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling also closes the progress dialog; the record stays at status "0" and
                // remains in the pending list.
                loadingDialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
