/*
 * Holds one record as a mutable bean with plain getters and setters and no other logic; it is the
 * element type of PlXmAf.xdList. Many field names repeat those in PlQljdBridge, but some types
 * differ: jhmgldj is a double here and an Object there. parentId is a plain String, and nothing in
 * this class ties it to the PlXmAf list that holds the record, so keeping the two consistent falls
 * to the code that builds them.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

/**
 * Only the implicit no-argument constructor exists. Until a setter runs, references are null, the
 * double fields are 0.0 and objectid is 0.
 */
public class PlXmAfXd {

    private String bz;
    private String createTime;
    private String crowid;
    private Object dynamicTableName;
    private String gldw;
    private String jcdw;
    /**
     * The double fields jhbptzj, jhbsbzzj, jhsbzzj, jhzczj, jhztz, xdkd and xdlc default to 0.0.
     * An unset amount therefore looks the same as a real zero.
     */
    private double jhbptzj;
    private double jhbsbzzj;
    /**
     * A double here, so a missing value reads as 0.0. PlQljdBridge keeps null under the same name,
     * and copying that null in would fail on unboxing.
     */
    private double jhmgldj;
    private Object jhnf;
    private String jhpc;
    private double jhsbzzj;
    private String jhwh;
    private String jhwnxh;
    private double jhzczj;
    private double jhztz;
    private String jldw;
    /**
     * Object here, while PlXmAf and PlXmjd hold jsxz as a String. A value copied from this record
     * needs a type check.
     */
    private Object jsxz;
    /**
     * lmwcbl and lmwclc are Strings, so any numeric use needs parsing, and parsing fails on null
     * or non-numeric text.
     */
    private String lmwcbl;
    private String lmwclc;
    private Object lxbm;
    private int objectid;
    /**
     * A plain String that this class never reads or checks against any other record.
     */
    private String parentId;
    private String sfwg;
    /**
     * A String here, matching PlXmAf but not PlQljdBridge, where sfxd is an Object.
     */
    private String sfxd;
    private String sgdw;
    private String sjdw;
    private String sjjd;
    private String status;
    private String tbsm;
    private Object updateTime;
    private String xdjb;
    private double xdkd;
    private Object xdkj;
    /**
     * A double, while the similarly named lmwclc and ljwclc are Strings. Arithmetic across them
     * requires parsing those Strings first.
     */
    private double xdlc;
    private String xdlx;
    private String xdsj;
    private Object xgsj;
    private String xmbm;
    private String xmmc;
    private String ysjd;
    /**
     * ljwcbl, ljjcjd and ljwclc are Strings like lmwcbl. They accept empty or non-numeric text as
     * readily as a number.
     */
    private String ljwcbl;

    private String ljjcjd;

    private String ljwclc;

    public String getLjjcjd() {
        return ljjcjd;
    }

    public void setLjjcjd(String ljjcjd) {
        this.ljjcjd = ljjcjd;
    }

    public String getLjwcbl() {
        return ljwcbl;
    }

    public void setLjwcbl(String ljwcbl) {
        this.ljwcbl = ljwcbl;
    }

    public String getLjwclc() {
        return ljwclc;
    }

    public void setLjwclc(String ljwclc) {
        this.ljwclc = ljwclc;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCrowid() {
        return crowid;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public Object getDynamicTableName() {
        return dynamicTableName;
    }

    public void setDynamicTableName(Object dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public String getGldw() {
        return gldw;
    }

    public void setGldw(String gldw) {
        this.gldw = gldw;
    }

    public String getJcdw() {
        return jcdw;
    }

    public void setJcdw(String jcdw) {
        this.jcdw = jcdw;
    }

    public double getJhbptzj() {
        return jhbptzj;
    }

    public void setJhbptzj(double jhbptzj) {
        this.jhbptzj = jhbptzj;
    }

    public double getJhbsbzzj() {
        return jhbsbzzj;
    }

    public void setJhbsbzzj(double jhbsbzzj) {
        this.jhbsbzzj = jhbsbzzj;
    }

    public double getJhmgldj() {
        return jhmgldj;
    }

    /**
     * Takes a primitive double. A value from PlQljdBridge.getJhmgldj must be cast and unboxed
     * before it can be passed in, and unboxing a null throws NullPointerException.
     */
    public void setJhmgldj(double jhmgldj) {
        this.jhmgldj = jhmgldj;
    }

    public Object getJhnf() {
        return jhnf;
    }

    public void setJhnf(Object jhnf) {
        this.jhnf = jhnf;
    }

    public String getJhpc() {
        return jhpc;
    }

    public void setJhpc(String jhpc) {
        this.jhpc = jhpc;
    }

    public double getJhsbzzj() {
        return jhsbzzj;
    }

    public void setJhsbzzj(double jhsbzzj) {
        this.jhsbzzj = jhsbzzj;
    }

    public String getJhwh() {
        return jhwh;
    }

    public void setJhwh(String jhwh) {
        this.jhwh = jhwh;
    }

    public String getJhwnxh() {
        return jhwnxh;
    }

    public void setJhwnxh(String jhwnxh) {
        this.jhwnxh = jhwnxh;
    }

    public double getJhzczj() {
        return jhzczj;
    }

    public void setJhzczj(double jhzczj) {
        this.jhzczj = jhzczj;
    }

    public double getJhztz() {
        return jhztz;
    }

    public void setJhztz(double jhztz) {
        this.jhztz = jhztz;
    }

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public Object getJsxz() {
        return jsxz;
    }

    public void setJsxz(Object jsxz) {
        this.jsxz = jsxz;
    }

    public String getLmwcbl() {
        return lmwcbl;
    }

    public void setLmwcbl(String lmwcbl) {
        this.lmwcbl = lmwcbl;
    }

    public String getLmwclc() {
        return lmwclc;
    }

    public void setLmwclc(String lmwclc) {
        this.lmwclc = lmwclc;
    }

    public Object getLxbm() {
        return lxbm;
    }

    public void setLxbm(Object lxbm) {
        this.lxbm = lxbm;
    }

    public int getObjectid() {
        return objectid;
    }

    /**
     * Accepts any int, including zero and negatives. Nothing here checks uniqueness.
     */
    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSfwg() {
        return sfwg;
    }

    public void setSfwg(String sfwg) {
        this.sfwg = sfwg;
    }

    public String getSfxd() {
        return sfxd;
    }

    public void setSfxd(String sfxd) {
        this.sfxd = sfxd;
    }

    public String getSgdw() {
        return sgdw;
    }

    public void setSgdw(String sgdw) {
        this.sgdw = sgdw;
    }

    public String getSjdw() {
        return sjdw;
    }

    public void setSjdw(String sjdw) {
        this.sjdw = sjdw;
    }

    public String getSjjd() {
        return sjjd;
    }

    public void setSjjd(String sjjd) {
        this.sjjd = sjjd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTbsm() {
        return tbsm;
    }

    public void setTbsm(String tbsm) {
        this.tbsm = tbsm;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getXdjb() {
        return xdjb;
    }

    public void setXdjb(String xdjb) {
        this.xdjb = xdjb;
    }

    public double getXdkd() {
        return xdkd;
    }

    public void setXdkd(double xdkd) {
        this.xdkd = xdkd;
    }

    public Object getXdkj() {
        return xdkj;
    }

    public void setXdkj(Object xdkj) {
        this.xdkj = xdkj;
    }

    public double getXdlc() {
        return xdlc;
    }

    /**
     * Stores the value as given. Negative numbers, NaN and infinity are not rejected.
     */
    public void setXdlc(double xdlc) {
        this.xdlc = xdlc;
    }

    public String getXdlx() {
        return xdlx;
    }

    public void setXdlx(String xdlx) {
        this.xdlx = xdlx;
    }

    public String getXdsj() {
        return xdsj;
    }

    public void setXdsj(String xdsj) {
        this.xdsj = xdsj;
    }

    public Object getXgsj() {
        return xgsj;
    }

    public void setXgsj(Object xgsj) {
        this.xgsj = xgsj;
    }

    public String getXmbm() {
        return xmbm;
    }

    public void setXmbm(String xmbm) {
        this.xmbm = xmbm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getYsjd() {
        return ysjd;
    }

    /**
     * Like every setter here, it replaces the old value outright and returns void.
     */
    public void setYsjd(String ysjd) {
        this.ysjd = ysjd;
    }
}
