/*
 * Shows one of two lists of photo records in a swipe-to-refresh RecyclerView, chosen by listType.
 * For 1, it loads the current user's local greenDAO records with status "0", newest collection
 * time first. For 2, it pages records from a server request through RxHttpTool. reloadData is the
 * entry point for resume, refresh and restartFromFirstPage; it fills the list and
 * setupRecyclerView then builds a fresh adapter around it. Adapter clicks arrive through
 * PhotoCallback and store the record and position in currentPhoto and itemPosition, which the
 * later delete dialog and upload callbacks read. A successful upload marks the local record status
 * "1" and removes its row.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment;

import android.annotation.SuppressLint;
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

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.anytime_photo.adapter.AnytimePhotoMeChildAdapter;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.anytime_photo.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMeDetailActivity;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMeDetailEditActivity;
import onemap.peldavio.com.gjonemap.callback.PhotoCallback;
import onemap.peldavio.com.gjonemap.callback.UploadCallback;
import onemap.peldavio.com.gjonemap.dao.ModelAnytimePhotoDao;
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
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoListTypeToken;
import onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoListTypeTokenAlt;

public class AnytimePhotoMeChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, PhotoCallback {
    @BindView(2131297325)
    RecyclerView recyclerview;
    @BindView(2131297632)
    SwipeRefreshLayout swipeLayout;
    private AnytimePhotoMeChildAdapter unuploadedAdapter;
    private AnytimePhotoMeChildAdapter uploadedAdapter;
    /**
     * 1-based page asked for by the next server request; set to 1 by resume, refresh and
     * restartFromFirstPage, raised by load-more, and stepped back when a loaded page cannot be
     * parsed.
     */
    private int pageNum = 1;
    /**
     * Page count from the last server response's "pages" value; load-more stops once pageNum goes
     * past it.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    // View
    private CustomDialog photoDialog;
    /**
     * These view fields point into the latest progress dialog and are reassigned by
     * showUploadProgressDialog; the upload progress and success callbacks write to them, so they
     * must be set before uploadRecord starts.
     */
    private ImageView progressTrack;
    private RoundCornerImageView progressFill;
    private TextView percentText;
    private TextView doneText;
    private TextView uploadingText;
    // TYPE
    private int listType;
    // Data
    private ModelAnytimePhoto currentPhoto;
    /**
     * Backs the listType 1 adapter; upload success and delete remove the entry at itemPosition
     * from it.
     */
    private List<ModelAnytimePhoto> unuploadedList = new ArrayList<>();
    private List<ModelAnytimePhoto> uploadedList = new ArrayList<>();
    /**
     * Adapter position saved by the delete and upload clicks and used later, once the dialog or
     * request finishes, as the index to remove.
     */
    private int itemPosition;

    /**
     * Requests page pageNum of the server list, reading JSON shaped as {"data": {"pages": n,
     * "list": [...]}}; a non-empty list replaces uploadedList and the recycler view is rebuilt,
     * while a malformed response is only printed and leaves the current adapter as it is.
     */
    private void fetchUnuploadedRecords() {
        // No request is made while the fragment has no activity, since the call needs it as its
        // context.
        if(activity == null) return;
        RxHttpTool.getUploadRecordList(activity, pageNum, pageSize, response -> {
            JSONObject obj;
            try {
                obj = new JSONObject(response).getJSONObject("data");
                totalPages = obj.getInt("pages");
                String uploadListJson = obj.getString("list");
                Gson gson = new Gson();
                // Gson takes the element type of the parsed list from the type held by this token.
                Type listType = new AnytimePhotoListTypeToken(this).getType();
                List<ModelAnytimePhoto> list = gson.fromJson(uploadListJson, listType);
                if(list != null && list.size() > 0) this.uploadedList = list;
                setupRecyclerView();
            } catch (JSONException e) { e.printStackTrace(); }
        });
    }

    /**
     * Sends the same request as fetchUnuploadedRecords, but appends the page to uploadedList and
     * hands it to the existing uploadedAdapter instead of rebuilding, so setupRecyclerView must
     * already have run for listType 2.
     */
    private void loadMoreUploadedRecords() {
        if(activity == null) return;
        RxHttpTool.getUploadRecordList(activity, pageNum, pageSize, response -> {
            JSONObject obj;
            try {
                obj = new JSONObject(response).getJSONObject("data");
                totalPages = obj.getInt("pages");
                String uploadListJson = obj.getString("list");
                Gson gson = new Gson();
                Type listType = new AnytimePhotoListTypeTokenAlt(this).getType();
                List<ModelAnytimePhoto> list = gson.fromJson(uploadListJson, listType);
                if(list != null && list.size() > 0) this.uploadedList.addAll(list);
                uploadedAdapter.setNewData(this.uploadedList);
            } catch (JSONException e) {
                e.printStackTrace();
                // Stepping pageNum back makes the next load-more ask for the same page again, and
                // loadMoreFail marks the failed load on the adapter.
                pageNum -= 1;
                uploadedAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Creates a new layout manager and adapter on every call, bound to the list for the current
     * listType; it returns at once while swipeLayout is null, so a response arriving with no bound
     * view changes nothing.
     */
    private void setupRecyclerView() {
        if(swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, 2131099690));
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(this.activity);
        recyclerview.setLayoutManager(rxLinearLayoutManager);
        if(1 == this.listType) {
            unuploadedAdapter = new AnytimePhotoMeChildAdapter(this.unuploadedList, this.listType, this);
            unuploadedAdapter.bindToRecyclerView(recyclerview);
            // An empty list shows the empty-state layout in place of rows.
            if(this.unuploadedList == null || this.unuploadedList.size() == 0)
                unuploadedAdapter.setEmptyView(2131427997);
        } else if(2 == this.listType) {
            uploadedAdapter = new AnytimePhotoMeChildAdapter(this.uploadedList, this.listType, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if(this.uploadedList == null || this.uploadedList.size() == 0)
                uploadedAdapter.setEmptyView(2131427997);
            // pageNum is advanced before the bound check. With totalPages 3, the first two calls
            // load pages 2 and 3, and the third calls loadMoreEnd() without a request.
            uploadedAdapter.setOnLoadMoreListener(() -> {
                pageNum += 1;
                if(pageNum > totalPages) {
                    uploadedAdapter.loadMoreEnd();
                } else {
                    loadMoreUploadedRecords();
                }
            }, recyclerview);
        }
    }

    private void uploadRecord() {
        // Sends currentPhoto with two listeners: the progress one drives the dialog's bar, and the
        // result one reports success or failure, switching to the UI thread itself because it
        // changes views and lists.
        RxHttpTool.sendRecord(activity, this.currentPhoto, new ProgressUIListener() {
            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }

            @Override
            public void onUIProgressStart(long numBytes) {
                super.onUIProgressStart(numBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + numBytes);
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // The code treats percent as a fraction from 0 to 1: with percent 0.42 and a
                // 300-pixel track, result is 42, the label reads "42%" and the fill gets 300 * 42
                // / 100 = 126 pixels.
                int result = (int) (percent * 100);
                percentText.setText(String.format("%d%%", result));
                int parentTrackWidth = progressTrack.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                // Multiplying before dividing keeps integer precision; dividing result by 100
                // first would give 0 for every value below 100.
                layoutParams.width = (parentTrackWidth * result / 100);
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();
            }
        }, new UploadCallback() {
            @Override
            public void onSuccess(String result) {
                // Status "1" keeps the record out of the listType 1 query on the next reload, and
                // the row at itemPosition is removed from the visible list at once.
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    doneText.setVisibility(View.VISIBLE);
                    currentPhoto.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelAnytimePhotoDao().update(currentPhoto);
                    unuploadedList.remove(itemPosition);
                    unuploadedAdapter.notifyDataSetChanged();
                });
            }
            @Override
            public void onFailure(String msg) {
                // A failure opens a retry dialog on top of the progress dialog, which stays open.
                activity.runOnUiThread(() -> showUploadFailedDialog(activity));
            }
        });
    }

    /**
     * Deletes currentPhoto from the local table only after confirmation and then removes the row
     * at itemPosition; the dialog is not cancelable, so the user must pick one of its two buttons.
     */
    private void showDeleteConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(p -> confirmDialog.dismiss());
        confirmDialog.setSureListener(p -> {
            RxGreenDaoHelper.getDaoSession().getModelAnytimePhotoDao().delete(currentPhoto);
            unuploadedList.remove(itemPosition);
            unuploadedAdapter.notifyDataSetChanged();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Inflates a new progress dialog for each upload and repoints the progress view fields at it;
     * tapping doneText closes it, and a successful upload shows doneText in place of
     * uploadingText.
     */
    private void showUploadProgressDialog() {
        photoDialog = new CustomDialog(activity);
        View uploadProgress = LayoutInflater.from(activity).inflate(2131427708, null);
        progressTrack = uploadProgress.findViewById(2131296843);
        progressFill = uploadProgress.findViewById(2131296842);
        percentText = uploadProgress.findViewById(2131297788);
        doneText = uploadProgress.findViewById(2131297787);
        uploadingText = uploadProgress.findViewById(2131297789);
        doneText.setOnClickListener(p -> photoDialog.dismiss());
        // A touch outside the dialog does not close it, so it stays until doneText is tapped or a
        // failed retry is cancelled.
        photoDialog.setCanceledOnTouchOutside(false);
        photoDialog.setContentView(uploadProgress);
        photoDialog.show();
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 and reloads the list for listType.
        swipeLayout.setRefreshing(true);
        this.pageNum = 1;
        reloadData();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from the detail or edit screen shows current data.
        super.onResume();
        this.pageNum = 1;
        reloadData();
    }

    /**
     * listType is also kept in the arguments, so a recreated instance gets it back. An instance
     * made any other way keeps 0, and for 0 reloadData loads nothing.
     */
    public static AnytimePhotoMeChildFragment newInstance(int listType) {
        AnytimePhotoMeChildFragment childFragment = new AnytimePhotoMeChildFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        childFragment.setArguments(args);
        childFragment.setListType(listType);
        return childFragment;
    }

    private void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored argument wins over the field, and the field's value is the fallback when the
        // key is absent.
        if(getArguments() != null) this.listType = getArguments().getInt("listType", this.listType);
        View view = inflater.inflate(R.layout.fragment_anytime_photo_me_child, container, false);
        ButterKnife.bind(this, view);
        // loadData does nothing here; the first data load comes from onResume.
        loadData();
        return view;
    }
    @Override
    public void onItemClick(int position, ModelAnytimePhoto photo) {
        this.currentPhoto = photo;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(photo.getId()));
        ActivityUtils.startActivity(activity, AnytimePhotoMeDetailActivity.class, bundle);
    }

    @Override
    public void onEditClick(int position, ModelAnytimePhoto photo) {
        this.currentPhoto = photo;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(photo.getId()));
        ActivityUtils.startActivity(activity, AnytimePhotoMeDetailEditActivity.class, bundle);
    }

    /**
     * The parent fragment calls this when its tab or page changes.
     */
    public void restartFromFirstPage() {
        this.pageNum = 1;
        reloadData();
    }

    /**
     * For listType 1, rereads the local table at once and rebuilds the adapter. For 2, it fetches
     * page pageNum without resetting it, so callers set pageNum to 1 first.
     */
    public void reloadData() {
        if(1 == this.listType) {
            if(this.activity == null) return;
            // Records are filtered by the user id saved in shared preferences under "user_id".
            String userId = SpUtils.getString(this.activity, "user_id");
            unuploadedList = RxGreenDaoHelper.getDaoSession().getModelAnytimePhotoDao().queryBuilder()
                    .where(ModelAnytimePhotoDao.Properties.User_id.eq(userId))
                    .where(ModelAnytimePhotoDao.Properties.Status.eq("0"))
                    .orderDesc(ModelAnytimePhotoDao.Properties.Collection_time)
                    .list();
            setupRecyclerView();
        } else if(2 == this.listType) {
            fetchUnuploadedRecords();
        }
    }

    @Override
    public void onDeleteClick(int position, ModelAnytimePhoto photo) {
        this.currentPhoto = photo;
        this.itemPosition = position;
        showDeleteConfirm();
    }

    @Override
    public void onUploadClick(int position, ModelAnytimePhoto photo) {
        this.itemPosition = position;
        this.currentPhoto = photo;
        showUploadProgressDialog();
        uploadRecord();
    }

    /**
     * Retry resends currentPhoto into the same progress dialog, and cancel closes both this dialog
     * and the progress dialog.
     */
    public void showUploadFailedDialog(Context mContext) {
        DisplayUtils.dp2px(mContext, 150);
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(p -> {
            uploadRecord();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(p -> {
            confirmDialog.dismiss();
            photoDialog.dismiss();
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
