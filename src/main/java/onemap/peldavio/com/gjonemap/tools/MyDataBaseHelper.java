/*
 * SQLiteOpenHelper subclass that MapTileUtil uses to open a tile database file by path or name,
 * fixed at schema version 10. onCreate creates only a trade table, and onUpgrade does nothing, so
 * opening a file with an older version keeps its existing tables as they are.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDataBaseHelper extends SQLiteOpenHelper {
    //数据库版本,新版本号为旧版本号+1即可
    public static int DATABASE_VERSION = 10;

    /**
     * The column types are left out; SQLite accepts this and gives such columns no declared type.
     */
    String sql = "create table trade(" +
            "_id integer primary key autoincrement," +
            "Receive," +
            "Payway," +
            "TotalPrice," +
            "State," +
            "Date" +
            ")";

    public Context context;

    public MyDataBaseHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database is first created, not when it opens an
        // existing file.
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
