/*
 * Carries five String values, parentdm, parentmc, xzqhbm, xzqh and filterflag, each with a plain
 * getter and setter. No constructor is declared, so Java supplies an empty one and every field
 * starts null.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

public class ModelFindArea {
    private String parentdm;
    private String parentmc;
    private String xzqhbm;
    private String xzqh;
    /**
     * filterflag is stored as text rather than a boolean, and reads back as null until it is set.
     */
    private String filterflag;

    public String getFilterflag() {
        return filterflag;
    }

    public String getParentdm() {
        return parentdm;
    }

    public String getParentmc() {
        return parentmc;
    }

    public String getXzqh() {
        return xzqh;
    }

    public String getXzqhbm() {
        return xzqhbm;
    }

    public void setFilterflag(String filterflag) {
        this.filterflag = filterflag;
    }

    public void setParentdm(String parentdm) {
        this.parentdm = parentdm;
    }

    public void setParentmc(String parentmc) {
        this.parentmc = parentmc;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public void setXzqhbm(String xzqhbm) {
        this.xzqhbm = xzqhbm;
    }
}
