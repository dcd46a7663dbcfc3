/*
 * Carries the fields of one upload as a plain Java bean: scalar strings, nested area, type and
 * record objects, and two lists, each read and written only through its own getter and setter. No
 * method checks, converts or links values. Setters store exactly what they are given and getters
 * hand it back, so keeping related fields such as xz and xz_name consistent is left to callers.
 * Java serialization writes the whole object graph, so each non-null nested object and list
 * element must itself be serializable.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import java.io.Serializable;
import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

public class BaseUploadModel implements Serializable {

    /**
     * Fixed so that serialized streams stay readable after compatible changes to the class; change
     * it only when older streams must stop being accepted.
     */
    private static final long    serialVersionUID = 498950850472245274L;

    /**
     * Boxed, so null means no id has been set, unlike type below.
     */
    private Long                           id;
    private String                         lxbm;
    private String                         lxmc;
    private String                         xz_name;
    private String                         content;
    private String                         question;
    /**
     * Primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int                            type;
    private String                         collection_time;
    /**
     * Both list fields are shared by reference: setTlLxCs and setYhwtjl store the caller's list
     * without copying, and the getters return that same list, so a change made through either side
     * shows on the other.
     */
    private List<ModelLx>                  tlLxCs;
    private String                         bh_type_str;
    private ModelArea                      xz;
    private ModelWtType                    wtType;
    private ModelBhType                    bhlx;
    private String                         type_str;
    private List<ModelMaintainRecord>      yhwtjl;
    private String                         level_type;
    private String                         xcLxbm;

    public String getBh_type_str() {
        return bh_type_str;
    }

    public ModelBhType getBhlx() {
        return bhlx;
    }

    public String getCollection_time() {
        return collection_time;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getLevel_type() {
        return level_type;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getQuestion() {
        return question;
    }

    public List<ModelLx> getTlLxCs() {
        return tlLxCs;
    }

    public int getType() {
        return type;
    }

    public String getType_str() {
        return type_str;
    }

    public ModelWtType getWtType() {
        return wtType;
    }

    public String getXcLxbm() {
        return xcLxbm;
    }

    public ModelArea getXz() {
        return xz;
    }

    public String getXz_name() {
        return xz_name;
    }

    public List<ModelMaintainRecord> getYhwtjl() {
        return yhwtjl;
    }

    public void setBh_type_str(String bh_type_str) {
        this.bh_type_str = bh_type_str;
    }

    public void setBhlx(ModelBhType bhlx) {
        this.bhlx = bhlx;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTlLxCs(List<ModelLx> tlLxCs) {
        this.tlLxCs = tlLxCs;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public void setWtType(ModelWtType wtType) {
        this.wtType = wtType;
    }

    public void setXcLxbm(String xcLxbm) {
        this.xcLxbm = xcLxbm;
    }

    public void setXz(ModelArea xz) {
        this.xz = xz;
    }

    public void setXz_name(String xz_name) {
        this.xz_name = xz_name;
    }

    public void setYhwtjl(List<ModelMaintainRecord> yhwtjl) {
        this.yhwtjl = yhwtjl;
    }
}
