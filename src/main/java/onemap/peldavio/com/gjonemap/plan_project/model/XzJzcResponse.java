/*
 * Pairs xzbm and xzmc with a list of GhJzcModelsBean items, and exposes the pair through
 * BaseModel's getId and getName so it fits wherever a BaseModel is expected.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class XzJzcResponse extends BaseModel {

    private String xzbm;
    private String xzmc;

    public XzJzcResponse(String xzbm, String xzmc) {
        this.xzbm = xzbm;
        this.xzmc = xzmc;
    }

    /**
     * Leaves xzbm, xzmc and the list null until the setters are called.
     */
    public XzJzcResponse() {
    }

    private List<GhJzcModelsBean> ghJzcModels;



    public List<GhJzcModelsBean> getGhJzcModels() {
        return ghJzcModels;
    }


    public String getXzbm() {
        return xzbm;
    }

    public String getXzmc() {
        return xzmc;
    }

    public void setGhJzcModels(List<GhJzcModelsBean> ghJzcModels) {
        this.ghJzcModels = ghJzcModels;
    }

    public void setXzbm(String xzbm) {
        this.xzbm = xzbm;
    }

    public void setXzmc(String xzmc) {
        this.xzmc = xzmc;
    }


    /**
     * getId and getName return xzbm and xzmc directly, so setXzbm and setXzmc also change what
     * BaseModel callers see.
     */
    @Override
    public String getId() {
        return xzbm;
    }

    @Override
    public String getName() {
        return xzmc;
    }
}
