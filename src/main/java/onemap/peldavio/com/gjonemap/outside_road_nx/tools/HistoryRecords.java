/*
 * Keeps a capped list of saved text items in the GreenDao store, read back sorted by StrTime
 * descending; each save trims the last record in that order before inserting the new one.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import java.util.List;

import onemap.peldavio.com.gjonemap.dao.HistoryRecordModelDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.HistoryRecordModel;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;

/**
 * @类名 HistoryRecords
 *
 * @所属包名 onemap.peldavio.com.gjonemap.outside_road_nx.tools
 */

public class HistoryRecords {

    /**
     * Example: with 21 stored records, the last in the descending list, the one with the smallest
     * StrTime, is deleted and the new one added, leaving 21. With 20 or fewer nothing is deleted,
     * so the store settles at 21 records and only one record is removed per call.
     */
    public static void saveHistoryRecord(String item) {
        List<HistoryRecordModel> historyRecordModels = getHistoryRecords();
        // 超过20条时删除最早的一条记录
        if (historyRecordModels.size() > 20) {
            HistoryRecordModel oldest = historyRecordModels.remove(historyRecordModels.size() - 1);
            RxGreenDaoHelper.getDaoSession().getHistoryRecordModelDao().delete(oldest);
        }
        HistoryRecordModel historyRecordModel = new HistoryRecordModel();
        historyRecordModel.setName(item);
        historyRecordModel.setStrTime(PlanOptionLists.formatCurrentTimestamp());
        RxGreenDaoHelper.getDaoSession().getHistoryRecordModelDao().insertOrReplace(historyRecordModel);
    }

    /**
     * Sorting is on the stored StrTime property, so order follows that value as the store compares
     * it.
     */
    public static List<HistoryRecordModel> getHistoryRecords() {
        return RxGreenDaoHelper.getDaoSession().getHistoryRecordModelDao()
                .queryBuilder()
                .orderDesc(HistoryRecordModelDao.Properties.StrTime)
                .list();
    }
}
