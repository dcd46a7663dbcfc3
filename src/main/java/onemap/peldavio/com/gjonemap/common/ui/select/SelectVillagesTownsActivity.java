/*
 * Lets the user pick a township in two panes: towns on the left, and the child areas of the chosen
 * town on the right. The town list is fetched once on first resume, and showState fills the left
 * pane and preloads the first town's children on the right. Tapping a town swaps the shared
 * children list into the right adapter. Tapping a child finishes with code 701 and its area name
 * and id after a short delay, while back finishes with code 702 and empty extras.
 */
package onemap.peldavio.com.gjonemap.common.ui.select;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.guojiao.com.gjonemap.api.ApiHelper;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.common.adapter.select.SelectVillagesTownsLeftAdapter;
import onemap.peldavio.com.gjonemap.common.adapter.select.SelectVillagesTownsRightAdapter;
import onemap.peldavio.com.gjonemap.common.entity.VillagesTowns;
import onemap.peldavio.com.gjonemap.request.select.SelectVillagesTownsRequest;

/**
 * 所属乡镇
 */
public class SelectVillagesTownsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout contentLayout;

    private RelativeLayout loadingLayout;

    /**
     * Replaced by the fetched list in loadTowns and indexed by the left tap handler; the left
     * adapter gets the new reference through setTowns.
     */
    private List<VillagesTowns> towns = new ArrayList<>();
    private SelectVillagesTownsLeftAdapter leftAdapter;
    private SelectVillagesTownsRightAdapter rightAdapter;
    /**
     * Children of the town shown in the right pane. The right tap handler reads from this field,
     * so it must be updated together with rightAdapter.
     */
    private List<VillagesTowns.Child> children = new ArrayList<>();

    private SelectVillagesTownsRequest villagesTownsApi;

    private LinearLayout errorLayout;
    private TextView errorText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_towns;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.select_towns_loading_layout);

        RelativeLayout mBack = findViewById(R.id.title_back_layout);
        TextView mTitle = findViewById(R.id.title_text);
        mTitle.setText("所属乡镇选择");
        mBack.setOnClickListener(this);

        contentLayout = findViewById(R.id.select_towns_content);
        RecyclerView leftRecycler = findViewById(R.id.select_towns_recycler_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftRecycler.setHasFixedSize(true);
        // The left tap handler checks bounds against towns before touching the adapter, so a stale
        // position does nothing.
        leftAdapter = new SelectVillagesTownsLeftAdapter(this, towns, new PositionCallback() {
            @Override
            public void onPositionSelected(int position) {
                if (null == towns || towns.size() <= 0) {
                    return;
                }

                if (position < 0 || position >= towns.size()) {
                    return;
                }
                leftAdapter.setSelectedPosition(position);

                // The right list is refreshed for every tapped town, empty when it has no child.
                // The right callback always indexes this children field.
                children = towns.get(position).child;
                // rightAdapter is assigned after this adapter is created, so the check covers a
                // tap before initView completes.
                if (null != rightAdapter) {
                    rightAdapter.setChildren(null != children ? children : new ArrayList<VillagesTowns.Child>());
                }
            }

            @Override
            public void onPositionDeleted(int position) {
                ApiHelper.dispatchPosition(this,position);
            }
        });
        leftRecycler.setAdapter(leftAdapter);
        RecyclerView rightRecycler = findViewById(R.id.select_towns_recycler_right);
        rightRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightRecycler.setHasFixedSize(true);
        // Starts empty; the rows come from showState or a left tap through setChildren.
        rightAdapter = new SelectVillagesTownsRightAdapter(this, new ArrayList<VillagesTowns.Child>(), new PositionCallback() {
            @Override
            public void onPositionSelected(int position) {
                // Checks bounds against the children field rather than the adapter, since that
                // field is what gets indexed.
                if (null == children || children.size() <= 0 || position < 0 || position >= children.size()) {
                    return;
                }
                rightAdapter.setSelectedPosition(position);
                final VillagesTowns.Child child = children.get(position);
                // The child is captured at tap time, and the 500 ms delay lets the selection
                // highlight show before the activity finishes.
                contentLayout.postDelayed(() -> finishWithResult(701, child), 500);
            }

            @Override
            public void onPositionDeleted(int position) {
                ApiHelper.dispatchPosition(this,position);
            }
        });
        rightRecycler.setAdapter(rightAdapter);

        villagesTownsApi = new SelectVillagesTownsRequest();

        errorLayout = findViewById(R.id.error_layout);
        errorText = findViewById(R.id.error_text);
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Shown before the fetch and hidden in showState on both success and failure.
        loadingLayout.setVisibility(View.VISIBLE);
        loadTowns();
    }

    private void loadTowns() {
        villagesTownsApi.fetchList(this, new SelectVillagesTownsRequest.SelectVillagesTownsCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<VillagesTowns> list, boolean later, int page) {
                towns = list;
                showState(0, "");
            }

            @Override
            public void onFailure(String message) {
                showState(1, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.title_back_layout) {
            finishWithResult(702, null);
        }
    }

    private void showState(final int type, final String errorMsg) {
        // Skips the update once the activity is no longer alive, since the callback can arrive
        // after the user has left.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        runOnUiThread(() -> {
            if (type==1) {
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(errorMsg);
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                leftAdapter.setTowns(towns);

                // Preloads the first town's children so the right pane is not empty; with no towns
                // the right pane keeps its previous rows.
                if (null != towns && towns.size() > 0) {
                    children = towns.get(0).child;
                    rightAdapter.setChildren(children);
                }
            }
            // Runs for both outcomes so the spinner never stays over the error or content view.
            loadingLayout.setVisibility(View.GONE);
        });
    }


    // 结果码：701 表示已选择，702 表示取消
    private void finishWithResult(int code, VillagesTowns.Child child) {
        Intent intent = new Intent();
        // Null child (cancel) yields empty strings, so the caller always receives both extras.
        intent.putExtra("name", null == child ? "" : child.area_name);
        intent.putExtra("id", null == child ? "" : child.area_id);
        setResult(code, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The cancel result is set before super finishes the activity, so it is the result the
        // caller sees.
        finishWithResult(702, null);
        super.onBackPressed();
    }
}
