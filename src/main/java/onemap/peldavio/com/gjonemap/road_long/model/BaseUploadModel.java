/*
 * Mutable container that keeps lxbm, lxmc, xz and other scalar fields together with two lists,
 * lzwtjl of ModelRoadLongRecord and tlLxCs of ModelLx, so they can be passed around as one object.
 * Each accessor reads or writes its own field directly, with no validation, copying or derived
 * state, so callers may set fields in any order and unset reference fields stay null.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

import onemap.peldavio.com.gjonemap.model.ModelArea;
import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

public class BaseUploadModel {
    private String lxbm;
    private String lxmc;
    private String id;
    private String xcLxbm;
    private String content;
    /**
     * type is a primitive int, so it reads 0 until setType is called, while every other field here
     * is a reference that starts as null.
     */
    private int type;
    /**
     * collection_time is kept as a String, not a Date, so no parsing or format check happens here
     * and whatever text is set is returned unchanged.
     */
    private String collection_time;
    private ModelArea xz;
    private List<ModelRoadLongRecord> lzwtjl ;
    private List<ModelLx> tlLxCs;
    private String question;
    private String level_type;
    /**
     * xz_name is set on its own, and nothing here keeps it in step with the ModelArea held in xz.
     */
    private String xz_name;


    public String getCollection_time() {
        return collection_time;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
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

    public List<ModelRoadLongRecord> getLzwtjl() {
        return lzwtjl;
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

    public String getXcLxbm() {
        return xcLxbm;
    }

    public ModelArea getXz() {
        return xz;
    }

    public String getXz_name() {
        return xz_name;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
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

    /**
     * The caller's list reference itself is stored, so later changes the caller makes to that list
     * show through getLzwtjl, and passing null leaves the field null.
     */
    public void setLzwtjl(List<ModelRoadLongRecord> lzwtjl) {
        this.lzwtjl = lzwtjl;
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

    public void setXcLxbm(String xcLxbm) {
        this.xcLxbm = xcLxbm;
    }

    public void setXz(ModelArea xz) {
        this.xz = xz;
    }

    public void setXz_name(String xz_name) {
        this.xz_name = xz_name;
    }
}
