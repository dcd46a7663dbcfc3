/*
 * Plain data holder for a user record: private fields set and read only through the matching
 * getters and setters, with no validation or conversion. Every value, including times and ids, is
 * kept as a String, except the nested ModelJbdw object.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

public class ModelUser {
    private String user_id;
    private String user_name;
    private String avatar;
    private String password;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String create_time;//创建时间
    private String phone;
    private String telephone;
    private String area_id;
    private String area_name;
    private String area_level;
    /**
     * This and role_id are separate fields with no code linking them, so setting one leaves the
     * other unchanged.
     */
    private String lz_role_id;
    private String lz_jbdw_id;
    private String role_id; //权限id
    /**
     * Independent of lz_jbdw_id: setting either one does not update the other, so callers must
     * keep the two consistent themselves.
     */
    private ModelJbdw lzjbdw;

    /**
     * @return 用户id
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     * @return 用户名称
     */
    public String getUser_name() {
        return user_name;
    }

    /**
     * @return 用户头像
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * @return 用户密码
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return 用户创建时间
     */
    public String getCreate_time() {
        return create_time;
    }

    /**
     * @return 手机
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @return 电话
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * @return 地区id
     */
    public String getArea_id() {
        return area_id;
    }

    /**
     * @return 地区名称
     */
    public String getArea_name() {
        return area_name;
    }

    /**
     * @return 地区等级
     */
    public String getArea_level() {
        return area_level;
    }

    /**
     * @return 角色id
     */
    public String getLz_role_id() {
        return lz_role_id;
    }

    /**
     * @return 单位id
     */
    public String getLz_jbdw_id() {
        return lz_jbdw_id;
    }

    /**
     * @return 角色id
     */
    public String getRole_id() {
        return role_id;
    }

    /**
     * Returns null until setLzjbdw has been called, since the field has no initial value.
     */
    public ModelJbdw getLzjbdw() {
        return lzjbdw;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public void setLz_role_id(String lz_role_id) {
        this.lz_role_id = lz_role_id;
    }

    public void setLz_jbdw_id(String lz_jbdw_id) {
        this.lz_jbdw_id = lz_jbdw_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    /**
     * Stores the given reference as is; later changes to that object are seen through getLzjbdw.
     */
    public void setLzjbdw(ModelJbdw lzjbdw) {
        this.lzjbdw = lzjbdw;
    }
}
