/*
 * Plain holder for a route record: a Long id, six String fields and an int moduleType, filled by
 * the eight-argument constructor or by the setters.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.model;

import com.google.gson.annotations.Expose;

/**
 * 保存的路线
 */
public class LxModel{
    private Long id;

    private String lxbm;
    private String lxmc;

    private String qdzh;
    private String qdwzJd;
    private String qdwzWd;
    private String crowid;

    /**
     * When Gson is built with excludeFieldsWithoutExposeAnnotation, moduleType is the only field
     * of this class it writes or reads. With a default Gson the annotation has no effect.
     */
    @Expose
    //模块编号
    private int moduleType;

    /**
     * Argument order differs from field order, since crowid comes second, before lxbm. All these
     * strings share one type, so a swapped argument still compiles.
     */
    public LxModel(Long id, String crowid,String lxbm, String lxmc, String qdzh, String qdwzJd, String qdwzWd, int moduleType) {
        this.id = id;
        this.crowid = crowid;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.qdzh = qdzh;
        this.qdwzJd = qdwzJd;
        this.qdwzWd = qdwzWd;
        this.moduleType = moduleType;
    }

    public LxModel() {
    }

    public String getCrowid() {
        return crowid;
    }

    public Long getId() {
        return id;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getQdwzJd() {
        return qdwzJd;
    }

    public String getQdwzWd() {
        return qdwzWd;
    }

    public String getQdzh() {
        return qdzh;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setQdwzJd(String qdwzJd) {
        this.qdwzJd = qdwzJd;
    }

    public void setQdwzWd(String qdwzWd) {
        this.qdwzWd = qdwzWd;
    }

    public void setQdzh(String qdzh) {
        this.qdzh = qdzh;
    }
}
