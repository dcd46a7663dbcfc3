/*
 * Maps PjQl objects to rows of the PJ_QL SQLite table for greenDAO's AbstractDao, keyed by a text
 * CROWID that the entity itself must carry. Writes go through the two bindValues overloads, which
 * copy each field into a prepared statement. Reads go through readKey and the two readEntity
 * overloads, which rebuild or refresh a PjQl from the current cursor row. The Properties ordinals,
 * the column order in createTable, the bind positions and the cursor offsets all follow one
 * 24-column order, so adding, removing or moving a column means editing every one of them
 * together. SQLite never generates the key here, so the row id returned by an insert plays no part
 * in identity.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.PjQl;

/**
 * DAO for table "PJ_QL".
*/
public class PjQlDao extends AbstractDao<PjQl, String> {

    /**
     * Must match the table name written into the createTable and dropTable SQL, which spell it out
     * instead of using this constant.
     */
    public static final String TABLENAME = "PJ_QL";

    /**
     * Properties of entity PjQl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its position, the entity field name, whether it is the primary key,
         * and the column name. The position is the bind index minus one and the cursor offset used
         * in readEntity, and the column name must equal the one in createTable, so CROWID sits at
         * 0, binds at 1 and is read at offset + 0.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Xmbm = new Property(1, String.class, "xmbm", false, "XMBM");
        public final static Property Xmmc = new Property(2, String.class, "xmmc", false, "XMMC");
        public final static Property Lxmc = new Property(3, String.class, "lxmc", false, "LXMC");
        public final static Property Lxbm = new Property(4, String.class, "lxbm", false, "LXBM");
        public final static Property TownName = new Property(5, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageName = new Property(6, String.class, "villageName", false, "VILLAGE_NAME");
        public final static Property Bz = new Property(7, String.class, "bz", false, "BZ");
        public final static Property TownCode = new Property(8, String.class, "townCode", false, "TOWN_CODE");
        public final static Property VillageCode = new Property(9, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property Qlcd = new Property(10, String.class, "qlcd", false, "QLCD");
        public final static Property Qmkd = new Property(11, String.class, "qmkd", false, "QMKD");
        public final static Property Cjsj = new Property(12, String.class, "cjsj", false, "CJSJ");
        /**
         * Zyx, Jsxz and Status are primitive ints, so they can never be null; they map to the
         * three NOT NULL INTEGER columns and are bound and read without null checks.
         */
        public final static Property Zyx = new Property(13, int.class, "zyx", false, "ZYX");
        public final static Property Jsxz = new Property(14, int.class, "jsxz", false, "JSXZ");
        public final static Property Status = new Property(15, int.class, "status", false, "STATUS");
        public final static Property Pcid = new Property(16, String.class, "pcid", false, "PCID");
        public final static Property PcName = new Property(17, String.class, "pcName", false, "PC_NAME");
        public final static Property CrowidQl = new Property(18, String.class, "crowidQl", false, "CROWID_QL");
        public final static Property Tbr = new Property(19, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(20, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbrzh = new Property(21, String.class, "tbrzh", false, "TBRZH");
        public final static Property Tbdwdm = new Property(22, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbdw = new Property(23, String.class, "tbdw", false, "TBDW");
    }


    /**
     * Both constructors only hand the config, and in the second also the session, to AbstractDao;
     * this class keeps no instance state of its own.
     */
    public PjQlDao(DaoConfig config) {
        super(config);
    }
    
    public PjQlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes a no-op when PJ_QL already exists; with
        // false, calling it on an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CROWID is a TEXT primary key, so unlike an INTEGER PRIMARY KEY it is not an alias for
        // the rowid and SQLite never fills it in. An insert with a null crowid breaks the NOT NULL
        // constraint, and a plain insert with a crowid already present breaks uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"PJ_QL\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL," + // 0: crowid
                "\"XMBM\" TEXT," + // 1: xmbm
                "\"XMMC\" TEXT," + // 2: xmmc
                "\"LXMC\" TEXT," + // 3: lxmc
                "\"LXBM\" TEXT," + // 4: lxbm
                "\"TOWN_NAME\" TEXT," + // 5: townName
                "\"VILLAGE_NAME\" TEXT," + // 6: villageName
                "\"BZ\" TEXT," + // 7: bz
                "\"TOWN_CODE\" TEXT," + // 8: townCode
                "\"VILLAGE_CODE\" TEXT," + // 9: villageCode
                "\"QLCD\" TEXT," + // 10: qlcd
                "\"QMKD\" TEXT," + // 11: qmkd
                "\"CJSJ\" TEXT," + // 12: cjsj
                "\"ZYX\" INTEGER NOT NULL," + // 13: zyx
                "\"JSXZ\" INTEGER NOT NULL," + // 14: jsxz
                "\"STATUS\" INTEGER NOT NULL," + // 15: status
                "\"PCID\" TEXT," + // 16: pcid
                "\"PC_NAME\" TEXT," + // 17: pcName
                "\"CROWID_QL\" TEXT," + // 18: crowidQl
                "\"TBR\" TEXT," + // 19: tbr
                "\"TBRDH\" TEXT," + // 20: tbrdh
                "\"TBRZH\" TEXT," + // 21: tbrzh
                "\"TBDWDM\" TEXT," + // 22: tbdwdm
                "\"TBDW\" TEXT);"); // 23: tbdw
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op; without it the drop fails when
        // PJ_QL is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PJ_QL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PjQl entity) {
        // The same prepared statement can be reused for one entity after another, so old bindings
        // are cleared first. A cleared parameter binds as NULL, which leaves a column NULL when
        // its field is skipped below instead of carrying over the previous entity's value.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one more than the property ordinal. A null crowid is left
        // unbound and so reaches the NOT NULL key column as NULL, making the write fail.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(2, xmbm);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(3, xmmc);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(6, townName);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(7, villageName);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(8, bz);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(9, townCode);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(10, villageCode);
        }
 
        String qlcd = entity.getQlcd();
        if (qlcd != null) {
            stmt.bindString(11, qlcd);
        }
 
        String qmkd = entity.getQmkd();
        if (qmkd != null) {
            stmt.bindString(12, qmkd);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(13, cjsj);
        }
        // The three int fields are bound unconditionally as longs; the int widens without loss, so
        // for example a status of 3 is stored as 3.
        stmt.bindLong(14, entity.getZyx());
        stmt.bindLong(15, entity.getJsxz());
        stmt.bindLong(16, entity.getStatus());
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(17, pcid);
        }
 
        String pcName = entity.getPcName();
        if (pcName != null) {
            stmt.bindString(18, pcName);
        }
 
        String crowidQl = entity.getCrowidQl();
        if (crowidQl != null) {
            stmt.bindString(19, crowidQl);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(20, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(21, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(22, tbrzh);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(23, tbdwdm);
        }
 
        // tbdw is ordinal 23 and binds at position 24, the last of the 24 parameters the statement
        // carries for this table.
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(24, tbdw);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PjQl entity) {
        // Mirrors the DatabaseStatement overload field for field, for Android's SQLiteStatement.
        // Any column change made in one must be made in the other, or the two write paths would
        // store different rows for the same entity.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(2, xmbm);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(3, xmmc);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(6, townName);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(7, villageName);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(8, bz);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(9, townCode);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(10, villageCode);
        }
 
        String qlcd = entity.getQlcd();
        if (qlcd != null) {
            stmt.bindString(11, qlcd);
        }
 
        String qmkd = entity.getQmkd();
        if (qmkd != null) {
            stmt.bindString(12, qmkd);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(13, cjsj);
        }
        // Same unconditional binding of the three ints as in the other overload, at the same
        // positions 14 to 16.
        stmt.bindLong(14, entity.getZyx());
        stmt.bindLong(15, entity.getJsxz());
        stmt.bindLong(16, entity.getStatus());
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(17, pcid);
        }
 
        String pcName = entity.getPcName();
        if (pcName != null) {
            stmt.bindString(18, pcName);
        }
 
        String crowidQl = entity.getCrowidQl();
        if (crowidQl != null) {
            stmt.bindString(19, crowidQl);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(20, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(21, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(22, tbrzh);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(23, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(24, tbdw);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, which sits at offset + 0 because CROWID has ordinal 0; offset
        // is where PJ_QL's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PjQl readEntity(Cursor cursor, int offset) {
        // Arguments follow PjQl's constructor parameter order, which must match the ordinals. Each
        // column is read at offset plus its ordinal, so with offset 0 crowid comes from column 0
        // and tbdw from 23, while with offset 5 they come from 5 and 28. Text columns are checked
        // with isNull first so a SQL NULL becomes a Java null.
        PjQl entity = new PjQl( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xmbm
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xmmc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lxmc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lxbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // townName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // villageName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bz
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // townCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // villageCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qlcd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // qmkd
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cjsj
            cursor.getInt(offset + 13), // zyx
            cursor.getInt(offset + 14), // jsxz
            cursor.getInt(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pcid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pcName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // crowidQl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tbr
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tbrdh
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tbrzh
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tbdwdm
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // tbdw
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PjQl entity, int offset) {
        // Overwrites every field of an existing instance, the key included, from the same column
        // positions that the constructing overload reads, so a caller's object can be refreshed in
        // place.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setXmbm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXmmc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLxmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLxbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTownName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVillageName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBz(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTownCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVillageCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQlcd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQmkd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCjsj(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Plain getInt without an isNull check, because these three fields are primitive and their
        // columns are NOT NULL.
        entity.setZyx(cursor.getInt(offset + 13));
        entity.setJsxz(cursor.getInt(offset + 14));
        entity.setStatus(cursor.getInt(offset + 15));
        entity.setPcid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPcName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCrowidQl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTbr(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTbrdh(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTbrzh(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTbdwdm(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTbdw(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PjQl entity, long rowId) {
        // The key is the text crowid the entity already carries, so the SQLite rowId is ignored;
        // an entity with crowid a1 that gets rowId 12 on insert still returns a1.
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(PjQl entity) {
        // Returns null for a null entity instead of throwing, and otherwise returns the crowid as
        // is, which may also be null.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PjQl entity) {
        // Expects a non-null entity; it reports only whether crowid is set, not whether a row with
        // that key exists.
        return entity.getCrowid() != null;
    }

    /**
     * Returning true lets AbstractDao update existing PjQl rows and refresh instances through the
     * setter-based readEntity overload.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
