/*
 * Holds one user's account, contact, role and area values as 13 String fields, each with a getter
 * and setter. There is no explicit constructor, so every field is null until set.
 * ModelAnytimePhoto imports a ModelUser from the maintain.model package, and that import takes
 * precedence over this same-package class, so its user link is not this type.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.model;

public class ModelUser {
    private String user_id;
    private String user_name;
    /**
     * getPassword returns whatever string was set, unchanged; no method here hashes, masks or
     * compares it.
     */
    private String password;
    /**
     * telephone and phone are independent fields, so setting one leaves the other as it was.
     */
    private String telephone;
    private String phone;
    private String avatar;

    /**
     * lz_role_id and role_id are stored separately, and neither setter touches the other.
     */
    private String lz_role_id;
    /**
     * area_id, area_level and area_name are not linked, so setArea_id does not update area_name or
     * area_level.
     */
    private String area_id;
    private String area_level;

    private String lz_jbdw_id;
    /**
     * create_time is free text with no date format enforced.
     */
    private String create_time;
    private String role_id;
    private String area_name;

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_level() {
        return area_level;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
