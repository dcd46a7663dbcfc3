/*
 * Shows one road-chief task. On every onResume the task is fetched by the intent's "id", its
 * "data" object is parsed into task, and renderTask fills the rows from the lzwtjl record.
 * renderTask then picks the action panels from the task status and the stored area level. Clicks
 * either call the accept, return or done endpoint and reload, or start another screen with the
 * task id. Taps on the two image grids come back through onRangeChanged, which opens a full-screen
 * pager.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.PairListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructImgMoreAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 路长任务详情: the detail of a task from the road-chief list (ConstructMainWorkTaskLzFragment),
 * written from its committed binding and its caller. The task carries a road-chief problem record
 * (lzwtjl), which has no hazard or problem type, so those rows are hidden; the status panels and
 * actions are those of ConstructWorkTaskDetailActivity, and a task is assigned with the Zx screen as
 * from the list.
 */
public class ConstructWorkTaskDetailLzActivity extends ActivityBase implements PairListener {

    /**
     * renderTask writes the tv_ views and toggles the z_ rows and panels; the two grids hold the
     * problem images and the done images.
     */
    TextView tv_jbdw_name, tv_ldbm, tv_zhwz, tv_bhtype, tv_wt_type, tv_jb_time, tv_done_time, tv_content;
    TextView tv_voice_length, tv_remark, tv_refuse_reason, tv_refuse_voice_length, tv_done_content;
    TextView tv_done_voice_length, tv_work_task_detaiil_return;
    LinearLayout z_bhtype, z_wt_type, z_voice_all, z_refuse_all, z_refuse_voice_all, z_done_all, z_done_voice_all;
    LinearLayout z_work_task_detail_detail_back, z_work_task_detail_detail_assigned, z_work_task_detail_detail_action;
    LinearLayout z_work_task_detail_already_accept, z_work_task_detail_already_refuse, z_work_task_detail_done;
    RecyclerView recyclerview_img, recyclerview_done_img;

    /**
     * Read from the starting intent and sent with the detail, accept, return and done requests,
     * while openWithId passes task.getId() instead.
     */
    private String taskId;
    /**
     * Stored "area_level" value; "3" marks the county level, which alone sees the back, accepted,
     * refused and done panels.
     */
    private String areaLevel;
    /**
     * Null until a detail response parses; the click handlers and openWithId check it before use.
     */
    private ModelConstructTask task;
    /**
     * Parsed image maps of the problem record and of the done work; each is null while its JSON
     * string is empty, and the done list is only set for statuses 5 and 6.
     */
    private List<Map<String, String>> imageList, doneImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor2(this, R.color.base_color);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_construct_work_task_detail);
        setTitleText("详细信息");
        ButterKnife.bind(this);
        // Read once per activity instance, so a changed stored level shows only on a newly created
        // screen.
        areaLevel = SpUtils.getString(instance, "area_level");
        // The starting intent must carry extras, since getExtras() returns null when it has none;
        // a missing "id" entry leaves taskId null.
        taskId = getIntent().getExtras().getString("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches each time the screen returns, so a status
        // changed on a screen opened by openWithId shows on return.
        loadTaskDetail();
    }

    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    // A body without a "data" entry, or one that is not JSON, throws JSONException
                    // and shows the failure toast, leaving the previous task in place.
                    task = new Gson().fromJson(new JSONObject(text).getString("data"), ModelConstructTask.class);
                    renderTask();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("任务详情加载失败");
                }
            }
        });
    }

    private void renderTask() {
        // With no task, or a task without a lzwtjl record, the screen stays as it was, action
        // panels included.
        ModelRoadLongRecord record = task == null ? null : task.getLzwtjl();
        if (record == null) {
            return;
        }
        if (task.getJbdw() != null) {
            tv_jbdw_name.setText(task.getJbdw().getName());
        }
        if (!StringUtils.isEmpty(task.getJb_time())) {
            tv_jb_time.setText(DateUtils.formatDate(task.getJb_time(), "yyyy-MM-dd"));
        }
        if (!StringUtils.isEmpty(task.getDone_time())) {
            tv_done_time.setText(DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd"));
        }
        tv_ldbm.setText(record.getLdbm());
        tv_zhwz.setText(record.getZh_wz());
        z_bhtype.setVisibility(View.GONE);
        z_wt_type.setVisibility(View.GONE);
        tv_content.setText(record.getContent());
        tv_remark.setText(task.getRemark());
        z_voice_all.setVisibility(StringUtils.isEmpty(record.getVoice_path()) ? View.GONE : View.VISIBLE);
        tv_voice_length.setText(DateUtils.formatDuration(record.getVoice_length()));
        imageList = showImages(record.getImgs(), recyclerview_img, 1);

        // Every action panel is hidden first, so after a reload that changed the status only the
        // panel of the new status stays visible.
        z_work_task_detail_detail_back.setVisibility(View.GONE);
        z_work_task_detail_detail_assigned.setVisibility(View.GONE);
        z_work_task_detail_detail_action.setVisibility(View.GONE);
        z_work_task_detail_already_accept.setVisibility(View.GONE);
        z_work_task_detail_already_refuse.setVisibility(View.GONE);
        z_work_task_detail_done.setVisibility(View.GONE);
        String status = task.getStatus();
        boolean county = "3".equals(areaLevel);
        // Status "1" or "7" at level "3" shows only the back panel; at any other level it shows
        // the action panel without its return button. "3" shows the accepted panel only at level
        // "3". "4" shows the refuse reason at any level, with the refused panel only at "3". "5"
        // or "6" shows the done content and images at any level, with the done panel only for "5"
        // at "3". Any other status leaves every panel hidden.
        if ("1".equals(status) || "7".equals(status)) {
            if (county) {
                z_work_task_detail_detail_back.setVisibility(View.VISIBLE);
            } else {
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
                tv_work_task_detaiil_return.setVisibility(View.GONE);
            }
        } else if ("3".equals(status) && county) {
            // Only this branch and the refused one change the title; other statuses keep whatever
            // title was last set.
            setTitleText("任务已接收");
            z_work_task_detail_already_accept.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            setTitleText("任务已拒收");
            z_work_task_detail_already_refuse.setVisibility(county ? View.VISIBLE : View.GONE);
            z_refuse_all.setVisibility(View.VISIBLE);
            tv_refuse_reason.setText(task.getRefuse_reason());
            z_refuse_voice_all.setVisibility(StringUtils.isEmpty(task.getRefuse_voice_path()) ? View.GONE : View.VISIBLE);
            tv_refuse_voice_length.setText(DateUtils.formatDuration(task.getRefuse_voice_length()));
        } else if ("5".equals(status) || "6".equals(status)) {
            z_work_task_detail_done.setVisibility(county && "5".equals(status) ? View.VISIBLE : View.GONE);
            tv_done_content.setText(task.getDone_content());
            z_done_voice_all.setVisibility(StringUtils.isEmpty(task.getDone_voice_path()) ? View.GONE : View.VISIBLE);
            tv_done_voice_length.setText(DateUtils.formatDuration(task.getDone_voice_length()));
            doneImageList = showImages(task.getDone_imgs(), recyclerview_done_img, 2);
            z_done_all.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the JSON image list in a three-column grid; type 1 or 2 tells onRangeChanged which list a tap opens. */
    private List<Map<String, String>> showImages(String imgs, RecyclerView view, int type) {
        // An empty string hides the grid and returns null, which the caller stores as its list.
        if (StringUtils.isEmpty(imgs)) {
            view.setVisibility(View.GONE);
            return null;
        }
        view.setVisibility(View.VISIBLE);
        // Each element is a map of strings; onRangeChanged reads its "img_path" entry.
        List<Map<String, String>> list = new Gson().fromJson(imgs, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        view.setLayoutManager(new GridLayoutManager(instance, 3));
        // The adapter gets this screen as its PairListener, through which image taps arrive in
        // onRangeChanged with the type given here.
        new ConstructImgMoreAdapter(list, false, type, this).bindToRecyclerView(view);
        return list;
    }

    /**
     * Dispatches by view id; ids listed together share one action, and an unlisted id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298467: // play the problem record's voice
                if (task != null && task.getLzwtjl() != null && !StringUtils.isEmpty(task.getLzwtjl().getVoice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, task.getLzwtjl().getVoice_path());
                }
                break;
            case 2131298298: // close the page
            case 2131298125:
            case 2131298129:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298127: // assign the task
            case 2131298128:
                openWithId(ConstructWorkTaskAssignedZxActivity.class);
                break;
            case 2131298123: // accept the task
                // Accept, return and done each show a toast on the response and call
                // loadTaskDetail, so renderTask redraws the panels for the new status.
                RxHttpTool.taskAccept(instance, taskId, new TextListener() {
                    @Override
                    public void onTextSubmitted(String text) {
                        ToastUtils.show("任务已接办");
                        loadTaskDetail();
                    }
                });
                break;
            case 2131298136: // show the handling help
                // Final so the lambda can dismiss it; touching outside does not close it, only a
                // click on that inner view does.
                final CustomDialog dialog = new CustomDialog(instance);
                View layout = View.inflate(instance, R.layout.dialog_construct_wt_handle_help, null);
                layout.findViewById(2131297774).setOnClickListener(v -> dialog.dismiss());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(layout);
                dialog.show();
                break;
            // This is the button renderTask hides in the non-county action panel; it opens the
            // refuse screen with the task id.
            case R.id.tv_work_task_detaiil_return:
                openWithId(ConstructWorkTaskRefuseActivity.class);
                break;
            case 2131298126: // return the task
                RxHttpTool.taskReturn(instance, taskId, new TextListener() {
                    @Override
                    public void onTextSubmitted(String text) {
                        ToastUtils.show("任务已退回");
                        loadTaskDetail();
                    }
                });
                break;
            case 2131298130: // close out the task
                RxHttpTool.taskDone(instance, taskId, new TextListener() {
                    @Override
                    public void onTextSubmitted(String text) {
                        ToastUtils.show("任务已销号");
                        loadTaskDetail();
                    }
                });
                break;
            case 2131298132: // refuse the audit
                openWithId(ConstructWorkTaskAuditRefuseActivity.class);
                break;
            case 2131298334: // play the done voice
                if (task != null && !StringUtils.isEmpty(task.getDone_voice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, task.getDone_voice_path());
                }
                break;
            case 2131298442: // play the refuse voice
                if (task != null && !StringUtils.isEmpty(task.getRefuse_voice_path())) {
                    RxDialogTool.showVoicePlayDialog(instance, task.getRefuse_voice_path());
                }
                break;
            default:
                break;
        }
    }

    private void openWithId(Class<?> screen) {
        if (task == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The id goes under the same "id" key this screen reads its own task from.
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(instance, screen, bundle);
    }

    @Override
    public void onRangeChanged(int type, int position) {
        // Collects the "img_path" of each image of the tapped grid: type 1 reads imageList, any
        // other type doneImageList. A tap on the third done image arrives as type 2, position 2,
        // and the pager opens at the third done path.
        ArrayList<String> paths = new ArrayList<>();
        for (Map<String, String> img : 1 == type ? imageList : doneImageList) {
            paths.add(img.get("img_path"));
        }
        // The pager shows the image number, offers download into FileConstants.downloadDir and
        // shows a placeholder while loading.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData(paths)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(2131558461).build());
    }

    @Override
    public void onRangeCleared(int type, int position) {

    }
}
