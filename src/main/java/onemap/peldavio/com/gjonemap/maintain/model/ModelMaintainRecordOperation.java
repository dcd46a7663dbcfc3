/*
 * Holds one operation step with its times, status, reason, attachments, people and units, each
 * behind a plain getter and setter with no checks. Its wtjl field can point to a
 * ModelMaintainRecord, and that record's operationjl and operationjls fields hold operations in
 * turn, so the two types can form a cycle; code that walks these objects recursively has to stop
 * at that link. Times such as done_time and update_time are strings, and nothing here parses or
 * orders them.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

public class ModelMaintainRecordOperation {

    /**
     * id is a String here while ModelMaintainRecord.id is a Long, so ids of the two types never
     * compare equal through equals without a conversion, e.g. "42" against 42L.
     */
    private String                id;                // ID
    private String                wt_id;             // 问题ID
    /**
     * jiaobdw_id and jbdw_id are separate fields with separate setters, and the ModelJbdw objects
     * jiaobdw and jiebdw are separate again; setting one id never updates the matching object or
     * the other id.
     */
    private String                jiaobdw_id;
    private String                jbdw_user_id;
    private String                done_time;         // 操作完成时间
    private String                remark;            // 备注
    private String                status;
    private String                over_reason;       // 操作原因
    /**
     * over_imgs and the three over_voice fields are strings with no format checks;
     * over_voice_length is not numeric, so any arithmetic on it needs parsing by the caller.
     */
    private String                over_imgs;
    private String                over_voice_name;   // 语音名称
    private String                over_voice_path;   // 语音路径
    private String                over_voice_length; // 语音时长
    /**
     * Holds the related record by reference; setWtjl does not set that record's operationjl or
     * operationjls, so the two sides stay in step only through the code that fills them.
     */
    private ModelMaintainRecord   wtjl;
    private String                user_id;           // 用户ID
    private String                jbdw_id;
    private String                jbdw_user_name;
    private String                update_time;
    private ModelUser             user;
    private ModelUser             jiebUser;
    private ModelJbdw             jiebdw;
    private ModelJbdw             jiaobdw;

    /**
     * Explicit no-arg constructor; since no other constructor is declared, it matches the one Java
     * would supply.
     */
    public ModelMaintainRecordOperation() {
    }

    public String getDone_time() {
        return done_time;
    }

    public String getId() {
        return id;
    }

    public String getJbdw_id() {
        return jbdw_id;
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

    public String getOver_imgs() {
        return over_imgs;
    }

    public String getOver_reason() {
        return over_reason;
    }

    public String getOver_voice_length() {
        return over_voice_length;
    }

    public String getOver_voice_name() {
        return over_voice_name;
    }

    public String getOver_voice_path() {
        return over_voice_path;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public ModelUser getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWt_id() {
        return wt_id;
    }

    public ModelMaintainRecord getWtjl() {
        return wtjl;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJbdw_id(String jbdw_id) {
        this.jbdw_id = jbdw_id;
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

    public void setOver_imgs(String over_imgs) {
        this.over_imgs = over_imgs;
    }

    public void setOver_reason(String over_reason) {
        this.over_reason = over_reason;
    }

    public void setOver_voice_length(String over_voice_length) {
        this.over_voice_length = over_voice_length;
    }

    public void setOver_voice_name(String over_voice_name) {
        this.over_voice_name = over_voice_name;
    }

    public void setOver_voice_path(String over_voice_path) {
        this.over_voice_path = over_voice_path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWt_id(String wt_id) {
        this.wt_id = wt_id;
    }

    public void setWtjl(ModelMaintainRecord wtjl) {
        this.wtjl = wtjl;
    }
}
