/*
 * Lists modules as grid items showing an icon and a name; tapping an item passes its ModelModule
 * to ModuleCallback.onModuleOpen.
 */
package onemap.peldavio.com.gjonemap.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.guojiao.com.gjonemap.module.callback.ModuleCallback;

import app.common.tools.ClickUtils;

public class MainModuleAdapter extends BaseQuickAdapter<ModelModule, BaseViewHolder> {

    /**
     * Must be non-null, since every tap calls it directly without a check.
     */
    private final ModuleCallback listener;

    public MainModuleAdapter(List<ModelModule> data, ModuleCallback listener) {
        super(R.layout.fragment_main_module_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelModule model) {
        LinearLayout container = holder.getView(R.id.mian_gerid_item_linear_container);
        ImageView icon_view = holder.getView(R.id.iv);
        icon_view.setImageResource(model.getIcon());

        holder.setText(R.id.tv_name, model.getName());

        // The whole container is the tap target, and ClickUtils filters repeated taps before
        // the module opens.
        container.setOnClickListener(view -> {
            // This isFastClick overload takes the tapped view, unlike the numeric form used by the
            // app management adapters.
            if (ClickUtils.isFastClick(view)) return;
            listener.onModuleOpen(model);
        });
    }
}
