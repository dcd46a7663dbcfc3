/*
 * Shows the signed-in user's name and account and two counters: records not yet uploaded, counted
 * from the local database, and uploaded records, summed from two server requests. onFirstResume
 * reads user_id and the user JSON from shared preferences, counts local problem and patrol
 * records, and starts both requests. Each request's count goes into its own MutableLiveData. Both
 * feed one MediatorLiveData, whose observer adds every value it gets to uploadTotal. Afterwards,
 * LiveDataBus messages on two channels keep the counters moving, and tapping either counter opens
 * RLSUploadRecordActivity with userId and a flag.
 */
package onemap.peldavio.com.gjonemap.road_long.ui.fragment;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.fragment.BaseFragment;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.repository.UploadRecordRequest;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.ui.RLSUploadRecordActivity;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;

/**
 * desc   :  我的
 */
public class RoadLongMainMineFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "RoadLongMainMineFragment";

    private FragmentActivity activity;

    //用户名
    private TextView nameText;
    //账号
    private TextView phoneText;

    private TextView unUploadCountText;
    private TextView uploadCountText;

    private String userId;
    //记录上传类
    private UploadRecordRequest recordLoader;
    /**
     * Per-request count channels created in initLiveData. The update methods drop results while
     * these are null.
     */
    private MutableLiveData<Integer> unUploadLiveData, uploadLiveData;
    private MediatorLiveData<Integer> mergedLiveData;

    /**
     * Set true only in each request's onStart callback, so the guards block a second request only
     * after onStart has run.
     */
    private boolean isRequestingProblems = false;
    private boolean isRequestingPatrols = false;

    /**
     * Local not-uploaded count: set by loadRecordCounts, then raised by bus messages.
     */
    private int unUploadTotal = 0;

    /**
     * Running uploaded count: every value from the merged LiveData and every upload message is
     * added to it, and it is never reset.
     */
    private int uploadTotal = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // activity comes from initView. If it is null, userId stays null and the database counts
        // below are queried with null.
        if (activity != null) {
            // 获取userId
            userId = SpUtils.getString(activity, "user_id");
            // 获取用户个人信息
            String json = SpUtils.getJsonString(activity, "user");
            ModelUser user = JsonParsingManager.fromJson2Bean(json,ModelUser.class);
            showUser(user);
            LoggerUtils.logD(TAG,"初始化 mUserId:" + userId);
            LoggerUtils.logD(TAG,"初始化 user:" + json);
            LoggerUtils.logD(TAG,"初始化 modelUser:" + user);
        }
        //从数据库获取未上传的数据 用来显示未上传数量
        loadRecordCounts();
        //请求数据 用来获取显示已上传的数量
        requestRecords();
        LoggerUtils.logD(TAG,"onFirstResume方法执行...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.getInstance().removeChannel("MSG_ROAD_MINE_UN_UPLOAD_RECORD");
        LiveDataBus.getInstance().removeChannel("MSG_ROAD_MINE_UPLOAD_RECORD");
        LoggerUtils.logD(TAG,"onDestroy方法...");
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        //返回键
        RelativeLayout signBackImg = view.findViewById(R.id.sign_layout_back);
        signBackImg.setOnClickListener(this);
        //用户名
        nameText = view.findViewById(R.id.user_name);
        //账号
        phoneText = view.findViewById(R.id.user_account);
        //未上传
        RelativeLayout unUploadLayout = view.findViewById(R.id.un_upload_layout);
        unUploadCountText = view.findViewById(R.id.un_upload_count_text);
        //已上传
        RelativeLayout uploadLayout = view.findViewById(R.id.upload_layout);
        uploadCountText = view.findViewById(R.id.upload_count_text);

        unUploadLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);

        //上传记录类
        recordLoader = new UploadRecordRequest();

        //三个liveData
        initLiveData();
        //消息监听
        tryLazyLoad();

        LoggerUtils.logD(TAG,"initView方法执行...");
    }

    private void initLiveData() {

        //问题记录数量
        unUploadLiveData = new MutableLiveData<>();
        //巡查记录数量
        uploadLiveData = new MutableLiveData<>();
        //合并
        mergedLiveData = new MediatorLiveData<>();

        // Null values are ignored. The mediator forwards the latest value from either source as it
        // arrives.
        mergedLiveData.addSource(unUploadLiveData, integer -> {
            if (integer == null){
                return;
            }
            mergedLiveData.setValue(integer);
        });

        mergedLiveData.addSource(uploadLiveData, integer -> {
            if (integer == null){
                return;
            }
            mergedLiveData.setValue(integer);
        });

        //合并后累加到已上传数量
        mergedLiveData.observe(this, integer -> {
            if (integer != null){
                uploadTotal = uploadTotal + integer;
                setUploadCount(uploadTotal);
            }
            LoggerUtils.logD(TAG,"合并监听LiveData integer:" + integer);
            LoggerUtils.logD(TAG,"合并监听LiveData mTotal:" + uploadTotal);
        });
    }

    /**
     * 从greenDao获取未上传数量
     */
    private void loadRecordCounts(){
        // 路长未上传问题记录数据
        List<ModelRoadLongRecord> unProblems = GreenDaoUtils.getRoadLongProblemRecord(userId);
        // 路长未上传巡查轨迹数据
        List<ModelRoadLongRecordXc> unPatrols = GreenDaoUtils.getRoadLongPatrolRecord(userId);
        // Null lists count as zero, so 2 problem records and 3 patrol records give 5.
        int total = 0;
        if (unProblems != null) {
            total = total + unProblems.size();
        }
        if (unPatrols != null) {
            total = total + unPatrols.size();
        }
        unUploadTotal = total;
        setUnUploadCount(unUploadTotal);
    }

    /**
     * 请求上传记录
     */
    private void requestRecords() {
        //请求问题记录
        requestProblemRecords();
        //请求巡查记录
        requestPatrolRecords();
    }

    /**
     * 请求记录轨迹
     */
    private void requestPatrolRecords() {
        LoggerUtils.logD(TAG, "请求巡查记录 mIsRequestPatrol：" + isRequestingPatrols);
        if (recordLoader == null || activity == null || isRequestingPatrols) {
            return;
        }
        // Asks for page 1 with 20 per page. The count shown is derived from this first page in
        // updatePatrolCount.
        recordLoader.uploadRoadPatrol(activity, 1,
                20, new UploadRecordRequest.UploadRecordCallback() {

                    @Override
                    public void onStart() {
                        isRequestingPatrols = true;
                    }

                    @Override
                    public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> records, boolean isCountNot0, int total) {
                        isRequestingPatrols = false;
                        updatePatrolCount(records, isCountNot0, total);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        isRequestingPatrols = false;
                        // On failure, total 0 makes the posted count 0, which adds nothing to
                        // uploadTotal.
                        updatePatrolCount(null, true, 0);
                    }
                });
    }

    /**
     * 请求上传记录
     */
    private void requestProblemRecords(){
        LoggerUtils.logD(TAG,"请求问题记录 mIsRequestProblem：" + isRequestingProblems);
        if (recordLoader == null || activity == null || isRequestingProblems) {
            return;
        }
        recordLoader.uploadRoadProblem(activity, 1, 20,
                new UploadRecordRequest.UploadRecordCallback() {

                    @Override
                    public void onStart() {
                        isRequestingProblems = true;
                    }

                    @Override
                    public void onFailure(String msg) {
                        isRequestingProblems = false;
                        updateProblemCount(null, true, 0);
                    }

                    @Override
                    public void onRoadPatrolSuccess(List<ModelRoadLongRecord> records, boolean isCountNot0, int total) {
                        isRequestingProblems = false;
                        updateProblemCount(records, isCountNot0, total);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (v.getId() == R.id.sign_layout_back) {
            ActivityUtils.finishActivity(activity);
        } else if (v.getId() == R.id.un_upload_layout) {
            openUploadRecords(activity, false);
        } else if (v.getId() == R.id.upload_layout) {
            openUploadRecords(activity, true);
        }
    }

    private void showUser(ModelUser user){
        if (user == null) {
            return;
        }
        if (nameText == null || phoneText == null) {
            return;
        }
        nameText.setText(StringUtils.emptyIfNull(user.getUser_name()));
        phoneText.setText(StringUtils.concat("账号：",user.getPhone()));

    }

    /**
     * 注册上传消息监听
     */
    private void tryLazyLoad() {
        LiveDataBus.getInstance()
                .observe2("MSG_ROAD_MINE_UN_UPLOAD_RECORD", this, msg -> {
                    if (msg == null) {
                        return;
                    }
                    LoggerUtils.logD(TAG, "接收消息 未上传mUnTotal:" + unUploadTotal);
                    // Adds the count carried by the message. The local database is not re-read.
                    unUploadTotal = unUploadTotal + msg.getCount();

                    setUnUploadCount(unUploadTotal);
                    LoggerUtils.logD(TAG, "接收消息 未上传msg:" + msg.toString());
                });

        LiveDataBus.getInstance()
                .observe2("MSG_ROAD_MINE_UPLOAD_RECORD", this, msg -> {
                    if (msg == null) {
                        return;
                    }
                    LoggerUtils.logD(TAG, "接收消息  已上传mTotal:" + uploadTotal);
                    // Each upload message adds exactly one, whatever its content.
                    uploadTotal = uploadTotal + 1;

                    setUploadCount(uploadTotal);
                    LoggerUtils.logD(TAG, "接收消息 已上传msg:" + msg.toString());
                });
    }

    /**
     * 问题记录显示上传数量
     */
    private void updateProblemCount(List<ModelRoadLongRecord> records, boolean isCountNot0, int total) {

        if (unUploadLiveData == null) {
            return;
        }
        int num;
        // With a positive total and a list, isCountNot0 picks between the list size and the total.
        // For total 37 and 20 records on the page, true gives 20 and false gives 37. Anything else
        // gives 0.
        if (total > 0 && records != null) {
            num = isCountNot0 ? records.size() : total;
        } else {
            num = 0;
        }
        // postValue hands the value to the main thread, whichever thread the callback runs on.
        unUploadLiveData.postValue(num);//合并后监听
        LoggerUtils.logD(TAG,"请求问题记录 num：" + num);
    }

    /**
     * 巡查轨迹显示上传数量
     */
    private void updatePatrolCount(List<ModelRoadLongRecordXc> records, boolean isCountNot0, int total) {

        if (uploadLiveData == null){
            return;
        }
        int num;
        if (total > 0 && records != null){
            num = isCountNot0 ? records.size() : total;
        }else {
            num = 0;
        }
        // Same posting as for problem counts; the merged observer adds it to uploadTotal.
        uploadLiveData.postValue(num);//合并后监听
        LoggerUtils.logD(TAG,"请求巡查记录 num：" + num);
    }

    private void setUnUploadCount(int total) {
        if (unUploadCountText == null) {
            return;
        }
        // For example, 5 becomes "5条".
        String unUploadCountStr = StringUtils.concat(String.valueOf(total), "条");
        unUploadCountText.setText(unUploadCountStr);
    }

    private void setUploadCount(int total) {
        if (uploadCountText == null) {
            return;
        }
        String uploadCountStr = StringUtils.concat(String.valueOf(total), "条");
        uploadCountText.setText(uploadCountStr);
    }

    private void openUploadRecords(FragmentActivity activity, boolean isUploaded) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RLSUploadRecordActivity.class);
        // The not-uploaded tile passes false and the uploaded tile passes true under the key
        // "noUpload".
        intent.putExtra("noUpload", isUploaded);
        // userId may still be null if onFirstResume had no activity.
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }
}
