/*
 * Manages the map's tile overlays and reads the coverage of a local tile database. The static
 * setTile switches a single shared overlay on and off and picks its source: a tile file saved for
 * the current area, or a heritage-scope provider when no such file exists. An instance holds a
 * context and a database path, and getdbinfo uses them to read the extent of the lowest zoom level
 * and the highest zoom level present, so zmin and zmax only hold values after getdbinfo has run.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.ImageView;

import tools.guojiao.com.gjtools.PermissionUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;

import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class MapTileUtil {

    /**
     * Context and path are only used by getdbinfo to open the tile database through
     * MyDataBaseHelper.
     */
    public Context context;
    public String sqlitedbPathString = "";
    /**
     * Static, so every setTile call and every instance share one overlay; whether it is null
     * decides whether the next setTile call adds or removes.
     */
    public static TileOverlay scopeTileOverlay;
    /**
     * Zoom range of the tile file, written by getdbinfo and 0 until then.
     */
    public int zmax, zmin;

    public MapTileUtil(Context context, String sqlitedbPathString) {
        this.context = context;
        this.sqlitedbPathString = sqlitedbPathString;
    }

    /**
     * Takes longitude first but builds LatLng as (lat, lon), which is the order LatLng needs.
     */
    private LatLng getPoint(double lon, double lat) {

        return new LatLng(lat ,lon );
    }
    /**
     * 设置地图瓦片
     */
    public static void setTile(Activity activity, AMap mAMap, TileOverlay scopeTileOverlay,ImageView note) {
        // If the activity, map or note is null, the method does nothing and the overlay stays as
        // it was.
        if (activity!=null&&mAMap!=null&&note!=null) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Without storage permission it only requests it with request code 1 and returns, so
            // the user must call again after granting it.
            if (!PermissionUtils.hasPermissions(activity, permissions)) {
                PermissionUtils.requestPermissions(activity, permissions, 1);
            } else {
                String otherCity = SpUtils.getString(activity, "area_id");
                // The preference key uses at most the first 6 characters of area_id; for example
                // "330106001" becomes "map_330106", and shorter ids are used in full.
                if (StringUtils.isEmpty(otherCity) || otherCity.length() <= 6) {
                    otherCity = "map_" + otherCity;
                } else {
                    otherCity = "map_" + otherCity.substring(0, 6);
                }
                String mapPath = SpUtils.getString(activity, otherCity);
                // A missing path, or a path whose file is gone, falls back to the heritage-scope
                // provider instead of local tiles.
                if (StringUtils.isEmpty(mapPath) || !FileUtils.exists(mapPath)) {
                    // Each branch toggles: an existing overlay is removed and the base map labels
                    // come back, so two calls in a row turn the overlay on and then off.
                    if (MapTileUtil.scopeTileOverlay != null) {
                        MapTileUtil.scopeTileOverlay.remove();
                        MapTileUtil.scopeTileOverlay = null;
                        mAMap.showMapText(true);
                    } else {
                        HeritageScopeTileProvider heritageScopeTileProvider = new HeritageScopeTileProvider(activity, mAMap);
                        MapTileUtil.scopeTileOverlay = mAMap.addTileOverlay(new TileOverlayOptions().tileProvider(heritageScopeTileProvider));
                        MapTileUtil.scopeTileOverlay.isVisible();
                    }
                } else {
                    if (MapTileUtil.scopeTileOverlay != null) {
                        MapTileUtil.scopeTileOverlay.remove();
                        MapTileUtil.scopeTileOverlay = null;
                        mAMap.showMapText(true);
                    } else {
                        // Base map labels are hidden while local tiles are drawn, and they are
                        // shown again when this overlay is removed.
                        mAMap.showMapText(false);
                        LocalTileTileProvider localTileProvider = new LocalTileTileProvider(activity, mapPath);
                        MapTileUtil.scopeTileOverlay = mAMap.addTileOverlay(new TileOverlayOptions().tileProvider(localTileProvider));
                        MapTileUtil.scopeTileOverlay.isVisible();
                    }
                }
                // The note's selected state mirrors whether an overlay is now on the map.
                if(MapTileUtil.scopeTileOverlay!=null){
                    note.setSelected(true);
                }else{
                    note.setSelected(false);
                }
            }
        }
    }

    /**
     * Returns two corner points of the lowest zoom level's tile range, or an empty list if that
     * query returns no rows, and sets zmin and zmax as side effects.
     */
    public ArrayList<LatLng> getdbinfo() {
        ArrayList<LatLng> latLngList = new ArrayList<>();

        SQLiteOpenHelper sqLiteOpenHelper = new MyDataBaseHelper(context, sqlitedbPathString);
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();

        int lngmin = 0, lngmax = 0, latmin = 0, latmax = 0, zmin = 0;
        double rlatmin,rlatmina,rlatmaxa,rlng;
        // Gets the x and y extent of only the tiles at the smallest z in the tiles table.
        Cursor minzoomcursor = db.rawQuery("select min(x),max(x),min(y),max(y),min(z) from tiles where z=(SELECT min(z) FROM tiles)", null);
        if (minzoomcursor.getCount() > 0) {
            while (minzoomcursor.moveToNext()) {
                lngmin = minzoomcursor.getInt(minzoomcursor.getColumnIndex("min(x)"));
                lngmax = minzoomcursor.getInt(minzoomcursor.getColumnIndex("max(x)"));
                latmin = minzoomcursor.getInt(minzoomcursor.getColumnIndex("min(y)"));
                latmax = minzoomcursor.getInt(minzoomcursor.getColumnIndex("max(y)"));
                zmin = minzoomcursor.getInt(minzoomcursor.getColumnIndex("min(z)"));
                this.zmin = zmin;
            }
            // With zmin 16, v is 1; with zmin 15, v is 0.5.
            double v = Math.pow(2, (double) zmin - 16);
            // West edge longitude: with v 1 and lngmin 1 this gives (1*1-1)*180 = 0.
            rlng = (lngmin * v - 1) * 180.0;
            // Despite its name, rlatmin holds a longitude: the east edge, found with lngmax+1 so
            // the last tile is covered in full.
            rlatmin= ((lngmax + 1) * v - 1) * 180.0;
            // Inverse Mercator step for tile y to latitude: when latmin*v is 1, atan(e^0)*360/PI -
            // 90 = 45*... gives 90-90 = 0 degrees.
            rlatmina= (Math.atan(Math.pow(Math.E, (Math.PI * (1 - latmin * v)))) * 360 / Math.PI - 90.0);
            // Uses latmax+1 so the latitude is taken at the far edge of the last tile row.
            rlatmaxa=(Math.atan(Math.pow(Math.E, Math.PI * (1 - (latmax + 1) * v))) * 360 / Math.PI) - 90.0;
            // getPoint takes longitude first, so point1 is (rlatmaxa, rlng) and point is
            // (rlatmina, rlatmin), two opposite corners of the range.
            LatLng point1 = getPoint(rlng, rlatmaxa);
            LatLng point = getPoint(rlatmin, rlatmina);
            latLngList.add(point1);
            latLngList.add(point);
            minzoomcursor.close();
        }
        // The highest zoom is read in a separate query because the first query is limited to rows
        // at the minimum z.
        Cursor maxzoomcursor = db.rawQuery("select max(z) from tiles", null);
        if(maxzoomcursor.getCount()>0){
            while(maxzoomcursor.moveToNext()){
                    this.zmax=maxzoomcursor.getInt(maxzoomcursor.getColumnIndex("max(z)"));
            }
        }
        maxzoomcursor.close();
        // The database is closed before returning, so each call opens it again.
        db.close();
        return latLngList;
    }
}
