/*
 * Serializable record that combines flat String fields with linked objects. The String fields
 * cover ids, lxbm, lxmc, ldbm, the zh_ location strings, voice, imgs, status and times. The linked
 * objects are a ModelUser user and jiebUser, a ModelArea xz, two ModelJbdw units, and one
 * ModelRoadLongRecordOperation plus a list of them. BaseUploadModel carries lists of these records
 * in lzwtjl, and each ModelRoadLongRecordOperation can point back to one through its wtjl field.
 * Instances are either built empty and filled by setters, or built through the 26-argument
 * constructor, which fills only String fields. Nothing keeps an id string in step with the object
 * it names.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import java.io.Serializable;
import java.util.List;
import onemap.guojiao.com.gjonemap.road_long.model.ModelUser;

public class ModelRoadLongRecord implements Serializable {

    /**
     * While this value stays the same, serialized records still load after compatible field
     * changes. Changing it makes earlier serialized data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5704064284073181435L;


    private ModelUser user;
    private ModelArea xz;
    /**
     * operationjl holds one operation and operationjls holds a list, and they are set separately,
     * so the single one need not appear in the list.
     */
    private ModelRoadLongRecordOperation operationjl;
    private String id;
    /**
     * xz_id and xz_name sit beside the xz object, and setXz does not update them, so after setXz
     * only the object changes.
     */
    private String xz_id;
    private String xz_name;
    private String lxbm;
    private String lxmc;
    private String ldbm;
    /**
     * zh_wz, zh_lat and zh_lon are Strings, so no numeric range check happens here, and a value
     * such as "30.5" is kept as text.
     */
    private String zh_wz;
    private String zh_lat;
    private String zh_lon;
    private String voice_name;
    private String voice_path;
    private String voice_length;
    private String imgs;
    private String content;
    private String remark;
    /**
     * The id strings jiaobdw_id and jbdw_id and the ModelJbdw objects jiaobdw and jiebdw are each
     * set on their own, and a setter of one never changes another.
     */
    private String jiaobdw_id;
    private String jbdw_id;
    private String jbdw_name;
    private String done_time;
    private String user_id;
    private String collection_time;
    /**
     * status, level_type and report_type are free Strings, and this class defines no allowed
     * values for them.
     */
    private String status;
    private String level_type;
    private String report_type;
    /**
     * jbdw_user_id and jbdw_user_name are stored apart from the jiebUser object, and nothing keeps
     * them consistent with it.
     */
    private String jbdw_user_id;
    private String jbdw_user_name;
    private ModelUser jiebUser;
    private ModelJbdw jiaobdw;
    /**
     * The list reference is stored and returned as is, so changes made through getOperationjls or
     * to the list passed to setOperationjls affect this record.
     */
    private List<ModelRoadLongRecordOperation> operationjls;
    /**
     * markerId is the only String field the full constructor leaves unset, so it stays null until
     * setMarkerId is called.
     */
    private String markerId;
    private ModelJbdw jiebdw;

    public String getCollection_time() {
        return collection_time;
    }

    public String getContent() {
        return content;
    }

    public String getDone_time() {
        return done_time;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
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

    public String getJiaobdw_id() {
        return jiaobdw_id;
    }

    public ModelUser getJiebUser() {
        return jiebUser;
    }

    public ModelJbdw getJiebdw() {
        return jiebdw;
    }

    public String getLdbm() {
        return ldbm;
    }

    public String getLevel_type() {
        return level_type;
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

    public ModelRoadLongRecordOperation getOperationjl() {
        return operationjl;
    }

    public List<ModelRoadLongRecordOperation> getOperationjls() {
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

    public String getZh_lat() {
        return zh_lat;
    }

    public String getZh_lon() {
        return zh_lon;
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

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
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

    public void setJiaobdw_id(String jiaobdw_id) {
        this.jiaobdw_id = jiaobdw_id;
    }

    public void setJiebUser(ModelUser jiebUser) {
        this.jiebUser = jiebUser;
    }

    public void setJiebdw(ModelJbdw jiebdw) {
        this.jiebdw = jiebdw;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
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

    public void setOperationjl(ModelRoadLongRecordOperation operationjl) {
        this.operationjl = operationjl;
    }

    public void setOperationjls(List<ModelRoadLongRecordOperation> operationjls) {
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

    public void setZh_lat(String zh_lat) {
        this.zh_lat = zh_lat;
    }

    public void setZh_lon(String zh_lon) {
        this.zh_lon = zh_lon;
    }

    public void setZh_wz(String zh_wz) {
        this.zh_wz = zh_wz;
    }

    /**
     * Leaves every field null, for code that creates the bean first and fills it through setters.
     * Because the class declares another constructor, Java supplies no default one, so removing
     * this would break any such caller.
     */
    public ModelRoadLongRecord() {
    }

    /**
     * Takes 26 Strings by position in declaration order, so swapping two arguments still compiles
     * and silently puts a value in the wrong field. The object fields user, xz, operationjl,
     * jiebUser, jiaobdw, operationjls and jiebdw, and also markerId, stay null.
     */
    public ModelRoadLongRecord(String id, String xz_id, String xz_name, String lxbm, String lxmc, String ldbm, String zh_wz, String zh_lat, String zh_lon, String voice_name, String voice_path, String voice_length, String imgs, String content, String remark, String jiaobdw_id, String jbdw_id, String jbdw_name, String done_time, String user_id, String collection_time, String status, String level_type, String report_type, String jbdw_user_id, String jbdw_user_name) {
        this.id = id;
        this.xz_id = xz_id;
        this.xz_name = xz_name;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldbm = ldbm;
        this.zh_wz = zh_wz;
        this.zh_lat = zh_lat;
        this.zh_lon = zh_lon;
        this.voice_name = voice_name;
        this.voice_path = voice_path;
        this.voice_length = voice_length;
        this.imgs = imgs;
        this.content = content;
        this.remark = remark;
        this.jiaobdw_id = jiaobdw_id;
        this.jbdw_id = jbdw_id;
        this.jbdw_name = jbdw_name;
        this.done_time = done_time;
        this.user_id = user_id;
        this.collection_time = collection_time;
        this.status = status;
        this.level_type = level_type;
        this.report_type = report_type;
        this.jbdw_user_id = jbdw_user_id;
        this.jbdw_user_name = jbdw_user_name;
    }

}
