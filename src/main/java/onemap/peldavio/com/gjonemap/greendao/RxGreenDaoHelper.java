/*
 * Opens the app's single greenDAO SQLite database and keeps one DaoSession for the whole process.
 * Either getDaoSession overload creates that session on first use, and later calls reuse it. As a
 * DaoMaster.OpenHelper subclass, it gets onUpgrade when the stored schema version is older than
 * the generated one. It then passes the database and every listed DAO class to RxMigrationHelper,
 * together with the debug flag that initDB records. initDB opens the database once, so any create
 * or upgrade work happens then instead of at the first query.
 */
package onemap.peldavio.com.gjonemap.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import onemap.peldavio.com.gjonemap.dao.AudioModelDao;
import onemap.peldavio.com.gjonemap.dao.CjAfjdDao;
import onemap.peldavio.com.gjonemap.dao.CjJdpzDao;
import onemap.peldavio.com.gjonemap.dao.CjQljdDao;
import onemap.peldavio.com.gjonemap.dao.CjXmjdDao;
import onemap.peldavio.com.gjonemap.dao.DaoMaster;
import onemap.peldavio.com.gjonemap.dao.DaoSession;
import onemap.peldavio.com.gjonemap.dao.DictFerryDao;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.dao.DkDcCgInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkDcInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtPbhInfoDao;
import onemap.peldavio.com.gjonemap.dao.FindPointModelDao;
import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dao.HistoryRecordModelDao;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.dao.LxModelDao;
import onemap.peldavio.com.gjonemap.dao.ModelAnytimePhotoDao;
import onemap.peldavio.com.gjonemap.dao.ModelAssessRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelConstructRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelConstructRecordXcDao;
import onemap.peldavio.com.gjonemap.dao.ModelDictDao;
import onemap.peldavio.com.gjonemap.dao.ModelExtraCollectionQlRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindDkHaveIdDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindLDDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindQlDao;
import onemap.peldavio.com.gjonemap.dao.ModelFindSdHaveIdDao;
import onemap.peldavio.com.gjonemap.dao.ModelGcJdDao;
import onemap.peldavio.com.gjonemap.dao.ModelGcXjDao;
import onemap.peldavio.com.gjonemap.dao.ModelGcXjwtDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordXcDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainSafeRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainSafeRecordXcDao;
import onemap.peldavio.com.gjonemap.dao.ModelModuleDao;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordXcDao;
import onemap.peldavio.com.gjonemap.dao.ModelSeparateCollectionRecordDao;
import onemap.peldavio.com.gjonemap.dao.ModelZrcDao;
import onemap.peldavio.com.gjonemap.dao.PatrolModelDao;
import onemap.peldavio.com.gjonemap.dao.PjAfDao;
import onemap.peldavio.com.gjonemap.dao.PjLxDao;
import onemap.peldavio.com.gjonemap.dao.PjPointDao;
import onemap.peldavio.com.gjonemap.dao.PjQlDao;
import onemap.peldavio.com.gjonemap.dao.PushMsgBeanDao;
import onemap.peldavio.com.gjonemap.dao.RoadPointModelDao;
import onemap.peldavio.com.gjonemap.dao.TextModelDao;
import onemap.peldavio.com.gjonemap.dao.XzJzcResponseDao;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

import tools.guojiao.com.gjtools.ClickUtils;

public class RxGreenDaoHelper extends DaoMaster.OpenHelper {

    /**
     * Both accessors and initDB open this one file name, so they all share the same database.
     */
    public static final String DB_NAME = "VonCenterNewChangeBuild.db";

    /**
     * Stays true until initDB changes it, and onUpgrade copies it into RxMigrationHelper.DEBUG.
     */
    private static boolean mIsDebug = true;

    /**
     * Cached for the life of the process. Once it is set, neither accessor opens the database
     * again, and any context passed later is ignored.
     */
    private static DaoSession daoSession;

    public RxGreenDaoHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * The context is used only on the first call that finds no cached session.
     */
    public static DaoSession getDaoSession(Context context){
        if (daoSession == null) {
            DatabaseOpenHelper helper = new RxGreenDaoHelper(context, DB_NAME);
            // getWritableDb() may run onCreate or onUpgrade before the session exists, so a
            // migration finishes before any DAO call on this session.
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static DaoSession getDaoSession(){
        if (daoSession == null) {
            // Falls back to the context from ClickUtils, which must be set up by then, because no
            // context is passed in.
            DatabaseOpenHelper helper = new RxGreenDaoHelper(ClickUtils.getContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static void initDB(Context context, boolean isDebug){
        // This builds a separate helper instance, apart from the one behind the cached session,
        // pointing at the same file.
        DatabaseOpenHelper helper = new RxGreenDaoHelper(context, DB_NAME);
        // Opening the writable database forces any pending create or upgrade to run here, at
        // start-up.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();
        // The flag is set only after the open above, so an upgrade triggered inside this same call
        // still reads the earlier value. Later opens see the new one.
        mIsDebug = isDebug;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 把需要管理的数据库表DAO作为最后一个参数传入到方法中
        RxMigrationHelper.DEBUG = mIsDebug;
        // Only the DAO classes in this list are handed to the migration. A new entity's DAO has to
        // be added here, or its table is left out when the schema version rises.
        RxMigrationHelper.migrate(db, ModelModuleDao.class, ModelRoadLongRecordDao.class, ModelRoadLongRecordXcDao.class, ModelMaintainRecordDao.class, ModelMaintainRecordXcDao.class, ModelGcXjDao.class, ModelGcXjwtDao.class, ModelGcJdDao.class,
                PushMsgBeanDao.class, ModelMaintainSafeRecordDao.class, ModelMaintainSafeRecordXcDao.class, ModelAnytimePhotoDao.class,
                ModelExtraCollectionQlRecordDao.class,
                ModelConstructRecordDao.class,
                ModelConstructRecordXcDao.class,
                ModelAssessRecordDao.class,
                CjAfjdDao.class, CjJdpzDao.class, CjQljdDao.class, CjXmjdDao.class, GhJzcModelsBeanDao.class, ImgModelDao.class,
                XzJzcResponseDao.class,AudioModelDao.class,FindPointModelDao.class,ModelFindLDDao.class,ModelFindQlDao.class, PjAfDao.class,PjLxDao.class,PjPointDao.class,PjQlDao.class,TextModelDao.class,
                LxModelDao.class, HistoryRecordModelDao.class, ModelFindDkHaveIdDao.class, ModelFindSdHaveIdDao.class, PatrolModelDao.class, RoadPointModelDao.class,ModelDictDao.class,ModelSeparateCollectionRecordDao.class,ModelZrcDao.class,
                DkInfoDao.class, DkMtInfoDao.class, DkMtPbhInfoDao.class, DkDcInfoDao.class, DkDcCgInfoDao.class, DkCjImgDao.class,
                DictFerryDao.class);
    }
}
