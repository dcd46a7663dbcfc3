/*
 * Maps ModelFindLD objects to and from rows of the SQLite table MODEL_FIND_LD through greenDAO's
 * AbstractDao, keyed by the String field crowid. The nested Properties class gives each of the 55
 * fields an ordinal, a Java type and a column name. createTable lays the columns out in that same
 * order. The two bindValues methods write the fields into statement parameters numbered ordinal
 * plus one, and the readEntity methods read them back from cursor position offset plus ordinal.
 * Because every read and write is positional, the ordinals, the CREATE TABLE column list, the bind
 * indexes and the cursor offsets must all change together, and a null field is stored as SQL NULL
 * and read back as null.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODEL_FIND_LD".
*/
public class ModelFindLDDao extends AbstractDao<ModelFindLD, String> {

    /**
     * This must equal the quoted table name in createTable and dropTable, which spell it out
     * directly rather than using this constant. Renaming it in one place and not the others would
     * point statements and schema at different tables.
     */
    public static final String TABLENAME = "MODEL_FIND_LD";

    /**
     * Properties of entity ModelFindLD.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Only this entry has the flag set to true, so CROWID is the key that readKey,
         * getKey, hasKey and updateKeyAfterInsert work with. Its ordinal 0 means it is bound as
         * statement parameter 1 and read from cursor position offset + 0.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        /**
         * Each later ordinal is used the same way. For example, crowidld has ordinal 1, so it is
         * bound at parameter 2 and read at offset + 1. Inserting a property in the middle would
         * shift every following index in all four mapping methods.
         */
        public final static Property Crowidld = new Property(1, String.class, "crowidld", false, "CROWIDLD");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
        public final static Property Ldbm1 = new Property(3, String.class, "ldbm1", false, "LDBM1");
        public final static Property Ldbm = new Property(4, String.class, "ldbm", false, "LDBM");
        public final static Property Lxbm = new Property(5, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(6, String.class, "lxmc", false, "LXMC");
        public final static Property Ldxlh = new Property(7, String.class, "ldxlh", false, "LDXLH");
        public final static Property Shape = new Property(8, String.class, "shape", false, "SHAPE");
        public final static Property Ljkd = new Property(9, String.class, "ljkd", false, "LJKD");
        public final static Property Lmkd = new Property(10, String.class, "lmkd", false, "LMKD");
        public final static Property Ldlmlx = new Property(11, String.class, "ldlmlx", false, "LDLMLX");
        public final static Property Xzqh = new Property(12, String.class, "xzqh", false, "XZQH");
        public final static Property Ldlmlx_mc = new Property(13, String.class, "ldlmlx_mc", false, "LDLMLX_MC");
        public final static Property Ldjsdj = new Property(14, String.class, "ldjsdj", false, "LDJSDJ");
        public final static Property Ldjsdj_mc = new Property(15, String.class, "ldjsdj_mc", false, "LDJSDJ_MC");
        public final static Property Tzsj = new Property(16, String.class, "tzsj", false, "TZSJ");
        public final static Property Zjgjsj = new Property(17, String.class, "zjgjsj", false, "ZJGJSJ");
        public final static Property Ldlc = new Property(18, String.class, "ldlc", false, "LDLC");
        public final static Property State = new Property(19, String.class, "state", false, "STATE");
        public final static Property Cjsj = new Property(20, String.class, "cjsj", false, "CJSJ");
        public final static Property Qdzh = new Property(21, String.class, "qdzh", false, "QDZH");
        public final static Property Zdzh = new Property(22, String.class, "zdzh", false, "ZDZH");
        public final static Property Qdmc = new Property(23, String.class, "qdmc", false, "QDMC");
        public final static Property Zdmc = new Property(24, String.class, "zdmc", false, "ZDMC");
        public final static Property Sfdtl = new Property(25, String.class, "sfdtl", false, "SFDTL");
        public final static Property Dllx = new Property(26, String.class, "dllx", false, "DLLX");
        public final static Property Dm = new Property(27, String.class, "dm", false, "DM");
        public final static Property Jcsj = new Property(28, String.class, "jcsj", false, "JCSJ");
        public final static Property Gydwdm = new Property(29, String.class, "gydwdm", false, "GYDWDM");
        public final static Property Gydwmc = new Property(30, String.class, "gydwmc", false, "GYDWMC");
        public final static Property Hdsl = new Property(31, String.class, "hdsl", false, "HDSL");
        public final static Property Tcsj = new Property(32, String.class, "tcsj", false, "TCSJ");
        public final static Property Pcid = new Property(33, String.class, "pcid", false, "PCID");
        public final static Property Xzqhbm = new Property(34, String.class, "xzqhbm", false, "XZQHBM");
        /**
         * This is the first property that is not a String. It is an Integer at ordinal 35, stored
         * in the INTEGER column CDSL, written with bindLong at index 36 and read with getInt at
         * offset + 35. Sfghl (47) and ModuleType (48) follow the same pattern.
         */
        public final static Property Cdsl = new Property(35, Integer.class, "cdsl", false, "CDSL");
        public final static Property Sjcrk = new Property(36, String.class, "sjcrk", false, "SJCRK");
        public final static Property Sfwcgld = new Property(37, String.class, "sfwcgld", false, "SFWCGLD");
        public final static Property Tbr = new Property(38, String.class, "tbr", false, "TBR");
        public final static Property Tbdwdm = new Property(39, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbdw = new Property(40, String.class, "tbdw", false, "TBDW");
        public final static Property Tbrdh = new Property(41, String.class, "tbrdh", false, "TBRDH");
        /**
         * Ordinals 42 to 45 are the only Double properties. They map to REAL columns, are written
         * with bindDouble at indexes 43 to 46, and are read with getDouble at offsets 42 to 45.
         */
        public final static Property ZdwzJd = new Property(42, Double.class, "zdwzJd", false, "ZDWZ_JD");
        public final static Property ZdwzWd = new Property(43, Double.class, "zdwzWd", false, "ZDWZ_WD");
        public final static Property QdwzJd = new Property(44, Double.class, "qdwzJd", false, "QDWZ_JD");
        public final static Property QdwzWd = new Property(45, Double.class, "qdwzWd", false, "QDWZ_WD");
        public final static Property Xzqh2 = new Property(46, String.class, "xzqh2", false, "XZQH2");
        public final static Property Sfghl = new Property(47, Integer.class, "sfghl", false, "SFGHL");
        public final static Property ModuleType = new Property(48, Integer.class, "moduleType", false, "MODULE_TYPE");
        public final static Property TownCode = new Property(49, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(50, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageCode = new Property(51, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property VillageName = new Property(52, String.class, "villageName", false, "VILLAGE_NAME");
        public final static Property Lmjkzk = new Property(53, String.class, "lmjkzk", false, "LMJKZK");
        /**
         * Ordinal 54 is the last, giving 55 columns in total. A new property would take ordinal
         * 55, bind index 56 and cursor offset + 55. It would also need a matching column appended
         * after BZ in createTable.
         */
        public final static Property Bz = new Property(54, String.class, "bz", false, "BZ");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without an owning DaoSession. All query, insert and
     * update logic comes from AbstractDao, which calls back into the mapping methods below.
     */
    public ModelFindLDDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession up to AbstractDao, so the DAO is tied to that session
     * rather than standing alone.
     */
    public ModelFindLDDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "MODEL_FIND_LD"
        // (...), so calling it on a database that already has the table does nothing. With false,
        // SQLite rejects the statement when the table exists and execSQL fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order, and all identifiers are double-quoted. Only
        // CROWID carries PRIMARY KEY NOT NULL, so a row with a null crowid is refused, while every
        // other column accepts NULL. The TEXT, INTEGER and REAL types line up with the String,
        // Integer and Double properties.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_FIND_LD\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"CROWIDLD\" TEXT," + // 1: crowidld
                "\"PARENT_ID\" TEXT," + // 2: parentId
                "\"LDBM1\" TEXT," + // 3: ldbm1
                "\"LDBM\" TEXT," + // 4: ldbm
                "\"LXBM\" TEXT," + // 5: lxbm
                "\"LXMC\" TEXT," + // 6: lxmc
                "\"LDXLH\" TEXT," + // 7: ldxlh
                "\"SHAPE\" TEXT," + // 8: shape
                "\"LJKD\" TEXT," + // 9: ljkd
                "\"LMKD\" TEXT," + // 10: lmkd
                "\"LDLMLX\" TEXT," + // 11: ldlmlx
                "\"XZQH\" TEXT," + // 12: xzqh
                "\"LDLMLX_MC\" TEXT," + // 13: ldlmlx_mc
                "\"LDJSDJ\" TEXT," + // 14: ldjsdj
                "\"LDJSDJ_MC\" TEXT," + // 15: ldjsdj_mc
                "\"TZSJ\" TEXT," + // 16: tzsj
                "\"ZJGJSJ\" TEXT," + // 17: zjgjsj
                "\"LDLC\" TEXT," + // 18: ldlc
                "\"STATE\" TEXT," + // 19: state
                "\"CJSJ\" TEXT," + // 20: cjsj
                "\"QDZH\" TEXT," + // 21: qdzh
                "\"ZDZH\" TEXT," + // 22: zdzh
                "\"QDMC\" TEXT," + // 23: qdmc
                "\"ZDMC\" TEXT," + // 24: zdmc
                "\"SFDTL\" TEXT," + // 25: sfdtl
                "\"DLLX\" TEXT," + // 26: dllx
                "\"DM\" TEXT," + // 27: dm
                "\"JCSJ\" TEXT," + // 28: jcsj
                "\"GYDWDM\" TEXT," + // 29: gydwdm
                "\"GYDWMC\" TEXT," + // 30: gydwmc
                "\"HDSL\" TEXT," + // 31: hdsl
                "\"TCSJ\" TEXT," + // 32: tcsj
                "\"PCID\" TEXT," + // 33: pcid
                "\"XZQHBM\" TEXT," + // 34: xzqhbm
                "\"CDSL\" INTEGER," + // 35: cdsl
                "\"SJCRK\" TEXT," + // 36: sjcrk
                "\"SFWCGLD\" TEXT," + // 37: sfwcgld
                "\"TBR\" TEXT," + // 38: tbr
                "\"TBDWDM\" TEXT," + // 39: tbdwdm
                "\"TBDW\" TEXT," + // 40: tbdw
                "\"TBRDH\" TEXT," + // 41: tbrdh
                "\"ZDWZ_JD\" REAL," + // 42: zdwzJd
                "\"ZDWZ_WD\" REAL," + // 43: zdwzWd
                "\"QDWZ_JD\" REAL," + // 44: qdwzJd
                "\"QDWZ_WD\" REAL," + // 45: qdwzWd
                "\"XZQH2\" TEXT," + // 46: xzqh2
                "\"SFGHL\" INTEGER," + // 47: sfghl
                "\"MODULE_TYPE\" INTEGER," + // 48: moduleType
                "\"TOWN_CODE\" TEXT," + // 49: townCode
                "\"TOWN_NAME\" TEXT," + // 50: townName
                "\"VILLAGE_CODE\" TEXT," + // 51: villageCode
                "\"VILLAGE_NAME\" TEXT," + // 52: villageName
                "\"LMJKZK\" TEXT," + // 53: lmjkzk
                "\"BZ\" TEXT);"); // 54: bz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement is DROP TABLE IF EXISTS "MODEL_FIND_LD", so a missing
        // table is not an error. With false, dropping a table that does not exist fails. Either
        // way, all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_FIND_LD\"";
        // The statement runs at once on the given database. This method opens no transaction of
        // its own, so pairing a drop with createTable atomically is up to the caller.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity, one parameter per column. The
     * parameter index is ordinal + 1 because SQLite parameters start at 1 while the ordinals start
     * at 0. This overload takes greenDAO's DatabaseStatement wrapper. The overload below takes an
     * Android SQLiteStatement and carries the identical mapping.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelFindLD entity) {
        // Prepared statements are reused across entities, and clearing first resets every
        // parameter to NULL. A null field is then simply skipped and ends up NULL. For example,
        // saving entity A with tbr "x" and then entity B with tbr null stores NULL for B. Without
        // the reset, B would silently keep A's "x".
        stmt.clearBindings();
 
        // The key goes to parameter 1. If crowid is null, the parameter stays NULL, and the NOT
        // NULL primary key makes SQLite reject the row.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // bindString is reached only for non-null values. Each null check below exists so that
            // a missing field leaves the cleared NULL in place rather than passing null to the
            // binder.
            stmt.bindString(1, crowid);
        }
 
        String crowidld = entity.getCrowidld();
        if (crowidld != null) {
            stmt.bindString(2, crowidld);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        String ldbm1 = entity.getLdbm1();
        if (ldbm1 != null) {
            stmt.bindString(4, ldbm1);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(5, ldbm);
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
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(9, shape);
        }
 
        String ljkd = entity.getLjkd();
        if (ljkd != null) {
            stmt.bindString(10, ljkd);
        }
 
        String lmkd = entity.getLmkd();
        if (lmkd != null) {
            stmt.bindString(11, lmkd);
        }
 
        String ldlmlx = entity.getLdlmlx();
        if (ldlmlx != null) {
            stmt.bindString(12, ldlmlx);
        }
 
        String xzqh = entity.getXzqh();
        if (xzqh != null) {
            stmt.bindString(13, xzqh);
        }
 
        String ldlmlx_mc = entity.getLdlmlx_mc();
        if (ldlmlx_mc != null) {
            stmt.bindString(14, ldlmlx_mc);
        }
 
        String ldjsdj = entity.getLdjsdj();
        if (ldjsdj != null) {
            stmt.bindString(15, ldjsdj);
        }
 
        String ldjsdj_mc = entity.getLdjsdj_mc();
        if (ldjsdj_mc != null) {
            stmt.bindString(16, ldjsdj_mc);
        }
 
        String tzsj = entity.getTzsj();
        if (tzsj != null) {
            stmt.bindString(17, tzsj);
        }
 
        String zjgjsj = entity.getZjgjsj();
        if (zjgjsj != null) {
            stmt.bindString(18, zjgjsj);
        }
 
        String ldlc = entity.getLdlc();
        if (ldlc != null) {
            stmt.bindString(19, ldlc);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(20, state);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(21, cjsj);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(22, qdzh);
        }
 
        String zdzh = entity.getZdzh();
        if (zdzh != null) {
            stmt.bindString(23, zdzh);
        }
 
        String qdmc = entity.getQdmc();
        if (qdmc != null) {
            stmt.bindString(24, qdmc);
        }
 
        String zdmc = entity.getZdmc();
        if (zdmc != null) {
            stmt.bindString(25, zdmc);
        }
 
        String sfdtl = entity.getSfdtl();
        if (sfdtl != null) {
            stmt.bindString(26, sfdtl);
        }
 
        String dllx = entity.getDllx();
        if (dllx != null) {
            stmt.bindString(27, dllx);
        }
 
        String dm = entity.getDm();
        if (dm != null) {
            stmt.bindString(28, dm);
        }
 
        String jcsj = entity.getJcsj();
        if (jcsj != null) {
            stmt.bindString(29, jcsj);
        }
 
        String gydwdm = entity.getGydwdm();
        if (gydwdm != null) {
            stmt.bindString(30, gydwdm);
        }
 
        String gydwmc = entity.getGydwmc();
        if (gydwmc != null) {
            stmt.bindString(31, gydwmc);
        }
 
        String hdsl = entity.getHdsl();
        if (hdsl != null) {
            stmt.bindString(32, hdsl);
        }
 
        String tcsj = entity.getTcsj();
        if (tcsj != null) {
            stmt.bindString(33, tcsj);
        }
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(34, pcid);
        }
 
        String xzqhbm = entity.getXzqhbm();
        if (xzqhbm != null) {
            stmt.bindString(35, xzqhbm);
        }
 
        // The Integer is unboxed and widened to long for bindLong, so a count of 5 is stored as
        // the integer 5 in CDSL. Null skips the bind and leaves NULL.
        Integer cdsl = entity.getCdsl();
        if (cdsl != null) {
            stmt.bindLong(36, cdsl);
        }
 
        String sjcrk = entity.getSjcrk();
        if (sjcrk != null) {
            stmt.bindString(37, sjcrk);
        }
 
        String sfwcgld = entity.getSfwcgld();
        if (sfwcgld != null) {
            stmt.bindString(38, sfwcgld);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(39, tbr);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(40, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(41, tbdw);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(42, tbrdh);
        }
 
        // Doubles go to the REAL columns through bindDouble, here ZDWZ_JD at index 43. The value
        // is stored as a floating-point number rather than text.
        Double zdwzJd = entity.getZdwzJd();
        if (zdwzJd != null) {
            stmt.bindDouble(43, zdwzJd);
        }
 
        Double zdwzWd = entity.getZdwzWd();
        if (zdwzWd != null) {
            stmt.bindDouble(44, zdwzWd);
        }
 
        Double qdwzJd = entity.getQdwzJd();
        if (qdwzJd != null) {
            stmt.bindDouble(45, qdwzJd);
        }
 
        Double qdwzWd = entity.getQdwzWd();
        if (qdwzWd != null) {
            stmt.bindDouble(46, qdwzWd);
        }
 
        String xzqh2 = entity.getXzqh2();
        if (xzqh2 != null) {
            stmt.bindString(47, xzqh2);
        }
 
        Integer sfghl = entity.getSfghl();
        if (sfghl != null) {
            stmt.bindLong(48, sfghl);
        }
 
        Integer moduleType = entity.getModuleType();
        if (moduleType != null) {
            // moduleType is bound like cdsl, unboxed to a long at index 49. A null value leaves
            // the column NULL rather than 0.
            stmt.bindLong(49, moduleType);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(50, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(51, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(52, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(53, villageName);
        }
 
        String lmjkzk = entity.getLmjkzk();
        if (lmjkzk != null) {
            stmt.bindString(54, lmjkzk);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            // bz has ordinal 54, so it binds parameter 55, the last one. The statement this method
            // is handed must therefore have exactly 55 placeholders in ordinal order.
            stmt.bindString(55, bz);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, but for a raw Android SQLiteStatement.
     * Any change to one overload must be repeated in the other. Otherwise, entities saved through
     * the two paths would store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelFindLD entity) {
        // Cleared for the same reason as above: a statement reused from a previous entity must not
        // leak its values into fields that are null here.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String crowidld = entity.getCrowidld();
        if (crowidld != null) {
            stmt.bindString(2, crowidld);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        String ldbm1 = entity.getLdbm1();
        if (ldbm1 != null) {
            stmt.bindString(4, ldbm1);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(5, ldbm);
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
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(9, shape);
        }
 
        String ljkd = entity.getLjkd();
        if (ljkd != null) {
            stmt.bindString(10, ljkd);
        }
 
        String lmkd = entity.getLmkd();
        if (lmkd != null) {
            stmt.bindString(11, lmkd);
        }
 
        String ldlmlx = entity.getLdlmlx();
        if (ldlmlx != null) {
            stmt.bindString(12, ldlmlx);
        }
 
        String xzqh = entity.getXzqh();
        if (xzqh != null) {
            stmt.bindString(13, xzqh);
        }
 
        String ldlmlx_mc = entity.getLdlmlx_mc();
        if (ldlmlx_mc != null) {
            stmt.bindString(14, ldlmlx_mc);
        }
 
        String ldjsdj = entity.getLdjsdj();
        if (ldjsdj != null) {
            stmt.bindString(15, ldjsdj);
        }
 
        String ldjsdj_mc = entity.getLdjsdj_mc();
        if (ldjsdj_mc != null) {
            stmt.bindString(16, ldjsdj_mc);
        }
 
        String tzsj = entity.getTzsj();
        if (tzsj != null) {
            stmt.bindString(17, tzsj);
        }
 
        String zjgjsj = entity.getZjgjsj();
        if (zjgjsj != null) {
            stmt.bindString(18, zjgjsj);
        }
 
        String ldlc = entity.getLdlc();
        if (ldlc != null) {
            stmt.bindString(19, ldlc);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(20, state);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(21, cjsj);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(22, qdzh);
        }
 
        String zdzh = entity.getZdzh();
        if (zdzh != null) {
            stmt.bindString(23, zdzh);
        }
 
        String qdmc = entity.getQdmc();
        if (qdmc != null) {
            stmt.bindString(24, qdmc);
        }
 
        String zdmc = entity.getZdmc();
        if (zdmc != null) {
            stmt.bindString(25, zdmc);
        }
 
        String sfdtl = entity.getSfdtl();
        if (sfdtl != null) {
            stmt.bindString(26, sfdtl);
        }
 
        String dllx = entity.getDllx();
        if (dllx != null) {
            stmt.bindString(27, dllx);
        }
 
        String dm = entity.getDm();
        if (dm != null) {
            stmt.bindString(28, dm);
        }
 
        String jcsj = entity.getJcsj();
        if (jcsj != null) {
            stmt.bindString(29, jcsj);
        }
 
        String gydwdm = entity.getGydwdm();
        if (gydwdm != null) {
            stmt.bindString(30, gydwdm);
        }
 
        String gydwmc = entity.getGydwmc();
        if (gydwmc != null) {
            stmt.bindString(31, gydwmc);
        }
 
        String hdsl = entity.getHdsl();
        if (hdsl != null) {
            stmt.bindString(32, hdsl);
        }
 
        String tcsj = entity.getTcsj();
        if (tcsj != null) {
            stmt.bindString(33, tcsj);
        }
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(34, pcid);
        }
 
        String xzqhbm = entity.getXzqhbm();
        if (xzqhbm != null) {
            stmt.bindString(35, xzqhbm);
        }
 
        Integer cdsl = entity.getCdsl();
        if (cdsl != null) {
            stmt.bindLong(36, cdsl);
        }
 
        String sjcrk = entity.getSjcrk();
        if (sjcrk != null) {
            stmt.bindString(37, sjcrk);
        }
 
        String sfwcgld = entity.getSfwcgld();
        if (sfwcgld != null) {
            stmt.bindString(38, sfwcgld);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(39, tbr);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(40, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(41, tbdw);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(42, tbrdh);
        }
 
        Double zdwzJd = entity.getZdwzJd();
        if (zdwzJd != null) {
            stmt.bindDouble(43, zdwzJd);
        }
 
        Double zdwzWd = entity.getZdwzWd();
        if (zdwzWd != null) {
            stmt.bindDouble(44, zdwzWd);
        }
 
        Double qdwzJd = entity.getQdwzJd();
        if (qdwzJd != null) {
            stmt.bindDouble(45, qdwzJd);
        }
 
        Double qdwzWd = entity.getQdwzWd();
        if (qdwzWd != null) {
            stmt.bindDouble(46, qdwzWd);
        }
 
        String xzqh2 = entity.getXzqh2();
        if (xzqh2 != null) {
            stmt.bindString(47, xzqh2);
        }
 
        Integer sfghl = entity.getSfghl();
        if (sfghl != null) {
            stmt.bindLong(48, sfghl);
        }
 
        Integer moduleType = entity.getModuleType();
        if (moduleType != null) {
            stmt.bindLong(49, moduleType);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(50, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(51, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(52, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(53, villageName);
        }
 
        String lmjkzk = entity.getLmjkzk();
        if (lmjkzk != null) {
            stmt.bindString(54, lmjkzk);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(55, bz);
        }
    }

    /**
     * Reads only the primary key of the row whose columns begin at offset, returning null when
     * that column is NULL. With offset 0, the key is the cursor's first column, matching ordinal 0
     * in Properties.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelFindLD readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity by passing all 55 column values to the constructor in ordinal
        // order. Each value is null when its column is NULL, and otherwise is read with getString,
        // getInt or getDouble according to the property type. With offset 10, for example, crowid
        // comes from cursor column 10, cdsl from 45 and bz from 64. Since most arguments are
        // Strings, swapping two of them would still compile but would silently mix up fields.
        ModelFindLD entity = new ModelFindLD(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // crowidld
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ldbm1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ldbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lxbm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lxmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ldxlh
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shape
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ljkd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lmkd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ldlmlx
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // xzqh
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ldlmlx_mc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ldjsdj
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ldjsdj_mc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tzsj
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // zjgjsj
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ldlc
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // state
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cjsj
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // qdzh
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // zdzh
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // qdmc
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // zdmc
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // sfdtl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // dllx
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // dm
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // jcsj
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // gydwdm
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // gydwmc
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // hdsl
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tcsj
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pcid
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // xzqhbm
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // cdsl
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // sjcrk
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // sfwcgld
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // tbr
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // tbdwdm
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // tbdw
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // tbrdh
            cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42), // zdwzJd
            cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43), // zdwzWd
            cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44), // qdwzJd
            cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45), // qdwzWd
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // xzqh2
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // sfghl
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // moduleType
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // townCode
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // townName
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // villageCode
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // villageName
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // lmjkzk
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54) // bz
        );
        // A new object is returned on every call. This method itself never looks up or reuses an
        // existing instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelFindLD entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same positions as the
        // constructor-based readEntity. A field whose column is NULL is set to null rather than
        // left at its old value. After this call, the object reflects exactly the row at the
        // cursor.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCrowidld(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLdbm1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLdbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLxbm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLxmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLdxlh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShape(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLjkd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLmkd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLdlmlx(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setXzqh(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLdlmlx_mc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLdjsdj(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLdjsdj_mc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTzsj(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZjgjsj(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLdlc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setState(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCjsj(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setQdzh(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZdzh(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setQdmc(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setZdmc(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSfdtl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDllx(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDm(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setJcsj(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGydwdm(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setGydwmc(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setHdsl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTcsj(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPcid(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setXzqhbm(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // The isNull check comes before getInt because Android's Cursor returns 0 for a NULL
        // integer column. Without the check, a missing cdsl would read back as 0 instead of null.
        entity.setCdsl(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setSjcrk(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSfwcgld(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setTbr(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTbdwdm(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTbdw(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTbrdh(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // Likewise, getDouble yields 0.0 for a NULL column. The check keeps an absent coordinate
        // value as null rather than turning it into 0.0.
        entity.setZdwzJd(cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42));
        entity.setZdwzWd(cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43));
        entity.setQdwzJd(cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44));
        entity.setQdwzWd(cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45));
        entity.setXzqh2(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSfghl(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setModuleType(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setTownCode(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setTownName(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setVillageCode(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setVillageName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setLmjkzk(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // bz at offset + 54 is the last column read. A cursor holding fewer than offset + 55
        // columns would fail at one of these reads.
        entity.setBz(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ModelFindLD entity, long rowId) {
        // The SQLite rowId is not used because the key is the String crowid the caller already
        // set, not the numeric row id. The value returned is simply whatever the entity already
        // holds.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ModelFindLD entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelFindLD entity) {
        // Unlike getKey, this method has no null check on the entity itself, so callers must pass
        // a non-null entity. It returns false only when crowid is null.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in the table,
        // not only inserted and deleted.
        return true;
    }
    
}
