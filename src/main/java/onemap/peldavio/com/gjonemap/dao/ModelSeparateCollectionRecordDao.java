/*
 * Persists ModelSeparateCollectionRecord entities through greenDAO's AbstractDao. The table is
 * keyed by a caller-supplied String, crowid, and also holds seventeen TEXT columns and two dates
 * stored as INTEGER milliseconds. createTable and dropTable manage the schema, and the Properties
 * ordinals fix column order. bindValues follows that order at statement index ordinal+1, and
 * readEntity follows it at cursor position offset+ordinal. Unlike a rowid key, crowid must be set
 * before insert, because the column is NOT NULL and updateKeyAfterInsert ignores the row id SQLite
 * returns. Changing a column means editing the schema string, Properties, both bindValues
 * overloads and both readEntity methods in step.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_SEPARATE_COLLECTION_RECORD".
*/
public class ModelSeparateCollectionRecordDao extends AbstractDao<ModelSeparateCollectionRecord, String> {

    /**
     * Must match the table name written literally in the createTable and dropTable SQL; those
     * strings do not read this constant.
     */
    public static final String TABLENAME = "MODEL_SEPARATE_COLLECTION_RECORD";

    /**
     * Properties of entity ModelSeparateCollectionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Crowid is the only primary key and is a String, so it is an ordinary TEXT column, not an
         * alias of the SQLite rowid. Its column name is the upper-cased field name, as for every
         * other column here.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Separate_type = new Property(1, String.class, "separate_type", false, "SEPARATE_TYPE");
        public final static Property Country_type = new Property(2, String.class, "country_type", false, "COUNTRY_TYPE");
        public final static Property Village_type = new Property(3, String.class, "village_type", false, "VILLAGE_TYPE");
        public final static Property School_type = new Property(4, String.class, "school_type", false, "SCHOOL_TYPE");
        public final static Property School_name = new Property(5, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Voice_name = new Property(7, String.class, "voice_name", false, "VOICE_NAME");
        public final static Property Voice_path = new Property(8, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Point_name = new Property(9, String.class, "point_name", false, "POINT_NAME");
        public final static Property Point_code = new Property(10, String.class, "point_code", false, "POINT_CODE");
        public final static Property Imgs = new Property(11, String.class, "imgs", false, "IMGS");
        /**
         * lat and lon are declared as String and stored as TEXT, bound and read back exactly as
         * given, with no numeric conversion.
         */
        public final static Property Lat = new Property(12, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(13, String.class, "lon", false, "LON");
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
        public final static Property Tbdw = new Property(15, String.class, "tbdw", false, "TBDW");
        public final static Property Tbdwdm = new Property(16, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbr = new Property(17, String.class, "tbr", false, "TBR");
        /**
         * The two dates are typed java.util.Date but map to INTEGER columns; bindValues and
         * readEntity convert them to and from epoch milliseconds.
         */
        public final static Property CollectDate = new Property(18, java.util.Date.class, "collectDate", false, "COLLECT_DATE");
        public final static Property UpdateDate = new Property(19, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public ModelSeparateCollectionRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the config and the session up to AbstractDao; the one-argument constructor above
     * passes the config alone.
     */
    public ModelSeparateCollectionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comment on each column gives its Property ordinal. readEntity's cursor
        // offsets assume exactly this order, so a column inserted in the middle shifts every later
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_SEPARATE_COLLECTION_RECORD\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"SEPARATE_TYPE\" TEXT," + // 1: separate_type
                "\"COUNTRY_TYPE\" TEXT," + // 2: country_type
                "\"VILLAGE_TYPE\" TEXT," + // 3: village_type
                "\"SCHOOL_TYPE\" TEXT," + // 4: school_type
                "\"SCHOOL_NAME\" TEXT," + // 5: school_name
                "\"REMARK\" TEXT," + // 6: remark
                "\"VOICE_NAME\" TEXT," + // 7: voice_name
                "\"VOICE_PATH\" TEXT," + // 8: voice_path
                "\"POINT_NAME\" TEXT," + // 9: point_name
                "\"POINT_CODE\" TEXT," + // 10: point_code
                "\"IMGS\" TEXT," + // 11: imgs
                "\"LAT\" TEXT," + // 12: lat
                "\"LON\" TEXT," + // 13: lon
                "\"STATUS\" TEXT," + // 14: status
                "\"TBDW\" TEXT," + // 15: tbdw
                "\"TBDWDM\" TEXT," + // 16: tbdwdm
                "\"TBR\" TEXT," + // 17: tbr
                "\"COLLECT_DATE\" INTEGER," + // 18: collectDate
                "\"UPDATE_DATE\" INTEGER);"); // 19: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_SEPARATE_COLLECTION_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelSeparateCollectionRecord entity) {
        // Clearing matters because each null field is skipped rather than bound. For example, a
        // statement reused for a second entity whose remark is null would otherwise still carry
        // the first entity's remark at index 7.
        stmt.clearBindings();
 
        // A null crowid leaves index 1 NULL, which the NOT NULL primary key rejects, so the insert
        // fails; callers must assign crowid first.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        // Bind indexes are the Property ordinal plus one, since SQLite parameters start at 1. For
        // example, separate_type (ordinal 1) goes to index 2, and tbr (ordinal 17) goes to index
        // 18.
        String separate_type = entity.getSeparate_type();
        if (separate_type != null) {
            stmt.bindString(2, separate_type);
        }
 
        String country_type = entity.getCountry_type();
        if (country_type != null) {
            stmt.bindString(3, country_type);
        }
 
        String village_type = entity.getVillage_type();
        if (village_type != null) {
            stmt.bindString(4, village_type);
        }
 
        String school_type = entity.getSchool_type();
        if (school_type != null) {
            stmt.bindString(5, school_type);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(6, school_name);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(8, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(9, voice_path);
        }
 
        String point_name = entity.getPoint_name();
        if (point_name != null) {
            stmt.bindString(10, point_name);
        }
 
        String point_code = entity.getPoint_code();
        if (point_code != null) {
            stmt.bindString(11, point_code);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(12, imgs);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(13, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(14, lon);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(16, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(17, tbdwdm);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(18, tbr);
        }
 
        // Dates are written as getTime(), the epoch milliseconds. For example, a Date whose
        // getTime() is 1500 is stored as 1500 at index 19, while a null date leaves the column
        // NULL.
        java.util.Date collectDate = entity.getCollectDate();
        if (collectDate != null) {
            stmt.bindLong(19, collectDate.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(20, updateDate.getTime());
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; both
     * bodies must keep the same field order, indexes and Date-to-long conversion.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelSeparateCollectionRecord entity) {
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String separate_type = entity.getSeparate_type();
        if (separate_type != null) {
            stmt.bindString(2, separate_type);
        }
 
        String country_type = entity.getCountry_type();
        if (country_type != null) {
            stmt.bindString(3, country_type);
        }
 
        String village_type = entity.getVillage_type();
        if (village_type != null) {
            stmt.bindString(4, village_type);
        }
 
        String school_type = entity.getSchool_type();
        if (school_type != null) {
            stmt.bindString(5, school_type);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(6, school_name);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(8, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(9, voice_path);
        }
 
        String point_name = entity.getPoint_name();
        if (point_name != null) {
            stmt.bindString(10, point_name);
        }
 
        String point_code = entity.getPoint_code();
        if (point_code != null) {
            stmt.bindString(11, point_code);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(12, imgs);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(13, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(14, lon);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(16, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(17, tbdwdm);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(18, tbr);
        }
 
        java.util.Date collectDate = entity.getCollectDate();
        if (collectDate != null) {
            stmt.bindLong(19, collectDate.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(20, updateDate.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String from the first column of this entity's span in the cursor
        // row, and a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelSeparateCollectionRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column ordinals 0 to 19. Because eighteen of them are
        // Strings, swapping two here would still compile but would put values into the wrong
        // fields.
        ModelSeparateCollectionRecord entity = new ModelSeparateCollectionRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // separate_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // country_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // village_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // school_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // school_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voice_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // voice_path
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // point_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // point_code
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imgs
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lat
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lon
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tbdw
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tbdwdm
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tbr
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // collectDate
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)) // updateDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelSeparateCollectionRecord entity, int offset) {
        // Refills an entity already in memory in place, reading the same columns in the same order
        // as the constructor path above.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSeparate_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountry_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVillage_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchool_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSchool_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVoice_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVoice_path(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPoint_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPoint_code(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImgs(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLon(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTbdw(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTbdwdm(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTbr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Rebuilding the Date from the stored long reverses bindValues: 1500 in the column becomes
        // new Date(1500). The isNull check keeps a NULL column as a null Date instead of reading a
        // number from it.
        entity.setCollectDate(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setUpdateDate(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ModelSeparateCollectionRecord entity, long rowId) {
        // The SQLite row id is discarded because the key is the crowid the entity already carries.
        // The insert used that crowid as is, so the returned key equals it and the entity is left
        // unchanged.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModelSeparateCollectionRecord entity) {
        // Tolerates a null entity by returning null rather than dereferencing it.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ModelSeparateCollectionRecord entity) {
        // Requires a non-null entity. True means crowid is set, which is also what an insert needs
        // to satisfy the NOT NULL key.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated and reloaded
        // in place.
        return true;
    }
    
}
