/*
 * Plain data holder for a record of six string fields with getters and setters. ModelUser holds
 * two independent instances of it, in yhjbdw and yhjbRole.
 */
package onemap.peldavio.com.gjonemap.model;

public class ModelYhJbdw {
    private String area_id;
    private String id;
    /**
     * is_third is stored as a String and never interpreted here, so any comparison against it is
     * textual.
     */
    private String is_third;
    private String name;
    private String parent_id;
    private String sn;

    public String getArea_id() {
        return area_id;
    }

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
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
