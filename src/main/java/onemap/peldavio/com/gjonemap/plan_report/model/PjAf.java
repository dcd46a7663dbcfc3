/*
 * Holds one 安防 entry for a planning report: its identifiers, stake range, investment and filler
 * details, plus a list of PjPoint records attached to it. It can be built empty and filled through
 * setters, or filled at once by the 30-argument constructor. Either way isCheck starts false and
 * pointList starts null, since the constructor sets neither. The accessors only read and write
 * fields and hold no other logic.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

import java.util.List;

/**
 * 安防
 * */
public class PjAf {
    /**
     * Neither constructor sets this flag; its accessors are isCheck and setCheck, so bean-style
     * mapping sees a property named check.
     */
    private boolean isCheck;
    private String crowid;//制单编号
    private String crowidLx;//制单编号,隶属路线-制单编号
    /**
     * This is a boxed Integer, unlike the int status below, so it can be null; assigning
     * getObjectid() to an int without a null check throws NullPointerException.
     */
    private Integer objectid;
    private String lxmc;    //安防名称
    private String lxbm;    //安防编号
    /**
     * Stake values, lengths (qdzh, zdzh, xmzlc) and money amounts are Strings, so any arithmetic
     * on them needs parsing and a plan for null or empty text.
     */
    private String qdzh;  //起点桩号
    private String zdzh;  //终点桩号
    private String xmzlc;  //安防长度
    private String pfztz;    //项目总投资额（万元）
    private String pfwh;   //安防文号
    private String jsnr;
    private String bbzzj;
    private String gsbzzj;
    private String jsxz;    //建设性质
    private String bz;
    private String qdmc;    //起点名称
    private String zdmc;    //终点名称
    private String townCode;    //所属乡镇id
    private String townName;    //所属乡镇
    private String villageCode;//所属村id
    private String villageName;    //所属村
    private String cjsj;    //生成时间
    private String pcid;    //关联批次id
    private String pcName;    //关联批次名称
    private String tbr;    //填表人
    private String tbrdh;    //填表人电话
    private String tbrzh;    //填表人职务
    private String tbdw;    //填报单位
    /**
     * This is a primitive int, so an object built with the no-arg constructor reports 0 here until
     * setStatus runs; a 0 therefore cannot be told apart from an unset status.
     */
    private int status;    //状态
    private String tbdwdm;    //填报单位代码
    /**
     * The 30-argument constructor does not fill this list; it stays null until setPointList is
     * called, so check for null before iterating it.
     */
    private List<PjPoint> pointList;//关联航片集合


    /**
     * The argument order does not follow the field order: the filler fields and status come before
     * qdmc, zdmc and cjsj, and the location and batch fields come last. With 28 String arguments,
     * swapping two of them compiles silently and stores values under the wrong field, so match
     * each argument against this signature.
     */
    public PjAf(String crowid, String crowidLx, Integer objectid, String lxmc, String lxbm, String qdzh, String zdzh, String xmzlc, String pfztz, String pfwh, String jsnr, String bbzzj, String gsbzzj, String jsxz, String bz, String tbr, String tbrdh, String tbrzh, String tbdw, int status,
                String qdmc, String zdmc, String cjsj, String townCode, String townName, String villageCode, String villageName, String pcid, String pcName, String tbdwdm) {
        this.crowid = crowid;
        this.crowidLx = crowidLx;
        this.objectid = objectid;
        this.lxmc = lxmc;
        this.lxbm = lxbm;
        this.qdzh = qdzh;
        this.zdzh = zdzh;
        this.xmzlc = xmzlc;
        this.pfztz = pfztz;
        this.pfwh = pfwh;
        this.jsnr = jsnr;
        this.bbzzj = bbzzj;
        this.gsbzzj = gsbzzj;
        this.jsxz = jsxz;
        this.bz = bz;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.tbrzh = tbrzh;
        this.tbdw = tbdw;
        this.status = status;
        this.qdmc = qdmc;
        this.zdmc = zdmc;
        this.cjsj = cjsj;
        this.townCode = townCode;
        this.townName = townName;
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.pcid = pcid;
        this.pcName = pcName;
        this.tbdwdm = tbdwdm;
    }

    /**
     * Leaves every reference field null, status at 0 and isCheck false; callers fill the rest
     * through setters.
     */
    public PjAf() {
    }

    public String getBbzzj() {
        return bbzzj;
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

    public String getCrowidLx() {
        return crowidLx;
    }

    public String getGsbzzj() {
        return gsbzzj;
    }

    public String getJsnr() {
        return jsnr;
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

    public Integer getObjectid() {
        return objectid;
    }

    public String getPcName() {
        return pcName;
    }

    public String getPcid() {
        return pcid;
    }

    public String getPfwh() {
        return pfwh;
    }

    public String getPfztz() {
        return pfztz;
    }

    /**
     * Returns the list held by this object, not a copy, so changes the caller makes to it show up
     * here.
     */
    public List<PjPoint> getPointList() {
        return pointList;
    }

    public String getQdmc() {
        return qdmc;
    }

    public String getQdzh() {
        return qdzh;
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

    public String getXmzlc() {
        return xmzlc;
    }

    public String getZdmc() {
        return zdmc;
    }

    public String getZdzh() {
        return zdzh;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBbzzj(String bbzzj) {
        this.bbzzj = bbzzj;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Writes the flag that isCheck() reads; the setter name drops the "is" prefix, following the
     * bean convention for boolean properties.
     */
    public void setCheck(boolean check) {
        isCheck = check;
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

    public void setGsbzzj(String gsbzzj) {
        this.gsbzzj = gsbzzj;
    }

    public void setJsnr(String jsnr) {
        this.jsnr = jsnr;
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

    public void setObjectid(Integer objectid) {
        this.objectid = objectid;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setPfwh(String pfwh) {
        this.pfwh = pfwh;
    }

    public void setPfztz(String pfztz) {
        this.pfztz = pfztz;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list change this entry's
     * points too; passing null clears them.
     */
    public void setPointList(List<PjPoint> pointList) {
        this.pointList = pointList;
    }

    public void setQdmc(String qdmc) {
        this.qdmc = qdmc;
    }

    public void setQdzh(String qdzh) {
        this.qdzh = qdzh;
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

    public void setXmzlc(String xmzlc) {
        this.xmzlc = xmzlc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public void setZdzh(String zdzh) {
        this.zdzh = zdzh;
    }
}
