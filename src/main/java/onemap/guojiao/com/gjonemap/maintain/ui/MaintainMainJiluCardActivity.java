/*
 * Runs the screen that records a signboard photo set for a route code: the user picks a town, then
 * a nearby route, then attaches up to three photos and publishes them. Towns come from one
 * area-list request and are cached in areaList, and routes are fetched in pages near the stored
 * location into allLxList for a selection dialog. Picking a route loads that route's already
 * uploaded images. imgList feeds the photo grid and always ends with an "add" placeholder entry;
 * every handler that changes it removes that entry, edits the list, recomputes imgCount and
 * remainCount, then re-appends it. Publishing serializes only locally added images (img_type "0")
 * into the record and sends it.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainImgAdapter;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainMainLxAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback6.IntSelectionListener;
import onemap.peldavio.com.gjonemap.tools.GlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 路线编码公示牌记录上传
 */
public class MaintainMainJiluCardActivity extends ActivityBase implements IntSelectionListener, PhotoTool.PhotoCallBack {

    //分页刷新
    private int pageNum = 1;
    /**
     * Used both as the requested page size and as the threshold in the load-more listener: a page
     * shorter than this means no further pages.
     */
    private int pageSize = 20;
    @BindView(R.id.rv_record_img_list)
    RecyclerView rv_record_img_list;
    private MaintainImgAdapter imgAdapter;
    private List<Map<String, String>> imgList;
    private PhotoTool photoTool;
    /**
     * imgCount counts real images and excludes the trailing "add" entry; remainCount is 3 minus
     * that and becomes the album picker's selection limit.
     */
    int imgCount = 3;
    int remainCount = 3;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.tv_lxmc)
    TextView tv_lxmc;

    /**
     * Collects the chosen town id and name, route code and name, and the JSON image list;
     * uploadRecord sends it as a whole.
     */
    private ModelMaintainRecord record;
    /**
     * Stays null until loadAreaList succeeds, so the first town tap fetches and later taps reuse
     * the cached list.
     */
    private List<BaseModel> areaList;
    @BindView(R.id.tv_label_xz_name)
    TextView tv_label_xz_name;
    @BindView(R.id.tv_label_lxbm)
    TextView tv_label_lxbm;
    @BindView(R.id.tv_label_lxmc)
    TextView tv_label_lxmc;
    /**
     * rangeType and radius are always set together, "0" with 2000 or "1" with 5000, before each
     * route request.
     */
    private String rangeType;
    private int radius;
    /**
     * The route dialog; loadLxTowns checks whether it is showing to decide between refreshing the
     * adapter and opening a new dialog.
     */
    private CustomDialog dialog;
    private MaintainMainLxAdapter lxAdapter;
    /**
     * lxList holds only the most recent page, for the load-more size check; allLxList accumulates
     * all pages and is reset to null to start over from page 1.
     */
    private List<ModelLx> lxList;
    private List<ModelLx> allLxList;
    @BindView(R.id.tv_tip)
    TextView tv_tip;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only album results carry ImagePicker.RESULT_CODE_ITEMS; every other result, including
        // the camera's, is forwarded to photoTool.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 1000 is the request code used when the album picker is launched from
            // showPhotoPicker.
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    //选择成功后，先移除增加按钮的数据
                    imgList.remove(imgList.size() - 1);
                    for (int i = 0; i < images.size(); i++) {
                        Map<String, String> img = new HashMap<>();
                        img.put("img_name", images.get(i).name);
                        img.put("img_path", images.get(i).path);
                        img.put("img_type", "0");
                        imgList.add(img);
                    }
                    // Example: one image plus "add" and two picked images gives a size of 3 after
                    // the removal and additions, so imgCount is 3 and remainCount is 0.
                    imgCount = imgList.size();
                    remainCount = 3 - imgCount;
                    tv_tip.setText("还可以补充"+remainCount+"张照片");
                    Map<String, String> img = new HashMap<>();
                    img.put("img_name", "add");
                    img.put("img_path", "");
                    img.put("img_type", "0");
                    imgList.add(img);

                    imgAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (photoTool != null) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow sets the content view, so it must run before initViews binds the views
        // through ButterKnife.
        initWindow();
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        record = new ModelMaintainRecord();
        photoTool = new PhotoTool(activity, this);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rv_record_img_list.setLayoutManager(layoutManager);

        imgList = new ArrayList<>();
        // The grid starts with just the "add" entry, so the user first sees a single add tile.
        Map<String, String> img = new HashMap<>();
        img.put("img_name", "add");
        img.put("img_path", "");
        img.put("img_type", "0");
        imgList.add(img);
        // The activity itself is passed as the adapter's listener.
        imgAdapter = new MaintainImgAdapter(imgList, true, this);
        imgAdapter.bindToRecyclerView(rv_record_img_list);
    }

    private void initWindow() {
        // Keeps the screen on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarTool.setColor(this, R.color.colorButtonBlue);
        StatusBarTool.initStatusBar(this);
        setContentView(R.layout.activity_maintain_main_jilu_card);
        setTitleText("公示牌上传");
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file leaves the list unchanged; otherwise the same remove-add, append, recount
        // and re-add-add sequence as the album path runs for a single image.
        if (file != null) {
            //选择成功后，先移除增加按钮的数据
            imgList.remove(imgList.size() - 1);
            Map<String, String> img = new HashMap<>();
            img.put("img_name", file.getName());
            img.put("img_path", file.getAbsolutePath());
            img.put("img_type", "0");
            imgList.add(img);
            imgCount = imgList.size();
            remainCount = 3 - imgCount;
            tv_tip.setText("还可以补充"+remainCount+"张照片");
            Map<String, String> img2 = new HashMap<>();
            img2.put("img_name", "add");
            img2.put("img_path", "");
            img2.put("img_type", "0");
            imgList.add(img2);
            imgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_return, R.id.fm_select_xz, R.id.fm_select_lx, R.id.wo_btn_publish, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
            case R.id.iv_back://退出
                finish();
                break;
            case R.id.fm_select_xz://选择乡镇
                // With a cached town list the selection dialog opens at once; otherwise
                // loadAreaList fetches it and opens the dialog itself on success.
                if (areaList != null && areaList.size() > 0) {
                    BaseSelectDialog dialog1 = new BaseSelectDialog();
                    dialog1.setSelectCallback(new SingleSelectListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            tv_xz_name.setText(areaList.get(position).getName());
                            tv_label_xz_name.setTextColor(getResources().getColor(R.color.colorGray033));


                            // Changing the town clears the chosen route and the image list,
                            // because routes and existing images belong to a route chosen under
                            // the previous town.
                            record.setXz_id(areaList.get(position).getId());
                            record.setXz_name(areaList.get(position).getName());
                            //当选择乡镇之后，选择路线编码的按钮应该置空
                            tv_lxbm.setText("");
                            tv_lxmc.setText("");
                            tv_label_lxbm.setTextColor(getResources().getColor(R.color.colorHint));
                            tv_label_lxmc.setTextColor(getResources().getColor(R.color.colorHint));
                            record.setLxbm("");
                            record.setLxmc("");

                            //同时清空图片列表
                            imgList.clear();
                            Map<String, String> img = new HashMap<>();
                            img.put("img_name", "add");
                            img.put("img_path", "");
                            img.put("img_type", "0");
                            imgList.add(img);
                            imgAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog1.setItems(areaList);
                            dialog1.setTitle("所属乡镇");
                        }
                    });
                    dialog1.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                } else {
                    loadAreaList();
                }

                break;
            case R.id.fm_select_lx://选择路线编码
                // A route can only be chosen once a town is set on the record.
                if (record == null || StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                }
                if (ClickUtils.isFastClick(100)) {
                    return;
                }

                // Ignores the tap while the route dialog is already open, so two dialogs are not
                // stacked.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // Each fresh open restarts at page 1 with an empty accumulator and the 2000
                // radius; since the dialog is not showing, a successful load opens it.
                pageNum = 1;
                allLxList = null;
                rangeType = "0";
                radius=2000;
                loadLxTowns(1, true);
                break;
            case R.id.wo_btn_publish:
                if (record == null || StringUtils.isEmpty(record.getXz_id())) {
                    ToastUtils.show("请选择所属乡镇");
                    return;
                }
                if (record == null || StringUtils.isEmpty(record.getLxbm())) {
                    ToastUtils.show("请选择所属路线编码");
                    return;
                }
                if (ClickUtils.isFastClick(100)) {
                    return;
                }
                // A size of 1 or less means only the "add" entry is present, i.e. no photo has
                // been attached.
                if (imgList == null || imgList.size() <= 1) {
                    ToastUtils.show("请拍摄公示牌");
                    return;
                }
                if (imgList != null && imgList.size() > 1) {
                    List<Map<String, String>> newImgList = new ArrayList<>();

                    // The loop stops one short of the end to skip the "add" entry and keeps only
                    // local images; for example, [server, local, add] yields [local], while
                    // [server, add] yields an empty list and is rejected below.
                    for (int i = 0; i < imgList.size() - 1; i++) {
                        if ("0".equals(imgList.get(i).get("img_type"))){
                            newImgList.add(imgList.get(i));
                        }
                    }
                    if (newImgList.size() <= 0) {
                        ToastUtils.show("请拍摄公示牌");
                        return;
                    }
                    Gson gson = new Gson();
                    // The record's imgs field becomes a JSON array of maps holding img_name,
                    // img_path and img_type.
                    record.setImgs(gson.toJson(newImgList));
                }
                uploadRecord();
                break;
        }
    }

    /**
     * 上传公示牌记录
     */
    private void uploadRecord() {
        // On success the screen closes; on failure the message is shown and the record stays
        // intact, so publishing can be retried.
        RxHttpTool.sendLxbmCard(activity, record, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showSuccess("操作成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showError(msg);
            }
        });
    }


    private void showPhotoPicker() {
        CustomDialog cd = new CustomDialog(activity);
        View v = View.inflate(activity, R.layout.confirm_dialog_photo_picker, null);
        TextView tv_take_photo = (TextView) v.findViewById(R.id.take_photo);
        TextView tv_pick_album = (TextView) v.findViewById(R.id.pick_album);


        // Camera results return through onActivityResult, which forwards them to photoTool because
        // they lack the picker's result code.
        tv_take_photo.setOnClickListener(btn -> {
            cd.dismiss();
            photoTool.takePhoto(MaintainMainJiluCardActivity.this);
        });

        tv_pick_album.setOnClickListener(btn -> {
            cd.dismiss();
            //相册选择照片
            ImagePicker imagePicker = ImagePicker.getInstance();
            //设置图片加载器
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setShowCamera(false);
            imagePicker.setCrop(false);
            //选中数量限制
            imagePicker.setSelectLimit(remainCount);
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, 1000);
        });


        TextView tv_cancel = (TextView) v.findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(btn -> cd.dismiss());

        cd.setContentView(v);
        // Only the cancel button or one of the two actions closes the dialog, not a tap outside
        // it.
        cd.setCanceledOnTouchOutside(false);
        cd.show();

    }

    private void showLxDialog() {
        // Stored in the field so loadLxTowns can see whether it is open.
        dialog = new CustomDialog(activity);
        View v = View.inflate(activity, R.layout.dialog_select_lx, null);
        LinearLayout llShuaxin = v.findViewById(R.id.ll_shuaxin);
        CheckBox checkBox = v.findViewById(R.id.check_box);
        // Refresh reloads page 1 from scratch using the radius matching the checkbox state.
        llShuaxin.setOnClickListener(view -> {
            pageNum = 1;
            allLxList = null;
            if (checkBox.isChecked()) {
                rangeType = "1";
                radius=5000;
                loadLxTowns(1, true);
                ToastUtils.show("当前显示为5公里内的路线");
            } else {
                rangeType = "0";
                radius=2000;
                loadLxTowns(1, true);
                ToastUtils.show("当前显示为2公里内的路线");
            }
        });
        //初始化为未选中状态
        checkBox.setChecked(false);
        // Toggling switches between the 2000 and 5000 radius and reloads page 1, replacing rather
        // than appending because allLxList is reset to null.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            pageNum = 1;
            allLxList = null;
            if (isChecked) {
                rangeType = "1";
                radius=5000;
                loadLxTowns(1, true);
                ToastUtils.show("当前显示为5公里内的路线");
            } else {
                rangeType = "0";
                radius=2000;
                loadLxTowns(1, true);
                ToastUtils.show("当前显示为2公里内的路线");
            }
        });


        //路线列表
        RecyclerView rv_lx = v.findViewById(R.id.rv_lx);

        RxLinearLayoutManager manager = new RxLinearLayoutManager(activity);
        rv_lx.setLayoutManager(manager);

        // This dialog is opened from a successful first-page load, so allLxList already holds that
        // page; choosing a route fills the record and labels, loads that route's existing images,
        // and closes the dialog.
        lxAdapter = new MaintainMainLxAdapter(allLxList, lxbm -> {
            tv_lxbm.setText(lxbm.getLXBM());
            tv_label_lxbm.setTextColor(getResources().getColor(R.color.colorGray033));

            tv_lxmc.setText(lxbm.getLXMC());
            tv_label_lxmc.setTextColor(getResources().getColor(R.color.colorGray033));

            record.setLxbm(lxbm.getLXBM());
            record.setLxmc(lxbm.getLXMC());
            loadRecordImages();
            dialog.dismiss();
        });
        lxAdapter.bindToRecyclerView(rv_lx);
        // pageNum is incremented before the check; loading continues only while the last page was
        // full and pageNum stays below 6, so at most pages 1 to 5 (100 routes) are fetched.
        // Example: a page of 20 moves to page 2; a page of 13 ends loading.
        lxAdapter.setOnLoadMoreListener(() -> {
            pageNum++;

            int dataCount = 0;
            if (lxList != null) {
                //判断是否要上拉加载
                dataCount = lxList.size();
            }
            if (pageSize <= dataCount && pageNum < 6) {
                //如果底层数据大于等于一页的显示数量就继续执行加载数据的方法
                loadLxTowns(pageNum, false);
            } else {
                lxAdapter.loadMoreEnd();
            }
        }, rv_lx);
        // The dialog opens with the checkbox unchecked, so the message refers to the 2000 radius.
        if (allLxList != null && allLxList.size() > 0) {
            ToastUtils.show("当前显示为2公里内的路线");
        } else {
            ToastUtils.show("当前2公里范围内无路线");
        }
        dialog.setContentView(v);
        dialog.show();
    }

    private void loadAreaList() {
        // Page 0 with size 9999 asks for the whole area list in one request.
        RxHttpTool.getAreaList(activity, 0, 9999,
                new StringSuccessListener() {
                    @Override
                    public void onSuccess(String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject dataObj = object.getJSONObject("data");
                            String listStr = dataObj.getString("list");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ModelArea>>() {
                            }.getType();
                            List<ModelArea> areas = gson.fromJson(listStr, type);
                            // An empty result leaves areaList unset and opens no dialog, so the
                            // next town tap fetches again.
                            if (areas != null && areas.size() > 0) {
                                areaList = new ArrayList<>();
                                for (int i = 0; i < areas.size(); i++) {
                                    areaList.add(new BaseModel(areas.get(i).getArea_id(), areas.get(i).getArea_name()));
                                }
                            } else {
                                ToastUtils.show("暂无数据");
                                return;
                            }

                            // Opens the same town selection dialog as the cached path in
                            // onViewClick, with the same clearing of route and images on
                            // selection.
                            BaseSelectDialog dialog1 = new BaseSelectDialog();
                            dialog1.setSelectCallback(new SingleSelectListener() {
                                @Override
                                public void onIndexSelected(int position) {
                                    tv_xz_name.setText(areaList.get(position).getName());
                                    tv_label_xz_name.setTextColor(getResources().getColor(R.color.colorGray033));

                                    record.setXz_id(areaList.get(position).getId());
                                    record.setXz_name(areaList.get(position).getName());
                                    //当选择乡镇之后，选择路线编码的按钮应该置空
                                    tv_lxbm.setText("");
                                    tv_lxmc.setText("");
                                    tv_label_lxbm.setTextColor(getResources().getColor(R.color.colorHint));
                                    tv_label_lxmc.setTextColor(getResources().getColor(R.color.colorHint));
                                    record.setLxbm("");
                                    record.setLxmc("");
                                    //同时清空图片列表
                                    imgList.clear();
                                    Map<String, String> img = new HashMap<>();
                                    img.put("img_name", "add");
                                    img.put("img_path", "");
                                    img.put("img_type", "0");
                                    imgList.add(img);
                                    imgAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onAdapterBound(AdapterBaseSelect adapter) {
                                    dialog1.setItems(areaList);
                                    dialog1.setTitle("所属乡镇");
                                }
                            });
                            dialog1.show(activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /**
     * 加载当前路线已上传的公示牌照片
     */
    private void loadRecordImages() {
        RxHttpTool.getLxbmCard(activity, record.getLxbm(), new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    // data is a JSON array whose elements carry an "id" and an "imgs" field that
                    // is itself a JSON object string, parsed again below.
                    String listStr = object.getString("data");


                    Gson gson = new Gson();
                    Type type = new TypeToken<List<Map<String, String>>>() {
                    }.getType();
                    List<Map<String, String>> list = gson.fromJson(listStr, type);

                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Replaces imgList with a new list, discarding any local images added before
                    // the route was chosen.
                    imgList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Type type2 = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Map<String, String> imgMap = gson.fromJson(list.get(i).get("imgs"), type2);
                        // Marking entries "1" makes publishing skip them and makes onDelete ask
                        // for server deletion using the stored id.
                        imgMap.put("img_type", "1");//网络图片
                        imgMap.put("id", list.get(i).get("id"));//id
                        imgList.add(imgMap);
                    }

                    // Example: two server images give imgCount 2 and remainCount 1, so the tip
                    // reads one more photo.
                    imgCount = imgList.size();
                    remainCount = 3 - imgCount;
                    tv_tip.setText("还可以补充"+remainCount+"张照片");
                    //最终需要一个加号
                    Map<String, String> addImg = new HashMap<>();
                    addImg.put("img_name", "add");
                    addImg.put("img_path", "");
                    addImg.put("img_type", "0");
                    imgList.add(addImg);

                    imgAdapter.notifyDataSetChanged();

                    // A new adapter is built and bound with the new imgList object, since the
                    // previous one was constructed with the old list.
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
                    rv_record_img_list.setLayoutManager(layoutManager);
                    imgAdapter = new MaintainImgAdapter(imgList, true, MaintainMainJiluCardActivity.this);
                    imgAdapter.bindToRecyclerView(rv_record_img_list);

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    private void loadLxTowns(int pageNum, boolean showLoading) {
        // Coordinates default to 0.0 when the stored latitude or longitude is missing or empty.
        double latitude = 0.0;
        double longitude = 0.0;

        if (!StringUtils.isEmpty(SpUtils.getString(activity, "mLatitude")) && !StringUtils.isEmpty(SpUtils.getString(activity, "mLongitude"))) {
            latitude = Double.parseDouble(SpUtils.getString(activity, "mLatitude"));
            longitude = Double.parseDouble(SpUtils.getString(activity, "mLongitude"));
        }

        RxHttpTool.getLxTownList(activity, String.valueOf(latitude), String.valueOf(longitude), rangeType, pageNum, pageSize, radius, showLoading, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);

                    String dataStr = object.getJSONObject("data").getString("list");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    // Keeps just this page for the load-more size check.
                    lxList = gson.fromJson(dataStr, type);

                    // A null accumulator marks a fresh load (set by every open, refresh or
                    // toggle), so page 1 starts a new list and later pages append to it.
                    if (allLxList == null) {
                        allLxList = new ArrayList<>();
                    }

                    allLxList.addAll(lxList);

                    // When the dialog is already open the adapter gets the grown list; otherwise
                    // showLxDialog opens it and builds its adapter from allLxList.
                    if (dialog != null && dialog.isShowing()) {
                        lxAdapter.setNewData(allLxList);
                    } else {
                        showLxDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // This pageNum is the parameter; on a failed load-more the field is rolled back so
                // the next scroll retries the same page. Example: field 3, page 3 fails, field
                // becomes 2, and the next scroll asks for 3 again.
                if (pageNum > 1) {
                    MaintainMainJiluCardActivity.this.pageNum--;
                    lxAdapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onDelete(int position) {
        // Server images need a confirmed server deletion; local ones are removed from the list
        // right away.
        if ("1".equals(imgList.get(position).get("img_type"))) {

            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setSureListener(v -> {
                String id = imgList.get(position).get("id");
                deleteImg(position, id);
                dialog.dismiss();

            });
            dialog.setCancelListener(v -> {
                dialog.dismiss();
            });

            dialog.setTitleText("温馨提示");
            dialog.setContentText("当前图片为已上传图片，确定删除吗？");
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // The tapped item goes first, then the "add" entry; example: [local, local, add]
            // deleting 0 gives [local], so imgCount is 1 and remainCount is 2 before "add" is
            // re-added.
            imgList.remove(position);
            //先移除加号
            imgList.remove(imgList.size() - 1);
            imgCount = imgList.size();
            remainCount = 3 - imgCount;
            tv_tip.setText("还可以补充"+remainCount+"张照片");
            //最终需要一个加号
            Map<String, String> img = new HashMap<>();
            img.put("img_name", "add");
            img.put("img_path", "");
            img.put("img_type", "0");
            imgList.add(img);

            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list changes only after the server confirms; on error nothing is removed. position is
     * the index captured when the confirm dialog was shown.
     */
    private void deleteImg(int position, String id) {
        RxHttpTool.deleteLxbmCard(activity, id, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                imgList.remove(position);
                //先移除加号
                imgList.remove(imgList.size() - 1);
                imgCount = imgList.size();
                remainCount = 3 - imgCount;
                tv_tip.setText("还可以补充"+remainCount+"张照片");
                //最终需要一个加号
                Map<String, String> img = new HashMap<>();
                img.put("img_name", "add");
                img.put("img_path", "");
                img.put("img_type", "0");
                imgList.add(img);

                imgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onSelect(int position) {
        // Only the "add" entry triggers the photo picker; any other tile opens the image viewer.
        if ("add".equals(imgList.get(position).get("img_name"))) {
            if (record == null || StringUtils.isEmpty(record.getXz_id())) {
                ToastUtils.show("请选择所属乡镇");
                return;
            }
            if (record == null || StringUtils.isEmpty(record.getLxbm())) {
                ToastUtils.show("请选择所属路线编码");
                return;
            }
            // imgList.size() - 1 is the count of real images, so 3 or more blocks further
            // additions.
            if (imgList.size() - 1 >= 3) {
                ToastUtils.show("公示牌照片已满3张，无法上传更多照片");
                return;
            }
            showPhotoPicker();
        } else {
            // The trailing "add" entry is left out; since it is always last, position indexes the
            // same image in this list.
            List<Map<String, String>> originList = new ArrayList<>();
            for (int i = 0; i < imgList.size() - 1; i++) {
                originList.add(imgList.get(i));
            }
            ArrayList<String> urlListTemp = new ArrayList<>();
            for (int i = 0; i < originList.size(); i++) {
                // Server images use the img_path from their parsed "imgs" map, local ones the file
                // path set on add.
                urlListTemp.add(originList.get(i).get("img_path"));
            }
            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData(urlListTemp)//图片数据List<String> list
                    .setPosition(position)//图片下标（从第position张图片开始浏览）
                    .setDownloadPath(FileConstants.downloadPath)//图片下载地址
                    .setIsShowNumber(true)//顶部指示器文字在title
                    .needDownload(true)//是否支持下载
                    .setPlacrHolder(R.mipmap.ic_launcher)//加载中占位图设置
                    .build();
            ImagePagerActivity.startActivity(activity, pictureConfig);
        }
    }

}
