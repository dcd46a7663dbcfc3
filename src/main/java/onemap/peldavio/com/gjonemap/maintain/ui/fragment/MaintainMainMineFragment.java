/*
 * Shows the logged-in user's name and account, a count of records not yet uploaded and a count of
 * uploaded records, and opens the record and route screens. The unuploaded count comes from local
 * database queries and then grows with counts received on a LiveDataBus channel. The uploaded
 * count comes from two separate requests, for problem records and patrol records. Each request
 * posts its number into its own LiveData, and a MediatorLiveData merges the two into one observer
 * that adds every value to a running total. A second bus channel adds one per message. initView
 * must register these observers before onFirstResume reads the user id and starts the counts.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.fragment.BaseFragment;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.repository.UploadRecordHelper;
import onemap.peldavio.com.gjonemap.repository.UploadRecordRequest;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.ui.MainResponsibleRouteActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainUploadRecordActivity;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class MaintainMainMineFragment extends BaseFragment implements View.OnClickListener {
    private TextView nameText;
    private TextView phoneText;
    private TextView unuploadedCountText;
    private TextView uploadedCountText;
    // 上传记录
    private UploadRecordRequest recordRepository;
    // 是否正在请求中
    private boolean isRequestingProblem = false;
    /**
     * Each request flag is set in that request's onStart callback and cleared by its own success
     * or failure callback.
     */
    private boolean isRequestingPatrol = false;
    // 问题记录已上传的数量
    private MutableLiveData<Integer> problemCountData;
    // 巡查记录已上传的数量
    private MutableLiveData<Integer> patrolCountData;
    // 总量
    private MediatorLiveData<Integer> totalCountData;

    // 未上传记录总量
    private int unuploadedTotal = 0;
    // 已上传记录总量
    private int uploadedTotal = 0;

    /**
     * Read from preferences in onFirstResume and stays null if there is no activity. It is used
     * for the database queries and passed to the record screen.
     */
    private String userId;
    private FragmentActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.maintain_fragment_mine;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        RelativeLayout containerLeft = view.findViewById(R.id.rl_cm_left);// 左侧
        containerLeft.setOnClickListener(this);
        nameText = view.findViewById(R.id.tv_name);
        phoneText = view.findViewById(R.id.tv_user);
        RelativeLayout uploadUn = view.findViewById(R.id.rl_upload_un);
        unuploadedCountText = view.findViewById(R.id.tv_upload_un_tip);
        RelativeLayout uploadEd = view.findViewById(R.id.rl_upload);
        uploadedCountText = view.findViewById(R.id.tv_upload_tip);

        uploadUn.setOnClickListener(this);
        uploadEd.setOnClickListener(this);

        LinearLayout rResponsibleRoute = view.findViewById(R.id.ll_responsible_route);
        rResponsibleRoute.setOnClickListener(this);

        // Created in initView, like the LiveData chain and the bus observers set up below, so all
        // of them exist before onFirstResume fires the requests that post counts.
        recordRepository = new UploadRecordRequest();

        // 使用MediatorLiveData 合并数据
        initLiveData();
        // 注册消息监听
        tryLazyLoad();
        LoggerUtils.logD("MaintainMainMineFragment", "initView方法执行...");
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        if (activity != null) {
            // userId must be read here, before loadRecordCounts and openUploadRecords use it.
            userId = SpUtils.getString(activity, "user_id");
            // 显示用户
            ModelUser user;
            String u = SpUtils.getJson(activity, "user");
            // The user is parsed from the stored JSON string; showUser ignores a null result.
            user = JsonParsingManager.fromJson2Bean(u, ModelUser.class);

            showUser(user);

        LoggerUtils.logD("MaintainMainMineFragment", "初始化 mUserId:" + userId);
        LoggerUtils.logD("MaintainMainMineFragment", "初始化 user:" + u);
        LoggerUtils.logD("MaintainMainMineFragment", "初始化 modelUser:" + user);
        }

        // 获取 未上传 记录
        loadRecordCounts();
        // 请求 已上传 记录数量
        requestRecords();

        LoggerUtils.logD("MaintainMainMineFragment", "onFirstResume方法执行..." + activity);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too fast are ignored.
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        if (activity == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_cm_left) { // 左侧
            ActivityUtils.finish(activity);
        } else if (id == R.id.rl_upload_un) {
            // The unuploaded row passes false and the uploaded row passes true, both under the
            // extra key noUpload.
            openUploadRecords(activity, false);
        } else if (id == R.id.rl_upload) {
            openUploadRecords(activity, true);
        } else if (id == R.id.ll_responsible_route) {
            // 负责巡查路线
            Intent intent = new Intent(activity, MainResponsibleRouteActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Both bus channels registered in tryLazyLoad are removed by name.
        super.onDestroy();
        // 不要忘记取消注册
        LiveDataBus.getInstance().removeChannel("MSG_MAIN_MINE_UN_UPLOAD_RECORD");
        LiveDataBus.getInstance().removeChannel("MSG_MAIN_MINE_UPLOAD_RECORD");
        LoggerUtils.logD("MaintainMainMineFragment", "onDestroy方法...");
    }

    /**
     * 设置 未上传记录量
     */
    private void showUnuploadedCount(int unuploadedTotal) {
        if (unuploadedCountText == null) {
            return;
        }
        // Formats the count followed by 条, so 7 becomes 7条.
        String strCount = String.valueOf(unuploadedTotal);
        strCount = StringUtils.concat(strCount, "条");
        unuploadedCountText.setText(strCount);
    }

    private void loadRecordCounts() {
        // 获取 未上传记录
        List<ModelMaintainRecord> xcRecords = GreenDaoUtils.getMainProblemRecord(userId);
        // Counts the locally stored problem and patrol records for userId, with a null list
        // counting as zero; for example, 3 problem and 2 patrol records show 5条. The result
        // replaces unuploadedTotal, dropping any increments received earlier.
        List<ModelMaintainRecordXc> wxcRecords = GreenDaoUtils.getMainPatrolRecord(userId);
        int total = 0;
        if (xcRecords != null) {
            total += xcRecords.size();
        }
        if (wxcRecords != null) {
            total += wxcRecords.size();
        }
        unuploadedTotal = total;
        showUnuploadedCount(unuploadedTotal);
    }

    // 接收消息
    private void tryLazyLoad() {
        // 未上传消息
        LiveDataBus.getInstance().observe2("MSG_MAIN_MINE_UN_UPLOAD_RECORD", this, msg -> {
            // Adds the message's count to the running unuploaded total instead of querying the
            // database again.
            if (msg == null) {
                return;
            }
            LoggerUtils.logD("MaintainMainMineFragment", "接收消息 未上传mUnTotal:" + unuploadedTotal);
            unuploadedTotal += msg.getCount();
            showUnuploadedCount(unuploadedTotal);
            LoggerUtils.logD("MaintainMainMineFragment", "接收消息 未上传msg:" + msg.toString());
        });
        // 已上传消息
        LiveDataBus.getInstance().observe2("MSG_MAIN_MINE_UPLOAD_RECORD", this, msg -> {
            // Each uploaded message adds exactly one, whatever its content.
            if (msg == null) {
                return;
            }
            LoggerUtils.logD("MaintainMainMineFragment", "接收消息  已上传mTotal:" + uploadedTotal);
            uploadedTotal++;
            showUploadedCount(uploadedTotal);
            LoggerUtils.logD("MaintainMainMineFragment", "接收消息 已上传msg:" + msg.toString());
        });
    }

    /**
     * Fires both requests independently. Each posts into its own LiveData, and the merged observer
     * sums them in whatever order they arrive.
     */
    private void requestRecords() {
        // 请求 问题记录
        requestProblemRecords();
        // 请求 巡查记录
        requestPatrolRecords();
    }

    // 合并问题记录与巡查记录的已上传数量
    private void initLiveData() {
        // Each source forwards its non-null values into totalCountData, and the observer adds
        // every value to uploadedTotal; for example, problem 3 then patrol 5 shows 8条. The
        // observer is bound to this fragment's lifecycle.
        problemCountData = new MutableLiveData<>();
        patrolCountData = new MutableLiveData<>();
        totalCountData = new MediatorLiveData<>();
        totalCountData.addSource(problemCountData, onChanged -> {
            if (onChanged == null) {
                return;
            }
            totalCountData.setValue(onChanged);
        });
        totalCountData.addSource(patrolCountData, onChanged -> {
            if (onChanged == null) {
                return;
            }
            totalCountData.setValue(onChanged);
        });
        // Values are added, not substituted, so a repeated request would add its count again on
        // top of the earlier one.
        totalCountData.observe(this, integer -> {
            if (integer != null) {
                uploadedTotal += integer;
                showUploadedCount(uploadedTotal);
            }
            LoggerUtils.logD("MaintainMainMineFragment", "合并监听LiveData integer:" + integer);
            LoggerUtils.logD("MaintainMainMineFragment", "合并监听LiveData mTotal:" + uploadedTotal);
        });
    }

    private void requestPatrolRecords() {
        LoggerUtils.logD("MaintainMainMineFragment", "请求巡查记录 mIsRequestPatrol：" + isRequestingPatrol);
        if (recordRepository == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // The guard only blocks once onStart has set the flag.
        if (isRequestingPatrol) {
            return;
        }
        // Only onProblemXcSuccess and onFailure clear the flag and post a count; the other result
        // callbacks are passed to UploadRecordHelper together with this callback.
        recordRepository.uploadPatrol(activity, 1, 20, new UploadRecordRequest.UploadRecordCallback() {
            @Override
            public void onStart() {
                isRequestingPatrol = true;
            }

            @Override
            public void onProblemSuccess(List<ModelMaintainRecord> records, boolean isRaw, int totalNum) {
                UploadRecordHelper.handleProblem(this, records, isRaw, totalNum);
            }

            @Override
            public void onProblemXcSuccess(List<ModelMaintainRecordXc> records, boolean isRaw, int totalNum) {
                isRequestingPatrol = false;
                postPatrolCount(records, isRaw, totalNum);
            }

            @Override
            public void onRoadPatrolSuccess(List<ModelRoadLongRecord> records, boolean isRaw, int totalNum) {
                UploadRecordHelper.handleRoadProblem(this, records, isRaw, totalNum);
            }

            @Override
            public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> records, boolean isRaw, int totalNum) {
                UploadRecordHelper.handleRoadPatrol(this, records, isRaw, totalNum);
            }

            @Override
            public void onFailure(String msg) {
                isRequestingPatrol = false;
                // Failure posts 0, which adds nothing but still reaches the merged observer.
                postPatrolCount(null, true, 0);
            }
        });
    }

    private void requestProblemRecords() {
        LoggerUtils.logD("MaintainMainMineFragment", "请求问题记录 mIsRequestProblem：" + isRequestingProblem);
        if (recordRepository == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (isRequestingProblem) {
            return;
        }
        // Mirrors requestPatrolRecords, except that onProblemSuccess and onFailure clear the flag
        // and post the count here.
        recordRepository.uploadProblem(activity, 1, 20, new UploadRecordRequest.UploadRecordCallback() {
            @Override
            public void onStart() {
                isRequestingProblem = true;
            }

            @Override
            public void onProblemSuccess(List<ModelMaintainRecord> records, boolean isRaw, int totalNum) {
                isRequestingProblem = false;
                postProblemCount(records, isRaw, totalNum);
            }

            @Override
            public void onProblemXcSuccess(List<ModelMaintainRecordXc> records, boolean isRaw, int totalNum) {
                UploadRecordHelper.handlePatrol(this, records, isRaw, totalNum);
            }

            @Override
            public void onRoadPatrolSuccess(List<ModelRoadLongRecord> records, boolean isRaw, int totalNum) {
                UploadRecordHelper.handleRoadProblem(this, records, isRaw, totalNum);
            }

            @Override
            public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> records, boolean isRaw, int totalNum) {
                UploadRecordHelper.handleRoadPatrol(this, records, isRaw, totalNum);
            }

            @Override
            public void onFailure(String msg) {
                isRequestingProblem = false;
                postProblemCount(null, true, 0);
            }
        });
    }

    private void postProblemCount(List<ModelMaintainRecord> records, boolean isRaw, int totalNum) {
        if (problemCountData == null) {
            return;
        }
        // Zero when totalNum is not positive or records is null. Otherwise isRaw picks the list
        // size and non-raw picks totalNum; for example, totalNum 12 with 5 records gives 5 when
        // isRaw is true and 12 when it is false.
        int num = totalNum > 0 && records != null ? (isRaw ? records.size() : totalNum) : 0;
        // postValue can be called from any thread; LiveData delivers the value on the main thread.
        problemCountData.postValue(num);
        LoggerUtils.logD("MaintainMainMineFragment", "请求问题记录 num：" + num);
    }

    private void postPatrolCount(List<ModelMaintainRecordXc> records, boolean isRaw, int totalNum) {
        if (patrolCountData == null) {
            return;
        }
        // Same rule as postProblemCount, applied to the patrol list.
        int num = totalNum > 0 && records != null ? (isRaw ? records.size() : totalNum) : 0;
        patrolCountData.postValue(num);
        LoggerUtils.logD("MaintainMainMineFragment", "请求巡查记录 num：" + num);
    }

    /**
     * 设置 已上传记录量
     */
    private void showUploadedCount(int uploadedTotal) {
        if (uploadedCountText == null) {
            return;
        }
        String strCount = String.valueOf(uploadedTotal);
        strCount = StringUtils.concat(strCount, "条");
        uploadedCountText.setText(strCount);
    }

    private void openUploadRecords(FragmentActivity activity, boolean isUploaded) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MaintainUploadRecordActivity.class);
        // userId is sent along under the key userId.
        intent.putExtra("noUpload", isUploaded);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    private void showUser(final ModelUser modelUser) {
        // Returns when the stored JSON gave no user or the views are not bound yet.
        if (modelUser == null) {
            return;
        }
        if (nameText == null || phoneText == null) {
            return;
        }

        // The name goes through StringUtils.format, and the phone is shown after the 账号： prefix.
        String name = modelUser.getUser_name();
        name = StringUtils.format(name);
        nameText.setText(name);

        String userName = modelUser.getPhone();
        userName = StringUtils.concat("账号：", userName);
        phoneText.setText(userName);
    }
}
