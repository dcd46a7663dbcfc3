/*
 * Shows the monthly list of responsible routes with three alternating states: a loading layout, a
 * content layout holding a RecyclerView, and an empty layout with a message. initView finds the
 * views and creates the adapter and presenter, and lazyLoad then shows the loading layout and asks
 * the presenter for routes. Three of the four callbacks pass their result to showRoutes, which
 * switches the layouts on the UI thread. lazyLoad relies on initView having run first, since it
 * uses loadingLayout directly.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;

import com.peldavio.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain.adapter.MainResponsibleRouteAdapter;
import onemap.peldavio.com.gjonemap.maintain.entity.ResponsibleRoute;
import onemap.guojiao.com.gjonemap.presenter.CallbackDispatcher;
import onemap.guojiao.com.gjonemap.presenter.ResponsibleRoutePresenter;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class ResponsibleRouteMonthFragment extends BaseFragment {
    private LinearLayout contentLayout;// 内容
    private RelativeLayout loadingLayout;// 加载动画
    private MainResponsibleRouteAdapter adapter;// 适配器
    private ResponsibleRoutePresenter routeLoader; // 路由加载器
    private FragmentActivity activity;
    private LinearLayout emptyLayout; // 空布局
    private TextView emptyText;  // 空提示
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingLayout.setVisibility(View.VISIBLE);
        tryLazyLoad();
        LoggerUtils.logD("ResponsibleRouteMonthFragment", "懒加载...");
    }
    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.include_maintain_main_responsible_route_loading);
        contentLayout = view.findViewById(R.id.include_maintain_main_responsible_route_layout);
        // 创建RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recycler_main_responsible_route_month);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new MainResponsibleRouteAdapter(activity, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        routeLoader = new ResponsibleRoutePresenter();

        emptyLayout = view.findViewById(R.id.include_empty_text_layout);
        emptyText = view.findViewById(R.id.tv_empty_text);

        LoggerUtils.logD("ResponsibleRouteMonthFragment", "initView...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_responsible_route_month;
    }

    private void tryLazyLoad() {
        // Both fields come from initView, so without an attached activity the request is skipped.
        if (null != routeLoader && null != activity) {
            // 加载月度路由
            routeLoader.loadResponsibleRoutes(activity, 2, new ResponsibleRoutePresenter.ResponsibleRouteCallback() {
                @Override
                public void onRoutesLoaded(List<ResponsibleRoute> routes) {
                    // 主线程刷新控件
                    showRoutes(routes, "");
                }

                @Override
                public void onFailure(String message) {
                    // 主线程刷新控件
                    showRoutes(null, message);
                }

                @Override
                public void onRoutesUpdated(List<ResponsibleRoute> routes) {
                    showRoutes(routes, "");
                }

                // onError is the only callback here that bypasses showRoutes; the error goes to
                // CallbackDispatcher instead.
                @Override
                public void onError(String error) {
                    CallbackDispatcher.notifyError(this, error);
                }
            });
        }
    }

    // 显示联动控件
    /*
    * 根据数据的有无切换内容布局和空布局的显示
    *
    * */
    private void showRoutes(List<ResponsibleRoute> routes, String errorMessage) {
        // Stops before posting any UI work once the activity is no longer alive, so the views are
        // not touched after it goes away.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Null and empty lists both count as no data: routes of size 0 from onRoutesLoaded
            // show the empty layout with "", while onFailure shows its message.
            if (null != routes && routes.size() > 0) {
                contentLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                adapter.setRoutes(routes);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(errorMessage);
                contentLayout.setVisibility(View.GONE);
            }
            // Hidden in both branches, so every call ends the loading state.
            loadingLayout.setVisibility(View.GONE);
        });
    }

}
