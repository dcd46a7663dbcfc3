/*
 * Plain data holder for one scattered-settlement collection record, used as the row item of the
 * record list adapter. Besides the collected values it carries two fields not covered by the full
 * constructor: isCheck, the list selection flag the adapter reads and toggles through its
 * callback, and auditHistory, the list of review entries. Both must be set through setters. The
 * class has no validation or logic, so every value is stored and returned exactly as given.
 */
package onemap.peldavio.com.gjonemap.separate_collection.model;

import java.util.Date;
import java.util.List;

public class ModelSeparateCollectionRecord {

    /**
     * 分散居民点类型
     */
    private String separate_type;
    /**
     * 农村定居点类型
     */
    private String country_type;
    /**
     * 行政村类型
     */
    private String village_type;
    /**
     * 自然湾（组）类型
     */
    private String school_type;
    /**
     * 自然湾（组）名称
     */
    private String school_name;
    /**
     * 备注信息
     */
    private String remark;
    /**
     * 录音名
     */
    private String voice_name;
    /**
     * 录音路径
     */
    private String voice_path;
    /**
     * 居民点名称
     */
    private String point_name;
    /**
     * 居民点编码
     */
    private String point_code;
    /**
     * 图片集合字符串
     */
    private String imgs;
    /**
     * Both coordinates are held as Strings, so any parsing into numbers happens outside this
     * class.
     */
    private String lat;
    private String lon;
    /**
     * 审批状态
     */
    private String status;
    /**
     * 数据填报单位名称
     */
    private String tbdw;
    /**
     * 数据填报单位代码
     */
    private String tbdwdm;
    /**
     * 数据填报人姓名
     */
    private String tbr;
    /**
     * 数据填报时间
     */
    private Date collectDate;
    /**
     * 最后更新时间
     */
    private Date updateDate;

    /**
     * The constructor takes this as its first argument even though it is declared last among the
     * data fields.
     */
    private String crowid;

    /**
     * Selection state for the list check icon. It is not part of the full constructor, so it
     * starts false.
     */
    private boolean isCheck;

    /**
     * Not filled by either constructor, so it stays null until setAuditHistory is called.
     */
    private List<ModelSeparateCollectionRecordHistory> auditHistory;

    public List<ModelSeparateCollectionRecordHistory> getAuditHistory() {
        return auditHistory;
    }

    public Date getCollectDate() {
        return collectDate;
    }

    public String getCountry_type() {
        return country_type;
    }

    public String getCrowid() {
        return crowid;
    }

    /**
     * All images are kept together in one String. This class neither splits nor checks it.
     */
    public String getImgs() {
        return imgs;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPoint_code() {
        return point_code;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getSchool_type() {
        return school_type;
    }

    /**
     * The record adapter compares this value with the ids of the natural-village types to choose
     * the type label. An id with no match leaves the label unset.
     */
    public String getSeparate_type() {
        return separate_type;
    }

    public String getStatus() {
        return status;
    }

    public String getTbdw() {
        return tbdw;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public String getTbr() {
        return tbr;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getVillage_type() {
        return village_type;
    }

    public String getVoice_name() {
        return voice_name;
    }

    public String getVoice_path() {
        return voice_path;
    }

    /**
     * Read by the adapter both to show the icon state and to compute the negated value it passes
     * to setChecked.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setAuditHistory(List<ModelSeparateCollectionRecordHistory> auditHistory) {
        this.auditHistory = auditHistory;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }

    public void setCountry_type(String country_type) {
        this.country_type = country_type;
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

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPoint_code(String point_code) {
        this.point_code = point_code;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSchool_type(String school_type) {
        this.school_type = school_type;
    }

    public void setSeparate_type(String separate_type) {
        this.separate_type = separate_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setVillage_type(String village_type) {
        this.village_type = village_type;
    }

    public void setVoice_name(String voice_name) {
        this.voice_name = voice_name;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    /**
     * Leaves every reference field null and isCheck false. Callers must set at least
     * separate_type, point_code and point_name before the record is shown in a list.
     */
    public ModelSeparateCollectionRecord() {
    }

    /**
     * The parameters follow neither field order nor getter order: crowid comes first and the two
     * Dates come last. Most parameters are Strings, so arguments passed in the wrong order still
     * compile and silently land in the wrong fields.
     */
    public ModelSeparateCollectionRecord(String crowid, String separate_type, String country_type, String village_type, String school_type, String school_name, String remark, String voice_name, String voice_path, String point_name, String point_code, String imgs, String lat, String lon, String status, String tbdw, String tbdwdm, String tbr, Date collectDate, Date updateDate) {
        this.crowid = crowid;
        this.separate_type = separate_type;
        this.country_type = country_type;
        this.village_type = village_type;
        this.school_type = school_type;
        this.school_name = school_name;
        this.remark = remark;
        this.voice_name = voice_name;
        this.voice_path = voice_path;
        this.point_name = point_name;
        this.point_code = point_code;
        this.imgs = imgs;
        this.lat = lat;
        this.lon = lon;
        this.status = status;
        this.tbdw = tbdw;
        this.tbdwdm = tbdwdm;
        this.tbr = tbr;
        this.collectDate = collectDate;
        this.updateDate = updateDate;
    }
}
