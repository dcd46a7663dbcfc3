/*
 * Shows one list of road records from the local database: unuploaded ones (state "1") or uploaded
 * ones (state "2"), chosen by the page type given to newInstance. Every onResume re-queries the
 * table newest first by Cjsj and rebuilds the RecyclerView with a fresh adapter, which reports
 * item actions back through the FindLdCallback methods. Those methods open the edit screen, delete
 * a row, or upload a row. An upload shows a progress dialog, drives its bar from the progress
 * listener and passes the result to UploadCallback. That callback marks the row as state "2" on
 * success or offers a retry on failure. loadRecords is also called by the parent pager and after
 * deletes and successful uploads.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelFindLDDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.plan_report.callback.FindLdCallback;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.OutsideRoadNxRecordChildAdapter;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.activity.ActivityEditFindData;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class OutSideRoadNxRecordChildFragment extends FragmentLazy implements FindLdCallback{

    /**
     * Set each time the view is created and released in onDestroyView.
     */
    Unbinder binder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Set by newInstance and restored from the arguments. A value of 0 matches neither branch in
     * loadRecords, so the list stays empty.
     */
    private int pageType;

    /**
     * Each load builds a new adapter, and only the one matching pageType is ever assigned.
     */
    private OutsideRoadNxRecordChildAdapter unsentAdapter;
    private OutsideRoadNxRecordChildAdapter sentAdapter;
    
    
    /**
     * Replaced by the query result on every load, so these initial empty lists only exist before
     * the first load.
     */
    private List<ModelFindLD> unsentRecords = new ArrayList<>();
    private List<ModelFindLD> sentRecords = new ArrayList<>();

    /**
     * The progress dialog for the current upload; showUploadDialog replaces it, and the retry
     * dialog's cancel button closes it.
     */
    private CustomDialog uploadDialog;
    /**
     * Its measured width is treated as the full length of the progress bar.
     */
    private ImageView progressBackground;
    private RoundCornerImageView progressBar;
    private TextView progressText;
    /**
     * Package-visible so that UploadSuccessTask can hide the uploading text and show the success
     * text.
     */
    TextView uploadSuccessText;
    TextView uploadingText;

    /**
     * Stores the type both in the field and in the arguments bundle, so it survives the fragment
     * being recreated from its arguments; 1 lists unsent records and 2 lists sent ones.
     */
    public static OutSideRoadNxRecordChildFragment newInstance(int type) {
        OutSideRoadNxRecordChildFragment childFragment = new OutSideRoadNxRecordChildFragment();
        childFragment.setPageType(type);
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        childFragment.setArguments(args);
        return childFragment;
    }

    private void setPageType(int type){
        this.pageType = type;
    }
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument takes priority; the current field value is only the fallback when the
            // key is absent.
            pageType = getArguments().getInt("pageType", pageType);
        }
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binding has to follow super.onCreateView, because that call produces the view hierarchy
        // the recyclerview field is found in.
        binder = ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Left empty because loading happens in onResume, so the list is refreshed each time the page
     * becomes visible again, for example after returning from the edit screen.
     */
    @Override
    protected void loadData() {

    }
    

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载记录
        loadRecords();
    }

    //加载记录
    public void loadRecords(){
        if (1 == pageType){
            //未发送
            unsentRecords = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().queryBuilder().where(ModelFindLDDao.Properties.State.eq("1")).orderDesc(ModelFindLDDao.Properties.Cjsj).list();
            setupRecyclerView();
        } else if (2 == pageType){
            //已发送
            sentRecords = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().queryBuilder().where(ModelFindLDDao.Properties.State.eq("2")).orderDesc(ModelFindLDDao.Properties.Cjsj).list();
            setupRecyclerView();
        }
    }
    
    
    
    /**
     * Any visible progress dialog is closed first, so a retry does not stack a second one. Fresh
     * views are inflated on each call and the progress fields are re-pointed at them, so the
     * progress callbacks must only run after this method.
     */
    private void showUploadDialog(){
        if (uploadDialog != null && uploadDialog.isShowing()){
            uploadDialog.dismiss();
            uploadDialog = null;
        }
        uploadDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_progress,null);
        progressBackground = view.findViewById(R.id.background);
        progressBar = view.findViewById(R.id.progressBar);
        progressText = view.findViewById(R.id.progressText);
        uploadSuccessText = view.findViewById(R.id.upload_success_text);
        uploadingText = view.findViewById(R.id.uploading_text);
        uploadSuccessText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the success text is the way to close the dialog, because tapping outside
                // it is disabled below.
                uploadDialog.dismiss();
            }
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(view);
        uploadDialog.show();
    }


    /**
     * 创建子界面的内容布局
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_out_side_road_nx_record_child, container, false);
    }

    @Override
    public void onLdSelected(int position, ModelFindLD findLd) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("from", "Edit");
        bundle.putString("id",String.valueOf(findLd.getCrowid()));
        ActivityUtils.startActivity(activity, ActivityEditFindData.class,bundle);
    }

    @Override
    public void onLdRemoved(int position, ModelFindLD findLd) {
        //上传该条数据并显示进度
        showUploadDialog();
        RxHttpTool.uploadRoad(activity, findLd, new ProgressUIListener() {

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
                progressText.setText((int)(100 * percent) + "%");
                int width = progressBackground.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                // The percentage is truncated to a whole number before scaling. For example, with
                // a width of 400 and percent 0.375: (int)37.5 = 37, and 400 * 37 / 100 = 148
                // pixels.
                layoutParams.width = width * (int)(100 * percent) / 100;
                progressBar.setLayoutParams(layoutParams);
                // postInvalidate requests a redraw of the bar at its new width.
                progressBar.postInvalidate();
                
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new UploadCallback((this), findLd));
    }

    @Override
    public void onLdLocated(int position, ModelFindLD findLd) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("from", "history");
        bundle.putString("id",String.valueOf(findLd.getCrowid()));
        ActivityUtils.startActivity(activity, ActivityEditFindData.class,bundle);
    }

    @Override
    public void onLdChanged(int position, ModelFindLD findLd) {
        //删除数据
        showDeleteDialog(findLd);
    }

    /**
     * Confirming deletes the row and reloads the list before the dialog closes, while cancelling
     * only closes it. setCancelable(false) stops the back key from dismissing the dialog, so one
     * of its two buttons must be pressed.
     */
    private void showDeleteDialog(ModelFindLD findLd){
        ConfirmDialog deleteDialog = new ConfirmDialog(activity);
        deleteDialog.setTitleText("温馨提示");
        deleteDialog.setMessageText("确定删除该条数据吗？");
        deleteDialog.setCancelListener(v -> deleteDialog.dismiss());
        deleteDialog.setSureListener(v -> {
            RxGreenDaoHelper.getDaoSession().getModelFindLDDao().delete(findLd);
            loadRecords();
            deleteDialog.dismiss();
        });
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }
    
    /**
     * Retrying calls onLdRemoved again, which opens a new progress dialog and re-uploads the same
     * record. Cancelling closes both this dialog and the progress dialog, so uploadDialog must
     * already exist, which is the case when this is reached from a failed upload.
     */
    public void showRetryDialog(Context context,String type,ModelFindLD findLd){
        DisplayUtils.dpToPx(context,150);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onLdRemoved does not read its position argument, so 0 is passed.
                onLdRemoved(0, findLd);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                uploadDialog.dismiss();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
    
    /**
     * A new layout manager and a new adapter replace the old ones on every call, so the list is
     * redrawn from the latest query. The empty view is set only when the list is null or empty,
     * and both page types use the same empty layout.
     */
    private void setupRecyclerView(){
        RxLinearLayoutManager manager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(manager);
        
        if (1 == pageType){
            unsentAdapter = new OutsideRoadNxRecordChildAdapter(unsentRecords,pageType,this);
            unsentAdapter.bindToRecyclerView(recyclerview);
            if (unsentRecords == null || unsentRecords.size() == 0){
                unsentAdapter.setEmptyView(R.layout.empty_view_unsent);
            }
        } else if (2 == pageType){
            sentAdapter = new OutsideRoadNxRecordChildAdapter(sentRecords,pageType,this);
            sentAdapter.bindToRecyclerView(recyclerview);
            if (sentRecords == null || sentRecords.size() == 0){
                sentAdapter.setEmptyView(R.layout.empty_view_unsent);
            }
        }
    }

    
}
