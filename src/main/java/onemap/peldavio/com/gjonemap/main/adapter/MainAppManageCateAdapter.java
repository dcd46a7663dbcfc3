/*
 * Renders each category as a titled row that holds its own four-column grid of modules, built by a
 * new MainAppManageCateAppAdapter on every bind. The category's layout position goes to that child
 * adapter, so edit callbacks from a grid carry both the category row and the module index.
 */
package onemap.peldavio.com.gjonemap.main.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.peldavio.com.gjonemap.main.model.ModelModuleCate;
import onemap.peldavio.com.gjonemap.main.view.GridLayoutItemDecoration;
import onemap.guojiao.com.gjonemap.module.callback.ModuleCallback;

public class MainAppManageCateAdapter extends BaseQuickAdapter<ModelModuleCate, BaseViewHolder> {


    private ModuleCallback listener;

    public MainAppManageCateAdapter(List<ModelModuleCate> data, ModuleCallback listener) {
        super(R.layout.item_app_manage_cate, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelModuleCate model) {
        holder.setText(R.id.tv_name, model.getCate_name());
        List<ModelModule> list_module = model.getListModule();
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The category position is captured at bind time, unlike the tap-time reads in the child,
        // so it stays as it was until the row is bound again.
        MainAppManageCateAppAdapter adp = new MainAppManageCateAppAdapter(list_module, holder.getLayoutPosition(), listener);
        adp.bindToRecyclerView(rv);

        // Recycled rows reuse the same inner RecyclerView, so a divider is added only when none is
        // attached; without this check each rebind would stack another divider.
        if (rv.getItemDecorationCount() > 0) {
            if (rv.getItemDecorationAt(0) == null) {
                // 添加分隔行
                rv.addItemDecoration(new GridLayoutItemDecoration(mContext, R.drawable.shape_line_eeeeee_1dp));
            }
        } else {
            // 添加分隔行
            rv.addItemDecoration(new GridLayoutItemDecoration(mContext, R.drawable.shape_line_eeeeee_1dp));
        }
    }
}
