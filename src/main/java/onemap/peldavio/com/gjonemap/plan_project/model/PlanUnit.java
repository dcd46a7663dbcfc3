/*
 * Holds one plan unit record as plain mutable properties, with one getter and one setter per
 * field; no method validates or derives anything, so each value reads back exactly as it was last
 * set.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

public class PlanUnit {

    private String bz;
    private String createTime;
    private String crowid;
    /**
     * Typed Object rather than String, so it may hold any value type and callers must check the
     * type before casting.
     */
    private Object dynamicTableName;
    private String jsdwmc;
    /**
     * A primitive int, so an object whose id was never set reads as 0 rather than null.
     */
    private int objectid;
    /**
     * Object like dynamicTableName, so the parent reference may be of any type; PlxmjdRoad
     * declares its parentId as String instead.
     */
    private Object parentId;
    private String status;
    private String type;
    private String updateTime;

    public String getBz() {
        return bz;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCrowid() {
        return crowid;
    }

    public Object getDynamicTableName() {
        return dynamicTableName;
    }

    public String getJsdwmc() {
        return jsdwmc;
    }

    public int getObjectid() {
        return objectid;
    }

    public Object getParentId() {
        return parentId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setDynamicTableName(Object dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public void setJsdwmc(String jsdwmc) {
        this.jsdwmc = jsdwmc;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
