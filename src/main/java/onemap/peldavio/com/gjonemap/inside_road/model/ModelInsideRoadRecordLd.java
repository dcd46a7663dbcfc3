/*
 * Plain data holder for one collected ModelInsideRoadRecordLd entry. It carries ids and names, the
 * collection kind, image and remark strings, coordinates, line and point strings, a status and two
 * dates, plus an audit trail as a list of ModelRecordLdHistory. Every value is stored and returned
 * as given, with no parsing or checks; lat, lon and the counts are kept as strings. The isCheck
 * flag is read by InsideRoadRecordAdapter to mark a row and is separate from the record's
 * collected data.
 */
package onemap.peldavio.com.gjonemap.inside_road.model;

import java.util.Date;
import java.util.List;

public class ModelInsideRoadRecordLd {

    private String crowid;
    private String ldId;
    private String ldName;
    private String ldLine;
    private String collectType;//采集类型
    private String name;
    private String imgs;//图片
    private String remark;//备注
    private String lat;//采集纬度
    private String lon;//采集经度
    private String line;//采集线
    private String points;//采集点
    private String status;//采集状态
    private Date collectDate;//采集日期
    private Date updateDate;//修改日期
    /**
     * collection_num and upload_num are strings the full constructor does not set, so they stay
     * null until their setters run; callers parse them themselves.
     */
    private String collection_num;
    private String upload_num;
    /**
     * Read by InsideRoadRecordAdapter to select the row's icon. The adapter only reports a wanted
     * new value, so whoever handles that report must call setCheck and refresh the list.
     */
    private boolean isCheck;// 是否选中

    /**
     * Neither constructor fills this, so it is null until setAuditHistory is called; readers
     * should expect null as well as an empty list.
     */
    private List<ModelRecordLdHistory> auditHistory;

    /**
     * Leaves every reference field null and isCheck false, for code that fills the object through
     * setters.
     */
    public ModelInsideRoadRecordLd() {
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
     * The getter is isCheck and the setter is setCheck, following the boolean bean style for a
     * field that is itself named isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAuditHistory(final List<ModelRecordLdHistory> auditHistory) {
        this.auditHistory = auditHistory;
    }

    public void setCheck(final boolean check) {
        isCheck = check;
    }

    public void setCollectDate(final Date collectDate) {
        this.collectDate = collectDate;
    }

    public void setCollectType(final String collectType) {
        this.collectType = collectType;
    }

    public void setCollection_num(final String collection_num) {
        this.collection_num = collection_num;
    }

    public void setCrowid(final String crowid) {
        this.crowid = crowid;
    }

    public void setImgs(final String imgs) {
        this.imgs = imgs;
    }

    public void setLat(final String lat) {
        this.lat = lat;
    }

    public void setLdId(final String ldId) {
        this.ldId = ldId;
    }

    public void setLdLine(final String ldLine) {
        this.ldLine = ldLine;
    }

    public void setLdName(final String ldName) {
        this.ldName = ldName;
    }

    public void setLine(final String line) {
        this.line = line;
    }

    public void setLon(final String lon) {
        this.lon = lon;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPoints(final String points) {
        this.points = points;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setUpdateDate(final Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpload_num(final String upload_num) {
        this.upload_num = upload_num;
    }

    /**
     * Fills the fifteen core fields in parameter order, with lat before lon; both Dates are kept
     * by reference, not copied. collection_num, upload_num, auditHistory and isCheck keep their
     * defaults: null, null, null and false.
     */
    public ModelInsideRoadRecordLd(final String crowid, final String ldId, final String ldName,
                                   final String ldLine, final String collectType, final String name,
                                   final String imgs, final String remark, final String lat,
                                   final String lon, final String line, final String points, final String status,
                                   final Date collectDate, final Date updateDate) {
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
