/*
 * Maps CjJdpz objects to rows of the SQLite table CJ_JDPZ through greenDAO's AbstractDao, with
 * crowid as a text primary key and 21 more nullable text columns. The static createTable and
 * dropTable methods manage the schema. The Properties ordinals, the CREATE statement, the bind
 * positions and the cursor reads all follow one column order, index 0 to 21, so adding, removing
 * or moving a column means changing every one of them together. Writes go through bindValues,
 * which fills 1-based statement parameters from the entity's getters; reads go through readEntity,
 * which takes 0-based cursor columns shifted by an offset. The key methods all report crowid, so a
 * row is identified by the string the entity already holds, not by the SQLite rowid.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CJ_JDPZ".
*/
public class CjJdpzDao extends AbstractDao<CjJdpz, String> {

    /**
     * The same table name is also written literally inside the CREATE and DROP statements below,
     * so renaming the table means editing those strings as well as this constant.
     */
    public static final String TABLENAME = "CJ_JDPZ";

    /**
     * Properties of entity CjJdpz.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark crowid as the primary key; each Property ordinal must
         * equal its column's position in createTable and its cursor index in readEntity, for
         * example Type is 21 in all three places.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Xmbm = new Property(2, String.class, "xmbm", false, "XMBM");
        public final static Property Jd = new Property(3, String.class, "jd", false, "JD");
        public final static Property Wd = new Property(4, String.class, "wd", false, "WD");
        public final static Property Bz = new Property(5, String.class, "bz", false, "BZ");
        public final static Property Zpmc1 = new Property(6, String.class, "zpmc1", false, "ZPMC1");
        public final static Property Zpmc2 = new Property(7, String.class, "zpmc2", false, "ZPMC2");
        public final static Property Zpmc3 = new Property(8, String.class, "zpmc3", false, "ZPMC3");
        public final static Property Zpmc4 = new Property(9, String.class, "zpmc4", false, "ZPMC4");
        public final static Property Zpmc5 = new Property(10, String.class, "zpmc5", false, "ZPMC5");
        public final static Property Tbdwdm = new Property(11, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbdw = new Property(12, String.class, "tbdw", false, "TBDW");
        public final static Property Tbr = new Property(13, String.class, "tbr", false, "TBR");
        public final static Property Cjsj = new Property(14, String.class, "cjsj", false, "CJSJ");
        public final static Property Path1 = new Property(15, String.class, "path1", false, "PATH1");
        public final static Property Path2 = new Property(16, String.class, "path2", false, "PATH2");
        public final static Property Path3 = new Property(17, String.class, "path3", false, "PATH3");
        public final static Property Path4 = new Property(18, String.class, "path4", false, "PATH4");
        public final static Property Path5 = new Property(19, String.class, "path5", false, "PATH5");
        public final static Property Status = new Property(20, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(21, String.class, "type", false, "TYPE");
    }


    /**
     * Builds the DAO without a session, passing only the table configuration to AbstractDao.
     */
    public CjJdpzDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao, for callers that work with this DAO through a
     * DaoSession.
     */
    public CjJdpzDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CJ_JDPZ", so
        // calling it when the table already exists does nothing; with false SQLite raises an error
        // in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT and only CROWID is NOT NULL, so an entity whose crowid is null
        // cannot be inserted, while any other field may be stored as SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CJ_JDPZ\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"XMBM\" TEXT," + // 2: xmbm
                "\"JD\" TEXT," + // 3: jd
                "\"WD\" TEXT," + // 4: wd
                "\"BZ\" TEXT," + // 5: bz
                "\"ZPMC1\" TEXT," + // 6: zpmc1
                "\"ZPMC2\" TEXT," + // 7: zpmc2
                "\"ZPMC3\" TEXT," + // 8: zpmc3
                "\"ZPMC4\" TEXT," + // 9: zpmc4
                "\"ZPMC5\" TEXT," + // 10: zpmc5
                "\"TBDWDM\" TEXT," + // 11: tbdwdm
                "\"TBDW\" TEXT," + // 12: tbdw
                "\"TBR\" TEXT," + // 13: tbr
                "\"CJSJ\" TEXT," + // 14: cjsj
                "\"PATH1\" TEXT," + // 15: path1
                "\"PATH2\" TEXT," + // 16: path2
                "\"PATH3\" TEXT," + // 17: path3
                "\"PATH4\" TEXT," + // 18: path4
                "\"PATH5\" TEXT," + // 19: path5
                "\"STATUS\" TEXT," + // 20: status
                "\"TYPE\" TEXT);"); // 21: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false SQLite raises an error if the
        // table is absent. Dropping removes all stored rows, not only the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CJ_JDPZ\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based while Property ordinals are 0-based, so the field with ordinal n is
     * bound at n + 1: crowid goes to parameter 1 and type goes to parameter 22.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CjJdpz entity) {
        // The statement is reused across entities, so every parameter is reset to NULL first; a
        // null field is then simply not bound and is written as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // The key is bound like any other column; if it is null, parameter 1 stays NULL and the
        // NOT NULL constraint on CROWID makes the insert fail.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(3, xmbm);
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
 
        String zpmc1 = entity.getZpmc1();
        if (zpmc1 != null) {
            stmt.bindString(7, zpmc1);
        }
 
        String zpmc2 = entity.getZpmc2();
        if (zpmc2 != null) {
            stmt.bindString(8, zpmc2);
        }
 
        String zpmc3 = entity.getZpmc3();
        if (zpmc3 != null) {
            stmt.bindString(9, zpmc3);
        }
 
        String zpmc4 = entity.getZpmc4();
        if (zpmc4 != null) {
            stmt.bindString(10, zpmc4);
        }
 
        String zpmc5 = entity.getZpmc5();
        if (zpmc5 != null) {
            stmt.bindString(11, zpmc5);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(12, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(13, tbdw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(14, tbr);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(15, cjsj);
        }
 
        String path1 = entity.getPath1();
        if (path1 != null) {
            stmt.bindString(16, path1);
        }
 
        String path2 = entity.getPath2();
        if (path2 != null) {
            stmt.bindString(17, path2);
        }
 
        String path3 = entity.getPath3();
        if (path3 != null) {
            stmt.bindString(18, path3);
        }
 
        String path4 = entity.getPath4();
        if (path4 != null) {
            stmt.bindString(19, path4);
        }
 
        String path5 = entity.getPath5();
        if (path5 != null) {
            stmt.bindString(20, path5);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(21, status);
        }
 
        // The last parameter, 22, must match the number of placeholders in the insert and update
        // statements built from this table's 22 columns.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(22, type);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, written against the Android
     * SQLiteStatement type; the two must be kept identical, or entities would be written
     * differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CjJdpz entity) {
        // Clearing here has the same purpose as in the other overload: unbound parameters become
        // NULL, so nothing carries over from an earlier entity.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(3, xmbm);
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
 
        String zpmc1 = entity.getZpmc1();
        if (zpmc1 != null) {
            stmt.bindString(7, zpmc1);
        }
 
        String zpmc2 = entity.getZpmc2();
        if (zpmc2 != null) {
            stmt.bindString(8, zpmc2);
        }
 
        String zpmc3 = entity.getZpmc3();
        if (zpmc3 != null) {
            stmt.bindString(9, zpmc3);
        }
 
        String zpmc4 = entity.getZpmc4();
        if (zpmc4 != null) {
            stmt.bindString(10, zpmc4);
        }
 
        String zpmc5 = entity.getZpmc5();
        if (zpmc5 != null) {
            stmt.bindString(11, zpmc5);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(12, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(13, tbdw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(14, tbr);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(15, cjsj);
        }
 
        String path1 = entity.getPath1();
        if (path1 != null) {
            stmt.bindString(16, path1);
        }
 
        String path2 = entity.getPath2();
        if (path2 != null) {
            stmt.bindString(17, path2);
        }
 
        String path3 = entity.getPath3();
        if (path3 != null) {
            stmt.bindString(18, path3);
        }
 
        String path4 = entity.getPath4();
        if (path4 != null) {
            stmt.bindString(19, path4);
        }
 
        String path5 = entity.getPath5();
        if (path5 != null) {
            stmt.bindString(20, path5);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(21, status);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(22, type);
        }
    }

    /**
     * Only the primary key column at the offset is read. The offset is where this table's columns
     * start in the cursor, 0 for a plain select on this table and larger when the columns follow
     * another table's columns in a join.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CjJdpz readEntity(Cursor cursor, int offset) {
        // Arguments are read in column order from offset + 0 to offset + 21; with offset 5, for
        // instance, crowid comes from column 5 and type from column 26. A SQL NULL becomes a Java
        // null, never an empty string.
        CjJdpz entity = new CjJdpz( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xmbm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // jd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bz
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zpmc1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zpmc2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zpmc3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zpmc4
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zpmc5
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tbdwdm
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tbdw
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tbr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cjsj
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // path1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // path2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // path3
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // path4
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // path5
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // status
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // type
        );
        // Returns a new object each time; the overload below is the one that refills an instance
        // that already exists.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CjJdpz entity, int offset) {
        // Overwrites every field of the given object, including crowid, with the row at the
        // cursor's current position, so a stale value is replaced by null when the column is NULL.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXmbm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBz(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZpmc1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZpmc2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZpmc3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZpmc4(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZpmc5(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTbdwdm(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTbdw(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTbr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCjsj(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPath1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPath2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPath3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPath4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPath5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CjJdpz entity, long rowId) {
        // The key is the crowid the entity already carries, so the rowId SQLite returns after an
        // insert is not used and nothing on the entity is changed.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CjJdpz entity) {
        // A null entity yields a null key instead of failing, so callers can pass an entity that
        // may be absent.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CjJdpz entity) {
        // True only when crowid is set; without it the entity has no identity this DAO can use for
        // updates or deletes.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can have their fields
        // rewritten after loading, which the update and refresh paths depend on.
        return true;
    }
    
}
