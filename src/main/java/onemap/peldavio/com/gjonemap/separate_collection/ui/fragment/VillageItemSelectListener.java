/*
 * Callback for the town picker. Binding shows the fragment's xzJzcList in the dialog. Picking a
 * town writes its name into the town label, reloads the fragment's jzcList with that town's
 * villages from greenDAO, and clears the village label.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class VillageItemSelectListener implements SingleSelectListener<XzJzcResponse> {
    final VillageSelectClickListener clickListener;
    final BaseSelectDialog dialog;

    VillageItemSelectListener(VillageSelectClickListener villageSelectClickListener, BaseSelectDialog baseSelectDialog) {
        clickListener = villageSelectClickListener;
        dialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        clickListener.townView.setText(clickListener.fragment.xzJzcList.get(index).getName());
        // The list is cleared first so villages of an earlier town don't remain; the query filters
        // villages by the picked town's Xzbm value.
        clickListener.fragment.jzcList.clear();
        clickListener.fragment.jzcList.addAll(RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao()
                .queryBuilder()
                .where(GhJzcModelsBeanDao.Properties.Xzbm.eq(clickListener.fragment.xzJzcList.get(index).getXzbm()))
                .list());
        // The old village no longer belongs to the new town, so the label is emptied and must be
        // picked again.
        clickListener.villageView.setText(null);
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect<XzJzcResponse> adapterBaseSelect) {
        dialog.setItems(clickListener.fragment.xzJzcList);
        dialog.setTitle("所属乡镇");
    }
}
