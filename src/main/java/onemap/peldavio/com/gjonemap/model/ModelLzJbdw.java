/*
 * Plain data holder for a record of six string fields with getters and setters and no logic. Every
 * field starts null until set. ModelUser keeps one in its lzjbdw field, apart from its own
 * lz_jbdw_id string.
 */
package onemap.peldavio.com.gjonemap.model;

public class ModelLzJbdw {
    private String area_id;
    /**
     * id and parent_id are separate strings; nothing here links them or checks one against the
     * other.
     */
    private String id;
    private String jbdw_name;
    private String parent_id;
    private String sn;
    private String type;

    public String getArea_id() {
        return area_id;
    }

    public String getId() {
        return id;
    }

    public String getJbdw_name() {
        return jbdw_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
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

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(String type) {
        this.type = type;
    }
}
