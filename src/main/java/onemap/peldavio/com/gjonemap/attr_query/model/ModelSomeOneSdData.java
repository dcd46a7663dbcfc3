/*
 * Holds one record as a flat set of String fields, each read and written through a plain getter
 * and setter pair with no validation, conversion or cross-field rule between them. Nothing is
 * computed from the fields, and each one stays null until its setter is called, so a partly filled
 * record is as valid to this class as a full one. Every value is a String, including the date
 * field and the phone number field named in the comments. Callers therefore get back exactly the
 * text that was stored and must do any parsing themselves.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field null
 * and is filled entirely through the setters.
 */
public class ModelSomeOneSdData {
    private String acdfl;
    private String aqtdsl;
    private String bz;//备注
    private String cqcl;
    private String dkxs;
    private String dmxs;
    private String gcxz;
    private String gydwdm;
    private String gydwmc;
    private String gydwxzQl;
    private String jcsj;
    private String jgdwmc;
    private String jldwmc;//监理单位
    private String jsdwmc;//建设单位
    private String lwdzhxzdj;
    /**
     * Kept as a String like every other field, so no date format is checked or parsed here.
     * Ordering or comparing it as text only matches date order if all values share one fixed-width
     * format.
     */
    private String pdrq;//判定日期
    /**
     * rkwzJd and rkwzWd are independent fields with separate setters, and nothing keeps them set
     * together, so a record can carry one and leave the other null.
     */
    private String rkwzJd;
    private String rkwzWd;
    private String rkzh;
    private String rxdk;
    private String sdbm;
    private String sdcd;
    private String sddzsb;
    private String sdjg;
    private String sdjk;
    private String sdmc;
    private String sdpddj;
    private String sdpddw;
    private String sdpslx;
    private String sdqk;
    private String sdtf;
    private String sdzm;
    private String sdzxzh;
    private String sfcq;
    /**
     * Stored as free text, not a boolean: no set of allowed values is enforced, so null, empty or
     * unexpected text all pass through unchanged.
     */
    private String sfnrtj;//是否纳入统计
    private String sfsxsd;
    private String sfyxfss;
    private String sgdwmc;//施工单位
    private String shrName;
    private String shrdh;
    private String sjdwmc;
    private String tbdwfzr;
    private String tbr;
    /**
     * Held as a String, so leading zeros, spaces or separators are kept exactly as supplied, and
     * nothing checks the digits.
     */
    private String tbrdh;//填报人电话
    private String tcrq;

    /**
     * Every getter returns the stored reference as is, or null when the matching setter was never
     * called, with no defaulting to empty text.
     */
    public String getAcdfl() {
        return acdfl;
    }

    public String getAqtdsl() {
        return aqtdsl;
    }

    public String getBz() {
        return bz;
    }

    public String getCqcl() {
        return cqcl;
    }

    public String getDkxs() {
        return dkxs;
    }

    public String getDmxs() {
        return dmxs;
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

    public String getJcsj() {
        return jcsj;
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

    public String getLwdzhxzdj() {
        return lwdzhxzdj;
    }

    public String getPdrq() {
        return pdrq;
    }

    public String getRkwzJd() {
        return rkwzJd;
    }

    public String getRkwzWd() {
        return rkwzWd;
    }

    public String getRkzh() {
        return rkzh;
    }

    public String getRxdk() {
        return rxdk;
    }

    public String getSdbm() {
        return sdbm;
    }

    public String getSdcd() {
        return sdcd;
    }

    public String getSddzsb() {
        return sddzsb;
    }

    public String getSdjg() {
        return sdjg;
    }

    public String getSdjk() {
        return sdjk;
    }

    public String getSdmc() {
        return sdmc;
    }

    public String getSdpddj() {
        return sdpddj;
    }

    public String getSdpddw() {
        return sdpddw;
    }

    public String getSdpslx() {
        return sdpslx;
    }

    public String getSdqk() {
        return sdqk;
    }

    public String getSdtf() {
        return sdtf;
    }

    public String getSdzm() {
        return sdzm;
    }

    public String getSdzxzh() {
        return sdzxzh;
    }

    public String getSfcq() {
        return sfcq;
    }

    public String getSfnrtj() {
        return sfnrtj;
    }

    public String getSfsxsd() {
        return sfsxsd;
    }

    public String getSfyxfss() {
        return sfyxfss;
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

    public String getSjdwmc() {
        return sjdwmc;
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

    /**
     * Every setter overwrites the previous value with whatever it is given, including null or
     * empty text, with no trimming or validation.
     */
    public void setAcdfl(String acdfl) {
        this.acdfl = acdfl;
    }

    public void setAqtdsl(String aqtdsl) {
        this.aqtdsl = aqtdsl;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCqcl(String cqcl) {
        this.cqcl = cqcl;
    }

    public void setDkxs(String dkxs) {
        this.dkxs = dkxs;
    }

    public void setDmxs(String dmxs) {
        this.dmxs = dmxs;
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

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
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

    public void setLwdzhxzdj(String lwdzhxzdj) {
        this.lwdzhxzdj = lwdzhxzdj;
    }

    /**
     * Replaces the date text as given; an unparseable value is stored without error.
     */
    public void setPdrq(String pdrq) {
        this.pdrq = pdrq;
    }

    public void setRkwzJd(String rkwzJd) {
        this.rkwzJd = rkwzJd;
    }

    public void setRkwzWd(String rkwzWd) {
        this.rkwzWd = rkwzWd;
    }

    public void setRkzh(String rkzh) {
        this.rkzh = rkzh;
    }

    public void setRxdk(String rxdk) {
        this.rxdk = rxdk;
    }

    public void setSdbm(String sdbm) {
        this.sdbm = sdbm;
    }

    public void setSdcd(String sdcd) {
        this.sdcd = sdcd;
    }

    public void setSddzsb(String sddzsb) {
        this.sddzsb = sddzsb;
    }

    public void setSdjg(String sdjg) {
        this.sdjg = sdjg;
    }

    public void setSdjk(String sdjk) {
        this.sdjk = sdjk;
    }

    public void setSdmc(String sdmc) {
        this.sdmc = sdmc;
    }

    public void setSdpddj(String sdpddj) {
        this.sdpddj = sdpddj;
    }

    public void setSdpddw(String sdpddw) {
        this.sdpddw = sdpddw;
    }

    public void setSdpslx(String sdpslx) {
        this.sdpslx = sdpslx;
    }

    public void setSdqk(String sdqk) {
        this.sdqk = sdqk;
    }

    public void setSdtf(String sdtf) {
        this.sdtf = sdtf;
    }

    public void setSdzm(String sdzm) {
        this.sdzm = sdzm;
    }

    public void setSdzxzh(String sdzxzh) {
        this.sdzxzh = sdzxzh;
    }

    public void setSfcq(String sfcq) {
        this.sfcq = sfcq;
    }

    /**
     * Any text is accepted here, so callers that treat this as a yes/no flag must agree on its
     * encoding themselves.
     */
    public void setSfnrtj(String sfnrtj) {
        this.sfnrtj = sfnrtj;
    }

    public void setSfsxsd(String sfsxsd) {
        this.sfsxsd = sfsxsd;
    }

    public void setSfyxfss(String sfyxfss) {
        this.sfyxfss = sfyxfss;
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

    public void setSjdwmc(String sjdwmc) {
        this.sjdwmc = sjdwmc;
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
}
