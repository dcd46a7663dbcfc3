/*
 * Holds one located note as seven strings: a crowid key, longitude and latitude, cjsj, a remark,
 * tbdwdm and a parentId, with plain getters and setters and no validation.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

public class TextModel {
    private String crowid;
    /**
     * Coordinates are kept as strings, so any conversion to numbers is left to the caller.
     */
    private String longitude;
    private String latitude;
    private String cjsj;
    private String remark;
    private String tbdwdm;
    private String parentId;

    /**
     * Leaves all seven fields null.
     */
    public TextModel() {
    }

    /**
     * Assigns all seven fields in declaration order, with no checks on format or null.
     */
    public TextModel(String crowid, String longitude, String latitude, String cjsj, String remark, String tbdwdm, String parentId) {
        this.crowid = crowid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cjsj = cjsj;
        this.remark = remark;
        this.tbdwdm = tbdwdm;
        this.parentId = parentId;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }
}
