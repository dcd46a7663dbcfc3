// Stand-in for AMap search (com.amap.api.services.geocoder): the area a point lies in.
package com.amap.api.services.geocoder;

/**
 * Only towncode and township here, unlike AMap's fuller address.
 */
public class RegeocodeAddress {
    private final String towncode;
    private final String township;

    public RegeocodeAddress(String towncode, String township) {
        this.towncode = towncode;
        this.township = township;
    }

    public String getTowncode() {
        return towncode;
    }

    public String getTownship() {
        return township;
    }

    @Override
    public String toString() {
        return "RegeocodeAddress{towncode='" + towncode + "', township='" + township + "'}";
    }
}
