/*
 * Maps CjQljd objects to and from the SQLite table CJ_QLJD through greenDAO, with 29 TEXT columns
 * keyed by the string column CROWID. AbstractDao calls the bindValues overloads when it fills
 * insert and update statements, and calls readKey and the readEntity overloads when it turns
 * cursor rows back into objects. One column order ties everything together: the Properties
 * ordinals, the column list in createTable, the 1-based bind indexes and the cursor offsets must
 * all line up, so adding or moving a column means editing each of them in step. The key is never
 * generated by SQLite; it is always the crowid the entity already holds.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_project.model.CjQljd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, String, is the key type. Entities are found, cached and deleted by the
 * value of their crowid, not by a numeric SQLite row id.
 */
public class CjQljdDao extends AbstractDao<CjQljd, String> {

    /**
     * Same name as the quoted literal in createTable and dropTable. Renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "CJ_QLJD";

    /**
     * 属性列表
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position of this column relative to the read offset, and it is
         * bound at statement index 1. Every other property follows the same rule: ordinal n is
         * read at offset + n and bound at n + 1. Crowid is the only property whose primary-key
         * flag is true.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Xmid = new Property(1, String.class, "xmid", false, "XMID");
        public final static Property Xdid = new Property(2, String.class, "xdid", false, "XDID");
        public final static Property Xmmc = new Property(3, String.class, "xmmc", false, "XMMC");
        public final static Property Xmbm = new Property(4, String.class, "xmbm", false, "XMBM");
        public final static Property Sjdw = new Property(5, String.class, "sjdw", false, "SJDW");
        public final static Property Sjjd = new Property(6, String.class, "sjjd", false, "SJJD");
        public final static Property Wccd = new Property(7, String.class, "wccd", false, "WCCD");
        public final static Property Wcbl = new Property(8, String.class, "wcbl", false, "WCBL");
        public final static Property Sfwg = new Property(9, String.class, "sfwg", false, "SFWG");
        public final static Property Ysjd = new Property(10, String.class, "ysjd", false, "YSJD");
        public final static Property Sgdw = new Property(11, String.class, "sgdw", false, "SGDW");
        public final static Property Jldw = new Property(12, String.class, "jldw", false, "JLDW");
        public final static Property Gldw = new Property(13, String.class, "gldw", false, "GLDW");
        public final static Property Zjzxdw = new Property(14, String.class, "zjzxdw", false, "ZJZXDW");
        public final static Property Zbdldw = new Property(15, String.class, "zbdldw", false, "ZBDLDW");
        public final static Property Wczjbl = new Property(16, String.class, "wczjbl", false, "WCZJBL");
        public final static Property Tbr = new Property(17, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(18, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbrzh = new Property(19, String.class, "tbrzh", false, "TBRZH");
        public final static Property Tbdw = new Property(20, String.class, "tbdw", false, "TBDW");
        public final static Property Tbdwdm = new Property(21, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Cjsj = new Property(22, String.class, "cjsj", false, "CJSJ");
        public final static Property Status = new Property(23, String.class, "status", false, "STATUS");
        /**
         * The Java property name is camelCase, while the column name splits words with
         * underscores, so townCode is stored in TOWN_CODE. Queries built from this Property use
         * the column name.
         */
        public final static Property TownCode = new Property(24, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(25, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageCode = new Property(26, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property VillageName = new Property(27, String.class, "villageName", false, "VILLAGE_NAME");
        /**
         * Bz is the last property, at ordinal 28. That gives 29 properties, which matches the 29
         * constructor arguments in readEntity and the highest bind index, 29.
         */
        public final static Property Bz = new Property(28, String.class, "bz", false, "BZ");
    }

    /**
     * Builds the DAO without a session. It takes its table metadata and statements from config.
     */
    public CjQljdDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also links the DAO to a DaoSession, which AbstractDao keeps alongside the
     * config.
     */
    public CjQljdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS "CJ_QLJD" and
        // a repeated call does nothing. When it is false, SQLite reports an error if the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The order of the column declarations fixes each column's position, and it has to match
        // the Properties ordinals and the offsets used in readEntity. CROWID is declared TEXT
        // PRIMARY KEY NOT NULL, so SQLite rejects a row whose crowid is null and refuses a second
        // row with the same crowid.
        db.execSQL("CREATE TABLE " + constraint + "\"CJ_QLJD\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"XMID\" TEXT," + // 1: xmid
                "\"XDID\" TEXT," + // 2: xdid
                "\"XMMC\" TEXT," + // 3: xmmc
                "\"XMBM\" TEXT," + // 4: xmbm
                "\"SJDW\" TEXT," + // 5: sjdw
                "\"SJJD\" TEXT," + // 6: sjjd
                "\"WCCD\" TEXT," + // 7: wccd
                "\"WCBL\" TEXT," + // 8: wcbl
                "\"SFWG\" TEXT," + // 9: sfwg
                "\"YSJD\" TEXT," + // 10: ysjd
                "\"SGDW\" TEXT," + // 11: sgdw
                "\"JLDW\" TEXT," + // 12: jldw
                "\"GLDW\" TEXT," + // 13: gldw
                "\"ZJZXDW\" TEXT," + // 14: zjzxdw
                "\"ZBDLDW\" TEXT," + // 15: zbdldw
                "\"WCZJBL\" TEXT," + // 16: wczjbl
                "\"TBR\" TEXT," + // 17: tbr
                "\"TBRDH\" TEXT," + // 18: tbrdh
                "\"TBRZH\" TEXT," + // 19: tbrzh
                "\"TBDW\" TEXT," + // 20: tbdw
                "\"TBDWDM\" TEXT," + // 21: tbdwdm
                "\"CJSJ\" TEXT," + // 22: cjsj
                "\"STATUS\" TEXT," + // 23: status
                "\"TOWN_CODE\" TEXT," + // 24: townCode
                "\"TOWN_NAME\" TEXT," + // 25: townName
                "\"VILLAGE_CODE\" TEXT," + // 26: villageCode
                "\"VILLAGE_NAME\" TEXT," + // 27: villageName
                "\"BZ\" TEXT);"); // 28: bz
    }

    /**
     * 删除数据库表
     *
     * @param db
     * @param ifExists
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "CJ_QLJD", which succeeds even
        // when the table is absent. With false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CJ_QLJD\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO Database statement from the entity's 29 string fields, in column order.
     * AbstractDao reuses prepared statements for many entities, which is why each call starts by
     * clearing old values.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CjQljd entity) {
        // Clearing first means a field that is null on this entity stays unbound, and SQLite
        // stores an unbound parameter as NULL. Without the clear, a null field would silently
        // inherit the previous entity's value.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so crowid at ordinal 0 goes to index 1. If crowid is null
        // it stays unbound, and the NOT NULL primary key makes the insert fail.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }

        String xmid = entity.getXmid();
        if (xmid != null) {
            stmt.bindString(2, xmid);
        }

        String xdid = entity.getXdid();
        if (xdid != null) {
            stmt.bindString(3, xdid);
        }

        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(4, xmmc);
        }

        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(5, xmbm);
        }

        String sjdw = entity.getSjdw();
        if (sjdw != null) {
            stmt.bindString(6, sjdw);
        }

        String sjjd = entity.getSjjd();
        if (sjjd != null) {
            stmt.bindString(7, sjjd);
        }

        String wccd = entity.getWccd();
        if (wccd != null) {
            stmt.bindString(8, wccd);
        }

        // Each field is bound only when non-null. For example, an entity with wcbl set to "50"
        // binds "50" at index 9, while a null wcbl leaves index 9 as NULL.
        String wcbl = entity.getWcbl();
        if (wcbl != null) {
            stmt.bindString(9, wcbl);
        }

        String sfwg = entity.getSfwg();
        if (sfwg != null) {
            stmt.bindString(10, sfwg);
        }

        String ysjd = entity.getYsjd();
        if (ysjd != null) {
            stmt.bindString(11, ysjd);
        }

        String sgdw = entity.getSgdw();
        if (sgdw != null) {
            stmt.bindString(12, sgdw);
        }

        String jldw = entity.getJldw();
        if (jldw != null) {
            stmt.bindString(13, jldw);
        }

        String gldw = entity.getGldw();
        if (gldw != null) {
            stmt.bindString(14, gldw);
        }

        String zjzxdw = entity.getZjzxdw();
        if (zjzxdw != null) {
            stmt.bindString(15, zjzxdw);
        }

        String zbdldw = entity.getZbdldw();
        if (zbdldw != null) {
            stmt.bindString(16, zbdldw);
        }

        String wczjbl = entity.getWczjbl();
        if (wczjbl != null) {
            stmt.bindString(17, wczjbl);
        }

        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(18, tbr);
        }

        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(19, tbrdh);
        }

        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(20, tbrzh);
        }

        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(21, tbdw);
        }

        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(22, tbdwdm);
        }

        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(23, cjsj);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }

        // Indexes 25 to 28 carry the town and village fields, following the same ordinal-plus-one
        // rule as the columns above.
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(25, townCode);
        }

        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(26, townName);
        }

        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(27, villageCode);
        }

        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(28, villageName);
        }

        // Index 29 is the last parameter. A statement with more placeholders than this would get
        // NULL for the extra ones.
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(29, bz);
        }
    }

    /**
     * Same binding sequence as the Database overload, but for the platform SQLiteStatement. The
     * index-to-field pairs in the two methods must stay identical, or rows written through
     * different paths would store values in different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CjQljd entity) {
        // Clears values left from the previous entity so that null fields bind as NULL, for the
        // same reason as in the other overload.
        stmt.clearBindings();

        // Crowid again takes index 1. The remaining fields follow in ordinal order up to bz at
        // index 29.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }

        String xmid = entity.getXmid();
        if (xmid != null) {
            stmt.bindString(2, xmid);
        }

        String xdid = entity.getXdid();
        if (xdid != null) {
            stmt.bindString(3, xdid);
        }

        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(4, xmmc);
        }

        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(5, xmbm);
        }

        String sjdw = entity.getSjdw();
        if (sjdw != null) {
            stmt.bindString(6, sjdw);
        }

        String sjjd = entity.getSjjd();
        if (sjjd != null) {
            stmt.bindString(7, sjjd);
        }

        String wccd = entity.getWccd();
        if (wccd != null) {
            stmt.bindString(8, wccd);
        }

        String wcbl = entity.getWcbl();
        if (wcbl != null) {
            stmt.bindString(9, wcbl);
        }

        String sfwg = entity.getSfwg();
        if (sfwg != null) {
            stmt.bindString(10, sfwg);
        }

        String ysjd = entity.getYsjd();
        if (ysjd != null) {
            stmt.bindString(11, ysjd);
        }

        String sgdw = entity.getSgdw();
        if (sgdw != null) {
            stmt.bindString(12, sgdw);
        }

        String jldw = entity.getJldw();
        if (jldw != null) {
            stmt.bindString(13, jldw);
        }

        String gldw = entity.getGldw();
        if (gldw != null) {
            stmt.bindString(14, gldw);
        }

        String zjzxdw = entity.getZjzxdw();
        if (zjzxdw != null) {
            stmt.bindString(15, zjzxdw);
        }

        String zbdldw = entity.getZbdldw();
        if (zbdldw != null) {
            stmt.bindString(16, zbdldw);
        }

        String wczjbl = entity.getWczjbl();
        if (wczjbl != null) {
            stmt.bindString(17, wczjbl);
        }

        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(18, tbr);
        }

        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(19, tbrdh);
        }

        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(20, tbrzh);
        }

        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(21, tbdw);
        }

        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(22, tbdwdm);
        }

        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(23, cjsj);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }

        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(25, townCode);
        }

        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(26, townName);
        }

        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(27, villageCode);
        }

        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(28, villageName);
        }

        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(29, bz);
        }
    }

    /**
     * Reads only the key column. The offset lets greenDAO read this table's columns from a cursor
     * where they do not start at position 0, for example when offset is 5 the key is taken from
     * column 5. A NULL column gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * 获取主键
     *
     * @param entity
     * @return
     */
    @Override
    public String getKey(CjQljd entity) {
        // A null entity yields a null key instead of an exception. Otherwise the key is simply the
        // entity's crowid.
        if (entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /**
     * 是否存主键
     *
     * @param entity
     * @return
     */
    @Override
    public boolean hasKey(CjQljd entity) {
        // Returns false for an entity whose crowid has not been set, such as a newly built object,
        // and true as soon as any non-null crowid is present.
        return entity.getCrowid() != null;
    }

    /**
     * 设置主键
     *
     * @param entity
     * @param rowId
     * @return
     */
    @Override
    protected final String updateKeyAfterInsert(CjQljd entity, long rowId) {
        // The rowId SQLite reports after an insert is ignored, because CROWID is a text key and
        // not the row id. The returned key is whatever crowid the entity already carried, so the
        // entity is left unchanged.
        return entity.getCrowid();
    }

    /**
     * Creates a new entity from the row starting at offset, passing the 29 columns to the
     * constructor in ordinal order. Any SQL NULL column becomes a null field rather than an empty
     * string.
     */
    @Override
    public CjQljd readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + n for ordinal n. For example, with offset 0 and a
        // row whose STATUS is NULL, argument 23 (status) is null, while a non-null XMMC at column
        // 3 becomes the fourth argument. The argument order must match the entity constructor.
        CjQljd entity = new CjQljd(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xmid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xdid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // xmmc
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // xmbm
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sjdw
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sjjd
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wccd
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wcbl
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sfwg
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ysjd
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sgdw
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // jldw
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gldw
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zjzxdw
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zbdldw
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wczjbl
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tbr
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tbrdh
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tbrzh
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tbdw
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tbdwdm
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // cjsj
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // status
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // townCode
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // townName
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // villageCode
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // villageName
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // bz
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row starting at offset, instead of
     * creating a new object. The column used for each setter is the same one used for the matching
     * constructor argument in the other overload.
     */
    @Override
    public void readEntity(Cursor cursor, CjQljd entity, int offset) {
        // The key is overwritten too, so after this call the entity's crowid is the one stored in
        // the row, which may be null if the column is NULL.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setXmid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXdid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXmmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXmbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSjdw(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSjjd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWccd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWcbl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSfwg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYsjd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSgdw(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setJldw(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGldw(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZjzxdw(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZbdldw(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWczjbl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTbr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTbrdh(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTbrzh(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTbdw(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTbdwdm(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCjsj(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTownCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTownName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVillageCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVillageName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Bz comes last, from column offset + 28, mirroring the last constructor argument and bind
        // index 29.
        entity.setBz(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    /**
     * 是否可更新
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as updateable for AbstractDao, which is the case in
        // which it calls updateKeyAfterInsert once an insert completes.
        return true;
    }

}
