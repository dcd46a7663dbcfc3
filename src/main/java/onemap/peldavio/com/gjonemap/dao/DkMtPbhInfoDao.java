/*
 * Maps DkMtPbhInfo objects to and from rows of the SQLite table DK_MT_PBH_INFO for greenDAO's
 * AbstractDao. The Properties ordinals fix the column order used in three places: createTable,
 * bindValues (parameter ordinal plus one) and readEntity (offset plus ordinal). The primary key is
 * the entity's own LOCAL_ID string, which is unchanged by an insert. createTable has to run before
 * any inherited insert or query.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DK_MT_PBH_INFO".
 */
public class DkMtPbhInfoDao extends AbstractDao<DkMtPbhInfo, String> {

    /**
     * This name is also hard-coded in the SQL of createTable and dropTable, so these must stay in
     * step.
     */
    public static final String TABLENAME = "DK_MT_PBH_INFO";

    /**
     * Properties of entity DkMtPbhInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * LocalId at ordinal 0 is the only property flagged as primary key.
         */
        public final static Property LocalId = new Property(0, String.class, "localId", true, "LOCAL_ID");
        /**
         * localStatus is a primitive int, so it has a NOT NULL column and no null handling.
         */
        public final static Property LocalStatus = new Property(1, int.class, "localStatus", false, "LOCAL_STATUS");
        /**
         * LOCAL_MT_ID takes ordinal 2, so parentId through bhnr sit at ordinals 3 to 7, bound at
         * parameters 4 to 8.
         */
        public final static Property LocalMtId = new Property(2, String.class, "localMtId", false, "LOCAL_MT_ID");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property Crowid = new Property(4, String.class, "crowid", false, "CROWID");
        public final static Property MtId = new Property(5, String.class, "mtId", false, "MT_ID");
        public final static Property DkId = new Property(6, String.class, "dkId", false, "DK_ID");
        public final static Property Bhnr = new Property(7, String.class, "bhnr", false, "BHNR");
    }


    public DkMtPbhInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DkMtPbhInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating an existing table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals; the NOT NULL text primary key
        // rejects a row whose localId is null.
        db.execSQL("CREATE TABLE " + constraint + "\"DK_MT_PBH_INFO\" (" +
                "\"LOCAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: localId
                "\"LOCAL_STATUS\" INTEGER NOT NULL ," + // 1: localStatus
                "\"LOCAL_MT_ID\" TEXT," + // 2: localMtId
                "\"PARENT_ID\" TEXT," + // 3: parentId
                "\"CROWID\" TEXT," + // 4: crowid
                "\"MT_ID\" TEXT," + // 5: mtId
                "\"DK_ID\" TEXT," + // 6: dkId
                "\"BHNR\" TEXT);"); // 7: bhnr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DK_MT_PBH_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DkMtPbhInfo entity) {
        // Because null fields below are left unbound, clearing the bindings is what stores them as
        // NULL instead of a value left from an earlier entity.
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        // The int is widened to long and always bound.
        stmt.bindLong(2, entity.getLocalStatus());
 
        String localMtId = entity.getLocalMtId();
        if (localMtId != null) {
            stmt.bindString(3, localMtId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(5, crowid);
        }
 
        String mtId = entity.getMtId();
        if (mtId != null) {
            stmt.bindString(6, mtId);
        }
 
        String dkId = entity.getDkId();
        if (dkId != null) {
            stmt.bindString(7, dkId);
        }
 
        String bhnr = entity.getBhnr();
        if (bhnr != null) {
            // bhnr at ordinal 7 binds to parameter 8, which is the last of the 8 columns.
            stmt.bindString(8, bhnr);
        }
    }

    /**
     * This overload must keep the same parameter numbering as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DkMtPbhInfo entity) {
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        stmt.bindLong(2, entity.getLocalStatus());
 
        String localMtId = entity.getLocalMtId();
        if (localMtId != null) {
            stmt.bindString(3, localMtId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(5, crowid);
        }
 
        String mtId = entity.getMtId();
        if (mtId != null) {
            stmt.bindString(6, mtId);
        }
 
        String dkId = entity.getDkId();
        if (dkId != null) {
            stmt.bindString(7, dkId);
        }
 
        String bhnr = entity.getBhnr();
        if (bhnr != null) {
            stmt.bindString(8, bhnr);
        }
    }

    /**
     * rowId is ignored because the key is the text LOCAL_ID already set on the entity.
     */
    @Override
    protected final String updateKeyAfterInsert(DkMtPbhInfo entity, long rowId) {
        return entity.getLocalId();
    }
    
    /**
     * A null entity returns null.
     */
    @Override
    public String getKey(DkMtPbhInfo entity) {
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null, because it is dereferenced without a check.
     */
    @Override
    public boolean hasKey(DkMtPbhInfo entity) {
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Columns are read from offset onward; for example, with offset 2, localMtId is column 4 and
     * bhnr is column 9.
     */
    @Override
    public DkMtPbhInfo readEntity(Cursor cursor, int offset) {
        // The argument order must match the DkMtPbhInfo constructor. SQL NULL becomes null for
        // every column except the NOT NULL localStatus.
        DkMtPbhInfo entity = new DkMtPbhInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // localId
            cursor.getInt(offset + 1), // localStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localMtId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // crowid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mtId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dkId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // bhnr
        );
        return entity;
    }
     
    /**
     * This method overwrites every field of the given entity using the same column mapping as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, DkMtPbhInfo entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalStatus(cursor.getInt(offset + 1));
        entity.setLocalMtId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCrowid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMtId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDkId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBhnr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Only the key column is read; a NULL value gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
}
