/*
 * Holds one record as a small mutable bean with an Integer id and six String fields, filled
 * through setters after the no-argument constructor, the only constructor it has.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.model;

/**
 * 工程信息
 */

public class ModelGcXx {
    /**
     * Integer, unlike the Long ids of ModelGcJd, ModelGcXj and ModelGcXjwt, so matching ids across
     * them needs a conversion and values above 2147483647 cannot be held here.
     */
    private Integer id;
    private String gclx;//工程类型
    private String lxbm;//路线编码
    private String ldbm;//路段编码
    /**
     * Named gcbm, while the other models use gcbh; nothing here ties the two.
     */
    private String gcbm;//工程编码
    private String gcmc;//工程名称
    private String ldmc;//路段名称

    public ModelGcXx() {
    }

    public String getGcbm() {
        return gcbm;
    }

    public String getGclx() {
        return gclx;
    }

    public String getGcmc() {
        return gcmc;
    }

    public Integer getId() {
        return id;
    }

    public String getLdbm() {
        return ldbm;
    }

    public String getLdmc() {
        return ldmc;
    }

    public String getLxbm() {
        return lxbm;
    }

    public void setGcbm(String gcbm) {
        this.gcbm = gcbm;
    }

    public void setGclx(String gclx) {
        this.gclx = gclx;
    }

    public void setGcmc(String gcmc) {
        this.gcmc = gcmc;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLdmc(String ldmc) {
        this.ldmc = ldmc;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }
}
