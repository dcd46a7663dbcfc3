/*
 * Shows one list of locally stored extra collection records, chosen by tabType: type 1 lists
 * records whose state is "0", type 2 those whose state is "1", both newest first by Cjsj.
 * loadRecords queries the database into the matching list and setupRecyclerView builds a fresh
 * adapter over it; refresh, resetSelection, the end of an upload and a cancelled upload all call
 * these two in that order. On type 1 in edit mode the user checks rows and uploads them: the
 * checked records become pendingRecords and are sent one at a time, each success setting the
 * record's state to "1" in the database before the next starts, and a failure offers retry or
 * cancel. Item clicks open an audit history dialog.
 */
package onemap.peldavio.com.gjonemap.extra_collection.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.free_collection.listener.FreeCollectionHistoryListener;
import onemap.peldavio.com.gjonemap.dao.DaoSession;
import onemap.peldavio.com.gjonemap.dao.ModelExtraCollectionQlRecordDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.extra_collection.adapter.ExtraCollectionRecordAdapter;
import onemap.peldavio.com.gjonemap.extra_collection.upload.RecordUploader;
import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;
import onemap.peldavio.com.gjonemap.free_collection.adapter.FreeCollectionRecordAuditHistoryAdapter;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecordHistory;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class ExtraCollectionRecordChildFragment extends FragmentLazy implements
    SwipeRefreshLayout.OnRefreshListener, RecordActionListener, FreeCollectionHistoryListener {

	/**
	 * Filled only when tabType is 1; loadRecords replaces the list object rather than refilling
	 * it, which is why setupRecyclerView must build a new adapter after every reload.
	 */
	private List<ModelExtraCollectionQlRecord> unuploadedRecords = new ArrayList<>();
	private List<ModelExtraCollectionQlRecord> uploadedRecords = new ArrayList<>();
	private ExtraCollectionRecordAdapter unuploadedAdapter;
	private ExtraCollectionRecordAdapter uploadedAdapter;
	/**
	 * 1 selects state "0" records and 2 selects state "1"; any other value leaves both lists empty
	 * and builds no adapter.
	 */
	private int tabType;
	private CustomDialog uploadDialog;
	/**
	 * Set by showUploadDialog, so they stay null until the first upload dialog is shown.
	 */
	private TextView tvConfirm, tvProgress;
	@BindView(R.id.swipe_layout)
	SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.z_bottom_action)
	RelativeLayout z_bottom_action;
	@BindView(R.id.z_checkall)
	LinearLayout z_checkall;
	/**
	 * Reapplied to the type 1 adapter on every rebuild, so selection mode survives a reload.
	 */
	private boolean editMode;
	/**
	 * Mirrors the selected state of the check-all control.
	 */
	private boolean allChecked;
	/**
	 * Queue of records still to send; the head is the record in flight, and the field is null when
	 * no upload is running.
	 */
	private List<ModelExtraCollectionQlRecord> pendingRecords;

	/**
	 * tabType goes both into the field and into the arguments; createContentView reads the
	 * argument back, so the value survives when the system recreates the fragment and the field
	 * would be back to 0.
	 */
	public static ExtraCollectionRecordChildFragment newInstance(int tabType) {
		ExtraCollectionRecordChildFragment fragment = new ExtraCollectionRecordChildFragment();
		fragment.setTabType(tabType);
		Bundle args = new Bundle();
		args.putInt("tabType", tabType);
		fragment.setArguments(args);
		return fragment;
	}

	private void setTabType(int tabType) {
		this.tabType = tabType;
	}

	/**
	 * Fills the dialog list with one shared history object added three times; the adapter gets
	 * this fragment as its listener, so its callbacks arrive in onHistoryLoaded.
	 */
	private void showAuditHistoryDialog() {
		final CustomDialog dialog = new CustomDialog(getActivity());
		final View dialogView =
				View.inflate(getActivity(), R.layout.dialog_free_collection_record_audit_history,
						null);
		// 模拟数据
		List<ModelFreeCollectionRecordHistory> list = new ArrayList<>();
		ModelFreeCollectionRecordHistory historyRecord1 = new ModelFreeCollectionRecordHistory();
		list.add(historyRecord1);
		list.add(historyRecord1);
		list.add(historyRecord1);
		RxLinearLayoutManager mgr = new RxLinearLayoutManager(getActivity());
		RecyclerView view = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
		view.setLayoutManager(mgr);
		FreeCollectionRecordAuditHistoryAdapter adapter =
				new FreeCollectionRecordAuditHistoryAdapter(list, this);
		adapter.bindToRecyclerView(view);
		ImageView cancel = (ImageView) dialogView.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(dialogView);
		// Only the cancel icon closes the dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Keeps tvConfirm and tvProgress in fields so the upload callbacks can reach them after this
	 * method returns.
	 */
	private void showUploadDialog() {
		uploadDialog = new CustomDialog(activity);
		View dialogView =
				LayoutInflater.from(activity).inflate(R.layout.dialog_free_collection_upload, null);
		ImageView uploadStateIcon = (ImageView) dialogView.findViewById(R.id.upload_state_icon);
		RoundCornerImageView dialogTitle =
				(RoundCornerImageView) dialogView.findViewById(R.id.dialog_title);
		TextView uploadTv = (TextView) dialogView.findViewById(R.id.upload_tv);
		tvConfirm = (TextView) dialogView.findViewById(R.id.confirm);
		tvProgress = (TextView) dialogView.findViewById(R.id.progress);
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				uploadDialog.dismiss();
			}
		});
		uploadDialog.setCanceledOnTouchOutside(false);
		uploadDialog.setContentView(dialogView);
		uploadDialog.show();
	}

	/**
	 * Sends only the head of pendingRecords; pendingRecords must be non-null and non-empty or
	 * get(0) throws. The result callbacks switch to the UI thread before touching the queue, the
	 * database or views.
	 */
	private void uploadPendingRecords() {
		final ModelExtraCollectionQlRecord record = pendingRecords.get(0);
		RecordUploader.upload(activity, record, new ProgressUIListener() {
			@Override
			public void onUIProgressChanged(long total, long current, float progress, float speed) {
			}
		}, new ResultListener() {
			@Override
			public void onFailure(String message) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// On failure the head stays in the queue, so the retry button in this
						// dialog resends the same record.
						showUploadFailedDialog(activity);
					}
				});
			}
			
			@Override
			public void onSuccess(String message) {
				// Example: with A, B and C checked, A is sent; on success A leaves the queue, is
				// stored with state "1" and B starts, and after C the queue is empty, so the
				// dialog closes and the list reloads without A, B or C.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 如果上传成功,删除已经上传的记录
						pendingRecords.remove(0);
						// 修改数据库中的状态
						record.setState("1");
						DaoSession daoSession = RxGreenDaoHelper.getDaoSession();
						daoSession.getModelExtraCollectionQlRecordDao().update(record);
						if (!pendingRecords.isEmpty()) {
							uploadPendingRecords();
						} else {
							pendingRecords = null;
							uploadDialog.dismiss();
							tvProgress.setVisibility(View.GONE);
							tvConfirm.setVisibility(View.VISIBLE);
							// Reloading drops the records just marked "1" from the state "0" list,
							// and setupRecyclerView shows the new list.
							loadRecords();
							setupRecyclerView();
						}
					}
				});
			}
		});
	}

	/**
	 * Only replaces the list for the current tabType and leaves the adapters untouched; callers
	 * must follow with setupRecyclerView.
	 */
	public void loadRecords() {
		if (1 == tabType) {
			unuploadedRecords = RxGreenDaoHelper.getDaoSession(activity)
					.getModelExtraCollectionQlRecordDao().queryBuilder().where(
							ModelExtraCollectionQlRecordDao.Properties.State.eq("0"))
					.orderDesc(ModelExtraCollectionQlRecordDao.Properties.Cjsj).build().list();
		} else if (2 == tabType) {
			uploadedRecords = RxGreenDaoHelper.getDaoSession(activity)
					.getModelExtraCollectionQlRecordDao().queryBuilder().where(
							ModelExtraCollectionQlRecordDao.Properties.State.eq("1"))
					.orderDesc(ModelExtraCollectionQlRecordDao.Properties.Cjsj).build().list();
		}
	}

	@Override
	public void onRefresh() {
		// Loading runs synchronously on this thread, so the spinner is turned off again before the
		// method returns.
		mSwipeLayout.setRefreshing(true);
		// The check-all control is cleared so it starts unselected for the reloaded list.
		allChecked = false;
		z_checkall.setSelected(false);
		loadRecords();
		setupRecyclerView();
		mSwipeLayout.setRefreshing(false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
	public void onViewClicked(View view) {
		int size;
		switch (view.getId()) {
			// Each tap flips allChecked and copies it onto every record in the type 1 list, then
			// redraws.
			case R.id.z_checkall:
				if (!allChecked) {
					allChecked = true;
				} else {
					allChecked = false;
				}
				z_checkall.setSelected(allChecked);
				size = unuploadedRecords.size();
				for (int i = 0; i < size; i++) {
					unuploadedRecords.get(i).setCheck(allChecked);
				}
				unuploadedAdapter.notifyDataSetChanged();
				break;
			// Collects the checked rows; with none, a toast asks the user to pick records to
			// delete and the method returns.
			case R.id.z_delete:
				List<ModelExtraCollectionQlRecord> collectionRecords = new ArrayList<>();
				size = unuploadedRecords.size();
				for (int i = 0; i < size; i++) {
					ModelExtraCollectionQlRecord record = unuploadedRecords.get(i);
					if (record.isCheck()) {
						collectionRecords.add(record);
					}
				}
				if (collectionRecords.size() <= 0) {
					ToastUtils.show("请选择删除的数据");
					return;
				}
				// TODO: 删除
				break;
			// With no checked rows a toast asks the user to pick records to upload; otherwise the
			// checked list becomes the upload queue.
			case R.id.z_upload:
				List<ModelExtraCollectionQlRecord> collectionRecords1 = new ArrayList<>();
				for (int i = 0; i < unuploadedRecords.size(); i++) {
					ModelExtraCollectionQlRecord record = unuploadedRecords.get(i);
					if (record.isCheck()) {
						collectionRecords1.add(record);
					}
				}
				if (collectionRecords1.size() <= 0) {
					ToastUtils.show("请选择上传的数据");
					return;
				}
				// The dialog is created before the queue starts so tvConfirm, tvProgress and
				// uploadDialog exist by the time any upload callback uses them.
				showUploadDialog();
				setPendingRecords(collectionRecords1);
				break;
			default:
		}
	}

	/**
	 * Creates a new adapter on every call; the empty view is set only if the list is empty when
	 * the adapter is built, and only the type 1 adapter gets the select mode.
	 */
	private void setupRecyclerView() {
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorSecondary));
		RxLinearLayoutManager manager = new RxLinearLayoutManager(activity);
		recyclerview.setLayoutManager(manager);
		if (1 == tabType) {
			unuploadedAdapter = new ExtraCollectionRecordAdapter(unuploadedRecords, tabType, this);
			unuploadedAdapter.bindToRecyclerView(recyclerview);
			if (unuploadedRecords.size() == 0) {
				unuploadedAdapter.setEmptyView(R.layout.view_empty);
			}
			unuploadedAdapter.setSelectMode(editMode);
		} else if (2 == tabType) {
			uploadedAdapter = new ExtraCollectionRecordAdapter(uploadedRecords, tabType, this);
			uploadedAdapter.bindToRecyclerView(recyclerview);
			if (uploadedRecords.size() == 0) {
				uploadedAdapter.setEmptyView(R.layout.view_empty);
			}
		}
	}

	@Override
	protected void loadData() {
		// Starts with nothing marked as all checked, before the records are read.
		allChecked = false;
		loadRecords();
		setupRecyclerView();
	}

	/**
	 * The bottom action bar appears only on a type 1 list in edit mode and is hidden on every
	 * other tab; the adapter check covers a call made before any adapter was built.
	 */
	public void setEditMode(boolean b) {
		this.editMode = b;
		if (1 == tabType) {
			if (b) {
				z_bottom_action.setVisibility(View.VISIBLE);
			} else {
				z_bottom_action.setVisibility(View.GONE);
			}
			if (null != unuploadedAdapter) {
				unuploadedAdapter.setSelectMode(editMode);
			}
		} else {
			z_bottom_action.setVisibility(View.GONE);
		}
	}

	/**
	 * Clears the check-all state and rebuilds the list from the database.
	 */
	public void resetSelection() {
		allChecked = false;
		z_checkall.setSelected(false);
		loadRecords();
		setupRecyclerView();
	}

	/**
	 * The list passed in becomes the queue itself and is consumed as records upload, and the first
	 * upload starts at once.
	 */
	private void setPendingRecords(List<ModelExtraCollectionQlRecord> pendingRecords) {
		this.pendingRecords = pendingRecords;
		uploadPendingRecords();
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
	                                 Bundle savedInstanceState) {
		// The stored argument wins over the field, so recreated instances keep their tab.
		if (getArguments() != null) tabType = getArguments().getInt("tabType", tabType);
		View view = inflater.inflate(R.layout.child_fragment_extra_collection_record, container,
				false);
		// Binding must come before loadData, which needs mSwipeLayout, recyclerview and
		// z_checkall.
		ButterKnife.bind(this, view);
		loadData();
		return view;
	}

	/**
	 * Example: with three rows of which two are checked, checking the third scans all three, finds
	 * none unchecked and selects check-all; unchecking any row clears check-all without a scan.
	 */
	@Override
	public void onCheckChanged(int position, Boolean isChecked) {
		unuploadedRecords.get(position).setCheck(isChecked);
		unuploadedAdapter.notifyDataSetChanged();
		if (isChecked) {
			allChecked = true;
			for (int i = 0; i < unuploadedRecords.size(); i++) {
				if (!unuploadedRecords.get(i).isCheck()) {
					allChecked = false;
					break;
				}
			}
			z_checkall.setSelected(allChecked);
		} else {
			allChecked = false;
			z_checkall.setSelected(false);
		}
	}

	@Override
	public void onItemClick(ModelExtraCollectionQlRecord modelFreeCollectionRecord) {
		showAuditHistoryDialog();
	}

	/**
	 * Ignores the history argument and passes a fixed number to PhoneUtils.call.
	 */
	@Override
	public void onHistoryLoaded(ModelFreeCollectionRecordHistory history) {
		PhoneUtils.call(getActivity(), "13000000000");
	}

	/**
	 * Retry resends the head that failed; cancel drops the whole queue, closes the upload dialog
	 * and reloads, so records uploaded before the failure leave the list.
	 */
	public void showUploadFailedDialog(Context context) {
		DisplayUtils.dp2px(context, 150);
		final ConfirmDialog confirmDialog = new ConfirmDialog(context);
		confirmDialog.setTitleText("温馨提示");
		confirmDialog.setMessageText("数据上传失败，是否重新上传？");
		confirmDialog.setSureText("重新上传");
		confirmDialog.setSureListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				uploadPendingRecords();
				confirmDialog.dismiss();
			}
		});
		confirmDialog.setCancelText("取消");
		confirmDialog.setCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirmDialog.dismiss();
				uploadDialog.dismiss();
				pendingRecords = null;
				loadRecords();
				setupRecyclerView();
			}
		});
		confirmDialog.setCanceledOnTouchOutside(false);
		// Not cancelable by back or outside touch, so the user must choose retry or cancel.
		confirmDialog.setCancelable(false);
		confirmDialog.show();
	}
}
