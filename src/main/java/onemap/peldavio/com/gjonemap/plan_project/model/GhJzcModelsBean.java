/*
 * Wraps three String codes for use where a BaseModel is expected, mapping the inherited getId to
 * jzcbm and getName to jzcmc, while xzbm is carried alongside without being exposed through either
 * override.
 */
package onemap.peldavio.com.gjonemap.plan_project.model;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class GhJzcModelsBean extends BaseModel {
    private String xzbm;
    private String jzcbm;
    private String jzcmc;


    /**
     * Parameter order is jzcbm, jzcmc, xzbm, which differs from the field declaration order.
     */
    public GhJzcModelsBean(String jzcbm, String jzcmc, String xzbm) {
        this.jzcbm = jzcbm;
        this.jzcmc = jzcmc;
        this.xzbm = xzbm;
    }

    /**
     * Because the id is jzcbm itself, setJzcbm also changes what getId reports.
     */
    @Override
    public String getId() {
        return jzcbm;
    }
    public String getJzcbm() {
        return jzcbm;
    }

    public String getJzcmc() {
        return jzcmc;
    }

    @Override
    public String getName() {
        return jzcmc;
    }
    public String getXzbm() {
        return xzbm;
    }

    public void setJzcbm(String jzcbm) {
        this.jzcbm = jzcbm;
    }

    public void setJzcmc(String jzcmc) {
        this.jzcmc = jzcmc;
    }

    public void setXzbm(String xzbm) {
        this.xzbm = xzbm;
    }

    public GhJzcModelsBean() {
    }
}
