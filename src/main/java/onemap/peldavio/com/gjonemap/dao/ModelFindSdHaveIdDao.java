/*
 * Maps ModelFindSdHaveId entities to and from a SQLite table of 26 TEXT columns through greenDAO's
 * AbstractDao, keyed by the text column CROWID. Properties gives each field an ordinal and a
 * column name. createTable lays the columns out in that ordinal order. The two bindValues
 * overloads write field N to parameter N+1, and both readEntity forms read field N from cursor
 * column offset+N. These four places share one column order, so adding, removing or reordering a
 * field means changing all of them together.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindSdHaveId;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "MODEL_FIND_SD_HAVE_ID".
*/
public class ModelFindSdHaveIdDao extends AbstractDao<ModelFindSdHaveId, String> {

    /**
     * The same name is written out again as a literal inside createTable and dropTable, so
     * renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "MODEL_FIND_SD_HAVE_ID";

    /**
     * Properties of entity ModelFindSdHaveId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the ordinal, which is the column's position in the
         * table and in cursor rows. The boolean marks the primary key, and Crowid is the only
         * property that sets it.
         */
        public final static Property Bz = new Property(0, String.class, "bz", false, "BZ");
        /**
         * Ordinal 1 is why readKey reads column offset+1 and why both bindValues overloads bind
         * crowid at parameter 2; it is also the String key type given to AbstractDao.
         */
        public final static Property Crowid = new Property(1, String.class, "crowid", true, "CROWID");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property Sdbm = new Property(4, String.class, "sdbm", false, "SDBM");
        public final static Property Lxbm = new Property(5, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(6, String.class, "lxmc", false, "LXMC");
        public final static Property Ldxlh = new Property(7, String.class, "ldxlh", false, "LDXLH");
        public final static Property Sdbh = new Property(8, String.class, "sdbh", false, "SDBH");
        public final static Property Sdmc = new Property(9, String.class, "sdmc", false, "SDMC");
        public final static Property Rkzh = new Property(10, String.class, "rkzh", false, "RKZH");
        public final static Property RkwzJd = new Property(11, String.class, "rkwzJd", false, "RKWZ_JD");
        public final static Property RkwzWd = new Property(12, String.class, "rkwzWd", false, "RKWZ_WD");
        public final static Property Sdzxzh = new Property(13, String.class, "sdzxzh", false, "SDZXZH");
        public final static Property Tbdw = new Property(14, String.class, "tbdw", false, "TBDW");
        public final static Property Tbdwdm = new Property(15, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Cjsj = new Property(16, String.class, "cjsj", false, "CJSJ");
        public final static Property Tbr = new Property(17, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(18, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbdwfzr = new Property(19, String.class, "tbdwfzr", false, "TBDWFZR");
        public final static Property Shape = new Property(20, String.class, "shape", false, "SHAPE");
        public final static Property Sdqk = new Property(21, String.class, "sdqk", false, "SDQK");
        public final static Property Sdcd = new Property(22, String.class, "sdcd", false, "SDCD");
        public final static Property Sdjk = new Property(23, String.class, "sdjk", false, "SDJK");
        public final static Property Acdfl = new Property(24, String.class, "acdfl", false, "ACDFL");
        /**
         * Ordinal 25 is the last one, so a row has 26 columns and statement parameters run from 1
         * to 26.
         */
        public final static Property Sfsxsd = new Property(25, String.class, "sfsxsd", false, "SFSXSD");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public ModelFindSdHaveIdDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao together with the config.
     */
    public ModelFindSdHaveIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing when the table is already there; with false, SQLite raises an error if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. Because CROWID is declared TEXT
        // PRIMARY KEY NOT NULL, SQLite rejects an insert whose crowid is left unbound, and a
        // second row with the same crowid violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_FIND_SD_HAVE_ID\" (" + //
                "\"BZ\" TEXT," + // 0: bz
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 1: crowid
                "\"STATE\" TEXT," + // 2: state
                "\"PARENT_ID\" TEXT," + // 3: parentId
                "\"SDBM\" TEXT," + // 4: sdbm
                "\"LXBM\" TEXT," + // 5: lxbm
                "\"LXMC\" TEXT," + // 6: lxmc
                "\"LDXLH\" TEXT," + // 7: ldxlh
                "\"SDBH\" TEXT," + // 8: sdbh
                "\"SDMC\" TEXT," + // 9: sdmc
                "\"RKZH\" TEXT," + // 10: rkzh
                "\"RKWZ_JD\" TEXT," + // 11: rkwzJd
                "\"RKWZ_WD\" TEXT," + // 12: rkwzWd
                "\"SDZXZH\" TEXT," + // 13: sdzxzh
                "\"TBDW\" TEXT," + // 14: tbdw
                "\"TBDWDM\" TEXT," + // 15: tbdwdm
                "\"CJSJ\" TEXT," + // 16: cjsj
                "\"TBR\" TEXT," + // 17: tbr
                "\"TBRDH\" TEXT," + // 18: tbrdh
                "\"TBDWFZR\" TEXT," + // 19: tbdwfzr
                "\"SHAPE\" TEXT," + // 20: shape
                "\"SDQK\" TEXT," + // 21: sdqk
                "\"SDCD\" TEXT," + // 22: sdcd
                "\"SDJK\" TEXT," + // 23: sdjk
                "\"ACDFL\" TEXT," + // 24: acdfl
                "\"SFSXSD\" TEXT);"); // 25: sfsxsd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "MODEL_FIND_SD_HAVE_ID", which
        // succeeds even if the table is absent; otherwise dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_FIND_SD_HAVE_ID\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database statement
     * wrapper; the SQLiteStatement overload below must bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelFindSdHaveId entity) {
        // The statement object can be run again for the next entity, and null fields are skipped
        // rather than bound. Clearing first turns every skipped parameter into SQL NULL; without
        // it, a null field would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        String bz = entity.getBz();
        if (bz != null) {
            // SQLite parameters are 1-based, so each index is the Property ordinal plus one: bz
            // has ordinal 0 and binds at 1.
            stmt.bindString(1, bz);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // A null crowid leaves parameter 2 as NULL, which the NOT NULL primary key rejects
            // when the row is written.
            stmt.bindString(2, crowid);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String sdbm = entity.getSdbm();
        if (sdbm != null) {
            stmt.bindString(5, sdbm);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(6, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(7, lxmc);
        }
 
        String ldxlh = entity.getLdxlh();
        if (ldxlh != null) {
            stmt.bindString(8, ldxlh);
        }
 
        String sdbh = entity.getSdbh();
        if (sdbh != null) {
            stmt.bindString(9, sdbh);
        }
 
        String sdmc = entity.getSdmc();
        if (sdmc != null) {
            stmt.bindString(10, sdmc);
        }
 
        String rkzh = entity.getRkzh();
        if (rkzh != null) {
            stmt.bindString(11, rkzh);
        }
 
        String rkwzJd = entity.getRkwzJd();
        if (rkwzJd != null) {
            stmt.bindString(12, rkwzJd);
        }
 
        String rkwzWd = entity.getRkwzWd();
        if (rkwzWd != null) {
            stmt.bindString(13, rkwzWd);
        }
 
        String sdzxzh = entity.getSdzxzh();
        if (sdzxzh != null) {
            stmt.bindString(14, sdzxzh);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(15, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(16, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(17, cjsj);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(18, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(19, tbrdh);
        }
 
        String tbdwfzr = entity.getTbdwfzr();
        if (tbdwfzr != null) {
            stmt.bindString(20, tbdwfzr);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            // Shape is bound as a plain string like every other field; its text is stored
            // unchanged in a TEXT column.
            stmt.bindString(21, shape);
        }
 
        String sdqk = entity.getSdqk();
        if (sdqk != null) {
            stmt.bindString(22, sdqk);
        }
 
        String sdcd = entity.getSdcd();
        if (sdcd != null) {
            stmt.bindString(23, sdcd);
        }
 
        String sdjk = entity.getSdjk();
        if (sdjk != null) {
            stmt.bindString(24, sdjk);
        }
 
        String acdfl = entity.getAcdfl();
        if (acdfl != null) {
            stmt.bindString(25, acdfl);
        }
 
        String sfsxsd = entity.getSfsxsd();
        if (sfsxsd != null) {
            // sfsxsd has ordinal 25 and binds at 26, the last parameter.
            stmt.bindString(26, sfsxsd);
        }
    }

    /**
     * Same binding as the overload above, but for a raw Android SQLiteStatement; any change to one
     * overload has to be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelFindSdHaveId entity) {
        // Cleared for the same reason as above, so fields skipped as null end up bound as NULL
        // instead of keeping earlier values.
        stmt.clearBindings();
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(1, bz);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(2, crowid);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String sdbm = entity.getSdbm();
        if (sdbm != null) {
            stmt.bindString(5, sdbm);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(6, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(7, lxmc);
        }
 
        String ldxlh = entity.getLdxlh();
        if (ldxlh != null) {
            stmt.bindString(8, ldxlh);
        }
 
        String sdbh = entity.getSdbh();
        if (sdbh != null) {
            stmt.bindString(9, sdbh);
        }
 
        String sdmc = entity.getSdmc();
        if (sdmc != null) {
            stmt.bindString(10, sdmc);
        }
 
        String rkzh = entity.getRkzh();
        if (rkzh != null) {
            stmt.bindString(11, rkzh);
        }
 
        String rkwzJd = entity.getRkwzJd();
        if (rkwzJd != null) {
            stmt.bindString(12, rkwzJd);
        }
 
        String rkwzWd = entity.getRkwzWd();
        if (rkwzWd != null) {
            stmt.bindString(13, rkwzWd);
        }
 
        String sdzxzh = entity.getSdzxzh();
        if (sdzxzh != null) {
            stmt.bindString(14, sdzxzh);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(15, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(16, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(17, cjsj);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(18, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(19, tbrdh);
        }
 
        String tbdwfzr = entity.getTbdwfzr();
        if (tbdwfzr != null) {
            stmt.bindString(20, tbdwfzr);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            // Parameter 21 follows shape's ordinal 20, matching the DatabaseStatement overload.
            stmt.bindString(21, shape);
        }
 
        String sdqk = entity.getSdqk();
        if (sdqk != null) {
            stmt.bindString(22, sdqk);
        }
 
        String sdcd = entity.getSdcd();
        if (sdcd != null) {
            stmt.bindString(23, sdcd);
        }
 
        String sdjk = entity.getSdjk();
        if (sdjk != null) {
            stmt.bindString(24, sdjk);
        }
 
        String acdfl = entity.getAcdfl();
        if (acdfl != null) {
            stmt.bindString(25, acdfl);
        }
 
        String sfsxsd = entity.getSfsxsd();
        if (sfsxsd != null) {
            stmt.bindString(26, sfsxsd);
        }
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be passed to its update
     * operations.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which can be above zero when
        // other columns come first in the row. CROWID sits one column after it, and a NULL there
        // comes back as a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public ModelFindSdHaveId readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. Values are passed by position, so their order
        // is the column order. Each column is tested with isNull so that SQL NULL becomes a Java
        // null rather than whatever getString would return.
        ModelFindSdHaveId entity = new ModelFindSdHaveId( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bz
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // crowid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sdbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lxbm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lxmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ldxlh
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sdbh
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sdmc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rkzh
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rkwzJd
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // rkwzWd
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sdzxzh
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tbdw
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tbdwdm
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cjsj
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tbr
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tbrdh
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tbdwfzr
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shape
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sdqk
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sdcd
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sdjk
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // acdfl
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // sfsxsd
        );
        // The entity is returned as read; any caching of it is left to AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelFindSdHaveId entity, int offset) {
        // Overwrites every field of an existing entity, the key included, from the row at the
        // given offset, using the same column positions as the constructor form above. A NULL
        // column sets that field to null instead of leaving its old value.
        entity.setBz(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCrowid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSdbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxbm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLxmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLdxlh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSdbh(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSdmc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRkzh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRkwzJd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRkwzWd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSdzxzh(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTbdw(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTbdwdm(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCjsj(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTbr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTbrdh(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTbdwfzr(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShape(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSdqk(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSdcd(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSdjk(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAcdfl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // The last column, offset+25, fills sfsxsd, so the cursor row must hold at least offset+26
        // columns.
        entity.setSfsxsd(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ModelFindSdHaveId entity, long rowId) {
        // The key is the caller-supplied crowid text, not the rowId that SQLite returns, so the
        // entity is left as it is and its crowid is handed back.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModelFindSdHaveId entity) {
        // For a null entity this returns null rather than throwing.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ModelFindSdHaveId entity) {
        // An entity counts as having a key only when crowid is non-null; an empty string still
        // counts as a key.
        return entity.getCrowid() != null;
    }
    
}
