/*
 * Wraps the AMap GeocodeSearch service and hands its results to a caller-supplied GeocodeListener.
 * init records privacy consent, builds the searcher and registers this object as its listener.
 * startRegeocodeSearch stores the listener and sends an asynchronous reverse-geocode query. The
 * SDK later calls onRegeocodeSearched, or onGeocodeSearched for forward queries, and each turns
 * the status code and result into one success or error call on the stored listener. init must run
 * first, otherwise geocodeSearch stays null and searches return silently.
 */
package onemap.peldavio.com.gjonemap.geocode;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class GeocodeManager implements GeocodeSearch.OnGeocodeSearchListener {

    private final Context context;
    private GeocodeSearch geocodeSearch;
    /**
     * Set only by startRegeocodeSearch, so until a search starts both result handlers return at
     * once; a newer search replaces it, and replies to earlier pending queries then reach the
     * newer listener.
     */
    private GeocodeListener callback;

    public GeocodeManager(Context context) {
        this.context = context;
    }

    public void init(){

        // A null context leaves geocodeSearch null, which makes every later startRegeocodeSearch
        // call return without querying.
        if(context == null){
            return;
        }
        /**
         * 高德服务初始化
         */
        AMapLocationClient.updatePrivacyShow(context,true,true);
        // The privacy flags are set before the constructor; if the constructor throws, the
        // exception is only printed and geocodeSearch stays null.
        AMapLocationClient.updatePrivacyAgree(context,true);

        try {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        if(callback == null){
            return;
        }

        // Only the success code leads to reading the result; any other status reports "搜索失败" and
        // skips parsing.
        if (i == AMapException.CODE_AMAP_SUCCESS) {

            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {

                // Only the first candidate address is used; a null result, null list or empty list
                // all report "搜索暂无内容" instead.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                if (address != null) {

                    // Coordinates are read back from the point's string form, split on a comma as
                    // latitude then longitude, e.g. "39.9,116.3" gives 39.9 and 116.3; a null
                    // point becomes "null", which yields one part and the no-content error.
                    String latlng_str = address.getLatLonPoint() + "";

                    String[] latlngArr = latlng_str.split(",");

                    if (latlngArr.length == 2) {

                        double latitude = StringUtils.parseDouble(latlngArr[0]);
                        double longitude = StringUtils.parseDouble(latlngArr[1]);

                        LoggerUtils.logD("MapSearchManager", "获取latitude：" + latitude);

                        LoggerUtils.logD("MapSearchManager", "获取longitude：" + longitude);

                        callback.onGeocodeSuccess(address, latitude, longitude);

                    } else {

                        callback.onGeocodeError("搜索暂无内容");
                    }

                } else {

                    callback.onGeocodeError("搜索暂无内容");
                }

            } else {

                callback.onGeocodeError("搜索暂无内容");
            }

        } else {

            callback.onGeocodeError("搜索失败");
        }

        // The logs run after the listener has been called, for every outcome except a missing
        // listener.
        LoggerUtils.logD("MapSearchManager", "onGeocodeSearched方法回调 geocodeResult：" + geocodeResult);

        LoggerUtils.logD("MapSearchManager", "onGeocodeSearched方法回调 i：" + i);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        if(callback == null){
            return;
        }

        if (i == AMapException.CODE_AMAP_SUCCESS) {

            // A null result or a result without an address is reported as no content rather than
            // as a failure.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {

                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();

                // The listener's cityCode and cityName parameters receive the town code and the
                // township name, not city-level values.
                String cityAdcode = regeocodeAddress.getTowncode();

                String mCurrentCityName = regeocodeAddress.getTownship();

                callback.onRegeocodeSuccess(regeocodeAddress, cityAdcode, mCurrentCityName);

            } else {

                callback.onRegeocodeError("搜索暂无内容");
            }

        } else {

            callback.onRegeocodeError("搜索失败");
        }

        LoggerUtils.logD("MapSearchManager", "onRegeocodeSearched方法回调" + "regeocodeResult：" + regeocodeResult);

        LoggerUtils.logD("MapSearchManager", "onRegeocodeSearched方法回调 i：" + i);

    }

    /**
     * 开始逆向编码搜索
     */
    public void startRegeocodeSearch(final double latitude, final double longitude, final GeocodeListener callback) {

        if (geocodeSearch == null) {

            return;
        }

        // Any coordinate at or below zero ends the call before the listener is stored, e.g.
        // latitude -33.9, so no callback fires for it.
        if (latitude <= 0 || longitude <= 0) {

            return;
        }

        // Stored before the asynchronous query is sent, so the reply handled in
        // onRegeocodeSearched finds this listener.
        this.callback = callback;

        //逆向地理编码查询条件：逆向地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);

        // Search range 200 with the AMap coordinate type, so the given point is treated as AMap
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);

        //异步逆向地理编码搜索
        geocodeSearch.getFromLocationAsyn(query);

        LoggerUtils.logD("MapSearchManager", "开始逆向编码搜索 latitude：" + latitude);

        LoggerUtils.logD("MapSearchManager", "开始逆向编码搜索 longitude：" + longitude);
    }

    //////////////////////////////////对外回调//////////////////////////////////
    public interface GeocodeListener {

        /**
         * Every method has an empty default, so implementers override only the outcomes they care
         * about.
         */
        default void onGeocodeSuccess(GeocodeAddress address, double lat, double lon) {}

        default void onRegeocodeSuccess(RegeocodeAddress regeocodeAddress, String cityCode, String cityName) {}

        default void onRegeocodeError(String error) {}

        default void onGeocodeError(String error) {}

    }
}
