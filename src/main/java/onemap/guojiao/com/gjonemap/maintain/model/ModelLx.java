/*
 * Holds one record as a serializable bean of String properties, each with a plain getter and
 * setter and no checks. Many of the values look numeric, such as coordinates, mileage, widths and
 * counts, but they are kept as text. Callers must parse them and must handle null, since any field
 * never set reads back as null. MaintainSearchNearAdapter reads LXMC and LXBM from it to fill its
 * list rows.
 */
package onemap.guojiao.com.gjonemap.maintain.model;

import java.io.Serializable;

public class ModelLx implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized before a field change readable
     * afterwards. Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -8320418899106812144L;

    private String CROWID;

    private String LXMC;//路线名称

    private String LXBM;//路线编码

    private String SHAPE;

    private String DM;

    private String ZDZH;//终点桩号

    private String ZDMC;//终点名称

    /**
     * The end-point and start-point coordinates are strings, so any map use has to parse them and
     * deal with blank or malformed text.
     */
    private String ZDWZ_JD;//终点位置经度

    private String ZDWZ_WD;//终点位置纬度

    private String ZDFJDLB;//终点附近地类

    private String ZDSFWFJD;//终点是否为分界点

    private String ZDZH_SJ;//终点桩号_上级

    private String QDZH;//起点桩号

    private String QDMC;//起点名称

    private String QDWZ_JD;//起点位置经度

    private String QDWZ_WD;//起点位置纬度

    private String QDFJDLB;//起点附近地类

    private String QDSFWFJD;//起点是否为分界点

    private String QDZH_SJ;//起点桩号_上级

    private String SJLC;

    private String LDLMLX;//路段路面类型

    private String LDBM;//路段编码

    private String DLLX;//道路类型

    private String VILLAGE_CODE;//村级编码

    private String TOWN_CODE;//镇级编码

    private String XZQH;//行政区划

    private String GYDWMC;//管养单位名称

    private String GYDWDM;//管养单位代码

    /**
     * Lane count, widths and mileage are text as well, so numeric comparisons or sums need parsing
     * first.
     */
    private String CDSL;//车道数

    private String LJKD;//路基宽度

    private String LMKD;//路面宽度

    private String LDJSDJ;//路段技术等级

    private String LDXZDJ;//路段行政等级

    private String LDXLH;//路段序列号

    private String LDMCHD;

    private String LDLC;//路段里程

    private String SFDTL;

    private String TBDWDM;//填报单位代码

    private String TBDW;//填报单位

    private String HDSL;//涵洞数量

    private String TZSJ;

    private String JCSJ;//建成时间

    private String ZJGJSJ;

    private String OBJECTID;//编号

    private String VILLAGE_NAME;//村级名称

    private String TOWN_NAME;//镇级名称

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
     * MaintainSearchNearAdapter passes this value straight to a TextView without an emptiness
     * check.
     */
    public String getLXBM() {
        return LXBM;
    }

    /**
     * MaintainSearchNearAdapter checks this value with StringUtils.isEmpty and shows "" when it is
     * missing.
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
     * Setters store the value as given, null or empty included, with no trimming or validation.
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
