/*
 * Holds one record as a mutable bean of String fields plus a boolean named check. Every String
 * field is a plain get/set pair. The one piece of logic is setCheck, which stores the requested
 * value only while status is exactly "1". For any other status it leaves the previous value in
 * place rather than clearing it. Status must therefore be set before setCheck for the call to take
 * effect. Changing status later never resets check.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

public class CjQljd
{
    /**
     * Written only by setCheck and never by a constructor, so a new instance starts at false.
     */
    private boolean check;

    private String crowid;

    private String xmid;

    private String xdid;

    private String xmmc;

    private String xmbm;

    private String sjdw;

    private String sjjd;

    private String wccd;

    private String wcbl;

    private String sfwg;

    private String ysjd;

    private String sgdw;

    private String jldw;

    private String gldw;

    private String zjzxdw;

    private String zbdldw;

    private String wczjbl;

    private String tbr;

    private String tbrdh;

    private String tbrzh;

    private String tbdw;

    private String tbdwdm;

    private String cjsj;

    /**
     * Gates setCheck through exact String equality with "1". A null or any other value makes
     * setCheck do nothing.
     */
    private String status;

    private String townCode;

    private String townName;

    private String villageCode;

    private String villageName;

    private String bz;

    /**
     * Takes twenty-nine String arguments purely by position, so a swapped pair compiles and
     * silently misplaces data. The check flag is not a parameter and starts false.
     */
    public CjQljd(String crowid, String xmid, String xdid, String xmmc, String xmbm, String sjdw, String sjjd, String wccd, String wcbl, String sfwg, String ysjd, String sgdw, String jldw, String gldw, String zjzxdw, String zbdldw, String wczjbl, String tbr, String tbrdh, String tbrzh, String tbdw, String tbdwdm, String cjsj, String status, String townCode, String townName, String villageCode, String villageName, String bz) {
        this.crowid = crowid;
        this.xmid = xmid;
        this.xdid = xdid;
        this.xmmc = xmmc;
        this.xmbm = xmbm;
        this.sjdw = sjdw;
        this.sjjd = sjjd;
        this.wccd = wccd;
        this.wcbl = wcbl;
        this.sfwg = sfwg;
        this.ysjd = ysjd;
        this.sgdw = sgdw;
        this.jldw = jldw;
        this.gldw = gldw;
        this.zjzxdw = zjzxdw;
        this.zbdldw = zbdldw;
        this.wczjbl = wczjbl;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.tbrzh = tbrzh;
        this.tbdw = tbdw;
        this.tbdwdm = tbdwdm;
        this.cjsj = cjsj;
        this.status = status;
        this.townCode = townCode;
        this.townName = townName;
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.bz = bz;
    }

    /**
     * Leaves every String field null and check false. Any setCheck call stays a no-op until
     * setStatus("1") has run.
     */
    public CjQljd(){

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

    public String getGldw() {
        return gldw;
    }

    public String getJldw() {
        return jldw;
    }

    public String getSfwg() {
        return sfwg;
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

    public String getWcbl() {
        return wcbl;
    }

    public String getWccd() {
        return wccd;
    }

    public String getWczjbl() {
        return wczjbl;
    }

    public String getXdid() {
        return xdid;
    }

    public String getXmbm() {
        return xmbm;
    }

    public String getXmid() {
        return xmid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getYsjd() {
        return ysjd;
    }

    public String getZbdldw() {
        return zbdldw;
    }

    public String getZjzxdw() {
        return zjzxdw;
    }

    /**
     * Returns whatever setCheck last stored, or false if it never stored anything. The value is
     * not checked again against the current status.
     */
    public boolean isCheck() {
        return check;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Gets its result by assigning only when status is "1". Trace with status "1": setCheck(true)
     * stores true. Then setStatus("2") and setCheck(false) leave check true, because the
     * assignment is skipped. This differs from the other flagged model here, which forces false in
     * that case.
     */
    public void setCheck(boolean check) {
        // Tests null first because calling equals on a null status would throw
        // NullPointerException. The null case falls through with check unchanged.
        if (status!=null){
            if (status.equals("1")){
                this.check = check;
            }
        }
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setGldw(String gldw) {
        this.gldw = gldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public void setSfwg(String sfwg) {
        this.sfwg = sfwg;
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

    /**
     * Does not touch check. A flag set while status was "1" survives a later change of status.
     */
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

    public void setWcbl(String wcbl) {
        this.wcbl = wcbl;
    }

    public void setWccd(String wccd) {
        this.wccd = wccd;
    }

    public void setWczjbl(String wczjbl) {
        this.wczjbl = wczjbl;
    }

    public void setXdid(String xdid) {
        this.xdid = xdid;
    }

    public void setXmbm(String xmbm) {
        this.xmbm = xmbm;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setYsjd(String ysjd) {
        this.ysjd = ysjd;
    }

    public void setZbdldw(String zbdldw) {
        this.zbdldw = zbdldw;
    }

    public void setZjzxdw(String zjzxdw) {
        this.zjzxdw = zjzxdw;
    }
}
