/*
 * Maps GhJzcModelsBean objects to and from the GH_JZC_MODELS_BEAN table through greenDAO's
 * AbstractDao, with Void as the key type because the table has no primary key. bindValues writes
 * three nullable text columns and readEntity reads them back, both in the order of the Property
 * ordinals. Every key method returns null or false, so the base class cannot address a single row
 * by key.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;

/**
 * DAO for table "GH_JZC_MODELS_BEAN".
*/
public class GhJzcModelsBeanDao extends AbstractDao<GhJzcModelsBean, Void> {

    public static final String TABLENAME = "GH_JZC_MODELS_BEAN";

    /**
     * Properties of entity GhJzcModelsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property carries the primary-key flag. Ordinals 0 to 2 fix the column order, and each
         * is one less than its bind index and equal to its cursor offset.
         */
        public final static Property Jzcbm = new Property(0, String.class, "jzcbm", false, "JZCBM");
        public final static Property Jzcmc = new Property(1, String.class, "jzcmc", false, "JZCMC");
        public final static Property Xzbm = new Property(2, String.class, "xzbm", false, "XZBM");
    }


    public GhJzcModelsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GhJzcModelsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or NOT NULL constraint, so identical rows may repeat and any column may
        // hold NULL; SQLite still adds its implicit rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"GH_JZC_MODELS_BEAN\" (" + //
                "\"JZCBM\" TEXT," + // 0: jzcbm
                "\"JZCMC\" TEXT," + // 1: jzcmc
                "\"XZBM\" TEXT);"); // 2: xzbm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GH_JZC_MODELS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GhJzcModelsBean entity) {
        // Clearing matters because the statement is reused: a null getter result leaves its index
        // unbound, which must mean NULL, not the last entity's value.
        stmt.clearBindings();
 
        String jzcbm = entity.getJzcbm();
        if (jzcbm != null) {
            stmt.bindString(1, jzcbm);
        }
 
        String jzcmc = entity.getJzcmc();
        if (jzcmc != null) {
            stmt.bindString(2, jzcmc);
        }
 
        String xzbm = entity.getXzbm();
        if (xzbm != null) {
            stmt.bindString(3, xzbm);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GhJzcModelsBean entity) {
        stmt.clearBindings();
 
        String jzcbm = entity.getJzcbm();
        if (jzcbm != null) {
            stmt.bindString(1, jzcbm);
        }
 
        String jzcmc = entity.getJzcmc();
        if (jzcmc != null) {
            stmt.bindString(2, jzcmc);
        }
 
        String xzbm = entity.getXzbm();
        if (xzbm != null) {
            stmt.bindString(3, xzbm);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read and every row gets a null key.
        return null;
    }    

    @Override
    public GhJzcModelsBean readEntity(Cursor cursor, int offset) {
        // Reads the three columns starting at offset; with offset 2 they come from columns 2, 3
        // and 4, and SQL NULL becomes null.
        GhJzcModelsBean entity = new GhJzcModelsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jzcbm
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jzcmc
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // xzbm
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GhJzcModelsBean entity, int offset) {
        entity.setJzcbm(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJzcmc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXzbm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * rowId is discarded because the entity has no field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(GhJzcModelsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(GhJzcModelsBean entity) {
        // Always null, so entities of this type cannot be matched to rows by key.
        return null;
    }

    @Override
    public boolean hasKey(GhJzcModelsBean entity) {
        // The entity has no primary key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable even though it has no key, matching the setters used by
        // readEntity.
        return true;
    }
    
}
