/*
 * Plain data holder for one audit history entry of a collection record, read by the audit history
 * list. Fields are filled through the full constructor or the setters, with no checks. Status is a
 * string code, and the history list labels only "2" and "3".
 */
package onemap.peldavio.com.gjonemap.free_collection.model;

import java.util.Date;

public class ModelFreeCollectionRecordHistory {

    // crowid：主键uuid;status：当前状态;reason：审核原因;auditID：审核人ID;auditName：审核人姓名;
    // auditPhone：审核人联系方式;auditDate：审核时间

    private String crowid;
    /**
     * A string code compared with equals by the history list, so "2" and a numeric 2 held
     * elsewhere do not match.
     */
    private String status;
    private String reason;
    private String auditID;
    private String auditName;
    private String auditPhone;
    /**
     * May be null; the history list then skips setting the time text.
     */
    private Date auditDate;

    public ModelFreeCollectionRecordHistory() {
    }

    public Date getAuditDate() {
        return auditDate;
    }

    public String getAuditID() {
        return auditID;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getAuditPhone() {
        return auditPhone;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setAuditDate(Date auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public void setAuditPhone(String auditPhone) {
        this.auditPhone = auditPhone;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Arguments follow the field order above and end with the audit date; every field is set, so
     * nothing keeps a default.
     */
    public ModelFreeCollectionRecordHistory(String crowid, String status, String reason, String auditID, String auditName, String auditPhone, Date auditDate) {
        this.crowid = crowid;
        this.status = status;
        this.reason = reason;
        this.auditID = auditID;
        this.auditName = auditName;
        this.auditPhone = auditPhone;
        this.auditDate = auditDate;
    }
}
