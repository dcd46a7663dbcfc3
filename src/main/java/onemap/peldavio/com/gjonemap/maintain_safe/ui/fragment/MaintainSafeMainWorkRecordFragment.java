/*
 * Shows a paged list of accepted-task records fetched with RxHttpTool.getReceiveRecordList, using
 * the fixed argument "2", and opens a detail screen when a record is tapped. onResume and swipe
 * refresh both reset to page 1 and call loadFirstPage. loadFirstPage replaces records, stores the
 * page count and rebuilds the adapter. The load-more listener advances currentPage and either
 * calls loadNextPage to append a page or ends loading once past the count. Both loads refresh
 * pageCount from the response's "pages" field.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeRecordClickListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainWorkRecordAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkRecordDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainSafeMainWorkRecordFragment extends FragmentLazy implements
        SwipeRefreshLayout.OnRefreshListener, SafeRecordClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private MaintainSafeMainWorkRecordAdapter recordAdapter;


    /**
     * 1-based page index. The load-more listener increments it before each request, and a failed
     * request rolls it back.
     */
    private int currentPage = 1;//当前加载的页数
    private int pageCount = 1;//总的页数
    private int pageSize = 10;

    /**
     * Replaced by a new list on every first load and appended to by later pages.
     */
    private List<ModelMaintainSafeRecord> records = new ArrayList<>();


    private void loadFirstPage() {
        // Uses currentPage, which both callers set to 1 first.
        RxHttpTool.getReceiveRecordList(activity, "2", currentPage, pageSize, json -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.getJSONObject("data");
                pageCount = data.getInt("pages");
                String list = data.getString("list");
                Gson gson = new Gson();
                // Replacing the field rather than clearing it means the adapter created in
                // setupRecyclerView receives the fresh list.
                records = gson.fromJson(list, new TypeToken<List<ModelMaintainSafeRecord>>() {
                }.getType());
                setupRecyclerView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    private void loadNextPage() {

        RxHttpTool.getReceiveRecordList(activity, "2", currentPage, pageSize, json -> {
            try {

                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.getJSONObject("data");
                // Re-reading the count here lets the end check follow a total that changed between
                // pages.
                pageCount = data.getInt("pages");
                String list = data.getString("list");
                List<ModelMaintainSafeRecord> temp = new Gson().fromJson(list, new TypeToken<List<ModelMaintainSafeRecord>>() {
                }.getType());
                // An empty or null page adds nothing, but setNewData still refreshes the adapter.
                if (temp != null && temp.size() > 0) {
                    records.addAll(temp);
                }
                recordAdapter.setNewData(records);
            } catch (JSONException e) {
                e.printStackTrace();
                // If loading page 2 fails, currentPage goes back to 1. loadMoreFail then lets the
                // user retry, and the retry asks for page 2 again.
                currentPage--;
                recordAdapter.loadMoreFail();
            }
        });
    }

    private void setupRecyclerView() {
        // Returns early when the bound views are null, for example when a response arrives after
        // unbind.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity,
                R.color.colorAccent));
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(rxLinearLayoutManager);

        //初始化数据
        recordAdapter = new MaintainSafeMainWorkRecordAdapter(records,this);
        recordAdapter.bindToRecyclerView(recyclerview);
        // The empty view is shown only when the first page had no records, or none came back at
        // all.
        if (records == null || records.size() == 0) {
            recordAdapter.setEmptyView(R.layout.empty_layout);
        }
        recordAdapter.setOnLoadMoreListener(() -> {
            // With pageCount 2, the first end-of-list makes currentPage 2 and loads it. The next
            // makes it 3, which is past the count, so loadMoreEnd stops further requests.
            currentPage++;
            if (currentPage > pageCount) {
                recordAdapter.loadMoreEnd();
            } else {
                loadNextPage();
            }
        }, recyclerview);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_safe_main_work_record,
                container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // The refresh spinner is cleared right after loadFirstPage returns, without waiting for
        // its callback.
        swipeLayout.setRefreshing(true);
        currentPage = 1;
        loadFirstPage();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        loadFirstPage();
    }

    @Override
    public void onRecordClick(int i, ModelMaintainSafeRecord record) {
        Bundle bundle = new Bundle();
        // The id is stored as a String extra under the key "id", so getId's value is converted
        // first.
        bundle.putString("id",String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeWorkRecordDetailActivity.class,bundle);
    }
}
