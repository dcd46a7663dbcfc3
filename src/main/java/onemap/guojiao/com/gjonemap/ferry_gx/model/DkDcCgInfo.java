/*
 * Holds one record made of string fields, an int local status and a list of DkCjImg photos. It
 * offers itself to SingleSelectModel users with localId as the id and name as the label. Records
 * of this type sit in both DkDcInfo.cgList and DkDetailInfo.cgList.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.model;

import java.util.List;
import onemap.peldavio.com.gjonemap.ferry_gx.model.SingleSelectModel;

/**
 * Description: 轮渡待采 已采
 */
public class DkDcCgInfo implements SingleSelectModel {

    /**
     * getSelectId returns this field, so records that share a localId cannot be told apart by
     * selection id.
     */
    private String localId;

    /**
     * A primitive int, so unlike the string fields it is never null; it is 0 after the empty
     * constructor.
     */
    private int localStatus;

    private String parentId;

    private String localDcId;

    private String crowid;

    private String dcId;

    private String dkId;

    private String name;

    private String sex;

    private String age;

    private String sfCz;

    private String sfSb;

    private String sfHt;

    private String srqk;

    private String bz;

    /**
     * Neither constructor sets this field, so it stays null until setImgPath runs. The getter
     * returns the stored list itself, so changes a caller makes to it show up here.
     */
    private List<DkCjImg> imgPath;

    public DkDcCgInfo() {
    }

    /**
     * Arguments are assigned by position and fourteen of the fifteen are Strings, so two swapped
     * arguments still compile; keep call sites in this order.
     */
    public DkDcCgInfo(String localId, int localStatus, String parentId, String localDcId, String crowid, String dcId, String dkId, String name, String sex, String age, String sfCz, String sfSb, String sfHt, String srqk, String bz) {
        this.localId = localId;
        this.localStatus = localStatus;
        this.parentId = parentId;
        this.localDcId = localDcId;
        this.crowid = crowid;
        this.dcId = dcId;
        this.dkId = dkId;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.sfCz = sfCz;
        this.sfSb = sfSb;
        this.sfHt = sfHt;
        this.srqk = srqk;
        this.bz = bz;
    }

    public String getAge() {
        return age;
    }

    public String getBz() {
        return bz;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getDcId() {
        return dcId;
    }

    public String getDkId() {
        return dkId;
    }

    public List<DkCjImg> getImgPath() {
        return imgPath;
    }

    public String getLocalDcId() {
        return localDcId;
    }

    public String getLocalId() {
        return localId;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String getSelectId() {
        return localId;
    }

    /**
     * The label is name, which is null for records built with the empty constructor until setName
     * runs.
     */
    @Override
    public String getSelectName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSfCz() {
        return sfCz;
    }

    public String getSfHt() {
        return sfHt;
    }

    public String getSfSb() {
        return sfSb;
    }

    public String getSrqk() {
        return srqk;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setDcId(String dcId) {
        this.dcId = dcId;
    }

    public void setDkId(String dkId) {
        this.dkId = dkId;
    }

    public void setImgPath(List<DkCjImg> imgPath) {
        this.imgPath = imgPath;
    }

    public void setLocalDcId(String localDcId) {
        this.localDcId = localDcId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSfCz(String sfCz) {
        this.sfCz = sfCz;
    }

    public void setSfHt(String sfHt) {
        this.sfHt = sfHt;
    }

    public void setSfSb(String sfSb) {
        this.sfSb = sfSb;
    }

    public void setSrqk(String srqk) {
        this.srqk = srqk;
    }
}
