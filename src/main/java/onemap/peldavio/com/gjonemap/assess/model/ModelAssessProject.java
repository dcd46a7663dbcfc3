/*
 * Mutable holder of four String fields, each with a plain getter and setter and no checks, so a
 * field stays null until its setter runs.
 */
package onemap.peldavio.com.gjonemap.assess.model;

/**
 * 国交日常考核项目
 */

public class ModelAssessProject {
    private String id;
    private String area_id;
    private String name;
    /**
     * isdel is kept as raw text; nothing here turns it into a boolean, so callers compare its
     * String value themselves.
     */
    private String isdel;

    public String getArea_id() {
        return area_id;
    }

    public String getId() {
        return id;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getName() {
        return name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
