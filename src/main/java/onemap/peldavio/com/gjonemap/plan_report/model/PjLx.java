/*
 * Holds one 路线 entry for a planning report: identity, location, road-surface data, filler details
 * and batch link, plus a list of attached PjPoint records. It is filled either by the 23-argument
 * constructor or through setters. The constructor sets neither isCheck nor pointList, so those
 * start as false and null.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

import java.util.List;

/**
 * 路线
 * */
public class PjLx {
    private boolean isCheck;
    private String crowid;//制单编号
    /**
     * This field is spelled crowidlx with a lower-case l, while PjAf uses crowidLx, so the
     * accessor names differ (getCrowidlx versus getCrowidLx) and code handling both types cannot
     * share one property name.
     */
    private String crowidlx;//隶属路线-制单编号
    private String lxmc;    //路线名称
    private String lxbm;    //路线编码
    private String townCode;    //所属乡镇id
    private String townName;    //所属乡镇
    private String villageCode;//所属村id
    private String villageName;    //所属村
    private String cjsj;    //创建时间
    private String bz;//备注
    /**
     * lmlx, zyx and jsxz are int codes, so an entry built with the no-arg constructor reads 0 for
     * each until set; jsxz is an int here, while PjAf keeps jsxz as a String.
     */
    private int lmlx;//路面类型
    private String lmkd;    //路面宽度
    private int zyx;    //重要性
    /**
     * Length and width (ldlc, lmkd) are Strings even though they are measures, so parse them
     * before any calculation.
     */
    private String ldlc;  //路段里程(KM)
    private int status;    //状态
    private int jsxz;    //建设性质
    private String tbr;    //填表人
    private String tbrdh;    //填表人电话
    private String tbrzh;    //填表人职务
    private String tbdw;    //填报单位
    private String tbdwdm;    //填报单位代码
    private String pcName;    //关联批次名称
    private String pcid;    //关联批次id
    /**
     * Stays null until setPointList is called; neither constructor creates a list.
     */
    private List<PjPoint> pointList;//关联路线航片集合

    public PjLx() {
    }

    /**
     * The argument order differs from the field order: pcid precedes pcName, the int codes lmlx
     * and zyx come before ldlc and lmkd, and tbdwdm precedes tbdw. Adjacent String arguments such
     * as pcid and pcName can be swapped without a compile error, so check each position against
     * this signature.
     */
    public PjLx(String crowid, String crowidlx, String lxmc, String lxbm, String townCode, String townName, String villageCode, String villageName, String cjsj, String bz, String pcid, String pcName, int lmlx, int zyx, String ldlc, String lmkd, String tbr, String tbrdh, String tbrzh, int jsxz, int status, String tbdwdm, String tbdw) {
        this.crowid = crowid;
        this.crowidlx = crowidlx;
        this.lxmc = lxmc;
        this.lxbm = lxbm;
        this.townCode = townCode;
        this.townName = townName;
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.cjsj = cjsj;
        this.bz = bz;
        this.pcid = pcid;
        this.pcName = pcName;
        this.lmlx = lmlx;
        this.zyx = zyx;
        this.ldlc = ldlc;
        this.lmkd = lmkd;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.tbrzh = tbrzh;
        this.jsxz = jsxz;
        this.status = status;
        this.tbdwdm = tbdwdm;
        this.tbdw = tbdw;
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

    public String getCrowidlx() {
        return crowidlx;
    }

    public int getJsxz() {
        return jsxz;
    }

    public String getLdlc() {
        return ldlc;
    }

    public String getLmkd() {
        return lmkd;
    }

    public int getLmlx() {
        return lmlx;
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
     * Returns the stored list itself, so edits made through it change this entry.
     */
    public List<PjPoint> getPointList() {
        return pointList;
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

    public int getZyx() {
        return zyx;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * The boolean property is exposed as isCheck/setCheck, so bean-based mapping names it check.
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

    public void setCrowidlx(String crowidlx) {
        this.crowidlx = crowidlx;
    }

    /**
     * Takes an int code with no range check, so any value is stored.
     */
    public void setJsxz(int jsxz) {
        this.jsxz = jsxz;
    }

    public void setLdlc(String ldlc) {
        this.ldlc = ldlc;
    }

    public void setLmkd(String lmkd) {
        this.lmkd = lmkd;
    }

    public void setLmlx(int lmlx) {
        this.lmlx = lmlx;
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
     * Keeps the caller's reference, not a copy; null is accepted.
     */
    public void setPointList(List<PjPoint> pointList) {
        this.pointList = pointList;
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

    public void setZyx(int zyx) {
        this.zyx = zyx;
    }
}
