/*
 * Shows a dialog that edits one wharf record (DkMtInfo) through text fields, two dictionary
 * pickers, a date field and two photo grids. The caller sets the record, the parent DkInfo, the
 * read-only flag and the listener before showing it. onViewCreated binds views, builds both photo
 * lists and adapters, wires the click handlers and fills the fields from the record, loading
 * stored photos from greenDAO by the record's local id and photo type 1 or 2. A tap on the add
 * item starts PhotoTool, whose callback puts the new image into the list chosen by photoListType.
 * Submit runs validate and then save, which writes the fields back into the same record, stores
 * the photos in one transaction, hands the record to the listener and dismisses.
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.IntCallback;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.ferry.callback.FerryMtInfoListener;
import onemap.guojiao.com.gjonemap.ferry_gx.adapter.RxImgAdapter;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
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

/*
    码头信息采集
 */

public class FerryGxMtCollectDialog extends DialogFragment implements PhotoTool.PhotoCallBack {

    /**
     * 页属性定义
     */
    private PhotoTool photoTool;
    /**
     * Set to 1 (overall wharf photos) or 2 (lighting photos) just before takePhoto, so
     * onPhotoCallBack knows which list and adapter get the new image; the same value is stored as
     * the image's MtType, which initData filters on when it reloads photos.
     */
    private int photoListType;
    private EditText statusInput; //状态

    private EditText slInput;

    private EditText zcdInput;

    private TextView date;

    private EditText contentInput;

    private RecyclerView photoRecycler; //码头总体照片

    private RecyclerView photoOtherRecycler; //照明设施照片
    private RxImgAdapter photoAdapter;
    /**
     * In edit mode the last element is always a placeholder whose imgName is "add", with the real
     * photos before it; the size-1 loops, the size<2 checks and the photo callback all depend on
     * that layout.
     */
    private List<DkCjImg> photoList;
    private List<DkCjImg> photoOtherList;
    private RxImgAdapter photoOtherAdapter;


    private TextView wcwc; //关闭
    private TextView tj; //提交
    private TextView title;
    private TextView actionText;
    private TextView jgxs; //结构形式


    private TextView lightingText; //照明设施是否满足要求

    private EditText remarkInput; //备注

    private DkInfo dkInfo;
    /**
     * The record being edited; save writes the inputs into this same object rather than a copy, so
     * the caller's reference carries the changes.
     */
    private DkMtInfo mtInfo;

    private FragmentActivity context;
    /**
     * Must be set before the view is created, because initAdapters reads it to decide whether each
     * list gets the trailing add placeholder.
     */
    private boolean readOnly=false;  //只读模式
    /**
     * 接口及其监听
     */
    private FerryMtInfoListener collectListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);  // 必须调用
        // Keeps the host activity; it is later used as the Context and cast to ActivityBase when a
        // photo is taken.
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Drops the dialog's title bar; the window feature has to be requested before the dialog
        // gets its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return (inflater.inflate(R.layout.ferry_gx_dialog_drawing_mt_collect, container));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // If an EditText still has focus, the soft keyboard is hidden against its window token so
        // it does not stay on screen after the dialog is gone.
        if (getView() != null) {
            View focus = getView().findFocus();
            if (focus instanceof EditText) {
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null)
                    manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        super.onDismiss(dialog);
    }


    @Override
    public void onPhotoCallBack(File photoFile) {
        List<DkCjImg> list;
        // Any type other than 1 routes to the lighting list and adapter.
        if (photoListType == 1) {
            list = photoList;
        } else {
            list = photoOtherList;
        }
        RxImgAdapter photoAdapters;
        if (photoListType == 1) {
            photoAdapters = this.photoAdapter;
        } else {
            photoAdapters = this.photoOtherAdapter;
        }
        // A null file means no photo was produced, and both lists stay unchanged.
        if (photoFile != null) {
            // The placeholder is taken off, the new image appended, and the placeholder put back,
            // so it stays last: [a, b, add] becomes [a, b, new, add].
            DkCjImg img = list.remove(list.size() - 1);
            DkCjImg cjImg = new DkCjImg();
            // The random UUID is the key that deleteByKey and insertOrReplaceInTx use for this
            // image.
            cjImg.setCrowid(UUID.randomUUID().toString());
            cjImg.setJd(GpsUtils.getInstance().lng);
            cjImg.setWd(GpsUtils.getInstance().lat);
            cjImg.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            cjImg.setImgName(photoFile.getName());
            cjImg.setImgPath(photoFile.getAbsolutePath());
            // Links the image to this record's local id, which is the id initData queries by.
            cjImg.setParentId((mtInfo.getLocalId()));
            cjImg.setMtType(String.valueOf(photoListType));

            list.add(cjImg);
            list.add(img);
            photoAdapters.notifyDataSetChanged();
            // Only overall photos update the wharf coordinates, so the record takes the GPS
            // position of its most recent overall photo.
            if (photoListType == 1) {
                mtInfo.setJd(cjImg.getJd());
                mtInfo.setWd(cjImg.getWd());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = context;
        if (activity == null)
            activity = getActivity();
        if (activity == null)
            return;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null)
            return;
        //noinspection deprecation
        Display display = windowManager.getDefaultDisplay();
        if (display == null)
            return;
        Point point = new Point();
        display.getRealSize(point);
        Dialog dialog = getDialog();
        if (dialog == null)
            return;
        Window window = dialog.getWindow();
        if (window == null)
            return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The window takes 80% of the real screen size in each direction; for example, a 1080x1920
        // screen gives 864x1536.
        layoutParams.width = (int) (point.x * 0.8f);
        layoutParams.height = (int) (point.y * 0.8f);
        layoutParams.dimAmount = 0.4f;
        layoutParams.verticalMargin = 0.0f;
        window.setAttributes(layoutParams);
        // A transparent window background lets the layout draw its own background and corners.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.animate_dialog);
        // Back presses and outside touches are ignored, so only the close button or a successful
        // submit ends the dialog.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }


    /*
        Fragment View创建后的初始化操作
     */
    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = SpUtils.getString(context, "user");
        ModelUser user=null;
        if(!StringUtils.isEmpty(json)){
            user= new Gson().fromJson(json, new TypeToken<ModelUser>() {
            }.getType());
        }

        // The order matters: views are bound first, initAdapters creates the lists holding only
        // the placeholder, and initData then inserts the stored photos in front of that
        // placeholder.
        findViews(view);
        initAdapters();
        initHandlers();
        initData();
    }

    /**
     * 事件初始化
     */
    @SuppressLint("CheckResult")
    private void initHandlers() {

        // 结构形式
        com.jakewharton.rxbinding2.view.RxView.clicks(jgxs) .throttleFirst(500, TimeUnit.MILLISECONDS) .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                // Opens a single-choice list of the "DK_MT_JGXS" dictionary; the chosen name is
                // shown as text and its id goes into the tag, and validate and save read the tag,
                // not the text.
                SingleSelectListDialog.showDictList(getChildFragmentManager(),"DK_MT_JGXS")
                        .setTitle("结构形式").setItemCallback((position, item) -> {
                    jgxs.setText(item.getSelectName());
                    jgxs.setTag(item.getSelectId());
                });
            }
        });

        // 有无照明
        com.jakewharton.rxbinding2.view.RxView.clicks(lightingText) .throttleFirst(500, TimeUnit.MILLISECONDS) .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                // Same pattern for the "DK_IF" dictionary; a tag of "0" here makes validate
                // require at least one lighting photo.
                SingleSelectListDialog.showDictList(getChildFragmentManager(),"DK_IF")
                        .setTitle("照明设施是否满足要求").setItemCallback((position, item) -> {
                    lightingText.setText(item.getSelectName());
                    lightingText.setTag(item.getSelectId());
                });
            }
        });

        // 日期选择
        com.jakewharton.rxbinding2.view.RxView.clicks(date) .throttleFirst(500, TimeUnit.MILLISECONDS) .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                // The callback is empty; save reads the date from this view's text, so a choice
                // reaches the record only if the helper writes it into the view.
                DatePickerHelper.showDatePicker(context, date, selected -> {
                });
            }
        });

        // 关闭
        com.jakewharton.rxbinding2.view.RxView.clicks(wcwc) .throttleFirst(500, TimeUnit.MILLISECONDS) .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                // Closes without saving the fields; newly taken photos are not written to the
                // database, while photo deletions have already been applied.
                dismiss();
            }
        });

        // 提交
        com.jakewharton.rxbinding2.view.RxView.clicks(tj) .throttleFirst(500, TimeUnit.MILLISECONDS) .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unused) {
                // validate calls save only when every check passes; otherwise it shows a toast and
                // the dialog stays open.
                validate();
            }
        });
    }

    /*
        回显码头信息
     */
    private void initData() {
        // Without a record there is nothing to show, so the fields and photo lists stay at their
        // initial state.
        if (mtInfo == null)
            return;

        title.setText(mtInfo.getSelectName() + "采集");
        //  结构形式
        List<DictFerry> bidders = DictFerryCache.getInstance().getFerriesByName("DK_MT_JGXS");
        // Finds the dictionary entry whose code equals the stored value, then shows its display
        // name and tags the view with the code; if nothing matches, the view stays empty and
        // untagged.
        for (DictFerry d : bidders) {
            if (d.getXxdm().equals(mtInfo.getJgxs())) {
                jgxs.setText(d.getXxdmhy());
                jgxs.setTag(d.getXxdm());
                break;
            }
        }
        zcdInput.setText(mtInfo.getBwZcd());

        slInput.setText(mtInfo.getBwSl());


        // 有无照明
        List<DictFerry> lighting = DictFerryCache.getInstance().getFerriesByName("DK_IF");
        for (DictFerry d : lighting) {
            if (d.getXxdm().equals(mtInfo.getSfZmss())) {
                lightingText.setText(d.getXxdmhy());
                lightingText.setTag(d.getXxdm());
                break;
            }
        }
        statusInput.setText(mtInfo.getStatus());

        date.setText(mtInfo.getZjGzsj());

        contentInput.setText(mtInfo.getZjGznr());

        // 备注
        remarkInput.setText(mtInfo.getBz());

        // 码头总体照片
        List<DkCjImg> photos = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(mtInfo.getLocalId()),
                DkCjImgDao.Properties.MtType.eq(1)).list();
        // Stored overall photos (MtType 1) for this record are placed before the add placeholder
        // in edit mode, or make up the whole list in read-only mode.
        if(!readOnly) {
            DkCjImg add = photoList.remove(photoList.size() - 1);
            photoList.addAll(photos);
            photoList.add(add);
        }else{
            photoList.addAll(photos);

        }
        photoAdapter.notifyDataSetChanged();

        // 照明设施照片
        List<DkCjImg> others = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(mtInfo.getLocalId()),
                DkCjImgDao.Properties.MtType.eq(2)).list();
        // Same placement for the stored lighting photos (MtType 2).
        if(!readOnly) {
            DkCjImg otherAdd = photoOtherList.remove(photoOtherList.size() - 1);
            photoOtherList.addAll(others);
            photoOtherList.add(otherAdd);
        }else {
            photoOtherList.addAll(others);
        }

        photoOtherAdapter.notifyDataSetChanged();

        if(readOnly){
            lightingText.setEnabled(false);
        }

        /*
            仅读：
         */
        if(dkInfo!=null&&dkInfo.getLocalStatus()==2){
            // When the parent's local status is 2, every input is disabled, the close button is
            // relabelled and the submit button hidden, so the dialog can only be viewed.
            actionText.setEnabled(false);
            jgxs.setEnabled(false);
            statusInput.setEnabled(false);
            zcdInput.setEnabled(false);
            slInput.setEnabled(false);
            lightingText.setEnabled(false);
            date.setEnabled(false);
            contentInput.setEnabled(false);
            remarkInput.setEnabled(false);
            wcwc.setText("关闭");
            tj.setVisibility(View.GONE);
        }

    }

    /**
     * 图片adapter初始化
     */
    private void initAdapters() {
        // This fragment is the PhotoTool callback, so captured files arrive in onPhotoCallBack.
        photoTool = new PhotoTool(context, this);
        // 码头总体照片
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        photoRecycler.setLayoutManager(layoutManager);
        photoList = new ArrayList<>();
        // Only edit mode gets the add placeholder; in read-only mode the list holds real photos
        // only.
        if(!readOnly) {
            DkCjImg add = new DkCjImg();
            add.setImgName("add");
            photoList.add(add);
        }
        photoAdapter = new RxImgAdapter(photoList, !readOnly, new IntCallback() {
            @Override
            public void onItemClick(final int position) {
                // Tapping the placeholder starts a capture; tapping any other item opens the image
                // viewer.
                if (photoList.get(position).getImgName().equals("add")) {
                    // A GPS fix is required because the new image's longitude and latitude are
                    // read from GpsUtils in the callback.
                    if (!GpsUtils.getInstance().hasGps()) {
                        ToastUtils.show("当前位置无GPS");
                        return;
                    }
                    // The size includes the placeholder, so this caps the grid at five photos:
                    // with 4 photos the size is 5 and capture is allowed, and with 5 photos the
                    // size is 6 and it is refused.
                    if (photoList.size() > 5) {
                        ToastUtils.showWarning("照片不能超过5张");
                        return;
                    }
                    // The type must be set before takePhoto, since the callback uses it to choose
                    // the target list.
                    photoListType = 1;
                    photoTool.takePhoto((ActivityBase) context);
                } else {
                    // The viewer list leaves out the trailing placeholder in edit mode, but uses
                    // the whole list in read-only mode, where there is none; the tapped position
                    // becomes the viewer's start index.
                    List<DkCjImg> list = new ArrayList<>();
                    for (int i = 0; i < photoList.size() - 1; i++) {
                        list.add(photoList.get(i));
                    }
                    if(readOnly){
                        list=photoList;
                    }

                    ArrayList<String> listData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        listData.add(list.get(i).getImgPath());
                    }
                    PictureConfig config = new PictureConfig.Builder().setListData(listData).setPosition(position)
                            .setDownloadPath(FileConstants.downloadDir).setIsShowNumber(true)
                            .needDownload(true).setPlacrHolder(R.drawable.lib_img_error).build();
                    ImagePagerActivity.startActivity(context, config);
                }
            }

            @Override
            public void onItemDelete(final int position) {
                // Deletion asks for confirmation first; cancelling only closes the prompt.
                final ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.setTitleText("温馨提示");
                dialog.setMessageText("确定删除该照片吗？");
                dialog.setSureText("删除");
                dialog.setCancelText("取消");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item from the list and deletes its database row by crowid at
                        // once, independent of whether the dialog is later submitted.
                        RxGreenDaoHelper.getDaoSession().getDkCjImgDao().deleteByKey(photoList.remove(position).getCrowid());
                        photoAdapter.notifyDataSetChanged();
                        dialog.cancel();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        // Attaches the adapter to the grid so the notifyDataSetChanged calls above refresh it.
        photoAdapter.bindToRecyclerView(photoRecycler);

        // 照明设施照片
        GridLayoutManager layoutManagerOther = new GridLayoutManager(context, 3);
        photoOtherRecycler.setLayoutManager(layoutManagerOther);
        photoOtherList = new ArrayList<>();
        // The lighting grid is built the same way as the overall grid, but with type 2 and its own
        // list and adapter.
        if(!readOnly) {
            DkCjImg add = new DkCjImg();
            add.setImgName("add");
            photoOtherList.add(add);
        }


        photoOtherAdapter = new RxImgAdapter(photoOtherList, !readOnly, new IntCallback() {
            @Override
            public void onItemClick(final int position) {
                if (photoOtherList.get(position).getImgName().equals("add")) {
                    if (!GpsUtils.getInstance().hasGps()) {
                        ToastUtils.show("当前位置无GPS");
                        return;
                    }
                    // The same five-photo cap applies, with the placeholder counted in the size.
                    if (photoOtherList.size() > 5) {
                        ToastUtils.showWarning("照片不能超过5张");
                        return;
                    }
                    // Type 2 routes the captured file to the lighting list and skips the
                    // coordinate update.
                    photoListType = 2;
                    photoTool.takePhoto((ActivityBase) context);
                } else {
                    List<DkCjImg> list = new ArrayList<>();
                    for (int i = 0; i < photoOtherList.size() - 1; i++) {
                        list.add(photoOtherList.get(i));
                    }
                    if(readOnly){
                        list=photoOtherList;
                    }
                    ArrayList<String> listData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        listData.add(list.get(i).getImgPath());
                    }
                    PictureConfig config = new PictureConfig.Builder().setListData(listData).setPosition(position)
                            .setDownloadPath(FileConstants.downloadDir).setIsShowNumber(true)
                            .needDownload(true).setPlacrHolder(R.drawable.lib_img_error).build();
                    ImagePagerActivity.startActivity(context, config);
                }
            }

            @Override
            public void onItemDelete(final int position) {
                final ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.setTitleText("温馨提示");
                dialog.setMessageText("确定删除该照片吗？");
                dialog.setSureText("删除");
                dialog.setCancelText("取消");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like the overall grid, this deletes the database row immediately and
                        // outside of save.
                        RxGreenDaoHelper.getDaoSession().getDkCjImgDao().deleteByKey(photoOtherList.remove(position).getCrowid());
                        photoOtherAdapter.notifyDataSetChanged();
                        dialog.cancel();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        photoOtherAdapter.bindToRecyclerView(photoOtherRecycler);
    }


    /**
     * 信息校验
     */
    private void validate() {
        String lx = (String) (jgxs.getTag()); //结构形式
        String ybsm = statusInput.getText().toString();
        String mchx = zcdInput.getText().toString();
        String mcyf = slInput.getText().toString();
        String zcmm = (String) (lightingText.getTag()); //照明设施是否满足要求
        String zcsl = date.getText().toString();
        String qpmc = contentInput.getText().toString();
        String remark = remarkInput.getText().toString(); //备注

        // 照明设施是否满足要求：SfYh为"0"时必填
        if (!TextUtils.isEmpty(dkInfo.getSfYh())) {
            // A lighting choice is required only when the parent's SfYh is "0"; an empty or any
            // other value skips this check. dkInfo must be set before submit, because it is read
            // here without a null check.
            if ("0".equals(dkInfo.getSfYh())) {
                if (TextUtils.isEmpty(zcmm)) {
                    ToastUtils.show("请选择照明设施是否满足要求");
                    return;
                }
            }
        }


        // 照片列表末尾为添加项，故至少2项才有一张照片
        if (!readOnly){

            if (photoList.size() < 2) {
                ToastUtils.show("请至少拍摄一张码头总体照片");
                return;
            }

            // Lighting photos are required only when the lighting tag is "0"; for example, tag "0"
            // with a list of [add] (size 1) stops submission with a toast.
            if (!TextUtils.isEmpty(zcmm)) {
                if ("0".equals(zcmm)) {
                    if (photoOtherList.size() < 2) {
                        ToastUtils.show("请至少拍摄一张照明设施照片");
                        return;
                    }
                }
            }
        }


        save();
    }


    /**
     * 信息保存
     */
    private void save() {
        // The fields are read again here; a picker that was never chosen yields a null tag, which
        // is stored as null.
        String lx = (String) (jgxs.getTag()); //结构形式
        String ybsm = statusInput.getText().toString();
        String mchx = zcdInput.getText().toString();
        String mcyf = slInput.getText().toString();
        String zcmm = (String) (lightingText.getTag()); //照明设施是否满足要求
        String zcsl = date.getText().toString();
        String qpmc = contentInput.getText().toString();
        String remark = remarkInput.getText().toString(); //备注

        // The inputs are written into the caller's record object in place.
        DkMtInfo d = mtInfo;
        d.setJgxs(lx);
        d.setBwZcd(mchx);
        d.setBwSl(mcyf);
        d.setSfZmss(zcmm);
        d.setStatus(ybsm);
        d.setZjGzsj(zcsl);
        d.setZjGznr(qpmc);
        d.setBz(remark);

        // 照片保存（不含列表末尾的添加项）

        if (!readOnly) {
            // Real photos from both lists, without their trailing placeholders, are written in one
            // transaction; insertOrReplace keys on crowid, so photos loaded from the database are
            // replaced rather than duplicated.
            List<DkCjImg> list = new ArrayList<>();
            for (int i = 0; i < photoList.size() - 1; i++) {
                list.add(photoList.get(i));
            }
            for (int i = 0; i < photoOtherList.size() - 1; i++) {
                list.add(photoOtherList.get(i));
            }
            RxGreenDaoHelper.getDaoSession().getDkCjImgDao().insertOrReplaceInTx(list);
        }

        // 回调数据
        if (collectListener != null) {
            collectListener.onMtInfoLoaded(d);
            dismiss();
        }
    }

    /**
     * 属性set
     *
     * @param collectListener 监听对象
     */
    public void setCollectListener(FerryMtInfoListener collectListener) {
        // Needed for submit to close the dialog; see save.
        this.collectListener = collectListener;
    }

    public void setDkInfo(DkInfo dkInfo) {
        // Must be set before submit, since validate reads its SfYh; its local status of 2 also
        // switches the dialog to view only.
        this.dkInfo = dkInfo;
    }

    public void setMtInfo(DkMtInfo mtInfo) {
        // Must be set before the view is created; initData and the photo callback read its local
        // id.
        this.mtInfo = mtInfo;
    }

    public void setReadOnly(boolean b) {
        // Has an effect only if called before the view is created, since the adapters and
        // placeholders are built then.
        this.readOnly=b;
    }

    private void findViews(View view) {
        // Every field that initAdapters, initHandlers and initData use is bound here, so this has
        // to run before them.
        title = view.findViewById(R.id.ferry_item_content);
        actionText = view.findViewById(2131297800);
        wcwc = view.findViewById(R.id.ferry_drawing_mt_btn_finished);
        tj = view.findViewById(R.id.ferry_drawing_mt_btn_finished_save);

        jgxs = view.findViewById(R.id.tv_0); //结构形式
        statusInput = view.findViewById(R.id.ferry_drawing_mt_status);
        zcdInput = view.findViewById(R.id.spbz);

        slInput = view.findViewById(R.id.sl);
        // 照明设施是否满足要求
        lightingText = view.findViewById(R.id.ferry_drawing_mt_warn);
        date = view.findViewById(R.id.ferry_drawing_mt_zcsj);

        contentInput = view.findViewById(R.id.ferry_drawing_mt_content);

        // 码头总体照片
        LinearLayout scanLayout = view.findViewById(R.id.scan_fan);
        // The overall-photo grid; the lighting grid is bound just below, and each one belongs to
        // its own list and adapter.
        photoRecycler = view.findViewById(R.id.ferry_drawing_mt_photos_others);


        // 照明设施照片
        LinearLayout layoutOther = view.findViewById(R.id.other_layout);
        photoOtherRecycler = view.findViewById(R.id.ferry_drawing_mt_lighting_photos);

        // 备注
        remarkInput = view.findViewById(R.id.ferry_drawing_mt_qpmc);



    }


}
