/*
 * Maps ModelAssessRecord objects to rows of the SQLite table MODEL_ASSESS_RECORD for greenDAO.
 * Each of the 32 fields is stored as a TEXT column, and CROWID is the string primary key. The
 * static createTable and dropTable calls manage the schema. The greenDAO base class calls
 * bindValues to write an entity into a prepared statement, and readEntity or readKey to rebuild
 * objects from query cursors. Column order is the shared contract: Properties ordinals, CREATE
 * TABLE column order, bind indexes and cursor offsets all follow one sequence, so adding or moving
 * a field means changing every one of them together.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
* DAO for table "MODEL_ASSESS_RECORD".
*/ 
public class ModelAssessRecordDao extends AbstractDao<ModelAssessRecord, String> {

    /**
     * Table name for the generated SQL; createTable and dropTable repeat it as a literal instead
     * of reading this constant, so a rename has to touch both places as well.
     */
    public static final String TABLENAME = "MODEL_ASSESS_RECORD";

    /**
     * Properties of entity ModelAssessRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name. Crowid is the only property flagged true, matching the PRIMARY KEY on
         * CROWID in createTable, and its ordinal 0 is the cursor offset that readKey reads.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        /**
         * This id field is an ordinary nullable column, not the key; getKey, hasKey and readKey
         * all work on crowid instead.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Xz_id = new Property(2, String.class, "xz_id", false, "XZ_ID");
        public final static Property Xz_name = new Property(3, String.class, "xz_name", false, "XZ_NAME");
        public final static Property Lxbm = new Property(4, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(5, String.class, "lxmc", false, "LXMC");
        public final static Property Ldbm = new Property(6, String.class, "ldbm", false, "LDBM");
        public final static Property Zh_wz = new Property(7, String.class, "zh_wz", false, "ZH_WZ");
        /**
         * Coordinates are declared as String like every other field, so they are stored and
         * returned as text. An ORDER BY on LAT therefore compares strings, placing "9.1" after
         * "10.2".
         */
        public final static Property Lat = new Property(8, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(9, String.class, "lon", false, "LON");
        public final static Property Khmb_id = new Property(10, String.class, "khmb_id", false, "KHMB_ID");
        public final static Property Khmb_name = new Property(11, String.class, "khmb_name", false, "KHMB_NAME");
        public final static Property Khzq_id = new Property(12, String.class, "khzq_id", false, "KHZQ_ID");
        public final static Property Khzq_name = new Property(13, String.class, "khzq_name", false, "KHZQ_NAME");
        public final static Property Khxm_id = new Property(14, String.class, "khxm_id", false, "KHXM_ID");
        public final static Property Khxm_name = new Property(15, String.class, "khxm_name", false, "KHXM_NAME");
        public final static Property Khnr_id = new Property(16, String.class, "khnr_id", false, "KHNR_ID");
        public final static Property Khnr_name = new Property(17, String.class, "khnr_name", false, "KHNR_NAME");
        public final static Property Lksp = new Property(18, String.class, "lksp", false, "LKSP");
        public final static Property Lksp_name = new Property(19, String.class, "lksp_name", false, "LKSP_NAME");
        public final static Property Twcd = new Property(20, String.class, "twcd", false, "TWCD");
        public final static Property Sx = new Property(21, String.class, "sx", false, "SX");
        public final static Property Voice_name = new Property(22, String.class, "voice_name", false, "VOICE_NAME");
        /**
         * Voice and image fields are plain strings; this DAO stores whatever text the entity holds
         * and neither opens nor checks any file they may refer to.
         */
        public final static Property Voice_path = new Property(23, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(24, String.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Imgs = new Property(25, String.class, "imgs", false, "IMGS");
        public final static Property Content = new Property(26, String.class, "content", false, "CONTENT");
        public final static Property Remark = new Property(27, String.class, "remark", false, "REMARK");
        public final static Property User_id = new Property(28, String.class, "user_id", false, "USER_ID");
        /**
         * Collection_time is also kept as text, with no date parsing or formatting done anywhere
         * in this DAO.
         */
        public final static Property Collection_time = new Property(29, String.class, "collection_time", false, "COLLECTION_TIME");
        public final static Property Status = new Property(30, String.class, "status", false, "STATUS");
        /**
         * State, at ordinal 31, is the last column; its bind index is 32 and its cursor position
         * is offset + 31, the upper ends of the ranges used in the methods below.
         */
        public final static Property State = new Property(31, String.class, "state", false, "STATE");
    }


    /**
     * Builds the DAO from table configuration alone, passing no session to AbstractDao.
     */
    public ModelAssessRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Forwards both the table configuration and the owning session to AbstractDao.
     */
    public ModelAssessRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The flag only adds the IF NOT EXISTS clause. createTable(db, true) on a database that
        // already has the table does nothing, while createTable(db, false) makes SQLite report an
        // error because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order with quoted names. CROWID is TEXT PRIMARY KEY NOT
        // NULL, so each row needs a distinct, non-null key. Every other column is nullable TEXT,
        // which is why bindValues can simply leave null fields unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_ASSESS_RECORD\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"ID\" TEXT," + // 1: id
                "\"XZ_ID\" TEXT," + // 2: xz_id
                "\"XZ_NAME\" TEXT," + // 3: xz_name
                "\"LXBM\" TEXT," + // 4: lxbm
                "\"LXMC\" TEXT," + // 5: lxmc
                "\"LDBM\" TEXT," + // 6: ldbm
                "\"ZH_WZ\" TEXT," + // 7: zh_wz
                "\"LAT\" TEXT," + // 8: lat
                "\"LON\" TEXT," + // 9: lon
                "\"KHMB_ID\" TEXT," + // 10: khmb_id
                "\"KHMB_NAME\" TEXT," + // 11: khmb_name
                "\"KHZQ_ID\" TEXT," + // 12: khzq_id
                "\"KHZQ_NAME\" TEXT," + // 13: khzq_name
                "\"KHXM_ID\" TEXT," + // 14: khxm_id
                "\"KHXM_NAME\" TEXT," + // 15: khxm_name
                "\"KHNR_ID\" TEXT," + // 16: khnr_id
                "\"KHNR_NAME\" TEXT," + // 17: khnr_name
                "\"LKSP\" TEXT," + // 18: lksp
                "\"LKSP_NAME\" TEXT," + // 19: lksp_name
                "\"TWCD\" TEXT," + // 20: twcd
                "\"SX\" TEXT," + // 21: sx
                "\"VOICE_NAME\" TEXT," + // 22: voice_name
                "\"VOICE_PATH\" TEXT," + // 23: voice_path
                "\"VOICE_LENGTH\" TEXT," + // 24: voice_length
                "\"IMGS\" TEXT," + // 25: imgs
                "\"CONTENT\" TEXT," + // 26: content
                "\"REMARK\" TEXT," + // 27: remark
                "\"USER_ID\" TEXT," + // 28: user_id
                "\"COLLECTION_TIME\" TEXT," + // 29: collection_time
                "\"STATUS\" TEXT," + // 30: status
                "\"STATE\" TEXT);"); // 31: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, SQLite raises an
        // error when the table is absent. Dropping removes every stored record along with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_ASSESS_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelAssessRecord entity) {
        // Statements are reused across entities, so earlier parameters are cleared first. Without
        // this, a null field would keep the previous entity's bound value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // Bind positions are one-based, so each field goes to its Properties ordinal plus one:
        // crowid, with ordinal 0, binds at 1, and state, with ordinal 31, binds at 32. A null
        // crowid leaves parameter 1 unbound, so NULL is written, and the NOT NULL key constraint
        // rejects it.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        // Every field is checked for null before binding, so an entity with only some values set
        // produces a row whose other columns are NULL, not empty strings.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(3, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(4, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(6, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(7, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(8, zh_wz);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(10, lon);
        }
 
        String khmb_id = entity.getKhmb_id();
        if (khmb_id != null) {
            stmt.bindString(11, khmb_id);
        }
 
        String khmb_name = entity.getKhmb_name();
        if (khmb_name != null) {
            stmt.bindString(12, khmb_name);
        }
 
        String khzq_id = entity.getKhzq_id();
        if (khzq_id != null) {
            stmt.bindString(13, khzq_id);
        }
 
        String khzq_name = entity.getKhzq_name();
        if (khzq_name != null) {
            stmt.bindString(14, khzq_name);
        }
 
        String khxm_id = entity.getKhxm_id();
        if (khxm_id != null) {
            stmt.bindString(15, khxm_id);
        }
 
        String khxm_name = entity.getKhxm_name();
        if (khxm_name != null) {
            stmt.bindString(16, khxm_name);
        }
 
        String khnr_id = entity.getKhnr_id();
        if (khnr_id != null) {
            stmt.bindString(17, khnr_id);
        }
 
        String khnr_name = entity.getKhnr_name();
        if (khnr_name != null) {
            stmt.bindString(18, khnr_name);
        }
 
        String lksp = entity.getLksp();
        if (lksp != null) {
            stmt.bindString(19, lksp);
        }
 
        String lksp_name = entity.getLksp_name();
        if (lksp_name != null) {
            stmt.bindString(20, lksp_name);
        }
 
        String twcd = entity.getTwcd();
        if (twcd != null) {
            stmt.bindString(21, twcd);
        }
 
        String sx = entity.getSx();
        if (sx != null) {
            stmt.bindString(22, sx);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(23, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(24, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(25, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(26, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(27, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(28, remark);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(29, user_id);
        }
 
        // Each value is bound with bindString exactly as the getter returns it; there is no
        // trimming or conversion.
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(30, collection_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(31, status);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(32, state);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelAssessRecord entity) {
        // Binds the same values as the DatabaseStatement overload, but against Android's
        // SQLiteStatement directly. The two overloads must keep identical index assignments, or
        // rows written through one would land in the wrong columns when read back by readEntity.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(3, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(4, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(6, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(7, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(8, zh_wz);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(10, lon);
        }
 
        String khmb_id = entity.getKhmb_id();
        if (khmb_id != null) {
            stmt.bindString(11, khmb_id);
        }
 
        String khmb_name = entity.getKhmb_name();
        if (khmb_name != null) {
            stmt.bindString(12, khmb_name);
        }
 
        String khzq_id = entity.getKhzq_id();
        if (khzq_id != null) {
            stmt.bindString(13, khzq_id);
        }
 
        String khzq_name = entity.getKhzq_name();
        if (khzq_name != null) {
            stmt.bindString(14, khzq_name);
        }
 
        String khxm_id = entity.getKhxm_id();
        if (khxm_id != null) {
            stmt.bindString(15, khxm_id);
        }
 
        String khxm_name = entity.getKhxm_name();
        if (khxm_name != null) {
            stmt.bindString(16, khxm_name);
        }
 
        String khnr_id = entity.getKhnr_id();
        if (khnr_id != null) {
            stmt.bindString(17, khnr_id);
        }
 
        String khnr_name = entity.getKhnr_name();
        if (khnr_name != null) {
            stmt.bindString(18, khnr_name);
        }
 
        String lksp = entity.getLksp();
        if (lksp != null) {
            stmt.bindString(19, lksp);
        }
 
        String lksp_name = entity.getLksp_name();
        if (lksp_name != null) {
            stmt.bindString(20, lksp_name);
        }
 
        String twcd = entity.getTwcd();
        if (twcd != null) {
            stmt.bindString(21, twcd);
        }
 
        String sx = entity.getSx();
        if (sx != null) {
            stmt.bindString(22, sx);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(23, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(24, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(25, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(26, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(27, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(28, remark);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(29, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(30, collection_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(31, status);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(32, state);
        }
    }

    /**
     * Reads only the primary key, at offset + 0 because CROWID is the first column of this
     * entity's block in the row. A SQL NULL comes back as null instead of going through getString.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelAssessRecord readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, so they must match the parameter order of the
        // ModelAssessRecord constructor exactly. Because every parameter is a String, a mismatch
        // would still compile and quietly swap fields. The offset is where this entity's columns
        // start in the row: with offset 0, crowid is column 0 and state is column 31; with offset
        // 5, they are columns 5 and 36.
        ModelAssessRecord entity = new ModelAssessRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xz_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // xz_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lxbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lxmc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ldbm
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zh_wz
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lon
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // khmb_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // khmb_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // khzq_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // khzq_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // khxm_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // khxm_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // khnr_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // khnr_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lksp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // lksp_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // twcd
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sx
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voice_name
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // voice_path
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // voice_length
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // imgs
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // content
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // remark
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // user_id
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // collection_time
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // status
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelAssessRecord entity, int offset) {
        // Fills an existing instance from the cursor instead of allocating a new one. Each field
        // is overwritten, including being set to null where the column is NULL, so no earlier
        // value survives the reload.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXz_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXz_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLxbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxmc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLdbm(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZh_wz(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKhmb_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKhmb_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKhzq_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKhzq_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setKhxm_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKhxm_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKhnr_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKhnr_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLksp(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLksp_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTwcd(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSx(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoice_name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVoice_path(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVoice_length(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setImgs(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setContent(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRemark(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUser_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCollection_time(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStatus(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setState(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ModelAssessRecord entity, long rowId) {
        // The key is the crowid string already held by the entity, so the SQLite rowId from the
        // insert is ignored and nothing on the entity changes. For example, a record inserted with
        // crowid "a1" keeps "a1" whatever rowId SQLite reports.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModelAssessRecord entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ModelAssessRecord entity) {
        // Reports whether the entity already carries a crowid. Unlike getKey, it reads from the
        // entity directly, so callers must pass a non-null instance.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to AbstractDao that ModelAssessRecord instances can be modified, which lets the
        // base class hand them to updateKeyAfterInsert after inserts.
        return true;
    }
    
}
