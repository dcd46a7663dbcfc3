/*
 * Serializable bean of five strings, id, area_id, parent_id, jbdw_sn and jbdw_name.
 * ModelRoadLongRecord and ModelRoadLongRecordOperation hold instances of it in their jiaobdw and
 * jiebdw fields.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field changes that value.
 */
public class ModelJbdw implements java.io.Serializable {

    private String id;
    private String area_id;
    private String parent_id;
    private String jbdw_sn;
    private String jbdw_name;

    public String getArea_id() {
        return area_id;
    }

    public String getId() {
        return id;
    }

    public String getJbdw_name() {
        return jbdw_name;
    }

    public String getJbdw_sn() {
        return jbdw_sn;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJbdw_name(String jbdw_name) {
        this.jbdw_name = jbdw_name;
    }

    public void setJbdw_sn(String jbdw_sn) {
        this.jbdw_sn = jbdw_sn;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;

    }
}
