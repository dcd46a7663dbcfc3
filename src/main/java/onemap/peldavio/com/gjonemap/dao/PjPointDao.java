/*
 * Maps PjPoint objects to the SQLite table PJ_POINT through greenDAO, following the same layout
 * rules as the PJ_LX mapping. Each Property ordinal is the column position in createTable and the
 * cursor offset in readEntity, and ordinal plus one is the parameter index in both bindValues
 * overloads. Rows are keyed by the text column CROWID, supplied by the caller. The table has seven
 * columns: six nullable strings and one int, status, declared NOT NULL.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PJ_POINT".
*/
public class PjPointDao extends AbstractDao<PjPoint, String> {

    /**
     * Must equal the literal "PJ_POINT" in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "PJ_POINT";

    /**
     * Properties of entity PjPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag; readKey, getKey and updateKeyAfterInsert depend
         * on this column coming first.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Jd = new Property(3, String.class, "jd", false, "JD");
        public final static Property Wd = new Property(4, String.class, "wd", false, "WD");
        public final static Property Bz = new Property(5, String.class, "bz", false, "BZ");
        /**
         * The only int field, ordinal 6, maps to a NOT NULL INTEGER column.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
    }


    public PjPointDao(DaoConfig config) {
        super(config);
    }
    
    public PjPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, the CREATE fails
        // on it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PJ_POINT\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"TYPE\" TEXT," + // 2: type
                "\"JD\" TEXT," + // 3: jd
                "\"WD\" TEXT," + // 4: wd
                "\"BZ\" TEXT," + // 5: bz
                "\"STATUS\" INTEGER NOT NULL );"); // 6: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PJ_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PjPoint entity) {
        // Clearing first resets all seven parameters to NULL. A null string field is then stored
        // as NULL rather than a value left over from the previous entity.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // Indices are one-based: crowid, ordinal 0, binds to parameter 1. A null crowid leaves
            // that parameter NULL, and the NOT NULL primary key rejects the row.
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String jd = entity.getJd();
        if (jd != null) {
            stmt.bindString(4, jd);
        }
 
        String wd = entity.getWd();
        if (wd != null) {
            stmt.bindString(5, wd);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(6, bz);
        }
        // status has no null case, so it is always bound, from ordinal 6 to parameter 7.
        stmt.bindLong(7, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PjPoint entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement; both must keep
        // the same order and indices.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String jd = entity.getJd();
        if (jd != null) {
            stmt.bindString(4, jd);
        }
 
        String wd = entity.getWd();
        if (wd != null) {
            stmt.bindString(5, wd);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(6, bz);
        }
        stmt.bindLong(7, entity.getStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; for example, offset 3 puts
        // crowid at column 3 and status at column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PjPoint readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. status is read with getInt and no null check because
        // its column is NOT NULL.
        PjPoint entity = new PjPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // jd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bz
            cursor.getInt(offset + 6) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PjPoint entity, int offset) {
        // Refills every field of an existing object, key included, so it can be reloaded without
        // creating a new instance.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBz(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PjPoint entity, long rowId) {
        // crowid is supplied by the entity, so the insert's row id is discarded and the existing
        // key is returned.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PjPoint entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PjPoint entity) {
        // Dereferences entity without a null check, unlike getKey, and returns false only when
        // crowid is null.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // A constant true, so every PjPoint is treated as updateable.
        return true;
    }
    
}
