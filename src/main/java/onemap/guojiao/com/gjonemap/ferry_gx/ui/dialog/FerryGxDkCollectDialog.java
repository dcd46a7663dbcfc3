/*
 * Collects or edits one ferry record in a dialog that cannot be cancelled, and saves it with its
 * photos to the local greenDAO database. onViewCreated reads the logged-in user from shared
 * preferences, binds the views, builds the photo grid and then fills the form from the DkInfo
 * passed in through setDkInfo. Each picker field shows a dictionary label as its text and keeps
 * the matching code as its view tag. checkAndSubmit validates the form, and saveDkInfo reads the
 * tags back, writes the record, links the photos to its local id and hands the record to the
 * listener. The photo list keeps an add tile as its last item, and inserting a photo works around
 * that tile.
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
import android.widget.TextView;

import app.rxview.ViewEvents;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;


import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.peldavio.com.gjonemap.dao.DaoSession;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.dao.DkInfoDao;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.ferry.callback.FerryInfoListener;
import onemap.guojiao.com.gjonemap.ferry_gx.adapter.RxImgAdapter;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.DictFerryCache;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

/**
 * 渡口信息采集弹窗
 */
public class FerryGxDkCollectDialog extends DialogFragment implements PhotoTool.PhotoCallBack, IntCallback {
    private TextView cityView;
    private TextView countyView;
    /**
     * Shows the chosen town name. Its tag holds the town code that saveDkInfo stores, and a click
     * opens the town picker.
     */
    TextView townView;

    private EditText nameEdit;
    private EditText capacityEdit;
    /**
     * This picker view and the five below show a dictionary label, while their tag carries the
     * matching code. A null tag means nothing was chosen.
     */
    private TextView dylTypeView;
    private TextView statusView;
    private TextView operationModeView;
    private TextView dylxView;
    private TextView ifMonitorView;
    private TextView ifNightView;
    private EditText approvalNoEdit;
    private EditText managerEdit;
    private EditText notice;
    private TextView cancelView;
    private TextView confirmView;
    private RecyclerView recyclerView;

    /**
     * Cached in onAttach, and again in onViewCreated if still null. Used as the context for
     * photos, pickers and the image viewer.
     */
    private FragmentActivity activity;
    /**
     * The record being edited, or null for a new collection, in which case saveDkInfo creates one.
     * Must be set before the view is created, because fillForm reads it only once.
     */
    private DkInfo dkInfo;
    /**
     * true 时确认按钮显示“修改保存”，否则显示“开始采集”
     */
    private boolean editMode;
    private RxImgAdapter imageAdapter;
    /**
     * The logged-in user, parsed from the "user" preference. Its area supplies the city and county
     * names and codes on save.
     */
    private ModelUser user;
    /**
     * Photos in display order, with the add tile as the last element. Loops over real photos stop
     * at size() - 1 for that reason.
     */
    private List<DkCjImg> imageList;
    /**
     * Town choices cached after the first successful load, so later clicks on the town view open
     * the picker without another request.
     */
    List<BaseModel> areaItems;
    private PhotoTool photoTool2;
    /**
     * Receives the saved record. When it is null, saveDkInfo still writes to the database but does
     * not dismiss the dialog.
     */
    private FerryInfoListener dkListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before content is added, so it runs here before the
        // layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dlg_ferry_collect_gx_dk, container);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String us = SpUtils.getString(activity, "user");
        // An empty preference leaves user unset.
        if (!StringUtils.isEmpty(us)) {
            user = gson.fromJson(us, new TypeToken<ModelUser>() {
            }.getType());
        }
        //业务初始化
        bindViews(view);
        initPhotoGrid();
        bindClicks();
        fillForm();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst keeps the first tap and drops any others within 500 ms, so a double tap
        // opens only one picker. The town list is fetched on a tap only when none is cached yet.
        ViewEvents.clicks(townView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> {
            if (areaItems != null && areaItems.size() > 0) {
                BaseSelectDialog ts = new BaseSelectDialog<>();
                ts.setSelectCallback(new TownPickListener(this, ts));
                ts.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            } else {
                loadAreaList();
            }
        });
        // Each dictionary picker loads the list cached under its key, for example "DK_DYL". On
        // selection it writes the name as text and the id as tag, and the tag is what
        // checkAndSubmit and saveDkInfo read.
        ViewEvents.clicks(dylTypeView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_DYL").setTitle("度运量").setSelectCallback((index, model) -> {
            dylTypeView.setText(model.getSelectName());
            dylTypeView.setTag(model.getSelectId());
        }));
        ViewEvents.clicks(statusView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_STATUS").setTitle("渡口现状").setSelectCallback((index, model) -> {
            statusView.setText(model.getSelectName());
            statusView.setTag(model.getSelectId());
        }));
        ViewEvents.clicks(operationModeView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_YYFS").setTitle("经营方式").setSelectCallback((index, model) -> {
            operationModeView.setText(model.getSelectName());
            operationModeView.setTag(model.getSelectId());
        }));
        ViewEvents.clicks(dylxView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_DYLX").setTitle("渡运类型").setSelectCallback((index, model) -> {
            dylxView.setText(model.getSelectName());
            dylxView.setTag(model.getSelectId());
        }));
        // Both yes/no fields use the same "DK_IF" list but keep their own tags.
        ViewEvents.clicks(ifMonitorView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_IF").setTitle("是否安装互联网监控").setSelectCallback((index, model) -> {
            ifMonitorView.setText(model.getSelectName());
            ifMonitorView.setTag(model.getSelectId());
        }));
        ViewEvents.clicks(ifNightView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> SingleSelectListDialog.showDictList(getChildFragmentManager(), "DK_IF").setTitle("是否夜航").setSelectCallback((index, model) -> {
            ifNightView.setText(model.getSelectName());
            ifNightView.setTag(model.getSelectId());
        }));
        // Cancel closes the form without saving anything from it.
        ViewEvents.clicks(cancelView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> dismiss());
        // Confirm validates first, and nothing is written unless every required field passes.
        ViewEvents.clicks(confirmView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unused -> checkAndSubmit());
    }

    /**
     * 回显数据
     */
    private void fillForm() {
        // Without a record the form keeps its layout defaults, including the confirm label and the
        // city and county texts.
        if (dkInfo == null) {
            return;
        }
        confirmView.setText(editMode ? "修改保存" : "开始采集");
        // City and county are first taken from the user's area and then overwritten by the
        // record's own names.
        ModelArea area = user.getArea();
        cityView.setText(area.getParent_name());
        countyView.setText(area.getArea_name());
        if (dkInfo != null) {
            cityView.setText(dkInfo.getCityName());
            countyView.setText(dkInfo.getCountyName());
            townView.setText(dkInfo.getTownName());
            townView.setTag(dkInfo.getTownCode());
            nameEdit.setText(dkInfo.getName());
            capacityEdit.setText(dkInfo.getDylRj());
            // Each lookup compares the stored code with the dictionary code (xxdm) and shows its
            // label (xxdmhy). When no code matches, the view keeps its default text and its tag
            // stays null, so a required picker must be chosen again before saving.
            List<DictFerry> dylRjs = DictFerryCache.getInstance().getFerriesByName("DK_DYL");
            for (DictFerry ferry : dylRjs) {
                if (ferry.getXxdm().equals(dkInfo.getDylType())) {
                    dylTypeView.setText(ferry.getXxdmhy());
                    dylTypeView.setTag(ferry.getXxdm());
                    break;
                }
            }
            List<DictFerry> status = DictFerryCache.getInstance().getFerriesByName("DK_STATUS");
            for (DictFerry ferry : status) {
                if (ferry.getXxdm().equals(dkInfo.getStatus())) {
                    statusView.setText(ferry.getXxdmhy());
                    statusView.setTag(ferry.getXxdm());
                    break;
                }
            }
            List<DictFerry> yyfs = DictFerryCache.getInstance().getFerriesByName("DK_YYFS");
            for (DictFerry ferry : yyfs) {
                if (ferry.getXxdm().equals(dkInfo.getYyfsType())) {
                    operationModeView.setText(ferry.getXxdmhy());
                    operationModeView.setTag(ferry.getXxdm());
                    break;
                }
            }
            List<DictFerry> dylxs = DictFerryCache.getInstance().getFerriesByName("DK_DYLX");
            for (DictFerry ferry : dylxs) {
                if (ferry.getXxdm().equals(dkInfo.getDylxType())) {
                    dylxView.setText(ferry.getXxdmhy());
                    dylxView.setTag(ferry.getXxdm());
                    break;
                }
            }
            List<DictFerry> ifs = DictFerryCache.getInstance().getFerriesByName("DK_IF");
            for (DictFerry ferry : ifs) {
                if (ferry.getXxdm().equals(dkInfo.getSfAnlwjk())) {
                    ifMonitorView.setText(ferry.getXxdmhy());
                    ifMonitorView.setTag(ferry.getXxdm());
                    break;
                }
            }
            for (DictFerry ferry : DictFerryCache.getInstance().getFerriesByName("DK_IF")) {
                if (ferry.getXxdm().equals(dkInfo.getSfYh())) {
                    ifNightView.setText(ferry.getXxdmhy());
                    ifNightView.setTag(ferry.getXxdm());
                    break;
                }
            }
            approvalNoEdit.setText(dkInfo.getPfwh());
            managerEdit.setText(dkInfo.getGlr());
            notice.setText(dkInfo.getBz());
            // Photos are loaded only for a record that already has a local id, and they are
            // matched by parentId.
            if (!TextUtils.isEmpty(dkInfo.getLocalId())) {
                DaoSession daoSession = RxGreenDaoHelper.getDaoSession();
                DkCjImgDao daoDk = daoSession.getDkCjImgDao();
                List<DkCjImg> imgs = daoDk.queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(dkInfo.getLocalId())).list();
                // The add tile is taken off, the stored photos are appended and the tile is put
                // back, e.g. [add] becomes [p1, p2, add].
                DkCjImg tile = imageList.remove(imageList.size() - 1);
                imageList.addAll(imgs);
                imageList.add(tile);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initPhotoGrid() {
        // PhotoTool reports the captured or picked file back through onPhotoCallBack.
        photoTool2 = new PhotoTool(activity, this);
        // Three photos per grid row.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        imageList = new ArrayList<>();
        // The item named "add" is the add tile. onItemClick tells it apart from real photos by this
        // name.
        DkCjImg add = new DkCjImg();
        add.setImgName("add");
        imageList.add(add);
        // This dialog is passed as the adapter's callback, so taps and delete requests arrive in
        // onItemClick and onItemDelete.
        imageAdapter = new RxImgAdapter(imageList, true, this);
        imageAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The soft keyboard is hidden only when an EditText holds focus, using that view's window
        // token before the dialog is torn down.
        if (getView() != null) {
            View focusedView = getView().findFocus();
            if (focusedView instanceof EditText) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPhotoCallBack(File mCurrentPhotoFile) {
        // A null file is ignored, and the list stays unchanged.
        if (mCurrentPhotoFile != null) {
            DkCjImg tile = imageList.remove(imageList.size() - 1);
            DkCjImg img = new DkCjImg();
            // A random UUID becomes the photo's key, and onItemDelete deletes by this key.
            img.setCrowid(UUID.randomUUID().toString());
            // The photo takes the GPS position at the moment the file arrives. onItemClick refuses
            // to add a photo when there is no GPS fix.
            img.setJd(GpsUtils.getInstance().lng);
            img.setWd(GpsUtils.getInstance().lat);
            img.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            img.setImgName(mCurrentPhotoFile.getName());
            img.setImgPath(mCurrentPhotoFile.getAbsolutePath());
            // For a new record, parentId stays unset here, and saveDkInfo assigns it to every
            // photo when the record is saved.
            if (dkInfo != null) {
                img.setParentId(dkInfo.getLocalId());
            }
            // Inserting before the re-added tile keeps the tile last, e.g. [p1, add] becomes [p1,
            // p2, add].
            imageList.add(img);
            imageList.add(tile);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the tile starts a new photo, while tapping a photo opens the viewer.
        if (imageList.get(position).getImgName().equals("add")) {
            if (!GpsUtils.getInstance().hasGps()) {
                ToastUtils.showWarning("当前位置无GPS");
                return;
            }
            // The size includes the add tile. With four photos (size 5) a fifth may still be
            // added, while five photos (size 6) are refused.
            if (imageList.size() > 5) {
                ToastUtils.showInfo("照片不能超过5张");
                return;
            }
            SingleSelectListDialog.showWithItems(getChildFragmentManager(), DictFerryCache.getPhotoOptions()).setTitle("请选择").setSelectCallback((index, model) -> {
                String id = model.getSelectId();
                // The option with id "1" takes a camera photo, and any other choice picks from the
                // gallery.
                if ("1".equals(id)) {
                    photoTool2.takePhoto((ActivityBase) activity);
                } else {
                    photoTool2.pickPhoto((ActivityBase) activity);
                }
            });
        } else {
            // Paths of the real photos, without the tile, go to the viewer. Since the tile is
            // last, the tapped position points to the same photo in this list.
            List<DkCjImg> datas = new ArrayList<>();
            for (int i = 0; i < imageList.size() - 1; i++) {
                DkCjImg ex = imageList.get(i);
                datas.add(ex);
            }
            ArrayList<String> list = new ArrayList<>();
            for (DkCjImg t : datas) {
                list.add(t.getImgPath());
            }
            // Opens the pager at the tapped photo, with numbering and a download option into the
            // shared download folder.
            PictureConfig config = new PictureConfig.Builder().setListData(list).setPosition(position).setDownloadPath(FileConstants.downloadDir).setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.ic_empty_photo).build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Falls back to getActivity() when onAttach has not cached the activity, and returns
        // without sizing if any window piece is missing.
        Activity mActivity = activity;
        if (mActivity == null) {
            mActivity = getActivity();
        }
        if (mActivity == null) {
            return;
        }
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }
        Display d = wm.getDefaultDisplay();  //为获取屏幕宽、高
        if (d == null) {
            return;
        }
        Point point = new Point();
        d.getRealSize(point);
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        android.view.Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        // The dialog takes 80% of the full display in each direction, e.g. 1080 x 1920 gives 864 x
        // 1536.
        p.width = (int) (point.x * 0.8f);
        p.height = (int) (point.y * 0.8f);
        p.dimAmount = 0.4f; // 灰度
        p.verticalMargin = 0f;
        window.setAttributes(p);    //设置生效
        window.setBackgroundDrawable(new ColorDrawable(0x00000000)); //设置dialog的背景为透明背景
        window.setWindowAnimations(R.style.FerryCollectAnimStyle);
        // Back press and outside touches are both disabled, so the dialog closes only through
        // dismiss(), which comes from cancel or from a save with a listener set.
        setCancelable(false);
        dialog.setCancelable(false);//点击外部不可dismiss
        dialog.setCanceledOnTouchOutside(false);
    }

    private void checkAndSubmit() {
        //先校验
        String city = cityView.getText().toString();
        String country = countyView.getText().toString();
        String town = townView.getText().toString();
        String name = nameEdit.getText().toString();
        String re1 = capacityEdit.getText().toString();
        String tag2 = (String) dylTypeView.getTag();
        String tag3 = (String) statusView.getTag();
        String tag4 = (String) operationModeView.getTag();
        String tag5 = (String) dylxView.getTag();
        String tag6 = (String) ifMonitorView.getTag();
        String tag7 = (String) ifNightView.getTag();
        String re2 = approvalNoEdit.getText().toString();
        String manager = managerEdit.getText().toString();
        String content = notice.getText().toString();
        // Only town, name, status, night navigation and approval number are required. They are
        // checked in that order, with one warning at a time. The town label "请选择" counts as not
        // chosen.
        if ("请选择".equals(town) || TextUtils.isEmpty(town)) {
            ToastUtils.showWarning("请选择所属乡镇");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarning("请输入渡口名称");
        } else if (TextUtils.isEmpty(tag3)) {
            ToastUtils.showWarning("请选择渡口现状");
        } else if (TextUtils.isEmpty(tag7)) {
            ToastUtils.showWarning("请选择是否夜航");
        } else if (TextUtils.isEmpty(re2)) {
            ToastUtils.showWarning("请输入批复文号");
        } else {
            saveDkInfo();
        }
    }

    private void saveDkInfo() {
        String city = cityView.getText().toString();
        String country = countyView.getText().toString();
        String town = townView.getText().toString();
        String name = nameEdit.getText().toString();
        String re1 = capacityEdit.getText().toString();
        String tag2 = (String) dylTypeView.getTag();
        String tag3 = (String) statusView.getTag();
        String tag4 = (String) operationModeView.getTag();
        String tag5 = (String) dylxView.getTag();
        String tag6 = (String) ifMonitorView.getTag();
        String tag7 = (String) ifNightView.getTag();
        String re2 = approvalNoEdit.getText().toString();
        String manager = managerEdit.getText().toString();
        String content = notice.getText().toString();
        // A new id is generated every time but used only when the record has no local id yet, so
        // saving again keeps photos linked to the same id.
        String crowId = UUID.randomUUID().toString();
        if (dkInfo == null) {
            dkInfo = new DkInfo();
        }
        if (TextUtils.isEmpty(dkInfo.getLocalId())) {
            dkInfo.setLocalId(crowId);//用于批量插入照片
        }
        // Every save marks the record with local status 0.
        dkInfo.setLocalStatus(0);//本地插入新数据
        dkInfo.setTownName(town);
        // The town code comes from the view tag, which is set by fillForm or by the town picker.
        dkInfo.setTownCode((String) townView.getTag());
        // City and county codes are always taken from the user's area, not from the record.
        ModelArea area = user.getArea();
        dkInfo.setCityName(area.getParent_name());
        dkInfo.setCityCode(area.getParent_id());
        dkInfo.setCountyName(area.getArea_name());
        dkInfo.setCountyCode(area.getArea_id());
        dkInfo.setName(name);
        dkInfo.setDylRj(re1);
        dkInfo.setStatus(tag3);
        dkInfo.setDylType(tag2);
        dkInfo.setYyfsType(tag4);
        dkInfo.setDylxType(tag5);
        dkInfo.setSfAnlwjk(tag6);
        dkInfo.setSfYh(tag7);
        dkInfo.setPfwh(re2);
        dkInfo.setGlr(manager);
        dkInfo.setBz(content);
        DaoSession daoSession = RxGreenDaoHelper.getDaoSession();
        DkInfoDao daoDk = daoSession.getDkInfoDao();
        // insertOrReplace writes a new row, or overwrites the existing row with the same key.
        daoDk.insertOrReplace(dkInfo);
        //关联所属id后保存照片数据，最后一项为添加按钮
        List<DkCjImg> imgs = new ArrayList<>();
        // Every real photo, stored or new, gets the record's local id. All of them are written in
        // one transaction.
        for (int i = 0; i < imageList.size() - 1; i++) {
            DkCjImg img = imageList.get(i);
            img.setParentId(dkInfo.getLocalId());
            imgs.add(img);
        }
        if (!imgs.isEmpty()) {
            DkCjImgDao daoSubDk = daoSession.getDkCjImgDao();
            daoSubDk.insertOrReplaceInTx(imgs);
        }
        // The listener receives the same DkInfo instance that was just saved.
        if (dkListener != null) {
            dkListener.onInfoLoaded(dkInfo);
            dismiss();
        }
    }

    private void loadAreaList() {
        // The request runs asynchronously. The callback parses the response into towns and then
        // opens the picker directly.
        RxHttpTool.getAreaList(activity, 0, 9999, response -> {
            try {
                JSONObject root = new JSONObject(response);
                JSONObject data = root.getJSONObject("data");
                String json = data.getString("list");
                GsonBuilder builder = new GsonBuilder();
                // Dates in the area JSON arrive as epoch milliseconds and are turned into Date
                // objects.
                builder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json1, typeOfT, context) -> new Date(json1.getAsJsonPrimitive().getAsLong()));
                Gson gson = builder.create();
                List<ModelArea> list = gson.fromJson(json, new AreaListTypeToken(this).getType());
                // areaItems is filled only when the list has entries. On an empty list it stays
                // unfilled, so the next tap fetches again.
                if (list != null && list.size() > 0) {
                    areaItems = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Each picker item keeps the area id as its id and the area name as its
                        // label.
                        areaItems.add(new BaseModel(list.get(i).getArea_id(), list.get(i).getArea_name()));
                    }
                    BaseSelectDialog ts = new BaseSelectDialog<>();
                    ts.setSelectCallback(new TownPickAdapterListener(this, ts));
                    ts.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    ToastUtils.showInfo("暂无数据");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showWarning("乡镇数据获取失败");
            }
        });
    }

    @Override
    public void onItemDelete(int position) {
        // Deletion happens only after the user confirms.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("确定删除该照片吗？");
        confirmDialog.setSureText("删除");
        confirmDialog.setCancelText("取消");
        confirmDialog.setSureListener(v -> {
            DaoSession daoSession = RxGreenDaoHelper.getDaoSession();
            DkCjImgDao dao = daoSession.getDkCjImgDao();
            // The photo is removed from the list and from the database by its UUID key. For a
            // photo that was never saved, no row matches.
            DkCjImg img = imageList.remove(position);
            dao.deleteByKey(img.getCrowid());
            imageAdapter.notifyDataSetChanged();
            confirmDialog.cancel();
        });
        confirmDialog.setCancelListener(v -> confirmDialog.cancel());
        confirmDialog.show();
    }

    /**
     * Must be called before the dialog's view is created, because fillForm reads the record only
     * once.
     */
    public void setDkInfo(DkInfo dkInfo) {
        this.dkInfo = dkInfo;
    }

    /**
     * Without a listener, a successful save leaves the dialog open.
     */
    public void setDkListener(FerryInfoListener dkListener) {
        this.dkListener = dkListener;
    }

    /**
     * Only changes the confirm label, and only when a record is also set.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    private void bindViews(View view) {
        // Views are looked up by generic layout ids. The field names record what each one holds.
        cityView = (TextView) view.findViewById(R.id.m1);
        countyView = (TextView) view.findViewById(R.id.m2);
        townView = (TextView) view.findViewById(R.id.m3);
        nameEdit = (EditText) view.findViewById(R.id.et1);
        capacityEdit = (EditText) view.findViewById(R.id.et2);
        dylTypeView = (TextView) view.findViewById(R.id.spinner1);
        statusView = (TextView) view.findViewById(R.id.spinner2);
        operationModeView = (TextView) view.findViewById(R.id.spinner3);
        dylxView = (TextView) view.findViewById(R.id.spinner4);
        ifMonitorView = (TextView) view.findViewById(R.id.spinner5);
        ifNightView = (TextView) view.findViewById(R.id.spinner6);
        approvalNoEdit = (EditText) view.findViewById(R.id.et3);
        managerEdit = (EditText) view.findViewById(R.id.et4);
        notice = (EditText) view.findViewById(R.id.et5);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        confirmView = (TextView) view.findViewById(R.id.tv_sure);
        recyclerView = (RecyclerView) view.findViewById(R.id.ferry_gx_photo_grid);
    }
}
