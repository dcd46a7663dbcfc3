/*
 * Maps ModelDict objects to and from the MODEL_DICT table for greenDAO's AbstractDao. Unlike the
 * Long-keyed tables, the key here is a String in column "ID", declared TEXT PRIMARY KEY NOT NULL,
 * so SQLite never supplies it. Every entity must therefore carry its own id before insert, and
 * updateKeyAfterInsert merely returns that id. The ten-column order is shared by the Properties
 * ordinals, createTable, both bindValues overloads and both readEntity methods.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.attr_query.model.ModelDict;

/**
 * DAO for table "MODEL_DICT".
*/
public class ModelDictDao extends AbstractDao<ModelDict, String> {

    /**
     * Has to stay identical to the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MODEL_DICT";

    /**
     * Properties of entity ModelDict.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is String-typed and uses column "ID" rather than "_id", matching the
         * String key type given to AbstractDao.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property StatusId = new Property(1, String.class, "statusId", false, "STATUS_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CName = new Property(4, String.class, "cName", false, "C_NAME");
        public final static Property Xxdm = new Property(5, String.class, "xxdm", false, "XXDM");
        public final static Property Xxdmhy = new Property(6, String.class, "xxdmhy", false, "XXDMHY");
        public final static Property Parent = new Property(7, String.class, "parent", false, "PARENT");
        /**
         * RANK and C_ORDER are TEXT, so sorting on them compares strings: "10" comes before "9".
         */
        public final static Property Rank = new Property(8, String.class, "rank", false, "RANK");
        public final static Property COrder = new Property(9, String.class, "cOrder", false, "C_ORDER");
    }


    public ModelDictDao(DaoConfig config) {
        super(config);
    }
    
    public ModelDictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Without it, creating over an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because the key is NOT NULL and is not the rowid, an insert with the id unbound is
        // refused, and a plain insert with an id that already exists violates the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_DICT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"STATUS_ID\" TEXT," + // 1: statusId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"UPDATE_TIME\" TEXT," + // 3: updateTime
                "\"C_NAME\" TEXT," + // 4: cName
                "\"XXDM\" TEXT," + // 5: xxdm
                "\"XXDMHY\" TEXT," + // 6: xxdmhy
                "\"PARENT\" TEXT," + // 7: parent
                "\"RANK\" TEXT," + // 8: rank
                "\"C_ORDER\" TEXT);"); // 9: cOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table and its rows; with ifExists false, a missing table makes the statement
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_DICT\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into a DatabaseStatement at ordinal + 1; the String key goes to index 1
     * through bindString. The SQLiteStatement overload must match this mapping.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelDict entity) {
        // Clears values from the previous use of this statement, so unbound fields become NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id is left unbound, and the NOT NULL key column then rejects the row.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String statusId = entity.getStatusId();
        if (statusId != null) {
            stmt.bindString(2, statusId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }
 
        String cName = entity.getCName();
        if (cName != null) {
            stmt.bindString(5, cName);
        }
 
        String xxdm = entity.getXxdm();
        if (xxdm != null) {
            stmt.bindString(6, xxdm);
        }
 
        String xxdmhy = entity.getXxdmhy();
        if (xxdmhy != null) {
            stmt.bindString(7, xxdmhy);
        }
 
        String parent = entity.getParent();
        if (parent != null) {
            stmt.bindString(8, parent);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(9, rank);
        }
 
        String cOrder = entity.getCOrder();
        if (cOrder != null) {
            stmt.bindString(10, cOrder);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; the two must bind
     * identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelDict entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String statusId = entity.getStatusId();
        if (statusId != null) {
            stmt.bindString(2, statusId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }
 
        String cName = entity.getCName();
        if (cName != null) {
            stmt.bindString(5, cName);
        }
 
        String xxdm = entity.getXxdm();
        if (xxdm != null) {
            stmt.bindString(6, xxdm);
        }
 
        String xxdmhy = entity.getXxdmhy();
        if (xxdmhy != null) {
            stmt.bindString(7, xxdmhy);
        }
 
        String parent = entity.getParent();
        if (parent != null) {
            stmt.bindString(8, parent);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(9, rank);
        }
 
        String cOrder = entity.getCOrder();
        if (cOrder != null) {
            stmt.bindString(10, cOrder);
        }
    }

    /**
     * Reads the String key from column offset, returning null for a NULL cell.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new ModelDict, taking field n from column offset + n; with offset 3, C_ORDER comes
     * from column 12. All ten arguments are Strings, so their order against the constructor is not
     * checked by the compiler.
     */
    @Override
    public ModelDict readEntity(Cursor cursor, int offset) {
        ModelDict entity = new ModelDict( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // statusId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // xxdm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // xxdmhy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // rank
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // cOrder
        );
        return entity;
    }
     
    /**
     * Overwrites all ten fields of an existing entity from the row, turning NULL cells into null
     * fields.
     */
    @Override
    public void readEntity(Cursor cursor, ModelDict entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatusId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXxdm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setXxdmhy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRank(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCOrder(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * The rowId is ignored because a TEXT primary key is separate from SQLite's rowid. The key is
     * the id the entity already held; an entity inserted with id "a1" keeps "a1" whatever rowId
     * the insert returned.
     */
    @Override
    protected final String updateKeyAfterInsert(ModelDict entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(ModelDict entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity and reports whether its String id is set.
     */
    @Override
    public boolean hasKey(ModelDict entity) {
        return entity.getId() != null;
    }

    /**
     * Allows greenDAO to run updates for ModelDict.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
