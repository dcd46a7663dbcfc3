/*
 * Holds fifty-one String values for one record as a mutable bean. Each field has one getter and
 * one setter that read or write it directly, with no validation, conversion or link between
 * fields. Java's implicit empty constructor leaves every field null until its setter runs. Two
 * fields, zqsbgzjgss and tbdwfzr, are declared after the methods. Java resolves field names across
 * the whole class body, so their accessors work like the rest.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

/**
 * No equals or hashCode is declared, so object identity decides equality. Two records with the
 * same fifty-one values are still unequal.
 */
public class ModelSomeOneQlData {
    /**
     * Every field is a String: a setter accepts any text, "" or null, and the getter returns it
     * unchanged. No value is parsed.
     */
    private String kzdj;
    private String gcxz;
    /**
     * tbdwdm and tbdw change independently. The fields with the same names in ModelFindZH belong
     * to another class, so copying between them must be done field by field.
     */
    private String tbdwdm;
    private String qlqk;
    private String pdrq;
    /**
     * The Ql suffix is part of the name, so the bean property is gydwxzQl, reached through
     * getGydwxzQl and setGydwxzQl.
     */
    private String gydwxzQl;
    private String bz;
    private String jldwmc;
    private String bgyy;
    private String tbr;
    private String qdlx;
    private String qlcd;
    private String zzlx;
    private String tcrq;
    private String jsdwmc;
    private String ycqjtgzcs;
    private String qmqk;
    private String qlgzdw;
    /**
     * gydwdm and gydwmc are set independently, so nothing keeps them in step when only one of them
     * changes.
     */
    private String gydwdm;
    private String ljqlb;
    /**
     * centerzh is a single text value. It is not derived from other fields, and it is not split or
     * checked.
     */
    private String centerzh;
    private String dkzdkj;
    private String tbdw;
    private String sfwq;
    private String jgdwmc;
    private String sgdwmc;
    private String ajchnxf;
    private String tbrdh;
    private String qtlx;
    private String kydwlx;
    private String gydwmc;
    private String sfxz;
    private String ssflx;
    private String shrdh;
    private String xbjgxs;
    private String sbjgcllx;
    private String xbcllx;
    private String jszkpd;
    private String sfnrtj;
    private String kjzc;
    private String thdj;
    private String lwdzhxzdj;
    private String sjhz;
    private String qtfzsslx;
    private String qmjk;
    private String qlpddw;
    /**
     * shrName breaks the all-lower-case pattern of the other fields. Its getter yields the bean
     * property shrName, which is separate from shrdh.
     */
    private String shrName;
    /**
     * qlwzJd and qlwzWd use camel case, so their bean properties are qlwzJd and qlwzWd. This
     * differs from the underscore names qdwz_jd and zdwz_jd in ModelSomeOneLdData.
     */
    private String qlwzJd;
    private String qlwzWd;

    /**
     * Getters are plain reads. With no toString override, logging an instance prints the class
     * name and hash code rather than these values.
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

    public String getPdrq() {
        return pdrq;
    }

    public String getQdlx() {
        return qdlx;
    }

    public String getQlcd() {
        return qlcd;
    }

    public String getQlgzdw() {
        return qlgzdw;
    }

    public String getQlpddw() {
        return qlpddw;
    }

    public String getQlqk() {
        return qlqk;
    }

    public String getQlwzJd() {
        return qlwzJd;
    }

    public String getQlwzWd() {
        return qlwzWd;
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

    /**
     * Reads tbdwfzr, which is declared at the end of the class. Like every other field, it is null
     * until setTbdwfzr is called.
     */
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

    public String getXbcllx() {
        return xbcllx;
    }

    public String getXbjgxs() {
        return xbjgxs;
    }

    public String getYcqjtgzcs() {
        return ycqjtgzcs;
    }

    /**
     * Reads zqsbgzjgss from the field declared after the methods. Declaration order affects only
     * the order of field initialisers, and neither late field has one.
     */
    public String getZqsbgzjgss() {
        return zqsbgzjgss;
    }

    public String getZzlx() {
        return zzlx;
    }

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

    public void setPdrq(String pdrq) {
        this.pdrq = pdrq;
    }

    public void setQdlx(String qdlx) {
        this.qdlx = qdlx;
    }

    public void setQlcd(String qlcd) {
        this.qlcd = qlcd;
    }

    public void setQlgzdw(String qlgzdw) {
        this.qlgzdw = qlgzdw;
    }

    public void setQlpddw(String qlpddw) {
        this.qlpddw = qlpddw;
    }

    public void setQlqk(String qlqk) {
        this.qlqk = qlqk;
    }

    public void setQlwzJd(String qlwzJd) {
        this.qlwzJd = qlwzJd;
    }

    /**
     * setQlwzWd and setQlwzJd are independent, so setting one never clears or checks the other.
     */
    public void setQlwzWd(String qlwzWd) {
        this.qlwzWd = qlwzWd;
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

    public void setXbcllx(String xbcllx) {
        this.xbcllx = xbcllx;
    }

    public void setXbjgxs(String xbjgxs) {
        this.xbjgxs = xbjgxs;
    }

    public void setYcqjtgzcs(String ycqjtgzcs) {
        this.ycqjtgzcs = ycqjtgzcs;
    }

    /**
     * Writes the late-declared field, and no other field changes as a side effect.
     */
    public void setZqsbgzjgss(String zqsbgzjgss) {
        this.zqsbgzjgss = zqsbgzjgss;
    }

    public void setZzlx(String zzlx) {
        this.zzlx = zzlx;
    }

    /**
     * Declared after all methods. A Java field's scope is the whole class body, so the accessors
     * above compile and run against it. With no initialiser, it starts null.
     */
    private String zqsbgzjgss;
    private String tbdwfzr;
}
