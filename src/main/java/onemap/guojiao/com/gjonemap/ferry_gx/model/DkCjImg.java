/*
 * Describes one collected photo with string fields only. It holds where the image is (imgPath),
 * its name, jd, wd, cjsj and mtType, plus crowid and parentId. RxImgAdapter reads imgName and
 * imgPath from it.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.model;

/**
 * Description: 采集图片
 */
public class DkCjImg {

    private String crowid;

    private String parentId;

    /**
     * RxImgAdapter passes this value directly to Glide, so it must be something Glide can load.
     */
    private String imgPath; //图片链接

    /**
     * RxImgAdapter in editable mode treats the exact name "add" as its add tile. It calls equals
     * on this value, so it must not be null there.
     */
    private String imgName;

    private String jd;

    private String wd;

    private String cjsj;

    private String mtType;

    public DkCjImg() {
    }

    public DkCjImg(String crowid, String parentId, String imgPath, String imgName, String jd, String wd, String cjsj, String mtType) {
        this.crowid = crowid;
        this.parentId = parentId;
        this.imgPath = imgPath;
        this.imgName = imgName;
        this.jd = jd;
        this.wd = wd;
        this.cjsj = cjsj;
        this.mtType = mtType;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getJd() {
        return jd;
    }

    public String getMtType() {
        return mtType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getWd() {
        return wd;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setMtType(String mtType) {
        this.mtType = mtType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
