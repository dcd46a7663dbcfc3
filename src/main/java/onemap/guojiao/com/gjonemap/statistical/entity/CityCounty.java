/*
 * Serializable holder for one area entry of the city and county list. CityCountyModel.doJson
 * creates one for each element of the response's data array and sets every field from the JSON key
 * of the same name using optString, so a key missing from that element leaves an empty string
 * rather than null.
 */
package onemap.guojiao.com.gjonemap.statistical.entity;

import java.io.Serializable;

public class CityCounty implements Serializable {

    private String area_name;
    private String parent_name;
    private String parent_id;
    private String area_id;
    /**
     * The level is kept as a string, so any ordering or comparison of levels needs parsing by the
     * caller.
     */
    private String area_level;
    /**
     * Kept as text whatever the server sends here, because optString turns even a nested value
     * into its string form.
     */
    private String child;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_level() {
        return area_level;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getChild() {
        return child;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    @Override
    public String toString() {
        return "CityCounty{" +
                "area_name='" + area_name + '\'' +
                ", parent_name='" + parent_name + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", area_id='" + area_id + '\'' +
                ", area_level='" + area_level + '\'' +
                ", child='" + child + '\'' +
                '}';
    }
}
