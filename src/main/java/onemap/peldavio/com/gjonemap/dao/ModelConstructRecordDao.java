/*
 * Maps ModelConstructRecord objects to rows of the SQLite table MODEL_CONSTRUCT_RECORD for
 * greenDAO's AbstractDao. Writes go through the two bindValues overloads, which copy entity fields
 * into 1-based statement parameters; reads go through readKey and the readEntity methods, which
 * pull columns from a Cursor at 0-based positions relative to an offset. Four orderings must
 * agree: the Property ordinals, the column order in createTable, the bind indexes (ordinal plus
 * one) and the cursor offsets (ordinal). After an insert, updateKeyAfterInsert writes the new row
 * id back into the entity, so later getKey and hasKey calls see it.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODEL_CONSTRUCT_RECORD".
*/
public class ModelConstructRecordDao extends AbstractDao<ModelConstructRecord, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out again
     * rather than using this constant.
     */
    public static final String TABLENAME = "MODEL_CONSTRUCT_RECORD";

    /**
     * Properties of entity ModelConstructRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is built from an ordinal, a Java type, a field name, a primary-key flag
         * and a column name. The ordinal is the column's position in createTable and its cursor
         * offset in readEntity, and ordinal plus one is its bind index. Id is the only property
         * flagged as primary key, and it maps to the "_id" column rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Wtbh = new Property(1, String.class, "wtbh", false, "WTBH");
        /**
         * The only non-key numeric property, so its column is INTEGER and it is bound with
         * bindLong and read with getInt, unlike the String properties.
         */
        public final static Property Xcjl_id = new Property(2, Integer.class, "xcjl_id", false, "XCJL_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Type_bm = new Property(4, String.class, "type_bm", false, "TYPE_BM");
        public final static Property Type_name = new Property(5, String.class, "type_name", false, "TYPE_NAME");
        public final static Property Is_yesno = new Property(6, String.class, "is_yesno", false, "IS_YESNO");
        public final static Property Xz_id = new Property(7, String.class, "xz_id", false, "XZ_ID");
        public final static Property Xz_name = new Property(8, String.class, "xz_name", false, "XZ_NAME");
        public final static Property Lxbm = new Property(9, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(10, String.class, "lxmc", false, "LXMC");
        public final static Property Ldbm = new Property(11, String.class, "ldbm", false, "LDBM");
        public final static Property Zh_wz = new Property(12, String.class, "zh_wz", false, "ZH_WZ");
        /**
         * Coordinates are kept as String and stored in TEXT columns, so no numeric comparison or
         * range check happens at this layer.
         */
        public final static Property Lat = new Property(13, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(14, String.class, "lon", false, "LON");
        public final static Property Voice_name = new Property(15, String.class, "voice_name", false, "VOICE_NAME");
        public final static Property Voice_path = new Property(16, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(17, String.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Bh_type = new Property(18, String.class, "bh_type", false, "BH_TYPE");
        public final static Property Bh_type_str = new Property(19, String.class, "bh_type_str", false, "BH_TYPE_STR");
        public final static Property Bh_name = new Property(20, String.class, "bh_name", false, "BH_NAME");
        public final static Property Bh_name_str = new Property(21, String.class, "bh_name_str", false, "BH_NAME_STR");
        public final static Property Imgs = new Property(22, String.class, "imgs", false, "IMGS");
        public final static Property Content = new Property(23, String.class, "content", false, "CONTENT");
        public final static Property Remark = new Property(24, String.class, "remark", false, "REMARK");
        public final static Property Jbdw_id = new Property(25, String.class, "jbdw_id", false, "JBDW_ID");
        public final static Property Jbdw_name = new Property(26, String.class, "jbdw_name", false, "JBDW_NAME");
        public final static Property Level_type = new Property(27, String.class, "level_type", false, "LEVEL_TYPE");
        public final static Property Done_time = new Property(28, String.class, "done_time", false, "DONE_TIME");
        public final static Property Status = new Property(29, String.class, "status", false, "STATUS");
        public final static Property User_id = new Property(30, String.class, "user_id", false, "USER_ID");
        /**
         * Last ordinal, 31, so there are 32 columns in all: bind indexes run 1 to 32 and cursor
         * offsets run offset to offset+31.
         */
        public final static Property Collection_time = new Property(31, String.class, "collection_time", false, "COLLECTION_TIME");
    }


    /**
     * Passes the table configuration to AbstractDao without a session.
     */
    public ModelConstructRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public ModelConstructRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of making execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the positions that readEntity reads by offset. Only _id and
        // XCJL_ID are INTEGER and every other column is TEXT. An INTEGER PRIMARY KEY column is
        // SQLite's rowid alias, which is why a NULL id on insert gets a fresh row number.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_CONSTRUCT_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WTBH\" TEXT," + // 1: wtbh
                "\"XCJL_ID\" INTEGER," + // 2: xcjl_id
                "\"TYPE\" TEXT," + // 3: type
                "\"TYPE_BM\" TEXT," + // 4: type_bm
                "\"TYPE_NAME\" TEXT," + // 5: type_name
                "\"IS_YESNO\" TEXT," + // 6: is_yesno
                "\"XZ_ID\" TEXT," + // 7: xz_id
                "\"XZ_NAME\" TEXT," + // 8: xz_name
                "\"LXBM\" TEXT," + // 9: lxbm
                "\"LXMC\" TEXT," + // 10: lxmc
                "\"LDBM\" TEXT," + // 11: ldbm
                "\"ZH_WZ\" TEXT," + // 12: zh_wz
                "\"LAT\" TEXT," + // 13: lat
                "\"LON\" TEXT," + // 14: lon
                "\"VOICE_NAME\" TEXT," + // 15: voice_name
                "\"VOICE_PATH\" TEXT," + // 16: voice_path
                "\"VOICE_LENGTH\" TEXT," + // 17: voice_length
                "\"BH_TYPE\" TEXT," + // 18: bh_type
                "\"BH_TYPE_STR\" TEXT," + // 19: bh_type_str
                "\"BH_NAME\" TEXT," + // 20: bh_name
                "\"BH_NAME_STR\" TEXT," + // 21: bh_name_str
                "\"IMGS\" TEXT," + // 22: imgs
                "\"CONTENT\" TEXT," + // 23: content
                "\"REMARK\" TEXT," + // 24: remark
                "\"JBDW_ID\" TEXT," + // 25: jbdw_id
                "\"JBDW_NAME\" TEXT," + // 26: jbdw_name
                "\"LEVEL_TYPE\" TEXT," + // 27: level_type
                "\"DONE_TIME\" TEXT," + // 28: done_time
                "\"STATUS\" TEXT," + // 29: status
                "\"USER_ID\" TEXT," + // 30: user_id
                "\"COLLECTION_TIME\" TEXT);"); // 31: collection_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw. With it
        // true, the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_CONSTRUCT_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from the entity. It must stay identical to the
     * SQLiteStatement overload below, since either may be used depending on the database wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelConstructRecord entity) {
        // Null fields are skipped rather than bound, so this reset is what makes them NULL.
        // Without it, a reused statement would keep the previous entity's value in any slot the
        // current entity leaves null.
        stmt.clearBindings();
 
        // Bind index is ordinal plus one: id, ordinal 0, goes to parameter 1. A null id leaves the
        // parameter NULL, so SQLite assigns a new rowid for the INTEGER PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wtbh = entity.getWtbh();
        if (wtbh != null) {
            stmt.bindString(2, wtbh);
        }
 
        // The Integer is widened to long for bindLong. For example, 42 binds as 42L at parameter
        // 3.
        Integer xcjl_id = entity.getXcjl_id();
        if (xcjl_id != null) {
            stmt.bindLong(3, xcjl_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String type_bm = entity.getType_bm();
        if (type_bm != null) {
            stmt.bindString(5, type_bm);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(6, type_name);
        }
 
        String is_yesno = entity.getIs_yesno();
        if (is_yesno != null) {
            stmt.bindString(7, is_yesno);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(8, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(9, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(10, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(11, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(12, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(13, zh_wz);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(14, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(15, lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(16, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(17, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(18, voice_length);
        }
 
        String bh_type = entity.getBh_type();
        if (bh_type != null) {
            stmt.bindString(19, bh_type);
        }
 
        String bh_type_str = entity.getBh_type_str();
        if (bh_type_str != null) {
            stmt.bindString(20, bh_type_str);
        }
 
        String bh_name = entity.getBh_name();
        if (bh_name != null) {
            stmt.bindString(21, bh_name);
        }
 
        String bh_name_str = entity.getBh_name_str();
        if (bh_name_str != null) {
            stmt.bindString(22, bh_name_str);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(23, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(24, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }
 
        String jbdw_id = entity.getJbdw_id();
        if (jbdw_id != null) {
            stmt.bindString(26, jbdw_id);
        }
 
        String jbdw_name = entity.getJbdw_name();
        if (jbdw_name != null) {
            stmt.bindString(27, jbdw_name);
        }
 
        String level_type = entity.getLevel_type();
        if (level_type != null) {
            stmt.bindString(28, level_type);
        }
 
        String done_time = entity.getDone_time();
        if (done_time != null) {
            stmt.bindString(29, done_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(30, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(31, user_id);
        }
 
        // Ordinal 31 maps to parameter 32, the highest index, since SQLite parameters start at 1.
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(32, collection_time);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but against Android's SQLiteStatement
     * directly. Any column added, removed or reordered must be changed in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelConstructRecord entity) {
        // Clears all parameters to NULL first so that skipped null fields do not inherit values
        // from a previous entity bound on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wtbh = entity.getWtbh();
        if (wtbh != null) {
            stmt.bindString(2, wtbh);
        }
 
        Integer xcjl_id = entity.getXcjl_id();
        if (xcjl_id != null) {
            stmt.bindLong(3, xcjl_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String type_bm = entity.getType_bm();
        if (type_bm != null) {
            stmt.bindString(5, type_bm);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(6, type_name);
        }
 
        String is_yesno = entity.getIs_yesno();
        if (is_yesno != null) {
            stmt.bindString(7, is_yesno);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(8, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(9, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(10, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(11, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(12, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(13, zh_wz);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(14, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(15, lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(16, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(17, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(18, voice_length);
        }
 
        String bh_type = entity.getBh_type();
        if (bh_type != null) {
            stmt.bindString(19, bh_type);
        }
 
        String bh_type_str = entity.getBh_type_str();
        if (bh_type_str != null) {
            stmt.bindString(20, bh_type_str);
        }
 
        String bh_name = entity.getBh_name();
        if (bh_name != null) {
            stmt.bindString(21, bh_name);
        }
 
        String bh_name_str = entity.getBh_name_str();
        if (bh_name_str != null) {
            stmt.bindString(22, bh_name_str);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(23, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(24, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }
 
        String jbdw_id = entity.getJbdw_id();
        if (jbdw_id != null) {
            stmt.bindString(26, jbdw_id);
        }
 
        String jbdw_name = entity.getJbdw_name();
        if (jbdw_name != null) {
            stmt.bindString(27, jbdw_name);
        }
 
        String level_type = entity.getLevel_type();
        if (level_type != null) {
            stmt.bindString(28, level_type);
        }
 
        String done_time = entity.getDone_time();
        if (done_time != null) {
            stmt.bindString(29, done_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(30, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(31, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(32, collection_time);
        }
    }

    /**
     * Reads only the primary key, which sits at the first column of this entity's block in the
     * cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of getLong's 0, so an absent key stays
        // distinguishable from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor row. The offset is where this table's 32 columns begin,
     * which lets a cursor carry other columns first. For example, with offset 5, id is read from
     * column 5 and collection_time from column 36.
     */
    @Override
    public ModelConstructRecord readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match the ModelConstructRecord
        // constructor's parameter order as well as the column order. Each NULL column becomes a
        // null field rather than a default such as 0 or an empty string.
        ModelConstructRecord entity = new ModelConstructRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wtbh
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // xcjl_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type_bm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_yesno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // xz_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // xz_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lxbm
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lxmc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ldbm
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zh_wz
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lat
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lon
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // voice_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // voice_path
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // voice_length
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bh_type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bh_type_str
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bh_name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // bh_name_str
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // imgs
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // content
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // remark
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // jbdw_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // jbdw_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // level_type
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // done_time
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // status
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // user_id
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // collection_time
        );
        // The entity is built from the current cursor row only. Moving the cursor is left to the
        // caller.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the cursor, using the same offsets as the
     * constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ModelConstructRecord entity, int offset) {
        // Every setter is called, so a NULL column overwrites a previously set field with null,
        // and the object ends up exactly matching the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWtbh(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt is used to match the Integer field. A stored value outside int range would not
        // fit the field.
        entity.setXcjl_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_bm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_yesno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setXz_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setXz_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLxbm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLxmc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLdbm(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZh_wz(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLat(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVoice_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVoice_path(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVoice_length(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBh_type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBh_type_str(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBh_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBh_name_str(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setImgs(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setContent(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setJbdw_id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setJbdw_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLevel_type(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDone_time(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUser_id(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCollection_time(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /**
     * Called after an insert with the row id SQLite produced. The id is stored on the entity so
     * that getKey and hasKey report it, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ModelConstructRecord entity, long rowId) {
        // rowId is a primitive long, so it is boxed into the Long field here, and the entity's id
        // is never null after this call.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(ModelConstructRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelConstructRecord entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException. A record counts as keyed once its id is set, either by the caller
        // or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Tells the AbstractDao base that instances of this entity may be changed after construction,
     * which the setter-based readEntity and updateKeyAfterInsert depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
