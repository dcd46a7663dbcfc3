/*
 * Ties the app's entity DAOs to one SQLite schema at version 101. The static create and drop
 * methods run each DAO's table DDL. The constructor registers every DAO class with the greenDAO
 * base so it can build a config per table, and newSession hands those configs to a DaoSession.
 * OpenHelper and DevOpenHelper plug into Android's open-and-upgrade cycle: they create all tables
 * for a new database, and the dev helper also wipes and rebuilds them when the stored version is
 * older. The three per-DAO lists (create, drop, register) must stay in step, because an entity
 * missing from one of them breaks creation, upgrades or DAO lookups.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers compare this with the version stored in the database file; if a file
     * records 100, the next open calls onUpgrade(db, 100, 101), which in DevOpenHelper discards
     * all data.
     */
    public static final int SCHEMA_VERSION = 101;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues one CREATE TABLE. With ifNotExists false, any table that already exists
        // makes execSQL throw and skips the calls after it, so callers passing false need an empty
        // database.
        ModelAnytimePhotoDao.createTable(db, ifNotExists);
        ModelAssessRecordDao.createTable(db, ifNotExists);
        ModelDictDao.createTable(db, ifNotExists);
        ModelConstructRecordDao.createTable(db, ifNotExists);
        ModelConstructRecordXcDao.createTable(db, ifNotExists);
        ModelDisasterRiskRecordDao.createTable(db, ifNotExists);
        ModelGcJdDao.createTable(db, ifNotExists);
        ModelGcXjDao.createTable(db, ifNotExists);
        ModelGcXjwtDao.createTable(db, ifNotExists);
        ModelExtraCollectionQlRecordDao.createTable(db, ifNotExists);
        DictFerryDao.createTable(db, ifNotExists);
        DkCjImgDao.createTable(db, ifNotExists);
        DkDcCgInfoDao.createTable(db, ifNotExists);
        DkDcInfoDao.createTable(db, ifNotExists);
        DkInfoDao.createTable(db, ifNotExists);
        DkMtInfoDao.createTable(db, ifNotExists);
        DkMtPbhInfoDao.createTable(db, ifNotExists);
        ModelFreeCollectionRecordDao.createTable(db, ifNotExists);
        ModelInsideRoadRecordLdDao.createTable(db, ifNotExists);
        PushMsgBeanDao.createTable(db, ifNotExists);
        ModelModuleDao.createTable(db, ifNotExists);
        ModelMaintainRecordDao.createTable(db, ifNotExists);
        ModelMaintainRecordXcDao.createTable(db, ifNotExists);
        ModelMaintainSafeRecordDao.createTable(db, ifNotExists);
        ModelMaintainSafeRecordXcDao.createTable(db, ifNotExists);
        ModelOutsideRoadRecordLdDao.createTable(db, ifNotExists);
        HistoryRecordModelDao.createTable(db, ifNotExists);
        LxModelDao.createTable(db, ifNotExists);
        ModelFindDkHaveIdDao.createTable(db, ifNotExists);
        ModelFindSdHaveIdDao.createTable(db, ifNotExists);
        PatrolModelDao.createTable(db, ifNotExists);
        RoadPointModelDao.createTable(db, ifNotExists);
        ModelPlanCollectionRecordLdDao.createTable(db, ifNotExists);
        CjAfjdDao.createTable(db, ifNotExists);
        CjJdpzDao.createTable(db, ifNotExists);
        CjQljdDao.createTable(db, ifNotExists);
        CjXmjdDao.createTable(db, ifNotExists);
        GhJzcModelsBeanDao.createTable(db, ifNotExists);
        ImgModelDao.createTable(db, ifNotExists);
        XzJzcResponseDao.createTable(db, ifNotExists);
        AudioModelDao.createTable(db, ifNotExists);
        FindPointModelDao.createTable(db, ifNotExists);
        ModelFindLDDao.createTable(db, ifNotExists);
        ModelFindQlDao.createTable(db, ifNotExists);
        PjAfDao.createTable(db, ifNotExists);
        PjLxDao.createTable(db, ifNotExists);
        PjPointDao.createTable(db, ifNotExists);
        PjQlDao.createTable(db, ifNotExists);
        TextModelDao.createTable(db, ifNotExists);
        ModelRoadLongRecordDao.createTable(db, ifNotExists);
        ModelRoadLongRecordXcDao.createTable(db, ifNotExists);
        ModelSeparateCollectionRecordDao.createTable(db, ifNotExists);
        ModelZrcDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables table for table. With ifExists true a missing table is skipped,
        // so this can run against a partly built database. A table left out here would survive a
        // dev upgrade and then make onCreate's CREATE TABLE, which has no IF NOT EXISTS, fail.
        ModelAnytimePhotoDao.dropTable(db, ifExists);
        ModelAssessRecordDao.dropTable(db, ifExists);
        ModelDictDao.dropTable(db, ifExists);
        ModelConstructRecordDao.dropTable(db, ifExists);
        ModelConstructRecordXcDao.dropTable(db, ifExists);
        ModelDisasterRiskRecordDao.dropTable(db, ifExists);
        ModelGcJdDao.dropTable(db, ifExists);
        ModelGcXjDao.dropTable(db, ifExists);
        ModelGcXjwtDao.dropTable(db, ifExists);
        ModelExtraCollectionQlRecordDao.dropTable(db, ifExists);
        DictFerryDao.dropTable(db, ifExists);
        DkCjImgDao.dropTable(db, ifExists);
        DkDcCgInfoDao.dropTable(db, ifExists);
        DkDcInfoDao.dropTable(db, ifExists);
        DkInfoDao.dropTable(db, ifExists);
        DkMtInfoDao.dropTable(db, ifExists);
        DkMtPbhInfoDao.dropTable(db, ifExists);
        ModelFreeCollectionRecordDao.dropTable(db, ifExists);
        ModelInsideRoadRecordLdDao.dropTable(db, ifExists);
        PushMsgBeanDao.dropTable(db, ifExists);
        ModelModuleDao.dropTable(db, ifExists);
        ModelMaintainRecordDao.dropTable(db, ifExists);
        ModelMaintainRecordXcDao.dropTable(db, ifExists);
        ModelMaintainSafeRecordDao.dropTable(db, ifExists);
        ModelMaintainSafeRecordXcDao.dropTable(db, ifExists);
        ModelOutsideRoadRecordLdDao.dropTable(db, ifExists);
        HistoryRecordModelDao.dropTable(db, ifExists);
        LxModelDao.dropTable(db, ifExists);
        ModelFindDkHaveIdDao.dropTable(db, ifExists);
        ModelFindSdHaveIdDao.dropTable(db, ifExists);
        PatrolModelDao.dropTable(db, ifExists);
        RoadPointModelDao.dropTable(db, ifExists);
        ModelPlanCollectionRecordLdDao.dropTable(db, ifExists);
        CjAfjdDao.dropTable(db, ifExists);
        CjJdpzDao.dropTable(db, ifExists);
        CjQljdDao.dropTable(db, ifExists);
        CjXmjdDao.dropTable(db, ifExists);
        GhJzcModelsBeanDao.dropTable(db, ifExists);
        ImgModelDao.dropTable(db, ifExists);
        XzJzcResponseDao.dropTable(db, ifExists);
        AudioModelDao.dropTable(db, ifExists);
        FindPointModelDao.dropTable(db, ifExists);
        ModelFindLDDao.dropTable(db, ifExists);
        ModelFindQlDao.dropTable(db, ifExists);
        PjAfDao.dropTable(db, ifExists);
        PjLxDao.dropTable(db, ifExists);
        PjPointDao.dropTable(db, ifExists);
        PjQlDao.dropTable(db, ifExists);
        TextModelDao.dropTable(db, ifExists);
        ModelRoadLongRecordDao.dropTable(db, ifExists);
        ModelRoadLongRecordXcDao.dropTable(db, ifExists);
        ModelSeparateCollectionRecordDao.dropTable(db, ifExists);
        ModelZrcDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file. Before returning, it runs onCreate for a new
        // database or onUpgrade when the stored version is below SCHEMA_VERSION, so the tables
        // exist by the time the DaoMaster is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android database in greenDAO's Database adapter so both constructors end in the
     * same registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version. Each registerDaoClass then builds a
        // DaoConfig from that DAO's table name and Properties and stores it in daoConfigMap, which
        // newSession passes to every DaoSession. A DAO not registered here has no config, so no
        // session can serve it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ModelAnytimePhotoDao.class);
        registerDaoClass(ModelAssessRecordDao.class);
        registerDaoClass(ModelDictDao.class);
        registerDaoClass(ModelConstructRecordDao.class);
        registerDaoClass(ModelConstructRecordXcDao.class);
        registerDaoClass(ModelDisasterRiskRecordDao.class);
        registerDaoClass(ModelGcJdDao.class);
        registerDaoClass(ModelGcXjDao.class);
        registerDaoClass(ModelGcXjwtDao.class);
        registerDaoClass(ModelExtraCollectionQlRecordDao.class);
        registerDaoClass(DictFerryDao.class);
        registerDaoClass(DkCjImgDao.class);
        registerDaoClass(DkDcCgInfoDao.class);
        registerDaoClass(DkDcInfoDao.class);
        registerDaoClass(DkInfoDao.class);
        registerDaoClass(DkMtInfoDao.class);
        registerDaoClass(DkMtPbhInfoDao.class);
        registerDaoClass(ModelFreeCollectionRecordDao.class);
        registerDaoClass(ModelInsideRoadRecordLdDao.class);
        registerDaoClass(PushMsgBeanDao.class);
        registerDaoClass(ModelModuleDao.class);
        registerDaoClass(ModelMaintainRecordDao.class);
        registerDaoClass(ModelMaintainRecordXcDao.class);
        registerDaoClass(ModelMaintainSafeRecordDao.class);
        registerDaoClass(ModelMaintainSafeRecordXcDao.class);
        registerDaoClass(ModelOutsideRoadRecordLdDao.class);
        registerDaoClass(HistoryRecordModelDao.class);
        registerDaoClass(LxModelDao.class);
        registerDaoClass(ModelFindDkHaveIdDao.class);
        registerDaoClass(ModelFindSdHaveIdDao.class);
        registerDaoClass(PatrolModelDao.class);
        registerDaoClass(RoadPointModelDao.class);
        registerDaoClass(ModelPlanCollectionRecordLdDao.class);
        registerDaoClass(CjAfjdDao.class);
        registerDaoClass(CjJdpzDao.class);
        registerDaoClass(CjQljdDao.class);
        registerDaoClass(CjXmjdDao.class);
        registerDaoClass(GhJzcModelsBeanDao.class);
        registerDaoClass(ImgModelDao.class);
        registerDaoClass(XzJzcResponseDao.class);
        registerDaoClass(AudioModelDao.class);
        registerDaoClass(FindPointModelDao.class);
        registerDaoClass(ModelFindLDDao.class);
        registerDaoClass(ModelFindQlDao.class);
        registerDaoClass(PjAfDao.class);
        registerDaoClass(PjLxDao.class);
        registerDaoClass(PjPointDao.class);
        registerDaoClass(PjQlDao.class);
        registerDaoClass(TextModelDao.class);
        registerDaoClass(ModelRoadLongRecordDao.class);
        registerDaoClass(ModelRoadLongRecordXcDao.class);
        registerDaoClass(ModelSeparateCollectionRecordDao.class);
        registerDaoClass(ModelZrcDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key inside the returned session, so two loads of
        // the same row through it yield the same object. Each call creates a new session with its
        // own cache over the shared db.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope; for example, None gives a fresh object on every
        // load and does no caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Binds the helper to SCHEMA_VERSION so the stored version is compared with it on open;
     * subclasses decide what onUpgrade does, as DevOpenHelper does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * The cursor factory, if given, is passed through to the underlying helper together with
         * the same SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs for a database that has no schema yet, so ifNotExists is false; the log line
            // records which schema version was created.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true tolerates tables that an older version never had, then
            // onCreate rebuilds the current schema from empty. Every row in every table is lost
            // whatever oldVersion was, whether 100 to 101 or 5 to 101.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
