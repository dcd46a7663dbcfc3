/*
 * Holds one road record of a plan project as a flat bean of forty-five private fields, each with a
 * getter and setter that only read or assign it. No member computes, checks or links values, so
 * any consistency between fields, including between the numeric ones, is left to whoever fills the
 * object.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

public class PlxmjdRoad {

    private String bz;
    private String createTime;
    private String crowid;
    private String crowidlx;
    /**
     * dynamicTableName, jhnf, jsxz, updateTime, xdkj and xgsj are all typed Object, so each may
     * hold any value type and must be type-checked before a cast.
     */
    private Object dynamicTableName;
    private String gldw;
    private String jcdw;
    /**
     * The double fields (jhbptzj, jhbsbzzj, jhmgldj, jhsbzzj, jhzczj, jhztz, xdkd, xdlc) default
     * to 0.0, so a value that was never set cannot be told apart from a real zero.
     */
    private double jhbptzj;
    private double jhbsbzzj;
    private double jhmgldj;
    private Object jhnf;
    private String jhpc;
    private double jhsbzzj;
    private String jhwh;
    private String jhwnxh;
    private double jhzczj;
    private double jhztz;
    private String jldw;
    private Object jsxz;
    /**
     * These five are Strings, so no numeric range or format is enforced here; any arithmetic on
     * them needs parsing first and must handle empty or null text.
     */
    private String ljjcjd;
    private String ljwcbl;
    private String ljwclc;
    private String lmwcbl;
    private String lmwclc;
    private String lxbm;
    /**
     * Primitive int: an unset id reads as 0, not null.
     */
    private int objectid;
    /**
     * Declared String here, whereas PlanUnit keeps parentId as Object, so code moving the value
     * between the two types needs a conversion.
     */
    private String parentId;
    private String sfwg;
    private String sfxd;
    private String sgdw;
    private String sjdw;
    private String sjjd;
    private String status;
    private String tbsm;
    /**
     * Unlike createTime, which is a String, updateTime is typed Object, so the two cannot be
     * compared or formatted the same way without a type check.
     */
    private Object updateTime;
    private String xdjb;
    private double xdkd;
    private Object xdkj;
    private double xdlc;
    private String xdlx;
    /**
     * xdsj is a String and xgsj an Object; the bean applies no format to either.
     */
    private String xdsj;
    private Object xgsj;
    private String xmbm;
    private String xmmc;
    private String ysjd;

    public String getBz() {
        return bz;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getCrowidlx() {
        return crowidlx;
    }

    /**
     * Returns the stored reference as is, so a mutable value held here is shared with the caller.
     */
    public Object getDynamicTableName() {
        return dynamicTableName;
    }

    public String getGldw() {
        return gldw;
    }

    public String getJcdw() {
        return jcdw;
    }

    /**
     * Getters for the double fields return 0.0 for any value never set.
     */
    public double getJhbptzj() {
        return jhbptzj;
    }

    public double getJhbsbzzj() {
        return jhbsbzzj;
    }

    public double getJhmgldj() {
        return jhmgldj;
    }

    public Object getJhnf() {
        return jhnf;
    }

    public String getJhpc() {
        return jhpc;
    }

    public double getJhsbzzj() {
        return jhsbzzj;
    }

    public String getJhwh() {
        return jhwh;
    }

    public String getJhwnxh() {
        return jhwnxh;
    }

    public double getJhzczj() {
        return jhzczj;
    }

    public double getJhztz() {
        return jhztz;
    }

    public String getJldw() {
        return jldw;
    }

    public Object getJsxz() {
        return jsxz;
    }

    public String getLjjcjd() {
        return ljjcjd;
    }

    public String getLjwcbl() {
        return ljwcbl;
    }

    public String getLjwclc() {
        return ljwclc;
    }

    public String getLmwcbl() {
        return lmwcbl;
    }

    public String getLmwclc() {
        return lmwclc;
    }

    public String getLxbm() {
        return lxbm;
    }

    /**
     * Returns 0 when setObjectid has not been called.
     */
    public int getObjectid() {
        return objectid;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSfwg() {
        return sfwg;
    }

    public String getSfxd() {
        return sfxd;
    }

    public String getSgdw() {
        return sgdw;
    }

    public String getSjdw() {
        return sjdw;
    }

    public String getSjjd() {
        return sjjd;
    }

    public String getStatus() {
        return status;
    }

    public String getTbsm() {
        return tbsm;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getXdjb() {
        return xdjb;
    }

    public double getXdkd() {
        return xdkd;
    }

    public Object getXdkj() {
        return xdkj;
    }

    public double getXdlc() {
        return xdlc;
    }

    public String getXdlx() {
        return xdlx;
    }

    public String getXdsj() {
        return xdsj;
    }

    public Object getXgsj() {
        return xgsj;
    }

    public String getXmbm() {
        return xmbm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getYsjd() {
        return ysjd;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setCrowidlx(String crowidlx) {
        this.crowidlx = crowidlx;
    }

    /**
     * Accepts any object, including null; nothing checks its type.
     */
    public void setDynamicTableName(Object dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public void setGldw(String gldw) {
        this.gldw = gldw;
    }

    public void setJcdw(String jcdw) {
        this.jcdw = jcdw;
    }

    /**
     * Double setters accept any double, including negatives, NaN and infinities; no range is
     * enforced.
     */
    public void setJhbptzj(double jhbptzj) {
        this.jhbptzj = jhbptzj;
    }

    public void setJhbsbzzj(double jhbsbzzj) {
        this.jhbsbzzj = jhbsbzzj;
    }

    public void setJhmgldj(double jhmgldj) {
        this.jhmgldj = jhmgldj;
    }

    public void setJhnf(Object jhnf) {
        this.jhnf = jhnf;
    }

    public void setJhpc(String jhpc) {
        this.jhpc = jhpc;
    }

    public void setJhsbzzj(double jhsbzzj) {
        this.jhsbzzj = jhsbzzj;
    }

    public void setJhwh(String jhwh) {
        this.jhwh = jhwh;
    }

    public void setJhwnxh(String jhwnxh) {
        this.jhwnxh = jhwnxh;
    }

    public void setJhzczj(double jhzczj) {
        this.jhzczj = jhzczj;
    }

    public void setJhztz(double jhztz) {
        this.jhztz = jhztz;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public void setJsxz(Object jsxz) {
        this.jsxz = jsxz;
    }

    public void setLjjcjd(String ljjcjd) {
        this.ljjcjd = ljjcjd;
    }

    public void setLjwcbl(String ljwcbl) {
        this.ljwcbl = ljwcbl;
    }

    public void setLjwclc(String ljwclc) {
        this.ljwclc = ljwclc;
    }

    public void setLmwcbl(String lmwcbl) {
        this.lmwcbl = lmwcbl;
    }

    public void setLmwclc(String lmwclc) {
        this.lmwclc = lmwclc;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    /**
     * Any int is accepted, including 0 and negatives; uniqueness is not checked here.
     */
    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    /**
     * Takes a String, so a caller holding PlanUnit's Object parentId must convert it first.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSfwg(String sfwg) {
        this.sfwg = sfwg;
    }

    public void setSfxd(String sfxd) {
        this.sfxd = sfxd;
    }

    public void setSgdw(String sgdw) {
        this.sgdw = sgdw;
    }

    public void setSjdw(String sjdw) {
        this.sjdw = sjdw;
    }

    public void setSjjd(String sjjd) {
        this.sjjd = sjjd;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTbsm(String tbsm) {
        this.tbsm = tbsm;
    }

    /**
     * Any object is stored, so updateTime may hold a different type from createTime.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setXdjb(String xdjb) {
        this.xdjb = xdjb;
    }

    /**
     * xdkd and xdlc are set by value; the last call wins and no unit conversion is applied.
     */
    public void setXdkd(double xdkd) {
        this.xdkd = xdkd;
    }

    public void setXdkj(Object xdkj) {
        this.xdkj = xdkj;
    }

    public void setXdlc(double xdlc) {
        this.xdlc = xdlc;
    }

    public void setXdlx(String xdlx) {
        this.xdlx = xdlx;
    }

    public void setXdsj(String xdsj) {
        this.xdsj = xdsj;
    }

    /**
     * Stores any object without checking its type.
     */
    public void setXgsj(Object xgsj) {
        this.xgsj = xgsj;
    }

    public void setXmbm(String xmbm) {
        this.xmbm = xmbm;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setYsjd(String ysjd) {
        this.ysjd = ysjd;
    }
}
