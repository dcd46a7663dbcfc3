/*
 * Maps ModelGcXj objects to rows of the MODEL_GC_XJ SQLite table through greenDAO's AbstractDao,
 * keyed by a Long stored in the "_id" column. Properties gives each field a column index and name,
 * createTable builds the columns in that same order, bindValues writes an entity's fields into
 * 1-based statement parameters, and readEntity reads them back from 0-based cursor columns counted
 * from an offset. These four places must keep one column order, since a shift in any one of them
 * puts values into the wrong field. After an insert, updateKeyAfterInsert stores the new row id on
 * the entity so that getKey and hasKey report it.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXj;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_GC_XJ".
 */
public class ModelGcXjDao extends AbstractDao<ModelGcXj, Long> {

    /**
     * The same table name is written out literally in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "MODEL_GC_XJ";

    /**
     * Properties of entity ModelGcXj.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity adds to the cursor offset; the true
         * flag marks the primary key, which alone uses "_id" instead of an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each remaining property is a nullable String column named by upper-casing its field
         * name; ordinals 1 to 15 follow createTable's order and are one less than the bind index,
         * e.g. Xjrq has ordinal 1 and is bound at parameter 2.
         */
        public final static Property Xjrq = new Property(1, String.class, "xjrq", false, "XJRQ");
        public final static Property Xjdw = new Property(2, String.class, "xjdw", false, "XJDW");
        public final static Property Gcbh = new Property(3, String.class, "gcbh", false, "GCBH");
        public final static Property Gcmc = new Property(4, String.class, "gcmc", false, "GCMC");
        public final static Property Xmbh = new Property(5, String.class, "xmbh", false, "XMBH");
        public final static Property Xmmc = new Property(6, String.class, "xmmc", false, "XMMC");
        public final static Property Ldbm = new Property(7, String.class, "ldbm", false, "LDBM");
        public final static Property Ldmc = new Property(8, String.class, "ldmc", false, "LDMC");
        public final static Property Xjjg = new Property(9, String.class, "xjjg", false, "XJJG");
        public final static Property Line = new Property(10, String.class, "line", false, "LINE");
        public final static Property Question = new Property(11, String.class, "question", false, "QUESTION");
        public final static Property File_name = new Property(12, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_path = new Property(13, String.class, "file_path", false, "FILE_PATH");
        public final static Property User_id = new Property(14, String.class, "user_id", false, "USER_ID");
        /**
         * Status is last at ordinal 15; a new property would take ordinal 16 and also need a
         * column at the end of createTable, a bind at parameter 17 and a cursor read at offset +
         * 16.
         */
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
    }


    /**
     * Passes only the table config to AbstractDao, with no session.
     */
    public ModelGcXjDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao along with the config.
     */
    public ModelGcXjDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, so a row inserted with a
        // NULL id gets a number assigned; the other columns are TEXT without NOT NULL, so any of
        // them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_GC_XJ\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"XJRQ\" TEXT," + // 1: xjrq
                "\"XJDW\" TEXT," + // 2: xjdw
                "\"GCBH\" TEXT," + // 3: gcbh
                "\"GCMC\" TEXT," + // 4: gcmc
                "\"XMBH\" TEXT," + // 5: xmbh
                "\"XMMC\" TEXT," + // 6: xmmc
                "\"LDBM\" TEXT," + // 7: ldbm
                "\"LDMC\" TEXT," + // 8: ldmc
                "\"XJJG\" TEXT," + // 9: xjjg
                "\"LINE\" TEXT," + // 10: line
                "\"QUESTION\" TEXT," + // 11: question
                "\"FILE_NAME\" TEXT," + // 12: file_name
                "\"FILE_PATH\" TEXT," + // 13: file_path
                "\"USER_ID\" TEXT," + // 14: user_id
                "\"STATUS\" TEXT);"); // 15: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Mirrors createTable: ifExists true tolerates a missing table, while false makes dropping
        // an absent table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_GC_XJ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelGcXj entity) {
        // Clearing first sets every parameter back to NULL; because null fields below are skipped
        // rather than bound, a reused statement would otherwise write the previous entity's value
        // into that column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which lets SQLite choose the key on insert.
            stmt.bindLong(1, id);
        }
 
        String xjrq = entity.getXjrq();
        if (xjrq != null) {
            stmt.bindString(2, xjrq);
        }
 
        String xjdw = entity.getXjdw();
        if (xjdw != null) {
            stmt.bindString(3, xjdw);
        }
 
        String gcbh = entity.getGcbh();
        if (gcbh != null) {
            stmt.bindString(4, gcbh);
        }
 
        String gcmc = entity.getGcmc();
        if (gcmc != null) {
            stmt.bindString(5, gcmc);
        }
 
        String xmbh = entity.getXmbh();
        if (xmbh != null) {
            stmt.bindString(6, xmbh);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(7, xmmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(8, ldbm);
        }
 
        String ldmc = entity.getLdmc();
        if (ldmc != null) {
            stmt.bindString(9, ldmc);
        }
 
        String xjjg = entity.getXjjg();
        if (xjjg != null) {
            stmt.bindString(10, xjjg);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(11, line);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(12, question);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(13, file_name);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(14, file_path);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(15, user_id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            // Status, ordinal 15, goes to parameter 16, the highest index bound here.
            stmt.bindString(16, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelGcXj entity) {
        // Repeats the steps of the DatabaseStatement overload for Android's SQLiteStatement; both
        // overloads must change together whenever a column is added, removed or reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String xjrq = entity.getXjrq();
        if (xjrq != null) {
            stmt.bindString(2, xjrq);
        }
 
        String xjdw = entity.getXjdw();
        if (xjdw != null) {
            stmt.bindString(3, xjdw);
        }
 
        String gcbh = entity.getGcbh();
        if (gcbh != null) {
            stmt.bindString(4, gcbh);
        }
 
        String gcmc = entity.getGcmc();
        if (gcmc != null) {
            stmt.bindString(5, gcmc);
        }
 
        String xmbh = entity.getXmbh();
        if (xmbh != null) {
            stmt.bindString(6, xmbh);
        }
 
        String xmmc = entity.getXmmc();
        if (xmmc != null) {
            stmt.bindString(7, xmmc);
        }
 
        String ldbm = entity.getLdbm();
        if (ldbm != null) {
            stmt.bindString(8, ldbm);
        }
 
        String ldmc = entity.getLdmc();
        if (ldmc != null) {
            stmt.bindString(9, ldmc);
        }
 
        String xjjg = entity.getXjjg();
        if (xjjg != null) {
            stmt.bindString(10, xjjg);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(11, line);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(12, question);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(13, file_name);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(14, file_path);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(15, user_id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0; the offset lets this entity's columns begin
        // partway along a row, e.g. offset 3 reads the id from column 3 and the status from column
        // 18. Checking isNull first keeps a NULL _id as a null key instead of depending on what
        // getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelGcXj readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order;
        // each isNull check turns SQL NULL into Java null, so an empty TEXT value stays "" while a
        // missing one becomes null.
        ModelGcXj entity = new ModelGcXj(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xjrq
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xjdw
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gcbh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gcmc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // xmbh
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // xmmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ldbm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ldmc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // xjjg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // line
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // question
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // file_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // file_path
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // status
        );
        // The new object has every field filled from the row, including the key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelGcXj entity, int offset) {
        // Overwrites every field of an existing object from the same columns, so a NULL column
        // clears any value the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXjrq(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setXjdw(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGcbh(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGcmc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXmbh(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setXmmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLdbm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLdmc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setXjjg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLine(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuestion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFile_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFile_path(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ModelGcXj entity, long rowId) {
        // Because "_id" is the rowid, the rowId SQLite returns after the insert is the new key;
        // storing it on the entity lets getKey and hasKey see it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ModelGcXj entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ModelGcXj entity) {
        // The entity must be non-null here; one whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for this entity type as well as inserts and
        // deletes.
        return true;
    }
    
}
