/*
 * Supplies 256-pixel URL tiles for a heritage boundary layer. The server root has its province
 * placeholder filled from the stored area id. Tiles are returned only from zoom 13 up, and each
 * request also switches the base map's text labels.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

import onemap.peldavio.com.gjonemap.ApiUrls;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 功能:遗产边界图层
 */
public class HeritageScopeTileProvider extends UrlTileProvider {
    private static int titleSize = 256;
    private String mRootUrl;
    private AMap aMap;
    public HeritageScopeTileProvider(Context context, AMap aMap) {
        super(titleSize, titleSize);
        String areaId = SpUtils.getString(context, "area_id");
        if (!StringUtils.isEmpty(areaId)) {
            // Only the first six characters are kept; a non-empty id shorter than six characters
            // throws.
            areaId = areaId.substring(0, 6);
        }
        mRootUrl = ApiUrls.HERITAGE_SCOPE_URL.replace("PROVINCE_CODE", areaId);
        this.aMap = aMap;

    }


    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        try {
            // From zoom 13 labels are hidden and the URL is root/zoom/y/x, e.g. zoom 14, x 3, y 5
            // gives root/14/5/3; below 13 labels are shown and no tile is returned.
            if (zoom >= 13) {
                aMap.showMapText(false);
                return new URL(mRootUrl + '/' + zoom + '/' + y + '/' + x);
            }else {
                aMap.showMapText(true);
            }
            return null;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
