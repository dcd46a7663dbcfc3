/*
 * Runs after the town download: it reloads the fragment's xzJzcList from greenDAO and replays the
 * town tap so the picker opens.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;

class XzJzcLoadCallback implements StringResultListener {
    final VillageSelectClickListener clickListener;

    XzJzcLoadCallback(VillageSelectClickListener villageSelectClickListener) {
        clickListener = villageSelectClickListener;
    }

    @Override
    public void onLoaded(String response) {
        // The response string is not read; the list comes from the database, so this relies on the
        // download having stored the towns there.
        clickListener.fragment.xzJzcList = RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().loadAll();
        // No replay happens while the list is still empty, so an empty load cannot loop back into
        // another download.
        if (!clickListener.fragment.xzJzcList.isEmpty()) {
            clickListener.townView.performClick();
        }
    }

    @Override
    public void onError(String error) {
    }
}
