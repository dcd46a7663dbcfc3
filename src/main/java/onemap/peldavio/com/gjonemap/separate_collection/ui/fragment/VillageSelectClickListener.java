/*
 * Handles taps on the town label. With towns loaded, it opens a single-choice dialog driven by
 * VillageItemSelectListener. With none loaded, it starts a download through RxHttpTool and
 * returns, leaving XzJzcLoadCallback to repeat the tap.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import android.view.View;
import android.widget.TextView;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.separate_collection.tools.RxHttpTool;

class VillageSelectClickListener implements View.OnClickListener {
    final SeparateCollectionMainFragment fragment;
    final TextView townView;
    final TextView villageView;

    VillageSelectClickListener(SeparateCollectionMainFragment separateCollectionMainFragment, TextView townText1, TextView villageText1) {
        fragment = separateCollectionMainFragment;
        townView = townText1;
        villageView = villageText1;
    }

    @Override
    public void onClick(View view) {
        // 本地无乡镇数据时先拉取，加载完成后再次触发点击
        if (fragment.xzJzcList.isEmpty()) {
            RxHttpTool.getXzJzcList(fragment.activity, new XzJzcLoadCallback(this));
            return;
        }
        // A fresh dialog and callback are made per tap; both labels reach the callback through
        // this listener.
        BaseSelectDialog baseSelectDialog1 = new BaseSelectDialog<>();
        baseSelectDialog1.setSelectCallback(new VillageItemSelectListener(this, baseSelectDialog1));
        baseSelectDialog1.show(fragment.activity.getSupportFragmentManager(),
                BaseSelectDialog.class.getSimpleName());
    }
}
