/*
 * Holds one user as a mutable bean: identity and name, password, role and area fields, contact
 * numbers, the lz_role_id and lz_jbdw_id ids, a creation time, and a linked ModelJbdw under
 * lzjbdw. ModelMaintainSafeRecordXc, ModelMaintainTask and ModelNoticeUnread each embed one of
 * these. There is no logic; getters return values exactly as set and setters replace them.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;

public class ModelUser  {

    private String user_id;
    private String user_name;
    /**
     * getPassword returns exactly what was set; nothing in this class transforms the value.
     */
    private String password;
    private String role_id;
    private String area_id;
    private String area_name;
    private String avatar;
    /**
     * phone and telephone are independent fields; setting one does not fill the other.
     */
    private String phone;
    private String telephone;
    /**
     * Text, so ordering levels needs parsing first; as Strings, "10" sorts before "9".
     */
    private String area_level;
    private String lz_role_id;
    /**
     * lz_jbdw_id and lzjbdw are kept separately; changing the id does not reload or clear the
     * linked ModelJbdw.
     */
    private String lz_jbdw_id;
    private String create_time;
    private ModelJbdw lzjbdw;

    public ModelJbdw getLzjbdw() {
        return lzjbdw;
    }

    public void setLzjbdw(ModelJbdw lzjbdw) {
        this.lzjbdw = lzjbdw;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getArea_level() {
        return area_level;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public String getLz_role_id() {
        return lz_role_id;
    }

    public void setLz_role_id(String lz_role_id) {
        this.lz_role_id = lz_role_id;
    }

    public String getLz_jbdw_id() {
        return lz_jbdw_id;
    }

    public void setLz_jbdw_id(String lz_jbdw_id) {
        this.lz_jbdw_id = lz_jbdw_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
