/*
 * Holds one record of eighty-two properties as a mutable bean whose every field is private and is
 * reached only through its own getter and setter pair. No constructor is declared, so the default
 * one leaves every reference field null and every numeric field zero until a setter runs. No
 * method computes, validates, converts or links anything, so a value reads back exactly as it was
 * last stored, and no rule ties one field to another. Nothing is synchronized, so an instance
 * shared between threads needs coordination from its callers.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

/**
 * No equals, hashCode or toString is declared, so two instances holding identical values still
 * compare unequal and print in the default Object form.
 */
public class ModelSomeOneAfData {
    
    /**
     * Stored as a plain String with no format or null check; setCrowid at the end of the class is
     * its only writer in this code.
     */
    private String crowid;
    private String xzqh;            //行政区划
    private String dm;
    private String sfdtl;
    private String sfwcgld;
    private String hdsl;
    private String sjcrk;
    /**
     * As a primitive double, an end coordinate that was never set reads back as 0.0, the same
     * value as a real zero; zdwzWd, qdwzJd and qdwzWd below behave the same way.
     */
    private double zdwzJd;    //终点位置经度
    private double zdwzWd;
    private double qdwzJd;    //起点位置经度
    private double qdwzWd;
    private String qdmc;            //起点名称
    private String zdmc;
    /**
     * Neither width is checked, so a negative value, 0.0 or NaN is stored and returned unchanged.
     */
    private double ljkd;            //路基宽度
    private double lmkd;
    /**
     * lmlx is typed Object while ldlmlx below is a String, so the two fields can hold values of
     * different types and neither setter fills the other.
     */
    private Object lmlx;
    /**
     * Although the name suggests a list, the field is typed Object, so any value can be stored
     * here. A caller must test the runtime type before iterating or casting, and the same holds
     * for every field below whose name ends in List or ModelList.
     */
    private Object audioList;
    private String bz;
    /**
     * A primitive int, so an unset value reads as 0, and a negative count is accepted without
     * complaint.
     */
    private int cdsl;
    private Object checkState;
    /**
     * Timestamps are held in mixed types: cjsj, createTime, tcsj and wgsj are Object, while jcsj,
     * tzsj and zjgjsj are String, so code comparing them must convert each one first.
     */
    private Object cjsj;
    private Object createTime;
    private Object crkModelList;
    private Object dfzc;
    private Object dkModelList;
    private String dllx;
    private Object fwqModelList;
    private String gydwdm;          //管理单位代码
    private String gydwmc;
    private Object imgList;
    private String jcsj;
    private Object jhztz;
    private Object jksbModelList;
    private Object jsxz;
    private Object jtbtz;
    private Object jtlgcModelList;
    private String jzcbm;           //建制村编码
    private String jzcmc;
    private String ldbm;            //路段编码
    private String ldjsdj;          //路段技术等级
    private double ldlc;            //路段里程
    private String ldlmlx;          //路面类型
    private String ldxlh;           //路段序列号
    /**
     * No check keeps qdzh at or below zdzh, and nothing derives ldlc from them; each setter stores
     * any double, including NaN or a reversed pair.
     */
    private double qdzh;
    private double zdzh;
    private Object lmjkzk;
    private String lxbm;            //路线编码
    private String lxmc;            //路线名称
    private Object moduleType;
    private Object parentId;
    private Object patrolModelList;
    private Object projectName;
    private Object qcym;
    private Object qlModelList;
    private Object qxzModelList;
    private Object sdModelList;
    private Object sfghl;
    private Object sfzModelList;
    /**
     * The shape text is kept verbatim and never parsed here, so a malformed value only surfaces in
     * code that later interprets it.
     */
    private String shape;
    private Object state;
    private Object stpt;
    /**
     * The name starts with a lowercase letter followed by an uppercase one, and its accessors are
     * spelled getpFswList and setpFswList so that JavaBeans-style introspection derives the
     * property name pFswList, matching the field.
     */
    private Object pFswList;
    private String tbdw;            //填报单位
    private String tbdwfzr;
    private String tbrdh;
    private String tbdwdm;
    private String tbr;
    private Object tcsj;
    private Object textList;
    /**
     * townCode and townName are stored apart from xzbm and xzmc, and no setter copies one pair
     * into the other, so each keeps whatever its own setter last received.
     */
    private String townCode;
    private String townName;
    private String tzsj;
    private String villageCode;
    private String villageName;
    private Object wgsj;
    private String xzbm;
    private String xzmc;
    /**
     * xzqh1 and xzqh2 are Object fields independent of the String xzqh, and setting one leaves the
     * others untouched.
     */
    private Object xzqh1;
    private Object xzqh2;
    private Object zcjczModelList;
    private String zjgjsj;
    private Object zyjsnr;

    public String getSfdtl() {
        return sfdtl;
    }

    public void setSfdtl(String sfdtl) {
        this.sfdtl = sfdtl;
    }

    public String getSfwcgld() {
        return sfwcgld;
    }

    public void setSfwcgld(String sfwcgld) {
        this.sfwcgld = sfwcgld;
    }

    public String getHdsl() {
        return hdsl;
    }

    public void setHdsl(String hdsl) {
        this.hdsl = hdsl;
    }

    public String getSjcrk() {
        return sjcrk;
    }

    public void setSjcrk(String sjcrk) {
        this.sjcrk = sjcrk;
    }

    /**
     * Returns the primitive directly, so this getter can never yield null, unlike the String and
     * Object getters.
     */
    public double getZdwzJd() {
        return zdwzJd;
    }

    public void setZdwzJd(double zdwzJd) {
        this.zdwzJd = zdwzJd;
    }

    public double getZdwzWd() {
        return zdwzWd;
    }

    public void setZdwzWd(double zdwzWd) {
        this.zdwzWd = zdwzWd;
    }

    public double getQdwzJd() {
        return qdwzJd;
    }

    public void setQdwzJd(double qdwzJd) {
        this.qdwzJd = qdwzJd;
    }

    public double getQdwzWd() {
        return qdwzWd;
    }

    public void setQdwzWd(double qdwzWd) {
        this.qdwzWd = qdwzWd;
    }

    public String getQdmc() {
        return qdmc;
    }

    public void setQdmc(String qdmc) {
        this.qdmc = qdmc;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public double getLjkd() {
        return ljkd;
    }

    public void setLjkd(double ljkd) {
        this.ljkd = ljkd;
    }

    public double getLmkd() {
        return lmkd;
    }

    public void setLmkd(double lmkd) {
        this.lmkd = lmkd;
    }

    public Object getLmlx() {
        return lmlx;
    }

    public void setLmlx(Object lmlx) {
        this.lmlx = lmlx;
    }

    /**
     * Returns the stored reference itself rather than a copy, so a caller that mutates the
     * returned object changes the value this bean holds.
     */
    public Object getAudioList() {
        return audioList;
    }

    /**
     * Keeps the reference passed in without copying it, so later changes the caller makes to that
     * object remain visible through getAudioList.
     */
    public void setAudioList(Object audioList) {
        this.audioList = audioList;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * An unset count reads as 0 here, and nothing separates that from a count that was explicitly
     * set to 0.
     */
    public int getCdsl() {
        return cdsl;
    }

    /**
     * Any int is accepted, including a negative value or Integer.MIN_VALUE, because no range check
     * is applied.
     */
    public void setCdsl(int cdsl) {
        this.cdsl = cdsl;
    }

    public Object getCheckState() {
        return checkState;
    }

    public void setCheckState(Object checkState) {
        this.checkState = checkState;
    }

    public Object getCjsj() {
        return cjsj;
    }

    public void setCjsj(Object cjsj) {
        this.cjsj = cjsj;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getCrkModelList() {
        return crkModelList;
    }

    public void setCrkModelList(Object crkModelList) {
        this.crkModelList = crkModelList;
    }

    public Object getDfzc() {
        return dfzc;
    }

    public void setDfzc(Object dfzc) {
        this.dfzc = dfzc;
    }

    public Object getDkModelList() {
        return dkModelList;
    }

    public void setDkModelList(Object dkModelList) {
        this.dkModelList = dkModelList;
    }

    public String getDllx() {
        return dllx;
    }

    public void setDllx(String dllx) {
        this.dllx = dllx;
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public Object getFwqModelList() {
        return fwqModelList;
    }

    public void setFwqModelList(Object fwqModelList) {
        this.fwqModelList = fwqModelList;
    }

    public String getGydwdm() {
        return gydwdm;
    }

    public void setGydwdm(String gydwdm) {
        this.gydwdm = gydwdm;
    }

    public String getGydwmc() {
        return gydwmc;
    }

    public void setGydwmc(String gydwmc) {
        this.gydwmc = gydwmc;
    }

    /**
     * As with the other Object getters, the caller receives whatever was stored, so the result
     * must be tested with instanceof before it is cast.
     */
    public Object getImgList() {
        return imgList;
    }

    public void setImgList(Object imgList) {
        this.imgList = imgList;
    }

    public String getJcsj() {
        return jcsj;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public Object getJhztz() {
        return jhztz;
    }

    public void setJhztz(Object jhztz) {
        this.jhztz = jhztz;
    }

    public Object getJksbModelList() {
        return jksbModelList;
    }

    public void setJksbModelList(Object jksbModelList) {
        this.jksbModelList = jksbModelList;
    }

    public Object getJsxz() {
        return jsxz;
    }

    public void setJsxz(Object jsxz) {
        this.jsxz = jsxz;
    }

    public Object getJtbtz() {
        return jtbtz;
    }

    public void setJtbtz(Object jtbtz) {
        this.jtbtz = jtbtz;
    }

    public Object getJtlgcModelList() {
        return jtlgcModelList;
    }

    public void setJtlgcModelList(Object jtlgcModelList) {
        this.jtlgcModelList = jtlgcModelList;
    }

    public String getJzcbm() {
        return jzcbm;
    }

    public void setJzcbm(String jzcbm) {
        this.jzcbm = jzcbm;
    }

    public String getJzcmc() {
        return jzcmc;
    }

    public void setJzcmc(String jzcmc) {
        this.jzcmc = jzcmc;
    }

    public String getLdbm() {
        return ldbm;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public String getLdjsdj() {
        return ldjsdj;
    }

    public void setLdjsdj(String ldjsdj) {
        this.ldjsdj = ldjsdj;
    }

    public double getLdlc() {
        return ldlc;
    }

    public void setLdlc(double ldlc) {
        this.ldlc = ldlc;
    }

    public String getLdlmlx() {
        return ldlmlx;
    }

    public void setLdlmlx(String ldlmlx) {
        this.ldlmlx = ldlmlx;
    }

    public String getLdxlh() {
        return ldxlh;
    }

    public void setLdxlh(String ldxlh) {
        this.ldxlh = ldxlh;
    }

    /**
     * A start chainage of 0.0 is returned both when it was set to zero and when it was never set.
     */
    public double getQdzh() {
        return qdzh;
    }

    /**
     * Stores the value without comparing it to zdzh, so setting qdzh to 5.0 while zdzh is 3.0 is
     * accepted.
     */
    public void setQdzh(double qdzh) {
        this.qdzh = qdzh;
    }

    public double getZdzh() {
        return zdzh;
    }

    public void setZdzh(double zdzh) {
        this.zdzh = zdzh;
    }

    public Object getLmjkzk() {
        return lmjkzk;
    }

    public void setLmjkzk(Object lmjkzk) {
        this.lmjkzk = lmjkzk;
    }

    public String getLxbm() {
        return lxbm;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public Object getModuleType() {
        return moduleType;
    }

    public void setModuleType(Object moduleType) {
        this.moduleType = moduleType;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public Object getPatrolModelList() {
        return patrolModelList;
    }

    public void setPatrolModelList(Object patrolModelList) {
        this.patrolModelList = patrolModelList;
    }

    public Object getProjectName() {
        return projectName;
    }

    public void setProjectName(Object projectName) {
        this.projectName = projectName;
    }

    public Object getQcym() {
        return qcym;
    }

    public void setQcym(Object qcym) {
        this.qcym = qcym;
    }

    public Object getQlModelList() {
        return qlModelList;
    }

    public void setQlModelList(Object qlModelList) {
        this.qlModelList = qlModelList;
    }

    public Object getQxzModelList() {
        return qxzModelList;
    }

    public void setQxzModelList(Object qxzModelList) {
        this.qxzModelList = qxzModelList;
    }

    public Object getSdModelList() {
        return sdModelList;
    }

    public void setSdModelList(Object sdModelList) {
        this.sdModelList = sdModelList;
    }

    public Object getSfghl() {
        return sfghl;
    }

    public void setSfghl(Object sfghl) {
        this.sfghl = sfghl;
    }

    public Object getSfzModelList() {
        return sfzModelList;
    }

    public void setSfzModelList(Object sfzModelList) {
        this.sfzModelList = sfzModelList;
    }

    /**
     * Returns the shape text exactly as stored; it is null until setShape is called.
     */
    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getStpt() {
        return stpt;
    }

    public void setStpt(Object stpt) {
        this.stpt = stpt;
    }

    /**
     * The lowercase p after get follows the property name pFswList; renaming this method to
     * getPFswList would change the property name that introspection derives, to PFswList.
     */
    public Object getpFswList() {
        return pFswList;
    }

    /**
     * Paired with getpFswList under the same spelling, so both accessors resolve to one property,
     * pFswList, and a binder matching by name can find both.
     */
    public void setpFswList(Object pFswList) {
        this.pFswList = pFswList;
    }

    public String getTbdw() {
        return tbdw;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public String getTbr() {
        return tbr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public String getTbrdh() {
        return tbrdh;
    }

    public void setTbrdh(String tbrdh) {
        this.tbrdh = tbrdh;
    }

    public String getTbdwfzr() {
        return tbdwfzr;
    }

    public void setTbdwfzr(String tbdwfzr) {
        this.tbdwfzr = tbdwfzr;
    }

    public Object getTcsj() {
        return tcsj;
    }

    public void setTcsj(Object tcsj) {
        this.tcsj = tcsj;
    }

    public Object getTextList() {
        return textList;
    }

    public void setTextList(Object textList) {
        this.textList = textList;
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

    public String getTzsj() {
        return tzsj;
    }

    public void setTzsj(String tzsj) {
        this.tzsj = tzsj;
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

    public Object getWgsj() {
        return wgsj;
    }

    public void setWgsj(Object wgsj) {
        this.wgsj = wgsj;
    }

    public String getXzbm() {
        return xzbm;
    }

    public void setXzbm(String xzbm) {
        this.xzbm = xzbm;
    }

    public String getXzmc() {
        return xzmc;
    }

    public void setXzmc(String xzmc) {
        this.xzmc = xzmc;
    }

    /**
     * Returns only the String xzqh; the Object fields xzqh1 and xzqh2 are never consulted here.
     */
    public String getXzqh() {
        return xzqh;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public Object getXzqh1() {
        return xzqh1;
    }

    public void setXzqh1(Object xzqh1) {
        this.xzqh1 = xzqh1;
    }

    public Object getXzqh2() {
        return xzqh2;
    }

    public void setXzqh2(Object xzqh2) {
        this.xzqh2 = xzqh2;
    }

    public Object getZcjczModelList() {
        return zcjczModelList;
    }

    public void setZcjczModelList(Object zcjczModelList) {
        this.zcjczModelList = zcjczModelList;
    }

    public String getZjgjsj() {
        return zjgjsj;
    }

    public void setZjgjsj(String zjgjsj) {
        this.zjgjsj = zjgjsj;
    }

    public Object getZyjsnr() {
        return zyjsnr;
    }

    public void setZyjsnr(Object zyjsnr) {
        this.zyjsnr = zyjsnr;
    }

    /**
     * Returns null until setCrowid has run, because the field has no initializer and no
     * constructor assigns it.
     */
    public String getCrowid() {
        return crowid;
    }

    /**
     * Overwrites any earlier identifier without a check, so calling it twice keeps only the second
     * value.
     */
    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }
}
