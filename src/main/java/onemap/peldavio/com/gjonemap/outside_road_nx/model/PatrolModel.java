/*
 * Holds one record of string fields plus a list of images as a Serializable value object. It is
 * built either with the 16-string constructor, whose parameters follow the field declaration
 * order, or empty and then filled through setters. Getters return the stored values unchanged. The
 * image list has no constructor parameter, so it is null until setImgList is called.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.model;

import java.io.Serializable;
import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

/**
 * 描    述：巡查 的model
 */

public class PatrolModel implements Serializable{
    /**
     * Fixed version id for Java serialization; keep it stable for as long as serialized instances
     * must still be read back.
     */
    private static final long serialVersionUID = -7239984598304942099L;
    private String crowid;
    private String parentId;
    private String crowidld;
    private String ldbm;
    private String lxbm;
    private String lxmc;
    private String ldxlh;
    /**
     * Two groups of three strings follow, one prefixed qd and one prefixed zd, each with a zh, a
     * Jd and a Wd value; the constructor and the accessors treat both groups the same way.
     */
    private String qdzh;
    private String qdwzJd;
    private String qdwzWd;
    private String zdzh;
    private String zdwzJd;
    private String zdwzWd;
    private String cjr;
    private String cjsj;
    private String bz;
    private List<ImgModel> imgList;

    /**
     * All 16 parameters are Strings, so swapping two of them compiles without warning; because the
     * order matches the field declarations, call sites can be checked against the field list.
     * imgList is left null.
     */
    public PatrolModel(String crowid, String parentId, String crowidld, String ldbm, String lxbm, String lxmc, String ldxlh, String qdzh, String qdwzJd, String qdwzWd, String zdzh, String zdwzJd, String zdwzWd, String cjr, String cjsj, String bz) {
        this.crowid = crowid;
        this.parentId = parentId;
        this.crowidld = crowidld;
        this.ldbm = ldbm;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldxlh = ldxlh;
        this.qdzh = qdzh;
        this.qdwzJd = qdwzJd;
        this.qdwzWd = qdwzWd;
        this.zdzh = zdzh;
        this.zdwzJd = zdwzJd;
        this.zdwzWd = zdwzWd;
        this.cjr = cjr;
        this.cjsj = cjsj;
        this.bz = bz;
    }

    public String getBz() {
        return bz;
    }

    public String getCjr() {
        return cjr;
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

    /**
     * May return null when the object came from either constructor and setImgList was never
     * called.
     */
    public List<ImgModel> getImgList() {
        return imgList;
    }

    public String getLdbm() {
        return ldbm;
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

    public String getQdwzJd() {
        return qdwzJd;
    }

    public String getQdwzWd() {
        return qdwzWd;
    }

    public String getQdzh() {
        return qdzh;
    }

    public String getZdwzJd() {
        return zdwzJd;
    }

    public String getZdwzWd() {
        return zdwzWd;
    }

    public String getZdzh() {
        return zdzh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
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

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getImgList.
     */
    public void setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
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

    public void setQdwzJd(String qdwzJd) {
        this.qdwzJd = qdwzJd;
    }

    public void setQdwzWd(String qdwzWd) {
        this.qdwzWd = qdwzWd;
    }

    public void setQdzh(String qdzh) {
        this.qdzh = qdzh;
    }

    public void setZdwzJd(String zdwzJd) {
        this.zdwzJd = zdwzJd;
    }

    public void setZdwzWd(String zdwzWd) {
        this.zdwzWd = zdwzWd;
    }

    public void setZdzh(String zdzh) {
        this.zdzh = zdzh;
    }

    /**
     * All fields, including imgList, start null.
     */
    public PatrolModel() {
    }
}
