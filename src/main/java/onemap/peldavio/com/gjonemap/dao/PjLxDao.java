/*
 * Maps PjLx objects to rows of the SQLite table PJ_LX through greenDAO and back. Each Property's
 * ordinal is also its column position in createTable and its cursor offset in readEntity. Ordinal
 * plus one is the parameter index in both bindValues overloads, so all four places must change
 * together. Rows are keyed by the text column CROWID, whose value comes straight from the entity
 * rather than being generated. Twenty-three columns are stored: nineteen nullable strings and four
 * int columns declared NOT NULL.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PJ_LX".
*/
public class PjLxDao extends AbstractDao<PjLx, String> {

    /**
     * Must equal the literal "PJ_LX" written into createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "PJ_LX";

    /**
     * Properties of entity PjLx.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag; readKey, getKey and updateKeyAfterInsert all
         * rely on this column coming first.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Crowidlx = new Property(1, String.class, "crowidlx", false, "CROWIDLX");
        public final static Property Lxmc = new Property(2, String.class, "lxmc", false, "LXMC");
        public final static Property Lxbm = new Property(3, String.class, "lxbm", false, "LXBM");
        public final static Property TownCode = new Property(4, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(5, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageCode = new Property(6, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property VillageName = new Property(7, String.class, "villageName", false, "VILLAGE_NAME");
        public final static Property Cjsj = new Property(8, String.class, "cjsj", false, "CJSJ");
        public final static Property Bz = new Property(9, String.class, "bz", false, "BZ");
        public final static Property Pcid = new Property(10, String.class, "pcid", false, "PCID");
        public final static Property PcName = new Property(11, String.class, "pcName", false, "PC_NAME");
        /**
         * Ordinals 12, 13, 19 and 20 are int fields mapped to NOT NULL INTEGER columns. They are
         * bound with bindLong on every write and read back without a null check.
         */
        public final static Property Lmlx = new Property(12, int.class, "lmlx", false, "LMLX");
        public final static Property Zyx = new Property(13, int.class, "zyx", false, "ZYX");
        public final static Property Ldlc = new Property(14, String.class, "ldlc", false, "LDLC");
        public final static Property Lmkd = new Property(15, String.class, "lmkd", false, "LMKD");
        public final static Property Tbr = new Property(16, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(17, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbrzh = new Property(18, String.class, "tbrzh", false, "TBRZH");
        public final static Property Jsxz = new Property(19, int.class, "jsxz", false, "JSXZ");
        public final static Property Status = new Property(20, int.class, "status", false, "STATUS");
        public final static Property Tbdwdm = new Property(21, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbdw = new Property(22, String.class, "tbdw", false, "TBDW");
    }


    /**
     * Passes only the configuration to the base class; the other constructor also hands over a
     * DaoSession.
     */
    public PjLxDao(DaoConfig config) {
        super(config);
    }
    
    public PjLxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing table untouched, so it can run on
        // every open. With false, an existing table makes the CREATE fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, because readEntity reads cursor
        // columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"PJ_LX\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"CROWIDLX\" TEXT," + // 1: crowidlx
                "\"LXMC\" TEXT," + // 2: lxmc
                "\"LXBM\" TEXT," + // 3: lxbm
                "\"TOWN_CODE\" TEXT," + // 4: townCode
                "\"TOWN_NAME\" TEXT," + // 5: townName
                "\"VILLAGE_CODE\" TEXT," + // 6: villageCode
                "\"VILLAGE_NAME\" TEXT," + // 7: villageName
                "\"CJSJ\" TEXT," + // 8: cjsj
                "\"BZ\" TEXT," + // 9: bz
                "\"PCID\" TEXT," + // 10: pcid
                "\"PC_NAME\" TEXT," + // 11: pcName
                "\"LMLX\" INTEGER NOT NULL ," + // 12: lmlx
                "\"ZYX\" INTEGER NOT NULL ," + // 13: zyx
                "\"LDLC\" TEXT," + // 14: ldlc
                "\"LMKD\" TEXT," + // 15: lmkd
                "\"TBR\" TEXT," + // 16: tbr
                "\"TBRDH\" TEXT," + // 17: tbrdh
                "\"TBRZH\" TEXT," + // 18: tbrzh
                "\"JSXZ\" INTEGER NOT NULL ," + // 19: jsxz
                "\"STATUS\" INTEGER NOT NULL ," + // 20: status
                "\"TBDWDM\" TEXT," + // 21: tbdwdm
                "\"TBDW\" TEXT);"); // 22: tbdw
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PJ_LX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PjLx entity) {
        // A statement may be reused for several entities, so clearing first resets every parameter
        // to NULL. A null string field is then simply skipped and stored as NULL, instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // Parameter indices are one-based, so each is the Property ordinal plus one: crowid,
            // ordinal 0, binds to 1. If crowid is null, parameter 1 stays NULL and the NOT NULL
            // primary key rejects the row.
            stmt.bindString(1, crowid);
        }
 
        String crowidlx = entity.getCrowidlx();
        if (crowidlx != null) {
            stmt.bindString(2, crowidlx);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(3, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(4, lxbm);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(5, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(6, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(7, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(8, villageName);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(9, cjsj);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(10, bz);
        }
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(11, pcid);
        }
 
        String pcName = entity.getPcName();
        if (pcName != null) {
            stmt.bindString(12, pcName);
        }
        // The int fields have no null case and are bound unconditionally; lmlx, ordinal 12, goes
        // to parameter 13.
        stmt.bindLong(13, entity.getLmlx());
        stmt.bindLong(14, entity.getZyx());
 
        String ldlc = entity.getLdlc();
        if (ldlc != null) {
            stmt.bindString(15, ldlc);
        }
 
        String lmkd = entity.getLmkd();
        if (lmkd != null) {
            stmt.bindString(16, lmkd);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(17, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(18, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(19, tbrzh);
        }
        stmt.bindLong(20, entity.getJsxz());
        stmt.bindLong(21, entity.getStatus());
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(22, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            // The last parameter is 23, ordinal 22 plus one, matching the twenty-three columns of
            // the table.
            stmt.bindString(23, tbdw);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on the raw Android
     * SQLiteStatement. The two bodies must keep identical order and indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PjLx entity) {
        // Clearing serves the same purpose here: null fields left unbound become NULL rather than
        // leftovers from an earlier entity.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String crowidlx = entity.getCrowidlx();
        if (crowidlx != null) {
            stmt.bindString(2, crowidlx);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(3, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(4, lxbm);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(5, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(6, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(7, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(8, villageName);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(9, cjsj);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(10, bz);
        }
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(11, pcid);
        }
 
        String pcName = entity.getPcName();
        if (pcName != null) {
            stmt.bindString(12, pcName);
        }
        stmt.bindLong(13, entity.getLmlx());
        stmt.bindLong(14, entity.getZyx());
 
        String ldlc = entity.getLdlc();
        if (ldlc != null) {
            stmt.bindString(15, ldlc);
        }
 
        String lmkd = entity.getLmkd();
        if (lmkd != null) {
            stmt.bindString(16, lmkd);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(17, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(18, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(19, tbrzh);
        }
        stmt.bindLong(20, entity.getJsxz());
        stmt.bindLong(21, entity.getStatus());
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(22, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(23, tbdw);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PjLx readEntity(Cursor cursor, int offset) {
        // Builds a new entity from positional constructor arguments that follow the column order.
        // For example, with offset 5, crowid comes from cursor column 5, lmlx from column 17 and
        // tbdw from column 27.
        PjLx entity = new PjLx( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // crowidlx
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lxmc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lxbm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // townCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // townName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // villageCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // villageName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cjsj
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bz
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pcid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pcName
            cursor.getInt(offset + 12), // lmlx
            cursor.getInt(offset + 13), // zyx
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ldlc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lmkd
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tbr
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tbrdh
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tbrzh
            cursor.getInt(offset + 19), // jsxz
            cursor.getInt(offset + 20), // status
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tbdwdm
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // tbdw
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PjLx entity, int offset) {
        // Overwrites every field of an existing instance, the key included, in the same column
        // order as the constructor variant. This lets an object already in memory be reloaded
        // without creating a new one.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCrowidlx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLxmc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLxbm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTownCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTownName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVillageCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVillageName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCjsj(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBz(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPcid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPcName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Integer columns use getInt with no isNull check, relying on the NOT NULL constraint
        // declared in createTable.
        entity.setLmlx(cursor.getInt(offset + 12));
        entity.setZyx(cursor.getInt(offset + 13));
        entity.setLdlc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLmkd(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTbr(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTbrdh(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTbrzh(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setJsxz(cursor.getInt(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setTbdwdm(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTbdw(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PjLx entity, long rowId) {
        // The key is the entity's own string rather than one generated by SQLite, so rowId is
        // ignored and crowid is returned unchanged.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PjLx entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PjLx entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null. It
        // returns false only when crowid is null.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // A constant true, so the base class treats every PjLx as updateable without any
        // per-entity check.
        return true;
    }
    
}
