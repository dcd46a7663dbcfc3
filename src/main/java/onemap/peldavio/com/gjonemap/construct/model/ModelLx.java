/*
 * Holds one row of attribute values as uppercase-named String fields, with a getter and a setter
 * per field and no logic. Every value, numeric-looking or not, is kept as text exactly as it was
 * set. Names with the QD and ZD prefixes come in matching pairs (QDMC/ZDMC, QDZH/ZDZH,
 * QDWZ_JD/ZDWZ_JD and so on), and each member of a pair is set on its own. The accessors follow
 * alphabetical order, not field order.
 */
package onemap.peldavio.com.gjonemap.construct.model;

public class ModelLx {

    /**
     * Every field is a String and none is parsed. Any value a caller needs as a number must be
     * converted and checked there, where null and non-numeric text also have to be handled.
     */
    private String LDLMLX;
    private String LMKD;
    private String LDJSDJ;
    private String QDMC;
    /**
     * Its QD-prefixed partner QDWZ_JD is a separate field, so updating one of the pair never
     * updates the other.
     */
    private String ZDWZ_JD;
    private String SFDTL;
    private String LDBM;
    private String LDXZDJ;
    private String TZSJ;
    private String JCSJ;
    private String GYDWDM;
    private String HDSL;
    private String TBDW;
    private String LXBM;
    private String TBDWDM;
    private String XZQH;
    /**
     * OBJECTID is text, not a number, so ordering and equality follow String rules: under
     * compareTo, "10" sorts before "9".
     */
    private String OBJECTID;
    private String DLLX;
    private String LDMCHD;
    private String ZJGJSJ;
    private String LDLC;
    private String ZDZH_SJ;
    /**
     * SHAPE is held as an unparsed String. This class does no work on its contents and does not
     * check its format.
     */
    private String SHAPE;
    private String QDWZ_JD;
    private String ZDZH;
    private String QDFJDLB;
    private String QDZH;
    private String SJLC;
    /**
     * TOWN_CODE/TOWN_NAME and VILLAGE_CODE/VILLAGE_NAME are separate pairs. Setting a code does
     * not look up or change the matching name.
     */
    private String TOWN_CODE;
    private String GYDWMC;
    private String ZDFJDLB;
    /**
     * CROWID is kept apart from OBJECTID. Nothing here ties the two together or checks either one
     * for duplicates.
     */
    private String CROWID;
    private String LXMC;
    private String ZDWZ_WD;
    private String LDXLH;
    private String QDZH_SJ;
    private String QDWZ_WD;
    private String LJKD;
    private String TOWN_NAME;
    private String ZDMC;
    private String VILLAGE_CODE;
    private String CDSL;
    private String DM;
    private String VILLAGE_NAME;
    private String ZDSFWFJD;
    private String QDSFWFJD;

    /**
     * Getter names keep the field's uppercase spelling, as getCDSL does for CDSL. Renaming a field
     * therefore means renaming its getter and setter by hand to keep them matched.
     */
    public String getCDSL() {
        return CDSL;
    }

    public String getCROWID() {
        return CROWID;
    }

    public String getDLLX() {
        return DLLX;
    }

    public String getDM() {
        return DM;
    }

    public String getGYDWDM() {
        return GYDWDM;
    }

    public String getGYDWMC() {
        return GYDWMC;
    }

    public String getHDSL() {
        return HDSL;
    }

    public String getJCSJ() {
        return JCSJ;
    }

    public String getLDBM() {
        return LDBM;
    }

    public String getLDJSDJ() {
        return LDJSDJ;
    }

    public String getLDLC() {
        return LDLC;
    }

    public String getLDLMLX() {
        return LDLMLX;
    }

    public String getLDMCHD() {
        return LDMCHD;
    }

    public String getLDXLH() {
        return LDXLH;
    }

    public String getLDXZDJ() {
        return LDXZDJ;
    }

    public String getLJKD() {
        return LJKD;
    }

    public String getLMKD() {
        return LMKD;
    }

    public String getLXBM() {
        return LXBM;
    }

    public String getLXMC() {
        return LXMC;
    }

    public String getOBJECTID() {
        return OBJECTID;
    }

    public String getQDFJDLB() {
        return QDFJDLB;
    }

    public String getQDMC() {
        return QDMC;
    }

    public String getQDSFWFJD() {
        return QDSFWFJD;
    }

    /**
     * QDWZ_JD and QDWZ_WD are read separately. Code that needs both must call both getters and
     * cope with either one being null on its own.
     */
    public String getQDWZ_JD() {
        return QDWZ_JD;
    }

    public String getQDWZ_WD() {
        return QDWZ_WD;
    }

    public String getQDZH() {
        return QDZH;
    }

    public String getQDZH_SJ() {
        return QDZH_SJ;
    }

    public String getSFDTL() {
        return SFDTL;
    }

    public String getSHAPE() {
        return SHAPE;
    }

    public String getSJLC() {
        return SJLC;
    }

    public String getTBDW() {
        return TBDW;
    }

    public String getTBDWDM() {
        return TBDWDM;
    }

    public String getTOWN_CODE() {
        return TOWN_CODE;
    }

    public String getTOWN_NAME() {
        return TOWN_NAME;
    }

    public String getTZSJ() {
        return TZSJ;
    }

    public String getVILLAGE_CODE() {
        return VILLAGE_CODE;
    }

    public String getVILLAGE_NAME() {
        return VILLAGE_NAME;
    }

    public String getXZQH() {
        return XZQH;
    }

    public String getZDFJDLB() {
        return ZDFJDLB;
    }

    public String getZDMC() {
        return ZDMC;
    }

    public String getZDSFWFJD() {
        return ZDSFWFJD;
    }

    public String getZDWZ_JD() {
        return ZDWZ_JD;
    }

    public String getZDWZ_WD() {
        return ZDWZ_WD;
    }

    public String getZDZH() {
        return ZDZH;
    }

    public String getZDZH_SJ() {
        return ZDZH_SJ;
    }

    public String getZJGJSJ() {
        return ZJGJSJ;
    }

    /**
     * Each setter takes a parameter with the same name as its field, which is why this. is needed.
     * Without it, the assignment would only rewrite the parameter and the field would stay
     * unchanged.
     */
    public void setCDSL(String CDSL) {
        this.CDSL = CDSL;
    }

    public void setCROWID(String CROWID) {
        this.CROWID = CROWID;
    }

    public void setDLLX(String DLLX) {
        this.DLLX = DLLX;
    }

    public void setDM(String DM) {
        this.DM = DM;
    }

    public void setGYDWDM(String GYDWDM) {
        this.GYDWDM = GYDWDM;
    }

    public void setGYDWMC(String GYDWMC) {
        this.GYDWMC = GYDWMC;
    }

    public void setHDSL(String HDSL) {
        this.HDSL = HDSL;
    }

    public void setJCSJ(String JCSJ) {
        this.JCSJ = JCSJ;
    }

    public void setLDBM(String LDBM) {
        this.LDBM = LDBM;
    }

    public void setLDJSDJ(String LDJSDJ) {
        this.LDJSDJ = LDJSDJ;
    }

    public void setLDLC(String LDLC) {
        this.LDLC = LDLC;
    }

    public void setLDLMLX(String LDLMLX) {
        this.LDLMLX = LDLMLX;
    }

    public void setLDMCHD(String LDMCHD) {
        this.LDMCHD = LDMCHD;
    }

    public void setLDXLH(String LDXLH) {
        this.LDXLH = LDXLH;
    }

    public void setLDXZDJ(String LDXZDJ) {
        this.LDXZDJ = LDXZDJ;
    }

    public void setLJKD(String LJKD) {
        this.LJKD = LJKD;
    }

    public void setLMKD(String LMKD) {
        this.LMKD = LMKD;
    }

    public void setLXBM(String LXBM) {
        this.LXBM = LXBM;
    }

    public void setLXMC(String LXMC) {
        this.LXMC = LXMC;
    }

    public void setOBJECTID(String OBJECTID) {
        this.OBJECTID = OBJECTID;
    }

    public void setQDFJDLB(String QDFJDLB) {
        this.QDFJDLB = QDFJDLB;
    }

    public void setQDMC(String QDMC) {
        this.QDMC = QDMC;
    }

    public void setQDSFWFJD(String QDSFWFJD) {
        this.QDSFWFJD = QDSFWFJD;
    }

    public void setQDWZ_JD(String QDWZ_JD) {
        this.QDWZ_JD = QDWZ_JD;
    }

    public void setQDWZ_WD(String QDWZ_WD) {
        this.QDWZ_WD = QDWZ_WD;
    }

    public void setQDZH(String QDZH) {
        this.QDZH = QDZH;
    }

    public void setQDZH_SJ(String QDZH_SJ) {
        this.QDZH_SJ = QDZH_SJ;
    }

    public void setSFDTL(String SFDTL) {
        this.SFDTL = SFDTL;
    }

    /**
     * Stores the SHAPE text as given, with no size limit or format check.
     */
    public void setSHAPE(String SHAPE) {
        this.SHAPE = SHAPE;
    }

    public void setSJLC(String SJLC) {
        this.SJLC = SJLC;
    }

    public void setTBDW(String TBDW) {
        this.TBDW = TBDW;
    }

    public void setTBDWDM(String TBDWDM) {
        this.TBDWDM = TBDWDM;
    }

    public void setTOWN_CODE(String TOWN_CODE) {
        this.TOWN_CODE = TOWN_CODE;
    }

    public void setTOWN_NAME(String TOWN_NAME) {
        this.TOWN_NAME = TOWN_NAME;
    }

    public void setTZSJ(String TZSJ) {
        this.TZSJ = TZSJ;
    }

    public void setVILLAGE_CODE(String VILLAGE_CODE) {
        this.VILLAGE_CODE = VILLAGE_CODE;
    }

    public void setVILLAGE_NAME(String VILLAGE_NAME) {
        this.VILLAGE_NAME = VILLAGE_NAME;
    }

    public void setXZQH(String XZQH) {
        this.XZQH = XZQH;
    }

    public void setZDFJDLB(String ZDFJDLB) {
        this.ZDFJDLB = ZDFJDLB;
    }

    public void setZDMC(String ZDMC) {
        this.ZDMC = ZDMC;
    }

    public void setZDSFWFJD(String ZDSFWFJD) {
        this.ZDSFWFJD = ZDSFWFJD;
    }

    public void setZDWZ_JD(String ZDWZ_JD) {
        this.ZDWZ_JD = ZDWZ_JD;
    }

    public void setZDWZ_WD(String ZDWZ_WD) {
        this.ZDWZ_WD = ZDWZ_WD;
    }

    public void setZDZH(String ZDZH) {
        this.ZDZH = ZDZH;
    }

    public void setZDZH_SJ(String ZDZH_SJ) {
        this.ZDZH_SJ = ZDZH_SJ;
    }

    public void setZJGJSJ(String ZJGJSJ) {
        this.ZJGJSJ = ZJGJSJ;
    }
}
