/*
 * Holds one record with its location, type, batch and filler fields, a list of PjPoint entries and
 * a selection flag. RxHttpTool.uploadQl fills pointList from the local database, using crowid as
 * the parent key, and then serializes the whole object with Gson into the upload form. Because
 * Gson writes every non-transient field, isCheck is sent along with the data. Apart from zyx, jsxz
 * and status, which are ints, every value is a String.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

import java.util.List;

public class PjQl {
    /**
     * uploadQl matches this key against PjPoint ParentId to find the points that belong to this
     * record.
     */
    private String crowid;
    private String xmbm;
    private String xmmc;
    private String lxmc;
    private String lxbm;
    private String townName;
    private String villageName;
    private String bz;
    private String townCode;
    private String villageCode;
    private String qlcd;
    private String qmkd;
    private String cjsj;
    /**
     * Like jsxz and status, this is 0 when the no-arg constructor is used and no setter has been
     * called.
     */
    private int zyx;
    private int jsxz;
    private int status;
    private String pcid;
    private String pcName;
    /**
     * Kept separate from crowid; the point lookup in uploadQl uses only crowid.
     */
    private String crowidQl;
    private String tbr;
    private String tbrdh;
    private String tbrzh;
    private String tbdwdm;
    private String tbdw;

    /**
     * Null until setPointList is called, because neither constructor sets it.
     */
    private List<PjPoint> pointList; //点位集合

    /**
     * Neither constructor sets this flag, so it starts false. Gson writes it under the JSON name
     * isCheck.
     */
    private boolean isCheck = false;//判断是否选中
    /**
     * Assigns all 24 data fields in declaration order. pointList stays null and isCheck stays
     * false.
     */
    public PjQl(String crowid, String xmbm, String xmmc, String lxmc, String lxbm, String townName, String villageName, String bz, String townCode, String villageCode, String qlcd, String qmkd, String cjsj, int zyx, int jsxz, int status, String pcid, String pcName, String crowidQl, String tbr, String tbrdh, String tbrzh, String tbdwdm, String tbdw) {
        this.crowid = crowid;
        this.xmbm = xmbm;
        this.xmmc = xmmc;
        this.lxmc = lxmc;
        this.lxbm = lxbm;
        this.townName = townName;
        this.villageName = villageName;
        this.bz = bz;
        this.townCode = townCode;
        this.villageCode = villageCode;
        this.qlcd = qlcd;
        this.qmkd = qmkd;
        this.cjsj = cjsj;
        this.zyx = zyx;
        this.jsxz = jsxz;
        this.status = status;
        this.pcid = pcid;
        this.pcName = pcName;
        this.crowidQl = crowidQl;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.tbrzh = tbrzh;
        this.tbdwdm = tbdwdm;
        this.tbdw = tbdw;
    }

    /**
     * Leaves every String and the list null and the three int fields at 0.
     */
    public PjQl() {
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

    public String getCrowidQl() {
        return crowidQl;
    }

    public int getJsxz() {
        return jsxz;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getPcName() {
        return pcName;
    }

    public String getPcid() {
        return pcid;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this record.
     */
    public List<PjPoint> getPointList() {
        return pointList;
    }

    public String getQlcd() {
        return qlcd;
    }

    public String getQmkd() {
        return qmkd;
    }

    public int getStatus() {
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

    public String getTbrdh() {
        return tbrdh;
    }

    public String getTbrzh() {
        return tbrzh;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getXmbm() {
        return xmbm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public int getZyx() {
        return zyx;
    }

    /**
     * The getter takes the field's name; setCheck is its matching setter.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setCrowidQl(String crowidQl) {
        this.crowidQl = crowidQl;
    }

    public void setJsxz(int jsxz) {
        this.jsxz = jsxz;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    /**
     * Stores the reference it is given. uploadQl replaces it with a freshly queried list on each
     * upload.
     */
    public void setPointList(List<PjPoint> pointList) {
        this.pointList = pointList;
    }

    public void setQlcd(String qlcd) {
        this.qlcd = qlcd;
    }

    public void setQmkd(String qmkd) {
        this.qmkd = qmkd;
    }

    public void setStatus(int status) {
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

    public void setTbrdh(String tbrdh) {
        this.tbrdh = tbrdh;
    }

    public void setTbrzh(String tbrzh) {
        this.tbrzh = tbrzh;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setXmbm(String xmbm) {
        this.xmbm = xmbm;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setZyx(int zyx) {
        this.zyx = zyx;
    }
}
