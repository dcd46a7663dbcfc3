/*
 * Shows a freshly taken or already stored photo and asks for a remark (备注), then writes the
 * ImgModel with that remark through the GreenDao session. onCreateView finds the views and calls
 * viewListener.onDone() last, which is the point where setImgModel can be called: setImgModel
 * needs the context and imageView set there. setImgModel also picks the mode, which is edit when a
 * row with the model's key is already stored. Confirm inserts or updates the row. Cancel deletes
 * the photo file in new mode and sends resultCallback an empty message in both modes.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.guojiao.com.gjonemap.plan_report.callback.ResultCallback;
import onemap.peldavio.com.gjonemap.view.DoneListener;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 照片备注的对话框
 */

public class PhotoBzDialog extends DialogFragment {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 确认按钮
     */
    private Button confirmButton;
    /**
     * 取消按钮
     */
    private Button cancelButton;
    /**
     * 拍照图片展示
     */
    private ImageView imageView;
    /**
     * 备注
     */
    private EditText editText;
    /**
     * 图片模型
     */
    private ImgModel imgModel;
    /**
     * 图片文件
     */
    private File imgFile;
    /**
     * 回调数据
     */
    private DoneListener viewListener;
    /**
     * In new mode, receives handleResult(null) after the remark is saved. In both modes, receives
     * handleMessage("") on cancel. Nothing is sent after an edit is saved.
     */
    private ResultCallback<File> resultCallback;
    /**
     * 需要被更新的存在的数据
     */
    private ImgModel originalModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity is kept here because setImgModel later passes it to Glide, so setImgModel
        // must not run before this line.
        context = getActivity();

        View contentView = inflater.inflate(R.layout.dialog_pic_bz, null);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        TextView textTitle = (TextView) contentView.findViewById(R.id.tv_title);
        imageView = contentView.findViewById(R.id.iv_camera);
        editText = contentView.findViewById(R.id.et_bz);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRemark();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then cleans up. In new mode it deletes the file at imgModel's
                // path. imgFile was built from that same path in setImgModel, so the exists check
                // and the delete concern one file. In edit mode the stored photo is kept.
                dismiss();
                //非编辑状态 取消将删除拍摄的照片
                if (!isEditing()&&imgFile!=null && imgFile.exists()) {
                    File file = new File(imgModel.getImgPath());
                    file.delete();
                }
                if (resultCallback != null) {
                    resultCallback.handleMessage("");
                }
            }
        });

        // Called only after every view is found, so a listener can call setImgModel here; that
        // method uses context and imageView.
        if (viewListener != null) {
            viewListener.onDone();
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs in onResume because the dialog window exists by then. The window background is made
        // transparent. Back-press and outside-touch cancelling are turned off, so only the two
        // buttons close the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        super.onResume();
    }

    /**
     * 保存备注数据
     */
    private void saveRemark() {
        // An empty remark keeps the dialog open and saves nothing. The text is not trimmed, so a
        // remark made only of spaces passes this check.
        if (editText.getText().toString().isEmpty()) {
            ToastUtils.showWarning("请填写备注");
            return;
        }
        // New mode uses insertOrReplace, so a row with the same key would be overwritten. Edit
        // mode uses update on the row that setImgModel found, and does not notify resultCallback.
        if (!isEditing()) {
            //新建
            imgModel.setBz(editText.getText().toString());
            RxGreenDaoHelper.getDaoSession().getImgModelDao().insertOrReplace(imgModel);
            ToastUtils.showSuccess("添加成功");
            if (resultCallback != null) {
                resultCallback.handleResult(null);
            }
        } else {
            //编辑
            imgModel.setBz(editText.getText().toString());
            ToastUtils.showSuccess("更新成功");
            RxGreenDaoHelper.getDaoSession().getImgModelDao().update(imgModel);
        }
        dismiss();
    }

    /**
     * 是否正在编辑
     */
    private boolean isEditing() {
        // True only when setImgModel loaded a stored row with the same key as the passed model.
        // The "&& true" does not change the result.
        return originalModel != null && true;
    }
    // setter
    public void setViewListener(DoneListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setResultCallback(ResultCallback<File> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * A null model is ignored, which leaves any earlier model, file and mode in place.
     */
    public void setImgModel(ImgModel imgModel) {
        if(imgModel==null) {
            return;
        }
        this.imgModel = imgModel;
        // A model that is already stored puts the dialog in edit mode.
        originalModel = RxGreenDaoHelper.getDaoSession().getImgModelDao().load(RxGreenDaoHelper.getDaoSession().getImgModelDao().getKey(imgModel));
        // imgFile is read only by the cancel handler, which checks that the photo exists before
        // deleting it.
        imgFile = new File(imgModel.getImgPath());
        Glide.with(context).asBitmap().load(imgModel.getImgPath()).into(imageView);
    }
}
