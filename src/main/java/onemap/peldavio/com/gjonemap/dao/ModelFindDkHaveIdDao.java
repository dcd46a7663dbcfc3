/*
 * Maps ModelFindDkHaveId objects to and from the SQLite table MODEL_FIND_DK_HAVE_ID for greenDAO's
 * AbstractDao, which calls these hooks during inserts, updates, loads and key lookups. bindValues
 * writes the 22 fields to statement parameters 1 to 22 in column order, and readKey and both
 * readEntity methods read them back at cursor offset plus 0 to 21. Most fields are nullable text.
 * The two double fields and the int field map to NOT NULL columns and are written and read without
 * null checks. The createTable column order, the Properties ordinals, the bind indexes and
 * readEntity's constructor arguments must stay in step, and rows are keyed by the text column
 * CROWID.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindDkHaveId;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODEL_FIND_DK_HAVE_ID".
*/
public class ModelFindDkHaveIdDao extends AbstractDao<ModelFindDkHaveId, String> {

    /**
     * Must equal the quoted name that createTable and dropTable write out by hand.
     */
    public static final String TABLENAME = "MODEL_FIND_DK_HAVE_ID";

    /**
     * Properties of entity ModelFindDkHaveId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the zero-based column position, bound at parameter n plus 1 and read at
         * cursor offset plus n. For example, Dkkd has ordinal 20, is bound at parameter 21 and is
         * read at offset plus 20. Crowid is the only property flagged as the primary key.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Bz = new Property(1, String.class, "bz", false, "BZ");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property Dkbm = new Property(4, String.class, "dkbm", false, "DKBM");
        public final static Property Lxbm = new Property(5, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(6, String.class, "lxmc", false, "LXMC");
        public final static Property Ldxlh = new Property(7, String.class, "ldxlh", false, "LDXLH");
        public final static Property Dkbh = new Property(8, String.class, "dkbh", false, "DKBH");
        public final static Property Dkmc = new Property(9, String.class, "dkmc", false, "DKMC");
        public final static Property Qdzh = new Property(10, String.class, "qdzh", false, "QDZH");
        /**
         * DkwzJd and DkwzWd use the primitive double.class. That is why their columns are REAL NOT
         * NULL and their values are bound and read without null checks.
         */
        public final static Property DkwzJd = new Property(11, double.class, "dkwzJd", false, "DKWZ_JD");
        public final static Property DkwzWd = new Property(12, double.class, "dkwzWd", false, "DKWZ_WD");
        public final static Property Tbdw = new Property(13, String.class, "tbdw", false, "TBDW");
        public final static Property Tbdwdm = new Property(14, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbr = new Property(15, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(16, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbdwfzr = new Property(17, String.class, "tbdwfzr", false, "TBDWFZR");
        public final static Property Cjsj = new Property(18, String.class, "cjsj", false, "CJSJ");
        public final static Property Shape = new Property(19, String.class, "shape", false, "SHAPE");
        /**
         * Dkkd is a primitive int stored in an INTEGER NOT NULL column, handled like the two
         * doubles.
         */
        public final static Property Dkkd = new Property(20, int.class, "dkkd", false, "DKKD");
        public final static Property Dklx = new Property(21, String.class, "dklx", false, "DKLX");
    }


    public ModelFindDkHaveIdDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the DaoSession to AbstractDao along with the table configuration.
     */
    public ModelFindDkHaveIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Otherwise creating a table that
        // already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This order sets every index used below. Only CROWID, DKWZ_JD, DKWZ_WD and DKKD are NOT
        // NULL; the other eighteen columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_FIND_DK_HAVE_ID\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"BZ\" TEXT," + // 1: bz
                "\"STATE\" TEXT," + // 2: state
                "\"PARENT_ID\" TEXT," + // 3: parentId
                "\"DKBM\" TEXT," + // 4: dkbm
                "\"LXBM\" TEXT," + // 5: lxbm
                "\"LXMC\" TEXT," + // 6: lxmc
                "\"LDXLH\" TEXT," + // 7: ldxlh
                "\"DKBH\" TEXT," + // 8: dkbh
                "\"DKMC\" TEXT," + // 9: dkmc
                "\"QDZH\" TEXT," + // 10: qdzh
                "\"DKWZ_JD\" REAL NOT NULL ," + // 11: dkwzJd
                "\"DKWZ_WD\" REAL NOT NULL ," + // 12: dkwzWd
                "\"TBDW\" TEXT," + // 13: tbdw
                "\"TBDWDM\" TEXT," + // 14: tbdwdm
                "\"TBR\" TEXT," + // 15: tbr
                "\"TBRDH\" TEXT," + // 16: tbrdh
                "\"TBDWFZR\" TEXT," + // 17: tbdwfzr
                "\"CJSJ\" TEXT," + // 18: cjsj
                "\"SHAPE\" TEXT," + // 19: shape
                "\"DKKD\" INTEGER NOT NULL ," + // 20: dkkd
                "\"DKLX\" TEXT);"); // 21: dklx
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not present makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_FIND_DK_HAVE_ID\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelFindDkHaveId entity) {
        // A compiled statement can be reused across entities, and null text fields are skipped
        // below. Clearing first makes each skipped field NULL instead of leaving the previous
        // entity's value in place.
        stmt.clearBindings();
 
        // If crowid is null, parameter 1 stays NULL and the NOT NULL primary key makes the insert
        // fail.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(2, bz);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String dkbm = entity.getDkbm();
        if (dkbm != null) {
            stmt.bindString(5, dkbm);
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
 
        String dkbh = entity.getDkbh();
        if (dkbh != null) {
            stmt.bindString(9, dkbh);
        }
 
        String dkmc = entity.getDkmc();
        if (dkmc != null) {
            stmt.bindString(10, dkmc);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(11, qdzh);
        }
        // Primitive doubles are bound unconditionally, so DKWZ_JD and DKWZ_WD always receive a
        // value and never trip their NOT NULL constraint.
        stmt.bindDouble(12, entity.getDkwzJd());
        stmt.bindDouble(13, entity.getDkwzWd());
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(14, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(15, tbdwdm);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(16, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(17, tbrdh);
        }
 
        String tbdwfzr = entity.getTbdwfzr();
        if (tbdwfzr != null) {
            stmt.bindString(18, tbdwfzr);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(19, cjsj);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(20, shape);
        }
        // The int from getDkkd() is widened to long for bindLong. Parameter 21 corresponds to
        // column DKKD at zero-based position 20.
        stmt.bindLong(21, entity.getDkkd());
 
        // Parameter 22 is the last one and matches column DKLX at position 21. Adding a column
        // means extending the index sequence in createTable, Properties, both bindValues overloads
        // and both readEntity methods together.
        String dklx = entity.getDklx();
        if (dklx != null) {
            stmt.bindString(22, dklx);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelFindDkHaveId entity) {
        // Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement.
        // The indexes in the two overloads must stay identical or the two write paths would store
        // fields in different columns.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(2, bz);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String dkbm = entity.getDkbm();
        if (dkbm != null) {
            stmt.bindString(5, dkbm);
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
 
        String dkbh = entity.getDkbh();
        if (dkbh != null) {
            stmt.bindString(9, dkbh);
        }
 
        String dkmc = entity.getDkmc();
        if (dkmc != null) {
            stmt.bindString(10, dkmc);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(11, qdzh);
        }
        // The two coordinate doubles are bound here without a null check, exactly as in the other
        // overload.
        stmt.bindDouble(12, entity.getDkwzJd());
        stmt.bindDouble(13, entity.getDkwzWd());
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(14, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(15, tbdwdm);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(16, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(17, tbrdh);
        }
 
        String tbdwfzr = entity.getTbdwfzr();
        if (tbdwfzr != null) {
            stmt.bindString(18, tbdwfzr);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(19, cjsj);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(20, shape);
        }
        stmt.bindLong(21, entity.getDkkd());
 
        String dklx = entity.getDklx();
        if (dklx != null) {
            stmt.bindString(22, dklx);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true so AbstractDao treats these entities as updatable rather than read-only.
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the CROWID column at offset, so the base class can match a row to an already
        // loaded entity without reading all 22 columns. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelFindDkHaveId readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity via the 22-argument constructor, whose parameter order must
        // follow the column order. Text columns use isNull checks, while the double and int
        // columns are read directly. With offset 5, for example, crowid comes from cursor column 5
        // and dklx from column 26.
        ModelFindDkHaveId entity = new ModelFindDkHaveId(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bz
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dkbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lxbm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lxmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ldxlh
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dkbh
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dkmc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qdzh
            cursor.getDouble(offset + 11), // dkwzJd
            cursor.getDouble(offset + 12), // dkwzWd
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tbdw
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tbdwdm
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tbr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tbrdh
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tbdwfzr
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cjsj
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // shape
            cursor.getInt(offset + 20), // dkkd
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // dklx
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelFindDkHaveId entity, int offset) {
        // Refreshes an existing instance in place. Each text field is reset to null when its
        // column is NULL, so no stale value from the object survives.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDkbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxbm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLxmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLdxlh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDkbh(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDkmc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQdzh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No isNull check is needed here because these columns are NOT NULL and the setters take
        // primitives, which cannot hold null.
        entity.setDkwzJd(cursor.getDouble(offset + 11));
        entity.setDkwzWd(cursor.getDouble(offset + 12));
        entity.setTbdw(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTbdwdm(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTbr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTbrdh(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTbdwfzr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCjsj(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setShape(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Reads DKKD at offset plus 20 as an int, matching the int setter and the INTEGER NOT NULL
        // column.
        entity.setDkkd(cursor.getInt(offset + 20));
        entity.setDklx(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ModelFindDkHaveId entity, long rowId) {
        // The key comes from the entity's own crowid, so the rowId produced by the insert is
        // ignored and the key is returned unchanged.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModelFindDkHaveId entity) {
        if(entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ModelFindDkHaveId entity) {
        // Reads crowid from entity without a null check, so the entity passed in must not be null.
        // Returns false when crowid has not been set.
        return entity.getCrowid() != null;
    }

}
