/*
 * Holds one record as a mutable bean. Each private field is read and written only through its own
 * getter and setter, with no checks, conversions or derived values. No field depends on another,
 * so a caller can fill any subset in any order. Until a setter runs, references stay null, the
 * double amounts stay 0.0 and objectid stays 0. Several fields are declared Object, so their
 * runtime type is whatever the caller last passed in.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

/**
 * No constructor is declared, so only the implicit no-argument one exists. It leaves every field
 * at its Java default until the matching setter is called.
 */
public class PlQljdBridge {

    private String bz;
    private String createTime;
    private String crowid;
    /**
     * Typed Object, like jhmgldj, jhnf, sfxd, updateTime, xdkj and xgsj. Any value is accepted, so
     * code reading these fields must check or cast the type itself.
     */
    private Object dynamicTableName;
    private String gldw;
    /**
     * The double fields jhbptzj, jhbsbzzj, jhsbzzj, jhzczj and jhztz default to 0.0. An amount
     * that was never set therefore looks the same as a real zero.
     */
    private double jhbptzj;
    private double jhbsbzzj;
    /**
     * Declared Object here, but the same-named field in PlXmAfXd is a double. Copying from this
     * class to that one needs a cast, an unboxing step and a null check.
     */
    private Object jhmgldj;
    private Object jhnf;
    private String jhpc;
    private double jhsbzzj;
    private String jhwh;
    private String jhwnxh;
    private double jhzczj;
    private double jhztz;
    private String jldw;
    private String lxbm;
    /**
     * A primitive int, so it is 0 when never set and can never be null, unlike the String
     * identifiers crowid and parentId.
     */
    private int objectid;
    /**
     * A plain String with no link to any other object held by this class; nothing here reads or
     * checks it.
     */
    private String parentId;
    private String sfdw;
    private String sfwg;
    /**
     * Object here, while PlXmAf, PlXmAfXd and PlXmjd all declare sfxd as a String. Moving the
     * value between them therefore needs a type check.
     */
    private Object sfxd;
    private String sgdw;
    private String sjdw;
    private String sjjd;
    private String status;
    private String tbsm;
    private String townCode;
    private String townName;
    /**
     * Typed Object, while createTime is a String. The two cannot be compared or copied into each
     * other without a conversion.
     */
    private Object updateTime;
    private String villageCode;
    private String villageName;
    /**
     * Kept as a String, so arithmetic on it needs parsing first. Double.parseDouble throws on null
     * or on non-numeric text.
     */
    private String wcbl;
    /**
     * xdcd and xdkd are doubles that default to 0.0. No range is enforced, so negative values are
     * stored as given.
     */
    private double xdcd;
    private String xdjb;
    private double xdkd;
    private Object xdkj;
    private String xdlx;
    private String xdsj;
    private Object xgsj;
    private String xmbm;
    private String xmmc;
    private String ysjd;
    private String zbdldw;
    private String zjzxdw;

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

    /**
     * Returns the stored reference unchanged. The result may be null or of any type the setter was
     * given.
     */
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

    public Object getJhmgldj() {
        return jhmgldj;
    }

    public void setJhmgldj(Object jhmgldj) {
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

    public String getLxbm() {
        return lxbm;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public int getObjectid() {
        return objectid;
    }

    /**
     * Accepts any int, including zero and negatives. Nothing here checks that the value is unique
     * across records.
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

    public String getSfdw() {
        return sfdw;
    }

    public void setSfdw(String sfdw) {
        this.sfdw = sfdw;
    }

    public String getSfwg() {
        return sfwg;
    }

    public void setSfwg(String sfwg) {
        this.sfwg = sfwg;
    }

    public Object getSfxd() {
        return sfxd;
    }

    public void setSfxd(Object sfxd) {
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

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * No timestamp is filled in automatically. createTime and updateTime change only when their
     * setters are called.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getWcbl() {
        return wcbl;
    }

    public void setWcbl(String wcbl) {
        this.wcbl = wcbl;
    }

    public double getXdcd() {
        return xdcd;
    }

    public void setXdcd(double xdcd) {
        this.xdcd = xdcd;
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

    public void setYsjd(String ysjd) {
        this.ysjd = ysjd;
    }

    public String getZbdldw() {
        return zbdldw;
    }

    public void setZbdldw(String zbdldw) {
        this.zbdldw = zbdldw;
    }

    public String getZjzxdw() {
        return zjzxdw;
    }

    /**
     * Like every setter in this class, it overwrites the previous value outright and returns void,
     * so calls cannot be chained.
     */
    public void setZjzxdw(String zjzxdw) {
        this.zjzxdw = zjzxdw;
    }
}
