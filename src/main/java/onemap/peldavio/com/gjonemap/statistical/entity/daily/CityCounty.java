/*
 * Holds one area record as six text fields that are stored and returned through plain accessors,
 * with no checks and no derived values. Every field starts as null. parent_id and parent_name sit
 * beside area_id so a record can point at its parent, but nothing here checks that they agree. The
 * class is Serializable with no declared serialVersionUID, so adding or removing a field changes
 * the computed one.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.daily;

import java.io.Serializable;

/**
 *
 *  城市/区县信息
 */

public class CityCounty implements Serializable {

    private String area_name;

    private String parent_name;
    private String parent_id;
    private String area_id;
    private String area_level;
    /**
     * child is a single String, not a collection, and the class never splits or parses it.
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
        // A null field still prints inside the literal quotes, as area_name='null', so an unset
        // value looks the same as the text null.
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
