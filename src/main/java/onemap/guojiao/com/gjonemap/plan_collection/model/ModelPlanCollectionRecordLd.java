/*
 * Holds one collection record tied to an ld. It carries ids, names, the collect type, images, a
 * remark, coordinates, line and points data, a status, collect and update dates, and two count
 * strings. isCheck is separate from the record data and drives the selected state of the row's
 * check image in PlanCollectionRecordAdapter. auditHistory holds the list of ModelRecordLdHistory
 * entries for this record. No field is validated, and each getter returns the stored reference.
 */
package onemap.guojiao.com.gjonemap.plan_collection.model;

import java.util.Date;
import java.util.List;

public class ModelPlanCollectionRecordLd {

    private String crowid;
    private String ldId;
    private String ldName;
    /**
     * ldLine and line are distinct values; the full constructor takes ldLine fourth and line
     * eleventh.
     */
    private String ldLine;
    private String collectType;
    private String name;
    private String imgs;
    private String remark;
    /**
     * Latitude and longitude are stored as text, so any numeric use needs parsing, which fails on
     * null or non-numeric values.
     */
    private String lat;
    private String lon;
    private String line;
    private String points;
    private String status;
    /**
     * The Date fields are mutable java.util.Date objects, and the getters return the stored
     * object, so changing it changes this record.
     */
    private Date collectDate;
    private Date updateDate;
    /**
     * Neither constructor sets these two counts, so they stay null until their setters are called.
     */
    private String collection_num;
    private String upload_num;

    /**
     * Neither constructor sets this flag, so every new record starts unchecked.
     */
    private boolean isCheck;

    /**
     * Left out of the full constructor, so it is null until setAuditHistory is called.
     */
    private List<ModelRecordLdHistory> auditHistory;

    /**
     * Leaves every reference null and isCheck false.
     */
    public ModelPlanCollectionRecordLd() {
    }

    public List<ModelRecordLdHistory> getAuditHistory() {
        return auditHistory;
    }

    public Date getCollectDate() {
        return collectDate;
    }

    public String getCollectType() {
        return collectType;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getImgs() {
        return imgs;
    }

    public String getLat() {
        return lat;
    }

    public String getLdId() {
        return ldId;
    }

    public String getLdLine() {
        return ldLine;
    }

    public String getLdName() {
        return ldName;
    }

    public String getLine() {
        return line;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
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

    public String getUpload_num() {
        return upload_num;
    }

    /**
     * Read on every bind by PlanCollectionRecordAdapter to set the check image's selected state.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAuditHistory(List<ModelRecordLdHistory> auditHistory) {
        this.auditHistory = auditHistory;
    }

    /**
     * Changing the flag does not redraw the row by itself; the adapter has to rebind it.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLdId(String ldId) {
        this.ldId = ldId;
    }

    public void setLdLine(String ldLine) {
        this.ldLine = ldLine;
    }

    public void setLdName(String ldName) {
        this.ldName = ldName;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(String points) {
        this.points = points;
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

    public void setUpload_num(String upload_num) {
        this.upload_num = upload_num;
    }

    /**
     * Fifteen parameters in field order, leaving out collection_num, upload_num, isCheck and
     * auditHistory; most are Strings, so a swapped pair such as lat and lon compiles without
     * error.
     */
    public ModelPlanCollectionRecordLd(String crowid, String ldId, String ldName, String ldLine, String collectType, String name, String imgs, String remark, String lat, String lon, String line, String points, String status, Date collectDate, Date updateDate) {
        this.crowid = crowid;
        this.ldId = ldId;
        this.ldName = ldName;
        this.ldLine = ldLine;
        this.collectType = collectType;
        this.name = name;
        this.imgs = imgs;
        this.remark = remark;
        this.lat = lat;
        this.lon = lon;
        this.line = line;
        this.points = points;
        this.status = status;
        this.collectDate = collectDate;
        this.updateDate = updateDate;
    }
}
