/*
 * Holds one record as plain fields, with a getter and setter per field and no validation, derived
 * values or logic between them. The fields cover identifiers, route and location strings, names
 * for three coded values, several measurements kept as doubles, reporter details, attached images
 * and audio, and a selection flag. Callers build an instance either through the long positional
 * constructor or through the empty constructor and setters. Gson annotations and Java
 * serialization decide how it is turned into JSON or bytes.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

/**
 * The class implements Serializable. Java serialization of an instance also writes the referenced
 * imgList elements and the audio object, so those types must be Serializable too, or writeObject
 * throws NotSerializableException.
 */
public class ModelFindQl implements Serializable {
    /**
     * 查询桥梁，填报时使用到的model
     */
    private static final long serialVersionUID = -9188093293213293551L;
    private String qlbh;//桥梁编号
    private String crowid;//主键id
    private String qlbm;
    private String ajchnxf;
    private String qdlx;//桥墩-类型
    private String akjf;
    private String sbjgcllx;
    private String lxbm;//路线-编码
    private String lxmc;//路线-名称
    private String ldxlh;
    private String jszkpd;
    private String bz;//备注
    private String qlmc;//桥梁-名称
    private String qlcd;//桥梁-长度（米）
    private String state;
    private String parentId;
    private String qlkjzh;
    private String zqsbgzjgss;
    private String qlwzJd;//桥梁-经度
    private String qlwzWd;//桥梁-纬度
    private String shape;
    /**
     * The measurements are primitive doubles, so an instance built without them, or from JSON that
     * omits them, holds 0.0. That cannot be told apart from a real zero. qlcd is kept as a String
     * and so can be null instead.
     */
    private double kjzc;//跨径总长（米）
    private double qmjk;//桥面净宽（米）

    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;
    private double dkzdkj;//单跨最大跨径（米）

    @Expose
    private String akjf_mc;
    @Expose
    private String sbjgcllx_mc;
    @Expose
    private String jszkpd_mc;
    private String tbr;//填报人
    private String tbdw;//填报单位
    private String tbdwdm;//填报单位代码
    private String cjsj;//创建时间
    private String jchgjsj;
    private String crowidld;
    /**
     * The full constructor never assigns this field or audio and isCheck. After construction they
     * are null, null and false until their setters are called.
     */
    private List<ImgModel> imgList;
    /**
     * These are boxed Integers and may be null. Code that unboxes them to int, for example in a
     * comparison with ==, throws NullPointerException on a null value.
     */
    private Integer flag;
    private Integer extra;
    /**
     * Gson reads fields directly, so JSON uses the key isCheck. Bean-style tools see a property
     * named check through isCheck() and setCheck().
     */
    private boolean isCheck;
    private AudioModel audio;
    private String qmlmlx;//桥面铺装类型
    private double qlqk;
    private String qmqk;//桥面状况（QMQK）

    private String sfyhl;//是否有护栏
    private String sfyrxd;//是否有人行道
    private String sfybh;
    private String qlzt;//桥梁状态

    /**
     * Arguments are positional and mostly Strings, and their order differs from the field
     * declaration order. Swapping two adjacent String arguments still compiles and silently stores
     * values in the wrong fields, so callers must follow this parameter list exactly.
     */
    public ModelFindQl(String crowid, String qlbh, String qlbm, String shape, String lxbm, String lxmc, String ldxlh, String qlmc,
                       String qlwzJd, String qlwzWd, String sbjgcllx, String sbjgcllx_mc, String crowidld,
                       String akjf, String akjf_mc, String jszkpd, String jszkpd_mc, String qmqk, String qlcd, String state, String parentId,
                       String qlkjzh, String zqsbgzjgss, String bz, double kjzc, double dkzdkj,
                       double qlqk, double qmjk, String ajchnxf, String qdlx, String tbr, String tbdw, String tbdwdm,
                       String cjsj, String townCode, String townName, String villageCode, String villageName,
                       String qmlmlx, String sfyhl, String sfyrxd, String sfybh, String qlzt, String jchgjsj, Integer flag, Integer extra) {
        this.crowid = crowid;
        this.qlbh = qlbh;
        this.qlbm = qlbm;
        this.shape = shape;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldxlh = ldxlh;
        this.qlmc = qlmc;
        this.qlwzJd = qlwzJd;
        this.qlwzWd = qlwzWd;
        this.sbjgcllx = sbjgcllx;
        this.sbjgcllx_mc = sbjgcllx_mc;
        this.crowidld = crowidld;
        this.akjf = akjf;
        this.akjf_mc = akjf_mc;
        this.jszkpd = jszkpd;
        this.jszkpd_mc = jszkpd_mc;
        this.qmqk = qmqk;
        this.qlcd = qlcd;
        this.state = state;
        this.parentId = parentId;
        this.qlkjzh = qlkjzh;
        this.zqsbgzjgss = zqsbgzjgss;
        this.bz = bz;
        // The four doubles arrive in the order kjzc, dkzdkj, qlqk, qmjk, not in the order the
        // fields are declared. A caller passing 12.5, 8.0, 9.0, 7.5 ends with dkzdkj 8.0 and qmjk
        // 7.5.
        this.kjzc = kjzc;
        this.dkzdkj = dkzdkj;
        this.qlqk = qlqk;
        this.qmjk = qmjk;
        this.ajchnxf = ajchnxf;
        this.qdlx = qdlx;
        this.tbr = tbr;
        this.tbdw = tbdw;
        this.tbdwdm = tbdwdm;
        this.cjsj = cjsj;
        this.townCode = townCode;
        this.townName = townName;
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.qmlmlx = qmlmlx;
        this.sfyhl = sfyhl;
        this.sfyrxd = sfyrxd;
        this.sfybh = sfybh;
        this.qlzt = qlzt;
        this.jchgjsj = jchgjsj;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Creates an instance with every reference null, every double 0.0 and isCheck false. This is
     * for filling through setters or reflective deserialization.
     */
    public ModelFindQl() {

    }

    public String getAjchnxf() {
        return ajchnxf;
    }

    public String getAkjf() {
        return akjf;
    }

    public String getAkjf_mc() {
        return akjf_mc;
    }

    public AudioModel getAudio() {
        return audio;
    }

    public String getBz() {
        return bz;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getCrowidld() {
        return crowidld;
    }

    public double getDkzdkj() {
        return dkzdkj;
    }

    public Integer getExtra() {
        return extra;
    }

    /**
     * Returns null when flag was never set, or when the constructor received null for it.
     */
    public Integer getFlag() {
        return flag;
    }

    /**
     * Returns the stored list itself, or null when none was set. Changes made through the returned
     * list alter this object's contents.
     */
    public List<ImgModel> getImgList() {
        return imgList;
    }

    public String getJchgjsj() {
        return jchgjsj;
    }

    public String getJszkpd() {
        return jszkpd;
    }

    public String getJszkpd_mc() {
        return jszkpd_mc;
    }

    public double getKjzc() {
        return kjzc;
    }

    public String getLdxlh() {
        return ldxlh;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getParentId() {
        return parentId;
    }

    public String getQdlx() {
        return qdlx;
    }

    public String getQlbh() {
        return qlbh;
    }

    public String getQlbm() {
        return qlbm;
    }

    public String getQlcd() {
        return qlcd;
    }

    public String getQlkjzh() {
        return qlkjzh;
    }

    public String getQlmc() {
        return qlmc;
    }

    public double getQlqk() {
        return qlqk;
    }

    public String getQlwzJd() {
        return qlwzJd;
    }

    public String getQlwzWd() {
        return qlwzWd;
    }

    public String getQlzt() {
        return qlzt;
    }

    public double getQmjk() {
        return qmjk;
    }

    public String getQmlmlx() {
        return qmlmlx;
    }

    public String getQmqk() {
        return qmqk;
    }

    public String getSbjgcllx() {
        return sbjgcllx;
    }

    public String getSbjgcllx_mc() {
        return sbjgcllx_mc;
    }

    public String getSfybh() {
        return sfybh;
    }

    public String getSfyhl() {
        return sfyhl;
    }

    public String getSfyrxd() {
        return sfyrxd;
    }

    public String getShape() {
        return shape;
    }

    public String getState() {
        return state;
    }

    public String getTbdw() {
        return tbdw;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public String getTbr() {
        return tbr;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getZqsbgzjgss() {
        return zqsbgzjgss;
    }

    /**
     * Carries no data from the constructor. It reflects only the last setCheck call, and defaults
     * to false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAjchnxf(String ajchnxf) {
        this.ajchnxf = ajchnxf;
    }

    public void setAkjf(String akjf) {
        this.akjf = akjf;
    }

    public void setAkjf_mc(String akjf_mc) {
        this.akjf_mc = akjf_mc;
    }

    public void setAudio(AudioModel audio) {
        this.audio = audio;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Writes the isCheck field, since the parameter name check differs from it and needs no this
     * qualifier.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setCrowidld(String crowidld) {
        this.crowidld = crowidld;
    }

    public void setDkzdkj(double dkzdkj) {
        this.dkzdkj = dkzdkj;
    }

    public void setExtra(Integer extra) {
        this.extra = extra;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    /**
     * Stores the caller's reference without copying. Later changes the caller makes to that list
     * show through getImgList, and passing null clears the images.
     */
    public void setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
    }

    public void setJchgjsj(String jchgjsj) {
        this.jchgjsj = jchgjsj;
    }

    public void setJszkpd(String jszkpd) {
        this.jszkpd = jszkpd;
    }

    public void setJszkpd_mc(String jszkpd_mc) {
        this.jszkpd_mc = jszkpd_mc;
    }

    public void setKjzc(double kjzc) {
        this.kjzc = kjzc;
    }

    public void setLdxlh(String ldxlh) {
        this.ldxlh = ldxlh;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setQdlx(String qdlx) {
        this.qdlx = qdlx;
    }

    public void setQlbh(String qlbh) {
        this.qlbh = qlbh;
    }

    public void setQlbm(String qlbm) {
        this.qlbm = qlbm;
    }

    public void setQlcd(String qlcd) {
        this.qlcd = qlcd;
    }

    public void setQlkjzh(String qlkjzh) {
        this.qlkjzh = qlkjzh;
    }

    public void setQlmc(String qlmc) {
        this.qlmc = qlmc;
    }

    public void setQlqk(double qlqk) {
        this.qlqk = qlqk;
    }

    public void setQlwzJd(String qlwzJd) {
        this.qlwzJd = qlwzJd;
    }

    public void setQlwzWd(String qlwzWd) {
        this.qlwzWd = qlwzWd;
    }

    public void setQlzt(String qlzt) {
        this.qlzt = qlzt;
    }

    public void setQmjk(double qmjk) {
        this.qmjk = qmjk;
    }

    public void setQmlmlx(String qmlmlx) {
        this.qmlmlx = qmlmlx;
    }

    public void setQmqk(String qmqk) {
        this.qmqk = qmqk;
    }

    public void setSbjgcllx(String sbjgcllx) {
        this.sbjgcllx = sbjgcllx;
    }

    public void setSbjgcllx_mc(String sbjgcllx_mc) {
        this.sbjgcllx_mc = sbjgcllx_mc;
    }

    public void setSfybh(String sfybh) {
        this.sfybh = sfybh;
    }

    public void setSfyhl(String sfyhl) {
        this.sfyhl = sfyhl;
    }

    public void setSfyrxd(String sfyrxd) {
        this.sfyrxd = sfyrxd;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    /**
     * Each town and village code is set independently of its name. Nothing here keeps a code and
     * its name consistent, so callers changing one must update the other.
     */
    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setZqsbgzjgss(String zqsbgzjgss) {
        this.zqsbgzjgss = zqsbgzjgss;
    }
}
