/*
 * Static helpers that read, update and delete rows of four greenDAO entity types:
 * ModelRoadLongRecord, ModelRoadLongRecordXc, ModelMaintainRecord and ModelMaintainRecordXc. Every
 * method fetches the process-wide session through RxGreenDaoHelper.getDaoSession() with no
 * argument, so a first call before any session is cached depends on ClickUtils.getContext().
 * Guards return early on a null entity or an empty id, and the lookup and list methods then give
 * null rather than an empty result, so callers must check for null.
 */
package onemap.peldavio.com.gjonemap.greendao;

import tools.guojiao.com.gjtools.StringUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordXcDao;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordXcDao;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;

public class GreenDaoUtils {

    /**
     * 删除路长养护里程巡查记录
     */
    public static void delRoadPatrolRecord(ModelRoadLongRecordXc ModelRoadLongRecordXc) {
        // A null entity turns the delete into a no-op, so callers can pass the result of a failed
        // lookup straight in.
        if (ModelRoadLongRecordXc == null) return;
        RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().delete(ModelRoadLongRecordXc);
    }

    /**
     * 删除路长养护里程问题记录
     */
    public static void delRoadProblemRecord(ModelRoadLongRecord ModelRoadLongRecord) {
        if (ModelRoadLongRecord == null) return;
        RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().delete(ModelRoadLongRecord);
    }

    public static List<ModelRoadLongRecordXc> getRoadLongPatrolRecord(String userId) {
        // A null or empty user id yields null, not an empty list. Otherwise the rows are narrowed
        // to this user and to Status "0", then ordered by Collection_time from the highest value
        // down.
        if (StringUtils.isEmpty(userId)) return null;
        return RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder().where(ModelRoadLongRecordXcDao.Properties.User_id.eq(userId))
                .where(ModelRoadLongRecordXcDao.Properties.Status.eq("0")).orderDesc(ModelRoadLongRecordXcDao.Properties.Collection_time).list();
    }

    public static List<ModelRoadLongRecord> getRoadLongProblemRecord(String userId) {
        if (StringUtils.isEmpty(userId)) return null;
        // Uses the same user, Status "0" and descending Collection_time rules as
        // getRoadLongPatrolRecord, but on the ModelRoadLongRecord table.
        return RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder().where(ModelRoadLongRecordDao.Properties.User_id.eq(userId))
                .where(ModelRoadLongRecordDao.Properties.Status.eq("0")).orderDesc(ModelRoadLongRecordDao.Properties.Collection_time).list();
    }

    public static ModelRoadLongRecord getRoadProblemRecordEntity(String id) {
        if (StringUtils.isEmpty(id)) return null;
        // greenDAO's unique() returns null when no row matches and throws a DaoException when more
        // than one does, so this relies on Id never repeating.
        return RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().queryBuilder().where(ModelRoadLongRecordDao.Properties.Id.eq(id)).unique();
    }

    public static ModelRoadLongRecordXc getRoadPatrolEntity(String id) {
        if (StringUtils.isEmpty(id)) return null;
        return RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder().where(ModelRoadLongRecordXcDao.Properties.Id.eq(id)).unique();
    }

    public static void updateRoadPatrolEntity(ModelRoadLongRecordXc ModelRoadLongRecordXc) {
        if (ModelRoadLongRecordXc == null) return;
        // update() overwrites the stored row with every field of the given object. Load the row
        // with getRoadPatrolEntity and change it, rather than building a partly filled object that
        // would blank the other columns.
        RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().update(ModelRoadLongRecordXc);
    }

    public static void updateRoadProblemRecord(ModelRoadLongRecord ModelRoadLongRecord) {
        if (ModelRoadLongRecord == null) return;
        // Same full-row overwrite as updateRoadPatrolEntity, here for a ModelRoadLongRecord loaded
        // with getRoadProblemRecordEntity.
        RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordDao().update(ModelRoadLongRecord);
    }

    /**
     * 删除日常养护里程巡查记录
     */
    public static void delMainPatrolRecord(ModelMaintainRecordXc ModelMaintainRecordXc) {
        if (ModelMaintainRecordXc == null) return;
        // Null is ignored, like the road-long deletes, so a lookup that found nothing can be
        // passed in safely.
        RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().delete(ModelMaintainRecordXc);
    }

    public static void updateMainPatrolEntity(ModelMaintainRecordXc ModelMaintainRecordXc) {
        if (ModelMaintainRecordXc == null) return;
        // Overwrites every column of the matching row, so pass an object loaded with
        // getMainPatrolRecordEntity.
        RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().update(ModelMaintainRecordXc);
    }

    public static ModelMaintainRecordXc getMainPatrolRecordEntity(String id) {
        if (StringUtils.isEmpty(id)) return null;
        // Returns null for an empty id or no match, and throws if Id matches several rows.
        return RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder().where(ModelMaintainRecordXcDao.Properties.Id.eq(id)).unique();
    }


    public static List<ModelMaintainRecordXc> getMainPatrolRecord(String userId) {
        if (StringUtils.isEmpty(userId)) return null;
        // Applies the same user and Status "0" filter and the same newest-first ordering as the
        // road-long lists, on ModelMaintainRecordXc.
        return RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder().where(ModelMaintainRecordXcDao.Properties.User_id.eq(userId))
                .where(ModelMaintainRecordXcDao.Properties.Status.eq("0")).orderDesc(ModelMaintainRecordXcDao.Properties.Collection_time).list();
    }

    public static List<ModelMaintainRecord> getMainProblemRecord(String userId) {
        if (StringUtils.isEmpty(userId)) return null;
        // The ModelMaintainRecord version of getMainPatrolRecord, with an identical filter and
        // order.
        return RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder().where(ModelMaintainRecordDao.Properties.User_id.eq(userId))
                .where(ModelMaintainRecordDao.Properties.Status.eq("0")).orderDesc(ModelMaintainRecordDao.Properties.Collection_time).list();
    }

    public static ModelMaintainRecord getMainProblemRecordEntity(String id) {
        if (StringUtils.isEmpty(id)) return null;
        // Lookup by Id with the same null and duplicate rules as the other entity getters.
        return RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().queryBuilder().where(ModelMaintainRecordDao.Properties.Id.eq(id)).unique();
    }

    /**
     * 删除日常养护里程问题记录
     */
    public static void delMainProblemRecord(ModelMaintainRecord ModelMaintainRecord) {
        if (ModelMaintainRecord == null) return;
        RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().delete(ModelMaintainRecord);
    }

    public static void updateMainProblemRecord(ModelMaintainRecord ModelMaintainRecord) {
        if (ModelMaintainRecord == null) return;
        // Full-row overwrite keyed by the entity's id, and a no-op on null.
        RxGreenDaoHelper.getDaoSession().getModelMaintainRecordDao().update(ModelMaintainRecord);
    }
}
