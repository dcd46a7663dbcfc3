/*
 * Holds one record as plain string fields plus an image list and an audio object, passed around as
 * a Serializable value. A caller fills it either through the 26-string constructor or through the
 * no-arg constructor followed by setters. The getters hand back exactly what was stored, with no
 * checks or conversion. The image list and the audio object have no constructor parameters, so
 * after either constructor they stay null until their setters are called.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.model;

import java.io.Serializable;
import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;

/**
 * 描    述：查找说是是否有 id 的model
 */

public class ModelFindSdHaveId implements Serializable{
    /**
     * Fixed version id for Java serialization, so serialized instances can be read back while the
     * field set stays compatible; changing fields without regard to this value can make previously
     * serialized data fail to load.
     */
    private static final long serialVersionUID = 6274565555776770344L;
    private String crowid;
    private String sdbm;
    private String lxbm;
    private String lxmc;
    private String ldxlh;
    private String sdbh;
    private String sdmc;
    private String rkzh;
    private String rkwzJd;
    private String rkwzWd;
    private String sdzxzh;
    private String bz;
    private String state;
    private String parentId;
    private String tbdw;
    private String tbdwdm;
    private String cjsj;
    private String tbr;
    private String tbrdh;
    private String tbdwfzr;
    private String sdqk;
    private String sdcd;
    private String sdjk;
    private String acdfl;
    /**
     * Kept by reference: setImgList stores the caller's list itself and getImgList returns that
     * same list, so a change made through one side is seen through the other.
     */
    private List<ImgModel> imgList;
    /**
     * Not covered by the constructor; it is null until setAudio is called.
     */
    private AudioModel audio;
    private String sfsxsd;
    private String shape;

    /**
     * Parameter order differs from field declaration order: bz, crowid, state and parentId come
     * first, and shape sits between tbdwfzr and sdqk. Every parameter is a String, so passing
     * values in field order still compiles but stores them in the wrong fields; call sites must
     * follow this signature exactly.
     */
    public ModelFindSdHaveId(String bz, String crowid, String state, String parentId, String sdbm, String lxbm, String lxmc, String ldxlh, String sdbh, String sdmc, String rkzh, String rkwzJd, String rkwzWd, String sdzxzh, String tbdw, String tbdwdm, String cjsj, String tbr, String tbrdh, String tbdwfzr, String shape, String sdqk, String sdcd, String sdjk, String acdfl, String sfsxsd) {
        this.bz = bz;
        this.crowid = crowid;
        this.state = state;
        this.parentId = parentId;
        this.sdbm = sdbm;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldxlh = ldxlh;
        this.sdbh = sdbh;
        this.sdmc = sdmc;
        this.rkzh = rkzh;
        this.rkwzJd = rkwzJd;
        this.rkwzWd = rkwzWd;
        this.sdzxzh = sdzxzh;
        this.tbdw = tbdw;
        this.tbdwdm = tbdwdm;
        this.cjsj = cjsj;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.tbdwfzr = tbdwfzr;
        // shape is assigned here although it is declared last among the fields, matching its place
        // in the parameter list rather than the field list.
        this.shape = shape;
        this.sdqk = sdqk;
        this.sdcd = sdcd;
        this.sdjk = sdjk;
        this.acdfl = acdfl;
        this.sfsxsd = sfsxsd;
    }

    public String getAcdfl() {
        return acdfl;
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

    /**
     * Returns null whenever setImgList has not been called, including after the full constructor,
     * so callers must check before iterating.
     */
    public List<ImgModel> getImgList() {
        return imgList;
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

    public String getRkwzJd() {
        return rkwzJd;
    }

    public String getRkwzWd() {
        return rkwzWd;
    }

    public String getRkzh() {
        return rkzh;
    }

    public String getSdbh() {
        return sdbh;
    }

    public String getSdbm() {
        return sdbm;
    }

    public String getSdcd() {
        return sdcd;
    }

    public String getSdjk() {
        return sdjk;
    }

    public String getSdmc() {
        return sdmc;
    }

    public String getSdqk() {
        return sdqk;
    }

    public String getSdzxzh() {
        return sdzxzh;
    }

    public String getSfsxsd() {
        return sfsxsd;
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

    public String getTbdwfzr() {
        return tbdwfzr;
    }

    public String getTbr() {
        return tbr;
    }

    public String getTbrdh() {
        return tbrdh;
    }

    /**
     * Like every setter here, this overwrites the field with no validation, so passing null clears
     * the stored value.
     */
    public void setAcdfl(String acdfl) {
        this.acdfl = acdfl;
    }

    public void setAudio(AudioModel audio) {
        this.audio = audio;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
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

    public void setRkwzJd(String rkwzJd) {
        this.rkwzJd = rkwzJd;
    }

    public void setRkwzWd(String rkwzWd) {
        this.rkwzWd = rkwzWd;
    }

    public void setRkzh(String rkzh) {
        this.rkzh = rkzh;
    }

    public void setSdbh(String sdbh) {
        this.sdbh = sdbh;
    }

    public void setSdbm(String sdbm) {
        this.sdbm = sdbm;
    }

    public void setSdcd(String sdcd) {
        this.sdcd = sdcd;
    }

    public void setSdjk(String sdjk) {
        this.sdjk = sdjk;
    }

    public void setSdmc(String sdmc) {
        this.sdmc = sdmc;
    }

    public void setSdqk(String sdqk) {
        this.sdqk = sdqk;
    }

    public void setSdzxzh(String sdzxzh) {
        this.sdzxzh = sdzxzh;
    }

    public void setSfsxsd(String sfsxsd) {
        this.sfsxsd = sfsxsd;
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

    public void setTbdwfzr(String tbdwfzr) {
        this.tbdwfzr = tbdwfzr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public void setTbrdh(String tbrdh) {
        this.tbrdh = tbrdh;
    }

    /**
     * Leaves every field null, for code that fills the object afterwards through the setters.
     */
    public ModelFindSdHaveId() {
    }
}
