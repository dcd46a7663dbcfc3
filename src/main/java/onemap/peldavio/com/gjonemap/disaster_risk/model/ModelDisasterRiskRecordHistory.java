/*
 * Holds one audit decision on a report: the auditor's ID, name and phone, the reason, the audit
 * date and a status code kept as text. DisasterRiskRecordAuditHistoryAdapter reads the status by
 * comparing it with "2" and "3". Every field is a plain mutable property. The no-argument
 * constructor leaves them all null, and the seven-argument constructor sets each one.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.model;

import java.util.Date;

/**
 * 审核历史
 */
public class ModelDisasterRiskRecordHistory {
    /**
     * Shares the name crowid with ModelDisasterRiskRecord, but nothing in this class ties the two
     * values together.
     */
    private String crowid;
    //    2审核通过 3审核未通过
    private String status; // 状态
    private String reason; // 理由
    private String auditID; // 审核人ID
    private String auditName; // 审核人姓名
    /**
     * Shown as the tappable phone text in the history list.
     */
    private String auditPhone; // 审核电话
    /**
     * When this is null the adapter leaves the row's date text unset.
     */
    private Date auditDate; //审核日期

    public ModelDisasterRiskRecordHistory() {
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
     * Status and reason come right after crowid and auditDate comes last, which differs from the
     * getter order.
     */
    public ModelDisasterRiskRecordHistory(String crowid, String status, String reason, String auditID,
                                          String auditName, String auditPhone, Date auditDate) {
        this.crowid = crowid;
        this.status = status;
        this.reason = reason;
        this.auditID = auditID;
        this.auditName = auditName;
        this.auditPhone = auditPhone;
        this.auditDate = auditDate;
    }
}
