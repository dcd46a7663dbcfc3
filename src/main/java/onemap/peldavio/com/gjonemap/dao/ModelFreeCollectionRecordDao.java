/*
 * Maps ModelFreeCollectionRecord objects to rows of an SQLite table for greenDAO, keyed by a
 * String held in CROWID. The static createTable and dropTable build and remove the table. The
 * AbstractDao base class calls bindValues to fill a prepared insert or update statement from an
 * entity, and calls readKey and the readEntity methods to turn cursor rows back into objects.
 * Every step relies on one column order: Properties ordinals, the CREATE TABLE column list,
 * statement parameter positions (ordinal plus one) and cursor positions (offset plus ordinal) must
 * all agree. The two Date fields travel as epoch milliseconds in INTEGER columns, and every other
 * field is TEXT.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecord;

/**
 * DAO for table "MODEL_FREE_COLLECTION_RECORD".
*/
public class ModelFreeCollectionRecordDao extends AbstractDao<ModelFreeCollectionRecord, String> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "MODEL_FREE_COLLECTION_RECORD";

    /**
     * Properties of entity ModelFreeCollectionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. Crowid is the only one flagged as key. Ordinals here must stay in step with the
         * column order in createTable and with the indexes used in bindValues and readEntity.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Fenxian_type = new Property(1, String.class, "fenxian_type", false, "FENXIAN_TYPE");
        public final static Property Yanzhong_type = new Property(2, String.class, "yanzhong_type", false, "YANZHONG_TYPE");
        public final static Property Ld_sn = new Property(3, String.class, "ld_sn", false, "LD_SN");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Imgs = new Property(5, String.class, "imgs", false, "IMGS");
        public final static Property Lat = new Property(6, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(7, String.class, "lon", false, "LON");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        /**
         * These two are java.util.Date in Java but INTEGER in SQL. They are converted with
         * getTime() on write and new Date(long) on read.
         */
        public final static Property CollectDate = new Property(9, java.util.Date.class, "collectDate", false, "COLLECT_DATE");
        public final static Property UpdateDate = new Property(10, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public ModelFreeCollectionRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Unlike the config-only constructor, this one hands the DaoSession to the base class.
     */
    public ModelFreeCollectionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CROWID is TEXT PRIMARY KEY NOT NULL, so every row needs a non-null crowid. LAT and LON
        // are TEXT, so SQL comparisons on them are textual: "10.5" sorts before "9.1".
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_FREE_COLLECTION_RECORD\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL," + // 0: crowid
                "\"FENXIAN_TYPE\" TEXT," + // 1: fenxian_type
                "\"YANZHONG_TYPE\" TEXT," + // 2: yanzhong_type
                "\"LD_SN\" TEXT," + // 3: ld_sn
                "\"REMARK\" TEXT," + // 4: remark
                "\"IMGS\" TEXT," + // 5: imgs
                "\"LAT\" TEXT," + // 6: lat
                "\"LON\" TEXT," + // 7: lon
                "\"STATUS\" TEXT," + // 8: status
                "\"COLLECT_DATE\" INTEGER," + // 9: collectDate
                "\"UPDATE_DATE\" INTEGER);"); // 10: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is a no-op rather than an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_FREE_COLLECTION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelFreeCollectionRecord entity) {
        // The same statement object can be reused for several entities. Null fields are skipped
        // below, so without this clear a null field would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // Parameter positions are the Property ordinal plus one. A null crowid leaves parameter 1
        // NULL, and the NOT NULL key constraint then rejects the insert.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String fenxian_type = entity.getFenxian_type();
        if (fenxian_type != null) {
            stmt.bindString(2, fenxian_type);
        }
 
        String yanzhong_type = entity.getYanzhong_type();
        if (yanzhong_type != null) {
            stmt.bindString(3, yanzhong_type);
        }
 
        String ld_sn = entity.getLd_sn();
        if (ld_sn != null) {
            stmt.bindString(4, ld_sn);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(6, imgs);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(7, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        java.util.Date collectDate = entity.getCollectDate();
        if (collectDate != null) {
            // The value is stored as epoch milliseconds. A Date whose getTime() is 1500 is bound
            // as 1500 and read back as new Date(1500); no time zone is kept.
            stmt.bindLong(10, collectDate.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(11, updateDate.getTime());
        }
    }

    /**
     * This does the same binding as the DatabaseStatement overload, but for Android's
     * SQLiteStatement. Edit the two together, or the two statement paths will write different
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelFreeCollectionRecord entity) {
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String fenxian_type = entity.getFenxian_type();
        if (fenxian_type != null) {
            stmt.bindString(2, fenxian_type);
        }
 
        String yanzhong_type = entity.getYanzhong_type();
        if (yanzhong_type != null) {
            stmt.bindString(3, yanzhong_type);
        }
 
        String ld_sn = entity.getLd_sn();
        if (ld_sn != null) {
            stmt.bindString(4, ld_sn);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(6, imgs);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(7, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        java.util.Date collectDate = entity.getCollectDate();
        if (collectDate != null) {
            stmt.bindLong(10, collectDate.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(11, updateDate.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column is read, so a row's key can be had without building the whole
        // entity. A NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ModelFreeCollectionRecord readEntity(Cursor cursor, int offset) {
        // Values go to the constructor by position, so their order must match the
        // ModelFreeCollectionRecord constructor's parameters. The offset shifts every index: with
        // offset 3, crowid comes from column 3 and updateDate from column 13.
        ModelFreeCollectionRecord entity = new ModelFreeCollectionRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fenxian_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yanzhong_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ld_sn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgs
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lat
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // collectDate
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)) // updateDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelFreeCollectionRecord entity, int offset) {
        // Every field of the existing instance is overwritten from the row, key included. A NULL
        // cell sets the field to null rather than leaving the old value.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFenxian_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYanzhong_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLd_sn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCollectDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setUpdateDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ModelFreeCollectionRecord entity, long rowId) {
        // The key is the crowid the caller supplied, not the SQLite row id, so rowId is ignored
        // and the entity is left unchanged.
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(ModelFreeCollectionRecord entity) {
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelFreeCollectionRecord entity) {
        // The key is assigned by the caller, so an entity built with a non-null crowid counts as
        // keyed before it has ever been inserted.
        return entity.getCrowid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
