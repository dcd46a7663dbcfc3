/*
 * Plain data holder for an area record: five string fields, each with a getter and a setter, and
 * no validation or logic, so unset fields stay null.
 */
package onemap.peldavio.com.gjonemap.model;

public class ModelArea {
    private String area_id;
    private String area_level;
    private String area_name;
    /**
     * parent_id and parent_name are stored independently; setting one does not update the other.
     */
    private String parent_id;
    private String parent_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_level() {
        return area_level;
    }

    public String getArea_name() {
        return area_name;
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

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }
}
