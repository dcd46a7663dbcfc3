/*
 * Plain data holder for a user record that mixes string fields with nested records: ModelArea,
 * ModelLzJbdw, ModeltcDWDM, ModelYhSafeJbdw, ModelGcJbdw and two ModelYhJbdw slots. Each field has
 * a matching getter and setter that only read or assign it, with no validation, copying or derived
 * state. Id strings such as area_id and lz_jbdw_id sit beside the matching nested objects, area
 * and lzjbdw, but nothing here keeps the pairs in step, so setting one leaves the other unchanged.
 */
package onemap.peldavio.com.gjonemap.model;

public class ModelUser {


    /**
     * Nested objects are stored by reference exactly as passed, so later changes to a passed
     * object show through this user.
     */
    private ModelYhSafeJbdw aqjbdw;
    private ModelArea area;
    private String area_id;
    private String area_level;
    private String avatar;
    private String default_dwdm;
    private String gc_jbdw_id;
    /**
     * gcjbdw and gc_jbdw_id are separate fields; either may be set while the other stays null.
     */
    private ModelGcJbdw gcjbdw;
    private String js_jbdw_id;
    private String lz_jbdw_id;
    private ModelLzJbdw lzjbdw;

    private String password;
    /**
     * phone and telephone are two distinct fields with no link between them.
     */
    private String phone;
    private String platform_id;

    public ModelYhSafeJbdw getAqjbdw() {
        return aqjbdw;
    }

    public ModelArea getArea() {
        return area;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_level() {
        return area_level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDefault_dwdm() {
        return default_dwdm;
    }

    public String getGc_jbdw_id() {
        return gc_jbdw_id;
    }

    public ModelGcJbdw getGcjbdw() {
        return gcjbdw;
    }

    public String getJs_jbdw_id() {
        return js_jbdw_id;
    }

    public String getLz_jbdw_id() {
        return lz_jbdw_id;
    }

    public ModelLzJbdw getLzjbdw() {
        return lzjbdw;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public ModeltcDWDM getTcDWDM() {
        return tcDWDM;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getYh_jbdw_id() {
        return yh_jbdw_id;
    }

    public String getYh_jbdw_role() {
        return yh_jbdw_role;
    }

    public String getYh_safe_id() {
        return yh_safe_id;
    }

    public ModelYhJbdw getYhjbRole() {
        return yhjbRole;
    }

    public ModelYhJbdw getYhjbdw() {
        return yhjbdw;
    }

    /**
     * The remaining fields are declared after the getters; their placement makes no difference to
     * access.
     */
    private ModeltcDWDM tcDWDM;
    private String telephone;
    private String token;
    private String user_id;
    private String user_name;
    private String yh_jbdw_id;
    /**
     * yh_jbdw_role is a plain String kept apart from the yhjbRole object.
     */
    private String yh_jbdw_role;
    private String yh_safe_id;
    /**
     * yhjbRole and yhjbdw share the ModelYhJbdw type but are independent slots; passing the same
     * object to both setters makes them share it.
     */
    private ModelYhJbdw yhjbRole;
    private ModelYhJbdw yhjbdw;

    /**
     * Setters accept null, which clears the field so the matching getter then returns null.
     */
    public void setAqjbdw(ModelYhSafeJbdw aqjbdw) {
        this.aqjbdw = aqjbdw;
    }

    public void setArea(ModelArea area) {
        this.area = area;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDefault_dwdm(String default_dwdm) {
        this.default_dwdm = default_dwdm;
    }

    public void setGc_jbdw_id(String gc_jbdw_id) {
        this.gc_jbdw_id = gc_jbdw_id;
    }

    public void setGcjbdw(ModelGcJbdw gcjbdw) {
        this.gcjbdw = gcjbdw;
    }

    public void setJs_jbdw_id(String js_jbdw_id) {
        this.js_jbdw_id = js_jbdw_id;
    }

    public void setLz_jbdw_id(String lz_jbdw_id) {
        this.lz_jbdw_id = lz_jbdw_id;
    }

    public void setLzjbdw(ModelLzJbdw lzjbdw) {
        this.lzjbdw = lzjbdw;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setTcDWDM(ModeltcDWDM tcDWDM) {
        this.tcDWDM = tcDWDM;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setYh_jbdw_id(String yh_jbdw_id) {
        this.yh_jbdw_id = yh_jbdw_id;
    }

    public void setYh_jbdw_role(String yh_jbdw_role) {
        this.yh_jbdw_role = yh_jbdw_role;
    }

    public void setYh_safe_id(String yh_safe_id) {
        this.yh_safe_id = yh_safe_id;
    }

    public void setYhjbRole(ModelYhJbdw yhjbRole) {
        this.yhjbRole = yhjbRole;
    }

    public void setYhjbdw(ModelYhJbdw yhjbdw) {
        this.yhjbdw = yhjbdw;
    }
}
