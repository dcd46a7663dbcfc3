/*
 * Binds each module to an item showing its icon resource and name, with a delete icon that reports
 * the module through ModuleCallback.onModuleDelete.
 */
package onemap.peldavio.com.gjonemap.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.guojiao.com.gjonemap.module.callback.ModuleCallback;

import tools.guojiao.com.gjtools.ClickUtils;

public class MainAppManageAppAdapter extends BaseQuickAdapter<ModelModule, BaseViewHolder> {

    private ModuleCallback listener;

    public MainAppManageAppAdapter(List<ModelModule> data, ModuleCallback listener) {
        super(R.layout.item_app_manage_app, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelModule model) {
        ImageView icon_view = holder.getView(R.id.iv);
        icon_view.setImageResource(model.getIcon());
        holder.setText(R.id.tv_name, model.getName());

        ImageView status_view = holder.getView(R.id.iv_delete);
        status_view.setOnClickListener(view -> {
            if (ClickUtils.isFastClick(100)) return;
            // The first argument is always 0 here, and the layout position is read when the tap
            // happens, so it gives the row's current place rather than its place when bound.
            listener.onModuleDelete(0, holder.getLayoutPosition(), model);
        });
    }
}
