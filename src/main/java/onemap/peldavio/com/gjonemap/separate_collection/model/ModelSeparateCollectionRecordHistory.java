/*
 * Data holder for one review entry attached to a collection record, shown as a timeline row. Its
 * status drives the adapter's label: "2" and "3" get text and other values get none. The full
 * constructor sets all seven fields, and the empty one leaves them null for setter-based filling.
 */
package onemap.peldavio.com.gjonemap.separate_collection.model;

import java.util.Date;

public class ModelSeparateCollectionRecordHistory {
    /**
     * Declared without a comment. It is the first argument of the full constructor.
     */
    private String crowid;
    /**
     * 审批时间
     */
    private Date auditDate;
    /**
     * 审批人
     */
    private String auditName;
    /**
     * 审批人电话
     */
    private String auditPhone;
    /**
     * 审批状态：2 已通过，3 未通过
     */
    private String status;
    /**
     * 原因
     */
    private String reason;
    /**
     * 人员ID
     */
    private String auditID;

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

    /**
     * The history adapter only matches "2" and "3", and compares them as Strings.
     */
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
     * The parameter order is crowid, status, reason, auditID, auditName, auditPhone, auditDate,
     * which differs from the field order. Six of the parameters are Strings, so swapped arguments
     * compile unnoticed.
     */
    public ModelSeparateCollectionRecordHistory(String crowid, String status, String reason, String auditID, String auditName, String auditPhone, Date auditDate) {
        this.crowid = crowid;
        this.status = status;
        this.reason = reason;
        this.auditID = auditID;
        this.auditName = auditName;
        this.auditPhone = auditPhone;
        this.auditDate = auditDate;
    }

    /**
     * All fields start null, so the adapter shows no date and no status label until setters fill
     * them.
     */
    public ModelSeparateCollectionRecordHistory() {
    }
}
