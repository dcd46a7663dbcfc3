/*
 * Shows the process-tracking screen for one task, whose id comes in the launching intent's extras
 * under "id". loadTaskLog requests the task's process list through RxHttpTool, takes the JSON
 * "data" field as a ModelRoadLongTask, and hands it to bindTaskStatus. bindTaskStatus fills a
 * header from the first operation, then rebuilds the RecyclerView adapter over the whole operation
 * list. Pull-to-refresh runs the same request again, and the spinner is stopped on success, on a
 * parse failure and on error. As a StringPairCallback, the screen also opens a dialog that dials
 * one of up to two phone numbers for a chosen contact.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.StringPairCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkTaskLogAdapter;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTaskOperation;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 描述：流程跟踪
 */
public class RoadLongWorkTaskLogActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, StringPairCallback {
    @BindView(R.id.z_new)
    LinearLayout z_new;
    @BindView(R.id.tv_jbdw_member)
    TextView tv_jbdw_member;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private RoadLongMainWorkTaskLogAdapter adapter;// 主页面-流程跟踪适配器
    /**
     * Replaced on every successful load by the task's operation list, which may be null; each new
     * adapter is built over whatever list this holds at that moment.
     */
    private List<ModelRoadLongTaskOperation> operations = new ArrayList<>();
    private String taskId;// 任务Id
    private ModelRoadLongTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first: it calls setContentView, and ButterKnife.bind in initData can
        // only find views that are already inflated.
        initView();// 初始化控件
        initData();// 设置数据
    }

    private void initView() {
        StatusBarTool.setColor(RoadLongWorkTaskLogActivity.this, R.color.textDarkBlack);
        StatusBarTool.setLightMode(RoadLongWorkTaskLogActivity.this);
        setContentView(R.layout.roadlong_work_task_log);
        setTitleText("流程跟踪");
    }

    private void initData() {
        // 绑定控件
        ButterKnife.bind(this);
        // 解析保存的登录信息
        String user_info = SpUtils.getString(instance, "user");
        if (!StringUtils.isEmpty(user_info)) {
            Gson gson = new Gson();
            // 解析登录用户信息
            ModelUser user = gson.fromJson(user_info, new TypeToken<ModelUser>() {
            }.getType());
        }
        // 获取传递的任务Id
        Bundle data = getIntent().getExtras();
        // The caller must supply the task id under the key "id"; every request, including
        // refreshes, reuses this value.
        taskId = data.getString("id");

        //加载数据
        loadTaskLog();
    }

    private void loadTaskLog() {
        // Expects a response shaped like {"data": {...task...}}. If "data" is missing or not valid
        // JSON, the JSONException is only printed, task keeps its previous value and the screen is
        // not rebound.
        RxHttpTool.getTaskProcessList(instance, taskId, new ErrorCallback() {
            @Override
            public void onMessage(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    task = gson.fromJson(data, new TypeToken<ModelRoadLongTask>() {
                    }.getType());
                    //绑定数据
                    bindTaskStatus();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the parsed and the failed-parse paths, so the pull-to-refresh
                // spinner never stays on after a response arrives.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    // 初始化 recyclerview
    private void initRecyclerView() {
        // Stays a no-op while the views are not bound yet.
        if (swipeLayout == null) {
            return;
        }
        // The refresh listener is registered only here, so pull-to-refresh does nothing until the
        // first load reaches bindTaskStatus with a non-null task.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.lightDodgerBlue));

        RxLinearLayoutManager manager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(manager);
        // A new adapter is created on each bind because operations now points at a new list
        // object, and an older adapter would still show the old list.
        adapter = new RoadLongMainWorkTaskLogAdapter(operations, RoadLongWorkTaskLogActivity.this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The no_data layout is attached only when the list is null or empty; otherwise the rows
        // are shown.
        if (operations == null || operations.size() == 0) adapter.setEmptyView(R.layout.no_data);
    }

    // 绑定任务数据
    private void bindTaskStatus() {
        // With no parsed task, both the header and the list stay as they were.
        if (task == null) return;

        //流程跟踪
        operations = task.getOperationjls();
        if (operations != null && operations.size() > 0) {
            z_new.setVisibility(View.VISIBLE);
            // The header uses only the first operation. Status "3" takes the person from getUser
            // and the unit from getJiaobdw. Status "6" takes the person from getUser and the unit
            // from getJiebdw. Statuses 4, 5, 7 and 8 use getJiebUser and getJiebdw. For any other
            // status the header is shown, but its texts are left unchanged.
            if ("3".equals(operations.get(0).getStatus())) {
                // The person text is built from the name plus the phone in brackets; for example,
                // name "X" and phone "123" give "X(123)", and a phone with no name gives "(123)".
                String action_people = "";
                //处理人
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getUser_name())) {
                    action_people = action_people + operations.get(0).getUser().getUser_name();
                }
                //处理人电话
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getPhone())) {
                    action_people = action_people + "(" + operations.get(0).getUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(action_people);//处理人

                String action_org = "";
                //处理单位
                if (operations.get(0).getJiaobdw() != null && !StringUtils.isEmpty(operations.get(0).getJiaobdw().getJbdw_name())) {
                    action_org = operations.get(0).getJiaobdw().getJbdw_name();
                }
                tv_jbdw_name.setText(action_org);//处理单位
                tv_status.setText("处理中");
            } else if ("6".equals(operations.get(0).getStatus())) {// 审核通过
                String action_people = "";
                //处理人
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getUser_name())) {
                    action_people = action_people + operations.get(0).getUser().getUser_name();
                }
                //处理人电话
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getPhone())) {
                    action_people = action_people + "(" + operations.get(0).getUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(action_people);//处理人

                String action_org = "";
                //处理单位
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getJbdw_name())) {
                    action_org = operations.get(0).getJiebdw().getJbdw_name();
                }
                tv_jbdw_name.setText(action_org);//处理单位
                tv_status.setText("审核通过");
            } else if ("4".equals(operations.get(0).getStatus())
                    || "5".equals(operations.get(0).getStatus())
                    || "7".equals(operations.get(0).getStatus())
                    || "8".equals(operations.get(0).getStatus())) {
                // These four statuses share the "处理中" label with status "3" but read the
                // receiving-side user instead of getUser.
                String action_people = "";
                //处理人
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getUser_name())) {
                    action_people = action_people + operations.get(0).getJiebUser().getUser_name();
                }
                //处理人电话
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getPhone())) {
                    action_people = action_people + "(" + operations.get(0).getJiebUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(action_people);//处理人

                String action_org = "";
                //处理单位
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getJbdw_name())) {
                    action_org = operations.get(0).getJiebdw().getJbdw_name();
                }
                tv_jbdw_name.setText(action_org);//处理单位
                tv_status.setText("处理中");
            }
        } else {
            // Hides the header when the list is null or empty; the list below still gets its empty
            // view from initRecyclerView.
            z_new.setVisibility(View.GONE);
        }
        //recyclerview重绘
        initRecyclerView();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            ActivityUtils.finishActivity(RoadLongWorkTaskLogActivity.this);
        }
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on explicitly, then reloads. Each reload replaces task and rebuilds
        // the adapter.
        swipeLayout.setRefreshing(true);
        loadTaskLog();
    }

    @Override
    public void onPairChosen(String name, String phone) {
        // A choice without a phone opens nothing; the name alone is not enough.
        if (StringUtils.isEmpty(phone)) return;
        showContactDialog(name, phone);
    }

    private void showContactDialog(String name, String phone) {
        final CustomDialog customDialog = new CustomDialog(instance);
        View contentView = View.inflate(instance, R.layout.roadlong_task_list_contact, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_0);
        TextView tvPhone0 = contentView.findViewById(R.id.tv_1);
        TextView tvPhone1 = contentView.findViewById(R.id.tv_2);
        if (!StringUtils.isEmpty(name)) {
            tvTitle.setText(name);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // The phone string can carry two numbers separated by a newline. Trimming first keeps a
        // trailing newline from creating an empty second entry: "111\n222" shows two rows, "111"
        // shows one, and any numbers after the second are not shown.
        final String[] phones = phone.trim().split("\n");
        tvPhone0.setText(phones[0]);

        if (phones.length > 1) {
            tvPhone1.setText(phones[1]);
            tvPhone1.setVisibility(View.VISIBLE);
        } else {
            tvPhone1.setVisibility(View.GONE);
        }
        tvPhone0.setOnClickListener(v -> PhoneUtils.callPhone(instance, phones[0]));
        // This listener is attached even when there is only one number, but the view is then GONE,
        // so it cannot be tapped and phones[1] is never read.
        tvPhone1.setOnClickListener(v -> PhoneUtils.callPhone(instance, phones[1]));

        TextView tvCancel = contentView.findViewById(R.id.tv_3);
        tvCancel.setOnClickListener(v -> customDialog.dismiss());

        customDialog.setContentView(contentView);
        // Touching outside does not close the dialog, so the tv_3 button is how the user cancels
        // it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

}
