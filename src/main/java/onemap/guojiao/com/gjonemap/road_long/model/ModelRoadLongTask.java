/*
 * Carries one task as a mutable bean: string ids and status text, refusal and completion details
 * with their voice path, name and length, timestamps, and linked objects for two ModelJbdw units,
 * two users, the ModelRoadLongRecord in wtjl and ModelRoadLongTaskOperation entries. With no
 * explicit constructor, instances start with every field null and are filled one setter at a time.
 * Each setter only stores its argument, so id strings such as jiaobdw_id and objects such as
 * jiaobdw are set separately, and nothing here keeps one consistent with the other.
 */
package onemap.guojiao.com.gjonemap.road_long.model;

import java.util.List;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

public class ModelRoadLongTask {
    /**
     * Unlike ModelRoadLongTaskOperation, whose id is an Integer, the id here is a String, so
     * values moved between the two need conversion.
     */
    private String id;
    private String wt_id;
    private String user_id;
    private String jbdw_id;
    private String jiaobdw_id;
    private String jbbh;
    private String status;
    private String remark;
    /**
     * Refusal data is a text reason plus three voice fields; each is set on its own and stays null
     * until then, so any mix of them may be present.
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
     * done_time and the doneTime field further down are separate fields with separate accessors;
     * setting one leaves the other unchanged.
     */
    private String done_time;
    private String jbdw_user_id;
    private String jb_time;
    /**
     * The done_refuse_* group parallels the refuse_* group above but uses its own fields, so a
     * task can hold both sets at once.
     */
    private String done_refuse_reason;
    private String done_refuse_voice_path;
    private String done_refuse_voice_name;
    private String done_refuse_voice_length;

    /**
     * Timestamps are raw strings with no parsing or format check here.
     */
    private String create_time;
    private String update_time;
    private String doneTime;
    private ModelJbdw jiaobdw;
    private ModelJbdw jiebdw;
    private ModelUser jiebUser;
    private ModelUser user;
    /**
     * wtjl is an object reference set independently of wt_id.
     */
    private ModelRoadLongRecord wtjl;
    /**
     * operationjls and operationjl are independent: setting the list does not change the single
     * entry, and the reverse also holds.
     */
    private List<ModelRoadLongTaskOperation> operationjls;
    private ModelRoadLongTaskOperation operationjl;

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns the camel-case doneTime field, not done_time; getDone_time reads that one.
     */
    public String getDoneTime() {
        return doneTime;
    }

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

    /**
     * Returns done_time, which setDoneTime does not touch.
     */
    public String getDone_time() {
        return done_time;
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

    public String getId() {
        return id;
    }

    public String getJb_time() {
        return jb_time;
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

    public ModelRoadLongTaskOperation getOperationjl() {
        return operationjl;
    }

    public List<ModelRoadLongTaskOperation> getOperationjls() {
        return operationjls;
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

    public String getWt_id() {
        return wt_id;
    }

    public ModelRoadLongRecord getWtjl() {
        return wtjl;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDoneTime(String doneTime) {
        this.doneTime = doneTime;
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

    public void setDone_time(String done_time) {
        this.done_time = done_time;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setJb_time(String jb_time) {
        this.jb_time = jb_time;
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

    /**
     * Sets the object only; jiaobdw_id keeps its old value unless setJiaobdw_id is also called.
     */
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

    public void setOperationjl(ModelRoadLongTaskOperation operationjl) {
        this.operationjl = operationjl;
    }

    /**
     * Stores the list reference as given; a null argument clears it, and later edits to the
     * caller's list show through getOperationjls.
     */
    public void setOperationjls(List<ModelRoadLongTaskOperation> operationjls) {
        this.operationjls = operationjls;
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

    public void setWt_id(String wt_id) {
        this.wt_id = wt_id;
    }

    /**
     * Replaces the linked record object only; wt_id is left as it was.
     */
    public void setWtjl(ModelRoadLongRecord wtjl) {
        this.wtjl = wtjl;
    }
}
