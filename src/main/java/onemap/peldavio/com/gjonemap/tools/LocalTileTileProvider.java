/*
 * Serves 256-pixel map tiles from a local SQLite tile database whose path is given at
 * construction. getTile looks up the tiles table by x, y and a flipped zoom level and wraps the
 * image blob in a Tile. A missing database, a missing row, an empty blob or a query error all give
 * null, so the map gets no tile for that position.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;

import java.io.File;

import tools.guojiao.com.gjtools.FileUtils;

public class LocalTileTileProvider implements TileProvider {

    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;
    private String tilePath;
    private static final String SQL_SELECT_IMAGE =
            "SELECT image as ret FROM tiles WHERE x = ? AND y = ? AND z = ?";
    // 用来从Cursor中获取数据的键
    private static final String RET = "ret";
    // 从文件或数据库中读取数据时的缓存的大小
    public static final int BUFFER_SIZE = 16384;

    /**
     * Stays null if the file did not exist at construction; every tile lookup then returns null.
     */
    private SQLiteDatabase mapdatabase;

    public LocalTileTileProvider(Context context,String tilePath) {
        this.tilePath = tilePath;
        File dbFile = new File(this.tilePath);
        // The database is opened only when the file already exists.
        if (FileUtils.isFileExists(dbFile)) {
            MyDataBaseHelper dbHelper = new MyDataBaseHelper(context, dbFile.getAbsolutePath());
            mapdatabase = dbHelper.getWritableDatabase();
        }
    }

    /**
     * 拼接图片地址
     *
     * @param x    x
     * @param y    y
     * @param zoom zoom
     */
    private String getTileFilename(int x, int y, int zoom) {
        // Plain concatenation with no separator: tilePath /t/, zoom 5, x 3, y 7 gives
        // /t/5/x3y7.png.
        return tilePath + zoom + "/x" + x + "y" + y + ".png";
    }

    /**
     * 读取数据库图片
     *
     * @param x    x
     * @param y    y
     * @param zoom zoom
     */
    private byte[] readTileImage(int x, int y, int zoom) {

        // No query is run when the database is absent, closed, or locked by another thread.
        if (mapdatabase == null || !mapdatabase.isOpen() || mapdatabase.isDbLockedByOtherThreads()) {   //检查数据库
            return null;
        }

        // Stored z is 17 minus the map zoom, e.g. zoom 15 looks up z 2; all three values are bound
        // as strings.
        String[] columnNames = {x + "", y + "", (17 - zoom) + ""};
        Cursor cursor = null;
        byte[] buffer = null;

        try {
            cursor = mapdatabase.rawQuery(SQL_SELECT_IMAGE, columnNames);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the ret alias is missing; the catch below
                    // then returns null.
                    buffer = cursor.getBlob(cursor.getColumnIndexOrThrow(RET));
                    cursor.close();
                    // A zero-length blob counts as no image.
                    if (buffer != null && buffer.length == 0) { //判断图片是否存在
                        buffer = null;
                    }
                } else {    //判断游标是否为空
                    cursor.close();
                }
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError is printed and the method falls through to return whatever
            // buffer holds.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return buffer;
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        byte[] data = readTileImage(x, y, zoom);
        // A null tile tells the map there is no image for this position.
        return data == null ? null : new Tile(TILE_WIDTH, TILE_HEIGHT, data);
    }

    @Override
    public int getTileWidth() {
        return TILE_WIDTH;
    }

    @Override
    public int getTileHeight() {
        return TILE_HEIGHT;
    }
}
