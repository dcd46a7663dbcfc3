/*
 * Holds one record as a mutable bean of a Long id and fifteen String values, with plain getters
 * and setters and no checks, parsing or nested objects. An instance is either created empty and
 * filled through setters, or built in one step by the sixteen-argument constructor, which sets
 * every field.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.model;

/**
 * 工程巡检ModelGcXj
 */

public class ModelGcXj {
    /**
     * Boxed Long, null until assigned; unboxing it before then throws NullPointerException.
     */
    private Long id;
    /**
     * Held as text, so any date format the caller stores is accepted and comparisons are textual:
     * "10" sorts before "9" unless callers parse it.
     */
    private String xjrq;          //巡检日期
    private String xjdw;          //巡检单位
    private String gcbh;          //工程编号
    private String gcmc;          //工程名称
    private String xmbh;          //项目编号
    private String xmmc;          //项目名称
    private String ldbm;          //路段编码
    private String ldmc;          //路段名称
    private String xjjg;          //巡检结果
    private String line;          //线路信息
    private String question;      //现场问题
    /**
     * One name and one path String; they are set independently and nothing keeps the pair
     * consistent or splits them if several entries are packed in.
     */
    private String file_name;     //文件
    private String file_path;     //路径
    private String user_id;
    /**
     * status and user_id are free-form Strings; no allowed values are enforced here.
     */
    private String status;

    public ModelGcXj() {
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getGcbh() {
        return gcbh;
    }

    public String getGcmc() {
        return gcmc;
    }

    public Long getId() {
        return id;
    }

    public String getLdbm() {
        return ldbm;
    }

    public String getLdmc() {
        return ldmc;
    }

    public String getLine() {
        return line;
    }

    public String getQuestion() {
        return question;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getXjdw() {
        return xjdw;
    }

    public String getXjjg() {
        return xjjg;
    }

    public String getXjrq() {
        return xjrq;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setGcbh(String gcbh) {
        this.gcbh = gcbh;
    }

    public void setGcmc(String gcmc) {
        this.gcmc = gcmc;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLdmc(String ldmc) {
        this.ldmc = ldmc;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setXjdw(String xjdw) {
        this.xjdw = xjdw;
    }

    public void setXjjg(String xjjg) {
        this.xjjg = xjjg;
    }

    public void setXjrq(String xjrq) {
        this.xjrq = xjrq;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    /**
     * Parameters follow field order and fifteen share the String type, so an argument swap such as
     * gcbh with gcmc compiles silently and lands in the wrong fields.
     */
    public ModelGcXj(Long id, String xjrq, String xjdw, String gcbh, String gcmc, String xmbh,
                     String xmmc, String ldbm, String ldmc, String xjjg, String line, String question,
                     String file_name, String file_path, String user_id, String status) {
        // Explicit call to Object's constructor; it adds nothing over the implicit one.
        super();
        this.id = id;
        this.xjrq = xjrq;
        this.xjdw = xjdw;
        this.gcbh = gcbh;
        this.gcmc = gcmc;
        this.xmbh = xmbh;
        this.xmmc = xmmc;
        this.ldbm = ldbm;
        this.ldmc = ldmc;
        this.xjjg = xjjg;
        this.line = line;
        this.question = question;
        this.file_name = file_name;
        this.file_path = file_path;
        this.user_id = user_id;
        this.status = status;
    }
}
