/*
 * Maps ModelModule objects to the MODEL_MODULE table through greenDAO. Rows are keyed by a
 * caller-supplied String in the CROWID column rather than by a generated row id. bindValues writes
 * the six columns in Properties ordinal order, and readKey and readEntity read them back from a
 * cursor in that same order. The two int fields, cate_id and icon, live in NOT NULL INTEGER
 * columns and are always written.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.main.model.ModelModule;

/**
 * DAO for table "MODEL_MODULE".
*/
public class ModelModuleDao extends AbstractDao<ModelModule, String> {

    public static final String TABLENAME = "MODEL_MODULE";

    /**
     * Properties of entity ModelModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. Because the key is a String, no SQLite row id
         * is ever copied into the entity.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * Declared int rather than Integer, so the value cannot be null. This pairs with the NOT
         * NULL column and the unconditional bindLong below.
         */
        public final static Property Cate_id = new Property(2, int.class, "cate_id", false, "CATE_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, int.class, "icon", false, "ICON");
        public final static Property Class_name = new Property(5, String.class, "class_name", false, "CLASS_NAME");
    }


    public ModelModuleDao(DaoConfig config) {
        super(config);
    }
    
    public ModelModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CROWID is TEXT PRIMARY KEY NOT NULL. An insert whose crowid is null leaves parameter 1
        // unbound, and SQLite rejects it instead of generating a key.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_MODULE\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL," + // 0: crowid
                "\"ID\" TEXT," + // 1: id
                "\"CATE_ID\" INTEGER NOT NULL," + // 2: cate_id
                "\"NAME\" TEXT," + // 3: name
                "\"ICON\" INTEGER NOT NULL," + // 4: icon
                "\"CLASS_NAME\" TEXT);"); // 5: class_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelModule entity) {
        // Clearing first means each null String field below is stored as NULL instead of keeping a
        // value bound for the previous entity on the reused statement.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // The primitive int is bound without a null check and widens to the long that bindLong
        // takes; for example, cate_id 3 binds as 3L at parameter 3.
        stmt.bindLong(3, entity.getCate_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getIcon());
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload exactly, because greenDAO may write through
     * either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelModule entity) {
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getCate_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getIcon());
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ModelModule readEntity(Cursor cursor, int offset) {
        // cate_id and icon are read with getInt without an isNull test, relying on their NOT NULL
        // columns. The String columns map SQL NULL to null.
        ModelModule entity = new ModelModule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // cate_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // class_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelModule entity, int offset) {
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCate_id(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.getInt(offset + 4));
        entity.setClass_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ModelModule entity, long rowId) {
        // The rowId from SQLite is ignored. The key stays whatever crowid the entity already held,
        // so an insert never changes it.
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(ModelModule entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelModule entity) {
        // Needs a non-null entity. It returns false when crowid is null, which is exactly the case
        // the NOT NULL key column refuses on insert.
        return entity.getCrowid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
