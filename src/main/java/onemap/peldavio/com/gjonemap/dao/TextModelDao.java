/*
 * Maps TextModel objects to the SQLite table TEXT_MODEL for greenDAO, using seven TEXT columns
 * with crowid as the string primary key. Three things share one order: the column order in
 * createTable, the bind indices in both bindValues methods (ordinal plus one), and the cursor
 * offsets in both readEntity methods (offset plus ordinal). A column change has to be made in each
 * of these places and in Properties. createTable and dropTable keep the static (Database, boolean)
 * signature that RxMigrationHelper invokes by reflection.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.TextModel;

/**
 * DAO for table "TEXT_MODEL".
*/
public class TextModelDao extends AbstractDao<TextModel, String> {

    /**
     * DaoConfig takes the table name from this field. It has to equal the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "TEXT_MODEL";

    /**
     * Properties of entity TextModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * crowid has ordinal 0 and the primary-key flag, so readKey reads it from offset + 0 and
         * getKey returns it. parentId, by contrast, is the last column here, ordinal 6.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Longitude = new Property(1, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public final static Property Cjsj = new Property(3, String.class, "cjsj", false, "CJSJ");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Tbdwdm = new Property(5, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property ParentId = new Property(6, String.class, "parentId", false, "PARENT_ID");
    }


    public TextModelDao(DaoConfig config) {
        super(config);
    }
    
    public TextModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, a table that already exists keeps its old columns.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CROWID is the only NOT NULL column and nothing generates it, so an insert needs crowid
        // set beforehand. Coordinates and every other field are stored as TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_MODEL\" (" + //
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL," + // 0: crowid
                "\"LONGITUDE\" TEXT," + // 1: longitude
                "\"LATITUDE\" TEXT," + // 2: latitude
                "\"CJSJ\" TEXT," + // 3: cjsj
                "\"REMARK\" TEXT," + // 4: remark
                "\"TBDWDM\" TEXT," + // 5: tbdwdm
                "\"PARENT_ID\" TEXT);"); // 6: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists as false makes execSQL fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextModel entity) {
        // Clearing the reused statement lets each null field below stay SQL NULL instead of
        // carrying the previous entity's value.
        stmt.clearBindings();
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            // Bind index 1 is crowid. Each later field binds at its ordinal plus one, up to
            // parentId at 7.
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
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(4, cjsj);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(6, tbdwdm);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(7, parentId);
        }
    }

    /**
     * This overload repeats the DatabaseStatement binding for Android's SQLiteStatement, so both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextModel entity) {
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
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(4, cjsj);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(6, tbdwdm);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(7, parentId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the crowid column at offset + 0, where offset marks the first column of this
        // entity in the cursor. SQL NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TextModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order, with column offset + n feeding ordinal n. NULL
        // columns become null.
        TextModel entity = new TextModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // longitude
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cjsj
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tbdwdm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // parentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TextModel entity, int offset) {
        // Overwrites every field of the given instance, using the same offsets as the constructor
        // form.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLongitude(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCjsj(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTbdwdm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TextModel entity, long rowId) {
        // The key is crowid as the caller set it, so the insert's rowId is not used.
        return entity.getCrowid();
    }
    
    @Override
    public String getKey(TextModel entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TextModel entity) {
        // Only a null crowid means no key, so an empty crowid still counts as keyed.
        return entity.getCrowid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO change instances in place, as the three-argument readEntity does.
        return true;
    }
    
}
