/*
 * Shows a dialog for viewing or entering one ferry boat record (DkDcInfo) that belongs to a
 * DkInfo, with photos kept in the local greenDAO table. Callers set the info, the record, the
 * callback and the photo flag before showing it; onViewCreated then finds the views, builds the
 * photo grid, wires the clicks and fills the fields from the record. When the info's local status
 * is 2 the form is read-only and the photo list holds only stored photos; otherwise an item named
 * "add" is kept as the last entry, and adding, previewing and saving photos all rely on that.
 * Saving checks the required fields, writes the form back into the same record object, stores the
 * photos and passes the record to the listener.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rxview.ViewEvents;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.ferry.callback.FerryDcListener;
import onemap.guojiao.com.gjonemap.ferry_gx.adapter.RxImgAdapter;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.DatePickerHelper;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.DictFerryCache;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;

import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

/**
 * Receives a picked or captured file through onPhotoCallBack, and item taps and delete requests by
 * list position through onItemClick and onItemDelete; the image adapter is given this instance to
 * make those calls.
 */
public class FerryGxDcCollectDialog extends DialogFragment implements
        PhotoTool.PhotoCallBack, IntCallback {

    /**
     * Cached in onAttach and refilled in onStart and onViewCreated if still null; it is cast to
     * ActivityBase when a photo is taken, so the host activity must be of that type.
     */
    private FragmentActivity activity;
    private FerryDcListener listener;
    /**
     * Must be set before the dialog is shown, because initPhotoList reads its local status without
     * a null check; status 2 selects the read-only mode throughout.
     */
    private DkInfo info;
    /**
     * Edited in place: saveData writes every field into this same object without a null check, so
     * saving needs it set, while bindData just returns when it is null.
     */
    private DkDcInfo dcInfo;
    private PhotoTool photoTool;

    private TextView tvTitle;
    private EditText etShipName;
    private EditText etShipType;
    private EditText etPower;
    private EditText etBuilder;
    private TextView tvLevel;
    private TextView tvStandardType;
    private TextView tvMaterial;
    private TextView tvPowerMode;
    private TextView tvBuildDate;
    private TextView tvInspectDate;
    private EditText etStatus;
    private EditText etLicenseNo;
    private EditText etRegisterNo;
    private EditText etIdentNo;
    private RecyclerView rvImages;
    private EditText etRemark;
    private TextView btnClose;
    private TextView btnSave;

    private RxImgAdapter imgAdapter;
    /**
     * Shared with imgAdapter, so each change to it is followed by notifyDataSetChanged.
     */
    private List<DkCjImg> imgList;
    /**
     * Only checked in checkInput, where it demands at least one photo in editable mode.
     */
    private boolean photoRequired = false;

    public void setPhotoRequired(boolean portsRequired) {
        this.photoRequired = portsRequired;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title feature is requested here because it has to be set before the dialog's content
        // is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_ferry_gx_dc_collect, container);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard if an EditText still has focus, so it does not stay open over
        // the host screen after dismissal.
        if (getView() != null) {
            View focus = getView().findFocus();
            if (focus instanceof EditText) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPhotoCallBack(File image) {
        if (image != null) {
            DkCjImg addImage = imgList.remove(imgList.size() - 1);

            DkCjImg img = new DkCjImg();
            img.setCrowid(UUID.randomUUID().toString());
            img.setJd(GpsUtils.getInstance().lng);
            img.setWd(GpsUtils.getInstance().lat);
            img.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            img.setImgName(image.getName());
            img.setImgPath(image.getAbsolutePath());

            if (dcInfo != null) {
                img.setParentId(dcInfo.getLocalId());
            }
            imgList.add(img);

            imgList.add(addImage);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes the window to 80% of the real screen on each axis, so a 1080x1920 display gives an
     * 864x1536 dialog; every early return leaves the default window settings.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity act = activity;
        if (act == null) {
            act = getActivity();
        }
        if (act == null) {
            return;
        }
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return;
        }
        Point outPoint = new Point();
        display.getRealSize(outPoint);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (outPoint.x * 0.80F);
        params.height = (int) (outPoint.y * 0.80F);
        params.dimAmount = 0.4F;
        params.verticalMargin = 0;

        window.setAttributes(params);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.anim_alpha);

        // Both the fragment flag and the dialog's own flags are cleared, so back presses and
        // outside taps do nothing; only the close and save paths dismiss.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.serializeNulls().create();

        String user_json = SpUtils.getString(activity, "user");
        ModelUser user = null;
        if (!StringUtils.isEmpty(user_json)) {
            user = new Gson().fromJson(user_json, new TypeToken<ModelUser>() {
            }.getType());
        }

        // Order matters: the views must exist before the other steps use them, and initPhotoList
        // must build imgList before bindData removes its last entry.
        initViews(view);

        initPhotoList();

        bindClickListeners();

        bindData();
    }

    private void initPhotoList() {
        photoTool = new PhotoTool(activity, this);

        // Photos are shown three per row.
        GridLayoutManager imageLayoutManager = new GridLayoutManager(activity, 3);
        rvImages.setLayoutManager(imageLayoutManager);

        imgList = new ArrayList<>();
        // The "add" item is created only in editable mode; read-only lists contain stored photos
        // alone.
        if (info.getLocalStatus() != 2) {
            DkCjImg addImage = new DkCjImg();
            addImage.setImgName("add");
            imgList.add(addImage);
        }

        // The second argument tells the adapter whether the list is editable, using the same
        // status-2 test.
        imgAdapter = new RxImgAdapter(imgList, info.getLocalStatus() != 2, this);
        imgAdapter.bindToRecyclerView(rvImages);
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Each dictionary picker ignores extra taps within 500 ms so that one tap opens one
        // dialog. The chosen item's id goes into the view's tag and its name into the text; saving
        // reads only the tag.
        ViewEvents.clicks(tvLevel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_DC_LVL")
                            .setTitle("渡船等级").setItemCallback((pos, item) -> {
                        tvLevel.setText(item.getSelectName());
                        tvLevel.setTag(item.getSelectId());
                    });
                });

        ViewEvents.clicks(tvStandardType)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_IF")
                            .setTitle("是否为标准化船型").setItemCallback((pos, item) -> {
                        tvStandardType.setText(item.getSelectName());
                        tvStandardType.setTag(item.getSelectId());
                    });
                });

        ViewEvents.clicks(tvMaterial)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_DC_CL")
                            .setTitle("渡船材料").setItemCallback((pos, item) -> {
                        tvMaterial.setText(item.getSelectName());
                        tvMaterial.setTag(item.getSelectId());
                    });
                });

        ViewEvents.clicks(tvPowerMode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_DC_DLFS")
                            .setTitle("动力方式").setItemCallback((pos, item) -> {
                        tvPowerMode.setText(item.getSelectName());
                        tvPowerMode.setTag(item.getSelectId());
                    });
                });

        // The date pickers are handed the TextView and their callbacks are empty, so the chosen
        // date must reach the view through the helper; saveData later reads it back as plain text.
        ViewEvents.clicks(tvBuildDate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    DatePickerHelper.showDatePicker(activity, tvBuildDate, date -> {
                    });
                });

        ViewEvents.clicks(tvInspectDate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    DatePickerHelper.showDatePicker(activity, tvInspectDate, date -> {
                    });
                });

        // Closes without writing anything back into the record, but photo changes already stored
        // in the database stay.
        ViewEvents.clicks(btnClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> dismiss());

        ViewEvents.clicks(btnSave)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> checkInput());
    }

    private void bindData() {
        // For a new record nothing is filled in, and no stored photos are loaded or read-only
        // locking applied either.
        if (dcInfo == null) {
            return;
        }

        etShipName.setText(dcInfo.getName());
        etShipType.setText(dcInfo.getDylx());
        etPower.setText(dcInfo.getZkde());
        etBuilder.setText(dcInfo.getCbdw());

        // Shows the label for a stored code by matching it against each dictionary entry's xxdm,
        // putting xxdmhy in the text and the code in the tag. If nothing matches, the field stays
        // blank with a null tag. Calling equals on the dictionary code means a null stored value
        // simply fails to match.
        List<DictFerry> levels = DictFerryCache.getInstance().getFerriesByName("DK_DC_LVL");
        for (DictFerry dictFerry : levels) {
            if (dictFerry.getXxdm().equals(dcInfo.getLvl())) {
                tvLevel.setText(dictFerry.getXxdmhy());
                tvLevel.setTag(dictFerry.getXxdm());
                break;
            }
        }

        List<DictFerry> standards = DictFerryCache.getInstance().getFerriesByName("DK_IF");
        for (DictFerry s : standards) {
            if (s.getXxdm().equals(dcInfo.getSfBzcx())) {
                tvStandardType.setText(s.getXxdmhy());
                tvStandardType.setTag(s.getXxdm());
                break;
            }
        }

        List<DictFerry> materials = DictFerryCache.getInstance().getFerriesByName("DK_DC_CL");
        for (DictFerry m : materials) {
            if (m.getXxdm().equals(dcInfo.getDccl())) {
                tvMaterial.setText(m.getXxdmhy());
                tvMaterial.setTag(m.getXxdm());
                break;
            }
        }

        List<DictFerry> powers = DictFerryCache.getInstance().getFerriesByName("DK_DC_DLFS");
        for (DictFerry p : powers) {
            if (p.getXxdm().equals(dcInfo.getDlfs())) {
                tvPowerMode.setText(p.getXxdmhy());
                tvPowerMode.setTag(p.getXxdm());
                break;
            }
        }

        tvBuildDate.setText(dcInfo.getGzrq());
        tvInspectDate.setText(dcInfo.getZjGzrq());

        etStatus.setText(dcInfo.getStatus());
        etLicenseNo.setText(dcInfo.getYyzh());
        etRegisterNo.setText(dcInfo.getCjdjh());
        etIdentNo.setText(dcInfo.getCbdjh());
        etRemark.setText(dcInfo.getBz());

        //load img
        List<DkCjImg> imgs = RxGreenDaoHelper.getDaoSession().getDkCjImgDao()
                .queryBuilder().where(DkCjImgDao.Properties.ParentId
                        .eq(dcInfo.getLocalId())).list();
        // Stored photos for this record are inserted before the "add" item in editable mode, or
        // appended directly in read-only mode, where the list has no such item.
        if (info.getLocalStatus() != 2) {
            DkCjImg addImg = imgList.remove(imgList.size() - 1);
            imgList.addAll(imgs);
            imgList.add(addImg);
        } else {
            imgList.addAll(imgs);
        }
        imgAdapter.notifyDataSetChanged();

        // Read-only mode disables every field, relabels the close button and hides save, so the
        // record cannot be changed from this dialog.
        if (info != null && info.getLocalStatus() == 2) {
            tvTitle.setEnabled(false);
            etShipName.setEnabled(false);
            etShipType.setEnabled(false);
            etPower.setEnabled(false);
            etBuilder.setEnabled(false);
            tvLevel.setEnabled(false);
            tvStandardType.setEnabled(false);
            tvMaterial.setEnabled(false);
            tvPowerMode.setEnabled(false);
            tvBuildDate.setEnabled(false);
            tvInspectDate.setEnabled(false);
            etStatus.setEnabled(false);
            etLicenseNo.setEnabled(false);
            etRegisterNo.setEnabled(false);
            etIdentNo.setEnabled(false);
            etRemark.setEnabled(false);
            btnClose.setText("关闭");
            btnSave.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the ship name, operating license number, inspection registration number and
     * identification number in that order; the first empty one shows a toast and stops, and
     * saveData runs only when all of them pass.
     */
    private void checkInput() {
        String name = etShipName.getText().toString();
        String shipType = etShipType.getText().toString();
        String power = etPower.getText().toString();
        String builder = etBuilder.getText().toString();
        String level = (String) tvLevel.getTag();
        String standardType = (String) tvStandardType.getTag();
        String material = (String) tvMaterial.getTag();
        String powerMode = (String) tvPowerMode.getTag();
        String buildDate = tvBuildDate.getText().toString();
        String inspectDate = tvInspectDate.getText().toString();
        String status = etStatus.getText().toString();
        String licenseNo = etLicenseNo.getText().toString();
        String registerNo = etRegisterNo.getText().toString();
        String identNo = etIdentNo.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入渡船名称");
            return;
        }

        if (TextUtils.isEmpty(licenseNo)) {
            ToastUtils.showShort("请输入船舶运营证号");
            return;
        }

        if (TextUtils.isEmpty(registerNo)) {
            ToastUtils.showShort("请输入船检登记号");
            return;
        }

        if (TextUtils.isEmpty(identNo)) {
            ToastUtils.showShort("请输入船舶识别号");
            return;
        }

        // In editable mode the list always holds the "add" item, so a size under 2 means no photos
        // have been taken yet.
        if (photoRequired) {
            if (info.getLocalStatus() != 2
                    && imgList.size() < 2) {
                ToastUtils.showShort("请至少拍摄一张渡船照片");
                return;
            }
        }

        saveData();
    }

    /**
     * Reads the form again rather than getting values from checkInput. Any dictionary field left
     * unselected has a null tag and is stored as null.
     */
    private void saveData() {
        String name = etShipName.getText().toString();
        String shipType = etShipType.getText().toString();
        String power = etPower.getText().toString();
        String builder = etBuilder.getText().toString();
        String level = (String) tvLevel.getTag();
        String standardType = (String) tvStandardType.getTag();
        String material = (String) tvMaterial.getTag();
        String powerMode = (String) tvPowerMode.getTag();
        String buildDate = tvBuildDate.getText().toString();
        String inspectDate = tvInspectDate.getText().toString();
        String status = etStatus.getText().toString();
        String licenseNo = etLicenseNo.getText().toString();
        String registerNo = etRegisterNo.getText().toString();
        String identNo = etIdentNo.getText().toString();
        String remark = etRemark.getText().toString();

        dcInfo.setName(name);
        dcInfo.setDylx(shipType);
        dcInfo.setZkde(power);
        dcInfo.setCbdw(builder);
        dcInfo.setLvl(level);
        dcInfo.setSfBzcx(standardType);
        dcInfo.setDccl(material);
        dcInfo.setDlfs(powerMode);
        dcInfo.setGzrq(buildDate);
        dcInfo.setZjGzrq(inspectDate);
        dcInfo.setStatus(status);
        dcInfo.setYyzh(licenseNo);
        dcInfo.setCjdjh(registerNo);
        dcInfo.setCbdjh(identNo);
        dcInfo.setBz(remark);

        // Stores every entry except the last one, the "add" item; insert-or-replace means photos
        // that were already loaded and saved again replace their rows instead of adding
        // duplicates.
        if (info.getLocalStatus() != 2) {
            List<DkCjImg> insertImgs = new ArrayList<>();
            for (int i = 0; i < imgList.size() - 1; i++) {
                insertImgs.add(imgList.get(i));
            }
            RxGreenDaoHelper.getDaoSession().getDkCjImgDao().insertOrReplaceInTx(insertImgs);
        }

        // The dialog closes only when a listener is set; without one, the record and photos are
        // updated but the dialog stays open.
        if (listener != null) {
            listener.onDcLoaded(dcInfo);
            dismiss();
        }
    }

    /**
     * Must be called before the dialog is shown, because bindData reads the record in
     * onViewCreated.
     */
    public void setDcInfo(DkDcInfo dcInfo) {
        this.dcInfo = dcInfo;
    }

    public void setCallback(FerryDcListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the dialog is shown; the status-2 checks start in initPhotoList.
     */
    public void setInfo(DkInfo info) {
        this.info = info;
    }

    private void initViews(View view) {
        tvTitle = view.findViewById(R.id.tv_title_ferry_gx_dc_collect);
        etShipName = view.findViewById(R.id.et_ship_name_ferry_gx_dc_collect);
        etShipType = view.findViewById(R.id.et_ship_type_ferry_gx_dc_collect);
        etPower = view.findViewById(R.id.et_power_ferry_gx_dc_collect);
        etBuilder = view.findViewById(R.id.et_builder_ferry_gx_dc_collect);
        tvLevel = view.findViewById(R.id.tv_level_ferry_gx_dc_collect);
        tvStandardType = view.findViewById(R.id.tv_standard_type_ferry_gx_dc_collect);
        tvMaterial = view.findViewById(R.id.tv_material_ferry_gx_dc_collect);
        tvPowerMode = view.findViewById(R.id.tv_power_mode_ferry_gx_dc_collect);
        tvBuildDate = view.findViewById(R.id.tv_build_date_ferry_gx_dc_collect);
        tvInspectDate = view.findViewById(R.id.tv_inspect_date_ferry_gx_dc_collect);
        etStatus = view.findViewById(R.id.et_status_ferry_gx_dc_collect);
        etLicenseNo = view.findViewById(R.id.et_license_no_ferry_gx_dc_collect);
        etRegisterNo = view.findViewById(R.id.et_register_no_ferry_gx_dc_collect);
        etIdentNo = view.findViewById(R.id.et_ident_no_ferry_gx_dc_collect);
        rvImages = view.findViewById(R.id.rv_images_ferry_gx_dc_collect);
        LinearLayout footerBtns = view.findViewById(R.id.ll_footer_ferry_gx_dc_collect);
        etRemark = view.findViewById(R.id.et_remark_ferry_gx_dc_collect);
        btnClose = view.findViewById(R.id.btn_close_ferry_gx_dc_collect);
        btnSave = view.findViewById(R.id.btn_save_ferry_gx_dc_collect);
    }

    /**
     * After confirmation, the photo at position i is removed from the list and deleted from the
     * database by its crowid straight away, so the deletion stays even if the dialog is then
     * closed without saving.
     */
    @Override
    public void onItemDelete(int i) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("确定删除该照片吗？");
        dialog.setSureText("删除");
        dialog.setCancelText("取消");
        dialog.setSureListener(v -> {
            DkCjImg img = imgList.remove(i);
            RxGreenDaoHelper.getDaoSession().getDkCjImgDao().deleteByKey(img.getCrowid());
            imgAdapter.notifyDataSetChanged();
            dialog.cancel();
        });
        dialog.setCancelListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Tapping the "add" item offers camera or gallery; tapping a photo opens the full-screen
     * viewer at that photo.
     */
    @Override
    public void onItemClick(int i) {
        if (imgList.get(i).getImgName().equals("add")) {
            // The count includes the "add" item, so five photos plus it (size 6) blocks a sixth
            // photo, while four photos (size 5) still allow one more.
            if (imgList.size() > 5) {
                ToastUtils.showLong("照片不能超过5张");
                return;
            }

            SingleSelectListDialog.showWithItems(getChildFragmentManager(),
                    DictFerryCache.getPhotoOptions())
                    .setTitle("请选择").setItemCallback((pos, item) -> {
                // Option id "1" opens the camera; any other choice opens the gallery. Either way
                // the file comes back through onPhotoCallBack.
                if ("1".equals(item.getSelectId())) {
                    photoTool.takePhoto((ActivityBase) activity);
                } else {
                    photoTool.pickPhoto((ActivityBase) activity);
                }
            });
        } else {
            // In editable mode every entry except the last "add" item is copied; in read-only mode
            // the whole list is used, since it has no such item. Because the "add" item is always
            // last, position i points to the same photo in this path list.
            List<DkCjImg> imgs = new ArrayList<>();
            for (int j = 0; j < imgList.size() - 1; j++) {
                imgs.add(imgList.get(j));
            }
            if (info.getLocalStatus() == 2) {
                imgs = imgList;
            }
            ArrayList<String> paths = new ArrayList<>();
            for (int j = 0; j < imgs.size(); j++) {
                paths.add(imgs.get(j).getImgPath());
            }


            PictureConfig config = new PictureConfig.Builder()
                    .setListData(paths)   //大图的list集合
                    .setPosition(i)   //图片下标（首次打开位置）
                    .setDownloadPath(FileConstants.downloadDir) //图片下载保存位置
                    .setIsShowNumber(true) //是否显示数字下标
                    .needDownload(true)    //是否支持下载
                    .setPlacrHolder(R.mipmap.loading)//默认图片
                    .build();//构建
            // Opens the viewer with the photo paths, starting at the tapped photo, with page
            // numbers shown, downloads enabled into the shared download folder and a loading image
            // as the placeholder.
            ImagePagerActivity.startActivity(activity, config);
        }
    }
}
