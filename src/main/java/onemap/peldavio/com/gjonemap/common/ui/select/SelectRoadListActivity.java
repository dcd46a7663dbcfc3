/*
 * Shows a list of road sections (ModelLx) and returns the one the user picks to the calling
 * screen. The list comes either from a JSON string passed in as the "mRoadJson" extra or, when
 * that is empty, from a request by the "lxbm" extra and coordinates. Both paths end in
 * parseRoadList, which switches the screen between the list and an empty message through
 * showState. Picking an item highlights it and, 500 ms later, finishes with result 1001 and the
 * item's codes; the back button and back key finish with 1002 and empty strings.
 */
package onemap.peldavio.com.gjonemap.common.ui.select;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.ApiHelper;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.common.adapter.select.SelectRoadAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.request.select.RouteHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;

public class SelectRoadListActivity extends BaseActivity implements View.OnClickListener, PositionCallback {

    private LinearLayout listLayout;
    private RecyclerView recyclerView;
    /**
     * Starts as an empty list given to the adapter; parseRoadList may replace the reference, so
     * the adapter only sees new data through updateRoads.
     */
    private List<ModelLx> roadList = new ArrayList<>();
    private RelativeLayout loadingLayout;
    private SelectRoadAdapter roadAdapter;
    private SelectRouteRequest roadPresenter;


    private LinearLayout emptyLayout;
    private TextView emptyText;

    /**
     * State 1 shows the empty layout with text, and any other state shows the list. Both states
     * hide the loading layout. The work is posted with runOnUiThread and is skipped if the
     * activity is no longer alive.
     */
    private void showState(final int state, final String text) {
        if (!ActivityUtils.isAlive(this)) return;
        runOnUiThread(() -> {
            if (state == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(text);
                listLayout.setVisibility(View.GONE);
            } else {
                listLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                roadAdapter.updateRoads(roadList, -1);
            }
            loadingLayout.setVisibility(View.GONE);
        });
    }

    /**
     * An empty string leaves roadList unchanged. On first load this means the initial empty list
     * and the empty message. A null or empty parse result also shows the empty message.
     */
    private void parseRoadList(String mRoadJson) {
        if (!StringUtils.isEmpty(mRoadJson))
            roadList = JsonParsingManager.fromJson2List(mRoadJson, ModelLx.class);
        if (roadList != null && roadList.size() > 0) {
            showState(0, "");
        } else {
            showState(1, "路段列表暂无数据");
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_road_list_layout;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        // Stays visible until showState hides it after data or an error arrives.
        loadingLayout.setVisibility(View.VISIBLE);
        RelativeLayout backLayout = findViewById(R.id.select_menu_top_back);
        TextView topTxt = findViewById(R.id.select_menu_top_txt);
        topTxt.setText("路段列表");
        backLayout.setOnClickListener(this);
        Intent intent = getIntent();
        String mRoadJson = intent.getStringExtra("mRoadJson");
        String lxbm = intent.getStringExtra("lxbm");
        // Coordinates default to 0 when the caller does not pass them.
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        listLayout = findViewById(R.id.road_list_layout);
        recyclerView = findViewById(R.id.road_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        roadAdapter = new SelectRoadAdapter(this, roadList, this);
        recyclerView.setAdapter(roadAdapter);
        roadPresenter = new SelectRouteRequest();

        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.empty_text);
        // A passed JSON list takes priority over a request by lxbm; with neither, the empty
        // message is shown at once.
        if (!StringUtils.isEmpty(mRoadJson)) {
            parseRoadList(mRoadJson);
        } else {
            if (!StringUtils.isEmpty(lxbm)) {
                requestRoads(lxbm, latitude, longitude);
            } else {
                showState(1, "路段列表暂无数据");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // finishWithResult sets result 1002 with empty codes before the default back handling
        // runs.
        finishWithResult(1002, null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps caught by ClickUtils.isFastClick are ignored.
        if (app.common.tools.ClickUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.select_menu_top_back:
                finishWithResult(1002, null);
                break;
        }
    }

    /**
     * On success the list is serialized back to JSON so that both data sources go through
     * parseRoadList. On failure the empty string keeps the current list, normally giving the empty
     * message. Inside the callback, this refers to the anonymous callback that is passed to
     * RouteHelper, not to the activity.
     */
    private void requestRoads(String lxbm, double latitude, double longitude) {

        if (roadPresenter == null) return;
        roadPresenter.fetchRoadList(this, lxbm, String.valueOf(latitude),
                String.valueOf(longitude), new SelectRouteRequest.SelectRouteCallback() {
                    @Override
                    public void onSuccess(List<ModelLx> data) {
                        String json = JsonParsingManager.fromObject2Json(data);
                        parseRoadList(json);
                    }

                    @Override
                    public void onFailure(String msg) {
                        parseRoadList("");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onPagedSuccess(List<ModelLx> data, boolean isLastPage, int total) {
                        RouteHelper.handlePagedLxList(this, data, isLastPage, total);
                    }

                    @Override
                    public void onLxSuccess(ModelLx data) {
                        RouteHelper.handleLx(this, data);
                    }
                });
    }

    /**
     * 统一回传选择结果并关闭页面。
     */
    private void finishWithResult(int resultCode, ModelLx selectedData) {
        Intent intent = new Intent();
        // With no selection both extras are empty strings. ldmc is filled from getLXMC.
        intent.putExtra("ldbm", selectedData == null ? "" : selectedData.getLDBM());
        intent.putExtra("ldmc", selectedData == null ? "" : selectedData.getLXMC());
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onPositionSelected(int position) {
        // Ignores the tap if the views are missing or the position is outside roadList, so the
        // roadList.get below stays in range.
        if (roadAdapter == null || recyclerView == null) return;
        if (roadList == null || roadList.size() <= 0) return;
        if (position < 0 || position >= roadList.size()) return;
        roadAdapter.setSelectedPosition(position);
        // The result is sent 500 ms after the highlight is set, using roadList as it is at that
        // time.
        recyclerView.postDelayed(() ->
                finishWithResult(RESULT_CODE, roadList.get(position)), 500);
    }

    /**
     * Result code for a picked item; 1002 is used when leaving without a choice.
     */
    private static final int RESULT_CODE = 1001;

    @Override
    public void onPositionDeleted(int position) {
        // Deletion is handed to ApiHelper.dispatchPosition with this activity and the position.
        ApiHelper.dispatchPosition(this, position);
    }

}
