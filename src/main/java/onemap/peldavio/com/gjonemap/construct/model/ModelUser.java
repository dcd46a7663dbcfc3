/*
 * Holds one user as plain String fields plus one nested ModelJbdw in lzjbdw, with getters and
 * setters and no logic. lz_jbdw_id and the lzjbdw object are stored separately and no method syncs
 * them, so changing one leaves the other stale. ModelConstructTask and ModelNoticeUnread both
 * refer to this same type.
 */
package onemap.peldavio.com.gjonemap.construct.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;

public class ModelUser {

    private String user_id;
    /**
     * role_id and lz_role_id are two independent role fields. Setting one leaves the other
     * unchanged.
     */
    private String role_id;
    private String user_name;
    private String password;
    /**
     * phone and telephone are separate fields, and either may be null without the other.
     */
    private String phone;
    private String telephone;
    private String avatar;
    private String create_time;
    private String area_id;
    /**
     * area_level is text, so ranking levels needs the caller to parse it. area_id, area_level and
     * area_name are not checked against one another.
     */
    private String area_level;
    private String area_name;
    private String lz_jbdw_id;
    private String lz_role_id;
    private ModelJbdw lzjbdw;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_level() {
        return area_level;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getLz_jbdw_id() {
        return lz_jbdw_id;
    }

    public String getLz_role_id() {
        return lz_role_id;
    }

    public ModelJbdw getLzjbdw() {
        return lzjbdw;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setLz_jbdw_id(String lz_jbdw_id) {
        this.lz_jbdw_id = lz_jbdw_id;
    }

    public void setLz_role_id(String lz_role_id) {
        this.lz_role_id = lz_role_id;
    }

    /**
     * Stores only the reference. lz_jbdw_id is neither read nor updated here.
     */
    public void setLzjbdw(ModelJbdw lzjbdw) {
        this.lzjbdw = lzjbdw;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
