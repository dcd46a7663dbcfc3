/*
 * Static helpers that turn text coordinates from line strings and record models into AMap LatLng
 * values, and colour an accuracy indicator from a Location. Each coordinate is parsed with
 * StringUtils.parseDouble and passed through MapTools.gpsToGaode before it is stored. The
 * collection methods build a fresh list or map and return it empty, never null, when the input is
 * null or empty. updateAccuracyView only changes the given views and returns nothing.
 */
package onemap.peldavio.com.gjonemap.map;

import android.location.Location;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;

public class MapDataUtils {

    /**
     * 解析线段数据
     */
    public static List<LatLng> parseLatLngs(String line) {

        // Returned as is when the input is empty, so callers always get a list.
        List<LatLng> arlist = new ArrayList<>();

        LoggerUtils.logD("MapManagerUtils", "line：" + line);

        if (!StringUtils.isEmpty(line)) {

            // Expected format is comma-separated pairs of "lon lat" with one space, e.g. "116.3
            // 39.9,116.4 39.8" gives two points; blank segments such as a trailing comma are
            // skipped.
            String[] lineArray = line.split(",");

            if (lineArray.length > 0) {

                for (String lines : lineArray) {

                    if (StringUtils.isEmpty(lines.trim())) {

                        continue;
                    }

                    // Each pair is trimmed before splitting. A pair with a doubled inner space, such
                    // as "116.3  39.9", splits into three parts and is skipped.
                    String[] arr = lines.trim().split(" ");

                    if (arr.length == 2) {

                        // The second value is read as latitude and the first as longitude; pairs
                        // that do not split into exactly two parts are dropped.
                        double lat = StringUtils.parseDouble(arr[1]);
                        double lon = StringUtils.parseDouble(arr[0]);

                        LatLng gaodeLatLng = MapTools.gpsToGaode(lat, lon);

                        arlist.add(gaodeLatLng);

                        LoggerUtils.logD("MapManagerUtils", "lat：" + lat);
                        LoggerUtils.logD("MapManagerUtils", "lon：" + lon);
                    }
                }
            }
        }

        return arlist;
    }

    /**
     * 转换为地图坐标集合
     *
     * @return HashMap
     */
    public static HashMap<String, LatLng> roadLongRecordsToMap(List<ModelRoadLongRecord> records) {

        HashMap<String, LatLng> locationMap = new HashMap<>();

        LoggerUtils.logD("MapManagerUtils", "路长问题记录集合转HashMap list：" + records);

        if (records != null && records.size() > 0) {

            for (ModelRoadLongRecord record : records) {

                if (record == null) {

                    continue;
                }

                // Longitude and latitude come from the zh_lon and zh_lat fields of each record.
                double lon = StringUtils.parseDouble(record.getZh_lon());
                double lat = StringUtils.parseDouble(record.getZh_lat());
                String id = record.getId();

                // Conversion happens before the id check, so records without an id are converted
                // and then discarded.
                LatLng gaodeLatLng = MapTools.gpsToGaode(lat, lon);

                if (StringUtils.isEmpty(id)) {

                    continue;
                }

                // HashMap keys are unique, so a later record with the same id overwrites the
                // earlier point.
                locationMap.put(id, gaodeLatLng);
            }
        }

        return locationMap;
    }

    /**
     * 更新定位精度图表
     */
    public static void updateAccuracyView(Location location, ImageView iv_accuracy_bg,
                                          TextView tv_accuracy, TextView tv_accuracy_value) {

        if (location == null || iv_accuracy_bg == null || tv_accuracy == null || tv_accuracy_value == null) {

            return;
        }

        try {

            // The cast truncates, so 50.9 becomes 50 and falls in the best band; bands are 0–50,
            // 51–100 and above 100.
            int accuracy = (int) location.getAccuracy();

            if (accuracy <= 50) {

                iv_accuracy_bg.setImageResource(R.drawable.icon_accuracy_good);
                tv_accuracy.setBackgroundResource(R.drawable.coner_accuracy_good);

            } else if (accuracy <= 100) {

                iv_accuracy_bg.setImageResource(R.drawable.icon_accuracy_mid);
                tv_accuracy.setBackgroundResource(R.drawable.coner_accuracy_mid);

            } else {

                iv_accuracy_bg.setImageResource(R.drawable.icon_accuracy_normal);
                tv_accuracy.setBackgroundResource(R.drawable.coner_accuracy_normal);
            }

            // Shows the truncated value with an "m" unit, the same number used to pick the band.
            tv_accuracy_value.setText(StringUtils.appendUnit(String.valueOf(accuracy), "m"));

        } catch (Exception e) {

            // Any exception is only printed, so the views may be left partly updated.
            e.printStackTrace();
        }
    }

    /**
     * 转换为地图坐标集合
     *
     * @return HashMap
     */
    public static HashMap<String, LatLng> maintainRecordsToMap(List<ModelMaintainRecord> records) {

        HashMap<String, LatLng> locationMap = new HashMap<>();

        LoggerUtils.logD("MapManagerUtils", "养护问题记录转HashMap list：" + records);

        if (records != null && records.size() > 0) {

            for (ModelMaintainRecord record : records) {

                if (record == null) {

                    continue;
                }

                // Maintenance records read their coordinates from getLat and getLon.
                double lat = StringUtils.parseDouble(record.getLat());
                double lon = StringUtils.parseDouble(record.getLon());
                // The id is turned into its string form to key the map; duplicate ids overwrite as
                // in roadLongRecordsToMap.
                String id = String.valueOf(record.getId());

                LatLng gaodeLatLng = MapTools.gpsToGaode(lat, lon);

                if (StringUtils.isEmpty(id)) {

                    continue;
                }

                locationMap.put(id, gaodeLatLng);
            }
        }

        return locationMap;
    }
}
