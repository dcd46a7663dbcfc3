/*
 * Maps ModelExtraCollectionQlRecord objects to and from rows of one SQLite table through greenDAO,
 * keyed by the text column CROWID. The Properties class gives each of the 45 fields a 0-based
 * ordinal. createTable declares the columns in that same order, the two bindValues overloads write
 * field n into statement parameter n+1, and the readEntity methods read field n from cursor column
 * offset+n. These three orderings are matched by position, not by name, so adding, removing or
 * reordering a field means changing all of them together. Forty-one fields are nullable text and
 * four are doubles stored in NOT NULL REAL columns.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String, so greenDAO identifies records by crowid rather than by SQLite's numeric
 * rowid; the static createTable and dropTable manage the schema, while the instance methods
 * convert between entities and rows.
 */
public class ModelExtraCollectionQlRecordDao extends AbstractDao<ModelExtraCollectionQlRecord, String> {

    /**
     * The same table name is also written out literally inside createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "MODEL_EXTRA_COLLECTION_QL_RECORD";

    /**
     * Each entry gives the ordinal, Java type, field name, primary-key flag and column name.
     * greenDAO's DaoConfig reads these fields to build its column lists and query conditions, so
     * each ordinal must equal the column's position in createTable and in the cursor reads below.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key; its column is declared TEXT PRIMARY
         * KEY NOT NULL, so every row in a table made by createTable needs a non-null, unique
         * crowid.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Qlbh = new Property(1, String.class, "qlbh", false, "QLBH");
        public final static Property Qlbm = new Property(2, String.class, "qlbm", false, "QLBM");
        public final static Property Shape = new Property(3, String.class, "shape", false, "SHAPE");
        /**
         * This is the first of four double-typed properties (ordinals 24 to 27); their columns are
         * REAL NOT NULL, and they are bound and read without the null checks the text fields get.
         */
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
         * The highest ordinal is 44, so a row spans 45 columns and the highest bind parameter is
         * 45.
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
        public final static Property Imgs = new Property(44, String.class, "imgs", false, "IMGS");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public ModelExtraCollectionQlRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO and also hands its DaoSession to AbstractDao.
     */
    public ModelExtraCollectionQlRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted table name; when the flag is
        // false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, and the trailing comments give
        // each ordinal. Text columns allow NULL, while CROWID and the four REAL columns are NOT
        // NULL, so SQLite rejects an insert whose crowid is null.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_EXTRA_COLLECTION_QL_RECORD\" (" +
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
                "\"IMGS\" TEXT);"); // 44: imgs
    }

    /**
     * 删除数据库表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes the statement fail instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_EXTRA_COLLECTION_QL_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared statement's parameters for insert or update; this overload
     * writes through greenDAO's DatabaseStatement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelExtraCollectionQlRecord entity) {
        // The statement object can be reused between entities, so old bindings are cleared first;
        // any parameter left unbound afterwards, such as a null text field, then goes in as SQL
        // NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // SQLite parameters are 1-based, so ordinal 0 binds at index 1; every later field
            // follows the same ordinal+1 rule, for example akjf, ordinal 13, binds at 14.
            stmt.bindString(1, crowid);
        }
 
        // Each text field follows one pattern: it is read once through its getter and bound only
        // when non-null, so a null skips binding and leaves the cleared parameter as NULL.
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
        // The four doubles are bound with no null branch at parameters 25 to 28 (ordinals 24 to
        // 27), passing whatever the getters return.
        stmt.bindDouble(25, entity.getKjzc());
        stmt.bindDouble(26, entity.getDkzdkj());
        stmt.bindDouble(27, entity.getQlqk());
        stmt.bindDouble(28, entity.getQmjk());
 
        // Text fields resume at ordinal 28, bound at 29, after the block of doubles; the numbering
        // then continues without gaps up to 45.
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
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            // imgs, ordinal 44, takes the last parameter, 45.
            stmt.bindString(45, imgs);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement directly. Both must keep identical indexes and null handling so that rows
     * written through either path read back the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelExtraCollectionQlRecord entity) {
        // Bindings are cleared here for the same reason as in the other overload: skipped null
        // fields must become NULL, not leftovers from the previous entity.
        stmt.clearBindings();
 
        // The key binds at index 1 here too; an entity with a null crowid leaves this parameter
        // NULL, and the NOT NULL primary key rejects the row.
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
        // These use the same indexes, 25 to 28, as the other overload; a shift here alone would
        // put these doubles into the wrong columns only for rows written through SQLiteStatement.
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
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(45, imgs);
        }
    }

    /**
     * With a text primary key, the rowId that SQLite reports is not the entity's key, so it is
     * ignored and the crowid already on the entity is returned, leaving the object unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(ModelExtraCollectionQlRecord entity, long rowId) {
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(ModelExtraCollectionQlRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelExtraCollectionQlRecord entity) {
        // Key presence depends only on crowid being non-null; an empty string still counts as
        // having a key.
        return entity.getCrowid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO treat these entities as updatable, so update operations are
        // allowed for this table.
        return true;
    }
    
    /**
     * Builds a new entity from the cursor's current row, starting at column offset. The offset
     * lets this entity's columns sit after others in a wider result: with offset 5, crowid comes
     * from column 5, kjzc from column 29 and imgs from column 49.
     */
    @Override
    public ModelExtraCollectionQlRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional in ordinal order. Each text column is checked with
        // isNull first, so SQL NULL becomes Java null, while the REAL columns at offset+24 to
        // offset+27 are read directly, relying on their NOT NULL constraint.
        ModelExtraCollectionQlRecord entity = new ModelExtraCollectionQlRecord(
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
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // imgs
        );
        // A new instance is returned on each call; this method itself does not cache or register
        // it.
        return entity;
    }
     
    /**
     * Overwrites all 45 fields of an existing entity from the row at offset, with the same null
     * handling and column positions as the constructing overload; any value set on the object
     * before, including its key, is replaced.
     */
    @Override
    public void readEntity(Cursor cursor, ModelExtraCollectionQlRecord entity, int offset) {
        // The setters follow ordinal order, but only the column positions matter here; each setter
        // receives null when its column holds SQL NULL.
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
        // The doubles are again read without an isNull check, relying on the NOT NULL constraint
        // on KJZC through QMJK.
        entity.setKjzc(cursor.getDouble(offset + 24));
        entity.setDkzdkj(cursor.getDouble(offset + 25));
        entity.setQlqk(cursor.getDouble(offset + 26));
        entity.setQmjk(cursor.getDouble(offset + 27));
        // Text reads resume at offset+28 after the doubles, matching the binding at parameter 29.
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
        // This is the last column, offset+44, so the cursor must expose at least offset+45 columns
        // for the read to succeed.
        entity.setImgs(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    /**
     * Reads only the key column at offset+0, so the key can be had without reading the other 44
     * columns.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key rather than an exception.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
}
