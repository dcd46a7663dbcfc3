/*
 * Binds one module inside a category grid and styles it by whether it has a class name. Without
 * one, the module is greyed and has no status icon; with one, it shows in normal colour with a
 * tappable status icon. Taps go to ModuleCallback.onModuleEdit.
 */
package onemap.peldavio.com.gjonemap.main.adapter;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.guojiao.com.gjonemap.module.callback.ModuleCallback;

import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MainAppManageCateAppAdapter extends BaseQuickAdapter<ModelModule, BaseViewHolder> {

    /**
     * Category row position from the parent adapter, passed as the first argument of onModuleEdit.
     */
    private int position;
    private ModuleCallback listener;

    public MainAppManageCateAppAdapter(List<ModelModule> data, int position, ModuleCallback listener) {
        super(R.layout.item_app_manage_cate_app, data);
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelModule model) {
        ImageView icon_view = holder.getView(R.id.iv);
        TextView name_view = holder.getView(R.id.tv_name);

        icon_view.setImageResource(model.getIcon());
        name_view.setText(model.getName());

        ImageView status_view = holder.getView(R.id.iv_status);
        status_view.setOnClickListener(view -> {
            if (ClickUtils.isFastClick(100)) return;
            // For example, the fourth module in the category bound at row 2 reports
            // onModuleEdit(2, 3, model).
            listener.onModuleEdit(position, holder.getLayoutPosition(), model);
        });
        // 已添加和待添加的样式不同
        if (StringUtils.isEmpty(model.getClass_name())) {
            ColorMatrix matrix = new ColorMatrix();
            // A saturation of 0 removes all colour, so the icon is drawn in greyscale.
            matrix.setSaturation(0);
            icon_view.setColorFilter(new ColorMatrixColorFilter(matrix));
            // 待添加的
            name_view.setTextColor(Color.parseColor("#999999"));
            status_view.setVisibility(View.GONE);
        } else {
            // 已添加的
            icon_view.clearColorFilter();
            name_view.setTextColor(Color.parseColor("#666666"));
            status_view.setVisibility(View.VISIBLE);
        }
    }
}
