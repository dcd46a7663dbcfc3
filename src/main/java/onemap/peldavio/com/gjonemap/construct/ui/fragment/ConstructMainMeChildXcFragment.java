/*
 * Shows one list of Xc records for the current user. Type 1 reads the records with status "0" from
 * the local greenDAO database, newest collection time first; type 2 fetches uploaded records from
 * the server one page at a time. loadData2 picks the source, and both paths end in
 * setupRecyclerView, which builds a new adapter over pendingList or uploadedList and, for type 2,
 * hooks load-more to loadMoreUploaded through the shared page and pageCount fields. Row actions
 * come back through ConstructRecordXcListener and store the row in currentRecord and position,
 * which the dialogs and upload callbacks later use to change the database and drop that row from
 * pendingList.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.ConstructRecordXcListener;
import onemap.peldavio.com.gjonemap.callback4.StringCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainMeChildXcAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructMeMapDetailActivity;
import onemap.peldavio.com.gjonemap.dao.ModelConstructRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class ConstructMainMeChildXcFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, ConstructRecordXcListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Set through newInstance and restored from the arguments. Only 1 and 2 load anything; any
     * other value leaves the list empty.
     */
    private int type;
    /**
     * 1-based page number sent to the server for type 2. Load-more increments it, every full
     * reload resets it to 1, and a page that fails to parse steps it back.
     */
    private int page = 1;
    /**
     * Total page count taken from "pages" in the first-page response; load-more stops asking once
     * page goes past it.
     */
    private int pageCount = 1;
    /**
     * Rows requested per server page.
     */
    private int pageSize = 10;

    /**
     * Local records not yet uploaded (status "0"). Each reload replaces it, and rows are removed
     * from it by index after a delete or a successful upload.
     */
    private List<ModelConstructRecordXc> pendingList = new ArrayList<>();
    /**
     * First server page of uploaded records; later pages are appended through the adapter.
     */
    private List<ModelConstructRecordXc> uploadedList = new ArrayList<>();
    /**
     * Both adapters are rebuilt on every setupRecyclerView call, so a reload replaces the list
     * instead of appending to it.
     */
    private ConstructMainMeChildXcAdapter pendingAdapter;
    private ConstructMainMeChildXcAdapter uploadedAdapter;
    /**
     * The row targeted by the latest delete or upload action. Dialog listeners and upload
     * callbacks read it later, so starting a new action overwrites the target of any earlier one
     * still in progress.
     */
    private ModelConstructRecordXc currentRecord;
    private int position;
    /**
     * Upload progress dialog; the retry prompt's cancel button also dismisses it.
     */
    private CustomDialog dialog;
    /**
     * The progress views are assigned only in showUploadProgressDialog, so the upload progress
     * callbacks depend on that dialog having been built first.
     */
    private RoundCornerImageView progressImage;
    private ImageView progressBackground;
    private TextView progressText;
    private TextView completeText;
    private TextView uploadingText;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is recreated, type comes back from the arguments; if there is no
        // "type" key, the value set through newInstance is kept.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        View rootView = inflater.inflate(R.layout.fragment_construct_me_child, container, false);
        ButterKnife.bind(this, rootView);
        // Loading starts before the view is returned; setupRecyclerView only needs swipeLayout and
        // recyclerview, and ButterKnife.bind has just set them.
        loadData();
        return rootView;
    }

    @Override
    protected void loadData() {
        loadData2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and re-reads the list, for example after returning
        // from the detail screen.
        page = 1;
        loadData2();
    }

    /**
     * Stores type in the field and in the argument bundle; the bundle copy is what survives
     * recreation.
     */
    public static ConstructMainMeChildXcFragment newInstance(int type) {
        ConstructMainMeChildXcFragment fragment = new ConstructMainMeChildXcFragment();
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void setType(int type) {
        this.type = type;
    }

    public void loadData2() {
        if (1 == type) {
            // The user id comes from the shared preference "user_id"; only that user's rows whose
            // status is "0" are listed. This query runs on the calling thread.
            String id = SpUtils.getString(activity, "user_id");
            pendingList = RxGreenDaoHelper.getDaoSession().getModelConstructRecordXcDao().queryBuilder()
                    .where(ModelConstructRecordXcDao.Properties.User_id.eq(id))
                    .where(ModelConstructRecordXcDao.Properties.Status.eq("0"))
                    .orderDesc(ModelConstructRecordXcDao.Properties.Collection_time)
                    .list();
            setupRecyclerView();
            return;
        }

        if (2 == type) {
            loadUploaded();
        }
    }

    private void loadUploaded() {
        // Expects a JSON body holding data.pages and data.list, where list is parsed by Gson into
        // a new uploadedList. On a JSONException the trace is printed and the old list and adapter
        // stay as they were.
        RxHttpTool.getUploadRecordXcList(activity, page, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String response) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    JSONObject data = jObject.getJSONObject("data");
                    int pageCount = data.getInt("pages");
                    // Goes through the outer instance because the local variable of the same name
                    // hides the field.
                    ConstructMainMeChildXcFragment.this.pageCount = pageCount;
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ModelConstructRecordXc>>() {
                    }.getType();
                    uploadedList = gson.fromJson(list, listType);
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupRecyclerView() {
        // swipeLayout is null until the view is bound, so this returns early when no layout exists
        // yet.
        if (swipeLayout == null) return;
        // 刷新颜色
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);

        if (type == 1) { //未上传
            pendingAdapter = new ConstructMainMeChildXcAdapter(pendingList, type, this);
            pendingAdapter.bindToRecyclerView(recyclerview);
            // The placeholder layout replaces an empty or null list.
            if (pendingList == null || pendingList.size() == 0) {
                pendingAdapter.setEmptyView(R.layout.view_default_item);
            }
        } else if (type == 2) { //已上传
            uploadedAdapter = new ConstructMainMeChildXcAdapter(uploadedList, type, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if (uploadedList == null || uploadedList.size() == 0) {
                uploadedAdapter.setEmptyView(R.layout.view_default_item);
            }
            uploadedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // page is raised before the check. Example with pageCount 3: scrolling asks
                    // for pages 2 and 3, then page becomes 4, which is over 3, so loadMoreEnd
                    // stops any further requests.
                    page++;
                    if (page <= pageCount) {
                        loadMoreUploaded();
                    } else {
                        uploadedAdapter.loadMoreEnd();
                    }
                }
            }, recyclerview);
        }
    }

    /**
     * Appends the next page to the adapter. An empty page still completes the load-more state. A
     * parse failure lowers page again, so the next attempt asks for the same page, and marks the
     * load as failed.
     */
    private void loadMoreUploaded() {
        RxHttpTool.getUploadRecordXcList(activity, page, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String response) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    JSONObject data = jObject.getJSONObject("data");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    List<ModelConstructRecordXc> moreList = gson.fromJson(list, new TypeToken<List<ModelConstructRecordXc>>() {
                    }.getType());
                    if (moreList != null && moreList.size() > 0) {
                        uploadedAdapter.addData(moreList);
                    }
                    uploadedAdapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    page--;
                    uploadedAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is switched off as soon as loadData2 returns. For type 2 this happens before
        // the server reply arrives, because the request is asynchronous.
        swipeLayout.setRefreshing(true);
        page = 1;
        loadData2();
        swipeLayout.setRefreshing(false);
    }

    /**
     * 查看详情
     *
     * @param position 位置
     */
    @Override
    public void onXcSubmitted(int position, ModelConstructRecordXc object) {
        // Opens the detail screen read-only; the record id is passed as a string under "id".
        currentRecord = object;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(object.getId()));
        bundle.putBoolean("isEdit", false);
        ActivityUtils.startActivity(activity,ConstructMeMapDetailActivity.class,bundle);
    }

    /**
     * 编辑
     *
     * @param position 位置
     */
    @Override
    public void onXcUpdated(int position, ModelConstructRecordXc object) {
        // Same as viewing, but with isEdit true so the detail screen opens for editing.
        currentRecord = object;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(object.getId()));
        bundle.putBoolean("isEdit", true);
        ActivityUtils.startActivity(activity,ConstructMeMapDetailActivity.class,bundle);
    }

    /**
     * 删除离线保存
     */
    @Override
    public void onXcAdded(int position, ModelConstructRecordXc object) {
        // This callback asks to delete the row; position is saved so the confirm button can remove
        // that exact index.
        currentRecord = object;
        this.position = position;
        showDeleteDialog();
    }
    /**
     * 上传
     */
    @Override
    public void onXcDeleted(int position, ModelConstructRecordXc object) {
        // This callback uploads the row. The progress dialog is built before the upload starts
        // because the progress callbacks write into its views.
        currentRecord = object;
        this.position = position;
        showUploadProgressDialog();
        uploadRecord();
    }

    private void uploadRecord() {
        //上传
        RxHttpTool.sendRecordXc(activity, currentRecord, new io.github.lizhangqu.coreprogress.ProgressUIListener() {
            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }

            @Override
            public void onUIProgressStart(long totalIndex) {
                super.onUIProgressStart(totalIndex);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalIndex);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // percent runs from 0 to 1. Example: percent 0.456 gives progress 45, and with a
                // 300 px background the bar becomes 300*45/100 = 135 px wide.
                int progress = (int) (100 * percent);
                progressText.setText(progress + "%");
                int width = progressBackground.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressImage.getLayoutParams();
                layoutParams.width = (width * progress) / 100;
                progressImage.setLayoutParams(layoutParams);
                progressImage.postInvalidate();
            }
        }, new StringCallback() {
            @Override
            public void onSuccess(String string) {
                // The result arrives through a callback, so view and adapter changes are posted to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传成功加入已上传数据库
                        uploadingText.setVisibility(View.GONE);
                        completeText.setVisibility(View.VISIBLE);
                        // Status "1" takes the record out of the status "0" query. The row at the
                        // saved position is then removed so the list matches without a reload.
                        currentRecord.setStatus("1");
                        RxGreenDaoHelper.getDaoSession().getModelConstructRecordXcDao().update(currentRecord);
                        pendingList.remove(position);
                        pendingAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                // A failure leaves the record untouched and asks whether to send it again.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传失败
                        showUploadFailedDialog(activity);
                    }
                });
            }

        });
    }

    /**
     * Confirm deletes currentRecord from the database and removes its row; cancel only closes. The
     * back button cannot close the dialog.
     */
    private void showDeleteDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxGreenDaoHelper.getDaoSession().getModelConstructRecordXcDao().delete(currentRecord);
                pendingList.remove(position);
                pendingAdapter.notifyDataSetChanged();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Builds the progress dialog and stores its views in fields for the upload callbacks. Only the
     * complete text closes it; touching outside does not.
     */
    private void showUploadProgressDialog() {
        dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_default_item, null);
        progressBackground = (ImageView) view.findViewById(R.id.progress);
        progressImage = (RoundCornerImageView) view.findViewById(R.id.progress_image);
        progressText = (TextView) view.findViewById(R.id.progress_text);
        completeText = (TextView) view.findViewById(R.id.complete_text);
        uploadingText = (TextView) view.findViewById(R.id.uploading_text);
        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Called by the parent fragment when its tab or page changes; restarts paging and reloads.
     */
    public void reload() {
        page = 1;
        loadData2();
    }

    /**
     * Retry sends currentRecord again and reuses the progress dialog that is already open. Cancel
     * closes both this prompt and the progress dialog.
     */
    public void showUploadFailedDialog(Context activity) {
        DisplayUtils.dp2px(activity, 150);
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新上传
                uploadRecord();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                dialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
