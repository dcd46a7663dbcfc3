/*
 * Holds one record of string fields, an int local status, its DkCjImg photos and a nested list of
 * DkDcCgInfo records. It exposes itself to SingleSelectModel users through localId and name.
 * DkDetailInfo keeps these in dcList next to its own cgList of DkDcCgInfo. So DkDcCgInfo records
 * appear both nested here and in a top-level list there.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.model;

import java.util.List;
import onemap.peldavio.com.gjonemap.ferry_gx.model.SingleSelectModel;

/**
 * Description: 待采
 */
public class DkDcInfo implements SingleSelectModel {

    private String localId;

    /**
     * Kept apart from the String field status below. As a primitive it is 0 after the empty
     * constructor and is never null.
     */
    private int localStatus;

    private String parentId;

    private String crowid;

    private String dkId;

    private String name;

    private String lvl;

    private String sfBzcx;

    private String dccl;

    private String dylx;

    private String dlfs;

    private String zkde;

    private String cbdw;

    private String gzrq;

    private String zjGzrq;

    /**
     * A String that no code here ties to localStatus; each field changes only through its own
     * setter or the constructor.
     */
    private String status;

    private String yyzh;
    private String cjdjh;

    private String cbdjh;

    private String bz;

    /**
     * The constructors set neither imgPath nor cgList, so both stay null until their setters run.
     */
    private List<DkCjImg> imgPath;

    /**
     * The getter returns this stored list itself, so adding to it changes this record's children.
     */
    private List<DkDcCgInfo> cgList;

    public DkDcInfo() {
    }

    /**
     * All twenty arguments are assigned by position and nineteen of them are Strings, so two
     * swapped arguments compile silently; keep call sites in this order.
     */
    public DkDcInfo(String localId, int localStatus, String parentId, String crowid, String dkId, String name, String lvl, String sfBzcx, String dccl, String dylx, String dlfs, String zkde, String cbdw, String gzrq, String zjGzrq, String status, String yyzh, String cjdjh, String cbdjh, String bz) {
        this.localId = localId;
        this.localStatus = localStatus;
        this.parentId = parentId;
        this.crowid = crowid;
        this.dkId = dkId;
        this.name = name;
        this.lvl = lvl;
        this.sfBzcx = sfBzcx;
        this.dccl = dccl;
        this.dylx = dylx;
        this.dlfs = dlfs;
        this.zkde = zkde;
        this.cbdw = cbdw;
        this.gzrq = gzrq;
        this.zjGzrq = zjGzrq;
        this.status = status;
        this.yyzh = yyzh;
        this.cjdjh = cjdjh;
        this.cbdjh = cbdjh;
        this.bz = bz;
    }

    public String getBz() {
        return bz;
    }

    public String getCbdjh() {
        return cbdjh;
    }

    public String getCbdw() {
        return cbdw;
    }

    public List<DkDcCgInfo> getCgList() {
        return cgList;
    }

    public String getCjdjh() {
        return cjdjh;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getDccl() {
        return dccl;
    }

    public String getDkId() {
        return dkId;
    }

    public String getDlfs() {
        return dlfs;
    }

    public String getDylx() {
        return dylx;
    }

    public String getGzrq() {
        return gzrq;
    }

    public List<DkCjImg> getImgPath() {
        return imgPath;
    }

    public String getLocalId() {
        return localId;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public String getLvl() {
        return lvl;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Selection uses localId, not dkId or crowid, so records with the same localId look alike to a
     * selector.
     */
    @Override
    public String getSelectId() {
        return localId;
    }

    /**
     * The label is name, which is null after the empty constructor until setName runs.
     */
    @Override
    public String getSelectName() {
        return name;
    }

    public String getSfBzcx() {
        return sfBzcx;
    }

    public String getStatus() {
        return status;
    }

    public String getYyzh() {
        return yyzh;
    }

    public String getZjGzrq() {
        return zjGzrq;
    }

    public String getZkde() {
        return zkde;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCbdjh(String cbdjh) {
        this.cbdjh = cbdjh;
    }

    public void setCbdw(String cbdw) {
        this.cbdw = cbdw;
    }

    public void setCgList(List<DkDcCgInfo> cgList) {
        this.cgList = cgList;
    }

    public void setCjdjh(String cjdjh) {
        this.cjdjh = cjdjh;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setDccl(String dccl) {
        this.dccl = dccl;
    }

    public void setDkId(String dkId) {
        this.dkId = dkId;
    }

    public void setDlfs(String dlfs) {
        this.dlfs = dlfs;
    }

    public void setDylx(String dylx) {
        this.dylx = dylx;
    }

    public void setGzrq(String gzrq) {
        this.gzrq = gzrq;
    }

    public void setImgPath(List<DkCjImg> imgPath) {
        this.imgPath = imgPath;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSfBzcx(String sfBzcx) {
        this.sfBzcx = sfBzcx;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setYyzh(String yyzh) {
        this.yyzh = yyzh;
    }

    public void setZjGzrq(String zjGzrq) {
        this.zjGzrq = zjGzrq;
    }

    public void setZkde(String zkde) {
        this.zkde = zkde;
    }
}
