/*
 * Shows the processing history of one maintenance task, whose id arrives as the String extra id.
 * initData binds the views, shows an empty list, then calls loadProcess to fetch the task. Gson
 * parses the response into task, and bindTaskInfo fills the header from the first operation record
 * and rebuilds the list adapter from the task's operations. Pull-to-refresh repeats loadProcess.
 * The adapter reports name and phone pairs through onPairResult, which opens a dialog whose rows
 * place a call.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.guojiao.com.gjonemap.callback6.ValuePairListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkTaskLogAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskOperation;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;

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
 * 维修工-流程跟踪
 */
public class MaintainWorkTaskLogActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, ValuePairListener {

    @BindView(R.id.tv_status)
    TextView tv_status;//申报状态
    @BindView(R.id.z_new)
    LinearLayout z_new;//有流程记录时显示
    @BindView(R.id.tv_jbdw_member)
    TextView tv_jbdw_member;//接办人员
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;//接办单位

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    private MaintainMainWorkTaskLogAdapter adapter;
    /**
     * Replaced by task.getOperationjls() on each load, so it may become null; bindTaskInfo and
     * initRecyclerView both check for that.
     */
    private List<ModelMaintainTaskOperation> operations = new ArrayList<>();
    /**
     * Last task parsed from the server; null until the first successful load, which bindTaskInfo
     * checks.
     */
    private ModelMaintainTask task;


    /**
     * Read once in initData and reused by every refresh.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void loadProcess() {
        RxHttpTool.getTaskProcessList(instance, taskId, new StringResultListener() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // data is read as raw JSON text and handed to Gson, which maps it to
                    // ModelMaintainTask.
                    String dataObject = jsonObject.getString("data");
                    GsonBuilder b = new GsonBuilder();
                    // 日期以毫秒时间戳返回
                    b.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = b.create();
                    Type type = new TypeToken<ModelMaintainTask>() {
                    }.getType();
                    // Each load replaces task entirely; nothing from the previous load is merged
                    // in.
                    task = gson.fromJson(dataObject, type);
                    bindTaskInfo();
                } catch (JSONException | JsonParseException | NumberFormatException | IllegalStateException e) {
                    e.printStackTrace();
                }
                // Cleared after success or a caught parse error, so the spinner stops.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                swipeLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Reloads the whole task, because this screen has no paging.
        swipeLayout.setRefreshing(true);
        loadProcess();
    }


    private void bindTaskInfo() {
        // Nothing on screen changes until a task has been parsed.
        if (task == null) return;
        operations = task.getOperationjls();
        // Only the first operation drives the header; the list below shows all of them.
        if (operations != null && operations.size() > 0) {
            z_new.setVisibility(View.VISIBLE);
            // Status 3 takes the person from getUser() and the unit from getJiaobdw(), and shows
            // 处理中.
            if ("3".equals(operations.get(0).getStatus())) {
                // Builds name(phone) and drops any part that is empty: only a phone gives (phone),
                // and neither part gives an empty string.
                String name = "";
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getUser_name())) {
                    name += operations.get(0).getUser().getUser_name();
                }
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getPhone())) {
                    name += "(" + operations.get(0).getUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(name);//接办人员
                String name2 = "";
                if (operations.get(0).getJiaobdw() != null && !StringUtils.isEmpty(operations.get(0).getJiaobdw().getName())) {
                    name2 = operations.get(0).getJiaobdw().getName();
                }
                tv_jbdw_name.setText(name2);//接办单位
                tv_status.setText("处理中");//申报状态
            } else if ("6".equals(operations.get(0).getStatus())) {
                String name = "";
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getUser_name())) {
                    name += operations.get(0).getUser().getUser_name();
                }
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getPhone())) {
                    name += "(" + operations.get(0).getUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(name);//接办人员
                String name2 = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getName())) {
                    name2 = operations.get(0).getJiebdw().getName();
                }
                tv_jbdw_name.setText(name2);//接办单位
                tv_status.setText("审核通过");//申报状态
            } else if ("4".equals(operations.get(0).getStatus())
                    || "5".equals(operations.get(0).getStatus())
                    || "7".equals(operations.get(0).getStatus())
                    || "8".equals(operations.get(0).getStatus())) {
                String name = "";
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getUser_name())) {
                    name += operations.get(0).getJiebUser().getUser_name();
                }
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getPhone())) {
                    name += "(" + operations.get(0).getJiebUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(name);//接办人员
                String name2 = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getName())) {
                    name2 = operations.get(0).getJiebdw().getName();
                }
                tv_jbdw_name.setText(name2);//接办单位
                tv_status.setText("处理中");//申报状态
            }
        } else {
            z_new.setVisibility(View.GONE);
        }
        // The adapter is rebuilt even when the header is hidden, so the list and its empty view
        // follow the new operations.
        initRecyclerView();
    }


    private void initRecyclerView() {
        // Skips all work when the views are not bound.
        if (null == swipeLayout) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.blue_5fd1d5));

        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(linearLayoutManager);
        // The activity is passed as the ValuePairListener that receives onPairResult calls.
        adapter = new MaintainMainWorkTaskLogAdapter(operations, this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The empty view appears when there are no operations, including before the first response
        // and when getOperationjls() returned null.
        if (null == operations || operations.size() == 0) {
            adapter.setEmptyView(R.layout.view_no_data);
        }
    }

    private void initData() {
        ButterKnife.bind(this);
        String tokenUser = SpUtils.getString(instance, "user");
        ModelUser user = null;
        if (!StringUtils.isEmpty(tokenUser)) {
            user = new Gson().fromJson(tokenUser, new TypeToken<ModelUser>() {
            }.getType());
        }

        // Requires extras that carry id; MaintainWorkTaskHistoryActivity.onTaskAdd supplies it as
        // a String.
        taskId = this.getIntent().getExtras().getString("id");
        // Shows an empty list with the no-data view right away, so the screen is not blank while
        // loadProcess runs.
        initRecyclerView();
        loadProcess();
    }

    /**
     * 拨打电话弹出提示窗
     */
    private void showContactDialog(String namePhone, String namePhoneList) {
        final CustomDialog dialog = new CustomDialog(instance);
        View view = View.inflate(instance, R.layout.view_dialog_maintain_message, null);

        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvDialogMessageFirst = view.findViewById(R.id.tv_dialog_message_first);
        TextView tvDialogMessageSecond = view.findViewById(R.id.tv_dialog_message_second);
        // The title row is hidden when no name is given.
        if (!StringUtils.isEmpty(namePhone)) {
            tvDialogTitle.setText(namePhone);
            tvDialogTitle.setVisibility(View.VISIBLE);
        } else {
            tvDialogTitle.setVisibility(View.GONE);
        }

        // namePhoneList holds one or two numbers separated by newlines. Two numbers with one
        // newline between them fill both rows; a value with no inner newline hides the second row,
        // since trim removes newlines at either end.
        String[] phoneList = namePhoneList.trim().split("\n");
        tvDialogMessageFirst.setText(phoneList[0]);
        if (phoneList.length > 1) {
            tvDialogMessageSecond.setText(phoneList[1]);
            tvDialogMessageSecond.setVisibility(View.VISIBLE);
        } else {
            tvDialogMessageSecond.setVisibility(View.GONE);
        }

        // Each row dials its own entry through PhoneUtils.callPhone.
        tvDialogMessageFirst.setOnClickListener(v -> PhoneUtils.callPhone(instance, phoneList[0]));
        tvDialogMessageSecond.setOnClickListener(v -> PhoneUtils.callPhone(instance, phoneList[1]));

        TextView tvDialogMessageCancel = view.findViewById(R.id.tv_dialog_message_cancel);
        tvDialogMessageCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // Only the cancel row closes the dialog; touches outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.white_ffffff);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_task_log);
        setTitleText("流程跟踪");
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    public void onPairResult(String key, String value) {
        // Pairs without a value open no dialog; key becomes the dialog title and value the phone
        // list.
        if (StringUtils.isEmpty(value)) return;
        showContactDialog(key, value);
    }
}
