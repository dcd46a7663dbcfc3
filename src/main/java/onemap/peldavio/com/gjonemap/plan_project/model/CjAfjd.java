/*
 * Holds one record as a mutable bean of String fields, plus a boolean selection flag called
 * isCheck. Every String field is a plain get/set pair with no validation. The only logic is in
 * setCheck, which accepts the requested flag only while status is exactly "1" and clears it
 * otherwise. Callers must therefore set status before calling setCheck. Changing status afterwards
 * does not recompute the flag.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

public class CjAfjd
{
    /**
     * Written only by setCheck. Neither constructor assigns it, so a new instance starts at false
     * until setCheck runs with status equal to "1".
     */
    private boolean isCheck;

    private String crowid;

    private String sjjd;

    private String jcdw;

    private String sjdw;

    private String sfwg;

    private String ysjd;

    private String sgdw;

    private String jldw;

    private String gldw;

    private String tbr;

    private String tbrdh;

    private String tbrzh;

    private String cityCode;

    private String tbdw;

    private String tbdwdm;

    private String cjsj;

    /**
     * Also acts as the gate for setCheck, compared with exact String equality against "1". Values
     * such as " 1", "01" or an empty string do not match, so they force isCheck to false.
     */
    private String status;

    private String xmmc;

    private String xmbm;

    private String townCode;

    private String townName;

    private String villageCode;

    private String villageName;

    private String jsxz;

    private String sfpkc;

    private String bz;

    private String fgzz;

    private String fgjgz;

    private String xmid;

    private String xdid;

    /**
     * Leaves every String field null and isCheck false. A setCheck(true) made right after this
     * constructor still stores false, because status is null until setStatus("1") is called.
     */
    public CjAfjd(){

    }

    /**
     * Takes thirty String arguments purely by position. Swapping two of them still compiles and
     * silently stores values in the wrong fields, so edits here must keep the parameter order
     * matching the assignments. isCheck is not a parameter and stays false.
     */
    public CjAfjd(String crowid, String sjjd, String jcdw, String sjdw, String sfwg, String ysjd, String sgdw, String jldw, String gldw, String tbr, String tbrdh, String tbrzh, String cityCode, String tbdw, String tbdwdm, String cjsj, String status, String xmmc, String xmbm, String townCode, String townName, String villageCode, String villageName, String jsxz, String sfpkc, String bz, String fgzz, String fgjgz, String xmid, String xdid) {
        this.crowid = crowid;
        this.sjjd = sjjd;
        this.jcdw = jcdw;
        this.sjdw = sjdw;
        this.sfwg = sfwg;
        this.ysjd = ysjd;
        this.sgdw = sgdw;
        this.jldw = jldw;
        this.gldw = gldw;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.tbrzh = tbrzh;
        this.cityCode = cityCode;
        this.tbdw = tbdw;
        this.tbdwdm = tbdwdm;
        this.cjsj = cjsj;
        this.status = status;
        this.xmmc = xmmc;
        this.xmbm = xmbm;
        this.townCode = townCode;
        this.townName = townName;
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.jsxz = jsxz;
        this.sfpkc = sfpkc;
        this.bz = bz;
        this.fgzz = fgzz;
        this.fgjgz = fgjgz;
        this.xmid = xmid;
        this.xdid = xdid;
    }

    public String getBz() {
        return bz;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCjsj() {
        return cjsj;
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

    public String getGldw() {
        return gldw;
    }

    public String getJcdw() {
        return jcdw;
    }

    public String getJldw() {
        return jldw;
    }

    public String getJsxz() {
        return jsxz;
    }

    public String getSfpkc() {
        return sfpkc;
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

    /**
     * Returns the value stored by the last setCheck call. It is not checked again against the
     * current status.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Gets its result from status at call time. With status "1" and check true it stores true.
     * With status "2" it stores false whatever check is. With status null it stores false. A false
     * argument always yields false.
     */
    public void setCheck(boolean check) {
        // Tests null first because calling equals on a null status would throw
        // NullPointerException.
        if (status!=null){
            if (status.equals("1")){
                isCheck = check;
            }else{
                isCheck=false;
            }
        }else{
            isCheck=false;
        }
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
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

    public void setGldw(String gldw) {
        this.gldw = gldw;
    }

    public void setJcdw(String jcdw) {
        this.jcdw = jcdw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public void setJsxz(String jsxz) {
        this.jsxz = jsxz;
    }

    public void setSfpkc(String sfpkc) {
        this.sfpkc = sfpkc;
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
     * Does not touch isCheck. After setStatus("1") then setCheck(true), a later setStatus("0")
     * keeps isCheck true until setCheck is called again.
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
}
