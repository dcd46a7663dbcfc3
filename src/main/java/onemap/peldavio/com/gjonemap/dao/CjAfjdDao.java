/*
 * Maps `CjAfjd` objects to and from rows of the SQLite table CJ_AFJD, which has thirty TEXT
 * columns and a String primary key in CROWID, for use through greenDAO's `AbstractDao`. On writes,
 * the base class prepares a statement and calls one of the two `bindValues` methods to fill its
 * parameters from the entity's getters. On reads, it hands a cursor to `readKey` or one of the
 * `readEntity` methods, which pull the columns back by position. One column order is shared by the
 * `Properties` ordinals, the CREATE TABLE statement, the bind indexes (ordinal plus one) and the
 * cursor positions (offset plus ordinal), so all four must change together. `createTable` has to
 * run on a database before any entity is stored.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_project.model.CjAfjd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CJ_AFJD".
*/
public class CjAfjdDao extends AbstractDao<CjAfjd, String> {

    /**
     * Table name as exposed to callers; `createTable` and `dropTable` repeat the same name as a
     * literal, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "CJ_AFJD";

    /**
     * Properties of entity CjAfjd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; ordinal 0 means it is bound at statement index
         * 1 and read from cursor position offset + 0.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Sjjd = new Property(1, String.class, "sjjd", false, "SJJD");
        public final static Property Jcdw = new Property(2, String.class, "jcdw", false, "JCDW");
        public final static Property Sjdw = new Property(3, String.class, "sjdw", false, "SJDW");
        public final static Property Sfwg = new Property(4, String.class, "sfwg", false, "SFWG");
        public final static Property Ysjd = new Property(5, String.class, "ysjd", false, "YSJD");
        public final static Property Sgdw = new Property(6, String.class, "sgdw", false, "SGDW");
        public final static Property Jldw = new Property(7, String.class, "jldw", false, "JLDW");
        public final static Property Gldw = new Property(8, String.class, "gldw", false, "GLDW");
        public final static Property Tbr = new Property(9, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(10, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbrzh = new Property(11, String.class, "tbrzh", false, "TBRZH");
        /**
         * The field name `cityCode` and the column name CITY_CODE differ in form, so SQL built
         * from this property must use the column name, not the field name.
         */
        public final static Property CityCode = new Property(12, String.class, "cityCode", false, "CITY_CODE");
        public final static Property Tbdw = new Property(13, String.class, "tbdw", false, "TBDW");
        public final static Property Tbdwdm = new Property(14, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Cjsj = new Property(15, String.class, "cjsj", false, "CJSJ");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
        public final static Property Xmmc = new Property(17, String.class, "xmmc", false, "XMMC");
        public final static Property Xmbm = new Property(18, String.class, "xmbm", false, "XMBM");
        public final static Property TownCode = new Property(19, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(20, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageCode = new Property(21, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property VillageName = new Property(22, String.class, "villageName", false, "VILLAGE_NAME");
        public final static Property Jsxz = new Property(23, String.class, "jsxz", false, "JSXZ");
        public final static Property Sfpkc = new Property(24, String.class, "sfpkc", false, "SFPKC");
        public final static Property Bz = new Property(25, String.class, "bz", false, "BZ");
        public final static Property Fgzz = new Property(26, String.class, "fgzz", false, "FGZZ");
        public final static Property Fgjgz = new Property(27, String.class, "fgjgz", false, "FGJGZ");
        public final static Property Xmid = new Property(28, String.class, "xmid", false, "XMID");
        /**
         * Last of the thirty properties, ordinal 29, matching the thirtieth column in
         * `createTable` and bind index 30.
         */
        public final static Property Xdid = new Property(29, String.class, "xdid", false, "XDID");
    }


    /**
     * Builds the DAO from table metadata alone, with no session attached.
     */
    public CjAfjdDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also links the DAO to a `DaoSession`.
     */
    public CjAfjdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With `ifNotExists` false, the plain CREATE TABLE fails when CJ_AFJD already exists in
        // the database, so callers that may run twice should pass true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in the same order as the `Properties` ordinals because `readEntity`
        // reads them by position; CROWID is NOT NULL, so a row whose crowid is null cannot be
        // inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"CJ_AFJD\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"SJJD\" TEXT," + // 1: sjjd
                "\"JCDW\" TEXT," + // 2: jcdw
                "\"SJDW\" TEXT," + // 3: sjdw
                "\"SFWG\" TEXT," + // 4: sfwg
                "\"YSJD\" TEXT," + // 5: ysjd
                "\"SGDW\" TEXT," + // 6: sgdw
                "\"JLDW\" TEXT," + // 7: jldw
                "\"GLDW\" TEXT," + // 8: gldw
                "\"TBR\" TEXT," + // 9: tbr
                "\"TBRDH\" TEXT," + // 10: tbrdh
                "\"TBRZH\" TEXT," + // 11: tbrzh
                "\"CITY_CODE\" TEXT," + // 12: cityCode
                "\"TBDW\" TEXT," + // 13: tbdw
                "\"TBDWDM\" TEXT," + // 14: tbdwdm
                "\"CJSJ\" TEXT," + // 15: cjsj
                "\"STATUS\" TEXT," + // 16: status
                "\"XMMC\" TEXT," + // 17: xmmc
                "\"XMBM\" TEXT," + // 18: xmbm
                "\"TOWN_CODE\" TEXT," + // 19: townCode
                "\"TOWN_NAME\" TEXT," + // 20: townName
                "\"VILLAGE_CODE\" TEXT," + // 21: villageCode
                "\"VILLAGE_NAME\" TEXT," + // 22: villageName
                "\"JSXZ\" TEXT," + // 23: jsxz
                "\"SFPKC\" TEXT," + // 24: sfpkc
                "\"BZ\" TEXT," + // 25: bz
                "\"FGZZ\" TEXT," + // 26: fgzz
                "\"FGJGZ\" TEXT," + // 27: fgjgz
                "\"XMID\" TEXT," + // 28: xmid
                "\"XDID\" TEXT);"); // 29: xdid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With `ifExists` false, dropping a table that does not exist raises an SQL error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CJ_AFJD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CjAfjd entity) {
        // The statement is reused across entities, and a null field is written by leaving its
        // parameter unbound; clearing first resets every parameter to NULL, so a null field cannot
        // carry over the previous entity's value.
        stmt.clearBindings();
 
        // Primary key at index 1; if it is null, the parameter stays NULL and the NOT NULL
        // constraint on CROWID rejects the insert.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        // Each field follows the same pattern: read the getter, and bind only when non-null at
        // index ordinal + 1, here `sjjd` with ordinal 1 at index 2.
        String sjjd = entity.getSjjd();
        if (sjjd != null) {
            stmt.bindString(2, sjjd);
        }
 
        String jcdw = entity.getJcdw();
        if (jcdw != null) {
            stmt.bindString(3, jcdw);
        }
 
        String sjdw = entity.getSjdw();
        if (sjdw != null) {
            stmt.bindString(4, sjdw);
        }
 
        String sfwg = entity.getSfwg();
        if (sfwg != null) {
            stmt.bindString(5, sfwg);
        }
 
        String ysjd = entity.getYsjd();
        if (ysjd != null) {
            stmt.bindString(6, ysjd);
        }
 
        String sgdw = entity.getSgdw();
        if (sgdw != null) {
            stmt.bindString(7, sgdw);
        }
 
        String jldw = entity.getJldw();
        if (jldw != null) {
            stmt.bindString(8, jldw);
        }
 
        String gldw = entity.getGldw();
        if (gldw != null) {
            stmt.bindString(9, gldw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(10, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(11, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(12, tbrzh);
        }
 
        // Example of the index rule: `cityCode` has ordinal 12, so it is bound to parameter 13,
        // the thirteenth column in the CREATE TABLE list.
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(13, cityCode);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(14, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(15, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(16, cjsj);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(18, xmmc);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(19, xmbm);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(20, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(21, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(22, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(23, villageName);
        }
 
        String jsxz = entity.getJsxz();
        if (jsxz != null) {
            stmt.bindString(24, jsxz);
        }
 
        String sfpkc = entity.getSfpkc();
        if (sfpkc != null) {
            stmt.bindString(25, sfpkc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(26, bz);
        }
 
        String fgzz = entity.getFgzz();
        if (fgzz != null) {
            stmt.bindString(27, fgzz);
        }
 
        String fgjgz = entity.getFgjgz();
        if (fgjgz != null) {
            stmt.bindString(28, fgjgz);
        }
 
        String xmid = entity.getXmid();
        if (xmid != null) {
            stmt.bindString(29, xmid);
        }
 
        // Final parameter, index 30, so a statement for this table expects exactly thirty
        // placeholders.
        String xdid = entity.getXdid();
        if (xdid != null) {
            stmt.bindString(30, xdid);
        }
    }

    /**
     * Same column-to-index mapping as the `DatabaseStatement` overload, for statements on the
     * Android SQLite API directly; any change to columns must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CjAfjd entity) {
        // Clears the parameters for the same reason as the other overload: unbound parameters must
        // read as NULL, not as values from the last entity.
        stmt.clearBindings();
 
        // Key bound first at index 1, as in the other overload.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String sjjd = entity.getSjjd();
        if (sjjd != null) {
            stmt.bindString(2, sjjd);
        }
 
        String jcdw = entity.getJcdw();
        if (jcdw != null) {
            stmt.bindString(3, jcdw);
        }
 
        String sjdw = entity.getSjdw();
        if (sjdw != null) {
            stmt.bindString(4, sjdw);
        }
 
        String sfwg = entity.getSfwg();
        if (sfwg != null) {
            stmt.bindString(5, sfwg);
        }
 
        String ysjd = entity.getYsjd();
        if (ysjd != null) {
            stmt.bindString(6, ysjd);
        }
 
        String sgdw = entity.getSgdw();
        if (sgdw != null) {
            stmt.bindString(7, sgdw);
        }
 
        String jldw = entity.getJldw();
        if (jldw != null) {
            stmt.bindString(8, jldw);
        }
 
        String gldw = entity.getGldw();
        if (gldw != null) {
            stmt.bindString(9, gldw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(10, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(11, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(12, tbrzh);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(13, cityCode);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(14, tbdw);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(15, tbdwdm);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(16, cjsj);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(18, xmmc);
        }
 
        String xmbm = entity.getXmbm();
        if (xmbm != null) {
            stmt.bindString(19, xmbm);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(20, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(21, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(22, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(23, villageName);
        }
 
        String jsxz = entity.getJsxz();
        if (jsxz != null) {
            stmt.bindString(24, jsxz);
        }
 
        String sfpkc = entity.getSfpkc();
        if (sfpkc != null) {
            stmt.bindString(25, sfpkc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(26, bz);
        }
 
        String fgzz = entity.getFgzz();
        if (fgzz != null) {
            stmt.bindString(27, fgzz);
        }
 
        String fgjgz = entity.getFgjgz();
        if (fgjgz != null) {
            stmt.bindString(28, fgjgz);
        }
 
        String xmid = entity.getXmid();
        if (xmid != null) {
            stmt.bindString(29, xmid);
        }
 
        // Last column, index 30, matching the other overload.
        String xdid = entity.getXdid();
        if (xdid != null) {
            stmt.bindString(30, xdid);
        }
    }

    /**
     * Reads only the primary key from the current cursor row; `offset` is the position where this
     * entity's columns begin, which is nonzero when they follow other columns in a joined row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is at offset + 0; a NULL cell
        // yields a null key rather than an exception.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CjAfjd readEntity(Cursor cursor, int offset) {
        // Builds a new entity from thirty cursor cells in column order, so the constructor's
        // parameter order must stay aligned with the positions read here; for example, with offset
        // 5, `xdid` comes from cursor position 34.
        CjAfjd entity = new CjAfjd( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sjjd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jcdw
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sjdw
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sfwg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ysjd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sgdw
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jldw
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gldw
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tbr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tbrdh
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tbrzh
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cityCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tbdw
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tbdwdm
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cjsj
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // xmmc
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // xmbm
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // townCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // townName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // villageCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // villageName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // jsxz
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sfpkc
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // bz
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fgzz
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fgjgz
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // xmid
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // xdid
        );
        // Returns a fresh instance each time; this method does not consult any cache.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CjAfjd entity, int offset) {
        // Fills an existing entity from a row, setting all thirty fields, so a NULL cell
        // overwrites the field with null rather than leaving the old value in place.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSjjd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJcdw(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSjdw(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSfwg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYsjd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSgdw(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJldw(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGldw(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTbr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTbrdh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTbrzh(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCityCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTbdw(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTbdwdm(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Same positional rule as the constructor path: `cjsj` has ordinal 15, so it comes from
        // offset + 15.
        entity.setCjsj(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setXmmc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setXmbm(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTownCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTownName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVillageCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVillageName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setJsxz(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSfpkc(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBz(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFgzz(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFgjgz(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setXmid(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Last field, from offset + 29, ends the thirty-column row.
        entity.setXdid(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CjAfjd entity, long rowId) {
        // The key is the caller-supplied crowid string, not generated by SQLite, so the SQLite row
        // id from the insert is ignored and the entity's own key is returned unchanged.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CjAfjd entity) {
        // A null entity gives a null key instead of a dereference, so this method is
        // null-tolerant.
        if(entity != null) {
            // Identity of an entity is its crowid alone; two entities with equal crowid map to the
            // same row.
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CjAfjd entity) {
        // Reports a key as present whenever crowid is non-null; this method reads `entity`
        // directly, without the null guard in `getKey`.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on this table's rows.
        return true;
    }
    
}
