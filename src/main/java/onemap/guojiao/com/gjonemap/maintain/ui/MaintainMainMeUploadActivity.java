/*
 * Shows the signed-in user's maintenance records in two tabs, either as they come back from the
 * server or as the unsent rows stored in the local greenDAO tables, and lets the user open, edit,
 * delete or upload each one. The intent extra "upload" sets isUploaded once. onResume, a tab click
 * or a finished upload then rebuilds xcList or recordList together with the map from each list row
 * to its source record, and refreshAdapter shows the list for the current tabType. The adapter
 * reports row actions back through OnRecordActionListener. An upload shows a progress dialog, runs
 * through RxHttpTool, marks the record with status "1" on success and offers a retry dialog on
 * failure.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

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
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.listener.adapter.OnRecordActionListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainMeUploadAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.BaseUploadModel;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Acts as the adapter's row-action listener by passing itself to each new
 * MaintainMainMeUploadAdapter, so the adapter's clicks land in onItemClick, onUploadClick,
 * onEditClick and onDeleteClick.
 */
public class MaintainMainMeUploadActivity extends ActivityBase implements OnRecordActionListener {

    /**
     * Replaced on every refreshAdapter call, so the delete and upload callbacks notify whichever
     * adapter was bound most recently.
     */
    MaintainMainMeUploadAdapter adapter;

    @BindView(R.id.v_me_tab_2) View v_me_tab_2;
    @BindView(R.id.v_me_tab_3) View v_me_tab_3;

    @BindView(R.id.tv_tab_2) TextView tv_tab_2;
    @BindView(R.id.tv_tab_3) TextView tv_tab_3;
    @BindView(R.id.tv_title) TextView tv_title;

    @BindView(R.id.recyclerview) RecyclerView recyclerview;

    private List<BaseUploadModel> xcList = new ArrayList<>();//巡查列表
    private List<BaseUploadModel> recordList = new ArrayList<>();//记录列表
    /**
     * Links each display row to the record it was built from, so uploads and deletes can reach the
     * full record that holds fields the row does not copy, such as report type and status. It is
     * rebuilt together with recordList on each reload.
     */
    private HashMap<BaseUploadModel, ModelMaintainRecord> recordMap = new HashMap<>();
    /**
     * Does the same for the tab-3 rows, pairing each BaseUploadModel in xcList with its
     * ModelMaintainRecordXc.
     */
    private HashMap<BaseUploadModel, ModelMaintainRecordXc> xcMap = new HashMap<>();
    /**
     * Picks the data source for both tabs. When true the lists come from the server; when false
     * they come from local rows whose status is "0". initViews overwrites it from the intent,
     * defaulting to false.
     */
    boolean isUploaded = true;
    /**
     * Holds 2 or 3 for the selected tab. It decides which list is loaded and shown and which
     * upload path onUploadClick takes.
     */
    int tabType = 2;

    /**
     * Handles the back button and the two tab headers; each tab click moves the indicator and text
     * colours, then reloads that tab's data with the same steps onResume uses.
     */
    @OnClick({R.id.btn_return, R.id.view_tab_2, R.id.view_tab_3})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.btn_return:
                onBackPressed();
                break;
            case R.id.view_tab_2:
                // Must be set before the reload below, because the branch on tabType decides which
                // list is loaded and refreshAdapter decides which list is shown.
                tabType = 2;
                v_me_tab_2.setVisibility(View.VISIBLE);
                v_me_tab_3.setVisibility(View.INVISIBLE);
                tv_tab_2.setTextColor(getResources().getColor(R.color.colorTabTitleSelected));
                tv_tab_3.setTextColor(getResources().getColor(R.color.white_fds));
                // New list objects, not cleared ones, so any server response still pending for the
                // old list fails its identity check in the fetch callback and cannot add rows to
                // the new tab.
                xcList = new ArrayList<>();
                recordList = new ArrayList<>();
                recordMap = new HashMap<>();
                xcMap = new HashMap<>();
                // In server mode the list fills in later from the network callback, which calls
                // refreshAdapter itself; in local mode the rows are read right away and
                // refreshAdapter runs at the end.
                if (isUploaded) {
                    if(tabType == 2){
                        fetchUploadRecords();
                    }else if(tabType == 3){
                        fetchUploadRecordsXc();
                    }
                }else{
                    // The stored user id limits the local query to this user's records; each query
                    // keeps only status "0" rows, newest collection_time first.
                    String user_id = SpUtils.getString(activity, "user_id");
                    if(tabType == 2){
                        List<ModelMaintainRecord> list = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder()
                                .where(ModelMaintainRecordDao.Properties.User_id.eq(user_id))
                                .where(ModelMaintainRecordDao.Properties.Status.eq("0"))
                                .orderDesc(ModelMaintainRecordDao.Properties.Collection_time)
                                .list();
                        // Copies the fields the row layout needs into a type-2 BaseUploadModel and
                        // keeps the source record in recordMap for later upload or delete.
                        for (ModelMaintainRecord item : list) {
                            BaseUploadModel temp = new BaseUploadModel();
                            temp.setId(item.getId());
                            temp.setType(2);
                            temp.setXz(item.getXz());
                            temp.setXz_name(item.getXz_name());
                            temp.setLevel_type(item.getLevel_type());
                            temp.setLxbm(item.getLxbm());
                            temp.setWtType(item.getWtType());
                            temp.setType_str(item.getType_str());
                            temp.setBhlx(item.getBhlx());
                            temp.setBh_type_str(item.getBh_type_str());
                            temp.setContent(item.getContent());
                            temp.setCollection_time(item.getCollection_time());
                            recordList.add(temp);
                            recordMap.put(temp, item);
                        }
                    }else if(tabType == 3){
                        List<ModelMaintainRecordXc> list = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder()
                                .where(ModelMaintainRecordXcDao.Properties.User_id.eq(user_id))
                                .where(ModelMaintainRecordXcDao.Properties.Status.eq("0"))
                                .orderDesc(ModelMaintainRecordXcDao.Properties.Collection_time)
                                .list();
                        for(ModelMaintainRecordXc item: list){
                            BaseUploadModel xc = new BaseUploadModel();
                            xc.setId(item.getId());
                            xc.setType(3);
                            xc.setTlLxCs(item.getTlLxCs());
                            xc.setLxmc(item.getLxmc());
                            xc.setXcLxbm(item.getLxbm());
                            xc.setQuestion(item.getQuestion());
                            xc.setYhwtjl(item.getYhwtjl());
                            xc.setCollection_time(item.getCollection_time());
                            xcList.add(xc);
                            xcMap.put(xc, item);

                        }
                    }
                    refreshAdapter();
                }


                break;
            // Mirrors the tab-2 branch with the indicator and colours swapped and tabType set to
            // 3, so the tab-3 list is the one reloaded and shown.
            case R.id.view_tab_3:
                tabType = 3;
                v_me_tab_2.setVisibility(View.INVISIBLE);
                v_me_tab_3.setVisibility(View.VISIBLE);
                tv_tab_2.setTextColor(getResources().getColor(R.color.white_fds));
                tv_tab_3.setTextColor(getResources().getColor(R.color.colorTabTitleSelected));
                // Fresh lists and maps here also detach any pending server callback from the
                // previous tab.
                xcList = new ArrayList<>();
                recordList = new ArrayList<>();
                recordMap = new HashMap<>();
                xcMap = new HashMap<>();
                if (isUploaded) {
                    if(tabType == 2){
                        fetchUploadRecords();
                    }else if(tabType == 3){
                        fetchUploadRecordsXc();
                    }
                }else{
                    String user_id = SpUtils.getString(activity, "user_id");
                    if(tabType == 2){
                        List<ModelMaintainRecord> list = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder()
                                .where(ModelMaintainRecordDao.Properties.User_id.eq(user_id))
                                .where(ModelMaintainRecordDao.Properties.Status.eq("0"))
                                .orderDesc(ModelMaintainRecordDao.Properties.Collection_time)
                                .list();
                        for (ModelMaintainRecord item : list) {
                            BaseUploadModel temp = new BaseUploadModel();
                            temp.setId(item.getId());
                            temp.setType(2);
                            temp.setXz(item.getXz());
                            temp.setXz_name(item.getXz_name());
                            temp.setLevel_type(item.getLevel_type());
                            temp.setLxbm(item.getLxbm());
                            temp.setWtType(item.getWtType());
                            temp.setType_str(item.getType_str());
                            temp.setBhlx(item.getBhlx());
                            temp.setBh_type_str(item.getBh_type_str());
                            temp.setContent(item.getContent());
                            temp.setCollection_time(item.getCollection_time());
                            recordList.add(temp);
                            recordMap.put(temp, item);
                        }
                    }else if(tabType == 3){
                        List<ModelMaintainRecordXc> list = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder()
                                .where(ModelMaintainRecordXcDao.Properties.User_id.eq(user_id))
                                .where(ModelMaintainRecordXcDao.Properties.Status.eq("0"))
                                .orderDesc(ModelMaintainRecordXcDao.Properties.Collection_time)
                                .list();
                        for(ModelMaintainRecordXc item: list){
                            BaseUploadModel xc = new BaseUploadModel();
                            xc.setId(item.getId());
                            xc.setType(3);
                            xc.setTlLxCs(item.getTlLxCs());
                            xc.setLxmc(item.getLxmc());
                            xc.setXcLxbm(item.getLxbm());
                            xc.setQuestion(item.getQuestion());
                            xc.setYhwtjl(item.getYhwtjl());
                            xc.setCollection_time(item.getCollection_time());
                            xcList.add(xc);
                            xcMap.put(xc, item);
                        }
                    }
                    // Rebinds the RecyclerView so the tab-3 rows replace whatever the previous tab
                    // showed.
                    refreshAdapter();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the content view before initViews, because ButterKnife.bind inside initViews needs the
     * inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initViews();
    }

    /**
     * Rebuilds the current tab's list each time the screen returns to the front, including the
     * first start after onCreate, so edits made in the detail or edit screens show up here. With
     * tabType set to 2 by initViews, the first pass loads tab 2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Swaps in empty containers before the reload so rows from an earlier pass are neither
        // duplicated nor mixed in, and stale server callbacks see a different list and stop.
        xcList = new ArrayList<>();
        recordList = new ArrayList<>();
        recordMap = new HashMap<>();
        xcMap = new HashMap<>();
        if (isUploaded) {
            if(tabType == 2){
                fetchUploadRecords();
            }else if(tabType == 3){
                fetchUploadRecordsXc();
            }

        }else{
            // Local mode reads the greenDAO tables synchronously on the main thread and shows the
            // result right after.
            String user_id = SpUtils.getString(activity, "user_id");
            if(tabType == 2){
                List<ModelMaintainRecord> list = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder()
                        .where(ModelMaintainRecordDao.Properties.User_id.eq(user_id))
                        .where(ModelMaintainRecordDao.Properties.Status.eq("0"))
                        .orderDesc(ModelMaintainRecordDao.Properties.Collection_time)
                        .list();
                // Each local record becomes a type-2 row; recordMap keeps the link so upload and
                // delete can act on the stored record.
                for (ModelMaintainRecord item : list) {
                    BaseUploadModel temp = new BaseUploadModel();
                    temp.setId(item.getId());
                    temp.setType(2);
                    temp.setXz(item.getXz());
                    temp.setXz_name(item.getXz_name());
                    temp.setLevel_type(item.getLevel_type());
                    temp.setLxbm(item.getLxbm());
                    temp.setWtType(item.getWtType());
                    temp.setType_str(item.getType_str());
                    temp.setBhlx(item.getBhlx());
                    temp.setBh_type_str(item.getBh_type_str());
                    temp.setContent(item.getContent());
                    temp.setCollection_time(item.getCollection_time());
                    recordList.add(temp);
                    recordMap.put(temp, item);
                }
            }else if(tabType == 3){
                List<ModelMaintainRecordXc> list = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder()
                        .where(ModelMaintainRecordXcDao.Properties.User_id.eq(user_id))
                        .where(ModelMaintainRecordXcDao.Properties.Status.eq("0"))
                        .orderDesc(ModelMaintainRecordXcDao.Properties.Collection_time)
                        .list();
                // Each local tab-3 record becomes a type-3 row with its own field set, with the
                // record's lxbm stored as XcLxbm.
                for(ModelMaintainRecordXc item: list){
                    BaseUploadModel xc = new BaseUploadModel();
                    xc.setId(item.getId());
                    xc.setType(3);
                    xc.setTlLxCs(item.getTlLxCs());
                    xc.setLxmc(item.getLxmc());
                    xc.setXcLxbm(item.getLxbm());
                    xc.setQuestion(item.getQuestion());
                    xc.setYhwtjl(item.getYhwtjl());
                    xc.setCollection_time(item.getCollection_time());
                    xcList.add(xc);
                    xcMap.put(xc, item);
                }
            }
            // Called even when the query returns nothing, so the list is replaced by an empty one
            // rather than keeping old rows.
            refreshAdapter();
        }
    }

    /**
     * Loads the server-side tab-2 records and appends them to recordList; the activity null check
     * returns before any request is made.
     */
    private void fetchUploadRecords(){
        if(activity == null){
            return;
        }
        // Captures the list object current at request time; the callback compares it with the
        // field to tell whether a reload has happened since.
        final List<BaseUploadModel> target = recordList;
        // The arguments 1 and 999 are passed unchanged to RxHttpTool. The response body must hold
        // a "data" object whose "list" member is a JSON string of records.
        RxHttpTool.getUploadRecordList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // A response for a list that has since been replaced by a newer load is dropped.
                if (target != recordList) {
                    return;
                }
                try {
                    // A missing "data" or "list" key, or a body that is not a JSON object, throws
                    // JSONException; it is only printed, so the list stays empty and the adapter
                    // is not refreshed.
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.getJSONObject("data");
                    String jsons = data.getString("list");
                    Gson gson = new Gson();
                    List<ModelMaintainRecord> list = gson.fromJson(jsons, new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType());
                    // A null or empty parsed list adds no rows, but refreshAdapter still runs and
                    // shows the empty list.
                    if(list != null && list.size() > 0){
                        for (ModelMaintainRecord item : list) {
                            BaseUploadModel temp = new BaseUploadModel();
                            temp.setId(item.getId());
                            temp.setType(2);
                            temp.setXz(item.getXz());
                            temp.setXz_name(item.getXz_name());
                            temp.setLevel_type(item.getLevel_type());
                            temp.setLxbm(item.getLxbm());
                            temp.setWtType(item.getWtType());
                            temp.setType_str(item.getType_str());
                            temp.setBhlx(item.getBhlx());
                            temp.setBh_type_str(item.getBh_type_str());
                            temp.setContent(item.getContent());
                            temp.setCollection_time(item.getCollection_time());
                            recordList.add(temp);
                            recordMap.put(temp, item);
                        }
                    }
                    refreshAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Tab-3 counterpart of fetchUploadRecords with the same response layout and the same
     * stale-response check on xcList; unlike that method it has no activity null check.
     */
    private void fetchUploadRecordsXc(){
        final List<BaseUploadModel> targetXc = xcList;
        RxHttpTool.getUploadRecordXcList(activity, 1, 999, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                // A response for a list that has since been replaced by a newer load is dropped.
                if (targetXc != xcList) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.getJSONObject("data");
                    String jsons = data.getString("list");
                    Gson gson = new Gson();
                    List<ModelMaintainRecordXc> list = gson.fromJson(jsons, new TypeToken<List<ModelMaintainRecordXc>>() {
                    }.getType());
                    // Builds type-3 rows exactly as the local path does, so both modes show the
                    // same fields.
                    if(list != null && list.size() > 0){
                        for(ModelMaintainRecordXc item: list){
                            BaseUploadModel xc = new BaseUploadModel();
                            xc.setId(item.getId());
                            xc.setType(3);
                            xc.setTlLxCs(item.getTlLxCs());
                            xc.setLxmc(item.getLxmc());
                            xc.setXcLxbm(item.getLxbm());
                            xc.setQuestion(item.getQuestion());
                            xc.setYhwtjl(item.getYhwtjl());
                            xc.setCollection_time(item.getCollection_time());
                            xcList.add(xc);
                            xcMap.put(xc, item);
                        }
                    }
                    // refresh the adapter with the loaded xc rows
                    refreshAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Installs a new layout manager and adapter for the list that matches tabType; any other
     * tabType value leaves the RecyclerView unchanged.
     */
    private void refreshAdapter(){
        if(tabType == 2){
            recyclerview.setLayoutManager(new RxLinearLayoutManager(this));
            // isUploaded is passed through so the adapter can tell server rows from local ones,
            // and this activity receives the row actions.
            adapter = new MaintainMainMeUploadAdapter(recordList, isUploaded, this);
            adapter.bindToRecyclerView(recyclerview);
            adapter.notifyDataSetChanged();
        }else if(tabType == 3){
            recyclerview.setLayoutManager(new RxLinearLayoutManager(this));
            adapter = new MaintainMainMeUploadAdapter(xcList, isUploaded, this);
            adapter.bindToRecyclerView(recyclerview);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The row last acted on; the upload success callbacks and the delete dialog read it after the
     * user's click.
     */
    private BaseUploadModel selectedModel;
    /**
     * Adapter position of the last upload or delete click. Removals by index in the delete dialog
     * and the tab-3 upload success depend on it still matching the list when they run.
     */
    private int position;

    /**
     * Opens a read-only view chosen by the row type: type 2 goes to MaintainMeDetailActivity and
     * type 3 to MaintainMeMapDetailActivity with isEdit false.
     */
    @Override
    public void onItemClick(int pos, BaseUploadModel item) {
        selectedModel = item;
        if(item.getType() == 2){
            Bundle bundle = new Bundle();
            // The record id is sent as a String in the bundle, so the receiving screens read it
            // with getString.
            bundle.putString("id", String.valueOf(item.getId()));
            ActivityUtils.startActivity(activity, MaintainMeDetailActivity.class, bundle);
        }else if(item.getType() == 3){
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(item.getId()));
            bundle.putBoolean("isEdit", false);
            ActivityUtils.startActivity(activity, MaintainMeMapDetailActivity.class, bundle);
        }
    }

    /**
     * Opens the progress dialog first, because the upload progress and result callbacks write into
     * the views that showProgressDialog looks up.
     */
    @Override
    public void onUploadClick(int pos, BaseUploadModel item) {
        selectedModel = item;
        position = pos;
        if(tabType == 2){
            showProgressDialog();
            // The full stored record, not the display row, is what gets sent.
            ModelMaintainRecord record = recordMap.get(item);
            // When the user's area level is "2" and yhjbdw's is_third is "0", the dispatch
            // endpoint is used whatever the record's report type is. Otherwise report_type "1"
            // goes to sendRecord and "2" to sendRecordDispatch, and any other value starts neither
            // upload.
            if("2".equals(user.getArea_level()) && "0".equals(user.getYhjbdw().getIs_third())){
                uploadRecordDispatch(record);
            }else{
                if("1".equals(record.getReport_type())){
                    uploadRecord(record);
                }else if("2".equals(record.getReport_type())){
                    uploadRecordDispatch(record);
                }
            }
        }else if(tabType == 3){
            // Tab-3 rows always go through uploadRecordXc, with no check on the user or the report
            // type.
            showProgressDialog();
            uploadRecordXc(xcMap.get(item));
        }

    }

    /**
     * Opens the editing screen for the row: type 2 goes to MaintainMeDetailEditActivity, and type
     * 3 reuses the map detail screen with isEdit true.
     */
    @Override
    public void onEditClick(int pos, BaseUploadModel item) {
        selectedModel = item;
        if(item.getType() == 2){
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(item.getId()));
            ActivityUtils.startActivity(activity, MaintainMeDetailEditActivity.class, bundle);
        }else if(item.getType() == 3){
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(item.getId()));
            bundle.putBoolean("isEdit", true);
            ActivityUtils.startActivity(activity, MaintainMeMapDetailActivity.class, bundle);
        }
    }

    /**
     * Keeps the row and its index for the confirmation dialog; nothing is deleted until the user
     * confirms.
     */
    @Override
    public void onDeleteClick(int pos, BaseUploadModel item) {
        selectedModel = item;
        position = pos;
        showDeleteDialog();
    }


    /**
     * Asks for confirmation, then deletes the mapped record from its greenDAO table and removes
     * the row from the visible list. Cancel only closes the dialog, and setCancelable(false) keeps
     * back presses from closing it.
     */
    private void showDeleteDialog(){
        ConfirmDialog timeoutDialog = new ConfirmDialog(activity);
        timeoutDialog.setTitleText("温馨提示");
        timeoutDialog.setMessageText("确定删除该条数据吗？");
        timeoutDialog.setCancelListener(v -> {
            timeoutDialog.dismiss();
        });
        // Copies selectedModel into a local now, so the confirm handler deletes the record of the
        // row this dialog was opened for. position, by contrast, is read when confirm is pressed.
        BaseUploadModel temp = selectedModel;
        timeoutDialog.setSureListener(v -> {
            if(temp != null){
                if(temp.getType() == 2){
                    // The table row is found through the map rather than built from the display
                    // row, because the DAO delete needs the stored entity.
                    ModelMaintainRecord item = recordMap.get(temp);
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().delete(item);
                }else if(temp.getType() == 3){
                    ModelMaintainRecordXc item = xcMap.get(temp);
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().delete(item);
                }
            }

            // The list row is removed by index, chosen by the current tab rather than by the row's
            // type.
            if(tabType == 2){
                recordList.remove(position);
            }else if(tabType == 3){
                xcList.remove(position);
            }

            adapter.notifyDataSetChanged();
            timeoutDialog.dismiss();
        });
        timeoutDialog.setCancelable(false);
        timeoutDialog.show();
    }


    /**
     * These views belong to the latest progress dialog and are reassigned by each
     * showProgressDialog call; the progress and result callbacks write into them.
     */
    private ImageView progressBg;
    private RoundCornerImageView progressBar;
    private TextView tvPercent;
    private TextView tvUploading;
    private TextView tvUploaded;
    /**
     * Parsed from the JSON under the "user" preference key in initViews and left null when that
     * string is empty; onUploadClick reads its area level and yhjbdw.
     */
    private ModelUser user;
    private CustomDialog loadingDialog;

    /**
     * Builds a new uploading dialog for every upload and keeps its views in fields for the
     * callbacks; touching outside does not close it, and the finish label closes it when tapped.
     */
    private void showProgressDialog(){
        loadingDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_uploading, null);
        progressBg = view.findViewById(R.id.iv_uploading);
        progressBar = view.findViewById(R.id.progress_bar);
        tvPercent = view.findViewById(R.id.tv_progress);
        tvUploaded = view.findViewById(R.id.upload_finish);
        tvUploading = view.findViewById(R.id.uploading);
        tvUploaded.setOnClickListener(view1 -> loadingDialog.dismiss());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        loadingDialog.show();
    }


    /**
     * Binds the views, reads the mode from the intent, restores the saved user and selects tab 2.
     * The tab data itself is loaded later by onResume.
     */
    public void initViews() {
        ButterKnife.bind(this);
        isUploaded = getIntent().getBooleanExtra("upload", false);
        // The title text follows the mode, so both entry points can share this screen.
        tv_title.setText(isUploaded ? "已上传记录": "未上传记录");
        String userSP = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(userSP)) {
            Gson gson = new Gson();
            user = gson.fromJson(userSP, new TypeToken<ModelUser>() {
            }.getType());
        }

        // Starts on tab 2 with its indicator shown and its title colour set to the selected
        // colour, matching the tab-2 branch of onClickView.
        tabType = 2;
        v_me_tab_2.setVisibility(View.VISIBLE);
        v_me_tab_3.setVisibility(View.INVISIBLE);
        tv_tab_2.setTextColor(getResources().getColor(R.color.colorTabTitleSelected));
        tv_tab_3.setTextColor(getResources().getColor(R.color.white_fds));

    }

    /**
     * Colours the status bar and sets the layout; onCreate calls it before initViews so the bound
     * views exist.
     */
    public void initWindow() {
        StatusBarTool.setStatusBarColor(this, R.color.colorPrimaryDark);
        StatusBarTool.initStatusBar(this);
        setContentView(R.layout.activity_me_upload);
    }

    /**
     * Sends a tab-2 record through the dispatch endpoint, driving the progress bar as bytes go
     * out. On success it marks the record as uploaded and removes it from the list; on failure it
     * offers a retry.
     */
    private void uploadRecordDispatch(ModelMaintainRecord record) {
            RxHttpTool.sendRecordDispatch(activity, record, new ProgressUIListener() {
                @Override
                public void onUIProgressStart(long totalSize) {
                    super.onUIProgressStart(totalSize);
                    LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
                }

                @Override
                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    LoggerUtils.logE("TAG", "=============start===============");
                    LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                    LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                    LoggerUtils.logE("TAG", "percent:" + percent);
                    LoggerUtils.logE("TAG", "speed:" + speed);
                    LoggerUtils.logE("TAG", "============= end ===============");
                    // The percent label and the bar width both use the whole percentage,
                    // truncated: percent 0.456 shows "45%".
                    tvPercent.setText((int) (100 * percent) + "%");
                    int progressWidth = progressBg.getWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                    // Multiplying before dividing keeps integer precision: a 300 px track at
                    // percent 0.456 gives 300 * 45 / 100 = 135 px, whereas dividing 45 by 100
                    // first would give 0.
                    layoutParams.width = progressWidth * (int) (100 * percent) / 100;
                    progressBar.setLayoutParams(layoutParams);
                    progressBar.postInvalidate();
                }

                @Override
                public void onUIProgressFinish() {
                    super.onUIProgressFinish();
                    LoggerUtils.logE("TAG", "onUIProgressFinish:");
                }
            }, new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    // Result callbacks are moved onto the UI thread before touching views, the DAO
                    // or the adapter.
                    MaintainMainMeUploadActivity.this.activity.runOnUiThread(() -> {
                        tvUploading.setVisibility(View.GONE);
                        tvUploaded.setVisibility(View.VISIBLE);
                        // Status "1" is written to the table so later local reloads, which keep
                        // only status "0", no longer list this record.
                        record.setStatus("1");
                        RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(record);
                        // Removes the row by object, not by the stored position; the tab-3 success
                        // path removes by index instead.
                        recordList.remove(selectedModel);
                        adapter.notifyDataSetChanged();

                    });
                }

                @Override
                public void onFailure(String message) {
                    // The "sendRecordDispatch" tag tells the retry dialog to call this same method
                    // again.
                    MaintainMainMeUploadActivity.this.activity.runOnUiThread(() -> showResendDialog(activity, "sendRecordDispatch", record));
                }
            });
    }

    /**
     * Same flow as uploadRecordDispatch but through RxHttpTool.sendRecord; a failure tags the
     * retry with "sendRecord".
     */
    private void uploadRecord(ModelMaintainRecord temp){
        RxHttpTool.sendRecord(activity, temp, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                tvPercent.setText((int) (100 * percent) + "%");
                int progressWidth = progressBg.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                layoutParams.width = progressWidth * (int) (100 * percent) / 100;
                progressBar.setLayoutParams(layoutParams);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                MaintainMainMeUploadActivity.this.activity.runOnUiThread(() -> {
                    tvUploading.setVisibility(View.GONE);
                    tvUploaded.setVisibility(View.VISIBLE);

                    // Persisting status "1" keeps the record out of the unsent list on the next
                    // reload.
                    temp.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(temp);

                    recordList.remove(selectedModel);
                    adapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onFailure(String message) {
                MaintainMainMeUploadActivity.this.activity.runOnUiThread(() -> showResendDialog(activity, "sendRecord", temp));

            }
        });
    }

    /**
     * Offers a retry after a tab-2 upload fails; type is the tag passed by the failing method and
     * selects which upload runs again. The dialog cannot be closed by a back press or an outside
     * touch, so one of its two buttons must be used.
     */
    public void showResendDialog(Context context, String type, ModelMaintainRecord record) {
        DisplayUtils.alert(context, 150);
        ConfirmDialog recordResend = new ConfirmDialog(context);
        recordResend.setTitleText("温馨提示");
        recordResend.setMessageText("数据上传失败，是否重新上传？");
        recordResend.setSureText("重新上传");
        // A retry keeps the existing progress dialog open, and the new upload reports its progress
        // and result into the same views.
        recordResend.setSureListener(v -> {
            if ("sendRecord".equals(type)) {
                uploadRecord(record);
            }else if("sendRecordDispatch".equals(type)){
                uploadRecordDispatch(record);
            }
            recordResend.dismiss();

        });
        recordResend.setCancelText("取消");
        // Cancel closes the progress dialog as well, ending the upload attempt for this record.
        recordResend.setCancelListener(v -> {
            recordResend.dismiss();
            loadingDialog.dismiss();
        });
        recordResend.setCanceledOnTouchOutside(false);
        recordResend.setCancelable(false);
        recordResend.show();
    }


    /**
     * Uploads a tab-3 record through sendRecordXc with the same progress-bar logic; on success it
     * persists status "1" and removes the row at the stored position.
     */
    private void uploadRecordXc(ModelMaintainRecordXc xcTemp){
        RxHttpTool.sendRecordXc(activity, xcTemp, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                tvPercent.setText((int) (100 * percent) + "%");
                int progressWidth = progressBg.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                layoutParams.width = progressWidth * (int) (100 * percent) / 100;
                progressBar.setLayoutParams(layoutParams);
                progressBar.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                MaintainMainMeUploadActivity.this.activity.runOnUiThread(() -> {
                    tvUploading.setVisibility(View.GONE);
                    tvUploaded.setVisibility(View.VISIBLE);

                    xcTemp.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().update(xcTemp);

                    // Unlike the tab-2 paths, this removes by the index stored in onUploadClick,
                    // so it relies on xcList keeping that order until the upload finishes.
                    xcList.remove(position);
                    adapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onFailure(String message) {
                // A failure goes to a retry dialog made only for tab-3 records, since
                // showResendDialog accepts only ModelMaintainRecord.
                MaintainMainMeUploadActivity.this.activity.runOnUiThread(() -> showResendXcDialog(activity, xcTemp));
            }
        });
    }

    /**
     * Works like showResendDialog but always retries through uploadRecordXc, so no type tag is
     * needed.
     */
    public void showResendXcDialog(Context context, ModelMaintainRecordXc xc) {
        DisplayUtils.alert(context, 150);
        ConfirmDialog recordResend = new ConfirmDialog(context);
        recordResend.setTitleText("温馨提示");
        recordResend.setMessageText("数据上传失败，是否重新上传？");
        recordResend.setSureText("重新上传");
        recordResend.setSureListener(v -> {
            uploadRecordXc(xc);
            recordResend.dismiss();
        });
        recordResend.setCancelText("取消");
        // As with the tab-2 retry, cancelling closes both dialogs so the uploading dialog does not
        // stay on screen.
        recordResend.setCancelListener(v -> {
            recordResend.dismiss();
            loadingDialog.dismiss();
        });
        recordResend.setCanceledOnTouchOutside(false);
        recordResend.setCancelable(false);
        recordResend.show();
    }




}
