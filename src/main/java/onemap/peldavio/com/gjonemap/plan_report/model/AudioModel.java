/*
 * Holds one audio record as eleven plain String fields: a pair of coordinates, link name and code,
 * creation time, audio name, storage path and content, plus crowid, tbdwdm and parentId. Objects
 * are filled either all at once through the full constructor, or field by field through the
 * setters after the empty constructor. The getters return the stored values unchanged, and nothing
 * is validated, parsed or converted on the way in or out.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

public class AudioModel {
    private String crowid ;
    /**
     * Coordinates are kept as text, so a value such as "116.4" is stored verbatim and any number
     * parsing or range check is left to whoever reads it.
     */
    private String longitude ;// 经度
    private String latitude ;// 纬度
    private String linkName ;//关联名称
    private String linkCode ;//关联编码
    private String cjsj ;//创建时间
    private String audioName ;//音频描述
    private String audioPath ;//音频存储路径
    private String audioContent ; //音频内容
    private String tbdwdm ;
    private String parentId ;

    /**
     * Every parameter is a String, so arguments passed in the wrong position still compile;
     * swapping longitude and latitude, for example, would silently store each value in the other
     * field.
     */
    public AudioModel(String crowid, String longitude, String latitude,String linkName,
                      String linkCode, String cjsj, String audioName,
                      String audioPath, String audioContent, String tbdwdm, String parentId) {
        this.crowid = crowid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.linkName = linkName;
        this.linkCode = linkCode;
        this.cjsj = cjsj;
        this.audioName = audioName;
        this.audioPath = audioPath;
        this.audioContent = audioContent;
        this.tbdwdm = tbdwdm;
        this.parentId = parentId;
    }

    public String getAudioContent() {
        return audioContent;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCrowid() {
        return crowid;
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

    public String getTbdwdm() {
        return tbdwdm;
    }

    public void setAudioContent(String audioContent) {
        this.audioContent = audioContent;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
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

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    /**
     * Leaves all eleven fields null until the matching setters are called, so readers must expect
     * null from any getter.
     */
    public AudioModel() {
    }
}
