/*
 * Shows the signed-in user's name and phone, plus two counts: records still waiting for upload,
 * read from the local greenDAO tables, and records already uploaded, fetched from the server. On
 * every resume the fragment reloads the current user's pending rows from both local tables. It
 * then chains two requests: the Xc list response is stored and then starts the plain list request,
 * whose success handler recomputes both counts. The four list fields are the shared state that
 * refreshCounts sums, and each query or response replaces one of them whole. Tapping a row opens
 * settings, the responsible-route screen, or the upload screen in pending or uploaded mode.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain.ui.MainResponsibleRouteActivity;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMainMeUploadActivity;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MaintainMainMeNewFragment extends FragmentLazy {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_account)
    TextView tv_user_account;
    @BindView(R.id.tv_wait_upload_count)
    TextView tv_wait_upload_count;
    @BindView(R.id.tv_already_upload_count)
    TextView tv_already_upload_count;

    /**
     * Uploaded Xc records from the last successful server response. It starts empty, so the
     * uploaded count shows zero from this list before any response arrives.
     */
    private List<ModelMaintainRecordXc> uploadedXcRecords = new ArrayList<>();

    /**
     * Local Xc rows for the current user whose status is "0", reloaded on each resume.
     */
    private List<ModelMaintainRecordXc> pendingXcRecords = new ArrayList<>();

    private List<ModelMaintainRecord> uploadedRecords = new ArrayList<>();

    private List<ModelMaintainRecord> pendingRecords = new ArrayList<>();

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the created view is returned to the caller rather than
        // added to the container here.
        View view = inflater.inflate(R.layout.maintain_main_fragment_me_new, container, false);

        // Binding must come before loadData, because loadData writes straight into the bound
        // TextViews.
        ButterKnife.bind(this, view);

        loadData();

        return view;
    }

    //联网加载一次报送列表的方法
    private void loadUploadRecords() {
        if (activity == null) {
            return;
        }
        RxHttpTool.getUploadRecordList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject all = null;
                try {
                    all = new JSONObject(result);
                    // getJSONObject throws JSONException when "data" is missing or not an object.
                    // The catch below then leaves the previous list and the shown counts
                    // untouched.
                    JSONObject data = all.getJSONObject("data");

                    String list = data.getString("list");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType();
                    // The TypeToken keeps the element type, which erasure would otherwise lose, so
                    // Gson builds ModelMaintainRecord objects rather than maps.
                    List<ModelMaintainRecord> recordList = gson.fromJson(list, type);

                    // The plain list is replaced even when it is null or empty; refreshCounts
                    // counts null as zero.
                    uploadedRecords = recordList;

                    // This is the last step of the chain that loadUploadXcRecords starts, so both
                    // uploaded lists have been set by the time the counts are shown.
                    refreshCounts();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //联网加载一次报送列表的方法
    private void loadUploadXcRecords() {
        // Starts the two-request chain. The Xc list is fetched first, and only its success leads
        // on to loadUploadRecords.
        RxHttpTool.getUploadRecordXcList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject all = null;
                try {
                    all = new JSONObject(result);
                    JSONObject data = all.getJSONObject("data");

                    String list = data.getString("list");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainRecordXc>>() {
                    }.getType();
                    List<ModelMaintainRecordXc> recordList = gson.fromJson(list, type);

                    // The list is only stored here. The counts are not refreshed until the plain
                    // list arrives as well.
                    uploadedXcRecords = recordList;

                    // If this request or the earlier one fails, the chain stops. The uploaded
                    // count then keeps whatever it showed before this resume.
                    loadUploadRecords();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    // 更新上面和下面各个列表的条数
    private void refreshCounts() {
        // Null lists count as zero. For example, 2 pending Xc rows and 3 pending plain rows give
        // "5条"; the uploaded count is added up the same way below.
        int waitUploadCount = 0;
        if (pendingXcRecords != null) {
            waitUploadCount += pendingXcRecords.size();
        }
        if (pendingRecords != null) {
            waitUploadCount += pendingRecords.size();
        }


        tv_wait_upload_count.setText(waitUploadCount + "条");

        int uploadCount = 0;
        if (uploadedXcRecords != null) {
            uploadCount += uploadedXcRecords.size();
        }
        if (uploadedRecords != null) {
            uploadCount += uploadedRecords.size();
        }


        tv_already_upload_count.setText(uploadCount + "条");
    }

    @Override
    protected void loadData() {
        // 用户
        String userStr = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            // Gson returns null for a JSON null, which is why the result is checked before use.
            ModelUser user = gson.fromJson(userStr, type);
            if (user != null) {
                tv_user_name.setText(user.getUser_name());
                tv_user_account.setText(user.getPhone());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //这里查询本地数据库 查看有多少条待上传的数据
        String user_id = SpUtils.getString(activity, "user_id");
        // The descending Collection_time order does not change the count; only the list size is
        // used here.
        QueryBuilder<ModelMaintainRecordXc> queryBuilderXc = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder().where(ModelMaintainRecordXcDao.Properties.User_id.eq(user_id)).where(ModelMaintainRecordXcDao.Properties.Status.eq("0")).orderDesc(ModelMaintainRecordXcDao.Properties.Collection_time);
        pendingXcRecords = queryBuilderXc.list();
        QueryBuilder<ModelMaintainRecord> queryBuilder = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder().where(ModelMaintainRecordDao.Properties.User_id.eq(user_id)).where(ModelMaintainRecordDao.Properties.Status.eq("0")).orderDesc(ModelMaintainRecordDao.Properties.Collection_time);
        pendingRecords = queryBuilder.list();

        // refreshCounts writes to the TextViews without null checks, so it runs only once the
        // views are bound.
        if (tv_wait_upload_count != null) {
            refreshCounts();
        }

        // 网络请求
        loadUploadXcRecords();


    }

    @OnClick({R.id.iv_setting, R.id.ll_responsable, R.id.rl_wait_upload, R.id.rl_already_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                ActivityUtils.openSettings(activity);
                break;
            case R.id.ll_responsable:
                Intent intent = new Intent(activity, MainResponsibleRouteActivity.class);
                // The responsible-route screen always receives weekOrMonth 1 from this entry
                // point.
                intent.putExtra("weekOrMonth", 1);
                activity.startActivity(intent);
                break;
            case R.id.rl_wait_upload:
                Intent intent2 = new Intent(activity, MaintainMainMeUploadActivity.class);
                // The wait-upload row passes false and the already-upload row passes true, so the
                // upload screen can tell which list it was opened for.
                intent2.putExtra("upload", false);
                activity.startActivity(intent2);
                break;
            case R.id.rl_already_upload:

                Intent intent3 = new Intent(activity, MaintainMainMeUploadActivity.class);
                intent3.putExtra("upload", true);
                activity.startActivity(intent3);

                break;
        }
    }
}
