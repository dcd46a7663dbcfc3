/*
 * Holds one record with its related lists and user as a plain mutable bean; each field is read and
 * written only through its own getter and setter, with no checks or conversions. It can be created
 * empty and filled by setters, or built through the twelve-argument constructor, which sets the
 * scalar fields but leaves lzwtjl, user and tlLxCs null until their setters are called.
 */
package onemap.guojiao.com.gjonemap.road_long.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

public class ModelRoadLongRecordXc {
    /**
     * Boxed Long, so it stays null until set; callers that unbox it need a null check first.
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
     * The time fields are raw strings; nothing here parses or validates their format, so ordering
     * or comparing them is up to the caller.
     */
    private String collection_time;
    private String status;
    private String start_time;
    private String end_time;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getLzwtjl.
     */
    private List<ModelRoadLongRecord> lzwtjl;
    private ModelUser user;
    private List<ModelLx> tlLxCs;

    /**
     * Leaves every field null, including the three related-object fields, which the
     * twelve-argument constructor also never sets.
     */
    public ModelRoadLongRecordXc() {}

    public String getCollection_time() {
        return collection_time;
    }

    public String getEnd_time() {
        return end_time;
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

    public List<ModelRoadLongRecord> getLzwtjl() {
        return lzwtjl;
    }

    public String getQuestion() {
        return question;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public List<ModelLx> getTlLxCs() {
        return tlLxCs;
    }

    public ModelUser getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public void setLzwtjl(List<ModelRoadLongRecord> lzwtjl) {
        this.lzwtjl = lzwtjl;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTlLxCs(List<ModelLx> tlLxCs) {
        this.tlLxCs = tlLxCs;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Assigns the twelve scalar fields in the order given; since eleven of them are Strings,
     * passing two out of order, e.g. start_time and end_time, still compiles and silently stores
     * them swapped.
     */
    public ModelRoadLongRecordXc(Long id, String jlbm, String line, String lxmc, String lxbm, String ldbm, String question, String user_id, String collection_time, String status, String start_time, String end_time) {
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
        this.start_time = start_time;
        this.end_time = end_time;
    }
}
