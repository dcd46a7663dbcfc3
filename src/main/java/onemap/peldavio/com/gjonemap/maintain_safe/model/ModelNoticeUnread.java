/*
 * Holds one recipient's entry for a notice: the notice_id and user_id it joins, the confirm flag,
 * and the linked ModelJbdw and ModelUser. A ModelNotice carries a list of these in unread_user. No
 * method here does more than store and return a field.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;

public class ModelNoticeUnread {

    private String id;
    private String notice_id;
    private String user_id;
    /**
     * Text rather than a boolean, so checks against it compare strings.
     */
    private String is_confirm;
    private ModelJbdw yhjbdw;
    private ModelUser user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
    }

    public ModelJbdw getYhjbdw() {
        return yhjbdw;
    }

    public void setYhjbdw(ModelJbdw yhjbdw) {
        this.yhjbdw = yhjbdw;
    }

    public ModelUser getUser() {
        return user;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

  }
