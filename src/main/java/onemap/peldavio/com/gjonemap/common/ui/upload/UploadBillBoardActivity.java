/*
 * Lets the user pick a road type and a route, loads any billboard photos already stored for that
 * route, and collects start, end and custom billboard photos before submitting them. Loading,
 * camera launch, route selection, deletion, naming and upload are all handed to
 * BillBoardController, whose listener callbacks raise and clear the busy flags that setStatusBar
 * checks before new actions. Taps from the two photo grids and from the custom billboard list all
 * go through handleImageAction, keyed by "起点照片", "终点照片" or "custom". Camera results return through
 * onCameraSuccess with the same key. A route must pass checkRoadReady before adding photos, naming
 * a new custom billboard or submitting.
 */
package onemap.peldavio.com.gjonemap.common.ui.upload;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import base.framework.utils.media.camera.CameraHelper;
import tools.guojiao.com.gjtools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.adapter.AddBillBoardAdapter;
import onemap.peldavio.com.gjonemap.common.adapter.GridViewImgAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.billboard.BillBoardController;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.OptionPicker;
import onemap.peldavio.com.gjonemap.view.picker.PickerUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * The activity registers itself as the listener for its own clicks, the road type picker, both
 * photo grids and the camera helper, so all those components call back into this one instance.
 */
public class UploadBillBoardActivity extends BaseActivity implements
        View.OnClickListener, OptionPicker.SelectListener, GridViewImgAdapter.ImgListener, CameraHelper.CameraCallback {
    private OptionPicker mRoadTypePicker;
    private ArrayList<String> roadTypes;
    /**
     * Starts from the "roadType" intent extra and later changes through onSelect; the value "县道"
     * decides whether the end photo section is shown.
     */
    private String mRoadType;
    /**
     * mRoadCode and mRoadName are set together in updateRoadInfo and reset to "" when the road
     * type changes, so checkRoadReady has a fresh route to validate.
     */
    private String mRoadCode;
    private String mRoadName;
    private TextView tvRoadType, tvRoadCode, tvRoadName, tvSubmit;
    /**
     * Besides the end section's visibility, this flag decides whether end photos count in the exit
     * check, the custom name dialog and the submit call.
     */
    private boolean mIsShowEnd = false;
    private LinearLayout mEndPhotoLayout;

    private CameraHelper mCameraHelper;
    /**
     * Each grid list starts with the single entry from CommonUtils.createAddImg;
     * onBillBoardsLoaded replaces both lists with the ones the controller returns.
     */
    private List<ImgData> mStartImgs = new ArrayList<>();
    private List<ImgData> mEndImgs = new ArrayList<>();
    /**
     * Custom billboard lists keyed by list position; saveBillBoards puts each new entry at key
     * size(), so starting from an empty map the keys run 0, 1, 2 and so on.
     */
    private HashMap<Integer, List<ImgData>> mCustomImgMap = new HashMap<>();
    private GridViewImgAdapter mStartAdapter, mEndAdapter;

    private RecyclerView mBillBoardList;
    private View emptyView;

    private AddBillBoardAdapter mAddAdapter;
    private BillBoardController mPresenter;

    /**
     * Remembers which custom list the last custom action targeted, because onCameraSuccess arrives
     * later without a list position and reads it from here.
     */
    private int mCustomPosition;

    /**
     * mIsLoading, mIsUploading, mIsDeleting and mIsProcessingImg are each raised and cleared by
     * controller or camera callbacks, and setStatusBar blocks new actions while any is true.
     */
    private boolean mIsLoading = false;
    private boolean mIsUploading = false;
    private boolean mIsDeleting = false;
    private boolean mIsProcessingImg = false;

    /**
     * Handles leaving the page. Without both a road type and a road code it finishes at once.
     * Otherwise it asks for confirmation only if some list holds a taken photo. End photos count
     * only when the end section is shown: with a route set, mIsShowEnd false and only end photos
     * taken, the page finishes without a prompt.
     */
    private void hideActionBar() {
        if (!StringUtils.isEmpty(mRoadType) && !StringUtils.isEmpty(mRoadCode)) {
            final boolean hasStartPhoto = CommonUtils.hasPhotographedImg(mStartImgs);
            final boolean hasEndPhoto = CommonUtils.hasPhotographedImg(mEndImgs);
            final boolean hasCustomPhoto = CommonUtils.hasPhotographedImgInMap(mCustomImgMap);
            LoggerUtils.logD(getPageName(), "返回 start：" + hasStartPhoto);
            LoggerUtils.logD(getPageName(), "返回 end：" + hasEndPhoto);
            LoggerUtils.logD(getPageName(), "返回 custom：" + hasCustomPhoto);
            LoggerUtils.logD(getPageName(), "返回 mIsShowEnd：" + mIsShowEnd);
            if (mIsShowEnd) {
                if (hasStartPhoto || hasEndPhoto || hasCustomPhoto) {
                    confirmExit();
                } else {
                    finish();
                }
            } else {
                if (hasStartPhoto || hasCustomPhoto) {
                    confirmExit();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Returns true only when no flag is raised. The checks run in a fixed order, so when loading
     * and uploading overlap the loading toast is the one shown.
     */
    private boolean setStatusBar() {
        if (mIsLoading) {
            ToastUtils.show("公示牌获取中，请稍后操作");
            return false;
        }
        if (mIsDeleting) {
            ToastUtils.show("公示牌删除中，请稍后操作");
            return false;
        }
        if (mIsUploading) {
            ToastUtils.show("公示牌上传中，请稍后操作");
            return false;
        }
        if (mIsProcessingImg) {
            ToastUtils.show("图片处理中 请稍后操作");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upload_billboard_activity;
    }

    @Override
    protected String getPageName() {
        return "UploadBillBoardActivity";
    }

    /**
     * Binds views and builds the adapters and controller. Order matters: mCameraHelper must exist
     * before the controller receives it, and updateRoadInfo runs last because it needs the road
     * text views and mPresenter to load billboards.
     */
    @Override
    protected void initView() {
        RelativeLayout rlPicker = findViewById(R.id.rl_picker);
        RelativeLayout llBack = findViewById(R.id.layout_back);
        TextView tvTitle = findViewById(R.id.tv_cont_title);
        tvTitle.setText("上传公示牌");

        llBack.setOnClickListener(this);

        tvRoadType = findViewById(R.id.tv_road_type);
        tvRoadCode = findViewById(R.id.tv_road_code);
        tvRoadName = findViewById(R.id.tv_road_name);

        LinearLayout llRoadType = findViewById(R.id.ll_road_type);
        LinearLayout llRoadCode = findViewById(R.id.ll_road_code);
        llRoadType.setOnClickListener(this);
        llRoadCode.setOnClickListener(this);

        // 类型选择

        mRoadTypePicker = new OptionPicker(this, this, rlPicker, "选择道路类型");
        roadTypes = CommonUtils.getRoadTypesWithoutAll();

        // 起点照片

        RecyclerView rvStart = findViewById(R.id.rv_start);
        // The add entry goes in before the adapter is built, so the grid opens with it as its only
        // item.
        mStartImgs.add(CommonUtils.createAddImg());
        rvStart.setLayoutManager(new GridLayoutManager(this, 3));
        rvStart.setHasFixedSize(true);

        mStartAdapter = new GridViewImgAdapter(this, mStartImgs, true, this, "起点照片");
        rvStart.setAdapter(mStartAdapter);

        // 终点照片

        mEndPhotoLayout = findViewById(R.id.layout_end);
        // Hidden by default; updateRoadTypeView at the end of initView shows it again for "县道".
        mEndPhotoLayout.setVisibility(View.GONE);
        RecyclerView rvEnd = findViewById(R.id.rv_end);
        mEndImgs.add(CommonUtils.createAddImg());
        rvEnd.setLayoutManager(new GridLayoutManager(this, 3));
        rvEnd.setHasFixedSize(true);

        mEndAdapter = new GridViewImgAdapter(this, mEndImgs, true, this, "终点照片");
        rvEnd.setAdapter(mEndAdapter);

        mCameraHelper = new CameraHelper(this, this);

        // 自定义公示牌

        mBillBoardList = findViewById(R.id.rv_bill_board);
        mBillBoardList.setLayoutManager(new LinearLayoutManager(this));
        mBillBoardList.setHasFixedSize(true);

        // This listener passes the adapter's own customPosition through, whereas the activity's
        // ImgListener methods used by the grids always pass -1.
        mAddAdapter = new AddBillBoardAdapter(this, mCustomImgMap, new AddBillBoardAdapter.BillBoardListener() {
            @Override
            public void onAddTapped(String type, int customPosition) {
                // Adding requires a valid route; preview and delete below do not check it.
                if (checkRoadReady()) {
                    handleImageAction(1, 0, type, customPosition);
                }
            }

            @Override
            public void onImageTapped(int position, String type, int customPosition) {
                handleImageAction(2, position, type, customPosition);
            }

            @Override
            public void onItemTapped(int position, String type, int customPosition) {
                handleImageAction(3, position, type, customPosition);
            }
        });
        mBillBoardList.setAdapter(mAddAdapter);

        emptyView = findViewById(R.id.layout_empty);

        // 添加标示牌

        RelativeLayout rlAdd = findViewById(R.id.layout_add);
        rlAdd.setOnClickListener(this);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvSubmit = findViewById(R.id.tv_submit);
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // The controller receives the camera helper so it can start capture, and results come back
        // through onCameraStart and onCameraSuccess.
        mPresenter = new BillBoardController(this, mCameraHelper);

        Intent intent = getIntent();
        // Route code and name arrive as the "code" and "name" extras; updateRoadInfo ignores them
        // unless both are non-empty.
        String lxbm = intent.getStringExtra("code");
        String lxmc = intent.getStringExtra("name");
        mRoadType = intent.getStringExtra("roadType");
        updateRoadInfo(lxbm, lxmc);

        updateRoadTypeView();
    }

    /**
     * Result code is checked before request code: 701 carries a new route in the "lxbm" and "lxmc"
     * extras, 702 is only logged, and otherwise camera and album requests are forwarded to the
     * camera helper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 701) {
            if (data == null) return;

            String lxbm = data.getStringExtra("lxbm");
            String lxmc = data.getStringExtra("lxmc");
            updateRoadInfo(lxbm, lxmc);
        } else if (resultCode == 702) {
            LoggerUtils.logD(getPageName(), "选择路线编码 返回回调");
        } else if (requestCode == CameraHelper.CAMERA_REQUEST || requestCode == 1001) {
            if (mCameraHelper != null)
                mCameraHelper.onActivityResult(requestCode, resultCode, data);

            LoggerUtils.logD(getPageName(), "相机&相册回调 requestCode:" + requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back button uses the same exit check as the back layout and the cancel
        // button.
        hideActionBar();
    }

    @Override
    public void onClick(View v) {
        // ClickUtils filters rapid repeated clicks on the same view before any branch runs.
        if (ClickUtils.isFastClick(v))
            return;

        if (v.getId() == R.id.layout_back) {
            hideActionBar();
        } else if (v.getId() == R.id.ll_road_type) {
            // The picker is not opened when no road types were loaded.
            if (roadTypes == null || roadTypes.size() <= 0)
                return;
            mRoadTypePicker.show(roadTypes, mRoadType);
        } else if (v.getId() == R.id.ll_road_code) {
            if (mPresenter == null) return;

            mPresenter.openRouteTypeSelector(mRoadType);
        } else if (v.getId() == R.id.layout_add) {
            // Naming a new custom billboard needs both a valid route and no running operation.
            if (!checkRoadReady() || !setStatusBar()) return;

            saveBillBoards(mCustomImgMap);
        } else if (v.getId() == R.id.tv_cancel) {
            hideActionBar();
        } else if (v.getId() == R.id.tv_submit) {
            // Submit checks only the busy flags here; submit itself checks the route.
            if (!setStatusBar()) return;

            submit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The controller is released after the superclass teardown.
        if (mPresenter != null)
            mPresenter.destroy();
    }

    /**
     * Applies a route only when code and name are both non-empty and differ from the stored pair.
     * Picking the same code and name again returns before loadBillBoards, so no reload happens.
     * The stored fields change only once the text views are bound.
     */
    private void updateRoadInfo(String lxbm, String lxmc) {
        LoggerUtils.logD(getPageName(), "路线编码 rodeCode:" + lxbm);
        LoggerUtils.logD(getPageName(), "路线编码 roadName:" + lxmc);

        if (StringUtils.isEmpty(lxbm) || StringUtils.isEmpty(lxmc))
            return;

        if (lxbm.equals(mRoadCode) && lxmc.equals(mRoadName))
            return;

        LoggerUtils.logD(getPageName(), "路线编码 mRodeCode:" + mRoadCode);
        LoggerUtils.logD(getPageName(), "路线编码 mRoadName:" + mRoadName);

        if (tvRoadCode == null || tvRoadName == null)
            return;

        tvRoadCode.setText(lxbm);
        tvRoadName.setText(lxmc);

        mRoadCode = lxbm;
        mRoadName = lxmc;

        loadBillBoards();
    }

    private boolean checkRoadReady() {
        // Without a controller no route counts as ready; otherwise the controller judges the type
        // and code pair.
        if (mPresenter == null) return false;

        return mPresenter.validateRouteSelection(mRoadType, mRoadCode);
    }

    private void updateRoadTypeView() {
        // Only the "县道" type shows the end section here; onBillBoardsLoaded may still show it for
        // other types.
        if ("县道".equals(mRoadType)) {
            mEndPhotoLayout.setVisibility(View.VISIBLE);
            mIsShowEnd = true;
        } else {
            mEndPhotoLayout.setVisibility(View.GONE);
            mIsShowEnd = false;
        }

        // Visibility and mIsShowEnd are updated even when the type text view is not bound.
        if (tvRoadType == null)
            return;

        tvRoadType.setText(mRoadType);
        LoggerUtils.logD(getPageName(), "是否显示终点照片mRoadType：" + mRoadType);
    }

    private void loadBillBoards() {
        if (mPresenter == null) return;

        // mIsLoading is true from onLoadStart until onLoaded or onLoadFailed, and setStatusBar
        // blocks actions during that time.
        mPresenter.loadBillBoard(mRoadCode, new BillBoardController.BillBoardListener() {
            @Override
            public void onLoaded(List<ImgData> startImgs, List<ImgData> endImgs, HashMap<Integer, List<ImgData>> customImgMap) {
                onBillBoardsLoaded(startImgs, endImgs, customImgMap);
                mIsLoading = false;
            }

            @Override
            public void onLoadStart() {
                mIsLoading = true;
            }

            @Override
            public void onLoadFailed() {
                mIsLoading = false;
            }
        });
    }

    private void onBillBoardsLoaded(List<ImgData> startImgs, List<ImgData> endImgs, HashMap<Integer, List<ImgData>> customImgMap) {
        // Results arriving after the activity is gone are dropped.
        if (!ActivityUtils.isAlive(UploadBillBoardActivity.this))
            return;

        // The three collections are replaced on the UI thread, and each adapter is given the new
        // list, because later image actions read these fields.
        runOnUiThread(() -> {
            mStartImgs = startImgs;
            mEndImgs = endImgs;
            mCustomImgMap = customImgMap;

            mStartAdapter.updateImages(mStartImgs);
            mEndAdapter.updateImages(mEndImgs);
            mAddAdapter.updateData(mCustomImgMap);

            LoggerUtils.logD(getPageName(), "更新已上传的公示牌信息mRoadType:" + mRoadType);

            if ("县道".equals(mRoadType)) {
                mEndPhotoLayout.setVisibility(View.VISIBLE);
                mIsShowEnd = true;
            } else {
                // For other road types the end section stays visible when loaded end photos exist.
                // For example, one uploaded end photo leaves a size of 1 after removeAddButton, so
                // mIsShowEnd becomes true and end photos then count for exit and submit.
                if (mEndImgs != null && CommonUtils.removeAddButton(mEndImgs).size() > 0) {
                    mEndPhotoLayout.setVisibility(View.VISIBLE);
                    mIsShowEnd = true;
                } else {
                    mEndPhotoLayout.setVisibility(View.GONE);
                    mIsShowEnd = false;
                }
            }

            // The empty view replaces the list when the loaded map has no entries.
            toggleEmptyView(mCustomImgMap.size() > 0);
        });
    }

    /**
     * Shows either the custom list or the empty placeholder; it does nothing if either view is
     * unbound.
     */
    private void toggleEmptyView(boolean hasRecords) {
        if (mBillBoardList == null || emptyView == null)
            return;

        if (hasRecords) {
            mBillBoardList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            mBillBoardList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    // 道路类型点击回调
    @Override
    public void onSelect(String value) {
        LoggerUtils.logD(getPageName(), "道路类型选择value：" + value);

        if (StringUtils.isEmpty(value))
            return;
        if (value.equals(mRoadType))
            return;

        mRoadType = value;
        updateRoadTypeView();

        mRoadCode = "";
        mRoadName = "";
        tvRoadCode.setText("");
        tvRoadName.setText("");
    }

    // 添加
    @Override
    public void onAddTapped(String type, int customPosition) {
        // Grid listener methods pass -1 as the custom position because the start and end grids are
        // not custom lists; the adapter's customPosition argument is ignored.
        if (checkRoadReady())
            handleImageAction(1, 0, type, -1);
    }

    // item 点击
    @Override
    public void onImageTapped(int position, String value, int customPosition) {
        handleImageAction(2, position, value, -1);
    }

    // 删除
    @Override
    public void onItemTapped(int position, String value, int customPosition) {
        handleImageAction(3, position, value, -1);
    }

    // 相机开始回调
    @Override
    public void onCameraStart() {
        mIsProcessingImg = true;
        ToastUtils.show("图片处理中");
        LoggerUtils.logD(getPageName(), "相机开始回调");
    }

    /*
     * 1. 图片添加
     * 2. 图片展示
     * 3. 图片删除
     */
    private void handleImageAction(int actionType, int position, String value, int customClickPos) {
        if ("起点照片".equals(value)) {
            if (1 == actionType) { // 添加
                takePhoto(mStartImgs, "起点照片");
            } else if (2 == actionType) { // 展示
                previewImage(mStartImgs, position);
            } else if (3 == actionType) { // 删除
                deleteImage(mStartAdapter, mStartImgs, position);
            }
        } else if ("终点照片".equals(value)) {
            if (1 == actionType) { // 添加
                takePhoto(mEndImgs, "终点照片");
            } else if (2 == actionType) { // 展示
                previewImage(mEndImgs, position);
            } else if (3 == actionType) { // 删除
                deleteImage(mEndAdapter, mEndImgs, position);
            }
        } else if ("custom".equals(value)) {
            // Stored before the list lookup, so onCameraSuccess later targets this position.
            mCustomPosition = customClickPos;
            List<ImgData> imgCustomList = CommonUtils.getImgListAt(mCustomPosition, mCustomImgMap);
            if (imgCustomList == null || imgCustomList.size() <= 0)
                return;

            // Element 0's title is used as the custom billboard's name; onCameraSuccess gives each
            // inserted image that same title.
            String customValue = imgCustomList.get(0).title;

            if (1 == actionType) { // 添加
                takePhoto(imgCustomList, "custom");
            } else if (2 == actionType) { // 展示
                previewImage(imgCustomList, position);
            } else if (3 == actionType) { // 删除
                deleteCustomImage(customValue, mAddAdapter, mCustomImgMap, mCustomPosition, position);
            }
        }

        LoggerUtils.logD(getPageName(), "图片处理 action:" + actionType);
        LoggerUtils.logD(getPageName(), "图片处理 position:" + position);
        LoggerUtils.logD(getPageName(), "图片处理 type:" + value);
        LoggerUtils.logD(getPageName(), "图片处理 mCustomPosition:" + mCustomPosition);
    }

    /**
     * Ignores empty text, an unbound button or a finished activity; the text is set on the UI
     * thread whichever thread calls this.
     */
    private void setSubmitText(String value) {
        if (StringUtils.isEmpty(value) || tvSubmit == null)
            return;

        if (!ActivityUtils.isAlive(UploadBillBoardActivity.this))
            return;

        runOnUiThread(() -> tvSubmit.setText(value));
    }

    // 拍摄回调
    @Override
    public void onCameraSuccess(String name, String path, String value) {
        // Cleared before the path check, so an empty path still unblocks other actions.
        mIsProcessingImg = false;

        if (StringUtils.isEmpty(path))
            return;

        ToastUtils.showSuccess("图片处理中成功");

        // 图片保存到集合
        ImgData img = new ImgData();
        img.img_path = path;
        img.img_name = name;

        // Start and end photos are added through the controller with their grid adapter.
        if ("起点照片".equals(value)) { // 起点
            addImage(mStartAdapter, mStartImgs, img, "起点照片");
        } else if ("终点照片".equals(value)) { // 终点
            addImage(mEndAdapter, mEndImgs, img, "终点照片");
        } else if ("custom".equals(value)) { // 自定义
            List<ImgData> tydpList = CommonUtils.getImgListAt(mCustomPosition, mCustomImgMap);
            if (tydpList == null || tydpList.size() <= 0)
                return;

            // The new image's title and type are copied from element 0, which keeps the list name
            // on future inserts.
            String typeValue = tydpList.get(0).title;

            img.title = typeValue;
            img.img_type = typeValue;

            // New images go to the front and the list is capped at three entries. For example, [x,
            // y] becomes [new, x, y]; a further insert gives four entries and the last one is
            // removed.
            tydpList.add(0, img);
            int count = tydpList.size();
            if (count > 3) {
                tydpList.remove(count - 1);
            }

            // The position is checked against the map size before the list is put back and the
            // adapter refreshed.
            if (mCustomPosition < 0 || mCustomPosition >= mCustomImgMap.size())
                return;
            mCustomImgMap.put(mCustomPosition, tydpList);
            mAddAdapter.updateData(mCustomImgMap);

            LoggerUtils.logD(getPageName(), "相机回调 customValue:" + typeValue);
        }

        LoggerUtils.logD(getPageName(), "相机回调 name:" + name);
        LoggerUtils.logD(getPageName(), "相机回调 path:" + path);
        LoggerUtils.logD(getPageName(), "相机回调 type:" + value);
    }

    private void confirmExit() {
        if (mPresenter == null) return;

        // The controller shows the confirmation dialog, and no listener is passed.
        mPresenter.showDeleteConfirm("1", "\n已有选择的内容，确定返回？\n", "", "", null);
    }

    private void takePhoto(List<ImgData> imgList, String value) {
        // Camera start is blocked while any operation is running; the key is passed along and
        // returns as value in onCameraSuccess.
        if (!setStatusBar()) return;

        if (mPresenter != null) {
            mPresenter.openCamera(imgList, value);
        }
    }

    private void addImage(GridViewImgAdapter adapter, List<ImgData> imgList, ImgData imgData, String viewValue) {
        // addImage and previewImage simply delegate and do nothing without a controller.
        if (mPresenter != null) {
            mPresenter.addImage(adapter, imgList, imgData, viewValue);
        }
    }

    private void previewImage(List<ImgData> imgList, int position) {
        if (mPresenter != null) {
            mPresenter.previewImages(imgList, position);
        }
    }

    private void deleteImage(GridViewImgAdapter adapter, List<ImgData> imgList, int position) {
        if (mPresenter == null) return;

        // mIsDeleting is raised on onDeleteStart and cleared on onImageRemoved or onDeleteFailed.
        mPresenter.requestDeleteImage(adapter, imgList, position, new BillBoardController.BillBoardListener() {
            @Override
            public void onImageRemoved() {
                mIsDeleting = false;
            }

            @Override
            public void onDeleteStart() {
                mIsDeleting = true;
            }

            @Override
            public void onDeleteFailed() {
                mIsDeleting = false;
            }
        });
    }

    private void deleteCustomImage(String customValue, AddBillBoardAdapter adapter,
                                   HashMap<Integer, List<ImgData>> customImgMap, int listPos, int imgPos) {
        if (mPresenter == null) return;

        // Same flag handling as deleteImage; the controller also gets the custom name, the map and
        // both the list and image positions.
        mPresenter.requestDeleteCustomImage(customValue, adapter, customImgMap, listPos, imgPos,
                new BillBoardController.BillBoardListener() {
                    @Override
                    public void onImageRemoved() {
                        mIsDeleting = false;
                    }

                    @Override
                    public void onDeleteStart() {
                        mIsDeleting = true;
                    }

                    @Override
                    public void onDeleteFailed() {
                        mIsDeleting = false;
                    }
                });
    }

    private void saveBillBoards(HashMap<Integer, List<ImgData>> customImgMap) {
        if (mPresenter == null) return;

        // The naming dialog gets mIsShowEnd and the current map. When a name comes back, a new
        // list from createAddImgList goes in at key size(), so with keys 0 and 1 present the new
        // list takes key 2.
        mPresenter.showCustomNameDialog(mIsShowEnd, customImgMap, new BillBoardController.BillBoardListener() {
            @Override
            public void onNameAdded(String value) {
                // The list is shown before the new entry is added, since it may have been hidden
                // as empty.
                toggleEmptyView(true);

                if (mAddAdapter != null && mCustomImgMap != null) {
                    mCustomImgMap.put(mCustomImgMap.size(), CommonUtils.createAddImgList(value));
                    mAddAdapter.updateData(mCustomImgMap);
                }
            }
        });
    }

    @Override
    public void onSelect(String title, String message) {
        // Forwards the title and message to PickerUtils with this activity.
        PickerUtils.show(this, title, message);
    }

    public void onSelectWithToast(String title, String message) {
        ToastUtils.show(this, title, message);
    }

    private void submit() {
        // Submitting needs a controller and a valid route. The controller gets mIsShowEnd, the
        // road code and all three collections, and its callbacks toggle mIsUploading and switch
        // the button between "提交中..." and "提交".
        if (mPresenter == null) return;

        if (!checkRoadReady())
            return;

        mPresenter.submitBillBoard(mIsShowEnd, mRoadCode, mStartImgs, mEndImgs, mCustomImgMap, new BillBoardController.BillBoardListener() {
            @Override
            public void onUploadStart() {
                mIsUploading = true;
                setSubmitText("提交中...");
            }

            @Override
            public void onUploadSuccess() {
                mIsUploading = false;
                setSubmitText("提交");
            }

            @Override
            public void onUploadFailed() {
                mIsUploading = false;
                setSubmitText("提交");
            }
        });
    }
}
