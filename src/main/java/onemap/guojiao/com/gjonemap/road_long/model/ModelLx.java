/*
 * Holds one route record as plain String properties, each with a matching getter and setter and no
 * other logic. It implements Serializable, so an instance can pass through Java serialization as a
 * whole. Every property is a String, including coordinates, lengths and counts, so a caller that
 * needs numbers must parse them and handle null or non-numeric text. The nearby search adapter
 * reads only getLXMC and getLXBM.
 */
package onemap.guojiao.com.gjonemap.road_long.model;

import java.io.Serializable;

public class ModelLx implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes; changing it makes Java deserialization of older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4751466092841586252L;
    /**
     * Every field starts as null and is set only through its setter, so a getter returns null for
     * any value never supplied.
     */
    private String CDSL;//车道数量
    private String CROWID;//行ID
    private String DLLX;//道路类型
    private String DM;//代码
    private String GYDWDM;//管养单位代码
    private String GYDWMC;//管养单位名称
    private String HDSL;
    private String JCSJ;//检测时间
    private String LDBM;//路段编码
    private String LDJSDJ;//路段技术等级
    private String LDLC;//里程长度
    private String LDLMLX;//路面类型
    private String LDMCHD;//路段名称(行政)
    private String LDXLH;//路段行路号
    private String LDXZDJ;//路段行政等级
    private String LJKD;//路肩宽度
    private String LMKD;//路面宽度
    private String LXBM;//路线编码
    private String LXMC;//路线名称
    private String OBJECTID;//对象ID
    private String QDFJDLB;//起点附近地类别
    private String QDMC;//起点名称
    private String QDSFWFJD;//起点是否为附近地
    /**
     * Start and end positions are stored as text, not as numbers, so they reach the caller exactly
     * as supplied.
     */
    private String QDWZ_JD;//起点位置_经度
    private String QDWZ_WD;//起点位置_纬度
    private String QDZH;//起点桩号
    private String QDZH_SJ;//起点行政桩号
    private String SFDTL;
    private String SHAPE;
    /**
     * Length values are text as well, and this class does no unit conversion or validation on
     * them.
     */
    private String SJLC;//实际里程(公里)
    private String TBDW;
    private String TBDWDM;
    private String TOWN_CODE;//乡镇代码
    private String TOWN_NAME;//乡镇名称
    private String TZSJ;//图纸时间
    private String VILLAGE_CODE;//村级行政区域代码
    private String VILLAGE_NAME;//村级行政区域名称
    private String XZQH;//行政区划
    private String ZDFJDLB;//终点附近地说明
    private String ZDMC;//终点名称
    private String ZDSFWFJD;//终点是否为附近地说明
    private String ZDWZ_JD;//终点位置_经度
    private String ZDWZ_WD;//终点位置_纬度
    private String ZDZH;//终点桩号
    private String ZDZH_SJ;//终点行政桩号
    /**
     * Upper-case field names are kept as they stand. If a reflection-based mapper such as Gson
     * fills this class, each field's name is the key it reads, so renaming a field changes which
     * value it receives.
     */
    private String ZJGJSJ;

    /**
     * Getters return the stored reference directly, with no defaulting or trimming, so null and
     * empty strings pass through unchanged.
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

    /**
     * The nearby search adapter reads this and shows an empty string when it is empty.
     */
    public String getLXBM() {
        return LXBM;
    }

    /**
     * The nearby search adapter reads this as the row title and shows an empty value as an empty
     * string.
     */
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

    /**
     * Town and village codes and names are separate fields. Setting a code does not update its
     * name, so callers must keep each pair consistent themselves.
     */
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
     * Setters accept any String, including null, and overwrite the previous value without checks.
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

    /**
     * A new code or name on an item already shown in the nearby list only appears after that
     * adapter rebinds the row, because convert sets the text at bind time.
     */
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
     * SHAPE is stored as an opaque string; nothing in this class reads or checks its content.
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

    /**
     * The class defines no equals or hashCode, so two instances holding the same values are still
     * unequal to equals and to hash-based collections.
     */
    public void setZJGJSJ(String ZJGJSJ) {
        this.ZJGJSJ = ZJGJSJ;
    }
}
