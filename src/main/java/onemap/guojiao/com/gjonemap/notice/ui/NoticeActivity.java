/*
 * Lists the signed-in user's stored push notices, newest first, and routes a tapped notice to its
 * detail screen. Views are bound in onCreate, but data first loads in onResume. loadNotices
 * queries the greenDAO PushMsgBean table by the user_id saved in SpUtils, then initRecycler builds
 * a new NoticeAdapter over that list. Pull-to-refresh and the clear action both end by calling
 * loadNotices again, and row taps arrive in onPushMessage.
 */
package onemap.guojiao.com.gjonemap.notice.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.PushMsgBeanDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.jpush.PushMsgBean;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkNoticeDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkRecordDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskDetailActivity;
import onemap.guojiao.com.gjonemap.notice.adapter.NoticeAdapter;
import onemap.peldavio.com.gjonemap.jpush.callback.PushMsgListener;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkNoticeDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskDetailActivity;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 通知界面
 */
public class NoticeActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, PushMsgListener {
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private NoticeAdapter adapter;
    private List<PushMsgBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_notice);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        setTitleText("通知");
        showTitleWithBack("清空");
    }

    /**
     * 初始化列表管理器
     */
    private void initRecycler() {
        // Without a bound swipe layout nothing is built, so the list keeps its previous adapter.
        if (null == swipeLayout) {
            return;
        }

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.colorPrimary));
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(rxLinearLayoutManager);
        // The adapter wraps mData directly, and bindToRecyclerView attaches it to the list,
        // replacing any adapter from an earlier load.
        adapter = new NoticeAdapter(mData, this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The placeholder layout is set only when the query found nothing. For example, right
        // after clearing, the query returns no rows and view_null_data is shown.
        if (null == mData || mData.size() == 0) {
            adapter.setEmptyView(R.layout.view_null_data);
        }
    }

    /**
     * 加载通知
     */
    public void loadNotices() {
        String user_id = SpUtils.getString(instance, "user_id");
        // Only rows whose User_id equals the stored id are returned, sorted by Time descending;
        // list() runs the query at once and loads every match.
        mData = RxGreenDaoHelper.getDaoSession().getPushMsgBeanDao().queryBuilder().where(PushMsgBeanDao.Properties.User_id.eq(user_id)).orderDesc(PushMsgBeanDao.Properties.Time).list();
        initRecycler();
    }

    @Override
    public void onRefresh() {
        // loadNotices does its query and adapter setup before returning, so the indicator is
        // hidden again as soon as the reload is done.
        swipeLayout.setRefreshing(true);
        loadNotices();
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also covers the first display after onCreate, and picks up
        // rows changed while another screen was on top.
        loadNotices();
    }

    /**
     * tv_report acts as the clear action: it asks for confirmation before deleting anything.
     */
    @OnClick({R.id.iv_back, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_report:
                final ConfirmDialog confirmDialog = new ConfirmDialog(instance, R.style.dialog);
                confirmDialog.getTitleView().setVisibility(View.GONE);
                confirmDialog.setContent("是否清空通知？");
                confirmDialog.setSureListener(v -> {
                    // A second tap on the confirm button within the interval given to isFastClick
                    // is rejected with a toast instead of deleting again.
                    if (ClickUtils.isFastClick(100)) {
                        ToastUtils.showToast("请不要重复点击");
                        return;
                    }
                    // Only the current user's PushMsgBean rows are removed, then the list is reloaded.
                    String user_id = SpUtils.getString(instance, "user_id");
                    // greenDAO's executeDeleteWithoutDetachingEntities deletes in the database
                    // only, leaving any cached entity objects in the session as they were.
                    RxGreenDaoHelper.getDaoSession(instance).getPushMsgBeanDao().queryBuilder().where(PushMsgBeanDao.Properties.User_id.eq(user_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                    // Reloading rebuilds the adapter over the now-empty result, which brings up
                    // the empty view.
                    loadNotices();
                    confirmDialog.cancel();
                });
                confirmDialog.setCancelText("取消");
                confirmDialog.setCancelListener(v -> confirmDialog.cancel());
                // With cancel disabled, back and outside taps don't dismiss the dialog; only the
                // two buttons close it.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                break;
        }
    }

    @Override
    public void onPushMessage(PushMsgBean bean) {
        // Routing follows the same codes as NoticeAdapter's titles. Module_type "1" and "2" pick
        // the record detail for type "1" and the task detail for type "2", while "3" and "4" open
        // a notice detail whatever the type. Each passes rid under the key "id"; any other
        // combination does nothing.
        if ("1".equals(bean.getModule_type())) {
            if ("1".equals(bean.getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getRid());
                ActivityUtils.startActivity(instance, RoadLongWorkRecordDetailActivity.class, bundle);
            } else if ("2".equals(bean.getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getRid());
                ActivityUtils.startActivity(instance, RoadLongWorkTaskDetailActivity.class, bundle);
            }
        } else if ("2".equals(bean.getModule_type())) {
            if ("1".equals(bean.getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getRid());
                ActivityUtils.startActivity(instance, MaintainWorkRecordDetailActivity.class, bundle);
            } else if ("2".equals(bean.getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getRid());
                ActivityUtils.startActivity(instance, MaintainWorkTaskDetailActivity.class, bundle);
            }
        } else if ("3".equals(bean.getModule_type())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getRid());
            ActivityUtils.startActivity(instance, RoadLongWorkNoticeDetailActivity.class, bundle);
        } else if ("4".equals(bean.getModule_type())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getRid());
            ActivityUtils.startActivity(instance, MaintainWorkNoticeDetailActivity.class, bundle);
        }
    }
}
