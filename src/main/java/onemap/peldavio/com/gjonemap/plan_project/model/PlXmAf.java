/*
 * Holds one record as a mutable bean with plain getters and setters, plus xdList, which nests
 * PlXmAfXd records under this one. Nothing here builds, sorts, filters or validates that list, so
 * creating the nested records and attaching them is the caller's job. The list stays null until
 * setXdList is called.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

import java.util.List;

public class PlXmAf {

    private String bz;
    private String createTime;
    private String crowid;
    private Object dynamicTableName;
    private String fgjgz;
    private String fgzz;
    private Object jhnf;
    private String jsxz;
    /**
     * Object here, while PlQljdBridge and PlXmjd declare lxbm as a String. Copying between them
     * needs a cast or a toString call, and both must handle null.
     */
    private Object lxbm;
    /**
     * A primitive int, so it defaults to 0 and cannot be null. No uniqueness is enforced.
     */
    private int objectid;
    private String sfnb;
    private String sfpkc;
    /**
     * A String here, while PlQljdBridge types sfxd as Object.
     */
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
     * Defaults to null, not to an empty list. Code that iterates it must check for null first, or
     * it throws NullPointerException.
     */
    private List<PlXmAfXd> xdList;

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

    public Object getLxbm() {
        return lxbm;
    }

    public void setLxbm(Object lxbm) {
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
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this record's nested entries directly.
     */
    public List<PlXmAfXd> getXdList() {
        return xdList;
    }

    /**
     * Stores the caller's list reference as given. Later changes made through that reference show
     * up here, and passing null removes the nested records entirely.
     */
    public void setXdList(List<PlXmAfXd> xdList) {
        this.xdList = xdList;
    }
}
