/*
 * Mutable record of a notice. It holds content, create_time and notice_time Dates, confirmation
 * and unread data, voice, image and file attachment fields, and the publisher's jbdw fields. The
 * list unread_member holds ModelNoticeUnread entries, each of which carries its own notice_id and
 * is_confirm values. Every getter returns its field and every setter overwrites it, and no field
 * is derived from another.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

import java.util.Date;
import java.util.List;

public class ModelNotice {
    private String id;
    private String rec_user_ids;
    private String content;
    /**
     * create_time and notice_time are separate Dates held by reference, and their getters return
     * the same mutable objects.
     */
    private Date create_time;
    private Date notice_time;
    /**
     * is_confirm is a String here and in ModelNoticeUnread, not a boolean, so this class sets no
     * accepted values.
     */
    private String is_confirm;
    private List<ModelNoticeUnread> unread_member;
    /**
     * unread_num is a String kept apart from unread_member, so nothing here keeps it equal to
     * unread_member.size(). For example, unread_num can be "3" while the list holds two entries.
     */
    private String unread_num;
    /**
     * The voice fields are all Strings, so voice_length is not checked to be numeric, and a value
     * such as "12" is stored as text.
     */
    private String  voice_length;
    private String  voice_name;
    private String  voice_path;
    private String  jbdw_cun_type;
    private String  fbr_jbdw_name;
    private String  jbdw_type;
    /**
     * rec_user_ids is one String rather than a list, and this class never splits it into separate
     * ids.
     */
    private String user_id;
    private String imgs;
    private String file_path;
    private String file_name;

    public String getContent() {
        return content;
    }

    public Date getCreate_time() {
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

    public Date getNotice_time() {
        return notice_time;
    }

    public String getRec_user_ids() {
        return rec_user_ids;
    }

    public String getUnread_num() {
        return unread_num;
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

    public List<ModelNoticeUnread> getUnread_member() {
        return unread_member;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(Date create_time) {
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

    public void setNotice_time(Date notice_time) {
        this.notice_time = notice_time;
    }

    public void setRec_user_ids(String rec_user_ids) {
        this.rec_user_ids = rec_user_ids;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }

    public void setUnread_member(List<ModelNoticeUnread> unread_member) {
        this.unread_member = unread_member;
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
}
