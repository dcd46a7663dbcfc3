/*
 * Carries the description of one field as plain properties: two codes, a display name, a type, a
 * dictionary value, an integer id and several values named as flags. Each has a getter and setter
 * with no logic between them. The flag-named values are Strings, so no true/false encoding is
 * enforced here.
 */
package onemap.peldavio.com.gjonemap.attr_query.model;

public class TcUpfld {
    /**
     * fieldCode and fieldCodeDb are set independently, and nothing keeps them consistent with each
     * other.
     */
    private String fieldCode;
    private String fieldCodeDb;
    private String fieldDic;
    /**
     * A boxed Integer, so it stays null until set; unboxing a null id into an int throws
     * NullPointerException.
     */
    private Integer fieldId;
    private String fieldName;
    private String fieldType;
    private String isAppVisible;
    private String isTree;
    private String isUsed;
    /**
     * A String, not a boolean, so any text, including null, is accepted.
     */
    private String nullable;
    private String ssType;

    public String getFieldCode() {
        return fieldCode;
    }

    public String getFieldCodeDb() {
        return fieldCodeDb;
    }

    public String getFieldDic() {
        return fieldDic;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getIsAppVisible() {
        return isAppVisible;
    }

    public String getIsTree() {
        return isTree;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public String getNullable() {
        return nullable;
    }

    public String getSsType() {
        return ssType;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setFieldCodeDb(String fieldCodeDb) {
        this.fieldCodeDb = fieldCodeDb;
    }

    public void setFieldDic(String fieldDic) {
        this.fieldDic = fieldDic;
    }

    public void setFieldId(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setIsAppVisible(String isAppVisible) {
        this.isAppVisible = isAppVisible;
    }

    public void setIsTree(String isTree) {
        this.isTree = isTree;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public void setNullable(String nullable) {
        this.nullable = nullable;
    }

    public void setSsType(String ssType) {
        this.ssType = ssType;
    }
}
