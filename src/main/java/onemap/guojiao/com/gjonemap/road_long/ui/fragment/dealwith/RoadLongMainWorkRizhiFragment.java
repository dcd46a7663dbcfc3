/*
 * Runs a two-tab work-log screen. The first tab is a form that builds a ModelRizhi from a picked
 * date, typed text, an optional voice recording and photos, then sends it with
 * RxHttpTool.sendRizhi. The second tab shows a paged, pull-to-refresh list of saved logs from
 * RxHttpTool.getRizhiList. The workLog field holds the form's state: initAddForm replaces it with
 * a fresh instance, the date and voice dialogs and the submit handler write into it, and a
 * successful save calls initAddForm again to clear the form. Photos sit in imageItems behind a
 * trailing "add" placeholder, and the list tab tracks pageIndex against the server's page count
 * for load-more.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.dealwith;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.callback8.RizhiCallback;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkRizhiAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRizhi;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRizhiDetailActivity;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongMainWorkRizhiFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, IntCallback, PhotoTool.PhotoCallBack, RizhiCallback {
    @BindView(R.id.v_work_rizhi_tab_1)
    View v_work_rizhi_tab_1;
    @BindView(R.id.v_work_rizhi_tab_2)
    View v_work_rizhi_tab_2;
    @BindView(R.id.z_work_rizhi_add)
    LinearLayout z_work_rizhi_add;
    @BindView(R.id.tv_work_rizhi_add_create_time)
    TextView tv_work_rizhi_add_create_time;
    @BindView(R.id.et_work_rizhi_add_content)
    EditText et_work_rizhi_add_content;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Log being composed on the form. It is null until initAddForm runs, and every click handler
     * that reads it depends on that call having happened.
     */
    private ModelRizhi workLog;
    /**
     * 1-based page number sent to the server. Refresh and the switch to the list tab reset it to
     * 1, load-more increments it, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * Page count taken from data.pages in the latest list response. Load-more stops once pageIndex
     * goes past it.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Rows behind the list adapter. loadRizhiList replaces the whole list and loadMoreRizhiList
     * appends to it.
     */
    private List<ModelRizhi> workLogList = new ArrayList<>();
    private RoadLongMainWorkRizhiAdapter workLogAdapter;
    private RoadLondImgAdapter imageAdapter;
    /**
     * Photo entries as maps with "img_name" and "img_path" keys. The last entry is the "add"
     * placeholder that initAddForm and onPhotoCallBack put at the end.
     */
    private List<Map<String, String>> imageItems;
    private PhotoTool photoTool;


    /**
     * Sends the filled workLog. On success the toast and the form reset are posted through
     * runOnUiThread so the view changes run on the UI thread. onMessage is empty, so any other
     * reply leaves the form as it was.
     */
    private void saveRizhi() {
        RxHttpTool.sendRizhi(activity, workLog, new SuperviseSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSuccess("日志保存成功");
                        initAddForm();
                    }
                });
            }

            @Override
            public void onMessage(String msg) {

            }
        });
    }

    /**
     * Opens a dialog and starts recording at once. Finish stops with save set to true and Cancel
     * stops with false. The recorder's finish callback copies name, path and length into workLog
     * and swaps the record button for the play row.
     */
    private void showVoiceRecorder() {
        final CustomDialog dialog = new CustomDialog(activity);
        View contentView = View.inflate(activity, R.layout.dialog_voice_recorder, null);
        final VoiceRecorderView voiceRecorderView = contentView.findViewById(R.id.z_voice_recorder_view);
        voiceRecorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voice_name, String voice_path, double voice_length) {
                workLog.setVoice_name(voice_name);
                workLog.setVoice_path(voice_path);
                // The length is stored as the string form of the double, so 12.5 becomes "12.5",
                // and that string is what formatDuration receives.
                workLog.setVoice_length(String.valueOf(voice_length));
                tv_voice_length.setText(DateUtils.formatDuration(workLog.getVoice_length()));
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);
            }
        });
        voiceRecorderView.startRecording();

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorderView.stopRecording(false);
                dialog.dismiss();
            }
        });

        TextView tv_finish = contentView.findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorderView.stopRecording(true);//结束录音（保存录音）
                dialog.dismiss();
            }
        });


        dialog.setContentView(contentView);
        // Back and outside touches are both disabled, so the dialog closes only through Cancel or
        // Finish, and each of those stops the recorder before dismissing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirms before replacing an existing recording. Choosing re-record opens the recorder, and
     * its finish callback overwrites the voice fields in workLog.
     */
    private void showReRecordConfirm() {
        DisplayUtils.vibrate(activity, 150);
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceRecorder();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Passes camera or gallery results to photoTool, which reports the picked file back through
     * onPhotoCallBack. The null check covers results that arrive before initAddForm has created
     * photoTool.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the placeholder last. It removes the trailing "add" entry, appends the new photo, then
     * appends a fresh placeholder, so [add] becomes [photo1, add]. A null file changes nothing.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            imageItems.remove(imageItems.size() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            imageItems.add(map);

            Map<String, String> add_map = new HashMap<>();
            add_map.put("img_name", "add");
            add_map.put("img_path", "");
            imageItems.add(add_map);

            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads from page 1. loadRizhiList replaces workLogList, and setupList then builds a new
     * adapter on it.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        loadRizhiList();
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.z_work_rizhi_tab_1, R.id.z_work_rizhi_tab_2, R.id.z_voice_record, R.id.z_voice_play, R.id.tv_work_rizhi_add_create_time, R.id.tv_work_rizhi_add_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Form tab: shows the add form and hides the list. The keyboard is hidden first so it
            // does not stay over the switched view.
            case R.id.z_work_rizhi_tab_1:
                KeyboardUtils.hideSoftInput(activity);
                v_work_rizhi_tab_1.setVisibility(View.VISIBLE);
                v_work_rizhi_tab_2.setVisibility(View.GONE);
                z_work_rizhi_add.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
                break;

            // List tab: each switch refetches page 1 rather than reusing rows already shown.
            case R.id.z_work_rizhi_tab_2:
                KeyboardUtils.hideSoftInput(activity);
                v_work_rizhi_tab_1.setVisibility(View.GONE);
                v_work_rizhi_tab_2.setVisibility(View.VISIBLE);
                z_work_rizhi_add.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadRizhiList();
                break;

            // The recorder opens only when VoiceRecorderView.checkPermissions returns true;
            // otherwise the click ends here.
            case R.id.z_voice_record:
                if (!VoiceRecorderView.checkPermissions(activity)) return;
                showVoiceRecorder();
                break;

            case R.id.z_voice_play:
                if (!VoiceRecorderView.checkPermissions(activity)) return;
                // With a recording path already stored, the play row asks whether to re-record.
                // Without one it opens the recorder directly.
                if (!StringUtils.isEmpty(workLog.getVoice_path())) {
                    showReRecordConfirm();
                } else {
                    showVoiceRecorder();
                }
                break;

            case R.id.tv_work_rizhi_add_create_time:
                // The picker spans the current year to five years ahead, and its time fields are
                // hidden just below.
                final DatePickerDialog2 dialog = new DatePickerDialog2(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);
                dialog.getSureButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Month and day are joined without zero padding, so month 3 and day 5 give
                        // a string ending in "-3-5". That string is handed to parseDate with the
                        // "yyyy-MM-dd" pattern.
                        String date = dialog.getYear() + "-" + dialog.getMonth() + "-" + dialog.getDay();
                        workLog.setCreate_time(DateUtils.parseDate("yyyy-MM-dd", date));
                        tv_work_rizhi_add_create_time.setText(dialog.getYear() + "年" + dialog.getMonth() + "月" + dialog.getDay() + "日");
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setTimeVisible(false);
                dialog.setCancelable(false);
                dialog.show();
                break;

            case R.id.tv_work_rizhi_add_submit:
                // Validation runs in order, date first and then content. Each failure shows a
                // warning and returns before anything is written or sent.
                if (workLog.getCreate_time() == null) {
                    ToastUtils.showWarning("请选择日期");
                    return;
                }
                if (StringUtils.isEmpty(et_work_rizhi_add_content.getText().toString())) {
                    ToastUtils.showWarning("请输入日志内容");
                    return;
                }
                workLog.setContent(et_work_rizhi_add_content.getText().toString());
                //提交表单
                if (imageItems != null && imageItems.size() > 1) {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < imageItems.size() - 1; i++) {
                        list.add(imageItems.get(i));
                    }
                    Gson gson = new Gson();
                    workLog.setImgs(gson.toJson(list));
                } else {
                    workLog.setImgs(null);
                }
                KeyboardUtils.hideSoftInput(activity);
                saveRizhi();
                break;
        }
    }

    /**
     * Fetches one page and rebuilds the list. The reply is read as
     * {"data":{"pages":n,"list":[...]}}. Errors are ignored, and a JSONException is only printed,
     * leaving the list unchanged.
     */
    private void loadRizhiList() {
        RxHttpTool.getRizhiList(activity, pageIndex, pageSize, new ErrorCallback() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onMessage(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message).getJSONObject("data");
                    totalPages = jsonObject.getInt("pages");
                    String rizhiArrayString = jsonObject.getString("list");
                    GsonBuilder builder = new GsonBuilder();
                    // Date fields arrive as numbers and are passed directly to Date(long), so they
                    // are read as epoch milliseconds.
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong() * 1);
                        }
                    });
                    Gson gson = builder.create();
                    Type entityType = new TypeToken<List<ModelRizhi>>() {
                    }.getType();
                    // Replaces the whole list, so a refresh drops earlier pages.
                    workLogList = gson.fromJson(rizhiArrayString, entityType);
                    setupList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the page that pageIndex points at and appends it to the current rows. On error it
     * decrements pageIndex, so the next load-more retries the same page, and marks the adapter's
     * load as failed.
     */
    private void loadMoreRizhiList() {
        RxHttpTool.getRizhiList(activity, pageIndex, pageSize, new ErrorCallback() {
            @Override
            public void onError(String err) {
                pageIndex--;
                workLogAdapter.loadMoreFail();
            }

            @Override
            public void onMessage(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message).getJSONObject("data");
                    totalPages = jsonObject.getInt("pages");
                    String rizhiArrayString = jsonObject.getString("list");
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong() * 1);
                        }
                    });
                    Gson gson = builder.create();
                    Type entityType = new TypeToken<List<ModelRizhi>>() {
                    }.getType();
                    List<ModelRizhi> workLogList_more = gson.fromJson(rizhiArrayString, entityType);
                    // A null or empty page appends nothing, but the adapter is still handed the
                    // list below.
                    if (workLogList_more != null && workLogList_more.size() > 0) {
                        workLogList.addAll(workLogList_more);
                    }
                    workLogAdapter.setNewData(workLogList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns at once when the views are unbound, because unbind sets swipeLayout to null. Each
     * call creates a new adapter over the current workLogList and shows the empty view only when
     * that list is null or empty.
     */
    private void setupList() {
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        //设置刷新时动画的颜色
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.green_dark));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview_list.setLayoutManager(layoutManager);
        workLogAdapter = new RoadLongMainWorkRizhiAdapter(workLogList, this);
        workLogAdapter.bindToRecyclerView(recyclerview_list);
        if (workLogList == null || workLogList.size() == 0) {
            workLogAdapter.setEmptyView(R.layout.view_normal_empty);
        }
        workLogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments pageIndex before the check. With totalPages 3, the request after page
                // 3 makes pageIndex 4, which is greater than 3, so loadMoreEnd is called instead
                // of a fetch.
                pageIndex++;
                if (pageIndex > totalPages) {
                    workLogAdapter.loadMoreEnd();
                } else {
                    loadMoreRizhiList();
                }
            }
        }, recyclerview_list);
    }

    /**
     * Resets the form to its blank state. It creates a new ModelRizhi carrying the stored user_id,
     * clears the date and content, creates a fresh PhotoTool and image list holding only the
     * placeholder, and brings back the record button.
     */
    private void initAddForm() {
        workLog = new ModelRizhi();
        workLog.setUser_id(SpUtils.getString(activity, "user_id"));

        tv_work_rizhi_add_create_time.setText("");
        et_work_rizhi_add_content.setText("");

        //------------照片部分-----------------
        photoTool = new PhotoTool(activity, this);
        // Photos are laid out in a three-column grid.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 3);
        recyclerview_img.setLayoutManager(layoutManager2);

        imageItems = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("img_name", "add");
        map.put("img_path", "");
        imageItems.add(map);
        z_voice_play.setVisibility(View.GONE);
        z_voice_record.setVisibility(View.VISIBLE);
        imageAdapter = new RoadLondImgAdapter(imageItems, true, this);
        imageAdapter.bindToRecyclerView(recyclerview_img);
    }

    /**
     * Shows the form tab and resets the form. This is the first point where workLog and imageItems
     * are created.
     */
    @Override
    protected void loadData() {
        v_work_rizhi_tab_1.setVisibility(View.VISIBLE);
        v_work_rizhi_tab_2.setVisibility(View.GONE);
        z_work_rizhi_add.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        initAddForm();
    }

    /**
     * ButterKnife.bind must run before loadData, because loadData and initAddForm use the bound
     * views.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_long_main_work_rizhi, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Called from the list adapter when a row is chosen. It opens the detail screen, passing the
     * log's id under the key "id".
     */
    @Override
    public void onRizhiLoaded(ModelRizhi workLog) {
        Bundle bundle = new Bundle();
        bundle.putString("id", workLog.getId());
        ActivityUtils.startActivity(activity, RoadLongWorkRizhiDetailActivity.class, bundle);
    }

    /**
     * Removes the tapped entry and redraws the photo grid.
     */
    @Override
    public void onItemDelete(int position) {
        imageItems.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the placeholder starts photo capture unless nine photos are already present. Nine
     * photos plus the placeholder give a size of 10, which is greater than 9 and triggers the
     * warning. Tapping a photo opens a pager over every path except the placeholder, starting at
     * the tapped position.
     */
    @Override
    public void onItemClick(int position) {
        if ("add".equals(imageItems.get(position).get("img_name"))) {
            if (imageItems.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < imageItems.size() - 1; i++) {
                list.add(imageItems.get(i));
            }
            ArrayList<String> urlList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                urlList.add(list.get(i).get("img_path"));
            }
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(urlList)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.big_default_pic)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }
}
