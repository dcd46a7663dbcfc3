/*
 * Groups eight String values in a mutable bean with a getter and setter for each. No constructor
 * is declared, so an instance starts with every field null and is filled one setter at a time.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

public class ModelSomeOneDkData {
    private String ldxlh;
    private String lxbm;
    private String dklx;
    private String lxmc;
    private String sfjd;
    private String dkkd;
    private String dkmc;
    /**
     * dkbm and dkmc are set independently, so nothing keeps them in step when only one of them
     * changes.
     */
    private String dkbm;

    public String getDkbm() {
        return dkbm;
    }

    public String getDkkd() {
        return dkkd;
    }

    public String getDklx() {
        return dklx;
    }

    public String getDkmc() {
        return dkmc;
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

    public String getSfjd() {
        return sfjd;
    }

    /**
     * No field is parsed or checked. A setter stores "", " " or null exactly as passed, and the
     * matching getter returns it unchanged.
     */
    public void setDkbm(String dkbm) {
        this.dkbm = dkbm;
    }

    public void setDkkd(String dkkd) {
        this.dkkd = dkkd;
    }

    public void setDklx(String dklx) {
        this.dklx = dklx;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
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

    public void setSfjd(String sfjd) {
        this.sfjd = sfjd;
    }
}
