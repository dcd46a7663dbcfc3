/*
 * Shows a paged list of receive records for one of three record types, switched by tabs. Each
 * page-1 load, on resume, pull-to-refresh or a tab click, goes through loadRecords. That method
 * stores the server's page count and replaces the record list, then bindAdapter builds a fresh
 * adapter over it and arms the scroll-triggered load-more, whose loadMore appends later pages.
 * pageNum, pageCount and recordType are shared by all these paths, so every reload sets pageNum
 * back to 1 before calling loadRecords. createContentView binds the views before loadData touches
 * the tab fields.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.ConstructRecordActionListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkRecordAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkRecordDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 施工接收记录
 */
public class ConstructMainWorkRecordFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, ConstructRecordActionListener {

    @BindView(R.id.z_work_record_tab)
    LinearLayout z_work_record_tab;
    @BindView(R.id.v_work_record_tab_1)
    View v_work_record_tab_1;
    @BindView(R.id.v_work_record_tab_2)
    View v_work_record_tab_2;
    @BindView(R.id.v_work_record_tab_3)
    View v_work_record_tab_3;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * pageNum is the page last requested, counted from 1; pageCount is the page total from the
     * last page-1 load and caps load-more; pageSize is the fixed number of records asked for per
     * page.
     */
    private int pageNum = 1, pageCount = 1, pageSize = 10;
    private ConstructMainWorkRecordAdapter adapter;
    /**
     * Replaced wholesale by each page-1 load rather than cleared, and it can become null when the
     * server's list is JSON null.
     */
    private List<ModelConstructRecord> records = new ArrayList<>();

    //分页
    private void loadMore() {
        // Requests page pageNum, already advanced by the load-more listener, for the current
        // recordType and appends it to the adapter; pageCount is not refreshed here.
        RxHttpTool.getReceiveRecordList(activity, String.valueOf(recordType), pageNum, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelConstructRecord>>() {
                    }.getType();
                    List<ModelConstructRecord> moreRecords = gson.fromJson(list, type);
                    // An empty or null page appends nothing, but the load-more state is still
                    // completed below.
                    if (moreRecords != null && moreRecords.size() > 0) {
                        adapter.addData(moreRecords);
                    }
                    adapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Steps pageNum back so the retry asks for the same page: a failed page 3
                    // leaves pageNum at 2, and the next load-more request raises it to 3 again.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    // 填充记录列表
    private void bindAdapter() {
        // Returns when swipeLayout is null, as after unbind; the new list is then kept in records
        // but not shown.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.red_old));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);

        // A new adapter on every page-1 load drops any pages that loadMore appended before.
        adapter = new ConstructMainWorkRecordAdapter(records, this);
        adapter.bindToRecyclerView(recyclerview);
        // The empty layout is set only when the list is null or has no items.
        if (records == null || records.size() == 0) {
            adapter.setEmptyView(R.layout.qjdczb_empty);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before the check: with pageCount 3, two scrolls request
                // pages 2 and 3, and the third makes pageNum 4, so loading ends; pageNum stays
                // past pageCount until a reload sets it to 1.
                pageNum++;
                if (pageNum > pageCount) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerview);
    }

    // 接收记录点击事件
    @Override
    public void onRecordAction(int position, ModelConstructRecord record) {
        Bundle bundle = new Bundle();
        // The detail screen gets the record id as a string, plus the type tab the record was
        // listed under.
        bundle.putString("id", String.valueOf(record.getId()));
        bundle.putInt("type", recordType);
        ActivityUtils.startActivity(activity, ConstructWorkRecordDetailActivity.class, bundle);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        pageNum = 1;
        loadRecords();
        // The spinner is hidden as soon as loadRecords returns.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        // Reloads page 1 every time the fragment resumes, which also drops pages added by
        // load-more.
        loadRecords();
    }

    // 类型切换
    private int recordType;

    // tab点击事件
    @OnClick({R.id.z_record_type_1, R.id.z_record_type_2, R.id.z_record_type_3})
    public void onViewClicked(View view) {
        // Each case sets the type, shows only that tab's indicator and reloads from page 1; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.z_record_type_1:
                recordType = 1;
                v_work_record_tab_1.setVisibility(View.VISIBLE);
                v_work_record_tab_2.setVisibility(View.GONE);
                v_work_record_tab_3.setVisibility(View.GONE);
                pageNum = 1;
                loadRecords();
                break;
            case R.id.z_record_type_2:
                recordType = 2;
                v_work_record_tab_1.setVisibility(View.GONE);
                v_work_record_tab_2.setVisibility(View.VISIBLE);
                v_work_record_tab_3.setVisibility(View.GONE);
                pageNum = 1;
                loadRecords();
                break;
            case R.id.z_record_type_3:
                recordType = 3;
                v_work_record_tab_1.setVisibility(View.GONE);
                v_work_record_tab_2.setVisibility(View.GONE);
                v_work_record_tab_3.setVisibility(View.VISIBLE);
                pageNum = 1;
                loadRecords();
                break;
        }
    }

    // 获取接收记录
    private void loadRecords() {
        RxHttpTool.getReceiveRecordList(activity, String.valueOf(recordType), pageNum, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Only page-1 loads set pageCount, which the load-more listener compares
                    // against.
                    pageCount = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelConstructRecord>>() {
                    }.getType();
                    records = gson.fromJson(list, type);
                    bindAdapter();
                } catch (JSONException e) {
                    // A malformed response leaves records, pageCount and the shown adapter
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    // 等级
    private String areaLevel;

    @Override
    protected void loadData() {

        // Both branches start on type 1. When the stored level is "3" the whole tab bar is hidden,
        // so the list stays on type 1; otherwise the bar is shown with the first tab's indicator.
        areaLevel = SpUtils.getString(activity, "area_level");
        if ("3".equals(areaLevel)) {
            recordType = 1;
            z_work_record_tab.setVisibility(View.GONE);
        } else {
            recordType = 1;
            z_work_record_tab.setVisibility(View.VISIBLE);
            v_work_record_tab_1.setVisibility(View.VISIBLE);
            v_work_record_tab_2.setVisibility(View.GONE);
            v_work_record_tab_3.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.construct_fragment_main_work_record, container, false);
        ButterKnife.bind(this, rootView);
        // loadData uses the bound tab views, so it has to run after ButterKnife.bind.
        loadData();
        return rootView;
    }
}
