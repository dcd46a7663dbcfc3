/*
 * Holds one record as a mutable bean: a Long id, twenty-five String values and three nested model
 * objects, with plain getters and setters that store and return references unchanged. The
 * twenty-six-argument constructor fills every scalar field but not the nested objects, which stay
 * null until their setters run. Coordinates, flags and times are all text, so any numeric, boolean
 * or date use needs callers to parse them first.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;

/**
 * 工程巡检问题
 */

public class ModelGcXjwt {
    /**
     * Boxed Long: null until set, and unboxing it then throws NullPointerException.
     */
    private Long id;
    private String xz_id;
    private String xz_name;
    private String gclx;
    private String gclx_name;
    private String gcbh;
    private String gcmc;
    private String lxbm;
    private String ldbm;
    /**
     * lat and lon are Strings with no format check; any text, including an empty String, is
     * accepted, and callers must parse before doing arithmetic or numeric comparison.
     */
    private String lat;
    private String lon;
    private String wenti;
    private String fangan;
    private String qixian;
    private String voice_name;
    private String voice_path;
    private String voice_length;
    private String imgs;
    /**
     * videos sits beside video_name and video_path; the three are set independently and no method
     * keeps them in step.
     */
    private String videos;
    private String video_name;
    private String video_path;
    /**
     * A String rather than a boolean, so any text is accepted and callers decide which values
     * count as yes.
     */
    private String is_yesno;
    private String remark;
    private String status;
    private String user_id;
    /**
     * Stored exactly as given, with no parsing or format check.
     */
    private String collection_time;
    /**
     * Named gclxEntity here, so under JavaBeans naming its property key differs from the gc_lx
     * that ModelGcJd uses for the same ModelGclx type; code mapping both classes must handle both
     * names.
     */
    private ModelGclx gclxEntity;
    private ModelArea xz;
    /**
     * The nested objects are not constructor parameters and start null; their setters attach them
     * without touching matching scalar fields such as gcbh or xz_id.
     */
    private ModelGcXx gczx;

    /**
     * Leaves every field null for setter-based filling.
     */
    public ModelGcXjwt() {
    }

    public String getCollection_time() {
        return collection_time;
    }

    public String getFangan() {
        return fangan;
    }

    public String getGcbh() {
        return gcbh;
    }

    public String getGclx() {
        return gclx;
    }

    public ModelGclx getGclxEntity() {
        return gclxEntity;
    }

    public String getGclx_name() {
        return gclx_name;
    }

    public String getGcmc() {
        return gcmc;
    }

    /**
     * Returns the attached ModelGcXx itself; that type has setters, so edits through the result
     * change what this record holds.
     */
    public ModelGcXx getGczx() {
        return gczx;
    }

    public Long getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_yesno() {
        return is_yesno;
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

    public String getQixian() {
        return qixian;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_path() {
        return video_path;
    }

    public String getVideos() {
        return videos;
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

    public String getWenti() {
        return wenti;
    }

    public ModelArea getXz() {
        return xz;
    }

    public String getXz_id() {
        return xz_id;
    }

    public String getXz_name() {
        return xz_name;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setFangan(String fangan) {
        this.fangan = fangan;
    }

    public void setGcbh(String gcbh) {
        this.gcbh = gcbh;
    }

    public void setGclx(String gclx) {
        this.gclx = gclx;
    }

    public void setGclxEntity(ModelGclx gclxEntity) {
        this.gclxEntity = gclxEntity;
    }

    public void setGclx_name(String gclx_name) {
        this.gclx_name = gclx_name;
    }

    public void setGcmc(String gcmc) {
        this.gcmc = gcmc;
    }

    public void setGczx(ModelGcXx gczx) {
        this.gczx = gczx;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIs_yesno(String is_yesno) {
        this.is_yesno = is_yesno;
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

    public void setQixian(String qixian) {
        this.qixian = qixian;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public void setVideos(String videos) {
        this.videos = videos;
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

    public void setWenti(String wenti) {
        this.wenti = wenti;
    }

    public void setXz(ModelArea xz) {
        this.xz = xz;
    }

    public void setXz_id(String xz_id) {
        this.xz_id = xz_id;
    }

    public void setXz_name(String xz_name) {
        this.xz_name = xz_name;
    }

    /**
     * Order differs from ModelGcJd at the tail: here remark comes before status and user_id
     * follows status, so arguments arranged for the other constructor can put a status value into
     * remark and still compile, as both are Strings.
     */
    public ModelGcXjwt(Long id, String xz_id, String xz_name, String gclx, String gclx_name, String gcbh,
                       String gcmc, String lxbm, String ldbm, String lat, String lon, String wenti, String fangan,
                       String qixian, String voice_name, String voice_path, String voice_length, String imgs,
                       String videos, String video_name, String video_path, String is_yesno, String remark,
                       String status, String user_id, String collection_time) {
        // Calls Object's constructor explicitly; no effect beyond the implicit call.
        super();
        this.id = id;
        this.xz_id = xz_id;
        this.xz_name = xz_name;
        this.gclx = gclx;
        this.gclx_name = gclx_name;
        this.gcbh = gcbh;
        this.gcmc = gcmc;
        this.lxbm = lxbm;
        this.ldbm = ldbm;
        this.lat = lat;
        this.lon = lon;
        this.wenti = wenti;
        this.fangan = fangan;
        this.qixian = qixian;
        this.voice_name = voice_name;
        this.voice_path = voice_path;
        this.voice_length = voice_length;
        this.imgs = imgs;
        this.videos = videos;
        this.video_name = video_name;
        this.video_path = video_path;
        this.is_yesno = is_yesno;
        this.remark = remark;
        this.status = status;
        this.user_id = user_id;
        this.collection_time = collection_time;
    }
}
