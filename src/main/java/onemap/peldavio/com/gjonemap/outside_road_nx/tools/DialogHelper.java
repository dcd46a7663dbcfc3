/*
 * Builds the app's pop-up views: two list dialogs that share one layout and one flow, and an
 * inline image loader with tap-to-preview. The two list dialogs differ only in the model type and
 * adapter they bind. Each list dialog is created non-cancelable, so it closes only through its
 * close icon or through the callback its adapter fires for an item. The image helper first tries
 * the stored path, then a file with the same name under the folder that getPictureDirectory
 * builds.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.AdapterRecyclerViewPointFind;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.AdapterRecyclerViewPointFindAddPoint;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.PatrolModel;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.FindPointModel;

import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ImagePreviewDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * @类名 DialogHelper
 *
 * @所属包名 onemap.peldavio.com.gjonemap.outside_road_nx.tools
 */

public class DialogHelper {

    public static void showFindPointDialog(Context context, boolean isAdd, String name, List<FindPointModel> models) {
        // Declared final so the anonymous listeners below can capture it and cancel it.
        final CustomDialog dialog = new CustomDialog(context);
        // With both flags off, the back button and outside taps do nothing, so the two cancel()
        // calls below are the only ways to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        TextView tvItem = layout.findViewById(R.id.tv_dialog_item);
        tvItem.setText(name);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new RxLinearLayoutManager(context));
        // The listener closes the dialog as soon as the adapter reports any item as saved; the
        // position it passes is not used here.
        BaseQuickAdapter<FindPointModel, BaseViewHolder> adapter = new AdapterRecyclerViewPointFindAddPoint(models, isAdd, new AdapterRecyclerViewPointFindAddPoint.OnAddPointClickListener() {
            @Override
            public void onItemSaved(int position) {
                dialog.cancel();
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With isFirstOnly, the fade-in set above plays only the first time each row appears, not
        // again when rows scroll back into view.
        adapter.isFirstOnly(true);
        // bindToRecyclerView both sets this adapter on the RecyclerView and lets the adapter keep
        // a reference to that view.
        adapter.bindToRecyclerView(recyclerView);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    public static void showPatrolDialog(Context context, boolean isExtra, String title, List<PatrolModel> points) {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        TextView tvItem = layout.findViewById(R.id.tv_dialog_item);
        tvItem.setText(title);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new RxLinearLayoutManager(context));
        // Same flow as showFindPointDialog, but with patrol points and a different adapter; a
        // click on any point closes the dialog.
        BaseQuickAdapter<PatrolModel, BaseViewHolder> adapter = new AdapterRecyclerViewPointFind(points, isExtra, new AdapterRecyclerViewPointFind.OnPointClickListener() {
            @Override
            public void onPointClick(int position) {
                dialog.cancel();
            }
        });

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.bindToRecyclerView(recyclerView);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Shows the image stored for imgModel in imageView and makes a tap open a full preview. The
     * view is made visible before the file check, so if neither path exists it stays visible with
     * no new image loaded and no click listener set.
     */
    public static void showImage(final Context context, ImageView imageView, ImgModel imgModel) {
        imageView.setVisibility(View.VISIBLE);
        // A one-element array lets the path be replaced below while the click listener still
        // captures a final variable. A null image path makes the File constructor throw
        // NullPointerException.
        final File[] file = {new File(imgModel.getImgPath())};
        // 原路径不存在时到本地图片目录下查找同名文件
        if (!file[0].exists()) {
            String name = file[0].getName();
            // Example: a stored path ending in a.jpg that no longer exists is retried as the
            // picture directory followed by a.jpg; the directory string already ends with a
            // separator, so the name is appended directly.
            file[0] = new File(getPictureDirectory() + name);
            if (!file[0].exists())
                return;
        }
        // Glide loads the file asynchronously and ties the request to the given context.
        Glide.with(context).load(file[0].getAbsolutePath()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the resolved path, so the preview shows the same file as the thumbnail,
                // even after the fallback lookup.
                new ImagePreviewDialog(context, file[0].getAbsolutePath(), false).show();
            }
        });
    }

    /**
     * Joins the root path, the phone folder name, Picture and Origin with the platform separator.
     * The result ends with a separator, so a bare file name can be appended to it.
     */
    private static String getPictureDirectory() {
        return FileUtils.getRootPath()
                + File.separator
                + PhoneUtils.getFolderName()
                + File.separator
                + "Picture"
                + File.separator
                + "Origin"
                + File.separator;
    }
}
