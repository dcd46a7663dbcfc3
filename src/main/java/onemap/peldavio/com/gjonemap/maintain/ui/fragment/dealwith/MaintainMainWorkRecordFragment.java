/*
 * Shows a paged, searchable list of maintenance records fetched through
 * RxHttpTool.getReceiveRecordList, 10 per page. Each response is parsed from data.pages and
 * data.list. createContentView binds the views and calls loadData. loadData reads the stored user
 * JSON, resets pageIndex to 1 and requests the first page, whose answer builds a new adapter in
 * setupList. Later pages come from loadMoreRecords and are appended to the same list. pageIndex,
 * totalPages, records and searchKeyword are shared by the refresh, search and load-more paths.
 * Adapter callbacks open screens with the record id or start map navigation to the record's
 * coordinates.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.dealwith;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.MaintainRecordListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkRecordAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkRecordDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkRecordHistoryActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkRecordLogActivity;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 养护记录
 */
public class MaintainMainWorkRecordFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, MaintainRecordListener {

    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * pageIndex is the 1-based page most recently requested; totalPages is taken from each
     * response's "pages" and bounds load-more.
     */
    private int pageIndex = 1, totalPages = 1;
    /**
     * A first-page response replaces this list wholesale, and load-more grows it in place; the
     * adapter is handed this same list object.
     */
    private List<ModelMaintainRecord> records = new ArrayList<>();
    private MaintainMainWorkRecordAdapter adapter;
    /**
     * Null until the search click sets it. Every request passes it unchanged, so refresh and
     * load-more keep the last search.
     */
    private String searchKeyword;
    /**
     * Stays null when no "user" string is stored, and the adapter then receives null.
     */
    private ModelUser currentUser;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before loadData, because the response handlers use swipeLayout and
        // recyclerview.
        View view = inflater.inflate(R.layout.fragment_maintain_work_record, container, false);
        ButterKnife.bind(this, view);
        loadData();
        LoggerUtils.logD("WorkRecordFragment", "initViews方法执行");
        return view;
    }

    @Override
    protected void loadData() {

        String myUser = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(myUser)) {
            Gson gson = new Gson();
            currentUser = gson.fromJson(myUser, new TypeToken<ModelUser>() {
            }.getType());
        }

        // Resetting to 1 makes this a fresh load even if it is called after paging.
        pageIndex = 1;
        loadRecords(true);
        LoggerUtils.logD("WorkRecordFragment", "initData...");
    }

    private void loadRecords(final boolean isRefresh) {
        RxHttpTool.getReceiveRecordList(activity, searchKeyword, pageIndex, 10,
                new StringResultListener() {
                    @Override
                    public void onLoaded(String success) {

                        LoggerUtils.logD("WorkRecordFragment", "请求问题处理列表数据:" + success);

                        try {

                            // Expects {"data":{"pages":n,"list":[...]}}. A missing key throws
                            // JSONException, which is only printed, so records and the list stay
                            // as they were; the spinner is still stopped below.
                            JSONObject resultObject = new JSONObject(success).getJSONObject("data");
                            totalPages = resultObject.getInt("pages");
                            String result = resultObject.getString("list");
                            Gson gson = new Gson();
                            records = gson.fromJson(result, new TypeToken<List<ModelMaintainRecord>>() {
                            }.getType());
                            // On refresh, setupList builds a new adapter around the list just
                            // parsed, so the adapter holds the current records.
                            if (isRefresh) {
                                setupList();
                            } else {
                                if (adapter == null) return;
                                adapter.setNewData(records);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after success and after a caught parse failure alike.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(String msg) {
                        swipeLayout.setRefreshing(false);

                    }
                });
    }

    private void setupList() {
        // When swipeLayout is null nothing is set up, and adapter keeps whatever it held before.
        if (null == swipeLayout) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new MaintainMainWorkRecordAdapter(records, currentUser, this);
        adapter.bindToRecyclerView(recyclerview);
        // The no-data view is set only when the first page comes back null or empty.
        if (null == records || records.size() == 0) {
            adapter.setEmptyView(R.layout.view_no_data);
        }
        // Example: with totalPages 3 and pages 1 to 3 loaded, pageIndex is 3. The next trigger
        // raises it to 4, which is greater than 3, so loadMoreEnd stops any further requests.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex > totalPages) {
                adapter.loadMoreEnd();
            } else {
                loadMoreRecords();
            }

        }, recyclerview);
    }

    /*加载更多养护记录*/
    private void loadMoreRecords() {
        // A refresh or search started since this request replaces records or resets pageIndex,
        // and then its answer is dropped.
        final List<ModelMaintainRecord> requestRecords = records;
        final int requestPage = pageIndex;
        RxHttpTool.getReceiveRecordList(activity, searchKeyword, pageIndex, 10,
                new StringResultListener() {
                    @Override
                    public void onLoaded(String success) {
                        // Compares the list by reference, so a refresh that parses a new list
                        // makes this check fail even if the contents match.
                        if (requestRecords != records || requestPage != pageIndex) return;
                        try {

                            JSONObject resultObject = new JSONObject(success).getJSONObject("data");
                            totalPages = resultObject.getInt("pages");
                            String result = resultObject.getString("list");
                            Gson gson = new Gson();
                            List<ModelMaintainRecord> moreRecords = gson.fromJson(result, new TypeToken<List<ModelMaintainRecord>>() {
                            }.getType());
                            // A null or empty page leaves records unchanged, but setNewData is
                            // still called with the same list.
                            if (null != moreRecords && moreRecords.size() > 0) {
                                records.addAll(moreRecords);
                            }
                            adapter.setNewData(records);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rolling back pageIndex makes the retry ask for the same page. For
                            // example, a failed page 3 leaves pageIndex at 2, and the next trigger
                            // raises it back to 3.
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (requestRecords != records || requestPage != pageIndex) return;
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Shows the spinner explicitly, then reloads page 1 with the current searchKeyword.
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        loadRecords(true);

    }

    /**
     * The click ids are numeric literals; the binding class looks up the same two values.
     */
    @OnClick({2131298060, 2131298355})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298060:
                // The keyword is stored before the empty check, so an empty entry causes no reload
                // now but is kept for later refreshes and pages.
                searchKeyword = et_search_name.getText().toString();
                if (StringUtils.isEmpty(searchKeyword)) return;
                // A search always restarts at page 1 and rebuilds the adapter through
                // loadRecords(true).
                pageIndex = 1;
                loadRecords(true);
                break;
            case 2131298355:
                ActivityUtils.startActivity(activity, MaintainWorkRecordHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecordEdit(ModelMaintainRecord record) {
        Bundle bundle = new Bundle();
        // The record id is passed as a string under the key "id".
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainWorkRecordDetailActivity.class, bundle);
    }

    @Override
    public void onRecordDelete(ModelMaintainRecord record) {
        //跳转到地图导航
        MapTools.navigation(activity, 0.0, 0.0, StringUtils.toDouble(record.getLat()), StringUtils.toDouble(record.getLon()));
    }

    @Override
    public void onRecordAdd(ModelMaintainRecord record) {
        // Uses the same bundle as onRecordEdit but opens the log screen instead.
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainWorkRecordLogActivity.class, bundle);
    }
}
