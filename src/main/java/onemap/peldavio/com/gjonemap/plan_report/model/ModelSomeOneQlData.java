/*
 * Holds one bridge record as a flat set of text fields, with a getter and a setter for each field
 * and no other logic. The class has no constructor beyond the implicit default one, so every field
 * starts null and stays null until its setter runs. Getters hand back exactly what was last set,
 * with no trimming, parsing or checks. Values that read as lengths, dates, counts or coordinates
 * are still plain Strings, so callers must parse them and handle null or malformed text
 * themselves.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

/**
 * 桥梁嵌套集合
 */
public class ModelSomeOneQlData {
    /**
     * Every field below is a String with no default, so an unset field reads back as null rather
     * than as an empty string; code that formats these values for display or export has to handle
     * that.
     */
    private String ajchnxf;    //桉距离河南岸距离
    private String bgyy;    //变更原因
    private String bz;    //备注
    private String centerzh;    //该桥中心桩号
    private String crowid;   //制单编号
    /**
     * Span values such as this one and kjzc are text, not numbers; comparing them as Strings puts
     * "9" after "10", so parse them before comparing or summing.
     */
    private String dkzdkj;    //单孔最大跨径
    private String gcxz;    //工程性质
    private String gydwdm;    //管辖单位代码
    private String gydwmc;    //管辖单位名称
    private String gydwxzQl;	    //管养单位行政区
    private String jgdwmc;    //监工单位名称
    private String jldwmc;    //监理单位名称
    private String jsdwmc;    //建设单位名称
    private String jszkpd;    //是否限制开通双向两车道，更大汽车
    private String kjzc;    //跨径总长
    private String kydwlx;    //经营单位类型
    private String kzdj;    //跨直升机类型
    private String ljqlb;    //铁路立交桥类别
    private String lwdzhxzdj;    //LWDZH限制等级
    private String lxbm;    //路线代码
    private String lxmc;    //路线名称
    /**
     * Dates such as pdrq and tcrq are stored as text in whatever format the source supplied;
     * nothing here checks or normalises that format.
     */
    private String pdrq;    //评定日期
    /**
     * No description accompanies this field; like the rest, its accessors pass it through
     * unchanged.
     */
    private String qdlx;
    private String qlbm;    //桥梁编码
    private String qlcd;
    private String qlgzdw;    //路政管理机构
    private String qlmc;    //QJMC桥梁名称
    private String qlpddw;    //桥梁评定单位ASSESSU
    private String qlqk;    //桥梁归档要求DOCUNEED
    /**
     * The two qlwz_ fields are separate Strings, so a caller can set one without the other; code
     * that builds a map position from them should check both for null before parsing.
     */
    private String qlwz_jd;
    private String qlwz_wd;
    private String qmjk;    //桥面净空标准值
    private String qmqk;    //桥面构成
    private String qtfzsslx;    //桥梁附属设施类型
    private String qtlx;    //桥梁类型
    private String sbjgcllx;    //水毁、冰毁加固处理类型
    /**
     * Yes/no style fields such as sfnrtj, sfwq and sfxz are Strings rather than booleans, so the
     * encoding of yes and no is whatever the data source uses.
     */
    private String sfnrtj;    //是否纳入统计
    private String sfwq;    //为网桥梁
    private String sfxz;    //比选后决定对该桥进行改造
    private String sgdwmc;    //施工单位名称
    /**
     * Contact fields such as this one, shrdh and tbrdh are free text; no phone or name format is
     * checked.
     */
    private String shrName;    //驗收人姓名
    private String shrdh;    //联系电话
    private String sjhz;    //至台帽帽石高
    private String ssflx;    //铁路名称
    private String tbdw;    //填报单位名称
    private String tbdwdm;    //填报单位代码
    private String tbdwfzr;    //填報单位负责人
    private String tbr;    //填表人姓名
    private String tbrdh;    //填表人电话。
    private String tcrq;
    private String thdj;    //桥梁通航等级
    /**
     * These four location fields use underscore names, which carry into the accessors
     * (getTown_code, setVillage_name and so on). Any mapping that derives property names from
     * getters will see town_code rather than the townCode used in PjAf and PjLx, so the two shapes
     * do not line up automatically.
     */
    private String town_code;
    private String town_name;
    private String village_code;
    private String village_name;
    private String xbcllx;    //险桥类型
    private String xbjgxs;    //坍塌时桥梁破坏形式
    /**
     * The comment describes a per-day vehicle count, but the value is a String, so it may hold
     * non-digit text; parse it with a fallback.
     */
    private String ycqjtgzcs;    //预测桥梁在建筑界限内通过最高车数(辆/天)
    private String zqsbgzjgss; //坍塌时重桥实跨失(米)
    private String zzlx;    //桩阻类型

    /**
     * Getters return the stored reference as is; because nothing is set at construction, each one
     * returns null until its matching setter has been called.
     */
    public String getAjchnxf() {
        return ajchnxf;
    }

    public String getBgyy() {
        return bgyy;
    }

    public String getBz() {
        return bz;
    }

    public String getCenterzh() {
        return centerzh;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getDkzdkj() {
        return dkzdkj;
    }

    public String getGcxz() {
        return gcxz;
    }

    public String getGydwdm() {
        return gydwdm;
    }

    public String getGydwmc() {
        return gydwmc;
    }

    public String getGydwxzQl() {
        return gydwxzQl;
    }

    public String getJgdwmc() {
        return jgdwmc;
    }

    public String getJldwmc() {
        return jldwmc;
    }

    public String getJsdwmc() {
        return jsdwmc;
    }

    public String getJszkpd() {
        return jszkpd;
    }

    public String getKjzc() {
        return kjzc;
    }

    public String getKydwlx() {
        return kydwlx;
    }

    public String getKzdj() {
        return kzdj;
    }

    public String getLjqlb() {
        return ljqlb;
    }

    public String getLwdzhxzdj() {
        return lwdzhxzdj;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getPdrq() {
        return pdrq;
    }

    public String getQdlx() {
        return qdlx;
    }

    public String getQlbm() {
        return qlbm;
    }

    public String getQlcd() {
        return qlcd;
    }

    public String getQlgzdw() {
        return qlgzdw;
    }

    public String getQlmc() {
        return qlmc;
    }

    public String getQlpddw() {
        return qlpddw;
    }

    public String getQlqk() {
        return qlqk;
    }

    /**
     * Returns the raw text last given to setQlwz_jd, or null; no numeric range is enforced.
     */
    public String getQlwz_jd() {
        return qlwz_jd;
    }

    public String getQlwz_wd() {
        return qlwz_wd;
    }

    public String getQmjk() {
        return qmjk;
    }

    public String getQmqk() {
        return qmqk;
    }

    public String getQtfzsslx() {
        return qtfzsslx;
    }

    public String getQtlx() {
        return qtlx;
    }

    public String getSbjgcllx() {
        return sbjgcllx;
    }

    public String getSfnrtj() {
        return sfnrtj;
    }

    public String getSfwq() {
        return sfwq;
    }

    public String getSfxz() {
        return sfxz;
    }

    public String getSgdwmc() {
        return sgdwmc;
    }

    public String getShrName() {
        return shrName;
    }

    public String getShrdh() {
        return shrdh;
    }

    public String getSjhz() {
        return sjhz;
    }

    public String getSsflx() {
        return ssflx;
    }

    public String getTbdw() {
        return tbdw;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public String getTbdwfzr() {
        return tbdwfzr;
    }

    public String getTbr() {
        return tbr;
    }

    public String getTbrdh() {
        return tbrdh;
    }

    public String getTcrq() {
        return tcrq;
    }

    public String getThdj() {
        return thdj;
    }

    /**
     * The accessor name keeps the field's underscore, so its form differs from getTownCode in the
     * other models.
     */
    public String getTown_code() {
        return town_code;
    }

    public String getTown_name() {
        return town_name;
    }

    public String getVillage_code() {
        return village_code;
    }

    public String getVillage_name() {
        return village_name;
    }

    public String getXbcllx() {
        return xbcllx;
    }

    public String getXbjgxs() {
        return xbjgxs;
    }

    public String getYcqjtgzcs() {
        return ycqjtgzcs;
    }

    public String getZqsbgzjgss() {
        return zqsbgzjgss;
    }

    public String getZzlx() {
        return zzlx;
    }

    /**
     * Setters accept any String, including null and empty, and overwrite the previous value
     * without checks; call order does not matter because no field depends on another.
     */
    public void setAjchnxf(String ajchnxf) {
        this.ajchnxf = ajchnxf;
    }

    public void setBgyy(String bgyy) {
        this.bgyy = bgyy;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCenterzh(String centerzh) {
        this.centerzh = centerzh;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setDkzdkj(String dkzdkj) {
        this.dkzdkj = dkzdkj;
    }

    public void setGcxz(String gcxz) {
        this.gcxz = gcxz;
    }

    public void setGydwdm(String gydwdm) {
        this.gydwdm = gydwdm;
    }

    public void setGydwmc(String gydwmc) {
        this.gydwmc = gydwmc;
    }

    public void setGydwxzQl(String gydwxzQl) {
        this.gydwxzQl = gydwxzQl;
    }

    public void setJgdwmc(String jgdwmc) {
        this.jgdwmc = jgdwmc;
    }

    public void setJldwmc(String jldwmc) {
        this.jldwmc = jldwmc;
    }

    public void setJsdwmc(String jsdwmc) {
        this.jsdwmc = jsdwmc;
    }

    public void setJszkpd(String jszkpd) {
        this.jszkpd = jszkpd;
    }

    public void setKjzc(String kjzc) {
        this.kjzc = kjzc;
    }

    public void setKydwlx(String kydwlx) {
        this.kydwlx = kydwlx;
    }

    public void setKzdj(String kzdj) {
        this.kzdj = kzdj;
    }

    public void setLjqlb(String ljqlb) {
        this.ljqlb = ljqlb;
    }

    public void setLwdzhxzdj(String lwdzhxzdj) {
        this.lwdzhxzdj = lwdzhxzdj;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setPdrq(String pdrq) {
        this.pdrq = pdrq;
    }

    public void setQdlx(String qdlx) {
        this.qdlx = qdlx;
    }

    public void setQlbm(String qlbm) {
        this.qlbm = qlbm;
    }

    public void setQlcd(String qlcd) {
        this.qlcd = qlcd;
    }

    public void setQlgzdw(String qlgzdw) {
        this.qlgzdw = qlgzdw;
    }

    public void setQlmc(String qlmc) {
        this.qlmc = qlmc;
    }

    public void setQlpddw(String qlpddw) {
        this.qlpddw = qlpddw;
    }

    public void setQlqk(String qlqk) {
        this.qlqk = qlqk;
    }

    /**
     * Setting only one of the two qlwz_ values leaves the other at its previous value or null.
     */
    public void setQlwz_jd(String qlwz_jd) {
        this.qlwz_jd = qlwz_jd;
    }

    public void setQlwz_wd(String qlwz_wd) {
        this.qlwz_wd = qlwz_wd;
    }

    public void setQmjk(String qmjk) {
        this.qmjk = qmjk;
    }

    public void setQmqk(String qmqk) {
        this.qmqk = qmqk;
    }

    public void setQtfzsslx(String qtfzsslx) {
        this.qtfzsslx = qtfzsslx;
    }

    public void setQtlx(String qtlx) {
        this.qtlx = qtlx;
    }

    public void setSbjgcllx(String sbjgcllx) {
        this.sbjgcllx = sbjgcllx;
    }

    public void setSfnrtj(String sfnrtj) {
        this.sfnrtj = sfnrtj;
    }

    public void setSfwq(String sfwq) {
        this.sfwq = sfwq;
    }

    public void setSfxz(String sfxz) {
        this.sfxz = sfxz;
    }

    public void setSgdwmc(String sgdwmc) {
        this.sgdwmc = sgdwmc;
    }

    public void setShrName(String shrName) {
        this.shrName = shrName;
    }

    public void setShrdh(String shrdh) {
        this.shrdh = shrdh;
    }

    public void setSjhz(String sjhz) {
        this.sjhz = sjhz;
    }

    public void setSsflx(String ssflx) {
        this.ssflx = ssflx;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public void setTbdwfzr(String tbdwfzr) {
        this.tbdwfzr = tbdwfzr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public void setTbrdh(String tbrdh) {
        this.tbrdh = tbrdh;
    }

    public void setTcrq(String tcrq) {
        this.tcrq = tcrq;
    }

    public void setThdj(String thdj) {
        this.thdj = thdj;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }

    public void setVillage_code(String village_code) {
        this.village_code = village_code;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public void setXbcllx(String xbcllx) {
        this.xbcllx = xbcllx;
    }

    public void setXbjgxs(String xbjgxs) {
        this.xbjgxs = xbjgxs;
    }

    public void setYcqjtgzcs(String ycqjtgzcs) {
        this.ycqjtgzcs = ycqjtgzcs;
    }

    public void setZqsbgzjgss(String zqsbgzjgss) {
        this.zqsbgzjgss = zqsbgzjgss;
    }

    /**
     * This is the last setter; the class has no equals, hashCode or toString of its own, so two
     * records with equal fields still compare by identity.
     */
    public void setZzlx(String zzlx) {
        this.zzlx = zzlx;
    }
}
