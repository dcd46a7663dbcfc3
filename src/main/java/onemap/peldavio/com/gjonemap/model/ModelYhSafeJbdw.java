package onemap.peldavio.com.gjonemap.model;

/**
 * The user's unit for 安全隐患 ("aqjbdw" in the user info JSON). Plain strings, as in ModelYhJbdw.
 */
public class ModelYhSafeJbdw {
    private String id;
    private String name;
    private String parent_id;
    private String area_id;
    private String sn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
