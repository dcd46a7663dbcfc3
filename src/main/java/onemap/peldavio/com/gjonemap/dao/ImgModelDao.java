/*
 * Maps ImgModel objects to rows of the IMG_MODEL SQLite table for greenDAO's AbstractDao, which
 * calls these hooks during inserts, updates and queries. Every column is text, and the key is the
 * caller-supplied string CROWID, not a generated row id. The base class writes entities through
 * bindValues, with one overload per statement type, and reads them back through readKey and
 * readEntity. Properties, the CREATE TABLE column list, the bind indices and the cursor offsets
 * must all use the same column order.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 照片DAO
 */
public class ImgModelDao extends AbstractDao<ImgModel, String> {

    public static final String TABLENAME = "IMG_MODEL";

    /**
     * Properties of entity IMG_MODEL.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position in the CREATE TABLE order: the cursor reads
         * it at offset + position and binds it at position + 1. The true flag marks CROWID as the
         * primary key, and since it is a String the caller must supply it.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Longitude = new Property(1, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public final static Property LinkName = new Property(3, String.class, "linkName", false, "LINK_NAME");
        public final static Property LinkCode = new Property(4, String.class, "linkCode", false, "LINK_CODE");
        public final static Property Cjsj = new Property(5, String.class, "cjsj", false, "CJSJ");
        public final static Property ImgName = new Property(6, String.class, "imgName", false, "IMG_NAME");
        public final static Property ImgPath = new Property(7, String.class, "imgPath", false, "IMG_PATH");
        public final static Property ImgContent = new Property(8, String.class, "imgContent", false, "IMG_CONTENT");
        public final static Property Tbdwdm = new Property(9, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property Tbdw = new Property(10, String.class, "tbdw", false, "TBDW");
        public final static Property Tbr = new Property(11, String.class, "tbr", false, "TBR");
        public final static Property ParentId = new Property(12, String.class, "parentId", false, "PARENT_ID");
        public final static Property Bz = new Property(13, String.class, "bz", false, "BZ");
    }


    /**
     * Both constructors only hand their arguments to AbstractDao; this class keeps no state of its
     * own.
     */
    public ImgModelDao(DaoConfig config) {
        super(config);
    }
    
    public ImgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table without SQLite
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used by Properties, bindValues and readEntity,
        // so a column added or moved must change all of them together.
        db.execSQL("CREATE TABLE " + constraint + "\"IMG_MODEL\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"LONGITUDE\" TEXT," + // 1: longitude
                "\"LATITUDE\" TEXT," + // 2: latitude
                "\"LINK_NAME\" TEXT," + // 3: linkName
                "\"LINK_CODE\" TEXT," + // 4: linkCode
                "\"CJSJ\" TEXT," + // 5: cjsj
                "\"IMG_NAME\" TEXT," + // 6: imgName
                "\"IMG_PATH\" TEXT," + // 7: imgPath
                "\"IMG_CONTENT\" TEXT," + // 8: imgContent
                "\"TBDWDM\" TEXT," + // 9: tbdwdm
                "\"TBDW\" TEXT," + // 10: tbdw
                "\"TBR\" TEXT," + // 11: tbr
                "\"PARENT_ID\" TEXT," + // 12: parentId
                "\"BZ\" TEXT);"); // 13: bz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite fails the statement when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMG_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ImgModel entity) {
        // Null fields below are skipped rather than bound, so clearing first resets every slot to
        // SQL NULL; otherwise a reused statement would keep the previous entity's value in any
        // slot this entity leaves unbound.
        stmt.clearBindings();
 
        // Bind indices are 1-based, one above the column position: crowid at position 0 binds to
        // 1, and bz at position 13 binds to 14.
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(2, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }
 
        String linkName = entity.getLinkName();
        if (linkName != null) {
            stmt.bindString(4, linkName);
        }
 
        String linkCode = entity.getLinkCode();
        if (linkCode != null) {
            stmt.bindString(5, linkCode);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(6, cjsj);
        }
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(7, imgName);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(8, imgPath);
        }
 
        String imgContent = entity.getImgContent();
        if (imgContent != null) {
            stmt.bindString(9, imgContent);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(10, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(11, tbdw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(12, tbr);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(13, parentId);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(14, bz);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImgModel entity) {
        // Does the same mapping as the DatabaseStatement overload, but for Android's own
        // SQLiteStatement; the two must stay identical when a column changes.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(1, crowid);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(2, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }
 
        String linkName = entity.getLinkName();
        if (linkName != null) {
            stmt.bindString(4, linkName);
        }
 
        String linkCode = entity.getLinkCode();
        if (linkCode != null) {
            stmt.bindString(5, linkCode);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(6, cjsj);
        }
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(7, imgName);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(8, imgPath);
        }
 
        String imgContent = entity.getImgContent();
        if (imgContent != null) {
            stmt.bindString(9, imgContent);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(10, tbdwdm);
        }
 
        String tbdw = entity.getTbdw();
        if (tbdw != null) {
            stmt.bindString(11, tbdw);
        }
 
        String tbr = entity.getTbr();
        if (tbr != null) {
            stmt.bindString(12, tbr);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(13, parentId);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(14, bz);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so the key is read at
        // offset + 0; with offset 0 that is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImgModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column positions 0 to 13, and each isNull check turns SQL
        // NULL into a Java null explicitly.
        ImgModel entity = new ImgModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // longitude
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // linkName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cjsj
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imgPath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imgContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tbdwdm
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tbdw
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tbr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // parentId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // bz
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImgModel entity, int offset) {
        // Refills an existing instance in place from the same positions instead of creating a new
        // object.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLongitude(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLinkCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCjsj(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImgPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImgContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTbdwdm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTbdw(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTbr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setParentId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBz(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ImgModel entity, long rowId) {
        // The row id SQLite returns is not used: the key is the text CROWID, which the entity
        // already carried before the insert.
        return entity.getCrowid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ImgModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ImgModel entity) {
        // An entity counts as keyed once crowid is set; unlike getKey, this reads the entity
        // directly, so the entity must not be null.
        return entity.getCrowid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update stored rows for this entity type.
        return true;
    }
    
}
