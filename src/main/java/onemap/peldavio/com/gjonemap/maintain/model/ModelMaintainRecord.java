/*
 * Carries one record with its codes, location, voice and image data, handling-unit and user
 * values, status and times, plus resolved nested objects and its operation history. Values come in
 * two layers: flat scalar fields such as xz_id, jbdw_id or bh_type, and nested objects such as xz,
 * jiaobdw or bhlx, and no method keeps the two layers in step. The 36-argument constructor fills
 * only the flat layer. The nested objects, markerId and the operation fields are set only through
 * setters. Getters and setters are plain field access with no checks or copies.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import java.io.Serializable;
import java.util.List;

public class ModelMaintainRecord implements Serializable {

    /**
     * Fixed so that Java serialization keeps reading streams written before compatible field
     * changes; serialization also walks each non-null nested object and list, so each of them must
     * itself be serializable for writeObject to succeed.
     */
    private static final long serialVersionUID = -3664319616294705600L;
    /**
     * Boxed Long, so null marks a record with no id yet; a record built with the no-arg
     * constructor starts with both id and xcjl_id null.
     */
    private Long                               id;
    private String                             wtbh;
    /**
     * xcjl_id is the only Integer among the scalar fields; every other scalar apart from id is a
     * String.
     */
    private Integer                            xcjl_id;
    /**
     * type is a String here while BaseUploadModel.type is an int, so copying between them needs a
     * conversion, e.g. "2" to 2, and Integer.parseInt throws on a null or non-numeric value.
     */
    private String                             type;
    private String                             type_str;
    private String                             type_bm;
    private String                             type_name;
    private String                             is_yesno;
    /**
     * The flat xz_id and xz_name and the nested xz object are independent fields: the constructor
     * sets only the strings and setXz sets only the object, so callers that read both must fill
     * both.
     */
    private String                             xz_id;
    private String                             xz_name;
    private String                             lxbm;
    private String                             lxmc;
    private String                             ldbm;
    private String                             zh_wz;
    /**
     * Coordinates are kept as strings, so nothing here checks their range or format; callers must
     * parse them, e.g. Double.parseDouble("30.5"), and must handle null when a record was built
     * without a location.
     */
    private String                             lat;
    private String                             lon;
    /**
     * voice_name, voice_path and voice_length are three separate strings that nothing here keeps
     * consistent, so a path can be present with no length.
     */
    private String                             voice_name;
    private String                             voice_path;
    private String                             voice_length;
    /**
     * bh_type, bh_name, their two _str companions and the nested bhlx and bhmc objects are each
     * set independently, and no method derives one from another.
     */
    private String                             bh_type;
    private String                             bh_type_str;
    private String                             bh_name;
    private String                             bh_name_str;
    /**
     * Kept as one string; nothing here splits or validates it.
     */
    private String                             imgs;
    /**
     * 描述
     */
    private String                             content;
    /**
     * 备注
     */
    private String                             remark;
    private String                             report_type;
    /**
     * jbdw_id, jbdw_name, jbdw_user_id and jbdw_user_name sit beside the nested jiaobdw, jiebdw
     * and jiebUser objects; as with xz, setting a flat value never updates an object, and setting
     * an object never updates a flat value.
     */
    private String                             jbdw_id;
    private String                             jbdw_name;
    private String                             jbdw_user_id;
    private String                             jbdw_user_name;
    private String                             level_type;
    /**
     * done_time and collection_time are strings, so sorting records by them compares text rather
     * than instants unless callers parse them first.
     */
    private String                             done_time;
    /**
     * A free string; no method here restricts its values or ties it to the operation history.
     */
    private String                             status;
    /**
     * 用户ID
     */
    private String                             user_id;
    private String                             collection_time;
    private ModelArea                          xz;
    private ModelJbdw                          jiaobdw;
    private ModelWtType                        wtType;
    private ModelBhType                        bhlx;
    private ModelBhName                        bhmc;
    private ModelUser                          user;
    private ModelUser                          jiebUser;
    private ModelJbdw                          jiebdw;
    /**
     * operationjl holds one operation and operationjls holds a list; they are separate fields, so
     * nothing requires operationjl to be an element of operationjls.
     */
    private ModelMaintainRecordOperation       operationjl;
    /**
     * Outside the 36-argument constructor, so it is set only through setMarkerId and stays null
     * otherwise.
     */
    private String                             markerId;
    private List<ModelMaintainRecordOperation> operationjls;
    /**
     * This explicit no-arg constructor is needed because declaring the 36-argument constructor
     * removes the default one Java would otherwise supply.
     */
    public ModelMaintainRecord() {
    }

    /**
     * Arguments are positional, and all of them except id and xcjl_id are Strings, so two swapped
     * string arguments still compile and land silently in the wrong fields; keep call sites in
     * this exact order. Nested objects, markerId, operationjl and operationjls are left null.
     */
    public ModelMaintainRecord(Long id, String wtbh, Integer xcjl_id, String type, String type_str, String type_bm,
                               String type_name, String is_yesno, String xz_id,
                               String xz_name, String lxbm, String lxmc, String ldbm, String zh_wz,
                               String lat, String lon, String voice_name, String voice_path,
                               String voice_length, String bh_type, String bh_type_str, String bh_name,
                               String bh_name_str, String imgs, String content, String remark,
                               String report_type, String jbdw_id, String jbdw_name, String jbdw_user_id,
                               String jbdw_user_name, String level_type, String done_time, String status,
                               String user_id, String collection_time) {
        this.id = id;
        this.wtbh = wtbh;
        this.xcjl_id = xcjl_id;
        this.type = type;
        this.type_str = type_str;
        this.type_bm = type_bm;
        this.type_name = type_name;
        this.is_yesno = is_yesno;
        this.xz_id = xz_id;
        this.xz_name = xz_name;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldbm = ldbm;
        this.zh_wz = zh_wz;
        this.lat = lat;
        this.lon = lon;
        this.voice_name = voice_name;
        this.voice_path = voice_path;
        this.voice_length = voice_length;
        this.bh_type = bh_type;
        this.bh_type_str = bh_type_str;
        this.bh_name = bh_name;
        this.bh_name_str = bh_name_str;
        this.imgs = imgs;
        this.content = content;
        this.remark = remark;
        this.report_type = report_type;
        this.jbdw_id = jbdw_id;
        this.jbdw_name = jbdw_name;
        this.jbdw_user_id = jbdw_user_id;
        this.jbdw_user_name = jbdw_user_name;
        this.level_type = level_type;
        this.done_time = done_time;
        this.status = status;
        this.user_id = user_id;
        this.collection_time = collection_time;
    }

    public String getBh_name() {
        return bh_name;
    }

    public String getBh_name_str() {
        return bh_name_str;
    }

    public String getBh_type() {
        return bh_type;
    }

    public String getBh_type_str() {
        return bh_type_str;
    }

    public ModelBhType getBhlx() {
        return bhlx;
    }

    public ModelBhName getBhmc() {
        return bhmc;
    }

    public String getCollection_time() {
        return collection_time;
    }

    public String getContent() {
        return content;
    }

    public String getDone_time() {
        return done_time;
    }

    public Long getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_yesno() {
        return is_yesno;
    }

    public String getJbdw_id() {
        return jbdw_id;
    }

    public String getJbdw_name() {
        return jbdw_name;
    }

    public String getJbdw_user_id() {
        return jbdw_user_id;
    }

    public String getJbdw_user_name() {
        return jbdw_user_name;
    }

    public ModelJbdw getJiaobdw() {
        return jiaobdw;
    }

    public ModelUser getJiebUser() {
        return jiebUser;
    }

    public ModelJbdw getJiebdw() {
        return jiebdw;
    }

    public String getLat() {
        return lat;
    }

    public String getLdbm() {
        return ldbm;
    }

    public String getLevel_type() {
        return level_type;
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

    public String getMarkerId() {
        return markerId;
    }

    public ModelMaintainRecordOperation getOperationjl() {
        return operationjl;
    }

    public List<ModelMaintainRecordOperation> getOperationjls() {
        return operationjls;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getType_bm() {
        return type_bm;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_str() {
        return type_str;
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

    public ModelWtType getWtType() {
        return wtType;
    }

    public String getWtbh() {
        return wtbh;
    }

    public Integer getXcjl_id() {
        return xcjl_id;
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

    public void setBh_name(String bh_name) {
        this.bh_name = bh_name;
    }

    public void setBh_name_str(String bh_name_str) {
        this.bh_name_str = bh_name_str;
    }

    public void setBh_type(String bh_type) {
        this.bh_type = bh_type;
    }

    public void setBh_type_str(String bh_type_str) {
        this.bh_type_str = bh_type_str;
    }

    public void setBhlx(ModelBhType bhlx) {
        this.bhlx = bhlx;
    }

    public void setBhmc(ModelBhName bhmc) {
        this.bhmc = bhmc;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIs_yesno(String is_yesno) {
        this.is_yesno = is_yesno;
    }

    public void setJbdw_id(String jbdw_id) {
        this.jbdw_id = jbdw_id;
    }

    public void setJbdw_name(String jbdw_name) {
        this.jbdw_name = jbdw_name;
    }

    public void setJbdw_user_id(String jbdw_user_id) {
        this.jbdw_user_id = jbdw_user_id;
    }

    public void setJbdw_user_name(String jbdw_user_name) {
        this.jbdw_user_name = jbdw_user_name;
    }

    public void setJiaobdw(ModelJbdw jiaobdw) {
        this.jiaobdw = jiaobdw;
    }

    public void setJiebUser(ModelUser jiebUser) {
        this.jiebUser = jiebUser;
    }

    public void setJiebdw(ModelJbdw jiebdw) {
        this.jiebdw = jiebdw;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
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

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    /**
     * Does not touch the operation's wtjl, so any back-links between a record and its operations
     * hold only if the code that fills them sets both sides.
     */
    public void setOperationjl(ModelMaintainRecordOperation operationjl) {
        this.operationjl = operationjl;
    }

    /**
     * The list passed in is stored as is, so later changes the caller makes to it show through
     * getOperationjls.
     */
    public void setOperationjls(List<ModelMaintainRecordOperation> operationjls) {
        this.operationjls = operationjls;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_bm(String type_bm) {
        this.type_bm = type_bm;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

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

    public void setWtType(ModelWtType wtType) {
        this.wtType = wtType;
    }

    public void setWtbh(String wtbh) {
        this.wtbh = wtbh;
    }

    public void setXcjl_id(Integer xcjl_id) {
        this.xcjl_id = xcjl_id;
    }

    /**
     * Replaces only the nested object; xz_id and xz_name keep their old values.
     */
    public void setXz(ModelArea xz) {
        this.xz = xz;
    }

    public void setXz_id(String xz_id) {
        this.xz_id = xz_id;
    }

    public void setXz_name(String xz_name) {
        this.xz_name = xz_name;
    }

    /**
     * Stored as given; nothing here parses or checks it.
     */
    public void setZh_wz(String zh_wz) {
        this.zh_wz = zh_wz;
    }
}
