/*
 * Holds one record identified by id and jlbm, with route fields, a question flag, a user, a time
 * and a status. It also carries the list of ModelConstructRecord entries linked to it in yhwtjl,
 * plus nested user and route objects. Getters return fields as stored and setters overwrite them,
 * with no other logic.
 */
package onemap.peldavio.com.gjonemap.construct.model;

import java.util.List;

public class ModelConstructRecordXc {
    private Long id;//主键
    private String jlbm;    //记录编码
    private String line;//路线id
    private String lxmc;//路线名称
    private String lxbm;//路线编号
    private String ldbm;//路段编号
    /**
     * question is a string flag, and no allowed values are enforced here.
     */
    private String question;//是否有问题
    private String user_id;//人员id
    private String collection_time;//采集时间
    private String status;//状态
    //关联的记录列表
    private List<ModelConstructRecord> yhwtjl;
    private ModelUser user;
    private ModelLx tlLxC;

    public String getCollection_time() {
        return collection_time;
    }

    public Long getId() {
        return id;
    }

    public String getJlbm() {
        return jlbm;
    }

    public String getLdbm() {
        return ldbm;
    }

    public String getLine() {
        return line;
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

    public String getStatus() {
        return status;
    }

    public ModelLx getTlLxC() {
        return tlLxC;
    }

    public ModelUser getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Returns the list itself, so a caller that adds or removes entries changes this record's
     * list; it is null until setYhwtjl is called.
     */
    public List<ModelConstructRecord> getYhwtjl() {
        return yhwtjl;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJlbm(String jlbm) {
        this.jlbm = jlbm;
    }

    public void setLdbm(String ldbm) {
        this.ldbm = ldbm;
    }

    public void setLine(String line) {
        this.line = line;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTlLxC(ModelLx tlLxC) {
        this.tlLxC = tlLxC;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYhwtjl(List<ModelConstructRecord> yhwtjl) {
        this.yhwtjl = yhwtjl;
    }

    /**
     * Fills the ten scalar fields only; yhwtjl, user and tlLxC stay null until their setters are
     * called.
     */
    public ModelConstructRecordXc(Long id, String jlbm, String line, String lxmc, String lxbm, String ldbm, String question, String user_id, String collection_time, String status) {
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

    /**
     * Leaves all thirteen fields null.
     */
    public ModelConstructRecordXc(){}
}
