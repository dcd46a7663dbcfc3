/*
 * Maps DkDcCgInfo entities to the SQLite table DK_DC_CG_INFO for greenDAO. Rows are keyed by the
 * text column LOCAL_ID, taken from the entity itself rather than from a row id. A column's ordinal
 * in Properties is also its position in createTable, its bind slot minus one in both bindValues,
 * and its cursor offset in both readEntity methods. Adding or moving a column therefore means
 * changing all of these together. LOCAL_STATUS is the only non-null int column; every other field
 * is nullable text.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;

/**
 * DAO for table "DK_DC_CG_INFO".
*/
public class DkDcCgInfoDao extends AbstractDao<DkDcCgInfo, String> {

    /**
     * The SQL in createTable and dropTable spells this name out literally, so changing one means
     * changing the others.
     */
    public static final String TABLENAME = "DK_DC_CG_INFO";

    /**
     * Properties of entity DkDcCgInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; LocalId
         * is the only property flagged as primary key.
         */
        public final static Property LocalId = new Property(0, String.class, "localId", true, "LOCAL_ID");
        /**
         * Stored as INTEGER NOT NULL; an int cannot be null, so it is always bound and is read
         * without a null check.
         */
        public final static Property LocalStatus = new Property(1, int.class, "localStatus", false, "LOCAL_STATUS");
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
        public final static Property LocalDcId = new Property(3, String.class, "localDcId", false, "LOCAL_DC_ID");
        public final static Property Crowid = new Property(4, String.class, "crowid", false, "CROWID");
        public final static Property DcId = new Property(5, String.class, "dcId", false, "DC_ID");
        public final static Property DkId = new Property(6, String.class, "dkId", false, "DK_ID");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(9, String.class, "age", false, "AGE");
        public final static Property SfCz = new Property(10, String.class, "sfCz", false, "SF_CZ");
        public final static Property SfSb = new Property(11, String.class, "sfSb", false, "SF_SB");
        public final static Property SfHt = new Property(12, String.class, "sfHt", false, "SF_HT");
        public final static Property Srqk = new Property(13, String.class, "srqk", false, "SRQK");
        public final static Property Bz = new Property(14, String.class, "bz", false, "BZ");
    }


    /**
     * For use without a DaoSession; the second constructor hands the session on to AbstractDao.
     */
    public DkDcCgInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DkDcCgInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LOCAL_ID is TEXT PRIMARY KEY NOT NULL. An entity whose localId is null leaves that
        // parameter unbound, so SQLite rejects the insert.
        db.execSQL("CREATE TABLE " + constraint + "\"DK_DC_CG_INFO\" (" + //
                "\"LOCAL_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: localId
                "\"LOCAL_STATUS\" INTEGER NOT NULL," + // 1: localStatus
                "\"PARENT_ID\" TEXT," + // 2: parentId
                "\"LOCAL_DC_ID\" TEXT," + // 3: localDcId
                "\"CROWID\" TEXT," + // 4: crowid
                "\"DC_ID\" TEXT," + // 5: dcId
                "\"DK_ID\" TEXT," + // 6: dkId
                "\"NAME\" TEXT," + // 7: name
                "\"SEX\" TEXT," + // 8: sex
                "\"AGE\" TEXT," + // 9: age
                "\"SF_CZ\" TEXT," + // 10: sfCz
                "\"SF_SB\" TEXT," + // 11: sfSb
                "\"SF_HT\" TEXT," + // 12: sfHt
                "\"SRQK\" TEXT," + // 13: srqk
                "\"BZ\" TEXT);"); // 14: bz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DK_DC_CG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DkDcCgInfo entity) {
        // The statement is reused across entities; clearing first makes each skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        if (localId != null) {
            // Bind slots are one-based, ordinal plus one: localId goes to 1, and bz, ordinal 14,
            // goes to 15.
            stmt.bindString(1, localId);
        }
        // The int is bound as a long, with no null check since it is a primitive.
        stmt.bindLong(2, entity.getLocalStatus());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        String localDcId = entity.getLocalDcId();
        if (localDcId != null) {
            stmt.bindString(4, localDcId);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(5, crowid);
        }
 
        String dcId = entity.getDcId();
        if (dcId != null) {
            stmt.bindString(6, dcId);
        }
 
        String dkId = entity.getDkId();
        if (dkId != null) {
            stmt.bindString(7, dkId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(10, age);
        }
 
        String sfCz = entity.getSfCz();
        if (sfCz != null) {
            stmt.bindString(11, sfCz);
        }
 
        String sfSb = entity.getSfSb();
        if (sfSb != null) {
            stmt.bindString(12, sfSb);
        }
 
        String sfHt = entity.getSfHt();
        if (sfHt != null) {
            stmt.bindString(13, sfHt);
        }
 
        String srqk = entity.getSrqk();
        if (srqk != null) {
            stmt.bindString(14, srqk);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(15, bz);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DkDcCgInfo entity) {
        // Same bindings for the platform SQLiteStatement; a change to the method above must be
        // repeated here in the same order.
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
        stmt.bindLong(2, entity.getLocalStatus());
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
 
        String localDcId = entity.getLocalDcId();
        if (localDcId != null) {
            stmt.bindString(4, localDcId);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(5, crowid);
        }
 
        String dcId = entity.getDcId();
        if (dcId != null) {
            stmt.bindString(6, dcId);
        }
 
        String dkId = entity.getDkId();
        if (dkId != null) {
            stmt.bindString(7, dkId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(10, age);
        }
 
        String sfCz = entity.getSfCz();
        if (sfCz != null) {
            stmt.bindString(11, sfCz);
        }
 
        String sfSb = entity.getSfSb();
        if (sfSb != null) {
            stmt.bindString(12, sfSb);
        }
 
        String sfHt = entity.getSfHt();
        if (sfHt != null) {
            stmt.bindString(13, sfHt);
        }
 
        String srqk = entity.getSrqk();
        if (srqk != null) {
            stmt.bindString(14, srqk);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(15, bz);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row; the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DkDcCgInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals. Each text column goes through isNull, so SQL NULL becomes
        // Java null. localStatus is read with getInt directly because its column is NOT NULL.
        DkDcCgInfo entity = new DkDcCgInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // localId
            cursor.getInt(offset + 1), // localStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localDcId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // crowid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dcId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dkId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // age
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sfCz
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sfSb
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sfHt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // srqk
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // bz
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DkDcCgInfo entity, int offset) {
        // Fills an existing entity from the same offsets as the form above, for when greenDAO
        // reuses an object instead of building a new one.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalStatus(cursor.getInt(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalDcId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCrowid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDcId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDkId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAge(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSfCz(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSfSb(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSfHt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSrqk(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBz(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DkDcCgInfo entity, long rowId) {
        // The key is the entity's own localId; the SQLite rowId is not used, since the key is
        // text.
        return entity.getLocalId();
    }
    
    @Override
    public String getKey(DkDcCgInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DkDcCgInfo entity) {
        // Unlike getKey it does not check the entity, so it expects a non-null one; an entity with
        // a null localId counts as having no key.
        return entity.getLocalId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true; DkDcCgInfo has a setter for every column, which the in-place readEntity
        // uses.
        return true;
    }
    
}
