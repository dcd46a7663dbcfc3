/*
 * Holds one lxbm-keyed ldbm record as a mutable bean. Scalar fields come from the long positional
 * constructor or from setters, and the lists of attached audio, text, image, patrol, point, dk, sd
 * and ql models come from setters or from Gson. The class implements Serializable for Java
 * serialization and is also read and written by Gson, which works on fields directly, so field
 * names become JSON keys. setLdxlhADD queries the greenDAO store through RxGreenDaoHelper to
 * number this record among others with the same lxbm. clone1 makes a detached Gson copy with a new
 * crowid and cleared geometry. No setter validates its value, so getters return whatever was last
 * set, including null.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.dao.ModelFindLDDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindDkHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindSdHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.PatrolModel;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

public class ModelFindLD implements Serializable {
    /**
     * A fixed UID keeps Java deserialization from rejecting a stream written before a compatible
     * field change. Because it is static, neither Java serialization nor Gson writes it.
     */
    private static final long serialVersionUID = 4381685265193370456L;

    private String crowid;
    @Expose
    private String crowidld;
    private String ldbm1;
    private String ldbm;
    private String lxbm;
    private String lxmc;
    private String ldxlh;
    /**
     * Boxed, so it stays null until set, and unboxing it into an int throws NullPointerException.
     */
    private Integer sfghl;
    private String ljkd;
    private String lmkd;
    private String ldlmlx;
    /**
     * ldlmlx_mc is stored separately from ldlmlx, and ldjsdj_mc separately from ldjsdj. Nothing
     * here keeps either pair consistent, so code that changes one should set its partner too.
     */
    @Expose
    private String ldlmlx_mc;
    private String ldjsdj;
    @Expose
    private String ldjsdj_mc;
    private String tzsj;
    private String zjgjsj;
    private String ldlc;
    private String state;
    private String cjsj;
    private String qdzh;
    private String zdzh;
    private String qdmc;
    private String zdmc;
    private String sfdtl;
    private String dllx;
    private String dm;
    private String jcsj;
    private String gydwdm;
    private String gydwmc;
    private String hdsl;
    private String tcsj;
    private String pcid;
    private String xzqh;
    /**
     * Independent of xzqh and xzqh2. Each of the three is set and read on its own.
     */
    @Expose
    private String xzqhbm;
    private String xzqh2;
    private Integer cdsl;
    private String sjcrk;
    private String sfwcgld;
    /**
     * 填报人
     */
    private String tbr;
    /**
     * 填报单位代码
     */
    private String tbdwdm;
    /**
     * 填报单位
     */
    private String tbdw;
    /**
     * 填报人电话
     */
    private String tbrdh;
    /**
     * The four coordinates are boxed Doubles, so they are null until assigned. clone1 sets them to
     * 0.0, not null.
     */
    private Double zdwzJd;
    private Double zdwzWd;
    private Double qdwzJd;
    private Double qdwzWd;
    /**
     * The constructor never sets these lists, so they are null on a freshly built object. Java
     * serialization writes their elements too, and it fails unless those element types are
     * serializable.
     */
    private List<AudioModel> audioList;
    private List<TextModel> textList;
    private List<ImgModel> imgList;
    private List<PatrolModel> patrolModelList;
    private List<FindPointModel> pFswList;
    private List<ModelFindDkHaveId> dkModelList;
    private List<ModelFindSdHaveId> sdModelList;
    private List<ModelFindQl> qlModelList;
    private String parentId;
    /**
     * Gson writes this under the field name isEdit, while the bean accessors are isEdit() and
     * setEdit().
     */
    @Expose
    private boolean isEdit;
    private Integer moduleType;
    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;
    private String lmjkzk;
    private String bz;
    /**
     * This is a String, not a boolean. The initializer runs in both constructors, so the value is
     * "false" unless setCheck or deserialized JSON replaces it.
     */
    @Expose
    private String check = "false";
    /**
     * The parameter order differs from the field order: parentId is third, shape ninth, xzqh comes
     * right after ldlmlx, and xzqh2 after qdwzWd. Most parameters are Strings, so swapped
     * arguments still compile. The lists stay null, isEdit stays false and check stays "false".
     */
    public ModelFindLD(String crowid, String crowidld, String parentId, String ldbm1, String ldbm, String lxbm, String lxmc, String ldxlh, String shape, String ljkd, String lmkd, String ldlmlx, String xzqh, String ldlmlx_mc, String ldjsdj, String ldjsdj_mc, String tzsj, String zjgjsj, String ldlc, String state, String cjsj, String qdzh, String zdzh, String qdmc, String zdmc, String sfdtl, String dllx, String dm, String jcsj, String gydwdm, String gydwmc, String hdsl, String tcsj, String pcid, String xzqhbm, Integer cdsl, String sjcrk, String sfwcgld, String tbr, String tbdwdm, String tbdw, String tbrdh, Double zdwzJd, Double zdwzWd, Double qdwzJd, Double qdwzWd, String xzqh2,Integer sfghl,Integer moduleType,String townCode,String townName,String villageCode,String villageName,String lmjkzk,String bz) {
        this.crowid = crowid;
        this.crowidld = crowidld;
        this.parentId = parentId;
        this.ldbm1 = ldbm1;
        this.ldbm = ldbm;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldxlh = ldxlh;
        this.shape = shape;
        this.ljkd = ljkd;
        this.lmkd = lmkd;
        this.ldlmlx = ldlmlx;
        this.xzqh = xzqh;
        this.ldlmlx_mc = ldlmlx_mc;
        this.ldjsdj = ldjsdj;
        this.ldjsdj_mc = ldjsdj_mc;
        this.tzsj = tzsj;
        this.zjgjsj = zjgjsj;
        this.ldlc = ldlc;
        this.state = state;
        this.cjsj = cjsj;
        this.qdzh = qdzh;
        this.zdzh = zdzh;
        this.qdmc = qdmc;
        this.zdmc = zdmc;
        this.sfdtl = sfdtl;
        this.dllx = dllx;
        this.dm = dm;
        this.jcsj = jcsj;
        this.gydwdm = gydwdm;
        this.gydwmc = gydwmc;
        this.hdsl = hdsl;
        this.tcsj = tcsj;
        this.pcid = pcid;
        this.xzqhbm = xzqhbm;
        this.cdsl = cdsl;
        this.sjcrk = sjcrk;
        this.sfwcgld = sfwcgld;
        this.tbr = tbr;
        this.tbdwdm = tbdwdm;
        this.tbdw = tbdw;
        this.tbrdh = tbrdh;
        this.zdwzJd = zdwzJd;
        this.zdwzWd = zdwzWd;
        this.qdwzJd = qdwzJd;
        this.qdwzWd = qdwzWd;
        this.xzqh2 = xzqh2;
        this.sfghl=sfghl;
        this.moduleType=moduleType;
        this.townCode=townCode;
        this.townName=townName;
        this.villageCode=villageCode;
        this.villageName=villageName;
        this.lmjkzk=lmjkzk;
        this.bz=bz;
    }

    public String getBz() {
        return this.bz;
    }

    public String getLmjkzk() {
        return this.lmjkzk;
    }

    public String getTownName() {
        return this.townName;
    }

    public String getTownCode() {
        return this.townCode;
    }

    public Integer getModuleType() {
        return this.moduleType;
    }

    public Integer getSfghl() {
        return this.sfghl;
    }

    public String getXzqh2() {
        return xzqh2;
    }

    /**
     * Gson can build instances through this constructor during clone1, which lets the check
     * initializer run. Every other field starts at its Java default.
     */
    public ModelFindLD() {
    }

    /**
     * Assigns the next section sequence number for this route, counting the stored
     * sections of the same route in state 1 or 2.
     */
    public void setLdxlhADD() {
        // Runs the query immediately on the calling thread, so getLxbm must already hold the route
        // code. The count covers every matching stored row, including this record if it is already
        // stored with this lxbm in state "1" or "2".
        List<ModelFindLD> ldLists = RxGreenDaoHelper.getDaoSession().getModelFindLDDao().queryBuilder().
                where(ModelFindLDDao.Properties.Lxbm.eq(getLxbm()), ModelFindLDDao.Properties.State.in("1", "2")).list();
        // With n matching rows the result is n + 1, padded to three characters. For n = 0 the else
        // branch gives "00" + "1" = "001". For n = 8 it gives "009". For n = 9 this branch gives
        // "0" + "10" = "010", and for n = 42 it gives "043".
        if (ldLists.size() >= 9) {
            // Adding the int 0 to a String concatenates, so this prefixes the character "0" rather
            // than doing arithmetic.
            this.setLdxlh(0 + String.valueOf((ldLists.size() + 1)));
        } else {
            this.setLdxlh("00" + String.valueOf((ldLists.size() + 1)));
        }
    }

    public String getVillageName() {
        return this.villageName;
    }

    public String getVillageCode() {
        return this.villageCode;
    }

    /**
     * Returns the stored text ("false" by default), so callers compare strings rather than test a
     * boolean.
     */
    public String getCheck() {
        return this.check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setLmjkzk(String lmjkzk) {
        this.lmjkzk = lmjkzk;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }

    public void setSfghl(Integer sfghl) {
        this.sfghl = sfghl;
    }

    public void setXzqh2(String xzqh2) {
        this.xzqh2 = xzqh2;
    }

    public List<PatrolModel> getPatrolModelList() {
        return patrolModelList;
    }

    public void setPatrolModelList(List<PatrolModel> patrolModelList) {
        this.patrolModelList = patrolModelList;
    }

    public ModelFindLD clone1(Gson gson) {
        ModelFindLD modelFindLD = gson.fromJson(gson.toJson(this), ModelFindLD.class);
        // Only crowid is regenerated. Every other copied field, such as crowidld, keeps this
        // record's value.
        modelFindLD.setCrowid(UUID.randomUUID().toString());
        // Geometry is blanked with "" and 0.0 rather than null, so a null check on the copy will
        // see values present.
        modelFindLD.setShape("");
        modelFindLD.setQdwzJd(0.0);
        modelFindLD.setQdwzWd(0.0);
        modelFindLD.setZdwzJd(0.0);
        modelFindLD.setZdwzWd(0.0);
        return modelFindLD;
    }

    public List<ModelFindSdHaveId> getSdModelList() {
        return sdModelList;
    }

    public void setSdModelList(List<ModelFindSdHaveId> sdModelList) {
        this.sdModelList = sdModelList;
    }

    /**
     * Declared apart from the other fields, but the full constructor still assigns it, and clone1
     * resets it to "".
     */
    private String shape;

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public List<FindPointModel> getpFswList() {
        return pFswList;
    }

    public void setpFswList(List<FindPointModel> pFswList) {
        this.pFswList = pFswList;
    }

    public List<ModelFindDkHaveId> getDkModelList() {
        return dkModelList;
    }

    public void setDkModelList(List<ModelFindDkHaveId> dkModelList) {
        this.dkModelList = dkModelList;
    }

    public List<ModelFindQl> getQlModelList() {
        return qlModelList;
    }

    public void setQlModelList(List<ModelFindQl> qlModelList) {
        this.qlModelList = qlModelList;
    }

    /**
     * Returns the primitive field, so it is false rather than null when never set.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<AudioModel> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioModel> audioList) {
        this.audioList = audioList;
    }

    public List<TextModel> getTextList() {
        return textList;
    }

    public void setTextList(List<TextModel> textList) {
        this.textList = textList;
    }

    public List<ImgModel> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
    }

    public String getCrowid() {
        return crowid;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public String getCrowidld() {
        return crowidld;
    }

    public void setCrowidld(String crowidld) {
        this.crowidld = crowidld;
    }

    public String getLdbm1() {
        return ldbm1;
    }

    public void setLdbm1(String ldbm1) {
        this.ldbm1 = ldbm1;
    }

    public String getLdbm() {
        return ldbm;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    /**
     * setLdxlhADD filters stored rows on this value, so it must be set before numbering.
     */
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

    /**
     * setLdxlhADD fills this with a padded number such as "003". setLdxlh stores any string
     * unchanged, without padding.
     */
    public String getLdxlh() {
        return ldxlh;
    }

    public void setLdxlh(String ldxlh) {
        this.ldxlh = ldxlh;
    }

    public String getLjkd() {
        return ljkd;
    }

    public void setLjkd(String ljkd) {
        this.ljkd = ljkd;
    }

    public String getLmkd() {
        return lmkd;
    }

    public void setLmkd(String lmkd) {
        this.lmkd = lmkd;
    }

    public String getLdlmlx() {
        return ldlmlx;
    }

    public void setLdlmlx(String ldlmlx) {
        this.ldlmlx = ldlmlx;
    }

    public String getLdlmlx_mc() {
        return ldlmlx_mc;
    }

    public void setLdlmlx_mc(String ldlmlx_mc) {
        this.ldlmlx_mc = ldlmlx_mc;
    }

    public String getLdjsdj() {
        return ldjsdj;
    }

    public void setLdjsdj(String ldjsdj) {
        this.ldjsdj = ldjsdj;
    }

    public String getLdjsdj_mc() {
        return ldjsdj_mc;
    }

    public void setLdjsdj_mc(String ldjsdj_mc) {
        this.ldjsdj_mc = ldjsdj_mc;
    }

    public String getTzsj() {
        return tzsj;
    }

    public void setTzsj(String tzsj) {
        this.tzsj = tzsj;
    }

    public String getZjgjsj() {
        return zjgjsj;
    }

    public void setZjgjsj(String zjgjsj) {
        this.zjgjsj = zjgjsj;
    }

    public String getLdlc() {
        return ldlc;
    }

    public void setLdlc(String ldlc) {
        this.ldlc = ldlc;
    }

    /**
     * setLdxlhADD counts only stored rows whose state string is exactly "1" or "2". Writing state
     * in another form changes that numbering.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getQdzh() {
        return qdzh;
    }

    public void setQdzh(String qdzh) {
        this.qdzh = qdzh;
    }

    public String getZdzh() {
        return zdzh;
    }

    public void setZdzh(String zdzh) {
        this.zdzh = zdzh;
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

    public String getSfdtl() {
        return sfdtl;
    }

    public void setSfdtl(String sfdtl) {
        this.sfdtl = sfdtl;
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

    public String getJcsj() {
        return jcsj;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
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

    public String getHdsl() {
        return hdsl;
    }

    public void setHdsl(String hdsl) {
        this.hdsl = hdsl;
    }

    public String getTcsj() {
        return tcsj;
    }

    public void setTcsj(String tcsj) {
        this.tcsj = tcsj;
    }

    public String getPcid() {
        return pcid;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public String getXzqh() {
        return xzqh;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public String getXzqhbm() {
        return xzqhbm;
    }

    public void setXzqhbm(String xzqhbm) {
        this.xzqhbm = xzqhbm;
    }

    /**
     * Boxed like sfghl, so this may return null, and unboxing it into an int then throws.
     */
    public Integer getCdsl() {
        return cdsl;
    }

    public void setCdsl(Integer cdsl) {
        this.cdsl = cdsl;
    }

    public String getSjcrk() {
        return sjcrk;
    }

    public void setSjcrk(String sjcrk) {
        this.sjcrk = sjcrk;
    }

    public String getSfwcgld() {
        return sfwcgld;
    }

    public void setSfwcgld(String sfwcgld) {
        this.sfwcgld = sfwcgld;
    }

    public String getTbr() {
        return tbr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public String getTbdw() {
        return tbdw;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public String getTbrdh() {
        return tbrdh;
    }

    public void setTbrdh(String tbrdh) {
        this.tbrdh = tbrdh;
    }

    /**
     * Returns null until a value is assigned and 0.0 after clone1. Unboxing a null result into a
     * double throws NullPointerException.
     */
    public Double getZdwzJd() {
        return zdwzJd;
    }

    public void setZdwzJd(Double zdwzJd) {
        this.zdwzJd = zdwzJd;
    }

    public Double getZdwzWd() {
        return zdwzWd;
    }

    public void setZdwzWd(Double zdwzWd) {
        this.zdwzWd = zdwzWd;
    }

    /**
     * The start coordinates behave like the end ones: they are null by default and clone1 resets
     * them to 0.0.
     */
    public Double getQdwzJd() {
        return qdwzJd;
    }

    public void setQdwzJd(Double qdwzJd) {
        this.qdwzJd = qdwzJd;
    }

    public Double getQdwzWd() {
        return qdwzWd;
    }

    public void setQdwzWd(Double qdwzWd) {
        this.qdwzWd = qdwzWd;
    }
}
