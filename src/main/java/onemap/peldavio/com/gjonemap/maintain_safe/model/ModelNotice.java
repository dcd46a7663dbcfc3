/*
 * Holds one notice as a mutable bean: its publisher and target fields, content, an attachment
 * file, images, a voice clip, timestamps and the recipients in rec_user_ids. It also carries a
 * list of ModelNoticeUnread entries and a linked ModelJbdw. There is no logic; getters return the
 * stored reference and setters replace it. unread_num and unread_user are separate fields, and
 * nothing here keeps the count equal to the list's size.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import java.util.List;

public class ModelNotice {

    /**
     * A String here, unlike the numeric ids of ModelMaintainTask and ModelMaintainSafeRecordXc.
     */
    private String id;
    private String fbr_jbdw_name;
    private String user_id;
    private String notice_time;
    private String jbdw_type;
    /**
     * The count is text, so it must be parsed before any arithmetic; "3" has to become 3, and null
     * or empty text makes Integer.parseInt throw NumberFormatException.
     */
    private String unread_num;
    private String jbdw_cun_type;
    /**
     * A String with no fixed set of values checked here, so comparisons against it are string
     * comparisons.
     */
    private String is_confirm;

    /**
     * file_path and file_name are separate fields, as are voice_path, voice_name and voice_length;
     * nothing checks that each group describes the same file.
     */
    private String file_path;
    private String content;


    private String create_time;
    private String voice_length;

    /**
     * All recipients are packed into one String; splitting it into single ids is up to its
     * readers.
     */
    private String rec_user_ids;
    /**
     * The list is stored by reference, so the caller's list and this field are the same object; it
     * stays null until set.
     */
    private List<ModelNoticeUnread> unread_user;
    private ModelJbdw yhjbdw;
    private String imgs;
    private String voice_path;
    private String voice_name;
    private String file_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFbr_jbdw_name() {
        return fbr_jbdw_name;
    }

    public void setFbr_jbdw_name(String fbr_jbdw_name) {
        this.fbr_jbdw_name = fbr_jbdw_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public String getJbdw_type() {
        return jbdw_type;
    }

    public void setJbdw_type(String jbdw_type) {
        this.jbdw_type = jbdw_type;
    }

    public String getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }

    public String getJbdw_cun_type() {
        return jbdw_cun_type;
    }

    public void setJbdw_cun_type(String jbdw_cun_type) {
        this.jbdw_cun_type = jbdw_cun_type;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVoice_length() {
        return voice_length;
    }

    public void setVoice_length(String voice_length) {
        this.voice_length = voice_length;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public String getRec_user_ids() {
        return rec_user_ids;
    }

    public void setRec_user_ids(String rec_user_ids) {
        this.rec_user_ids = rec_user_ids;
    }

    public List<ModelNoticeUnread> getUnread_user() {
        return unread_user;
    }

    public void setUnread_user(List<ModelNoticeUnread> unread_user) {
        this.unread_user = unread_user;
    }

    public ModelJbdw getYhjbdw() {
        return yhjbdw;
    }

    public void setYhjbdw(ModelJbdw yhjbdw) {
        this.yhjbdw = yhjbdw;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    public String getVoice_name() {
        return voice_name;
    }

    public void setVoice_name(String voice_name) {
        this.voice_name = voice_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
