/*
 * Holds one record as a mutable bean: a Long id, twenty-two String values and four nested model
 * objects, read and written through plain getters and setters with no checks, parsing or
 * conversion. Code can create an instance empty and fill it field by field, or pass the
 * twenty-three scalar values to the long constructor, which leaves the four nested objects null.
 * No method links a scalar field to a nested object, so callers that set one must set the other
 * themselves.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;

/**
 * 工程进度跟踪
 */

public class ModelGcJd {
    /**
     * Boxed Long, so it is null rather than 0 until assigned; unboxing it into a long before then
     * throws NullPointerException.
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
     * Stored apart from gcjd_name and from the gclxjd object; setting any one of them never
     * updates the others.
     */
    private String gcjd;
    private String gcjd_name;
    private String content;
    private String voice_name;
    private String voice_path;
    private String voice_length;
    /**
     * imgs and videos each hold a single String; this class puts no format on how several items
     * are packed into it and never splits it.
     */
    private String imgs;
    private String videos;
    private String user_id;
    /**
     * Kept as text with no parsing, so ordering is textual unless callers parse it: "10" sorts
     * before "9".
     */
    private String create_time;
    /**
     * Both rate fields are plain Strings and nothing here parses them or derives all_rate from
     * rate, so a value like "abc" is stored without complaint and any arithmetic is left to
     * callers.
     */
    private String rate;//本次添加比例
    private String all_rate;
    private String status;
    private String remark;
    /**
     * The four nested objects are filled only by their setters; the long constructor leaves them
     * null, so readers of getGc_lx, getGclxjd, getXz and getGczx must allow for null.
     */
    private ModelGclx gc_lx;
    private ModelGclxjd gclxjd;
    private ModelArea xz;
    private ModelGcXx gczx;

    /**
     * Leaves every field null, for code that creates an empty instance and fills it through
     * setters.
     */
    public ModelGcJd() {
    }

    /**
     * Under JavaBeans naming each accessor pair exposes a property named exactly like its field,
     * here all_rate, so renaming a field's accessors changes the key any bean-based mapper reads
     * or writes.
     */
    public String getAll_rate() {
        return all_rate;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns the held reference itself, not a copy, so changes made through it are seen by every
     * other holder of this record.
     */
    public ModelGclx getGc_lx() {
        return gc_lx;
    }

    public String getGcbh() {
        return gcbh;
    }

    public String getGcjd() {
        return gcjd;
    }

    public String getGcjd_name() {
        return gcjd_name;
    }

    public String getGclx() {
        return gclx;
    }

    public String getGclx_name() {
        return gclx_name;
    }

    public ModelGclxjd getGclxjd() {
        return gclxjd;
    }

    public String getGcmc() {
        return gcmc;
    }

    /**
     * ModelGcXx has setters, so editing the returned object changes the one attached to this
     * record.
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

    public String getLdbm() {
        return ldbm;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getRate() {
        return rate;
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

    public ModelArea getXz() {
        return xz;
    }

    public String getXz_id() {
        return xz_id;
    }

    public String getXz_name() {
        return xz_name;
    }

    public void setAll_rate(String all_rate) {
        this.all_rate = all_rate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGc_lx(ModelGclx gc_lx) {
        this.gc_lx = gc_lx;
    }

    public void setGcbh(String gcbh) {
        this.gcbh = gcbh;
    }

    public void setGcjd(String gcjd) {
        this.gcjd = gcjd;
    }

    public void setGcjd_name(String gcjd_name) {
        this.gcjd_name = gcjd_name;
    }

    public void setGclx(String gclx) {
        this.gclx = gclx;
    }

    public void setGclx_name(String gclx_name) {
        this.gclx_name = gclx_name;
    }

    public void setGclxjd(ModelGclxjd gclxjd) {
        this.gclxjd = gclxjd;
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

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setRate(String rate) {
        this.rate = rate;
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
     * Takes the twenty-three scalar values in field order; since twenty-two of them are Strings,
     * swapping two arguments such as rate and all_rate still compiles and stores each in the
     * other's field. The nested objects are not parameters and stay null.
     */
    public ModelGcJd(Long id, String xz_id, String xz_name, String gclx, String gclx_name, String gcbh,
                     String gcmc, String lxbm, String ldbm, String gcjd, String gcjd_name,
                     String content, String voice_name, String voice_path, String voice_length,
                     String imgs, String videos, String user_id, String create_time, String rate,
                     String all_rate, String status, String remark) {
        this.id = id;
        this.xz_id = xz_id;
        this.xz_name = xz_name;
        this.gclx = gclx;
        this.gclx_name = gclx_name;
        this.gcbh = gcbh;
        this.gcmc = gcmc;
        this.lxbm = lxbm;
        this.ldbm = ldbm;
        this.gcjd = gcjd;
        this.gcjd_name = gcjd_name;
        this.content = content;
        this.voice_name = voice_name;
        this.voice_path = voice_path;
        this.voice_length = voice_length;
        this.imgs = imgs;
        this.videos = videos;
        this.user_id = user_id;
        this.create_time = create_time;
        this.rate = rate;
        this.all_rate = all_rate;
        this.status = status;
        this.remark = remark;
    }
}
