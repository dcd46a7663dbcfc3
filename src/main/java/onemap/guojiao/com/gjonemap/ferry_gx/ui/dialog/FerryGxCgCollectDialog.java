/*
 * Shows a non-cancelable dialog for entering or viewing one crew record attached to a ferry. The
 * caller sets the record, the ferry list, the parent info and a listener before showing it.
 * onViewCreated then builds the photo grid, wires the pickers and fills the fields from the
 * record. Dictionary pickers keep the chosen code in the view's tag and its display name in the
 * text. save reads those tags back into the record, stores the photos and hands the record to the
 * listener. When the parent's local status is 2, every field is disabled and no "add" tile is kept
 * at the end of the photo list.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import onemap.peldavio.com.gjonemap.ferry.callback.FerryDcCgListener;
import onemap.guojiao.com.gjonemap.ferry_gx.adapter.RxImgAdapter;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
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
 * 船工采集弹窗
 */
public class FerryGxCgCollectDialog extends DialogFragment implements PhotoTool.PhotoCallBack, IntCallback {

    /**
     * Record being edited; save writes the form back into this same object, so the listener
     * receives the caller's instance.
     */
    private DkDcCgInfo cgInfo;

    /**
     * Captured in onAttach and re-read in onStart and onViewCreated when still null; it is also
     * cast to ActivityBase for the photo tool.
     */
    private FragmentActivity activity;

    private TextView cityView;
    private TextView countyView;
    private EditText townView;
    private EditText nameEdit;
    private TextView incomeView;
    private TextView capacityEdit;
    private TextView socialInsuranceView;
    private RecyclerView photoList;

    private EditText remarkEdit;

    private TextView contractView;
    private TextView dylTypeView;

    private TextView cancelView;
    private TextView submitView;

    private PhotoTool photoTool;
    /**
     * Backs the photo grid; in editable mode its last element is always the "add" tile (image name
     * "add"), and every index-based loop here skips that last element.
     */
    private List<DkCjImg> imgList;

    private RxImgAdapter imgAdapter;
    private FerryDcCgListener listener;
    private DkInfo dkInfo;

    private List<DkDcInfo> dcInfos;

    /**
     * When true, a record whose contract code is "0" cannot be submitted without at least one
     * photo; it is checked only in editable mode.
     */
    private boolean photoRequired = false;


    /**
     * Must be called before the submit button is pressed; it is read only inside validate.
     */
    public void setPhotoRequired(boolean required){
        photoRequired = required;
    }

    @Override
    public void onAttach(Context context) {
        // getActivity is cached here so later callbacks can use it without querying the fragment
        // again.
        super.onAttach(context);

        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the layout is attached to the dialog window,
        // so it comes before inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_ferrygx_cgcollect, container);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // If an EditText still has focus, the soft keyboard is closed through its window token
        // before the dialog goes away; otherwise the keyboard could stay on screen over the host.
        if(getView() != null){
            View focusView = getView().findFocus();
            if(focusView instanceof  EditText) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPhotoCallBack(File f) {
        // A null file means no photo was produced, and the list is left unchanged.
        if(f != null){
            // 去除最后一个add图标
            DkCjImg btn = imgList.remove(imgList.size()-1);

            DkCjImg img = new DkCjImg();
            // A random UUID becomes the image key, the same key onItemDelete later deletes by.
            img.setCrowid(UUID.randomUUID().toString());
            img.setJd(GpsUtils.getInstance().lng); // 经度
            img.setWd(GpsUtils.getInstance().lat); // 纬度
            img.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            img.setImgName(f.getName());
            img.setImgPath(f.getAbsolutePath());
            // Without a record the image gets no parent id, and fillData could not find it by
            // parent id later.
            if(cgInfo != null) {
                img.setParentId(cgInfo.getLocalId());
            }
            imgList.add(img);
            imgList.add(btn);

            imgAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Falls back to getActivity when onAttach has not run; each null check below simply leaves
        // the default window layout in place.
        Activity mainActivity = activity != null ? activity : getActivity();
        if (mainActivity == null) return;

        WindowManager windowManager = (WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;

        Display d = windowManager.getDefaultDisplay(); // 获取屏幕
        if (d == null) return;
        Point outPoint = new Point();
        // The real size includes system bars, so the dialog is 80% of the full screen. For
        // example, 1080x1920 gives a window of 864x1536.
        d.getRealSize(outPoint);

        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return;

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (outPoint.x * 0.8f);
        lp.height = (int) (outPoint.y * 0.8f);
        lp.dimAmount = 0.4F;
        lp.verticalMargin = 0;
        dialogWindow.setAttributes(lp);
        // The window background is transparent, so only the inflated layout's own background
        // shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        dialogWindow.setWindowAnimations(R.style.dialog_anim_top_in_out);

        // Back and outside touches are both disabled, so the dialog closes only through the cancel
        // button or through save.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Repeats the onAttach capture so that initPhotoList has an activity for PhotoTool and the
        // grid manager.
        if(activity == null) {
            activity = getActivity();
        }

        Gson gson = new GsonBuilder().serializeNulls().create();
        String userJson = SpUtils.getString(activity, "user");
        ModelUser user = null;
        if (!StringUtils.isEmpty(userJson)) {
            user = new Gson().fromJson(userJson, new TypeToken<ModelUser>() {
            }.getType());
        }
        // The order matters: views must exist before the grid is set up, and fillData needs
        // imgList and imgAdapter from initPhotoList.
        initViews(view);
        initPhotoList();

        bindListeners();

        fillData();
    }

    /**
     * Each click stream is throttled to its first event per 500 ms, so a double tap opens only one
     * picker or triggers only one submit.
     */
    @SuppressLint("CheckResult")
    private void bindListeners(){
        // The ferry picker writes straight into the record (its local id plus the crowid of the
        // chosen DkDcInfo) instead of a tag; validate checks that local id.
        com.jakewharton.rxbinding2.view.RxView.clicks(countyView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            SingleSelectListDialog dialog = SingleSelectListDialog.showWithItems(getChildFragmentManager(), dcInfos);
            dialog.setTitle("所属渡船")
                    .setSelectCallback((i, model) -> {
                        countyView.setText(model.getSelectName());
                        cgInfo.setLocalDcId(model.getSelectId());
                        cgInfo.setDcId(((DkDcInfo) model).getCrowid());
                    });
        });

        // The remaining pickers each load one dictionary by name and store the chosen code as the
        // tag; save reads the tag, not the displayed text.
        com.jakewharton.rxbinding2.view.RxView.clicks(capacityEdit).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            SingleSelectListDialog dialog = SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_CG_SEX");
            dialog.setTitle("船工性别")
                    .setSelectCallback((i, model) -> {
                        capacityEdit.setText(model.getSelectName());
                        capacityEdit.setTag(model.getSelectId());
                    });
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(dylTypeView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            SingleSelectListDialog dialog = SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_IF");
            dialog.setTitle("是否持证")
                    .setSelectCallback((i, model) -> {
                        dylTypeView.setText(model.getSelectName());
                        dylTypeView.setTag(model.getSelectId());
                    });
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(socialInsuranceView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            SingleSelectListDialog dialog = SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_IF");
            dialog.setTitle("是否有社保")
                    .setSelectCallback((i, model) -> {
                        socialInsuranceView.setText(model.getSelectName());
                        socialInsuranceView.setTag(model.getSelectId());
                    });
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(contractView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            SingleSelectListDialog dialog = SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_IF");
            dialog.setTitle("是否签订劳务合同")
                    .setSelectCallback((i, model) -> {
                        contractView.setText(model.getSelectName());
                        contractView.setTag(model.getSelectId());
                    });
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(incomeView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            SingleSelectListDialog dialog = SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_CG_SRQK");
            dialog.setTitle("收入情况")
                    .setSelectCallback((i, model) -> {
                        incomeView.setText(model.getSelectName());
                        incomeView.setTag(model.getSelectId());
                    });
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(cancelView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            this.dismiss();
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(submitView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
            // Submit goes through validate, which calls save only if every check passes.
            validate();
        });
    }

    /**
     * 填充数据
     */
    private void fillData(){
        // With no record there is nothing to show, and the empty photo list from initPhotoList
        // remains.
        if (cgInfo == null) return;

        // The ferry label is found by comparing each item's select id with the record's local
        // ferry id; with no match the field stays blank.
        for(DkDcInfo info : dcInfos){
            if(info.getSelectId().equals(cgInfo.getLocalDcId())){
                countyView.setText(info.getSelectName());
                break;
            }
        }

        townView.setText(cgInfo.getName());
        // The text of townView and nameEdit maps to the record's name and age, matching how save
        // writes them back.
        nameEdit.setText(cgInfo.getAge());

        // 船工性别
        List<DictFerry> crews = DictFerryCache.getInstance().getFerriesByName("DK_CG_SEX");

        // Each dictionary loop looks for the entry whose xxdm equals the stored code, shows its
        // xxdmhy, and puts the code in the tag so an unchanged field saves the same value.
        for(DictFerry crew : crews){
            if(crew.getXxdm().equals(cgInfo.getSex())){
                capacityEdit.setText(crew.getXxdmhy());
                capacityEdit.setTag(crew.getXxdm());
                break;
            }
        }

        // 是否持证
        List<DictFerry> ifs = DictFerryCache.getInstance().getFerriesByName("DK_IF");

        for(DictFerry crew : ifs){
            if(crew.getXxdm().equals(cgInfo.getSfCz())){
                dylTypeView.setText(crew.getXxdmhy());
                dylTypeView.setTag(crew.getXxdm());
                break;
            }
        }

        // The DK_IF dictionary is looked up again here and in the next loop, once for each of the
        // social insurance and contract fields.
        for(DictFerry crew : DictFerryCache.getInstance().getFerriesByName("DK_IF")){
            if(crew.getXxdm().equals(cgInfo.getSfSb())){
                socialInsuranceView.setText(crew.getXxdmhy());
                socialInsuranceView.setTag(crew.getXxdm());
                break;
            }
        }

        for(DictFerry crew : DictFerryCache.getInstance().getFerriesByName("DK_IF")){
            if(crew.getXxdm().equals(cgInfo.getSfHt())){
                contractView.setText(crew.getXxdmhy());
                contractView.setTag(crew.getXxdm());
                break;
            }
        }

        // 收入情况
        List<DictFerry> incomes = DictFerryCache.getInstance().getFerriesByName("DK_CG_SRQK");
        for(DictFerry income : incomes){
            if(income.getXxdm().equals(cgInfo.getSrqk())){
                incomeView.setText(income.getXxdmhy());
                incomeView.setTag(income.getXxdm());
                break;
            }
        }

        remarkEdit.setText(cgInfo.getBz());

        // 照片
        List<DkCjImg> dbImgs = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(cgInfo.getLocalId())).list();
        // In editable mode the stored photos go in front of the "add" tile, which is removed and
        // re-appended; read-only lists have no tile, so they are just appended.
        if(dkInfo.getLocalStatus() != 2) {
            DkCjImg temp = imgList.remove(imgList.size() - 1);
            imgList.addAll(dbImgs);
            imgList.add(temp);
        }else{
            imgList.addAll(dbImgs);
        }
        imgAdapter.notifyDataSetChanged();

        // 只读操作
        if(dkInfo != null && dkInfo.getLocalStatus() == 2){
            cityView.setEnabled(false);
            countyView.setEnabled(false);
            townView.setEnabled(false);
            nameEdit.setEnabled(false);
            capacityEdit.setEnabled(false);
            dylTypeView.setEnabled(false);
            socialInsuranceView.setEnabled(false);
            contractView.setEnabled(false);
            incomeView.setEnabled(false);
            remarkEdit.setEnabled(false);

            cancelView.setText("关闭");
            submitView.setVisibility(View.GONE);
        }
    }

    private void initPhotoList(){

        photoTool = new PhotoTool(activity, this);

        // The photo grid has three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        photoList.setLayoutManager(layoutManager);

        imgList = new ArrayList<>();

        // The "add" tile is only a placeholder entry named "add"; onItemClick uses that name to
        // tell it apart from real photos.
        if(dkInfo.getLocalStatus() != 2) {
            DkCjImg img = new DkCjImg();
            img.setImgName("add");
            imgList.add(img);
        }

        // The second argument passes editability to the adapter, and this fragment receives its
        // item click and delete callbacks.
        imgAdapter = new RxImgAdapter(imgList, dkInfo.getLocalStatus() != 2, this);
        imgAdapter.bindToRecyclerView(photoList);
    }

    /**
     * The checks run in order: ferry chosen, crew name entered, contract answer chosen. The first
     * failure shows a toast and stops.
     */
    private void validate(){
        String town = townView.getText().toString();
        String name = nameEdit.getText().toString();
        String capacity = (String) capacityEdit.getTag();
        String dylType = (String) dylTypeView.getTag();
        String socialInsurance = (String) socialInsuranceView.getTag();
        String contract = (String) contractView.getTag();
        String income = (String) incomeView.getTag();
        String remark = remarkEdit.getText().toString();

        if(TextUtils.isEmpty(cgInfo.getLocalDcId())){
            ToastUtils.showShort("请选择所属渡船");
            return;
        }
        if(TextUtils.isEmpty(town)){
            ToastUtils.showShort("请输入船工姓名");
            return;
        }
        if(TextUtils.isEmpty(contract)){
            ToastUtils.showShort("请选择是否签订劳务合同");
            return;
        }

        if(photoRequired && dkInfo.getLocalStatus() != 2) {
            // A size below 2 means the list holds only the "add" tile, so no photo has been taken.
            if ("0".equals(contract) && imgList.size() < 2) {
                ToastUtils.showShort("请至少拍摄一张劳务合同扫描件照片");
                return;
            }
        }

        save();
    }

    /**
     * Reads the form a second time rather than taking values from validate, then copies them into
     * the record.
     */
    private void save(){
        String town = townView.getText().toString();
        String name = nameEdit.getText().toString();
        String capacity = (String) capacityEdit.getTag();
        String dylType = (String) dylTypeView.getTag();
        String socialInsurance = (String) socialInsuranceView.getTag();
        String contract = (String) contractView.getTag();
        String income = (String) incomeView.getTag();
        String remark = remarkEdit.getText().toString();

        cgInfo.setName(town); // 船工姓名
        cgInfo.setAge(name);
        cgInfo.setSex(capacity);
        cgInfo.setSfCz(dylType); // 是否持证
        cgInfo.setSfSb(socialInsurance);
        cgInfo.setSfHt(contract); // 是否签订劳务合同
        cgInfo.setSrqk(income);
        cgInfo.setBz(remark); // 备注

        List<DkCjImg> tmps = new ArrayList<>();
        // The loop stops one short of the end to leave out the "add" tile, so only real photos are
        // stored.
        for (int i = 0; i < imgList.size() - 1; i++) {
            tmps.add(imgList.get(i));
        }

        // Stored in one transaction; images that were already loaded from the database are written
        // again with the rest.
        RxGreenDaoHelper.getDaoSession().getDkCjImgDao().insertOrReplaceInTx(tmps);

        // dismiss is called inside this branch, so without a listener the record and photos are
        // still updated and saved, but the dialog stays open.
        if(listener != null){
            listener.onDcCgLoaded(cgInfo);

            dismiss();
        }
    }

    private void initViews(View view){
        cityView = view.findViewById(R.id.city);
        countyView = view.findViewById(R.id.county);
        townView = view.findViewById(R.id.town);
        nameEdit = view.findViewById(R.id.name);
        capacityEdit = view.findViewById(R.id.capacity);
        dylTypeView = view.findViewById(R.id.dylType);
        socialInsuranceView = view.findViewById(R.id.socialInsurance);
        contractView = view.findViewById(R.id.contract);
        incomeView = view.findViewById(R.id.income);
        photoList = view.findViewById(R.id.photo_list);

        // optionLayout is looked up but not kept in a field.
        LinearLayout optionLayout = view.findViewById(R.id.optionLayout);
        remarkEdit = view.findViewById(R.id.remark);

        cancelView = view.findViewById(R.id.cancel);
        submitView = view.findViewById(R.id.submit);
    }

    /**
     * The four setters must be called before the view is created; initPhotoList and fillData read
     * dkInfo and dcInfos without null checks.
     */
    public void setCgInfo(DkDcCgInfo cgInfo) {
        this.cgInfo = cgInfo;
    }

    public void setDcInfos(List<DkDcInfo> dcInfos) {
        this.dcInfos = dcInfos;
    }

    public void setListener(FerryDcCgListener listener) {
        this.listener = listener;
    }

    public void setDkInfo(DkInfo dkInfo) {
        this.dkInfo = dkInfo;
    }

    @Override
    public void onItemClick(int position) {
        // The "add" tile is recognized by its image name; any other entry opens the viewer at its
        // own index.
        DkCjImg img = imgList.get(position);
        if(img.getImgName().equals("add")){
            // Because the list includes the tile, a size above 5 means five photos already exist.
            // For example, four photos plus the tile gives size 5, which still allows a fifth.
            if(imgList.size() > 5){
                ToastUtils.showLong("照片不能超过5张");
                return;
            }

            SingleSelectListDialog dialog = SingleSelectListDialog.showWithItems(getChildFragmentManager(), DictFerryCache.getPhotoOptions());
            dialog.setTitle("请选择")
                    .setSelectCallback((i, model) -> {
                        // Option id "1" opens the camera and any other choice opens the picker;
                        // both report back through onPhotoCallBack.
                        if("1".equals(model.getSelectId())){
                            photoTool.takePhoto((ActivityBase) activity);
                        }else{
                            photoTool.pickPhoto((ActivityBase) activity);
                        }
                    });
        }else{
            // 查看图片
            List<DkCjImg> tmps = new ArrayList<>();
            // Leaves out the trailing "add" tile, so tapped positions still match the viewer's
            // image indexes.
            for (int i = 0; i < imgList.size() - 1; i++) {
                tmps.add(imgList.get(i));
            }

            // Read-only lists have no tile, so the full list is shown.
            if (dkInfo.getLocalStatus() == 2) {
                tmps = imgList;
            }

            ArrayList<String> imgs = new ArrayList<>();

            for (int i = 0, size = tmps.size();i < size;i++) {
                DkCjImg item = tmps.get(i);
                imgs.add(item.getImgPath());
            }

            PictureConfig config = new PictureConfig.Builder()
                    .setListData(imgs)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.IMAGE_DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.img_load)
                    .build();

            // The viewer receives the file paths and the tapped position, with numbering and
            // downloads enabled.
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    @Override
    public void onItemDelete(int position) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("确定删除该照片吗？");
        dialog.setSureText("删除");
        dialog.setCancelText("取消");
        // The image leaves the list and the database as soon as deletion is confirmed, without
        // waiting for save, so cancelling the dialog afterwards does not bring it back.
        dialog.setSureListener(v -> {
            DkCjImg img = imgList.remove(position);
            RxGreenDaoHelper.getDaoSession().getDkCjImgDao().deleteByKey(img.getCrowid());
            imgAdapter.notifyDataSetChanged();

            dialog.cancel();
        });
        dialog.setCancelListener(v -> dialog.cancel());
        dialog.show();
    }
}
