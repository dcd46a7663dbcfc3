/*
 * Maps ModelAnytimePhoto objects to and from the MODEL_ANYTIME_PHOTO SQLite table through
 * greenDAO's AbstractDao, which calls these hooks during inserts, updates and queries. The
 * twenty-column layout is written out six times: in the Properties ordinals, in the column order
 * of createTable, in the 1-based bind indexes of both bindValues overloads, and in the cursor
 * offsets of both readEntity methods. A column can only be added or moved by changing all six
 * together. The row key is a Long held in "_id". A null key on insert lets SQLite pick one, and
 * updateKeyAfterInsert copies it back into the entity. Every other column is nullable TEXT.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;

/**
 * DAO for table "MODEL_ANYTIME_PHOTO".
*/
public class ModelAnytimePhotoDao extends AbstractDao<ModelAnytimePhoto, Long> {

    /**
     * Must equal the quoted table name written into createTable and dropTable; nothing here links
     * them, so renaming only one leaves the SQL and this constant naming different tables.
     */
    public static final String TABLENAME = "MODEL_ANYTIME_PHOTO";

    /**
     * Properties of entity ModelAnytimePhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the column's position: Id at ordinal 0 is read from cursor column
         * offset + 0 and bound at index 1. Only this property carries the key flag, and its column
         * is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Wtbh = new Property(1, String.class, "wtbh", false, "WTBH");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Xz_id = new Property(3, String.class, "xz_id", false, "XZ_ID");
        public final static Property Xz_name = new Property(4, String.class, "xz_name", false, "XZ_NAME");
        public final static Property Lxbm = new Property(5, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(6, String.class, "lxmc", false, "LXMC");
        public final static Property Ldbm = new Property(7, String.class, "ldbm", false, "LDBM");
        public final static Property Zh_wz = new Property(8, String.class, "zh_wz", false, "ZH_WZ");
        /**
         * LAT and LON are typed String and stored as TEXT, so any comparison or ordering through
         * these properties is textual; "10.5" sorts before "9.2".
         */
        public final static Property Lat = new Property(9, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(10, String.class, "lon", false, "LON");
        public final static Property Voice_name = new Property(11, String.class, "voice_name", false, "VOICE_NAME");
        public final static Property Voice_path = new Property(12, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Voice_length = new Property(13, String.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property Imgs = new Property(14, String.class, "imgs", false, "IMGS");
        public final static Property Content = new Property(15, String.class, "content", false, "CONTENT");
        public final static Property Remark = new Property(16, String.class, "remark", false, "REMARK");
        public final static Property Status = new Property(17, String.class, "status", false, "STATUS");
        public final static Property User_id = new Property(18, String.class, "user_id", false, "USER_ID");
        /**
         * This is the last ordinal, 19, so one full row spans cursor columns offset through offset
         * + 19 and bind indexes 1 through 20.
         */
        public final static Property Collection_time = new Property(19, String.class, "collection_time", false, "COLLECTION_TIME");
    }


    /**
     * Used when no session is supplied; the two-argument form below also hands a DaoSession to the
     * base class.
     */
    public ModelAnytimePhotoDao(DaoConfig config) {
        super(config);
    }
    
    public ModelAnytimePhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table and its rows untouched; with false it fails if the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" an alias of SQLite's rowid, so an insert that leaves it
        // unbound gets the next row id. The column order here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_ANYTIME_PHOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"WTBH\" TEXT," + // 1: wtbh
                "\"TYPE\" TEXT," + // 2: type
                "\"XZ_ID\" TEXT," + // 3: xz_id
                "\"XZ_NAME\" TEXT," + // 4: xz_name
                "\"LXBM\" TEXT," + // 5: lxbm
                "\"LXMC\" TEXT," + // 6: lxmc
                "\"LDBM\" TEXT," + // 7: ldbm
                "\"ZH_WZ\" TEXT," + // 8: zh_wz
                "\"LAT\" TEXT," + // 9: lat
                "\"LON\" TEXT," + // 10: lon
                "\"VOICE_NAME\" TEXT," + // 11: voice_name
                "\"VOICE_PATH\" TEXT," + // 12: voice_path
                "\"VOICE_LENGTH\" TEXT," + // 13: voice_length
                "\"IMGS\" TEXT," + // 14: imgs
                "\"CONTENT\" TEXT," + // 15: content
                "\"REMARK\" TEXT," + // 16: remark
                "\"STATUS\" TEXT," + // 17: status
                "\"USER_ID\" TEXT," + // 18: user_id
                "\"COLLECTION_TIME\" TEXT);"); // 19: collection_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows; with ifExists false the statement fails when the
        // table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_ANYTIME_PHOTO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. The bind index is ordinal + 1; for example, Lat (ordinal 9) is bound at index 10.
     * The SQLiteStatement overload below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelAnytimePhoto entity) {
        // Statements are reused from one entity to the next, so clearing first stops the previous
        // entity's values from surviving in slots this entity leaves empty. A field that is null
        // is then simply not bound and is written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the key as described at
        // createTable.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wtbh = entity.getWtbh();
        if (wtbh != null) {
            stmt.bindString(2, wtbh);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(4, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(5, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(6, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(7, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(8, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(9, zh_wz);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            // Like every column after "_id", this value is bound as a string, so the text is
            // stored exactly as the entity holds it, with no numeric parsing.
            stmt.bindString(10, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(11, lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(12, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(13, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(14, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(15, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(19, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            // Index 20 matches Collection_time's ordinal 19 and is the highest index bound.
            stmt.bindString(20, collection_time);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement directly. A change to either overload must be repeated in the other, or the
     * two paths will store different rows for the same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelAnytimePhoto entity) {
        // Clears old values for the same reason as the other overload, so that null fields end up
        // as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wtbh = entity.getWtbh();
        if (wtbh != null) {
            stmt.bindString(2, wtbh);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String xz_id = entity.getXz_id();
        if (xz_id != null) {
            stmt.bindString(4, xz_id);
        }
 
        String xz_name = entity.getXz_name();
        if (xz_name != null) {
            stmt.bindString(5, xz_name);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(6, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(7, lxmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(8, ldbm);
        }
 
        String zh_wz = entity.getZh_wz();
        if (zh_wz != null) {
            stmt.bindString(9, zh_wz);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(10, lat);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(11, lon);
        }
 
        String voice_name = entity.getVoice_name();
        if (voice_name != null) {
            stmt.bindString(12, voice_name);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(13, voice_path);
        }
 
        String voice_length = entity.getVoice_length();
        if (voice_length != null) {
            stmt.bindString(14, voice_length);
        }
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(15, imgs);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(19, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(20, collection_time);
        }
    }

    /**
     * Reads only the key from column offset. A NULL cell is reported as null instead of whatever
     * getLong would return for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, reading column offset + ordinal for each field. The
     * offset lets the row start partway through the cursor; with offset 5, LAT comes from column
     * 14. The argument order must match the constructor's parameter order, and swapping two String
     * arguments would still compile.
     */
    @Override
    public ModelAnytimePhoto readEntity(Cursor cursor, int offset) {
        ModelAnytimePhoto entity = new ModelAnytimePhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wtbh
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // xz_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // xz_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lxbm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lxmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ldbm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zh_wz
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lat
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voice_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // voice_path
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // voice_length
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // imgs
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remark
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // status
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // user_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // collection_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, using the same offsets as the constructor
     * path, so nothing from the entity's old state survives. A NULL cell sets the field to null.
     */
    @Override
    public void readEntity(Cursor cursor, ModelAnytimePhoto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWtbh(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXz_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXz_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxbm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLxmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLdbm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZh_wz(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLat(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoice_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVoice_path(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVoice_length(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImgs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUser_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCollection_time(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * Receives the row id SQLite reports after an insert. Because "_id" is the rowid, that value
     * is the key, and writing it into the entity lets later updates and deletes find the row. For
     * example, a rowId of 42 becomes both the entity's id and the returned key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ModelAnytimePhoto entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(ModelAnytimePhoto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. It returns false while the id is unset.
     */
    @Override
    public boolean hasKey(ModelAnytimePhoto entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets update operations on this entity type proceed.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
