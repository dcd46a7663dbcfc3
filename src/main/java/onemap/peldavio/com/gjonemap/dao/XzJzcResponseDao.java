/*
 * Maps XzJzcResponse objects, each a pair of xzbm and xzmc strings, to the two-column table
 * XZ_JZC_RESPONSE for greenDAO. The table has no primary key, so the key type is Void and every
 * key method returns null or false. Rows can be inserted and read back, but nothing in this class
 * identifies a single row. createTable and dropTable keep the (Database, boolean) signature that
 * RxMigrationHelper calls by reflection.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;

/**
 * DAO for table "XZ_JZC_RESPONSE".
*/
public class XzJzcResponseDao extends AbstractDao<XzJzcResponse, Void> {

    /**
     * DaoConfig reads the table name from this field.
     */
    public static final String TABLENAME = "XZ_JZC_RESPONSE";

    /**
     * Properties of entity XzJzcResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Both properties have the primary-key flag set to false, which is why readKey, getKey and
         * hasKey give no key.
         */
        public final static Property Xzbm = new Property(0, String.class, "xzbm", false, "XZBM");
        public final static Property Xzmc = new Property(1, String.class, "xzmc", false, "XZMC");
    }


    public XzJzcResponseDao(DaoConfig config) {
        super(config);
    }
    
    public XzJzcResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is NOT NULL or UNIQUE, so the same xzbm and xzmc pair can be stored more
        // than once, and either value can be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"XZ_JZC_RESPONSE\" (" + //
                "\"XZBM\" TEXT," + // 0: xzbm
                "\"XZMC\" TEXT);"); // 1: xzmc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"XZ_JZC_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XzJzcResponse entity) {
        // Clearing the reused statement lets a null xzbm or xzmc bind as SQL NULL.
        stmt.clearBindings();
 
        String xzbm = entity.getXzbm();
        if (xzbm != null) {
            stmt.bindString(1, xzbm);
        }
 
        String xzmc = entity.getXzmc();
        if (xzmc != null) {
            stmt.bindString(2, xzmc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, XzJzcResponse entity) {
        stmt.clearBindings();
 
        String xzbm = entity.getXzbm();
        if (xzbm != null) {
            stmt.bindString(1, xzbm);
        }
 
        String xzmc = entity.getXzmc();
        if (xzmc != null) {
            stmt.bindString(2, xzmc);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column holds a key, so the cursor is not read.
        return null;
    }    

    @Override
    public XzJzcResponse readEntity(Cursor cursor, int offset) {
        // xzbm comes from offset + 0 and xzmc from offset + 1. NULL columns become null.
        XzJzcResponse entity = new XzJzcResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // xzbm
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // xzmc
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, XzJzcResponse entity, int offset) {
        // Overwrites both fields of the given instance in the same column order.
        entity.setXzbm(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setXzmc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is ignored, and the entity gets no key after insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(XzJzcResponse entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(XzJzcResponse entity) {
        // Returns null even for a non-null entity.
        return null;
    }

    @Override
    public boolean hasKey(XzJzcResponse entity) {
        // The entity has no primary key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refill an instance in place through the three-argument readEntity.
        return true;
    }
    
}
