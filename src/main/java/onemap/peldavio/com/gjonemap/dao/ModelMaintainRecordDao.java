/*
 * Maps ModelMaintainRecord objects to and from rows of one SQLite table with 36 columns, on top of
 * greenDAO's AbstractDao with a Long primary key. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads and the cursor offsets in
 * readKey and both readEntity methods all describe the same column sequence, so they must change
 * together. Writes go through bindValues, after which updateKeyAfterInsert stores the new row id
 * back on the entity. Reads go through readEntity, which either builds a new object or refills an
 * existing one. createTable and dropTable are static and need only a Database, so they can run
 * before any DAO instance exists.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_MAINTAIN_RECORD".
*/
public class ModelMaintainRecordDao extends AbstractDao<ModelMaintainRecord, Long> {

    /**
     * Table name used by queries against this DAO; it must match the quoted name hard-coded in
     * createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "MODEL_MAINTAIN_RECORD";

    /**
     * Properties of entity ModelMaintainRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property pairs an ordinal with a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the cursor offset used by readEntity and is one less
         * than the bind index in bindValues. Id is the only property flagged as primary key, and
         * its column is "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Wtbh = new Property(1, String.class, "wtbh", false, "WTBH");
        /**
         * Xcjl_id is the only non-key property typed Integer. It is bound with bindLong and read
         * with getInt. Every other non-key property is a String stored as TEXT.
         */
        public final static Property Xcjl_id = new Property(2, Integer.class, "xcjl_id", false, "XCJL_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Type_str = new Property(4, String.class, "type_str", false, "TYPE_STR");
        public final static Property Type_bm = new Property(5, String.class, "type_bm", false, "TYPE_BM");
        public final static Property Type_name = new Property(6, String.class, "type_name", false, "TYPE_NAME");
        public final static Property Is_yesno = new Property(7, String.class, "is_yesno", false, "IS_YESNO");
        public final static Property Xz_id = new Property(8, String.class, "xz_id", false, "XZ_ID");
        public final static Property Xz_name = new Property(9, String.class, "xz_name", false, "XZ_NAME");
        public final static Property Lxbm = new Property(10, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(11, String.class, "lxmc", false, "LXMC");
        public final static Property Ldbm = new Property(12, String.class, "ldbm", false, "LDBM");
        public final static Property Zh_wz = new Property(13, String.class, "zh_wz", false, "ZH_WZ");
        /**
         * Latitude and longitude are held as String and stored in TEXT columns. Any numeric
         * parsing is left to callers, and the database does no range or format checks on them.
         */
        public final static Property Lat = new Property(14, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(15, String.class, "lon", false, "LON");
        public final static Property Voice_name = new Property(16, String.class, "voice_name", false, "VOICE_NAME");
        public final static Property Voice_path = new Property(17, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(18, String.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Bh_type = new Property(19, String.class, "bh_type", false, "BH_TYPE");
        public final static Property Bh_type_str = new Property(20, String.class, "bh_type_str", false, "BH_TYPE_STR");
        public final static Property Bh_name = new Property(21, String.class, "bh_name", false, "BH_NAME");
        public final static Property Bh_name_str = new Property(22, String.class, "bh_name_str", false, "BH_NAME_STR");
        /**
         * Imgs is a single TEXT column. Whatever list of images it holds has to be packed into and
         * unpacked from one string outside this class.
         */
        public final static Property Imgs = new Property(23, String.class, "imgs", false, "IMGS");
        public final static Property Content = new Property(24, String.class, "content", false, "CONTENT");
        public final static Property Remark = new Property(25, String.class, "remark", false, "REMARK");
        public final static Property Report_type = new Property(26, String.class, "report_type", false, "REPORT_TYPE");
        public final static Property Jbdw_id = new Property(27, String.class, "jbdw_id", false, "JBDW_ID");
        public final static Property Jbdw_name = new Property(28, String.class, "jbdw_name", false, "JBDW_NAME");
        public final static Property Jbdw_user_id = new Property(29, String.class, "jbdw_user_id", false, "JBDW_USER_ID");
        public final static Property Jbdw_user_name = new Property(30, String.class, "jbdw_user_name", false, "JBDW_USER_NAME");
        public final static Property Level_type = new Property(31, String.class, "level_type", false, "LEVEL_TYPE");
        public final static Property Done_time = new Property(32, String.class, "done_time", false, "DONE_TIME");
        public final static Property Status = new Property(33, String.class, "status", false, "STATUS");
        public final static Property User_id = new Property(34, String.class, "user_id", false, "USER_ID");
        /**
         * Highest ordinal is 35, so a full row occupies 36 consecutive cursor columns starting at
         * the row offset. Bind indexes run from 1 to 36.
         */
        public final static Property Collection_time = new Property(35, String.class, "collection_time", false, "COLLECTION_TIME");
    }


    /**
     * Builds the DAO without a session. Session-wide features of the base class, such as the
     * shared identity scope, are therefore not wired in.
     */
    public ModelMaintainRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO attached to a DaoSession, which is how a session normally creates and
     * registers its DAOs.
     */
    public ModelMaintainRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table is harmless. With false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declares _id as INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid. An
        // insert that leaves _id unbound (NULL) gets the next rowid assigned automatically. No NOT
        // NULL or UNIQUE constraints are declared on the other 35 columns, so any of them may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_MAINTAIN_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WTBH\" TEXT," + // 1: wtbh
                "\"XCJL_ID\" INTEGER," + // 2: xcjl_id
                "\"TYPE\" TEXT," + // 3: type
                "\"TYPE_STR\" TEXT," + // 4: type_str
                "\"TYPE_BM\" TEXT," + // 5: type_bm
                "\"TYPE_NAME\" TEXT," + // 6: type_name
                "\"IS_YESNO\" TEXT," + // 7: is_yesno
                "\"XZ_ID\" TEXT," + // 8: xz_id
                "\"XZ_NAME\" TEXT," + // 9: xz_name
                "\"LXBM\" TEXT," + // 10: lxbm
                "\"LXMC\" TEXT," + // 11: lxmc
                "\"LDBM\" TEXT," + // 12: ldbm
                "\"ZH_WZ\" TEXT," + // 13: zh_wz
                "\"LAT\" TEXT," + // 14: lat
                "\"LON\" TEXT," + // 15: lon
                "\"VOICE_NAME\" TEXT," + // 16: voice_name
                "\"VOICE_PATH\" TEXT," + // 17: voice_path
                "\"VOICE_LENGTH\" TEXT," + // 18: voice_length
                "\"BH_TYPE\" TEXT," + // 19: bh_type
                "\"BH_TYPE_STR\" TEXT," + // 20: bh_type_str
                "\"BH_NAME\" TEXT," + // 21: bh_name
                "\"BH_NAME_STR\" TEXT," + // 22: bh_name_str
                "\"IMGS\" TEXT," + // 23: imgs
                "\"CONTENT\" TEXT," + // 24: content
                "\"REMARK\" TEXT," + // 25: remark
                "\"REPORT_TYPE\" TEXT," + // 26: report_type
                "\"JBDW_ID\" TEXT," + // 27: jbdw_id
                "\"JBDW_NAME\" TEXT," + // 28: jbdw_name
                "\"JBDW_USER_ID\" TEXT," + // 29: jbdw_user_id
                "\"JBDW_USER_NAME\" TEXT," + // 30: jbdw_user_name
                "\"LEVEL_TYPE\" TEXT," + // 31: level_type
                "\"DONE_TIME\" TEXT," + // 32: done_time
                "\"STATUS\" TEXT," + // 33: status
                "\"USER_ID\" TEXT," + // 34: user_id
                "\"COLLECTION_TIME\" TEXT);"); // 35: collection_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored. With false, dropping a table that does
        // not exist makes execSQL fail. All stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_MAINTAIN_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a prepared insert or update statement, using the column
     * order of createTable. Positions are 1-based, so property ordinal n goes to index n + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelMaintainRecord entity) {
        // Prepared statements are reused across entities. Without clearing, a field that is null
        // in this entity would keep the value bound for the previous one instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the statement writes NULL into _id. Because _id aliases
        // the rowid, SQLite then picks the key on insert. For example, a table whose highest _id
        // is 6 gives the new row 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wtbh = entity.getWtbh();
        if (wtbh != null) {
            stmt.bindString(2, wtbh);
        }
 
        // The Integer is widened to long for bindLong. SQLite stores it as an INTEGER, and getInt
        // reads it back unchanged.
        Integer xcjl_id = entity.getXcjl_id();
        if (xcjl_id != null) {
            stmt.bindLong(3, xcjl_id);
        }
 
        // From here on every field is a String and follows the same rule: bind it when non-null,
        // otherwise leave the slot cleared so the column receives NULL.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String type_str = entity.getType_str();
        if (type_str != null) {
            stmt.bindString(5, type_str);
        }
 
        String type_bm = entity.getType_bm();
        if (type_bm != null) {
            stmt.bindString(6, type_bm);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(7, type_name);
        }
 
        String is_yesno = entity.getIs_yesno();
        if (is_yesno != null) {
            stmt.bindString(8, is_yesno);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(9, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(10, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(11, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(12, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(13, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(14, zh_wz);
        }
 
        // Coordinates are bound as text exactly as the entity holds them. For example, "30.5" is
        // stored as the string "30.5", not as a REAL.
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(15, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(16, lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(17, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(18, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(19, voice_length);
        }
 
        String bh_type = entity.getBh_type();
        if (bh_type != null) {
            stmt.bindString(20, bh_type);
        }
 
        String bh_type_str = entity.getBh_type_str();
        if (bh_type_str != null) {
            stmt.bindString(21, bh_type_str);
        }
 
        String bh_name = entity.getBh_name();
        if (bh_name != null) {
            stmt.bindString(22, bh_name);
        }
 
        String bh_name_str = entity.getBh_name_str();
        if (bh_name_str != null) {
            stmt.bindString(23, bh_name_str);
        }
 
        // The image field is bound as a single string at index 24 (ordinal 23). The column does
        // not split or validate it.
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(24, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(25, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(26, remark);
        }
 
        String report_type = entity.getReport_type();
        if (report_type != null) {
            stmt.bindString(27, report_type);
        }
 
        String jbdw_id = entity.getJbdw_id();
        if (jbdw_id != null) {
            stmt.bindString(28, jbdw_id);
        }
 
        String jbdw_name = entity.getJbdw_name();
        if (jbdw_name != null) {
            stmt.bindString(29, jbdw_name);
        }
 
        String jbdw_user_id = entity.getJbdw_user_id();
        if (jbdw_user_id != null) {
            stmt.bindString(30, jbdw_user_id);
        }
 
        String jbdw_user_name = entity.getJbdw_user_name();
        if (jbdw_user_name != null) {
            stmt.bindString(31, jbdw_user_name);
        }
 
        String level_type = entity.getLevel_type();
        if (level_type != null) {
            stmt.bindString(32, level_type);
        }
 
        String done_time = entity.getDone_time();
        if (done_time != null) {
            stmt.bindString(33, done_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(34, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(35, user_id);
        }
 
        // Index 36 is the last slot and matches ordinal 35 (collection_time). The statement is
        // expected to have exactly 36 parameters in this order.
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(36, collection_time);
        }
    }

    /**
     * Performs the same mapping as the DatabaseStatement overload but for Android's
     * SQLiteStatement directly. Any change to indexes or null handling must be made in both
     * overloads, or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelMaintainRecord entity) {
        // Clears the previous entity's bindings for the same reason as in the other overload: a
        // null field must reach the database as NULL, not as a leftover value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wtbh = entity.getWtbh();
        if (wtbh != null) {
            stmt.bindString(2, wtbh);
        }
 
        // The integer column again goes through bindLong. This overload binds all 36 slots in the
        // same positions as the first one.
        Integer xcjl_id = entity.getXcjl_id();
        if (xcjl_id != null) {
            stmt.bindLong(3, xcjl_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String type_str = entity.getType_str();
        if (type_str != null) {
            stmt.bindString(5, type_str);
        }
 
        String type_bm = entity.getType_bm();
        if (type_bm != null) {
            stmt.bindString(6, type_bm);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(7, type_name);
        }
 
        String is_yesno = entity.getIs_yesno();
        if (is_yesno != null) {
            stmt.bindString(8, is_yesno);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(9, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(10, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(11, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(12, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(13, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(14, zh_wz);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(15, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(16, lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(17, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(18, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(19, voice_length);
        }
 
        String bh_type = entity.getBh_type();
        if (bh_type != null) {
            stmt.bindString(20, bh_type);
        }
 
        String bh_type_str = entity.getBh_type_str();
        if (bh_type_str != null) {
            stmt.bindString(21, bh_type_str);
        }
 
        String bh_name = entity.getBh_name();
        if (bh_name != null) {
            stmt.bindString(22, bh_name);
        }
 
        String bh_name_str = entity.getBh_name_str();
        if (bh_name_str != null) {
            stmt.bindString(23, bh_name_str);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(24, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(25, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(26, remark);
        }
 
        String report_type = entity.getReport_type();
        if (report_type != null) {
            stmt.bindString(27, report_type);
        }
 
        // Indexes 28 to 31 hold the four jbdw_ fields in the order id, name, user_id, user_name,
        // which matches ordinals 27 to 30 in Properties.
        String jbdw_id = entity.getJbdw_id();
        if (jbdw_id != null) {
            stmt.bindString(28, jbdw_id);
        }
 
        String jbdw_name = entity.getJbdw_name();
        if (jbdw_name != null) {
            stmt.bindString(29, jbdw_name);
        }
 
        String jbdw_user_id = entity.getJbdw_user_id();
        if (jbdw_user_id != null) {
            stmt.bindString(30, jbdw_user_id);
        }
 
        String jbdw_user_name = entity.getJbdw_user_name();
        if (jbdw_user_name != null) {
            stmt.bindString(31, jbdw_user_name);
        }
 
        String level_type = entity.getLevel_type();
        if (level_type != null) {
            stmt.bindString(32, level_type);
        }
 
        String done_time = entity.getDone_time();
        if (done_time != null) {
            stmt.bindString(33, done_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(34, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(35, user_id);
        }
 
        // The final bind slot, 36, carries collection_time, as in the DatabaseStatement overload.
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(36, collection_time);
        }
    }

    /**
     * Returning true tells AbstractDao that this entity's fields can be written in place. The
     * three-argument readEntity and updateKeyAfterInsert below rely on that by calling setters on
     * an existing object.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row, which starts at offset. A NULL _id yields
        // null rather than 0. For example, with offset 10 the key is read from cursor column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public ModelMaintainRecord readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the 36 columns starting at offset, passing them to the
        // constructor in ordinal order. Each column is checked with isNull first, so SQL NULL
        // becomes Java null instead of depending on what getLong, getInt or getString return for a
        // null column. For example, with offset 5 the id is read from column 5 and collection_time
        // from column 40.
        ModelMaintainRecord entity = new ModelMaintainRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wtbh
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // xcjl_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type_str
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type_bm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_yesno
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // xz_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // xz_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lxbm
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lxmc
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ldbm
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zh_wz
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lat
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lon
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // voice_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // voice_path
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // voice_length
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bh_type
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bh_type_str
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // bh_name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // bh_name_str
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // imgs
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // content
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // remark
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // report_type
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // jbdw_id
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // jbdw_name
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // jbdw_user_id
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // jbdw_user_name
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // level_type
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // done_time
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // status
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // user_id
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // collection_time
        );
        // The caller gets a new object that holds no link to the cursor, so the cursor can be
        // moved or closed afterwards.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelMaintainRecord entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset, calling each setter
        // even when the column is NULL. A field that is NULL in the database therefore clears a
        // stale value on the object rather than keeping it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWtbh(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The integer column is read with getInt, which mirrors the bindLong write, and maps NULL
        // to a null Integer.
        entity.setXcjl_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_str(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType_bm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_yesno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setXz_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setXz_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLxbm(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLxmc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLdbm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZh_wz(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLat(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVoice_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVoice_path(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVoice_length(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBh_type(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBh_type_str(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBh_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBh_name_str(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // The offsets here must match the constructor arguments in the two-argument readEntity. If
        // either method changes alone, a new object and a refreshed object would read the same row
        // differently.
        entity.setImgs(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRemark(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setReport_type(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setJbdw_id(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setJbdw_name(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setJbdw_user_id(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setJbdw_user_name(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setLevel_type(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDone_time(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStatus(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUser_id(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Offset + 35 is the last column read. The row must therefore supply at least 36 columns
        // from offset onward, or the cursor access fails.
        entity.setCollection_time(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /**
     * Runs after an insert with the row id that SQLite returned. Since _id aliases the rowid, that
     * value is the primary key, and the base class can use the returned key to track the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(ModelMaintainRecord entity, long rowId) {
        // The key is written back onto the entity, so an object inserted with a null id leaves
        // holding its new key. For example, if the insert returns row id 12, getId() afterwards
        // yields 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelMaintainRecord entity) {
        // A null entity returns null instead of throwing. The result is also null for an entity
        // whose id has not yet been assigned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ModelMaintainRecord entity) {
        // There is no null guard here, unlike getKey, so entity must be non-null. The method
        // returns true only once an id is present, whether it was set by the caller or written
        // back by updateKeyAfterInsert.
        return entity.getId() != null;
    }
    
}
