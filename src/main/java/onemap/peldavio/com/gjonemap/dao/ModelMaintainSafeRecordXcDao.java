/*
 * Maps ModelMaintainSafeRecordXc objects to rows of one SQLite table through greenDAO, using a
 * nullable Long key in the "_id" column plus nine text columns. The Properties ordinals fix a
 * single column order. The CREATE TABLE SQL, the 1-based parameter indexes in both bindValues
 * methods and the 0-based cursor offsets in readKey and readEntity all follow that order.
 * AbstractDao calls bindValues when writing, readEntity when loading, and updateKeyAfterInsert
 * after an insert, so a generated row id is copied back into the entity. Adding or reordering a
 * column means changing all of these places together.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecordXc;

/**
 * DAO for table "MODEL_MAINTAIN_SAFE_RECORD_XC".
*/
public class ModelMaintainSafeRecordXcDao extends AbstractDao<ModelMaintainSafeRecordXc, Long> {

    /**
     * Must equal the quoted table name written out in createTable and dropTable, because those
     * methods spell the name literally instead of reading this constant.
     */
    public static final String TABLENAME = "MODEL_MAINTAIN_SAFE_RECORD_XC";

    /**
     * Properties of entity ModelMaintainSafeRecordXc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key. It maps to "_id" rather than an
         * upper-cased field name, and the remaining properties follow in ordinal order up to 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jlbm = new Property(1, String.class, "jlbm", false, "JLBM");
        public final static Property Line = new Property(2, String.class, "line", false, "LINE");
        public final static Property Lxmc = new Property(3, String.class, "lxmc", false, "LXMC");
        public final static Property Lxbm = new Property(4, String.class, "lxbm", false, "LXBM");
        public final static Property Ldbm = new Property(5, String.class, "ldbm", false, "LDBM");
        public final static Property Question = new Property(6, String.class, "question", false, "QUESTION");
        public final static Property User_id = new Property(7, String.class, "user_id", false, "USER_ID");
        public final static Property Collection_time = new Property(8, String.class, "collection_time", false, "COLLECTION_TIME");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
    }


    public ModelMaintainSafeRecordXcDao(DaoConfig config) {
        super(config);
    }
    
    public ModelMaintainSafeRecordXcDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of raising an SQL error. "_id" is INTEGER PRIMARY
        // KEY, which in SQLite aliases the rowid, so inserting a NULL id lets SQLite assign one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_MAINTAIN_SAFE_RECORD_XC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"JLBM\" TEXT," + // 1: jlbm
                "\"LINE\" TEXT," + // 2: line
                "\"LXMC\" TEXT," + // 3: lxmc
                "\"LXBM\" TEXT," + // 4: lxbm
                "\"LDBM\" TEXT," + // 5: ldbm
                "\"QUESTION\" TEXT," + // 6: question
                "\"USER_ID\" TEXT," + // 7: user_id
                "\"COLLECTION_TIME\" TEXT," + // 8: collection_time
                "\"STATUS\" TEXT);"); // 9: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; true makes
        // that case a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_MAINTAIN_SAFE_RECORD_XC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelMaintainSafeRecordXc entity) {
        // The statement is reused across entities, and clearing resets every parameter to NULL
        // first. A null field below is then simply left unbound and stored as NULL. Without this
        // call, a value bound for the previous entity would be written again.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Each parameter index is the property ordinal plus one: id (ordinal 0) binds to 1 and
            // status (ordinal 9) to 10. A null id leaves _id NULL so SQLite generates it.
            stmt.bindLong(1, id);
        }
 
        String jlbm = entity.getJlbm();
        if (jlbm != null) {
            stmt.bindString(2, jlbm);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(3, line);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(6, ldbm);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(7, question);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(8, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(9, collection_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. greenDAO
     * may write through either type, so both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelMaintainSafeRecordXc entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jlbm = entity.getJlbm();
        if (jlbm != null) {
            stmt.bindString(2, jlbm);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(3, line);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(6, ldbm);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(7, question);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(8, user_id);
        }
 
        String collection_time = entity.getCollection_time();
        if (collection_time != null) {
            stmt.bindString(9, collection_time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column and can be non-zero when other
        // columns come first in the row. Column offset+0 is _id, and NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelMaintainSafeRecordXc readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity constructor. Every column is tested with isNull so
        // that SQL NULL always becomes Java null.
        ModelMaintainSafeRecordXc entity = new ModelMaintainSafeRecordXc( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jlbm
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // line
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lxmc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lxbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ldbm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // question
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // collection_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelMaintainSafeRecordXc entity, int offset) {
        // Refills an existing object using the constructor's column layout and overwrites every
        // field, including the id, so fields whose columns are NULL are reset to null rather than
        // kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJlbm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLxmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLxbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLdbm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCollection_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ModelMaintainSafeRecordXc entity, long rowId) {
        // rowId is the value SQLite gave the INTEGER PRIMARY KEY. For example, if it assigns 8,
        // the entity's id becomes 8 and 8 is returned, so later update and delete calls can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelMaintainSafeRecordXc entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelMaintainSafeRecordXc entity) {
        // Unlike getKey, this reads entity without a null check, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, marking entity objects of this type as mutable after creation, as
        // updateKeyAfterInsert and the three-argument readEntity require.
        return true;
    }
    
}
