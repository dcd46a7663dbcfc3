/*
 * Displays one maintenance task fetched by its id and offers the actions that fit its state.
 * onCreate sets the layout, binds the views and reads the task id and the stored area level. Each
 * onResume requests the task through RxHttpTool, parses the response's "data" field into task and
 * calls renderTask, which fills the text fields and picks which panels to show from the area level
 * and the task status. Click handlers open the assign or refuse screens with the task id, or send
 * accept, done and return requests that reload the task when they succeed. The two thumbnail grids
 * report taps to onRangeChanged, which opens a full-screen pager over imageList or doneImageList.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgMoreAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.callback4.PairListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 维修任务详情
 */

public class ConstructWorkTaskDetailActivity extends ActivityBase implements PairListener {

    /**
     * Read from the intent extra "id" in readArgsAndBind and sent with every server request
     * (detail, accept, done, return).
     */
    private String taskId;

    /**
     * Read from SpUtils under "area_level"; renderTask compares it with "3" to choose between its
     * two sets of status branches.
     */
    private String areaLevel;

    /**
     * Stays null until a detail response parses; the click handlers that need the task's own id
     * return early while it is null.
     */
    private ModelConstructTask task;

    /**
     * Parsed from JSON arrays of string maps in renderTask; onRangeChanged reads each entry's
     * "img_path" value to build the pager list.
     */
    private List<Map<String, String>> imageList, doneImageList;
    /**
     * Rebuilt on each render that has images, so a reload replaces the adapter instead of updating
     * the old one.
     */
    private ConstructImgMoreAdapter imageAdapter, doneImageAdapter;

    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_jb_time)
    TextView tv_jb_time;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_bhtype)
    TextView tv_bhtype;
    @BindView(R.id.tv_bhname)
    TextView tv_bhname;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.recyclerview_done_img)
    RecyclerView recyclerview_done_img;
    @BindView(R.id.tv_refuse_reason)
    TextView tv_refuse_reason;
    @BindView(R.id.tv_refuse_voice_length)
    TextView tv_refuse_voice_length;
    @BindView(R.id.tv_done_content)
    TextView tv_done_content;
    @BindView(R.id.tv_done_voice_length)
    TextView tv_done_voice_length;

    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;

    @BindView(R.id.z_voice_all)
    LinearLayout z_voice_all;
    @BindView(R.id.z_refuse_all)
    LinearLayout z_refuse_all;
    @BindView(R.id.z_refuse_voice_all)
    LinearLayout z_refuse_voice_all;
    @BindView(R.id.z_done_all)
    LinearLayout z_done_all;
    @BindView(R.id.z_done_voice_all)
    LinearLayout z_done_voice_all;
    @BindView(R.id.z_work_task_detail_detail_back)
    LinearLayout z_work_task_detail_detail_back;
    @BindView(R.id.z_work_task_detail_detail_assigned)
    LinearLayout z_work_task_detail_detail_assigned;
    @BindView(R.id.z_work_task_detail_detail_action)
    LinearLayout z_work_task_detail_detail_action;
    @BindView(R.id.z_work_task_detail_already_accept)
    LinearLayout z_work_task_detail_already_accept;
    @BindView(R.id.z_work_task_detail_already_refuse)
    LinearLayout z_work_task_detail_already_refuse;
    @BindView(R.id.z_work_task_detail_done)
    LinearLayout z_work_task_detail_done;
    @BindView(R.id.tv_work_task_detaiil_return)
    TextView tv_work_task_detaiil_return;

    /**
     * 加载任务详情
     */
    private void loadTaskDetail() {
        // Called from onResume and after each successful action, so the screen always shows the
        // server's current state. If the response lacks a "data" key or is not JSON, the
        // JSONException is only logged and the views keep what they showed before.
        RxHttpTool.getTaskDetail(instance,taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jObject = new JSONObject(text);
                    String datas = jObject.getString("data");
                    GsonBuilder gsonb = new GsonBuilder();
                    // Dates arrive as numbers and are read as milliseconds since the epoch, so
                    // 1500 becomes a Date 1.5 seconds after it; a non-numeric value makes
                    // getAsJsonPrimitive or getAsLong throw.
                    JsonDeserializer<Date> dateDeserializer = new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    };
                    gsonb.registerTypeAdapter(Date.class, dateDeserializer);
                    Gson gson = gsonb.create();
                    Type collectionType = new TypeToken<ModelConstructTask>() { }.getType();
                    // Replaces the whole task object, which the click handlers and renderTask then
                    // read.
                    task = gson.fromJson(datas, collectionType);
                    // Runs inside the response callback, so the views are filled only once the
                    // response has arrived and parsed.
                    renderTask();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupView must run before readArgsAndBind, because ButterKnife can only find the bound
        // views after setContentView has inflated the layout.
        setupView();
        readArgsAndBind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here and not in onCreate refreshes the task whenever the user comes back from
        // the assign or refuse screens this activity starts.
        loadTaskDetail();
    }

    private void readArgsAndBind() {
        ButterKnife.bind(this);
        areaLevel = SpUtils.getString(instance,"area_level");
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras; without them getExtras returns null and
        // this line throws.
        taskId = bundle.getString("id");
    }

    private void setupView() {
        StatusBarTool.setStatusBarColor2(this, R.color.base_color);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_construct_work_task_detail);
        setTitleText("详细信息");
    }

    /**
     * Returns without touching any view when the task or its problem record (wtjl) is missing.
     * Each text field is set only when its value is non-empty, so an empty value leaves the view's
     * earlier text in place, whether from the layout or from a previous render.
     */
    private void renderTask() {
        if (task == null) {
            return;
        }

        ModelConstructRecord wtjl = task.getWtjl();
        if (wtjl == null) {
            return;
        }

        if(task.getJbdw() != null) {
            tv_jbdw_name.setText(task.getJbdw().getName());
        }

        if (! StringUtils.isEmpty(task.getJb_time())) {
            // The formatted date uses the "yyyy-MM-dd" pattern, so the time of day is dropped.
            String tempText = DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd");
            tv_jb_time.setText(tempText);
        }

        if (! StringUtils.isEmpty(task.getDone_time())) {
            String tempText = DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd");
            tv_done_time.setText(tempText);
        }

        if (! StringUtils.isEmpty(wtjl.getLdbm())) {
            tv_ldbm.setText(wtjl.getLdbm());
        }

        if (! StringUtils.isEmpty(wtjl.getZh_wz())) {
            tv_zhwz.setText(wtjl.getZh_wz());
        }

        if(wtjl.getBhlx() != null) {
            if (!StringUtils.isEmpty(wtjl.getBhlx().getName())) {
                tv_bhtype.setText(wtjl.getBhlx().getName());
            }
        }

        if(wtjl.getBhmc() != null) {
            if (!StringUtils.isEmpty(wtjl.getBhmc().getName())) {
                tv_bhname.setText(wtjl.getBhmc().getName());
            }
        }

        if (wtjl != null) {
            // Maps the record's type code "1" to "6" onto a fixed label; any other code leaves
            // tv_wt_type unchanged.
            if ("1".equals(wtjl.getType())) {
                tv_wt_type.setText("路基路面");
            } else if ("2".equals(wtjl.getType())) {
                tv_wt_type.setText("桥梁");
            } else if ("3".equals(wtjl.getType())) {
                tv_wt_type.setText("隧道");
            } else if ("4".equals(wtjl.getType())) {
                tv_wt_type.setText("渡口");
            } else if ("5".equals(wtjl.getType())) {
                tv_wt_type.setText("日常养护");
            } else if ("6".equals(wtjl.getType())) {
                tv_wt_type.setText("安防设施");
            }
        }

        if (! StringUtils.isEmpty(wtjl.getContent())) {
            tv_content.setText(wtjl.getContent());
        }

        if (! StringUtils.isEmpty(task.getRemark())) {
            tv_remark.setText(task.getRemark());
        }

        // The voice row is shown only when a voice path exists. Its length text comes from
        // DateUtils.formatDuration applied to the stored voice length.
        if (! StringUtils.isEmpty(wtjl.getVoice_path())) {
            z_voice_all.setVisibility(View.VISIBLE);
            tv_voice_length.setText(DateUtils.formatDuration(wtjl.getVoice_length()));
        } else {
            z_voice_all.setVisibility(View.GONE);
        }


        // getImgs holds a JSON array of string maps, each expected to have an "img_path" key. It
        // is parsed into imageList and shown in a three-column grid.
        if (! StringUtils.isEmpty(wtjl.getImgs())) {
            recyclerview_img.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type3 = new TypeToken<List<Map<String, String>>>(){}.getType();
            imageList = gson.fromJson(wtjl.getImgs(), type3);
            GridLayoutManager imm =new GridLayoutManager(instance,3);
            recyclerview_img.setLayoutManager(imm);
            // The tag 1 matches the type that onRangeChanged checks to pick imageList; the
            // done-image grids below use 2.
            imageAdapter = new ConstructImgMoreAdapter(imageList,false, 1,this);
            imageAdapter.bindToRecyclerView(recyclerview_img);
        } else {
            recyclerview_img.setVisibility(View.GONE);
        }

        // Every action and status panel is hidden first, so after a reload that changes the status
        // the branches below show only the panels for the new status.
        z_work_task_detail_detail_back.setVisibility(View.GONE);
        z_work_task_detail_detail_assigned.setVisibility(View.GONE);
        z_work_task_detail_detail_action.setVisibility(View.GONE);
        z_work_task_detail_already_accept.setVisibility(View.GONE);
        z_work_task_detail_already_refuse.setVisibility(View.GONE);
        z_work_task_detail_done.setVisibility(View.GONE);
        z_refuse_all.setVisibility(View.GONE);
        z_done_all.setVisibility(View.GONE);

        // When the stored area level is "3", statuses 1 and 7 show the back panel, 3 and 4 show an
        // accepted or refused panel with a matching title, and 5 and 6 show the done details.
        // Status 2, and any status not listed, leaves every panel hidden.
        if ("3".equals(areaLevel)) {
            if ("1".equals(task.getStatus())) {

                z_work_task_detail_detail_back.setVisibility(View.VISIBLE);

            } else if ("2".equals(task.getStatus())) {

            } else if ("3".equals(task.getStatus())) {
                this.setTitleText("任务已接收");
                z_work_task_detail_already_accept.setVisibility(View.VISIBLE);
            } else if ("4".equals(task.getStatus())) {
                this.setTitleText("任务已拒收");
                z_work_task_detail_already_refuse.setVisibility(View.VISIBLE);
                // The refusal reason and the optional refusal voice row are filled only in the
                // status 4 branches.
                z_refuse_all.setVisibility(View.VISIBLE);

                if (! StringUtils.isEmpty(task.getRefuse_reason())) {
                    tv_refuse_reason.setText(task.getRefuse_reason());
                }
                if (! StringUtils.isEmpty(task.getRefuse_voice_path())) {
                    z_refuse_voice_all.setVisibility(View.VISIBLE);
                    tv_refuse_voice_length.setText(DateUtils.formatDuration(task.getRefuse_voice_length()));
                } else {
                    z_refuse_voice_all.setVisibility(View.GONE);
                }
            } else if ("5".equals(task.getStatus())) {
                z_work_task_detail_done.setVisibility(View.VISIBLE);
                if (! StringUtils.isEmpty(task.getDone_content())) {
                    tv_done_content.setText(task.getDone_content());
                }
                if (! StringUtils.isEmpty(task.getDone_voice_path())) {
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                } else {
                    z_done_voice_all.setVisibility(View.GONE);
                }

                // Done images are parsed from getDone_imgs in the same JSON form as the problem
                // images and tagged 2 for the pager.
                if (! StringUtils.isEmpty(task.getDone_imgs())) {
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type type3 = new TypeToken<List<Map<String, String>>>(){}.getType();
                    doneImageList = gson.fromJson(task.getDone_imgs(), type3);
                    GridLayoutManager imm =new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(imm);
                    doneImageAdapter = new ConstructImgMoreAdapter(doneImageList,false, 2,this);
                    doneImageAdapter.bindToRecyclerView(recyclerview_done_img);
                } else {
                    recyclerview_done_img.setVisibility(View.GONE);
                }
                z_done_all.setVisibility(View.VISIBLE);

            } else if ("6".equals(task.getStatus())) {

                if (! StringUtils.isEmpty(task.getDone_content())) {
                    tv_done_content.setText(task.getDone_content());
                }
                if (! StringUtils.isEmpty(task.getDone_voice_path())) {
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                } else {
                    z_done_voice_all.setVisibility(View.GONE);
                }

                if (! StringUtils.isEmpty(task.getDone_imgs())) {
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type type3 = new TypeToken<List<Map<String, String>>>(){}.getType();
                    doneImageList = gson.fromJson(task.getDone_imgs(), type3);
                    GridLayoutManager imm =new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(imm);
                    doneImageAdapter = new ConstructImgMoreAdapter(doneImageList,false, 2,this);
                    doneImageAdapter.bindToRecyclerView(recyclerview_done_img);
                } else {
                    recyclerview_done_img.setVisibility(View.GONE);
                }

                z_done_all.setVisibility(View.VISIBLE);

            } else if ("7".equals(task.getStatus())) {

                z_work_task_detail_detail_back.setVisibility(View.VISIBLE);
            }
        } else {
            // For every other area level, statuses 1 and 7 show the action panel with the return
            // text hidden. Status 4 shows only the refusal details, with no accepted or refused
            // panel, and statuses 5 and 6 show the done details. Statuses 2 and 3 show no panel.
            if ("1".equals(task.getStatus())) {
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                tv_work_task_detaiil_return.setVisibility(View.GONE);
            } else if ("2".equals(task.getStatus())) {

            } else if ("3".equals(task.getStatus())) {

            } else if ("4".equals(task.getStatus())) {
                this.setTitleText("任务已拒收");
                z_refuse_all.setVisibility(View.VISIBLE);

                if (! StringUtils.isEmpty(task.getRefuse_reason())) {
                    tv_refuse_reason.setText(task.getRefuse_reason());
                }
                if (! StringUtils.isEmpty(task.getRefuse_voice_path())) {
                    z_refuse_voice_all.setVisibility(View.VISIBLE);
                    tv_refuse_voice_length.setText(DateUtils.formatDuration(task.getRefuse_voice_length()));
                } else {
                    z_refuse_voice_all.setVisibility(View.GONE);
                }
            } else if ("5".equals(task.getStatus())) {
                if (! StringUtils.isEmpty(task.getDone_content())) {
                    tv_done_content.setText(task.getDone_content());
                }
                if (! StringUtils.isEmpty(task.getDone_voice_path())) {
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                } else {
                    z_done_voice_all.setVisibility(View.GONE);
                }

                if (! StringUtils.isEmpty(task.getDone_imgs())) {
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type type3 = new TypeToken<List<Map<String, String>>>(){}.getType();
                    doneImageList = gson.fromJson(task.getDone_imgs(), type3);
                    GridLayoutManager imm =new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(imm);
                    doneImageAdapter = new ConstructImgMoreAdapter(doneImageList,false, 2,this);
                    doneImageAdapter.bindToRecyclerView(recyclerview_done_img);
                } else {
                    recyclerview_done_img.setVisibility(View.GONE);
                }

                z_done_all.setVisibility(View.VISIBLE);

            } else if ("6".equals(task.getStatus())) {
                if (! StringUtils.isEmpty(task.getDone_content())) {
                    tv_done_content.setText(task.getDone_content());
                }
                if (! StringUtils.isEmpty(task.getDone_voice_path())) {
                    z_done_voice_all.setVisibility(View.VISIBLE);
                    tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
                } else {
                    z_done_voice_all.setVisibility(View.GONE);
                }

                if (! StringUtils.isEmpty(task.getDone_imgs())) {
                    recyclerview_done_img.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    Type type3 = new TypeToken<List<Map<String, String>>>(){}.getType();
                    doneImageList = gson.fromJson(task.getDone_imgs(), type3);
                    GridLayoutManager imm =new GridLayoutManager(instance,3);
                    recyclerview_done_img.setLayoutManager(imm);
                    doneImageAdapter = new ConstructImgMoreAdapter(doneImageList,false, 2,this);
                    doneImageAdapter.bindToRecyclerView(recyclerview_done_img);
                } else {
                    recyclerview_done_img.setVisibility(View.GONE);
                }

                z_done_all.setVisibility(View.VISIBLE);
            } else if ("7".equals(task.getStatus())) {
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                tv_work_task_detaiil_return.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the help dialog from its own layout each time it is called. The dialog cannot be
     * dismissed by touching outside it, so the close button is the only way out.
     */
    private void showInfoDialog() {
        final CustomDialog dialog = new CustomDialog(instance);
        LayoutInflater inflater = LayoutInflater.from(instance);
        View layout = inflater.inflate(R.layout.dialog_construct_wt_handle_help, null);
        // close button of the help dialog
        TextView tv_close = (TextView) layout.findViewById(2131297774);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        dialog.show();
    }

    @OnClick({2131298298, 2131298129, R.id.tv_work_task_detaiil_return, 2131298123, 2131298136, 2131298128, 2131298125, 2131298124,
            2131298126, 2131298127, 2131298132, 2131298130, 2131298467, 2131298334, 2131298442})
    public void onViewClicked(View view) {
        // The cases that need the task return early while it is null, which has the same effect as
        // break because nothing follows the switch. The cases that open another screen pass the
        // task's own id as a string under "id", not the taskId read from the intent.
        switch (view.getId()) {
            case 2131298467: // play the problem record's voice
                if (task != null && task.getWtjl() != null) {
                    if (! StringUtils.isEmpty(task.getWtjl().getVoice_path())) {
                        RxDialogTool.showVoicePlayDialog(instance,task.getWtjl().getVoice_path());
                    }
                }
                break;
            case 2131298298: // close the page
            case 2131298125:
            case 2131298129:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298127: // assign the task
            case 2131298128:
                // Leaving this case with return instead of break changes nothing, because no code
                // follows the switch.
                if (task == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(task.getId()));
                ActivityUtils.startActivity(instance, ConstructWorkTaskAssignedActivity.class, bundle);
                break;
            case 2131298123: // accept the task
                // Accepting, returning and finishing act on taskId directly, so unlike the
                // screen-opening cases they do not wait for the task to load.
                acceptTask();
                break;
            case 2131298124:
                break;
            case 2131298136: // show the handling help
                showInfoDialog();
                break;
            // Opens ConstructWorkTaskRefuseActivity for the loaded task. When that screen closes,
            // onResume reloads this one.
            case R.id.tv_work_task_detaiil_return:
                if (task == null) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", String.valueOf(task.getId()));
                ActivityUtils.startActivity(instance, ConstructWorkTaskRefuseActivity.class, bundle2);
                break;
            case 2131298126: // return the task
                returnTask();
                break;
            case 2131298130: // close out the task
                finishTask();
                break;
            case 2131298132: // refuse the audit
                if (task == null) {
                    return;
                }
                Bundle bun = new Bundle();
                bun.putString("id", String.valueOf(task.getId()));
                ActivityUtils.startActivity(instance, ConstructWorkTaskAuditRefuseActivity.class, bun);
                break;
            case 2131298334: // play the done voice
                if (task != null) {
                    if (! StringUtils.isEmpty(task.getDone_voice_path())) {
                        RxDialogTool.showVoicePlayDialog(instance,task.getDone_voice_path());
                    }
                }
                break;
            case 2131298442: // play the refuse voice
                if (task != null) {
                    if (! StringUtils.isEmpty(task.getRefuse_voice_path())) {
                        RxDialogTool.showVoicePlayDialog(instance,task.getRefuse_voice_path());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRangeChanged(int type, int position) {
        // Builds the pager list from the list that matches the tap's type: 1 uses imageList and
        // any other value uses doneImageList. For example, type 2 with position 1 opens the done
        // images at the second one. The list has not been filled if no grid of that type was
        // rendered, so this path relies on the tap coming from a grid that renderTask built.
        List<String> mList = new ArrayList<>();
        if (1 == type) {
            for (int i = 0; i < imageList.size(); i++) {
                mList.add(imageList.get(i).get("img_path"));
            }
        } else {
            for (int i = 0; i < doneImageList.size(); i++) {
                mList.add(doneImageList.get(i).get("img_path"));
            }
        }

        // The cast works because mList was created as an ArrayList. The pager shows the image
        // number, allows downloads to FileConstants.downloadDir and starts at the tapped position.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) mList)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(2131558461).build());
    }

    @Override
    public void onRangeCleared(int type, int position) {

    }

    /**
     * 接受任务
     */
    private void acceptTask() {
        // On success it shows a toast and reloads the task, so the panels switch to the status the
        // server now reports. The response text is ignored.
        RxHttpTool.taskAccept(instance,taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                ToastUtils.show("任务已接办");
                loadTaskDetail();
            }
        });
    }

    /**
     * 确认销号
     */
    private void finishTask() {
        // Same flow as acceptTask, but using the done request and its own toast.
        RxHttpTool.taskDone(instance,taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                ToastUtils.show("任务已销号");
               loadTaskDetail();
            }
        });
    }

    /**
     * 退回
     */
    private void returnTask() {
        // Same flow again with the return request; the reload that follows redraws the panels for
        // the returned task.
        RxHttpTool.taskReturn(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                ToastUtils.show("任务已退回");
                loadTaskDetail();
            }
        });
    }
}
