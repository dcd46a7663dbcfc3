/*
 * Holds one task as a mutable bean: an Integer id, and string fields for related ids, status,
 * completion details, two groups of refusal details and four timestamps. It also links to a
 * ModelUser, a ModelJbdw, a ModelMaintainSafeRecord and a ModelRoadLongRecord. There is no logic:
 * getters return the stored reference and setters overwrite it, with no validation or copying. The
 * ids of related rows sit beside the linked objects themselves, and nothing here keeps the two
 * consistent. Changing wt_id does not change wtjl, and setting jbdw does not change jbdw_id.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

public class ModelMaintainTask {

    /**
     * An Integer, unlike the Long id of ModelMaintainSafeRecordXc; null until set.
     */
    private Integer id;
    private String jbbh;
    /**
     * wt_id, jbdw_id and user_id are Strings, so numeric ids from other models must be converted
     * before comparing; Long 5 and the String "5" are not equal under equals.
     */
    private String wt_id;
    private String jbdw_id;
    private String user_id;
    /**
     * Free text; no set of allowed status values is enforced here.
     */
    private String status;
    private String done_content;
    /**
     * The voice name, path and length are three separate fields, and nothing checks that they
     * describe the same clip; length is a String and is not parsed.
     */
    private String done_voice_name;
    private String done_voice_path;
    private String done_voice_length;
    /**
     * All completion images are held in one String; splitting it into single items is up to its
     * readers.
     */
    private String done_imgs;
    /**
     * The done_refuse_* fields and the refuse_* fields further down are separate groups; setting
     * one group leaves the other untouched.
     */
    private String done_refuse_reason;
    private String done_refuse_voice_name;
    private String done_refuse_voice_path;
    private String done_refuse_voice_length;
    private String remark;
    /**
     * All four timestamps are Strings, so neither their format nor their order (for example
     * done_time after jb_time) is checked.
     */
    private String jb_time;
    private String done_time;
    private String create_time;
    private String update_time;
    private ModelUser user;
    private ModelJbdw jbdw;
    /**
     * wtjl and lzwtjl hold records of two different types; both may be set at once, and either may
     * be null.
     */
    private ModelMaintainSafeRecord wtjl;
    private ModelRoadLongRecord lzwtjl;
    private String refuse_reason; // 拒绝原因
    private String refuse_voice_path; // 拒绝原因
    private String refuse_voice_name; // 拒绝原因
    private String refuse_voice_length; // 拒绝原因

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getRefuse_voice_path() {
        return refuse_voice_path;
    }

    public void setRefuse_voice_path(String refuse_voice_path) {
        this.refuse_voice_path = refuse_voice_path;
    }

    public String getRefuse_voice_name() {
        return refuse_voice_name;
    }

    public void setRefuse_voice_name(String refuse_voice_name) {
        this.refuse_voice_name = refuse_voice_name;
    }

    public String getRefuse_voice_length() {
        return refuse_voice_length;
    }

    public void setRefuse_voice_length(String refuse_voice_length) {
        this.refuse_voice_length = refuse_voice_length;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJbbh() {
        return jbbh;
    }

    public void setJbbh(String jbbh) {
        this.jbbh = jbbh;
    }

    public String getWt_id() {
        return wt_id;
    }

    public void setWt_id(String wt_id) {
        this.wt_id = wt_id;
    }

    public String getJbdw_id() {
        return jbdw_id;
    }

    public void setJbdw_id(String jbdw_id) {
        this.jbdw_id = jbdw_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDone_content() {
        return done_content;
    }

    public void setDone_content(String done_content) {
        this.done_content = done_content;
    }

    public String getDone_voice_name() {
        return done_voice_name;
    }

    public void setDone_voice_name(String done_voice_name) {
        this.done_voice_name = done_voice_name;
    }

    public String getDone_voice_path() {
        return done_voice_path;
    }

    public void setDone_voice_path(String done_voice_path) {
        this.done_voice_path = done_voice_path;
    }

    public String getDone_voice_length() {
        return done_voice_length;
    }

    public void setDone_voice_length(String done_voice_length) {
        this.done_voice_length = done_voice_length;
    }

    public String getDone_imgs() {
        return done_imgs;
    }

    public void setDone_imgs(String done_imgs) {
        this.done_imgs = done_imgs;
    }

    public String getDone_refuse_reason() {
        return done_refuse_reason;
    }

    public void setDone_refuse_reason(String done_refuse_reason) {
        this.done_refuse_reason = done_refuse_reason;
    }

    public String getDone_refuse_voice_name() {
        return done_refuse_voice_name;
    }

    public void setDone_refuse_voice_name(String done_refuse_voice_name) {
        this.done_refuse_voice_name = done_refuse_voice_name;
    }

    public String getDone_refuse_voice_path() {
        return done_refuse_voice_path;
    }

    public void setDone_refuse_voice_path(String done_refuse_voice_path) {
        this.done_refuse_voice_path = done_refuse_voice_path;
    }

    public String getDone_refuse_voice_length() {
        return done_refuse_voice_length;
    }

    public void setDone_refuse_voice_length(String done_refuse_voice_length) {
        this.done_refuse_voice_length = done_refuse_voice_length;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getJb_time() {
        return jb_time;
    }

    public void setJb_time(String jb_time) {
        this.jb_time = jb_time;
    }

    public String getDone_time() {
        return done_time;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public ModelUser getUser() {
        return user;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

    public ModelJbdw getJbdw() {
        return jbdw;
    }

    public void setJbdw(ModelJbdw jbdw) {
        this.jbdw = jbdw;
    }

    public ModelMaintainSafeRecord getWtjl() {
        return wtjl;
    }

    public void setWtjl(ModelMaintainSafeRecord wtjl) {
        this.wtjl = wtjl;
    }

    public ModelRoadLongRecord getLzwtjl() {
        return lzwtjl;
    }

    public void setLzwtjl(ModelRoadLongRecord lzwtjl) {
        this.lzwtjl = lzwtjl;
    }
}
