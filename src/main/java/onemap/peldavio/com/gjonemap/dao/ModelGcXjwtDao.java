/*
 * Maps ModelGcXjwt objects to rows of the SQLite table MODEL_GC_XJWT through greenDAO: one INTEGER
 * primary key column named _id, followed by 25 TEXT columns. Each entry in Properties has an
 * ordinal. The readEntity methods read cursor column offset plus ordinal, and the bindValues
 * methods write statement parameter ordinal plus one. createTable and dropTable manage the schema,
 * and the AbstractDao base class calls the bind, read and key methods during inserts, updates and
 * queries. After an insert, updateKeyAfterInsert copies the row id that SQLite assigned back into
 * the entity.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by Long, which is the entity's id stored in the _id column. A new column must go into the
 * same position in Properties, createTable, both bindValues overloads and both readEntity methods,
 * because each of them addresses columns by position, not by name.
 */
public class ModelGcXjwtDao extends AbstractDao<ModelGcXjwt, Long> {

    /**
     * Table name that greenDAO uses when it builds its own SQL; it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "MODEL_GC_XJWT";

    /**
     * Properties of entity ModelGcXjwt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key. Its column name _id differs from the
         * property name id, so raw SQL must say _id, while QueryBuilder conditions built from this
         * Property carry the column name with them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The string columns use ordinals 1 to 25 with no gaps; ordinal n is read from cursor
         * column offset + n and bound to statement parameter n + 1.
         */
        public final static Property Xz_id = new Property(1, String.class, "xz_id", false, "XZ_ID");
        public final static Property Xz_name = new Property(2, String.class, "xz_name", false, "XZ_NAME");
        public final static Property Gclx = new Property(3, String.class, "gclx", false, "GCLX");
        public final static Property Gclx_name = new Property(4, String.class, "gclx_name", false, "GCLX_NAME");
        public final static Property Gcbh = new Property(5, String.class, "gcbh", false, "GCBH");
        public final static Property Gcmc = new Property(6, String.class, "gcmc", false, "GCMC");
        public final static Property Lxbm = new Property(7, String.class, "lxbm", false, "LXBM");
        public final static Property Ldbm = new Property(8, String.class, "ldbm", false, "LDBM");
        public final static Property Lat = new Property(9, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(10, String.class, "lon", false, "LON");
        public final static Property Wenti = new Property(11, String.class, "wenti", false, "WENTI");
        public final static Property Fangan = new Property(12, String.class, "fangan", false, "FANGAN");
        public final static Property Qixian = new Property(13, String.class, "qixian", false, "QIXIAN");
        public final static Property Voice_name = new Property(14, String.class, "voice_name", false, "VOICE_NAME");
        public final static Property Voice_path = new Property(15, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(16, String.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Imgs = new Property(17, String.class, "imgs", false, "IMGS");
        public final static Property Videos = new Property(18, String.class, "videos", false, "VIDEOS");
        public final static Property Video_name = new Property(19, String.class, "video_name", false, "VIDEO_NAME");
        public final static Property Video_path = new Property(20, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Is_yesno = new Property(21, String.class, "is_yesno", false, "IS_YESNO");
        public final static Property Remark = new Property(22, String.class, "remark", false, "REMARK");
        public final static Property Status = new Property(23, String.class, "status", false, "STATUS");
        public final static Property User_id = new Property(24, String.class, "user_id", false, "USER_ID");
        /**
         * Last ordinal is 25, so a full row spans 26 columns: readEntity reads offset through
         * offset + 25, and bindValues fills parameters 1 through 26.
         */
        public final static Property Collection_time = new Property(25, String.class, "collection_time", false, "COLLECTION_TIME");
    }


    /**
     * The DaoConfig supplies the database handle and table metadata that the base class works
     * from.
     */
    public ModelGcXjwtDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant; the DaoSession is passed to the base class unchanged.
     */
    public ModelGcXjwtDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias for the rowid, so
        // an insert that leaves it NULL gets the next row id chosen by SQLite. The other columns
        // are plain TEXT with no NOT NULL or foreign key constraint, so any of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_GC_XJWT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"XZ_ID\" TEXT," + // 1: xz_id
                "\"XZ_NAME\" TEXT," + // 2: xz_name
                "\"GCLX\" TEXT," + // 3: gclx
                "\"GCLX_NAME\" TEXT," + // 4: gclx_name
                "\"GCBH\" TEXT," + // 5: gcbh
                "\"GCMC\" TEXT," + // 6: gcmc
                "\"LXBM\" TEXT," + // 7: lxbm
                "\"LDBM\" TEXT," + // 8: ldbm
                "\"LAT\" TEXT," + // 9: lat
                "\"LON\" TEXT," + // 10: lon
                "\"WENTI\" TEXT," + // 11: wenti
                "\"FANGAN\" TEXT," + // 12: fangan
                "\"QIXIAN\" TEXT," + // 13: qixian
                "\"VOICE_NAME\" TEXT," + // 14: voice_name
                "\"VOICE_PATH\" TEXT," + // 15: voice_path
                "\"VOICE_LENGTH\" TEXT," + // 16: voice_length
                "\"IMGS\" TEXT," + // 17: imgs
                "\"VIDEOS\" TEXT," + // 18: videos
                "\"VIDEO_NAME\" TEXT," + // 19: video_name
                "\"VIDEO_PATH\" TEXT," + // 20: video_path
                "\"IS_YESNO\" TEXT," + // 21: is_yesno
                "\"REMARK\" TEXT," + // 22: remark
                "\"STATUS\" TEXT," + // 23: status
                "\"USER_ID\" TEXT," + // 24: user_id
                "\"COLLECTION_TIME\" TEXT);"); // 25: collection_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist raises an SQL error; pass
        // ifExists true when the table may be absent, for example before recreating it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_GC_XJWT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelGcXjwt entity) {
        // Prepared statements are reused across entities, so the previous call's bindings are
        // cleared first. Otherwise a null field here would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which means NULL, so SQLite assigns a fresh rowid
        // on insert; a non-null id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every later field follows the same pattern: a null getter result skips the bind so the
        // column stays NULL, and otherwise the string goes to parameter ordinal + 1. For example,
        // xz_id has ordinal 1 and is bound at parameter 2.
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
 
        // Coordinates are bound as text exactly as the entity holds them; nothing here parses them
        // or checks their range.
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(10, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(11, lon);
        }
 
        String wenti = entity.getWenti();
        if (wenti != null) {
            stmt.bindString(12, wenti);
        }
 
        String fangan = entity.getFangan();
        if (fangan != null) {
            stmt.bindString(13, fangan);
        }
 
        String qixian = entity.getQixian();
        if (qixian != null) {
            stmt.bindString(14, qixian);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(15, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(16, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(17, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(18, imgs);
        }
 
        String videos = entity.getVideos();
        if (videos != null) {
            stmt.bindString(19, videos);
        }
 
        String video_name = entity.getVideo_name();
        if (video_name != null) {
            stmt.bindString(20, video_name);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(21, video_path);
        }
 
        String is_yesno = entity.getIs_yesno();
        if (is_yesno != null) {
            stmt.bindString(22, is_yesno);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(23, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
 
        // Stored as text like every other non-key column; createTable declares no link from it to
        // any other table.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(25, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            // The last parameter index, 26, must equal the 26 columns declared in Properties, or
            // the insert and update statements would not line up with the bound values.
            stmt.bindString(26, collection_time);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly. Both overloads must keep identical index order, or rows written through one path
     * would read back with shifted fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelGcXjwt entity) {
        // Cleared for the same reason as in the other overload, because the statement is reused
        // from call to call.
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
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(10, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(11, lon);
        }
 
        String wenti = entity.getWenti();
        if (wenti != null) {
            stmt.bindString(12, wenti);
        }
 
        String fangan = entity.getFangan();
        if (fangan != null) {
            stmt.bindString(13, fangan);
        }
 
        String qixian = entity.getQixian();
        if (qixian != null) {
            stmt.bindString(14, qixian);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(15, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(16, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(17, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(18, imgs);
        }
 
        String videos = entity.getVideos();
        if (videos != null) {
            stmt.bindString(19, videos);
        }
 
        String video_name = entity.getVideo_name();
        if (video_name != null) {
            stmt.bindString(20, video_name);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(21, video_path);
        }
 
        String is_yesno = entity.getIs_yesno();
        if (is_yesno != null) {
            stmt.bindString(22, is_yesno);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(23, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(25, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(26, collection_time);
        }
    }

    /**
     * Reads only the key column at the row's offset. The isNull check turns a NULL _id into null,
     * because Cursor.getLong cannot report that a value is absent.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelGcXjwt readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the entity constructor's
        // parameter order. offset lets the same code read an entity whose columns start partway
        // into a wider row; for example, with offset 3 the status field (ordinal 23) is read from
        // cursor index 26.
        ModelGcXjwt entity = new ModelGcXjwt(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xz_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xz_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gclx
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gclx_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gcbh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gcmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lxbm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ldbm
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lat
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wenti
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fangan
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // qixian
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // voice_name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // voice_path
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // voice_length
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // imgs
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // videos
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // video_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // video_path
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_yesno
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // remark
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // status
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // user_id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // collection_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelGcXjwt entity, int offset) {
        // Refreshes an existing object in place instead of allocating a new one. Every field is
        // overwritten, with null where the column is NULL, so no value the object held before the
        // call survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXz_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXz_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGclx(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGclx_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGcbh(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGcmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLxbm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLdbm(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLat(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWenti(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFangan(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQixian(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVoice_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVoice_path(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVoice_length(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImgs(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVideos(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVideo_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideo_path(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_yesno(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUser_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCollection_time(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ModelGcXjwt entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which for an INTEGER PRIMARY KEY
        // table equals the _id just stored. Writing it back lets later updates and deletes find
        // the row through this object.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ModelGcXjwt entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ModelGcXjwt entity) {
        // Only tests the id, and dereferences entity directly, so the caller must pass a non-null
        // entity. A false result means the entity has no row id yet, for example before its first
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to the greenDAO base class that ModelGcXjwt entities are updateable; the
        // setters used by readEntity cover the id and every column.
        return true;
    }
    
}
