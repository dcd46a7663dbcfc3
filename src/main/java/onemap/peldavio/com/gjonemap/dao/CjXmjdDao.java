/*
 * Maps CjXmjd objects to rows of the SQLite table CJ_XMJD for greenDAO, whose AbstractDao base
 * class drives loads, inserts and updates through the hooks defined here. Each of the 46 entity
 * fields has one fixed position, and that position appears in four places: as the ordinal in
 * Properties, as the column order in createTable, as the 1-based parameter in both bindValues
 * methods, and as the 0-based cursor offset in both readEntity methods. On write, the base class
 * hands a prepared statement to bindValues, which binds only the non-null fields. On read, it
 * passes a cursor and a starting offset to readKey or readEntity. The text column CROWID is the
 * primary key and is supplied by the entity rather than generated, so getKey, hasKey and
 * updateKeyAfterInsert all take it straight from the object.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CJ_XMJD".
*/
public class CjXmjdDao extends AbstractDao<CjXmjd, String> {

    /**
     * createTable and dropTable write the table name as a literal instead of using this constant,
     * so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "CJ_XMJD";

    /**
     * Properties of entity CjXmjd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * and the column name. The ordinal must equal the column's position in createTable and the
         * offset used in readEntity, and bindValues binds it at ordinal plus one. Crowid is the
         * only property flagged as primary key.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        /**
         * Objectid is the only property that is not a String. It is an Integer so that a missing
         * value can stay null. It is stored as INTEGER, bound with bindLong and read back with
         * getInt.
         */
        public final static Property Objectid = new Property(1, Integer.class, "objectid", false, "OBJECTID");
        public final static Property Xmmc = new Property(2, String.class, "xmmc", false, "XMMC");
        public final static Property Xmbm = new Property(3, String.class, "xmbm", false, "XMBM");
        public final static Property Xmid = new Property(4, String.class, "xmid", false, "XMID");
        public final static Property Xdid = new Property(5, String.class, "xdid", false, "XDID");
        public final static Property Sjjd = new Property(6, String.class, "sjjd", false, "SJJD");
        public final static Property Sjdw = new Property(7, String.class, "sjdw", false, "SJDW");
        public final static Property Jcdw = new Property(8, String.class, "jcdw", false, "JCDW");
        public final static Property Ljwclc = new Property(9, String.class, "ljwclc", false, "LJWCLC");
        public final static Property Ljwcbl = new Property(10, String.class, "ljwcbl", false, "LJWCBL");
        public final static Property Ljbhl = new Property(11, String.class, "ljbhl", false, "LJBHL");
        public final static Property Ljjcjd = new Property(12, String.class, "ljjcjd", false, "LJJCJD");
        public final static Property Lmwclc = new Property(13, String.class, "lmwclc", false, "LMWCLC");
        public final static Property Lmbhl = new Property(14, String.class, "lmbhl", false, "LMBHL");
        public final static Property Lmwcbl = new Property(15, String.class, "lmwcbl", false, "LMWCBL");
        public final static Property Sfwg = new Property(16, String.class, "sfwg", false, "SFWG");
        public final static Property Ljsfwg = new Property(17, String.class, "ljsfwg", false, "LJSFWG");
        public final static Property Ysjd = new Property(18, String.class, "ysjd", false, "YSJD");
        public final static Property Sgdw = new Property(19, String.class, "sgdw", false, "SGDW");
        public final static Property Jldw = new Property(20, String.class, "jldw", false, "JLDW");
        public final static Property Gldw = new Property(21, String.class, "gldw", false, "GLDW");
        public final static Property Wczjbl = new Property(22, String.class, "wczjbl", false, "WCZJBL");
        public final static Property Tbr = new Property(23, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(24, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbrzh = new Property(25, String.class, "tbrzh", false, "TBRZH");
        public final static Property Tbdw = new Property(26, String.class, "tbdw", false, "TBDW");
        public final static Property Tbdwdm = new Property(27, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Cjsj = new Property(28, String.class, "cjsj", false, "CJSJ");
        public final static Property Status = new Property(29, String.class, "status", false, "STATUS");
        /**
         * Multi-word field names map to upper-case column names joined by underscores. For
         * example, townCode has ordinal 30, is stored in column TOWN_CODE, is bound as parameter
         * 31 and is read from offset + 30.
         */
        public final static Property TownCode = new Property(30, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(31, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageCode = new Property(32, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property VillageName = new Property(33, String.class, "villageName", false, "VILLAGE_NAME");
        public final static Property Jsxz = new Property(34, String.class, "jsxz", false, "JSXZ");
        public final static Property Sfpkc = new Property(35, String.class, "sfpkc", false, "SFPKC");
        public final static Property Bz = new Property(36, String.class, "bz", false, "BZ");
        public final static Property Fgzz = new Property(37, String.class, "fgzz", false, "FGZZ");
        public final static Property Fgjgz = new Property(38, String.class, "fgjgz", false, "FGJGZ");
        public final static Property CityCode = new Property(39, String.class, "cityCode", false, "CITY_CODE");
        /**
         * CrowidLx shares a prefix with the key but is an ordinary nullable text column. Only
         * ordinal 0 carries the primary-key flag.
         */
        public final static Property CrowidLx = new Property(40, String.class, "crowidLx", false, "CROWID_LX");
        public final static Property Lxbm = new Property(41, String.class, "lxbm", false, "LXBM");
        /**
         * Points is stored and bound as one opaque text value, and nothing in this class parses or
         * validates its contents.
         */
        public final static Property Points = new Property(42, String.class, "points", false, "POINTS");
        public final static Property Lmkd = new Property(43, String.class, "lmkd", false, "LMKD");
        public final static Property Ljkd = new Property(44, String.class, "ljkd", false, "LJKD");
        /**
         * Ordinal 45 is the last one. A new column needs ordinal 46 here, plus a matching entry in
         * createTable, parameter 47 in both bindValues methods, offset 46 in both readEntity
         * methods and one more constructor argument in CjXmjd.
         */
        public final static Property Lmlx = new Property(45, String.class, "lmlx", false, "LMLX");
    }


    /**
     * DaoConfig carries the table metadata the base class works from. This form passes no session
     * to the base class.
     */
    public CjXmjdDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, except that it also hands the owning DaoSession to
     * the base class.
     */
    public CjXmjdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CJ_XMJD" (...),
        // so repeating the call on an existing table does nothing. With false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor positions that readEntity expects. CROWID is TEXT
        // PRIMARY KEY NOT NULL, so every stored row must have a distinct, non-null key. All other
        // columns are nullable, and only OBJECTID is INTEGER rather than TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CJ_XMJD\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"OBJECTID\" INTEGER," + // 1: objectid
                "\"XMMC\" TEXT," + // 2: xmmc
                "\"XMBM\" TEXT," + // 3: xmbm
                "\"XMID\" TEXT," + // 4: xmid
                "\"XDID\" TEXT," + // 5: xdid
                "\"SJJD\" TEXT," + // 6: sjjd
                "\"SJDW\" TEXT," + // 7: sjdw
                "\"JCDW\" TEXT," + // 8: jcdw
                "\"LJWCLC\" TEXT," + // 9: ljwclc
                "\"LJWCBL\" TEXT," + // 10: ljwcbl
                "\"LJBHL\" TEXT," + // 11: ljbhl
                "\"LJJCJD\" TEXT," + // 12: ljjcjd
                "\"LMWCLC\" TEXT," + // 13: lmwclc
                "\"LMBHL\" TEXT," + // 14: lmbhl
                "\"LMWCBL\" TEXT," + // 15: lmwcbl
                "\"SFWG\" TEXT," + // 16: sfwg
                "\"LJSFWG\" TEXT," + // 17: ljsfwg
                "\"YSJD\" TEXT," + // 18: ysjd
                "\"SGDW\" TEXT," + // 19: sgdw
                "\"JLDW\" TEXT," + // 20: jldw
                "\"GLDW\" TEXT," + // 21: gldw
                "\"WCZJBL\" TEXT," + // 22: wczjbl
                "\"TBR\" TEXT," + // 23: tbr
                "\"TBRDH\" TEXT," + // 24: tbrdh
                "\"TBRZH\" TEXT," + // 25: tbrzh
                "\"TBDW\" TEXT," + // 26: tbdw
                "\"TBDWDM\" TEXT," + // 27: tbdwdm
                "\"CJSJ\" TEXT," + // 28: cjsj
                "\"STATUS\" TEXT," + // 29: status
                "\"TOWN_CODE\" TEXT," + // 30: townCode
                "\"TOWN_NAME\" TEXT," + // 31: townName
                "\"VILLAGE_CODE\" TEXT," + // 32: villageCode
                "\"VILLAGE_NAME\" TEXT," + // 33: villageName
                "\"JSXZ\" TEXT," + // 34: jsxz
                "\"SFPKC\" TEXT," + // 35: sfpkc
                "\"BZ\" TEXT," + // 36: bz
                "\"FGZZ\" TEXT," + // 37: fgzz
                "\"FGJGZ\" TEXT," + // 38: fgjgz
                "\"CITY_CODE\" TEXT," + // 39: cityCode
                "\"CROWID_LX\" TEXT," + // 40: crowidLx
                "\"LXBM\" TEXT," + // 41: lxbm
                "\"POINTS\" TEXT," + // 42: points
                "\"LMKD\" TEXT," + // 43: lmkd
                "\"LJKD\" TEXT," + // 44: ljkd
                "\"LMLX\" TEXT);"); // 45: lmlx
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement reads DROP TABLE IF EXISTS "CJ_XMJD" and is a no-op
        // when the table is absent. With false, SQLite raises an error for a missing table.
        // Dropping deletes every stored row along with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CJ_XMJD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CjXmjd entity) {
        // A prepared statement keeps its bindings between executions. Clearing them first resets
        // every parameter to NULL, so a field that is null in this entity is stored as NULL
        // instead of inheriting the value bound for the previous entity.
        stmt.clearBindings();
 
        // Every field follows the same pattern: read it through its getter, then bind it only when
        // non-null, leaving the parameter NULL otherwise. SQLite parameters are 1-based, so each
        // index is the property ordinal plus one: crowid has ordinal 0 and is bound at 1, and lmlx
        // has ordinal 45 and is bound at 46.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // If crowid is null, parameter 1 stays NULL after clearBindings. The NOT NULL primary
            // key on CROWID then makes the database reject the write.
            stmt.bindString(1, crowid);
        }
 
        // The null check is needed before binding, because passing a null Integer to bindLong
        // would fail on auto-unboxing.
        Integer objectid = entity.getObjectid();
        if (objectid != null) {
            // The int value widens to long for bindLong. It is read back with getInt, which
            // returns the same number for any value that came from an Integer.
            stmt.bindLong(2, objectid);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(3, xmmc);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(4, xmbm);
        }
 
        String xmid = entity.getXmid();
        if (xmid != null) {
            stmt.bindString(5, xmid);
        }
 
        String xdid = entity.getXdid();
        if (xdid != null) {
            stmt.bindString(6, xdid);
        }
 
        String sjjd = entity.getSjjd();
        if (sjjd != null) {
            stmt.bindString(7, sjjd);
        }
 
        String sjdw = entity.getSjdw();
        if (sjdw != null) {
            stmt.bindString(8, sjdw);
        }
 
        String jcdw = entity.getJcdw();
        if (jcdw != null) {
            stmt.bindString(9, jcdw);
        }
 
        String ljwclc = entity.getLjwclc();
        if (ljwclc != null) {
            stmt.bindString(10, ljwclc);
        }
 
        String ljwcbl = entity.getLjwcbl();
        if (ljwcbl != null) {
            stmt.bindString(11, ljwcbl);
        }
 
        String ljbhl = entity.getLjbhl();
        if (ljbhl != null) {
            stmt.bindString(12, ljbhl);
        }
 
        String ljjcjd = entity.getLjjcjd();
        if (ljjcjd != null) {
            stmt.bindString(13, ljjcjd);
        }
 
        String lmwclc = entity.getLmwclc();
        if (lmwclc != null) {
            stmt.bindString(14, lmwclc);
        }
 
        String lmbhl = entity.getLmbhl();
        if (lmbhl != null) {
            stmt.bindString(15, lmbhl);
        }
 
        String lmwcbl = entity.getLmwcbl();
        if (lmwcbl != null) {
            stmt.bindString(16, lmwcbl);
        }
 
        String sfwg = entity.getSfwg();
        if (sfwg != null) {
            stmt.bindString(17, sfwg);
        }
 
        String ljsfwg = entity.getLjsfwg();
        if (ljsfwg != null) {
            stmt.bindString(18, ljsfwg);
        }
 
        String ysjd = entity.getYsjd();
        if (ysjd != null) {
            stmt.bindString(19, ysjd);
        }
 
        String sgdw = entity.getSgdw();
        if (sgdw != null) {
            stmt.bindString(20, sgdw);
        }
 
        String jldw = entity.getJldw();
        if (jldw != null) {
            stmt.bindString(21, jldw);
        }
 
        String gldw = entity.getGldw();
        if (gldw != null) {
            stmt.bindString(22, gldw);
        }
 
        String wczjbl = entity.getWczjbl();
        if (wczjbl != null) {
            stmt.bindString(23, wczjbl);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(24, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(25, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(26, tbrzh);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(27, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(28, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(29, cjsj);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(30, status);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(31, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(32, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(33, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(34, villageName);
        }
 
        String jsxz = entity.getJsxz();
        if (jsxz != null) {
            stmt.bindString(35, jsxz);
        }
 
        String sfpkc = entity.getSfpkc();
        if (sfpkc != null) {
            stmt.bindString(36, sfpkc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(37, bz);
        }
 
        String fgzz = entity.getFgzz();
        if (fgzz != null) {
            stmt.bindString(38, fgzz);
        }
 
        String fgjgz = entity.getFgjgz();
        if (fgjgz != null) {
            stmt.bindString(39, fgjgz);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(40, cityCode);
        }
 
        String crowidLx = entity.getCrowidLx();
        if (crowidLx != null) {
            stmt.bindString(41, crowidLx);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(42, lxbm);
        }
 
        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(43, points);
        }
 
        String lmkd = entity.getLmkd();
        if (lmkd != null) {
            stmt.bindString(44, lmkd);
        }
 
        String ljkd = entity.getLjkd();
        if (ljkd != null) {
            stmt.bindString(45, ljkd);
        }
 
        String lmlx = entity.getLmlx();
        if (lmlx != null) {
            // This is the last of the 46 parameters. The statement supplied by the base class must
            // list exactly these columns in this order, or values land in the wrong columns.
            stmt.bindString(46, lmlx);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CjXmjd entity) {
        // Same binding logic as the DatabaseStatement overload, written against Android's
        // SQLiteStatement. The base class calls whichever overload matches the statement it holds,
        // so any change to one body must be copied to the other, or the two paths will store
        // different data.
        stmt.clearBindings();
 
        // The parameter indices below are identical to those in the other overload: crowid at 1
        // through lmlx at 46.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        // Only objectid uses bindLong here as well, because OBJECTID is the single INTEGER column.
        Integer objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindLong(2, objectid);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(3, xmmc);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(4, xmbm);
        }
 
        String xmid = entity.getXmid();
        if (xmid != null) {
            stmt.bindString(5, xmid);
        }
 
        String xdid = entity.getXdid();
        if (xdid != null) {
            stmt.bindString(6, xdid);
        }
 
        String sjjd = entity.getSjjd();
        if (sjjd != null) {
            stmt.bindString(7, sjjd);
        }
 
        String sjdw = entity.getSjdw();
        if (sjdw != null) {
            stmt.bindString(8, sjdw);
        }
 
        String jcdw = entity.getJcdw();
        if (jcdw != null) {
            stmt.bindString(9, jcdw);
        }
 
        String ljwclc = entity.getLjwclc();
        if (ljwclc != null) {
            stmt.bindString(10, ljwclc);
        }
 
        String ljwcbl = entity.getLjwcbl();
        if (ljwcbl != null) {
            stmt.bindString(11, ljwcbl);
        }
 
        String ljbhl = entity.getLjbhl();
        if (ljbhl != null) {
            stmt.bindString(12, ljbhl);
        }
 
        String ljjcjd = entity.getLjjcjd();
        if (ljjcjd != null) {
            stmt.bindString(13, ljjcjd);
        }
 
        String lmwclc = entity.getLmwclc();
        if (lmwclc != null) {
            stmt.bindString(14, lmwclc);
        }
 
        String lmbhl = entity.getLmbhl();
        if (lmbhl != null) {
            stmt.bindString(15, lmbhl);
        }
 
        String lmwcbl = entity.getLmwcbl();
        if (lmwcbl != null) {
            stmt.bindString(16, lmwcbl);
        }
 
        String sfwg = entity.getSfwg();
        if (sfwg != null) {
            stmt.bindString(17, sfwg);
        }
 
        String ljsfwg = entity.getLjsfwg();
        if (ljsfwg != null) {
            stmt.bindString(18, ljsfwg);
        }
 
        String ysjd = entity.getYsjd();
        if (ysjd != null) {
            stmt.bindString(19, ysjd);
        }
 
        String sgdw = entity.getSgdw();
        if (sgdw != null) {
            stmt.bindString(20, sgdw);
        }
 
        String jldw = entity.getJldw();
        if (jldw != null) {
            stmt.bindString(21, jldw);
        }
 
        String gldw = entity.getGldw();
        if (gldw != null) {
            stmt.bindString(22, gldw);
        }
 
        String wczjbl = entity.getWczjbl();
        if (wczjbl != null) {
            stmt.bindString(23, wczjbl);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(24, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(25, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(26, tbrzh);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(27, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(28, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(29, cjsj);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(30, status);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(31, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(32, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(33, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(34, villageName);
        }
 
        String jsxz = entity.getJsxz();
        if (jsxz != null) {
            stmt.bindString(35, jsxz);
        }
 
        String sfpkc = entity.getSfpkc();
        if (sfpkc != null) {
            stmt.bindString(36, sfpkc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(37, bz);
        }
 
        String fgzz = entity.getFgzz();
        if (fgzz != null) {
            stmt.bindString(38, fgzz);
        }
 
        String fgjgz = entity.getFgjgz();
        if (fgjgz != null) {
            stmt.bindString(39, fgjgz);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(40, cityCode);
        }
 
        String crowidLx = entity.getCrowidLx();
        if (crowidLx != null) {
            stmt.bindString(41, crowidLx);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(42, lxbm);
        }
 
        String points = entity.getPoints();
        if (points != null) {
            stmt.bindString(43, points);
        }
 
        String lmkd = entity.getLmkd();
        if (lmkd != null) {
            stmt.bindString(44, lmkd);
        }
 
        String ljkd = entity.getLjkd();
        if (ljkd != null) {
            stmt.bindString(45, ljkd);
        }
 
        String lmlx = entity.getLmlx();
        if (lmlx != null) {
            // The highest index is 46, one more than the last property ordinal of 45.
            stmt.bindString(46, lmlx);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements against existing CJ_XMJD rows,
        // matched by their CROWID.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column is read, at offset + 0, and a NULL column yields a null key. The
        // offset lets the caller point into a wider row: with offset 5, the key comes from cursor
        // column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CjXmjd readEntity(Cursor cursor, int offset) {
        // The constructor takes all 46 values in ordinal order. Each column is tested with isNull
        // first so that SQL NULL becomes Java null instead of a default. For example, with offset
        // 2, crowid comes from column 2 and lmlx from column 47, so the cursor needs at least 48
        // columns.
        CjXmjd entity = new CjXmjd(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // objectid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xmmc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // xmbm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // xmid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // xdid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sjjd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sjdw
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jcdw
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ljwclc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ljwcbl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ljbhl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ljjcjd
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lmwclc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lmbhl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lmwcbl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sfwg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ljsfwg
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ysjd
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sgdw
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // jldw
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // gldw
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // wczjbl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tbr
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tbrdh
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tbrzh
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // tbdw
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tbdwdm
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // cjsj
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // status
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // townCode
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // townName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // villageCode
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // villageName
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // jsxz
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // sfpkc
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // bz
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // fgzz
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // fgjgz
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // cityCode
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // crowidLx
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // lxbm
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // points
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // lmkd
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // ljkd
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45) // lmlx
        );
        // A new CjXmjd is built on every call, and nothing in this method reuses an earlier
        // instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CjXmjd entity, int offset) {
        // This overload fills an existing entity in place rather than building a new one. Every
        // field is assigned, including the key, and a NULL column sets its field to null, so no
        // value from the entity's earlier state survives.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Without the isNull test, a NULL OBJECTID would come back as 0 from getInt and could not
        // be told apart from a stored zero.
        entity.setObjectid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setXmmc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXmbm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXmid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXdid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSjjd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSjdw(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJcdw(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLjwclc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLjwcbl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLjbhl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLjjcjd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLmwclc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLmbhl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLmwcbl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSfwg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLjsfwg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setYsjd(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSgdw(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setJldw(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGldw(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWczjbl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTbr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTbrdh(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTbrzh(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTbdw(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTbdwdm(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCjsj(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTownCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTownName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVillageCode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setVillageName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setJsxz(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSfpkc(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setBz(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setFgzz(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setFgjgz(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCityCode(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCrowidLx(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setLxbm(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPoints(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLmkd(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setLjkd(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // Offset 45 is the last column read. The cursor therefore needs at least offset + 46
        // columns, with CJ_XMJD's columns in createTable order.
        entity.setLmlx(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CjXmjd entity, long rowId) {
        // The key is the entity's own CROWID string, not SQLite's row id. rowId is ignored, the
        // entity is left unchanged, and the returned key is whatever crowid the entity already
        // held.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CjXmjd entity) {
        // A null entity returns null instead of throwing. An entity whose crowid is null also
        // returns null, so callers cannot tell these two cases apart from the result.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CjXmjd entity) {
        // Unlike getKey, this calls getCrowid directly and so requires a non-null entity. A true
        // result means only that a crowid is set, not that a row with that key exists in the
        // table.
        return entity.getCrowid() != null;
    }
    
}
