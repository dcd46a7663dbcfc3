/*
 * Holds one point record: numeric coordinates in jd and wd, the text fields crowid, wzlx, ljlx,
 * type, cjsj, bz and parentId, and an attached list of ImgModel entries. The nine-argument
 * constructor fills everything except the image list, which has to be attached afterwards through
 * setImgList.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

public class FindPointModel {
    private String crowid ;
    /**
     * Primitive doubles default to 0.0 after the empty constructor, so an unset coordinate reads
     * the same as a real value of 0.
     */
    private double jd ;// 经度
    private double wd ;// 纬度
    private String wzlx ;
    private String ljlx ;
    private String type ;
    private String cjsj ;//创建时间
    private String bz ;
    /**
     * Stays null until setImgList is called, because neither constructor sets it.
     */
    private List<ImgModel> imgList ;
    private String parentId ;

    public FindPointModel() {
    }

    public FindPointModel(String crowid, double jd, double wd, String wzlx, String ljlx,
                           String type, String cjsj, String bz, String parentId) {
        this.crowid = crowid;
        this.jd = jd;
        this.wd = wd;
        this.wzlx = wzlx;
        this.ljlx = ljlx;
        this.type = type;
        this.cjsj = cjsj;
        this.bz = bz;
        this.parentId = parentId;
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

    public List<ImgModel> getImgList() {
        return imgList;
    }

    public double getJd() {
        return jd;
    }

    public String getLjlx() {
        return ljlx;
    }

    public String getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public double getWd() {
        return wd;
    }

    public String getWzlx() {
        return wzlx;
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
     * Stores the caller's list reference itself, so later changes to that list show through
     * getImgList, and changes made through getImgList reach the caller's list.
     */
    public void setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public void setLjlx(String ljlx) {
        this.ljlx = ljlx;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public void setWzlx(String wzlx) {
        this.wzlx = wzlx;
    }
}
