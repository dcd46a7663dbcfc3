/*
 * Holds one record as a mutable bean of twenty-two String fields. The record has a parentId field,
 * five numbered zpmc slots and five numbered path slots. Every field is a plain get/set pair with
 * no validation, defaulting, or links between fields. Unlike the other two model classes here, it
 * has no selection flag, so status is stored and returned without any side effect.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

public class CjJdpz
{
    private String crowid;

    private String parentId;

    private String xmbm;

    private String jd;

    private String wd;

    private String bz;

    /**
     * zpmc1 through zpmc5 are five fixed, separately named slots rather than a collection. Code
     * that walks them must handle each of the five getters or setters by hand, and any slot may be
     * null.
     */
    private String zpmc1;

    private String zpmc2;

    private String zpmc3;

    private String zpmc4;

    private String zpmc5;

    private String tbdwdm;

    private String tbdw;

    private String tbr;

    private String cjsj;

    /**
     * path1 through path5 are likewise five independent slots. Nothing in this class enforces that
     * a path slot is filled when the zpmc slot with the same number is, or the reverse.
     */
    private String path1;

    private String path2;

    private String path3;

    private String path4;

    private String path5;

    /**
     * Plain value with no effect on other fields. Any string, or null, is accepted as is.
     */
    private String status;

    private String type;

    /**
     * Takes twenty-two String arguments purely by position. Two swapped arguments still compile
     * and land in the wrong fields, so the parameter order must stay in step with the assignments
     * below. This matters most for the numbered zpmc and path runs.
     */
    public CjJdpz(String crowid, String parentId, String xmbm, String jd, String wd, String bz, String zpmc1, String zpmc2, String zpmc3, String zpmc4, String zpmc5, String tbdwdm, String tbdw, String tbr, String cjsj, String path1, String path2, String path3, String path4, String path5, String status, String type) {
        this.crowid = crowid;
        this.parentId = parentId;
        this.xmbm = xmbm;
        this.jd = jd;
        this.wd = wd;
        this.bz = bz;
        this.zpmc1 = zpmc1;
        this.zpmc2 = zpmc2;
        this.zpmc3 = zpmc3;
        this.zpmc4 = zpmc4;
        this.zpmc5 = zpmc5;
        this.tbdwdm = tbdwdm;
        this.tbdw = tbdw;
        this.tbr = tbr;
        this.cjsj = cjsj;
        this.path1 = path1;
        this.path2 = path2;
        this.path3 = path3;
        this.path4 = path4;
        this.path5 = path5;
        this.status = status;
        this.type = type;
    }

    /**
     * Leaves all fields null. Callers fill them through the setters.
     */
    public CjJdpz(){

    }

    public String getBz() {
        return bz;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getJd() {
        return jd;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPath1() {
        return path1;
    }

    public String getPath2() {
        return path2;
    }

    public String getPath3() {
        return path3;
    }

    public String getPath4() {
        return path4;
    }

    public String getPath5() {
        return path5;
    }

    public String getStatus() {
        return status;
    }

    public String getTbdw() {
        return tbdw;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public String getTbr() {
        return tbr;
    }

    public String getType() {
        return type;
    }

    public String getWd() {
        return wd;
    }

    public String getXmbm() {
        return xmbm;
    }

    public String getZpmc1() {
        return zpmc1;
    }

    public String getZpmc2() {
        return zpmc2;
    }

    public String getZpmc3() {
        return zpmc3;
    }

    public String getZpmc4() {
        return zpmc4;
    }

    public String getZpmc5() {
        return zpmc5;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public void setPath3(String path3) {
        this.path3 = path3;
    }

    public void setPath4(String path4) {
        this.path4 = path4;
    }

    public void setPath5(String path5) {
        this.path5 = path5;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setXmbm(String xmbm) {
        this.xmbm = xmbm;
    }

    public void setZpmc1(String zpmc1) {
        this.zpmc1 = zpmc1;
    }

    public void setZpmc2(String zpmc2) {
        this.zpmc2 = zpmc2;
    }

    public void setZpmc3(String zpmc3) {
        this.zpmc3 = zpmc3;
    }

    public void setZpmc4(String zpmc4) {
        this.zpmc4 = zpmc4;
    }

    public void setZpmc5(String zpmc5) {
        this.zpmc5 = zpmc5;
    }
}
