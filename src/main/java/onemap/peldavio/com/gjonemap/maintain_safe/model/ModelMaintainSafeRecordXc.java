/*
 * Holds one record as a plain mutable bean: a Long id, nine text fields, a linked ModelUser and
 * ModelLx, and a list of ModelMaintainSafeRecord entries under yhwtjl. No method computes
 * anything. Each getter returns the stored reference and each setter replaces it, so objects and
 * lists passed in are shared with the caller, not copied. The ten-argument constructor fills only
 * the scalar fields, so user, tlLxC and yhwtjl stay null until their setters are called.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

import java.util.List;

public class ModelMaintainSafeRecordXc {

    /**
     * A boxed Long, so an unset id is null rather than 0; code that unboxes it must check for null
     * first.
     */
    private Long id;
    private String jlbm;
    private String line;
    private String lxmc;
    private String lxbm;
    private String ldbm;
    private String question;
    private String user_id;
    /**
     * Kept as a String with no parsing or format check, so any text is accepted, including empty
     * or null.
     */
    private String collection_time;
    private String status;
    private ModelUser user;
    private ModelLx tlLxC;
    /**
     * The setter keeps the caller's list itself, so later adds or removes on that list show up
     * here; it is null until set.
     */
    private List<ModelMaintainSafeRecord> yhwtjl;

    public List<ModelMaintainSafeRecord> getYhwtjl() {
        return yhwtjl;
    }

    public void setYhwtjl(List<ModelMaintainSafeRecord> yhwtjl) {
        this.yhwtjl = yhwtjl;
    }

    /**
     * Leaves every field null; the fields are then filled one by one through the setters.
     */
    public ModelMaintainSafeRecordXc() {
    }
    /**
     * Nine of the ten parameters are Strings, so swapping two arguments still compiles and
     * silently stores values in the wrong fields.
     */
    public ModelMaintainSafeRecordXc(Long id, String jlbm, String line, String lxmc, String lxbm, String ldbm, String question, String user_id, String collection_time, String status) {
        this.id = id;
        this.jlbm = jlbm;
        this.line = line;
        this.lxmc = lxmc;
        this.lxbm = lxbm;
        this.ldbm = ldbm;
        this.question = question;
        this.user_id = user_id;
        this.collection_time = collection_time;
        this.status = status;

    }

    public String getCollection_time() {
        return collection_time;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJlbm() {
        return jlbm;
    }

    public void setJlbm(String jlbm) {
        this.jlbm = jlbm;
    }

    public String getLdbm() {
        return ldbm;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getLxbm() {
        return lxbm;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ModelLx getTlLxC() {
        return tlLxC;
    }

    public void setTlLxC(ModelLx tlLxC) {
        this.tlLxC = tlLxC;
    }

    public ModelUser getUser() {
        return user;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
