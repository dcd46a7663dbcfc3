/*
 * Holds one record as plain text fields plus a numeric id, along with optional linked ModelArea
 * and ModelUser objects. Values are filled either by the 20-argument constructor or by the
 * no-argument constructor followed by setters, and they are read back through getters. No method
 * computes, parses or checks a value. The linked xz and user objects can be set only through setXz
 * and setUser. Nothing ties them to the separate xz_id, xz_name and user_id strings, so the two
 * views can drift apart.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.maintain.model.ModelUser;

public class ModelAnytimePhoto {
    /**
     * Boxed Long, so the id can be null, as it is after the no-argument constructor.
     */
    private Long id;
    private String wtbh;
    private String type;
    private String xz_id;
    private String xz_name;
    private String lxbm;
    private String lxmc;
    private String ldbm;
    private String zh_wz;
    /**
     * lat and lon are kept as text and never parsed, so any string is accepted and returned
     * unchanged, including an empty or non-numeric one.
     */
    private String lat;
    private String lon;
    private String voice_name;
    private String voice_path;
    /**
     * voice_length is also a String, so the class does no unit handling or arithmetic on it.
     */
    private String voice_length;
    /**
     * imgs is a single String that the class never splits or interprets.
     */
    private String imgs;
    private String content;
    private String remark;
    private String status;
    private String user_id;
    /**
     * Stored exactly as given; no date format is applied or checked.
     */
    private String collection_time;

    /**
     * Leaves every field null, including id, xz and user, so callers can build the object step by
     * step through the setters.
     */
    public ModelAnytimePhoto() {
    }

    public String getCollection_time() {
        return collection_time;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Stays null after either constructor until setXz runs. It is independent of xz_id and
     * xz_name, so updating one does not update the others.
     */
    public ModelArea getXz() {
        return xz;
    }

    public void setXz(ModelArea xz) {
        this.xz = xz;
    }

    /**
     * The class imports ModelUser from the maintain.model package. That single-type import takes
     * precedence over the same-named class in this package, so this getter and setUser use
     * maintain.model.ModelUser, not the sibling anytime_photo ModelUser.
     */
    public ModelUser getUser() {
        return user;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

    /**
     * Ordinary instance fields despite sitting after the accessors; neither constructor assigns
     * them.
     */
    private ModelArea xz;
    private ModelUser user;

    /**
     * Assigns the arguments to the same-named fields by position. Nineteen of them are Strings, so
     * swapping two, for example lat and lon, still compiles and stores each value under the other
     * name.
     */
    public ModelAnytimePhoto(Long id, String wtbh, String type, String xz_id, String xz_name, String lxbm, String lxmc, String ldbm, String zh_wz, String lat, String lon, String voice_name, String voice_path, String voice_length, String imgs, String content, String remark, String status, String user_id,String collection_time) {
        this.id = id;
        this.wtbh = wtbh;
        this.type = type;
        this.xz_id = xz_id;
        this.xz_name = xz_name;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldbm = ldbm;
        this.zh_wz = zh_wz;
        this.lat = lat;
        this.lon = lon;
        this.voice_name = voice_name;
        this.voice_path = voice_path;
        this.voice_length = voice_length;
        this.imgs = imgs;
        this.content = content;
        this.remark = remark;
        this.status = status;
        this.user_id = user_id;
        this.collection_time = collection_time;
    }

    public String getContent() {
        return  content;
    }

    public Long getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getLat() {
        return lat;
    }


    public String getLdbm() {
        return ldbm;
    }

    public String getLon() {
        return lon;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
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

    public String getWtbh() {
        return wtbh;
    }

    public String getXz_id() {
        return xz_id;
    }

    public String getXz_name() {
        return xz_name;
    }

    public String getZh_wz() {
        return zh_wz;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setWtbh(String wtbh) {
        this.wtbh = wtbh;
    }

    public void setXz_id(String xz_id) {
        this.xz_id = xz_id;
    }

    public void setXz_name(String xz_name) {
        this.xz_name = xz_name;
    }

    public void setZh_wz(String zh_wz) {
        this.zh_wz = zh_wz;
    }
}
