/*
 * Maps LxModel objects to rows of the LX_MODEL SQLite table for greenDAO's AbstractDao. The key is
 * a Long "_id" that SQLite generates on insert and that is then written back into the entity. The
 * base class writes entities through bindValues and reads them back through readKey and
 * readEntity, all using the column positions declared in Properties. MODULE_TYPE is a primitive
 * int and is handled apart from the nullable text columns.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.outside_road_nx.model.LxModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * LxModel的DAO
 */
public class LxModelDao extends AbstractDao<LxModel, Long> {

    public static final String TABLENAME = "LX_MODEL";

    /**
     * Properties of entity LxModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is a Long rather than a long, so null can mean "not yet inserted". The column
         * name "_id" matches the one in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Crowid = new Property(1, String.class, "crowid", false, "CROWID");
        public final static Property Lxbm = new Property(2, String.class, "lxbm", false, "LXBM");
        public final static Property Lxmc = new Property(3, String.class, "lxmc", false, "LXMC");
        public final static Property Qdzh = new Property(4, String.class, "qdzh", false, "QDZH");
        public final static Property QdwzJd = new Property(5, String.class, "qdwzJd", false, "QDWZ_JD");
        public final static Property QdwzWd = new Property(6, String.class, "qdwzWd", false, "QDWZ_WD");
        /**
         * A primitive int field; it pairs with a NOT NULL column, so it has no null state.
         */
        public final static Property ModuleType = new Property(7, int.class, "moduleType", false, "MODULE_TYPE");
    }


    public LxModelDao(DaoConfig config) {
        super(config);
    }
    
    public LxModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign the _id; MODULE_TYPE is the only column besides the key
        // that rejects NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LX_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CROWID\" TEXT," + // 1: crowid
                "\"LXBM\" TEXT," + // 2: lxbm
                "\"LXMC\" TEXT," + // 3: lxmc
                "\"QDZH\" TEXT," + // 4: qdzh
                "\"QDWZ_JD\" TEXT," + // 5: qdwzJd
                "\"QDWZ_WD\" TEXT," + // 6: qdwzWd
                "\"MODULE_TYPE\" INTEGER NOT NULL );"); // 7: moduleType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LX_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LxModel entity) {
        // Clearing first matters because null fields are skipped: a reused statement must not
        // carry the previous entity's values.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY and
        // assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(2, crowid);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(3, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(5, qdzh);
        }
 
        String qdwzJd = entity.getQdwzJd();
        if (qdwzJd != null) {
            stmt.bindString(6, qdwzJd);
        }
 
        String qdwzWd = entity.getQdwzWd();
        if (qdwzWd != null) {
            stmt.bindString(7, qdwzWd);
        }
        // moduleType is bound with no null check, at index 8 for position 7; the int is widened to
        // long.
        stmt.bindLong(8, entity.getModuleType());
    }

    /**
     * Does the same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; keep
     * the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LxModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String crowid = entity.getCrowid();
        if (crowid != null) {
            stmt.bindString(2, crowid);
        }
 
        String lxbm = entity.getLxbm();
        if (lxbm != null) {
            stmt.bindString(3, lxbm);
        }
 
        String lxmc = entity.getLxmc();
        if (lxmc != null) {
            stmt.bindString(4, lxmc);
        }
 
        String qdzh = entity.getQdzh();
        if (qdzh != null) {
            stmt.bindString(5, qdzh);
        }
 
        String qdwzJd = entity.getQdwzJd();
        if (qdwzJd != null) {
            stmt.bindString(6, qdwzJd);
        }
 
        String qdwzWd = entity.getQdwzWd();
        if (qdwzWd != null) {
            stmt.bindString(7, qdwzWd);
        }
        stmt.bindLong(8, entity.getModuleType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 and is read as a long, with SQL NULL mapped to a Java null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LxModel readEntity(Cursor cursor, int offset) {
        // The last argument reads moduleType with getInt and no null check, which relies on the
        // column's NOT NULL constraint.
        LxModel entity = new LxModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // crowid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lxbm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lxmc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qdzh
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // qdwzJd
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // qdwzWd
            cursor.getInt(offset + 7) // moduleType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LxModel entity, int offset) {
        // Overwrites every field of an existing instance, including its id, from the same
        // positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCrowid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLxbm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLxmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQdzh(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQdwzJd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQdwzWd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModuleType(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LxModel entity, long rowId) {
        // Writes the generated key back into the entity, for example: an insert with a null id
        // gets row id 7 from SQLite, so the entity's id becomes 7 and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LxModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LxModel entity) {
        // An entity is keyed only after an id has been set or assigned by an insert; the entity
        // must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows for LxModel.
        return true;
    }
    
}
