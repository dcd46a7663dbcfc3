/*
 * Shows the signed-in user's name and phone, plus two record counts: pending and uploaded. The
 * user comes from a JSON string in shared preferences, which Gson parses when the view is created.
 * On each onResume, the pending point records and pending records for the stored user_id are read
 * from the local greenDAO database. The two uploaded lists are then requested from the server one
 * after the other, and updateCounts sums all four list sizes into the two labels. Tapping either
 * count row opens RoadLongMainMeUploadActivity with a boolean "upload" extra.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMainMeUploadActivity;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainMeNewFragment extends FragmentLazy {
    /**
     * Holds whatever the uploaded point-record request last parsed. It starts empty, so that part
     * of the count is 0 until a request succeeds.
     */
    private List<ModelRoadLongRecord> uploadedXcRecords = new ArrayList<>();  //信息点已上传记录列表

    private List<ModelRoadLongRecordXc> pendingXcRecords = new ArrayList<>();  //信息点待上传记录列表
    /**
     * Replaced only by a non-empty server list. It keeps its previous contents when the server
     * returns an empty one.
     */
    private List<ModelRoadLongRecord> uploadedRecords = new ArrayList<>();  //已上传记录列表
    private List<ModelRoadLongRecord> pendingRecords = new ArrayList<>();  //待上传记录列表


    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_account)
    TextView tv_user_account;
    @BindView(R.id.tv_wait_upload_count)
    TextView tv_wait_upload_count;
    @BindView(R.id.tv_already_upload_count)
    TextView tv_already_upload_count;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_me_new_gj, container, false);
        // Binding has to come before loadData, because loadData writes to the bound name and
        // account labels.
        ButterKnife.bind(this, rootView);
        //加载用户信息
        loadData();

        return rootView;
    }

    //加载用户信息
    @Override
    protected void loadData() {
        String user = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(user)) {
            // If the stored JSON parses to null, for example the literal text "null", both labels
            // keep their layout text.
            ModelUser userModel = new Gson().fromJson(user, new TypeToken<ModelUser>() {
            }.getType());
            if (userModel != null) {
                tv_user_name.setText(userModel.getUser_name());
                tv_user_account.setText(userModel.getPhone());
            }
        }
    }


    @OnClick({R.id.tv_settings, R.id.rl_pending_upload, R.id.rl_uploaded})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_settings: //设置
                ActivityUtils.openSettings(activity);
                break;
            case R.id.rl_pending_upload: //待上传
                Intent intent = new Intent(activity, RoadLongMainMeUploadActivity.class);
                // The pending row passes false under "upload" and the uploaded row below passes
                // true. This one key is the only thing that tells the two launches apart.
                intent.putExtra("upload", false);
                activity.startActivity(intent);
                break;
            case R.id.rl_uploaded: //已上传
                Intent intent2 = new Intent(activity, RoadLongMainMeUploadActivity.class);
                intent2.putExtra("upload", true);
                activity.startActivity(intent2);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //数据库读取
        String user_id = SpUtils.getString(activity, "user_id");
        //待上传的信息点记录
        pendingXcRecords = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder().where(ModelRoadLongRecordXcDao.Properties.User_id.eq(user_id))
                .where(ModelRoadLongRecordXcDao.Properties.Status.eq("0"))
                .orderDesc(ModelRoadLongRecordXcDao.Properties.Collection_time)
                .list(); //待上传
        //待上传的记录
        pendingRecords = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder().where(ModelRoadLongRecordDao.Properties.User_id.eq(user_id))
                .where(ModelRoadLongRecordDao.Properties.Status.eq("0"))
                .orderDesc(ModelRoadLongRecordDao.Properties.Collection_time)
                .list(); //待上传
        // Starts the chain: uploaded point records, then uploaded records, then updateCounts. A
        // failed request shows the counts at once, the uploaded one from the lists already held.
        loadUploadedXcRecords();
    }


    private void loadUploadedRecords() {
        // Returning here skips the request and updateCounts, so the labels keep whatever they
        // showed before.
        if (activity == null) {
            return;
        }
        // Only page 1 is requested, with a page size of 999. The uploaded record count is
        // therefore the length of that single page.
        RxHttpTool.getUploadRecordList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The records sit under data.list. getJSONObject and getString throw
                    // JSONException when either key is missing, which skips updateCounts.
                    String list = data.getString("list");
                    List<ModelRoadLongRecord> recordList = new Gson().fromJson(list, new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType());
                    // Example: if the server returns [], the previous uploadedRecords stays and
                    // its size is still added to the uploaded count.
                    if (recordList != null && recordList.size() > 0) {
                        uploadedRecords = recordList;
                    }
                    // Runs only after JSON parsing succeeds. A JSONException leaves the labels
                    // unchanged.
                    updateCounts();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure, the uploaded count combines the previous uploadedRecords with the
                // point list just parsed.
                updateCounts();
            }
        });
    }


    //从网络加载已上传的信息点记录
    private void loadUploadedXcRecords() {
        // First request in the chain. Only a successful parse moves on to loadUploadedRecords.
        RxHttpTool.getUploadRecordXcList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String list = data.getString("list");
                    // Replaced even when the result is empty or null. A null list counts as 0 in
                    // updateCounts.
                    uploadedXcRecords = new Gson().fromJson(list, new TypeToken<List<ModelRoadLongRecordXc>>() {
                    }.getType());
                    // Starting the second request only from here keeps the two requests in order,
                    // so updateCounts sees both uploaded lists from the same refresh.
                    loadUploadedRecords();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Skips the record request entirely. The uploaded count then uses both lists as
                // they stood after the previous refresh.
                updateCounts();
            }
        });
    }

    /**
     * Null lists count as 0. Example: 2 pending point records plus 3 pending records show "5条",
     * and 4 uploaded point records plus 0 uploaded records show "4条".
     */
    private void updateCounts() {
        int waitCount = 0;
        if (pendingXcRecords != null) {
            waitCount += pendingXcRecords.size();
        }
        if (pendingRecords != null) {
            waitCount += pendingRecords.size();
        }
        tv_wait_upload_count.setText(waitCount + "条");
        int uploadedCount = 0;
        if (uploadedXcRecords != null) {
            uploadedCount += uploadedXcRecords.size();
        }
        if (uploadedRecords != null) {
            uploadedCount += uploadedRecords.size();
        }
        tv_already_upload_count.setText(uploadedCount + "条");
    }
}
