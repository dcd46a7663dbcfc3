/*
 * Maps HistoryRecordModel objects to and from the HISTORY_RECORD_MODEL table through greenDAO's
 * AbstractDao, using the String name itself as primary key. bindValues writes the three text
 * fields into the base class's insert and update statements, and the readEntity overloads read
 * them back, all in the order of the Property ordinals. Because name is the key, two records with
 * the same name cannot both be stored.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.outside_road_nx.model.HistoryRecordModel;

/**
 * DAO for table "HISTORY_RECORD_MODEL".
*/
public class HistoryRecordModelDao extends AbstractDao<HistoryRecordModel, String> {

    public static final String TABLENAME = "HISTORY_RECORD_MODEL";

    /**
     * Properties of entity HistoryRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * name doubles as the primary key (ordinal 0, flag true), so it must be unique and
         * non-null.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property StrTime = new Property(1, String.class, "strTime", false, "STR_TIME");
        public final static Property Bz = new Property(2, String.class, "bz", false, "BZ");
    }


    public HistoryRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a second insert with an existing
        // name and an insert with a null name; STR_TIME and BZ accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_RECORD_MODEL\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL," + // 0: name
                "\"STR_TIME\" TEXT," + // 1: strTime
                "\"BZ\" TEXT);"); // 2: bz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRecordModel entity) {
        // Cleared first because the statement is reused; a null strTime or bz is then left unbound
        // and stored as NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String strTime = entity.getStrTime();
        if (strTime != null) {
            stmt.bindString(2, strTime);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(3, bz);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRecordModel entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String strTime = entity.getStrTime();
        if (strTime != null) {
            stmt.bindString(2, strTime);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(3, bz);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the name column as the key, or null for SQL NULL, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HistoryRecordModel readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+2; with offset 0 that is name, strTime and bz at columns
        // 0, 1 and 2.
        HistoryRecordModel entity = new HistoryRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // bz
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryRecordModel entity, int offset) {
        // Refills an existing instance with the same column offsets as the constructor path.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStrTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBz(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HistoryRecordModel entity, long rowId) {
        // The key is the name itself, so the SQLite row id is not used.
        return entity.getName();
    }
    
    @Override
    public String getKey(HistoryRecordModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryRecordModel entity) {
        // An entity has a key only when name is set.
        return entity.getName() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true; the entity is mutable, as the setters in readEntity require.
        return true;
    }
    
}
