/*
 * Holds one disaster risk report record: its identifier, risk type and severity, building number,
 * remark, image reference, coordinates, status, collect and update dates, audit history list and a
 * list-selection flag. Every field is a plain mutable property with a getter and a setter, and
 * none are validated. The no-argument constructor leaves all fields at their defaults. The
 * eleven-argument constructor fills every field except auditHistory and isCheck, which stay null
 * and false until set.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.model;

import java.util.Date;
import java.util.List;

/**
 * 隐患上报记录主表
 */
public class ModelDisasterRiskRecord {
    private String crowid;// 主键
    private String fenxian_type; // 风险类型
    private String yanzhong_type; // 风险严重程度
    private String ld_sn; // 楼栋号
    private String remark; // 备注
    /**
     * Held as one string and not parsed here, so how several images are packed into it is up to
     * the code that writes and reads it.
     */
    private String imgs; // 风险图
    /**
     * Latitude and longitude are strings, so any numeric use has to parse them and handle empty or
     * malformed text.
     */
    private String lat; // 纬度
    private String lon; // 经度
    private String status; // 状态
    /**
     * DisasterRiskRecordAdapter formats this for each row and skips it when it is null.
     */
    private Date collectDate; // 上报时间
    private Date updateDate;
    /**
     * Null until setAuditHistory is called, since neither constructor creates a list.
     */
    private List<ModelDisasterRiskRecordHistory> auditHistory; // 历史审核
    /**
     * View state rather than report data: DisasterRiskRecordAdapter reads it to select the check
     * icon and, on a tap, asks its callback to store the opposite value.
     */
    private boolean isCheck; // 列表中是否选中

    /**
     * Leaves every reference field null and isCheck false, so callers must fill the record through
     * the setters.
     */
    public ModelDisasterRiskRecord() {
    }

    public List<ModelDisasterRiskRecordHistory> getAuditHistory() {
        return auditHistory;
    }

    public Date getCollectDate() {
        return collectDate;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getFenxian_type() {
        return fenxian_type;
    }

    public String getImgs() {
        return imgs;
    }

    public String getLat() {
        return lat;
    }

    public String getLd_sn() {
        return ld_sn;
    }

    public String getLon() {
        return lon;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getYanzhong_type() {
        return yanzhong_type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAuditHistory(List<ModelDisasterRiskRecordHistory> auditHistory) {
        this.auditHistory = auditHistory;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setFenxian_type(String fenxian_type) {
        this.fenxian_type = fenxian_type;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLd_sn(String ld_sn) {
        this.ld_sn = ld_sn;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setYanzhong_type(String yanzhong_type) {
        this.yanzhong_type = yanzhong_type;
    }

    /**
     * Parameters follow the field declaration order up to updateDate; auditHistory and isCheck are
     * not parameters and keep their defaults.
     */
    public ModelDisasterRiskRecord(String crowid, String fenxian_type, String yanzhong_type, String ld_sn,
                                   String remark, String imgs, String lat, String lon,
                                   String status, Date collectDate, Date updateDate) {
        this.crowid = crowid;
        this.fenxian_type = fenxian_type;
        this.yanzhong_type = yanzhong_type;
        this.ld_sn = ld_sn;
        this.remark = remark;
        this.imgs = imgs;
        this.lat = lat;
        this.lon = lon;
        this.status = status;
        this.collectDate = collectDate;
        this.updateDate = updateDate;
    }
}
