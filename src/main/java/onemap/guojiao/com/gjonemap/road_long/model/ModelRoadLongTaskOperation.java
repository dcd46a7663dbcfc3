/*
 * Holds one operation entry as a mutable bean with most of ModelRoadLongTask's status, refusal and
 * completion fields, plus lz_id, update_time and linked ModelJbdw and ModelUser objects. Instances
 * come from the implicit no-argument constructor with all fields null and are filled by setters
 * that store their argument and nothing else. Unlike the task bean it has an Integer id and no
 * wt_id, create_time, done_time, jb_time, doneTime, wtjl or operation fields, so copying between
 * the two cannot be a one-to-one field copy.
 */
package onemap.guojiao.com.gjonemap.road_long.model;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;

public class ModelRoadLongTaskOperation {
    /**
     * Boxed Integer, null until set; unboxing it without a check throws NullPointerException.
     */
    private Integer id;
    /**
     * lz_id is a String with no format check; the task bean has no field of this name.
     */
    private String lz_id;
    private String user_id;
    private String jbdw_id;
    private String jiaobdw_id;
    private String jbbh;
    private String status;
    private String remark;
    /**
     * The refusal text and its three voice fields are set separately and may be null independently
     * of each other.
     */
    private String refuse_reason;
    private String refuse_voice_path;
    private String refuse_voice_name;
    private String refuse_voice_length;
    private String done_content;
    /**
     * done_imgs is one String, not a list; this class neither splits nor joins it.
     */
    private String done_imgs;
    private String done_voice_path;
    private String done_voice_name;
    private String done_voice_length;
    /**
     * update_time is the only timestamp here, kept as a raw string with no parsing.
     */
    private String update_time;
    private String jbdw_user_id;
    /**
     * The done_refuse_* fields are distinct from refuse_* above; setting one group never changes
     * the other.
     */
    private String done_refuse_reason;
    private String done_refuse_voice_path;
    private String done_refuse_voice_name;
    private String done_refuse_voice_length;

    /**
     * These ModelJbdw and ModelUser references are set apart from jbdw_id, jiaobdw_id,
     * jbdw_user_id and user_id; nothing here keeps ids and objects consistent.
     */
    private ModelJbdw jiaobdw;
    private ModelJbdw jiebdw;

    private ModelUser jiebUser;
    private ModelUser user;

    public String getDone_content() {
        return done_content;
    }

    public String getDone_imgs() {
        return done_imgs;
    }

    public String getDone_refuse_reason() {
        return done_refuse_reason;
    }

    public String getDone_refuse_voice_length() {
        return done_refuse_voice_length;
    }

    public String getDone_refuse_voice_name() {
        return done_refuse_voice_name;
    }

    public String getDone_refuse_voice_path() {
        return done_refuse_voice_path;
    }

    public String getDone_voice_length() {
        return done_voice_length;
    }

    public String getDone_voice_name() {
        return done_voice_name;
    }

    public String getDone_voice_path() {
        return done_voice_path;
    }

    /**
     * May return null, as id has no default.
     */
    public Integer getId() {
        return id;
    }

    public String getJbbh() {
        return jbbh;
    }

    public String getJbdw_id() {
        return jbdw_id;
    }

    public String getJbdw_user_id() {
        return jbdw_user_id;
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

    public String getLz_id() {
        return lz_id;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getRefuse_voice_length() {
        return refuse_voice_length;
    }

    public String getRefuse_voice_name() {
        return refuse_voice_name;
    }

    public String getRefuse_voice_path() {
        return refuse_voice_path;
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

    public void setDone_content(String done_content) {
        this.done_content = done_content;
    }

    public void setDone_imgs(String done_imgs) {
        this.done_imgs = done_imgs;
    }

    public void setDone_refuse_reason(String done_refuse_reason) {
        this.done_refuse_reason = done_refuse_reason;
    }

    public void setDone_refuse_voice_length(String done_refuse_voice_length) {
        this.done_refuse_voice_length = done_refuse_voice_length;
    }

    public void setDone_refuse_voice_name(String done_refuse_voice_name) {
        this.done_refuse_voice_name = done_refuse_voice_name;
    }

    public void setDone_refuse_voice_path(String done_refuse_voice_path) {
        this.done_refuse_voice_path = done_refuse_voice_path;
    }

    public void setDone_voice_length(String done_voice_length) {
        this.done_voice_length = done_voice_length;
    }

    public void setDone_voice_name(String done_voice_name) {
        this.done_voice_name = done_voice_name;
    }

    public void setDone_voice_path(String done_voice_path) {
        this.done_voice_path = done_voice_path;
    }

    /**
     * Accepts null, which clears the id; there is no range check, so zero or negative values are
     * stored as given.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setJbbh(String jbbh) {
        this.jbbh = jbbh;
    }

    public void setJbdw_id(String jbdw_id) {
        this.jbdw_id = jbdw_id;
    }

    public void setJbdw_user_id(String jbdw_user_id) {
        this.jbdw_user_id = jbdw_user_id;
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

    /**
     * Replaces the object only; none of the id string fields change.
     */
    public void setJiebdw(ModelJbdw jiebdw) {
        this.jiebdw = jiebdw;
    }

    /**
     * Stores the value as given; empty strings are not turned into null.
     */
    public void setLz_id(String lz_id) {
        this.lz_id = lz_id;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setRefuse_voice_length(String refuse_voice_length) {
        this.refuse_voice_length = refuse_voice_length;
    }

    public void setRefuse_voice_name(String refuse_voice_name) {
        this.refuse_voice_name = refuse_voice_name;
    }

    public void setRefuse_voice_path(String refuse_voice_path) {
        this.refuse_voice_path = refuse_voice_path;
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
}
