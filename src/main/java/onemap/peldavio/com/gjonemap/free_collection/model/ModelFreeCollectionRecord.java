/*
 * Plain data holder for one free-collection record with its field values, its audit history and a
 * list selection flag. Every field is a get/set pair with no checks or copying, so the holder
 * shares the same Date and List instances that callers pass in. Coordinates and status are kept as
 * strings. The full constructor sets neither auditHistory nor isCheck, so they start as null and
 * false.
 */
package onemap.peldavio.com.gjonemap.free_collection.model;

import java.util.Date;
import java.util.List;

public class ModelFreeCollectionRecord {

    // crowid：主键uuid;fenxian_type：风险类型;yanzhong_type：严重类型;ld_sn：路段桩号;remark：备注;lat：纬度;
    // lon：经度；status：当前状态;collectDate：采集时间;updateDate：更新时间;
    private String crowid;
    private String fenxian_type;
    private String yanzhong_type;
    private String ld_sn;
    private String remark;
    /**
     * Image data is held as one string; this class sets no format on it.
     */
    private String imgs;
    /**
     * Latitude and longitude are strings, so nothing here checks that they parse as numbers.
     */
    private String lat;
    private String lon;
    private String status;
    private Date collectDate;
    private Date updateDate;

    /**
     * Not set by the full constructor; it stays null until setAuditHistory is called.
     */
    private List<ModelFreeCollectionRecordHistory> auditHistory;//审核历史记录数据
    /**
     * Selection state for the record list's edit mode. The adapter reads it to mark a row and
     * reports a toggle, but never writes it.
     */
    private boolean isCheck;

    public ModelFreeCollectionRecord() {
    }

    public List<ModelFreeCollectionRecordHistory> getAuditHistory() {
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

    public void setAuditHistory(List<ModelFreeCollectionRecordHistory> auditHistory) {
        this.auditHistory = auditHistory;
    }

    /**
     * The pair is named isCheck/setCheck, so bean-style tools see a property called check, not
     * isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Stores the given Date reference itself, so a later change to that Date object shows up in
     * this record.
     */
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
     * Sets every field except auditHistory and isCheck, which keep null and false.
     */
    public ModelFreeCollectionRecord(String crowid, String fenxian_type, String yanzhong_type, String ld_sn, String remark, String imgs, String lat, String lon, String status, Date collectDate, Date updateDate) {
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
