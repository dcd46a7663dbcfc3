/*
 * Collects a record's illness text, its owning dock and its photos in a fixed-size dialog that
 * cannot be cancelled, then stores the photos with greenDAO and passes the record to the caller's
 * callback. The caller must set pbhInfo, mtInfos and viewOnly (and optionally dkInfo and callback)
 * before the view is created, because onViewCreated reads them to build the image list and fill
 * the fields. The adapter, the photo callback, the delete handler and save all share imageItems.
 * In editable mode the code keeps an "add" placeholder as the last entry and strips it before
 * storing or viewing. Picking a dock writes its ids into pbhInfo at once. The illness text is
 * copied in only at save.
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
import onemap.peldavio.com.gjonemap.ferry.callback.FerryMtPbhInfoListener;
import onemap.guojiao.com.gjonemap.ferry_gx.adapter.RxImgAdapter;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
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
 * @Description: 病害采集信息Dialog
 */
public class FerryGxPbhCollectDialog extends DialogFragment implements PhotoTool.PhotoCallBack, IntCallback {

    /**
     * Shows the chosen dock's name; tapping it opens the dock picker.
     */
    private TextView mtView;
    private EditText illnessEdit;
    private RecyclerView imageRecycler;
    private EditText nameEdit;
    private TextView cancelView;
    private TextView saveView;

    /**
     * Cached in onAttach and used for the photo tool, the grid layout, the picture viewer and the
     * confirm dialog.
     */
    private FragmentActivity activity;

    private FerryMtPbhInfoListener callback;

    /**
     * The record being edited. It is changed in place and handed back through callback on save.
     */
    private DkMtPbhInfo pbhInfo;
    /**
     * Options for the dock picker; fillData also searches them to show the current dock's name, so
     * they must be set whenever pbhInfo is.
     */
    private List<DkMtInfo> mtInfos;
    /**
     * When its localStatus is 2, fillData locks the form.
     */
    private DkInfo dkInfo;

    private PhotoTool photoTool;

    private RxImgAdapter imageAdapter;
    private List<DkCjImg> imageItems;

    /**
     * Must be set before onViewCreated: initImageList reads it to decide whether the placeholder
     * exists, and changing it later does not rebuild the list.
     */
    private boolean viewOnly = false;

    /**
     * throttleFirst drops repeat taps within 500 ms, so a quick double tap cannot open two pickers
     * or save twice.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        // 选择码头
        ViewEvents.clicks(mtView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(integer -> {
            // The picker runs as a child fragment of this dialog. setItemCallback returns void, so
            // it has to come last in the chain.
            SingleSelectListDialog.showWithItems(getChildFragmentManager(), mtInfos)
                    .setTitle("所属码头").setItemCallback(new SingleSelectListDialog.ItemClickCallback<DkMtInfo>() {
                @Override
                public void onItemClick(int position, DkMtInfo item) {
                    mtView.setText(item.getSelectName());
                    // validateAndSave checks the local dock id, so this assignment is what
                    // satisfies the dock check.
                    pbhInfo.setLocalMtId(item.getSelectId());
                    pbhInfo.setMtId(item.getCrowid());
                }
            });
        });

        // 取消
        ViewEvents.clicks(cancelView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(integer -> dismiss());
        // 保存
        ViewEvents.clicks(saveView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(integer -> validateAndSave());
    }

    /**
     * Checks run in order (dock, then text, then photos), and the first failure shows a toast and
     * stops.
     */
    private void validateAndSave() {
        String illness = illnessEdit.getText().toString();

        if (TextUtils.isEmpty(pbhInfo.getLocalMtId())) {
            ToastUtils.showShort("请选择所属码头");
            return;
        }
        if (TextUtils.isEmpty(illness)) {
            ToastUtils.showShort("请输入病害内容");
            return;
        }
        // The placeholder counts as one entry, so one photo plus the placeholder gives size 2 and
        // passes. In viewOnly mode there is no placeholder and the photo check is skipped.
        if (!viewOnly && imageItems.size() < 2) {
            ToastUtils.showShort("请至少拍摄一张病害照片");
            return;
        }

        save();
    }

    /**
     * Only the photos are written to the database here. The record itself goes to the callback.
     */
    private void save() {
        String illness = illnessEdit.getText().toString();

        pbhInfo.setBhnr(illness);

        if (!viewOnly) {
            // the last item is the "add" placeholder and is not stored
            List<DkCjImg> saves = new ArrayList<>();
            // Stops at size - 1 so the trailing placeholder is not stored; e.g. [a, b, add] saves
            // a and b.
            for (int i = 0; i < imageItems.size() - 1; i++)
                saves.add(imageItems.get(i));

            // Runs in one transaction and replaces rows with the same key, so saving again photos
            // that fillData loaded does not duplicate them.
            RxGreenDaoHelper.getDaoSession().getDkCjImgDao()
                    .insertOrReplaceInTx(saves);
        }

        // The dialog closes only when a callback is set; without one, the photos are written but
        // the dialog stays open.
        if (callback != null) {
            callback.onMtPbhInfoLoaded(pbhInfo);
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflaterCompat, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature must be requested before content is set, which is why this runs ahead
        // of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflaterCompat.inflate(R.layout.dialog_ferry_gx_pbh, container);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard if an EditText still has focus, so it does not stay up after the
        // dialog closes.
        if (getView() != null) {
            View focusView = getView().findFocus();
            if (focusView instanceof EditText) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }

        }
        super.onDismiss(dialog);
    }

    /**
     * A null file means no photo was taken. Otherwise the placeholder is taken off, the new image
     * appended and the placeholder put back; e.g. [a, add] becomes [a, new, add]. The image lives
     * only in memory until save.
     */
    @Override
    public void onPhotoCallBack(File file) {
        if (file != null) {
            DkCjImg addImg = imageItems.remove(imageItems.size() - 1);

            DkCjImg newImg = new DkCjImg();
            // A random UUID becomes the crowid, which onItemDelete later uses as the database key.
            newImg.setCrowid(UUID.randomUUID().toString());
            newImg.setJd(GpsUtils.getInstance().lng);
            newImg.setWd(GpsUtils.getInstance().lat);
            newImg.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            newImg.setImgName(file.getName());
            newImg.setImgPath(file.getAbsolutePath());
            // The parent id links the photo to the record; fillData loads photos by this same id.
            if (pbhInfo != null) newImg.setParentId(pbhInfo.getLocalId());
            imageItems.add(newImg);

            imageItems.add(addImg);

            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Centers the window at 80% of the real screen size, so a 1080x1920 screen gives 864x1536. It
     * dims the backdrop and makes the background transparent. Each missing piece returns early and
     * leaves the default window settings.
     */
    @Override
    public void onStart() {
        super.onStart();

        Activity activity = this.activity == null ? getActivity() : this.activity;

        if (activity == null) return;

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return;

        Display display = wm.getDefaultDisplay();
        if (display == null) return;

        Point size = new Point();
        // getRealSize includes the system bar areas, so the 80% is taken of the full display.
        display.getRealSize(size);

        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;
        params.width = (int) (size.x * 0.8f);
        params.height = (int) (size.y * 0.8f);
        params.dimAmount = 0.4f;
        params.verticalMargin = 0;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.AnimBottom);

        // Both the fragment and the dialog are made non-cancelable, so back presses and outside
        // taps are ignored and only the cancel or save button closes it.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (activity == null) activity = getActivity();
        new GsonBuilder().serializeNulls().create();
        String strUser = SpUtils.getString(activity, "user");
        ModelUser user = null;
        if (!StringUtils.isEmpty(strUser)) {
            user = new Gson().fromJson(strUser, new TypeToken<ModelUser>() {
            }.getType());
        }

        // The order matters: views must be bound before the grid is set up, and fillData needs
        // imageItems, with its placeholder, already built.
        bindViews(view);
        initImageList();
        bindClicks();
        fillData();
    }

    private void fillData() {
        if (pbhInfo == null) return;

        // Shows the name of the dock whose select id matches the record. If none matches, mtView
        // keeps its layout text.
        for (DkMtInfo mtInfo : mtInfos) {
            if (mtInfo.getSelectId().equals(pbhInfo.getLocalMtId())) {
                mtView.setText(mtInfo.getSelectName());
                break;
            }
        }

        illnessEdit.setText(pbhInfo.getBhnr());

        // Loads every stored photo whose ParentId equals the record's localId.
        List<DkCjImg> imgs = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder()
                .where(DkCjImgDao.Properties.ParentId.eq(pbhInfo.getLocalId()))
                .list();

        // Inserts the loaded photos ahead of the placeholder; e.g. [add] becomes [p1, p2, add].
        if (!viewOnly) {
            // keep the "add" placeholder at the end
            DkCjImg addImg = imageItems.remove(imageItems.size() - 1);

            imageItems.addAll(imgs);

            imageItems.add(addImg);
        } else {
            imageItems.addAll(imgs);
        }

        imageAdapter.notifyDataSetChanged();

        // A localStatus of 2 makes the form read-only: it disables the inputs, relabels cancel as
        // "关闭" and hides save.
        if (dkInfo != null && dkInfo.getLocalStatus() == 2) {
            mtView.setEnabled(false);
            illnessEdit.setEnabled(false);
            nameEdit.setEnabled(false);
            cancelView.setText("关闭");
            saveView.setVisibility(View.GONE);
        }
    }

    private void initImageList() {
        photoTool = new PhotoTool(activity, this);

        // A three-column grid of photo thumbnails.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        imageRecycler.setLayoutManager(layoutManager);

        imageItems = new ArrayList<>();
        // onItemClick recognizes the placeholder by the name "add".
        if (!viewOnly) {
            DkCjImg addImg = new DkCjImg();
            addImg.setImgName("add");
            imageItems.add(addImg);
        }

        // The adapter holds this same list instance, so later changes followed by
        // notifyDataSetChanged refresh the grid.
        imageAdapter = new RxImgAdapter(imageItems, !viewOnly,this);
        imageAdapter.bindToRecyclerView(imageRecycler);
    }


    /**
     * Setters only store values. They must be called before the view is created to take effect in
     * onViewCreated.
     */
    public void setDkInfo(DkInfo dkInfo) {
        this.dkInfo = dkInfo;
    }

    public void setPbhInfo(DkMtPbhInfo pbhInfo) {
        this.pbhInfo = pbhInfo;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    /**
     * nameEdit is only disabled in fillData and never read.
     */
    private void bindViews(View view) {
        mtView = view.findViewById(R.id.chooseCMT);
        illnessEdit = view.findViewById(R.id.editBHNR);
        LinearLayout imageLayout = view.findViewById(R.id.layoutImg);
        imageRecycler = view.findViewById(R.id.recyclerImage);
        nameEdit = view.findViewById(R.id.editSZYJ);
        cancelView = view.findViewById(R.id.btnCancel);
        saveView = view.findViewById(R.id.btnSave);
    }

    public void setMtInfos(List<DkMtInfo> mtInfos) {
        this.mtInfos = mtInfos;
    }

    public void setCallback(FerryMtPbhInfoListener callback) {
        this.callback = callback;
    }

    /**
     * A tap on the placeholder starts a photo; a tap on any other entry opens it in the
     * full-screen viewer.
     */
    @Override
    public void onItemClick(int position) {
        if (imageItems.get(position).getImgName().equals("add")) {

            if (!GpsUtils.getInstance().hasGps()) {
                ToastUtils.showShort("当前位置无GPS");
                return;
            }

            // The placeholder is counted, so four photos give size 5 and still allow a fifth,
            // while five photos give size 6 and block more.
            if (imageItems.size() > 5) {
                ToastUtils.showLong("照片不能超过5张");
                return;
            }

            // The cast needs the host to be an ActivityBase, and the result comes back through
            // onPhotoCallBack.
            photoTool.takePhoto((ActivityBase) activity);
        } else {
            // Drops the last entry, the placeholder, from the paths. In viewOnly mode there is
            // none, so the full list is used. position maps straight onto this list because the
            // placeholder is last.
            List<DkCjImg> imgs = new ArrayList<>();
            for (int i = 0; i < imageItems.size() - 1; i++)
                imgs.add(imageItems.get(i));
            if (viewOnly)
                imgs = imageItems;
            ArrayList<String> picArr = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++)
                picArr.add(imgs.get(i).getImgPath());

            // Opens the viewer at the tapped photo with numbering shown and downloads saved to
            // FileConstants.DOWNLOAD_PATH.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(picArr)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.drawable.ic_load)
                    .build();
            ImagePagerActivity.startActivity(activity, config);
        }
    }

    /**
     * Asks for confirmation. On confirm the photo is removed from the list and its row deleted by
     * crowid at once, not at save. A photo taken but not yet saved has no row to delete.
     */
    @Override
    public void onItemDelete(int index) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("确定删除该照片吗？");
        confirmDialog.setSureText("删除");
        confirmDialog.setCancelText("取消");
        confirmDialog.setSureListener(v -> {
            DkCjImg delImg = imageItems.remove(index);

            RxGreenDaoHelper.getDaoSession().getDkCjImgDao().deleteByKey(delImg.getCrowid());

            imageAdapter.notifyDataSetChanged();

            confirmDialog.cancel();
        });
        confirmDialog.setCancelListener(v -> confirmDialog.cancel());
        confirmDialog.show();
    }
}
