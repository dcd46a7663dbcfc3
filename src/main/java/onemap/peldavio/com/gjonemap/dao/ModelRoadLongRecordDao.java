/*
 * Maps ModelRoadLongRecord objects to and from the SQLite table MODEL_ROAD_LONG_RECORD through the
 * greenDAO AbstractDao base class, which calls these hooks when it inserts, updates, loads and
 * identifies rows. All 26 columns are TEXT and are addressed by fixed position, so four things
 * must agree: the Properties position, the CREATE TABLE column order, the statement bind index
 * minus one, and the cursor column minus the read offset. The string ID column is the primary key,
 * so the SQLite row id is never used as the entity key.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODEL_ROAD_LONG_RECORD".
*/
public class ModelRoadLongRecordDao extends AbstractDao<ModelRoadLongRecord, String> {

    /**
     * Table name the base class uses to build its SQL; createTable and dropTable spell the quoted
     * name out again instead of reading this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "MODEL_ROAD_LONG_RECORD";

    /**
     * Properties of entity ModelRoadLongRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its position, Java type, entity field name, primary-key flag and
         * column name. The position is the column index used by createTable and the cursor reads,
         * so Id is position 0 and is the only one flagged as the key. Inserting or reordering an
         * entry means renumbering every later entry and changing createTable, both bindValues
         * methods and both readEntity methods to match.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Xz_id = new Property(1, String.class, "xz_id", false, "XZ_ID");
        public final static Property Xz_name = new Property(2, String.class, "xz_name", false, "XZ_NAME");
        public final static Property Lxbm = new Property(3, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(4, String.class, "lxmc", false, "LXMC");
        public final static Property Ldbm = new Property(5, String.class, "ldbm", false, "LDBM");
        public final static Property Zh_wz = new Property(6, String.class, "zh_wz", false, "ZH_WZ");
        public final static Property Zh_lat = new Property(7, String.class, "zh_lat", false, "ZH_LAT");
        public final static Property Zh_lon = new Property(8, String.class, "zh_lon", false, "ZH_LON");
        public final static Property Voice_name = new Property(9, String.class, "voice_name", false, "VOICE_NAME");
        public final static Property Voice_path = new Property(10, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(11, String.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Imgs = new Property(12, String.class, "imgs", false, "IMGS");
        public final static Property Content = new Property(13, String.class, "content", false, "CONTENT");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property Jiaobdw_id = new Property(15, String.class, "jiaobdw_id", false, "JIAOBDW_ID");
        public final static Property Jbdw_id = new Property(16, String.class, "jbdw_id", false, "JBDW_ID");
        public final static Property Jbdw_name = new Property(17, String.class, "jbdw_name", false, "JBDW_NAME");
        public final static Property Done_time = new Property(18, String.class, "done_time", false, "DONE_TIME");
        public final static Property User_id = new Property(19, String.class, "user_id", false, "USER_ID");
        public final static Property Collection_time = new Property(20, String.class, "collection_time", false, "COLLECTION_TIME");
        public final static Property Status = new Property(21, String.class, "status", false, "STATUS");
        public final static Property Level_type = new Property(22, String.class, "level_type", false, "LEVEL_TYPE");
        public final static Property Report_type = new Property(23, String.class, "report_type", false, "REPORT_TYPE");
        public final static Property Jbdw_user_id = new Property(24, String.class, "jbdw_user_id", false, "JBDW_USER_ID");
        /**
         * Position 25 is the last column, so the highest bind index is 26 and the highest cursor
         * column read is offset + 25.
         */
        public final static Property Jbdw_user_name = new Property(25, String.class, "jbdw_user_name", false, "JBDW_USER_NAME");
    }


    /**
     * Takes the table configuration only, with no DaoSession passed to the base class.
     */
    public ModelRoadLongRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public ModelRoadLongRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string leaves a plain CREATE TABLE, which fails if the table already exists;
        // passing true makes a repeated call do nothing instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that bindValues, readKey and readEntity rely on.
        // Only ID carries NOT NULL, so SQLite rejects a row whose id is null, while every other
        // field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_ROAD_LONG_RECORD\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"XZ_ID\" TEXT," + // 1: xz_id
                "\"XZ_NAME\" TEXT," + // 2: xz_name
                "\"LXBM\" TEXT," + // 3: lxbm
                "\"LXMC\" TEXT," + // 4: lxmc
                "\"LDBM\" TEXT," + // 5: ldbm
                "\"ZH_WZ\" TEXT," + // 6: zh_wz
                "\"ZH_LAT\" TEXT," + // 7: zh_lat
                "\"ZH_LON\" TEXT," + // 8: zh_lon
                "\"VOICE_NAME\" TEXT," + // 9: voice_name
                "\"VOICE_PATH\" TEXT," + // 10: voice_path
                "\"VOICE_LENGTH\" TEXT," + // 11: voice_length
                "\"IMGS\" TEXT," + // 12: imgs
                "\"CONTENT\" TEXT," + // 13: content
                "\"REMARK\" TEXT," + // 14: remark
                "\"JIAOBDW_ID\" TEXT," + // 15: jiaobdw_id
                "\"JBDW_ID\" TEXT," + // 16: jbdw_id
                "\"JBDW_NAME\" TEXT," + // 17: jbdw_name
                "\"DONE_TIME\" TEXT," + // 18: done_time
                "\"USER_ID\" TEXT," + // 19: user_id
                "\"COLLECTION_TIME\" TEXT," + // 20: collection_time
                "\"STATUS\" TEXT," + // 21: status
                "\"LEVEL_TYPE\" TEXT," + // 22: level_type
                "\"REPORT_TYPE\" TEXT," + // 23: report_type
                "\"JBDW_USER_ID\" TEXT," + // 24: jbdw_user_id
                "\"JBDW_USER_NAME\" TEXT);"); // 25: jbdw_user_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an error;
        // with true the call succeeds and changes nothing. Dropping the table removes every stored
        // record with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_ROAD_LONG_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity through greenDAO's Database abstraction. The
     * SQLiteStatement overload below does the same for the platform statement type, and the two
     * must stay identical. SQL parameters count from 1, so each field binds at its Property
     * position plus one. For example, Lxbm at position 3 binds to index 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelRoadLongRecord entity) {
        // greenDAO reuses prepared statements, so a value bound for the previous entity would
        // otherwise stay in place for any field that is null now. After clearing, a parameter that
        // is skipped below is bound as NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and so becomes NULL, which the NOT NULL primary key then
        // rejects when the statement runs.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(2, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(3, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(4, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(5, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(6, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(7, zh_wz);
        }
 
        String zh_lat = entity.getZh_lat();
        if (zh_lat != null) {
            stmt.bindString(8, zh_lat);
        }
 
        String zh_lon = entity.getZh_lon();
        if (zh_lon != null) {
            stmt.bindString(9, zh_lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(10, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(11, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(12, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(13, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(14, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String jiaobdw_id = entity.getJiaobdw_id();
        if (jiaobdw_id != null) {
            stmt.bindString(16, jiaobdw_id);
        }
 
        String jbdw_id = entity.getJbdw_id();
        if (jbdw_id != null) {
            stmt.bindString(17, jbdw_id);
        }
 
        String jbdw_name = entity.getJbdw_name();
        if (jbdw_name != null) {
            stmt.bindString(18, jbdw_name);
        }
 
        String done_time = entity.getDone_time();
        if (done_time != null) {
            stmt.bindString(19, done_time);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(20, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(21, collection_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String level_type = entity.getLevel_type();
        if (level_type != null) {
            stmt.bindString(23, level_type);
        }
 
        String report_type = entity.getReport_type();
        if (report_type != null) {
            stmt.bindString(24, report_type);
        }
 
        String jbdw_user_id = entity.getJbdw_user_id();
        if (jbdw_user_id != null) {
            stmt.bindString(25, jbdw_user_id);
        }
 
        // Index 26 is the final parameter and matches the last column, jbdw_user_name at position
        // 25. A new column added to the table needs a new bind after this one, at index 27.
        String jbdw_user_name = entity.getJbdw_user_name();
        if (jbdw_user_name != null) {
            stmt.bindString(26, jbdw_user_name);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * base class may call either overload depending on the statement type in use, so a change to
     * one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelRoadLongRecord entity) {
        // Cleared for the same reason as in the other overload, so a value left over from an
        // earlier entity cannot stand in for a null field.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(2, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(3, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(4, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(5, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(6, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(7, zh_wz);
        }
 
        String zh_lat = entity.getZh_lat();
        if (zh_lat != null) {
            stmt.bindString(8, zh_lat);
        }
 
        String zh_lon = entity.getZh_lon();
        if (zh_lon != null) {
            stmt.bindString(9, zh_lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(10, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(11, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(12, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(13, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(14, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String jiaobdw_id = entity.getJiaobdw_id();
        if (jiaobdw_id != null) {
            stmt.bindString(16, jiaobdw_id);
        }
 
        String jbdw_id = entity.getJbdw_id();
        if (jbdw_id != null) {
            stmt.bindString(17, jbdw_id);
        }
 
        String jbdw_name = entity.getJbdw_name();
        if (jbdw_name != null) {
            stmt.bindString(18, jbdw_name);
        }
 
        String done_time = entity.getDone_time();
        if (done_time != null) {
            stmt.bindString(19, done_time);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(20, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(21, collection_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String level_type = entity.getLevel_type();
        if (level_type != null) {
            stmt.bindString(23, level_type);
        }
 
        String report_type = entity.getReport_type();
        if (report_type != null) {
            stmt.bindString(24, report_type);
        }
 
        String jbdw_user_id = entity.getJbdw_user_id();
        if (jbdw_user_id != null) {
            stmt.bindString(25, jbdw_user_id);
        }
 
        String jbdw_user_name = entity.getJbdw_user_name();
        if (jbdw_user_name != null) {
            stmt.bindString(26, jbdw_user_name);
        }
    }

    /**
     * Reads only the primary key from the row, starting at the same offset the entity readers use,
     * so the key is available without building the whole object.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL cell yields null rather than whatever getString
        // returns for it. With offset 0 this reads column 0, ID.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelRoadLongRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 26 consecutive cursor columns starting at offset and passes
        // them to the constructor in table order. With offset k, id comes from column k and
        // jbdw_user_name from column k + 25, so a nonzero offset lets these columns sit after
        // other columns in a wider result row. Every argument is a String, so a swap against the
        // constructor's parameter order would compile and silently put values into the wrong
        // fields.
        ModelRoadLongRecord entity = new ModelRoadLongRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xz_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xz_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lxbm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lxmc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ldbm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zh_wz
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zh_lat
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zh_lon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // voice_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voice_path
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voice_length
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imgs
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // content
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // jiaobdw_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // jbdw_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // jbdw_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // done_time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // user_id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // collection_time
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // level_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // report_type
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // jbdw_user_id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // jbdw_user_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelRoadLongRecord entity, int offset) {
        // Overwrites every field of an existing entity from the same 26 columns instead of
        // allocating a new one. A NULL column sets the field to null rather than leaving its old
        // value, so the object ends up matching the row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setXz_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXz_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLxbm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLxmc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLdbm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZh_wz(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZh_lat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZh_lon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVoice_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoice_path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoice_length(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImgs(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setJiaobdw_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setJbdw_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setJbdw_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDone_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUser_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCollection_time(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLevel_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReport_type(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setJbdw_user_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // The last setter reads column offset + 25, the same final column as the constructing
        // readEntity, and the two readers must change together.
        entity.setJbdw_user_name(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ModelRoadLongRecord entity, long rowId) {
        // The key is the entity's own string id, so the SQLite rowId is ignored and nothing is
        // written back to the entity. The id must therefore be set before the insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModelRoadLongRecord entity) {
        // Returns null for a null entity instead of throwing. Otherwise it returns the id, which
        // is itself null for an entity that was never given one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be changed after
        // loading. This fits the in-place readEntity overload, which sets every field.
        return true;
    }
    
    /**
     * Reports whether the entity already carries its key, based only on the id being non-null.
     * Unlike getKey, it calls getId directly, so it expects a non-null entity.
     */
    @Override
    public boolean hasKey(ModelRoadLongRecord entity) {
        return entity.getId() != null;    }


}
