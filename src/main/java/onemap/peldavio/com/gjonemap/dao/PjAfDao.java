/*
 * Maps PjAf objects to and from rows of the SQLite table PJ_AF through greenDAO's AbstractDao,
 * keyed by the text column CROWID. The static createTable and dropTable set up and remove the
 * table. The two bindValues overloads copy an entity's thirty fields into statement parameters for
 * writes, and readKey and both readEntity overloads read them back from a Cursor. All of these
 * depend on one shared column order: Property ordinals, the CREATE TABLE column list, bind indices
 * (ordinal plus one) and cursor offsets must agree, so a column added or moved must change in
 * every place together.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.PjAf;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PJ_AF".
*/
public class PjAfDao extends AbstractDao<PjAf, String> {

    /**
     * Table name used by the SQL built in this class; it must match the literal "PJ_AF" written
     * into the create and drop statements.
     */
    public static final String TABLENAME = "PJ_AF";

    /**
     * Properties of entity PjAf.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, counting from 0. It equals the
         * cursor offset read in readEntity and is one less than the parameter index bound in
         * bindValues. Only Crowid passes true for the primary-key flag, which makes CROWID the key
         * type String used by this DAO.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property CrowidLx = new Property(1, String.class, "crowidLx", false, "CROWID_LX");
        /**
         * Objectid is the only boxed Integer column, so unlike status it can be null. It is bound
         * with bindLong and read with getInt.
         */
        public final static Property Objectid = new Property(2, Integer.class, "objectid", false, "OBJECTID");
        public final static Property Lxmc = new Property(3, String.class, "lxmc", false, "LXMC");
        public final static Property Lxbm = new Property(4, String.class, "lxbm", false, "LXBM");
        public final static Property Qdzh = new Property(5, String.class, "qdzh", false, "QDZH");
        public final static Property Zdzh = new Property(6, String.class, "zdzh", false, "ZDZH");
        public final static Property Xmzlc = new Property(7, String.class, "xmzlc", false, "XMZLC");
        public final static Property Pfztz = new Property(8, String.class, "pfztz", false, "PFZTZ");
        public final static Property Pfwh = new Property(9, String.class, "pfwh", false, "PFWH");
        public final static Property Jsnr = new Property(10, String.class, "jsnr", false, "JSNR");
        public final static Property Bbzzj = new Property(11, String.class, "bbzzj", false, "BBZZJ");
        public final static Property Gsbzzj = new Property(12, String.class, "gsbzzj", false, "GSBZZJ");
        public final static Property Jsxz = new Property(13, String.class, "jsxz", false, "JSXZ");
        public final static Property Bz = new Property(14, String.class, "bz", false, "BZ");
        public final static Property Tbr = new Property(15, String.class, "tbr", false, "TBR");
        public final static Property Tbrdh = new Property(16, String.class, "tbrdh", false, "TBRDH");
        public final static Property Tbrzh = new Property(17, String.class, "tbrzh", false, "TBRZH");
        public final static Property Tbdw = new Property(18, String.class, "tbdw", false, "TBDW");
        /**
         * Status uses primitive int, so it can never be null. This is why the table declares
         * STATUS NOT NULL and why bindValues and readEntity handle it without a null check.
         */
        public final static Property Status = new Property(19, int.class, "status", false, "STATUS");
        public final static Property Qdmc = new Property(20, String.class, "qdmc", false, "QDMC");
        public final static Property Zdmc = new Property(21, String.class, "zdmc", false, "ZDMC");
        public final static Property Cjsj = new Property(22, String.class, "cjsj", false, "CJSJ");
        public final static Property TownCode = new Property(23, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(24, String.class, "townName", false, "TOWN_NAME");
        public final static Property VillageCode = new Property(25, String.class, "villageCode", false, "VILLAGE_CODE");
        public final static Property VillageName = new Property(26, String.class, "villageName", false, "VILLAGE_NAME");
        public final static Property Pcid = new Property(27, String.class, "pcid", false, "PCID");
        public final static Property PcName = new Property(28, String.class, "pcName", false, "PC_NAME");
        public final static Property Tbdwdm = new Property(29, String.class, "tbdwdm", false, "TBDWDM");
    }


    /**
     * Builds a DAO from configuration alone, with no session passed to the base class.
     */
    public PjAfDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to a DaoSession, handing both to AbstractDao, which then owns statement
     * handling for this table.
     */
    public PjAfDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix lets this call run on a database that already has
        // the table without failing. With false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals: CROWID first as the TEXT primary
        // key, STATUS at position 19 as the only NOT NULL data column, and TBDWDM last at position
        // 29.
        db.execSQL("CREATE TABLE " + constraint + "\"PJ_AF\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"CROWID_LX\" TEXT," + // 1: crowidLx
                "\"OBJECTID\" INTEGER," + // 2: objectid
                "\"LXMC\" TEXT," + // 3: lxmc
                "\"LXBM\" TEXT," + // 4: lxbm
                "\"QDZH\" TEXT," + // 5: qdzh
                "\"ZDZH\" TEXT," + // 6: zdzh
                "\"XMZLC\" TEXT," + // 7: xmzlc
                "\"PFZTZ\" TEXT," + // 8: pfztz
                "\"PFWH\" TEXT," + // 9: pfwh
                "\"JSNR\" TEXT," + // 10: jsnr
                "\"BBZZJ\" TEXT," + // 11: bbzzj
                "\"GSBZZJ\" TEXT," + // 12: gsbzzj
                "\"JSXZ\" TEXT," + // 13: jsxz
                "\"BZ\" TEXT," + // 14: bz
                "\"TBR\" TEXT," + // 15: tbr
                "\"TBRDH\" TEXT," + // 16: tbrdh
                "\"TBRZH\" TEXT," + // 17: tbrzh
                "\"TBDW\" TEXT," + // 18: tbdw
                "\"STATUS\" INTEGER NOT NULL ," + // 19: status
                "\"QDMC\" TEXT," + // 20: qdmc
                "\"ZDMC\" TEXT," + // 21: zdmc
                "\"CJSJ\" TEXT," + // 22: cjsj
                "\"TOWN_CODE\" TEXT," + // 23: townCode
                "\"TOWN_NAME\" TEXT," + // 24: townName
                "\"VILLAGE_CODE\" TEXT," + // 25: villageCode
                "\"VILLAGE_NAME\" TEXT," + // 26: villageName
                "\"PCID\" TEXT," + // 27: pcid
                "\"PC_NAME\" TEXT," + // 28: pcName
                "\"TBDWDM\" TEXT);"); // 29: tbdwdm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from SQLite.
        // With true, that case is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PJ_AF\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PjAf entity) {
        // Statements can be reused across entities, so clearing first resets every parameter to
        // NULL. A null field below is then skipped rather than keeping the value bound for an
        // earlier entity.
        stmt.clearBindings();
 
        // SQLite parameters count from 1, so each field binds at its Property ordinal plus one.
        // For example, crowid has ordinal 0 and binds at 1, and tbdwdm has ordinal 29 and binds at
        // 30.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String crowidLx = entity.getCrowidLx();
        if (crowidLx != null) {
            stmt.bindString(2, crowidLx);
        }
 
        // The Integer unboxes into bindLong only after the null check. A null objectid therefore
        // stays NULL from clearBindings instead of throwing on unboxing.
        Integer objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindLong(3, objectid);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(6, qdzh);
        }
 
        String zdzh = entity.getZdzh();
        if (zdzh != null) {
            stmt.bindString(7, zdzh);
        }
 
        String xmzlc = entity.getXmzlc();
        if (xmzlc != null) {
            stmt.bindString(8, xmzlc);
        }
 
        String pfztz = entity.getPfztz();
        if (pfztz != null) {
            stmt.bindString(9, pfztz);
        }
 
        String pfwh = entity.getPfwh();
        if (pfwh != null) {
            stmt.bindString(10, pfwh);
        }
 
        String jsnr = entity.getJsnr();
        if (jsnr != null) {
            stmt.bindString(11, jsnr);
        }
 
        String bbzzj = entity.getBbzzj();
        if (bbzzj != null) {
            stmt.bindString(12, bbzzj);
        }
 
        String gsbzzj = entity.getGsbzzj();
        if (gsbzzj != null) {
            stmt.bindString(13, gsbzzj);
        }
 
        String jsxz = entity.getJsxz();
        if (jsxz != null) {
            stmt.bindString(14, jsxz);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(15, bz);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(16, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(17, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(18, tbrzh);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(19, tbdw);
        }
        // Status has no null branch because it is a primitive int. It is always bound at index 20,
        // so the NOT NULL constraint on STATUS is always met.
        stmt.bindLong(20, entity.getStatus());
 
        String qdmc = entity.getQdmc();
        if (qdmc != null) {
            stmt.bindString(21, qdmc);
        }
 
        String zdmc = entity.getZdmc();
        if (zdmc != null) {
            stmt.bindString(22, zdmc);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(23, cjsj);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(24, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(25, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(26, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(27, villageName);
        }
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(28, pcid);
        }
 
        String pcName = entity.getPcName();
        if (pcName != null) {
            stmt.bindString(29, pcName);
        }
 
        // Index 30 is the last parameter, matching the thirty columns declared in createTable.
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(30, tbdwdm);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PjAf entity) {
        // Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement.
        // Both overloads must keep identical indices and null handling, or writes would differ
        // depending on which statement type the base class uses.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String crowidLx = entity.getCrowidLx();
        if (crowidLx != null) {
            stmt.bindString(2, crowidLx);
        }
 
        Integer objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindLong(3, objectid);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(5, lxbm);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(6, qdzh);
        }
 
        String zdzh = entity.getZdzh();
        if (zdzh != null) {
            stmt.bindString(7, zdzh);
        }
 
        String xmzlc = entity.getXmzlc();
        if (xmzlc != null) {
            stmt.bindString(8, xmzlc);
        }
 
        String pfztz = entity.getPfztz();
        if (pfztz != null) {
            stmt.bindString(9, pfztz);
        }
 
        String pfwh = entity.getPfwh();
        if (pfwh != null) {
            stmt.bindString(10, pfwh);
        }
 
        String jsnr = entity.getJsnr();
        if (jsnr != null) {
            stmt.bindString(11, jsnr);
        }
 
        String bbzzj = entity.getBbzzj();
        if (bbzzj != null) {
            stmt.bindString(12, bbzzj);
        }
 
        String gsbzzj = entity.getGsbzzj();
        if (gsbzzj != null) {
            stmt.bindString(13, gsbzzj);
        }
 
        String jsxz = entity.getJsxz();
        if (jsxz != null) {
            stmt.bindString(14, jsxz);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(15, bz);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(16, tbr);
        }
 
        String tbrdh = entity.getTbrdh();
        if (tbrdh != null) {
            stmt.bindString(17, tbrdh);
        }
 
        String tbrzh = entity.getTbrzh();
        if (tbrzh != null) {
            stmt.bindString(18, tbrzh);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(19, tbdw);
        }
        // As in the other overload, status is bound unconditionally at parameter 20.
        stmt.bindLong(20, entity.getStatus());
 
        String qdmc = entity.getQdmc();
        if (qdmc != null) {
            stmt.bindString(21, qdmc);
        }
 
        String zdmc = entity.getZdmc();
        if (zdmc != null) {
            stmt.bindString(22, zdmc);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(23, cjsj);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(24, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(25, townName);
        }
 
        String villageCode = entity.getVillageCode();
        if (villageCode != null) {
            stmt.bindString(26, villageCode);
        }
 
        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(27, villageName);
        }
 
        String pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindString(28, pcid);
        }
 
        String pcName = entity.getPcName();
        if (pcName != null) {
            stmt.bindString(29, pcName);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(30, tbdwdm);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, at offset + 0. A NULL in that
        // column yields a null key rather than a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PjAf readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 29 in Property order and passes them positionally
        // to the PjAf constructor, so argument order must match the constructor's parameters. The
        // offset lets the entity start at a later column of the cursor: with offset 5, crowid
        // comes from column 5 and status from column 24. Every nullable column is tested with
        // isNull so SQL NULL becomes Java null. Status, at offset + 19, is read directly with
        // getInt because its column is NOT NULL.
        PjAf entity = new PjAf( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // crowidLx
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // objectid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lxmc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lxbm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // qdzh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zdzh
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // xmzlc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pfztz
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pfwh
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jsnr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bbzzj
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gsbzzj
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // jsxz
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bz
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tbr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tbrdh
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tbrzh
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tbdw
            cursor.getInt(offset + 19), // status
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // qdmc
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zdmc
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // cjsj
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // townCode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // townName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // villageCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // villageName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pcid
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // pcName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // tbdwdm
        );
        // A new PjAf is returned for each call. The overload below refills an existing object
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PjAf entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets and
        // null rules as the constructor-based readEntity. Any change to one of the two must be
        // made to the other.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCrowidLx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLxmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLxbm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQdzh(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZdzh(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setXmzlc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPfztz(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPfwh(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJsnr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBbzzj(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGsbzzj(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setJsxz(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBz(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTbr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTbrdh(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTbrzh(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTbdw(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Status is set from getInt without an isNull test, matching its NOT NULL column and
        // primitive type.
        entity.setStatus(cursor.getInt(offset + 19));
        entity.setQdmc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZdmc(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCjsj(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTownCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTownName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVillageCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVillageName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPcid(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPcName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // The last column read is offset + 29, so the cursor must hold all thirty columns starting
        // at offset.
        entity.setTbdwdm(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PjAf entity, long rowId) {
        // The key is the string crowid, so the SQLite rowId is ignored and the key already on the
        // entity is returned unchanged. An entity inserted with a null crowid would fail the NOT
        // NULL primary key constraint when inserted.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PjAf entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PjAf entity) {
        // True only when crowid is set. Because the key is a caller-supplied string rather than a
        // generated row id, an entity needs its crowid assigned before it counts as keyed.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates against existing PJ_AF rows by key, using
        // bindValues for the new values.
        return true;
    }
    
}
