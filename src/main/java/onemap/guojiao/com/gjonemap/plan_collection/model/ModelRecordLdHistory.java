/*
 * Holds one audit entry for a collection record: a status code, a reason, the auditor's id, name
 * and phone, and the audit date. PlanCollectionRecordAuditHistoryAdapter shows the date when it is
 * non-null and maps status "2" and "3" to labels. It passes the whole entry on when the phone is
 * tapped. auditID and crowid are stored but that adapter does not display them.
 */
package onemap.guojiao.com.gjonemap.plan_collection.model;

import java.util.Date;

public class ModelRecordLdHistory {

    private String crowid;
    /**
     * The history adapter compares this with "2" and "3"; any other code leaves the status label's
     * text unchanged.
     */
    private String status;
    private String reason;
    private String auditID;
    private String auditName;
    private String auditPhone;
    /**
     * May be null, in which case the adapter skips formatting and leaves the date view as it was.
     */
    private Date auditDate;

    /**
     * Leaves every field null.
     */
    public ModelRecordLdHistory() {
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
     * Seven parameters in field order, with the Date last and all the others Strings.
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
