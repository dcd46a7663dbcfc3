/*
 * Holds one point record of the kind PjAf and PjLx keep in their pointList, with position, note,
 * status and a list of ImgModel photos. Nothing here links parentId to the holding object, so
 * keeping it equal to the holder's crowid is up to the code that builds these records.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

/**
 * 巡检航片
 * */
public class PjPoint {
    private String crowid; //航片制单编号
    private String parentId;//关联的上级制单编号
    private String type; //关联类型
    /**
     * Position values are Strings, so parse them before use; either one is null when the object is
     * built with the no-arg constructor and never set.
     */
    private String jd; //航片经度
    private String wd; //航片纬度
    private String bz; //航片备注
    /**
     * This is a primitive int, so it reads 0 when unset.
     */
    private int status;    //状态
    /**
     * The seven-argument constructor does not set this list; it stays null until setImgList is
     * called.
     */
    private List<ImgModel> imgList;//拍照

    public PjPoint() {
    }

    public PjPoint(String crowid, String parentId, String type, String jd, String wd, String bz, int status) {
        this.crowid = crowid;
        this.parentId = parentId;
        this.type = type;
        this.jd = jd;
        this.wd = wd;
        this.bz = bz;
        this.status = status;
    }

    public String getBz() {
        return bz;
    }

    public String getCrowid() {
        return crowid;
    }

    public List<ImgModel> getImgList() {
        return imgList;
    }

    public String getJd() {
        return jd;
    }

    public String getParentId() {
        return parentId;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getWd() {
        return wd;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setImgList(List<ImgModel> imgList) {
        this.imgList = imgList;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
