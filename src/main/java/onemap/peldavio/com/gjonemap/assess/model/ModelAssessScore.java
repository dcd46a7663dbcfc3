/*
 * Mutable holder of five String fields with plain accessors; ModelAssessRecord keeps one of these
 * in its khnr field.
 */
package onemap.peldavio.com.gjonemap.assess.model;

/**
 * 国交日常考核扣分
 */

public class ModelAssessScore {
    private String id;
    private String project_id;
    private String content;
    private String standard;
    /**
     * deduct is text, so arithmetic needs a parse by the caller; project_id is likewise a plain
     * String with no typed link to any object.
     */
    private String deduct;

    public String getContent() {
        return content;
    }

    public String getDeduct() {
        return deduct;
    }

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getStandard() {
        return standard;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
