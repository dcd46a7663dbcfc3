/*
 * Holds one record of forty-six values plus a check flag as plain fields. The fields are filled
 * either all at once through the long constructor, or one by one through the no-argument
 * constructor and setters, and are read back through getters. Every field except objectid and
 * check is a String stored exactly as given, with no parsing, trimming or validation, so null and
 * empty values pass straight through. The one rule the class enforces is on check: setCheck only
 * changes it while status equals "1", so status has to be set before check is toggled. No equals,
 * hashCode or toString is declared, so two instances compare by identity even when every field
 * matches.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

public class CjXmjd {
    private String crowid;
    /**
     * objectid is the only boxed numeric field, so unlike the others it can hold null; code that
     * unboxes getObjectid() into an int throws NullPointerException if the value was never set.
     */
    private Integer objectid;
    private String xmmc;
    private String xmbm;
    private String xmid;
    private String xdid;
    private String sjjd;
    private String sjdw;
    private String jcdw;
    private String ljwclc;
    private String ljwcbl;
    private String ljbhl;
    private String ljjcjd;
    private String lmwclc;
    private String lmbhl;
    private String lmwcbl;
    private String sfwg;
    private String ljsfwg;
    private String ysjd;
    private String sgdw;
    private String jldw;
    private String gldw;
    private String wczjbl;
    private String tbr;
    private String tbrdh;
    private String tbrzh;
    private String tbdw;
    private String tbdwdm;
    private String cjsj;
    private String status;
    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;
    private String jsxz;
    private String sfpkc;
    private String bz;
    private String fgzz;
    private String fgjgz;
    private String cityCode;
    private String crowidLx;
    private String lxbm;
    private String points;
    private String lmkd;
    private String ljkd;
    private String lmlx;
    /**
     * check is not a constructor parameter, so it starts false on every new instance and changes
     * only through setCheck, subject to the status rule there.
     */
    private boolean check;

    /**
     * Assigns the forty-six arguments to the fields of the same name in declaration order. Because
     * they are positional and almost all String, swapping two arguments still compiles and
     * silently stores values in the wrong fields. status is set here, so a record built with
     * status "1" can have setCheck take effect straight away.
     */
    public CjXmjd(String crowid, Integer objectid, String xmmc, String xmbm, String xmid, String xdid, String sjjd, String sjdw, String jcdw, String ljwclc, String ljwcbl, String ljbhl, String ljjcjd, String lmwclc, String lmbhl, String lmwcbl, String sfwg, String ljsfwg, String ysjd, String sgdw, String jldw, String gldw, String wczjbl, String tbr, String tbrdh, String tbrzh, String tbdw, String tbdwdm, String cjsj, String status, String townCode, String townName, String villageCode, String villageName, String jsxz, String sfpkc, String bz, String fgzz, String fgjgz, String cityCode, String crowidLx, String lxbm, String points, String lmkd, String ljkd, String lmlx) {
        this.crowid = crowid;
        this.objectid = objectid;
        this.xmmc = xmmc;
        this.xmbm = xmbm;
        this.xmid = xmid;
        this.xdid = xdid;
        this.sjjd = sjjd;
        this.sjdw = sjdw;
        this.jcdw = jcdw;
        this.ljwclc = ljwclc;
        this.ljwcbl = ljwcbl;
        this.ljbhl = ljbhl;
        this.ljjcjd = ljjcjd;
        this.lmwclc = lmwclc;
        this.lmbhl = lmbhl;
        this.lmwcbl = lmwcbl;
        this.sfwg = sfwg;
        this.ljsfwg = ljsfwg;
        this.ysjd = ysjd;
        this.sgdw = sgdw;
        this.jldw = jldw;
        this.gldw = gldw;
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
        this.jsxz = jsxz;
        this.sfpkc = sfpkc;
        this.bz = bz;
        this.fgzz = fgzz;
        this.fgjgz = fgjgz;
        this.cityCode = cityCode;
        this.crowidLx = crowidLx;
        this.lxbm = lxbm;
        this.points = points;
        this.lmkd = lmkd;
        this.ljkd = ljkd;
        this.lmlx = lmlx;
    }

    /**
     * Returns the stored reference directly; Strings are immutable, so a caller cannot alter the
     * record through what it gets back.
     */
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

    public String getCrowidLx() {
        return crowidLx;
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

    public String getLjbhl() {
        return ljbhl;
    }

    public String getLjjcjd() {
        return ljjcjd;
    }

    public String getLjkd() {
        return ljkd;
    }

    public String getLjsfwg() {
        return ljsfwg;
    }

    public String getLjwcbl() {
        return ljwcbl;
    }

    public String getLjwclc() {
        return ljwclc;
    }

    public String getLmbhl() {
        return lmbhl;
    }

    public String getLmkd() {
        return lmkd;
    }

    public String getLmlx() {
        return lmlx;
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
     * Returns the boxed value unchanged, which is null for a record made with the no-argument
     * constructor until setObjectid is called.
     */
    public Integer getObjectid() {
        return objectid;
    }

    public String getPoints() {
        return points;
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

    /**
     * Reads the flag without looking at status, so a record whose status changed after it was
     * checked still reports the old value.
     */
    public boolean isCheck() {
        return check;
    }

    /**
     * Stores the argument as given, including null; like every setter in this class it performs no
     * validation.
     */
    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * When status is null or anything other than exactly "1", the call is ignored silently, with
     * no exception and no return value to signal it. For example, with status "1", setCheck(true)
     * makes isCheck() true; with status "2" or " 1" (leading space), check keeps whatever it had,
     * which is false for a new instance.
     */
    public void setCheck(boolean check) {
        // Only items with status "1" can be checked
        if (this.status != null) {
            if (this.status.equals("1")) {
                this.check = check;
            }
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

    public void setCrowidLx(String crowidLx) {
        this.crowidLx = crowidLx;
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

    public void setLjbhl(String ljbhl) {
        this.ljbhl = ljbhl;
    }

    public void setLjjcjd(String ljjcjd) {
        this.ljjcjd = ljjcjd;
    }

    public void setLjkd(String ljkd) {
        this.ljkd = ljkd;
    }

    public void setLjsfwg(String ljsfwg) {
        this.ljsfwg = ljsfwg;
    }

    public void setLjwcbl(String ljwcbl) {
        this.ljwcbl = ljwcbl;
    }

    public void setLjwclc(String ljwclc) {
        this.ljwclc = ljwclc;
    }

    public void setLmbhl(String lmbhl) {
        this.lmbhl = lmbhl;
    }

    public void setLmkd(String lmkd) {
        this.lmkd = lmkd;
    }

    public void setLmlx(String lmlx) {
        this.lmlx = lmlx;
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
     * Accepts null, which getObjectid then returns as is.
     */
    public void setObjectid(Integer objectid) {
        this.objectid = objectid;
    }

    public void setPoints(String points) {
        this.points = points;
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
     * Changing status never touches check: moving status away from "1" leaves an already-true
     * check true, and setting it to "1" does not set check by itself.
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

    /**
     * Each setter replaces its field outright, so a record can be reused by overwriting values,
     * but check keeps its old value unless setCheck is called again.
     */
    public void setYsjd(String ysjd) {
        this.ysjd = ysjd;
    }

    /**
     * Leaves every reference field null and check false; with status null, setCheck does nothing
     * until setStatus("1") has been called.
     */
    public CjXmjd() {
    }

}
