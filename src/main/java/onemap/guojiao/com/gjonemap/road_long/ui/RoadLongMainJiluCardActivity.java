/*
 * Lets a user record up to three photos of a route's notice board. They pick a town, then a route
 * found near the stored location, then add photos by camera or gallery and submit them. Town and
 * route choices are written into the shared ModelRoadLongRecord. Each step that adds or removes a
 * photo rebuilds the tail of imgList so it ends in an "add" placeholder, and refreshes the
 * remaining-count tip. Choosing a route loads its already uploaded photos, which can be viewed or
 * deleted on the server but are not resent on submit. A town must be chosen before a route, and
 * both before photos can be added or the record submitted.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgAdapter;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainLxAdapter;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.GlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 路线公示牌记录页
 */
public class RoadLongMainJiluCardActivity extends ActivityBase implements IntCallback, PhotoTool.PhotoCallBack {

    @BindView(R.id.rv_record_img_list)
    RecyclerView rv_record_img_list;

    @BindView(R.id.tv_label_lxbm)
    TextView tv_label_lxbm;

    @BindView(R.id.tv_label_lxmc)
    TextView tv_label_lxmc;

    @BindView(R.id.tv_label_xz_name)
    TextView tv_label_xz_name;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;

    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;

    @BindView(R.id.tv_lxmc)
    TextView tv_lxmc;

    /**
     * Backing list of the photo grid. Each map has img_name, img_path and img_type: "0" marks a
     * local photo not yet sent, and "1" marks a photo already on the server, which also carries an
     * id. The last entry is the placeholder whose img_name is "add", so the real photo count is
     * size minus one.
     */
    private List<Map<String,String>> imgList;
    private RoadLondImgAdapter imgAdapter;
    private PhotoTool photoTool;
    /**
     * Collects the town, the route and the photo JSON for submitCard. It is created once in
     * initImgList and changed by the selection callbacks.
     */
    private ModelRoadLongRecord record;

    /**
     * Town choices cached after a successful loadTownList, so later taps on ll_xz open the picker
     * without a new request.
     */
    private List<BaseModel> townList;
    private List<ModelLx> latestLxList;  //最新一页返回的路线
    private List<ModelLx> lxList;        //经过累加的定位路线
    /**
     * Route picker. While it is showing, new pages are pushed into lxAdapter instead of opening
     * another dialog.
     */
    private CustomDialog lineDialog;

    /**
     * Current route page. It is reset to 1, together with lxList = null, whenever a query
     * restarts. Load-more advances it, and a failed later page steps it back.
     */
    private int page=1;
    private int pageSize=20;
    private RoadLongMainLxAdapter lxAdapter;  //路线适配器

    /**
     * Range sent to getLxTownList. By default it is "0" with 2000; when the checkbox is ticked it
     * is "1" with 5000. The toasts describe these as 2 and 5 km.
     */
    private String rangeType;
    private int distance;

    /**
     * Photo count excluding the placeholder, and how many more may be added out of three;
     * remainCount also caps the gallery picker's selection. For example, one uploaded photo plus
     * one new one gives imgCount 2 and remainCount 1.
     */
    int imgCount=3;
    int remainCount=3;
    /**
     * Gallery results come back with ImagePicker.RESULT_CODE_ITEMS for request 1000; any other
     * result is handed to photoTool for the camera path. The placeholder is removed before the
     * picked images are appended and re-added after them, so it stays last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== ImagePicker.RESULT_CODE_ITEMS){
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(images != null && images.size() > 0){
                    imgList.remove(imgList.size()-1);
                    for(int i=0;i<images.size();i++){
                        Map<String,String> map = new HashMap<>();
                        map.put("img_name",images.get(i).name);
                        map.put("img_path",images.get(i).path);
                        map.put("img_type","0");
                        imgList.add(map);
                    }

                    // The count is taken after the placeholder was removed and before it is put
                    // back, so it covers real photos only.
                    imgCount = imgList.size();
                    remainCount = 3-imgCount;
                    tv_tip.setText("还可以补充"+remainCount+"张照片");
                    Map<String,String> map = new HashMap<>();
                    map.put("img_name","add");
                    map.put("img_path","");
                    map.put("img_type","0");
                    imgList.add(map);

                    imgAdapter.notifyDataSetChanged();
                }
            }
        }else{
            if(photoTool!=null){
                photoTool.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initImgList();
    }

    /**
     * Uploaded photos (img_type "1") need confirmation and leave the list only after the server
     * delete succeeds; local photos are dropped at once. Removing the item and then the last entry
     * strips the placeholder, so the count can be recomputed before the placeholder is put back.
     */
    @Override
    public void onItemDelete(int index) {
        if("1".equals(imgList.get(index).get("img_type"))){
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setSureListener(view -> {
                deleteUploadedImg(index,imgList.get(index).get("id"));
                dialog.dismiss();
            });
            dialog.setCancelListener(view -> dialog.dismiss());
            dialog.setTitle("温馨提示");
            dialog.setMessage("当前图片为已上传图片，确定删除吗？");
            dialog.setCancelable(false);
            dialog.show();

        }else{
            imgList.remove(index);
            imgList.remove(imgList.size()-1);
            imgCount = imgList.size();
            remainCount = 3-imgCount;
            tv_tip.setText("还可以补充"+remainCount+"张照片");
            Map<String,String> map = new HashMap<>();
            map.put("img_name","add");
            map.put("img_path","");
            map.put("img_type","0");
            imgList.add(map);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives a file through the PhotoTool callback and adds it as a local photo in front of the
     * placeholder. A null file leaves the grid unchanged.
     */
    @Override
    public void onPhotoCallBack(File img) {
        if(img!=null){
            imgList.remove(imgList.size()-1);
            Map<String,String> map = new HashMap<>();
            map.put("img_name",img.getName());
            map.put("img_path",img.getAbsolutePath());
            map.put("img_type","0");
            imgList.add(map);

            imgCount = imgList.size();
            remainCount = 3-imgCount;
            tv_tip.setText("还可以补充"+remainCount+"张照片");
            Map<String,String> addMap = new HashMap<>();
            addMap.put("img_name","add");
            addMap.put("img_path","");
            addMap.put("img_type","0");
            imgList.add(addMap);

            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the placeholder checks, in order, that a town is chosen, that a route is chosen and
     * that fewer than three real photos exist, then offers camera or gallery. Tapping a photo
     * opens the pager over the paths of all real photos.
     */
    @Override
    public void onItemClick(int index) {
        //图片点击 添加或者是查看
        String name = imgList.get(index).get("img_name");
        if("add".equals(name)){
            //首先校验有没有选择乡镇
            if(record==null || StringUtils.isEmpty(record.getXz_id())){
                ToastUtils.showInfo("请选择所属乡镇");
                return;
            }

            //校验路线是否选择
            if(record==null || StringUtils.isEmpty(record.getLxbm())){
                ToastUtils.showInfo("请选择所属路线编码");
                return;
            }


            //添加照片 校验已有的照片数量
            if(imgList.size()-1>=3){
                ToastUtils.showInfo("公示牌照片已满3张，无法上传更多照片");
                return;
            }

            //点击添加，先选择图片来源
            showPhotoChooser();

        }else{
            // The placeholder is last, so copying all but the last entry keeps positions aligned
            // and index opens the tapped photo. Uploaded photos use the img_path held in their
            // server map.
            List<Map<String,String>> imgTempList = new ArrayList<>();
            for(int i=0;i<imgList.size()-1;i++){
                imgTempList.add(imgList.get(i));
            }
            ArrayList<String> imgs = new ArrayList<>();
            for(int i=0;i<imgTempList.size();i++){
                imgs.add(imgTempList.get(i).get("img_path"));
            }
            //查看图片
            PictureConfig config = new PictureConfig.Builder().setListData(imgs)   //图片数据List<String>
                    .setPosition(index)           //图片初始化位置
                    .setDownloadPath(FileConstants.downloadPath) //图片下载地址
                    .setIsShowNumber(true)         //是否显示数字下标
                    .needDownload(true)           //是否显示下载按钮
                    .setPlacrHolder(R.mipmap.ic_img_placeholder) //占位图
                    .build();

            ImagePagerActivity.startActivity(context, config);
        }

    }

    /**
     * Back and cancel close the screen. ll_xz opens the town picker, from the cache or after
     * loading it. ll_lxbm starts a fresh route query, and tv_complete validates and submits.
     */
    @OnClick({R.id.img_back,R.id.ll_xz,R.id.ll_lxbm,R.id.tv_cancel,R.id.tv_complete})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.img_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_xz:
                //点击选择所属乡镇
                if(townList!=null && townList.size()>0){
                    BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                    dialog.setSelectCallback(new SingleSelectListener() {
                        // Changing the town invalidates the route and any photos loaded for it, so
                        // both are cleared and the grid goes back to the placeholder alone.
                        @Override
                        public void onIndexSelected(int index) {
                            tv_xz_name.setText(townList.get(index).getName());
                            tv_label_xz_name.setTextColor(getResources().getColor(R.color.gray_1));
                            record.setXz_id(townList.get(index).getId());
                            record.setXz_name(townList.get(index).getName());

                            //清空路线编码和路线名称
                            tv_lxbm.setText("");
                            tv_lxmc.setText("");
                            tv_label_lxbm.setTextColor(getResources().getColor(R.color.gray_2));
                            tv_label_lxmc.setTextColor(getResources().getColor(R.color.gray_2));
                            record.setLxbm("");
                            record.setLxmc("");

                            //清空图片
                            imgList.clear();
                            remainCount = 3;
                            tv_tip.setText("还可以补充"+remainCount+"张照片");
                            Map<String,String> map = new HashMap<>();
                            map.put("img_name","add");
                            map.put("img_path","");
                            map.put("img_type","0");
                            imgList.add(map);
                            imgAdapter.notifyDataSetChanged();
                        }

                        // Items and title are set once the dialog reports that its adapter is
                        // bound.
                        @Override
                        public void onAdapterBound(AdapterBaseSelect adapter) {
                            dialog.setItems(townList);
                            dialog.setTitle("所属乡镇");
                        }
                    });
                    dialog.show(context.getSupportFragmentManager(),BaseSelectDialog.class.getSimpleName());
                }else{
                    //重新请求所有的乡镇列表
                    loadTownList();
                }
                break;
            case R.id.ll_lxbm:
                if(record==null || StringUtils.isEmpty(record.getXz_id())){
                    ToastUtils.showInfo("请选择所属乡镇");
                    return;
                }

                //点击选择所属编号
                //点击路线列表
                if(ClickUtils.isFastClick(100)){
                    return;
                }
                if(lineDialog!=null && lineDialog.isShowing()){
                    return;
                }
                // Starts over from page 1 at the 2 km range, matching the unticked checkbox of the
                // dialog that will be built.
                page = 1;
                lxList = null;
                rangeType = "0";
                distance = 2000;
                loadLxList(1,true);
                break;
            case R.id.tv_complete:
                if(record==null || StringUtils.isEmpty(record.getXz_id())){
                    ToastUtils.showInfo("请选择所属乡镇");
                    return;
                }

                if(record==null || StringUtils.isEmpty(record.getLxbm())){
                    ToastUtils.showInfo("请选择所属路线编码");
                    return;
                }

                //获取当前的记录 校验信息
                if(ClickUtils.isFastClick(100)){
                    return;
                }
                // A size of 1 means only the placeholder is present.
                if(imgList==null || imgList.size()<=1){
                    ToastUtils.showInfo("请拍摄公示牌");
                    return;
                }
                if(imgList!=null && imgList.size()>1){
                    // Only local photos (img_type "0") are serialised into record.imgs and
                    // uploaded ones are skipped, so a record holding only server photos is
                    // refused. For example, the entries [uploaded, local, add] give a one-item
                    // JSON array.
                    List<Map<String,String>> tempImgList = new ArrayList<>();
                    for(int i=0;i<imgList.size()-1;i++){
                        if("0".equals(imgList.get(i).get("img_type"))){
                            tempImgList.add(imgList.get(i));
                        }
                    }
                    if(tempImgList.size()<=0){
                        ToastUtils.showInfo("请拍摄公示牌");
                        return;
                    }
                    Gson gson = new Gson();
                    record.setImgs(gson.toJson(tempImgList));
                }

                submitCard();
                break;
        }
    }

    /**
     * Must run after initWindow has set the content view, because ButterKnife.bind looks up the
     * bound views in it. Starts the grid with three columns and the placeholder as its only entry.
     */
    private void initImgList(){
        ButterKnife.bind(this);
        record = new ModelRoadLongRecord();
        photoTool = new PhotoTool(context,this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        rv_record_img_list.setLayoutManager(gridLayoutManager);
        imgList = new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        map.put("img_name","add");
        map.put("img_path","");
        map.put("img_type","0");
        imgList.add(map);
        imgAdapter = new RoadLondImgAdapter(imgList,true,this);
        imgAdapter.bindToRecyclerView(rv_record_img_list);
    }

    private void initWindow(){
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatusBarTool.setColor(this, R.color.colorPrimary);
        StatusBarTool.initStatusBar(this);
        setContentView(R.layout.activity_road_long_main_card_jilu);
        setTitleText("公示牌上传");
    }


    /**
     * Sends the whole record. The screen closes only on success; on failure the message is shown
     * and the user can tap complete again.
     */
    private void submitCard(){  //提交数据

        RxHttpTool.sendLxbmCard(context, record, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showSuccess("操作成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showError(msg);
            }
        });
    }

    /**
     * Camera goes through photoTool, whose result onActivityResult forwards back to it. Gallery
     * uses the shared ImagePicker, limited to remainCount with camera and crop off, and returns
     * with request code 1000.
     */
    private void showPhotoChooser(){
        final CustomDialog dialog = new CustomDialog(context);
        View view = View.inflate(context, R.layout.layout_photo_way, null);
        TextView tv_pz = view.findViewById(R.id.tv_pz);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        tv_pz.setOnClickListener(view1 -> {
            dialog.dismiss();
            photoTool.takePhoto((RoadLongMainJiluCardActivity.this));
        });
        tv_phone.setOnClickListener(view1 -> {
            dialog.dismiss();
            ImagePicker imagePicker = ImagePicker.getInstance();                           //获取ImagePicker实例
            imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
            imagePicker.setShowCamera(false);
            imagePicker.setCrop(false);
            imagePicker.setSelectLimit(remainCount);
            Intent intent = new Intent(context, ImageGridActivity.class);
            startActivityForResult(intent, 1000);
        });
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(view1 -> dialog.dismiss());

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the route dialog around the current lxList; it is only called from loadLxList when no
     * dialog is showing. Picking a route stores its code and name in record, loads that route's
     * existing photos and closes the dialog.
     */
    private void showLxDialog(){
        lineDialog = new CustomDialog(context);
        View view = View.inflate(context, R.layout.fragment_road_long_main_line, null);
        LinearLayout ll_all = view.findViewById(R.id.ll_all);
        CheckBox ckb_change = view.findViewById(R.id.ckb_change);
        // Tapping the row reloads using the checkbox's current state, just as toggling it does,
        // and restarts from page 1.
        ll_all.setOnClickListener(view1 -> {
            page = 1;
            lxList = null;
            //勾选时显示5公里内的数据
            if(ckb_change.isChecked()){
                rangeType = "1";
                distance = 5000;
                loadLxList(1,true);
                ToastUtils.showInfo("当前显示为5公里内的路线");
            }else{
                rangeType = "0";
                distance = 2000;
                loadLxList(1,true);
                ToastUtils.showInfo("当前显示为2公里内的路线");
            }
        });
        // Unticked before the listener is attached, so this call does not trigger a reload.
        ckb_change.setChecked(false);
        ckb_change.setOnCheckedChangeListener((compoundButton1, b) -> {
            page = 1;
            lxList = null;
            if(b){
                rangeType = "1";
                distance = 5000;
                loadLxList(1,true);
                ToastUtils.showInfo("当前显示为5公里内的路线");
            }else{
                rangeType = "0";
                distance = 2000;
                loadLxList(1,true);
                ToastUtils.showInfo("当前显示为2公里内的路线");
            }
        });
        RecyclerView rv_area = view.findViewById(R.id.rv_area);
        rv_area.setLayoutManager(new RxLinearLayoutManager(context));
        lxAdapter = new RoadLongMainLxAdapter(lxList, lineModel -> {
            //根据选中的路线编码加载公示牌图片
            tv_lxbm.setText(lineModel.getLXBM());
            tv_label_lxbm.setTextColor(getResources().getColor(R.color.gray_1));
            tv_lxmc.setText(lineModel.getLXMC());
            tv_label_lxmc.setTextColor(getResources().getColor(R.color.gray_1));
            record.setLxbm(lineModel.getLXBM());
            record.setLxmc(lineModel.getLXMC());
            loadCardImgs();
            lineDialog.dismiss();
        });
        lxAdapter.bindToRecyclerView(rv_area);
        // Load-more advances page, then fetches only if the previous page was full and page is
        // below 6, so at most five pages of twenty. For example, if page 2 returned 13 routes, the
        // next load-more ends the list.
        lxAdapter.setOnLoadMoreListener(() -> {
            page+=1;
            int tempSize = 0;
            if(latestLxList!=null){
                tempSize = latestLxList.size();
            }
            if(pageSize<=tempSize && page<6){
                loadLxList(page,false);
            }else{
                lxAdapter.loadMoreEnd();
            }
        },rv_area);

        //默认是两公里内 判断显示内容
        if(lxList==null || lxList.size()<=0){
            ToastUtils.showInfo("当前2公里范围内无路线");
        }else{
            ToastUtils.showInfo("当前显示为2公里内的路线");
        }
        lineDialog.setContentView(view);
        lineDialog.show();
    }

    /**
     * Fetches the towns, turns each ModelArea into a BaseModel of id and name, caches them in
     * townList and opens the picker. An empty result only shows a toast and leaves townList unset;
     * parse errors and request errors show nothing.
     */
    private void loadTownList(){
        //加载所有的乡镇信息
        RxHttpTool.getAreaList(context, Integer.parseInt("0"), 9999, new StringSuccessListener() {
            @Override
            public void onSuccess(String json) {
                try{
                    JSONObject jo = new JSONObject(json);
                    JSONObject data = jo.getJSONObject("data");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    List<ModelArea> areaList = gson.fromJson(list, new TypeToken<List<ModelArea>>(){}.getType());
                    if(areaList==null || areaList.size()<=0){
                        ToastUtils.showInfo("暂无数据");
                    }else{
                        townList = new ArrayList<>();
                        for(int i=0;i<areaList.size();i++){
                            townList.add(new BaseModel(areaList.get(i).getArea_id(),areaList.get(i).getArea_name()));
                        }
                        BaseSelectDialog<BaseModel> dialog = new BaseSelectDialog<>();
                        // Same reset on selection as the cached-picker branch in onViewClick.
                        dialog.setSelectCallback(new SingleSelectListener() {
                            @Override
                            public void onIndexSelected(int index) {
                                tv_xz_name.setText(townList.get(index).getName());
                                tv_label_xz_name.setTextColor(getResources().getColor(R.color.gray_1));
                                record.setXz_id(townList.get(index).getId());
                                record.setXz_name(townList.get(index).getName());

                                //清空路线编码和路线名称
                                tv_lxbm.setText("");
                                tv_lxmc.setText("");
                                tv_label_lxbm.setTextColor(getResources().getColor(R.color.gray_2));
                                tv_label_lxmc.setTextColor(getResources().getColor(R.color.gray_2));
                                record.setLxbm("");
                                record.setLxmc("");

                                //清空图片
                                imgList.clear();
                                remainCount = 3;
                                tv_tip.setText("还可以补充"+remainCount+"张照片");
                                Map<String,String> map = new HashMap<>();
                                map.put("img_name","add");
                                map.put("img_path","");
                                map.put("img_type","0");
                                imgList.add(map);
                                imgAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onAdapterBound(AdapterBaseSelect adapter) {
                                dialog.setItems(townList);
                                dialog.setTitle("所属乡镇");
                            }
                        });
                        dialog.show(context.getSupportFragmentManager(),BaseSelectDialog.class.getSimpleName());
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * Replaces imgList with the route's uploaded photos. Each server entry carries an id and an
     * imgs field holding a JSON object string. That object becomes the grid entry, tagged img_type
     * "1" and given the id used for deletion. A null data list yields no photos, and other
     * failures are caught silently.
     */
    private void loadCardImgs(){
        RxHttpTool.getLxbmCard(context, record.getLxbm(), new StringSuccessListener() {
            @Override
            public void onSuccess(String json) {
                try{
                    JSONObject jo = new JSONObject(json);
                    String data = jo.getString("data");
                    Gson gson  = new Gson();
                    List<Map<String,String>> temp = gson.fromJson(data, new TypeToken<List<Map<String,String>>>(){}.getType());
                    if(temp == null){
                        temp = new ArrayList<>();
                    }
                    List<Map<String,String>> loaded = new ArrayList<>();
                    for(int i=0;i<temp.size();i++){
                        //先要把imgs字段转换为map
                        Map<String,String> map = gson.fromJson(temp.get(i).get("imgs"),new TypeToken<Map<String,String>>(){}.getType());
                        map.put("img_type","1");
                        map.put("id",temp.get(i).get("id"));
                        loaded.add(map);
                    }
                    imgList = loaded;

                    //照片数量
                    imgCount = imgList.size();
                    remainCount = 3-imgCount;
                    tv_tip.setText("还可以补充"+remainCount+"张照片");
                    Map<String,String> map = new HashMap<>();
                    map.put("img_name","add");
                    map.put("img_path","");
                    map.put("img_type","0");
                    imgList.add(map);
                    imgAdapter.notifyDataSetChanged();

                    // imgList now refers to a new list, so a fresh adapter is bound to it.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
                    rv_record_img_list.setLayoutManager(gridLayoutManager);
                    imgAdapter = new RoadLondImgAdapter(imgList,true,RoadLongMainJiluCardActivity.this);
                    imgAdapter.bindToRecyclerView(rv_record_img_list);
                }catch (Exception e){
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Reads the last stored location from SpUtils; if either coordinate is empty, both are sent as
     * 0. Each successful page is appended to lxList and then either pushed into the open dialog or
     * used to build the dialog when none is showing. A failed later page rolls page back and marks
     * the load-more as failed; a failed first page does nothing.
     */
    private void loadLxList(int pageIndex,boolean isMe){
        //获取定位信息

        String mLatitude = SpUtils.getString(context,"mLatitude");
        String mLongitude = SpUtils.getString(context,"mLongitude");
        double latitude = 0;
        double longitude = 0;
        if(!StringUtils.isEmpty(mLatitude) && !StringUtils.isEmpty(mLongitude)){
            latitude = Double.parseDouble(SpUtils.getString(context,"mLatitude"));
            longitude = Double.parseDouble(SpUtils.getString(context,"mLongitude"));
        }

        RxHttpTool.getLxTownList(context,record.getXz_id(),String.valueOf(latitude),String.valueOf(longitude),
                rangeType,pageIndex,pageSize,distance,isMe,new StringSuccessListener() {
                    @Override
                    public void onSuccess(String json) {
                        try{
                            JSONObject jo = new JSONObject(json);
                            JSONObject data = jo.getJSONObject("data");
                            String list = data.getString("list");
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<ModelLx>>(){}.getType();
                            latestLxList = gson.fromJson(list,listType);

                            if(lxList==null){
                                lxList = new ArrayList<>();

                            }
                            lxList.addAll(latestLxList);
                            //首次展示
                            if(lineDialog!=null && lineDialog.isShowing()){
                                lxAdapter.setNewData(lxList);
                            }else{
                                showLxDialog();
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(pageIndex>1){
                            page--;
                            lxAdapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Deletes the photo on the server by id. Only on success is the entry at index removed and the
     * placeholder rebuilt, so a failed delete leaves the grid unchanged.
     */
    private void deleteUploadedImg(int index,String id){
        //删除已上传的图片
        RxHttpTool.deleteLxbmCard(context, id, new StringSuccessListener() {
            @Override
            public void onSuccess(String json) {
                imgList.remove(index);
                imgList.remove(imgList.size()-1);
                imgCount = imgList.size();
                remainCount = 3-imgCount;
                tv_tip.setText("还可以补充"+remainCount+"张照片");
                Map<String,String> map = new HashMap<>();
                map.put("img_name","add");
                map.put("img_path","");
                map.put("img_type","0");
                imgList.add(map);
                imgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

}
