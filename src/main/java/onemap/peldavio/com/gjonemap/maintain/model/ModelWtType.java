/*
 * Plain data holder for a problem type entry: a fixed sort code, its display name and an area id,
 * all Strings with getters and setters and no logic.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

public class ModelWtType {

    private String fixedSortCode;
    private String fixedSortName;
    private String area_id;

    public String getFixedSortCode() {
        return fixedSortCode;
    }

    public String getFixedSortName() {
        return fixedSortName;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setFixedSortCode(String fixedSortCode) {
        this.fixedSortCode = fixedSortCode;
    }

    public void setFixedSortName(String fixedSortName) {
        this.fixedSortName = fixedSortName;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
