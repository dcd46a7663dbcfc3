/*
 * Drives the bill-board photo screen of a hosting Activity: it loads the images stored for a road
 * code, lets the user add, preview and delete photos in fixed lists and in named custom groups,
 * and uploads the chosen photos as one JSON payload. Network work goes through BillBoardRequest,
 * and a shared LoadingController is shown before each request and hidden in its callbacks.
 * Outcomes are reported to a BillBoardListener. Deleting an uploaded image spans several calls:
 * requestDeleteImage or requestDeleteCustomImage stores the target in fields and delType,
 * showDeleteConfirm asks the user, and deleteBillBoard's onFinish reads those fields to remove the
 * entry locally. The three dialogs are kept in fields so that a second show is skipped while one
 * is visible, and destroy dismisses them.
 */
package onemap.peldavio.com.gjonemap.billboard;

import android.app.Activity;
import android.content.Intent;

import app.dialog.DoubleButtonDialog;
import app.dialog.InputDialog;
import app.dialog.SingleImageDialog;
import app.dialog.loading.LoadingController;

import tools.guojiao.com.gjtools.ActivityUtils;
import base.framework.utils.media.camera.CameraHelper;
import tools.guojiao.com.gjtools.StringUtils;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.peldavio.ui.dialog.config.DialogConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.repository.BillBoardHelper;
import onemap.peldavio.com.gjonemap.repository.BillBoardRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.common.adapter.AddBillBoardAdapter;
import onemap.peldavio.com.gjonemap.common.adapter.GridViewImgAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.common.ui.select.SelectRouteSearchTypeActivity;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.ToastUtils;

public class BillBoardController {
    private final Activity activity;
    private final CameraHelper cameraHelper;
    private final LoadingController loadingController;
    private final BillBoardRequest request;
    private SingleImageDialog singleDialog;
    private InputDialog inputDialog;
    private DoubleButtonDialog doubleDialog;

    /**
     * Position names already in use, checked by the custom-name dialog to reject duplicates;
     * replaced by the titles from the current map whenever those are non-empty.
     */
    private List<String> nameList;

    //删除用,保存删除对话框的指示数据
    private String delType;
    /**
     * Target of a pending delete of an uploaded grid image, set by requestDeleteImage and read
     * when the delete request finishes with delType "1".
     */
    private GridViewImgAdapter gridAdapter;
    private AddBillBoardAdapter billAdapter;
    private List<ImgData> imgList;
    private int imgIndex;

    /**
     * Target of a pending delete of an uploaded custom-group image: the map, group key, index
     * within that group and the group title used to rebuild the add placeholder, all read when
     * delType is "2".
     */
    private HashMap<Integer, List<ImgData>> customImgMap;
    private int customGroupIndex;
    private int customImgIndex;
    private String customValue;


    // === 回调接口 ===
    public interface BillBoardListener {
        /**
         * Every callback defaults to a no-op in BillBoardCallbackDefaults, so an implementation
         * overrides only the events it handles.
         */
        default void onUploadStart() { BillBoardCallbackDefaults.noopOnPrepare(this); }
        default void onNameAdded(String name) { BillBoardCallbackDefaults.noopOnNameAdded(this, name); }
        default void onLoaded(List<ImgData> start, List<ImgData> end, HashMap<Integer, List<ImgData>> custom) { BillBoardCallbackDefaults.noopOnLoaded(this, start, end, custom); }
        default void onLoadStart() { BillBoardCallbackDefaults.noopOnLoadStart(this); }
        default void onLoadFailed() { BillBoardCallbackDefaults.noopOnLoadFailed(this); }
        default void onDeleteFailed() { BillBoardCallbackDefaults.noopOnDeleteFailed(this); }
        default void onDeleteStart() { BillBoardCallbackDefaults.noopOnDeleteStart(this); }
        default void onImageRemoved() { BillBoardCallbackDefaults.noopOnImageRemoved(this); }
        default void onUploadFailed() { BillBoardCallbackDefaults.noopOnUploadFailed(this); }
        default void onUploadSuccess() { BillBoardCallbackDefaults.noopOnUploadSuccess(this); }
    }


    /**
     * Creates its own LoadingController and BillBoardRequest. cameraHelper may be null, in which
     * case openCamera does nothing.
     */
    public BillBoardController(Activity activity, CameraHelper cameraHelper) {
        this.activity = activity;
        this.cameraHelper = cameraHelper;
        loadingController = new LoadingController(activity);
        request = new BillBoardRequest();
        nameList = new ArrayList<>();
    }

    // === 核心功能方法 ===

    /**
     * 上传公示牌
     * @param imgs   上传的图片数据（JSON）
     */
    private void uploadBillBoard(String imgs,String roadCode,BillBoardListener listener) {
        if (StringUtils.isEmpty(imgs) || StringUtils.isEmpty(roadCode) || listener == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        LoggerUtils.logD("UploadBillBoardController","上传公示牌 imgs："+imgs);
        LoggerUtils.logD("UploadBillBoardController","上传公示牌 rodeCode："+roadCode);

        listener.onUploadStart();
        showLoading(true, "数据上传中...");

        request.uploadData(activity,roadCode, imgs, new BillBoardRequest.BillBoardCallback() {
            @Override
            public void onFinish() {
                // onFinish and onSuccess are delegated to BillBoardHelper; the upload's visible
                // outcome is handled only in onComplete and onFailure.
                BillBoardHelper.handleFinish(this);
            }

            @Override
            public void onSuccess(List<ImgData> startList, List<ImgData> endList, HashMap<Integer, List<ImgData>> customHashMap) {
                BillBoardHelper.handleSuccess(this, startList, endList, customHashMap);
            }

            @Override
            public void onComplete() {
                showLoading(false, "");
                showResultDialog(true, "后将要离开此界面！");
                listener.onUploadSuccess();
            }

            @Override
            public void onFailure(String msg) {
                showLoading(false, "");
                showResultDialog(false, msg);
                listener.onUploadFailed();
                LoggerUtils.logD("UploadBillBoardController","上传公示牌失败 msg："+msg);
            }
        });
    }

    /**
     * Both arguments go straight to the shared LoadingController; callers pass an empty status
     * when hiding.
     */
    private void showLoading(boolean loading, String status) {
        loadingController.setLoadingState(loading,status);
    }


    /**
     * Fetches the images stored for roadCode and passes the start, end and custom-group lists to
     * listener.onLoaded. An empty roadCode, a null listener or a null activity returns without any
     * callback.
     */
    public void loadBillBoard(String roadCode,final BillBoardListener listener){
        if (StringUtils.isEmpty(roadCode) || listener == null) {
            return;
        }

        if(activity == null){
            return;
        }

        LoggerUtils.logD("UploadBillBoardController","获取公示牌 rodeCode："+roadCode);

        listener.onLoadStart();
        showLoading(true, "数据加载中...");
        request.fetchData(activity,roadCode, new BillBoardRequest.BillBoardCallback() {
            @Override
            public void onFinish() {
                BillBoardHelper.handleFinish(this);
            }

            @Override
            public void onSuccess(List<ImgData> startList, List<ImgData> endList, HashMap<Integer, List<ImgData>> customHashMap) {
                // Here onSuccess, not onComplete, carries the result, unlike the upload path. The
                // listener receives the data before the loading view is hidden.
                listener.onLoaded(startList, endList, customHashMap);
                showLoading(false, "");

                LoggerUtils.logD("UploadBillBoardController","获取公示牌 startList："+startList);
                LoggerUtils.logD("UploadBillBoardController","获取公示牌 endList："+endList);
                LoggerUtils.logD("UploadBillBoardController","获取公示牌 customHashMap："+customHashMap);
            }

            @Override
            public void onComplete() {
                BillBoardHelper.handleComplete(this);
            }

            @Override
            public void onFailure(String msg) {
                showLoading(false, "");
                listener.onLoadFailed();
                LoggerUtils.logD("UploadBillBoardController","获取公示牌 msg："+msg);
            }
        });
    }

    /**
     * Shows one result dialog at a time: the call is dropped while a previous one is still showing
     * or when the Activity is no longer alive. The dialog is built on the UI thread, so this may
     * be called from a request callback.
     */
    public void showResultDialog(boolean success, String msg){
        if (singleDialog != null && singleDialog.isShowing()) {
            return;
        }
        if(!ActivityUtils.isAlive(activity)){
            return;
        }

        activity.runOnUiThread(()->{
            String title = success ? "提交成功" : "提交失败";
            int icon = success ? R.drawable.ic_success_dialog : R.drawable.ic_fail_dialog;
            singleDialog = new SingleImageDialog(activity);
            // Confirming closes the dialog and finishes the Activity only on success, so after a
            // failure the user stays on the screen.
            singleDialog.setOnSureClickListener(() -> {
                singleDialog.dismiss();
                if(success && ActivityUtils.isAlive(activity)){
                    activity.finish();
                }
            });
            // The countdown listener finishes the Activity without checking success; setIsTime is
            // passed success, so the timed mode is requested only for a successful result, with 3
            // passed to setTime.
            singleDialog.setOnTimeDoneListener(() -> {
                if(ActivityUtils.isAlive(activity)) {
                    activity.finish();
                }
                singleDialog.dismiss();
            });

            DialogConfig config = new DialogConfig.Builder()
                    .setTitle(title)
                    .setContent(msg)
                    .setIsTime(success)
                    .setTime(3)
                    .setSure("确定")
                    .setIcon(icon)
                    .setCancelableType(true)
                    .setCancelable(false)
                    .build();
            singleDialog.showWithConfig(config);
        });
    }

    /**
     * Collects the photos to send, serializes them and hands them to uploadBillBoard. Each source
     * is first filtered through the CommonUtils helpers, and end photos count only when isShowEnd
     * is true.
     */
    public void submitBillBoard(boolean isShowEnd,String roadCode, List<ImgData> startList,List<ImgData> endList, HashMap<Integer, List<ImgData>> hashMap,final BillBoardListener listener){
        List<ImgData> start = CommonUtils.removeAddAndUploadedImgs(startList);
        List<ImgData> end = CommonUtils.removeAddAndUploadedImgs(endList);
        HashMap<Integer, List<ImgData>> custom = CommonUtils.removeAddAndUploadedInMap(hashMap);

        LoggerUtils.logD("UploadBillBoardController","上传公示牌 start："+start);
        LoggerUtils.logD("UploadBillBoardController","上传公示牌 end："+end);
        LoggerUtils.logD("UploadBillBoardController","上传公示牌 hashMap："+hashMap);
        LoggerUtils.logD("UploadBillBoardController","上传公示牌 custom："+custom);
        LoggerUtils.logD("UploadBillBoardController","上传公示牌 isShowEnd："+isShowEnd);

        // Example: start empty, end holding two photos, isShowEnd false and custom empty gives the
        // hint and no request, because the end photos are ignored. custom.size() counts groups,
        // not photos.
        if (start.size() <= 0 && (end.size() <= 0 || !isShowEnd) && custom.size() <= 0) {
            ToastUtils.showHint("请上传本地照片");
            return;
        }

        // The payload order is start photos, then end photos, then each custom group in the
        // HashMap's key iteration order; a group whose copy is empty is skipped.
        List<ImgData> imgList = new ArrayList<>();
        if (start.size() > 0) {
            imgList.addAll(start);
        }
        if (end.size() > 0 && isShowEnd) {
            imgList.addAll(end);
        }
        if (custom.size() > 0) {
            for (Integer key : custom.keySet()) {
                List<ImgData> temp = CommonUtils.copyImgList(custom.get(key));
                if (temp.size() <= 0) {
                    continue;
                }
                imgList.addAll(temp);
            }
        }

        // The combined list is sent as a single JSON string. uploadBillBoard still checks roadCode
        // and listener and drops the upload if either is missing.
        String imgs = JsonParsingManager.fromObject2Json(imgList);
        uploadBillBoard(imgs,roadCode,listener);
    }

    /**
     * Asks the server to delete the image with this id and name. The local list is not touched
     * here; the onFinish callback removes the entry recorded by the request methods, chosen by
     * delType.
     */
    private void deleteBillBoard(String id, String imgName,final BillBoardListener listener) {
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(imgName) || listener == null) {
            return;
        }

        if(activity == null){
            return;
        }

        LoggerUtils.logD("UploadBillBoardController","删除公示牌 id："+id);
        LoggerUtils.logD("UploadBillBoardController","删除公示牌 imgname："+imgName);

        listener.onDeleteStart();
        showLoading(true, "数据删除中...");

        request.deleteData(activity,id, imgName, new BillBoardRequest.BillBoardCallback() {
            @Override
            public void onFinish() {
                // Removal uses the stored fields and index, so those fields must not be
                // overwritten between the user's confirm and this callback.
                showLoading(false, "");

                // delType "1" removes from the grid list and "2" from a custom group; any other
                // value removes nothing but still reports onImageRemoved.
                if("1".equals(delType)){
                    removeImage(gridAdapter,imgList,imgIndex);
                }else if("2".equals(delType)){
                    removeCustomImage(customValue,billAdapter,customImgMap,customGroupIndex,customImgIndex);
                }
                listener.onImageRemoved();

                LoggerUtils.logD("UploadBillBoardController","删除公示牌成功mDelType:"+delType);
            }

            @Override
            public void onSuccess(List<ImgData> startList, List<ImgData> endList, HashMap<Integer, List<ImgData>> customHashMap) {
                BillBoardHelper.handleSuccess(this, startList, endList, customHashMap);
            }

            @Override
            public void onComplete() {
                BillBoardHelper.handleComplete(this);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is toasted and the local list keeps the image.
                showLoading(false, "");
                ToastUtils.showMessage(msg);
                listener.onDeleteFailed();
                LoggerUtils.logD("UploadBillBoardController","删除公示牌失败 msg："+msg);
            }
        });
    }

    /**
     * Opens the route-type selector for roadType with request code 0, so the result arrives in the
     * hosting Activity's onActivityResult. An empty roadType shows a hint instead.
     */
    public void openRouteTypeSelector(String roadType){
        if(StringUtils.isEmpty(roadType)){
            ToastUtils.showHint("请先选择道路类型");
            return;
        }

        if(!ActivityUtils.isAlive(activity)) {return;}

        Intent intent = new Intent(activity, SelectRouteSearchTypeActivity.class);
        intent.putExtra("roadType", roadType);
        activity.startActivityForResult(intent,0);
    }

    /**
     * Checks roadType before roadCode and returns false after a hint for the first missing value;
     * returns true only when both are non-empty.
     */
    public boolean validateRouteSelection(String roadType,String roadCode){
        if(StringUtils.isEmpty(roadType)){
            ToastUtils.showHint("请先选择道路类型");
            return false;
        }

        if(StringUtils.isEmpty(roadCode)){
            ToastUtils.showHint("请先选择路线编码");
            return false;
        }

        return true;
    }

    /**
     * Starts the camera through cameraHelper with the fixed provider key and imgType. A list of
     * more than three entries is refused with a hint; the size counts every entry, including any
     * add placeholder.
     */
    public void openCamera(List<ImgData> imgList, String imgType){
        if(imgList == null || cameraHelper == null || activity == null){
            return;
        }

        if(imgList.size() > 3){
            ToastUtils.showHint("照片不能超过3张");
            return;
        }

        String providerKey = "onemap.peldavio.com.gjonemap";
        cameraHelper.startCamera(activity,providerKey,imgType);//跳转相机
        LoggerUtils.logD("UploadBillBoardController","相机跳转 provider:"+providerKey);
    }

    /**
     * Puts the new photo at the front of imgList and caps the list at three entries by dropping
     * the last one. Example: [A, B, add] plus C becomes [C, A, B, add], size 4, so the last entry
     * is removed, giving [C, A, B]. The list is changed in place and the adapter is refreshed on
     * the calling thread.
     */
    public void addImage(GridViewImgAdapter gridAdapter,List<ImgData> imgList,ImgData tempImg,String imgType){
        if(gridAdapter == null || imgList == null || tempImg == null){
            return;
        }
        //保证暂存的照片始终为第一张
        tempImg.img_type = imgType;
        imgList.add(0,tempImg);

        int size = imgList.size();
        if(size > 3){
            imgList.remove(size - 1);
        }

        gridAdapter.updateImages(imgList);

        LoggerUtils.logD("UploadBillBoardController","添加图片 img_type:"+imgType);
    }

    /**
     * Opens the image pager for the paths in imgList. Null entries and entries named "add" are
     * skipped, but position is passed unchanged, so it matches the pager index only when no
     * skipped entry comes before it.
     */
    public void previewImages(List<ImgData> imgList, int position){
        if(imgList == null || imgList.size() <= 0 || position < 0 || position >= imgList.size()){
            return;
        }

        ArrayList<String> sendList = new ArrayList<>();
        for (ImgData img : imgList) {
            if (img == null) {
                continue;
            }
            if ("add".equals(img.img_name)) {
                continue;
            }
            sendList.add(img.img_path);
        }

        if(!ActivityUtils.isAlive(activity)){
            return;
        }

        PictureConfig config = new PictureConfig.Builder()
                .setListData(sendList)
                .setPosition(position)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.image_holder)
                .build();

        ImagePagerActivity.startActivity(activity,config);
    }

    /**
     * Deletes the grid image at position. An entry without an id exists only locally and is
     * removed at once, with onImageRemoved fired before the removal. An uploaded entry is stored
     * in the pending-delete fields with delType "1", and a confirm dialog of type "2" is shown,
     * which calls deleteBillBoard on confirm.
     */
    public void requestDeleteImage(GridViewImgAdapter gridAdapter,List<ImgData> imgList,int position,BillBoardListener listener){
        if(listener == null){
            return;
        }
        if(gridAdapter == null || imgList == null || imgList.size() <= 0 || position < 0 || position >= imgList.size()){
            return;
        }

        String id = imgList.get(position).id;
        String imgName = imgList.get(position).img_name;

        if (StringUtils.isEmpty(id)) {
            listener.onImageRemoved();
            removeImage(gridAdapter, imgList,position);
        } else {
            this.gridAdapter = gridAdapter;
            this.imgList = imgList;
            imgIndex = position;
            delType = "1";
            showDeleteConfirm("2", "\n此图片是已经上传的图片，确定删除？\n", id, imgName,listener);
        }
    }

    /**
     * Removes the entry and restores the add placeholder if the list no longer contains one.
     */
    private void removeImage(GridViewImgAdapter gridAdapter,List<ImgData> imgList,int position){
        if(gridAdapter == null || imgList == null || imgList.size() <= 0 || position < 0 || position >= imgList.size()){
            return;
        }

        // size is taken before the removal, so size - 1 equals the new length and the placeholder
        // is appended at the end. Example: [A, B, C] with position 0 becomes [B, C], which has no
        // placeholder, so it is added at index 2: [B, C, add].
        int size = imgList.size();
        LoggerUtils.logD("UploadBillBoardController","起点照片&终点照片 图片删除 size:"+size);
        imgList.remove(position);
        if (!CommonUtils.containsAddButton(imgList)) {
            imgList.add(size - 1, CommonUtils.createAddImg());
        }

        if(!ActivityUtils.isAlive(activity)){
            return;
        }
        // The adapter update is posted to the UI thread; this method is also reached from the
        // delete request's onFinish callback.
        activity.runOnUiThread(()->gridAdapter.updateImages(imgList));
    }

    /**
     * Same flow as requestDeleteImage for a photo inside a custom group, storing its target with
     * delType "2". groupPosition is used as the HashMap key but checked against the map size, so
     * groups are expected to be keyed 0 to size - 1; a missing key yields null and returns.
     */
    public void requestDeleteCustomImage(String customValue,AddBillBoardAdapter adapter,HashMap<Integer,List<ImgData>> hashMap,int groupPosition,int imgPosition,BillBoardListener listener){
        if(listener == null){
            return;
        }

        if(adapter == null || hashMap == null || hashMap.size() <= 0 || groupPosition < 0 || groupPosition >= hashMap.size()){
            return;
        }

        List<ImgData> imgList = hashMap.get(groupPosition);
        if(imgList == null || imgList.size() <= 0 || imgPosition < 0 || imgPosition >= imgList.size()){
            return;
        }

        LoggerUtils.logD("UploadBillBoardController","删除照片 customValue:"+customValue);

        String id = imgList.get(imgPosition).id;
        String imgName = imgList.get(imgPosition).img_name;
        if (StringUtils.isEmpty(id)) {
            listener.onImageRemoved();
            removeCustomImage(customValue,adapter, hashMap, groupPosition, imgPosition);
        } else {
            this.billAdapter = adapter;
            this.customImgMap = hashMap;
            customGroupIndex = groupPosition;
            customImgIndex = imgPosition;
            this.customValue = customValue;
            delType = "2";
            showDeleteConfirm("2", "\n此图片是已经上传的图片，确定删除？\n", id, imgName,listener);
        }
    }

    /**
     * Mirrors removeImage for a custom group, rebuilding the placeholder with the group title
     * customValue.
     */
    private void removeCustomImage(String customValue,AddBillBoardAdapter adapter,HashMap<Integer,List<ImgData>> hashMap,int groupPosition,int imgPosition){
        if(adapter == null || hashMap == null || hashMap.size() <= 0 || groupPosition < 0 || groupPosition >= hashMap.size()){
            return;
        }
        List<ImgData> imgList = hashMap.get(groupPosition);
        if(imgList == null || imgList.size() <= 0 || imgPosition < 0 || imgPosition >= imgList.size()){
            return;
        }

        LoggerUtils.logD("UploadBillBoardController","自定义公示牌 图片删除 customValue:"+customValue);
        int size = imgList.size();
        LoggerUtils.logD("UploadBillBoardController","自定义公示牌 图片删除 size:"+size);
        imgList.remove(imgPosition);
        if (!CommonUtils.containsAddButton(imgList)) {
            imgList.add(size - 1, CommonUtils.createAddImgWithTitle(customValue));
        }

        // If only one entry is left after the removal, the group is reset to a fresh list from
        // createAddImgList(customValue). Example: [A, add] minus A leaves [add], size 1, so it is
        // replaced.
        if (imgList.size() == 1) {
            imgList = CommonUtils.createAddImgList(customValue);
        }
        // The list is written back under the same key because the reset above may have created a
        // new list object.
        hashMap.put(groupPosition, imgList);

        LoggerUtils.logD("UploadBillBoardController","自定义公示牌 图片删除 list:"+imgList);
        LoggerUtils.logD("UploadBillBoardController","自定义公示牌 图片删除 list.size():"+imgList.size());

        if(!ActivityUtils.isAlive(activity)){
            return;
        }
        activity.runOnUiThread(()->adapter.updateData(hashMap));
    }

    /**
     * Prompts for a custom position name and passes a valid one to listener.onNameAdded. Nothing
     * happens while the dialog is already showing, when the Activity is gone or when the listener
     * is null.
     */
    public void showCustomNameDialog(boolean isShowEnd,HashMap<Integer,List<ImgData>> hashMap,final BillBoardListener listener){
        if (inputDialog != null && inputDialog.isShowing()) {
            return;
        }
        if(!ActivityUtils.isAlive(activity) || listener == null){
            return;
        }

        // Names already in the map replace nameList when there are any; otherwise the previous
        // nameList, which starts empty, is kept for the duplicate check.
        List<String> titles = CommonUtils.getTitles(hashMap);
        if(titles != null && titles.size() > 0){
            nameList = titles;
        }

        activity.runOnUiThread(()->{
            inputDialog = new InputDialog(activity);
            inputDialog.setOnSureClickListener(name->{
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showHint("请先输入内容");
                    return;
                }

                LoggerUtils.logD("UploadBillBoardController","输入内容isShowEnd："+isShowEnd);
                // The start-photo name is always rejected and the end-photo name only when
                // isShowEnd is true; each rejection keeps the dialog open.
                if(isShowEnd){
                    if(name.equals("起点照片")){
                        ToastUtils.showHint("不可添加起点照片");
                        return;
                    }
                    if(name.equals("终点照片")){
                        ToastUtils.showHint("不可添加终点照片");
                        return;
                    }
                }else {
                    if(name.equals("起点照片")){
                        ToastUtils.showHint("不可添加起点照片");
                        return;
                    }
                }

                LoggerUtils.logD("UploadBillBoardController","输入内容mDoubleList："+nameList);
                if(nameList.contains(name)){
                    ToastUtils.showHint("已存在相同的公示牌");
                    return;
                }

                // An accepted name is added to nameList after the listener call, so entering it
                // again is refused as a duplicate.
                inputDialog.dismiss();
                listener.onNameAdded(name);
                nameList.add(name);

                LoggerUtils.logD("UploadBillBoardController","输入内容edittext："+name);
            });
            inputDialog.setOnCancelClickListener(()->inputDialog.dismiss());

            DialogConfig config = new DialogConfig.Builder()
                    .setTitle("公示牌位置名称")
                    .setToast("（如输入终点、村庄名等文字）")
                    .setHint("请输入公示牌位置的名称")
                    .setSure("确定")
                    .setCancel("取消")
                    .setCancelable(false)
                    .build();
            inputDialog.showWithConfig(config);
        });
    }

    /**
     * Confirm dialog whose action depends on type: "1" finishes the Activity, "2" starts
     * deleteBillBoard with id and imgName, and any other value only closes the dialog. It is
     * skipped while one is already showing or when the Activity is gone.
     */
    public void showDeleteConfirm(String type,String msg,String id,String imgName,BillBoardListener listener){
        if (doubleDialog != null && doubleDialog.isShowing()) {
            return;
        }
        if(!ActivityUtils.isAlive(activity)){
            return;
        }

        activity.runOnUiThread(()->{
            doubleDialog = new DoubleButtonDialog(activity);
            doubleDialog.setOnSureClickListener(() -> {
                if("1".equals(type)){
                    if(ActivityUtils.isAlive(activity)){
                        activity.finish();
                    }
                }else if("2".equals(type)){
                    deleteBillBoard(id, imgName,listener);
                }
                doubleDialog.dismiss();
            });
            doubleDialog.setOnCancelClickListener(() -> doubleDialog.dismiss());

            DialogConfig config = new DialogConfig.Builder()
                    .setTitle("温馨提示")
                    .setContent(msg)
                    .setSure("确定")
                    .setCancel("取消")
                    .setCancelableType(true)
                    .setCancelable(false)
                    .build();
            doubleDialog.showWithConfig(config);
        });
    }

    /**
     * Dismisses each dialog still held, drops the references and hides the loading view.
     */
    public void destroy() {
        if (singleDialog != null) {
            singleDialog.dismiss();
            singleDialog = null;
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        if (doubleDialog != null) {
            doubleDialog.dismiss();
            doubleDialog = null;
        }
        loadingController.dismissLoading();
        LoggerUtils.logD("UploadBillBoardController","销毁对话框...");
    }
}
