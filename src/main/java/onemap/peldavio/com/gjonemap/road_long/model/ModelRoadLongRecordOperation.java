/*
 * Bean for one operation on a ModelRoadLongRecord. The wt_id string and the wtjl object point at
 * the record, the over_ fields hold reason, image and voice data, and status, done_time and
 * update_time are Strings. It also carries user and jiebUser as ModelUser objects and jiaobdw and
 * jiebdw as ModelJbdw objects, next to their id strings. A record can list operations while each
 * operation's wtjl points back at that record, so the object graph may be cyclic.
 */
package onemap.peldavio.com.gjonemap.road_long.model;
import onemap.guojiao.com.gjonemap.road_long.model.ModelUser;

public class ModelRoadLongRecordOperation {


    private String id;
    /**
     * wt_id and wtjl are stored independently, and setWtjl does not copy the record's id into
     * wt_id, so the two may disagree or either may be null.
     */
    private String wt_id;
    private String remark;
    private String jiaobdw_id;
    private String over_reason;
    /**
     * done_time and update_time are plain Strings, so this class neither parses them nor checks
     * their order against each other.
     */
    private String done_time;
    private String over_imgs;
    /**
     * The three over_voice fields are set one at a time, so they can be partly filled, for example
     * with a path and no length.
     */
    private String over_voice_name;
    private String over_voice_path;
    private String over_voice_length;
    private String user_id;
    private String status;
    private String update_time;
    private String jbdw_id;
    /**
     * jbdw_user_id and jbdw_user_name are separate strings from the jiebUser object, and nothing
     * keeps them consistent.
     */
    private String jbdw_user_id;
    private String jbdw_user_name;
    private ModelUser user;
    private ModelUser jiebUser;
    /**
     * ModelRoadLongRecord holds operationjl and operationjls of this type, so setting wtjl to such
     * a record can form a loop. Code that follows both references recursively must stop at objects
     * it has already visited, or it will not end.
     */
    private ModelRoadLongRecord wtjl;
    private ModelJbdw jiaobdw;
    /**
     * jiaobdw and jiebdw are set separately from the jiaobdw_id and jbdw_id strings, and neither
     * setter fills the matching id.
     */
    private ModelJbdw jiebdw;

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

    public ModelRoadLongRecord getWtjl() {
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

    public void setWtjl(ModelRoadLongRecord wtjl) {
        this.wtjl = wtjl;
    }
}
