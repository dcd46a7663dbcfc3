/*
 * Groups modules under one category id and name; MainAppManageCateAdapter shows the name and feeds
 * listModule into that category's inner grid.
 */
package onemap.peldavio.com.gjonemap.main.model;

import java.util.List;

public class ModelModuleCate {

    private int cate_id;
    private String cate_name;
    /**
     * Modules this category shows, laid out in the grid in list order.
     */
    private List<ModelModule> listModule;

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public List<ModelModule> getListModule() {
        return listModule;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setListModule(List<ModelModule> listModule) {
        this.listModule = listModule;
    }

}
