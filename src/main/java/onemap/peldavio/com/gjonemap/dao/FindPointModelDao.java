/*
 * Maps FindPointModel objects to and from the FIND_POINT_MODEL table through greenDAO's
 * AbstractDao, keyed by the String crowid. createTable and dropTable manage the table. bindValues
 * writes an entity's nine fields into the base class's insert and update statements, and the
 * readEntity overloads rebuild or refill an entity from a cursor row. All three share one column
 * order set by the Property ordinals, so ordinal n is column n, bind index n+1 and cursor column
 * offset+n.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.FindPointModel;

/**
 * DAO for table "FIND_POINT_MODEL".
*/
public class FindPointModelDao extends AbstractDao<FindPointModel, String> {

    /**
     * Table name used in the SQL below, where it is also repeated as a literal.
     */
    public static final String TABLENAME = "FIND_POINT_MODEL";

    /**
     * Properties of entity FindPointModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag: crowid identifies a row, so two entities with the
         * same crowid map to the same record.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        /**
         * Jd and Wd are primitive doubles stored as REAL NOT NULL, so they are bound and read with
         * no null checks.
         */
        public final static Property Jd = new Property(1, double.class, "jd", false, "JD");
        public final static Property Wd = new Property(2, double.class, "wd", false, "WD");
        public final static Property Wzlx = new Property(3, String.class, "wzlx", false, "WZLX");
        public final static Property Ljlx = new Property(4, String.class, "ljlx", false, "LJLX");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Cjsj = new Property(6, String.class, "cjsj", false, "CJSJ");
        public final static Property Bz = new Property(7, String.class, "bz", false, "BZ");
        public final static Property ParentId = new Property(8, String.class, "parentId", false, "PARENT_ID");
    }


    public FindPointModelDao(DaoConfig config) {
        super(config);
    }
    
    public FindPointModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS ", so a repeat call does nothing;
        // with false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CROWID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a second entity with the same
        // crowid and an entity with no crowid.
        db.execSQL("CREATE TABLE " + constraint + "\"FIND_POINT_MODEL\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL," + // 0: crowid
                "\"JD\" REAL NOT NULL," + // 1: jd
                "\"WD\" REAL NOT NULL," + // 2: wd
                "\"WZLX\" TEXT," + // 3: wzlx
                "\"LJLX\" TEXT," + // 4: ljlx
                "\"TYPE\" TEXT," + // 5: type
                "\"CJSJ\" TEXT," + // 6: cjsj
                "\"BZ\" TEXT," + // 7: bz
                "\"PARENT_ID\" TEXT);"); // 8: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIND_POINT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FindPointModel entity) {
        // Clears values left by the entity last bound to this reused statement, so a null field
        // below is written as NULL rather than an old value.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
        // Bound on every call since doubles cannot be null; a value of 0.0 is stored as 0.0, not
        // as NULL.
        stmt.bindDouble(2, entity.getJd());
        stmt.bindDouble(3, entity.getWd());
 
        String wzlx = entity.getWzlx();
        if (wzlx != null) {
            stmt.bindString(4, wzlx);
        }
 
        String ljlx = entity.getLjlx();
        if (ljlx != null) {
            stmt.bindString(5, ljlx);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(7, cjsj);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(8, bz);
        }
 
        // parentId is the last column, ordinal 8, hence index 9; updates then bind crowid at index
        // 10.
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(9, parentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FindPointModel entity) {
        // Identical to the DatabaseStatement overload but for Android's SQLiteStatement; the
        // indexes in the two methods must stay in step.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
        stmt.bindDouble(2, entity.getJd());
        stmt.bindDouble(3, entity.getWd());
 
        String wzlx = entity.getWzlx();
        if (wzlx != null) {
            stmt.bindString(4, wzlx);
        }
 
        String ljlx = entity.getLjlx();
        if (ljlx != null) {
            stmt.bindString(5, ljlx);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(7, cjsj);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(8, bz);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(9, parentId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns just the key column, or null if it is SQL NULL, so the base class can find a
        // row's key without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FindPointModel readEntity(Cursor cursor, int offset) {
        // offset is the first column of this table in the cursor; with offset 3, jd is read from
        // column 4 and parentId from column 11.
        FindPointModel entity = new FindPointModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.getDouble(offset + 1), // jd
            cursor.getDouble(offset + 2), // wd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wzlx
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ljlx
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cjsj
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bz
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // parentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FindPointModel entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructor call above.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJd(cursor.getDouble(offset + 1));
        entity.setWd(cursor.getDouble(offset + 2));
        entity.setWzlx(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLjlx(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCjsj(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBz(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParentId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FindPointModel entity, long rowId) {
        // crowid is supplied by the caller, not assigned by SQLite, so the row id is ignored and
        // the existing key is returned.
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(FindPointModel entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FindPointModel entity) {
        // True only when crowid is set.
        return entity.getCrowid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable to the base class, matching the setters used by readEntity.
        return true;
    }
    
}
