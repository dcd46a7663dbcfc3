/*
 * Maps AudioModel objects to the AUDIO_MODEL SQLite table through greenDAO, using eleven text
 * columns keyed by the string CROWID. Properties, createTable, bindValues and readEntity must
 * agree on one column order, ordinals 0 to 10. Statement bind indices are those ordinals plus one.
 * Writes go through bindValues, and reads go through readEntity or readKey at a cursor offset. The
 * key always comes from the entity's crowid, never from the SQLite row id.
 */
package onemap.peldavio.com.gjonemap.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_MODEL".
 */
public class AudioModelDao extends AbstractDao<AudioModel, String> {

    /**
     * Table name for this DAO; createTable and dropTable spell it out literally, so a rename must
     * change those strings too.
     */
    public static final String TABLENAME = "AUDIO_MODEL";

    /**
     * Properties of entity AudioModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; only Crowid has the flag set, and the ordinal is the column's position within the
         * entity's block of cursor columns.
         */
        public final static Property Crowid = new Property(0, String.class, "crowid", true, "CROWID");
        public final static Property Longitude = new Property(1, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public final static Property LinkName = new Property(3, String.class, "linkName", false, "LINK_NAME");
        public final static Property LinkCode = new Property(4, String.class, "linkCode", false, "LINK_CODE");
        public final static Property Cjsj = new Property(5, String.class, "cjsj", false, "CJSJ");
        public final static Property AudioName = new Property(6, String.class, "audioName", false, "AUDIO_NAME");
        public final static Property AudioPath = new Property(7, String.class, "audioPath", false, "AUDIO_PATH");
        public final static Property AudioContent = new Property(8, String.class, "audioContent", false, "AUDIO_CONTENT");
        public final static Property Tbdwdm = new Property(9, String.class, "tbdwdm", false, "TBDWDM");
        public final static Property ParentId = new Property(10, String.class, "parentId", false, "PARENT_ID");
    }


    public AudioModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors pass the table configuration to AbstractDao; this one also ties the DAO to
     * a DaoSession.
     */
    public AudioModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not raise an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals and the indices in bindValues and
        // readEntity. TEXT PRIMARY KEY NOT NULL requires each row to have a distinct, non-null
        // crowid.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_MODEL\" (" +
                "\"CROWID\" TEXT PRIMARY KEY NOT NULL ," + // 0: crowid
                "\"LONGITUDE\" TEXT," + // 1: longitude
                "\"LATITUDE\" TEXT," + // 2: latitude
                "\"LINK_NAME\" TEXT," + // 3: linkName
                "\"LINK_CODE\" TEXT," + // 4: linkCode
                "\"CJSJ\" TEXT," + // 5: cjsj
                "\"AUDIO_NAME\" TEXT," + // 6: audioName
                "\"AUDIO_PATH\" TEXT," + // 7: audioPath
                "\"AUDIO_CONTENT\" TEXT," + // 8: audioContent
                "\"TBDWDM\" TEXT," + // 9: tbdwdm
                "\"PARENT_ID\" TEXT);"); // 10: parentId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioModel entity) {
        // Clearing first makes each null field bind as SQL NULL instead of keeping a value left
        // from an earlier use of the statement.
        stmt.clearBindings();

        String crowid = entity.getCrowid();
        if (crowid != null) {
            // Bind indices start at 1, so ordinal 0 (crowid) goes to index 1 and ordinal 10
            // (parentId) goes to index 11.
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

        String audioName = entity.getAudioName();
        if (audioName != null) {
            stmt.bindString(7, audioName);
        }

        String audioPath = entity.getAudioPath();
        if (audioPath != null) {
            stmt.bindString(8, audioPath);
        }

        String audioContent = entity.getAudioContent();
        if (audioContent != null) {
            stmt.bindString(9, audioContent);
        }

        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(10, tbdwdm);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(11, parentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioModel entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android statement; the two
        // must be changed together.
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

        String audioName = entity.getAudioName();
        if (audioName != null) {
            stmt.bindString(7, audioName);
        }

        String audioPath = entity.getAudioPath();
        if (audioPath != null) {
            stmt.bindString(8, audioPath);
        }

        String audioContent = entity.getAudioContent();
        if (audioContent != null) {
            stmt.bindString(9, audioContent);
        }

        String tbdwdm = entity.getTbdwdm();
        if (tbdwdm != null) {
            stmt.bindString(10, tbdwdm);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(11, parentId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read at offset + 0; a NULL column
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AudioModel readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor row, so with offset 3,
        // crowid comes from column 3 and parentId from column 13. Each NULL column becomes a null
        // field.
        AudioModel entity = new AudioModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // crowid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // longitude
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // linkName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cjsj
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // audioName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // audioPath
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // audioContent
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tbdwdm
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // parentId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AudioModel entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column mapping as the
        // constructor-based overload.
        entity.setCrowid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLongitude(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLinkCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCjsj(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAudioName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAudioPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudioContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTbdwdm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParentId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(AudioModel entity, long rowId) {
        // The key is the entity's own text crowid, so the rowId passed in is not used and the
        // entity is returned unchanged.
        return entity.getCrowid();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(AudioModel entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getCrowid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioModel entity) {
        // An entity counts as keyed only when crowid is non-null, matching the NOT NULL primary
        // key column.
        return entity.getCrowid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that AudioModel instances can be modified after they are
        // created.
        return true;
    }

}
