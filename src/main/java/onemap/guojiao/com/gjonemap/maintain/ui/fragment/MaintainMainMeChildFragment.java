/*
 * Shows the user's maintenance records in one RecyclerView and switches between two record kinds
 * by tab: currentTab 1 shows ModelMaintainRecordXc items through MaintainMainMeChildXcAdapter, and
 * currentTab 2 shows ModelMaintainRecord items through MaintainMainMeChildAdapter. listType, set
 * by newInstance, picks the source: 1 reads the user's status "0" rows from the greenDAO tables
 * without paging, and 2 fetches server pages through RxHttpTool with pull-up loading. refreshList
 * is the single reload entry, reached from onResume, the swipe gesture and tab clicks, and it
 * rebuilds the adapter each time. The fragment is also the adapter listener, so a row tap stores
 * selectedRecord or selectedXcRecord and selectedPosition before a delete dialog or an upload. An
 * upload opens a progress dialog first, because the progress callbacks write into that dialog's
 * views; success marks the row status "1" in the database and removes it from the list, and
 * failure offers a retry that repeats the same call.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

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
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.listener.adapter.MaintainRecordClickListener;
import onemap.guojiao.com.gjonemap.listener.adapter.MaintainRecordXcClickListener;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainMeChildAdapter;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainMeChildXcAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeDetailActivity;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeDetailEditActivity;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeMapDetailActivity;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Implements both row-listener interfaces, whose methods differ only in the record type of their
 * second parameter, so one instance can serve as the listener for either adapter.
 */
public class MaintainMainMeChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, MaintainRecordClickListener, MaintainRecordXcClickListener {

    /**
     * Tab indicators; onViewClicked shows one of these two views and hides the other.
     */
    @BindView(R.id.v_me_tab_1)
    public View v_me_tab_1;
    @BindView(R.id.v_me_tab_2)
    public View v_me_tab_2;
    /**
     * The one RecyclerView shared by both tabs; each setup method gives it a new layout manager
     * and binds a new adapter to it.
     */
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    /**
     * Recreated by setupRecordList on every reload; the upload and delete callbacks notify
     * whichever instance is current at that moment.
     */
    private MaintainMainMeChildAdapter adapter;
    private MaintainMainMeChildXcAdapter xcAdapter;
    /**
     * listType 1 lists local pending rows and 2 lists server pages; with any other value
     * refreshList loads nothing. currentTab 1 shows the Xc list and 2 the record list, and it
     * starts at 1 from loadData.
     */
    private int listType, currentTab;
    /**
     * Paging state shared by both tabs: page is the 1-based page last requested, totalPages comes
     * from the server's "pages" field, and each request asks for pageSize rows. selectedPosition
     * is shared as well, so it indexes whichever list the last upload, report or delete tap came
     * from.
     */
    private int selectedPosition, page = 1, totalPages = 1, pageSize = 10;
    /**
     * Set by each ModelMaintainRecord row callback; the send methods and the retry dialog read it,
     * so a retry resends the same record.
     */
    private ModelMaintainRecord selectedRecord;
    private ModelMaintainRecordXc selectedXcRecord;
    // 进度条dialog
    private CustomDialog loadingDialog;
    /**
     * These views belong to the latest progress dialog and are reassigned each time one is shown;
     * the progress and result callbacks write into them.
     */
    private ImageView progressBackground;
    private RoundCornerImageView progressImage;
    private TextView percentText, cancelText, statusText;
    /**
     * Parsed from the stored "user" JSON in loadData; stays null when that string is empty.
     */
    private ModelUser currentUser;
    /**
     * Backing lists handed to the adapters; loads replace them, and uploads and deletes remove
     * items from them at selectedPosition.
     */
    private List<ModelMaintainRecord> records = new ArrayList<>();
    private List<ModelMaintainRecordXc> xcRecords = new ArrayList<>();

    /**
     * Inflates the layout, binds the annotated views and reads the stored user; no list is loaded
     * here, because onResume calls reloadFirstPage afterwards.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_me_child, container, false);
        new onemap.peldavio.com.gjonemap.maintain.ui.fragment.MaintainMainMeChildFragment_ViewBinding(this, view); // its binding is in the other half
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        SpUtils.getString(activity, "area_level");
        // The user JSON is read from shared storage, and only a non-empty string is parsed,
        // through a TypeToken, into ModelUser.
        String jsonUser = SpUtils.getJson(activity, "user");
        if (!StringUtils.isEmpty(jsonUser)) {
            currentUser = new Gson().fromJson(jsonUser, new TypeToken<ModelUser>() {
            }.getType());
        }
        currentTab = 1; // default select tab one
    }

    /**
     * Swipe-down handler, registered by the setup methods; it goes back to page 1 so the list is
     * reloaded from the start rather than appended to.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        page = 1;
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads on every return to the fragment, so edits and deletions made in the detail
        // screens show up. page is reset here through reloadFirstPage, as onRefresh also does.
        reloadFirstPage();
    }

    /**
     * Each tab resets page to 1 before refreshList because page and totalPages are shared: after
     * paging to page 3 on one tab, the other tab would otherwise request its page 3 first.
     */
    @OnClick({R.id.ll_me_tab_1, R.id.ll_me_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_me_tab_1:
                currentTab = 1;
                v_me_tab_1.setVisibility(View.VISIBLE);
                v_me_tab_2.setVisibility(View.GONE);
                page = 1;
                refreshList();
                break;
            case R.id.ll_me_tab_2:
                currentTab = 2;
                v_me_tab_1.setVisibility(View.GONE);
                v_me_tab_2.setVisibility(View.VISIBLE);
                page = 1;
                refreshList();
                break;
        }
    }

    /**
     * Factory that creates the fragment and stores type directly into listType; 1 and 2 are the
     * values refreshList handles.
     */
    public static MaintainMainMeChildFragment newInstance(int type) {
        MaintainMainMeChildFragment f = new MaintainMainMeChildFragment();
        f.setListType(type);
        return f;
    }

    private void setListType(int type) {
        listType = type;
    }

    /**
     * 加载采集数据
     */
    private void loadRecords() {
        // First-page load of server records for listType 2. The response's data.pages goes into
        // totalPages, and data.list, parsed with Gson, replaces records before setupRecordList
        // rebuilds the adapter. The activity check stops the request when activity is null.
        if (activity == null) {
            return;
        }
        RxHttpTool.getUploadRecordList(activity, page, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jData = jsonObject.getJSONObject("data");
                    totalPages = jData.getInt("pages");
                    String arr = jData.getString("list");
                    List<ModelMaintainRecord> mData = new Gson().fromJson(arr, new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType());
                    // A null page is treated as an empty list, so a reload that returns nothing
                    // clears the previous list.
                    MaintainMainMeChildFragment.this.records = mData != null ? mData : new ArrayList<>();
                    setupRecordList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the parsed path and the JSONException path, so the spinner stops
                // even when the body cannot be read; onError stops it too.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String msg) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Requests the page that the load-more listener has just incremented and appends its rows to
     * the current adapter with addData; records is reassigned only by first-page loads. totalPages
     * is not read again here, so the count from the first page bounds the paging.
     */
    private void loadMoreRecords() {
        if (activity == null) {
            return;
        }
        RxHttpTool.getUploadRecordList(activity, page, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jData = jsonObject.getJSONObject("data");
                    String arr = jData.getString("list");
                    List<ModelMaintainRecord> mData = new Gson().fromJson(arr, new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType());
                    // A null or empty page adds nothing to the adapter.
                    if (mData != null && mData.size() > 0) {
                        adapter.addData(mData);
                    }
                    // loadMoreComplete is called after every successful page, including an empty one.
                    adapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // The counter steps back so the next load-more attempt, which increments it again,
                // asks for the same page: page 3 fails, page becomes 2, and the retry requests 3.
                page--;
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * Xc counterpart of loadRecords: it sets totalPages and replaces xcRecords with data.list
     * before setupXcList, and either callback stops the spinner.
     */
    private void loadXcRecords() {
        RxHttpTool.getUploadRecordXcList(activity, page, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jData = jsonObject.getJSONObject("data");
                    totalPages = jData.getInt("pages");
                    String arr = jData.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainRecordXc>>() {
                    }.getType();
                    MaintainMainMeChildFragment.this.xcRecords = gson.fromJson(arr, type);
                    setupXcList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String msg) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Unlike loadMoreRecords, it appends each page to xcRecords itself and refreshes totalPages
     * from every page, not only the first.
     */
    private void loadMoreXcRecords() {
        RxHttpTool.getUploadRecordXcList(activity, page, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jData = jsonObject.getJSONObject("data");
                    totalPages = jData.getInt("pages");
                    String arr = jData.getString("list");
                    List<ModelMaintainRecordXc> mData = new Gson().fromJson(arr, new TypeToken<List<ModelMaintainRecordXc>>() {
                    }.getType());
                    if (mData != null && mData.size() > 0) {
                        xcRecords.addAll(mData);
                    }
                    // setNewData receives the same xcRecords list that was just extended, so the
                    // adapter shows every page loaded so far.
                    xcAdapter.setNewData(xcRecords);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                page--;
                xcAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Chooses the source from listType and the item type from currentTab. For listType 1 it
     * queries the greenDAO table synchronously for the current user_id and status "0", newest
     * Collection_time first, and rebuilds the list. For listType 2 it starts the network load, and
     * that load's callbacks stop the spinner later. Uploads set status "1", so uploaded rows drop
     * out of the local list.
     */
    public void refreshList() {
        // user_id in shared storage limits the local queries to the signed-in user.
        String userId = SpUtils.getString(activity, "user_id");
        if (1 == listType) {
            // 待上传 按日期排序，最新的在上面
            if (1 == currentTab) {
                // 补测
                xcRecords = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder().where(ModelMaintainRecordXcDao.Properties.User_id.eq(userId))
                        .where(ModelMaintainRecordXcDao.Properties.Status.eq("0"))
                        .orderDesc(ModelMaintainRecordXcDao.Properties.Collection_time)
                        .list();
                setupXcList();
            } else if (2 == currentTab) {
                // 测量
                records = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder().where(ModelMaintainRecordDao.Properties.User_id.eq(userId))
                        .where(ModelMaintainRecordDao.Properties.Status.eq("0"))
                        .orderDesc(ModelMaintainRecordDao.Properties.Collection_time)
                        .list();
                setupRecordList();
            }
            // The local queries have already finished at this point, so the spinner that onRefresh
            // started can stop here.
            swipeLayout.setRefreshing(false);

        } else if (2 == listType) {
            // 全部
            if (1 == currentTab) {
                // 补测
                loadXcRecords();
            } else if (2 == currentTab) {
                // 测量
                loadRecords();
            }
        }
    }

    /**
     * Public reload from page 1. onResume uses it so that changes made in the detail and edit
     * screens appear when the user returns.
     */
    public void reloadFirstPage() {
        page = 1;
        refreshList();
    }

    /**
     * 配置待上传
     */
    private void setupRecordList() {
        // Rebuilds the record list from records: it re-registers the refresh listener and colour,
        // installs a new layout manager and a new adapter bound to the RecyclerView, and shows
        // rv_no_data when the list is null or empty. The early return covers a call made while
        // swipeLayout is not bound.
        if (swipeLayout == null)
            return;

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.text_dark_blue));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);

        // Both branches build the adapter the same way; only listType 2 adds a load-more listener,
        // because local lists are read in full.
        if (1 == listType) {
            adapter = new MaintainMainMeChildAdapter(records, listType, this);
            adapter.bindToRecyclerView(recyclerview);
            if (records == null || records.size() == 0) {
                adapter.setEmptyView(R.layout.rv_no_data);
            }
        } else if (2 == listType) {
            adapter = new MaintainMainMeChildAdapter(records, listType, this);
            adapter.bindToRecyclerView(recyclerview);
            if (records == null || records.size() == 0) {
                adapter.setEmptyView(R.layout.rv_no_data);
            }
            // Each pull-up increments page first and then compares it with totalPages. With
            // totalPages 3, reaching the end of page 3 makes page 4, so loadMoreEnd is shown and
            // no request is sent. page then stays past the end until a reload resets it to 1.
            adapter.setOnLoadMoreListener(() -> {
                // 上拉加载更多
                page++;
                if (page > totalPages) {
                    adapter.loadMoreEnd();
                } else {
                    loadMoreRecords();
                }
            }, recyclerview);
        }
    }

    /**
     * 配置补测
     */
    private void setupXcList() {
        // Mirror of setupRecordList for xcRecords and MaintainMainMeChildXcAdapter, with
        // loadMoreXcRecords as the paging call.
        if (swipeLayout == null)
            return;

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.text_dark_blue));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);

        if (1 == listType) {
            xcAdapter = new MaintainMainMeChildXcAdapter(xcRecords, listType, this);
            xcAdapter.bindToRecyclerView(recyclerview);
            if (xcRecords == null || xcRecords.size() == 0) {
                xcAdapter.setEmptyView(R.layout.rv_no_data);
            }
        } else if (2 == listType) {
            xcAdapter = new MaintainMainMeChildXcAdapter(xcRecords, listType, this);
            xcAdapter.bindToRecyclerView(recyclerview);
            if (xcRecords == null || xcRecords.size() == 0) {
                xcAdapter.setEmptyView(R.layout.rv_no_data);
            }
            xcAdapter.setOnLoadMoreListener(() -> {
                // 上拉加载更多
                page++;
                if (page > totalPages) {
                    xcAdapter.loadMoreEnd();
                } else {
                    loadMoreXcRecords();
                }
            }, recyclerview);
        }
    }

    /**
     * 提交采集
     */
    private void sendRecord() {
        // Uploads selectedRecord and reports progress into the dialog views, which
        // showRecordProgressDialog must have created first. On success it runs on the UI thread,
        // marks the record status "1" in the greenDAO table and removes index selectedPosition
        // from records. On failure it opens the retry dialog tagged "sendRecord", so the same call
        // is repeated.
        RxHttpTool.sendRecord(activity, selectedRecord, new ProgressUIListener() {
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
                percentText.setText(((int) (percent * 100)) + "%");
                // Progress is floored to a whole percent, and the bar width scales from the
                // background's width: percent 0.456 gives 45%, and a 300-pixel background gives
                // 300 * 45 / 100 = 135 pixels. Multiplying before dividing keeps integer division
                // from dropping the width to zero. The cast requires progress_image to sit in a
                // RelativeLayout.
                int progressImageWidth = progressBackground.getWidth();
                ViewGroup.LayoutParams layoutParams = progressImage.getLayoutParams();
                ((RelativeLayout.LayoutParams) layoutParams).width = progressImageWidth * ((int) (percent * 100)) / 100;
                progressImage.setLayoutParams(layoutParams);
                progressImage.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(() -> {

                    // Hiding the status text and showing the cancel text lets the user close the
                    // dialog, since cancelText's listener dismisses loadingDialog; the dialog
                    // stays open until then.
                    statusText.setVisibility(View.GONE);
                    cancelText.setVisibility(View.VISIBLE);
                    // 上传成功后更改采集状态为已上传并从列表中去掉
                    selectedRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(selectedRecord);
                    // Removal is by index, so it depends on selectedPosition still matching the
                    // record's place in records when the reply arrives.
                    records.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onFailure(String msg) {
                activity.runOnUiThread(() -> showRetryUploadDialog(activity, "sendRecord"));
            }
        });
    }

    /**
     * 接管
     */
    private void sendRecordAccept() {
        // Same flow as sendRecord, but through RxHttpTool.sendRecordAccept; its failure tags the
        // retry dialog "sendRecordAccept".
        RxHttpTool.sendRecordAccept(activity, selectedRecord, new ProgressUIListener() {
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
                percentText.setText(((int) (percent * 100)) + "%");
                int progressImageWidth = progressBackground.getWidth();
                ViewGroup.LayoutParams layoutParams = progressImage.getLayoutParams();
                ((RelativeLayout.LayoutParams) layoutParams).width = progressImageWidth * ((int) (percent * 100)) / 100;
                progressImage.setLayoutParams(layoutParams);
                progressImage.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(() -> {

                    statusText.setVisibility(View.GONE);
                    cancelText.setVisibility(View.VISIBLE);
                    // 上传成功后更改采集状态为已上传并从列表中去掉
                    selectedRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(selectedRecord);
                    records.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onFailure(String msg) {
                activity.runOnUiThread(() -> showRetryUploadDialog(activity, "sendRecordAccept"));
            }
        });
    }

    /**
     * 提交派遣
     */
    private void sendRecordDispatch() {
        // Same flow as sendRecord, through RxHttpTool.sendRecordDispatch. onUploadClick chooses it
        // for area level "2" users whose yhjbdw is_third is "0" and for report_type "2". A failure
        // tags the retry "sendRecordDispatch".
        RxHttpTool.sendRecordDispatch(activity, selectedRecord, new ProgressUIListener() {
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
                percentText.setText(((int) (percent * 100)) + "%");
                int progressImageWidth = progressBackground.getWidth();
                ViewGroup.LayoutParams layoutParams = progressImage.getLayoutParams();
                ((RelativeLayout.LayoutParams) layoutParams).width = progressImageWidth * ((int) (percent * 100)) / 100;
                progressImage.setLayoutParams(layoutParams);
                progressImage.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(() -> {

                    statusText.setVisibility(View.GONE);
                    cancelText.setVisibility(View.VISIBLE);
                    // 上传成功后更改采集状态为已上传并从列表中去掉
                    selectedRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(selectedRecord);
                    records.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onFailure(String msg) {
                activity.runOnUiThread(() -> showRetryUploadDialog(activity, "sendRecordDispatch"));
            }
        });
    }

    /**
     * 提交补测
     */
    private void sendRecordXc() {
        // Xc counterpart of the send methods: it uploads selectedXcRecord into the dialog from
        // showXcProgressDialog. On success it sets status "1" in the Xc table and removes
        // selectedPosition from xcRecords. On failure it opens showUploadFailedDialog, whose retry
        // calls this method again.
        RxHttpTool.sendRecordXc(activity, selectedXcRecord, new ProgressUIListener() {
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
                percentText.setText(((int) (percent * 100)) + "%");
                int progressImageWidth = progressBackground.getWidth();
                ViewGroup.LayoutParams layoutParams = progressImage.getLayoutParams();
                ((RelativeLayout.LayoutParams) layoutParams).width = progressImageWidth * ((int) (percent * 100)) / 100;
                progressImage.setLayoutParams(layoutParams);
                progressImage.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(() -> {

                    statusText.setVisibility(View.GONE);
                    cancelText.setVisibility(View.VISIBLE);
                    // 上传成功后更改采集状态为已上传并从列表中去掉
                    selectedXcRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().update(selectedXcRecord);
                    xcRecords.remove(selectedPosition);
                    xcAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String msg) {
                activity.runOnUiThread(() -> showUploadFailedDialog(activity));
            }
        });
    }

    /**
     * 删除待上传
     */
    private void showDeleteRecordDialog() {
        // Confirm dialog that the back key cannot cancel. Confirming deletes selectedRecord from
        // the greenDAO table, then removes index selectedPosition from records and refreshes the
        // adapter; Cancel only closes the dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.setSureListener(v -> {
            // The row is deleted from the database before it leaves the list, so a later reload
            // does not bring it back.
            RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().delete(selectedRecord);
            records.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 删除待上传
     */
    private void showDeleteXcDialog() {
        // Xc version of the delete dialog, acting on selectedXcRecord and xcRecords.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.setSureListener(v -> {
            RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().delete(selectedXcRecord);
            xcRecords.remove(selectedPosition);
            xcAdapter.notifyDataSetChanged();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 展示上传进度，采集
     */
    private void showRecordProgressDialog() {
        // Creates a new progress dialog and points the shared view fields at its views, so it has
        // to run before the send call whose callbacks use them. A touch outside does not close it;
        // cancel_text does.
        loadingDialog = new CustomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_progress, null);
        progressBackground = (ImageView) contentView.findViewById(R.id.progress_background);
        progressImage = (RoundCornerImageView) contentView.findViewById(R.id.progress_image);
        percentText = (TextView) contentView.findViewById(R.id.percent_text);
        cancelText = (TextView) contentView.findViewById(R.id.cancle_text);
        statusText = (TextView) contentView.findViewById(R.id.status_text);
        cancelText.setOnClickListener(v -> loadingDialog.dismiss());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(contentView);
        loadingDialog.show();
    }

    /**
     * 展示上传进度，补测
     */
    private void showXcProgressDialog() {
        // Same dialog for Xc uploads; the two methods build identical views.
        loadingDialog = new CustomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_progress, null);
        progressBackground = (ImageView) contentView.findViewById(R.id.progress_background);
        progressImage = (RoundCornerImageView) contentView.findViewById(R.id.progress_image);
        percentText = (TextView) contentView.findViewById(R.id.percent_text);
        cancelText = (TextView) contentView.findViewById(R.id.cancle_text);
        statusText = (TextView) contentView.findViewById(R.id.status_text);
        cancelText.setOnClickListener(v -> loadingDialog.dismiss());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(contentView);
        loadingDialog.show();
    }

    /**
     * 提交采集失败，采集
     */
    public void showRetryUploadDialog(Context context, String type) {
        // Retry prompt for ModelMaintainRecord uploads. The sure button calls the send method
        // named by type and leaves loadingDialog open, so the resent call can keep drawing
        // progress in it. Cancel closes both dialogs, and an unrecognised type closes the prompt
        // without resending.
        DisplayUtils.prompt(context, 150);
        ConfirmDialog retryUploadDialog = new ConfirmDialog(context);
        retryUploadDialog.setTitleText("温馨提示");
        retryUploadDialog.setContentText("数据上传失败，是否重新上传？");
        retryUploadDialog.setSureText("重新上传");
        retryUploadDialog.setSureListener(v -> {
            if ("sendRecord".equals(type)) {
                sendRecord();
            } else if ("sendRecordDispatch".equals(type)) {
                sendRecordDispatch();
            } else if ("sendRecordAccept".equals(type)) {
                sendRecordAccept();
            }
            retryUploadDialog.dismiss();
        });

        retryUploadDialog.setCancelText("取消");
        retryUploadDialog.setCancelListener(v -> {
            retryUploadDialog.dismiss();
            loadingDialog.dismiss();
        });
        retryUploadDialog.setCanceledOnTouchOutside(false);
        retryUploadDialog.setCancelable(false);
        retryUploadDialog.show();
    }

    /**
     * 提交采集失败，补测
     */
    public void showUploadFailedDialog(Context context) {
        // Xc retry prompt; it always resends with sendRecordXc and otherwise behaves like
        // showRetryUploadDialog.
        DisplayUtils.prompt(context, 150);
        ConfirmDialog retryUploadDialog = new ConfirmDialog(context);
        retryUploadDialog.setTitleText("温馨提示");
        retryUploadDialog.setContentText("数据上传失败，是否重新上传？");
        retryUploadDialog.setSureText("重新上传");
        retryUploadDialog.setSureListener(v -> {
            // 重新上传
            sendRecordXc();
            retryUploadDialog.dismiss();
        });
        retryUploadDialog.setCancelText("取消");
        retryUploadDialog.setCancelListener(v -> {
            retryUploadDialog.dismiss();
            loadingDialog.dismiss();
        });
        retryUploadDialog.setCanceledOnTouchOutside(false);
        retryUploadDialog.setCancelable(false);
        retryUploadDialog.show();
    }

    /**
     * Opens the detail screen with the record id as a string; selectedPosition is left unchanged
     * because nothing here removes a row.
     */
    @Override
    public void onItemClick(int position, ModelMaintainRecord record) {
        this.selectedRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainMeDetailActivity.class, bundle);
    }

    /**
     * Routes the upload by user and record. An area level "2" user whose yhjbdw is_third is "0"
     * always dispatches. Everyone else sends by report_type: "1" goes to sendRecord, "2" goes to
     * sendRecordDispatch, and any other value sends nothing. The progress dialog is shown before
     * either call.
     */
    @Override
    public void onUploadClick(int position, ModelMaintainRecord record) {
        // Repeat taps inside the ClickUtils interval of 100 are ignored, so one tap starts at most
        // one upload.
        if (ClickUtils.isFastClick(100 * 1)) {
            return;
        }
        // Position and record are stored before the dialog and the request because the result
        // callbacks read them later.
        this.selectedPosition = position;
        this.selectedRecord = record;
        showRecordProgressDialog();
        // currentUser must be non-null here; loadData sets it only when stored user JSON exists.
        if ("2".equals(currentUser.getArea_level()) && "0".equals(currentUser.getYhjbdw().getIs_third())) {
            sendRecordDispatch();
        } else {
            if ("1".equals(selectedRecord.getReport_type())) {
                // 测量，上传采集数据
                sendRecord();
            } else if ("2".equals(selectedRecord.getReport_type())) {
                // 派遣，上传提交接口
                sendRecordDispatch();
            }
        }
    }

    /**
     * Opens the edit screen for this record by id; the edits show on return because onResume
     * reloads.
     */
    @Override
    public void onEditClick(int position, ModelMaintainRecord record) {
        this.selectedRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainMeDetailEditActivity.class, bundle);
    }

    /**
     * Stores both the record and its position, which the confirm handler uses to delete the row
     * and remove it from records.
     */
    @Override
    public void onDeleteClick(int position, ModelMaintainRecord record) {
        this.selectedRecord = record;
        this.selectedPosition = position;
        showDeleteRecordDialog();
    }

    /**
     * Xc overload, chosen by the record type; it sets the Xc selection that showDeleteXcDialog
     * reads.
     */
    @Override
    public void onDeleteClick(int position, ModelMaintainRecordXc record) {
        selectedXcRecord = record;
        selectedPosition = position;
        showDeleteXcDialog();
    }

    /**
     * Starts an Xc upload at once, after opening the progress dialog that sendRecordXc writes
     * into.
     */
    @Override
    public void onReportClick(int position, ModelMaintainRecordXc record) {
        selectedXcRecord = record;
        selectedPosition = position;
        showXcProgressDialog();

        // 提交补测
        sendRecordXc();
    }

    @Override
    public void onEditClick(int position, ModelMaintainRecordXc record) {
        selectedXcRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        // This opens the same activity as onItemClick; only isEdit differs.
        bundle.putBoolean("isEdit", true); // 编辑状态
        ActivityUtils.startActivity(activity, MaintainMeMapDetailActivity.class, bundle);
    }

    /**
     * Opens the map detail screen read-only by passing isEdit false.
     */
    @Override
    public void onItemClick(int position, ModelMaintainRecordXc record) {
        selectedXcRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        bundle.putBoolean("isEdit", false); // 非编辑状态
        ActivityUtils.startActivity(activity, MaintainMeMapDetailActivity.class, bundle);
    }
}
