/*
 * Mutable holder for one app module: two identifiers, a category id, a display name, an icon and a
 * class name. The adapters pass icon to setImageResource, so it holds a drawable resource id. The
 * management grid uses class_name to show a module as added or pending.
 */
package onemap.peldavio.com.gjonemap.main.model;

public class ModelModule {

    private String crowid;
    private String id;
    private int cate_id;
    private String name;
    private int icon;
    /**
     * Checked with StringUtils.isEmpty to choose between the greyed pending style and the normal
     * added style.
     */
    private String class_name;

    public ModelModule() {
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCrowid() {
        return crowid;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ModelModule(String crowid, String id, int cate_id, String name, int icon, String class_name) {
        this.crowid = crowid;
        this.id = id;
        this.cate_id = cate_id;
        this.name = name;
        this.icon = icon;
        this.class_name = class_name;
    }
}
