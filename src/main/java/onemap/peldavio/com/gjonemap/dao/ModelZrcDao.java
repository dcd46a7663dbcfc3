/*
 * Maps ModelZrc entities to and from the MODEL_ZRC SQLite table through greenDAO's AbstractDao,
 * keyed by the text column CROWID. All eighteen columns are TEXT and share one fixed order. The
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes in both bindValues
 * overloads and the 0-based cursor offsets in readEntity and readKey must all agree. greenDAO
 * calls bindValues when writing rows and readEntity or readKey when loading them. The key comes
 * from the entity itself, not from SQLite's rowid, so adding or moving a column means editing each
 * of these places together.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.separate_collection.model.ModelZrc;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODEL_ZRC".
*/
public class ModelZrcDao extends AbstractDao<ModelZrc, String> {

    /**
     * Table name for greenDAO; createTable and dropTable repeat it as a literal instead of using
     * this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "MODEL_ZRC";

    /**
     * Properties of entity ModelZrc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; Crowid is the only property flagged as key, and each ordinal equals its cursor
         * offset and is one less than its bind index.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Bz = new Property(1, String.class, "bz", false, "BZ");
        public final static Property Zrcbm = new Property(2, String.class, "zrcbm", false, "ZRCBM");
        public final static Property Zrcbh = new Property(3, String.class, "zrcbh", false, "ZRCBH");
        public final static Property Zrcmc = new Property(4, String.class, "zrcmc", false, "ZRCMC");
        /**
         * Camel-case property names map to underscored column names, so zrczbJd is stored in
         * ZRCZB_JD; queries built from these Properties use the column name given here.
         */
        public final static Property ZrczbJd = new Property(5, String.class, "zrczbJd", false, "ZRCZB_JD");
        public final static Property ZrczbWd = new Property(6, String.class, "zrczbWd", false, "ZRCZB_WD");
        public final static Property Tbdwdm = new Property(7, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbdw = new Property(8, String.class, "tbdw", false, "TBDW");
        public final static Property Tbr = new Property(9, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(10, String.class, "tbrdh", false, "TBRDH");
        public final static Property Cjsj = new Property(11, String.class, "cjsj", false, "CJSJ");
        public final static Property Shape = new Property(12, String.class, "shape", false, "SHAPE");
        public final static Property State = new Property(13, String.class, "state", false, "STATE");
        public final static Property Xzbm = new Property(14, String.class, "xzbm", false, "XZBM");
        public final static Property Xzmc = new Property(15, String.class, "xzmc", false, "XZMC");
        public final static Property Jzcbm = new Property(16, String.class, "jzcbm", false, "JZCBM");
        public final static Property Jzcmc = new Property(17, String.class, "jzcmc", false, "JZCMC");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public ModelZrcDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO tied to a DaoSession, which greenDAO uses to share state such as its identity
     * scope between DAOs.
     */
    public ModelZrcDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MODEL_ZRC"
        // (...), so calling it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only CROWID is declared NOT NULL; every other column accepts NULL. Because the key is
        // TEXT rather than INTEGER, it is not an alias of SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_ZRC\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"BZ\" TEXT," + // 1: bz
                "\"ZRCBM\" TEXT," + // 2: zrcbm
                "\"ZRCBH\" TEXT," + // 3: zrcbh
                "\"ZRCMC\" TEXT," + // 4: zrcmc
                "\"ZRCZB_JD\" TEXT," + // 5: zrczbJd
                "\"ZRCZB_WD\" TEXT," + // 6: zrczbWd
                "\"TBDWDM\" TEXT," + // 7: tbdwdm
                "\"TBDW\" TEXT," + // 8: tbdw
                "\"TBR\" TEXT," + // 9: tbr
                "\"TBRDH\" TEXT," + // 10: tbrdh
                "\"CJSJ\" TEXT," + // 11: cjsj
                "\"SHAPE\" TEXT," + // 12: shape
                "\"STATE\" TEXT," + // 13: state
                "\"XZBM\" TEXT," + // 14: xzbm
                "\"XZMC\" TEXT," + // 15: xzmc
                "\"JZCBM\" TEXT," + // 16: jzcbm
                "\"JZCMC\" TEXT);"); // 17: jzcmc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "MODEL_ZRC", which raises an SQL error when
        // the table is absent; true makes the drop a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_ZRC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelZrc entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without clearing, a skipped index would keep the previous entity's value; after
        // clearing, every unbound parameter is NULL.
        stmt.clearBindings();
 
        // Bind index is ordinal plus one because SQLite parameters start at 1. A null crowid
        // leaves parameter 1 NULL, which the NOT NULL key constraint rejects on insert.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(2, bz);
        }
 
        String zrcbm = entity.getZrcbm();
        if (zrcbm != null) {
            stmt.bindString(3, zrcbm);
        }
 
        String zrcbh = entity.getZrcbh();
        if (zrcbh != null) {
            stmt.bindString(4, zrcbh);
        }
 
        String zrcmc = entity.getZrcmc();
        if (zrcmc != null) {
            stmt.bindString(5, zrcmc);
        }
 
        String zrczbJd = entity.getZrczbJd();
        if (zrczbJd != null) {
            stmt.bindString(6, zrczbJd);
        }
 
        String zrczbWd = entity.getZrczbWd();
        if (zrczbWd != null) {
            stmt.bindString(7, zrczbWd);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(8, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(9, tbdw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(10, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(11, tbrdh);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(12, cjsj);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(13, shape);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
 
        String xzbm = entity.getXzbm();
        if (xzbm != null) {
            stmt.bindString(15, xzbm);
        }
 
        String xzmc = entity.getXzmc();
        if (xzmc != null) {
            stmt.bindString(16, xzmc);
        }
 
        String jzcbm = entity.getJzcbm();
        if (jzcbm != null) {
            stmt.bindString(17, jzcbm);
        }
 
        String jzcmc = entity.getJzcmc();
        if (jzcmc != null) {
            stmt.bindString(18, jzcmc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelZrc entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; both
        // overloads must keep identical indexes and null handling.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(2, bz);
        }
 
        String zrcbm = entity.getZrcbm();
        if (zrcbm != null) {
            stmt.bindString(3, zrcbm);
        }
 
        String zrcbh = entity.getZrcbh();
        if (zrcbh != null) {
            stmt.bindString(4, zrcbh);
        }
 
        String zrcmc = entity.getZrcmc();
        if (zrcmc != null) {
            stmt.bindString(5, zrcmc);
        }
 
        String zrczbJd = entity.getZrczbJd();
        if (zrczbJd != null) {
            stmt.bindString(6, zrczbJd);
        }
 
        String zrczbWd = entity.getZrczbWd();
        if (zrczbWd != null) {
            stmt.bindString(7, zrczbWd);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(8, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(9, tbdw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(10, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(11, tbrdh);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(12, cjsj);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(13, shape);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
 
        String xzbm = entity.getXzbm();
        if (xzbm != null) {
            stmt.bindString(15, xzbm);
        }
 
        String xzmc = entity.getXzmc();
        if (xzmc != null) {
            stmt.bindString(16, xzmc);
        }
 
        String jzcbm = entity.getJzcbm();
        if (jzcbm != null) {
            stmt.bindString(17, jzcbm);
        }
 
        String jzcmc = entity.getJzcmc();
        if (jzcmc != null) {
            stmt.bindString(18, jzcmc);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(ModelZrc entity, long rowId) {
        // Returns the key already held by the entity; rowId is ignored because the text key is
        // independent of SQLite's rowid, so the entity needs no change after insert.
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(ModelZrc entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelZrc entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity; an entity whose crowid is null reports no key.
        return entity.getCrowid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that ModelZrc objects can be modified after loading, which
        // the setter-based readEntity overload below relies on.
        return true;
    }
    
    @Override
    public ModelZrc readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, which can be past 0
        // when a query returns other columns first; with offset 5, crowid is read from column 5
        // and jzcmc from column 22. Constructor arguments must follow column order, and SQL NULL
        // becomes Java null.
        ModelZrc entity = new ModelZrc( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bz
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zrcbm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zrcbh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zrcmc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zrczbJd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zrczbWd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tbdwdm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tbdw
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tbr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tbrdh
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cjsj
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shape
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // xzbm
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // xzmc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // jzcbm
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // jzcmc
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelZrc entity, int offset) {
        // Refreshes an existing instance in place instead of allocating one, overwriting every
        // field including the key; a NULL column sets its field to null rather than leaving the
        // old value.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZrcbm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZrcbh(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZrcmc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZrczbJd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZrczbWd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTbdwdm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTbdw(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTbr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTbrdh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCjsj(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShape(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setXzbm(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setXzmc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setJzcbm(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setJzcmc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
     public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is NULL, so greenDAO can
        // find a cached entity without building a full object.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
     }
}
