/*
 * Shows one locally stored record, loaded by the intent's "id" extra from the greenDAO session,
 * together with its child DkMtInfo, DkMtPbhInfo, DkDcInfo and DkDcCgInfo rows and its DkCjImg
 * photos. onCreate finds the views, reads the cached user, wires throttled click handlers and then
 * fills the form, so every view field must be set before the later two steps run.
 * Dictionary-backed fields keep the display label as the view text and the dictionary code as the
 * view tag; validateAndSave checks those tags and texts, and saveFerry writes the record and its
 * photo list back with insertOrReplace. The supplement action copies the record under fresh local
 * ids and opens collect dialogs whose results are uploaded through RxHttpTool, while the child
 * dialogs opened from the detail rows persist their callbacks straight to the local tables.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.ui.activity;

import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.AddFerryCallback;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.AddFerryWorkCallback;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.DetailProgressListener;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.DetailProgressListenerAlt;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.DkDcSelectListener;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.dao.DkDcCgInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkDcInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtPbhInfoDao;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.adapter.RxImgAdapter;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.SimpleModel;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.DictFerryCache;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxCgCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxDcCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxMtCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.FerryGxPbhCollectDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.SingleSelectListDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.ModelAreaListType;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.TownSelectListener;
import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.TownSelectListenerCopy;

/**
 * Implements PhotoTool.PhotoCallBack so that photos taken with the camera or picked from the
 * gallery come back through onPhotoCallBack, where they are added to the photo grid but not yet
 * stored.
 */
public class FerryGxDetailActivity extends ActivityBase implements PhotoTool.PhotoCallBack {

    private RxImgAdapter imgAdapter;
    /**
     * Backing list for imgAdapter. When localStatus is 1, its last entry is a DkCjImg named "add"
     * that the adapter shows as the capture tile. onPhotoCallBack keeps that tile last, and
     * saveFerry stops before the last entry.
     */
    private List<DkCjImg> imgList;

    /**
     * Record being shown. It stays null when the intent id matches no row; in that case
     * loadFerryData fills nothing and the photo tool and adapter are never created.
     */
    private DkInfo dkInfo;

    private LinearLayout actionLayout;
    private LinearLayout hiddenLayout;
    private TextView supplementView;// 补采
    private TextView deleteView;// 删除
    private TextView saveView;// 保存

    /**
     * Created in loadFerryData only when a record was found; takePhoto and pickPhoto report back
     * through onPhotoCallBack.
     */
    private PhotoTool photoTool;

    /**
     * These start empty so the click handlers always have a list. loadFerryData replaces them with
     * query results, the dialogs receive these same list objects, and the mt and dc collect
     * callbacks append new entries to them.
     */
    private List<DkMtInfo> mtInfoList = new ArrayList<>();
    private List<DkDcInfo> dcInfoList = new ArrayList<>();
    private List<DkDcCgInfo> cgInfoList = new ArrayList<>();
    private List<DkMtPbhInfo> pbhInfoList = new ArrayList<>();

    /**
     * Reads the record and all four child tables keyed by the intent id, hides the entry rows that
     * have nothing to show, and locks the form when localStatus is 2. It then maps each stored
     * code to its dictionary label and builds the photo grid, appending the add tile when
     * localStatus is 1.
     */
    private void loadFerryData() {
        titleView.setText("渡口详情");
        // This same "id" extra is reused by showDcDialog as the parent of a new DkDcInfo, so it
        // has to stay on the intent for the activity's whole lifetime.
        String id = getIntent().getStringExtra("id");
        dkInfo = RxGreenDaoHelper.getDaoSession().getDkInfoDao().load(id);
        mtInfoList = RxGreenDaoHelper.getDaoSession().getDkMtInfoDao()
                .queryBuilder()
                .where(DkMtInfoDao.Properties.ParentId.eq(id))
                .list();
        pbhInfoList = RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao()
                .queryBuilder()
                .where(DkMtPbhInfoDao.Properties.ParentId.eq(id))
                .list();
        dcInfoList = RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().queryBuilder()
                .where(DkDcInfoDao.Properties.ParentId.eq(id))
                .list();
        cgInfoList = RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().queryBuilder()
                .where(DkDcCgInfoDao.Properties.ParentId.eq(id))
                .list();
        // Empty child lists hide their entry rows, so their click handlers cannot open an empty
        // picker. The left and right bank rows are never hidden; showMtDialog shows a toast
        // instead when the side has no record.
        if (pbhInfoList == null || pbhInfoList.isEmpty()) {
            diseaseView.setVisibility(View.GONE);
        }
        if (dcInfoList == null || dcInfoList.isEmpty()) {
            dcView.setVisibility(View.GONE);
        }
        if (cgInfoList == null || cgInfoList.isEmpty()) {
            shipView.setVisibility(View.GONE);
        }
        // These two views are disabled for every record, and nothing shown re-enables them. A
        // disabled view dispatches no clicks, so their pickers never open here, and saving sends
        // the codes that were loaded.
        statusView.setEnabled(false);
        nightView.setEnabled(false);
        if (dkInfo != null) {
            // localStatus 2 hides the action bar and disables every input, which makes the screen
            // read-only. The same value also hides the clear option in the dc picker.
            if (dkInfo.getLocalStatus() == 2) {
                actionLayout.setVisibility(View.GONE);

                cityView.setEnabled(false);
                countyView.setEnabled(false);
                townView.setEnabled(false);
                nameEdit.setEnabled(false);
                rjEdit.setEnabled(false);
                dylTypeView.setEnabled(false);
                statusView.setEnabled(false);
                operationModeView.setEnabled(false);
                ferryTypeView.setEnabled(false);
                monitorView.setEnabled(false);
                nightView.setEnabled(false);
                approvalNoEdit.setEnabled(false);
                managerEdit.setEnabled(false);
                attachLayout.setEnabled(false);
                imageRecyclerView.setEnabled(false);
                remarkEdit.setEnabled(false);

                actionLayout.setEnabled(false);
                deleteView.setEnabled(false);
                saveView.setEnabled(false);
            }

            // The town code is kept as the tag because saveFerry writes the tag as townCode and
            // the text as townName.
            cityView.setText(dkInfo.getCityName());
            countyView.setText(dkInfo.getCountyName());
            townView.setText(dkInfo.getTownName());
            townView.setTag(dkInfo.getTownCode());
            nameEdit.setText(dkInfo.getName());
            rjEdit.setText(dkInfo.getDylRj());
            // Each dictionary block below scans the named list for the entry whose xxdm equals the
            // stored code, then shows its xxdmhy and tags the view with the code. If nothing
            // matches, the view keeps its layout text and a null tag, which validateAndSave
            // rejects for status and night.
            List<DictFerry> dkDydList = DictFerryCache.getInstance().getFerriesByName("DK_DYL");// 度运量
            for (DictFerry dictFerry : dkDydList) {
                if (dictFerry.getXxdm().equals(dkInfo.getDylType())) {
                    dylTypeView.setText(dictFerry.getXxdmhy());
                    dylTypeView.setTag(dictFerry.getXxdm());
                    break;
                }
            }
            List<DictFerry> dkStatusList = DictFerryCache.getInstance().getFerriesByName("DK_STATUS");// 状态
            for (DictFerry dictFerry : dkStatusList) {
                if (dictFerry.getXxdm().equals(dkInfo.getStatus())) {
                    statusView.setText(dictFerry.getXxdmhy());
                    statusView.setTag(dictFerry.getXxdm());
                    break;
                }
            }
            List<DictFerry> dkYyfsList = DictFerryCache.getInstance().getFerriesByName("DK_YYFS");// 经营方式
            for (DictFerry dictFerry : dkYyfsList) {
                if (dictFerry.getXxdm().equals(dkInfo.getYyfsType())) {
                    operationModeView.setText(dictFerry.getXxdmhy());
                    operationModeView.setTag(dictFerry.getXxdm());
                    break;
                }
            }
            List<DictFerry> dkDylxList = DictFerryCache.getInstance().getFerriesByName("DK_DYLX");// 渡运类型
            for (DictFerry dictFerry : dkDylxList) {
                if (dictFerry.getXxdm().equals(dkInfo.getDylxType())) {
                    ferryTypeView.setText(dictFerry.getXxdmhy());
                    ferryTypeView.setTag(dictFerry.getXxdm());
                    break;
                }
            }
            List<DictFerry> dkIfList = DictFerryCache.getInstance().getFerriesByName("DK_IF");// 是否
            for (DictFerry dictFerry : dkIfList) {
                if (dictFerry.getXxdm().equals(dkInfo.getSfAnlwjk())) {
                    monitorView.setText(dictFerry.getXxdmhy());
                    monitorView.setTag(dictFerry.getXxdm());
                    break;
                }
            }
            // This loop uses the same DK_IF list as the one above it, this time matched against
            // sfYh, so both yes/no fields share one set of codes.
            for (DictFerry dictFerry : DictFerryCache.getInstance().getFerriesByName("DK_IF")) {
                if (dictFerry.getXxdm().equals(dkInfo.getSfYh())) {
                    nightView.setText(dictFerry.getXxdmhy());
                    nightView.setTag(dictFerry.getXxdm());
                    break;
                }
            }
            approvalNoEdit.setText(dkInfo.getPfwh());
            managerEdit.setText(dkInfo.getGlr());

            remarkEdit.setText(dkInfo.getBz());

            // 照片
            photoTool = new PhotoTool(instance, this);
            // Photos are laid out three per row.
            GridLayoutManager layoutManager = new GridLayoutManager(instance, 3);
            imageRecyclerView.setLayoutManager(layoutManager);
            imgList = new ArrayList<>();
            // The boolean is true when localStatus is 1, the same condition that appends the add
            // tile further down, so the adapter and the list agree on whether that tile exists.
            imgAdapter = new RxImgAdapter(imgList, dkInfo.getLocalStatus() == 1, new IntCallback() {
                @Override
                public void onItemClick(int position) {
                    // Tapping the sentinel starts a capture. Tapping any other entry opens the
                    // full-screen viewer at that position.
                    if (imgList.get(position).getImgName().equals("add")) {
                        // 拍照
                        if (!GpsUtils.getInstance().hasGps()) {
                            ToastUtils.showWarning("当前位置无GPS");
                            return;
                        }
                        // The size includes the add tile. With four photos plus the tile the size
                        // is 5, so one more capture is allowed. With five photos plus the tile the
                        // size is 6, so the toast is shown. The limit is therefore five real
                        // photos.
                        if (imgList.size() > 5) {
                            ToastUtils.showInfo("照片不能超过5张");
                        } else {
                            // Option id "1" opens the camera; any other choice opens the gallery.
                            // Both paths end in onPhotoCallBack.
                            SingleSelectListDialog.showWithItems(getSupportFragmentManager(), DictFerryCache.getPhotoOptions())
                                    .setTitle("请选择")
                                    .setSelectCallback((position1, item) -> {
                                        if ("1".equals(item.getSelectId())) {
                                            photoTool.takePhoto(instance);
                                        } else {
                                            photoTool.pickPhoto(instance);
                                        }
                                    });
                        }
                    } else {
                        // The viewer gets every image path except the trailing add tile when
                        // localStatus is 1. The tile is always last, so the tapped position still
                        // points at the same photo in this shorter list.
                        ArrayList<String> paths = new ArrayList<>();
                        for (int i = 0; i < imgList.size(); i++) {
                            if (dkInfo.getLocalStatus() == 1) {
                                if (i == imgList.size() - 1) {
                                    break;
                                }
                            }
                            paths.add(imgList.get(i).getImgPath());
                        }
                        // The viewer lets the user download images to FileConstants.downloadDir
                        // and uses the app logo as its placeholder.
                        PictureConfig config = new PictureConfig.Builder()
                                .setListData(paths)
                                .setPosition(position)
                                .setDownloadPath(FileConstants.downloadDir)
                                .setIsShowNumber(true)
                                .needDownload(true)
                                .setPlacrHolder(R.mipmap.app_logo)
                                .build();
                        ImagePagerActivity.startActivity(FerryGxDetailActivity.this.instance, config);
                    }
                }

                @Override
                public void onItemDelete(int position) {
                    // Confirming removes the photo from the list and deletes its DkCjImg row by
                    // crowid at once, without waiting for Save. The second button (删除) runs the
                    // sure listener that deletes; the first (取消) only closes the dialog.
                    ConfirmDialog confirmDialog = new ConfirmDialog(instance);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("确定删除该照片吗？");
                    confirmDialog.setSecondButtonText("删除");
                    confirmDialog.setFirstButtonText("取消");
                    confirmDialog.setSureListener(v -> {
                        // remove(position) returns the removed entry, so its crowid can be used as
                        // the delete key.
                        DkCjImg img = imgList.remove(position);
                        RxGreenDaoHelper.getDaoSession().getDkCjImgDao().deleteByKey(img.getCrowid());
                        imgAdapter.notifyDataSetChanged();
                        confirmDialog.cancel();
                    });
                    confirmDialog.setCancelListener(v -> {
                        confirmDialog.cancel();
                    });
                    confirmDialog.show();
                }
            });
            // Binding before the list is filled lets the later notifyDataSetChanged calls refresh
            // the grid.
            imgAdapter.bindToRecyclerView(imageRecyclerView);
            // Stored photos are linked by the record's localId, not by the intent id used for the
            // child tables, so a record without a localId shows no stored photos.
            if (!TextUtils.isEmpty(dkInfo.getLocalId())) {
                List<DkCjImg> imgs = RxGreenDaoHelper.getDaoSession().getDkCjImgDao()
                        .queryBuilder()
                        .where(DkCjImgDao.Properties.ParentId.eq(dkInfo.getLocalId()))
                        .list();
                imgList.addAll(imgs);
                imgAdapter.notifyDataSetChanged();
            }
            // The add tile is appended after the stored photos so it always comes last, which
            // onPhotoCallBack and saveFerry rely on.
            if (dkInfo.getLocalStatus() == 1) {
                DkCjImg img = new DkCjImg();
                img.setImgName("add");
                imgList.add(img);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before bindClickEvents and loadFerryData, because both use the view
        // fields it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ferry_gx_detail);
        initViews();
        // 初始化Gson
        gson = new GsonBuilder().serializeNulls().create();
        // The logged-in user is read back from the JSON saved under "user". If nothing is stored,
        // user stays null and is passed as-is to RxHttpTool.getDkList.
        String result = SpUtils.getString(instance, "user");
        if (!StringUtils.isEmpty(result)) {
            user = new Gson().fromJson(result, new TypeToken<ModelUser>() {
            }.getType());
        }
        bindClickEvents();

        loadFerryData();
    }

    /**
     * A null file means no photo was produced, and the grid is left unchanged.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            // The add tile is taken off the end, the new photo is appended, and the tile is put
            // back, so the tile stays last. For example, [p1, add] becomes [p1, p2, add].
            DkCjImg addImage = imgList.remove(imgList.size() - 1);
            DkCjImg img = new DkCjImg();
            // A random crowid gives the photo its own key, which the delete handler later uses
            // with deleteByKey.
            img.setCrowid(UUID.randomUUID().toString());
            img.setJd(GpsUtils.getInstance().lng);
            img.setWd(GpsUtils.getInstance().lat);
            img.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            img.setImgName(file.getName());
            img.setImgPath(file.getAbsolutePath());
            if (dkInfo != null) {
                // The photo is linked to the record's localId now and saved only when saveFerry
                // runs. Leaving the screen without saving drops it.
                img.setParentId(dkInfo.getLocalId());
            }
            imgList.add(img);
            imgList.add(addImage);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Assigns every view field the rest of the activity uses. Views such as the header and content
     * layouts are looked up here but not kept.
     */
    private void initViews() {
        RelativeLayout rl_content = findViewById(R.id.rl_content_fullscreen);
        RelativeLayout layoutHeader = findViewById(R.id.title_fullscreen);
        backButton = findViewById(R.id.img_back_default);
        titleView = findViewById(R.id.tv_name_default);

        RelativeLayout layout = findViewById(R.id.layout_bottombtn);
        ImageView ivBoLang = findViewById(R.id.iv_ljtf_left_fullscreen);
        TextView tvFfl_left = findViewById(R.id.tv_ffl_left_fullscreen);

        cityView = findViewById(R.id.left_city_city);
        countyView = findViewById(R.id.left_city_county);
        townView = findViewById(R.id.left_city_town);
        nameEdit = findViewById(R.id.edt_ferry_name);
        rjEdit = findViewById(R.id.edt_calory_load);
        dylTypeView = findViewById(R.id.tv_ferry_typelb);
        statusView = findViewById(R.id.tv_ferry_zt);
        operationModeView = findViewById(R.id.tv_ferry_yylb);
        ferryTypeView = findViewById(R.id.tv_ferry_dylx);
        monitorView = findViewById(R.id.tv_ferry_install_monitor);
        nightView = findViewById(R.id.tv_ferry_is_night);
        approvalNoEdit = findViewById(R.id.edt_approval_no);
        managerEdit = findViewById(R.id.edt_manager_name);
        attachLayout = findViewById(R.id.ll_chtf_content);
        imageRecyclerView = findViewById(R.id.pic_attachment_images);
        remarkEdit = findViewById(R.id.edt_attachment_remark);
        leftBankView = findViewById(R.id.tv_ferry_leftmt);
        rightBankView = findViewById(R.id.tv_ferry_rightmt);
        diseaseView = findViewById(R.id.tv_ferry_pbh);
        dcView = findViewById(R.id.tv_ferry_dc);
        shipView = findViewById(R.id.tv_ferry_cg);
        actionLayout = findViewById(R.id.ll_edit_layout);
        hiddenLayout = findViewById(R.id.ll_action_layout);
        supplementView = findViewById(R.id.tv_action_supplement);
        deleteView = findViewById(R.id.tv_action_delete);
        saveView = findViewById(R.id.tv_action_report);

        // The supplement button sits inside hiddenLayout, so it is hidden from the start and its
        // click handler stays bound but cannot be reached from this screen as laid out.
        hiddenLayout.setVisibility(View.GONE);
    }


    /**
     * The Disposable returned by each subscribe call is not kept, which the CheckResult lint would
     * otherwise flag. Every binding below passes only the first click in each 500 ms window, so a
     * double tap opens one dialog, not two.
     */
    @SuppressLint("CheckResult")
    private void bindClickEvents() {
        RxView.clicks(townView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Once loadAreaList has filled areaList, later taps open the town picker
                        // straight from the cache. Until then, each tap makes a new request.
                        if (areaList != null && areaList.size() > 0) {
                            BaseSelectDialog fragment = new BaseSelectDialog();
                            TownSelectListenerCopy selectListener = new TownSelectListenerCopy(FerryGxDetailActivity.this, fragment);
                            fragment.setSelectCallback(selectListener);
                            fragment.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                        } else {
                            loadAreaList();
                        }
                    }
                });
        // Each dictionary picker below follows one pattern: it shows the entries of the named
        // dictionary, and on selection writes the label to the view text and the code to its tag,
        // which saveFerry later reads.
        RxView.clicks(dylTypeView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SingleSelectListDialog.showDictList(getSupportFragmentManager(), "DK_DYL")
                                .setTitle("度运量")
                                .setSelectCallback((position, item) -> {
                                    dylTypeView.setText(item.getSelectName());
                                    dylTypeView.setTag(item.getSelectId());
                                });
                    }
                });

        RxView.clicks(statusView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SingleSelectListDialog.showDictList(getSupportFragmentManager(), "DK_STATUS")
                                .setTitle("渡口现状")
                                .setSelectCallback((position, item) -> {
                                    statusView.setText(item.getSelectName());
                                    statusView.setTag(item.getSelectId());
                                });
                    }
                });

        RxView.clicks(operationModeView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SingleSelectListDialog.showDictList(getSupportFragmentManager(), "DK_YYFS")
                                .setTitle("经营方式")
                                .setSelectCallback((position, item) -> {
                                    operationModeView.setText(item.getSelectName());
                                    operationModeView.setTag(item.getSelectId());
                                });
                    }
                });
        RxView.clicks(ferryTypeView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SingleSelectListDialog.showDictList(getSupportFragmentManager(), "DK_DYLX")
                                .setTitle("渡运类型")
                                .setSelectCallback((position, item) -> {
                                    ferryTypeView.setText(item.getSelectName());
                                    ferryTypeView.setTag(item.getSelectId());
                                });
                    }
                });

        RxView.clicks(monitorView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SingleSelectListDialog.showDictList(getSupportFragmentManager(), "DK_IF")
                                .setTitle("是否安装互联网监控")
                                .setSelectCallback((position, item) -> {
                                    monitorView.setText(item.getSelectName());
                                    monitorView.setTag(item.getSelectId());
                                });
                    }
                });

        RxView.clicks(nightView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SingleSelectListDialog.showDictList(getSupportFragmentManager(), "DK_IF")
                                .setTitle("是否夜航")
                                .setSelectCallback((position, item) -> {
                                    nightView.setText(item.getSelectName());
                                    nightView.setTag(item.getSelectId());
                                });
                    }
                });

        // Left and right bank rows share showMtDialog and pass the type code "L" or "R" that it
        // matches against DkMtInfo.getType.
        RxView.clicks(leftBankView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showMtDialog("L");
                    }
                });
        RxView.clicks(rightBankView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showMtDialog("R");
                    }
                });
        RxView.clicks(diseaseView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The picker lists the loaded pbhInfoList, and the chosen entry opens
                        // read-only in showPbhDialog.
                        SingleSelectListDialog.showWithItems(getSupportFragmentManager(), pbhInfoList)
                                .setTitle("病害")
                                .setSelectCallback((position, item) -> {
                                    showPbhDialog(item);
                                });
                    }
                });
        RxView.clicks(dcView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The clear option is shown only when the record is not locked
                        // (localStatus other than 2). Selections go to DkDcSelectListener, which
                        // is given this activity.
                        SingleSelectListDialog.showWithItems(getSupportFragmentManager(), dcInfoList)
                                .setTitle("渡船")
                                .setShowClear(dkInfo.getLocalStatus() != 2)
                                .setSelectCallback(new DkDcSelectListener(FerryGxDetailActivity.this));
                    }
                });
        RxView.clicks(shipView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The picker lists cgInfoList, and the chosen entry opens in showCgDialog
                        // for editing.
                        SingleSelectListDialog.showWithItems(getSupportFragmentManager(), cgInfoList)
                                .setTitle("船工")
                                .setSelectCallback((position, item) -> showCgDialog(item));
                    }
                });

        RxView.clicks(backButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityUtils.finishActivity(FerryGxDetailActivity.this);
                    }
                });
        // Deleting does not remove the row: the record's localStatus is set to -1 and the row is
        // updated, then the screen closes. The child rows and photos are not touched.
        RxView.clicks(deleteView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ConfirmDialog confirmDialog = new ConfirmDialog(instance);
                        confirmDialog.setMessage("确定要删除该渡口数据吗？");
                        confirmDialog.setSecondButtonText("取消");
                        confirmDialog.setFirstButtonText("删除");
                        confirmDialog.show();
                        // The sure listener only closes the dialog. The cancel listener, paired
                        // with the first button labelled 删除, is the one that marks the record and
                        // finishes.
                        confirmDialog.setSureListener(v -> confirmDialog.cancel());
                        confirmDialog.setCancelListener(v -> {
                            confirmDialog.cancel();
                            dkInfo.setLocalStatus(-1);
                            RxGreenDaoHelper.getDaoSession().getDkInfoDao().update(dkInfo);
                            ToastUtils.showSuccess("删除成功");
                            ActivityUtils.finishActivity(FerryGxDetailActivity.this);
                        });
                    }
                });
        RxView.clicks(saveView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        validateAndSave();
                    }
                });
        // Offers two kinds of supplement entry, id "1" and id "2", each under its own label, and
        // routes them below.
        RxView.clicks(supplementView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        List<SimpleModel> list = new LinkedList<>();
                        list.add(new SimpleModel("1", "渡船"));
                        list.add(new SimpleModel("2", "船工"));
                        SingleSelectListDialog.showWithItems(getSupportFragmentManager(), list)
                                .setTitle("请选择补采数据类型")
                                .setSelectCallback((position, item) -> {
                                    switch (item.getSelectId()) {
                                        case "1":// 渡船
                                            // Supplementing needs a server crowid on the record.
                                            // Without one, the user is warned and asked to pick a
                                            // record from the server list instead.
                                            if (TextUtils.isEmpty(dkInfo.getCrowid())) {// 不能补采
                                                ToastUtils.showWarning("当前渡口关联Id为空无法补采渡船，请重新选择渡口。");
                                                // getDkList returns the server list for the current
                                                // user. Picking an entry fetches its full DkInfo by
                                                // crowid, and the collect dialog opens on that
                                                // fetched copy.
                                                RxHttpTool.getDkList(instance, user, dkList -> {
                                                    if (dkList != null && !dkList.isEmpty()) {
                                                        SingleSelectListDialog.showWithItems(getSupportFragmentManager(), dkList)
                                                                .setTitle("请选择补采渡船所属渡口列表")
                                                                .setSelectCallback((position1, item1) ->
                                                                        RxHttpTool.getDkInfo(instance, item1.getCrowid(),
                                                                                info -> showNewFerryDcDialog(info)));
                                                    } else {
                                                        ToastUtils.showWarning("获取渡口列表为空");
                                                    }
                                                });
                                            } else {
                                                // The JSON round trip gives showNewFerryDcDialog its
                                                // own DkInfo, so the new localId and status it sets
                                                // do not change the record shown on this screen.
                                                showNewFerryDcDialog(gson.fromJson(gson.toJson(dkInfo), DkInfo.class));
                                            }
                                            break;
                                        case "2":// 船工
                                            boolean hasId = false;
                                            // hasId ends up true when at least one entry in
                                            // dcInfoList has an empty crowid, and that also blocks
                                            // the local path below.
                                            for (DkDcInfo dc : dcInfoList) {
                                                if (TextUtils.isEmpty(dc.getCrowid())) {
                                                    hasId = true;
                                                    break;
                                                }
                                            }
                                            if (TextUtils.isEmpty(dkInfo.getCrowid()) || hasId) {// 不能补采
                                                ToastUtils.showWarning("当前渡口关联Id为空无法补采船工，请重新选择渡口。");
                                                // Same fallback as the case above, but the ship list
                                                // passed on is the fetched record's getDcList rather
                                                // than the local dcInfoList.
                                                RxHttpTool.getDkList(instance, user, dkList -> {
                                                    if (dkList != null && !dkList.isEmpty()) {
                                                        SingleSelectListDialog.showWithItems(getSupportFragmentManager(), dkList)
                                                                .setTitle("请选择补采船工所属渡口列表")
                                                                .setSelectCallback((position1, item1) ->
                                                                        RxHttpTool.getDkInfo(instance, item1.getCrowid(),
                                                                                info -> showNewShipCgDialog(info, info.getDcList())));
                                                    } else {
                                                        ToastUtils.showWarning("获取渡口列表为空");
                                                    }
                                                });
                                            } else {
                                                // The copy keeps the current record's localId from
                                                // being rewritten. The ship list passed along is
                                                // a copy of dcInfoList, for the same reason.
                                                DkInfo newDkInfo = gson.fromJson(gson.toJson(dkInfo), DkInfo.class);
                                                // 原渡口相关渡船
                                                showNewShipCgDialog(newDkInfo, gson.fromJson(gson.toJson(dcInfoList), new TypeToken<List<DkDcInfo>>() {
                                                }.getType()));
                                            }
                                            break;
                                    }
                                });
                    }
                });
    }

    /**
     * Changes the DkInfo it is given, setting a fresh localId and localStatus 1, so callers pass a
     * copy or a freshly fetched object. The parameter shadows the dkInfo field inside this method.
     */
    private void showNewFerryDcDialog(DkInfo dkInfo) {
        DkInfo newDkInfo = dkInfo;
        newDkInfo.setLocalId(UUID.randomUUID().toString());
        newDkInfo.setLocalStatus(1);
        // The new DkDcInfo starts at localStatus 0 and is linked twice: parentId points at the
        // copy's new localId and dkId at the server crowid.
        DkDcInfo dcInfo = new DkDcInfo();
        dcInfo.setLocalId(UUID.randomUUID().toString());
        dcInfo.setLocalStatus(0);
        dcInfo.setParentId(newDkInfo.getLocalId());
        dcInfo.setDkId(newDkInfo.getCrowid());

        FerryGxDcCollectDialog dialog = new FerryGxDcCollectDialog();
        dialog.setDcInfo(dcInfo);
        dialog.setInfo(newDkInfo);
        // Photos are required in this dialog. That is not the case when showDcDialog opens the
        // same dialog.
        dialog.setPhotoRequired(true);
        dialog.setCallback(dcInfo1 -> {
            // Submitting shows the uploading dialog first, because the progress and result
            // listeners built from this activity can update the public dialog view fields it
            // assigns.
            showUploadingDialog();
            RxHttpTool.uploadDcInfo(instance, dcInfo1, new DetailProgressListener(this),
                    new AddFerryCallback(this, newDkInfo, dcInfo1));
        });
        dialog.show(getSupportFragmentManager(), FerryGxDcCollectDialog.class.getSimpleName());
    }

    /**
     * Copies every input into dkInfo and writes it with insertOrReplace, so an existing row is
     * overwritten rather than duplicated. It then links each photo in the grid to the record and
     * stores them in one transaction.
     */
    private void saveFerry() {
        String city = cityView.getText().toString();
        String county = countyView.getText().toString();
        String town = townView.getText().toString();
        String name = nameEdit.getText().toString();
        String dylr = rjEdit.getText().toString();
        String dyltype = (String) dylTypeView.getTag();
        String status = (String) statusView.getTag();
        String yytype = (String) operationModeView.getTag();
        String dyltype2 = (String) ferryTypeView.getTag();
        String monitor = (String) monitorView.getTag();
        String night = (String) nightView.getTag();
        String approvalNo = approvalNoEdit.getText().toString();
        String manager = managerEdit.getText().toString();
        String remark = remarkEdit.getText().toString();

        // A random id is made on every call but used only when the record has no localId yet. An
        // existing localId is kept, so stored photos stay linked.
        String id = UUID.randomUUID().toString();
        // A missing record is created here, so saving works even when the intent id matched no
        // row.
        if (dkInfo == null) {
            dkInfo = new DkInfo();
        }
        if (TextUtils.isEmpty(dkInfo.getLocalId())) {
            dkInfo.setLocalId(id);
        }
        dkInfo.setTownName(town);
        // The town code comes from the view tag, set either from the stored record or by the town
        // picker.
        dkInfo.setTownCode((String) townView.getTag());
        dkInfo.setName(name);
        dkInfo.setDylRj(dylr);
        dkInfo.setStatus(status);
        dkInfo.setDylType(dyltype);
        dkInfo.setYyfsType(yytype);
        dkInfo.setDylxType(dyltype2);
        dkInfo.setSfAnlwjk(monitor);
        dkInfo.setSfYh(night);
        dkInfo.setPfwh(approvalNo);
        dkInfo.setGlr(manager);
        dkInfo.setBz(remark);
        RxGreenDaoHelper.getDaoSession().getDkInfoDao().insertOrReplace(dkInfo);

        List<DkCjImg> cjImgs = new ArrayList<>();
        // The loop stops one entry short so that the last entry in imgList, where onPhotoCallBack
        // keeps the add tile, is not written as a photo row.
        for (int i = 0; i < imgList.size() - 1; i++) {
            DkCjImg img = imgList.get(i);
            // Every photo is given the record's current localId again. That includes photos loaded
            // from the database and photos taken before a localId existed.
            img.setParentId(dkInfo.getLocalId());
            cjImgs.add(img);
        }
        if (!cjImgs.isEmpty()) {
            // insertOrReplaceInTx writes all photos in one transaction, replacing rows that
            // already exist by key. If the list is empty, the call is skipped.
            RxGreenDaoHelper.getDaoSession().getDkCjImgDao().insertOrReplaceInTx(cjImgs);
        }
        // After a successful write the screen closes. No upload happens here; only local tables
        // change.
        ToastUtils.showSuccess("修改成功");
        ActivityUtils.finishActivity(this);
    }

    /**
     * Checks the required fields in order and stops at the first failure with a toast: town, name,
     * status code, night code, then approval number. Other fields may be empty.
     */
    private void validateAndSave() {
        String city = cityView.getText().toString();
        String county = countyView.getText().toString();
        String township = townView.getText().toString();
        String name = nameEdit.getText().toString();
        String dylr = rjEdit.getText().toString();
        String dyltype = (String) dylTypeView.getTag();
        String status = (String) statusView.getTag();
        String yytype = (String) operationModeView.getTag();
        String dyltype2 = (String) ferryTypeView.getTag();
        String monitor = (String) monitorView.getTag();
        String night = (String) nightView.getTag();
        String approvalNo = approvalNoEdit.getText().toString();
        String manager = managerEdit.getText().toString();
        String remark = remarkEdit.getText().toString();

        // The town text is rejected both when empty and when it still shows the "请选择" prompt.
        if (TextUtils.isEmpty(township) || "请选择".equals(township)) {
            ToastUtils.showWarning("请选择所属乡镇");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarning("请输入渡口名称");
            return;
        }
        // Status and night are checked by tag, not text, so a label that matched no dictionary
        // entry still counts as missing.
        if (TextUtils.isEmpty(status)) {
            ToastUtils.showWarning("请选择渡口现状");
            return;
        }
        if (TextUtils.isEmpty(night)) {
            ToastUtils.showWarning("请选择是否夜航");
            return;
        }
        if (TextUtils.isEmpty(approvalNo)) {
            ToastUtils.showWarning("请输入批复文号");
            return;
        }

        saveFerry();
    }

    /**
     * Opens the dc collect dialog for an existing entry, or for a new one when info is null. It is
     * public so code outside this class can open it with the activity.
     */
    public void showDcDialog(DkDcInfo info) {
        if (info == null) {
            info = new DkDcInfo();
            info.setLocalId(UUID.randomUUID().toString());
            info.setLocalStatus(0);
            // A new entry gets a random localId, localStatus 0, and the intent id as parent, the
            // same key loadFerryData uses to query DkDcInfo.
            info.setParentId(getIntent().getStringExtra("id"));
        }
        FerryGxDcCollectDialog dialog = new FerryGxDcCollectDialog();
        dialog.setDcInfo(info);
        dialog.setInfo(dkInfo);
        dialog.setCallback(info1 -> {
            // contains avoids adding the same entry twice when an existing one is edited. The row
            // is always written with insertOrReplace, whether it is new or not.
            if (!dcInfoList.contains(info1)) {
                dcInfoList.add(info1);
            }
            RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().insertOrReplace(info1);
        });
        dialog.show(getSupportFragmentManager(), FerryGxDcCollectDialog.class.getSimpleName());
    }

    /**
     * Like showNewFerryDcDialog, this changes its arguments: the DkInfo copy gets a fresh localId
     * and localStatus 1, and every DkDcInfo in the list gets a fresh localId and is linked to that
     * copy.
     */
    private void showNewShipCgDialog(DkInfo newDkInfo, List<DkDcInfo> list) {
        newDkInfo.setLocalId(UUID.randomUUID().toString());
        newDkInfo.setLocalStatus(1);
        // Callers pass a JSON copy of dcInfoList or a freshly fetched list, so re-keying here
        // leaves the ships shown on this screen unchanged.
        for (DkDcInfo dcInfo : list) {
            dcInfo.setLocalId(UUID.randomUUID().toString());
            dcInfo.setParentId(newDkInfo.getLocalId());
        }

        DkDcCgInfo cgInfo = new DkDcCgInfo();
        cgInfo.setLocalId(UUID.randomUUID().toString());
        cgInfo.setLocalStatus(0);
        cgInfo.setParentId(newDkInfo.getLocalId());
        // The new DkDcCgInfo starts at localStatus 0 and, like the dc case, links to both the
        // copy's localId and the server crowid.
        cgInfo.setDkId(newDkInfo.getCrowid());

        FerryGxCgCollectDialog dialog = new FerryGxCgCollectDialog();
        dialog.setCgInfo(cgInfo);
        dialog.setPhotoRequired(true);
        dialog.setDcInfos(list);
        dialog.setDkInfo(newDkInfo);
        // On submit, the uploading dialog is shown and the entry is uploaded. AddFerryWorkCallback
        // receives the copy, the entry and the re-keyed ship list.
        dialog.setListener(info -> {
            showUploadingDialog();
            RxHttpTool.uploadCgInfo(instance, info, new DetailProgressListenerAlt(this),
                    new AddFerryWorkCallback(this, newDkInfo, info, list));
        });
        dialog.show(getSupportFragmentManager(), FerryGxCgCollectDialog.class.getSimpleName());
    }

    /**
     * A null entry from the picker shows a toast instead of opening the dialog.
     */
    private void showPbhDialog(DkMtPbhInfo info) {
        if (info == null) {
            ToastUtils.showWarning("病害为空");
            return;
        }
        FerryGxPbhCollectDialog dialog = new FerryGxPbhCollectDialog();
        dialog.setPbhInfo(info);
        dialog.setMtInfos(mtInfoList);
        dialog.setDkInfo(dkInfo);
        // The dialog is view-only here, yet the callback still writes whatever it returns with
        // insertOrReplace.
        dialog.setViewOnly(true);
        dialog.setCallback(info1 -> RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao().insertOrReplace(info1));
        dialog.show(getSupportFragmentManager(), FerryGxPbhCollectDialog.class.getSimpleName());
    }

    /**
     * Opens the chosen entry in an editable dialog, offering the loaded dcInfoList as ships to
     * pick from. Edits are written straight to the table with insertOrReplace.
     */
    private void showCgDialog(DkDcCgInfo info) {
        if (info == null) {
            ToastUtils.showWarning("船工为空");
            return;
        }
        FerryGxCgCollectDialog dialog = new FerryGxCgCollectDialog();
        dialog.setCgInfo(info);
        dialog.setDcInfos(dcInfoList);
        dialog.setDkInfo(dkInfo);
        dialog.setListener(info1 -> RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().insertOrReplace(info1));
        dialog.show(getSupportFragmentManager(), FerryGxCgCollectDialog.class.getSimpleName());
    }

    /**
     * Picks the first DkMtInfo whose type equals the given code ("L" or "R"), shows a
     * side-specific toast when none exists, and otherwise opens it read-only.
     */
    private void showMtDialog(String type) {
        DkMtInfo info = null;
        for (DkMtInfo mtInfo : mtInfoList) {
            if (type.equals(mtInfo.getType())) {
                info = mtInfo;
                break;
            }
        }
        if (info == null) {
            ToastUtils.showWarning(type.equals("L") ? "左岸码头为空" : "右岸码头为空");
            return;
        }
        FerryGxMtCollectDialog dialog = new FerryGxMtCollectDialog();
        dialog.setDkInfo(dkInfo);
        dialog.setMtInfo(info);
        dialog.setReadOnly(true);
        // If the dialog returns an entry, it is added to mtInfoList when not already present and
        // written with insertOrReplace.
        dialog.setCollectListener(info1 -> {
            if (!mtInfoList.contains(info1)) {
                mtInfoList.add(info1);
            }
            RxGreenDaoHelper.getDaoSession().getDkMtInfoDao().insertOrReplace(info1);
        });
        dialog.show(getSupportFragmentManager(), FerryGxMtCollectDialog.class.getSimpleName());
    }

    /**
     * These fields are public, so the helpers in the other half can reach them.
     */
    public RoundCornerImageView dialogAvatarView;
    /**
     * Null until loadAreaList parses a non-empty result. The town click handler tests it to choose
     * between the cached picker and a new request.
     */
    public List<BaseModel> areaList;
    public TextView townView;
    private TextView dylTypeView;
    /**
     * Reassigned on every showUploadingDialog call, so these public dialog fields always refer to
     * the most recently shown uploading dialog.
     */
    public CustomDialog loadingDialog;
    public ImageView dialogIconView;
    public TextView dialogTitleView;
    private ImageView backButton;
    /**
     * Null when no user JSON was stored.
     */
    private ModelUser user;
    public TextView dialogMessageView;
    public TextView dialogConfirmView;
    private TextView titleView;
    private TextView shipView;
    /**
     * Set in onCreate and used only for the JSON deep copies in the supplement flow.
     */
    private Gson gson;
    private TextView cityView;
    private TextView countyView;
    private EditText nameEdit;
    private RecyclerView imageRecyclerView;
    private EditText managerEdit;
    private TextView ferryTypeView;
    private EditText approvalNoEdit;
    private TextView diseaseView;
    private EditText rjEdit;
    private TextView dcView;
    private TextView nightView;
    private TextView leftBankView;
    private TextView monitorView;
    private EditText remarkEdit;
    private TextView statusView;
    private TextView rightBankView;
    private TextView operationModeView;
    private LinearLayout attachLayout;

    private void loadAreaList() {
        // On success, area ids and names are cached in areaList so later town taps skip the
        // request. An empty result only shows a toast. A JSON error shows a warning, so areaList
        // stays null and the next tap retries.
        RxHttpTool.getAreaList(instance, 0, 9999, result -> {
            try {
                // The area list is read from the "list" string inside the "data" object of the
                // response. A missing key throws JSONException and ends in the failure toast.
                String data = new JSONObject(result).getJSONObject("data").getString("list");
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Dates in this response arrive as numbers, so they are read as longs and turned
                // into Date values counted in milliseconds since the epoch.
                gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> new Date(json
                        .getAsJsonPrimitive().getAsLong()));
                Gson gson = gsonBuilder.create();
                List<ModelArea> list = gson.fromJson(data, new ModelAreaListType(this).getType());
                if (list != null && list.size() > 0) {
                    // Each area is reduced to a BaseModel of id and name, the form the shared
                    // select dialog takes.
                    areaList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        areaList.add(new BaseModel(list.get(i).getArea_id(), list.get(i).getArea_name()));
                    }
                    // The first successful load opens the picker right away with
                    // TownSelectListener; later taps use TownSelectListenerCopy on the cached
                    // list.
                    BaseSelectDialog fragment = new BaseSelectDialog();
                    TownSelectListener selectListener = new TownSelectListener(FerryGxDetailActivity.this, fragment);
                    fragment.setSelectCallback(selectListener);
                    fragment.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    ToastUtils.showInfo("暂无数据");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showWarning("乡镇数据获取失败");
            }
        });
    }

    /**
     * Builds a fresh non-dismissable dialog from dialog_confirm on each call and publishes its
     * views through the public fields, so the upload listeners built with this activity can change
     * the icon, title and message.
     */
    private void showUploadingDialog() {
        loadingDialog = new CustomDialog(instance);
        View layout = LayoutInflater.from(instance)
                .inflate(R.layout.dialog_confirm, null);
        dialogIconView = layout.findViewById(R.id.dialog_icon);
        dialogAvatarView = layout.findViewById(R.id.dialog_avatar);
        dialogTitleView = layout.findViewById(R.id.dialog_title);
        dialogConfirmView = layout.findViewById(R.id.dialog_btn);
        dialogMessageView = layout.findViewById(R.id.dialog_message);

        // The dialog's button both closes it and finishes the activity, so the screen closes once
        // the user acknowledges the upload dialog.
        dialogConfirmView.setOnClickListener(v -> {
            loadingDialog.dismiss();
            finish();
        });

        // A tap outside the dialog does not close it. The button is the only close path set up
        // here.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout);
        loadingDialog.show();
    }
}
