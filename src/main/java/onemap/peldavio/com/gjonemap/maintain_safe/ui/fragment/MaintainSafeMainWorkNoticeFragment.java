/*
 * Shows a paged list of notices fetched with RxHttpTool.getNoticeList, using the fixed argument
 * "2", and opens a detail screen when a notice is tapped. Every onResume and swipe refresh resets
 * to page 1 and calls loadFirstPage. loadFirstPage replaces the list, reads the page count and
 * rebuilds the adapter through setupRecyclerView. Reaching the end of the list fires the load-more
 * listener, which advances currentPage and either appends the next page through loadNextPage or
 * ends loading once the count is passed. These callbacks share currentPage, pageCount and notices.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeNoticeListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainWorkNoticeAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelNotice;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkNoticeDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainSafeMainWorkNoticeFragment extends FragmentLazy implements
        SwipeRefreshLayout.OnRefreshListener, SafeNoticeListener {


    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private MaintainSafeMainWorkNoticeAdapter noticeAdapter;


    /**
     * Pages are 1-based, and this is reset to 1 on every resume and refresh.
     */
    private int currentPage = 1;//当前加载的页数
    /**
     * Only loadFirstPage sets this, from the response's "pages" field.
     */
    private int pageCount = 1;//总的页数
    private int pageSize = 10;

    /**
     * The first-page response replaces this list, and later pages are appended to it; the adapter
     * is built on it.
     */
    private List<ModelNotice> notices = new ArrayList<>();


    private void loadNextPage() {
        // Requests the page in currentPage, which the load-more listener has already advanced.
        RxHttpTool.getNoticeList(activity, "2", currentPage, pageSize, new StringListener() {
            @Override
            public void onKeywordChanged(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String list = data.getString("list");
                    List<ModelNotice> temp = new Gson().fromJson(list, new TypeToken<List<ModelNotice>>() {
                    }.getType());
                    // An empty or null page adds nothing, but setNewData still runs so the adapter
                    // settles its load-more state.
                    if (temp != null && temp.size() > 0) {
                        notices.addAll(temp);
                    }
                    noticeAdapter.setNewData(notices);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolls currentPage back so the next load-more asks for the same page. For
                    // example, if page 3 fails, currentPage returns to 2, and the next scroll asks
                    // for 3 again.
                    currentPage--;
                    noticeAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Returns early when the bound views are null, for example when a response arrives after
        // unbind has cleared them.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity,
                R.color.colorAccent));
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview_list.setLayoutManager(rxLinearLayoutManager);
        //初始化数据
        noticeAdapter = new MaintainSafeMainWorkNoticeAdapter(notices,this);
        noticeAdapter.bindToRecyclerView(recyclerview_list);
        // The empty view is set only when the first page returned no items, or no list at all.
        if (notices == null || notices.size() == 0) {
            noticeAdapter.setEmptyView(R.layout.empty_layout);
        }
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage is incremented before the check. With pageCount 3, hitting the end
                // on page 3 makes currentPage 4, so loadMoreEnd is called and no request is sent.
                currentPage++;
                if (currentPage > pageCount) {
                    noticeAdapter.loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }
        }, recyclerview_list);
    }

    @Override
    public void onRefresh() {
        // setRefreshing(false) runs as soon as loadFirstPage returns, without waiting for its
        // callback.
        swipeLayout.setRefreshing(true);
        currentPage = 1;
        loadFirstPage();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume also rebuilds the list on return from the detail
        // screen.
        currentPage = 1;
        loadFirstPage();
    }

    private void loadFirstPage() {
        RxHttpTool.getNoticeList(activity, "2", currentPage, pageSize, new StringListener() {
            @Override
            public void onKeywordChanged(String json) {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // pageCount is stored before setupRecyclerView installs the load-more listener
                    // that compares against it.
                    pageCount = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelNotice>>() {
                    }.getType();
                    // The field is replaced rather than cleared, so the adapter built next holds
                    // this new list.
                    notices = gson.fromJson(list, listType);
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_safe_main_work_notice,
                container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Left empty; the data loads from onResume instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onNoticeClick(ModelNotice notice) {
        Bundle bundle = new Bundle();
        // Only the notice id is passed, under the key "id".
        bundle.putString("id",notice.getId());
        ActivityUtils.startActivity(activity, MaintainSafeWorkNoticeDetailActivity.class,bundle);
    }
}
