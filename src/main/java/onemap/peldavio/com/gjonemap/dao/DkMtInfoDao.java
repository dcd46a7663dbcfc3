/*
 * Maps DkMtInfo objects to and from rows of the SQLite table DK_MT_INFO for greenDAO's
 * AbstractDao, which drives inserts, updates and queries through the hooks below. The ordinals in
 * Properties fix the column order. createTable declares the columns in that order, bindValues
 * writes entity fields to statement parameters numbered ordinal plus one, and readEntity reads
 * cursor columns at offset plus ordinal. The primary key is the entity's own LOCAL_ID string
 * rather than a database-generated row id, so the key is never changed after insert. createTable
 * has to run on a database before any inherited insert or query can succeed.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DK_MT_INFO".
 */
public class DkMtInfoDao extends AbstractDao<DkMtInfo, String> {

    /**
     * The same table name is also written literally into the SQL of createTable and dropTable, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "DK_MT_INFO";

    /**
     * Properties of entity DkMtInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag is true; it is read at cursor
         * offset 0 and bound at statement parameter 1.
         */
        public final static Property LocalId = new Property(0, String.class, "localId", true, "LOCAL_ID");
        /**
         * A primitive int cannot be null, so this column is declared NOT NULL and is bound and
         * read without any null check.
         */
        public final static Property LocalStatus = new Property(1, int.class, "localStatus", false, "LOCAL_STATUS");
        /**
         * Ordinals 2 to 16 are nullable text columns; a null field is stored as SQL NULL and read
         * back as null.
         */
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
        public final static Property Crowid = new Property(3, String.class, "crowid", false, "CROWID");
        public final static Property DkId = new Property(4, String.class, "dkId", false, "DK_ID");
        public final static Property DkName = new Property(5, String.class, "dkName", false, "DK_NAME");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Jgxs = new Property(7, String.class, "jgxs", false, "JGXS");
        public final static Property BwZcd = new Property(8, String.class, "bwZcd", false, "BW_ZCD");
        public final static Property BwSl = new Property(9, String.class, "bwSl", false, "BW_SL");
        public final static Property SfZmss = new Property(10, String.class, "sfZmss", false, "SF_ZMSS");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property ZjGzsj = new Property(12, String.class, "zjGzsj", false, "ZJ_GZSJ");
        public final static Property ZjGznr = new Property(13, String.class, "zjGznr", false, "ZJ_GZNR");
        public final static Property Jd = new Property(14, String.class, "jd", false, "JD");
        public final static Property Wd = new Property(15, String.class, "wd", false, "WD");
        public final static Property Bz = new Property(16, String.class, "bz", false, "BZ");
    }


    public DkMtInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also passes the session to AbstractDao; the other constructor passes only
     * the config.
     */
    public DkMtInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DK_MT_INFO"
        // (...), so a repeated call has no effect; with false, a second call fails because the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and the offsets in readEntity;
        // LOCAL_ID is TEXT PRIMARY KEY NOT NULL, so a row with a null localId is rejected by
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DK_MT_INFO\" (" +
                "\"LOCAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: localId
                "\"LOCAL_STATUS\" INTEGER NOT NULL ," + // 1: localStatus
                "\"PARENT_ID\" TEXT," + // 2: parentId
                "\"CROWID\" TEXT," + // 3: crowid
                "\"DK_ID\" TEXT," + // 4: dkId
                "\"DK_NAME\" TEXT," + // 5: dkName
                "\"TYPE\" TEXT," + // 6: type
                "\"JGXS\" TEXT," + // 7: jgxs
                "\"BW_ZCD\" TEXT," + // 8: bwZcd
                "\"BW_SL\" TEXT," + // 9: bwSl
                "\"SF_ZMSS\" TEXT," + // 10: sfZmss
                "\"STATUS\" TEXT," + // 11: status
                "\"ZJ_GZSJ\" TEXT," + // 12: zjGzsj
                "\"ZJ_GZNR\" TEXT," + // 13: zjGznr
                "\"JD\" TEXT," + // 14: jd
                "\"WD\" TEXT," + // 15: wd
                "\"BZ\" TEXT);"); // 16: bz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "DK_MT_INFO", which does not fail
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DK_MT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DkMtInfo entity) {
        // Null fields are skipped below and not bound, so clearing first is what makes them SQL
        // NULL; otherwise a value left from an earlier entity on a reused statement would be
        // written instead.
        stmt.clearBindings();
 
        // If localId is null, parameter 1 stays NULL and the NOT NULL primary key makes the insert
        // fail.
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        // The int is widened to long; there is no null case because the field is primitive.
        stmt.bindLong(2, entity.getLocalStatus());
 
        // Each remaining field follows one pattern: bind at ordinal plus one if non-null,
        // otherwise leave it NULL from clearBindings.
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
 
        String dkName = entity.getDkName();
        if (dkName != null) {
            stmt.bindString(6, dkName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String jgxs = entity.getJgxs();
        if (jgxs != null) {
            stmt.bindString(8, jgxs);
        }
 
        String bwZcd = entity.getBwZcd();
        if (bwZcd != null) {
            stmt.bindString(9, bwZcd);
        }
 
        String bwSl = entity.getBwSl();
        if (bwSl != null) {
            stmt.bindString(10, bwSl);
        }
 
        String sfZmss = entity.getSfZmss();
        if (sfZmss != null) {
            stmt.bindString(11, sfZmss);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String zjGzsj = entity.getZjGzsj();
        if (zjGzsj != null) {
            stmt.bindString(13, zjGzsj);
        }
 
        String zjGznr = entity.getZjGznr();
        if (zjGznr != null) {
            stmt.bindString(14, zjGznr);
        }
 
        String jd = entity.getJd();
        if (jd != null) {
            stmt.bindString(15, jd);
        }
 
        String wd = entity.getWd();
        if (wd != null) {
            stmt.bindString(16, wd);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            // The last parameter is 17, which is ordinal 16 plus one; this matches the 17 columns
            // of createTable.
            stmt.bindString(17, bz);
        }
    }

    /**
     * This overload binds the Android SQLiteStatement with exactly the same parameter layout, so
     * any column change must be made in both bindValues methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DkMtInfo entity) {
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
 
        String dkName = entity.getDkName();
        if (dkName != null) {
            stmt.bindString(6, dkName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String jgxs = entity.getJgxs();
        if (jgxs != null) {
            stmt.bindString(8, jgxs);
        }
 
        String bwZcd = entity.getBwZcd();
        if (bwZcd != null) {
            stmt.bindString(9, bwZcd);
        }
 
        String bwSl = entity.getBwSl();
        if (bwSl != null) {
            stmt.bindString(10, bwSl);
        }
 
        String sfZmss = entity.getSfZmss();
        if (sfZmss != null) {
            stmt.bindString(11, sfZmss);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String zjGzsj = entity.getZjGzsj();
        if (zjGzsj != null) {
            stmt.bindString(13, zjGzsj);
        }
 
        String zjGznr = entity.getZjGznr();
        if (zjGznr != null) {
            stmt.bindString(14, zjGznr);
        }
 
        String jd = entity.getJd();
        if (jd != null) {
            stmt.bindString(15, jd);
        }
 
        String wd = entity.getWd();
        if (wd != null) {
            stmt.bindString(16, wd);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(17, bz);
        }
    }

    /**
     * The key is the text LOCAL_ID the entity already holds, so rowId is ignored and the key stays
     * as it was before the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(DkMtInfo entity, long rowId) {
        return entity.getLocalId();
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public String getKey(DkMtInfo entity) {
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method dereferences entity directly, so the caller must pass a non-null
     * entity.
     */
    @Override
    public boolean hasKey(DkMtInfo entity) {
        return entity.getLocalId() != null;
    }

    /**
     * Returning true allows entities of this type to be used with update operations.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * offset is the cursor column where this entity's columns start. With offset 0, localId comes
     * from column 0 and bz from column 16; with offset 3, localStatus comes from column 4.
     */
    @Override
    public DkMtInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order and must match the parameter order of the DkMtInfo
        // constructor. isNull turns SQL NULL into a Java null, and localStatus needs no check
        // because its column is NOT NULL.
        DkMtInfo entity = new DkMtInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // localId
            cursor.getInt(offset + 1), // localStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // crowid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dkId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dkName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jgxs
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bwZcd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bwSl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sfZmss
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zjGzsj
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zjGznr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // jd
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wd
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // bz
        );
        return entity;
    }
     
    /**
     * This method fills an existing entity in place, setting every field from the same columns as
     * the constructor form above, including setting fields to null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DkMtInfo entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalStatus(cursor.getInt(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCrowid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDkId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDkName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJgxs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBwZcd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBwSl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSfZmss(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZjGzsj(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZjGznr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJd(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWd(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBz(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * Only the primary-key column at offset plus 0 is read, so a key can be obtained without
     * building the whole entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
}
