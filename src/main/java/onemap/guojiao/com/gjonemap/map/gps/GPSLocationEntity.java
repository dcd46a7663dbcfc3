/*
 * Holds one location fix built by GPSLocationManager. Latitude and longitude are always filled in.
 * The address parts stay null when no geocoder result was obtained. Implementing Serializable lets
 * the whole fix be written with standard Java serialization.
 */
package onemap.guojiao.com.gjonemap.map.gps;

import java.io.Serializable;

public class GPSLocationEntity implements Serializable {

    /**
     * 纬度.
     */
    public double latitude;
    /**
     * 经度.
     */
    public double longitude;
    /**
     * 国家名(中国).
     */
    public String countryName;
    /**
     * 省.
     */
    public String provinceName;
    /**
     * 城市名称.
     */
    public String cityName;
    /**
     * 镇.
     */
    public String townShipName;
    /**
     * 街道.
     */
    public String streetName;
    /**
     * 门牌号.
     */
    public String streetNumber;
    /**
     * 详细地址,包含上面的.
     */
    public String addressName;


    @Override
    public String toString() {
        // Lists every field, with unset address parts shown as null; GPSLocationManager logs this
        // text for each fix it builds.
        return "GPSLocationEntity{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", countryName='" + countryName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", townShipName='" + townShipName + '\'' +
                ", streetName='" + streetName + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                ", addressName='" + addressName + '\'' +
                '}';
    }
}
