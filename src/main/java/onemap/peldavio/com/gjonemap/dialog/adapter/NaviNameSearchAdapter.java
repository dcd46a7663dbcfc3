/*
 * Shows search suggestion Tip results one per row, with the name on one line and the district and
 * address stacked below it, separated by a newline.
 */
package onemap.peldavio.com.gjonemap.dialog.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;

public class NaviNameSearchAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tip tip) {
        baseViewHolder
                .setText(R.id.item_navi_name_search_tv_name,tip.getName())
                .setText(R.id.item_navi_name_search_tv_address, tip.getDistrict() + "\n" + tip.getAddress());
    }

    /**
     * The constructor is protected and takes no list, so the adapter starts empty and its data is
     * supplied later through BaseQuickAdapter.
     */
    protected NaviNameSearchAdapter() {
        super(R.layout.item_navigation_search_name);
    }
}
