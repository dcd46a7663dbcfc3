/*
 * Carries one collected record keyed by crowid and ldId, with its name, images, remark, position,
 * geometry, status and two timestamps, plus a list of ModelRecordLdHistory entries. Every field is
 * read and written through plain accessors with no validation, so callers keep the values
 * consistent. Coordinates, images and counters are Strings, and the Date and List fields store the
 * reference passed in, not a copy.
 */
package onemap.peldavio.com.gjonemap.outside_road.model;

import java.util.Date;
import java.util.List;

public class ModelOutsideRoadRecordLd {
    private String crowid;
    private String ldId;
    private String ldName;
    private String ldLine;
    private String collectType;
    private String name;
    private String imgs;
    private String remark;
    private String lat;
    private String lon;
    private String line;
    private String points;
    private String status;
    private Date collectDate;
    private Date updateDate;
    /**
     * Neither constructor sets this list; it stays null until setAuditHistory is called, and the
     * getter hands back that same list object.
     */
    private List<ModelRecordLdHistory> auditHistory;
    /**
     * Defaults to false and changes only through setCheck; neither constructor touches it.
     */
    private boolean isCheck;
    /**
     * This and collection_num are Strings left null by both constructors until their setters run.
     */
    private String upload_num;
    private String collection_num;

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
     * Uses the boolean getter form, so under JavaBeans naming the property is check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAuditHistory(List<ModelRecordLdHistory> auditHistory) {
        this.auditHistory = auditHistory;
    }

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
     * Fills fifteen fields in parameter order; auditHistory, isCheck, upload_num and
     * collection_num are not parameters and keep null, false, null and null. Example: right after
     * this constructor, getAuditHistory() returns null rather than an empty list.
     */
    public ModelOutsideRoadRecordLd(String crowid, String ldId, String ldName, String ldLine, String collectType, String name, String imgs, String remark, String lat, String lon, String line, String points, String status, Date collectDate, Date updateDate) {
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

    /**
     * Leaves all objects null and isCheck false, for callers that populate the record through
     * setters.
     */
    public ModelOutsideRoadRecordLd() {
    }
}
