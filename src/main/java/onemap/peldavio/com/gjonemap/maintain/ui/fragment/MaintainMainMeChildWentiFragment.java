/*
 * Shows the current user's problem records in one of two lists, chosen by the listType argument.
 * Type 1 reads the local greenDAO rows with status "0" for the stored user id, newest collection
 * time first; type 2 pages through records fetched with RxHttpTool. onResume and swipe-to-refresh
 * both reset pageIndex to 1 and call reloadRecords, which rebuilds the adapter through
 * setupRecyclerView; in list 2 the adapter's load-more callback advances pageIndex and appends
 * further pages. The adapter reports taps back through MaintainRecordClickListener: view and edit
 * open other screens, delete confirms and removes the row, and upload shows a progress dialog and
 * picks dispatch, accept or send from the stored area_level. currentRecord and position carry the
 * tapped record from the tap to the asynchronous upload callbacks.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment;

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

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainMeChildAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeDetailActivity;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeDetailEditActivity;
import onemap.guojiao.com.gjonemap.listener.adapter.MaintainRecordClickListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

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
 * 问题列表
 */

public class MaintainMainMeChildWentiFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener,
        MaintainRecordClickListener {

    /**
     * Set by ButterKnife.bind in createContentView and cleared by the binding's unbind;
     * setupRecyclerView checks swipeLayout for null before touching either view.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;       //加载动画


    /**
     * Read from SharedPreferences in loadData; onUploadClick compares it with the strings "3", "4"
     * and "5" to pick the upload request.
     */
    private String areaLevel;//当前用户的部门层级
    /**
     * Any value other than 1 or 2 makes reloadRecords and setupRecyclerView do nothing.
     */
    private int listType;                 //列表显示类型，1待上报，2已上报

    /**
     * adapter serves list 1 and uploadAdapter list 2; setupRecyclerView replaces the matching one
     * with a new instance on every call.
     */
    private MaintainMainMeChildAdapter adapter;
    private MaintainMainMeChildAdapter uploadAdapter;

    /**
     * pageIndex starts at 1; totalPages comes from the server's "pages" value and bounds the
     * load-more listener. With pages 3, scrolling requests pages 2 and 3, and the next increment
     * to 4 ends loading.
     */
    private int pageIndex = 1;//当前页
    private int totalPages = 1;//总页数
    private int pageSize = 10;//每页条数

    /**
     * pendingRecords is replaced by a fresh query on each reload of list 1, while deletes and
     * successful uploads remove entries by index; uploadRecords is replaced on refresh and
     * appended to on load more.
     */
    private List<ModelMaintainRecord> pendingRecords = new ArrayList<>();
    private List<ModelMaintainRecord> uploadRecords = new ArrayList<>();

    //上传进度弹窗
    private CustomDialog uploadDialog;
    /**
     * These views belong to the most recent upload dialog; showUploadDialog looks them up again
     * each time it builds one, and the progress listeners write to whichever set is current.
     */
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView progressText;  //上传百分比
    private TextView closeView;     //关闭
    private TextView uploadingView; //上传中

    /**
     * Set on each tap so the delete dialog and the upload callbacks know which record and list
     * index to act on after the tap returns.
     */
    private ModelMaintainRecord currentRecord;
    private int position;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before anything is loaded; without arguments the field keeps its default 0, which
        // matches neither list.
        if (getArguments() != null) listType = getArguments().getInt("listType", listType);
        View view = inflater.inflate(R.layout.fragment_maintain_me_child_wenti, container, false);
        // Binding has to come before onResume, because reloadRecords uses swipeLayout and
        // recyclerview.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * listType 1 lists the records kept on the phone, 2 those on the server. It is kept in the
     * arguments, so a recreated instance gets it back.
     */
    public static MaintainMainMeChildWentiFragment newInstance(int listType) {
        MaintainMainMeChildWentiFragment fragment = new MaintainMainMeChildWentiFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // A value other than "3", "4" or "5" matches no branch in onUploadClick, so an upload tap
        // then only shows the progress dialog with no request started.
        areaLevel = SpUtils.getString(activity, "area_level");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from the first page on every resume so edits, deletes and uploads
        // made in other screens are shown.
        pageIndex = 1;
        reloadRecords();
    }

    /**
     * List 1 is synchronous: it queries greenDAO, rebuilds the view at once and stops the spinner.
     * List 2 requests page pageIndex and rebuilds the view in the callback. Callers set pageIndex
     * to 1 first.
     */
    public void reloadRecords() {

        if (1 == listType) {
            String userId = SpUtils.getString(activity, "user_id");
            // Only status "0" rows are listed; a successful upload sets status "1", so an uploaded
            // record drops out of this query.
            pendingRecords = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder()
                    .where(ModelMaintainRecordDao.Properties.User_id.eq(userId))
                    .where(ModelMaintainRecordDao.Properties.Status.eq("0"))
                    .orderDesc(ModelMaintainRecordDao.Properties.Collection_time)
                    .list();
            setupRecyclerView();
            swipeLayout.setRefreshing(false);
        } else if (2 == listType) {
            loadUploadRecords();
        }
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        reloadRecords();
    }

    /**
     * 获取远程的已提报的记录列表
     */
    private void loadUploadRecords() {

        // With no activity no request is made, and a running refresh spinner is not stopped.
        if (activity == null) {
            return;
        }

        RxHttpTool.getUploadRecordList(activity, pageIndex, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // pages from the response bounds the load-more listener set up in
                    // setupRecyclerView.
                    totalPages = data.getInt("pages");
                    // The list comes back as a JSON string for Gson to parse; a JSONException from
                    // a missing data, pages or list key skips the rebuild but the spinner is still
                    // stopped below.
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    List<ModelMaintainRecord> records = gson.fromJson(list, new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType());
                    // An empty or missing page clears the previous uploadRecords.
                    uploadRecords = records != null ? records : new ArrayList<>();

                    // Builds a new uploadAdapter around the fresh list, which also registers the
                    // load-more listener again.
                    setupRecyclerView();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String result) {
                swipeLayout.setRefreshing(false);
            }
        });


    }

    /**
     * Fetches page pageIndex, already advanced by the load-more listener, and appends it to
     * uploadRecords. On a parse error or failed request pageIndex is stepped back, so with
     * pageIndex 2 a failure returns it to 1 and the next scroll asks for page 2 again.
     */
    private void loadMoreUploadRecords() {

        if (activity == null) {
            return;
        }

        RxHttpTool.getUploadRecordList(activity, pageIndex, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    List<ModelMaintainRecord> records = gson.fromJson(list, new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType());
                    // An empty page adds nothing, but setNewData below still runs.
                    if (records != null && records.size() > 0) {
                        uploadRecords.addAll(records);
                    }

                    // Hands the grown list to uploadAdapter so the appended rows are shown below
                    // the earlier ones.
                    uploadAdapter.setNewData(uploadRecords);

                } catch (JSONException e) {
                    e.printStackTrace();
                    pageIndex--;
                    uploadAdapter.loadMoreFail();
                }

            }

            @Override
            public void onError(String result) {
                pageIndex--;
                uploadAdapter.loadMoreFail();
            }
        });


    }

    /**
     * Creates a new layout manager and a new adapter on each call rather than updating the old
     * ones, and sets the empty view only when the list has no rows. Returns at once while
     * swipeLayout is null, that is, while the views are not bound.
     */
    private void setupRecyclerView() {
        if (swipeLayout == null) {
            return;
        }

        //设置刷新样式
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.bluebg));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        if (1 == listType) {

            adapter = new MaintainMainMeChildAdapter(pendingRecords, listType, this);
            adapter.bindToRecyclerView(recyclerview);
            if (pendingRecords == null || pendingRecords.size() == 0) {
                adapter.setEmptyView(R.layout.empty_view);
            }
        } else if (2 == listType) {

            uploadAdapter = new MaintainMainMeChildAdapter(uploadRecords, listType, this);
            uploadAdapter.bindToRecyclerView(recyclerview);
            if (uploadRecords == null || uploadRecords.size() == 0) {
                uploadAdapter.setEmptyView(R.layout.empty_view);
            }
            // Each scroll to the end advances pageIndex first and then checks it. With totalPages
            // 2 and pageIndex 1 the listener requests page 2; the next time pageIndex becomes 3,
            // which is over 2, so loadMoreEnd is called.
            uploadAdapter.setOnLoadMoreListener(() -> {
                pageIndex++;
                if (pageIndex > totalPages) {
                    uploadAdapter.loadMoreEnd();
                } else {
                    loadMoreUploadRecords();
                }
            }, recyclerview);
        }
    }

    @Override
    public void onItemClick(int position, ModelMaintainRecord record) {

        // The detail screen gets only the record id, as a string, in the bundle.
        currentRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainMeDetailActivity.class, bundle);
    }

    @Override
    public void onUploadClick(int position, ModelMaintainRecord record) {

        // Repeat taps that ClickUtils flags are ignored so one tap does not start two uploads.
        if (ClickUtils.isFastClick(100)) {
            return;
        }

        // Saved for the asynchronous callbacks, which remove the entry at this index from
        // pendingRecords on success.
        this.position = position;
        currentRecord = record;

        // The dialog is shown before the request starts so the progress listeners have views to
        // update.
        showUploadDialog();

        // Level "3" dispatches; level "4" accepts when the record's jbdw id equals the stored
        // yh_jbdw_id and sends otherwise; level "5" sends.
        if ("3".equals(areaLevel)) {

            dispatchRecord();

        } else if ("4".equals(areaLevel)) {

            String jbdwId = SpUtils.getString(activity, "yh_jbdw_id");
            if (record.getJbdw_id().equals(jbdwId)) {
                acceptRecord();
            } else {
                sendRecord();
            }

        } else if ("5".equals(areaLevel)) {
            sendRecord();
        }
    }

    @Override
    public void onEditClick(int position, ModelMaintainRecord record) {

        currentRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainMeDetailEditActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(int position, ModelMaintainRecord record) {
        currentRecord = record;
        this.position = position;
        showDeleteConfirm();
    }

    /**
     * The sure button deletes currentRecord from greenDAO, then removes the entry at position from
     * pendingRecords and refreshes adapter; cancel only closes the dialog. setCancelable(false)
     * stops the back key from closing it, so one of the two buttons has to be pressed.
     */
    private void showDeleteConfirm() {

        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("\u6e29\u99a8\u63d0\u793a");
        confirmDialog.setMessage("\u786e\u5b9a\u5220\u9664\u8be5\u6761\u6570\u636e\u5417\uff1f");
        confirmDialog.setCancelListener(view -> confirmDialog.dismiss());
        confirmDialog.setSureListener(view -> {

            RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().delete(currentRecord);
            pendingRecords.remove(position);
            adapter.notifyDataSetChanged();

            confirmDialog.dismiss();

        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Builds a new dialog and points the progress fields at its views on every call. Only the
     * close view dismisses it, because touches outside are ignored.
     */
    private void showUploadDialog() {

        uploadDialog = new CustomDialog(activity);

        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_progress, null);
        progressTrack = (ImageView) customView.findViewById(R.id.progress_track);
        progressFill = (RoundCornerImageView) customView.findViewById(R.id.progress_fill);
        progressText = (TextView) customView.findViewById(R.id.progress_text);
        closeView = (TextView) customView.findViewById(R.id.close);
        uploadingView = (TextView) customView.findViewById(R.id.uploading);
        closeView.setOnClickListener(v -> uploadDialog.dismiss());
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(customView);
        uploadDialog.show();
    }

    /**
     * Sends currentRecord through RxHttpTool.sendRecord. Progress events move the bar, success
     * marks the record uploaded in the local table and removes it from list 1, and failure offers
     * a retry that calls this method again.
     */
    private void sendRecord() {

        RxHttpTool.sendRecord(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // percent is treated as a fraction; it becomes a whole percentage before scaling,
                // so the fill grows in steps of one percent of the track. Example: percent 0.456
                // on a 300 px track shows 45% and sets the width to 45 * 300 / 100 = 135 px.
                progressText.setText((int) (100 * percent) + "%");
                int progressTrackWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                lp.width = (int) (100 * percent) * progressTrackWidth / 100;
                progressFill.setLayoutParams(lp);
                progressFill.postInvalidate();

            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String result) {

                // Posted to the UI thread before touching views, the database and the adapter.
                activity.runOnUiThread(() -> {
                    uploadingView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);

                    // Status "1" keeps the row in the database but outside the list 1 query, which
                    // selects status "0".
                    currentRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(currentRecord);

                    // Removes the entry by the index saved in onUploadClick.
                    pendingRecords.remove(position);
                    adapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onFailure(String result) {

                // The tag names the request to repeat; showRetryDialog maps it back to this
                // method.
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecord"));

            }
        });

    }

    /**
     * Same flow as sendRecord but through sendRecordDispatch, used for area level "3"; its retry
     * tag is "sendRecordDispatch".
     */
    private void dispatchRecord() {

        RxHttpTool.sendRecordDispatch(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                progressText.setText((int) (100 * percent) + "%");
                int progressTrackWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                lp.width = (int) (100 * percent) * progressTrackWidth / 100;
                progressFill.setLayoutParams(lp);
                progressFill.postInvalidate();

            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }

        }, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(() -> {
                    uploadingView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);

                    currentRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(currentRecord);

                    pendingRecords.remove(position);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String result) {
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecordDispatch"));
            }
        });
    }

    /**
     * Same flow as sendRecord but through sendRecordAccept, used at area level "4" when the
     * record's jbdw id matches the stored one; its retry tag is "sendRecordAccept".
     */
    private void acceptRecord() {

        RxHttpTool.sendRecordAccept(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);

            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                progressText.setText((int) (100 * percent) + "%");
                int progressTrackWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                lp.width = (int) (100 * percent) * progressTrackWidth / 100;
                progressFill.setLayoutParams(lp);
                progressFill.postInvalidate();

            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }

        }, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(() -> {
                    uploadingView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);

                    currentRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(currentRecord);

                    pendingRecords.remove(position);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String result) {
                activity.runOnUiThread(() -> showRetryDialog(activity, "sendRecordAccept"));
            }
        });
    }

    /**
     * The sure button repeats the request named by interfaceId for the same currentRecord while
     * the upload dialog stays open; a tag matching none of the three names repeats nothing. Cancel
     * closes both this dialog and the upload dialog, and neither outside touches nor the back key
     * close it.
     */
    public void showRetryDialog(Context context, final String interfaceId) {
        DisplayUtils.alert(context, 150);
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("\u6e29\u99a8\u63d0\u793a");
        confirmDialog.setMessage("\u6570\u636e\u4e0a\u4f20\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u4e0a\u4f20\uff1f");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(view -> {

            if ("sendRecord".equals(interfaceId)) {
                sendRecord();
            } else if ("sendRecordDispatch".equals(interfaceId)) {
                dispatchRecord();
            } else if ("sendRecordAccept".equals(interfaceId)) {
                acceptRecord();
            }
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("\u53d6\u6d88");
        confirmDialog.setCancelListener(view -> {
            confirmDialog.dismiss();
            uploadDialog.dismiss();
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
}
