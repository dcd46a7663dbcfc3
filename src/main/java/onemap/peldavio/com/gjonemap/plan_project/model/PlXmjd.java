/*
 * Holds one record as a mutable bean with plain getters and setters, and nests a list of
 * PlxmjdRoad records in xdList. Its fields mirror PlXmAf almost name for name. It adds crowidlx
 * and types lxbm as a String where PlXmAf uses Object. Neither class declares a shared supertype
 * or interface, so code handling both must copy fields one by one.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

import java.util.List;

public class PlXmjd {

    private String bz;
    private String createTime;
    private String crowid;
    /**
     * The one field with no counterpart in PlXmAf. It is separate from crowid, and nothing here
     * keeps the two in step.
     */
    private String crowidlx;
    private Object dynamicTableName;
    private String fgjgz;
    private String fgzz;
    private Object jhnf;
    private String jsxz;
    /**
     * A String here, while PlXmAf and PlXmAfXd type lxbm as Object, so copying the value between
     * them needs conversion.
     */
    private String lxbm;
    /**
     * A primitive int, so it defaults to 0 and can never be null.
     */
    private int objectid;
    private String sfnb;
    private String sfpkc;
    private String sfxd;
    private String status;
    private String townCode;
    private String townName;
    private Object updateTime;
    private String villageCode;
    private String villageName;
    private Object xgsj;
    private String xmbm;
    private String xmmc;
    /**
     * Null until set. Its elements are PlxmjdRoad rather than PlXmAfXd, so this list cannot be
     * handed to PlXmAf.setXdList without converting each element.
     */
    private List<PlxmjdRoad> xdList;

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

    public String getCrowidlx() {
        return crowidlx;
    }

    public void setCrowidlx(String crowidlx) {
        this.crowidlx = crowidlx;
    }

    public Object getDynamicTableName() {
        return dynamicTableName;
    }

    public void setDynamicTableName(Object dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public String getFgjgz() {
        return fgjgz;
    }

    public void setFgjgz(String fgjgz) {
        this.fgjgz = fgjgz;
    }

    public String getFgzz() {
        return fgzz;
    }

    public void setFgzz(String fgzz) {
        this.fgzz = fgzz;
    }

    public Object getJhnf() {
        return jhnf;
    }

    public void setJhnf(Object jhnf) {
        this.jhnf = jhnf;
    }

    public String getJsxz() {
        return jsxz;
    }

    public void setJsxz(String jsxz) {
        this.jsxz = jsxz;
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

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public String getSfnb() {
        return sfnb;
    }

    public void setSfnb(String sfnb) {
        this.sfnb = sfnb;
    }

    public String getSfpkc() {
        return sfpkc;
    }

    public void setSfpkc(String sfpkc) {
        this.sfpkc = sfpkc;
    }

    public String getSfxd() {
        return sfxd;
    }

    public void setSfxd(String sfxd) {
        this.sfxd = sfxd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Returns the live list, not a copy. Changes made through the result alter this record's
     * nested entries.
     */
    public List<PlxmjdRoad> getXdList() {
        return xdList;
    }

    /**
     * Keeps the caller's reference as given, so later changes by the caller show up here. Passing
     * null removes the nested records.
     */
    public void setXdList(List<PlxmjdRoad> xdList) {
        this.xdList = xdList;
    }
}
