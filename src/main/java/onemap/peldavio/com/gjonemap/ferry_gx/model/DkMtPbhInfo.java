/*
 * Mutable record for one Pbh entry that holds two Mt references (localMtId and mtId) together with
 * parentId and dkId, the text bhnr, and an image list. As a SingleSelectModel it is keyed by
 * localId and labelled by bhnr. The constructor sets every field except imgPath, which stays null
 * until setImgPath runs.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.model;

import java.util.List;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;

public class DkMtPbhInfo implements SingleSelectModel {
    private String bhnr;
    private String crowid;
    private String dkId;
    private List<DkCjImg> imgPath;
    private String localId;
    private String localMtId;
    private int localStatus;
    private String mtId;
    private String parentId;

    public DkMtPbhInfo() {
    }

    /**
     * Positional: localMtId comes before parentId, but mtId follows crowid, so the two Mt ids are
     * not adjacent, and passing them in each other's place still compiles.
     */
    public DkMtPbhInfo(String localId, int localStatus, String localMtId, String parentId,  String crowid, String mtId, String dkId, String bhnr) {
        this.localId = localId;
        this.localStatus = localStatus;
        this.localMtId = localMtId;
        this.parentId = parentId;
        this.crowid = crowid;
        this.mtId = mtId;
        this.dkId = dkId;
        this.bhnr = bhnr;
    }

    public String getBhnr() {
        return this.bhnr;
    }

    public String getCrowid() {
        return this.crowid;
    }

    public String getDkId() {
        return this.dkId;
    }

    public List<DkCjImg> getImgPath() {
        return this.imgPath;
    }

    public String getLocalId() {
        return this.localId;
    }

    public String getLocalMtId() {
        return this.localMtId;
    }

    public int getLocalStatus() {
        return this.localStatus;
    }

    public String getMtId() {
        return this.mtId;
    }

    public String getParentId() {
        return this.parentId;
    }

    @Override
    public String getSelectId() {
        return localId;
    }

    @Override
    public String getSelectName() {
        // bhnr is returned unchanged, so an empty or null bhnr gives an empty or null label.
        return bhnr;
    }

    public void setBhnr(String bhnr) {
        this.bhnr = bhnr;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setDkId(String dkId) {
        this.dkId = dkId;
    }

    public void setImgPath(List<DkCjImg> imgPath) {
        this.imgPath = imgPath;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalMtId(String localMtId) {
        this.localMtId = localMtId;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
