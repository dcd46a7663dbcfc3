/*
 * Holds one audit entry: a crowid, a status and reason, the auditor's ID, name and phone, and the
 * audit Date. It is a plain holder with accessors, an empty constructor and a full constructor,
 * and nothing here ties an entry to a record beyond the crowid string value.
 */
package onemap.peldavio.com.gjonemap.outside_road.model;

import java.util.Date;

public class ModelRecordLdHistory {
    private String crowid;
    private String status;
    private String reason;
    private String auditID;
    private String auditName;
    private String auditPhone;
    private Date auditDate;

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

    public ModelRecordLdHistory() {
    }

    /**
     * Assigns all seven fields in parameter order; auditDate keeps the same Date object passed in,
     * so later changes to that object show through getAuditDate().
     */
    public ModelRecordLdHistory(String crowid, String status, String reason, String auditID, String auditName, String auditPhone, Date auditDate) {
        this.crowid = crowid;
        this.status = status;
        this.reason = reason;
        this.auditID = auditID;
        this.auditName = auditName;
        this.auditPhone = auditPhone;
        this.auditDate = auditDate;
    }
}
