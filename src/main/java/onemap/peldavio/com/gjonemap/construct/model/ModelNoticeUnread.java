/*
 * Holds one per-user entry for a notice as plain fields with accessors: notice_id and user_id as
 * strings, plus nested ModelJbdw and ModelUser objects, none of which is kept in step with the
 * ids.
 */
package onemap.peldavio.com.gjonemap.construct.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;

public class ModelNoticeUnread {

    private String id;
    private String user_id;
    private String notice_id;
    /**
     * is_confirm is a String, so a caller testing it compares text and must allow for null.
     */
    private String is_confirm;
    private ModelJbdw yhjbdw;
    private ModelUser user;

    public String getId() {
        return id;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public ModelUser getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public ModelJbdw getYhjbdw() {
        return yhjbdw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    /**
     * Sets the object only. user_id is left as it was.
     */
    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYhjbdw(ModelJbdw yhjbdw) {
        this.yhjbdw = yhjbdw;
    }

}
