/*
 * Maps ModelPlanCollectionRecordLd objects to one SQLite table through greenDAO, keyed by a String
 * the caller stores in CROWID. The record has thirteen TEXT columns, including the key, and two
 * java.util.Date fields kept as INTEGER epoch milliseconds. One column order, fixed by the
 * Properties ordinals, is shared by the CREATE TABLE SQL, the 1-based indexes in both bindValues
 * methods, and the 0-based cursor offsets in readKey and both readEntity methods. AbstractDao
 * drives writes through bindValues and loads through readEntity. Any schema change has to be
 * applied to all of these methods at once.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.guojiao.com.gjonemap.plan_collection.model.ModelPlanCollectionRecordLd;

/**
 * DAO for table "MODEL_PLAN_COLLECTION_RECORD_LD".
*/
public class ModelPlanCollectionRecordLdDao extends AbstractDao<ModelPlanCollectionRecordLd, String> {

    /**
     * The same name is also written literally into the SQL of createTable and dropTable, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "MODEL_PLAN_COLLECTION_RECORD_LD";

    /**
     * Properties of entity ModelPlanCollectionRecordLd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property, flagged by true, at ordinal 0. Being a String, it is never
         * filled from an SQLite row id.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property LdId = new Property(1, String.class, "ldId", false, "LD_ID");
        public final static Property LdName = new Property(2, String.class, "ldName", false, "LD_NAME");
        public final static Property LdLine = new Property(3, String.class, "ldLine", false, "LD_LINE");
        public final static Property CollectType = new Property(4, String.class, "collectType", false, "COLLECT_TYPE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Imgs = new Property(6, String.class, "imgs", false, "IMGS");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        /**
         * Coordinates are kept as String values in TEXT columns, so whatever text the entity holds
         * is stored and returned unchanged.
         */
        public final static Property Lat = new Property(8, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(9, String.class, "lon", false, "LON");
        public final static Property Line = new Property(10, String.class, "line", false, "LINE");
        public final static Property Points = new Property(11, String.class, "points", false, "POINTS");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
        /**
         * Dates are held in INTEGER columns as millisecond counts, which the bind and read methods
         * convert.
         */
        public final static Property CollectDate = new Property(13, java.util.Date.class, "collectDate", false, "COLLECT_DATE");
        public final static Property UpdateDate = new Property(14, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public ModelPlanCollectionRecordLdDao(DaoConfig config) {
        super(config);
    }
    
    public ModelPlanCollectionRecordLdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CROWID is declared TEXT PRIMARY KEY NOT NULL, so inserting an entity whose crowid is
        // null fails. The ifNotExists flag decides whether rerunning this on an existing table is
        // a no-op or an SQL error.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_PLAN_COLLECTION_RECORD_LD\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL," + // 0: crowid
                "\"LD_ID\" TEXT," + // 1: ldId
                "\"LD_NAME\" TEXT," + // 2: ldName
                "\"LD_LINE\" TEXT," + // 3: ldLine
                "\"COLLECT_TYPE\" TEXT," + // 4: collectType
                "\"NAME\" TEXT," + // 5: name
                "\"IMGS\" TEXT," + // 6: imgs
                "\"REMARK\" TEXT," + // 7: remark
                "\"LAT\" TEXT," + // 8: lat
                "\"LON\" TEXT," + // 9: lon
                "\"LINE\" TEXT," + // 10: line
                "\"POINTS\" TEXT," + // 11: points
                "\"STATUS\" TEXT," + // 12: status
                "\"COLLECT_DATE\" INTEGER," + // 13: collectDate
                "\"UPDATE_DATE\" INTEGER);"); // 14: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists chooses between silently skipping a missing table and raising an SQL error for
        // it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_PLAN_COLLECTION_RECORD_LD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelPlanCollectionRecordLd entity) {
        // Resets every parameter to NULL on the reused statement. A field that is null below is
        // left unbound and stored as NULL, so a value from the last entity written can never carry
        // over.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // Indexes run from 1 to 15, one more than each Properties ordinal: crowid is 1, status
            // 13, collectDate 14 and updateDate 15.
            stmt.bindString(1, crowid);
        }
 
        String ldId = entity.getLdId();
        if (ldId != null) {
            stmt.bindString(2, ldId);
        }
 
        String ldName = entity.getLdName();
        if (ldName != null) {
            stmt.bindString(3, ldName);
        }
 
        String ldLine = entity.getLdLine();
        if (ldLine != null) {
            stmt.bindString(4, ldLine);
        }
 
        String collectType = entity.getCollectType();
        if (collectType != null) {
            stmt.bindString(5, collectType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(7, imgs);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(10, lon);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(11, line);
        }
 
        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(12, points);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        java.util.Date collectDate = entity.getCollectDate();
        if (collectDate != null) {
            // Stores the Date as its getTime() millisecond count; for example, getTime() 2500 is
            // bound as 2500 at parameter 14.
            stmt.bindLong(14, collectDate.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(15, updateDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelPlanCollectionRecordLd entity) {
        // The SQLiteStatement twin of the DatabaseStatement overload. The two must bind the same
        // values at the same indexes, because greenDAO may call either one.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String ldId = entity.getLdId();
        if (ldId != null) {
            stmt.bindString(2, ldId);
        }
 
        String ldName = entity.getLdName();
        if (ldName != null) {
            stmt.bindString(3, ldName);
        }
 
        String ldLine = entity.getLdLine();
        if (ldLine != null) {
            stmt.bindString(4, ldLine);
        }
 
        String collectType = entity.getCollectType();
        if (collectType != null) {
            stmt.bindString(5, collectType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(7, imgs);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(10, lon);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(11, line);
        }
 
        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(12, points);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        java.util.Date collectDate = entity.getCollectDate();
        if (collectDate != null) {
            // Same conversion as the other overload: getTime() milliseconds are bound as a long,
            // and a null Date leaves the parameter NULL.
            stmt.bindLong(14, collectDate.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(15, updateDate.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the column at offset, the position of this entity's first column in
        // the cursor. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ModelPlanCollectionRecordLd readEntity(Cursor cursor, int offset) {
        // The order of these arguments has to follow the entity constructor exactly. Every column
        // is tested with isNull first so that SQL NULL becomes null.
        ModelPlanCollectionRecordLd entity = new ModelPlanCollectionRecordLd( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ldId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ldName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ldLine
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // collectType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgs
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lon
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // line
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // points
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // status
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // collectDate
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)) // updateDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelPlanCollectionRecordLd entity, int offset) {
        // Refills an existing object using the same offsets as the constructor form. Every field
        // is overwritten, and NULL columns set their fields to null.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLdId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLdName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLdLine(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCollectType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLine(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPoints(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Converts the two INTEGER columns back to Date in the same way as the constructor form.
        entity.setCollectDate(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setUpdateDate(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ModelPlanCollectionRecordLd entity, long rowId) {
        // Since the key is the caller's crowid, the SQLite rowId plays no part here. The existing
        // crowid is returned as the key.
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(ModelPlanCollectionRecordLd entity) {
        // A null entity yields a null key here, whereas hasKey below would throw for it.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelPlanCollectionRecordLd entity) {
        // Dereferences entity with no null test, so it requires a non-null argument. It returns
        // true only when crowid is set.
        return entity.getCrowid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, marking entity objects of this type as mutable once
        // created, which the three-argument readEntity relies on.
        return true;
    }
    
}
