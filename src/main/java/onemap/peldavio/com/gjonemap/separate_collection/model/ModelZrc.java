/*
 * Data holder for one zrc entry with its codes, names, zrczbJd and zrczbWd coordinates, reporting
 * details, state, administrative and jzc codes and names, a remark, and a list of ImgModel photos.
 * Every scalar value is a String, so this class does no parsing or formatting. The
 * eighteen-argument constructor sets every field except imgList, which can only be set through
 * setImgList. The empty constructor leaves every field null for setter-based filling.
 */
package onemap.peldavio.com.gjonemap.separate_collection.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

public class ModelZrc {

    /**
     * crowid参数
     */
    private String crowid;
    /**
     * zrcbm参数
     */
    private String zrcbm;
    /**
     * zrcbh参数
     */
    private String zrcbh;
    /**
     * zrcmc参数
     */
    private String zrcmc;
    /**
     * zrczbJd参数
     */
    private String zrczbJd;
    /**
     * zrczbWd参数
     */
    private String zrczbWd;
    /**
     * tbdwdm参数
     */
    private String tbdwdm;
    /**
     * tbdw参数
     */
    private String tbdw;
    /**
     * tbr参数
     */
    private String tbr;
    /**
     * tbrdh参数
     */
    private String tbrdh;
    /**
     * cjsj参数
     */
    private String cjsj;
    /**
     * shape参数
     */
    private String shape;

    /**
     * Set only through the constructor or setState and never interpreted here.
     */
    private String state;

    /**
     * 行政编码参数
     */
    private String xzbm;

    /**
     * Stored and returned unchanged, next to xzbm in the constructor's argument list.
     */
    private String xzmc;

    /**
     * 建制村编码
     */
    private String jzcbm;

    /**
     * 建制村名称
     */
    private String jzcmc;

    /**
     * 备注
     */
    private String bz;

    /**
     * 照片集合
     */
    private List<ImgModel> imgList;


    /**
     * There are eighteen String parameters in an order unlike the field declarations: bz comes
     * second, right after crowid. Because every parameter has the same type, a misplaced argument
     * compiles without error and ends up in the wrong field.
     */
    public ModelZrc(String crowid, String bz,
                    String zrcbm, String zrcbh, String zrcmc, String zrczbJd,
                    String zrczbWd, String tbdwdm, String tbdw, String tbr, String tbrdh,
                    String cjsj, String shape, String state, String xzbm, String xzmc,
                    String jzcbm, String jzcmc) {
        this.crowid = crowid;
        this.bz = bz;
        this.zrcbm = zrcbm;
        this.zrcbh = zrcbh;
        this.zrcmc = zrcmc;
        this.zrczbJd = zrczbJd;
        this.zrczbWd = zrczbWd;
        this.tbdwdm = tbdwdm;
        this.tbdw = tbdw;
        this.tbr = tbr;
        this.tbrdh = tbrdh;
        this.cjsj = cjsj;
        this.shape = shape;
        this.state = state;
        this.xzbm = xzbm;
        this.xzmc = xzmc;
        this.jzcbm = jzcbm;
        this.jzcmc = jzcmc;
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
     * Returns the stored list itself, so changes made by the caller are seen by this object.
     */
    public List<ImgModel> getImgList() {
        return imgList;
    }

    public String getJzcbm() {
        return jzcbm;
    }

    public String getJzcmc() {
        return jzcmc;
    }

    /**
     * Returned exactly as stored. This class gives the shape text no structure.
     */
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

    public String getTbrdh() {
        return tbrdh;
    }

    public String getXzbm() {
        return xzbm;
    }

    public String getXzmc() {
        return xzmc;
    }

    public String getZrcbh() {
        return zrcbh;
    }

    public String getZrcbm() {
        return zrcbm;
    }

    public String getZrcmc() {
        return zrcmc;
    }

    public String getZrczbJd() {
        return zrczbJd;
    }

    public String getZrczbWd() {
        return zrczbWd;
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

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getImgList.
     */
    public void setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
    }

    public void setJzcbm(String jzcbm) {
        this.jzcbm = jzcbm;
    }

    public void setJzcmc(String jzcmc) {
        this.jzcmc = jzcmc;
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

    public void setTbrdh(String tbrdh) {
        this.tbrdh = tbrdh;
    }

    public void setXzbm(String xzbm) {
        this.xzbm = xzbm;
    }

    public void setXzmc(String xzmc) {
        this.xzmc = xzmc;
    }

    public void setZrcbh(String zrcbh) {
        this.zrcbh = zrcbh;
    }

    public void setZrcbm(String zrcbm) {
        this.zrcbm = zrcbm;
    }

    public void setZrcmc(String zrcmc) {
        this.zrcmc = zrcmc;
    }

    public void setZrczbJd(String zrczbJd) {
        this.zrczbJd = zrczbJd;
    }

    public void setZrczbWd(String zrczbWd) {
        this.zrczbWd = zrczbWd;
    }

    /**
     * All fields, including imgList, start null. Code reading getImgList must handle null until
     * setImgList has run.
     */
    public ModelZrc() {
    }
}
