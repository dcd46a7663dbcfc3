/*
 * Shows the process-tracking history of one maintenance record, whose id arrives as the "id"
 * intent extra. onCreate sets up the window, and initData binds the views, builds an empty list
 * and requests the record; pull-to-refresh repeats that request. Each response is parsed into a
 * record, and bindRecordStatus fills the header from the first operation and rebuilds the adapter
 * over the record's operations. Taps in the list come back through onPairResult, which opens a
 * dialog with up to two phone numbers to call.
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
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkRecordLogAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordOperation;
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
 * 流程跟踪
 */
public class MaintainWorkRecordLogActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, ValuePairListener {

    /**
     * Rebuilt by every initRecyclerView call, so it wraps the operations list current at that
     * time.
     */
    private MaintainMainWorkRecordLogAdapter adapter;
    /**
     * Taken from the "id" extra; stays null when the intent carries no extras.
     */
    private String recordId;
    /**
     * The last record parsed from a response. A failed parse leaves the previous value in place.
     */
    private ModelMaintainRecord record;
    /**
     * Replaced by the record's operation list on each successful load; index 0 drives the header.
     */
    private List<ModelMaintainRecordOperation> operations = new ArrayList<>();

    //控件
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Header block, hidden when the record has no operations.
     */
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

    /**
     * Called by the adapter with a label and a newline-separated value; an empty value opens
     * nothing.
     */
    @Override
    public void onPairResult(String key, String value) {
        if (StringUtils.isEmpty(value)) {
            return;
        }
        showRemarkDialog(key, value);
    }

    /**
     * Builds a dialog that uses the key as its title, hidden when the key is empty, and shows the
     * value's first one or two lines as tappable numbers. Example: the value "A\nB\nC" shows A and
     * B and ignores C, while "A\n" trims to "A" and shows one line. A value of only spaces passes
     * the empty check but trims to a single empty line.
     */
    private void showRemarkDialog(String key, String value) {
        CustomDialog customDialog = new CustomDialog(instance);
        View customView = View.inflate(instance, R.layout.layout_dialog_mobile, null);
        TextView textViewTitle = customView.findViewById(R.id.dialog_title);
        TextView textViewMobile = customView.findViewById(R.id.tv_mobile);
        TextView textViewMobile2 = customView.findViewById(R.id.tv_mobile2);
        if (!StringUtils.isEmpty(key)) {
            textViewTitle.setText(key);
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
        String[] mobiles = value.trim().split("\n");
        textViewMobile.setText(mobiles[0]);
        if (mobiles.length > 1) {
            textViewMobile2.setText(mobiles[1]);
            textViewMobile2.setVisibility(View.VISIBLE);
        } else {
            textViewMobile2.setVisibility(View.GONE);
        }
        textViewMobile.setOnClickListener(v -> PhoneUtils.callPhone(instance, mobiles[0]));
        // This listener is attached even when there is one line and mobiles[1] does not exist; in
        // that case the view is GONE, so it gets no taps.
        textViewMobile2.setOnClickListener(v -> PhoneUtils.callPhone(instance, mobiles[1]));
        TextView textViewClose = customView.findViewById(R.id.dialog_btn_cancel);
        textViewClose.setOnClickListener(view -> customDialog.dismiss());
        customDialog.setContentView(customView);
        // Touches outside the dialog don't close it; the cancel button does.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        loadRecord();
    }

    /**
     * Requests the record with its operations and parses the "data" value; the spinner stops
     * whether or not the body parses.
     */
    private void loadRecord() {
        RxHttpTool.getRecordProcessList(instance, recordId, new StringResultListener() {
            @Override
            public void onLoaded(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    // Register an adapter to manage the date types as long values
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        // A JSON number n becomes new Date(n), read as milliseconds. A
                        // non-primitive or non-numeric value throws, and the failure ends in the
                        // catch below, which only logs it.
                        public Date deserialize(JsonElement json,
                                                Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type dataType = new TypeToken<ModelMaintainRecord>() {}.getType();
                    record = gson.fromJson(data, dataType);
                    // Runs only after a full parse, so a bad body leaves the header and list as
                    // they were.
                    bindRecordStatus();
                } catch (JSONException | JsonParseException | NumberFormatException | IllegalStateException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String s) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void initData() {
        //解析用户信息
        ButterKnife.bind(this);
        String userJson = SpUtils.getString(instance, "user");
        ModelUser user = null;
        if (!StringUtils.isEmpty(userJson)) {
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            user = new Gson().fromJson(userJson, type);
        }

        //获取传递过来的参数
        Bundle mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            this.recordId = mBundle.getString("id");
        }

        // The list is built empty first, so the empty placeholder shows until the response arrives
        // and bindRecordStatus rebuilds it.
        initRecyclerView();
        loadRecord();
    }

    /**
     * 设置适配器
     */
    private void initRecyclerView() {
        // Stops setup when the views were never bound.
        if (swipeLayout == null) {
            return;
        }
        //设置下拉刷新和颜色
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.white));
        // 设置布局管理器
        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(linearLayoutManager);
        //添加Adapter
        adapter = new MaintainMainWorkRecordLogAdapter(operations, this);
        // 设置 RecyclerView绑定适配器做界面展示
        adapter.bindToRecyclerView(recyclerview_list);
        //设置空View
        if (operations == null || operations.size() == 0) {
            // Set only when the list is empty at build time, for example before the first response
            // or for a record with no operations.
            adapter.setEmptyView(R.layout.layout_empty_data);
        }
    }

    /**
     * 设置窗口
     */
    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.windowBg);
        StatusBarTool.applyStatusBarMode(this);
        // Must come before initData, because its ButterKnife.bind finds views in this layout.
        setContentView(R.layout.activity_maintain_work_log);
        // 安卓页面设置标题
        setTitleText("流程跟踪");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //窗口
        initWindow();
        //数据
        initData();
    }

    @OnClick({R.id.btn_topleftBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topleftBtn:
                ActivityUtils.finishActivity(MaintainWorkRecordLogActivity.this);
                break;
        }
    }

    /**
     * Fills the header from operations.get(0) and rebuilds the list, with each status value
     * choosing the person, unit and status text. Statuses "2", "3" and "7" show the jiebUser and
     * jiebdw with 处理中 (in progress). Status "9" shows the user and jiebdw with 待办 (to do), and
     * "10" shows the user and jiaobdw with 已结办 (closed). Any other status keeps the three texts
     * from the previous bind.
     */
    private void bindRecordStatus() {
        // If no load has yet yielded a record, the adapter and refresh listener set up in
        // initData remain, so pull-to-refresh stays available.
        if (record == null) {
            return;
        }
        // The record's own list replaces the field, so the adapter built earlier no longer wraps
        // it; that is why the method ends by rebuilding the adapter.
        operations = record.getOperationjls();
        if (operations != null && operations.size() > 0) {
            z_new.setVisibility(View.VISIBLE);
            String status = operations.get(0).getStatus();
            if ("2".equals(status)) {
                // The name comes first and the phone follows in parentheses, each skipped when
                // empty. Name N with phone P gives "N(P)", an empty name gives "(P)", and no
                // jiebUser gives an empty line.
                String memberDisplay = "";
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getUser_name())) {
                    memberDisplay += operations.get(0).getJiebUser().getUser_name();
                }
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getPhone())) {
                    memberDisplay += ("(" + operations.get(0).getJiebUser().getPhone() + ")");
                }
                tv_jbdw_member.setText(memberDisplay);
                // The unit line is the jiebdw name, or empty when it is absent.
                String unitDisplay = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getName())) {
                    unitDisplay += operations.get(0).getJiebdw().getName();
                }
                tv_jbdw_name.setText(unitDisplay);
                tv_status.setText("处理中");
            } else if ("3".equals(status)) {
                String memberDisplay = "";
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getUser_name())) {
                    memberDisplay += operations.get(0).getJiebUser().getUser_name();
                }
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getPhone())) {
                    memberDisplay += ("(" + operations.get(0).getJiebUser().getPhone() + ")");
                }
                tv_jbdw_member.setText(memberDisplay);
                String unitDisplay = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getName())) {
                    unitDisplay += operations.get(0).getJiebdw().getName();
                }
                tv_jbdw_name.setText(unitDisplay);
                tv_status.setText("处理中");
            } else if ("7".equals(status)) {
                String memberDisplay = "";
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getUser_name())) {
                    memberDisplay += operations.get(0).getJiebUser().getUser_name();
                }
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0).getJiebUser().getPhone())) {
                    memberDisplay += ("(" + operations.get(0).getJiebUser().getPhone() + ")");
                }
                tv_jbdw_member.setText(memberDisplay);
                String unitDisplay = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getName())) {
                    unitDisplay += operations.get(0).getJiebdw().getName();
                }
                tv_jbdw_name.setText(unitDisplay);
                tv_status.setText("处理中");
            } else if ("9".equals(status)) {
                String memberDisplay = "";
                // Here the person comes from getUser rather than getJiebUser, formatted the same
                // way.
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getUser_name())) {
                    memberDisplay += operations.get(0).getUser().getUser_name();
                }
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getPhone())) {
                    memberDisplay += ("(" + operations.get(0).getUser().getPhone() + ")");
                }
                tv_jbdw_member.setText(memberDisplay);
                String unitDisplay = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0).getJiebdw().getName())) {
                    unitDisplay += operations.get(0).getJiebdw().getName();
                }
                tv_jbdw_name.setText(unitDisplay);
                tv_status.setText("待办");
            } else if ("10".equals(status)) {
                String memberDisplay = "";
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getUser_name())) {
                    memberDisplay += operations.get(0).getUser().getUser_name();
                }
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getPhone())) {
                    memberDisplay += ("(" + operations.get(0).getUser().getPhone() + ")");
                }
                tv_jbdw_member.setText(memberDisplay);
                String unitDisplay = "";
                // Only this status reads the unit from getJiaobdw.
                if (operations.get(0).getJiaobdw() != null && !StringUtils.isEmpty(operations.get(0).getJiaobdw().getName())) {
                    unitDisplay += operations.get(0).getJiaobdw().getName();
                }
                tv_jbdw_name.setText(unitDisplay);
                tv_status.setText("已结办");
            }
        } else {
            // With no operations the header is hidden, and the rebuilt list below shows its empty
            // placeholder.
            z_new.setVisibility(View.GONE);
        }
        // Creates a new adapter over the current operations and sets the refresh listener again.
        initRecyclerView();
    }
}
