/*
 * Persists ModelFindQl entities in the SQLite table MODEL_FIND_QL through greenDAO's AbstractDao,
 * keyed by the String column CROWID. Four places describe the same 46 columns in the same order:
 * the Properties ordinals, the column list in createTable, the 1-based bind indices in both
 * bindValues methods, and the 0-based cursor offsets in readKey and both readEntity methods. A
 * column that is added, removed or moved must be changed in all of them together, or values land
 * in the wrong columns. Writes run from the entity through bindValues into a prepared statement.
 * Reads run from a cursor row through readEntity, which either builds a new object or refills an
 * existing one.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindQl;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_FIND_QL".
*/
public class ModelFindQlDao extends AbstractDao<ModelFindQl, String> {

    /**
     * Table name without quotes; createTable and dropTable repeat it literally in quotes, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "MODEL_FIND_QL";

    /**
     * Properties of entity ModelFindQl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the 0-based cursor column relative to the read offset, and ordinal
         * + 1 is the statement bind index. Crowid is the only property flagged as primary key,
         * matching the String key type of the DAO.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Qlbh = new Property(1, String.class, "qlbh", false, "QLBH");
        public final static Property Qlbm = new Property(2, String.class, "qlbm", false, "QLBM");
        public final static Property Shape = new Property(3, String.class, "shape", false, "SHAPE");
        public final static Property Lxbm = new Property(4, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(5, String.class, "lxmc", false, "LXMC");
        public final static Property Ldxlh = new Property(6, String.class, "ldxlh", false, "LDXLH");
        public final static Property Qlmc = new Property(7, String.class, "qlmc", false, "QLMC");
        public final static Property QlwzJd = new Property(8, String.class, "qlwzJd", false, "QLWZ_JD");
        public final static Property QlwzWd = new Property(9, String.class, "qlwzWd", false, "QLWZ_WD");
        public final static Property Sbjgcllx = new Property(10, String.class, "sbjgcllx", false, "SBJGCLLX");
        public final static Property Sbjgcllx_mc = new Property(11, String.class, "sbjgcllx_mc", false, "SBJGCLLX_MC");
        public final static Property Crowidld = new Property(12, String.class, "crowidld", false, "CROWIDLD");
        public final static Property Akjf = new Property(13, String.class, "akjf", false, "AKJF");
        public final static Property Akjf_mc = new Property(14, String.class, "akjf_mc", false, "AKJF_MC");
        public final static Property Jszkpd = new Property(15, String.class, "jszkpd", false, "JSZKPD");
        public final static Property Jszkpd_mc = new Property(16, String.class, "jszkpd_mc", false, "JSZKPD_MC");
        public final static Property Qmqk = new Property(17, String.class, "qmqk", false, "QMQK");
        public final static Property Qlcd = new Property(18, String.class, "qlcd", false, "QLCD");
        public final static Property State = new Property(19, String.class, "state", false, "STATE");
        public final static Property ParentId = new Property(20, String.class, "parentId", false, "PARENT_ID");
        public final static Property Qlkjzh = new Property(21, String.class, "qlkjzh", false, "QLKJZH");
        public final static Property Zqsbgzjgss = new Property(22, String.class, "zqsbgzjgss", false, "ZQSBGZJGSS");
        public final static Property Bz = new Property(23, String.class, "bz", false, "BZ");
        /**
         * The four properties from ordinal 24 to 27 use primitive double, unlike the String and
         * Integer properties around them. They map to REAL NOT NULL columns and have no null state
         * in the entity.
         */
        public final static Property Kjzc = new Property(24, double.class, "kjzc", false, "KJZC");
        public final static Property Dkzdkj = new Property(25, double.class, "dkzdkj", false, "DKZDKJ");
        public final static Property Qlqk = new Property(26, double.class, "qlqk", false, "QLQK");
        public final static Property Qmjk = new Property(27, double.class, "qmjk", false, "QMJK");
        public final static Property Ajchnxf = new Property(28, String.class, "ajchnxf", false, "AJCHNXF");
        public final static Property Qdlx = new Property(29, String.class, "qdlx", false, "QDLX");
        public final static Property Tbr = new Property(30, String.class, "tbr", false, "TBR");
        public final static Property Tbdw = new Property(31, String.class, "tbdw", false, "TBDW");
        public final static Property Tbdwdm = new Property(32, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Cjsj = new Property(33, String.class, "cjsj", false, "CJSJ");
        public final static Property TownCode = new Property(34, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(35, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageCode = new Property(36, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property VillageName = new Property(37, String.class, "villageName", false, "VILLAGE_NAME");
        public final static Property Qmlmlx = new Property(38, String.class, "qmlmlx", false, "QMLMLX");
        public final static Property Sfyhl = new Property(39, String.class, "sfyhl", false, "SFYHL");
        public final static Property Sfyrxd = new Property(40, String.class, "sfyrxd", false, "SFYRXD");
        public final static Property Sfybh = new Property(41, String.class, "sfybh", false, "SFYBH");
        public final static Property Qlzt = new Property(42, String.class, "qlzt", false, "QLZT");
        public final static Property Jchgjsj = new Property(43, String.class, "jchgjsj", false, "JCHGJSJ");
        /**
         * Flag and Extra are boxed Integer, so they can be null; they map to the nullable INTEGER
         * columns at ordinals 44 and 45.
         */
        public final static Property Flag = new Property(44, Integer.class, "flag", false, "FLAG");
        public final static Property Extra = new Property(45, Integer.class, "extra", false, "EXTRA");
    }


    /**
     * Builds the DAO from table metadata alone, with no session. It is passed straight to
     * AbstractDao.
     */
    public ModelFindQlDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also links the DAO to the DaoSession it belongs to; greenDAO sessions normally
     * build their DAOs through this form.
     */
    public ModelFindQlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS. Calling it
        // on a database that already has the table is then a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. CROWID is TEXT PRIMARY KEY NOT
        // NULL, so an insert with a null crowid is rejected. The four REAL columns are NOT NULL,
        // which matches the unconditional bindDouble calls. Every other column is nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_FIND_QL\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"QLBH\" TEXT," + // 1: qlbh
                "\"QLBM\" TEXT," + // 2: qlbm
                "\"SHAPE\" TEXT," + // 3: shape
                "\"LXBM\" TEXT," + // 4: lxbm
                "\"LXMC\" TEXT," + // 5: lxmc
                "\"LDXLH\" TEXT," + // 6: ldxlh
                "\"QLMC\" TEXT," + // 7: qlmc
                "\"QLWZ_JD\" TEXT," + // 8: qlwzJd
                "\"QLWZ_WD\" TEXT," + // 9: qlwzWd
                "\"SBJGCLLX\" TEXT," + // 10: sbjgcllx
                "\"SBJGCLLX_MC\" TEXT," + // 11: sbjgcllx_mc
                "\"CROWIDLD\" TEXT," + // 12: crowidld
                "\"AKJF\" TEXT," + // 13: akjf
                "\"AKJF_MC\" TEXT," + // 14: akjf_mc
                "\"JSZKPD\" TEXT," + // 15: jszkpd
                "\"JSZKPD_MC\" TEXT," + // 16: jszkpd_mc
                "\"QMQK\" TEXT," + // 17: qmqk
                "\"QLCD\" TEXT," + // 18: qlcd
                "\"STATE\" TEXT," + // 19: state
                "\"PARENT_ID\" TEXT," + // 20: parentId
                "\"QLKJZH\" TEXT," + // 21: qlkjzh
                "\"ZQSBGZJGSS\" TEXT," + // 22: zqsbgzjgss
                "\"BZ\" TEXT," + // 23: bz
                "\"KJZC\" REAL NOT NULL ," + // 24: kjzc
                "\"DKZDKJ\" REAL NOT NULL ," + // 25: dkzdkj
                "\"QLQK\" REAL NOT NULL ," + // 26: qlqk
                "\"QMJK\" REAL NOT NULL ," + // 27: qmjk
                "\"AJCHNXF\" TEXT," + // 28: ajchnxf
                "\"QDLX\" TEXT," + // 29: qdlx
                "\"TBR\" TEXT," + // 30: tbr
                "\"TBDW\" TEXT," + // 31: tbdw
                "\"TBDWDM\" TEXT," + // 32: tbdwdm
                "\"CJSJ\" TEXT," + // 33: cjsj
                "\"TOWN_CODE\" TEXT," + // 34: townCode
                "\"TOWN_NAME\" TEXT," + // 35: townName
                "\"VILLAGE_CODE\" TEXT," + // 36: villageCode
                "\"VILLAGE_NAME\" TEXT," + // 37: villageName
                "\"QMLMLX\" TEXT," + // 38: qmlmlx
                "\"SFYHL\" TEXT," + // 39: sfyhl
                "\"SFYRXD\" TEXT," + // 40: sfyrxd
                "\"SFYBH\" TEXT," + // 41: sfybh
                "\"QLZT\" TEXT," + // 42: qlzt
                "\"JCHGJSJ\" TEXT," + // 43: jchgjsj
                "\"FLAG\" INTEGER," + // 44: flag
                "\"EXTRA\" INTEGER);"); // 45: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error. With true,
        // it is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_FIND_QL\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement through greenDAO's Database
     * abstraction. The bind index for each field is its Property ordinal plus one. For example,
     * Kjzc has ordinal 24 and is bound at 25, and Extra has ordinal 45 and is bound at 46.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelFindQl entity) {
        // The statement may be reused across entities, and null fields are skipped below rather
        // than bound as NULL. Clearing first makes every skipped parameter NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // The primary key is bound at index 1. If crowid is null it stays unbound, so it is NULL,
        // and the NOT NULL primary key makes the write fail.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String qlbh = entity.getQlbh();
        if (qlbh != null) {
            stmt.bindString(2, qlbh);
        }
 
        String qlbm = entity.getQlbm();
        if (qlbm != null) {
            stmt.bindString(3, qlbm);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(4, shape);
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
 
        String qlmc = entity.getQlmc();
        if (qlmc != null) {
            stmt.bindString(8, qlmc);
        }
 
        String qlwzJd = entity.getQlwzJd();
        if (qlwzJd != null) {
            stmt.bindString(9, qlwzJd);
        }
 
        String qlwzWd = entity.getQlwzWd();
        if (qlwzWd != null) {
            stmt.bindString(10, qlwzWd);
        }
 
        String sbjgcllx = entity.getSbjgcllx();
        if (sbjgcllx != null) {
            stmt.bindString(11, sbjgcllx);
        }
 
        String sbjgcllx_mc = entity.getSbjgcllx_mc();
        if (sbjgcllx_mc != null) {
            stmt.bindString(12, sbjgcllx_mc);
        }
 
        String crowidld = entity.getCrowidld();
        if (crowidld != null) {
            stmt.bindString(13, crowidld);
        }
 
        String akjf = entity.getAkjf();
        if (akjf != null) {
            stmt.bindString(14, akjf);
        }
 
        String akjf_mc = entity.getAkjf_mc();
        if (akjf_mc != null) {
            stmt.bindString(15, akjf_mc);
        }
 
        String jszkpd = entity.getJszkpd();
        if (jszkpd != null) {
            stmt.bindString(16, jszkpd);
        }
 
        String jszkpd_mc = entity.getJszkpd_mc();
        if (jszkpd_mc != null) {
            stmt.bindString(17, jszkpd_mc);
        }
 
        String qmqk = entity.getQmqk();
        if (qmqk != null) {
            stmt.bindString(18, qmqk);
        }
 
        String qlcd = entity.getQlcd();
        if (qlcd != null) {
            stmt.bindString(19, qlcd);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(20, state);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(21, parentId);
        }
 
        String qlkjzh = entity.getQlkjzh();
        if (qlkjzh != null) {
            stmt.bindString(22, qlkjzh);
        }
 
        String zqsbgzjgss = entity.getZqsbgzjgss();
        if (zqsbgzjgss != null) {
            stmt.bindString(23, zqsbgzjgss);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(24, bz);
        }
        // The double getters return primitives, so they are bound without a null check. A field
        // that was never set binds 0.0, not NULL.
        stmt.bindDouble(25, entity.getKjzc());
        stmt.bindDouble(26, entity.getDkzdkj());
        stmt.bindDouble(27, entity.getQlqk());
        stmt.bindDouble(28, entity.getQmjk());
 
        String ajchnxf = entity.getAjchnxf();
        if (ajchnxf != null) {
            stmt.bindString(29, ajchnxf);
        }
 
        String qdlx = entity.getQdlx();
        if (qdlx != null) {
            stmt.bindString(30, qdlx);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(31, tbr);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(32, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(33, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(34, cjsj);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(35, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(36, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(37, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(38, villageName);
        }
 
        String qmlmlx = entity.getQmlmlx();
        if (qmlmlx != null) {
            stmt.bindString(39, qmlmlx);
        }
 
        String sfyhl = entity.getSfyhl();
        if (sfyhl != null) {
            stmt.bindString(40, sfyhl);
        }
 
        String sfyrxd = entity.getSfyrxd();
        if (sfyrxd != null) {
            stmt.bindString(41, sfyrxd);
        }
 
        String sfybh = entity.getSfybh();
        if (sfybh != null) {
            stmt.bindString(42, sfybh);
        }
 
        String qlzt = entity.getQlzt();
        if (qlzt != null) {
            stmt.bindString(43, qlzt);
        }
 
        String jchgjsj = entity.getJchgjsj();
        if (jchgjsj != null) {
            stmt.bindString(44, jchgjsj);
        }
 
        // The Integer is unboxed and widened to long for bindLong. A null value is left unbound,
        // so the column stores NULL.
        Integer flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(45, flag);
        }
 
        // Index 46 is the last placeholder, matching the 46 columns in createTable.
        Integer extra = entity.getExtra();
        if (extra != null) {
            stmt.bindLong(46, extra);
        }
    }

    /**
     * Same mapping as the Database variant, but binding an Android SQLiteStatement directly. Both
     * overloads must bind identical indices, because greenDAO may use either path depending on the
     * statement type it holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelFindQl entity) {
        // Cleared for the same reason as in the other overload: parameters left unbound for null
        // fields must become NULL, not the values bound for the previous entity.
        stmt.clearBindings();
 
        // Key at index 1; the same null-key rule as the Database variant applies.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String qlbh = entity.getQlbh();
        if (qlbh != null) {
            stmt.bindString(2, qlbh);
        }
 
        String qlbm = entity.getQlbm();
        if (qlbm != null) {
            stmt.bindString(3, qlbm);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(4, shape);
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
 
        String qlmc = entity.getQlmc();
        if (qlmc != null) {
            stmt.bindString(8, qlmc);
        }
 
        String qlwzJd = entity.getQlwzJd();
        if (qlwzJd != null) {
            stmt.bindString(9, qlwzJd);
        }
 
        String qlwzWd = entity.getQlwzWd();
        if (qlwzWd != null) {
            stmt.bindString(10, qlwzWd);
        }
 
        String sbjgcllx = entity.getSbjgcllx();
        if (sbjgcllx != null) {
            stmt.bindString(11, sbjgcllx);
        }
 
        String sbjgcllx_mc = entity.getSbjgcllx_mc();
        if (sbjgcllx_mc != null) {
            stmt.bindString(12, sbjgcllx_mc);
        }
 
        String crowidld = entity.getCrowidld();
        if (crowidld != null) {
            stmt.bindString(13, crowidld);
        }
 
        String akjf = entity.getAkjf();
        if (akjf != null) {
            stmt.bindString(14, akjf);
        }
 
        String akjf_mc = entity.getAkjf_mc();
        if (akjf_mc != null) {
            stmt.bindString(15, akjf_mc);
        }
 
        String jszkpd = entity.getJszkpd();
        if (jszkpd != null) {
            stmt.bindString(16, jszkpd);
        }
 
        String jszkpd_mc = entity.getJszkpd_mc();
        if (jszkpd_mc != null) {
            stmt.bindString(17, jszkpd_mc);
        }
 
        String qmqk = entity.getQmqk();
        if (qmqk != null) {
            stmt.bindString(18, qmqk);
        }
 
        String qlcd = entity.getQlcd();
        if (qlcd != null) {
            stmt.bindString(19, qlcd);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(20, state);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(21, parentId);
        }
 
        String qlkjzh = entity.getQlkjzh();
        if (qlkjzh != null) {
            stmt.bindString(22, qlkjzh);
        }
 
        String zqsbgzjgss = entity.getZqsbgzjgss();
        if (zqsbgzjgss != null) {
            stmt.bindString(23, zqsbgzjgss);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(24, bz);
        }
        // Unconditional double binds at indices 25 to 28, mirroring the Database overload. The two
        // methods diverge silently if only one is edited.
        stmt.bindDouble(25, entity.getKjzc());
        stmt.bindDouble(26, entity.getDkzdkj());
        stmt.bindDouble(27, entity.getQlqk());
        stmt.bindDouble(28, entity.getQmjk());
 
        String ajchnxf = entity.getAjchnxf();
        if (ajchnxf != null) {
            stmt.bindString(29, ajchnxf);
        }
 
        String qdlx = entity.getQdlx();
        if (qdlx != null) {
            stmt.bindString(30, qdlx);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(31, tbr);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(32, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(33, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(34, cjsj);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(35, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(36, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(37, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(38, villageName);
        }
 
        String qmlmlx = entity.getQmlmlx();
        if (qmlmlx != null) {
            stmt.bindString(39, qmlmlx);
        }
 
        String sfyhl = entity.getSfyhl();
        if (sfyhl != null) {
            stmt.bindString(40, sfyhl);
        }
 
        String sfyrxd = entity.getSfyrxd();
        if (sfyrxd != null) {
            stmt.bindString(41, sfyrxd);
        }
 
        String sfybh = entity.getSfybh();
        if (sfybh != null) {
            stmt.bindString(42, sfybh);
        }
 
        String qlzt = entity.getQlzt();
        if (qlzt != null) {
            stmt.bindString(43, qlzt);
        }
 
        String jchgjsj = entity.getJchgjsj();
        if (jchgjsj != null) {
            stmt.bindString(44, jchgjsj);
        }
 
        // Flag and extra are nullable Integers. When a value is present it is widened to long;
        // when null it is left unbound, so the column stores NULL.
        Integer flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(45, flag);
        }
 
        Integer extra = entity.getExtra();
        if (extra != null) {
            stmt.bindLong(46, extra);
        }
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be updated after an insert.
     * It then calls updateKeyAfterInsert and attaches the entity under the returned key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Reads only the key column, at the row's offset plus 0. With offset 0 that is column 0. A
     * NULL cell yields a null key rather than an exception.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a fresh entity from the cursor's current row. Offset is the column where this
     * entity's block starts, so with offset 3 crowid comes from column 3 and extra from column 48.
     * This lets the entity's columns sit after other columns in a wider query.
     */
    @Override
    public ModelFindQl readEntity(Cursor cursor, int offset) {
        // Arguments go to the ModelFindQl constructor positionally, so their order must match that
        // constructor's parameter list exactly. String and Integer columns turn SQL NULL into Java
        // null. The four doubles are read with getDouble and have no null branch.
        ModelFindQl entity = new ModelFindQl( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qlbh
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qlbm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shape
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lxbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lxmc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ldxlh
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // qlmc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // qlwzJd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // qlwzWd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sbjgcllx
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sbjgcllx_mc
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // crowidld
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // akjf
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // akjf_mc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // jszkpd
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // jszkpd_mc
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // qmqk
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // qlcd
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // state
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // parentId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // qlkjzh
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // zqsbgzjgss
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bz
            cursor.getDouble(offset + 24), // kjzc
            cursor.getDouble(offset + 25), // dkzdkj
            cursor.getDouble(offset + 26), // qlqk
            cursor.getDouble(offset + 27), // qmjk
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ajchnxf
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // qdlx
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tbr
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // tbdw
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tbdwdm
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // cjsj
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // townCode
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // townName
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // villageCode
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // villageName
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // qmlmlx
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // sfyhl
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // sfyrxd
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // sfybh
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // qlzt
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // jchgjsj
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // flag
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45) // extra
        );
        // The new entity is not attached to any identity scope here; AbstractDao handles that
        // after the read.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current row, using the same offset and
     * order as the constructor form. greenDAO uses this form when it refreshes an entity already
     * held by the caller.
     */
    @Override
    public void readEntity(Cursor cursor, ModelFindQl entity, int offset) {
        // The key itself is also replaced from column offset + 0. An entity refilled from a
        // different row therefore takes on that row's identity.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQlbh(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQlbm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShape(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLxbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxmc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLdxlh(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQlmc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQlwzJd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQlwzWd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSbjgcllx(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSbjgcllx_mc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCrowidld(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAkjf(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAkjf_mc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setJszkpd(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setJszkpd_mc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setQmqk(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setQlcd(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setState(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setParentId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setQlkjzh(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZqsbgzjgss(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBz(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Doubles are assigned straight from getDouble. This matches the NOT NULL REAL columns,
        // which cannot hold NULL.
        entity.setKjzc(cursor.getDouble(offset + 24));
        entity.setDkzdkj(cursor.getDouble(offset + 25));
        entity.setQlqk(cursor.getDouble(offset + 26));
        entity.setQmjk(cursor.getDouble(offset + 27));
        entity.setAjchnxf(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setQdlx(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTbr(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTbdw(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTbdwdm(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCjsj(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTownCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTownName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setVillageCode(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setVillageName(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setQmlmlx(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSfyhl(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSfyrxd(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSfybh(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setQlzt(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setJchgjsj(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // getInt's result is boxed into Integer only when the cell is not NULL; a NULL cell sets
        // the field to null.
        entity.setFlag(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setExtra(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
     }
    
    /**
     * The key is the String crowid chosen by the caller, not an autoincrement value. The SQLite
     * rowId from the insert is therefore ignored, and the entity's existing crowid is returned
     * unchanged as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(ModelFindQl entity, long rowId) {
        return entity.getCrowid();
    }
    
    /**
     * Returns the crowid used for identity-scope lookups and key-based deletes. A null entity
     * gives null instead of throwing.
     */
    @Override
    public String getKey(ModelFindQl entity) {
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a primary key. Unlike getKey, this method
     * dereferences entity directly, so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(ModelFindQl entity) {
        // Only null counts as missing. An empty crowid string counts as a present key.
        return entity.getCrowid() != null;
    }
    
}
