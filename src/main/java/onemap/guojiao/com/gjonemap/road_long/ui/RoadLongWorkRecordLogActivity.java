/*
 * Shows the processing trail of one record. The record id from the intent extras is sent through
 * RxHttpTool.getRecordProcessList, and the response's "data" JSON is turned into a
 * ModelRoadLongRecord. showRecord then fills a header from the first operation and lists every
 * operation in a RecyclerView. Pull-to-refresh calls loadRecord again, which rebuilds both header
 * and list from the new response. The list adapter reports a tapped contact through onPairChosen,
 * which opens a dialog whose rows dial the numbers.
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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.StringPairCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkRecordLogAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecordOperation;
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

//流程跟踪界面

public class RoadLongWorkRecordLogActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener,
        StringPairCallback {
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

    /**
     * Starts empty and is replaced, not filled, by showRecord. The adapter is only created after
     * that replacement, so the list on screen is the one from the latest parsed response.
     */
    private List<ModelRoadLongRecordOperation> operations = new ArrayList<>();
    /**
     * Id taken from the intent extra "id". It stays null when the activity is started without
     * extras and is passed to the request as is.
     */
    private String recordId;
    private RoadLongMainWorkRecordLogAdapter adapter;
    /**
     * Last parsed response; showRecord returns early while it is null.
     */
    private ModelRoadLongRecord record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData: it calls setContentView, and ButterKnife.bind in
        // initData looks the annotated views up in that layout.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        ButterKnife.bind(this);
        //获取值
        String userStr = SpUtils.getString(instance, "user");
        ModelUser user = null;
        if (!StringUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            user = gson.fromJson(userStr, type);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordId = bundle.getString("id");
        }
        // The first load starts here; later loads come from onRefresh.
        loadRecord();
    }

    private void loadRecord() {
        // onMessage receives the raw response body. Both it and onError stop the refresh spinner,
        // so the spinner started by onRefresh is turned off on success and on a reported error.
        RxHttpTool.getRecordProcessList(instance, recordId, new ErrorCallback() {
            @Override
            public void onMessage(String message) {
                try {
                    JSONObject jsonO = new JSONObject(message);
                    String data = jsonO.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Dates arrive as numbers of milliseconds since the epoch, so 60000 becomes
                    // the Date one minute after the epoch. Gson's default Date handling expects
                    // formatted text, which is why this adapter is registered.
                    gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) ->
                            new Date(json.getAsJsonPrimitive().getAsLong()));
                    Gson gson = gsonBuilder.create();
                    Type dataType = new TypeToken<ModelRoadLongRecord>() {
                    }.getType();
                    record = gson.fromJson(data, dataType);
                    showRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String message) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void initRecyclerView() {
        if (swipeLayout == null) {
            return;
        }
        // Listener and colours are set again on each load, because this method is only reached
        // through showRecord.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.tabSelected));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(layoutManager);
        // A new adapter is built over the current operations on every load, with this activity as
        // the StringPairCallback that receives contact taps.
        adapter = new RoadLongMainWorkRecordLogAdapter(operations, this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The empty view is attached only when the response carried no operations.
        if (operations == null || operations.size() == 0) {
            adapter.setEmptyView(R.layout.footview_use_half_height);
        }
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.color_white);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_road_long_work_record_log);
        setTitleText("流程跟踪");
    }

    @OnClick({R.id.backBut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBut:
                ActivityUtils.finish(this);
                break;
        }
    }

    private void showRecord() {
        if (record == null) {
            return;
        }
        operations = record.getOperationjls();
        // Only the first operation drives the header. Its status code picks which people and unit
        // are shown. Codes other than "2", "3", "7" and "10" make the header visible but leave its
        // texts as they were.
        if (operations != null && operations.size() > 0) {
            z_new.setVisibility(View.VISIBLE);
            // Statuses "2", "3" and "7" are shown the same way, from getJiebUser and getJiebdw,
            // with the status text 处理中.
            if ("2".equals(operations.get(0).getStatus())) {
                // Contact text is the user name followed by the phone in parentheses, each part
                // added only if non-empty. Name X with phone 5 gives "X(5)"; phone alone gives
                // "(5)"; neither gives an empty string.
                String name = "";

                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebUser().getUser_name())) {
                    name = name + operations.get(0).getJiebUser().getUser_name();
                }
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebUser().getPhone())) {
                    name = name + "(" + operations.get(0).getJiebUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(name);
                String jw = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebdw().getJbdw_name())) {
                    jw = operations.get(0).getJiebdw().getJbdw_name();
                }
                tv_jbdw_name.setText(jw);
                tv_status.setText("处理中");
            } else if ("3".equals(operations.get(0).getStatus())) {
                String name = "";
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebUser().getUser_name())) {
                    name = name + operations.get(0).getJiebUser().getUser_name();
                }
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebUser().getPhone())) {
                    name = name + "(" + operations.get(0).getJiebUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(name);
                String jw = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebdw().getJbdw_name())) {
                    jw = operations.get(0).getJiebdw().getJbdw_name();
                }
                tv_jbdw_name.setText(jw);
                tv_status.setText("处理中");
            } else if ("7".equals(operations.get(0).getStatus())) {
                String name = "";
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebUser().getUser_name())) {
                    name = name + operations.get(0).getJiebUser().getUser_name();
                }
                if (operations.get(0).getJiebUser() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebUser().getPhone())) {
                    name = name + "(" + operations.get(0).getJiebUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(name);
                String jw = "";
                if (operations.get(0).getJiebdw() != null && !StringUtils.isEmpty(operations.get(0)
                        .getJiebdw().getJbdw_name())) {
                    jw = operations.get(0).getJiebdw().getJbdw_name();
                }
                tv_jbdw_name.setText(jw);
                tv_status.setText("处理中");
            } else if ("10".equals(operations.get(0).getStatus())) {
                String name = "";
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser()
                        .getUser_name())) {
                    name = name + operations.get(0).getUser().getUser_name();
                }
                if (operations.get(0).getUser() != null && !StringUtils.isEmpty(operations.get(0).getUser().getPhone())) {
                    name = name + "(" + operations.get(0).getUser().getPhone() + ")";
                }
                tv_jbdw_member.setText(name);
                String jw = "";
                if (operations.get(0).getJiaobdw() != null && !StringUtils.isEmpty(operations.get(0).getJiaobdw().getJbdw_name
                        ())) {
                    jw = operations.get(0).getJiaobdw().getJbdw_name();
                }
                tv_jbdw_name.setText(jw);
                tv_status.setText("已结办");
            }
        } else {
            // With no operations the header is hidden, yet initRecyclerView still runs below so
            // the empty view is shown.
            z_new.setVisibility(View.GONE);
        }
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner on while loadRecord runs; its callback turns it off.
        swipeLayout.setRefreshing(true);
        loadRecord();
    }

    @Override
    public void onPairChosen(String name, String value) {
        // Contact text that is empty opens no dialog.
        if (StringUtils.isEmpty(value)) {
            return;
        }
        showPhoneDialog(name, value);
    }

    private void showPhoneDialog(String name, String value) {
        CustomDialog customDialog = new CustomDialog(instance);
        View customView = View.inflate(instance, R.layout.dialog_road_long_select_phone, null);
        TextView tv_name = (TextView) customView.findViewById(R.id.tv_name);
        TextView tv_phone1 = (TextView) customView.findViewById(R.id.tv_phone1);
        TextView tv_phone2 = (TextView) customView.findViewById(R.id.tv_phone2);
        if (!StringUtils.isEmpty(name)) {
            tv_name.setText(name);
            tv_name.setVisibility(View.VISIBLE);
        } else {
            tv_name.setVisibility(View.GONE);
        }
        // The value holds up to two numbers separated by a newline, and surrounding whitespace is
        // trimmed first. "A\nB" shows A and B. "A" shows only the first row and hides the second.
        // Text after a second newline is not shown.
        String[] phones = value.trim().split("\n");
        tv_phone1.setText(phones[0]);
        if (phones.length > 1) {
            tv_phone2.setText(phones[1]);
            tv_phone2.setVisibility(View.VISIBLE);
        } else {
            tv_phone2.setVisibility(View.GONE);
        }
        // Each row dials the number it displays through PhoneUtils.call.
        tv_phone1.setOnClickListener(v -> PhoneUtils.call(instance, phones[0]));
        tv_phone2.setOnClickListener(v -> PhoneUtils.call(instance, phones[1]));
        TextView text_cancel = (TextView) customView.findViewById(R.id.text_cancel);

        text_cancel.setOnClickListener(v -> customDialog.dismiss());
        customDialog.setContentView(customView);
        // Touches outside the dialog do not close it; the cancel row does.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}
