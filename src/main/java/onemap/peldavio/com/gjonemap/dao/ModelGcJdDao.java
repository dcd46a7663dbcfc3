/*
 * Maps ModelGcJd objects to and from rows of the MODEL_GC_JD SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long held in the "_id" column. Properties gives each of the 23
 * columns an ordinal from 0 to 22. createTable declares the columns in that same order, both
 * bindValues overloads write an entity into statement slots numbered ordinal plus one, and both
 * readEntity overloads read cursor columns at offset plus ordinal. The greenDAO base class calls
 * these hooks during insert, update, load and query, and updateKeyAfterInsert copies each new row
 * id back into the entity. Columns are matched only by position, so a column change has to be made
 * in Properties, createTable, both bindValues, both readEntity methods and the ModelGcJd
 * constructor together.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_GC_JD".
 */
public class ModelGcJdDao extends AbstractDao<ModelGcJd, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable spell out in their
     * SQL, because those methods do not build their statements from this constant.
     */
    public static final String TABLENAME = "MODEL_GC_JD";

    /**
     * Properties of entity ModelGcJd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag (fourth argument) is true, and its column
         * is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid; inserting with a
         * null id therefore lets SQLite choose the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first argument is the ordinal used everywhere else in this class: Xz_id at ordinal 1
         * is bound to statement slot 2 and read from cursor column offset + 1; every property
         * after Id is a String stored in a nullable TEXT column.
         */
        public final static Property Xz_id = new Property(1, String.class, "xz_id", false, "XZ_ID");
        public final static Property Xz_name = new Property(2, String.class, "xz_name", false, "XZ_NAME");
        public final static Property Gclx = new Property(3, String.class, "gclx", false, "GCLX");
        public final static Property Gclx_name = new Property(4, String.class, "gclx_name", false, "GCLX_NAME");
        public final static Property Gcbh = new Property(5, String.class, "gcbh", false, "GCBH");
        public final static Property Gcmc = new Property(6, String.class, "gcmc", false, "GCMC");
        public final static Property Lxbm = new Property(7, String.class, "lxbm", false, "LXBM");
        public final static Property Ldbm = new Property(8, String.class, "ldbm", false, "LDBM");
        public final static Property Gcjd = new Property(9, String.class, "gcjd", false, "GCJD");
        public final static Property Gcjd_name = new Property(10, String.class, "gcjd_name", false, "GCJD_NAME");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property Voice_name = new Property(12, String.class, "voice_name", false, "VOICE_NAME");
        public final static Property Voice_path = new Property(13, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(14, String.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Imgs = new Property(15, String.class, "imgs", false, "IMGS");
        public final static Property Videos = new Property(16, String.class, "videos", false, "VIDEOS");
        public final static Property User_id = new Property(17, String.class, "user_id", false, "USER_ID");
        public final static Property Create_time = new Property(18, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Rate = new Property(19, String.class, "rate", false, "RATE");
        public final static Property All_rate = new Property(20, String.class, "all_rate", false, "ALL_RATE");
        public final static Property Status = new Property(21, String.class, "status", false, "STATUS");
        /**
         * Remark holds the last ordinal, 22, so a column added after it would take ordinal 23,
         * statement slot 24 and cursor column offset + 23.
         */
        public final static Property Remark = new Property(22, String.class, "remark", false, "REMARK");
    }


    public ModelGcJdDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor but also passes the owning DaoSession to the base class, which
     * a DAO created without one does not receive.
     */
    public ModelGcJdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing; with false SQLite reports an error
        // if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order with no NOT NULL constraints, so every field may be
        // stored as NULL, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_GC_JD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"XZ_ID\" TEXT," + // 1: xz_id
                "\"XZ_NAME\" TEXT," + // 2: xz_name
                "\"GCLX\" TEXT," + // 3: gclx
                "\"GCLX_NAME\" TEXT," + // 4: gclx_name
                "\"GCBH\" TEXT," + // 5: gcbh
                "\"GCMC\" TEXT," + // 6: gcmc
                "\"LXBM\" TEXT," + // 7: lxbm
                "\"LDBM\" TEXT," + // 8: ldbm
                "\"GCJD\" TEXT," + // 9: gcjd
                "\"GCJD_NAME\" TEXT," + // 10: gcjd_name
                "\"CONTENT\" TEXT," + // 11: content
                "\"VOICE_NAME\" TEXT," + // 12: voice_name
                "\"VOICE_PATH\" TEXT," + // 13: voice_path
                "\"VOICE_LENGTH\" TEXT," + // 14: voice_length
                "\"IMGS\" TEXT," + // 15: imgs
                "\"VIDEOS\" TEXT," + // 16: videos
                "\"USER_ID\" TEXT," + // 17: user_id
                "\"CREATE_TIME\" TEXT," + // 18: create_time
                "\"RATE\" TEXT," + // 19: rate
                "\"ALL_RATE\" TEXT," + // 20: all_rate
                "\"STATUS\" TEXT," + // 21: status
                "\"REMARK\" TEXT);"); // 22: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error;
        // with true the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_GC_JD\"";
        db.execSQL(sql);
    }

    /**
     * Overload for greenDAO's Database abstraction; its body must stay identical to the
     * SQLiteStatement overload below, since the base class picks one or the other depending on the
     * statement type.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelGcJd entity) {
        // Statements are reused across entities, and a null field is skipped rather than bound, so
        // clearing first resets every slot to NULL; without it a null field would silently keep
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so on insert SQLite assigns a new rowid, which
        // updateKeyAfterInsert then stores back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Slot numbers are 1-based while Properties ordinals start at 0, hence xz_id (ordinal 1)
        // binds to slot 2 and each following field to its ordinal plus one.
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(2, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(3, xz_name);
        }
 
        String gclx = entity.getGclx();
        if (gclx != null) {
            stmt.bindString(4, gclx);
        }
 
        String gclx_name = entity.getGclx_name();
        if (gclx_name != null) {
            stmt.bindString(5, gclx_name);
        }
 
        String gcbh = entity.getGcbh();
        if (gcbh != null) {
            stmt.bindString(6, gcbh);
        }
 
        String gcmc = entity.getGcmc();
        if (gcmc != null) {
            stmt.bindString(7, gcmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(8, lxbm);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(9, ldbm);
        }
 
        String gcjd = entity.getGcjd();
        if (gcjd != null) {
            stmt.bindString(10, gcjd);
        }
 
        String gcjd_name = entity.getGcjd_name();
        if (gcjd_name != null) {
            stmt.bindString(11, gcjd_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(13, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(14, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(15, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(16, imgs);
        }
 
        String videos = entity.getVideos();
        if (videos != null) {
            stmt.bindString(17, videos);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(18, user_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(19, create_time);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(20, rate);
        }
 
        String all_rate = entity.getAll_rate();
        if (all_rate != null) {
            stmt.bindString(21, all_rate);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        // Remark is the last field, ordinal 22, so it binds to slot 23, the final placeholder.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(23, remark);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, slot for slot; a change to either must be
     * copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelGcJd entity) {
        // Cleared for the same reason as in the other overload, so that skipped null fields are
        // bound as NULL rather than as stale values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(2, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(3, xz_name);
        }
 
        String gclx = entity.getGclx();
        if (gclx != null) {
            stmt.bindString(4, gclx);
        }
 
        String gclx_name = entity.getGclx_name();
        if (gclx_name != null) {
            stmt.bindString(5, gclx_name);
        }
 
        String gcbh = entity.getGcbh();
        if (gcbh != null) {
            stmt.bindString(6, gcbh);
        }
 
        String gcmc = entity.getGcmc();
        if (gcmc != null) {
            stmt.bindString(7, gcmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(8, lxbm);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(9, ldbm);
        }
 
        String gcjd = entity.getGcjd();
        if (gcjd != null) {
            stmt.bindString(10, gcjd);
        }
 
        String gcjd_name = entity.getGcjd_name();
        if (gcjd_name != null) {
            stmt.bindString(11, gcjd_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(13, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(14, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(15, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(16, imgs);
        }
 
        String videos = entity.getVideos();
        if (videos != null) {
            stmt.bindString(17, videos);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(18, user_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(19, create_time);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(20, rate);
        }
 
        String all_rate = entity.getAll_rate();
        if (all_rate != null) {
            stmt.bindString(21, all_rate);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(23, remark);
        }
    }

    /**
     * The offset is where this entity's columns start in the cursor row, so the key is at offset +
     * 0; checking isNull first returns null for a missing key instead of whatever getLong yields
     * for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelGcJd readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, each column read at offset plus its ordinal; for example
        // with offset 5 the id comes from column 5 and remark from column 27, and any NULL column
        // becomes a null field.
        ModelGcJd entity = new ModelGcJd(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xz_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xz_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gclx
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gclx_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gcbh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gcmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lxbm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ldbm
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gcjd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gcjd_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // voice_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // voice_path
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // voice_length
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imgs
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // videos
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // user_id
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // create_time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // rate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // all_rate
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // remark
        );
        // Returns a new object on every call; the base class decides separately whether to keep it
        // in an identity scope.
        return entity;
    }
     
    /**
     * Refills an existing object in place using the same offsets as the constructor path; every
     * field is overwritten, including with null when its column is NULL, so no earlier value
     * survives.
     */
    @Override
    public void readEntity(Cursor cursor, ModelGcJd entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXz_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXz_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGclx(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGclx_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGcbh(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGcmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLxbm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLdbm(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGcjd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGcjd_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVoice_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVoice_path(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVoice_length(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImgs(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVideos(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUser_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreate_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAll_rate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Remark is read from offset + 22, the last column, matching its ordinal in Properties and
        // its slot 23 in bindValues.
        entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * After an insert, the rowid SQLite returned is written into the entity so that later updates
     * and deletes can find this row by id; the same value is returned as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ModelGcJd entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Yields null both for a null entity and for an entity whose id has not been set yet, so
     * callers cannot tell these two cases apart from the result.
     */
    @Override
    public Long getKey(ModelGcJd entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity without a null check, so a null argument throws a
     * NullPointerException; an entity counts as keyed only once its id is non-null.
     */
    @Override
    public boolean hasKey(ModelGcJd entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows the base class's update path to run for this entity type, which relies
     * on the id bound in slot 1 to locate the row.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
