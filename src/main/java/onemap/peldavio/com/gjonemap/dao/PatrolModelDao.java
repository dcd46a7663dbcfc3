/*
 * Maps PatrolModel objects to and from a sixteen-column table through greenDAO's AbstractDao,
 * keyed by the string column CROWID. createTable and dropTable manage the schema. On writes, the
 * framework calls one of the two bindValues overloads, which fill statement parameters 1 to 16. On
 * reads, readKey and the readEntity overloads pull the same sixteen columns back from a cursor,
 * starting at a given offset. Because the key comes from the entity itself, updateKeyAfterInsert,
 * getKey and hasKey return or test crowid rather than a generated row id. Every method depends on
 * one rule: column order stays the same across Properties, the DDL, binding and reading.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.outside_road_nx.model.PatrolModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PATROL_MODEL".
*/
public class PatrolModelDao extends AbstractDao<PatrolModel, String> {

    /**
     * This name must match the quoted table name written out in createTable and dropTable;
     * changing one without the others points the DAO at a table that does not exist.
     */
    public static final String TABLENAME = "PATROL_MODEL";

    /**
     * Properties of entity PatrolModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag true make CROWID the key. Every property's ordinal
         * equals its cursor offset and is one less than its bind index, so Lxmc with ordinal 5 is
         * read at offset + 5 and bound at parameter 6.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Crowidld = new Property(2, String.class, "crowidld", false, "CROWIDLD");
        public final static Property Ldbm = new Property(3, String.class, "ldbm", false, "LDBM");
        public final static Property Lxbm = new Property(4, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(5, String.class, "lxmc", false, "LXMC");
        public final static Property Ldxlh = new Property(6, String.class, "ldxlh", false, "LDXLH");
        public final static Property Qdzh = new Property(7, String.class, "qdzh", false, "QDZH");
        public final static Property QdwzJd = new Property(8, String.class, "qdwzJd", false, "QDWZ_JD");
        public final static Property QdwzWd = new Property(9, String.class, "qdwzWd", false, "QDWZ_WD");
        public final static Property Zdzh = new Property(10, String.class, "zdzh", false, "ZDZH");
        public final static Property ZdwzJd = new Property(11, String.class, "zdwzJd", false, "ZDWZ_JD");
        public final static Property ZdwzWd = new Property(12, String.class, "zdwzWd", false, "ZDWZ_WD");
        public final static Property Cjr = new Property(13, String.class, "cjr", false, "CJR");
        public final static Property Cjsj = new Property(14, String.class, "cjsj", false, "CJSJ");
        public final static Property Bz = new Property(15, String.class, "bz", false, "BZ");
    }


    /**
     * Passes only the config to AbstractDao, with no DaoSession attached.
     */
    public PatrolModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao, which is the form a session uses when it builds
     * its DAOs.
     */
    public PatrolModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the IF NOT EXISTS clause makes a repeated call on an existing
        // database a no-op. With false, that call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor positions that readKey and readEntity use.
        // Because CROWID is TEXT PRIMARY KEY NOT NULL, inserting an entity whose crowid is null is
        // rejected by SQLite rather than given a key.
        db.execSQL("CREATE TABLE " + constraint + "\"PATROL_MODEL\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"CROWIDLD\" TEXT," + // 2: crowidld
                "\"LDBM\" TEXT," + // 3: ldbm
                "\"LXBM\" TEXT," + // 4: lxbm
                "\"LXMC\" TEXT," + // 5: lxmc
                "\"LDXLH\" TEXT," + // 6: ldxlh
                "\"QDZH\" TEXT," + // 7: qdzh
                "\"QDWZ_JD\" TEXT," + // 8: qdwzJd
                "\"QDWZ_WD\" TEXT," + // 9: qdwzWd
                "\"ZDZH\" TEXT," + // 10: zdzh
                "\"ZDWZ_JD\" TEXT," + // 11: zdwzJd
                "\"ZDWZ_WD\" TEXT," + // 12: zdwzWd
                "\"CJR\" TEXT," + // 13: cjr
                "\"CJSJ\" TEXT," + // 14: cjsj
                "\"BZ\" TEXT);"); // 15: bz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATROL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PatrolModel entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below for being null
        // is stored as NULL. Without this, the field would keep whatever an earlier use of the
        // statement had bound there.
        stmt.clearBindings();
 
        // SQL parameters are 1-based, so crowid goes to parameter 1 although its Property ordinal
        // is 0. Each later field follows the same shift up to bz at 16.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String crowidld = entity.getCrowidld();
        if (crowidld != null) {
            stmt.bindString(3, crowidld);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(4, ldbm);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(6, lxmc);
        }
 
        String ldxlh = entity.getLdxlh();
        if (ldxlh != null) {
            stmt.bindString(7, ldxlh);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(8, qdzh);
        }
 
        String qdwzJd = entity.getQdwzJd();
        if (qdwzJd != null) {
            stmt.bindString(9, qdwzJd);
        }
 
        String qdwzWd = entity.getQdwzWd();
        if (qdwzWd != null) {
            stmt.bindString(10, qdwzWd);
        }
 
        String zdzh = entity.getZdzh();
        if (zdzh != null) {
            stmt.bindString(11, zdzh);
        }
 
        String zdwzJd = entity.getZdwzJd();
        if (zdwzJd != null) {
            stmt.bindString(12, zdwzJd);
        }
 
        String zdwzWd = entity.getZdwzWd();
        if (zdwzWd != null) {
            stmt.bindString(13, zdwzWd);
        }
 
        String cjr = entity.getCjr();
        if (cjr != null) {
            stmt.bindString(14, cjr);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(15, cjsj);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(16, bz);
        }
    }

    /**
     * Does the same binding on Android's own SQLiteStatement. AbstractDao may call either
     * overload, so both must keep identical indices and null handling; otherwise rows would differ
     * by code path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PatrolModel entity) {
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String crowidld = entity.getCrowidld();
        if (crowidld != null) {
            stmt.bindString(3, crowidld);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(4, ldbm);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(6, lxmc);
        }
 
        String ldxlh = entity.getLdxlh();
        if (ldxlh != null) {
            stmt.bindString(7, ldxlh);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(8, qdzh);
        }
 
        String qdwzJd = entity.getQdwzJd();
        if (qdwzJd != null) {
            stmt.bindString(9, qdwzJd);
        }
 
        String qdwzWd = entity.getQdwzWd();
        if (qdwzWd != null) {
            stmt.bindString(10, qdwzWd);
        }
 
        String zdzh = entity.getZdzh();
        if (zdzh != null) {
            stmt.bindString(11, zdzh);
        }
 
        String zdwzJd = entity.getZdwzJd();
        if (zdwzJd != null) {
            stmt.bindString(12, zdwzJd);
        }
 
        String zdwzWd = entity.getZdwzWd();
        if (zdwzWd != null) {
            stmt.bindString(13, zdwzWd);
        }
 
        String cjr = entity.getCjr();
        if (cjr != null) {
            stmt.bindString(14, cjr);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(15, cjsj);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(16, bz);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset. The offset lets this entity's columns start
        // after other columns in a wider cursor, and a NULL key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PatrolModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow column order. For example, offset + 5 becomes
        // lxmc, the sixth argument; swapping two arguments would silently store each value in the
        // wrong field. Each NULL column becomes a null field.
        PatrolModel entity = new PatrolModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // crowidld
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ldbm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lxbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lxmc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ldxlh
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // qdzh
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // qdwzJd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // qdwzWd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zdzh
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zdwzJd
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zdwzWd
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cjr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cjsj
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // bz
        );
        // A new instance is returned on each call; this method itself keeps no reference to it.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PatrolModel entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets, so a field that is
        // NULL in the row becomes null even if the object held a value before.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCrowidld(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLdbm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLxbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxmc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLdxlh(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQdzh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQdwzJd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQdwzWd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZdzh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZdwzJd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZdwzWd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCjr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCjsj(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBz(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * rowId is ignored because the key is the entity's own crowid, not the SQLite row id. The
     * entity's key is returned as it already stands.
     */
    @Override
    protected final String updateKeyAfterInsert(PatrolModel entity, long rowId) {
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(PatrolModel entity) {
        // A null entity yields a null key instead of an exception, so callers can pass an entity
        // without checking it first.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PatrolModel entity) {
        // Unlike getKey, this method dereferences the entity directly, so it requires a non-null
        // argument. Any non-null crowid, even an empty string, counts as having a key.
        return entity.getCrowid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao perform update operations on PatrolModel rows, matching
        // them by the CROWID key.
        return true;
    }
    
}
