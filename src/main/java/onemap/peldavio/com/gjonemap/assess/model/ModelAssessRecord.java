/*
 * Mutable record that carries each lookup twice: once as flat id/name String pairs and once as
 * nested objects (ModelUser, BaseModel, ModelAssessScore, ModelArea). The 32-argument constructor
 * fills only the String fields, in declaration order, and leaves the six nested objects null. The
 * empty constructor leaves everything null so the record can be filled through setters. No setter
 * keeps a pair and its nested object in step, so whoever fills one side must also fill the other
 * if both are read.
 */
package onemap.peldavio.com.gjonemap.assess.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.guojiao.com.gjonemap.road_long.model.ModelUser;

/**
 * 考核记录
 */
public class ModelAssessRecord {
    /**
     * crowid and id are independent Strings; neither setter checks format or uniqueness.
     */
    private String crowid;
    private String id;
    /**
     * xz_id and xz_name are not derived from the xz object below, and setXz leaves both of them
     * untouched.
     */
    private String xz_id;//行政区
    private String xz_name;
    /**
     * lxbm, lxmc and ldbm share their spelling with LXBM, LXMC and LDBM in ModelLx, but nothing
     * links the two classes; a caller copies each value by hand.
     */
    private String lxbm;//路线编码
    private String lxmc;//路线名称
    private String ldbm;//路段编码
    private String zh_wz;//桩号位置
    /**
     * lat and lon are text, so no range or number check happens here; both are Strings in the
     * constructor too, so swapping them at a call site still compiles.
     */
    private String lat;
    private String lon;
    /**
     * Each khmb/khzq/khxm/khnr id and name pair duplicates data that can also sit in the matching
     * nested object; setKhmb_id does not change khmb, and setKhmb does not change khmb_id.
     */
    private String khmb_id;//考核目标
    private String khmb_name;
    private String khzq_id;//考核周期
    private String khzq_name;
    private String khxm_id;//考核项目
    private String khxm_name;
    private String khnr_id;
    private String khnr_name;
    /**
     * lksp has a lksp_name partner but, unlike the kh pairs, no nested object.
     */
    private String lksp;
    private String lksp_name;
    private String twcd;
    /**
     * sx is text, so any arithmetic needs a parse by the caller; a null or non-numeric value makes
     * that parse throw.
     */
    private String sx;//分值
    /**
     * voice_name, voice_path and voice_length are three separate Strings; nothing checks that the
     * path exists or that the length is numeric.
     */
    private String voice_name;
    private String voice_path;
    private String voice_length;
    /**
     * imgs holds one String that this class neither splits nor checks.
     */
    private String imgs;
    private String content;//描述
    private String remark;
    private String user_id;//录入人员
    private String collection_time;//录入时间
    /**
     * status and state are unrelated fields; the constructor takes them from adjacent positions,
     * so their order at a call site matters.
     */
    private String status;
    private String state;//状态
    /**
     * The six object fields below are set only through their setters, so readers must null-check
     * them on a record built by either constructor.
     */
    private ModelUser user;   //录入人
    private BaseModel khmb; //考核目标
    private BaseModel khzq;//考核周期
    private BaseModel khxm;//考核项目
    /**
     * khnr is a ModelAssessScore rather than a BaseModel, so it carries content, standard and
     * deduct alongside its id.
     */
    private ModelAssessScore khnr;//考核内容
    private ModelArea xz;//行政区

    /**
     * Accessors are in alphabetical order, not field order; each reads or assigns one field with
     * no copying, so a nested object returned by a getter is shared with this record.
     */
    public String getCollection_time() {
        return collection_time;
    }

    public String getContent() {
        return content;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public BaseModel getKhmb() {
        return khmb;
    }

    public String getKhmb_id() {
        return khmb_id;
    }

    public String getKhmb_name() {
        return khmb_name;
    }

    public ModelAssessScore getKhnr() {
        return khnr;
    }

    public String getKhnr_id() {
        return khnr_id;
    }

    public String getKhnr_name() {
        return khnr_name;
    }

    public BaseModel getKhxm() {
        return khxm;
    }

    public String getKhxm_id() {
        return khxm_id;
    }

    public String getKhxm_name() {
        return khxm_name;
    }

    public BaseModel getKhzq() {
        return khzq;
    }

    public String getKhzq_id() {
        return khzq_id;
    }

    public String getKhzq_name() {
        return khzq_name;
    }

    public String getLat() {
        return lat;
    }

    public String getLdbm() {
        return ldbm;
    }

    public String getLksp() {
        return lksp;
    }

    public String getLksp_name() {
        return lksp_name;
    }

    public String getLon() {
        return lon;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getSx() {
        return sx;
    }

    public String getTwcd() {
        return twcd;
    }

    public ModelUser getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVoice_length() {
        return voice_length;
    }

    public String getVoice_name() {
        return voice_name;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public ModelArea getXz() {
        return xz;
    }

    public String getXz_id() {
        return xz_id;
    }

    public String getXz_name() {
        return xz_name;
    }

    public String getZh_wz() {
        return zh_wz;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setKhmb(BaseModel khmb) {
        this.khmb = khmb;
    }

    public void setKhmb_id(String khmb_id) {
        this.khmb_id = khmb_id;
    }

    public void setKhmb_name(String khmb_name) {
        this.khmb_name = khmb_name;
    }

    public void setKhnr(ModelAssessScore khnr) {
        this.khnr = khnr;
    }

    public void setKhnr_id(String khnr_id) {
        this.khnr_id = khnr_id;
    }

    public void setKhnr_name(String khnr_name) {
        this.khnr_name = khnr_name;
    }

    public void setKhxm(BaseModel khxm) {
        this.khxm = khxm;
    }

    public void setKhxm_id(String khxm_id) {
        this.khxm_id = khxm_id;
    }

    public void setKhxm_name(String khxm_name) {
        this.khxm_name = khxm_name;
    }

    public void setKhzq(BaseModel khzq) {
        this.khzq = khzq;
    }

    public void setKhzq_id(String khzq_id) {
        this.khzq_id = khzq_id;
    }

    public void setKhzq_name(String khzq_name) {
        this.khzq_name = khzq_name;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLksp(String lksp) {
        this.lksp = lksp;
    }

    public void setLksp_name(String lksp_name) {
        this.lksp_name = lksp_name;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSx(String sx) {
        this.sx = sx;
    }

    public void setTwcd(String twcd) {
        this.twcd = twcd;
    }

    /**
     * setUser leaves user_id as it was, so reading user_id after setUser can give a value that
     * does not match the new user.
     */
    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVoice_length(String voice_length) {
        this.voice_length = voice_length;
    }

    public void setVoice_name(String voice_name) {
        this.voice_name = voice_name;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    public void setXz(ModelArea xz) {
        this.xz = xz;
    }

    public void setXz_id(String xz_id) {
        this.xz_id = xz_id;
    }

    public void setXz_name(String xz_name) {
        this.xz_name = xz_name;
    }

    public void setZh_wz(String zh_wz) {
        this.zh_wz = zh_wz;
    }

    /**
     * Assigns all 32 Strings positionally, from crowid first to state last, with no checks.
     * Because every parameter is a String, a misplaced argument compiles and lands in the wrong
     * field. user, khmb, khzq, khxm, khnr and xz stay null.
     */
    public ModelAssessRecord(String crowid, String id, String xz_id, String xz_name, String lxbm, String lxmc, String ldbm, String zh_wz, String lat, String lon, String khmb_id, String khmb_name, String khzq_id, String khzq_name, String khxm_id, String khxm_name, String khnr_id, String khnr_name, String lksp, String lksp_name, String twcd, String sx, String voice_name, String voice_path, String voice_length, String imgs, String content, String remark, String user_id, String collection_time, String status, String state) {
        this.crowid = crowid;
        this.id = id;
        this.xz_id = xz_id;
        this.xz_name = xz_name;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldbm = ldbm;
        this.zh_wz = zh_wz;
        this.lat = lat;
        this.lon = lon;
        this.khmb_id = khmb_id;
        this.khmb_name = khmb_name;
        this.khzq_id = khzq_id;
        this.khzq_name = khzq_name;
        this.khxm_id = khxm_id;
        this.khxm_name = khxm_name;
        this.khnr_id = khnr_id;
        this.khnr_name = khnr_name;
        this.lksp = lksp;
        this.lksp_name = lksp_name;
        this.twcd = twcd;
        this.sx = sx;
        this.voice_name = voice_name;
        this.voice_path = voice_path;
        this.voice_length = voice_length;
        this.imgs = imgs;
        this.content = content;
        this.remark = remark;
        this.user_id = user_id;
        this.collection_time = collection_time;
        this.status = status;
        this.state = state;
    }

    /**
     * Leaves every field null; callers fill the record afterwards through setters.
     */
    public ModelAssessRecord() {
    }
}
