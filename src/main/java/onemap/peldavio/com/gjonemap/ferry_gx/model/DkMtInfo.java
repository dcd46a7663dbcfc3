/*
 * Mutable record for one Mt entry, carrying dkId, dkName and parentId references, coordinates
 * stored as text in jd and wd, two image lists, and a list of DkMtPbhInfo children. As a
 * SingleSelectModel it is keyed by localId, but its label is not a stored field: it is one of two
 * fixed texts chosen from type. The constructor fills every scalar field, while the three lists
 * are set only through their setters.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.model;

import java.util.List;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;

public class DkMtInfo implements SingleSelectModel {
    private String bwSl;
    private String bwZcd;
    private String bz;//备注
    private String crowid;
    private String dkId;//所属渡口ID
    private String dkName;//所属渡口名称
    private String localId;
    private int localStatus;
    private String parentId;
    private List<DkMtPbhInfo> pbhList;
    private String sfZmss;
    private String type;//左右岸码头	L左岸码头 / 其他为右岸码头
    /**
     * Both coordinates are plain strings; nothing here parses them, so malformed text is stored
     * without error.
     */
    private String wd;//纬度
    private String zjGzsj;
    private String zjGznr;
    private String jd;//经度
    /**
     * imgPath and zmssImgPath are separate lists of the same image type, and neither is set by the
     * constructor.
     */
    private List<DkCjImg> imgPath;
    private String status;
    private String jgxs;
    private List<DkCjImg> zmssImgPath;

    public DkMtInfo() {
    }

    /**
     * Seventeen positional arguments; bwZcd comes before bwSl and jd before wd, the reverse of the
     * field order, so those pairs are easy to swap by mistake. imgPath, zmssImgPath and pbhList
     * stay null.
     */
    public DkMtInfo(String localId, int localStatus, String parentId, String crowid, String dkId, String dkName, String type, String jgxs, String bwZcd, String bwSl, String sfZmss, String status, String zjGzsj, String zjGznr, String jd, String wd, String bz) {
        this.localId = localId;
        this.localStatus = localStatus;
        this.parentId = parentId;
        this.crowid = crowid;
        this.dkId = dkId;
        this.dkName = dkName;
        this.type = type;
        this.jgxs = jgxs;
        this.bwZcd = bwZcd;
        this.bwSl = bwSl;
        this.sfZmss = sfZmss;
        this.status = status;
        this.zjGzsj = zjGzsj;
        this.zjGznr = zjGznr;
        this.jd = jd;
        this.wd = wd;
        this.bz = bz;
    }

    public String getBwSl() {
        return this.bwSl;
    }

    public String getBwZcd() {
        return this.bwZcd;
    }

    public String getBz() {
        return this.bz;
    }

    public String getCrowid() {
        return this.crowid;
    }

    public String getDkId() {
        return this.dkId;
    }

    public String getDkName() {
        return this.dkName;
    }

    public List<DkCjImg> getImgPath() {
        return this.imgPath;
    }

    public String getJd() {
        return this.jd;
    }

    public String getJgxs() {
        return this.jgxs;
    }

    public String getLocalId() {
        return this.localId;
    }

    public int getLocalStatus() {
        return this.localStatus;
    }

    public String getParentId() {
        return this.parentId;
    }

    /**
     * Returns the stored list itself, so edits through it change this record's children.
     */
    public List<DkMtPbhInfo> getPbhList() {
        return this.pbhList;
    }

    @Override
    public String getSelectId() {
        // Identical to getLocalId, so the selection key depends on localId having been set.
        return localId;
    }

    @Override
    public String getSelectName() {
        // The check is exact and null-safe. Only the string "L" gives "左岸码头"; "l", "R", "L " with
        // a trailing space, an empty string or a null type all give "右岸码头".
        if ("L".equals(type)) {
            return "左岸码头";
        } else {
            return "右岸码头";
        }
    }

    public String getSfZmss() {
        return this.sfZmss;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public String getWd() {
        return this.wd;
    }

    public String getZjGznr() {
        return this.zjGznr;
    }

    public String getZjGzsj() {
        return this.zjGzsj;
    }

    public List<DkCjImg> getZmssImgPath() {
        return this.zmssImgPath;
    }

    public void setBwSl(String bwSl) {
        this.bwSl = bwSl;
    }

    public void setBwZcd(String bwZcd) {
        this.bwZcd = bwZcd;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setDkId(String dkId) {
        this.dkId = dkId;
    }

    public void setDkName(String dkName) {
        this.dkName = dkName;
    }


    public void setImgPath(List<DkCjImg> imgPath) {
        this.imgPath = imgPath;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setJgxs(String jgxs) {
        this.jgxs = jgxs;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Stores the reference as given; it does not write localMtId or mtId on the children.
     */
    public void setPbhList(List<DkMtPbhInfo> pbhList) {
        this.pbhList = pbhList;
    }

    public void setSfZmss(String sfZmss) {
        this.sfZmss = sfZmss;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setZjGznr(String zjGznr) {
        this.zjGznr = zjGznr;
    }

    public void setZjGzsj(String zjGzsj) {
        this.zjGzsj = zjGzsj;
    }


    public void setZmssImgPath(List<DkCjImg> zmssImgPath) {
        this.zmssImgPath = zmssImgPath;
    }

}
