/*
 * Maps DkInfo objects to rows of the SQLite table DK_INFO for the greenDAO library, and creates or
 * drops that table. The nested Properties class, the CREATE TABLE statement, both bindValues
 * methods and both readEntity methods all use one fixed column order of 26 columns, with LOCAL_ID
 * first and IS_EXTRA last. When writing, each DkInfo field is bound to statement parameter
 * ordinal+1. When reading, each field comes from cursor column offset+ordinal. The row key is the
 * text localId, not the SQLite rowid, so getKey, hasKey, readKey and updateKeyAfterInsert all read
 * or return that string.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DK_INFO".
*/
public class DkInfoDao extends AbstractDao<DkInfo, String> {

    /**
     * Table name, matching the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DK_INFO";

    /**
     * Properties of entity DkInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal. It must equal the column's place in
         * createTable, one less than its bind index in bindValues, and its offset in readEntity.
         * The true flag marks localId as the primary key, which is why the DAO is typed on String
         * keys.
         */
        public final static Property LocalId = new Property(0, String.class, "localId", true, "LOCAL_ID");
        /**
         * localStatus is the only primitive int column, so it is declared NOT NULL, bound without
         * a null check, and read with getInt and no isNull test.
         */
        public final static Property LocalStatus = new Property(1, int.class, "localStatus", false, "LOCAL_STATUS");
        public final static Property Crowid = new Property(2, String.class, "crowid", false, "CROWID");
        public final static Property CityName = new Property(3, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityCode = new Property(4, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CountyName = new Property(5, String.class, "countyName", false, "COUNTY_NAME");
        public final static Property CountyCode = new Property(6, String.class, "countyCode", false, "COUNTY_CODE");
        public final static Property TownName = new Property(7, String.class, "townName", false, "TOWN_NAME");
        public final static Property TownCode = new Property(8, String.class, "townCode", false, "TOWN_CODE");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        /**
         * Property names must equal the DkInfo field names, and column names must equal those in
         * createTable. A mismatch breaks queries built from these constants, but not the binding
         * or reading code, which uses positions only.
         */
        public final static Property Dkbh = new Property(10, String.class, "dkbh", false, "DKBH");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property DylRj = new Property(12, String.class, "dylRj", false, "DYL_RJ");
        public final static Property DylType = new Property(13, String.class, "dylType", false, "DYL_TYPE");
        public final static Property YyfsType = new Property(14, String.class, "yyfsType", false, "YYFS_TYPE");
        public final static Property DylxType = new Property(15, String.class, "dylxType", false, "DYLX_TYPE");
        public final static Property SfAnlwjk = new Property(16, String.class, "sfAnlwjk", false, "SF_ANLWJK");
        public final static Property SfYh = new Property(17, String.class, "sfYh", false, "SF_YH");
        public final static Property Pfwh = new Property(18, String.class, "pfwh", false, "PFWH");
        public final static Property Glr = new Property(19, String.class, "glr", false, "GLR");
        public final static Property Zjlxmc = new Property(20, String.class, "zjlxmc", false, "ZJLXMC");
        public final static Property Zjlxbm = new Property(21, String.class, "zjlxbm", false, "ZJLXBM");
        public final static Property Lxdkgx = new Property(22, String.class, "lxdkgx", false, "LXDKGX");
        public final static Property Bz = new Property(23, String.class, "bz", false, "BZ");
        public final static Property Cjsj = new Property(24, String.class, "cjsj", false, "CJSJ");
        /**
         * Ordinal 25 is the last one, so the table has 26 columns and bind indices run from 1 to
         * 26.
         */
        public final static Property IsExtra = new Property(25, String.class, "isExtra", false, "IS_EXTRA");
    }


    /**
     * Passes the config straight to AbstractDao, with no session attached.
     */
    public DkInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the session to AbstractDao.
     */
    public DkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "DK_INFO" (...).
        // Calling it on an existing table is then a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Reordering or inserting a column here without
        // changing Properties, bindValues and readEntity in the same way would shift every value
        // after it.
        db.execSQL("CREATE TABLE " + constraint + "\"DK_INFO\" (" +
                "\"LOCAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: localId
                "\"LOCAL_STATUS\" INTEGER NOT NULL ," + // 1: localStatus
                "\"CROWID\" TEXT," + // 2: crowid
                "\"CITY_NAME\" TEXT," + // 3: cityName
                "\"CITY_CODE\" TEXT," + // 4: cityCode
                "\"COUNTY_NAME\" TEXT," + // 5: countyName
                "\"COUNTY_CODE\" TEXT," + // 6: countyCode
                "\"TOWN_NAME\" TEXT," + // 7: townName
                "\"TOWN_CODE\" TEXT," + // 8: townCode
                "\"NAME\" TEXT," + // 9: name
                "\"DKBH\" TEXT," + // 10: dkbh
                "\"STATUS\" TEXT," + // 11: status
                "\"DYL_RJ\" TEXT," + // 12: dylRj
                "\"DYL_TYPE\" TEXT," + // 13: dylType
                "\"YYFS_TYPE\" TEXT," + // 14: yyfsType
                "\"DYLX_TYPE\" TEXT," + // 15: dylxType
                "\"SF_ANLWJK\" TEXT," + // 16: sfAnlwjk
                "\"SF_YH\" TEXT," + // 17: sfYh
                "\"PFWH\" TEXT," + // 18: pfwh
                "\"GLR\" TEXT," + // 19: glr
                "\"ZJLXMC\" TEXT," + // 20: zjlxmc
                "\"ZJLXBM\" TEXT," + // 21: zjlxbm
                "\"LXDKGX\" TEXT," + // 22: lxdkgx
                "\"BZ\" TEXT," + // 23: bz
                "\"CJSJ\" TEXT," + // 24: cjsj
                "\"IS_EXTRA\" TEXT);"); // 25: isExtra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE "DK_INFO", which throws an SQL error when
        // the table is absent. True gives DROP TABLE IF EXISTS "DK_INFO", which does not.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DK_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement with all 26 values of one entity, in column order. Index n holds the
     * property with ordinal n-1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DkInfo entity) {
        // Statements may be reused from row to row, and null fields are skipped rather than bound.
        // Clearing first makes every skipped parameter NULL instead of a value left over from the
        // previous entity.
        stmt.clearBindings();
 
        // A null localId is left unbound, so it becomes NULL. Because LOCAL_ID is declared TEXT
        // PRIMARY KEY NOT NULL, the database then rejects the insert.
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        // The int is widened to long, which is the only integer bind method the statement offers.
        stmt.bindLong(2, entity.getLocalStatus());
 
        // Every remaining String field follows the same rule: bind the text when it is non-null,
        // otherwise leave the cleared parameter as NULL.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(3, crowid);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(5, cityCode);
        }
 
        String countyName = entity.getCountyName();
        if (countyName != null) {
            stmt.bindString(6, countyName);
        }
 
        String countyCode = entity.getCountyCode();
        if (countyCode != null) {
            stmt.bindString(7, countyCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(8, townName);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(9, townCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String dkbh = entity.getDkbh();
        if (dkbh != null) {
            stmt.bindString(11, dkbh);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String dylRj = entity.getDylRj();
        if (dylRj != null) {
            stmt.bindString(13, dylRj);
        }
 
        String dylType = entity.getDylType();
        if (dylType != null) {
            stmt.bindString(14, dylType);
        }
 
        String yyfsType = entity.getYyfsType();
        if (yyfsType != null) {
            stmt.bindString(15, yyfsType);
        }
 
        String dylxType = entity.getDylxType();
        if (dylxType != null) {
            stmt.bindString(16, dylxType);
        }
 
        String sfAnlwjk = entity.getSfAnlwjk();
        if (sfAnlwjk != null) {
            stmt.bindString(17, sfAnlwjk);
        }
 
        String sfYh = entity.getSfYh();
        if (sfYh != null) {
            stmt.bindString(18, sfYh);
        }
 
        String pfwh = entity.getPfwh();
        if (pfwh != null) {
            stmt.bindString(19, pfwh);
        }
 
        String glr = entity.getGlr();
        if (glr != null) {
            stmt.bindString(20, glr);
        }
 
        String zjlxmc = entity.getZjlxmc();
        if (zjlxmc != null) {
            stmt.bindString(21, zjlxmc);
        }
 
        String zjlxbm = entity.getZjlxbm();
        if (zjlxbm != null) {
            stmt.bindString(22, zjlxbm);
        }
 
        String lxdkgx = entity.getLxdkgx();
        if (lxdkgx != null) {
            stmt.bindString(23, lxdkgx);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(24, bz);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(25, cjsj);
        }
 
        String isExtra = entity.getIsExtra();
        if (isExtra != null) {
            // isExtra, ordinal 25, takes the final index, 26.
            stmt.bindString(26, isExtra);
        }
    }

    /**
     * Same binding for Android's own SQLiteStatement type. Indices and null handling must stay
     * identical to the DatabaseStatement version, or rows would differ depending on which
     * statement type the library uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DkInfo entity) {
        // Clearing here serves the same purpose as in the other overload: fields skipped as null
        // must bind NULL, not a stale value.
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        // No null check is needed, because localStatus is a primitive int.
        stmt.bindLong(2, entity.getLocalStatus());
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(3, crowid);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(5, cityCode);
        }
 
        String countyName = entity.getCountyName();
        if (countyName != null) {
            stmt.bindString(6, countyName);
        }
 
        String countyCode = entity.getCountyCode();
        if (countyCode != null) {
            stmt.bindString(7, countyCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(8, townName);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(9, townCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String dkbh = entity.getDkbh();
        if (dkbh != null) {
            stmt.bindString(11, dkbh);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String dylRj = entity.getDylRj();
        if (dylRj != null) {
            stmt.bindString(13, dylRj);
        }
 
        String dylType = entity.getDylType();
        if (dylType != null) {
            stmt.bindString(14, dylType);
        }
 
        String yyfsType = entity.getYyfsType();
        if (yyfsType != null) {
            stmt.bindString(15, yyfsType);
        }
 
        String dylxType = entity.getDylxType();
        if (dylxType != null) {
            stmt.bindString(16, dylxType);
        }
 
        String sfAnlwjk = entity.getSfAnlwjk();
        if (sfAnlwjk != null) {
            stmt.bindString(17, sfAnlwjk);
        }
 
        String sfYh = entity.getSfYh();
        if (sfYh != null) {
            stmt.bindString(18, sfYh);
        }
 
        String pfwh = entity.getPfwh();
        if (pfwh != null) {
            stmt.bindString(19, pfwh);
        }
 
        String glr = entity.getGlr();
        if (glr != null) {
            stmt.bindString(20, glr);
        }
 
        String zjlxmc = entity.getZjlxmc();
        if (zjlxmc != null) {
            stmt.bindString(21, zjlxmc);
        }
 
        String zjlxbm = entity.getZjlxbm();
        if (zjlxbm != null) {
            stmt.bindString(22, zjlxbm);
        }
 
        String lxdkgx = entity.getLxdkgx();
        if (lxdkgx != null) {
            stmt.bindString(23, lxdkgx);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(24, bz);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(25, cjsj);
        }
 
        String isExtra = entity.getIsExtra();
        if (isExtra != null) {
            stmt.bindString(26, isExtra);
        }
    }

    /**
     * The key is the caller-supplied localId text, so the SQLite rowid from the insert is ignored.
     * The entity's existing localId is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(DkInfo entity, long rowId) {
        return entity.getLocalId();
    }
    
    /**
     * Returns null for a null entity instead of throwing. For a non-null entity it returns
     * localId, which may itself be null.
     */
    @Override
    public String getKey(DkInfo entity) {
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so a null argument throws
     * NullPointerException. It returns false whenever localId has not been set.
     */
    @Override
    public boolean hasKey(DkInfo entity) {
        return entity.getLocalId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be refilled in place,
     * through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads only the key column at the given offset. For example, with offset 5 the localId comes
     * from cursor column 5, and a NULL column yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /**
     * Builds a new DkInfo from cursor columns offset through offset+25. For example, offset 0
     * reads localId from column 0 and isExtra from column 25, while offset 3 reads them from
     * columns 3 and 28. Arguments are positional, so their order must match the DkInfo
     * constructor's parameter order.
     */
    @Override
    public DkInfo readEntity(Cursor cursor, int offset) {
        DkInfo entity = new DkInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // localId
            cursor.getInt(offset + 1), // localStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // crowid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cityCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // countyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // countyCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // townName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // townCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dkbh
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dylRj
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dylType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // yyfsType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dylxType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sfAnlwjk
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sfYh
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pfwh
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // glr
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zjlxmc
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zjlxbm
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // lxdkgx
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bz
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // cjsj
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // isExtra
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, including its localId key.
     * Each text column that is NULL sets the field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, DkInfo entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Read without an isNull test, as LOCAL_STATUS is declared NOT NULL.
        entity.setLocalStatus(cursor.getInt(offset + 1));
        entity.setCrowid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountyCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTownName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTownCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDkbh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDylRj(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDylType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setYyfsType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDylxType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSfAnlwjk(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSfYh(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPfwh(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGlr(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZjlxmc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZjlxbm(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLxdkgx(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBz(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCjsj(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // The last column read, offset+25, matches the final property ordinal, so no column beyond
        // the 26 is touched.
        entity.setIsExtra(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
}
