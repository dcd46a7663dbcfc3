/*
 * Lists a user's road records in two tabs: type 2 records and type 3 Xc records. When opened with
 * the "upload" extra true, the rows come from the server; otherwise they come from the local
 * greenDAO tables where status is "0". Each source row is copied into a BaseUploadModel for the
 * shared adapter, and a HashMap from that wrapper back to its entity lets later row actions reach
 * the entity. The activity is its own UploadItemListener: it routes item and edit clicks to detail
 * screens, deletes after confirmation, and uploads with a progress dialog, marking the entity "1"
 * on success or offering a retry. The fields info and position always hold the last row acted on,
 * and dialogs and request callbacks read them later.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainMeUploadAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.BaseUploadModel;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.guojiao.com.gjonemap.common.listener.UploadItemListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongMainMeUploadActivity extends ActivityBase implements UploadItemListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.v_me_tab_2)
    View v_me_tab_2;
    @BindView(R.id.v_me_tab_3)
    View v_me_tab_3;

    private RoadLongMainMeUploadAdapter adapter;
    /**
     * Backing list for tab 3. Each reload replaces it with a new instance, so the bound adapter
     * must be rebuilt in refreshList rather than only notified.
     */
    private List<BaseUploadModel> xcModels = new ArrayList();
    /**
     * Backing list for tab 2, replaced on each reload in the same way as xcModels.
     */
    private List<BaseUploadModel> recordModels = new ArrayList();
    /**
     * Maps each wrapper built in the current load to the record it was copied from. onUploadClick
     * and confirmDelete look up the row the adapter reports here to reach the record they save or
     * delete.
     */
    private HashMap<BaseUploadModel, ModelRoadLongRecord> recordMap = new HashMap();
    /**
     * Maps each tab-3 wrapper to its source Xc record, filled alongside xcModels.
     */
    private HashMap<BaseUploadModel, ModelRoadLongRecordXc> xcRecordMap = new HashMap();
    /**
     * True shows rows fetched from the server, false shows local rows with status "0". initViews
     * overwrites this initial value from the intent before onResume first reads it.
     */
    boolean isUploaded = true;
    /**
     * Selects the list, map, loader and DAO used everywhere in this activity. Only 2 and 3 are
     * handled; with any other value, refreshList and the loaders do nothing.
     */
    int tabType = 2;
    /**
     * The upload dialog and the views below come from showProgressDialog, which every upload path
     * calls before sending. The progress and result callbacks then write to these views.
     */
    private CustomDialog uploadDialog;
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView percentText;
    private TextView completeText;
    private TextView uploadingText;
    /**
     * Row index and wrapper of the last delete, upload, item or edit click. The delete
     * confirmation and the upload success handlers read them after the click has returned.
     */
    private int position;
    private BaseUploadModel info;
    /**
     * Parsed in initViews from the stored "user" string and left null when that string is empty.
     * onUploadClick reads it for tab-2 uploads.
     */
    private ModelUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow calls setContentView, which must come before initViews so ButterKnife.bind
        // finds the inflated views.
        initWindow();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fresh collections on every resume mean that returning from a detail or edit screen
        // reloads from scratch instead of appending duplicates to the old lists.
        xcModels = new ArrayList();
        recordModels = new ArrayList();
        recordMap = new HashMap();
        xcRecordMap = new HashMap();
        // The server loaders fill the lists asynchronously and call refreshList themselves once
        // their response is parsed.
        if (isUploaded) {
            if (2 == tabType) {
                loadRecordList();
            } else if (3 == tabType) {
                loadXcRecordList();
            }
        } else {
            // Local rows are filtered by the user id kept in preferences.
            String curUserId = SpUtils.getString(activity, "user_id");
            if (2 == tabType) {
                // Status "0" marks rows not yet uploaded; a successful upload sets "1", so they
                // drop out of this query. Rows come newest collection time first.
                List<ModelRoadLongRecord> records = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder()
                        .where(ModelRoadLongRecordDao.Properties.User_id.eq(curUserId))
                        .where(ModelRoadLongRecordDao.Properties.Status.eq("0"))
                        .orderDesc(ModelRoadLongRecordDao.Properties.Collection_time).list();
                for (ModelRoadLongRecord record : records) {
                    // Type 2 on the wrapper is what onItemClick and onEditClick use to pick the
                    // record screens.
                    BaseUploadModel model = new BaseUploadModel();
                    model.setId(record.getId());
                    model.setType(2);
                    model.setXz(record.getXz());
                    model.setXz_name(record.getXz_name());
                    model.setLevel_type(record.getLevel_type());
                    model.setLxbm(record.getLxbm());
                    model.setContent(record.getContent());
                    model.setCollection_time(record.getCollection_time());
                    recordModels.add(model);
                    recordMap.put(model, record);
                }
            } else {
                if (3 == tabType) {
                    List<ModelRoadLongRecordXc> xcRecords = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder()
                            .where(ModelRoadLongRecordXcDao.Properties.User_id.eq(curUserId))
                            .where(ModelRoadLongRecordXcDao.Properties.Status.eq("0"))
                            .orderDesc(ModelRoadLongRecordXcDao.Properties.Collection_time).list();
                    for (ModelRoadLongRecordXc xcRecord : xcRecords) {
                        BaseUploadModel model = new BaseUploadModel();
                        // The Xc id is turned into a String here, while the record id is passed
                        // through as it is.
                        model.setId(String.valueOf(xcRecord.getId()));
                        model.setType(3);
                        model.setTlLxCs(xcRecord.getTlLxCs());
                        model.setLxmc(xcRecord.getLxmc());
                        model.setXcLxbm(xcRecord.getLxbm());
                        model.setQuestion(xcRecord.getQuestion());
                        model.setCollection_time(xcRecord.getCollection_time());
                        xcModels.add(model);
                        xcRecordMap.put(model, xcRecord);
                    }
                }
            }
            // Only the local path refreshes here, synchronously, because its query has already
            // finished.
            refreshList();
        }
    }

    /**
     * Fetches the uploaded records with the arguments 1 and 999, wraps each one for the adapter
     * and redraws the list. The guard skips the request when there is no activity reference to
     * pass along.
     */
    private void loadRecordList() {
        if (activity == null) {
            return;
        }
        RxHttpTool.getUploadRecordList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Expects a JSON object whose "data" object holds "list"; getString returns
                    // the array text, which Gson then parses into records.
                    JSONObject objectRes = new JSONObject(response);
                    JSONObject objectData = objectRes.getJSONObject("data");
                    String list = objectData.getString("list");
                    List<ModelRoadLongRecord> data = new Gson().fromJson(list, new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType());
                    // A null or empty list adds nothing, but refreshList below still runs, so the
                    // tab shows an empty list.
                    if (null != data && data.size() > 0) {
                        for (ModelRoadLongRecord d : data) {
                            BaseUploadModel model = new BaseUploadModel();
                            model.setId(d.getId());
                            model.setType(2);
                            model.setXz(d.getXz());
                            model.setXz_name(d.getXz_name());
                            model.setLevel_type(d.getLevel_type());
                            model.setLxbm(d.getLxbm());
                            model.setContent(d.getContent());
                            model.setCollection_time(d.getCollection_time());
                            recordModels.add(model);
                            recordMap.put(model, d);
                        }
                    }
                    refreshList();
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshList();
                }
            }

            // A failed request changes nothing, so whatever adapter was bound before stays on
            // screen.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Loads uploaded Xc records from the server, then redraws the list through refreshList.
     */
    private void loadXcRecordList() {
        RxHttpTool.getUploadRecordXcList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject objectRes = new JSONObject(response);
                    JSONObject objectData = objectRes.getJSONObject("data");
                    String list = objectData.getString("list");
                    List<ModelRoadLongRecordXc> data = new Gson().fromJson(list, new TypeToken<List<ModelRoadLongRecordXc>>() {
                    }.getType());
                    // A null parse result is treated as an empty list, so the tab is still redrawn
                    // with no rows.
                    if (null == data) {
                        data = new ArrayList<>();
                    }
                    for (ModelRoadLongRecordXc d : data) {
                        BaseUploadModel model = new BaseUploadModel();
                        model.setId(String.valueOf(d.getId()));
                        model.setType(3);
                        model.setTlLxCs(d.getTlLxCs());
                        model.setLxmc(d.getLxmc());
                        model.setXcLxbm(d.getLxbm());
                        model.setQuestion(d.getQuestion());
                        // Unlike the local-query path, the server path also copies lzwtjl onto the
                        // wrapper.
                        model.setLzwtjl(d.getLzwtjl());
                        model.setCollection_time(d.getCollection_time());
                        xcModels.add(model);
                        xcRecordMap.put(model, d);
                    }
                    refreshList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Builds a new adapter over the current list on each call, because the lists are replaced by
     * new instances on every reload. The adapter also receives isUploaded and this activity as its
     * listener. Later success and delete handlers remove entries from this same list object and
     * only notify.
     */
    private void refreshList() {
        if (2 == tabType) {
            recyclerview.setLayoutManager(new RxLinearLayoutManager(this));
            adapter = new RoadLongMainMeUploadAdapter(recordModels, isUploaded, this);
            adapter.bindToRecyclerView(recyclerview);
            adapter.notifyDataSetChanged();
        } else if (3 == tabType) {
            recyclerview.setLayoutManager(new RxLinearLayoutManager(this));
            adapter = new RoadLongMainMeUploadAdapter(xcModels, isUploaded, this);
            adapter.bindToRecyclerView(recyclerview);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The back button finishes through onBackPressed. Each tab click sets tabType, moves the
     * indicator and text highlight, then repeats onResume's reload for the newly chosen tab.
     */
    @OnClick({R.id.iv_back, R.id.ll_me_tab_2, R.id.ll_me_tab_3})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_me_tab_2:
                // tabType has to be set before the reload below, because that branch reads it to
                // pick the loader.
                tabType = 2;
                v_me_tab_2.setVisibility(View.VISIBLE);
                v_me_tab_3.setVisibility(View.INVISIBLE);
                tv_tab_2.setTextColor(getResources().getColor(R.color.colorGJ));
                tv_tab_3.setTextColor(getResources().getColor(R.color.tab_un_selected_txt_color));
                // Cleared here for the same reason as in onResume: the loaders append to these
                // collections.
                xcModels = new ArrayList();
                recordModels = new ArrayList();
                recordMap = new HashMap();
                xcRecordMap = new HashMap();
                if (isUploaded) {
                    if (2 == tabType) {
                        loadRecordList();
                    } else if (3 == tabType) {
                        loadXcRecordList();
                    }
                } else {
                    String curUserId = SpUtils.getString(activity, "user_id");
                    if (2 == tabType) {
                        List<ModelRoadLongRecord> records = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder()
                                .where(ModelRoadLongRecordDao.Properties.User_id.eq(curUserId))
                                .where(ModelRoadLongRecordDao.Properties.Status.eq("0"))
                                .orderDesc(ModelRoadLongRecordDao.Properties.Collection_time).list();
                        for (ModelRoadLongRecord record : records) {
                            BaseUploadModel model = new BaseUploadModel();
                            model.setId(record.getId());
                            model.setType(2);
                            model.setXz(record.getXz());
                            model.setXz_name(record.getXz_name());
                            model.setLevel_type(record.getLevel_type());
                            model.setLxbm(record.getLxbm());
                            model.setContent(record.getContent());
                            model.setCollection_time(record.getCollection_time());
                            recordModels.add(model);
                            recordMap.put(model, record);
                        }
                    } else {
                        if (3 == tabType) {
                            List<ModelRoadLongRecordXc> xcRecords = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder()
                                    .where(ModelRoadLongRecordXcDao.Properties.User_id.eq(curUserId))
                                    .where(ModelRoadLongRecordXcDao.Properties.Status.eq("0"))
                                    .orderDesc(ModelRoadLongRecordXcDao.Properties.Collection_time).list();
                            for (ModelRoadLongRecordXc xcRecord : xcRecords) {
                                BaseUploadModel model = new BaseUploadModel();
                                model.setId(String.valueOf(xcRecord.getId()));
                                model.setType(3);
                                model.setTlLxCs(xcRecord.getTlLxCs());
                                model.setLxmc(xcRecord.getLxmc());
                                model.setXcLxbm(xcRecord.getLxbm());
                                model.setQuestion(xcRecord.getQuestion());
                                model.setCollection_time(xcRecord.getCollection_time());
                                xcModels.add(model);
                                xcRecordMap.put(model, xcRecord);
                            }
                        }
                    }
                    refreshList();
                }
                break;
            case R.id.ll_me_tab_3:
                // Switching to tab 3 mirrors the tab 2 case with the indicator, colors and tabType
                // reversed.
                tabType = 3;
                v_me_tab_2.setVisibility(View.INVISIBLE);
                v_me_tab_3.setVisibility(View.VISIBLE);
                tv_tab_2.setTextColor(getResources().getColor(R.color.tab_un_selected_txt_color));
                tv_tab_3.setTextColor(getResources().getColor(R.color.colorGJ));
                xcModels = new ArrayList();
                recordModels = new ArrayList();
                recordMap = new HashMap();
                xcRecordMap = new HashMap();
                if (isUploaded) {
                    if (2 == tabType) {
                        loadRecordList();
                    } else if (3 == tabType) {
                        loadXcRecordList();
                    }
                } else {
                    String curUserId = SpUtils.getString(activity, "user_id");
                    if (2 == tabType) {
                        List<ModelRoadLongRecord> records = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder()
                                .where(ModelRoadLongRecordDao.Properties.User_id.eq(curUserId))
                                .where(ModelRoadLongRecordDao.Properties.Status.eq("0"))
                                .orderDesc(ModelRoadLongRecordDao.Properties.Collection_time).list();
                        for (ModelRoadLongRecord record : records) {
                            BaseUploadModel model = new BaseUploadModel();
                            model.setId(record.getId());
                            model.setType(2);
                            model.setXz(record.getXz());
                            model.setXz_name(record.getXz_name());
                            model.setLevel_type(record.getLevel_type());
                            model.setLxbm(record.getLxbm());
                            model.setContent(record.getContent());
                            model.setCollection_time(record.getCollection_time());
                            recordModels.add(model);
                            recordMap.put(model, record);
                        }
                    } else {
                        if (3 == tabType) {
                            List<ModelRoadLongRecordXc> xcRecords = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder()
                                    .where(ModelRoadLongRecordXcDao.Properties.User_id.eq(curUserId))
                                    .where(ModelRoadLongRecordXcDao.Properties.Status.eq("0"))
                                    .orderDesc(ModelRoadLongRecordXcDao.Properties.Collection_time).list();
                            for (ModelRoadLongRecordXc xcRecord : xcRecords) {
                                BaseUploadModel model = new BaseUploadModel();
                                model.setId(String.valueOf(xcRecord.getId()));
                                model.setType(3);
                                model.setTlLxCs(xcRecord.getTlLxCs());
                                model.setLxmc(xcRecord.getLxmc());
                                model.setXcLxbm(xcRecord.getLxbm());
                                model.setQuestion(xcRecord.getQuestion());
                                model.setCollection_time(xcRecord.getCollection_time());
                                xcModels.add(model);
                                xcRecordMap.put(model, xcRecord);
                            }
                        }
                    }
                    refreshList();
                }
                break;
        }
    }

    @Override
    public void onDeleteClick(int position, BaseUploadModel info) {
        this.info = info;
        this.position = position;
        confirmDelete();
    }

    @Override
    public void onUploadClick(int position, BaseUploadModel info) {
        this.info = info;
        this.position = position;
        // The progress dialog opens before sending, because the progress callbacks write to the
        // views it creates.
        if (tabType == 2) {
            showProgressDialog();
            ModelRoadLongRecord record = recordMap.get(info);
            // Routing example: a user with area_level "2" and is_third "0" always takes the
            // dispatch path. Otherwise report_type "1" uses sendRecord and "2" uses the dispatch
            // path. Any other report_type opens the dialog and sends nothing.
            if ("2".equals(user.getArea_level()) && "0".equals(user.getYhjbdw().getIs_third())) {
                sendDispatchRecord(record);
            } else {
                if ("1".equals(record.getReport_type())) {
                    sendRecord(record);
                } else if ("2".equals(record.getReport_type())) {
                    sendDispatchRecord(record);
                }
            }
        } else if (tabType == 3) {
            showProgressDialog();
            // Xc rows have a single sender, with no routing by user or report type.
            ModelRoadLongRecordXc record = xcRecordMap.get(info);
            sendXcRecord(record);
        }
    }

    @Override
    public void onItemClick(int position, BaseUploadModel info) {
        this.info = info;
        this.position = position;
        if (info.getType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(info.getId()));
            ActivityUtils.startActivity(activity, RoadLongMeDetailActivity.class, bundle);
        } else if (info.getType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(info.getId()));
            bundle.putBoolean("isEdit", false);
            ActivityUtils.startActivity(activity, RoadLongMeMapDetailActivity.class, bundle);
        }
    }

    @Override
    public void onEditClick(int position, BaseUploadModel info) {
        this.info = info;
        this.position = position;
        // Same routing as onItemClick, but type 2 goes to the edit screen and type 3 passes
        // isEdit true.
        if (info.getType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(info.getId()));
            ActivityUtils.startActivity(activity, RoadLongMeDetailEditActivity.class, bundle);
        } else if (info.getType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(info.getId()));
            bundle.putBoolean("isEdit", true);
            ActivityUtils.startActivity(activity, RoadLongMeMapDetailActivity.class, bundle);
        }
    }


    /**
     * Binds the views, chooses the data source and title from the intent, loads the stored user
     * and highlights tab 2. Data is not loaded here; onResume, which follows onCreate, does that.
     */
    public void initViews() {
        ButterKnife.bind(this);
        // A missing "upload" extra defaults to false, which lists local, unsent rows.
        isUploaded = getIntent().getBooleanExtra("upload", false);
        tv_title.setText(isUploaded ? "已上传记录" : "未上传记录");
        String userStr = SpUtils.getStringValue(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            user = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }
        // Starting on tab 2 means the first onResume loads type 2 records.
        tabType = 2;
        v_me_tab_2.setVisibility(View.VISIBLE);
        v_me_tab_3.setVisibility(View.INVISIBLE);
        tv_tab_2.setTextColor(getResources().getColor(R.color.colorGJ));
        tv_tab_3.setTextColor(getResources().getColor(R.color.tab_un_selected_txt_color));
    }

    public void initWindow() {
        StatusBarTool.setStatusBarColor(this, R.color.activity_title_color);
        // 设置沉浸式浅色状态栏
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_road_long_main_me_upload);
    }

    /**
     * Sends a type 2 record through RxHttpTool.sendRecord, driving the progress dialog as bytes go
     * out. On success it marks the record uploaded, saves it and removes its row. On failure it
     * offers a retry through the same sender.
     */
    private void sendRecord(ModelRoadLongRecord record) {
        RxHttpTool.sendRecord(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                // Start and finish are only logged; the dialog is updated in onUIProgressChanged.
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // percent is a fraction. For example, 0.456 becomes 45 and the text shows "45%".
                // With a 300 px track, the fill width is 300 * 45 / 100 = 135 px in integer math.
                percentText.setText((int) (percent * 100) + "%");
                int width = progressTrack.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                params.width = width * (int) (percent * 100) / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Result callbacks may arrive off the main thread, so view, database and list
                // changes are posted to the UI thread.
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    completeText.setVisibility(View.VISIBLE);
                    // Setting status "1" and saving removes the record from the local status "0"
                    // query on the next load.
                    record.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(record);
                    // Removes by object from the same list the adapter holds, so the notify below
                    // redraws without that row.
                    recordModels.remove(info);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(() -> {
                    // The "sendRecord" tag makes the retry dialog call this same sender again.
                    showRetryDialog(activity, "sendRecord", record);
                });
            }
        });
    }


    /**
     * Same flow as sendRecord, but for Xc records through sendRecordXc and the Xc DAO.
     */
    private void sendXcRecord(ModelRoadLongRecordXc record) {
        RxHttpTool.sendRecordXc(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                percentText.setText((int) (percent * 100) + "%");
                int width = progressTrack.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                params.width = width * (int) (percent * 100) / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    completeText.setVisibility(View.VISIBLE);
                    record.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().update(record);
                    // This path removes the row by the stored position, while the type 2 paths
                    // remove the stored wrapper object.
                    xcModels.remove(position);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(() -> {
                    // Xc failures use their own retry dialog, which always calls sendXcRecord.
                    showXcRetryDialog(activity, record);
                });
            }
        });
    }

    /**
     * Same flow as sendRecord, but it posts through sendRecordDispatch and tags a retry as
     * "sendRecordDispatch".
     */
    private void sendDispatchRecord(ModelRoadLongRecord record) {
        RxHttpTool.sendRecordDispatch(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                percentText.setText((int) (percent * 100) + "%");
                int width = progressTrack.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                params.width = width * (int) (percent * 100) / 100;
                progressFill.setLayoutParams(params);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    completeText.setVisibility(View.VISIBLE);
                    record.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(record);
                    recordModels.remove(info);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(() -> {
                    showRetryDialog(activity, "sendRecordDispatch", record);
                });
            }
        });
    }

    /**
     * Asks for confirmation before deleting. Confirming deletes the current tab's entity from its
     * local DAO, found through the map by the stored wrapper. It then removes the row at the
     * stored position and redraws; cancel only closes the dialog.
     */
    private void confirmDelete() {
        final ConfirmDialog builder = new ConfirmDialog(activity);
        builder.setTitle("温馨提示");
        builder.setContent("确定删除该条数据吗？");
        builder.setCancelListener(view -> {
            builder.dismiss();
        });
        builder.setSureListener(view -> {
            if (tabType == 2) {
                ModelRoadLongRecord record = recordMap.get(info);
                RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().delete(record);
            } else if (tabType == 3) {
                ModelRoadLongRecordXc record = xcRecordMap.get(info);
                RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().delete(record);
            }
            if (tabType == 2) {
                recordModels.remove(position);
            } else if (tabType == 3) {
                xcModels.remove(position);
            }
            adapter.notifyDataSetChanged();
            builder.dismiss();
        });
        // Not cancelable, so the user must choose one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The type string selects which sender to call again and must match the tags passed in
     * sendRecord and sendDispatchRecord; an unknown tag only closes the dialog. A retry does not
     * reopen the progress dialog, so progress keeps drawing into the views of the dialog already
     * shown. Cancel closes both this dialog and the upload dialog.
     */
    public void showRetryDialog(final Context context, String type, ModelRoadLongRecord record) {
        DisplayUtils.setDialogDim(context, 150);
        final ConfirmDialog builder = new ConfirmDialog(context);
        builder.setTitle("温馨提示");
        builder.setContent("数据上传失败，是否重新上传？");
        builder.setSureText("重新上传");
        builder.setSureListener(view -> {
            if ("sendRecord".equals(type)) {
                sendRecord(record);
            } else if ("sendRecordDispatch".equals(type)) {
                sendDispatchRecord(record);
            }
            builder.dismiss();
        });
        builder.setCancelText("取消");
        builder.setCancelListener(view -> {
            builder.dismiss();
            uploadDialog.dismiss();
        });
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Xc counterpart of showRetryDialog with the same dialog behavior, always retrying through
     * sendXcRecord.
     */
    public void showXcRetryDialog(final Context context, ModelRoadLongRecordXc record) {
        DisplayUtils.setDialogDim(context, 150);
        final ConfirmDialog builder = new ConfirmDialog(context);
        builder.setTitle("温馨提示");
        builder.setContent("数据上传失败，是否重新上传？");
        builder.setSureText("重新上传");
        builder.setSureListener(view -> {
            sendXcRecord(record);
            builder.dismiss();
        });
        builder.setCancelText("取消");
        builder.setCancelListener(view -> {
            builder.dismiss();
            uploadDialog.dismiss();
        });
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Creates a new dialog for each upload and rebinds the view fields to it, so the next
     * request's callbacks draw into the dialog on screen. The completed text closes the dialog
     * when tapped; touches outside it are ignored.
     */
    private void showProgressDialog() {
        uploadDialog = new CustomDialog(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_progress, null);
        progressTrack = layout.findViewById(R.id.iv_progress_track);
        progressFill = layout.findViewById(R.id.iv_progress_fill);
        percentText = layout.findViewById(R.id.tv_progress_percent);
        completeText = layout.findViewById(R.id.tv_upload_completed);
        uploadingText = layout.findViewById(R.id.tv_uploading);
        completeText.setOnClickListener(v -> {
            uploadDialog.dismiss();
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(layout);
        uploadDialog.show();
    }
}
