/*
 * Holds one record of ten String values. It can be filled all at once through the ten-argument
 * constructor, or field by field through setters after the empty constructor. Getters and setters
 * read and write the fields directly with no checks, so null, empty or repeated values are stored
 * exactly as given.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

public class ModelDict {
    private String xxdm;
    private String xxdmhy;
    private String id;
    private String statusId;
    private String createTime;
    private String updateTime;
    private String cName;
    private String parent;
    private String cOrder;
    private String rank;

    /**
     * The parameter order differs from the field order: id, statusId, createTime, updateTime,
     * cName, xxdm, xxdmhy, parent, rank, cOrder. Every parameter is a String, so swapping rank and
     * cOrder at a call site still compiles and quietly stores each value in the other's field.
     */
    public ModelDict(String id,String statusId,String createTime,String updateTime,String cName,String xxdm,String xxdmhy,String parent,String rank,String cOrder) {
        this.id=id;
        this.statusId=statusId;
        this.createTime=createTime;
        this.updateTime=updateTime;
        this.cName=cName;
        this.xxdm=xxdm;
        this.xxdmhy=xxdmhy;
        this.parent=parent;
        this.rank=rank;
        this.cOrder=cOrder;
    }

    /**
     * Because the two letters after get are both upper case, java.beans.Introspector keeps the
     * property name as CName rather than the field name cName. getCOrder gives the property COrder
     * in the same way.
     */
    public String getCName() {
        return cName;
    }

    public String getCOrder() {
        return cOrder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getParent() {
        return parent;
    }

    public String getRank() {
        return rank;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getXxdm() {
        return xxdm;
    }

    public String getXxdmhy() {
        return xxdmhy;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public void setCOrder(String cOrder) {
        this.cOrder = cOrder;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public void setXxdmhy(String xxdmhy) {
        this.xxdmhy = xxdmhy;
    }

    /**
     * Leaves every field null, so a field holds a value only after its setter runs.
     */
    public ModelDict() {
    }
}
