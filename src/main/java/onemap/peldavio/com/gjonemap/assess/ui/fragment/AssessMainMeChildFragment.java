/*
 * Shows one of two lists of assessment records, selected by the listType passed to newInstance.
 * Type 1 reads the current user's records with state "0" from the local greenDAO database, and
 * type 2 fetches pages from the server through RxHttpTool. onResume and the filter dialog's
 * confirm button both call reloadFirstPage, which resets pageNum and calls refreshList; each
 * branch then rebuilds the adapter in setupRecyclerView over the current list. Row buttons reach
 * the fragment through the AssessRecordListener callbacks. These store the chosen position and
 * record before the delete dialog, the upload dialog or a detail activity uses them. A successful
 * upload sets the record's state to "1" in the database and removes its row.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.assess.adapter.AssessMainMeChildAdapter;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.assess.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.assess.ui.AssessMeDetailActivity;
import onemap.peldavio.com.gjonemap.assess.ui.AssessMeDetailEditActivity;
import onemap.peldavio.com.gjonemap.callback2.AssessRecordListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.callback2.StringValueCallback;
import onemap.peldavio.com.gjonemap.dao.ModelAssessRecordDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.listener.ClickListener;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 我的测评列表
 */
public class AssessMainMeChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, AssessRecordListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;



    /**
     * setupRecyclerView creates only the adapter that matches listType, so the other field stays
     * null for this instance.
     */
    private AssessMainMeChildAdapter unfinishedAdapter;
    private AssessMainMeChildAdapter uploadedAdapter;
    @BindView(R.id.cd_filter)
    CardView cd_filter;
    /**
     * pageNum is the 1-based server page to request next. totalPages comes from the "pages" value
     * of the last response and bounds load-more. pageSize is sent with each request.
     */
    private int pageNum = 1;
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * refreshList replaces unfinishedList with a fresh query result each time. loadUploadedRecords
     * replaces uploadedList when a page has rows, and loadUnfinishedRecords appends to it.
     */
    private List<ModelAssessRecord> unfinishedList = new ArrayList<>();
    private List<ModelAssessRecord> uploadedList = new ArrayList<>();

    private int listType;//1-未提交，2-已提交

    /**
     * Position and record of the row last acted on. The row callbacks set them, and the delete,
     * upload and retry paths read them later, so only one such action is tracked at a time.
     */
    private int selectedPosition;
    private ModelAssessRecord selectedRecord;

    /**
     * Views of the upload dialog. They are reassigned each time showUploadProgressDialog runs, and
     * the upload callbacks write to them.
     */
    private CustomDialog uploadDialog;
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView progressText;
    private TextView closeButton;
    private TextView statusText;

    /**
     * Filter dialog state, kept across openings of the dialog. selectedPeriodIndex is 1-based
     * (month 1 to 12 or season 1 to 4), and periodType is 1 for monthly and 2 for seasonal.
     * filterApplied becomes true on the first confirm and makes the dialog restore these
     * selections.
     */
    private boolean filterApplied = false;
    private int selectedPeriodIndex = 1;
    private int periodType = 1;//1月度，2季度
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Builds a new dialog on each call. The wheel listeners write straight into the fragment's
     * filter fields, so moving a wheel and then closing with the clear button still keeps the new
     * values.
     */
    @OnClick(R.id.tv_fitler)
    public void onClick() {

        CustomDialog dialog = new CustomDialog(activity);
        View rootView = View.inflate(activity, R.layout.dialog_select_stats_data, null);
        WheelYearPicker wheelYearPicker = rootView.findViewById(R.id.wheelYearPicker);
        WheelPicker filterMonthOrSeason = rootView.findViewById(R.id.filterMonthOrSeason);
        WheelPicker filterType = rootView.findViewById(R.id.filterType);
        ImageView ib_clear_dialog = rootView.findViewById(R.id.ib_clear_dialog);
        Button btn_confirm = rootView.findViewById(R.id.btn_confirm);
        List<String> mSeason = Arrays.asList("春季", "夏季", "秋季", "冬季");
        List<String> mMonths = Arrays.asList("一月份", "二月份", "三月份", "四月份", "五月份", "六月份", "七月份", "八月份", "九月份", "十月份", "十一月份", "十二月份");
        // The years offered run from 2019 through the current year.
        wheelYearPicker.setYearFrame(2019, Calendar.getInstance().get(Calendar.YEAR));//设置年份选择范围
        wheelYearPicker.setSelectedYear(selectedYear);

        // The year list is read after the frame is set, so indexOf below searches the same range.
        // For example, with selectedYear 2021 and a frame starting at 2019, indexOf returns 2.
        List<Integer> yearList = wheelYearPicker.getData();
        wheelYearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                //获取选中的年份
                selectedYear = (int) data;
            }
        });
        // Position 0 of the type wheel is monthly and position 1 is seasonal, so position + 1 maps
        // them to 1 and 2. Changing the type swaps the period wheel's data.
        filterType.setData(Arrays.asList("月度", "季度"));
        filterType.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (position == 0) {//月份
                    filterMonthOrSeason.setData(mMonths);
                } else {//季度
                    filterMonthOrSeason.setData(mSeason);
                }
                periodType = position + 1;
            }
        });
        // The period wheel starts with the data that matches the stored periodType, so the index
        // restored below falls within the right list.
        if (periodType == 1) {
            filterMonthOrSeason.setData(mMonths);
        } else {
            filterMonthOrSeason.setData(mSeason);
        }

        filterMonthOrSeason.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Stored 1-based: picking the third item stores 3.
                selectedPeriodIndex = position + 1;
            }
        });

        // Restoring runs only after a first confirm. periodType - 1 and selectedPeriodIndex - 1
        // turn the stored 1-based values back into wheel positions.
        if (filterApplied) {
            wheelYearPicker.setSelectedItemPosition(yearList.indexOf(selectedYear), false);
            filterType.setSelectedItemPosition(periodType - 1,false);
            filterMonthOrSeason.setSelectedItemPosition(selectedPeriodIndex - 1,false);
        }

        ib_clear_dialog.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.cancel();
            }
        });

        btn_confirm.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Marks the filter as applied before reloading, so the next opening restores these
                // selections. reloadFirstPage restarts from page 1.
                filterApplied = true;
                reloadFirstPage();
                dialog.cancel();
            }
        });
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is turned on and off within this call. For listType 2, the server
        // response is handled later, in its callback.
        swipeLayout.setRefreshing(true);
        pageNum = 1;
        refreshList();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        reloadFirstPage();
    }

    /**
     * The type is set on the instance and also saved in the arguments bundle, so createContentView
     * can read it back after the system recreates the fragment from its arguments.
     */
    public static AssessMainMeChildFragment newInstance(int listType) {

        AssessMainMeChildFragment assessMainMeChildFragment = new AssessMainMeChildFragment();
        assessMainMeChildFragment.setListType(listType);
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        assessMainMeChildFragment.setArguments(args);
        return assessMainMeChildFragment;
    }

    private void setListType(int listType) {
        this.listType = listType;
    }


    /**
     * Fetches server page pageNum and appends it to uploadedList, so the list grows across
     * load-more calls.
     */
    private void loadUnfinishedRecords() {
        // Returns without making a request when activity is null.
        if (activity == null) return;
        // Expects a JSON body with data.pages and data.list. Gson parses the list string into
        // records.
        RxHttpTool.getUploadRecordList(activity, pageNum, pageSize, response -> {

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                totalPages = dataObject.getInt("pages");
                Gson gson = new Gson();
                String jsonArrayStr = dataObject.getString("list");
                Type typeToken = new TypeToken<List<ModelAssessRecord>>() {
                }.getType();
                List<ModelAssessRecord> models = gson.fromJson(jsonArrayStr, typeToken);
                // An empty or null page adds nothing, but setNewData is still called with the
                // whole accumulated list.
                if (models != null && models.size() > 0) {
                    uploadedList.addAll(models);
                }
                uploadedAdapter.setNewData(uploadedList);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure the page counter steps back, so the next load-more requests
                // the same page again. The adapter then shows its load-more failure state.
                pageNum--;
                uploadedAdapter.loadMoreFail();
            }

        });

    }

    /**
     * Returns early while swipeLayout is null, that is, before ButterKnife has bound the views in
     * createContentView.
     */
    private void setupRecyclerView() {
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager recyclerViewLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(recyclerViewLayoutManager);
        // A new adapter is created on every call, over whatever list object the field holds at
        // that moment. This is needed because refreshList and loadUploadedRecords replace the list
        // fields rather than refilling them.
        if (1 == listType) {
            unfinishedAdapter = new AssessMainMeChildAdapter(unfinishedList, listType, this);
            unfinishedAdapter.bindToRecyclerView(recyclerview);
            // The empty view is attached only when the list starts out empty.
            if (unfinishedList == null || unfinishedList.size() == 0) {
                unfinishedAdapter.setEmptyView(R.layout.rv_empty);
            }

        } else if (2 == listType) {
            uploadedAdapter = new AssessMainMeChildAdapter(uploadedList, listType, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if (uploadedList == null || uploadedList.size() == 0) {
                uploadedAdapter.setEmptyView(R.layout.rv_empty);
            }
            // Load-more increments pageNum first, and once it passes totalPages the adapter is
            // told that loading has ended. For example, with totalPages 3, the request for page 4
            // is never sent.
            uploadedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageNum++;
                    if (pageNum > totalPages) {
                        uploadedAdapter.loadMoreEnd();
                    } else {
                        loadUnfinishedRecords();
                    }
                }
            }, recyclerview);
        }
    }

    /**
     * Uploads selectedRecord. The progress callbacks resize the fill bar. The result callbacks
     * switch to the UI thread through runOnUiThread before touching views, the database or the
     * adapter.
     */
    private void uploadRecord() {
        RxHttpTool.sendRecord(activity, selectedRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long id) {
                super.onUIProgressStart(id);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + id);

            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // percent is a fraction, so 0.37 becomes 37. With a 200-pixel track, the fill gets
                // 37 * 200 / 100 = 74 pixels. Multiplying before dividing keeps precision in
                // integer math.
                int progress = (int) (percent * 100);
                progressText.setText(progress + "%");
                int progressFillWidth = progressTrack.getWidth();
                // This cast requires the fill view's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams fillParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                fillParams.width = progress * progressFillWidth / 100;
                progressFill.setLayoutParams(fillParams);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");


            }
        }, new ResultCallback() {
            @Override
            public void onFailure(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, a retry dialog is shown that reuses selectedRecord.
                        showUploadFailedDialog(activity, "sendRecord");
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                        // State "1" takes the record out of the state "0" query that refreshList
                        // uses for this list, and the row at selectedPosition is removed from the
                        // adapter.
                        selectedRecord.setState("1");
                        RxGreenDaoHelper.getDaoSession().getModelAssessRecordDao().update(selectedRecord);
                        unfinishedAdapter.remove(selectedPosition);
                    }
                });
            }
        });
    }

    /**
     * Deletes selectedRecord from the database and removes the row at selectedPosition from
     * unfinishedList, the list the current adapter was built on.
     */
    private void showDeleteDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("确定删除该条数据吗？");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从数据库删除
                RxGreenDaoHelper.getDaoSession().getModelAssessRecordDao().delete(selectedRecord);
                unfinishedList.remove(selectedPosition);
                unfinishedAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        // Not cancelable, so the dialog can be closed only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Creates a new dialog and new view fields for each upload. The success callback later hides
     * statusText and shows closeButton.
     */
    private void showUploadProgressDialog() {
        uploadDialog = new CustomDialog(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_upload, null);
        progressTrack = inflate.findViewById(R.id.progress_track);
        progressFill = inflate.findViewById(R.id.progress_fill);
        progressText = inflate.findViewById(R.id.tv_progress);
        closeButton = inflate.findViewById(R.id.tv_close);
        statusText = inflate.findViewById(R.id.tv_status);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDialog.dismiss();
            }
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(inflate);
        uploadDialog.show();
    }

    /**
     * For listType 1 the query is synchronous and setupRecyclerView runs at once. For listType 2,
     * setupRecyclerView runs inside the server callback.
     */
    public void refreshList() {
        if (1 == listType) {//待上传
            String userId = SpUtils.getString(activity, "user_id");
            // Selects records for the saved user id with state "0", newest collection time first.
            unfinishedList = RxGreenDaoHelper.getDaoSession().getModelAssessRecordDao().queryBuilder()
                    .where(ModelAssessRecordDao.Properties.User_id.eq(userId))
                    .where(ModelAssessRecordDao.Properties.State.eq("0"))
                    .orderDesc(ModelAssessRecordDao.Properties.Collection_time)
                    .list();
            setupRecyclerView();
        } else if (2 == listType) {//已上传
            loadUploadedRecords();
        }
    }

    /**
     * Fetches page pageNum and replaces uploadedList when the page has rows. Here a Date is read
     * from a JSON number through new Date(long), i.e. as milliseconds since the epoch; the
     * load-more path uses a plain Gson instead.
     */
    private void loadUploadedRecords() {
        if (activity == null) return;
        RxHttpTool.getUploadRecordList(activity, pageNum, pageSize, new StringValueCallback() {
            @Override
            public void onStringValue(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    totalPages = dataObject.getInt("pages");
                    String jsonArrayStr = dataObject.getString("list");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    Type typeToken = new TypeToken<List<ModelAssessRecord>>() {
                    }.getType();
                    List<ModelAssessRecord> models = gson.fromJson(jsonArrayStr, typeToken);
                    // An empty or null page keeps the previous uploadedList, but the adapter is
                    // still rebuilt over it.
                    if (models != null && models.size() > 0) {
                        uploadedList = models;
                    }

                    setupRecyclerView();
                } catch (JSONException e) {
                    // On a parse error, nothing is rebuilt.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void loadData() {
        SpUtils.getString(activity, "area_level");

    }

    /**
     * Opens the detail screen keyed by the record's id. The edit screen below uses crowid instead.
     */
    @Override
    public void onDetailClick(int positon, ModelAssessRecord assessRecord) {
        selectedRecord = assessRecord;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(assessRecord.getId()));
        ActivityUtils.startActivity(activity, AssessMeDetailActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(int position, ModelAssessRecord assessRecord) {
        selectedRecord = assessRecord;
        selectedPosition = position;
        showDeleteDialog();
    }

    /**
     * The dialog is shown before the upload starts because the progress callbacks write into its
     * views.
     */
    @Override
    public void onViewClick(int position, ModelAssessRecord assessRecord) {
        selectedPosition = position;
        selectedRecord = assessRecord;
        showUploadProgressDialog();
        uploadRecord();
    }

    /**
     * Resetting pageNum matters only for listType 2, since the local query does not page.
     */
    public void reloadFirstPage() {
        pageNum = 1;
        refreshList();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments take precedence over the field, so a recreated fragment keeps its type.
        // Views are then bound before loadData runs.
        if (getArguments() != null) listType = getArguments().getInt("listType", listType);

        View inflate = inflater.inflate(R.layout.fragment_assess_main_me_child, container, false);
        ButterKnife.bind(this, inflate);
        loadData();
        return inflate;
    }

    @Override
    public void onEditClick(int post, ModelAssessRecord assessRecord) {
        selectedRecord = assessRecord;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(assessRecord.getCrowid()));
        ActivityUtils.startActivity(activity, AssessMeDetailEditActivity.class, bundle);
    }

    /**
     * Retry calls uploadRecord again with the same selectedRecord and position and leaves the
     * progress dialog open. Cancel closes both this dialog and the upload progress dialog.
     */
    public void showUploadFailedDialog(Context context, String message) {
        DisplayUtils.dp2px(context, 150);
        ConfirmDialog uploadConfirmDialog = new ConfirmDialog(context);
        uploadConfirmDialog.setTitleText("温馨提示");
        uploadConfirmDialog.setMessage("数据上传失败，是否重新上传？");
        uploadConfirmDialog.setSureText("重新上传");
        uploadConfirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadRecord();
                uploadConfirmDialog.dismiss();
            }
        });
        uploadConfirmDialog.setCancelText("取消");
        uploadConfirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadConfirmDialog.dismiss();
                uploadDialog.dismiss();
            }
        });
        uploadConfirmDialog.setCanceledOnTouchOutside(false);
        uploadConfirmDialog.setCancelable(false);
        uploadConfirmDialog.show();
    }
}
