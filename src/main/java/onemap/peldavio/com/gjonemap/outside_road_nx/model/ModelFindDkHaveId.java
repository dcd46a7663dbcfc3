/*
 * Serializable record with twenty-two scalar fields, set at once through the long constructor or
 * one by one through setters. It also holds an image list and an audio object that only setters
 * can fill. Getters and setters pass values straight through, with no checks or copies.
 * Serializing an instance also writes imgList and audio, so when those hold objects their classes
 * must be serializable, or writeObject throws NotSerializableException.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.model;

import java.io.Serializable;
import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;

public class ModelFindDkHaveId implements Serializable{
    /**
     * A fixed version id keeps serialized instances readable after recompiling, as long as the
     * fields stay compatible. Changing this number makes previously written data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3112462313624984861L;

    private String crowid;
    private String bz;
    private String state;
    private String parentId;
    private String dkbm;
    private String lxbm;
    private String lxmc;
    private String ldxlh;

    private String dkbh;
    private String dkmc;
    private String qdzh;
    /**
     * These are stored as doubles, so an instance made with the no-arg constructor reads 0.0 for
     * both, which cannot be told apart from a real zero.
     */
    private double dkwzJd;
    private double dkwzWd;
    private String tbdw;
    private String tbdwdm;
    private String tbr;
    private String tbrdh;
    private String tbdwfzr;
    private String cjsj;


    private String shape;
    /**
     * As an int, this defaults to 0 when unset.
     */
    private int dkkd;
    private String dklx;

    /**
     * Values are assigned by parameter position, and most neighbouring parameters are Strings, so
     * callers must follow this exact order. imgList and audio are not parameters and stay null.
     */
    public ModelFindDkHaveId(String crowid, String bz, String state, String parentId, String dkbm, String lxbm, String lxmc, String ldxlh, String dkbh, String dkmc, String qdzh, double dkwzJd,
                         double dkwzWd, String tbdw, String tbdwdm, String tbr, String tbrdh, String tbdwfzr, String cjsj, String shape, int dkkd, String dklx) {
        this.crowid = crowid;
        this.bz = bz;
        this.state = state;
        this.parentId = parentId;
        this.dkbm = dkbm;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldxlh = ldxlh;
        this.dkbh = dkbh;
        this.dkmc = dkmc;
        this.qdzh = qdzh;
        this.dkwzJd = dkwzJd;
        this.dkwzWd = dkwzWd;
        this.tbdw = tbdw;
        this.tbdwdm = tbdwdm;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.tbdwfzr = tbdwfzr;
        this.cjsj = cjsj;
        this.shape = shape;
        this.dkkd = dkkd;
        this.dklx = dklx;
    }
    /**
     * Leaves every object field null and the numeric fields at zero.
     */
    public ModelFindDkHaveId() {
    }

    /**
     * Returns the audio field declared at the end of the class, which is null unless setAudio was
     * called.
     */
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

    public String getDkbh() {
        return dkbh;
    }

    public String getDkbm() {
        return dkbm;
    }

    public int getDkkd() {
        return dkkd;
    }

    public String getDklx() {
        return dklx;
    }

    public String getDkmc() {
        return dkmc;
    }

    public double getDkwzJd() {
        return dkwzJd;
    }

    public double getDkwzWd() {
        return dkwzWd;
    }

    /**
     * Returns the stored list itself, or null if setImgList was never called.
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

    public String getQdzh() {
        return qdzh;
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

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public void setDkbm(String dkbm) {
        this.dkbm = dkbm;
    }

    public void setDkkd(int dkkd) {
        this.dkkd = dkkd;
    }

    public void setDklx(String dklx) {
        this.dklx = dklx;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
    }

    public void setDkwzJd(double dkwzJd) {
        this.dkwzJd = dkwzJd;
    }

    public void setDkwzWd(double dkwzWd) {
        this.dkwzWd = dkwzWd;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getImgList.
     */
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

    public void setQdzh(String qdzh) {
        this.qdzh = qdzh;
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
     * These are declared after the methods, which has no effect in Java, and they are left out of
     * the constructor.
     */
    private List<ImgModel>imgList;
    private AudioModel audio;
}
