/*
 * Serializable record of one map-feature row whose sample describes a road section, with 46 string
 * fields. Each field is private and reached only through its own getter and setter, and none of
 * these check or convert the value. Numeric, coded and coordinate values from the sample, such as
 * 206.0, 2015 or 120.265080 (E), all stay text, so any arithmetic happens in the caller after
 * parsing. toString prints every field, grouped differently from the declaration order.
 */
package onemap.peldavio.com.gjonemap.common.entity;

import java.io.Serializable;

public class ModelLx implements Serializable{



    /**
     * A fixed serialVersionUID keeps Java serialization of this class compatible while fields are
     * added or removed. The other entity classes here declare none, so theirs is computed from the
     * class shape and changes with it. Changing this number makes earlier serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -8320418899106812144L;
    /**
     * CDSL : 0
     * CROWID : 0FF9271B-035E-437C-B5F6-72BC8260F9C7
     * DLLX : 无铺装道路
     * DM : 3201000
     * GYDWDM : 3201621
     * GYDWMC : 北塘区建设和管理局
     * HDSL : 1
     * JCSJ : 2015
     * LDBM : 20000211
     * LDJSDJ : 三级
     * LDLC : 206.0
     * LDLMLX : 双向四车道
     * LDMCHD : 8.0
     * LDXLH : G2
     * LDXZDJ : 国道
     * LJKD : 8.0
     * LMKD : 27.0
     * LXBM : 16603
     * LXMC : 金城西路
     * OBJECTID : 4
     * QDFJDLB : 28
     * QDMC : 金城东路
     * QDSFWFJD : 0
     * QDWZ_JD : 120.265080 (E)
     * QDWZ_WD : 31.539616 (N)
     * QDZH : G568K104+000
     * QDZH_SJ : G568K104+170
     * SFDTL : 1
     * SHAPE : com.esri.arcgis.geometry.esriGeometryPolyline
     * SJLC : 206.0
     * TBDW : 无锡市建设和管理局
     * TBDWDM : 3201600
     * TOWN_CODE : 320162
     * TOWN_NAME : 金城街道
     * TZSJ : 0
     * VILLAGE_CODE : 320162007
     * VILLAGE_NAME : 仪陇街道
     * XZQH : 320162
     * ZDFJDLB : 30
     * ZDMC : 书香花园
     * ZDSFWFJD : 1
     * ZDWZ_JD : 120.275647 (E)
     * ZDWZ_WD : 31.497409 (N)
     * ZDZH : G568K103+000
     * ZDZH_SJ : G568K102+830
     * ZJGJSJ : 0
     */

    private String CDSL;
    /**
     * The sample holds a hyphenated 36-character key, stored as text with no format check.
     */
    private String CROWID;
    private String DLLX;
    private String DM;
    private String GYDWDM;
    private String GYDWMC;
    private String HDSL;
    /**
     * Sample 2015 looks like a whole number but is text: Integer.parseInt("2015") works, while an
     * empty string throws NumberFormatException.
     */
    private String JCSJ;
    private String LDBM;
    private String LDJSDJ;
    /**
     * Sample 206.0 is text. Double.parseDouble("206.0") gives 206.0, while
     * Integer.parseInt("206.0") throws NumberFormatException, and parsing a field that is still
     * null throws as well.
     */
    private String LDLC;
    private String LDLMLX;
    private String LDMCHD;
    private String LDXLH;
    private String LDXZDJ;
    private String LJKD;
    private String LMKD;
    private String LXBM;
    private String LXMC;
    /**
     * Sample 4 is text, so sorting these as strings puts "10" before "4"; parse first to order
     * them numerically.
     */
    private String OBJECTID;
    /**
     * QD-prefixed and ZD-prefixed fields form matching sets (MC, ZH, ZH_SJ, WZ_JD, WZ_WD, SFWFJD,
     * FJDLB). When a field is added to one set, keep the other set, the accessors and toString in
     * step.
     */
    private String QDFJDLB;
    private String QDMC;
    private String QDSFWFJD;
    /**
     * Sample 120.265080 (E) carries a trailing hemisphere tag, so the number must be split off,
     * for example by taking the text before the space, before it can be parsed.
     */
    private String QDWZ_JD;
    private String QDWZ_WD;
    /**
     * Sample G568K104+000 mixes letters, digits and a plus sign and is kept whole as text.
     */
    private String QDZH;
    private String QDZH_SJ;
    private String SFDTL;
    /**
     * The sample holds only a geometry type name as text, not coordinates, so no geometry itself
     * is stored in this object.
     */
    private String SHAPE;
    private String SJLC;
    private String TBDW;
    private String TBDWDM;
    /**
     * Sample 320162 equals the XZQH sample and is the prefix of the VILLAGE_CODE sample 320162007,
     * but nothing here keeps these fields consistent.
     */
    private String TOWN_CODE;
    private String TOWN_NAME;
    private String TZSJ;
    private String VILLAGE_CODE;
    private String VILLAGE_NAME;
    private String XZQH;
    private String ZDFJDLB;
    private String ZDMC;
    private String ZDSFWFJD;
    private String ZDWZ_JD;
    private String ZDWZ_WD;
    private String ZDZH;
    private String ZDZH_SJ;
    private String ZJGJSJ;

    /**
     * Getters return the stored reference unchanged, or null if the setter was never called or was
     * given null.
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

    /**
     * Returns the text as stored, for example "206.0", with no numeric conversion here.
     */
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
     * Returns the coordinate text with its hemisphere tag, for example "120.265080 (E)".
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
     * Setters store the argument as given, null included, with no trimming or format check. They
     * follow the same alphabetical order as the fields and getters, with exactly one setter per
     * field.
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

    /**
     * Accepts any text, so a value such as "206 m" is stored here and only fails later when a
     * caller parses it.
     */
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

    /**
     * Stores the coordinate text as given. The matching ZDWZ_JD setter is separate, so setting one
     * leaves the other as it was.
     */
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

    /**
     * Prints all 46 fields: ids and names first, then the QD set, the ZD set and the rest. A null
     * field prints as 'null' inside quotes. A new field must be added here by hand, or it will be
     * missing from the output.
     */
    @Override
    public String toString() {
        return "ModelLx{" +
                "OBJECTID='" + OBJECTID + '\'' +
                ", SHAPE='" + SHAPE + '\'' +
                ", CROWID='" + CROWID + '\'' +
                ", LDBM='" + LDBM + '\'' +
                ", LXBM='" + LXBM + '\'' +
                ", LXMC='" + LXMC + '\'' +
                ", TOWN_NAME='" + TOWN_NAME + '\'' +
                ", TOWN_CODE='" + TOWN_CODE + '\'' +
                ", VILLAGE_NAME='" + VILLAGE_NAME + '\'' +
                ", VILLAGE_CODE='" + VILLAGE_CODE + '\'' +
                ", LDXLH='" + LDXLH + '\'' +
                ", XZQH='" + XZQH + '\'' +
                ", QDMC='" + QDMC + '\'' +
                ", QDZH='" + QDZH + '\'' +
                ", QDZH_SJ='" + QDZH_SJ + '\'' +
                ", QDWZ_JD='" + QDWZ_JD + '\'' +
                ", QDWZ_WD='" + QDWZ_WD + '\'' +
                ", QDSFWFJD='" + QDSFWFJD + '\'' +
                ", QDFJDLB='" + QDFJDLB + '\'' +
                ", ZDMC='" + ZDMC + '\'' +
                ", ZDZH='" + ZDZH + '\'' +
                ", ZDZH_SJ='" + ZDZH_SJ + '\'' +
                ", ZDWZ_JD='" + ZDWZ_JD + '\'' +
                ", ZDWZ_WD='" + ZDWZ_WD + '\'' +
                ", ZDSFWFJD='" + ZDSFWFJD + '\'' +
                ", ZDFJDLB='" + ZDFJDLB + '\'' +
                ", LDXZDJ='" + LDXZDJ + '\'' +
                ", LDJSDJ='" + LDJSDJ + '\'' +
                ", LDLMLX='" + LDLMLX + '\'' +
                ", LDLC='" + LDLC + '\'' +
                ", SJLC='" + SJLC + '\'' +
                ", LMKD='" + LMKD + '\'' +
                ", LJKD='" + LJKD + '\'' +
                ", LDMCHD='" + LDMCHD + '\'' +
                ", SFDTL='" + SFDTL + '\'' +
                ", DLLX='" + DLLX + '\'' +
                ", DM='" + DM + '\'' +
                ", CDSL='" + CDSL + '\'' +
                ", HDSL='" + HDSL + '\'' +
                ", TZSJ='" + TZSJ + '\'' +
                ", JCSJ='" + JCSJ + '\'' +
                ", ZJGJSJ='" + ZJGJSJ + '\'' +
                ", TBDWDM='" + TBDWDM + '\'' +
                ", TBDW='" + TBDW + '\'' +
                ", GYDWDM='" + GYDWDM + '\'' +
                ", GYDWMC='" + GYDWMC + '\'' +
                '}';
    }
}
