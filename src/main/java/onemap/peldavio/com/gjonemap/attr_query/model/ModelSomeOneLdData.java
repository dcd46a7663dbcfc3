/*
 * Holds thirty-five String values for one record as a mutable bean, with one getter and one setter
 * per field and no other logic. Java's implicit empty constructor leaves each field null, and
 * setters overwrite without checks. No field is computed from another, so values that look
 * related, such as qdzh and zdzh, or qdwz_jd and zdwz_jd, agree only if callers set them together.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

public class ModelSomeOneLdData {
    /**
     * ldxlh and lxbm also appear in ModelSomeOneDkData under the same names. This class does not
     * extend or share code with that one, so copying between the two must be done field by field.
     */
    private String ldxlh;
    private String xzqh;
    private String qdmc;
    private String ldjsdj;
    private String zdsfwfjd;
    private String ldlc;
    private String cfldqdzh;
    private String ldlmlx;
    private String lmkd;
    private String qdfjdlb;
    private String ljkd;
    private String sfyfgs;
    private String qdzh;
    /**
     * qdwz_wd and qdwz_jd are declared apart but pair by name with zdwz_jd and zdwz_wd below. Each
     * is independent text, and nothing checks that it parses as a number.
     */
    private String qdwz_wd;
    private String lxbm;
    private String sfwcgld;
    private String sjlc;
    /**
     * cfLxbm and cfLdxlh are fields of their own. Setting lxbm or ldxlh leaves them untouched, and
     * setting them leaves lxbm and ldxlh untouched.
     */
    private String cfLxbm;
    private String qdwz_jd;
    private String cfldzdzh;
    private String ylhlc;
    private String zdwz_jd;
    private String zdfjdlb;
    private String zdmc;
    private String qytclc;
    private String sfwcfld;
    private String sfwqdld;
    private String qdsfwfjd;
    private String yhlc;
    private String cfLdxlh;
    private String sfqytc;
    private String zdzh;
    private String klhlc;
    private String zdwz_wd;
    private String lxmc;

    /**
     * getCfLdxlh maps to the bean property cfLdxlh. getCfldqdzh and getCfldzdzh use a lower-case l
     * and map to cfldqdzh and cfldzdzh. Any binding that keys on property names must use these
     * exact spellings.
     */
    public String getCfLdxlh() {
        return cfLdxlh;
    }

    public String getCfLxbm() {
        return cfLxbm;
    }

    public String getCfldqdzh() {
        return cfldqdzh;
    }

    public String getCfldzdzh() {
        return cfldzdzh;
    }

    public String getKlhlc() {
        return klhlc;
    }

    public String getLdjsdj() {
        return ldjsdj;
    }

    public String getLdlc() {
        return ldlc;
    }

    public String getLdlmlx() {
        return ldlmlx;
    }

    public String getLdxlh() {
        return ldxlh;
    }

    public String getLjkd() {
        return ljkd;
    }

    public String getLmkd() {
        return lmkd;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getQdfjdlb() {
        return qdfjdlb;
    }

    public String getQdmc() {
        return qdmc;
    }

    public String getQdsfwfjd() {
        return qdsfwfjd;
    }

    /**
     * The underscore stays in the bean property name, so introspection reports qdwz_jd. The same
     * holds for qdwz_wd, zdwz_jd and zdwz_wd.
     */
    public String getQdwz_jd() {
        return qdwz_jd;
    }

    public String getQdwz_wd() {
        return qdwz_wd;
    }

    public String getQdzh() {
        return qdzh;
    }

    public String getQytclc() {
        return qytclc;
    }

    /**
     * sfqytc and qytclc are separate fields, and nothing clears or checks qytclc when sfqytc
     * changes.
     */
    public String getSfqytc() {
        return sfqytc;
    }

    public String getSfwcfld() {
        return sfwcfld;
    }

    public String getSfwcgld() {
        return sfwcgld;
    }

    public String getSfwqdld() {
        return sfwqdld;
    }

    public String getSfyfgs() {
        return sfyfgs;
    }

    /**
     * sjlc, ldlc, yhlc, ylhlc, klhlc and qytclc are all held as text, and nothing computes one
     * from another. Ordering them as Strings is lexical, so "10" comes before "9".
     */
    public String getSjlc() {
        return sjlc;
    }

    public String getXzqh() {
        return xzqh;
    }

    public String getYhlc() {
        return yhlc;
    }

    public String getYlhlc() {
        return ylhlc;
    }

    public String getZdfjdlb() {
        return zdfjdlb;
    }

    public String getZdmc() {
        return zdmc;
    }

    public String getZdsfwfjd() {
        return zdsfwfjd;
    }

    public String getZdwz_jd() {
        return zdwz_jd;
    }

    public String getZdwz_wd() {
        return zdwz_wd;
    }

    public String getZdzh() {
        return zdzh;
    }

    public void setCfLdxlh(String cfLdxlh) {
        this.cfLdxlh = cfLdxlh;
    }

    public void setCfLxbm(String cfLxbm) {
        this.cfLxbm = cfLxbm;
    }

    public void setCfldqdzh(String cfldqdzh) {
        this.cfldqdzh = cfldqdzh;
    }

    public void setCfldzdzh(String cfldzdzh) {
        this.cfldzdzh = cfldzdzh;
    }

    public void setKlhlc(String klhlc) {
        this.klhlc = klhlc;
    }

    public void setLdjsdj(String ldjsdj) {
        this.ldjsdj = ldjsdj;
    }

    public void setLdlc(String ldlc) {
        this.ldlc = ldlc;
    }

    public void setLdlmlx(String ldlmlx) {
        this.ldlmlx = ldlmlx;
    }

    /**
     * Setters store the argument as passed. A null here makes getLdxlh return null, and no
     * exception is raised.
     */
    public void setLdxlh(String ldxlh) {
        this.ldxlh = ldxlh;
    }

    public void setLjkd(String ljkd) {
        this.ljkd = ljkd;
    }

    public void setLmkd(String lmkd) {
        this.lmkd = lmkd;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setQdfjdlb(String qdfjdlb) {
        this.qdfjdlb = qdfjdlb;
    }

    public void setQdmc(String qdmc) {
        this.qdmc = qdmc;
    }

    public void setQdsfwfjd(String qdsfwfjd) {
        this.qdsfwfjd = qdsfwfjd;
    }

    public void setQdwz_jd(String qdwz_jd) {
        this.qdwz_jd = qdwz_jd;
    }

    public void setQdwz_wd(String qdwz_wd) {
        this.qdwz_wd = qdwz_wd;
    }

    public void setQdzh(String qdzh) {
        this.qdzh = qdzh;
    }

    public void setQytclc(String qytclc) {
        this.qytclc = qytclc;
    }

    public void setSfqytc(String sfqytc) {
        this.sfqytc = sfqytc;
    }

    public void setSfwcfld(String sfwcfld) {
        this.sfwcfld = sfwcfld;
    }

    public void setSfwcgld(String sfwcgld) {
        this.sfwcgld = sfwcgld;
    }

    public void setSfwqdld(String sfwqdld) {
        this.sfwqdld = sfwqdld;
    }

    public void setSfyfgs(String sfyfgs) {
        this.sfyfgs = sfyfgs;
    }

    public void setSjlc(String sjlc) {
        this.sjlc = sjlc;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public void setYhlc(String yhlc) {
        this.yhlc = yhlc;
    }

    public void setYlhlc(String ylhlc) {
        this.ylhlc = ylhlc;
    }

    public void setZdfjdlb(String zdfjdlb) {
        this.zdfjdlb = zdfjdlb;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public void setZdsfwfjd(String zdsfwfjd) {
        this.zdsfwfjd = zdsfwfjd;
    }

    public void setZdwz_jd(String zdwz_jd) {
        this.zdwz_jd = zdwz_jd;
    }

    public void setZdwz_wd(String zdwz_wd) {
        this.zdwz_wd = zdwz_wd;
    }

    /**
     * The class keeps no derived state, so calling the setters in any order gives the same result.
     */
    public void setZdzh(String zdzh) {
        this.zdzh = zdzh;
    }
}
