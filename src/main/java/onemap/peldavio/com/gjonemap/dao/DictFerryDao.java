/*
 * Maps DictFerry objects to the DICT_FERRY table and back. createTable and dropTable manage the
 * table, bindValues writes an entity's four fields into an insert or update statement, and readKey
 * and readEntity turn a cursor row into a key or an entity. The id is a nullable Long backed by an
 * autoincrement _id column, so new rows get their key from SQLite and updateKeyAfterInsert copies
 * it onto the entity.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_FERRY".
*/
public class DictFerryDao extends AbstractDao<DictFerry, Long> {

    public static final String TABLENAME = "DICT_FERRY";

    /**
     * Properties of entity DictFerry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is the column's position. bindValues uses ordinal + 1 as the
         * 1-based bind index, and the read methods use offset + ordinal as the cursor column, so
         * reordering columns means changing all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cname = new Property(1, String.class, "cname", false, "CNAME");
        public final static Property Xxdm = new Property(2, String.class, "xxdm", false, "XXDM");
        public final static Property Xxdmhy = new Property(3, String.class, "xxdmhy", false, "XXDMHY");
    }


    public DictFerryDao(DaoConfig config) {
        super(config);
    }
    
    public DictFerryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite hands out ids that grow and are not reused after deletes;
        // leaving a null id unbound on insert lets SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_FERRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CNAME\" TEXT," + // 1: cname
                "\"XXDM\" TEXT," + // 2: xxdm
                "\"XXDMHY\" TEXT);"); // 3: xxdmhy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_FERRY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictFerry entity) {
        // Statements are reused between entities, so clearing first stops a null field from
        // keeping the previous entity's value; unbound parameters are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(2, cname);
        }
 
        String xxdm = entity.getXxdm();
        if (xxdm != null) {
            stmt.bindString(3, xxdm);
        }
 
        String xxdmhy = entity.getXxdmhy();
        if (xxdmhy != null) {
            stmt.bindString(4, xxdmhy);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictFerry entity) {
        // Binds exactly as the DatabaseStatement overload above, but for a raw Android statement;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(2, cname);
        }
 
        String xxdm = entity.getXxdm();
        if (xxdm != null) {
            stmt.bindString(3, xxdm);
        }
 
        String xxdmhy = entity.getXxdmhy();
        if (xxdmhy != null) {
            stmt.bindString(4, xxdmhy);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column becomes null, which keeps "no key" distinct from a key of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DictFerry readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3 the id
        // is read from column 3 and xxdmhy from column 6.
        DictFerry entity = new DictFerry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xxdm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // xxdmhy
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictFerry entity, int offset) {
        // Overwrites an existing instance in place, so any holder of that object sees the fresh
        // row values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXxdm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXxdmhy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DictFerry entity, long rowId) {
        // Writes SQLite's new rowid onto the entity; an insert with a null id that gets row 42
        // leaves getId() at 42, because for an INTEGER PRIMARY KEY column the rowid and _id are
        // the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DictFerry entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DictFerry entity) {
        // Expects a non-null entity; a null id marks an entity that has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh DictFerry rows by id.
        return true;
    }
    
}
