/*
 * Maps PushMsgBean objects to rows of the PUSH_MSG_BEAN SQLite table for greenDAO's AbstractDao,
 * keyed by a nullable Long stored in the _id column. Because _id is an INTEGER PRIMARY KEY, an
 * entity inserted with a null id gets its key from SQLite, and updateKeyAfterInsert copies that
 * row id back onto the entity. The Properties ordinals, the column order in createTable, the bind
 * positions in both bindValues overloads and the cursor offsets in both readEntity overloads
 * follow one eight-column order and must change together.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.jpush.PushMsgBean;

/**
 * DAO for table "PUSH_MSG_BEAN".
*/
public class PushMsgBeanDao extends AbstractDao<PushMsgBean, Long> {

    public static final String TABLENAME = "PUSH_MSG_BEAN";

    /**
     * Properties of entity PushMsgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id uses a boxed Long so that null can mean the entity has not been inserted yet. Its
         * column is named _id, and ordinal 0 makes it bind at 1 and read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Module_type = new Property(1, String.class, "module_type", false, "MODULE_TYPE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Rid = new Property(3, String.class, "rid", false, "RID");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property User_id = new Property(6, String.class, "user_id", false, "USER_ID");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    }


    public PushMsgBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PushMsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the create is a no-op on an existing table; with false SQLite
        // raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column aliases the SQLite rowid, so inserting NULL there makes
        // SQLite choose the id. No other column has NOT NULL, so any text field may be stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MSG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"MODULE_TYPE\" TEXT," + // 1: module_type
                "\"TYPE\" TEXT," + // 2: type
                "\"RID\" TEXT," + // 3: rid
                "\"MESSAGE\" TEXT," + // 4: message
                "\"STATUS\" TEXT," + // 5: status
                "\"USER_ID\" TEXT," + // 6: user_id
                "\"TIME\" TEXT);"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMsgBean entity) {
        // Cleared parameters bind as NULL, so every field skipped below is written as NULL rather
        // than keeping the value from the entity last bound to this reused statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite assigns the next rowid. A set id such as
        // 5 is bound as 5, and a plain insert then fails if row 5 already exists.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String module_type = entity.getModule_type();
        if (module_type != null) {
            stmt.bindString(2, module_type);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(4, rid);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMsgBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step
        // when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String module_type = entity.getModule_type();
        if (module_type != null) {
            stmt.bindString(2, module_type);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(4, rid);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is read as a long unless it is SQL NULL, in which case the key is null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PushMsgBean readEntity(Cursor cursor, int offset) {
        // Arguments follow PushMsgBean's constructor order; with offset 3, for instance, id comes
        // from column 3 and time from column 10.
        PushMsgBean entity = new PushMsgBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // module_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushMsgBean entity, int offset) {
        // Overwrites every field of the given instance, id included, from the same positions the
        // constructing overload reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModule_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PushMsgBean entity, long rowId) {
        // Copies the SQLite row id onto the entity so later updates and deletes find the row. An
        // entity inserted with a null id that receives rowId 8 ends with id 8, and 8 is returned;
        // if id was already 5, rowId is 5 and the set changes nothing.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PushMsgBean entity) {
        if(entity != null) {
            // Returns null for a null entity, and also for an entity whose id is still null
            // because it has not been inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushMsgBean entity) {
        // Expects a non-null entity; false means the id is still null, as before an insert that
        // lets SQLite pick it.
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao update rows and refresh instances through the setter-based
     * readEntity overload.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
