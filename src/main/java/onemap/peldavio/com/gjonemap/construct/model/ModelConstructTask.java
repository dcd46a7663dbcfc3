/*
 * Holds one task record as plain fields with no behaviour of its own. Every getter returns its
 * field as stored, and every setter overwrites it without checks, so nulls, empty text and
 * duplicates pass straight through. Besides the text fields, it carries four nested objects
 * (ModelConstructRecord, ModelRoadLongRecord, ModelUser and ModelJbdw) alongside separate id
 * strings, and no method keeps the two kinds in step. The accessors are sorted alphabetically,
 * getters first and then setters, not in field order.
 */
package onemap.peldavio.com.gjonemap.construct.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

public class ModelConstructTask {

    /**
     * The only Integer field, so unlike the rest it can be compared as a number. It is null until
     * setId is called, not zero.
     */
    private Integer id;
    /**
     * wtjl and lzwtjl hold two different record types. Both may be set at once, since nothing here
     * makes them exclusive.
     */
    private ModelConstructRecord wtjl;
    private ModelRoadLongRecord lzwtjl;
    /**
     * jbdw_id and user_id are plain strings kept apart from the jbdw and user objects. Setting one
     * never updates the other, so code that changes a link must set both.
     */
    private String jbdw_id;
    private String wt_id;
    private String user_id;
    /**
     * Every time field here is a raw String. This class neither parses nor orders them, so
     * comparing create_time with update_time depends on the caller's format.
     */
    private String create_time;
    private String remark;
    private String jb_time;
    private String jbbh;
    /**
     * status is free text with no set of allowed values enforced here, so any check against it
     * lives in the callers.
     */
    private String status;
    /**
     * The refuse_* group and the done_refuse_* group below are separate sets of reason, voice
     * path, voice name and voice length. Writing one set leaves the other untouched.
     */
    private String refuse_reason;
    private String refuse_voice_path;
    private String refuse_voice_name;
    /**
     * The voice lengths are Strings, so any arithmetic needs the caller to parse them and to
     * handle null or non-numeric text.
     */
    private String refuse_voice_length;
    private ModelUser user;
    private ModelJbdw jbdw;
    private String done_refuse_reason;
    private String done_refuse_voice_path;
    private String done_refuse_voice_name;
    private String done_refuse_voice_length;
    private String done_content;
    /**
     * done_imgs is one String. Any splitting into parts is left to the caller.
     */
    private String done_imgs;
    private String done_time;
    private String done_voice_path;
    private String done_voice_name;
    private String done_voice_length;
    private String update_time;

    public String getCreate_time() {
        return create_time;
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

    public Integer getId() {
        return id;
    }

    public String getJb_time() {
        return jb_time;
    }

    public String getJbbh() {
        return jbbh;
    }

    public ModelJbdw getJbdw() {
        return jbdw;
    }

    public String getJbdw_id() {
        return jbdw_id;
    }

    public ModelRoadLongRecord getLzwtjl() {
        return lzwtjl;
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

    /**
     * Returns the same ModelUser reference that was set, not a copy, so edits made through it
     * change this task's user.
     */
    public ModelUser getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWt_id() {
        return wt_id;
    }

    public ModelConstructRecord getWtjl() {
        return wtjl;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJb_time(String jb_time) {
        this.jb_time = jb_time;
    }

    public void setJbbh(String jbbh) {
        this.jbbh = jbbh;
    }

    /**
     * Stores the reference only. jbdw_id keeps whatever value it had.
     */
    public void setJbdw(ModelJbdw jbdw) {
        this.jbdw = jbdw;
    }

    public void setJbdw_id(String jbdw_id) {
        this.jbdw_id = jbdw_id;
    }

    public void setLzwtjl(ModelRoadLongRecord lzwtjl) {
        this.lzwtjl = lzwtjl;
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

    /**
     * Like setJbdw, this leaves user_id unchanged.
     */
    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWt_id(String wt_id) {
        this.wt_id = wt_id;
    }

    public void setWtjl(ModelConstructRecord wtjl) {
        this.wtjl = wtjl;
    }

}
