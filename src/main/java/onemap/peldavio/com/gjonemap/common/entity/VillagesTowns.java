/*
 * Serializable record for one area and its list of child areas. Each child holds only a name, id
 * and level, with no child list of its own, so this type describes exactly two levels. Fields are
 * public and unchecked, and toString nests each child's toString.
 */
package onemap.peldavio.com.gjonemap.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 乡镇/村
 */

public class VillagesTowns implements Serializable{


    /**
     * area_name : 北塘区
     * area_id : 14737
     * area_level : 3
     * child : [{"area_name":"北塘街道","area_id":"14755","area_level":"5"},{"area_name":"天元街道","area_id":"14758","area_level":"5"}]
     */

    public String area_name;
    public String area_id;
    /**
     * In the sample the parent is level "3" and the children are "5"; nothing here checks how the
     * levels relate.
     */
    public String area_level;
    public List<Child> child;

    @Override
    public String toString() {
        return "VillagesTowns{" +
                "area_name='" + area_name + '\'' +
                ", area_id='" + area_id + '\'' +
                ", area_level='" + area_level + '\'' +
                ", child=" + child +
                '}';
    }

    public static class Child implements Serializable{
        /**
         * area_name : 北塘街道
         * area_id : 14755
         * area_level : 5
         */

        public String area_name;
        public String area_id;
        public String area_level;

        @Override
        public String toString() {
            return "Child{" +
                    "area_name='" + area_name + '\'' +
                    ", area_id='" + area_id + '\'' +
                    ", area_level='" + area_level + '\'' +
                    '}';
        }
    }
}
