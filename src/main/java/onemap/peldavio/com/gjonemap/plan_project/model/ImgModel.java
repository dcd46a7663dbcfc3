/*
 * Holds fourteen String fields with no behaviour beyond get and set, and is Serializable so
 * instances can be written with standard Java serialization or passed where Serializable is
 * required. Two constructors fill either eleven or all fourteen fields: the shorter one leaves
 * tbdw, tbr and bz null. The no-argument constructor leaves everything null so the record can be
 * filled through setters.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

import java.io.Serializable;

public class ImgModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits; changing it makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 919373605313674246L;
    private String crowid;
    /**
     * Coordinates are kept as Strings, so no numeric range or format is checked here.
     */
    private String longitude;
    private String latitude;
    private String linkName;
    private String linkCode;
    private String cjsj;
    private String imgName;
    private String imgPath;
    /**
     * Stored as an ordinary String field, so its whole value is included whenever the object is
     * serialized.
     */
    private String imgContent;
    private String tbdwdm;
    private String tbdw;
    private String tbr;
    private String parentId;
    private String bz;

    /**
     * tbdw, tbr and bz are not parameters here and stay null; parentId comes last, right after
     * tbdwdm.
     */
    public ImgModel(String crowid, String longitude, String latitude, String linkName, String linkCode, String cjsj, String imgName, String imgPath, String imgContent, String tbdwdm, String parentId) {
        this.crowid = crowid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.linkName = linkName;
        this.linkCode = linkCode;
        this.cjsj = cjsj;
        this.imgName = imgName;
        this.imgPath = imgPath;
        this.imgContent = imgContent;
        this.tbdwdm = tbdwdm;
        this.parentId = parentId;
    }

    /**
     * Takes the same first ten arguments as the shorter constructor, then inserts tbdw and tbr
     * before parentId and puts bz last, so a call switched between the two constructors has to
     * shift parentId's position.
     */
    public ImgModel(String crowid, String longitude, String latitude, String linkName, String linkCode, String cjsj, String imgName, String imgPath, String imgContent, String tbdwdm, String tbdw, String tbr, String parentId, String bz) {
        this.crowid = crowid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.linkName = linkName;
        this.linkCode = linkCode;
        this.cjsj = cjsj;
        this.imgName = imgName;
        this.imgPath = imgPath;
        this.imgContent = imgContent;
        this.tbdwdm = tbdwdm;
        this.tbdw = tbdw;
        this.tbr = tbr;
        this.parentId = parentId;
        this.bz = bz;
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

    public String getImgContent() {
        return imgContent;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getParentId() {
        return parentId;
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

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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
     * All fields start null; they are meant to be filled through the setters.
     */
    public ImgModel() {

    }
}
