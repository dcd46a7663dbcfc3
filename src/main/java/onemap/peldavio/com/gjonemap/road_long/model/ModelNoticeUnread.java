/*
 * Entry in ModelNotice's unread_member list. It links one notice_id to a user_id and user_name and
 * to a jbdw_id and jbdw_name, and it has its own is_confirm string. All fields are Strings that
 * start null, and setters overwrite them with no checks.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

public class ModelNoticeUnread {
    private String id;
    private String jbdw_name;
    private String jbdw_id;
    private String user_name;
    private String user_id;
    /**
     * notice_id is a plain string, not a reference to a ModelNotice, so an entry placed in a
     * notice's list may carry a notice_id that differs from that notice's id.
     */
    private String notice_id;
    private String is_confirm;

    public String getId() {
        return id;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public String getJbdw_id() {
        return jbdw_id;
    }

    public String getJbdw_name() {
        return jbdw_name;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJbdw_id(String jbdw_id) {
        this.jbdw_id = jbdw_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setJbdw_name(String jbdw_name) {
        this.jbdw_name = jbdw_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }
}
