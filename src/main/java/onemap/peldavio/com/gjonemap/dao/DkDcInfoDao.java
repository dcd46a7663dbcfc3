/*
 * Maps DkDcInfo objects to and from the DK_DC_INFO SQLite table through the greenDAO AbstractDao
 * base class, with the String localId as primary key. The static createTable and dropTable methods
 * build or remove the table. The base class drives everything else: it calls bindValues to write
 * an entity's twenty fields into an insert or update statement, and readEntity to turn a cursor
 * row back into an object. All three paths share one column order, fixed by the Property ordinals,
 * so ordinal n is column n, statement parameter n+1 and cursor column offset+n. Reordering one of
 * these without the others would silently swap field values.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;

/**
 * DAO for table "DK_DC_INFO".
*/
public class DkDcInfoDao extends AbstractDao<DkDcInfo, String> {

    /**
     * Table name as spelled in the SQL below; createTable and dropTable repeat it as a literal, so
     * a rename must change those places too.
     */
    public static final String TABLENAME = "DK_DC_INFO";

    /**
     * Properties of entity DkDcInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark localId as the primary key. Every ordinal equals the
         * column's position in createTable and the cursor offset used by readEntity, and is one
         * less than its bind index.
         */
        public final static Property LocalId = new Property(0, String.class, "localId", true, "LOCAL_ID");
        /**
         * The only primitive column. It is an int stored as INTEGER NOT NULL, so it is always
         * bound and read without a null check.
         */
        public final static Property LocalStatus = new Property(1, int.class, "localStatus", false, "LOCAL_STATUS");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
        public final static Property Crowid = new Property(3, String.class, "crowid", false, "CROWID");
        public final static Property DkId = new Property(4, String.class, "dkId", false, "DK_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Lvl = new Property(6, String.class, "lvl", false, "LVL");
        public final static Property SfBzcx = new Property(7, String.class, "sfBzcx", false, "SF_BZCX");
        public final static Property Dccl = new Property(8, String.class, "dccl", false, "DCCL");
        public final static Property Dylx = new Property(9, String.class, "dylx", false, "DYLX");
        public final static Property Dlfs = new Property(10, String.class, "dlfs", false, "DLFS");
        public final static Property Zkde = new Property(11, String.class, "zkde", false, "ZKDE");
        public final static Property Cbdw = new Property(12, String.class, "cbdw", false, "CBDW");
        public final static Property Gzrq = new Property(13, String.class, "gzrq", false, "GZRQ");
        public final static Property ZjGzrq = new Property(14, String.class, "zjGzrq", false, "ZJ_GZRQ");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        public final static Property Yyzh = new Property(16, String.class, "yyzh", false, "YYZH");
        public final static Property Cjdjh = new Property(17, String.class, "cjdjh", false, "CJDJH");
        public final static Property Cbdjh = new Property(18, String.class, "cbdjh", false, "CBDJH");
        public final static Property Bz = new Property(19, String.class, "bz", false, "BZ");
    }


    /**
     * Used when no session is supplied; the second constructor also passes the DaoSession to the
     * base class.
     */
    public DkDcInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DkDcInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DK_DC_INFO"
        // (...), so calling it on a database that already holds the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Property ordinals. LOCAL_ID is TEXT PRIMARY KEY NOT
        // NULL, so each row needs a distinct non-null localId, while every other text column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DK_DC_INFO\" (" + //
                "\"LOCAL_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: localId
                "\"LOCAL_STATUS\" INTEGER NOT NULL," + // 1: localStatus
                "\"PARENT_ID\" TEXT," + // 2: parentId
                "\"CROWID\" TEXT," + // 3: crowid
                "\"DK_ID\" TEXT," + // 4: dkId
                "\"NAME\" TEXT," + // 5: name
                "\"LVL\" TEXT," + // 6: lvl
                "\"SF_BZCX\" TEXT," + // 7: sfBzcx
                "\"DCCL\" TEXT," + // 8: dccl
                "\"DYLX\" TEXT," + // 9: dylx
                "\"DLFS\" TEXT," + // 10: dlfs
                "\"ZKDE\" TEXT," + // 11: zkde
                "\"CBDW\" TEXT," + // 12: cbdw
                "\"GZRQ\" TEXT," + // 13: gzrq
                "\"ZJ_GZRQ\" TEXT," + // 14: zjGzrq
                "\"STATUS\" TEXT," + // 15: status
                "\"YYZH\" TEXT," + // 16: yyzh
                "\"CJDJH\" TEXT," + // 17: cjdjh
                "\"CBDJH\" TEXT," + // 18: cbdjh
                "\"BZ\" TEXT);"); // 19: bz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "DK_DC_INFO", which raises an error when the
        // table is absent; true adds IF EXISTS so a missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DK_DC_INFO\"";
        db.execSQL(sql);
    }

    /**
     * The base class calls this for inserts and updates, binding parameter n+1 from the field with
     * ordinal n; for example Bz, ordinal 19, lands at index 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DkDcInfo entity) {
        // Statements are reused across entities, so old bindings are cleared first. Otherwise a
        // null field in this entity would keep the previous entity's value instead of being
        // written as NULL.
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        // A null key leaves parameter 1 unbound, which SQLite treats as NULL, and the NOT NULL
        // primary key then rejects the row.
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        // Bound unconditionally because localStatus is a primitive int and can never be null.
        stmt.bindLong(2, entity.getLocalStatus());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(4, crowid);
        }
 
        String dkId = entity.getDkId();
        if (dkId != null) {
            stmt.bindString(5, dkId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String lvl = entity.getLvl();
        if (lvl != null) {
            stmt.bindString(7, lvl);
        }
 
        String sfBzcx = entity.getSfBzcx();
        if (sfBzcx != null) {
            stmt.bindString(8, sfBzcx);
        }
 
        String dccl = entity.getDccl();
        if (dccl != null) {
            stmt.bindString(9, dccl);
        }
 
        String dylx = entity.getDylx();
        if (dylx != null) {
            stmt.bindString(10, dylx);
        }
 
        String dlfs = entity.getDlfs();
        if (dlfs != null) {
            stmt.bindString(11, dlfs);
        }
 
        String zkde = entity.getZkde();
        if (zkde != null) {
            stmt.bindString(12, zkde);
        }
 
        String cbdw = entity.getCbdw();
        if (cbdw != null) {
            stmt.bindString(13, cbdw);
        }
 
        String gzrq = entity.getGzrq();
        if (gzrq != null) {
            stmt.bindString(14, gzrq);
        }
 
        String zjGzrq = entity.getZjGzrq();
        if (zjGzrq != null) {
            stmt.bindString(15, zjGzrq);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        String yyzh = entity.getYyzh();
        if (yyzh != null) {
            stmt.bindString(17, yyzh);
        }
 
        String cjdjh = entity.getCjdjh();
        if (cjdjh != null) {
            stmt.bindString(18, cjdjh);
        }
 
        String cbdjh = entity.getCbdjh();
        if (cbdjh != null) {
            stmt.bindString(19, cbdjh);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            // Index 20 is the last column; for updates the base class binds the localId at index
            // 21 after this method returns.
            stmt.bindString(20, bz);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DkDcInfo entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's own SQLiteStatement.
        // Both must list the same columns at the same indexes, so a change to one must be copied
        // to the other.
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        stmt.bindLong(2, entity.getLocalStatus());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(4, crowid);
        }
 
        String dkId = entity.getDkId();
        if (dkId != null) {
            stmt.bindString(5, dkId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String lvl = entity.getLvl();
        if (lvl != null) {
            stmt.bindString(7, lvl);
        }
 
        String sfBzcx = entity.getSfBzcx();
        if (sfBzcx != null) {
            stmt.bindString(8, sfBzcx);
        }
 
        String dccl = entity.getDccl();
        if (dccl != null) {
            stmt.bindString(9, dccl);
        }
 
        String dylx = entity.getDylx();
        if (dylx != null) {
            stmt.bindString(10, dylx);
        }
 
        String dlfs = entity.getDlfs();
        if (dlfs != null) {
            stmt.bindString(11, dlfs);
        }
 
        String zkde = entity.getZkde();
        if (zkde != null) {
            stmt.bindString(12, zkde);
        }
 
        String cbdw = entity.getCbdw();
        if (cbdw != null) {
            stmt.bindString(13, cbdw);
        }
 
        String gzrq = entity.getGzrq();
        if (gzrq != null) {
            stmt.bindString(14, gzrq);
        }
 
        String zjGzrq = entity.getZjGzrq();
        if (zjGzrq != null) {
            stmt.bindString(15, zjGzrq);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        String yyzh = entity.getYyzh();
        if (yyzh != null) {
            stmt.bindString(17, yyzh);
        }
 
        String cjdjh = entity.getCjdjh();
        if (cjdjh != null) {
            stmt.bindString(18, cjdjh);
        }
 
        String cbdjh = entity.getCbdjh();
        if (cbdjh != null) {
            stmt.bindString(19, cbdjh);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(20, bz);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so the base class can get a row's key without
        // building the whole entity; SQL NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DkDcInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the twenty-argument constructor in column order. offset is
        // where this table's columns start in the cursor, so with offset 0 bz comes from column 19
        // and with offset 5 from column 24. Each text column is tested with isNull so SQL NULL
        // stays null, while localStatus uses getInt directly because its column is NOT NULL.
        DkDcInfo entity = new DkDcInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // localId
            cursor.getInt(offset + 1), // localStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // crowid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dkId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lvl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sfBzcx
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dccl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dylx
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dlfs
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zkde
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cbdw
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gzrq
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zjGzrq
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // yyzh
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cjdjh
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cbdjh
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // bz
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DkDcInfo entity, int offset) {
        // Fills an existing instance through its setters with the same offsets as the constructor
        // path, so both readEntity overloads must change together.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalStatus(cursor.getInt(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCrowid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDkId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLvl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSfBzcx(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDccl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDylx(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDlfs(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZkde(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCbdw(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGzrq(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZjGzrq(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setYyzh(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCjdjh(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCbdjh(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBz(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DkDcInfo entity, long rowId) {
        // The key is the caller-supplied localId, not the SQLite row id, so rowId is ignored and
        // the existing key is returned unchanged.
        return entity.getLocalId();
    }
    
    @Override
    public String getKey(DkDcInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DkDcInfo entity) {
        // An entity counts as keyed only when localId is set.
        return entity.getLocalId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, declaring this entity mutable to the base class, which matches the setters
        // called by the three-argument readEntity.
        return true;
    }
    
}
