/*
 * Maps DkCjImg objects, each with eight text fields, to the DK_CJ_IMG table and back. createTable
 * and dropTable manage the table, bindValues handles writes, and readKey and readEntity read
 * cursor rows. The key CROWID is a string the caller must set before insert; SQLite never
 * generates it, so updateKeyAfterInsert just returns the value already on the entity. Every
 * column, including jd, wd and cjsj, is stored as TEXT, so any numeric or time value travels as a
 * string and is neither parsed nor checked here.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DK_CJ_IMG".
*/
public class DkCjImgDao extends AbstractDao<DkCjImg, String> {

    public static final String TABLENAME = "DK_CJ_IMG";

    /**
     * Properties of entity DkCjImg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Crowid is the only property flagged as primary key (the fourth constructor argument).
         * Ordinals 0 to 7 double as cursor positions relative to offset and, plus one, as bind
         * indexes.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
        public final static Property ImgName = new Property(3, String.class, "imgName", false, "IMG_NAME");
        public final static Property Jd = new Property(4, String.class, "jd", false, "JD");
        public final static Property Wd = new Property(5, String.class, "wd", false, "WD");
        public final static Property Cjsj = new Property(6, String.class, "cjsj", false, "CJSJ");
        public final static Property MtType = new Property(7, String.class, "mtType", false, "MT_TYPE");
    }


    public DkCjImgDao(DaoConfig config) {
        super(config);
    }
    
    public DkCjImgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because CROWID is TEXT PRIMARY KEY NOT NULL, a null crowid leaves parameter 1 as NULL
        // and the insert fails on the constraint. A plain insert with an existing crowid is
        // rejected, while greenDAO's insertOrReplace overwrites the stored row.
        db.execSQL("CREATE TABLE " + constraint + "\"DK_CJ_IMG\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"IMG_PATH\" TEXT," + // 2: imgPath
                "\"IMG_NAME\" TEXT," + // 3: imgName
                "\"JD\" TEXT," + // 4: jd
                "\"WD\" TEXT," + // 5: wd
                "\"CJSJ\" TEXT," + // 6: cjsj
                "\"MT_TYPE\" TEXT);"); // 7: mtType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; DaoMaster's dev upgrade passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DK_CJ_IMG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DkCjImg entity) {
        // Clearing first matters because the statement is reused; without it, an entity with a
        // null imgPath would be stored with the previous entity's path.
        stmt.clearBindings();
 
        // A null key is skipped rather than rejected here; the NOT NULL constraint on CROWID is
        // what refuses the row.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(4, imgName);
        }
 
        String jd = entity.getJd();
        if (jd != null) {
            stmt.bindString(5, jd);
        }
 
        String wd = entity.getWd();
        if (wd != null) {
            stmt.bindString(6, wd);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(7, cjsj);
        }
 
        String mtType = entity.getMtType();
        if (mtType != null) {
            stmt.bindString(8, mtType);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DkCjImg entity) {
        // Must match the DatabaseStatement overload; change both together so the two statement
        // paths write the same columns.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(4, imgName);
        }
 
        String jd = entity.getJd();
        if (jd != null) {
            stmt.bindString(5, jd);
        }
 
        String wd = entity.getWd();
        if (wd != null) {
            stmt.bindString(6, wd);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(7, cjsj);
        }
 
        String mtType = entity.getMtType();
        if (mtType != null) {
            stmt.bindString(8, mtType);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key as a String from the first column of this entity's block; a stored row
        // never has NULL here because of the column constraint.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DkCjImg readEntity(Cursor cursor, int offset) {
        // With offset 0 the fields come from columns 0 to 7 in declared order; the constructor's
        // argument order must match the Properties ordinals or values land in the wrong fields.
        DkCjImg entity = new DkCjImg( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cjsj
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // mtType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DkCjImg entity, int offset) {
        // Refreshes an existing instance from the row, crowid included, so holders of the object
        // see the stored values.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCjsj(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMtType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DkCjImg entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the caller-set crowid; crowid "a1"
        // inserted as rowid 7 still keys as "a1".
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DkCjImg entity) {
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DkCjImg entity) {
        // Only tests that crowid is set; it does not check whether a row with that key exists.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh DkCjImg rows by their crowid.
        return true;
    }
    
}
