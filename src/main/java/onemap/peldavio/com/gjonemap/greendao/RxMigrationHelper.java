/*
 * The order of steps is what keeps the data. First every DAO's existing table is copied aside.
 * Then all listed tables are rebuilt, the remaining tables are created, and the copies are written
 * back. The copied list is the state shared between the first and last passes: it makes restore
 * run only for tables that had rows to keep. Each listed DAO class needs the public static
 * createTable and dropTable methods taking (Database, boolean), because they are found by
 * reflection.
 */
package onemap.peldavio.com.gjonemap.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import onemap.peldavio.com.gjonemap.dao.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级: keeps the rows of the given tables across a schema change. Each existing table is
 * copied to a temporary table, dropped and created again from its DAO, and the columns that the
 * old and the new table share are copied back. New NOT NULL columns of primitive type get 0.
 * Tables of other DAOs that do not exist yet are created; their existing rows are left alone.
 */
public class RxMigrationHelper {

    /**
     * When true, log sends each copy and restore step to Logcat under TAG.
     */
    public static boolean DEBUG = false;

    private static final String TAG = "RxMigrationHelper";
    /**
     * Appended to the table name to name the copy, so ROAD_POINT_MODEL is kept as
     * ROAD_POINT_MODEL_TEMP.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Wraps the Android database in greenDAO's Database type, which DaoConfig and the DAO
        // static methods expect.
        Database db = new StandardDatabase(sqliteDatabase);
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name and the Properties list from each DAO class, and
            // restore uses both later.
            configs.add(new DaoConfig(db, daoClass));
        }
        List<String> copied = new ArrayList<>();
        for (DaoConfig config : configs) {
            // Only tables that already exist are copied and recorded. A table the old schema
            // lacked is simply created further down and gets no restore.
            if (tableExists(db, config.tablename)) {
                // A copy table left under the same name would make the CREATE TABLE AS below fail,
                // so it is dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + TEMP_SUFFIX + "\"");
                // SQLite's CREATE TABLE AS copies column names and rows but not keys or
                // constraints, which is enough for the restore's INSERT ... SELECT.
                db.execSQL("CREATE TABLE \"" + config.tablename + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                copied.add(config.tablename);
                log("copied " + config.tablename);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // dropTable is called with ifExists true so a missing table is not an error.
            invokeStatic(daoClass, "dropTable", db, true);
            // createTable runs with ifNotExists false, since the table was just dropped and must
            // now have the new columns.
            invokeStatic(daoClass, "createTable", db, false);
        }
        // Creates, with IF NOT EXISTS, the tables of every DAO in the schema, so tables of DAOs
        // not passed here appear if missing and keep their rows if present.
        DaoMaster.createAllTables(db, true);
        for (DaoConfig config : configs) {
            if (copied.contains(config.tablename)) {
                restore(db, config);
            }
        }
    }

    private static void restore(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        // The copy's column names are the old schema, and each new property is matched against
        // them by column name.
        List<String> oldColumns = columns(db, temp);
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        for (Property property : config.properties) {
            String value;
            // A column present in both schemas is copied as is.
            if (oldColumns.contains(property.columnName)) {
                value = "\"" + property.columnName + "\"";
            } else if (property.type.isPrimitive()) {
                // A primitive property missing from the old table gets 0 for every row, for
                // example a new long column.
                value = "0";
            } else {
                // A missing property of object type is left out of the INSERT, so it takes the
                // column's default.
                continue;
            }
            if (into.length() > 0) {
                into.append(',');
                select.append(',');
            }
            into.append('"').append(property.columnName).append('"');
            select.append(value);
        }
        // With no shared or filled columns the INSERT is skipped. The copy is still dropped, so
        // those rows are not carried over.
        if (into.length() > 0) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
        log("restored " + config.tablename + " (" + into + ")");
    }

    private static boolean tableExists(Database db, String table) {
        // sqlite_master lists every table by name, and a count above zero means the table exists.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still exposes the column names of the table.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static void invokeStatic(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            // Looks up the static method with parameters (Database, boolean) and invokes it with a
            // null receiver.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            // A missing or failing method stops the migration with the class and method named in
            // the message.
            throw new IllegalStateException(daoClass.getSimpleName() + "." + method, e);
        }
    }

    private static void log(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
