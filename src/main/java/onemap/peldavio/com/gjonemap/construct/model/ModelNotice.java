/*
 * Holds one notice as plain fields with accessors and no logic, and each value is stored and
 * returned as given, null included. Besides its text fields, it carries one ModelJbdw in yhjbdw
 * and a list of ModelNoticeUnread entries in unread_user, while unread_num holds a separate count.
 * Nothing in the class keeps that count, the list and rec_user_ids consistent with each other, so
 * code that changes one must update the others.
 */
package onemap.peldavio.com.gjonemap.construct.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import java.util.List;

public class ModelNotice {

    private String jbdw_type;
    /**
     * unread_num is a String and is not derived from unread_user. A notice with three entries in
     * unread_user can still report "0" if only the list was set.
     */
    private String unread_num;
    private String fbr_jbdw_name;
    private String id;
    private String file_path;
    /**
     * rec_user_ids is one String. Whatever ids it holds are neither split nor validated here.
     */
    private String rec_user_ids;
    private String jbdw_cun_type;
    private String content;
    /**
     * notice_time and create_time are separate raw strings, and neither is filled in from the
     * other.
     */
    private String notice_time;
    private String file_name;
    private String imgs;
    private String voice_path;
    private String create_time;
    /**
     * is_confirm is text rather than a boolean. Checks on it are string comparisons, and null is a
     * possible third state.
     */
    private String is_confirm;
    private String user_id;
    private String voice_name;
    /**
     * yhjbdw is a nested object with no matching id field in this class.
     */
    private ModelJbdw yhjbdw;
    private String voice_length;
    private List<ModelNoticeUnread> unread_user;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFbr_jbdw_name() {
        return fbr_jbdw_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public String getJbdw_cun_type() {
        return jbdw_cun_type;
    }

    public String getJbdw_type() {
        return jbdw_type;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public String getRec_user_ids() {
        return rec_user_ids;
    }

    public String getUnread_num() {
        return unread_num;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this notice. It may be
     * null if it was never set.
     */
    public List<ModelNoticeUnread> getUnread_user() {
        return unread_user;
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

    public ModelJbdw getYhjbdw() {
        return yhjbdw;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFbr_jbdw_name(String fbr_jbdw_name) {
        this.fbr_jbdw_name = fbr_jbdw_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public void setJbdw_cun_type(String jbdw_cun_type) {
        this.jbdw_cun_type = jbdw_cun_type;
    }

    public void setJbdw_type(String jbdw_type) {
        this.jbdw_type = jbdw_type;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setRec_user_ids(String rec_user_ids) {
        this.rec_user_ids = rec_user_ids;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }

    public void setUnread_user(List<ModelNoticeUnread> unread_user) {
        this.unread_user = unread_user;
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

    public void setYhjbdw(ModelJbdw yhjbdw) {
        this.yhjbdw = yhjbdw;
    }


}
