/*
 * Shared serializable record for a case: its id, parent and area ids, unit name, category, name,
 * dispatching user and fixed category. All ten are public strings with no checks, and toString
 * prints them in declaration order.
 */
package onemap.peldavio.com.gjonemap.common.entity;

import java.io.Serializable;

/**
 * 通用实体类
 */

public class BaseEntity implements Serializable {

    public String id;/*案件ID*/
    public String parent_id;
    public String area_id;/*地区ID*/
    public String jbdw_name;/*当前节点上级单位名称*/
    public String type;/*案件分类*/
    public String name;/*案件名称*/
    public String user_id;/*派遣人ID*/
    public String user_name;/*派遣人姓名*/
    public String fixedSortName;/*固定分类名*/
    /**
     * Ids are kept as text here, so a numeric table id such as 12 arrives as "12" and callers must
     * parse it before doing arithmetic.
     */
    public String fixedSortCode;/*固定分类表id*/

    @Override
    public String toString() {
        return "BaseEntity{" +
                "id='" + id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", area_id='" + area_id + '\'' +
                ", jbdw_name='" + jbdw_name + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", fixedSortName='" + fixedSortName + '\'' +
                ", fixedSortCode='" + fixedSortCode + '\'' +
                '}';
    }



}
