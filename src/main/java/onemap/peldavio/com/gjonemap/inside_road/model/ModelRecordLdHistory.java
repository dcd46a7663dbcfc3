/*
 * Plain data holder for one audit entry, attached to a ModelInsideRoadRecordLd through its
 * auditHistory list. It holds the status, the reason, the auditor's id, name and phone, and the
 * audit time. Values are kept as given with no checks; status is a free string, so its meaning
 * rests with whoever sets it.
 */
package onemap.peldavio.com.gjonemap.inside_road.model;

import java.util.Date;

public class ModelRecordLdHistory {

    private String crowid;
    private String status;//审核状态
    private String reason;//审核理由
    private String auditID;//审核人id
    private String auditName;//审核人姓名
    private String auditPhone;//审核人手机
    /**
     * The Date is stored and returned by reference, so changing the object after a get also
     * changes this entry.
     */
    private Date auditDate;//审核时间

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

    public void setAuditDate(final Date auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditID(final String auditID) {
        this.auditID = auditID;
    }

    public void setAuditName(final String auditName) {
        this.auditName = auditName;
    }

    public void setAuditPhone(final String auditPhone) {
        this.auditPhone = auditPhone;
    }

    public void setCrowid(final String crowid) {
        this.crowid = crowid;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * Arguments follow field order, with auditDate last and kept by reference, as in the setter.
     */
    public ModelRecordLdHistory(final String crowid, final String status, final String reason, final String auditID,
                                final String auditName, final String auditPhone, final Date auditDate) {
        this.crowid = crowid;
        this.status = status;
        this.reason = reason;
        this.auditID = auditID;
        this.auditName = auditName;
        this.auditPhone = auditPhone;
        this.auditDate = auditDate;
    }
}
