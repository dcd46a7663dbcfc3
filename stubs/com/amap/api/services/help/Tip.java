// Stand-in for AMap search (com.amap.api.services.help): an input suggestion (name, district, address).
package com.amap.api.services.help;

public class Tip {
    private String name;
    private String district;
    private String address;

    public Tip(String name, String district, String address) {
        this.name = name;
        this.district = district;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
