/*
 * Plain bean of seven values, each with a getter and a setter; nothing validates or converts them.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

public class ModelJbdw {
    private String  area_id;
    /**
     * Boxed Integer, so null marks an unset id, while parent_id and area_id are strings; matching
     * a parent_id against another instance's id therefore needs a conversion, e.g. Integer 12
     * compared with "12" through equals gives false.
     */
    private Integer id;
    private String  is_lz;
    private String  is_third;
    private String  name;
    private String  parent_id;
    private String  sn;

    /**
     * Explicit no-arg constructor; since no other constructor is declared, it matches the one Java
     * would supply.
     */
    public ModelJbdw() { }

    public String getArea_id() {
        return area_id;
    }

    public Integer getId() {
        return id;
    }

    public String getIs_lz() {
        return is_lz;
    }

    public String getIs_third() {
        return is_third;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSn() {
        return sn;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_lz(String is_lz) {
        this.is_lz = is_lz;
    }

    public void setIs_third(String is_third) {
        this.is_third = is_third;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
