/*
 * Lets a user view or edit one stored road-segment record (ModelFindLD), picked by the "id" intent
 * extra, together with its bridge, ferry and tunnel child rows, photos, patrol points and attached
 * points. onCreate sets the order: loadData fills modelFindLd and fromMode, then initViews,
 * drawMapMarkers, showPatrolPoints, showPointAttachments and updateViews read them. Each child
 * gets a button in the flexbox that opens its own edit dialog, and that dialog saves only its own
 * row. saveData checks the main form, writes the record with insertOrReplace and finishes with
 * RESULT_OK. A "from" extra equal to "history" makes the screen read-only and hides the save
 * controls.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.flexbox.FlexboxLayout;
import onemap.peldavio.com.gjonemap.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.guojiao.com.gjonemap.plan_report.callback.ResultCallback;
import onemap.peldavio.com.gjonemap.dao.FindPointModelDao;
import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindDkHaveIdDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindQlDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindSdHaveIdDao;
import onemap.peldavio.com.gjonemap.dao.PatrolModelDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.AdapterFindPhotoList;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.SimpleSpinnerAdapter;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.CollectItemIntentModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindDkHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindSdHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.PatrolModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.DialogHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.AudioModelQuery;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.DropdownOptions;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RecordingPlayer;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RoadDataUtils;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.ViewEnableUtils;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog.PhotoBzDialog;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseListAdapter;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.plan_project.tools.DecimalFilterUtils;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;
import onemap.peldavio.com.gjonemap.plan_report.model.FindPointModel;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindQl;
import onemap.guojiao.com.gjonemap.plan_report.tools.UserInfoHelper;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.DoneListener;

import org.greenrobot.greendao.query.QueryBuilder;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.RxTitle;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog;

/**
 * 编辑外业道路数据页面
 * 负责编辑/展示路段、桥梁、隧道、渡口等信息
 */
public class ActivityEditFindData extends ActivityBaseLocation {
    /**
     * Set by startActivityForResultWithListener and read by onActivityResult. While it is
     * non-null, results go to it instead of the superclass. Nothing in this class clears it, so it
     * keeps receiving later results too.
     */
    private ActivityBase.OnActivityResultListener resultCallback;
    @BindView(R.id.cd)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.ed_roadname)
    public EditText mEdRoadName;
    @BindView(R.id.ed_roadcode)
    public EditText mEdRoadCode;
    @BindView(R.id.rx_title)
    public RxTitle mRxTitle;
    @BindView(R.id.ll_submit)
    public LinearLayout ll_submit;

    @BindView(R.id.SpinnerLdjsdj)
    public Spinner mSpinnerLdjsdj;
    @BindView(R.id.ed_ldbm)
    public TextView mEdLdBm;
    @BindView(R.id.edLdxlh)
    public TextView mEdLdxlh;
    @BindView(R.id.linearLayout2)
    public LinearLayout mLL1;
    @BindView(R.id.linearLayout3)
    public LinearLayout mLL2;
    @BindView(R.id.tcsj)
    public EditText mEdTcsj;
    @BindView(R.id.llLdlmlx)
    public LinearLayout llLdlmlx;
    @BindView(R.id.llLdjsdj)
    public LinearLayout llLdjsdj;
    @BindView(R.id.ed_zjgjsj)
    public EditText mEdZjgjsj;
    @BindView(R.id.ledlc)
    public EditText mEdLdlc;
    @BindView(R.id.content)
    public LinearLayout mContent;
    @BindView(R.id.btn_sumbit)
    public Button mBtnSumbit;
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.ll3)
    public LinearLayout ll3;
    @BindView(R.id.ll4)
    public LinearLayout ll4;
    @BindView(R.id.ll5)
    public LinearLayout ll5;
    @BindView(R.id.ll6)
    public LinearLayout ll6;
    @BindView(R.id.ll7)
    public LinearLayout ll7;
    @BindView(R.id.ll8)
    public LinearLayout ll8;
    @BindView(R.id.ll9)
    public LinearLayout ll9;
    @BindView(R.id.ll10)
    public LinearLayout ll10;
    @BindView(R.id.ll11)
    public LinearLayout ll11;
    @BindView(R.id.ll12)
    public LinearLayout ll12;
    @BindView(R.id.ll15)
    public LinearLayout ll15;
    @BindView(R.id.ll16)
    public LinearLayout ll16;
    @BindView(R.id.ll_xz)
    public LinearLayout ll_xz;
    @BindView(R.id.ll_jzc)
    public LinearLayout ll_jzc;
    /**
     * Declared as a plain View, not a LinearLayout, so only View methods can be called on it here.
     */
    @BindView(R.id.ll_lmjkzk)
    public View ll_lmjkzk;
    @BindView(R.id.btn_csl)
    public Button mBtnAudioList;
    @BindView(R.id.btn_czwp)
    public Button mBtnTextList;
    @BindView(R.id.handle)
    public LinearLayout mHandle;
    @BindView(R.id.ll_item_layout)
    public LinearLayout mLlItemLayout;
    @BindView(R.id.slidingdrawer)
    public SlidingDrawer mSlidingdrawer;
    @BindView(R.id.iv_slide_1)
    public ImageView mIvSlide1;
    @BindView(R.id.flexboxLayout)
    public FlexboxLayout mFlexboxLayout;
    @BindView(R.id.ed_szxzqhdm)
    public TextView mTvSzxzqhdm;
    @BindView(R.id.recyclerview_2)
    public RecyclerView mRecyclerview;
    @BindView(R.id.textView14)
    public TextView mTextView14;
    @BindView(R.id.textView8)
    public TextView mTextView8;
    @BindView(R.id.Spinner_SFJTBZ)
    public Spinner mSpSfjtbz;
    @BindView(R.id.sp_lxgndw)
    public Spinner mSpLxgndw;
    @BindView(R.id.relativeLayout)
    public RelativeLayout mRootLayout;
    @BindView(R.id.Spinner_LDLMLX)
    public Spinner mSpinnerLdlmlx;
    @BindView(R.id.Spinner_SFWCGLD)
    public Spinner mSpinnerSfcgld;
    @BindView(R.id.Spinner_SJCRK)
    public Spinner mSpinnerSjcrk;
    /**
     * saveData reads the subgrade width from this bound view (ed_tcsj), and initViews also writes
     * getLjkd() into it. It is a different view from etLjkd, which initViews finds through
     * ed_ljkd.
     */
    @BindView(R.id.ed_tcsj)
    public EditText mEdLjkd;
    @BindView(R.id.ll_item)
    public LinearLayout mLlDetail;
    @BindView(R.id.tv_sfghl)
    public TextView tv_sfghl;
    @BindView(R.id.ll_sfghl)
    public LinearLayout ll_sfghl;
    @BindView(R.id.mapView)
    public MapView mMapView;
    /**
     * saveData reads the pavement width from this view (ed_mjhm). The decimal filter in initViews
     * goes on etLmkd, which is looked up separately.
     */
    @BindView(R.id.ed_mjhm)
    public EditText mEdLmkd;
    @BindView(R.id.ed_cdsl)
    public EditText mEtCdsl;
    /**
     * Assigned only in drawMapMarkers. showPatrolPoints and showPointAttachments add markers
     * through it, so they must run after drawMapMarkers.
     */
    private AMap aMap;
    /**
     * Found with findViewById in initViews rather than bound. They get the initial cdsl, ljkd and
     * lmkd text and, for the two widths, the decimal filter.
     */
    private EditText etCdsl, etLjkd, etLmkd;
    /**
     * Found in initViews. saveData later maps its selected position back to an id, so it must be
     * initialised before saving.
     */
    private Spinner spinnerSfwcgld;
    private Spinner spinnerSjcrkList;
    @BindView(R.id.ed_remark)
    public EditText edBz;
    @BindView(R.id.sp_xz)
    public Spinner sp_xz;
    @BindView(R.id.sp_jzcmc)
    public Spinner sp_jzc;
    @BindView(R.id.sp_lmjkzk)
    public Spinner sp_lmjkzk;
    @BindView(R.id.ed_qdmc)
    public EditText ed_qdmc;
    @BindView(R.id.ed_zdmc)
    public EditText ed_zdmc;
    /**
     * Loaded by greenDAO in loadData. Its bridge, ferry, tunnel and photo lists are attached in
     * memory, and saveData writes the edited record back.
     */
    ModelFindLD modelFindLd;
    /**
     * Value of the "from" intent extra. Only the exact string "history" turns on read-only mode;
     * null or any other value allows editing.
     */
    String fromMode;
    /**
     * Photos whose ParentId equals the record's crowid. The same list instance is given to
     * photoAdapter, and addPhoto appends new photos to it.
     */
    private List<ImgModel> imgList;
    private AdapterFindPhotoList photoAdapter;
    /**
     * One player slot per dialog kind: slot 0 for tunnel dialogs, 1 for ferry dialogs, 2 for
     * bridge dialogs. Each slot holds the player last returned by RecordingPlayer.playRecording,
     * or null once it has been stopped and released.
     */
    private MediaPlayer[] mediaPlayers = new MediaPlayer[3];

    /**
     * Opens CollectItemListActivity for this record. The intent model carries the record's crowid,
     * the item type and the current fromMode, so the list can also be read-only. It is stored
     * under CollectItemIntentModel's simple class name, and the receiving screen must read it with
     * that same key.
     */
    private void startCollectItemList(int itemType) {
        Intent intent = new Intent(this, CollectItemListActivity.class);
        CollectItemIntentModel collectItemIntentModel = new CollectItemIntentModel();
        collectItemIntentModel.setDataId(modelFindLd.getCrowid());
        collectItemIntentModel.setItemType(itemType);
        collectItemIntentModel.setFrom(fromMode);
        intent.putExtra(CollectItemIntentModel.class.getSimpleName(), collectItemIntentModel);
        startActivity(intent);
    }

    /**
     * One handler for the bound buttons, chosen by view id. Save runs saveData and the photo
     * button runs addPhoto. The cases for btn_audio_list and btn_text_list open the collect-item
     * list with item type 0 and 1.
     */
    @OnClick({R.id.btn_sumbit, R.id.btn_csl, R.id.btn_czwp, R.id.btn_takephoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sumbit://保存编辑
                saveData();
                break;
            case R.id.btn_audio_list://采集项
                startCollectItemList(0);
                break;
            case R.id.btn_text_list://采集项
                startCollectItemList(1);
                break;
            case R.id.btn_takephoto://拍照
                addPhoto();
                break;
        }
    }

    /**
     * Taking a photo needs GPS to be on and a non-zero latitude and longitude in the inherited
     * location fields. A value of exactly 0 on either axis counts as no signal.
     */
    private void addPhoto() {
        if (!CoordinateConverter.isGpsOpen(this) || longitude == 0 || latitude == 0) {
            ToastUtils.showWarning("当前无GPS信号");
        } else {
            //拍照操作
            new PhotoTool(this, new PhotoTool.PhotoCallBack() {
                @Override
                public void onPhotoCallBack(File file) {
                    // The photo takes the coordinates and the time at the moment the camera
                    // callback runs, not when the button was pressed. It gets a new random UUID as
                    // its crowid.
                    ImgModel imgModel = new ImgModel();
                    imgModel.setLatitude(latitude + "");
                    imgModel.setLongitude(longitude + "");
                    imgModel.setCjsj(DateUtils.format(DateUtils.getNow()));
                    imgModel.setCrowid(UUID.randomUUID().toString());
                    imgModel.setImgName(file.getName());
                    imgModel.setImgPath(file.getPath());
                    imgModel.setTbdwdm(UserInfoHelper.getDefaultDept(instance));
                    // A file with a blank path stops here, before the remark dialog opens, so
                    // nothing is stored.
                    if (StringUtils.isBlank(imgModel.getImgPath())) return;
                    PhotoBzDialog photoBzDialog = new PhotoBzDialog();
                    // The ImgModel is handed to the dialog only from this callback, after the
                    // dialog reports that its view is ready.
                    photoBzDialog.setViewListener(new DoneListener() {
                        @Override
                        public void onDone() {
                            photoBzDialog.setImgModel(imgModel);
                        }
                    });
                    photoBzDialog.setResultCallback(new ResultCallback() {
                        @Override
                        public void handleMessage(String message) {
                        }

                        @Override
                        public void handleResult(Object datas) {
                            if (imgModel != null) {
                                // The photo is linked to the record by the record's crowid, lxbm
                                // and lxmc. Without a loaded record, only a warning toast is shown
                                // and the photo is not saved.
                                if (modelFindLd != null) {
                                    imgModel.setParentId(modelFindLd.getCrowid());
                                    imgModel.setLinkCode(modelFindLd.getLxbm());
                                    imgModel.setLinkName(modelFindLd.getLxmc());
                                    // Because the crowid is a fresh UUID, insertOrReplace inserts
                                    // a new row here rather than replacing an existing one.
                                    RxGreenDaoHelper.getDaoSession().getImgModelDao().insertOrReplace(imgModel);
                                    // imgList is the list the adapter was built with, so after the
                                    // append, replaceImages shows the new photo at the end of the
                                    // strip.
                                    imgList.add(imgModel);
                                    photoAdapter.replaceImages(imgList);
                                } else {
                                    ToastUtils.showWarning("mModelFind==null");
                                }
                            }
                        }
                    });
                    photoBzDialog.show(getSupportFragmentManager(), "PhotoBzDialog");
                }
            }).takePhoto(this);
        }
    }

    /**
     * Places a marker for each point whose ParentId is the record's crowid, ordered by Cjsj oldest
     * first, and loads each point's photos. If there is at least one point, it adds a flexbox
     * button that opens them in a dialog.
     */
    private void showPointAttachments() {//显示外勤中打的点
        List<FindPointModel> list = new ArrayList<>();
        QueryBuilder<FindPointModel> qb = RxGreenDaoHelper.getDaoSession().getFindPointModelDao().queryBuilder();
        list.clear();
        list.addAll(qb.where(FindPointModelDao.Properties.ParentId.eq(modelFindLd.getCrowid()))
                .orderAsc(FindPointModelDao.Properties.Cjsj)
                .list());
        for (FindPointModel findPointModel : list) {
            findPointModel.setImgList(RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                    .where(ImgModelDao.Properties.ParentId.eq(findPointModel.getCrowid())).list());
            //坐标转换
            CoordTransform coord = CoordinateConverter.convert(Double.valueOf(findPointModel.getJd()), Double.valueOf(findPointModel.getWd()));
            LatLng mLatLng = new LatLng(coord.getLat(), coord.getLng());
            aMap.addMarker(new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.drawable.icon_point))));
        }
        // The button is added only if points existed when the screen was created. A record with no
        // points at that time gets no button, even if points are added later.
        if (!list.isEmpty()) {
            View menuItemView = LayoutInflater.from(instance).inflate(R.layout.item_main_menu, null);
            TextView tv_name = menuItemView.findViewById(R.id.tv_name);
            tv_name.setText("采集附属物");
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is queried again on each click, so the dialog shows the database as
                    // it is now rather than the snapshot taken at creation. The dialog is editable
                    // unless in history mode.
                    list.clear();
                    list.addAll(qb.where(FindPointModelDao.Properties.ParentId.eq(modelFindLd.getCrowid())).orderAsc(FindPointModelDao.Properties.Cjsj).list());
                    DialogHelper.showFindPointDialog(instance, !"history".equals(fromMode), "采集附属物", list);

                }
            });
            mFlexboxLayout.addView(menuItemView);
        }
    }

    /**
     * Loads the record by the "id" extra, then its bridge, ferry and tunnel rows and its photos,
     * each matched by ParentId, and sets fromMode. It must run before any other setup step,
     * because they all dereference modelFindLd.
     */
    private void loadData() {
        String crowid = getIntent().getStringExtra("id");
        this.modelFindLd = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().load(crowid);
        // Any exception in the three child queries or the setters is printed and swallowed. The
        // record then keeps whatever child lists it had on load.
        try {
            List<ModelFindQl> qlList = RxGreenDaoHelper.getDaoSession().getModelFindQlDao().queryBuilder().where(ModelFindQlDao.Properties.ParentId.eq(crowid)).list();
            List<ModelFindDkHaveId> dkList = RxGreenDaoHelper.getDaoSession().getModelFindDkHaveIdDao().queryBuilder().where(ModelFindDkHaveIdDao.Properties.ParentId.eq(crowid)).list();
            List<ModelFindSdHaveId> sdList = RxGreenDaoHelper.getDaoSession().getModelFindSdHaveIdDao().queryBuilder().where(ModelFindSdHaveIdDao.Properties.ParentId.eq(crowid)).list();
            this.modelFindLd.setQlModelList(qlList);
            this.modelFindLd.setDkModelList(dkList);
            this.modelFindLd.setSdModelList(sdList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If no record matched the id, modelFindLd is null. The NullPointerException from the
        // setters above is caught, and this line is where it surfaces instead.
        imgList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(modelFindLd.getCrowid())).list();
        modelFindLd.setImgList(imgList);
        fromMode = getIntent().getStringExtra("from");
        // In history mode the whole submit area is hidden; in any other mode it is shown.
        if ("history".equals(fromMode)) {
            ll_submit.setVisibility(View.GONE);
        } else {
            ll_submit.setVisibility(View.VISIBLE);
        }
        //照片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(instance);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // A tap previews the photo at that index of imgList; a long press does nothing. Both index
        // into the shared list, so the list and the adapter must stay in step.
        photoAdapter = new AdapterFindPhotoList(imgList, instance, new AdapterFindPhotoList.OnPhotoActionListener() {
            @Override
            public void onPhotoClick(int position) {
                new ImagePreviewDialog(instance, imgList.get(position).getImgPath(), false).show();
            }

            @Override
            public void onPhotoLongClick(int position) {
            }

        });
        mRecyclerview.setAdapter(photoAdapter);
    }

    /**
     * Places a marker at the start position (QdwzJd and QdwzWd) of each patrol row whose Crowidld
     * is the record's crowid, and loads each row's photos. Unlike the attached points, no order is
     * applied.
     */
    private void showPatrolPoints() {//显示巡查点
        List<PatrolModel> list = new ArrayList<>();
        QueryBuilder<PatrolModel> qb = RxGreenDaoHelper.getDaoSession().getPatrolModelDao().queryBuilder();
        list.clear();
        list.addAll(qb.where(PatrolModelDao.Properties.Crowidld.eq(modelFindLd.getCrowid())).list());

        for (PatrolModel patrolModel : list) {
            patrolModel.setImgList(RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                    .where(ImgModelDao.Properties.ParentId.eq(patrolModel.getCrowid())).list());
            //坐标转换
            CoordTransform coord = CoordinateConverter.convert(Double.valueOf(patrolModel.getQdwzJd()), Double.valueOf(patrolModel.getQdwzWd()));
            LatLng mLatLng = new LatLng(coord.getLat(), coord.getLng());
            aMap.addMarker(new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.drawable.icon_point))));
        }
        // The button passes the list built at creation time. Patrol rows added later are not shown
        // until the screen is recreated.
        if (!list.isEmpty()) {
            View menuItemView = LayoutInflater.from(instance).inflate(R.layout.item_main_menu, null);
            TextView tv_name = menuItemView.findViewById(R.id.tv_name);
            tv_name.setText("巡查点");
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogHelper.showPatrolDialog(instance, !"history".equals(fromMode), "巡查点", list);

                }
            });
            mFlexboxLayout.addView(menuItemView);
        }
    }

    /**
     * Draws the record's shape as a polyline with start and end markers and centres the camera on
     * its middle vertex. It then marks each bridge, tunnel and ferry position. It also assigns
     * aMap, so it must run after mMapView.onCreate and before the other marker methods.
     */
    private void drawMapMarkers() {
        aMap = mMapView.getMap();
        //绘制点线
        String mPoints = this.modelFindLd.getShape();

        List<LatLng> pointsList = new ArrayList<>();
        if (!StringUtils.isBlank(mPoints)) {
            // For WKT text, substring(11, length-1) drops the first 11 characters and the last
            // one. For example, "LINESTRING(1 2, 3 4)" becomes "1 2, 3 4". Text without
            // "LINESTRING" is used as it is.
            if (mPoints.contains("LINESTRING")) {
                int endIndex = mPoints.length() - 1;
                int startIndex = 11;//LINESTRING (118.53213705 37.92050724, 118.53243157 37.92061908)
                mPoints = mPoints.substring(startIndex, endIndex);
            }

            if (!StringUtils.isBlank(mPoints)) {
                // Points are split only on a comma followed by one space, and each point on a
                // single space into x and y. Other separators leave several points in one part.
                String[] pointParts = mPoints.split(", ");
                //添加起点
                String[] point = pointParts[0].split(" ");
                CoordTransform coord = MapTools.getGps(StringUtils.parseDouble(point[0]), StringUtils.parseDouble(point[1]), false);
                LatLng latLng = new LatLng(coord.getLat(), coord.getLng());
                aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.drawable.marker_qd))));
                //添加终点
                String[] point2 = pointParts[pointParts.length - 1].split(" ");
                CoordTransform zdCoord = MapTools.getGps(StringUtils.parseDouble(point2[0]), StringUtils.parseDouble(point2[1]), false);
                LatLng zdLatLng = new LatLng(zdCoord.getLat(), zdCoord.getLng());
                aMap.addMarker(new MarkerOptions().position(zdLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.drawable.marker_zd))));

                //中间点为视野中心
                String[] point3 = pointParts[pointParts.length / 2].split(" ");
                CoordTransform sysCoord = MapTools.getGps(StringUtils.parseDouble(point3[0]), StringUtils.parseDouble(point3[1]), false);
                LatLng sysLatLng = new LatLng(sysCoord.getLat(), sysCoord.getLng());
                // Zoom 18 with tilt 0 and bearing 0, centred on the middle vertex.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(sysLatLng, 18, 0, 0)));

                // The polyline is added empty and filled after the loop with setPoints. Blank
                // parts and null conversions from MapTools.getGps are skipped, so the line may
                // have fewer vertices than there are parts.
                Polyline polyline = aMap.addPolyline(new PolylineOptions()
                        .width(15)
                        .color(Color.argb(200, 64, 175, 255)));
                for (int i = 0; i < pointParts.length; i++) {
                    String pointPart = pointParts[i];
                    if (!StringUtils.isBlank(pointPart)) {
                        String[] pointParts2 = pointPart.split(" ");
                        CoordTransform coordx = MapTools.getGps(StringUtils.parseDouble(pointParts2[0]), StringUtils.parseDouble(pointParts2[1]), false);
                        if (coordx != null) {
                            LatLng latLng2 = new LatLng(coordx.getLat(), coordx.getLng());
                            pointsList.add(latLng2);
                        }
                    }
                }
                polyline.setPoints(pointsList);
            }
        }

        // Bridge markers use QlwzJd and QlwzWd. As with the other child markers, a null or
        // non-numeric coordinate throws from Double.valueOf.
        List<ModelFindQl> qlModelList = this.modelFindLd.getQlModelList();
        for (ModelFindQl qlModel : qlModelList) {
            //坐标转换
            CoordTransform coord = CoordinateConverter.convert(Double.valueOf(qlModel.getQlwzJd()), Double.valueOf(qlModel.getQlwzWd()));
            LatLng mLatLng = new LatLng(coord.getLat(), coord.getLng());
            aMap.addMarker(new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.drawable.icon_qiaolinag))));
        }

        // This loop reads getSdModelList, the tunnel rows, using the RkwzJd and RkwzWd coordinates
        // and the icon_shendao icon.
        List<LatLng> pointsDkList = new ArrayList<>();
        List<ModelFindSdHaveId> dkmodelList = this.modelFindLd.getSdModelList();
        for (ModelFindSdHaveId dkModel : dkmodelList) {
            //坐标转换
            CoordTransform coord = CoordinateConverter.convert(Double.valueOf(dkModel.getRkwzJd()), Double.valueOf(dkModel.getRkwzWd()));
            LatLng mLatLng = new LatLng(coord.getLat(), coord.getLng());
            aMap.addMarker(new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.drawable.icon_shendao))));
        }

        // This loop reads getDkModelList, the ferry rows, using the DkwzJd and DkwzWd coordinates
        // and the icon_dukou icon.
        List<LatLng> pointsSdList = new ArrayList<>();
        List<ModelFindDkHaveId> sdmodelList = this.modelFindLd.getDkModelList();
        for (ModelFindDkHaveId sdModel : sdmodelList) {
            //坐标转换
            CoordTransform coord = CoordinateConverter.convert(Double.valueOf(sdModel.getDkwzJd()), Double.valueOf(sdModel.getDkwzWd()));
            LatLng mLatLng = new LatLng(coord.getLat(), coord.getLng());
            aMap.addMarker(new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.drawable.icon_dukou))));
        }
    }

    /**
     * Runs last in onCreate. It shows the start and end names and sets which rows are visible. A
     * null or 0 sfghl shows "是" and any other value shows "否"; for example 1 shows "否".
     */
    private void updateViews() {
        ed_zdmc.setText(modelFindLd.getZdmc());
        ed_qdmc.setText(modelFindLd.getQdmc());
        if (modelFindLd != null) {
            setViewsVisibility(View.GONE, ll6, ll7, ll8);
            ll_xz.setVisibility(View.VISIBLE);
            ll_jzc.setVisibility(View.VISIBLE);
            ll15.setVisibility(View.VISIBLE);
            ll16.setVisibility(View.VISIBLE);
            ll11.setVisibility(View.GONE);
            // Null is checked first, so the unboxing in the second comparison never sees null.
            if (modelFindLd.getSfghl() == null || modelFindLd.getSfghl() == 0) {
                tv_sfghl.setText("是");
            } else {
                tv_sfghl.setText("否");
            }
        } else { //隐藏所属单位
            ll15.setVisibility(View.GONE);
            ll16.setVisibility(View.GONE);
            ll_xz.setVisibility(View.GONE);
            ll_jzc.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every field and spinner of the main form from modelFindLd, adds a dialog button for
     * each tunnel, ferry and bridge, and then applies the history or edit mode. It reads fromMode,
     * so it must run after loadData.
     */
    private void initViews() {
        // Enables or disables the children of ll_item depending on history mode; the method name
        // says input fields are left as they are.
        ViewEnableUtils.setChildrenEnabledExceptInputs((ViewGroup) findViewById(R.id.ll_item), !isHistoryMode(), true);
        etCdsl = findViewById(R.id.et_cdsl);
        etLjkd = findViewById(R.id.ed_ljkd);
        etLmkd = findViewById(R.id.ed_lmkd);
        //名称 限制15个字符
        ed_qdmc.setFilters(new InputFilter[]{ApiUrls.specialCharFilter, new InputFilter.LengthFilter(15)});
        ed_zdmc.setFilters(new InputFilter[]{ApiUrls.specialCharFilter, new InputFilter.LengthFilter(15)});
        //路面、路基宽度的输入限制
        DecimalFilterUtils.applyDecimalFilter(1, 4, etLmkd, etLjkd);
        // A null cdsl is shown as "0". A null ljkd or lmkd, however, is shown as the text "null",
        // because it is concatenated with "".
        String temp = modelFindLd.getCdsl() == null ? "0" : modelFindLd.getCdsl() + "";
        etCdsl.setText(temp);
        etLjkd.setText(modelFindLd.getLjkd() + "");
        etLmkd.setText(modelFindLd.getLmkd() + "");
        mRxTitle.setLeftFinish(this);
        mEdLdBm.setText(modelFindLd.getLdbm());//路段编码
        mEdRoadName.setText(modelFindLd.getLxmc());//路段名称
        mEdRoadCode.setText(modelFindLd.getLxbm());//编码
        mEdLdxlh.setText(modelFindLd.getLdxlh());//路段序列号
        mEdLjkd.setText(modelFindLd.getLjkd());//路基宽度

        edBz.setText(modelFindLd.getBz());

        // All town rows feed sp_xz. ghJzcModelsBeans is one shared list that is rebuilt each time
        // a town is selected.
        List<XzJzcResponse> xzList = RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().queryBuilder().list();
        List<GhJzcModelsBean> ghJzcModelsBeans = new ArrayList<>();
        sp_xz.setAdapter(new BaseListAdapter<XzJzcResponse>(instance, xzList) {
            @Override
            protected void bindItemView(View view, int position) {
                TextView textView = (TextView) view;
                textView.setText(xzList.get(position).getXzmc());
            }
        });
        sp_xz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each town selection rebuilds the village list: a placeholder "可选" at index 0,
                // followed by the villages whose Xzbm matches the chosen town. A new adapter is
                // set each time, which puts the selection back at the start.
                ghJzcModelsBeans.clear();
                ghJzcModelsBeans.add(new GhJzcModelsBean("0", "可选", "0"));
                ghJzcModelsBeans.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder()
                        .where(GhJzcModelsBeanDao.Properties.Xzbm.eq(xzList.get(position).getXzbm())).list());
                sp_jzc.setAdapter(new BaseListAdapter<GhJzcModelsBean>(instance, ghJzcModelsBeans) {
                    @Override
                    protected void bindItemView(View view, int position) {
                        TextView textView = (TextView) view;
                        textView.setText(ghJzcModelsBeans.get(position).getJzcmc());
                    }
                });
                // Selects the village whose Jzcbm text equals the stored village code. The check
                // on position 0 means the first match wins. This also runs when the user changes
                // town, so the stored village is re-selected if it exists in the new town.
                try {
                    for (int i = 0; i < ghJzcModelsBeans.size(); i++) {
                        if ((ghJzcModelsBeans.get(i).getJzcbm() + "").equals(modelFindLd.getVillageCode())) {
                            if (sp_jzc.getSelectedItemPosition() == 0)
                                sp_jzc.setSelection(i);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selects the town whose Xzbm text equals the stored town code; with no break, the last
        // match wins. That selection fires the listener above, which fills sp_jzc.
        for (int i = 0; i < xzList.size(); i++) {
            if (("" + xzList.get(i).getXzbm()).equals(modelFindLd.getTownCode())) {
                sp_xz.setSelection(i);
            }
        }
        // These two spinners only get options here. Nothing in this class reads their selection
        // back or saves it.
        List<BaseModel> lxgndwList = DropdownOptions.getRouteTypeOptions();
        List<BaseModel> sfList = DropdownOptions.getYesNoModelsWithHint();
        mSpLxgndw.setAdapter(new BaseListAdapter<BaseModel>(instance, lxgndwList) {
            @Override
            protected void bindItemView(View view, int position) {
                TextView textView = (TextView) view;
                textView.setText(lxgndwList.get(position).getName());
            }
        });
        mSpSfjtbz.setAdapter(new BaseListAdapter<BaseModel>(instance, sfList) {
            @Override
            protected void bindItemView(View view, int position) {
                TextView textView = (TextView) view;
                textView.setText(sfList.get(position).getName());
            }
        });
        List<BaseModel> lmzkList = DropdownOptions.getConditionOptions();
        sp_lmjkzk.setAdapter(new BaseModelSpinnerAdapter(instance, sp_lmjkzk, lmzkList, !isHistoryMode()));
        // BaseModel spinners are matched by comparing each option id, as text, with the stored
        // string. If nothing matches, the spinner stays at position 0, which saveData rejects for
        // this field.
        for (int i = 0; i < lmzkList.size(); i++) {
            if (("" + lmzkList.get(i).getId()).equals(modelFindLd.getLmjkzk())) {
                sp_lmjkzk.setSelection(i);
            }
        }

        List<BaseModel> mLdlmlxList = DropdownOptions.getPavementOptions();
        mSpinnerLdlmlx.setAdapter(new BaseModelSpinnerAdapter(instance, mSpinnerLdlmlx, mLdlmlxList, !isHistoryMode()));
        for (int i = 0; i < mLdlmlxList.size(); i++) {
            if (("" + mLdlmlxList.get(i).getId()).equals(modelFindLd.getLdlmlx())) {
                mSpinnerLdlmlx.setSelection(i);
            }
        }
        List<String> sxzList = DropdownOptions.getRoadGradeOptions();
        ArrayAdapter<String> adapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spanner_item, sxzList);
        adapter.setDropDownViewResource(R.layout.simple_spanner_item1);
        mSpinnerLdjsdj.setAdapter(adapter);
        // Ldjsdj stores the spinner position, not an id. For example, "3" selects index 3, and
        // choosing index 3 writes "3" back through the listener. The option order in
        // getRoadGradeOptions must therefore stay stable. A parse failure is printed and leaves
        // the default selection.
        try {
            mSpinnerLdjsdj.setSelection(StringUtils.parseInt(modelFindLd.getLdjsdj()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mSpinnerLdjsdj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                modelFindLd.setLdjsdj((position) + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mEdTcsj.setText(modelFindLd.getTzsj());
        mEdZjgjsj.setText(modelFindLd.getZjgjsj());
        mEdLdlc.setText(modelFindLd.getLdlc());
        //行政区划代码
        TextView mTvSzxzqhdm = findViewById(R.id.ed_szxzqhdm);
        //是否完成路段
        spinnerSfwcgld = findViewById(R.id.Spinner_SFWCGLD);
        // saveData turns the chosen position back into an id through a fresh getYesNoModels list.
        // Both calls must return options in the same order.
        List<BaseModel> sfwcgldList = DropdownOptions.getYesNoModels();
        spinnerSfwcgld.setAdapter(new BaseModelSpinnerAdapter(instance, spinnerSfwcgld, sfwcgldList, !isHistoryMode()));
        for (int i = 0; i < sfwcgldList.size(); i++) {
            if (("" + sfwcgldList.get(i).getId()).equals(modelFindLd.getSfwcgld())) {
                spinnerSfwcgld.setSelection(i);
            }
        }

        spinnerSjcrkList = findViewById(R.id.Spinner_SJCRK);
        List<BaseModel> sjcrkList = DropdownOptions.getProvincialLinkOptions();
        spinnerSjcrkList.setAdapter(new BaseModelSpinnerAdapter(instance, spinnerSjcrkList, sjcrkList, !isHistoryMode()));
        for (int i = 0; i < sjcrkList.size(); i++) {
            if (("" + sjcrkList.get(i).getId()).equals(modelFindLd.getSjcrk())) {
                spinnerSjcrkList.setSelection(i);
            }
        }

        //        隧道
        if (modelFindLd.getSdModelList() != null && !modelFindLd.getSdModelList().isEmpty()) {
            for (ModelFindSdHaveId mModelFindSd : modelFindLd.getSdModelList()) {
                View menuItemView = LayoutInflater.from(instance).inflate(R.layout.item_main_menu, null);
                TextView tv_name = menuItemView.findViewById(R.id.tv_name);
                tv_name.setText(mModelFindSd.getSdmc());
                menuItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back and outside taps cannot close the dialog, so it closes only through
                        // its back or confirm buttons.
                        CustomDialog customDialog = new CustomDialog(instance);
                        customDialog.initWindow();
                        customDialog.setCancelable(false);
                        customDialog.setCanceledOnTouchOutside(false);
                        View dialogView = LayoutInflater.from(instance).inflate(R.layout.dialog_edit_findsddata, null);
                        ViewEnableUtils.setChildrenEnabled((ViewGroup) dialogView.findViewById(R.id.ll_content), !isHistoryMode(), true);
                        EditText etSdjk = dialogView.findViewById(R.id.sdjk);
                        // A null Sdjk is shown as the text "null", because it is concatenated with
                        // "".
                        etSdjk.setText(mModelFindSd.getSdjk() + "");
                        Spinner sp_acdfl = dialogView.findViewById(R.id.sp_acdfl);
                        List<BaseModel> acdflList = DropdownOptions.getTunnelOptions();
                        sp_acdfl.setAdapter(new BaseModelSpinnerAdapter(instance, sp_acdfl, acdflList, !isHistoryMode()));
                        for (int i = 0; i < acdflList.size(); i++) {
                            if (("" + acdflList.get(i).getId()).equals(mModelFindSd.getAcdfl())) {
                                sp_acdfl.setSelection(i);
                            }
                        }
                        Spinner sp_sfsxsd = dialogView.findViewById(R.id.sp_sfsxsd);
                        List<BaseModel> sfsxsdList = DropdownOptions.getYesNoModels();
                        sp_sfsxsd.setAdapter(new BaseModelSpinnerAdapter(instance, sp_sfsxsd, sfsxsdList, !isHistoryMode()));
                        for (int i = 0; i < sfsxsdList.size(); i++) {
                            if (("" + sfsxsdList.get(i).getId()).equals(mModelFindSd.getSfsxsd())) {
                                sp_sfsxsd.setSelection(i);
                            }
                        }
                        TextView lxbm = dialogView.findViewById(R.id.ed_roadcode);
                        lxbm.setText(modelFindLd.getLxbm());
                        // The dialog hides its camera button; its photos are read-only and are
                        // queried again on every open.
                        dialogView.findViewById(R.id.btm_takephoto).setVisibility(View.GONE);
                        List<ImgModel> dataList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                                .where(ImgModelDao.Properties.ParentId.eq(mModelFindSd.getCrowid())).list();
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview_2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(instance);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(new AdapterFindPhotoList(dataList, instance, new AdapterFindPhotoList.OnPhotoActionListener() {
                            @Override
                            public void onPhotoClick(int position) {
                                new ImagePreviewDialog(instance, dataList.get(position).getImgPath(), false).show();
                            }

                            @Override
                            public void onPhotoLongClick(int position) {
                            }
                        }));
                        // Closes the tunnel dialog without saving and without touching player slot
                        // 0.
                        dialogView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.cancel();
                            }
                        });
                        View confrim = dialogView.findViewById(R.id.btn_confrim);
                        ImageView ivIcon = dialogView.findViewById(R.id.iv_icon);
                        TextView tvSdmc = dialogView.findViewById(R.id.tv_sdmc);
                        EditText edRemark = dialogView.findViewById(R.id.ed_remark);
                        tvSdmc.setText(mModelFindSd.getSdmc());
                        edRemark.setText(mModelFindSd.getBz());
                        EditText edSdcd = dialogView.findViewById(R.id.ed_sdcd);
                        edSdcd.setText(mModelFindSd.getSdcd());
                        EditText edSdlk = dialogView.findViewById(R.id.ed_sdlk);
                        edSdlk.setText(mModelFindSd.getSdqk());
                        // In history mode the three text fields are disabled and confirm is
                        // hidden, so nothing can be saved.
                        edSdcd.setEnabled(!"history".equals(fromMode));
                        edSdlk.setEnabled(!"history".equals(fromMode));
                        edRemark.setEnabled(!"history".equals(fromMode));

                        if ("history".equals(fromMode)) {
                            confrim.setVisibility(View.GONE);
                        } else {
                            confrim.setVisibility(View.VISIBLE);
                        }
                        Button mButton = dialogView.findViewById(R.id.btn_recording);
                        // Enabled again after the children were disabled above, so recordings can
                        // still be played in history mode.
                        mButton.setEnabled(true);
                        mButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                playAudio();
                            }

                            // With no recordings it shows a toast. Otherwise, if slot 0 is
                            // playing, the tap pauses it; if not, the last recording in the query
                            // result is played through RecordingPlayer, and the player it returns
                            // is stored in slot 0.
                            private void playAudio() {
                                List<AudioModel> audioModels = AudioModelQuery.queryAudios(mModelFindSd.getCrowid());
                                if (audioModels.isEmpty()) {
                                    ToastUtils.showInfo("暂无录音");
                                } else {
                                    int whichPlay = 0;
                                    if (mediaPlayers[whichPlay] != null && mediaPlayers[whichPlay].isPlaying()) {
                                        mediaPlayers[whichPlay].pause();
                                    } else {
                                        mediaPlayers[whichPlay] = RecordingPlayer.playRecording(new File(audioModels.get(audioModels.size() - 1).getAudioPath()), mediaPlayers[whichPlay], instance);
                                    }
                                }
                            }
                        });
                        // Length, full width and clear width are checked in that order, and the
                        // first blank one stops the save with a toast. Only then are the fields
                        // copied into the row and saved with insertOrReplace, so a failed check
                        // leaves the row unchanged.
                        confrim.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String sdcd = edSdcd.getText().toString();
                                String sdlk = edSdlk.getText().toString();
                                String sdjk = etSdjk.getText().toString();
                                if (RoadDataUtils.isBlankOrNull(sdcd)) {
                                    ToastUtils.showError("隧道长度不能为空");
                                    return;
                                } else if (RoadDataUtils.isBlankOrNull(sdlk)) {
                                    ToastUtils.showError("隧道全宽不能为空");
                                    return;
                                } else if (RoadDataUtils.isBlankOrNull(sdjk)) {
                                    ToastUtils.showError("隧道净宽不能为空");
                                    return;
                                } else {
                                    mModelFindSd.setBz(edRemark.getText().toString());
                                    mModelFindSd.setSdcd(sdcd);
                                    mModelFindSd.setSdqk(sdlk);
                                    mModelFindSd.setBz(edRemark.getText().toString());
                                    // Spinner positions become stored ids by indexing fresh option
                                    // lists. The option order must match the lists the adapters
                                    // were built from.
                                    mModelFindSd.setSfsxsd("" + DropdownOptions.getYesNoModels().get(sp_sfsxsd.getSelectedItemPosition()).getId());
                                    mModelFindSd.setAcdfl("" + DropdownOptions.getTunnelOptions().get(sp_acdfl.getSelectedItemPosition()).getId());
                                    mModelFindSd.setSdjk(sdjk);

                                    RxGreenDaoHelper.getDaoSession().getModelFindSdHaveIdDao().insertOrReplace(mModelFindSd);
                                    ToastUtils.showInfo("保存成功");
                                    // Slot 0 is stopped and released only if it is currently
                                    // playing; a paused player stays in the slot.
                                    int whichPlay = 0;
                                    if (mediaPlayers[whichPlay] != null && mediaPlayers[whichPlay].isPlaying()) {
                                        mediaPlayers[whichPlay].stop();
                                        mediaPlayers[whichPlay].release();
                                        mediaPlayers[whichPlay] = null;
                                    }
                                    customDialog.cancel();
                                }
                            }
                        });
                        customDialog.setContentView(dialogView);
                        customDialog.show();
                    }
                });
                mFlexboxLayout.addView(menuItemView);
            }
        }

        //        渡口
        if (modelFindLd.getDkModelList() != null && !modelFindLd.getDkModelList().isEmpty()) {
            for (ModelFindDkHaveId mModelFindDk : modelFindLd.getDkModelList()) {
                View menuItemView = LayoutInflater.from(instance).inflate(R.layout.item_main_menu, null);
                TextView tv_name = menuItemView.findViewById(R.id.tv_name);
                tv_name.setText(mModelFindDk.getDkmc());
                menuItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomDialog customDialog = new CustomDialog(instance);
                        customDialog.initWindow();
                        customDialog.setCancelable(false);
                        customDialog.setCanceledOnTouchOutside(false);
                        View dialogView = LayoutInflater.from(instance).inflate(R.layout.dialog_edit_dkdata, null);
                        // Uses slot 1 with the same toggle as the tunnel dialog: a tap pauses
                        // while playing, and otherwise plays the last recording returned for this
                        // ferry.
                        Button mButton = dialogView.findViewById(R.id.btn_recording);
                        mButton.setEnabled(true);
                        mButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                playAudio();
                            }

                            private void playAudio() {
                                List<AudioModel> audioModels = AudioModelQuery.queryAudios(mModelFindDk.getCrowid());
                                if (audioModels.isEmpty()) {
                                    ToastUtils.showInfo("暂无录音");
                                } else {
                                    int whichPlay = 1;
                                    if (mediaPlayers[whichPlay] != null && mediaPlayers[whichPlay].isPlaying()) {
                                        mediaPlayers[whichPlay].pause();
                                    } else {
                                        mediaPlayers[whichPlay] = RecordingPlayer.playRecording(new File(audioModels.get(audioModels.size() - 1).getAudioPath()), mediaPlayers[whichPlay], instance);
                                    }
                                }
                            }
                        });
                        dialogView.findViewById(R.id.btm_takephoto).setVisibility(View.GONE);
                        List<ImgModel> dataList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                                .where(ImgModelDao.Properties.ParentId.eq(mModelFindDk.getCrowid())).list();
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview_2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(instance);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(new AdapterFindPhotoList(dataList, instance, new AdapterFindPhotoList.OnPhotoActionListener() {
                            @Override
                            public void onPhotoClick(int position) {
                                new ImagePreviewDialog(instance, dataList.get(position).getImgPath(), false).show();
                            }

                            @Override
                            public void onPhotoLongClick(int position) {
                            }
                        }));
                        dialogView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Before the dialog closes, slot 1 is stopped and released, but
                                // only if it is playing.
                                int which = 1;
                                if (mediaPlayers[which] != null && mediaPlayers[which].isPlaying()) {
                                    mediaPlayers[which].stop();
                                    mediaPlayers[which].release();
                                    mediaPlayers[which] = null;
                                }
                                customDialog.cancel();
                            }
                        });
                        View confrim = dialogView.findViewById(R.id.btn_confrim);
                        TextView tvDkmc = dialogView.findViewById(R.id.tv_dkmc);
                        tvDkmc.setText(mModelFindDk.getDkmc());
                        EditText edRemark = dialogView.findViewById(R.id.ed_remark);
                        edRemark.setText(mModelFindDk.getBz());
                        Spinner spinnerDkbflxCK = dialogView.findViewById(R.id.sp_dkbflx);
                        List<String> dkbflxList = DropdownOptions.getFerryTypeOptions();
                        ArrayAdapter<String> adapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spanner_item, dkbflxList);
                        adapter.setDropDownViewResource(R.layout.simple_spanner_item1);
                        spinnerDkbflxCK.setAdapter(adapter);
                        try {
                            // Dklx is 1-based. A stored "2" selects position 1, and the listener
                            // writes position + 1 back. Parse errors are ignored silently and
                            // leave the default selection.
                            spinnerDkbflxCK.setSelection(StringUtils.parseInt(mModelFindDk.getDklx()) - 1);
                        } catch (Exception ex) {
                        }
                        spinnerDkbflxCK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The type is written into the in-memory ferry record on
                                // selection. Confirm then copies the remark and the width
                                // before saving.
                                mModelFindDk.setDklx((position + 1) + "");
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        EditText edDkkd = dialogView.findViewById(R.id.ed_dkkd);
                        // A null Dkkd is shown as the text "null".
                        edDkkd.setText(mModelFindDk.getDkkd() + "");
                        edDkkd.setEnabled(!"history".equals(fromMode));
                        edRemark.setEnabled(!"history".equals(fromMode));
                        spinnerDkbflxCK.setEnabled(!"history".equals(fromMode));
                        // Saving the ferry has no required-field checks. It copies the remark and
                        // the parsed width, then saves with insertOrReplace.
                        confrim.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mModelFindDk.setBz(edRemark.getText().toString());
                                mModelFindDk.setDkkd(StringUtils.parseInt(edDkkd.getText().toString()));
                                RxGreenDaoHelper.getDaoSession().getModelFindDkHaveIdDao().insertOrReplace(mModelFindDk);
                                ToastUtils.showInfo("保存成功");
                                int whichPlay = 1;
                                if (mediaPlayers[whichPlay] != null && mediaPlayers[whichPlay].isPlaying()) {
                                    mediaPlayers[whichPlay].stop();
                                    mediaPlayers[whichPlay].release();
                                    mediaPlayers[whichPlay] = null;
                                }
                                customDialog.cancel();
                            }
                        });
                        customDialog.setContentView(dialogView);
                        customDialog.show();
                    }
                });
                mFlexboxLayout.addView(menuItemView);
            }
        }
        // Adds one button per bridge, labelled with its Qlmc. Each dialog is bound to that bridge
        // row and to player slot 2.
        if (!modelFindLd.getQlModelList().isEmpty()) {
            for (final ModelFindQl mModelFindQl : modelFindLd.getQlModelList()) {
                View menuItemView = LayoutInflater.from(instance).inflate(R.layout.item_main_menu, null);
                TextView tv_name = menuItemView.findViewById(R.id.tv_name);
                tv_name.setText(mModelFindQl.getQlmc());
                menuItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomDialog customDialog = new CustomDialog(instance);
                        customDialog.setCancelable(false);
                        customDialog.setCanceledOnTouchOutside(false);
                        View dialogView = LayoutInflater.from(instance).inflate(R.layout.dialog_edit_qldata, null);
                        Button mButton = dialogView.findViewById(R.id.btn_recording);
                        mButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                playAudio();
                            }

                            private void playAudio() {
                                List<AudioModel> audioModels = AudioModelQuery.queryAudios(mModelFindQl.getCrowid());
                                if (audioModels.isEmpty()) {
                                    ToastUtils.showInfo("暂无录音");
                                } else {
                                    int whichPlay = 2;
                                    if (mediaPlayers[whichPlay] != null && mediaPlayers[whichPlay].isPlaying()) {
                                        mediaPlayers[whichPlay].pause();
                                    } else {
                                        mediaPlayers[whichPlay] = RecordingPlayer.playRecording(new File(audioModels.get(audioModels.size() - 1).getAudioPath()), mediaPlayers[whichPlay], instance);
                                    }
                                }
                            }
                        });
                        // The children of ll_content are enabled or disabled by mode first. The
                        // recording button is then enabled again right after, so playback still
                        // works in history mode.
                        ViewEnableUtils.setChildrenEnabled((ViewGroup) dialogView.findViewById(R.id.ll_content), !isHistoryMode(), true);
                        mButton.setEnabled(true);
                        dialogView.findViewById(R.id.btm_takephoto).setVisibility(View.GONE);
                        List<ImgModel> dataList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                                .where(ImgModelDao.Properties.ParentId.eq(mModelFindQl.getCrowid())).list();
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview_2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(instance);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(new AdapterFindPhotoList(dataList, instance, new AdapterFindPhotoList.OnPhotoActionListener() {
                            @Override
                            public void onPhotoClick(int position) {
                                new ImagePreviewDialog(instance, dataList.get(position).getImgPath(), false).show();
                            }

                            @Override
                            public void onPhotoLongClick(int position) {

                            }
                        }));
                        TextView qlkjzh = dialogView.findViewById(R.id.ed_qlkjzh);
                        qlkjzh.setText(mModelFindQl.getQlkjzh());
                        //编码
                        TextView lxbm = dialogView.findViewById(R.id.ed_roadcode);
                        lxbm.setText(modelFindLd.getLxbm());

                        EditText qlmc = dialogView.findViewById(R.id.ed_qlmc);
                        //名称 限制10个字符
                        qlmc.setFilters(new InputFilter[]{ApiUrls.specialCharFilter, new InputFilter.LengthFilter(10)});
                        qlmc.setText(mModelFindQl.getQlmc());
                        qlmc.setEnabled(!isHistoryMode());
                        Spinner sp_qlzt = dialogView.findViewById(R.id.sp_qlzt);
                        // These string-list spinners are matched and saved by their display text,
                        // not by an id. Changing an option's wording stops stored values from
                        // matching it.
                        List<String> qlztList = DropdownOptions.getStatusOptions();
                        ArrayAdapter<String> sp_qlztadapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spinner_item, qlztList);
                        sp_qlzt.setAdapter(sp_qlztadapter);
                        for (int i = 0; i < qlztList.size(); i++) {
                            if (qlztList.get(i).equals(mModelFindQl.getQlzt())) {
                                sp_qlzt.setSelection(i);
                            }
                        }
                        sp_qlzt.setEnabled(!isHistoryMode());

                        Spinner sp_sfybh = dialogView.findViewById(R.id.sp_sfybh);
                        List<String> sfybhList = DropdownOptions.getYesNoOptions();
                        ArrayAdapter<String> adapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spinner_item, sfybhList);
                        sp_sfybh.setAdapter(adapter);
                        for (int i = 0; i < sfybhList.size(); i++) {
                            if (sfybhList.get(i).equals(mModelFindQl.getSfybh())) {
                                sp_sfybh.setSelection(i);
                            }
                        }
                        sp_sfybh.setEnabled(!isHistoryMode());
                        Spinner sp_sfyrxd = dialogView.findViewById(R.id.sp_sfyrxd);
                        List<String> sfyrxdList = DropdownOptions.getYesNoSelectOptions();
                        ArrayAdapter<String> sfyrxdadapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spinner_item, sfyrxdList);
                        sp_sfyrxd.setAdapter(sfyrxdadapter);
                        for (int i = 0; i < sfyrxdList.size(); i++) {
                            if (sfyrxdList.get(i).equals(mModelFindQl.getSfyrxd())) {
                                sp_sfyrxd.setSelection(i);
                            }
                        }
                        sp_sfyrxd.setEnabled(!isHistoryMode());

                        Spinner sp_qmlmlx = dialogView.findViewById(R.id.sp_qmlmlx);
                        List<String> qmlmlxList = DropdownOptions.getMaterialOptions();
                        ArrayAdapter<String> qmlmlxadapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spinner_item, qmlmlxList);
                        sp_qmlmlx.setAdapter(qmlmlxadapter);
                        for (int i = 0; i < qmlmlxList.size(); i++) {
                            if (qmlmlxList.get(i).equals(mModelFindQl.getQmlmlx())) {
                                sp_qmlmlx.setSelection(i);
                            }
                        }
                        sp_qmlmlx.setEnabled(!isHistoryMode());
                        Spinner sp_sfyhl = dialogView.findViewById(R.id.sp_sfyhl);
                        List<String> sfyhlList = DropdownOptions.getYesNoChoices();
                        ArrayAdapter<String> sfyhladapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spinner_item, sfyhlList);
                        sp_sfyhl.setAdapter(sfyhladapter);
                        for (int i = 0; i < sfyhlList.size(); i++) {
                            if (sfyhlList.get(i).equals(mModelFindQl.getSfyhl())) {
                                sp_sfyhl.setSelection(i);
                            }
                        }
                        sp_sfyhl.setEnabled(!isHistoryMode());
                        Spinner sp_akjf = dialogView.findViewById(R.id.sp_akjf);
                        List<BaseModel> akjfList = DropdownOptions.getBridgeScaleOptions();
                        // The last argument is false here regardless of mode. The listener writes
                        // Akjf into the row on every selection, including the initial one made in
                        // code.
                        sp_akjf.setAdapter(new BaseModelSpinnerAdapter(instance, sp_akjf, akjfList, false));
                        for (int i = 0; i < akjfList.size(); i++) {
                            if (("" + akjfList.get(i).getId()).equals(mModelFindQl.getAkjf())) {
                                sp_akjf.setSelection(i);
                            }
                        }
                        sp_akjf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                mModelFindQl.setAkjf("" + akjfList.get(position).getId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        Spinner sp_jszkpd = dialogView.findViewById(R.id.sp_jszkpd);
                        List<String> jszkpdList = DropdownOptions.getGradeOptions();
                        ArrayAdapter<String> jszkpdAdapter = new SimpleSpinnerAdapter<>(instance, R.layout.simple_spanner_item, jszkpdList);
                        jszkpdAdapter.setDropDownViewResource(R.layout.simple_spanner_item1);
                        sp_jszkpd.setAdapter(jszkpdAdapter);
                        try {
                            // Jszkpd stores the spinner position as text, in the same way as
                            // Ldjsdj on the main form.
                            sp_jszkpd.setSelection(StringUtils.parseInt(mModelFindQl.getJszkpd()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        sp_jszkpd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                mModelFindQl.setJszkpd((position) + "");
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        Spinner sp_zqsbgzjgss = dialogView.findViewById(R.id.sp_zqsbgzjgss);
                        List<BaseModel> zqsbgzjgssList = DropdownOptions.getBeamTypeOptions();
                        sp_zqsbgzjgss.setAdapter(new BaseModelSpinnerAdapter(instance, sp_zqsbgzjgss, zqsbgzjgssList, !isHistoryMode()));
                        for (int i = 0; i < zqsbgzjgssList.size(); i++) {
                            if (("" + zqsbgzjgssList.get(i).getId()).equals(mModelFindQl.getZqsbgzjgss())) {
                                sp_zqsbgzjgss.setSelection(i);
                            }
                        }
                        sp_zqsbgzjgss.setEnabled(!isHistoryMode());
                        Spinner sp_sbjgcllx = dialogView.findViewById(R.id.sp_sbjgcllx);
                        List<BaseModel> sbjgcllxList = DropdownOptions.getStructureMaterialOptions();
                        sp_sbjgcllx.setAdapter(new BaseModelSpinnerAdapter(instance, sp_sbjgcllx, sbjgcllxList, !isHistoryMode()));
                        for (int i = 0; i < sbjgcllxList.size(); i++) {
                            if (("" + sbjgcllxList.get(i).getId()).equals(mModelFindQl.getSbjgcllx())) {
                                sp_sbjgcllx.setSelection(i);
                            }
                        }
                        sp_sbjgcllx.setEnabled(!isHistoryMode());
                        EditText mEdQmqk = dialogView.findViewById(R.id.ed_qldk);
                        mEdQmqk.setText(mModelFindQl.getQmqk());
                        EditText qlcd = dialogView.findViewById(R.id.ed_qlcd);
                        qlcd.setText(mModelFindQl.getQlcd());
                        TextView mEdTvSzxzqhdm = dialogView.findViewById(R.id.ed_szxzqhdm);

                        EditText mEdkjzc = dialogView.findViewById(R.id.ed_kjzc);
                        mEdkjzc.setText(mModelFindQl.getKjzc() + "");
                        EditText mEdDkzdkj = dialogView.findViewById(R.id.ed_dkzdkj);
                        mEdDkzdkj.setText(mModelFindQl.getDkzdkj() + "");
                        EditText mEDJcgjsj = dialogView.findViewById(R.id.ed_jcgjsj);
                        // The date field is filled only when a value is stored; otherwise the
                        // field keeps its layout default.
                        if (mModelFindQl.getJchgjsj() != null) {
                            mEDJcgjsj.setText(mModelFindQl.getJchgjsj());
                        }

                        EditText mEdQlqk = dialogView.findViewById(R.id.ed_qlqk);
                        // The confirm lambda reads the date field and the beam-type spinner
                        // through these two aliases.
                        EditText mEDJcgjsj1 = mEDJcgjsj;
                        Spinner mZqsbgzjgssSp = sp_zqsbgzjgss;
                        mEdQlqk.setText(mModelFindQl.getQlqk() + "");
                        EditText ed_qmjk = dialogView.findViewById(R.id.ed_qmjk);
                        ed_qmjk.setText(mModelFindQl.getQmjk() + "");
                        Spinner sp_ajchnxf = dialogView.findViewById(R.id.sp_ajchnxf);
                        List<BaseModel> ajchnxfList = DropdownOptions.getPermanenceOptions();
                        sp_ajchnxf.setAdapter(new BaseModelSpinnerAdapter(instance, sp_ajchnxf, ajchnxfList, !isHistoryMode()));
                        for (int i = 0; i < ajchnxfList.size(); i++) {
                            if (("" + ajchnxfList.get(i).getId()).equals(mModelFindQl.getAjchnxf())) {
                                sp_ajchnxf.setSelection(i);
                            }
                        }
                        sp_ajchnxf.setEnabled(!isHistoryMode());

                        Spinner sp_qdlx = dialogView.findViewById(R.id.sp_qdlx);
                        List<BaseModel> qdlxList = DropdownOptions.getRetainingWallOptions();
                        sp_qdlx.setAdapter(new BaseModelSpinnerAdapter(instance, sp_qdlx, qdlxList, !isHistoryMode()));
                        for (int i = 0; i < qdlxList.size(); i++) {
                            if (("" + qdlxList.get(i).getId()).equals(mModelFindQl.getQdlx())) {
                                sp_qdlx.setSelection(i);
                            }
                        }
                        sp_qdlx.setEnabled(!isHistoryMode());
                        ImageView ivBack = dialogView.findViewById(R.id.btn_back);
                        ivBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int which = 2;
                                if (mediaPlayers[which] != null && mediaPlayers[which].isPlaying()) {
                                    mediaPlayers[which].stop();
                                    mediaPlayers[which].release();
                                    mediaPlayers[which] = null;
                                }
                                customDialog.cancel();
                            }
                        });

                        EditText ed_remark = dialogView.findViewById(R.id.ed_remark);
                        ed_remark.setText(mModelFindQl.getBz());
                        // Applies DecimalFilterUtils with arguments 2 and 6 to the five numeric
                        // bridge fields. Their text is later read with Double.valueOf.
                        DecimalFilterUtils.applyDecimalFilter(2, 6, qlcd, mEdQmqk, ed_qmjk, mEdkjzc, mEdDkzdkj);

                        Button btn_confrim = dialogView.findViewById(R.id.btn_confrim);
                        btn_confrim.setText("确认修改");
                        // In history mode the button only closes the dialog. In edit mode, values
                        // are written into mModelFindQl while they are checked, so a failed check
                        // can leave part of the row changed in memory even though nothing is
                        // saved.
                        btn_confrim.setOnClickListener(v -> {//保存按钮
                            if (isHistoryMode()) {
                                customDialog.dismiss();
                                return;
                            }
                            // Sbjgcllx is set from the beam-type spinner before the checks. It is
                            // later set again from sp_sbjgcllx before saving, so this value
                            // remains only when a check fails.
                            mModelFindQl.setSbjgcllx("" + DropdownOptions.getBeamTypeOptions().get(mZqsbgzjgssSp.getSelectedItemPosition()).getId());
                            //验证数据
                            String qlmcStr = qlmc.getText().toString();
                            String qmqkStr = mEdQmqk.getText().toString();
                            String qlcdStr = qlcd.getText().toString();
                            //桥梁状态为首项时校验必填项
                            if (sp_qlzt.getSelectedItemPosition() <= 0) {
                                if (StringUtils.isBlank(qlmcStr)) {
                                    ToastUtils.showWarning("桥梁名称不能为空");
                                    return;
                                } else if (StringUtils.isBlank(qmqkStr)) {
                                    ToastUtils.showWarning("桥面全宽不能为空");
                                    return;
                                } else if (StringUtils.isBlank(qlcdStr)) {
                                    ToastUtils.showWarning("桥梁长度不能为空");
                                    return;
                                } else {
                                    String kjzcStr = mEdkjzc.getText().toString();
                                    if (RoadDataUtils.isBlankOrNull(kjzcStr)) {
                                        ToastUtils.showWarning("跨径总长不能为空");
                                        return;
                                    } else {
                                        // The spans are parsed only after the blank check, so
                                        // Double.valueOf never sees an empty string here.
                                        mModelFindQl.setKjzc(Double.valueOf(kjzcStr));
                                    }
                                    String dkzdkjStr = mEdDkzdkj.getText().toString();
                                    if (RoadDataUtils.isBlankOrNull(dkzdkjStr)) {
                                        ToastUtils.showWarning("主桥主跨径不能为空");
                                        return;
                                    } else {
                                        mModelFindQl.setDkzdkj(Double.valueOf(dkzdkjStr));
                                    }
                                    mModelFindQl.setJchgjsj(mEDJcgjsj1.getText().toString());
                                    String qlqkStr = mEdQlqk.getText().toString();
                                    if (RoadDataUtils.isBlankOrNull(qlqkStr)) {
                                        ToastUtils.showWarning("桥梁全宽不能为空");
                                        return;
                                    }
                                    mModelFindQl.setQlqk(Double.valueOf(qlqkStr));//桥梁全宽
                                    String qmjkStr = ed_qmjk.getText().toString();
                                    // Clear width is checked with StringUtils.isEmpty, unlike the
                                    // RoadDataUtils.isBlankOrNull check used for the other widths.
                                    if (StringUtils.isEmpty(qmjkStr)) {
                                        ToastUtils.showWarning("桥面净宽不能为空");
                                        return;
                                    }
                                    mModelFindQl.setQmjk(Double.valueOf(qmjkStr));
                                    //结构类型
                                    if (sp_sbjgcllx.getSelectedItemPosition() == 0) {
                                        ToastUtils.showWarning("请选择上部结构材料类型");
                                        return;
                                    }
                                    if (mZqsbgzjgssSp.getSelectedItemPosition() == 0) {
                                        ToastUtils.showWarning("请选择上部构造结构形式");
                                        return;
                                    }
                                    //桥面铺装
                                    Spinner qmlmlx_sp = dialogView.findViewById(R.id.sp_qmlmlx);
                                    Spinner sfyhl_sp = dialogView.findViewById(R.id.sp_sfyhl);
                                    Spinner sfyrxd_sp = dialogView.findViewById(R.id.sp_sfyrxd);
                                    if (qmlmlx_sp.getSelectedItemPosition() == 0) {
                                        ToastUtils.showWarning("请选择桥铺装面类型");
                                        return;
                                    }
                                }
                            }
                            // Id-based fields use the position in a fresh option list; the
                            // text-based spinners below store the selected item's text.
                            mModelFindQl.setQdlx("" + DropdownOptions.getRetainingWallOptions().get(sp_qdlx.getSelectedItemPosition()).getId());
                            mModelFindQl.setAjchnxf("" + DropdownOptions.getPermanenceOptions().get(sp_ajchnxf.getSelectedItemPosition()).getId());
                            mModelFindQl.setSbjgcllx("" + DropdownOptions.getStructureMaterialOptions().get(sp_sbjgcllx.getSelectedItemPosition()).getId());

                            mModelFindQl.setZqsbgzjgss("" + DropdownOptions.getBeamTypeOptions().get(mZqsbgzjgssSp.getSelectedItemPosition()).getId());
                            mModelFindQl.setQmlmlx(sp_qmlmlx.getSelectedItem().toString());
                            mModelFindQl.setSfyhl(sp_sfyhl.getSelectedItem().toString());
                            mModelFindQl.setSfyrxd(sp_sfyrxd.getSelectedItem().toString());
                            mModelFindQl.setSfybh(sp_sfybh.getSelectedItem().toString());
                            mModelFindQl.setQlzt(sp_qlzt.getSelectedItem().toString());
                            mModelFindQl.setQlkjzh(qlkjzh.getText().toString());
                            mModelFindQl.setQlmc(qlmc.getText().toString());
                            mModelFindQl.setQmqk(mEdQmqk.getText().toString());
                            mModelFindQl.setQlcd(qlcd.getText().toString());
                            mModelFindQl.setBz(ed_remark.getText().toString());
                            // The bridge row is saved and a toast is shown. Slot 2 is then stopped
                            // and released if it is playing, and the dialog closes.
                            RxGreenDaoHelper.getDaoSession().getModelFindQlDao().insertOrReplace(mModelFindQl);
                            ToastUtils.showError("保存成功");
                            int which = 2;
                            if (mediaPlayers[which] != null && mediaPlayers[which].isPlaying()) {
                                mediaPlayers[which].stop();
                                mediaPlayers[which].release();
                                mediaPlayers[which] = null;
                            }
                            customDialog.cancel();
                        });
                        ed_remark.setEnabled(!"history".equals(fromMode));
                        // In history mode the backgrounds are removed so the fields look
                        // read-only, and the button reads "确认"; in that mode it only closes the
                        // dialog.
                        if ("history".equals(fromMode)) {

                            sp_sbjgcllx.setBackground(null);
                            sp_akjf.setBackground(null);
                            sp_jszkpd.setBackground(null);
                            mEdQmqk.setBackground(null);
                            qlcd.setBackground(null);
                            btn_confrim.setText("确认");
                        }
                        customDialog.setContentView(dialogView);
                        customDialog.show();
                    }
                });
                mFlexboxLayout.addView(menuItemView);
            }
        }
        // In history mode the save button is hidden and the name fields are disabled. In edit mode
        // the names are enabled and the edit title is set.
        if ("history".equals(fromMode)) {
            mBtnSumbit.setVisibility(View.GONE);
            mRxTitle.setTitle("信息详情");
            ed_qdmc.setEnabled(false);
            ed_zdmc.setEnabled(false);
            llLdlmlx.setBackground(null);
            llLdjsdj.setBackground(null);
            mEdRoadName.setEnabled(false);
            sp_lmjkzk.setEnabled(false);
            mEdRoadName.setBackground(null);
        } else {
            mEdRoadName.setEnabled(true);
            ed_qdmc.setEnabled(true);
            ed_zdmc.setEnabled(true);
            mBtnSumbit.setVisibility(View.VISIBLE);
            mRxTitle.setTitle("信息编辑");
        }
        // These fields are read-only in both modes. mEdRoadName is disabled again after the branch
        // above, so it ends up disabled even in edit mode.
        mEdLdBm.setEnabled(false);
        mEdLdBm.setBackground(null);
        mEdRoadCode.setEnabled(false);
        mEdRoadCode.setBackground(null);
        mEdLdxlh.setEnabled(false);
        mEdLdxlh.setBackground(null);
        mEdLdlc.setEnabled(false);
        mEdLdlc.setBackground(null);
        mEdTcsj.setEnabled(false);
        mEdTcsj.setBackground(null);
        mEdZjgjsj.setEnabled(false);
        mEdZjgjsj.setBackground(null);
        mEdRoadName.setEnabled(false);
        mLL1.setVisibility(View.GONE);
        mLL2.setVisibility(View.GONE);
    }

    /**
     * The same test is also written out inline in several dialogs.
     */
    private boolean isHistoryMode() {
        return "history".equals(fromMode);
    }

    /**
     * 保存数据
     */
    private void saveData() {
        String mEdLjkdStr = this.mEdLjkd.getText().toString();
        String mEdLmkdStr = this.mEdLmkd.getText().toString();
        String mEdTcsjStr = this.mEdTcsj.getText().toString();
        String mEdZjgjsjStr = this.mEdZjgjsj.getText().toString();
        String mEDLcStr = this.mEdLdlc.getText().toString();
        String lxmc = mEdRoadName.getText().toString();
        String lxbm = mEdRoadCode.getText().toString();
        if (StringUtils.isBlank(mEdLjkdStr)) {
            ToastUtils.showWarning("路基宽度不能为空");
            return;
        } else if (StringUtils.isBlank(mEdLmkdStr)) {
            ToastUtils.showWarning("路面宽度不能为空");
            return;
        } else if (Double.valueOf(mEdLmkdStr) > Double.valueOf(mEdLjkdStr)) {
            ToastUtils.showWarning("路面宽度应小于路基宽度");
            return;
        }
        //验证名称
        if (RoadDataUtils.isBlankOrNull(ed_qdmc.getText().toString())) {
            ToastUtils.showError("请输起点名称");
            return;
        } else if (RoadDataUtils.isBlankOrNull(ed_zdmc.getText().toString())) {
            ToastUtils.showError("请输终点名称");
            return;
        }
        XzJzcResponse xzItem = (XzJzcResponse) sp_xz.getSelectedItem();
        GhJzcModelsBean jzcItem = (GhJzcModelsBean) sp_jzc.getSelectedItem();
        // The town is always taken from sp_xz. The village changes only when a real village is
        // chosen; the placeholder at index 0 keeps the old village code and name.
        if (xzItem != null && jzcItem != null) {
            modelFindLd.setTownCode(xzItem.getXzbm());
            modelFindLd.setTownName(xzItem.getXzmc());
            if (sp_jzc.getSelectedItemPosition() != 0) {
                modelFindLd.setVillageCode(jzcItem.getJzcbm());
                modelFindLd.setVillageName(jzcItem.getJzcmc());
            }
        }
        // Position 0 means no pavement condition was chosen. This is also what loading leaves when
        // the stored value matched no option.
        if (sp_lmjkzk.getSelectedItemPosition() == 0) {
            ToastUtils.showError("请选择路面健康状况");
            return;
        } else if (RoadDataUtils.isBlankOrNull(lxmc)) {
            ToastUtils.showError("请输入路线名称");
            return;
        } else if (RoadDataUtils.isBlankOrNull(lxbm)) {
            ToastUtils.showError("请输入路线编码");
            return;
        }
        // The cast relies on the spinner's adapter returning BaseModel items.
        modelFindLd.setLmjkzk(((BaseModel) sp_lmjkzk.getSelectedItem()).getId() + "");
        modelFindLd.setLjkd(mEdLjkdStr);
        modelFindLd.setLxmc(lxmc);
        modelFindLd.setLxbm(lxbm);
        modelFindLd.setLmkd(mEdLmkdStr);
        modelFindLd.setTzsj(mEdTcsjStr);
        modelFindLd.setZjgjsj(mEdZjgjsjStr);
        modelFindLd.setLdlc(mEDLcStr);
        // A null Xzqhbm becomes the string "null" through the concatenation.
        modelFindLd.setXzqhbm(modelFindLd.getXzqhbm() + "");
        modelFindLd.setLxbm(lxbm);
        // Spinner positions become ids by indexing fresh option lists, which must keep the same
        // order the adapters were built with.
        modelFindLd.setLdlmlx(DropdownOptions.getPavementOptions().get(mSpinnerLdlmlx.getSelectedItemPosition()).getId() + "");
        modelFindLd.setLjkd(mEdLjkdStr);
        modelFindLd.setLmkd(mEdLmkdStr);
        modelFindLd.setQdmc(ed_qdmc.getText().toString());
        modelFindLd.setZdmc(ed_zdmc.getText().toString());
        modelFindLd.setSfwcgld(DropdownOptions.getYesNoModels().get(spinnerSfwcgld.getSelectedItemPosition()).getId() + "");
        modelFindLd.setSjcrk(DropdownOptions.getProvincialLinkOptions().get(spinnerSjcrkList.getSelectedItemPosition()).getId() + "");
        modelFindLd.setBz(edBz.getText().toString());
        ToastUtils.showSuccess("修改成功");
        // After insertOrReplace, detachAll clears the DAO's cached entities, so the next load of
        // this record reads the saved row from the database.
        RxGreenDaoHelper.getDaoSession().getModelFindLDDao().insertOrReplace(modelFindLd);
        RxGreenDaoHelper.getDaoSession().getModelFindLDDao().detachAll();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * When a listener was registered through startActivityForResultWithListener, it receives the
     * result and the superclass does not.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCallback != null) {
            resultCallback.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_find_data);
        // Binds the annotated view fields and click handlers to the inflated layout. It must come
        // after setContentView and before any bound field is used.
        new onemap.peldavio.com.gjonemap.outside_road_nx.ui.activity.ActivityEditFindData_ViewBinding(this, getWindow().getDecorView());
        // The DAO and session caches are cleared, so loadData reads the record from the database
        // rather than reusing an instance that may have been changed elsewhere.
        RxGreenDaoHelper.getDaoSession().getModelFindLDDao().detachAll();
        RxGreenDaoHelper.getDaoSession().clear();
        loadData();
        initViews();
        // The MapView must receive onCreate before drawMapMarkers calls getMap and adds overlays.
        mMapView.onCreate(savedInstanceState);//地图
        drawMapMarkers();
        showPatrolPoints();
        showPointAttachments();
        // updateViews runs last, so its visibility settings apply after initViews has built the
        // form.
        updateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy, onPause and onResume are forwarded to the MapView so the map follows the
        // activity lifecycle.
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    /**
     * Location updates are ignored here. addPhoto reads the inherited latitude and longitude
     * fields instead.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    private void setViewsVisibility(int visibility, View... views) {
        for (View view : views)
            view.setVisibility(visibility);
    }

    /**
     * Starts the activity and then stores the listener for onActivityResult, replacing any
     * listener set earlier.
     */
    @Override
    public void startActivityForResultWithListener(Intent intent, int requestCode, ActivityBase.OnActivityResultListener listener) {
        super.startActivityForResult(intent, requestCode);
        this.resultCallback = listener;
    }
}
