/*
 * Holds one record as mutable fields with getters and setters and declares no constructor, so
 * instances come from the implicit no-argument constructor with every reference field null and
 * objectid 0. Most values are Strings, but jhnf, updateTime and xgsj are typed Object, so they
 * accept any value and need a type check or cast when read; objectid is a primitive int. xdList
 * links the record to a list of PlQljdBridge entries, which the setter keeps as given rather than
 * copying.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

import java.util.List;

public class PlQljd {
    private String crowid;
    /**
     * Typed Object rather than String, so whatever is assigned keeps its runtime type; callers
     * must check that type before casting.
     */
    private Object jhnf;
    private String xmbm;
    private String xmmc;
    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;
    private String jsxz;
    private String sfpkc;
    private String sfxd;
    private String bz;
    private String fgzz;
    private String fgjgz;
    private String lxbm;
    private String createTime;
    /**
     * Unlike createTime, which is a String, this field and xgsj are typed Object, so values read
     * from them need different handling.
     */
    private Object updateTime;
    private Object xgsj;
    /**
     * Primitive int, so it cannot be null and defaults to 0; a stored 0 therefore cannot be told
     * apart from a value that was never set.
     */
    private int objectid;
    private String sfnb;
    private String status;
    private String lxmc;
    /**
     * Null until setXdList is called, so callers iterating getXdList must handle null.
     */
    private List<PlQljdBridge> xdList;
    public String getBz() {
        return bz;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getFgjgz() {
        return fgjgz;
    }

    public String getFgzz() {
        return fgzz;
    }

    public Object getJhnf() {
        return jhnf;
    }

    public String getJsxz() {
        return jsxz;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public int getObjectid() {
        return objectid;
    }

    public String getSfnb() {
        return sfnb;
    }

    public String getSfpkc() {
        return sfpkc;
    }

    public String getSfxd() {
        return sfxd;
    }

    public String getStatus() {
        return status;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this record.
     */
    public List<PlQljdBridge> getXdList() {
        return xdList;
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

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setFgjgz(String fgjgz) {
        this.fgjgz = fgjgz;
    }

    public void setFgzz(String fgzz) {
        this.fgzz = fgzz;
    }

    public void setJhnf(Object jhnf) {
        this.jhnf = jhnf;
    }

    public void setJsxz(String jsxz) {
        this.jsxz = jsxz;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public void setSfnb(String sfnb) {
        this.sfnb = sfnb;
    }

    public void setSfpkc(String sfpkc) {
        this.sfpkc = sfpkc;
    }

    public void setSfxd(String sfxd) {
        this.sfxd = sfxd;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * Keeps the caller's list without copying, so later changes to that list show through
     * getXdList.
     */
    public void setXdList(List<PlQljdBridge> xdList) {
        this.xdList = xdList;
    }

    public void setXgsj(Object xgsj) {
        this.xgsj = xgsj;
    }

    public void setXmbm(String xmbm) {
        this.xmbm = xmbm;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

}
