/*
 * Holds fourteen String values as a mutable bean. Java's implicit empty constructor leaves each
 * field null, and each setter overwrites one field with whatever it receives, including null. No
 * equals or hashCode is declared, so two instances holding the same values are unequal under
 * Object.equals and count as different keys in hash-based collections.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

public class ModelFindZH {
    private String shape;
    private String jd;
    private String zh;
    private String tbdwdm;
    private String ldbm;
    private String ldxlh;
    /**
     * milestatus is free text, and no set of allowed values is enforced here.
     */
    private String milestatus;
    private String crowid;
    private String xzqh;
    private String tbdw;
    private String lxbm;
    private String lxmc;
    private String wd;
    /**
     * zhDesc is a separate field from zh, so setting one never updates the other.
     */
    private String zhDesc;

    public String getCrowid() {
        return crowid;
    }

    public String getJd() {
        return jd;
    }

    public String getLdbm() {
        return ldbm;
    }

    public String getLdxlh() {
        return ldxlh;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getMilestatus() {
        return milestatus;
    }

    public String getShape() {
        return shape;
    }

    public String getTbdw() {
        return tbdw;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public String getWd() {
        return wd;
    }

    public String getXzqh() {
        return xzqh;
    }

    public String getZh() {
        return zh;
    }

    /**
     * The getter name gives the bean property zhDesc. Like every getter here, it returns the
     * stored reference, and String is immutable.
     */
    public String getZhDesc() {
        return zhDesc;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLdxlh(String ldxlh) {
        this.ldxlh = ldxlh;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setMilestatus(String milestatus) {
        this.milestatus = milestatus;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setZhDesc(String zhDesc) {
        this.zhDesc = zhDesc;
    }
}
