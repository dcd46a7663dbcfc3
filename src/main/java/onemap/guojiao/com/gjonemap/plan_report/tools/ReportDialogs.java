/*
 * Builds the dialogs for entering, editing and viewing records through showRoadEditDialog,
 * showBridgeEditDialog and showSafetyEditDialog, plus the batch picker, point-photo and preview
 * dialogs they open. Each form fills spinners whose position 0 is a placeholder, fetches
 * selectable batches when creating, and prefills from a source object or a stored greenDAO record.
 * Save buttons get listeners built from the same values as the matching save method. That method
 * validates in order, then updates the row or inserts a record whose PjPoint and ImgModel children
 * link back by ParentId. Shared state sits in final locals: one-element arrays for the batch index
 * and photo slots, and point lists the sub-dialogs fill.
 */
package onemap.guojiao.com.gjonemap.plan_report.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.dao.PjPointDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseListAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.plan_project.tools.DecimalFilterUtils;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.guojiao.com.gjonemap.plan_report.adapter.AdapterProjectImg;
import onemap.guojiao.com.gjonemap.plan_report.adapter.JhPcAdapter;
import onemap.peldavio.com.gjonemap.plan_report.model.JhPcBean;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneAfData;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneQlData;
import onemap.peldavio.com.gjonemap.plan_report.model.PjAf;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;
import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;
import onemap.peldavio.com.gjonemap.plan_report.model.PjQl;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;
import onemap.guojiao.com.gjonemap.dialog.callback.CancelCallback;

import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ClickUtils;

/**
 * Holds only static methods and keeps no fields, so nothing carries over between dialogs. Each
 * dialog's state lives in the final locals its anonymous listeners capture, and it disappears with
 * that dialog.
 */
public class ReportDialogs {
    /**
     * Callback from showBatchPickerDialog. It fires only for a batch whose reporting window
     * contains the current time, and it carries that batch's index in the list given to the
     * picker.
     */
    private interface BatchSelectListener {
        void onBatchSelected(int index);
    }

    /**
     * One-button notice after a save. The cancel button is hidden and back press is disabled, so
     * the sure button is the only way to close it.
     */
    public static void showSaveSuccessDialog(Context context) {
        tools.guojiao.com.gjui.view.dialog.MessageDialog dialog = new tools.guojiao.com.gjui.view.dialog.MessageDialog(context);
        dialog.getCancelButton().setVisibility(View.GONE);
        dialog.setTitle("温馨提示");
        dialog.setCancelable(false);
        dialog.getMessageView().setGravity(Gravity.CENTER);
        dialog.setMessage("数据已保存，可前往【我的】-【未上传】页面列表中进行编辑与上传操作");
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick(100) flags a repeated tap, a toast appears and the
                // dialog stays open. Any other tap cancels it.
                if (ClickUtils.isFastClick(100)) {
                    ToastUtils.showToast("请不要重复点击");
                    return;
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Lets the caller confirm or cancel through CancelCallback. Each button first calls its own
     * callback method and only then cancels the dialog, so the callback runs while the dialog is
     * still on screen.
     */
    public static void showPauseConfirmDialog(Activity context, final CancelCallback mCancelCallback) {
        final tools.guojiao.com.gjui.view.dialog.CustomDialog dialog = new tools.guojiao.com.gjui.view.dialog.CustomDialog(context, R.style.DialogStyle);
        // Both buttons are looked up in this layout by id. The layout must contain TextViews named
        // btnOk and btnCancel, or the casts below fail.
        dialog.setContentView(R.layout.layout_report_start_dialog);
        TextView btnOk = (TextView) dialog.findViewById(R.id.btnOk);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelCallback.onCancel();
                dialog.cancel();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelCallback.onConfirm();
                dialog.cancel();
            }
        });
        // Back press and outside taps are both blocked, so once the dialog is shown it closes only
        // through one of the two buttons, and each button reports to the callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog on an activity that is finishing can fail with a window token error. In
        // that case only an error toast appears and neither callback method is called.
        if (context.isFinishing()) {
            ToastUtils.showError("mDialogPauseConfirm.show()报错了。。");
        } else {
            dialog.show();
        }
    }

    // Converts between the importance spinner position and the star level (position 1 = five stars)
    private static int mapStarLevel(int level) {
        // The mapping is its own inverse on 1..5, so the same method turns a spinner position into
        // the stored value and back. For example, position 2 stores 4, and a stored 4 selects
        // position 2 again. Position 3 maps to itself. Any other input, including the placeholder
        // position 0, yields 0.
        switch (level) {
            case 1:
                return 5;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * With pjlx null, a new record is built from mFindLD and the selectable batches are fetched.
     * With pjlx set, that record is loaded together with its points and photos, and isDetail picks
     * view mode over edit mode. The photo buttons cast activity to ActivityBase, so callers must
     * pass one.
     */
    public static void showRoadEditDialog(FragmentActivity activity, ModelFindLD mFindLD, PjLx pjlx, boolean isDetail) {
        // Spinner positions are what gets stored, so these option lists must keep their order or
        // saved values will point at the wrong labels. Index 0 of each list is the placeholder
        // that saveRoadReport rejects.
        final List<String> mListTypes = new ArrayList<>();
        mListTypes.add("请选择");
        mListTypes.add("新建");
        mListTypes.add("改建");

        final List<String> mLdmlxs = new ArrayList<>();
        mLdmlxs.add("请选择");
        mLdmlxs.add("沥青");
        mLdmlxs.add("水泥");
        mLdmlxs.add("砂石");

        // Star labels run from most stars to fewest. mapStarLevel converts a position into the
        // stored value, so position 1 is saved as 5 and position 5 as 1.
        List<String> mXJS = new ArrayList<>();
        mXJS.add("请选择");
        mXJS.add("五星");
        mXJS.add("四星");
        mXJS.add("三星");
        mXJS.add("二星");
        mXJS.add("一星");


        CommonDialog dialog = new CommonDialog();
        dialog.setFullWidth(true);
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_report_road_edit, null, false);
        TextView mReportDialogPcName = ((TextView) view.findViewById(R.id.report_dialog_pc_name));
        final TextView mEtLxmc = ((TextView) view.findViewById(R.id.et_lxmc));
        final TextView mEtLxbm = ((TextView) view.findViewById(R.id.et_lxbm));
        final EditText mEdLdlc = ((EditText) view.findViewById(R.id.ed_ldlc));
        final EditText mEdLmkd = ((EditText) view.findViewById(R.id.ed_lmkd));
        // The mileage and width inputs get DecimalFilterUtils with arguments 2 and 5. The bridge
        // form applies the same filter to its length and width inputs.
        DecimalFilterUtils.applyDecimalFilter(2, 5, mEdLdlc);
        DecimalFilterUtils.applyDecimalFilter(2, 5, mEdLmkd);
        final Spinner mSpLdmlx = ((Spinner) view.findViewById(R.id.sp_ldmlx));
        final Spinner mSpZyx = ((Spinner) view.findViewById(R.id.sp_zyx));
        final Spinner mSpJsxz = ((Spinner) view.findViewById(R.id.sp_jsxz));
        final Spinner mSpTown = ((Spinner) view.findViewById(R.id.sp_town));
        final Spinner mSpVillage = ((Spinner) view.findViewById(R.id.sp_village));
        final EditText mEtBz = ((EditText) view.findViewById(R.id.et_bz));
        // Button ids do not follow the captions. startEdit is the add-point button, endEdit the
        // save button, endPreview the start-photo button and endPhoto the end-photo button.
        final Button mBtnAddPoint = ((Button) view.findViewById(R.id.startEdit));
        final Button mBtnPreview = ((Button) view.findViewById(R.id.startPreview));
        final Button mBtnSave = ((Button) view.findViewById(R.id.endEdit));
        final Button mBtnStartPhoto = ((Button) view.findViewById(R.id.endPreview));
        final Button mBtnEndPhoto = ((Button) view.findViewById(R.id.endPhoto));
        final ImageView mEtStartImg = ((ImageView) view.findViewById(R.id.et_start_img));
        final ImageView mEtEndImg = ((ImageView) view.findViewById(R.id.et_end_img));
        LinearLayout mReportStartEndLayout = ((LinearLayout) view.findViewById(R.id.report_start_end_layout));
        // Middle points of type "3". The point dialog appends to this list, the preview dialog
        // shows it, and saveRoadReport inserts its contents under the new record.
        final ArrayList<PjPoint> pjPoints = new ArrayList<>();
        // Slot 0 holds the start photo shown in mEtStartImg, and slot 1 holds the end photo shown
        // in mEtEndImg. A null slot means no photo, and saving needs both slots filled.
        final ImgModel[] mImgModels = new ImgModel[2];


        // Batches returned by the server. The list is filled asynchronously, so it stays empty
        // until the request succeeds.
        final ArrayList<JhPcBean> mListPc = new ArrayList<>();
        // Index of the chosen batch in mListPc. It is kept in a one-element array because
        // anonymous listeners cannot assign a captured local. -1 means no batch has been chosen.
        final int[] inLiPc = {-1};
        // Only a new record asks for a batch. A stored record just shows the batch name it was
        // saved with, and its label gets no click listener.
        if (pjlx == null) {
            Request request = OkGo.<String>get(ApiUrls.BATCH_LIST);
            // The type value differs per form: GL here, QL for bridges and AF for safety. The
            // request also sends the user's department code and the stored token.
            request.params("type", "GL")
                    .params("tbdwdm", UserInfoHelper.getDefaultDept(activity))
                    .params("token", SpUtils.getString(activity, "token"));
            request.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network error the label shows an error text and mListPc stays empty, so
                    // later taps on the label do nothing.
                    mReportDialogPcName.setText("获取批次失败");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    // The label returns to the placeholder text only after a successful response.
                    // The body is parsed with Gson as a JSON array of JhPcBean and appended to
                    // mListPc.
                    if (response.isSuccessful()) {
                        mReportDialogPcName.setText("请选择");
                        Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                        List<JhPcBean> list = gson.fromJson(response.body(), new TypeToken<List<JhPcBean>>() {
                        }.getType());
                        mListPc.addAll(list);
                    } else {
                        mReportDialogPcName.setText("获取批次失败");
                    }
                }
            });
            mReportDialogPcName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come before the batch list arrives, or after it came back empty,
                    // are ignored.
                    if (mListPc.size() == 0) {
                        return;
                    }
                    // The current index goes to the picker, with -1 if nothing has been chosen. On
                    // a choice, the index and the label text change together. saveRoadReport later
                    // reads that label text as the batch name.
                    showBatchPickerDialog(activity, mListPc, inLiPc[0], new BatchSelectListener() {
                        @Override
                        public void onBatchSelected(int selectedIndex) {
                            inLiPc[0] = selectedIndex;
                            mReportDialogPcName.setText(JhPcAdapter.describe(mListPc.get(selectedIndex)));
                        }
                    });
                }
            });
        } else {
            mReportDialogPcName.setText(pjlx.getPcName());
        }

        mSpJsxz.setAdapter(new BaseListAdapter<String>(activity, mListTypes) {
            @Override
            protected void bindItemView(View convertView, int position) {
                // The row view is cast to TextView, so the adapter's row view must be a TextView.
                // The other spinner adapters in this class rely on the same cast.
                TextView tv = (TextView) convertView;
                tv.setText(mListTypes.get(position));
            }
        });

        mSpLdmlx.setAdapter(new BaseListAdapter<String>(activity, mLdmlxs) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(mLdmlxs.get(position));
            }
        });


        mSpZyx.setAdapter(new BaseListAdapter<String>(activity, mXJS) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(mXJS.get(position));
            }
        });
        // A placeholder inserted at index 0 moves every real town up by one, which is why position
        // 0 means no town. The insert changes the list returned by XzJzcRepository in place.
        final List<XzJzcResponse> xzJzcList = XzJzcRepository.queryXzJzcList(activity);
        final List<GhJzcModelsBean> villageList = new ArrayList<>();
        xzJzcList.add(0, new XzJzcResponse("", "请选择"));
        mSpTown.setAdapter(new BaseListAdapter<XzJzcResponse>(activity, xzJzcList) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(xzJzcList.get(position).getXzmc());
            }
        });
        // Each town change rebuilds the village list from greenDAO for that town code and installs
        // a new adapter, which drops any earlier village choice. For that reason the stored or
        // source village is re-selected here on every change rather than once during setup.
        mSpTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                villageList.clear();
                // The placeholder village at index 0 lets validation reject position 0, just as it
                // does for towns.
                villageList.add(new GhJzcModelsBean("0", "请选择", "0"));
                villageList.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder().where(GhJzcModelsBeanDao.Properties.Xzbm.eq(xzJzcList.get(position).getXzbm())).list());
                mSpVillage.setAdapter(new BaseListAdapter<GhJzcModelsBean>(activity, villageList) {
                    @Override
                    protected void bindItemView(View convertView, int position) {
                        TextView tv = (TextView) convertView;
                        tv.setText(villageList.get(position).getJzcmc());
                    }
                });
                // A stored record's village code takes priority. Otherwise mFindLD's village code
                // is used when it is not empty, and with neither the village stays at the
                // placeholder.
                if (pjlx != null) {
                    for (GhJzcModelsBean ghJzcModelsBean : villageList) {
                        if (ghJzcModelsBean.getJzcbm().equals(pjlx.getVillageCode())) {
                            mSpVillage.setSelection(villageList.indexOf(ghJzcModelsBean));
                        }
                    }
                } else {
                    for (GhJzcModelsBean ghJzcModelsBean : villageList) {
                        if (!TextUtils.isEmpty(mFindLD.getVillageCode())) {
                            if (ghJzcModelsBean.getJzcbm().equals(mFindLD.getVillageCode())) {
                                mSpVillage.setSelection(villageList.indexOf(ghJzcModelsBean));
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // New record: route name, code, mileage and width come from mFindLD. The surface type is
        // derived from its code, and the town from its town code.
        if (pjlx == null) {
            mEtLxmc.setText(mFindLD.getLxmc());
            mEtLxbm.setText(mFindLD.getLxbm());
            mEdLdlc.setText(mFindLD.getLdlc());
            mEdLmkd.setText(mFindLD.getLmkd());
            if (mFindLD != null) {
                // Map the road surface code to the surface type spinner position
                switch (mFindLD.getLdlmlx()) {
                    // Codes 11, 21, 22 and 23 all select position 1, while 12 and 31 each have
                    // their own position. Any other code leaves the spinner on the placeholder, so
                    // the user must choose before saving.
                    case "11":
                    case "21":
                    case "22":
                    case "23":
                        mSpLdmlx.setSelection(1);
                        break;
                    case "12":
                        mSpLdmlx.setSelection(2);
                        break;
                    case "31":
                        mSpLdmlx.setSelection(3);
                        break;
                }
            }

            // The town is selected after its listener is installed. Once the spinner reports the
            // new selection, that listener rebuilds the villages and picks the matching one. An
            // empty town code leaves both spinners on their placeholders.
            for (XzJzcResponse xzJzcResponse : xzJzcList) {
                if (!TextUtils.isEmpty(mFindLD.getTownCode()) && xzJzcResponse.getXzbm().equals(mFindLD.getTownCode())) {
                    mSpTown.setSelection(xzJzcList.indexOf(xzJzcResponse));
                }
            }

        } else {
            // The stored positions go straight back into the spinners. Importance passes through
            // mapStarLevel to undo the conversion made when saving, so a stored zyx of 5 selects
            // position 1.
            mSpJsxz.setSelection(pjlx.getJsxz());
            mSpLdmlx.setSelection(pjlx.getLmlx());
            mSpZyx.setSelection(mapStarLevel(pjlx.getZyx()));
            mEdLdlc.setText(pjlx.getLdlc());
            mEdLmkd.setText(pjlx.getLmkd());
            mEtBz.setText(pjlx.getBz());
            mEtLxmc.setText(pjlx.getLxmc());
            mEtLxbm.setText(pjlx.getLxbm());
            // Children are found by ParentId: first the points under the record's crowid, then the
            // images under each point's crowid. These are the same links saveRoadReport writes.
            List<PjPoint> listPoints = RxGreenDaoHelper.getDaoSession().getPjPointDao().queryBuilder().where(PjPointDao.Properties.ParentId.eq(pjlx.getCrowid())).list();
            for (PjPoint item : listPoints) {
                List<ImgModel> modelList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(item.getCrowid())).list();
                item.setImgList(modelList);
                // Type "1" and type "2" points hold the start and end photos. Only the first image
                // of each is put in a slot and displayed.
                if (TextUtils.equals("1", item.getType())) {
                    if (modelList.size() > 0) {
                        mImgModels[0] = modelList.get(0);
                        Glide.with(view).load(mImgModels[0].getImgPath()).into(mEtStartImg);
                    }
                }
                if (TextUtils.equals("2", item.getType())) {
                    if (modelList.size() > 0) {
                        mImgModels[1] = modelList.get(0);
                        Glide.with(view).load(mImgModels[1].getImgPath()).into(mEtEndImg);
                    }
                }
                // Type "3" points keep their loaded image lists, so the preview dialog can show
                // every photo they hold.
                if (TextUtils.equals("3", item.getType())) {
                    pjPoints.add(item);
                }
            }
            // Restoring the town also brings back the stored village, through the town listener
            // above.
            for (XzJzcResponse xzJzcResponse : xzJzcList) {
                if (xzJzcResponse.getXzbm().equals(pjlx.getTownCode())) {
                    mSpTown.setSelection(xzJzcList.indexOf(xzJzcResponse));
                }
            }

            // View mode disables every input and hides saving and photo capture. The start/end
            // layout stays visible so the loaded photos can still be seen and previewed.
            if (isDetail) {
                mEdLdlc.setEnabled(false);
                mEdLmkd.setEnabled(false);
                mSpLdmlx.setEnabled(false);
                mSpZyx.setEnabled(false);
                mSpJsxz.setEnabled(false);
                mSpTown.setEnabled(false);
                mSpVillage.setEnabled(false);
                mEtBz.setEnabled(false);
                mBtnSave.setVisibility(View.GONE);
                mBtnStartPhoto.setVisibility(View.GONE);
                mBtnEndPhoto.setVisibility(View.GONE);
                mReportStartEndLayout.setVisibility(View.VISIBLE);
                mBtnAddPoint.setVisibility(View.INVISIBLE);
            } else {
                // Edit mode hides photo capture and point adding, so only the record's own fields
                // can change. The save button is relabelled, and saveRoadReport's update branch
                // handles the click.
                mBtnStartPhoto.setVisibility(View.GONE);
                mBtnEndPhoto.setVisibility(View.GONE);
                mReportStartEndLayout.setVisibility(View.VISIBLE);
                mBtnAddPoint.setVisibility(View.INVISIBLE);
                mBtnSave.setText("修改");
            }
        }
        // A tap on a filled slot opens the full image preview. A tap on an empty slot does
        // nothing.
        mEtStartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mImgModels[0] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgModels[0].getImgPath(), false).show();
                }
            }
        });
        mEtEndImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgModels[1] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgModels[1].getImgPath(), false).show();
                }
            }
        });
        // A long press on a filled slot asks for confirmation before deleting. Returning true
        // consumes the press so no click follows. Returning false on an empty slot lets the normal
        // click run.
        mEtStartImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgModels[0] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除终点照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // Clearing slot 0 brings back the placeholder drawable, and
                            // saveRoadReport will ask for a start photo again.
                            mImgModels[0] = null;
                            Glide.with(v).load(R.drawable.pic_photo).into(mEtStartImg);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The same confirm-and-clear flow as above, applied to the end slot and mEtEndImg.
        mEtEndImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgModels[1] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除终点照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgModels[1] = null;
                            Glide.with(v).load(R.drawable.pic_photo).into(mEtEndImg);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The capture callback builds a new ImgModel with its own UUID, the capture time, the file
        // name and path, the GPS position when the callback runs, and the file content read by
        // FileUtils. It then replaces slot 0 and shows the file.
        mBtnStartPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                    @Override
                    public void onPhotoCallBack(File file) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setCrowid(UUID.randomUUID().toString());
                        imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                        imgModel.setImgName(file.getName());
                        imgModel.setImgPath(file.getPath());
                        // These coordinates later become the start point's Jd and Wd in
                        // saveRoadReport, so the start point sits where GpsUtils reported the
                        // photo was taken.
                        imgModel.setLongitude(GpsUtils.getInstance().lng);
                        imgModel.setLatitude(GpsUtils.getInstance().lat);
                        String bitmap = FileUtils.readFileContent(imgModel.getImgPath());
                        imgModel.setImgContent(bitmap);
                        mImgModels[0] = imgModel;
                        Glide.with(activity).load(imgModel.getImgPath()).into(mEtStartImg);
                    }
                });
                photoTool.takePhoto((ActivityBase) activity);
            }
        });
        // The same capture flow as the start button, but it writes slot 1 and shows the file in
        // mEtEndImg.
        mBtnEndPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                    @Override
                    public void onPhotoCallBack(File file) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setCrowid(UUID.randomUUID().toString());
                        imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                        imgModel.setImgName(file.getName());
                        imgModel.setImgPath(file.getPath());
                        imgModel.setLongitude(GpsUtils.getInstance().lng);
                        imgModel.setLatitude(GpsUtils.getInstance().lat);
                        String bitmap = FileUtils.readFileContent(imgModel.getImgPath());
                        imgModel.setImgContent(bitmap);
                        mImgModels[1] = imgModel;
                        Glide.with(activity).load(imgModel.getImgPath()).into(mEtEndImg);
                    }
                });
                photoTool.takePhoto((ActivityBase) activity);
            }
        });
        // Opens the point dialog in non-bridge mode. On save it appends one type "3" point, with
        // its photos, to pjPoints.
        mBtnAddPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointPhotoDialog(activity, "报送公路点位照片拍摄", pjPoints, false);
            }
        });
        // Whether a stored record is shown goes to the preview adapter as its editable flag, and
        // false goes as its selectable flag. An empty pjPoints only shows a warning.
        mBtnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPreviewDialog(activity, pjPoints, pjlx != null, false);
            }
        });
        // RoadSaveListener takes the same values, in the same order, as saveRoadReport's
        // parameters, apart from the clicked view.
        mBtnSave.setOnClickListener(new RoadSaveListener(pjlx, inLiPc, mEdLdlc, mEdLmkd, mSpLdmlx, mSpZyx, mSpTown, mSpVillage, mSpJsxz, mImgModels, isDetail, mEtBz, mListPc, mReportDialogPcName, mFindLD, activity, pjPoints, dialog));
        // The inflated view is given to the dialog inside its done callback rather than before
        // show.
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                dialog.setContentView(view);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * The checks run in a fixed order. The first failure shows a warning and returns with the form
     * still open; only a finished save dismisses it.
     */
    static void saveRoadReport(PjLx pjlx, int[] inLiPc, EditText mEdLdlc, EditText mEdLmkd, Spinner mSpLdmlx, Spinner mSpZyx,
            Spinner mSpTown, Spinner mSpVillage, Spinner mSpJsxz, ImgModel[] mImgModels, boolean isDetail, EditText mEtBz,
            ArrayList<JhPcBean> mListPc, TextView mReportDialogPcName, ModelFindLD mFindLD, FragmentActivity activity,
            ArrayList<PjPoint> pjPoints, CommonDialog dialog, View v) {
        // A batch is required only when creating a record. An existing record keeps the pcid it
        // already has.
        if (pjlx == null && inLiPc[0] == -1) {
            ToastUtils.showWarning("请选择拟报批次");
            return;
        }
        String ldlc = mEdLdlc.getText().toString();
        String lmkd = mEdLmkd.getText().toString();
        // Empty text is the only thing checked here. The number format is left to the
        // DecimalFilterUtils filters set when the form was built.
        if (TextUtils.isEmpty(ldlc)) {
            ToastUtils.showWarning("公路里程不能为空");
            return;
        }
        if (TextUtils.isEmpty(lmkd)) {
            ToastUtils.showWarning("公路宽度不能为空");
            return;
        }
        // Position 0 of every spinner is its placeholder, so each of these checks rejects a choice
        // that was never made.
        if (mSpLdmlx.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择路面类型");
            return;
        }
        if (mSpZyx.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择重要性");
            return;
        }
        if (mSpTown.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择所属乡镇");
            return;
        }
        if (mSpVillage.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择所属建制村");
            return;
        }
        if (mSpJsxz.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择建设性质");
            return;
        }
        // Both photo slots must be filled. The start and end points built below take their
        // coordinates from these images.
        if (mImgModels[0] == null) {
            ToastUtils.showWarning("请拍摄起点照片");
            return;
        }
        if (mImgModels[1] == null) {
            ToastUtils.showWarning("请拍摄终点照片");
            return;
        }
        // The selected items are the adapters' own list elements, so the codes and names are read
        // from them directly. The checks above guarantee neither one is a placeholder.
        XzJzcResponse town = (XzJzcResponse) mSpTown.getSelectedItem();
        GhJzcModelsBean village = (GhJzcModelsBean) mSpVillage.getSelectedItem();
        // Update branch: only the PjLx row is rewritten, and its points and images stay as loaded.
        // Importance goes through mapStarLevel, so position 1 stores 5.
        if (pjlx != null && !isDetail) {
            pjlx.setLdlc(ldlc);
            pjlx.setLmkd(lmkd);
            pjlx.setLmlx(mSpLdmlx.getSelectedItemPosition());
            pjlx.setZyx(mapStarLevel(mSpZyx.getSelectedItemPosition()));
            pjlx.setJsxz(mSpJsxz.getSelectedItemPosition());
            pjlx.setTownCode(town.getXzbm());
            pjlx.setTownName(town.getXzmc());
            pjlx.setVillageCode(village.getJzcbm());
            pjlx.setVillageName(village.getJzcmc());
            pjlx.setBz(mEtBz.getText().toString());
            RxGreenDaoHelper.getDaoSession().getPjLxDao().update(pjlx);
            ToastUtils.showSuccess("修改成功");
        } else {
            // Create branch: the record's crowid is generated first because every child row points
            // back to it through ParentId.
            PjLx newLx = new PjLx();
            newLx.setCrowid(UUID.randomUUID().toString());
            // inLiPc[0] cannot be -1 here, because the first check rejects that for new records,
            // so the index falls inside mListPc.
            newLx.setPcid(mListPc.get(inLiPc[0]).getCrowid());
            // The batch name is read from the label, which holds the text JhPcAdapter.describe
            // produced for the chosen batch.
            newLx.setPcName(mReportDialogPcName.getText().toString());
            newLx.setLxmc(mFindLD.getLxmc());
            newLx.setLxbm(mFindLD.getLxbm());
            newLx.setJsxz(mSpJsxz.getSelectedItemPosition());
            newLx.setLdlc(ldlc);
            newLx.setLmkd(lmkd);
            newLx.setZyx(mapStarLevel(mSpZyx.getSelectedItemPosition()));
            newLx.setLmlx(mSpLdmlx.getSelectedItemPosition());
            // Links the new record to the source row through mFindLD's crowid.
            newLx.setCrowidlx(mFindLD.getCrowid());
            newLx.setTownCode(town.getXzbm());
            newLx.setTownName(town.getXzmc());
            newLx.setVillageCode(village.getJzcbm());
            newLx.setVillageName(village.getJzcmc());
            newLx.setBz(mEtBz.getText().toString());
            newLx.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            newLx.setTbdwdm(UserInfoHelper.getDefaultDept(activity));
            newLx.setTbdw(UserInfoHelper.getFillUnit(activity));
            newLx.setTbr(UserInfoHelper.getUserName(activity));
            // New records and their start and end points all get status 1.
            newLx.setStatus(1);
            // The start and end points take their coordinates from their photos and use types "1"
            // and "2", the same types showRoadEditDialog looks for when it loads a record.
            PjPoint startPoint = new PjPoint();
            startPoint.setCrowid(UUID.randomUUID().toString());
            startPoint.setParentId(newLx.getCrowid());
            startPoint.setStatus(1);
            startPoint.setType("1");
            startPoint.setJd(mImgModels[0].getLongitude());
            startPoint.setWd(mImgModels[0].getLatitude());
            RxGreenDaoHelper.getDaoSession().getPjPointDao().insert(startPoint);
            PjPoint endPoint = new PjPoint();
            endPoint.setCrowid(UUID.randomUUID().toString());
            endPoint.setParentId(newLx.getCrowid());
            endPoint.setStatus(1);
            endPoint.setType("2");
            endPoint.setJd(mImgModels[1].getLongitude());
            endPoint.setWd(mImgModels[1].getLatitude());
            RxGreenDaoHelper.getDaoSession().getPjPointDao().insert(endPoint);
            // Each image is pointed at its point before the batch insert. Without this, loading
            // would not find the images under the point crowids.
            mImgModels[0].setParentId(startPoint.getCrowid());
            mImgModels[1].setParentId(endPoint.getCrowid());
            // insertInTx writes both slot images in one transaction. The point and record inserts
            // around it are separate calls.
            RxGreenDaoHelper.getDaoSession().getImgModelDao().insertInTx(mImgModels);
            // Middle points get the new record's crowid here. Their images already point at their
            // own point's crowid, set when the point dialog saved.
            for (PjPoint item : pjPoints) {
                item.setParentId(newLx.getCrowid());
                RxGreenDaoHelper.getDaoSession().getPjPointDao().insert(item);
                RxGreenDaoHelper.getDaoSession().getImgModelDao().insertInTx(item.getImgList());
            }
            // The record row is inserted last, after all its children.
            RxGreenDaoHelper.getDaoSession().getPjLxDao().insert(newLx);
            ToastUtils.showSuccess("保存成功");
        }
        // Reached only when every check passed. Both branches close the form here.
        dialog.dismiss();
    }


    /**
     * With pjql null, a new record is built from mQlData; otherwise the stored record is loaded
     * and isLook picks a text-only view over editing. The casts below require context to be a
     * FragmentActivity, and photo capture also needs an ActivityBase.
     */
    public static void showBridgeEditDialog(final Context context, ModelSomeOneQlData mQlData, final PjQl pjql, boolean isLook) {
        // isDetail is true whenever a stored record is shown, whether for viewing or for editing.
        boolean isDetail = pjql != null;
        CommonDialog dialog = new CommonDialog();
        dialog.setFullWidth(true);
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_report_bridge_edit, null, false);
        TextView mReportDialogPcName = ((TextView) view.findViewById(R.id.report_dialog_pc_name));
        TextView mEtLxmc = ((TextView) view.findViewById(R.id.et_lxmc));
        TextView mEtLxbm = ((TextView) view.findViewById(R.id.et_lxbm));
        TextView mEtLmmc = ((TextView) view.findViewById(R.id.et_lm_ql_name));
        TextView mEtLmbm = ((TextView) view.findViewById(R.id.et_lm_ql_bm));
        // These text views are made visible in view mode in place of the importance, construction
        // type, town and village spinners.
        TextView mTvLmzyx = ((TextView) view.findViewById(R.id.tv_lm_zyx));
        TextView mTvJsxz = ((TextView) view.findViewById(R.id.tv_jsxz));
        TextView mTvTown = ((TextView) view.findViewById(R.id.tv_town));
        TextView mTvVillage = ((TextView) view.findViewById(R.id.tv_village));
        final EditText mEdLdlc = ((EditText) view.findViewById(R.id.ed_qlcd));
        final EditText mEdLmkd = ((EditText) view.findViewById(R.id.ed_qmkd));
        DecimalFilterUtils.applyDecimalFilter(2, 5, mEdLdlc);
        DecimalFilterUtils.applyDecimalFilter(2, 5, mEdLmkd);
        final EditText mEtBz = ((EditText) view.findViewById(R.id.et_bz));
        final Spinner mSpZyx = ((Spinner) view.findViewById(R.id.sp_zyx));
        final Spinner mSpJsxz = ((Spinner) view.findViewById(R.id.sp_jsxz));
        final Spinner mSpTown = ((Spinner) view.findViewById(R.id.sp_town));
        final Spinner mSpVillage = ((Spinner) view.findViewById(R.id.sp_village));
        final Button mBtnEdit = ((Button) view.findViewById(R.id.endEdit));
        Button mBtnAddPoint = ((Button) view.findViewById(R.id.startEdit));
        Button mBtnPreview = ((Button) view.findViewById(R.id.startPreview));

        final ArrayList<JhPcBean> mListPc = new ArrayList<>();
        final int[] inLiPc = {-1};
        // Batch loading and picking work as in the road form, but with type QL.
        if (pjql == null) {
            Request request = OkGo.<String>get(ApiUrls.BATCH_LIST);
            request.params("type", "QL")
                    .params("tbdwdm", UserInfoHelper.getDefaultDept(context))
                    .params("token", SpUtils.getString(context, "token"));
            request.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    mReportDialogPcName.setText("获取批次失败");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (response.isSuccessful()) {
                        mReportDialogPcName.setText("请选择");
                        Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                        List<JhPcBean> list = gson.fromJson(response.body(), new TypeToken<List<JhPcBean>>() {
                        }.getType());
                        mListPc.addAll(list);
                    } else {
                        mReportDialogPcName.setText("获取批次失败");
                    }
                }
            });
            mReportDialogPcName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListPc.size() == 0) {
                        return;
                    }
                    showBatchPickerDialog(context, mListPc, inLiPc[0], new BatchSelectListener() {
                        @Override
                        public void onBatchSelected(int selectedIndex) {
                            inLiPc[0] = selectedIndex;
                            mReportDialogPcName.setText(JhPcAdapter.describe(mListPc.get(selectedIndex)));
                        }
                    });
                }
            });
        } else {
            mReportDialogPcName.setText(pjql.getPcName());
        }
        List<String> mListTypes = new ArrayList<>();
        mListTypes.add("请选择");
        mListTypes.add("新建");
        mListTypes.add("改建");

        List<String> mXJS = new ArrayList<>();
        mXJS.add("请选择");
        mXJS.add("五星");
        mXJS.add("四星");
        mXJS.add("三星");
        mXJS.add("二星");
        mXJS.add("一星");

        // The town and village lists use the same placeholder-at-index-0 setup as the road form.
        final List<XzJzcResponse> xzJzcList = XzJzcRepository.queryXzJzcList(context);
        final List<GhJzcModelsBean> villageList = new ArrayList<>();
        xzJzcList.add(0, new XzJzcResponse("", "请选择"));
        mSpTown.setAdapter(new BaseListAdapter<XzJzcResponse>(context, xzJzcList) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(xzJzcList.get(position).getXzmc());
            }
        });
        // The village cascade works as in the road form. A stored record's village code is used
        // first, and otherwise mQlData's village code when it is not empty.
        mSpTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                villageList.clear();
                villageList.add(new GhJzcModelsBean("0", "请选择", "0"));
                villageList.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder().where(GhJzcModelsBeanDao.Properties.Xzbm.eq(xzJzcList.get(position).getXzbm())).list());
                mSpVillage.setAdapter(new BaseListAdapter<GhJzcModelsBean>(context, villageList) {
                    @Override
                    protected void bindItemView(View convertView, int position) {
                        TextView tv = (TextView) convertView;
                        tv.setText(villageList.get(position).getJzcmc());
                    }
                });
                if (isDetail) {
                    for (GhJzcModelsBean t : villageList) {
                        if (t.getJzcbm().equals(pjql.getVillageCode())) {
                            mSpVillage.setSelection(villageList.indexOf(t));
                        }
                    }
                } else {
                    for (GhJzcModelsBean eachQloneData : villageList) {
                        if (!TextUtils.isEmpty(mQlData.getVillage_code())) {
                            if (eachQloneData.getJzcbm().equals(mQlData.getVillage_code())) {
                                mSpVillage.setSelection(villageList.indexOf(eachQloneData));
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpJsxz.setAdapter(new BaseListAdapter<String>(context, mListTypes) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(mListTypes.get(position));
            }
        });
        mSpZyx.setAdapter(new BaseListAdapter<String>(context, mXJS) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(mXJS.get(position));
            }
        });
        // All points of the bridge. Every stored point is loaded whatever its type, while the road
        // form splits its points by type.
        final ArrayList<PjPoint> points = new ArrayList<>();
        if (isDetail) {
            mEtLxmc.setText(pjql.getLxmc());
            mEtLxbm.setText(pjql.getLxbm());
            mEtLmmc.setText(pjql.getXmmc());
            mEtLmbm.setText(pjql.getXmbm());
            mEdLdlc.setText(pjql.getQlcd());
            mEdLmkd.setText(pjql.getQmkd());
            mEtBz.setText(pjql.getBz());
            // Points and images are loaded through the same ParentId links that saveBridgeReport
            // writes.
            List<PjPoint> listPoints = RxGreenDaoHelper.getDaoSession().getPjPointDao().queryBuilder().where(PjPointDao.Properties.ParentId.eq(pjql.getCrowid())).list();
            for (PjPoint item : listPoints) {
                List<ImgModel> imgModels = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(item.getCrowid())).list();
                item.setImgList(imgModels);
                points.add(item);
            }
            // Points can only be added while creating, so a stored bridge keeps its loaded point
            // list unchanged.
            mBtnAddPoint.setVisibility(View.INVISIBLE);

            // View mode swaps four spinners for text views, hides saving and leaves the preview
            // button available. The town and village spinners are still filled but are hidden.
            if (isLook) {
                mEtBz.setEnabled(false);
                mEdLdlc.setEnabled(false);
                mEdLmkd.setEnabled(false);
                mTvLmzyx.setVisibility(View.VISIBLE);
                mTvJsxz.setVisibility(View.VISIBLE);
                mTvTown.setVisibility(View.VISIBLE);
                mTvVillage.setVisibility(View.VISIBLE);
                mSpJsxz.setVisibility(View.GONE);
                mSpZyx.setVisibility(View.GONE);
                mSpTown.setVisibility(View.GONE);
                mSpVillage.setVisibility(View.GONE);
                mBtnEdit.setVisibility(View.GONE);
                mBtnPreview.setVisibility(View.VISIBLE);
                // Stored values are turned back into option labels. Importance goes through
                // mapStarLevel, so a stored 4 shows the label at position 2. Construction type is
                // used as a position directly.
                mTvLmzyx.setText(mXJS.get(mapStarLevel(pjql.getZyx())));
                mTvJsxz.setText(mListTypes.get(pjql.getJsxz()));
                mTvTown.setText(pjql.getTownName());
                mTvVillage.setText(pjql.getVillageName());
            } else {
                mBtnEdit.setText("修改");
                mBtnPreview.setVisibility(View.VISIBLE);
                // Edit mode restores the town, which rebuilds the villages and re-selects the
                // stored one, and then the two spinner positions.
                for (XzJzcResponse xzJzcResponse : xzJzcList) {
                    if (xzJzcResponse.getXzbm().equals(pjql.getTownCode())) {
                        mSpTown.setSelection(xzJzcList.indexOf(xzJzcResponse));
                    }
                }
                mSpJsxz.setSelection(pjql.getJsxz());
                mSpZyx.setSelection(mapStarLevel(pjql.getZyx()));
            }
        } else {
            // Create mode fills the text fields from mQlData and selects its town when a town code
            // is given.
            mBtnAddPoint.setVisibility(View.VISIBLE);
            mBtnEdit.setVisibility(View.VISIBLE);
            mEtLxmc.setText(mQlData.getLxmc());
            mEtLxbm.setText(mQlData.getLxbm());
            mEtLmmc.setText(mQlData.getQlmc());
            mEtLmbm.setText(mQlData.getQlbm());
            mEdLdlc.setText(mQlData.getQlcd());
            mEdLmkd.setText(mQlData.getQmqk());
            for (XzJzcResponse xzJzcResponse : xzJzcList) {
                if (!TextUtils.isEmpty(mQlData.getTown_code())) {
                    if (xzJzcResponse.getXzbm().equals(mQlData.getTown_code())) {
                        mSpTown.setSelection(xzJzcList.indexOf(xzJzcResponse));
                    }
                }
            }
        }

        // The point dialog in bridge mode clears points before adding, so the list holds at most
        // one point and saving again replaces it.
        mBtnAddPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointPhotoDialog((FragmentActivity) context, "报送桥梁点位照片拍摄", points, true);
            }
        });
        // The preview is editable for a stored bridge and selectable because isBridge is true
        // here.
        mBtnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPreviewDialog((FragmentActivity) context, points, pjql != null, true);
            }
        });
        // BridgeSaveListener takes the same values, in the same order, as saveBridgeReport's
        // parameters, apart from the clicked view.
        mBtnEdit.setOnClickListener(new BridgeSaveListener(pjql, inLiPc, mEdLdlc, mEdLmkd, mSpZyx, mSpJsxz, mSpTown, mSpVillage, points, isLook, mEtBz, mQlData, context, mReportDialogPcName, mListPc, dialog));
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                dialog.setContentView(view);
            }
        });
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * No start or end photo slots are needed here, only at least one captured point. As in the
     * road save, the first failing check leaves the form open.
     */
    static void saveBridgeReport(PjQl pjql, int[] inLiPc, EditText mEdQlcd, EditText mEdQmkd, Spinner mSpZyx, Spinner mSpJsxz,
            Spinner mSpTown, Spinner mSpVillage, ArrayList<PjPoint> points, boolean isLook, EditText mEtBz,
            ModelSomeOneQlData mQlData, Context context, TextView mReportDialogPcName, ArrayList<JhPcBean> mListPc,
            CommonDialog dialog, View v) {
        // A batch is required only for a new record; an update keeps the stored one.
        if (pjql == null && inLiPc[0] == -1) {
            ToastUtils.showWarning("请选择拟报批次");
            return;
        }
        String qlcd = mEdQlcd.getText().toString();
        String qmkd = mEdQmkd.getText().toString();
        if (TextUtils.isEmpty(qlcd)) {
            ToastUtils.showWarning("桥梁长度不能为空");
            return;
        }
        if (TextUtils.isEmpty(qmkd)) {
            ToastUtils.showWarning("桥面宽度不能为空");
            return;
        }
        if (mSpZyx.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择重要性");
            return;
        }
        if (mSpJsxz.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择建设性质");
            return;
        }
        if (mSpTown.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择所属乡镇");
            return;
        }
        if (mSpVillage.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择所属建制村");
            return;
        }
        // At least one point is required. The point dialog refuses to save without a photo, so any
        // point here carries one or more images.
        if (points.size() == 0) {
            ToastUtils.showWarning("请拍摄桥梁照片");
            return;
        }
        // Both selections are real entries, because position 0 was rejected above.
        XzJzcResponse town = (XzJzcResponse) mSpTown.getSelectedItem();
        GhJzcModelsBean village = (GhJzcModelsBean) mSpVillage.getSelectedItem();
        // Update branch: only the PjQl row changes. Importance is stored through mapStarLevel and
        // construction type as its position.
        if (!isLook && pjql != null) {
            pjql.setQlcd(qlcd);
            pjql.setQmkd(qmkd);
            pjql.setJsxz(mSpJsxz.getSelectedItemPosition());
            pjql.setZyx(mapStarLevel(mSpZyx.getSelectedItemPosition()));
            pjql.setTownCode(town.getXzbm());
            pjql.setTownName(town.getXzmc());
            pjql.setVillageCode(village.getJzcbm());
            pjql.setVillageName(village.getJzcmc());
            pjql.setBz(mEtBz.getText().toString());
            RxGreenDaoHelper.getDaoSession().getPjQlDao().update(pjql);
            ToastUtils.showSuccess("修改成功");
        } else {
            // Create branch: the route and item names and codes come from mQlData, and the batch
            // from the picker selection and its label.
            PjQl newQl = new PjQl();
            newQl.setCrowid(UUID.randomUUID().toString());
            newQl.setLxmc(mQlData.getLxmc());
            newQl.setLxbm(mQlData.getLxbm());
            newQl.setXmmc(mQlData.getQlmc());
            newQl.setXmbm(mQlData.getQlbm());
            newQl.setQlcd(qlcd);
            newQl.setQmkd(qmkd);
            newQl.setJsxz(mSpJsxz.getSelectedItemPosition());
            newQl.setZyx(mapStarLevel(mSpZyx.getSelectedItemPosition()));
            newQl.setTownCode(town.getXzbm());
            newQl.setTownName(town.getXzmc());
            newQl.setVillageCode(village.getJzcbm());
            newQl.setVillageName(village.getJzcmc());
            newQl.setBz(mEtBz.getText().toString());
            newQl.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            newQl.setStatus(1);
            newQl.setTbdwdm(UserInfoHelper.getDefaultDept(context));
            newQl.setTbdw(UserInfoHelper.getFillUnit(context));
            newQl.setTbr(UserInfoHelper.getUserName(context));
            newQl.setPcName(mReportDialogPcName.getText().toString());
            newQl.setPcid(mListPc.get(inLiPc[0]).getCrowid());
            // Links the new record to the source row through mQlData's crowid.
            newQl.setCrowidQl(mQlData.getCrowid());
            // Each point is re-parented to the new record, then inserted together with its images.
            // The images' ParentId was already set in the point dialog.
            for (PjPoint item : points) {
                item.setParentId(newQl.getCrowid());
                RxGreenDaoHelper.getDaoSession().getPjPointDao().insert(item);
                RxGreenDaoHelper.getDaoSession().getImgModelDao().insertInTx(item.getImgList());
            }
            // The record row goes in after its points and images.
            RxGreenDaoHelper.getDaoSession().getPjQlDao().insert(newQl);
            ToastUtils.showSuccess("保存成功");
        }
        dialog.dismiss();
    }

    /**
     * Builds a new one-entry list on every call. The point dialog uses it as the type options for
     * bridge points.
     */
    public static List<String> createBridgeTypeList() {
        List<String> mBridgeTypes = new ArrayList<>();
        mBridgeTypes.add("桥梁");
        return mBridgeTypes;
    }

    /**
     * With pjAf null, a new record is built from safetyData; otherwise the stored record is loaded
     * and readOnly locks it. The form follows the road form: two photo slots, middle points of
     * type "3", and the town/village cascade. Construction type is stored as text here.
     */
    public static void showSafetyEditDialog(FragmentActivity activity, ModelSomeOneAfData safetyData, PjAf pjAf, boolean readOnly) {
        final boolean isDetail = pjAf != null;
        List<String> mListTypes = new ArrayList<>();
        mListTypes.add("请选择");
        mListTypes.add("新建");
        mListTypes.add("改建");
        CommonDialog dialog = new CommonDialog();
        dialog.setFullWidth(true);
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_report_safety_edit, null, false);
        TextView mReportDialogPcName = ((TextView) view.findViewById(R.id.report_dialog_pc_name));
        TextView mEtLxmc = ((TextView) view.findViewById(R.id.et_lxmc));
        TextView mEtLxbm = ((TextView) view.findViewById(R.id.et_lxbm));
        final EditText mEdStartStake = ((EditText) view.findViewById(R.id.ed_start_stake));
        final EditText mEdEndStake = ((EditText) view.findViewById(R.id.ed_end_stake));
        final EditText mEdYcjd = ((EditText) view.findViewById(R.id.ed_ycjd));
        // The two stake inputs get filter arguments 3 and 8, and the third input gets 2 and 8.
        DecimalFilterUtils.applyDecimalFilter(3, 8, mEdStartStake);
        DecimalFilterUtils.applyDecimalFilter(3, 8, mEdEndStake);
        DecimalFilterUtils.applyDecimalFilter(2, 8, mEdYcjd);
        final Spinner mSpJsxz = ((Spinner) view.findViewById(R.id.sp_jsxz));
        final Spinner mSpTown = ((Spinner) view.findViewById(R.id.sp_town));
        final Spinner mSpVillage = ((Spinner) view.findViewById(R.id.sp_village));
        final EditText mEtBz = ((EditText) view.findViewById(R.id.et_bz));
        Button mBtnAddPoint = ((Button) view.findViewById(R.id.startEdit));
        Button mBtnPreview = ((Button) view.findViewById(R.id.startPreview));
        Button mBtnStartPhoto = ((Button) view.findViewById(R.id.endPreview));
        Button mBtnEndPhoto = ((Button) view.findViewById(R.id.endPhoto));
        Button mBtnSave = ((Button) view.findViewById(R.id.endEdit));
        final ImageView mEtStartImg = ((ImageView) view.findViewById(R.id.et_start_img));
        final ImageView mEtEndImg = ((ImageView) view.findViewById(R.id.et_end_img));
        LinearLayout mReportStartEndLayout = ((LinearLayout) view.findViewById(R.id.report_start_end_layout));
        // Middle points of type "3". They are filled by the point dialog or from the stored record
        // and inserted by saveSafetyReport.
        final ArrayList<PjPoint> points = new ArrayList<>();
        // Slot 0 is the start photo and slot 1 the end photo, as in the road form.
        // saveSafetyReport requires both.
        final ImgModel[] mImgModels = new ImgModel[2];

        final ArrayList<JhPcBean> mListPc = new ArrayList<>();
        final int[] inLiPc = {-1};
        // Batch loading and picking work as in the road form, but with type AF.
        if (pjAf == null) {
            Request request = OkGo.<String>get(ApiUrls.BATCH_LIST);
            request.params("type", "AF")
                    .params("tbdwdm", UserInfoHelper.getDefaultDept(activity))
                    .params("token", SpUtils.getString(activity, "token"));
            request.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    mReportDialogPcName.setText("获取批次失败");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (response.isSuccessful()) {
                        mReportDialogPcName.setText("请选择");
                        Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
                        List<JhPcBean> list = gson.fromJson(response.body(), new TypeToken<List<JhPcBean>>() {
                        }.getType());
                        mListPc.addAll(list);
                    } else {
                        mReportDialogPcName.setText("获取批次失败");
                    }
                }
            });
            mReportDialogPcName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListPc.size() == 0) {
                        return;
                    }
                    showBatchPickerDialog(activity, mListPc, inLiPc[0], new BatchSelectListener() {
                        @Override
                        public void onBatchSelected(int selectedIndex) {
                            inLiPc[0] = selectedIndex;
                            mReportDialogPcName.setText(JhPcAdapter.describe(mListPc.get(selectedIndex)));
                        }
                    });
                }
            });
        } else {
            mReportDialogPcName.setText(pjAf.getPcName());
        }

        mSpJsxz.setAdapter(new BaseListAdapter<String>(activity, mListTypes) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(mListTypes.get(position));
            }
        });


        // The placeholder town sits at index 0 here too, so validation can reject position 0.
        final List<XzJzcResponse> xzJzcList = XzJzcRepository.queryXzJzcList(activity);
        final List<GhJzcModelsBean> villageList = new ArrayList<>();
        xzJzcList.add(0, new XzJzcResponse("", "请选择"));
        mSpTown.setAdapter(new BaseListAdapter<XzJzcResponse>(activity, xzJzcList) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(xzJzcList.get(position).getXzmc());
            }
        });
        // The same village cascade as the other forms. A stored record's village code comes first,
        // and otherwise safetyData's code when it is not empty.
        mSpTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                villageList.clear();
                villageList.add(new GhJzcModelsBean("0", "请选择", "0"));
                villageList.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder().where(GhJzcModelsBeanDao.Properties.Xzbm.eq(xzJzcList.get(position).getXzbm())).list());
                mSpVillage.setAdapter(new BaseListAdapter<GhJzcModelsBean>(activity, villageList) {
                    @Override
                    protected void bindItemView(View convertView, int position) {
                        TextView tv = (TextView) convertView;
                        tv.setText(villageList.get(position).getJzcmc());
                    }
                });
                if (isDetail) {
                    for (GhJzcModelsBean t : villageList) {
                        if (t.getJzcbm().equals(pjAf.getVillageCode())) {
                            mSpVillage.setSelection(villageList.indexOf(t));
                        }
                    }
                } else {
                    for (GhJzcModelsBean eachQloneData : villageList) {
                        if (!TextUtils.isEmpty(safetyData.getVillageCode())) {
                            if (eachQloneData.getJzcbm().equals(safetyData.getVillageCode())) {
                                mSpVillage.setSelection(villageList.indexOf(eachQloneData));
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // For a stored record, photo capture is hidden and the start/end layout is shown. readOnly
        // also disables the inputs and hides saving; otherwise the save button is relabelled.
        if (isDetail) {
            mBtnStartPhoto.setVisibility(View.GONE);
            mBtnEndPhoto.setVisibility(View.GONE);
            mReportStartEndLayout.setVisibility(View.VISIBLE);
            if (readOnly) {
                mEdStartStake.setEnabled(false);
                mEdEndStake.setEnabled(false);
                mEdYcjd.setEnabled(false);
                mSpJsxz.setEnabled(false);
                mSpTown.setEnabled(false);
                mSpVillage.setEnabled(false);
                mEtBz.setEnabled(false);
                mBtnSave.setVisibility(View.GONE);
            } else {
                mBtnSave.setText("修改");
            }
            mEdStartStake.setText(pjAf.getQdzh());
            mEdEndStake.setText(pjAf.getZdzh());
            mEdYcjd.setText(pjAf.getXmzlc());
            mEtBz.setText(pjAf.getBz());
            mEtLxmc.setText(pjAf.getLxmc());
            mEtLxbm.setText(pjAf.getLxbm());
            // jsxz is stored as the text of a spinner position, so it is parsed back into a
            // position; "2" selects position 2.
            mSpJsxz.setSelection(Integer.parseInt(pjAf.getJsxz()));
            // Loading follows the road form: children are found by ParentId, types "1" and "2"
            // fill the photo slots from their first image, and type "3" goes to points.
            List<PjPoint> listPoints = RxGreenDaoHelper.getDaoSession().getPjPointDao().queryBuilder().where(PjPointDao.Properties.ParentId.eq(pjAf.getCrowid())).list();
            for (PjPoint item : listPoints) {
                List<ImgModel> modelList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(item.getCrowid())).list();
                item.setImgList(modelList);
                if (TextUtils.equals("1", item.getType())) {
                    if (modelList.size() > 0) {
                        mImgModels[0] = modelList.get(0);
                        Glide.with(view).load(mImgModels[0].getImgPath()).into(mEtStartImg);
                    }
                }
                if (TextUtils.equals("2", item.getType())) {
                    if (modelList.size() > 0) {
                        mImgModels[1] = modelList.get(0);
                        Glide.with(view).load(mImgModels[1].getImgPath()).into(mEtEndImg);
                    }
                }
                if (TextUtils.equals("3", item.getType())) {
                    points.add(item);
                }
            }
            // Restoring the town also restores the stored village, through the listener above.
            for (XzJzcResponse xzJzcResponse : xzJzcList) {
                if (xzJzcResponse.getXzbm().equals(pjAf.getTownCode())) {
                    mSpTown.setSelection(xzJzcList.indexOf(xzJzcResponse));
                }
            }
            // A stored record can be previewed, but no points can be added to it.
            mBtnPreview.setVisibility(View.VISIBLE);
            mBtnAddPoint.setVisibility(View.INVISIBLE);
        } else {
            // Create mode fills the route name and code from safetyData and selects its town when
            // a code is given.
            mEtLxmc.setText(safetyData.getLxmc());
            mEtLxbm.setText(safetyData.getLxbm());
            for (XzJzcResponse xzJzcResponse : xzJzcList) {
                if (!TextUtils.isEmpty(safetyData.getTownCode())) {
                    if (xzJzcResponse.getXzbm().equals(safetyData.getTownCode())) {
                        mSpTown.setSelection(xzJzcList.indexOf(xzJzcResponse));
                    }
                }
            }
        }

        // Tap-to-preview and long-press delete on both slots work exactly as in the road form.
        mEtStartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgModels[0] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgModels[0].getImgPath(), false).show();
                }
            }
        });
        mEtEndImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgModels[1] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgModels[1].getImgPath(), false).show();
                }
            }
        });
        // Confirming the delete clears slot 0, so saveSafetyReport will ask for a start photo
        // again.
        mEtStartImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgModels[0] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除终点照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgModels[0] = null;
                            Glide.with(v).load(R.drawable.pic_photo).into(mEtStartImg);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The same delete flow for slot 1 and mEtEndImg.
        mEtEndImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgModels[1] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除终点照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgModels[1] = null;
                            Glide.with(v).load(R.drawable.pic_photo).into(mEtEndImg);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The start-photo button again uses the endPreview id. Its callback builds an ImgModel
        // with a new UUID, the GPS position and the file content, then fills slot 0.
        mBtnStartPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                    @Override
                    public void onPhotoCallBack(File file) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setCrowid(UUID.randomUUID().toString());
                        imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                        imgModel.setImgName(file.getName());
                        imgModel.setImgPath(file.getPath());
                        // These coordinates become the start point's Jd and Wd when
                        // saveSafetyReport creates the record.
                        imgModel.setLongitude(GpsUtils.getInstance().lng);
                        imgModel.setLatitude(GpsUtils.getInstance().lat);
                        String bitmap = FileUtils.readFileContent(imgModel.getImgPath());
                        imgModel.setImgContent(bitmap);
                        mImgModels[0] = imgModel;
                        Glide.with(activity).load(imgModel.getImgPath()).into(mEtStartImg);
                    }
                });
                photoTool.takePhoto((ActivityBase) activity);
            }
        });
        // The same capture flow, writing slot 1 and showing the file in mEtEndImg.
        mBtnEndPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                    @Override
                    public void onPhotoCallBack(File file) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setCrowid(UUID.randomUUID().toString());
                        imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                        imgModel.setImgName(file.getName());
                        imgModel.setImgPath(file.getPath());
                        imgModel.setLongitude(GpsUtils.getInstance().lng);
                        imgModel.setLatitude(GpsUtils.getInstance().lat);
                        String bitmap = FileUtils.readFileContent(imgModel.getImgPath());
                        imgModel.setImgContent(bitmap);
                        mImgModels[1] = imgModel;
                        Glide.with(activity).load(imgModel.getImgPath()).into(mEtEndImg);
                    }
                });
                photoTool.takePhoto((ActivityBase) activity);
            }
        });
        // Opens the point dialog in non-bridge mode, which appends one type "3" point to points
        // when it is saved.
        mBtnAddPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointPhotoDialog(activity, "报送安防点位照片拍摄", points, false);
            }
        });
        // The preview is editable only for a stored record and is not selectable.
        mBtnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPreviewDialog(activity, points, pjAf != null, false);
            }
        });
        // SafetySaveListener takes the same values, in the same order, as saveSafetyReport's
        // parameters, apart from the clicked view.
        mBtnSave.setOnClickListener(new SafetySaveListener(pjAf, inLiPc, mEdStartStake, mEdEndStake, mEdYcjd, mSpJsxz, mSpTown, mSpVillage, mImgModels, readOnly, mEtBz, safetyData, activity, mListPc, mReportDialogPcName, points, dialog));
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                dialog.setContentView(view);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Checks the stakes, spinners and both photo slots in order, stopping at the first failure.
     * mEdYcjd is not checked, so an empty value is saved as an empty string.
     */
    static void saveSafetyReport(PjAf pjAf, int[] inLiPc, EditText mEdStartStake, EditText mEdEndStake, EditText mEdYcjd,
            Spinner mSpJsxz, Spinner mSpTown, Spinner mSpVillage, ImgModel[] mImgModels, boolean readOnly, EditText mEtBz,
            ModelSomeOneAfData safetyData, FragmentActivity activity, ArrayList<JhPcBean> mListPc,
            TextView mReportDialogPcName, ArrayList<PjPoint> points, CommonDialog dialog, View v) {
        if (pjAf == null && inLiPc[0] == -1) {
            ToastUtils.showWarning("请选择拟报批次");
            return;
        }
        String qdzh = mEdStartStake.getText().toString();
        String zdzh = mEdEndStake.getText().toString();
        String xmzlc = mEdYcjd.getText().toString();
        if (TextUtils.isEmpty(qdzh)) {
            ToastUtils.showWarning("起点桩号不能为空");
            return;
        }
        if (TextUtils.isEmpty(zdzh)) {
            ToastUtils.showWarning("终点桩号不能为空");
            return;
        }
        if (mSpJsxz.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择建设性质");
            return;
        }
        if (mSpTown.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择所属乡镇");
            return;
        }
        if (mSpVillage.getSelectedItemPosition() == 0) {
            ToastUtils.showWarning("请选择所属建制村");
            return;
        }
        if (mImgModels[0] == null) {
            ToastUtils.showWarning("请拍摄起点照片");
            return;
        }
        if (mImgModels[1] == null) {
            ToastUtils.showWarning("请拍摄终点照片");
            return;
        }
        XzJzcResponse town = (XzJzcResponse) mSpTown.getSelectedItem();
        GhJzcModelsBean village = (GhJzcModelsBean) mSpVillage.getSelectedItem();
        // Update branch: only the PjAf row changes. jsxz becomes the text of the spinner position,
        // so position 1 is saved as "1".
        if (pjAf != null && !readOnly) {
            pjAf.setQdzh(qdzh);
            pjAf.setZdzh(zdzh);
            pjAf.setXmzlc(xmzlc);
            pjAf.setTownCode(town.getXzbm());
            pjAf.setJsxz(String.valueOf(mSpJsxz.getSelectedItemPosition()));
            pjAf.setTownName(town.getXzmc());
            pjAf.setVillageCode(village.getJzcbm());
            pjAf.setVillageName(village.getJzcmc());
            pjAf.setBz(mEtBz.getText().toString());
            RxGreenDaoHelper.getDaoSession().getPjAfDao().update(pjAf);
            ToastUtils.showSuccess("修改成功");
        } else {
            // Create branch, in the same order as saveRoadReport: record crowid first, start and
            // end points placed at their photos' coordinates, images linked to their points,
            // middle points re-parented, and the record inserted last.
            PjAf newAf = new PjAf();
            newAf.setCrowid(UUID.randomUUID().toString());
            newAf.setLxmc(safetyData.getLxmc());
            newAf.setLxbm(safetyData.getLxbm());
            newAf.setQdzh(qdzh);
            newAf.setZdzh(zdzh);
            newAf.setXmzlc(xmzlc);
            // Links the new record to the source row through safetyData's crowid.
            newAf.setCrowidLx(safetyData.getCrowid());
            newAf.setJsxz(String.valueOf(mSpJsxz.getSelectedItemPosition()));
            newAf.setTownCode(town.getXzbm());
            newAf.setTownName(town.getXzmc());
            newAf.setVillageCode(village.getJzcbm());
            newAf.setVillageName(village.getJzcmc());
            newAf.setBz(mEtBz.getText().toString());
            newAf.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            newAf.setStatus(1);
            newAf.setTbdwdm(UserInfoHelper.getDefaultDept(activity));
            newAf.setTbdw(UserInfoHelper.getFillUnit(activity));
            newAf.setTbr(UserInfoHelper.getUserName(activity));
            // inLiPc[0] is a valid index here, because the first check rejects -1 when pjAf is
            // null.
            newAf.setPcid(mListPc.get(inLiPc[0]).getCrowid());
            newAf.setPcName(mReportDialogPcName.getText().toString());
            PjPoint startPoint = new PjPoint();
            startPoint.setCrowid(UUID.randomUUID().toString());
            startPoint.setParentId(newAf.getCrowid());
            startPoint.setStatus(1);
            startPoint.setType("1");
            startPoint.setJd(mImgModels[0].getLongitude());
            startPoint.setWd(mImgModels[0].getLatitude());
            RxGreenDaoHelper.getDaoSession().getPjPointDao().insert(startPoint);
            PjPoint endPoint = new PjPoint();
            endPoint.setCrowid(UUID.randomUUID().toString());
            endPoint.setParentId(newAf.getCrowid());
            endPoint.setStatus(1);
            endPoint.setType("2");
            endPoint.setJd(mImgModels[1].getLongitude());
            endPoint.setWd(mImgModels[1].getLatitude());
            RxGreenDaoHelper.getDaoSession().getPjPointDao().insert(endPoint);
            // Images must point at their points before the batch insert, or loading would not find
            // them.
            mImgModels[0].setParentId(startPoint.getCrowid());
            mImgModels[1].setParentId(endPoint.getCrowid());
            RxGreenDaoHelper.getDaoSession().getImgModelDao().insertInTx(mImgModels);
            // Each middle point is moved under the new record, and its images, already linked to
            // it in the point dialog, are inserted with it.
            for (PjPoint item : points) {
                item.setParentId(newAf.getCrowid());
                RxGreenDaoHelper.getDaoSession().getPjPointDao().insert(item);
                RxGreenDaoHelper.getDaoSession().getImgModelDao().insertInTx(item.getImgList());
            }
            RxGreenDaoHelper.getDaoSession().getPjAfDao().insert(newAf);
            ToastUtils.showSuccess("保存成功");
        }
        dialog.dismiss();
    }


    /**
     * Reports a tapped index only when that batch's reporting window includes the current time.
     * The final show call casts context, so it must be a FragmentActivity. Positions come from
     * batchList itself, so they match the caller's list.
     */
    public static void showBatchPickerDialog(Context context, final List<JhPcBean> batchList, int selectedIndex, final BatchSelectListener listener) {
        final CommonDialog dialog = new CommonDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_report_pc_select, null);
        RecyclerView mRvPc = (RecyclerView) view.findViewById(R.id.rv_pc);
        // The caller's current index goes to the adapter constructor; -1 means no batch has been
        // chosen yet.
        final JhPcAdapter adapter = new JhPcAdapter(selectedIndex);
        mRvPc.setLayoutManager(new LinearLayoutManager(context));
        mRvPc.setAdapter(adapter);
        adapter.setNewData(batchList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JhPcBean pcBean = batchList.get(position);
                String startTimeStr = pcBean.getJhkssj();
                String endTimeStr = pcBean.getJhjssj();
                // A batch missing either date is refused with a message, and the picker stays
                // open.
                if (TextUtils.isEmpty(startTimeStr)) {
                    ToastUtils.showMessage("该批次报送开始时间为空，无法选择该批次");
                    return;
                }
                if (TextUtils.isEmpty(endTimeStr)) {
                    ToastUtils.showMessage("该批次报送结束时间为空，无法选择该批次");
                    return;
                }

                // A time of day is added so the window covers whole days. The start becomes
                // midnight of its day and the end the last second of its day, so a batch ending
                // today can still be picked late this evening. The dates must be yyyy-MM-dd to
                // parse.
                startTimeStr += " 00:00:00";
                endTimeStr += " 23:59:59";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date startDate = sdf.parse(startTimeStr);
                    Date endDate = sdf.parse(endTimeStr);
                    Date now = Calendar.getInstance().getTime();
                    // The current time must fall inside the window. A time exactly on either bound
                    // is accepted, because after and before are strict comparisons.
                    if (now.after(endDate) || now.before(startDate)) {
                        ToastUtils.showMessage("当前日期不在报送时间范围内，无法选择该批次");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The listener gets the position first, and then the picker closes.
                if (listener != null) {
                    listener.onBatchSelected(position);
                }
                dialog.dismiss();
            }
        });
        // The content view is attached in the done callback, as in the other dialogs.
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                dialog.setContentView(view);
            }
        });
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "jhpc");
    }

    /**
     * Captures up to five photos for one point and adds the point to points when saved. isBridge
     * picks the type list, the saved type and whether points is cleared first. Closing the dialog
     * without saving leaves points as it was.
     */
    private static void showPointPhotoDialog(final FragmentActivity activity, final String title, final List<PjPoint> points, final boolean isBridge) {
        // The point and its crowid are created once when the dialog opens, so the ParentId set on
        // each image at save time matches the point that gets added.
        final PjPoint pjPoint = new PjPoint();
        pjPoint.setCrowid(UUID.randomUUID().toString());
        pjPoint.setStatus(1);
        final CommonDialog dialog = new CommonDialog();
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_report_photo_point, null, false);
        Button btnAddPhoto = ((Button) view.findViewById(R.id.startEdit));
        TextView tvLable = ((TextView) view.findViewById(R.id.tv_lable));
        tvLable.setText(title);
        final ImageView photo1 = ((ImageView) view.findViewById(R.id.m_iv_img1));
        final ImageView photo2 = ((ImageView) view.findViewById(R.id.m_iv_img2));
        final ImageView photo3 = ((ImageView) view.findViewById(R.id.m_iv_img3));
        final ImageView photo4 = ((ImageView) view.findViewById(R.id.m_iv_img4));
        final ImageView photo5 = ((ImageView) view.findViewById(R.id.m_iv_img5));
        final EditText mEtImportantPointBz = (EditText) view.findViewById(R.id.et_bz);
        final Spinner mSpImportPointType = (Spinner) view.findViewById(R.id.sp_report_important_point_type);
        LinearLayout llReportEndPointImg = (LinearLayout) view.findViewById(R.id.ll_report_end_point_img);
        // The spinner shows the one-entry list from createBridgeTypeList or
        // createMidPointTypeList. bindItemView builds a new list for every row it binds.
        mSpImportPointType.setAdapter(new BaseListAdapter<String>(activity, isBridge ? createBridgeTypeList() : createMidPointTypeList()) {
            @Override
            protected void bindItemView(View convertView, int position) {
                TextView tv = (TextView) convertView;
                tv.setText(isBridge ? createBridgeTypeList().get(position) : createMidPointTypeList().get(position));
            }
        });
        // Five slots matching photo1 to photo5. A null slot is empty and the add button can fill
        // it again.
        final ImgModel[] mImgPhotos = new ImgModel[5];
        // For bridges, the one existing point's images are shown again in list order. Its list is
        // never empty, because bridge points reach this dialog only through its own save, which
        // needs a photo. Empty slots are dropped on save, so photos saved from slots 0 and 2 come
        // back in slots 0 and 1.
        if (isBridge) {
            if (!points.isEmpty()) {
                PjPoint eachPoint = points.get(0);
                int eachPhotoSize = eachPoint.getImgList().size();
                mImgPhotos[0] = eachPoint.getImgList().get(0);
                Glide.with(view).load(mImgPhotos[0].getImgPath()).into(photo1);
                if (eachPhotoSize > 1) {
                    mImgPhotos[1] = eachPoint.getImgList().get(1);
                    Glide.with(view).load(mImgPhotos[1].getImgPath()).into(photo2);
                }
                if (eachPhotoSize > 2) {
                    mImgPhotos[2] = eachPoint.getImgList().get(2);
                    Glide.with(view).load(mImgPhotos[2].getImgPath()).into(photo3);
                }
                if (eachPhotoSize > 3) {
                    mImgPhotos[3] = eachPoint.getImgList().get(3);
                    Glide.with(view).load(mImgPhotos[3].getImgPath()).into(photo4);
                }
                if (eachPhotoSize > 4) {
                    mImgPhotos[4] = eachPoint.getImgList().get(4);
                    Glide.with(view).load(mImgPhotos[4].getImgPath()).into(photo5);
                }
            }
        }
        // A tap on a filled slot opens its full preview. A tap on an empty slot is ignored.
        photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgPhotos[0] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgPhotos[0].getImgPath(), false).show();
                }
            }
        });
        photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgPhotos[1] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgPhotos[1].getImgPath(), false).show();
                }
            }
        });
        photo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgPhotos[2] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgPhotos[2].getImgPath(), false).show();
                }
            }
        });
        photo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgPhotos[3] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgPhotos[3].getImgPath(), false).show();
                }
            }
        });
        photo5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgPhotos[4] != null) {
                    new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(activity, mImgPhotos[4].getImgPath(), false).show();
                }
            }
        });
        // A long press on a filled slot asks before deleting. On confirm the slot is cleared and
        // the placeholder drawable shown. true consumes the press; false on an empty slot lets a
        // normal click follow.
        photo1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgPhotos[0] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除该照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgPhotos[0] = null;
                            Glide.with(activity).load(R.drawable.pic_photo).into(photo1);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The same delete flow for slot 1. A freed slot is refilled by the next capture, since the
        // add button fills the first empty slot.
        photo2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgPhotos[1] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除该照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgPhotos[1] = null;
                            Glide.with(activity).load(R.drawable.pic_photo).into(photo2);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The same delete flow for slot 2 and photo3.
        photo3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgPhotos[2] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除该照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgPhotos[2] = null;
                            Glide.with(activity).load(R.drawable.pic_photo).into(photo3);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The same delete flow for slot 3 and photo4.
        photo4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgPhotos[3] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除该照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgPhotos[3] = null;
                            Glide.with(activity).load(R.drawable.pic_photo).into(photo4);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // The same delete flow for slot 4 and photo5.
        photo5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImgPhotos[4] != null) {
                    final tools.guojiao.com.gjui.view.dialog.ConfirmDialog confirmDialog = new tools.guojiao.com.gjui.view.dialog.ConfirmDialog(activity);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定要删除该照片吗?");
                    confirmDialog.setSureText("确定");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setSureListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mImgPhotos[4] = null;
                            Glide.with(activity).load(R.drawable.pic_photo).into(photo5);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return true;
                }
                return false;
            }
        });
        // Fills the first empty slot, searching from 0 to 4. With slots 0, 1 and 3 filled, the
        // next photo goes into slot 2. When all five are filled, a warning appears and no capture
        // starts.
        btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgPhotos[0] == null) {
                    PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                        @Override
                        public void onPhotoCallBack(File file) {
                            // Each image gets its own UUID, capture time, path, GPS position when
                            // the callback runs, and file content. Its slot is filled only inside
                            // this callback.
                            ImgModel imgModel = new ImgModel();
                            imgModel.setCrowid(UUID.randomUUID().toString());
                            imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                            imgModel.setImgName(file.getName());
                            imgModel.setImgPath(file.getPath());
                            imgModel.setLongitude(GpsUtils.getInstance().lng);
                            imgModel.setLatitude(GpsUtils.getInstance().lat);
                            String imgF = FileUtils.readFileContent(imgModel.getImgPath());
                            imgModel.setImgContent(imgF);
                            mImgPhotos[0] = imgModel;
                            Glide.with(activity).load(imgModel.getImgPath()).into(photo1);
                        }
                    });
                    photoTool.takePhoto((ActivityBase) activity);
                } else if (mImgPhotos[1] == null) {
                    // Fills slot 1 and photo2 through the same callback.
                    new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                        @Override
                        public void onPhotoCallBack(File file) {
                            ImgModel imgModel = new ImgModel();
                            imgModel.setCrowid(UUID.randomUUID().toString());
                            imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                            imgModel.setImgName(file.getName());
                            imgModel.setImgPath(file.getPath());
                            imgModel.setLongitude(GpsUtils.getInstance().lng);
                            imgModel.setLatitude(GpsUtils.getInstance().lat);
                            String imgF = FileUtils.readFileContent(imgModel.getImgPath());
                            imgModel.setImgContent(imgF);
                            mImgPhotos[1] = imgModel;
                            Glide.with(activity).load(imgModel.getImgPath()).into(photo2);
                        }
                    }).takePhoto(activity);
                } else if (mImgPhotos[2] == null) {
                    // This branch and the next two repeat the capture for slots 2, 3 and 4.
                    PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                        @Override
                        public void onPhotoCallBack(File file) {
                            ImgModel imgModel = new ImgModel();
                            imgModel.setCrowid(UUID.randomUUID().toString());
                            imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                            imgModel.setImgName(file.getName());
                            imgModel.setImgPath(file.getPath());
                            imgModel.setLongitude(GpsUtils.getInstance().lng);
                            imgModel.setLatitude(GpsUtils.getInstance().lat);
                            String imgF = FileUtils.readFileContent(imgModel.getImgPath());
                            imgModel.setImgContent(imgF);
                            mImgPhotos[2] = imgModel;
                            Glide.with(activity).load(imgModel.getImgPath()).into(photo3);
                        }
                    });
                    photoTool.takePhoto((ActivityBase) activity);
                } else if (mImgPhotos[3] == null) {
                    PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                        @Override
                        public void onPhotoCallBack(File file) {
                            ImgModel imgModel = new ImgModel();
                            imgModel.setCrowid(UUID.randomUUID().toString());
                            imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                            imgModel.setImgName(file.getName());
                            imgModel.setImgPath(file.getPath());
                            imgModel.setLongitude(GpsUtils.getInstance().lng);
                            imgModel.setLatitude(GpsUtils.getInstance().lat);
                            String imgF = FileUtils.readFileContent(imgModel.getImgPath());
                            imgModel.setImgContent(imgF);
                            mImgPhotos[3] = imgModel;
                            Glide.with(activity).load(imgModel.getImgPath()).into(photo4);
                        }
                    });
                    photoTool.takePhoto((ActivityBase) activity);
                } else if (mImgPhotos[4] == null) {
                    PhotoTool photoTool = new PhotoTool((ActivityBase) activity, new PhotoTool.PhotoCallBack() {
                        @Override
                        public void onPhotoCallBack(File file) {
                            ImgModel imgModel = new ImgModel();
                            imgModel.setCrowid(UUID.randomUUID().toString());
                            imgModel.setCjsj(PlanOptionLists.formatCurrentTimestamp());
                            imgModel.setImgName(file.getName());
                            imgModel.setImgPath(file.getPath());
                            imgModel.setLongitude(GpsUtils.getInstance().lng);
                            imgModel.setLatitude(GpsUtils.getInstance().lat);
                            String imgF = FileUtils.readFileContent(imgModel.getImgPath());
                            imgModel.setImgContent(imgF);
                            mImgPhotos[4] = imgModel;
                            Glide.with(activity).load(imgModel.getImgPath()).into(photo5);
                        }
                    });
                    photoTool.takePhoto((ActivityBase) activity);
                } else {
                    ToastUtils.showWarning("最多只能拍摄5张照片，如要替换可长按图片删除重新拍照");
                }
            }
        });
        // Save sets the point type from isBridge (4 for bridges, 3 otherwise), requires at least
        // one photo, and then collects the filled slots in order as the point's images.
        view.findViewById(R.id.endEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = String.valueOf(isBridge ? 4 : 3);
                pjPoint.setType(type);
                if (mImgPhotos[0] == null && mImgPhotos[1] == null && mImgPhotos[2] == null && mImgPhotos[3] == null && mImgPhotos[4] == null) {
                    ToastUtils.showWarning("请至少拍摄1张照片");
                    return;
                }
                List<ImgModel> mListImgs = new ArrayList<>();
                // Every filled slot overwrites the point's Jd and Wd, so the point ends up at the
                // last filled slot's coordinates. With photos in slots 0 and 3, it takes slot 3's
                // position.
                for (ImgModel item : mImgPhotos) {
                    if (item != null) {
                        pjPoint.setJd(item.getLongitude());
                        pjPoint.setWd(item.getLatitude());
                        // Each image is tied to this point's crowid here. The save methods later
                        // tie the point to its record.
                        item.setParentId(pjPoint.getCrowid());
                        mListImgs.add(item);
                    }
                }
                pjPoint.setBz(mEtImportantPointBz.getText().toString());
                pjPoint.setImgList(mListImgs);
                // Bridges keep only one point, so the previous one is dropped before the new one
                // is added. Other forms append the new point.
                if (isBridge) {
                    points.clear();
                }
                points.add(pjPoint);
                dialog.dismiss();
            }
        });
        // The content view is attached in the done callback. The close control dismisses the
        // dialog without changing points.
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                dialog.setContentView(view);
                dialog.setCloseClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Builds a new one-entry list on every call. The point dialog uses it for non-bridge points.
     */
    public static List<String> createMidPointTypeList() {
        List<String> mMidPointTypes = new ArrayList<>();
        mMidPointTypes.add("中间点");
        return mMidPointTypes;
    }

    /**
     * Lists points with their photos; an empty list only shows a warning. isDetail and isBridge go
     * to AdapterProjectImg as its editable and selectable flags. points is passed as it is, so
     * click positions index this list.
     */
    private static void showPhotoPreviewDialog(FragmentActivity activity, final List<PjPoint> points, boolean isDetail, boolean isBridge) {
        if (points.isEmpty()) {
            ToastUtils.showWarning("照片为空");
            return;
        }
        final CommonDialog dialog = new CommonDialog();
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_report_project_img, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_pc);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final AdapterProjectImg adapterProjectImg = new AdapterProjectImg();
        adapterProjectImg.setEditable(isDetail);
        adapterProjectImg.setSelectable(isBridge);
        adapterProjectImg.setNewData(points);
        adapterProjectImg.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PjPoint pjPoint = points.get(position);
                // Each image view opens the image at its own index in the point's list, if one is
                // there. Tapping the third image of a point with two images does nothing.
                switch (view.getId()) {
                    case R.id.m_iv_img1:
                        if (pjPoint.getImgList().size() > 0) {
                            new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(view.getContext(), pjPoint.getImgList().get(0).getImgPath(), false).show();
                        }
                        break;
                    case R.id.m_iv_img2:
                        if (pjPoint.getImgList().size() > 1) {
                            new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(view.getContext(), pjPoint.getImgList().get(1).getImgPath(), false).show();
                        }
                        break;
                    case R.id.m_iv_img3:
                        if (pjPoint.getImgList().size() > 2) {
                            new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(view.getContext(), pjPoint.getImgList().get(2).getImgPath(), false).show();
                        }
                        break;
                    case R.id.m_iv_img4:
                        if (pjPoint.getImgList().size() > 3) {
                            new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(view.getContext(), pjPoint.getImgList().get(3).getImgPath(), false).show();
                        }
                        break;
                    case R.id.m_iv_img5:
                        if (pjPoint.getImgList().size() > 4) {
                            new tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog(view.getContext(), pjPoint.getImgList().get(4).getImgPath(), false).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter is attached after its child-click listener is set, and the view reaches the
        // dialog through its done callback.
        recyclerView.setAdapter(adapterProjectImg);
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                dialog.setContentView(view);
                dialog.setCloseClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }
}
