/*
 * Maps RoadPointModel objects to rows of the SQLite table ROAD_POINT_MODEL for greenDAO, using
 * seven TEXT columns keyed by the string id. Four places follow the same column order: the
 * Properties ordinals, the column order in createTable, the 1-based bind indices in both
 * bindValues methods, and the cursor offsets in both readEntity methods. A column that is added or
 * moved must therefore change all four together. createTable and dropTable are static and take
 * (Database, boolean), which is the signature RxMigrationHelper looks up by reflection when it
 * rebuilds this table.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import onemap.peldavio.com.gjonemap.outside_road_nx.model.RoadPointModel;

/**
 * DAO for table "ROAD_POINT_MODEL".
*/
public class RoadPointModelDao extends AbstractDao<RoadPointModel, String> {

    /**
     * DaoConfig reads this field to get the table name, and RxMigrationHelper uses that name for
     * its temporary copy. It must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ROAD_POINT_MODEL";

    /**
     * Properties of entity RoadPointModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key. The ordinal is also the cursor
         * column that readKey and readEntity read, at offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Longitude = new Property(2, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(3, String.class, "latitude", false, "LATITUDE");
        public final static Property Distance = new Property(4, String.class, "distance", false, "DISTANCE");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ExportTime = new Property(6, String.class, "exportTime", false, "EXPORT_TIME");
    }


    public RoadPointModelDao(DaoConfig config) {
        super(config);
    }
    
    public RoadPointModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as it is, even if its columns differ
        // from the ones below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT, including longitude, latitude and distance, so these values are
        // stored and compared as strings. Only ID is NOT NULL, and because no key is generated the
        // caller must set it before insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ROAD_POINT_MODEL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"LONGITUDE\" TEXT," + // 2: longitude
                "\"LATITUDE\" TEXT," + // 3: latitude
                "\"DISTANCE\" TEXT," + // 4: distance
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"EXPORT_TIME\" TEXT);"); // 6: exportTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        // RxMigrationHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROAD_POINT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoadPointModel entity) {
        // The same statement is reused for many entities. Clearing first makes each null field
        // below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so each bind index is the property ordinal plus one.
            // Here Id, ordinal 0, binds at index 1, and exportTime, ordinal 6, binds at 7.
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(3, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(4, latitude);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(5, distance);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String exportTime = entity.getExportTime();
        if (exportTime != null) {
            stmt.bindString(7, exportTime);
        }
    }

    /**
     * This does the same binding as the DatabaseStatement overload, but for Android's
     * SQLiteStatement. The two must list the same fields at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoadPointModel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(3, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(4, latitude);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(5, distance);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String exportTime = entity.getExportTime();
        if (exportTime != null) {
            stmt.bindString(7, exportTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // + 0. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RoadPointModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties order: column offset + n feeds the field
        // with ordinal n. Each NULL column becomes null, not an empty string.
        RoadPointModel entity = new RoadPointModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // distance
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // exportTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoadPointModel entity, int offset) {
        // Refills an existing instance from the same column layout and overwrites every field,
        // setting null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistance(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExportTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RoadPointModel entity, long rowId) {
        // The key is the app-assigned id, so the SQLite rowId from the insert is ignored and the
        // entity is not changed.
        return entity.getId();
    }
    
    @Override
    public String getKey(RoadPointModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoadPointModel entity) {
        // An entity counts as keyed whenever id is non-null, so an empty string still counts as a
        // key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that instances can be changed in place, which the
        // three-argument readEntity does.
        return true;
    }
    
}
