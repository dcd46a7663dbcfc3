/*
 * Shows one reported problem to the logged-in user and lets them either hand it on or take it
 * over, depending on the area level stored in SpUtils. onCreate sets the layout and binds the
 * views. It then requests the problem detail and, for levels other than "3", the unit list. The
 * asynchronous callbacks fill the screen and seed the shared task object. Clicks on the date, unit
 * and submit views edit that same task. Submit validates it and sends it through RxHttpTool as an
 * assign request (level "3") or an accept request, and closes the screen in the success callback.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.IntActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeImgAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * 当前登录用户的问题处理  界面
 */

public class MaintainSafeWorkRecordAssignedActivity extends ActivityBase implements IntActionListener {


    @BindView(R.id.tv_jbdw_name)  //接办单位
            TextView tv_jbdw_name;

    @BindView(R.id.tv_jb_time)  //交办时间
            TextView tv_jb_time;

    @BindView(R.id.tv_ldbm)  //路段编码
            TextView tv_ldbm;

    @BindView(R.id.tv_zhwz)  //桩号
            TextView tv_zhwz;

    @BindView(R.id.tv_bhtype)
            TextView tv_bhtype;

    @BindView(R.id.tv_bhname)  //病害名称
            TextView tv_bhname;

    @BindView(R.id.tv_wt_type)  //问题类型
            TextView tv_wt_type;

    @BindView(R.id.tv_done_time)  //完成时间
            TextView tv_done_time;

    @BindView(R.id.tv_content)  //问题描述
            TextView tv_content;

    @BindView(R.id.z_voice_all) //语音
            LinearLayout z_voice_all;

    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;


    /**
     * Request body built up across the screen. jb_time comes from showRecord or the picker,
     * jbdw_id from the unit list and done_time from its picker. wt_id, remark and user_id are
     * added only at submit.
     */
    private ModelMaintainTask task;
    /**
     * Null until the detail response parses; showRecord and submit both check for that.
     */
    private ModelMaintainSafeRecord recordDetail;
    /**
     * Read once in initData. "3" selects the assign flow, "4" auto-picks the first unit, and any
     * other value opens the unit picker when the list arrives.
     */
    private String areaLevel;
    /**
     * Null until loadJbdwList parses a response; a tap on the unit field reloads it while it is
     * null or empty.
     */
    private List<BaseModel> jbdwList;
    /**
     * Taken from the starting intent's "id" extra and sent with the detail request.
     */
    private String recordId;

    private MaintainSafeImgAdapter imgAdapter;
    /**
     * Parsed from the detail's imgs JSON and filled only when the image grid is shown; onSelect
     * reads it to build the pager list.
     */
    private List<Map<String, String>> imgList;


    /**
     * 获取问题详情
     */
    private void loadRecordDetail() {
        RxHttpTool.getRecordDetail(instance, recordId, new StringListener() {
            @Override
            public void onKeywordChanged(String result) {
                // A JSONException is logged and a warning is shown. The screen keeps its blank
                // fields, and jb_time stays unset.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the "data" member of the response is decoded into recordDetail, and the
                    // screen is rendered from it at once.
                    String strTask = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ModelMaintainSafeRecord>() {
                    }.getType();
                    recordDetail = gson.fromJson(strTask, listType);
                    showRecord();

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showWarning("获取问题详情失败");
                }
            }
        });

    }

    /**
     * 获取接办单位列表
     */
    private void loadJbdwList() {
        // The list arguments are passed as they stand. Each returned ModelJbdw becomes a BaseModel
        // of id string and name, the shape the shared select dialog takes.
        RxHttpTool.getReportJbdwList(instance, "2", 0, 9999, new StringListener() {
            @Override
            public void onKeywordChanged(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String strTask = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelJbdw>>() {
                    }.getType();
                    List<ModelJbdw> data = gson.fromJson(strTask, listType);
                    // A null or empty result becomes an empty list, so after a parsed response
                    // jbdwList is non-null and the loop simply adds nothing.
                    if (data == null || data.size() <= 0)
                        data = new ArrayList<>();
                    jbdwList = new ArrayList<>();
                    for (int i = 0; i< data.size(); i++){
                        jbdwList.add(new BaseModel(String.valueOf(data.get(i).getId()),data.get(i).getName()));
                    }


                    // Level "4" takes the first unit without asking. If the list is empty, neither
                    // the label nor task's jbdw_id changes, and submit later warns.
                    if ("4".equals(areaLevel)) {
                        if (jbdwList != null && jbdwList.size() > 0) {
                            tv_jbdw_name.setText(jbdwList.get(0).getName());
                            task.setJbdw_id(jbdwList.get(0).getId());
                        }
                    } else {
                        // Every other level gets a picker as soon as the list arrives. A pick
                        // writes both the shown name and task's jbdw_id.
                        BaseSelectDialog dialog = new BaseSelectDialog();
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int position) {
                                tv_jbdw_name.setText(jbdwList.get(position).getName());
                                task.setJbdw_id(jbdwList.get(position).getId());
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                                // Items and title are handed over only once the dialog reports its
                                // adapter bound.
                                dialog.setItems(jbdwList);
                                dialog.setTitle("接办单位");
                            }
                        });
                        dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                    }


                } catch (JSONException e) {
                    // A JSONException here only logs, so jbdwList keeps whatever value it had
                    // before.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWindow must run first: it calls setContentView, and the bind in initData looks the
        // views up in that layout.
        setupWindow();
        initData();
    }


    private void initData() {
        // Views are bound before any request starts, because the callbacks write straight into
        // these fields.
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance, "area_level");
        {
            if ("3".equals(areaLevel)) {
                setTitleText("任务交办");
            } else {

                setTitleText("任务接办");
                loadJbdwList();
            }
            // Both load callbacks write into task, so it is created before the detail request is
            // started.
            task = new ModelMaintainTask();


            // getExtras() is dereferenced directly, so the starting intent has to carry extras.
            recordId = getIntent().getExtras().getString("id");
            loadRecordDetail();
        }

    }


    /**
     * 设置状态栏和布局
     */
    private void setupWindow() {
        //设置状态栏颜色
        StatusBarTool.setColor(this, R.color.char111);

        StatusBarTool.setTranslucent(this);
        setContentView(R.layout.activity_maintain_task_assigned);
    }


    /**
     * 接办
     */
    private void acceptRecord() {
        RxHttpTool.recordAccept(instance, task, new StringListener() {

            @Override
            public void onKeywordChanged(String result) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }

    /**
     * 交办
     */
    private void assignRecord() {
        RxHttpTool.recordAssigned(instance, task, new StringListener() {

            @Override
            public void onKeywordChanged(String result) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(instance);
            }
        });
    }


    /**
     * 显示问题详情
     */
    private void showRecord() {

        // Returns with the fields blank and jb_time unset, which makes submit stop at its jb_time
        // check.
        if (recordDetail == null)
            return;

        //默认交办时间为今天

        String tempDate = DateUtils.formatNow("yyyy-MM-dd");
        // Today's date text is parsed back to milliseconds and divided by 1000, so jb_time holds a
        // seconds string. For example, 1700000000000 ms becomes "1700000000". Each render
        // overwrites any date picked earlier.
        long date = DateUtils.parseMillis(tempDate, DateUtils.DATE_FORMAT);       //返回毫秒数，要改为秒
        tempDate = String.valueOf(date / 1000);
        task.setJb_time(tempDate);
        tv_jb_time.setText(DateUtils.formatNow("yyyy年MM月dd日"));

        if (!StringUtils.isEmpty(recordDetail.getLdbm()))
            tv_ldbm.setText(recordDetail.getLdbm());

        if (!StringUtils.isEmpty(recordDetail.getZh_wz()))
            tv_zhwz.setText(recordDetail.getZh_wz());

        if (recordDetail.getBhlx() != null && !StringUtils.isEmpty(recordDetail.getBhlx().getName())) {
            tv_bhtype.setText(recordDetail.getBhlx().getName());
        }

        if (recordDetail.getBhmc() != null && !StringUtils.isEmpty(recordDetail.getBhmc().getName())) {
            tv_bhname.setText(recordDetail.getBhmc().getName());
        }

        // Type codes "1" to "7" map to fixed labels; any other value leaves tv_wt_type as the
        // layout set it.
        if ("1".equals(recordDetail.getType())) {
            tv_wt_type.setText("路基路面");
        } else if ("2".equals(recordDetail.getType())) {
            tv_wt_type.setText("桥梁");
        } else if ("3".equals(recordDetail.getType())) {
            tv_wt_type.setText("隧道");
        } else if ("4".equals(recordDetail.getType())) {
            tv_wt_type.setText("渡口");
        } else if ("5".equals(recordDetail.getType())) {
            tv_wt_type.setText("日常养护");
        } else if ("6".equals(recordDetail.getType())) {
            tv_wt_type.setText("安防设施");
        } else if ("7".equals(recordDetail.getType())) {
            tv_wt_type.setText("绿化");
        }

        if (!StringUtils.isEmpty(recordDetail.getContent())) {
            tv_content.setText(recordDetail.getContent());
        }


        // The voice row shows only when a path exists, with its length formatted by
        // DateUtils.formatDuration.
        if (!StringUtils.isEmpty(recordDetail.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(recordDetail.getVoice_length()));
        } else
            z_voice_all.setVisibility(View.GONE);


        // imgs holds a JSON array of string maps, shown three per row. Each map's "img_path" is
        // what onSelect opens.
        if (!StringUtils.isEmpty(recordDetail.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imgList = gson.fromJson(recordDetail.getImgs(), listType);

            GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
            recyclerview_img.setLayoutManager(layoutManager);
            // The activity is passed as the adapter's IntActionListener, so the adapter's
            // callbacks arrive in onSelect and onDelete below.
            imgAdapter = new MaintainSafeImgAdapter(imgList, false, this);
            imgAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.left_bar, R.id.tv_jbdw_name, R.id.tv_jb_time, R.id.tv_done_time,
            R.id.ivClose,
            R.id.tv_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_done_time:
                // Each picker offers the current year through five years ahead, with time hidden.
                // It is not cancelable, so only its confirm and cancel buttons close it.
                final DatePickerDialog2 dialog1 = new DatePickerDialog2(instance, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dialog1.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate("yyyy-MM-dd", dialog1.getYear() + "-" + dialog1.getMonth() + "-" + dialog1.getDay());
                        Date now = DateUtils.parseDate("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd"));
                        DateUtils.formatNow("yyyy-MM-dd");
                        // Both dates are cut to yyyy-MM-dd before comparing, so today passes and
                        // any earlier day warns. In that case the dialog stays open and task is
                        // unchanged.
                        if (date.getTime() < now.getTime()) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                            return;
                        }
                        // done_time holds DateUtils.toTimestamp's string; submit later parses it
                        // and jb_time as longs.
                        task.setDone_time(DateUtils.toTimestamp(date));
                        tv_done_time.setText(dialog1.getYear() + "年" + dialog1.getMonth() + "月" + dialog1.getDay() + "日");
                        dialog1.dismiss();

                    }
                });
                dialog1.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });

                dialog1.setTimeVisible(false);
                dialog1.setCancelable(false);
                dialog1.show();
                break;

            case R.id.tv_jb_time:
                final DatePickerDialog2 dialog2 = new DatePickerDialog2(instance, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dialog2.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date date = DateUtils.parseDate("yyyy-MM-dd", dialog2.getYear() + "-" + dialog2.getMonth() + "-" + dialog2.getDay());
                        Date now = DateUtils.parseDate("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd"));
                        DateUtils.formatNow("yyyy-MM-dd");
                        if (date.getTime() < now.getTime()) {
                            ToastUtils.showWarning("时间不能小于当前时间");
                            return;
                        }
                        // A picked date replaces the seconds value that showRecord set.
                        task.setJb_time(DateUtils.toTimestamp(date));
                        tv_jb_time.setText(dialog2.getYear() + "年" + dialog2.getMonth() + "月" + dialog2.getDay() + "日");
                        dialog2.dismiss();

                    }
                });
                dialog2.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });

                dialog2.setTimeVisible(false);
                dialog2.setCancelable(false);
                dialog2.show();
                break;
            case R.id.tv_jbdw_name:
                // With a loaded list the picker opens at once. Otherwise the tap only starts a
                // load, and its callback then auto-picks or opens the picker by level.
                if (jbdwList != null && jbdwList.size() > 0) {

                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_jbdw_name.setText(jbdwList.get(position).getName());
                            task.setJbdw_id(jbdwList.get(position).getId());
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
                            dialog.setItems(jbdwList);
                            dialog.setTitle("接办单位");
                        }
                    });
                    dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else
                    loadJbdwList();
                break;
            case R.id.left_bar:
            // Back and close both finish the screen without sending anything.
            case R.id.ivClose:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_submit:
                String remark = et_remark.getText().toString();
                // Checks run in order: unit, jb_time, loaded detail, then done_time for the accept
                // flow. The task fields below are set only once the first three pass.
                if (StringUtils.isEmpty(task.getJbdw_id())) {
                    ToastUtils.showWarning("请选择接办单位");
                    return;
                }
                if (StringUtils.isEmpty(task.getJb_time())) {
                    ToastUtils.showWarning("请选择交办时间");
                    return;
                }
                // This needs recordDetail to have loaded. jb_time can also be set by the date
                // picker, so a missing detail is checked here and stops the submit.
                if (recordDetail == null) {
                    ToastUtils.showWarning("问题详情未加载");
                    return;
                }
                task.setWt_id(String.valueOf(recordDetail.getId()));
                task.setRemark(remark);
                task.setUser_id(SpUtils.getString(instance, "user_id"));
                if ("3".equals(areaLevel))  //级别为3时只需交办
                {
                    assignRecord();
                } else  //其他级别接办，需要选择完成时间
                {
                    if (StringUtils.isEmpty(task.getDone_time())) {
                        ToastUtils.showWarning("请选择完成时间");
                        return;
                    }
                    // Both values are parsed as longs. For example, done_time "900" against
                    // jb_time "1000" warns and stops, while equal values pass.
                    if (Long.parseLong(task.getDone_time()) < Long.parseLong(task.getJb_time())) {
                        ToastUtils.showWarning("完成时间不能小于交办时间");
                        return;
                    }

                    acceptRecord();
                }
                break;


        }
    }

    /**
     * 查看大图
     */
    @Override
    public void onSelect(int postion) {


        // The paths are collected in the same order as imgList, so the tapped position points at
        // the same image in the pager.
        ArrayList<String> images = new ArrayList<>();

        for (int i = 0; i < imgList.size(); i++) {
            images.add(imgList.get(i).get("img_path"));
        }

        // Opens the pager at the tapped image with a position counter, and allows saving into
        // FileConstants.downloadDir.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(images)
                .setPosition(postion)   //图片放大
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.bga_pp_ic_holder_light)
                .build());
    }

    @Override
    public void onDelete(int postion) {

    }
}
