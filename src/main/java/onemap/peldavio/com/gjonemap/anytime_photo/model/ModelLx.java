/*
 * Holds one row of 46 text fields, each with a plain getter and setter and no logic. The class
 * declares no constructor, so the implicit one leaves every field null, and instances are filled
 * entirely through setters. The getters use the fields' exact upper-case spelling. Because each
 * name starts with two capital letters, java.beans.Introspector keeps the property name as
 * written, so OBJECTID stays OBJECTID rather than becoming oBJECTID. Renaming a getter therefore
 * renames the property that bean-based tools see. Numeric-looking values such as OBJECTID are
 * still held as Strings.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.model;

public class ModelLx {

    /**
     * Held as text, so if ids are compared as Strings, "10" sorts before "9".
     */
    private String  OBJECTID;

    /**
     * LXBM, LXMC and, further down, LDBM appear in ModelAnytimePhoto in lower case. Nothing in
     * either class copies values between them.
     */
    private String  LXBM;

    private String  LXMC;

    private String  DLLX;

    private String  LDLMLX;

    /**
     * Kept as one opaque String that no method parses or validates.
     */
    private String  SHAPE;

    private String  CROWID;

    private String  CDSL;

    private String  HDSL;

    private String  LJKD;

    private String  LMKD;

    private String  LDLC;

    private String  ZJGJSJ;

    private String  TBDW;

    private String  GYDWMC;

    private String  LDJSDJ;

    private String  LDXZDJ;

    private String  LDXLH;

    private String  LDMCHD;

    private String  SJLC;

    private String  LDBM;

    private String  GYDWDM;

    private String  SFDTL;

    private String  DM;

    /**
     * The fields from QDMC to QDFJDLB have counterparts from ZDMC to ZDFJDLB with matching
     * suffixes, and QDZH_SJ pairs with ZDZH_SJ. A field added to one group without its partner
     * breaks that parallel layout for callers that read both groups.
     */
    private String  QDMC;

    /**
     * The _JD and _WD values are plain text with no numeric parsing or range check, so any string,
     * or null, is kept as is.
     */
    private String  QDWZ_JD;

    private String  QDWZ_WD;

    /**
     * QDZH and QDZH_SJ are separate fields; setting one leaves the other unchanged. The same holds
     * for ZDZH and ZDZH_SJ.
     */
    private String  QDZH;

    private String  QDSFWFJD;

    private String  QDFJDLB;

    private String  ZDMC;

    private String  ZDWZ_JD;

    private String  ZDWZ_WD;

    private String  ZDZH;

    private String  ZDSFWFJD;

    private String  ZDFJDLB;

    /**
     * Each name field and its code field are stored independently, so setTOWN_CODE does not
     * refresh TOWN_NAME, and the village pair behaves the same way.
     */
    private String  TOWN_NAME;

    private String  TOWN_CODE;

    private String  VILLAGE_NAME;

    private String  VILLAGE_CODE;

    private String  XZQH;

    private String  JCSJ;

    private String  TZSJ;

    private String  QDZH_SJ;

    private String  ZDZH_SJ;

    /**
     * TBDWDM and TBDW are unrelated as far as this class goes; each keeps its own value.
     */
    private String  TBDWDM;

    /**
     * Returns the stored reference directly, so the result is null until setOBJECTID has been
     * called.
     */
    public String getOBJECTID() {
        return OBJECTID;
    }

    /**
     * No trimming, conversion or null check is done here, and the same holds for every setter in
     * the class.
     */
    public void setOBJECTID(String OBJECTID) {
        this.OBJECTID = OBJECTID;
    }

    public String getLXBM() {
        return LXBM;
    }

    public void setLXBM(String LXBM) {
        this.LXBM = LXBM;
    }

    public String getLXMC() {
        return LXMC;
    }

    public void setLXMC(String LXMC) {
        this.LXMC = LXMC;
    }

    public String getDLLX() {
        return DLLX;
    }

    public void setDLLX(String DLLX) {
        this.DLLX = DLLX;
    }

    public String getLDLMLX() {
        return LDLMLX;
    }

    public void setLDLMLX(String LDLMLX) {
        this.LDLMLX = LDLMLX;
    }

    public String getSHAPE() {
        return SHAPE;
    }

    public void setSHAPE(String SHAPE) {
        this.SHAPE = SHAPE;
    }

    public String getCROWID() {
        return CROWID;
    }

    public void setCROWID(String CROWID) {
        this.CROWID = CROWID;
    }

    public String getCDSL() {
        return CDSL;
    }

    public void setCDSL(String CDSL) {
        this.CDSL = CDSL;
    }

    public String getHDSL() {
        return HDSL;
    }

    public void setHDSL(String HDSL) {
        this.HDSL = HDSL;
    }

    public String getLJKD() {
        return LJKD;
    }

    public void setLJKD(String LJKD) {
        this.LJKD = LJKD;
    }

    public String getLMKD() {
        return LMKD;
    }

    public void setLMKD(String LMKD) {
        this.LMKD = LMKD;
    }

    public String getLDLC() {
        return LDLC;
    }

    public void setLDLC(String LDLC) {
        this.LDLC = LDLC;
    }

    public String getZJGJSJ() {
        return ZJGJSJ;
    }

    public void setZJGJSJ(String ZJGJSJ) {
        this.ZJGJSJ = ZJGJSJ;
    }

    public String getTBDW() {
        return TBDW;
    }

    public void setTBDW(String TBDW) {
        this.TBDW = TBDW;
    }

    public String getGYDWMC() {
        return GYDWMC;
    }

    public void setGYDWMC(String GYDWMC) {
        this.GYDWMC = GYDWMC;
    }

    public String getLDJSDJ() {
        return LDJSDJ;
    }

    public void setLDJSDJ(String LDJSDJ) {
        this.LDJSDJ = LDJSDJ;
    }

    public String getLDXZDJ() {
        return LDXZDJ;
    }

    public void setLDXZDJ(String LDXZDJ) {
        this.LDXZDJ = LDXZDJ;
    }

    public String getLDXLH() {
        return LDXLH;
    }

    public void setLDXLH(String LDXLH) {
        this.LDXLH = LDXLH;
    }

    public String getLDMCHD() {
        return LDMCHD;
    }

    public void setLDMCHD(String LDMCHD) {
        this.LDMCHD = LDMCHD;
    }

    public String getSJLC() {
        return SJLC;
    }

    public void setSJLC(String SJLC) {
        this.SJLC = SJLC;
    }

    public String getLDBM() {
        return LDBM;
    }

    public void setLDBM(String LDBM) {
        this.LDBM = LDBM;
    }

    public String getGYDWDM() {
        return GYDWDM;
    }

    public void setGYDWDM(String GYDWDM) {
        this.GYDWDM = GYDWDM;
    }

    public String getSFDTL() {
        return SFDTL;
    }

    public void setSFDTL(String SFDTL) {
        this.SFDTL = SFDTL;
    }

    public String getDM() {
        return DM;
    }

    public void setDM(String DM) {
        this.DM = DM;
    }

    public String getQDMC() {
        return QDMC;
    }

    public void setQDMC(String QDMC) {
        this.QDMC = QDMC;
    }

    public String getQDWZ_JD() {
        return QDWZ_JD;
    }

    public void setQDWZ_JD(String QDWZ_JD) {
        this.QDWZ_JD = QDWZ_JD;
    }

    public String getQDWZ_WD() {
        return QDWZ_WD;
    }

    public void setQDWZ_WD(String QDWZ_WD) {
        this.QDWZ_WD = QDWZ_WD;
    }

    public String getQDZH() {
        return QDZH;
    }

    public void setQDZH(String QDZH) {
        this.QDZH = QDZH;
    }

    public String getQDSFWFJD() {
        return QDSFWFJD;
    }

    public void setQDSFWFJD(String QDSFWFJD) {
        this.QDSFWFJD = QDSFWFJD;
    }

    public String getQDFJDLB() {
        return QDFJDLB;
    }

    public void setQDFJDLB(String QDFJDLB) {
        this.QDFJDLB = QDFJDLB;
    }

    public String getZDMC() {
        return ZDMC;
    }

    public void setZDMC(String ZDMC) {
        this.ZDMC = ZDMC;
    }

    public String getZDWZ_JD() {
        return ZDWZ_JD;
    }

    public void setZDWZ_JD(String ZDWZ_JD) {
        this.ZDWZ_JD = ZDWZ_JD;
    }

    public String getZDWZ_WD() {
        return ZDWZ_WD;
    }

    public void setZDWZ_WD(String ZDWZ_WD) {
        this.ZDWZ_WD = ZDWZ_WD;
    }

    public String getZDZH() {
        return ZDZH;
    }

    public void setZDZH(String ZDZH) {
        this.ZDZH = ZDZH;
    }

    public String getZDSFWFJD() {
        return ZDSFWFJD;
    }

    public void setZDSFWFJD(String ZDSFWFJD) {
        this.ZDSFWFJD = ZDSFWFJD;
    }

    public String getZDFJDLB() {
        return ZDFJDLB;
    }

    public void setZDFJDLB(String ZDFJDLB) {
        this.ZDFJDLB = ZDFJDLB;
    }

    public String getTOWN_NAME() {
        return TOWN_NAME;
    }

    public void setTOWN_NAME(String TOWN_NAME) {
        this.TOWN_NAME = TOWN_NAME;
    }

    public String getTOWN_CODE() {
        return TOWN_CODE;
    }

    public void setTOWN_CODE(String TOWN_CODE) {
        this.TOWN_CODE = TOWN_CODE;
    }

    public String getVILLAGE_NAME() {
        return VILLAGE_NAME;
    }

    public void setVILLAGE_NAME(String VILLAGE_NAME) {
        this.VILLAGE_NAME = VILLAGE_NAME;
    }

    public String getVILLAGE_CODE() {
        return VILLAGE_CODE;
    }

    public void setVILLAGE_CODE(String VILLAGE_CODE) {
        this.VILLAGE_CODE = VILLAGE_CODE;
    }

    public String getXZQH() {
        return XZQH;
    }

    public void setXZQH(String XZQH) {
        this.XZQH = XZQH;
    }

    public String getJCSJ() {
        return JCSJ;
    }

    public void setJCSJ(String JCSJ) {
        this.JCSJ = JCSJ;
    }

    public String getTZSJ() {
        return TZSJ;
    }

    public void setTZSJ(String TZSJ) {
        this.TZSJ = TZSJ;
    }

    public String getQDZH_SJ() {
        return QDZH_SJ;
    }

    public void setQDZH_SJ(String QDZH_SJ) {
        this.QDZH_SJ = QDZH_SJ;
    }

    public String getZDZH_SJ() {
        return ZDZH_SJ;
    }

    public void setZDZH_SJ(String ZDZH_SJ) {
        this.ZDZH_SJ = ZDZH_SJ;
    }

    /**
     * Same direct-return pattern as every other getter; returns null if the value was never set.
     */
    public String getTBDWDM() {
        return TBDWDM;
    }

    public void setTBDWDM(String TBDWDM) {
        this.TBDWDM = TBDWDM;
    }
}
