/*
 * A callback interface whose single method receives the chosen ModelFindArea.
 */
package onemap.guojiao.com.gjonemap.findarea;

import onemap.peldavio.com.gjonemap.attr_query.model.ModelFindArea;

/**
 * 查区域
 */
public interface FindAreaListener {

    void onAreaSelected(ModelFindArea area);

}
